/*
 * Concrete binding for the activity_membership_front layout; it finds the layout's 19 views and
 * stores the mode and pass variables without writing anything into the views. The constructor maps
 * the tree into slots with the static id table, casts each slot for the base constructor, then
 * links the root and requests a first rebind. The setters only assign their field, and
 * executeBindings only clears the dirty flags, so neither variable ever changes what the views
 * display.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public class ActivityMembershipFrontBindingImpl extends ActivityMembershipFrontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The only value ever assigned is the full-invalidate 0x4; the starting -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixed slots 1 to 18 for the listed ids; slot 0 is the root, read as llContainer, and has
        // no entry here.
        sViewsWithIds.put(R.id.flFirstContainer, 1);
        sViewsWithIds.put(R.id.ivMembership, 2);
        sViewsWithIds.put(R.id.flCenterCircle, 3);
        sViewsWithIds.put(R.id.tvStarts, 4);
        sViewsWithIds.put(R.id.tvStartDateNumber, 5);
        sViewsWithIds.put(R.id.tvStartMonth, 6);
        sViewsWithIds.put(R.id.tvStartYear, 7);
        sViewsWithIds.put(R.id.tvStartTime, 8);
        sViewsWithIds.put(R.id.llDivider, 9);
        sViewsWithIds.put(R.id.tvEnds, 10);
        sViewsWithIds.put(R.id.tvEndDateNumber, 11);
        sViewsWithIds.put(R.id.tvEndMonth, 12);
        sViewsWithIds.put(R.id.tvEndYear, 13);
        sViewsWithIds.put(R.id.tvEndTime, 14);
        sViewsWithIds.put(R.id.tvCustomerName, 15);
        sViewsWithIds.put(R.id.navToBackBtn, 16);
        sViewsWithIds.put(R.id.tvOpen, 17);
        sViewsWithIds.put(R.id.ibSetting, 18);
    }

    public ActivityMembershipFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the 18 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityMembershipFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are tracked (local field count 0), so onFieldChange has nothing to react
        // to and returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the root's tag before setRootTag links the root to this binding.
        this.llContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 goes to setMode and 18 to setPass, and other ids return false; the (int) cast
        // unboxes, so null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        if (16 == variableId) {
            setMode((int) variable);
        } else if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMode(int Mode) {
        // Only stores the value: no dirty bit, no rebind.
        this.mode = Mode;
    }

    public void setPass(@Nullable PassViewModel Pass) {
        this.pass = Pass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from mode or pass; clearing the flags under the lock makes
        // hasPendingBindings false until invalidateAll sets 0x4 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
