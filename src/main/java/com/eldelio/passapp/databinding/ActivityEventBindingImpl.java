/*
 * Concrete binding for the activity_event layout; it finds the layout's 23 views and stores the
 * mode and pass variables, but writes nothing into the views. The constructor maps the view tree
 * into slots with the static id table, hands each slot to the base constructor, then links the
 * root to the binding and requests a first rebind. setMode and setPass only store the value,
 * without setting a dirty bit or requesting a rebind. executeBindings only clears the flags, so
 * changing either variable never changes what the views show.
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

public class ActivityEventBindingImpl extends ActivityEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only the full-invalidate value 0x4 is ever assigned; starting at -1 keeps hasPendingBindings
     * true until the first executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each listed id gets a fixed slot from 1 to 22; slot 0 is the root, read as llBackground,
        // and is not listed here.
        sViewsWithIds.put(R.id.eventFrontContainer, 1);
        sViewsWithIds.put(R.id.flCenterCircle, 2);
        sViewsWithIds.put(R.id.tvStarts, 3);
        sViewsWithIds.put(R.id.tvStartDateNumber, 4);
        sViewsWithIds.put(R.id.tvStartMonth, 5);
        sViewsWithIds.put(R.id.tvStartYear, 6);
        sViewsWithIds.put(R.id.startTimeTV, 7);
        sViewsWithIds.put(R.id.llDivider, 8);
        sViewsWithIds.put(R.id.tvEnds, 9);
        sViewsWithIds.put(R.id.tvEndDateNumber, 10);
        sViewsWithIds.put(R.id.tvEndMonth, 11);
        sViewsWithIds.put(R.id.tvEndYear, 12);
        sViewsWithIds.put(R.id.endTimeTV, 13);
        sViewsWithIds.put(R.id.navToBackBtn, 14);
        sViewsWithIds.put(R.id.tvOpen, 15);
        sViewsWithIds.put(R.id.ibSetting, 16);
        sViewsWithIds.put(R.id.eventBackContainer, 17);
        sViewsWithIds.put(R.id.rlToolbarBackground, 18);
        sViewsWithIds.put(R.id.ivToolbar, 19);
        sViewsWithIds.put(R.id.backBtn, 20);
        sViewsWithIds.put(R.id.llLocationDivider, 21);
        sViewsWithIds.put(R.id.mapNavigatorBtn, 22);
    }

    public ActivityEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover the root at 0 plus the 22 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[20]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root's tag; setRootTag then links the root view to this binding.
        this.llBackground.setTag(null);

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
        // Ids 16 and 18 go to setMode and setPass, and any other id returns false; the (int) cast
        // unboxes, so a null variable throws NullPointerException and a non-Integer throws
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
        // The value is stored with no dirty bit and no rebind, so the views are left unchanged.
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
        // A rebind binds nothing from mode or pass; it only clears the flags under the lock, after
        // which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
