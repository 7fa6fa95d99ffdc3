/*
 * Binds a Pass item to a row layout in both directions: executeBindings copies item.user.name into
 * tvName, and an inverse listener copies edits in tvName back into that User. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the instance lock and refreshes only the views whose bits were set. The
 * text watcher is attached only on a full invalidation, which the constructor triggers, so later
 * item changes keep the same listener.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privilor.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.User;

public class ItemResidentialInvetationMangeBindingImpl extends ItemResidentialInvetationMangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the start date view goes to slot 2 and the
        // delete button to slot 3, the indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStartDate, 2);
        sViewsWithIds.put(com.eldelio.passapp.R.id.btDelete, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into item.user.name
            String tvNameText = TextViewBindingAdapter.getTextString(tvName);
            // Reads mItem when the edit happens, so text goes to whichever Pass is bound then;
            // with no item or no user the typed text is dropped.
            Pass item = mItem;
            if (item != null) {
                User itemUser = item.getUser();
                if (itemUser != null) {
                    itemUser.setName(tvNameText);
                }
            }
        }
    };

    public ItemResidentialInvetationMangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, covering indexes 0 through 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemResidentialInvetationMangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes every check in
                // executeBindings.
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
        if (14 == variableId) {
            setItem((com.eldelio.passapp.data.model.Pass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eldelio.passapp.data.model.Pass Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: a setItem before the first bind leaves flags at 0x2 | 0x1 = 0x3; a later
            // setItem alone leaves 0x1, which passes the 0x3 text check but not the 0x2 watcher
            // check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Snapshot and clear under the lock, so a setter called during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldelio.passapp.data.model.Pass item = mItem;
        java.lang.String itemUserName = null;

        // Bit 0x1 (item set) or 0x2 (full rebind) recomputes the name; a null item or user leaves
        // it null, which empties the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.user
                    com.eldelio.passapp.data.model.User itemUser = item.getUser();


                    if (itemUser != null) {
                        // read item.user.name
                        itemUserName = itemUser.getName();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
