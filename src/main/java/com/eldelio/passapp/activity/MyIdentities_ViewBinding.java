/*
 * Looks up the three list-screen views of MyIdentities by id and stores them in its fields, then
 * clears them again in unbind. The binding is one-shot, and unbind may be called only once.
 */
package com.eldelio.passapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class MyIdentities_ViewBinding implements Unbinder {
  private MyIdentities target;

  @UiThread
  public MyIdentities_ViewBinding(MyIdentities target) {
    // Searches the window's decor view, so it must be called after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIdentities_ViewBinding(MyIdentities target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. emptyView's id comes
    // from com.privilor.R, not this package's R.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.privilor.R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIdentities target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released while the activity object lives on.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
