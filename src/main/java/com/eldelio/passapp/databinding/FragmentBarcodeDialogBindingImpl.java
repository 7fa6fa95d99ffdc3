/*
 * Implements the barcode dialog binding. Each of the five setters stores its value, sets its own
 * dirty bit and requests a rebind, and executeBindings updates only the groups of views whose bits
 * are set. The serial feeds both the barcode image (through BindingUtils) and a text view, and the
 * serial type configures the barcode view. The reservation flag hides the label and the countdown,
 * the countdown message fills its text view, and the ticket count becomes a plural string. Setters
 * and executeBindings share mDirtyFlags under the object's lock.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.utils.BindingUtils;

public class FragmentBarcodeDialogBindingImpl extends FragmentBarcodeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only code_wraper is found by id, at slot 6. Slots 1 to 5 hold the views that receive
        // bound values and are found by their layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_wraper, 6);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentBarcodeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[6]
            , (com.eldelio.passapp.ui.widget.ZXingImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag on each bound view once mapBindings has located it.
        this.imageViewBarCode.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewCountDownTimer.setTag(null);
        this.textViewSerialForTypeMessage.setTag(null);
        this.textViewTicketsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every mask executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30), so
            // a full rebind rewrites every bound view.
            mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Each setter ORs in its own bit (serialType 0x1, countDownMessage 0x2, serial 0x4,
     * isReservation 0x8, ticketsCount 0x10). It notifies with the id that setVariable maps to it,
     * here 6.
     */
    @Override
    public void setCountDownMessage(@Nullable String CountDownMessage) {
        this.countDownMessage = CountDownMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsReservation(@Nullable Boolean IsReservation) {
        this.isReservation = IsReservation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSerial(@Nullable String Serial) {
        this.serial = Serial;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSerialType(@Nullable String SerialType) {
        this.serialType = SerialType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTicketsCount(@Nullable Integer TicketsCount) {
        this.ticketsCount = TicketsCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Dispatches generic ids to the typed setters. An unmatched id changes nothing and returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setSerialType((String) variable);
        }
        else if (6 == variableId) {
            setCountDownMessage((String) variable);
        }
        else if (22 == variableId) {
            setSerial((String) variable);
        }
        else if (13 == variableId) {
            setIsReservation((Boolean) variable);
        }
        else if (25 == variableId) {
            setTicketsCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs after the snapshot
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five values are copied into locals once, so this pass works from one consistent set
        // even if a setter runs meanwhile.
        java.lang.String serialType = this.serialType;
        java.lang.String countDownMessage = this.countDownMessage;
        java.lang.String serial = this.serial;
        int isReservationVisible = 0;
        java.lang.Boolean isReservation = this.isReservation;
        java.lang.String ticketsCountTxt = null;
        java.lang.Integer ticketsCount = this.ticketsCount;

        // Runs on a reservation change (0x8) or a full rebind (0x20). safeUnbox reads a null
        // isReservation as false, so null leaves the label and countdown VISIBLE, while true makes
        // them GONE.
        if ((dirtyFlags & 0x28L) != 0) {
                boolean isReservationUnboxed = ViewDataBinding.safeUnbox(isReservation);
                // record which branch of the visibility expression was taken
                dirtyFlags |= isReservationUnboxed ? 0x80L : 0x40L;
                // read safeUnbox(isReservation) ? View.GONE : View.VISIBLE
                isReservationVisible = (isReservationUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Also runs on a full rebind, since 0x20 is inside 0x30. getQuantityString takes an int,
        // so safeUnbox reads a null ticketsCount as 0 for the quantity. The
        // count both selects the plural form (1 and 3 can pick different strings) and fills the
        // format argument.
        if ((dirtyFlags & 0x30L) != 0) {
            textViewTicketsCount.getResources().getQuantityString(R.plurals.passes, ViewDataBinding.safeUnbox(ticketsCount), ticketsCount);
            ticketsCountTxt = textViewTicketsCount.getResources().getQuantityString(R.plurals.passes, ViewDataBinding.safeUnbox(ticketsCount), ticketsCount);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // On a serial change (0x4) or a full rebind, the same serial string goes to both the
            // barcode image and the serial text.
            BindingUtils.bindSerial(this.imageViewBarCode, serial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSerialForTypeMessage, serial);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A serial type change (0x1) updates only the barcode view; no text view shows the
            // type.
            BindingUtils.bindSerialSerial(this.imageViewBarCode, serialType);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The label and the countdown share one visibility value, so they always show or hide
            // together.
            this.label.setVisibility(isReservationVisible);
            this.textViewCountDownTimer.setVisibility(isReservationVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The countdown text is set independently of visibility, so it stays current even
            // while hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCountDownTimer, countDownMessage);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Uses the string computed in the earlier 0x30 block. Both blocks test the same mask,
            // so ticketsCountTxt has been computed whenever this line runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTicketsCount, ticketsCountTxt);
        }
    }
    /* flag bit mapping
        flag 0 (0x1L): serialType
        flag 1 (0x2L): countDownMessage
        flag 2 (0x4L): serial
        flag 3 (0x8L): isReservation
        flag 4 (0x10L): ticketsCount
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(isReservation) ? View.GONE : View.VISIBLE, false branch
        flag 7 (0x80L): safeUnbox(isReservation) ? View.GONE : View.VISIBLE, true branch
    flag mapping end*/
}
