/*
 * Shows a PassViewModel's pass title and place in two text views of a list row. setPass stores the
 * model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * clears both bits under the lock and refreshes the two texts when either was set. The root
 * ConstraintLayout is also the cardView field, so the row has no separate root field.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public class LayoutListItemNewPassBindingImpl extends LayoutListItemNewPassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo and the divider are found by id into slots 3 and 4; slots 1 and 2 hold the
        // title and place views.
        sViewsWithIds.put(R.id.merchantLogoIV, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public LayoutListItemNewPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots cover indexes 0 through 4 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutListItemNewPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // cardView is bindings[0], the root, so this clears the root's binding tag along with the
        // tags on the two text views.
        this.cardView.setTag(null);
        this.passTitle.setTag(null);
        this.placeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 maps to setPass. It is also the id sent to notifyPropertyChanged, so
        // observers of this binding are told about the change.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized block means a setPass during binding sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        PassViewModel pass = this.pass;
        java.lang.String passPlace = null;
        java.lang.String passPassTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pass leaves both strings null, which empties both text views.
                if (pass != null) {
                    // read pass.passTitle
                    passPassTitle = pass.getPassTitle();
                    // read pass.place
                    passPlace = pass.getPlace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passTitle, passPassTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, passPlace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pass
        flag 1 (0x2L): null
    flag mapping end*/
}
