/*
 * Binds the pass details screen by tracking changed inputs in a bit mask and turning mode and the
 * PassViewModel into footer visibility, footer text, an info line and the included card's pass.
 * Each setter stores its value, sets a dirty bit under the object lock, notifies listeners and
 * requests a rebind. executeBindings then snapshots and clears the mask and touches only the views
 * whose bits are set. The card binding is registered as contained, and invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to it.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.PassViewModel;

public class ActivityPassDetailsBindingImpl extends ActivityPassDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; slot 3 receives the binding of the included
        // new_pass_details_layout_card placed under the root at slot 0.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"new_pass_details_layout_card"},
            new int[] {3},
            new int[] {R.layout.new_pass_details_layout_card});
        // These views are found by id: footer goes to slot 4 and getBT to slot 5. Slots 1 and 2,
        // the info and footer texts, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privilor.R.id.footer, 4);
        sViewsWithIds.put(R.id.getBT, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPassDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the card, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.eldelio.passapp.databinding.NewPassDetailsLayoutCardBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the card as a child binding so its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.cardView);
        // Clears the tags that were used to locate these views now that the views are held
        // directly.
        this.footerPaper.setTag(null);
        this.infoTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds every view even if no variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces every branch of executeBindings, because both test masks, 0xa and
                // 0xc, include it.
                mDirtyFlags = 0x8L;
        }
        cardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if the card has unexecuted work, even when this mask is
        // clear.
        if (cardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the id setMode reports; the cast unboxes, so a null or non-Integer value
        // throws.
        if (16 == variableId) {
            setMode((int) variable);
        }
        else if (18 == variableId) {
            setPass((com.eldelio.passapp.data.viewmodel.PassViewModel) variable);
        }
        else {
            // Unknown ids are rejected with false so callers can tell that the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            // Bit 0x2 marks mode as changed; it is tested through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPass(@Nullable PassViewModel Pass) {
        this.pass = Pass;
        synchronized(this) {
            // Bit 0x4 marks pass as changed; it is tested through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner so any lifecycle-aware bindings it has follow this screen.
        cardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardView((com.eldelio.passapp.databinding.NewPassDetailsLayoutCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the card counts as a change and sets bit 0x1; any other id returns false.
     */
    private boolean onChangeCardView(com.eldelio.passapp.databinding.NewPassDetailsLayoutCardBinding CardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding raises fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passPassMessage = null;
        java.lang.String passViewModelStartDateCppStartDayCppAndPassViewModelStartDateMonthYear = null;
        int mode = this.mode;
        boolean modeInt1 = false;
        int modeInt1Int8Int0 = 0;
        java.lang.String passViewModelStartDateCppStartDay = null;
        java.lang.String stringLayouttrialPassPassViewModelStartDateCppStartDay = null;
        com.eldelio.passapp.data.viewmodel.PassViewModel passViewModel = pass;
        com.eldelio.passapp.data.model.Pass passViewModelPass = null;
        java.lang.String passViewModelStartDateMonthYear = null;

        // Mask 0xa means mode changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            // read mode == 1
            modeInt1 = (mode) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                // Bits 0x20 and 0x10 record which branch was taken and are set only on the local
                // copy.
                if(modeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read mode == 1 ? View.VISIBLE : View.GONE
            modeInt1Int8Int0 = ((modeInt1) ? (0) : (8));
        }
        // Mask 0xc means pass changed or everything was invalidated; with a null view model all
        // three reads stay null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (passViewModel != null) {
                    // read pass.pass
                    passViewModelPass = passViewModel.getPass();
                    // read pass.startDateMonthYear
                    passViewModelStartDateMonthYear = passViewModel.getStartDateMonthYear();
                    // read pass.startDateDay
                    passViewModelStartDateCppStartDay = passViewModel.getStartDateDay();
                }


            // The footer message stays null when either the view model or its Pass is null, and
            // setText then clears the footer text.
            if(passViewModelPass != null) {
                // read pass.pass.message
                passPassMessage = passViewModelPass.getMessage();
            }
            // read ("This pass will start on ") + (pass.startDateDay)
            stringLayouttrialPassPassViewModelStartDateCppStartDay = ("This pass will start on ") + (passViewModelStartDateCppStartDay);
            // read (("This pass will start on ") + (pass.startDateDay)) + (", ")
            passViewModelStartDateCppStartDayCppAndPassViewModelStartDateMonthYear = stringLayouttrialPassPassViewModelStartDateCppStartDay + (", ");
            // read ((("This pass will start on ") + (pass.startDateDay)) + (", ")) + (pass.startDateMonthYear)
            passViewModelStartDateCppStartDayCppAndPassViewModelStartDateMonthYear = passViewModelStartDateCppStartDayCppAndPassViewModelStartDateMonthYear + (passViewModelStartDateMonthYear);
        }
        // Example: start day "3" and month-year "X" give "This pass will start on 3, X"; a null
        // pass gives "This pass will start on null, null", because string concatenation writes
        // null as text.
        if ((dirtyFlags & 0xcL) != 0) {

            // The card gets the same view model, and its own views update when executeBindingsOn
            // runs below.
            this.cardView.setPass(passViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerPaper, passPassMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTV, passViewModelStartDateCppStartDayCppAndPassViewModelStartDateMonthYear);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility is reapplied only when mode changed or everything was invalidated, not
            // when pass alone changed.
            this.footerPaper.setVisibility(modeInt1Int8Int0);
        }
        // Runs the card's pending bindings on every pass, whatever this binding's dirty bits are.
        executeBindingsOn(cardView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardView
        flag 1 (0x2L): mode
        flag 2 (0x4L): pass
        flag 3 (0x8L): null
        flag 4 (0x10L): mode == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mode == 1 ? View.VISIBLE : View.GONE
      flag mapping end*/
}
