/*
 * Binds the family invitation screen by installing the adapter on the list and formatting the
 * remaining invitation text from the pass view model. Each setter for the adapter or pass stores
 * the value, sets a dirty bit under the lock, notifies listeners and requests a rebind. The
 * presenter setter only stores its value. executeBindings snapshots and clears the mask, chooses
 * between the pass's clone type and clone count, and updates only the views whose masks match.
 * Nothing is observed, so onFieldChange reports no changes.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eldelio.passapp.R;
import com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter;

public class ActivityResidentialFamilyBindingImpl extends ActivityResidentialFamilyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 1 and 2, tvGid and the list, are found by binding tag, and
        // slots 3 to 8 by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(com.privilor.R.id.btClose, 4);
        sViewsWithIds.put(R.id.btAddFamily, 5);
        sViewsWithIds.put(R.id.tvAddFamily, 6);
        sViewsWithIds.put(R.id.ivAdd, 7);
        sViewsWithIds.put(com.privilor.R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityResidentialFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityResidentialFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the locating tags of the two tag-found views now that they are held directly.
        this.rvMangeFamilyClone.setTag(null);
        this.tvGid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both test masks, 0x9 and 0xc, so it forces every branch on
                // the next pass.
                mDirtyFlags = 0x8L;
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
        // Ids 15, 20 and 18 match the ids the setters report; any other id returns false.
        if (15 == variableId) {
            setMangeInvitationAdapter((com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter) variable);
        }
        else if (20 == variableId) {
            setPresenter((com.eldelio.passapp.presenter.ResidentialInviteFamilyPresenter) variable);
        }
        else if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMangeInvitationAdapter(@Nullable InvitationMangeFamilyAdapter MangeInvitationAdapter) {
        this.mangeInvitationAdapter = MangeInvitationAdapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed and is tested through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPass(@Nullable PassViewModel Pass) {
        this.pass = Pass;
        synchronized(this) {
            // Bit 0x4 marks the pass as changed and is tested through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ResidentialInviteFamilyPresenter Presenter) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the
        // presenter.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldelio.passapp.adapter.InvitationMangeFamilyAdapter mangeInvitationAdapter = this.mangeInvitationAdapter;
        boolean unLimitedClone = false;
        com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.pass;
        java.lang.Object passCloneType = null;
        int passCloneCount = 0;
        java.lang.String tvGidAndroidStringLeftInvitationsFamilyLimitedClonePassCloneTypePassCloneCount = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null pass, unLimitedClone stays false, so the count branch is taken with
                // a count of 0.
                if (pass != null) {
                    // read pass.unLimitedClone
                    unLimitedClone = pass.isUnLimitedClone();
                }
            // Bit 0x20 selects the clone type and 0x10 the clone count; they are set only on the
            // local copy and decide which getter is read.
            if((dirtyFlags & 0xcL) != 0) {
                if(unLimitedClone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {

                    if (pass != null) {
                        // read pass.cloneType
                        passCloneType = pass.getCloneType();
                    }
            }
            if((dirtyFlags & 0x10L) != 0) {

                    if (pass != null) {
                        // read pass.cloneCount
                        passCloneCount = pass.getCloneCount();
                    }
            }

            // Both branches format the same left_invitations_family string. Example: an unlimited
            // pass passes its cloneType object, while a limited pass with cloneCount 3 passes 3 as
            // the argument.
            if(unLimitedClone) {
                tvGidAndroidStringLeftInvitationsFamilyLimitedClonePassCloneTypePassCloneCount = this.tvGid.getResources().getString(R.string.left_invitations_family, passCloneType);
            }
            else {
                tvGidAndroidStringLeftInvitationsFamilyLimitedClonePassCloneTypePassCloneCount = this.tvGid.getResources().getString(R.string.left_invitations_family, passCloneCount);
            }
        }
        // Mask 0x9 means the adapter changed or everything was invalidated; a pass change alone
        // leaves the list adapter untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.rvMangeFamilyClone.setAdapter(mangeInvitationAdapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The text is reapplied only when the pass changed or everything was invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGid, tvGidAndroidStringLeftInvitationsFamilyLimitedClonePassCloneTypePassCloneCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mangeInvitationAdapter
        flag 2 (0x4L): pass
        flag 3 (0x8L): null
        flag 4 (0x10L): unLimitedClone ? pass.cloneType : pass.cloneCount
        flag 5 (0x20L): unLimitedClone ? pass.cloneType : pass.cloneCount
      flag mapping end*/
}
