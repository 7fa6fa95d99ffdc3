/*
 * Binds the two annotated view fields of TransactionsActivity from its layout and clears them
 * again in unbind. ButterKnife.bind in the activity's onCreate constructs this class with the
 * window's decor view as the search root.
 */
package com.eldelio.passapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
