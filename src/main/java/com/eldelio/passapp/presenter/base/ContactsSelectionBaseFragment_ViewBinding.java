/*
 * ButterKnife-style binding that looks up the fragment's recycler view, share indicator and header
 * layout in the inflated root and assigns them to its fields, failing if any id is missing or has
 * the wrong type; unbind clears them again.
 */
package com.eldelio.passapp.presenter.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.eldelio.passapp.R;

public class ContactsSelectionBaseFragment_ViewBinding implements Unbinder {
    private ContactsSelectionBaseFragment target;

    @UiThread
    public ContactsSelectionBaseFragment_ViewBinding(ContactsSelectionBaseFragment target, View source) {
        this.target = target;

        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.circleNavIndicator = Utils.findRequiredViewAsType(source, R.id.circle_nav_indicator, "field 'circleNavIndicator'", RelativeLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsSelectionBaseFragment target = this.target;
        // A second unbind throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.superRecyclerView = null;
        target.circleNavIndicator = null;
        target.headerLayout = null;
    }
}
