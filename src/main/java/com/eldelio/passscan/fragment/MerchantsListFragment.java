/*
 * Lists the projects the user can scan for and tells the host activity which one was tapped.
 * onCreate connects MerchantsPresenter to this view, and onActivityCreated either reattaches an
 * adapter kept from an earlier view or asks for the merchants. The presenter answers through
 * setMerchantsList, where an empty result shows the noPermissions view. Presenter lifecycle calls
 * mirror the fragment's own, and pull-to-refresh reloads with true.
 */
package com.eldelio.passscan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privilor.R;
import com.eldelio.passapp.utils.RecyclerItemClickListener;
import com.eldelio.passscan.adapter.ScannableItemsAdapter;
import com.eldelio.passscan.fragment.base.BaseMerchantsEventsFragment;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.presenter.MerchantsPresenter;
import com.eldelio.passscan.view.MerchantsListView;

import java.util.ArrayList;
import java.util.List;

public class MerchantsListFragment extends BaseMerchantsEventsFragment implements MerchantsListView {

  MerchantsPresenter merchantsPresenter = new MerchantsPresenter();
  @BindView(R.id.fab) FloatingActionButton scanButton;
  @BindView(R.id.noPermissions) LinearLayout noPermissionsView;
  private ScannableItemsAdapter scannableItemsAdapter;
  private OnMerchantItemClick listener;

  private void initWithAdapter(final ScannableItemsAdapter adapter) {
    getSuperRecyclerView().setAdapter(adapter);
    // The tapped item is cast to Project because setMerchantsList fills this adapter only with
    // projects; listener is null between onDetach and the next onAttach.
    getSuperRecyclerView().addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
        (view, position) -> listener.onMerchantClicked((Project) adapter.getItem(position))));
  }

  public static Fragment newInstance() {
    return new MerchantsListFragment();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // A kept adapter is reattached with its items instead of loading the list again.
    if (scannableItemsAdapter != null) {
      initWithAdapter(scannableItemsAdapter);
    } else {
      merchantsPresenter.loadMerchants(false);
    }
    // The scan button is hidden each time the activity is created, whichever branch ran.
    scanButton.setVisibility(View.GONE);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      this.listener = (OnMerchantItemClick) context;
    } catch (ClassCastException e) {
      // The host activity must implement OnMerchantItemClick; otherwise attaching fails with this
      // clearer ClassCastException.
      throw new ClassCastException("Your activity must override OnMerchantItemClick");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    merchantsPresenter.create();
    merchantsPresenter.setView(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    merchantsPresenter.destroy();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override public void onPause() {
    super.onPause();
    merchantsPresenter.pause();
  }

  @Override protected void onRefresh() {
    super.onRefresh();
    merchantsPresenter.loadMerchants(true);
  }

  @Override public void onResume() {
    super.onResume();
    merchantsPresenter.resume();
  }

  @Override public void setMerchantsList(List<Project> list) {
    if (scannableItemsAdapter == null) {
      // On the first result a copy of the list goes into a new adapter, and noPermissionsView is
      // only shown when the list is empty; otherwise it is left as the layout set it.
      scannableItemsAdapter = new ScannableItemsAdapter(getContext(), new ArrayList<>(list));
      initWithAdapter(scannableItemsAdapter);
      if (list.isEmpty()) {
        noPermissionsView.setVisibility(View.VISIBLE);
      }
    } else {
      scannableItemsAdapter.swapItems(new ArrayList<>(list));
      // Later results swap the items and set the empty view both ways: an empty refresh shows it
      // and a non-empty one hides it again.
      noPermissionsView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
  }

  public interface OnMerchantItemClick {

    void onMerchantClicked(Project permission);
  }
}
