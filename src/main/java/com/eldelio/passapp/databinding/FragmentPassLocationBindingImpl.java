/*
 * Writes the place name and address from a PassViewModel into two text views of the pass location
 * layout. The constructor maps three views, clears their tags and calls invalidateAll so the first
 * bind runs. setPass and invalidateAll record bit 0x1 or 0x2 in mDirtyFlags and request a rebind.
 * executeBindings later clears the flags under the lock and, if either bit was set, reads both
 * strings and sets them.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentPassLocationBindingImpl extends FragmentPassLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPassLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of bound views: the ConstraintLayout root at index 0 and the two
        // text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPassLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting index 1 and 2 to TextView assumes the layout order; a different view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewSecondPagePlace.setTag(null);
        this.textViewSecondPagePlaceAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment is enough here, since executeBindings treats 0x1 and 0x2 alike
                // through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted; the method returns false for other ids, and setPass reports the
        // same id to listeners.
        if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPass(@Nullable com.eldelio.passapp.data.viewmodel.PassViewModel Pass) {
        this.pass = Pass;
        synchronized(this) {
            // An OR keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock lets a setPass during the bind schedule a new
            // one instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placeName = null;
        java.lang.String placeAddress = null;
        com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.pass;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null pass leaves both strings null, so both text views are set to null text.
                if (pass != null) {
                    // read Pass.placeName
                    placeName = pass.getPlaceName();
                    // read Pass.placeAddress
                    placeAddress = pass.getPlaceAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every bind triggered by bit 0x1 or 0x2, with no comparison
            // to what the views already show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecondPagePlace, placeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecondPagePlaceAddress, placeAddress);
        }
    }
   /* flags mDirtyFlags
    flag mapping
        flag 0 (0x1L): pass
        flag 1 (0x2L): null
    flag mapping end*/
}
