/*
 * Binds a ScannedPassViewModel onto the scanned-pass details layout. It sets the start and end
 * day, month-year and time texts, the pass title, the card background color, and the label and
 * value text colors of the label rows. The constructor finds the views once through mapBindings
 * and hands them to the parent class. setPass or setVariable stores the model, sets a dirty bit
 * and requests a rebind; executeBindings later reads the model and pushes every value in one pass.
 * Setters and executeBindings share mDirtyFlags under the object's lock.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.viewmodel.ScannedPassViewModel;

public class ActivityScannedPassDetailsBindingImpl extends ActivityScannedPassDetailsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that carries no binding expression to its slot in the bindings array.
        // Slots 19 to 42 are filled this way; slots 0 to 18 hold the views that receive bound
        // values, which are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverLa, 19);
        sViewsWithIds.put(com.privilor.R.id.btClose, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.crdPassInfo, 22);
        sViewsWithIds.put(R.id.iv_crd, 23);
        sViewsWithIds.put(com.privilor.R.id.userProfileIV, 24);
        sViewsWithIds.put(com.privilor.R.id.phone_and_id_la, 25);
        sViewsWithIds.put(R.id.guideline4, 26);
        sViewsWithIds.put(com.privilor.R.id.ivAdminLogo, 27);
        sViewsWithIds.put(com.privilor.R.id.tvLabel2, 28);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValue2, 29);
        sViewsWithIds.put(R.id.guideline0, 30);
        sViewsWithIds.put(com.privilor.R.id.tvLabel3, 31);
        sViewsWithIds.put(com.privilor.R.id.tvLabelValue3, 32);
        sViewsWithIds.put(R.id.pagerLa, 33);
        sViewsWithIds.put(R.id.guideline2, 34);
        sViewsWithIds.put(R.id.la_date, 35);
        sViewsWithIds.put(com.privilor.R.id.laIdentityImage, 36);
        sViewsWithIds.put(com.privilor.R.id.ivFrontIdImg, 37);
        sViewsWithIds.put(com.privilor.R.id.tvFront, 38);
        sViewsWithIds.put(com.privilor.R.id.progressBarFrontId, 39);
        sViewsWithIds.put(com.privilor.R.id.ivBackIdImg, 40);
        sViewsWithIds.put(com.privilor.R.id.tvBackImage, 41);
        sViewsWithIds.put(com.privilor.R.id.progressBarBackId, 42);
    }
    /**
     * Bit 0x1 marks a changed pass and bit 0x2 a full rebind. The field starts at -1 (all bits
     * set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root layout and the text view at slot 15 receive bound values (slot 15 gets the label
     * color), but the parent class does not expose them, so they are held here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView15;

    /**
     * 43 is the bindings array size, one slot for each index from 0 to 42 used below.
     */
    public ActivityScannedPassDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityScannedPassDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot. Arguments follow the parent
        // constructor's parameter order, not slot order. The 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            );
        // Clears the binding tag on each view that receives a bound value, now that mapBindings
        // has located it.
        this.endDayTv.setTag(null);
        this.endTimeTv.setTag(null);
        this.endYearMonthTv.setTag(null);
        this.laCard.setTag(null);
        this.label1Tv.setTag(null);
        this.label1ValueTv.setTag(null);
        this.label2Tv.setTag(null);
        this.label2ValueTv.setTag(null);
        this.label3Tv.setTag(null);
        this.label3ValueTv.setTag(null);
        this.label4Tv.setTag(null);
        this.label4ValueTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.startDayTv.setTag(null);
        this.startTimeTv.setTag(null);
        this.startYearMonthTv.setTag(null);
        this.tvPassName.setTag(null);
        this.tvTitleName.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings so the views are filled even if setPass is never
        // called. At that point pass is null, so the texts receive null and the colors 0.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than ORing. 0x2 falls inside the 0x3 mask that
     * executeBindings checks, so every bound view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered (the constructor passes a count of 0), so there is never
     * a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Stores the model, sets bit 0x1, notifies listeners with id 18 (the same id setVariable
     * accepts) and schedules a rebind. The views change only when executeBindings runs, not inside
     * this call.
     */
    @Override
    public void setPass(@Nullable ScannedPassViewModel Pass) {
        this.pass = Pass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Routes generic variable id 18 to setPass. Any other id is ignored, and the false result
     * tells the caller the id was not handled. A non-null value of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setPass((ScannedPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock. A setter that runs after the
        // snapshot sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when pass is null: null strings, and color 0, which as an
        // ARGB int is fully transparent.
        java.lang.String pass1End = null;
        java.lang.String patternName = null;
        int labelColor = 0;
        java.lang.String endDate = null;
        int passdValueColor = 0;
        int valueColor = 0;
        java.lang.String startTime = null;
        java.lang.String endMonth = null;
        java.lang.String startDay = null;
        int passBackgroundColor = 0;
        java.lang.String endTime = null;
        java.lang.String startMonth = null;
        com.eldelio.passapp.data.viewmodel.ScannedPassViewModel pass = this.pass;

        // Mask 0x3 covers both a new pass (0x1) and a full rebind (0x2). For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pass != null) {
                    // read pass.endTime
                    pass1End = pass.getEndTime();
                    // read pass.passTitle
                    patternName = pass.getPassTitle();
                    // read pass.endDateMonthYear
                    endMonth = pass.getEndDateMonthYear();
                    // read pass.labelColor
                    labelColor = pass.getLabelColor();
                    // read pass.endDateDay
                    endDate = pass.getEndDateDay();
                    // read pass.startDateMonthYear
                    startMonth = pass.getStartDateMonthYear();
                    // read pass.valueColorWithDefult
                    valueColor = pass.getValueColorWithDefult();
                    // read pass.startTime
                    startTime = pass.getStartTime();
                    // read pass.backgroundColor
                    passBackgroundColor = pass.getBackgroundColor();
                    // read pass.startDateDay
                    startDay = pass.getStartDateDay();
                    // read pass.valueColor
                    passdValueColor = pass.getValueColor();
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The date and time fields use the pass's valueColor. The label value rows and the
            // pass name use valueColorWithDefult, and the title and label names use labelColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDayTv, endDate);
            this.endDayTv.setTextColor(passdValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, pass1End);
            this.endTimeTv.setTextColor(passdValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endYearMonthTv, endMonth);
            this.endYearMonthTv.setTextColor(passdValueColor);
            // The background color int is wrapped in a ColorDrawable so it can serve as the card
            // background.
            ViewBindingAdapter.setBackground(this.laCard, Converters.convertColorToDrawable(passBackgroundColor));
            this.label1Tv.setTextColor(labelColor);
            this.label1ValueTv.setTextColor(valueColor);
            this.label2Tv.setTextColor(labelColor);
            this.label2ValueTv.setTextColor(valueColor);
            this.label3Tv.setTextColor(labelColor);
            this.label3ValueTv.setTextColor(valueColor);
            this.label4Tv.setTextColor(labelColor);
            this.label4ValueTv.setTextColor(valueColor);
            this.mboundView15.setTextColor(labelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDayTv, startDay);
            this.startDayTv.setTextColor(passdValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTv, startTime);
            this.startTimeTv.setTextColor(passdValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startYearMonthTv, startMonth);
            this.startYearMonthTv.setTextColor(passdValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassName, patternName);
            this.tvPassName.setTextColor(valueColor);
            this.tvTitleName.setTextColor(labelColor);
        }
    }
    /* flag bit mapping
        flag 0 (0x1L): pass
        flag 1 (0x2L): null
    flag mapping end*/
}
