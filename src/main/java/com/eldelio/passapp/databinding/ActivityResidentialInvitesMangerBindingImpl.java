/*
 * Implements the invitations-manager binding. The constructor maps the inflated layout into five
 * view slots, and a bit mask in mDirtyFlags records which inputs changed.
 * setPassInvitationsAdapter sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the mask under the object lock before copying the adapter into
 * rvDurations. Every read and write of the mask is synchronized, so a setter that runs during a
 * pass re-marks its work for the next pass instead of losing it.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.InvitationMangeAdapter;

public class ActivityResidentialInvitesMangerBindingImpl extends ActivityResidentialInvitesMangerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array: tvTitle goes to 2, btClose to 3 and
        // progressBar to 4. Slot 0 (the root) and slot 1 (rvDurations) are not listed in this
        // table.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.privilor.R.id.btClose, 3);
        sViewsWithIds.put(com.privilor.R.id.progressBar, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the first executeBindings applies the adapter even if
     * no setter was ever called.
     */
    private long mDirtyFlags = -1L;

    public ActivityResidentialInvitesMangerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, indices 0 to 4, which matches the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityResidentialInvitesMangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[3], (ProgressBar) bindings[4], (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        // The root and rvDurations have their tags cleared here. setRootTag then links the root
        // view back to this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDurations.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and zeroes the mask under the lock. Any bit a setter sets after this point stays
        // in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InvitationMangeAdapter passInvitationsAdapter = this.passInvitationsAdapter;
        // Mask 3 covers bit 1 (adapter set) and bit 2 (invalidateAll). After
        // setPassInvitationsAdapter the mask is 1, and 1 & 3 = 1, so the adapter is applied. After
        // invalidateAll the mask is 2, and 2 & 3 = 2, so the current adapter, possibly null, is
        // reapplied.
        if ((dirtyFlags & 3L) != 0L) {
            this.rvDurations.setAdapter(passInvitationsAdapter);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. No work is lost, because bit 2 alone already triggers the
            // only update executeBindings performs.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setPassInvitationsAdapter(@Nullable InvitationMangeAdapter passInvitationsAdapter) {
        this.passInvitationsAdapter = passInvitationsAdapter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // 19 is the property id this class uses for passInvitationsAdapter, both here and in
        // setVariable. Observers registered for that id are notified before the rebind is
        // requested.
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout. A value of the wrong type for id 19 fails the cast with a ClassCastException.
        if (19 == variableId) {
            this.setPassInvitationsAdapter((InvitationMangeAdapter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed to super is 0, so no observable field is
        // registered and none can require a rebind.
        return false;
    }
}
