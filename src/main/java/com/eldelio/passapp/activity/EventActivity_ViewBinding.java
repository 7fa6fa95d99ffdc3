/*
 * Connects the ibSetting view's click to EventActivity.onTransferClicked, and removes that
 * listener again on unbind.
 */
package com.eldelio.passapp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class EventActivity_ViewBinding implements Unbinder {
    private EventActivity target;

    private View viewIbSetting;

    @UiThread
    public EventActivity_ViewBinding(EventActivity target) {
        // Uses the window's decor view as the root in which ibSetting is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventActivity_ViewBinding(final EventActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the hierarchy, and the message names the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.ibSetting, "method 'onTransferClicked'");
        viewIbSetting = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTransferClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewIbSetting.setOnClickListener(null);
        viewIbSetting = null;
    }
}
