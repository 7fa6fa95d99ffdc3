/*
 * Shows the scan history for one event template of one project as a paged list, with a floating
 * button that asks the host activity to start scanning. The project and template come from
 * newInstance arguments read in onCreate. onCreateView inflates the layout, connects
 * ScanHistoryPresenter to this view and binds the button, and onActivityCreated requests the first
 * page. The presenter replies through renderCollection and renderMore, and its create, resume,
 * pause and destroy calls follow the fragment's lifecycle.
 */
package com.eldelio.passscan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.privilor.R;
import com.eldelio.passapp.fragments.base.BaseRecyclerViewFragment;
import com.eldelio.passscan.adapter.ScanHistoryAdapter;
import com.eldelio.passscan.model.Event;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.ScanHistory;
import com.eldelio.passscan.model.Template;
import com.eldelio.passscan.presenter.ScanHistoryPresenter;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HistoryFragment extends BaseRecyclerViewFragment
    implements LoadListView<ScanHistory> {

  ScanHistoryPresenter scanHistoryPresenter = new ScanHistoryPresenter();
  private Template event;
  private Project permission;
  private ScanHistoryAdapter scanHistoryAdapter;
  private OnScanButtonListener listener;
  /**
   * Starts false, so the more-listener keeps asking the presenter for pages until stopLoadingMore
   * sets it true.
   */
  private boolean stopLoadMore;

  public static Fragment newInstance(final Project permission, final Template event) {
    Bundle args = new Bundle();
    args.putParcelable("extras.permission", permission);
    args.putParcelable("extras.event", event);
    Fragment fragment = new HistoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView has called setView, and after onCreate has read permission and
    // event, so both ids are available here.
    scanHistoryPresenter.loadScanHistory(
        permission.getId(),
        event.getId(),
        false
    );
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      this.listener = (OnScanButtonListener) context;
    } catch (ClassCastException e) {
      // The host activity must implement OnScanButtonListener; otherwise attaching fails with this
      // clearer ClassCastException.
      throw new ClassCastException("The host activity must implement OnScanButtonListener interface");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scanHistoryPresenter.create();
    event = getArguments().getParcelable("extras.event");
    permission = getArguments().getParcelable("extras.permission");
  }

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_passscan_history, container, false);
    // setView runs for each new view, while the presenter's create runs once per instance in
    // onCreate.
    scanHistoryPresenter.setView(this);
    // Binds the fab click to onScanButtonClick through HistoryFragment_ViewBinding.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    scanHistoryPresenter.destroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override public void onPause() {
    super.onPause();
    scanHistoryPresenter.pause();
  }

  @Override public void onResume() {
    super.onResume();
    scanHistoryPresenter.resume();
  }

  @OnClick(R.id.fab) void onScanButtonClick() {
    // Taps do nothing while the fragment is detached or before the arguments have been read, since
    // one of these values is null then.
    if (listener != null && getArguments() != null && event != null && permission != null) {
      listener.onScanButtonClicked(permission, event);
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // event is already set in onCreate, so the host's title becomes the template's name.
    baseActivity.setTitle(event.getName());
    // The more-listener fires once scrolling comes within two items of the end; while stopLoadMore
    // is true it only hides the progress indicator.
    getSuperRecyclerView().setNumberBeforeMoreIsCalled(2);
    getSuperRecyclerView().setOnMoreListener(new OnMoreListener() {
      @Override
      public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (!stopLoadMore) {
          scanHistoryPresenter.loadMoreScanHistory();
        } else {
          getSuperRecyclerView().hideMoreProgress();
        }
      }
    });
  }

  @Override public void enableLoadingMore() {

  }

  @Override public void hideLoadingMore() {

  }

  @Override public void showLoadingMore() {

  }

  @Override public void stopLoadingMore() {
    stopLoadMore = true;
    // Also ends the recycler's loading-more state so its progress indicator stops.
    getSuperRecyclerView().setLoadingMore(false);
  }

  @Override public void renderCollection(List<ScanHistory> collection) {
    // Each result builds a new adapter on the given list itself, not a copy, and it replaces any
    // earlier adapter.
    scanHistoryAdapter = new ScanHistoryAdapter(getActivity(), collection);
    getSuperRecyclerView().setAdapter(scanHistoryAdapter);
  }

  @Override public void renderMore(Collection<ScanHistory> list) {
    getSuperRecyclerView().hideMoreProgress();
    // renderCollection must have run first, as that is where the adapter is created.
    scanHistoryAdapter.addAll(new ArrayList<>(list));
  }
}
