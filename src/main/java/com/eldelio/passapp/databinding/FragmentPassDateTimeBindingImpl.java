/*
 * Binds a PassViewModel to the pass date and time layout. It fills six text views with the start
 * and end day, month-year and time strings, colors them, and colors two further labels. The
 * constructor maps nine views from the root, clears their tags and calls invalidateAll, so the
 * first frame gets a full bind. setPass and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and, when bit 0x1 or
 * 0x2 is set, reads every value from the pass and writes it to the views.
 */
package com.eldelio.passapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentPassDateTimeBindingImpl extends FragmentPassDateTimeBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra id-to-index table
     * when it fills the bindings array.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These two labels have no public field, and executeBindings only ever sets their text color,
     * to labelColor.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPassDateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of bound views, indices 0 to 8, that mapBindings collects into the
        // array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPassDateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast assumes the layout puts a TextView at that
        // index; any other view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to place the view in the
        // array.
        this.endDayTv.setTag(null);
        this.endTimeTv.setTag(null);
        this.endYearMonthTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.startDayTv.setTag(null);
        this.startTimeTv.setTag(null);
        this.startYearMonthTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view, even if setPass is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, and it may drop a pending 0x1 bit.
                // Nothing is lost, because executeBindings treats 0x1 and 0x2 alike through its
                // 0x3 mask.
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
        // 18 is the id this binding accepts for the pass variable, the same id setPass reports
        // through notifyPropertyChanged. Any other id returns false so the caller knows the value
        // was not taken, and a value that is not a PassViewModel throws ClassCastException.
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
        this.mPass = Pass;
        synchronized(this) {
            // An OR, so a pending invalidate bit set by invalidateAll is kept alongside the new
            // pass bit.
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
        // Copying and zeroing the flags inside the lock means a setPass arriving during the bind
        // sets a fresh bit and gets its own rebind, instead of being wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endDatePassDay = null;
        java.lang.String endDatePassMonthYear = null;
        java.lang.String startDatePassMonthYear = null;
        java.lang.String startDatePassDay = null;
        com.eldelio.passapp.data.viewmodel.PassViewModel pass = this.mPass;
        java.lang.String startTimePass = null;
        java.lang.String endTimePass = null;
        int labelColor = 0;
        int valueColor = 0;

        // With a null pass, all six strings stay null and both colors stay 0, which as an ARGB int
        // is fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pass != null) {
                    // read Pass.endTime
                    endTimePass = pass.getEndTime();
                    // read Pass.startTime
                    startTimePass = pass.getStartTime();
                    // read Pass.endDateDay
                    endDatePassDay = pass.getEndDateDay();
                    // read Pass.startDateMonthYear
                    startDatePassMonthYear = pass.getStartDateMonthYear();
                    // read Pass.endDateMonthYear
                    endDatePassMonthYear = pass.getEndDateMonthYear();
                    // read Pass.startDateDay
                    startDatePassDay = pass.getStartDateDay();
                    // read Pass.labelColor
                    labelColor = pass.getLabelColor();
                    // read Pass.valueColor
                    valueColor = pass.getValueColor();
                }
        }
        // The same 0x3 test guards the writes, so the views are touched only when the pass changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDayTv, endDatePassDay);
            this.endDayTv.setTextColor(valueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeTv, endTimePass);
            this.endTimeTv.setTextColor(valueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endYearMonthTv, endDatePassMonthYear);
            this.endYearMonthTv.setTextColor(valueColor);
            this.mboundView1.setTextColor(labelColor);
            this.mboundView5.setTextColor(labelColor);
            this.startDayTv.setTextColor(valueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDayTv, startDatePassDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTv, startTimePass);
            this.startTimeTv.setTextColor(valueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startYearMonthTv, startDatePassMonthYear);
            this.startYearMonthTv.setTextColor(valueColor);
        }
    }
   /* flags mDirtyFlags
    flag mapping
        flag 0 (0x1L): pass
        flag 1 (0x2L): null
    flag mapping end*/
}
