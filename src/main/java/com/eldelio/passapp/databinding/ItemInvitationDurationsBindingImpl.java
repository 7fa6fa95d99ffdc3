/*
 * Keeps the duration row's button in step with its item. setItem stores the item and sets a dirty
 * bit, and the rebind that follows copies the item's name to the button. Bits in mDirtyFlags
 * record what changed between a setter or invalidateAll and executeBindings, which clears them and
 * applies the change. The instance lock guards those bits.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sets the duration's name as the text of the root button.
 */
public class ItemInvitationDurationsBindingImpl extends ItemInvitationDurationsBinding  {

    /**
     * Both are null, so mapBindings looks up no included layouts and no extra views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public ItemInvitationDurationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has exactly one tagged view, the root button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemInvitationDurationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        // Clears the tag that marked the button for mapping, now that the field holds the button.
        this.btDurationAccess.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // Schedules the first bind, so the button's text is set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone already passes the 0x3 mask in
                // executeBindings, so a pending item bit needs no keeping.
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
        // 14 is the id that setItem passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (14 == variableId) {
            setItem((com.eldelio.passapp.data.model.InvitationDurationsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eldelio.passapp.data.model.InvitationDurationsModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit, so the rebind requested next reads mItem again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the constructor passes a local field count of 0), so a change
        // reported here never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during the bind
            // sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldelio.passapp.data.model.InvitationDurationsModel item = mItem;
        java.lang.String itemName = null;

        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the name
        // is read. With a null item, itemName stays null and null is handed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDurationAccess, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
