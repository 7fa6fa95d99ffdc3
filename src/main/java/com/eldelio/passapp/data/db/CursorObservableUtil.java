package com.eldelio.passapp.data.db;

import android.database.Cursor;

import rx.Observable;

/**
 * Turns a cursor into an observable of its rows.
 */
public final class CursorObservableUtil {

    private CursorObservableUtil() {
    }

    /**
     * Moves the given cursor over its rows and emits the same cursor once per row, positioned on
     * that row, then completes and closes it. A null cursor completes at once.
     */
    public static Observable<Cursor> fromCursor(final Cursor cursor) {
        return Observable.create(subscriber -> {
            if (cursor == null) {
                subscriber.onCompleted();
                return;
            }
            try {
                while (!subscriber.isUnsubscribed() && cursor.moveToNext()) {
                    subscriber.onNext(cursor);
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            } catch (RuntimeException e) {
                subscriber.onError(e);
            } finally {
                cursor.close();
            }
        });
    }
}
