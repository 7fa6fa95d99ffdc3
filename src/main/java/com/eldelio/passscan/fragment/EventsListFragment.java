/*
 * Shows the event templates of one project in a paged list and reports taps to the host activity.
 * The project arrives as the "extras.permission" argument set by newInstance. onCreate wires
 * EventsPresenter to this view, and onActivityCreated either reattaches an adapter kept from an
 * earlier view or asks the presenter for the first page. The presenter answers through
 * renderCollection and renderMore, and its create, resume, pause and destroy calls follow the
 * fragment's lifecycle. A tap sends the template and the project to the OnEventItemClicked
 * activity.
 */
package com.eldelio.passscan.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldelio.passapp.utils.RecyclerItemClickListener;
import com.eldelio.passscan.adapter.ScannableItemsAdapter;
import com.eldelio.passscan.fragment.base.BaseMerchantsEventsFragment;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.Template;
import com.eldelio.passscan.presenter.EventsPresenter;
import com.eldelio.passscan.view.LoadListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EventsListFragment extends BaseMerchantsEventsFragment implements LoadListView<Template> {

  EventsPresenter eventsPresenter = new EventsPresenter();
  private Project permission;
  /**
   * While true, the more-listener only hides the progress indicator instead of asking the
   * presenter for another page; stopLoadingMore sets it.
   */
  private boolean stopLoadMore = true;
  private OnEventItemClicked listener;
  private ScannableItemsAdapter scannableItemsAdapter;

  private void initWithAdapter(final ScannableItemsAdapter adapter) {
    getSuperRecyclerView().setAdapter(adapter);
    // The tapped item is cast to Template because renderCollection fills this adapter only with
    // templates; listener is null between onDetach and the next onAttach.
    getSuperRecyclerView().addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
        (view, position) -> listener.onEventClicked((Template) adapter.getItem(position), permission)));
  }

  public static Fragment newInstance(Project project) {
    Fragment fragment = new EventsListFragment();
    Bundle args = new Bundle();
    args.putParcelable("extras.permission", project);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With 2 here, the more-listener fires once scrolling comes within two items of the list's
    // end.
    getSuperRecyclerView().setNumberBeforeMoreIsCalled(2);
    getSuperRecyclerView().setOnMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
      if (!stopLoadMore) {
        eventsPresenter.loadMoreEvents();
      } else {
        getSuperRecyclerView().hideMoreProgress();
      }
    });
    permission = getArguments().getParcelable("extras.permission");
    // An adapter kept from an earlier view of this same instance is reattached with its items
    // instead of fetching the first page again; onRefresh makes the same load call with true.
    if (scannableItemsAdapter == null) {
      eventsPresenter.loadEvents(permission.getId(), false);
    } else {
      initWithAdapter(scannableItemsAdapter);
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host activity must implement OnEventItemClicked; otherwise attaching fails with a
      // ClassCastException carrying a clearer message.
      this.listener = (OnEventItemClicked) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("Your activity must override OnEventItemClicked");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    eventsPresenter.create();
    // The presenter gets its view here, before any load call in onActivityCreated, so results can
    // reach renderCollection.
    eventsPresenter.setView(this);
    permission = getArguments().getParcelable("extras.permission");
  }

  @Override public void onDestroy() {
    super.onDestroy();
    eventsPresenter.destroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override public void onPause() {
    super.onPause();
    eventsPresenter.pause();
  }

  @Override protected void onRefresh() {
    super.onRefresh();
    // Pull-to-refresh reloads the first page with true as the second argument, where
    // onActivityCreated passes false.
    eventsPresenter.loadEvents(permission.getId(), true);
  }

  @Override public void onResume() {
    super.onResume();
    eventsPresenter.resume();
  }

  @Override protected String getTitleText() {
    return permission.getName();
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

  @Override public void renderCollection(List<Template> collection) {
    if (scannableItemsAdapter == null) {
      // The first result creates the adapter and attaches it, and later results replace its items;
      // each time the collection is copied into a new ArrayList before it goes to the adapter.
      scannableItemsAdapter = new ScannableItemsAdapter(getContext(), new ArrayList<>(collection));
      initWithAdapter(scannableItemsAdapter);
    } else {
      scannableItemsAdapter.swapItems(new ArrayList<>(collection));
    }
  }

  @Override public void renderMore(Collection<Template> list) {
    getSuperRecyclerView().hideMoreProgress();
    // renderCollection must have run first, since that is where the adapter is created.
    scannableItemsAdapter.addAll(new ArrayList<>(list));
  }

  public interface OnEventItemClicked {
    void onEventClicked(Template event, Project permission);
  }

}
