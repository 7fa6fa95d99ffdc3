/*
 * Transfers shares of a pass to chosen contacts. transferPasses looks up the selected user ids
 * locally and builds a phone-number-to-count map and a list of unregistered numbers;
 * beginTransferPasses posts the map to the transfer API. On success the view is updated,
 * ReloadPasses and UpdatePass go out on RxBus with the reduced multiplier, and an SMS composer
 * opens for the unregistered numbers.
 */
package com.eldelio.passapp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.body.TransferPassBody;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.provider.user.UserCursor;
import com.eldelio.passapp.provider.user.UserSelection;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.TransferPassView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class TransferPassPresenter extends BasePresenter<TransferPassView> {

    /**
     * Emits a single cursor and completes; the query runs only on subscription. Only the phone
     * number, registration flag and id columns are fetched, the three fields transferPasses reads.
     */
    private Observable<UserCursor> getUserCursorObservable(final long userIds[]) {
        return Observable.create(new Observable.OnSubscribe<UserCursor>() {
            @Override public void call(Subscriber<? super UserCursor> subscriber) {
                UserSelection userSelection = new UserSelection();
                userSelection.id(userIds);
                UserCursor userCursor =
                        userSelection.query(view.getContext().getContentResolver(), new String[]{"phone_number", "is_registered", "_id"});
                subscriber.onNext(userCursor);
                subscriber.onCompleted();
            }
        });
    }

    private void beginTransferPasses(final Pass pass,
                                     final Map<String, Integer> phoneNumberIntegerMap, final List<String> nonRegisteredList) {
        TransferPassBody transferPassBody = new TransferPassBody(phoneNumberIntegerMap);
        // Loading is hidden only in the success branch; failures go to handleError.
        bindLifecycleIo(IOObservables.getAPI().transferPass(pass.getId(), transferPassBody))
                .subscribe(v -> {
                    view.hideLoading();
                    view.renderPassTransferredSuccessfully();
                    RxBus.send(new ReloadPasses());

                    Logr.v("RXBUS SENDING", "pass.getMultiplier() " + pass.getMultiplier());
                    Logr.v("RXBUS SENDING", "pass.getMultiplier() - nonRegisteredList.size() - phoneNumberIntegerMap.size() " + (pass.getMultiplier() - nonRegisteredList.size() - phoneNumberIntegerMap.size()));
                    Logr.v("RXBUS SENDING", "nonRegisteredList.size()" + nonRegisteredList.size());
                    Logr.v("RXBUS SENDING", "phoneNumberIntegerMap.size()" + phoneNumberIntegerMap.size());

                    // This subtracts the per-number counts in the map. Example:
                    // multiplier 10, counts 2, 1 and 3 gives 10 - 6 = 4.
                    int transferred = 0;
                    for (Integer count : phoneNumberIntegerMap.values()) {
                        transferred += count;
                    }
                    pass.setMultiplier(
                            pass.getMultiplier() -
                                    transferred);
                    // Posted after setMultiplier so subscribers receive the pass with the reduced
                    // count.
                    RxBus.send(new UpdatePass(pass));
                    // Runs last, after both bus events, so the SMS composer opens only once the
                    // server transfer has succeeded.
                    sendSmsToGroup(nonRegisteredList);
                }, throwable -> handleError(throwable));
    }

    private void sendSmsToGroup(List<String> phoneNumbers) {
        if (phoneNumbers.isEmpty()) return;
        // Numbers are joined with semicolons into one sms: URI, so one message addresses the whole
        // group. For example, 555 and 777 give sms:555;777.
        Uri uri = Uri.parse("sms:" + TextUtils.join(";", phoneNumbers));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", view.getContext().getString(R.string.passapp_sms_transfer));
        view.getContext().startActivity(intent);
    }

    public void transferPasses(final Pass pass, final SimpleArrayMap<Long, Integer> contactCounts) {
        // An empty selection shows an error and returns before the loading indicator appears, so
        // no query or network call is made.
        if (contactCounts.isEmpty()) {
            view.showError(view.getContext().getString(R.string.must_choose_contact));
            return;
        }
        view.showLoading(false);

        final long columnIds[] = new long[contactCounts.size()];
        for (int i = 0; i < contactCounts.size(); i++) {
            columnIds[i] = contactCounts.keyAt(i);
        }

        bindLifecycleIo(getUserCursorObservable(columnIds)).subscribe(new Action1<UserCursor>() {
            @Override public void call(UserCursor userCursor) {
                UserCursor cursor = new UserCursor(userCursor);
                Map<String, Integer> phoneNumberMap = new ArrayMap<>();
                List<String> nonRegisteredList = new LinkedList<>();
                while (cursor.moveToNext()) {

                    // A null registration flag leaves the number off the SMS list; only an
                    // explicit false adds it.
                    if (cursor.getIsRegistered() != null) {
                        if (!cursor.getIsRegistered()) {
                            nonRegisteredList.add(cursor.getPhoneNumber());
                        }
                    }

                    // Every row, registered or not, is sent in the transfer. Example: counts {5:
                    // 2, 9: 1}, with id 5 as phone A (registered) and id 9 as phone B
                    // (unregistered), give {A: 2, B: 1} and SMS list [B]. If two rows share a
                    // phone number, only the later count is kept.
                    phoneNumberMap.put(
                            cursor.getPhoneNumber(),
                            contactCounts.get(cursor.getId()));
                }
                beginTransferPasses(pass, phoneNumberMap, nonRegisteredList);
                cursor.close();
            }
        });
    }
}
