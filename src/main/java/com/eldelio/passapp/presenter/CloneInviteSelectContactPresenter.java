/*
 * Turns the ids of checked contacts into SelectedContact objects by querying the user content
 * provider, then hands the list to the view. selectUsers collects the ids and subscribes to the
 * deferred query from getUserCursorObservable. It then reads the single cursor that query emits.
 */
package com.eldelio.passapp.presenter;

import androidx.collection.SimpleArrayMap;

import com.eldelio.passapp.data.model.SelectedContact;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.provider.user.UserCursor;
import com.eldelio.passapp.provider.user.UserSelection;
import com.eldelio.passapp.view.CloneInviteSelectContactsView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

public class CloneInviteSelectContactPresenter extends BasePresenter<CloneInviteSelectContactsView> {

    /**
     * Only the map's keys are used, as user ids; the Integer values are ignored. An empty map
     * reports no selection without querying. Each row becomes a contact with 0 invitations, and
     * the cursor is closed before the list goes to the view.
     */
    public  void selectUsers(SimpleArrayMap<Long, Integer> contactsCheckedStates) {
        if (!contactsCheckedStates.isEmpty()) {
            ArrayList<SelectedContact> contacts = new ArrayList<>();
            long[] ids = new long[contactsCheckedStates.size()];
            for (int i = 0; i < contactsCheckedStates.size(); ++i) {
                ids[i] = contactsCheckedStates.keyAt(i);
            }
            bindLifecycleIo(getUserCursorObservable(ids))
                    .subscribe((users) -> {
                        while (users.moveToNext()) {
                            SelectedContact selectedContact = new SelectedContact();
                            selectedContact.setContactName(users.getName());
                            selectedContact.setPhoneNumber(users.getPhoneNumber());
                            selectedContact.setRegistered(users.getIsRegistered());
                            selectedContact.setNoOfInvitations(0);
                            contacts.add(selectedContact);
                        }
                        users.close();
                        getView().showSelectedContacs(contacts);
                    });
        } else {
            getView().onNoContactsSelected();
        }
    }

    private Observable<UserCursor> getUserCursorObservable(long[] ids) {
        // The query runs only on subscription, so bindLifecycleIo decides its thread. It emits one
        // cursor for the given ids with the four listed columns, then completes.
        return Observable.create(new Observable.OnSubscribe<UserCursor>() {
            @Override
            public void call(Subscriber<? super UserCursor> subscriber) {
                UserSelection where = new UserSelection();
                where.id(ids);
                subscriber.onNext(where
                        .query(getView().getContext().getContentResolver(),
                                new String[]{ "phone_number", "is_registered", "name", "_id"}));
                subscriber.onCompleted();
            }
        });
    }
}
