/*
 * Binds the bill-flow activity layout to a BillFlowPresenter and copies the presenter's
 * toolbar-title LiveData into the toolbar title view. The constructor finds the views once,
 * through a fixed id-to-slot table. setPresenter and setVariable store the presenter, set a dirty
 * bit and request a rebind. executeBindings clears the bits under the lock, registers the title
 * LiveData as observed field 0 and writes its current value. When that LiveData reports a change,
 * onFieldChange sets a bit again, so the title follows the presenter until the presenter is
 * replaced.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privilor.R;
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter;

public class ActivityBillFlowBindingImpl extends ActivityBillFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 for the title LiveData changing, 0x2 for a new presenter and 0x4 for a
     * full invalidate; the starting value -1 sets every bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 0 and 1, read as the root and the title view, are not listed by id; the entries
        // here fix slots 2 to 5, and the private constructor casts each slot back by the same
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.logo_iv, 3);
        sViewsWithIds.put(R.id.btClose, 4);
        sViewsWithIds.put(com.eldelio.passapp.R.id.payment_nav_host_fragment, 5);
    }

    public ActivityBillFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBillFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, which holds the presenter's title LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewToolbarTitle.setTag(null);

        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes the title even before a presenter
        // exists; with no presenter the text is set to null.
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
        // Only variable id 20 is accepted, the same id that setPresenter passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (20 == variableId) {
            setPresenter((BillFlowPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable BillFlowPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // For example, flags at 0 become 0x2, which passes the 0x7 test in executeBindings and
            // makes it re-read the title.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterToolbarTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the title bit and returns true; any other field id is ignored and
     * returns false, so no rebind follows from it.
     */
    private boolean onChangePresenterToolbarTitle(androidx.lifecycle.MutableLiveData<String> PresenterToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<String> PresenterToolbarTitle = null;
        com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter Presenter = presenter;
        java.lang.String PresenterToolbarTitleGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (Presenter != null) {
                // read Presenter.toolbarTitle
                PresenterToolbarTitle = Presenter.getToolbarTitle();
            }
            // Runs even when the presenter is null, so slot 0 always matches the current
            // presenter's LiveData, or none, and not one from a replaced presenter.
            updateLiveDataRegistration(0, PresenterToolbarTitle);


            if (PresenterToolbarTitle != null) {
                // read Presenter.toolbarTitle.getValue()
                PresenterToolbarTitleGetValue = PresenterToolbarTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing presenter, a missing LiveData and a null value all end here as setText
            // with null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewToolbarTitle, PresenterToolbarTitleGetValue);
        }
    }
}
