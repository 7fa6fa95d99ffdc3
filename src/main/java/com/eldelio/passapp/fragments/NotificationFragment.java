/*
 * Shows notifications in a recycler list with load-more paging, an empty-state message and a
 * refresh that reloads from scratch. An injected NotificationPresenter pushes full lists to
 * renderCollection and further pages to renderMore. Accept and reject actions from the adapter go
 * straight to the presenter with the transaction id, and tapping a notification about a pass asks
 * the presenter to open that pass. A static field keeps the latest instance made by newInstance so
 * other code can reach it through getNotificationsInstance.
 */
package com.eldelio.passapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.NotificationsAdapter;
import com.eldelio.passapp.adapter.base.RecyclerArrayAdapter;
import com.eldelio.passapp.data.model.Notification;
import com.eldelio.passapp.fragments.base.BaseRecyclerViewMVPFragment;
import com.eldelio.passapp.presenter.NotificationPresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.OnItemClickListener;
import com.eldelio.passapp.utils.RecyclerItemClickListener;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NotificationFragment extends BaseRecyclerViewMVPFragment implements LoadListView<Notification>,
        NotificationsAdapter.OnTransactionActionListener {


    /**
     * Holds only the instance most recently made by newInstance. getNotificationsInstance returns
     * null until newInstance has run, and again once that instance is destroyed.
     */
    private static NotificationFragment notificationFragment;
    /**
     * Created on the first non-null list and then kept; later lists replace its items instead of
     * creating a new adapter.
     */
    private NotificationsAdapter notificationsAdapter;

    public static NotificationFragment getNotificationsInstance(){
        return  notificationFragment;
    }


    public static Fragment newInstance() {
        Bundle args = new Bundle();
        // Each call replaces the static reference, so only the newest instance is returned by
        // getNotificationsInstance.
        notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(args);
        return notificationFragment;


    }

    @Inject
    NotificationPresenter presenter;

    @BindView(R.id.text_view_empty)
    TextView emptyTextView;


    public NotificationPresenter getNotificationPresenter() {
        return presenter;
    }


    @Override
    public void onAcceptTransaction(long transactionId) {
        presenter.onAcceptTransaction(transactionId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets the view again, as onCreate also does, before the base class runs its own
        // activity-created steps.
        presenter.setView(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this injection runs, so it must come before setView, create
        // and the visibility hint.
        fragmentComponent.inject(this);
        presenter.setView(this);
        presenter.create();
        presenter.setVisibleToUserHint(getUserVisibleHint());

    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.layout_super_recycler_view, container, false);
        // Binding fills emptyTextView, so its text can only be set after this call.
        ButterKnife.bind(NotificationFragment.this, view);

        emptyTextView.setText(R.string.msg_no_notifications);
        return view;
    }


    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one.
        if (notificationFragment == this) {
            notificationFragment = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // After the base class's refresh step, asks the presenter to reload the list from scratch.
        getListPresenter().reloadFromScratch(false);

    }

    @Override
    public void onRejectTransaction(long transactionId) {
        presenter.onRejectTransaction(transactionId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the shown notifications under "extras.state_pass". Nothing is saved before the
        // first list has given the recycler an adapter.
        RecyclerArrayAdapter adapter = (NotificationsAdapter) getSuperRecyclerView().getAdapter();
        if (adapter != null) {
            ArrayList<Notification> passes = new ArrayList<>(adapter.getItems());
            outState.putParcelableArrayList("extras.state_pass", passes);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void renderCollection(List<Notification> notifications) {
        Logr.v("base_fragment_tag", "renderList");
        if (notifications != null) {


            // The click listener is added only along with the first adapter, so swapping lists
            // never stacks extra listeners.
            if (notificationsAdapter == null) {
                this.notificationsAdapter = new NotificationsAdapter(getContext(), notifications, this);
                getSuperRecyclerView().setAdapter(notificationsAdapter);
                getSuperRecyclerView().addOnItemTouchListener(
                        new RecyclerItemClickListener(getActivity(), new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Notification notification = notificationsAdapter.getItem(position);
                                // A notification with no acted-upon type shows a toast. A Pass
                                // notification opens its pass unless its type is "pass.pending",
                                // and any other type does nothing.
                                if (notification.getActedUponType() == null) {
                                    Toast.makeText(getContext(), "Pass not found", Toast.LENGTH_SHORT).show();
                                } else {
                                    switch (notification.getActedUponType()) {
                                        case "Pass":
                                            if (!notification.getNotificationType().equals("pass.pending"))
                                                presenter.openPass(getActivity(), notificationsAdapter.getItem(position).getActedUponId(), 3);
                                            break;
                                    }
                                }

                            }
                        })
                );
            } else {
                notificationsAdapter.swapItems(notifications);
            }
            // An empty list shows the empty view, while a null list leaves the screen unchanged.
            if (notifications.isEmpty()) {
                getSuperRecyclerView().getEmptyView().setVisibility(View.VISIBLE);

            } else {
                getSuperRecyclerView().getEmptyView().setVisibility(View.GONE);
                getSuperRecyclerView().showRecycler();
            }

        }
    }

    @Override
    public void renderMore(Collection<Notification> collection) {
        // Hides the load-more spinner, then appends the page to the current adapter; this assumes
        // renderCollection has already set an adapter.
        getSuperRecyclerView().hideMoreProgress();
        ((NotificationsAdapter) getSuperRecyclerView().getAdapter()).addAll(collection);
    }

    @Override
    public void stopLoadingMore() {
        // Marks paging as stopped and turns off the recycler's loading-more state.
        setStopLoadMore(true);
        getSuperRecyclerView().setLoadingMore(false);

    }

    @Override
    protected NotificationPresenter getListPresenter() {
        return presenter;
    }
}
