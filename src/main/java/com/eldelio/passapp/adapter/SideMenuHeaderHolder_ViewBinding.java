/*
 * Connects a SideMenuHeaderHolder to the avatar and username views in a source layout, and later
 * undoes that connection. The constructor finds each view and fails if it is missing. It then
 * casts the view into the holder's field and sets a click listener that calls oneditClicked. It
 * keeps both views so that unbind can detach those listeners. unbind may run only once per
 * instance: it clears the target, the fields and the listeners, and a second call throws.
 */
package com.eldelio.passapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelio.passapp.R;

public class SideMenuHeaderHolder_ViewBinding implements Unbinder {
    private SideMenuHeaderHolder target;
    private View view7f0a03ca;
    private View view7f0a03cc;

    @UiThread
    public SideMenuHeaderHolder_ViewBinding(final SideMenuHeaderHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.side_menu_header_avatar_iv, "field 'avatarIV' and method 'oneditClicked'");
        target.avatarIV = Utils.castView(view, R.id.side_menu_header_avatar_iv, "field 'avatarIV'", ImageView.class);
        view7f0a03ca = view;
        // The debouncing listener filters rapid repeated clicks, so one tap on the avatar triggers
        // navigation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oneditClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.side_menu_header_username_tv, "field 'usernameTV' and method 'oneditClicked'");
        target.usernameTV = Utils.castView(view, R.id.side_menu_header_username_tv, "field 'usernameTV'", TextView.class);
        view7f0a03cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oneditClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SideMenuHeaderHolder target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarIV = null;
        target.usernameTV = null;

        // Detaching the listeners drops the views' references to this holder through the anonymous
        // listeners.
        view7f0a03ca.setOnClickListener(null);
        view7f0a03ca = null;
        view7f0a03cc.setOnClickListener(null);
        view7f0a03cc = null;
    }
}
