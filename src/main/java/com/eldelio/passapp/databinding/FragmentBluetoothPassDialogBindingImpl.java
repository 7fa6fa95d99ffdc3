/*
 * Pushes the eight dialog values into the views of fragment_bluetooth_pass_dialog in batches. Each
 * setter stores its field, sets its own bit in mDirtyFlags under the object lock, notifies
 * property observers and requests a rebind. executeBindings later takes and clears the flags in
 * one locked step, then updates only the views whose bits are set. Bit 0x100 comes from
 * invalidateAll and is part of every mask, so a full invalidation refreshes every view. Visibility
 * values map true to VISIBLE and false or null to GONE. Two click adapters forward taps to the
 * dialog stored as the click listener.
 */
package com.eldelio.passapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldelio.passapp.fragments.dialog.BluetoothPassDialog;

public class FragmentBluetoothPassDialogBindingImpl extends FragmentBluetoothPassDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root RelativeLayout, kept only so its tag can be cleared; no value is bound to it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Listener adapters are created on the first rebind that has a non-null click listener, then
   * reused so later rebinds do not allocate new ones.
   */
  private OnClickListenerImpl mClickListenerOnActionButtonAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mClickListenerOnShowQRCodeAndroidViewViewOnClickListener;

  /**
   * One bit per bindable value, 0x1 through 0x80 in setter order, plus 0x100 for a full refresh.
   * Starting at -1 makes hasPendingBindings report true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentBluetoothPassDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a seven-slot array with the tagged views. There are no
    // included layouts or id-only views, so both lookup tables are null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBluetoothPassDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root. Slots 1 to 6 hold, in order, actionIV, actionMessageTV, hintMessageTV,
    // showQRCodeBT, dividerV and actionBT. A local field count of 0 means no observable objects
    // are watched.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[5]
        , (TextView) bindings[3]
        , (Button) bindings[4]
        );
    // Clears the tags the layout put on each view, which mapBindings used to find them.
    this.actionBT.setTag(null);
    this.actionIV.setTag(null);
    this.actionMessageTV.setTag(null);
    this.dividerV.setTag(null);
    this.hintMessageTV.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.showQRCodeBT.setTag(null);
    // setRootTag stores this binding on the root so that later bind calls on the same view can
    // find it. invalidateAll then schedules the first full binding.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Reads the flags under the lock because setters may change them from another thread.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them: 256 is 0x100, the bit every mask in
        // executeBindings includes, so any partial bits set earlier are already covered.
        mDirtyFlags = 256L;
    }
    requestRebind();
  }

  // variable ids are the generated binding resource ids
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id leaves every field untouched and returns false. A value of the wrong type for
    // its id throws ClassCastException at the cast.
    if (24 == variableId) {
      setShowQRVisible((Boolean) variable);
    }
    else if (2 == variableId) {
      setActionImage((Drawable) variable);
    }
    else if (4 == variableId) {
      setBottomSectionVisible((Boolean) variable);
    }
    else if (1 == variableId) {
      setActionButtonText((String) variable);
    }
    else if (11 == variableId) {
      setHintMessageVisible((Boolean) variable);
    }
    else if (5 == variableId) {
      setClickListener((BluetoothPassDialog) variable);
    }
    else if (3 == variableId) {
      setActionMessage((String) variable);
    }
    else if (10 == variableId) {
      setHintMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowQRVisible(@Nullable Boolean ShowQRVisible) {
    this.mShowQRVisible = ShowQRVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under this value's variable id. requestRebind schedules executeBindings,
    // and setter calls made before that run share one pass.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  public void setActionImage(@Nullable Drawable ActionImage) {
    this.mActionImage = ActionImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setBottomSectionVisible(@Nullable Boolean BottomSectionVisible) {
    this.mBottomSectionVisible = BottomSectionVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  public void setActionButtonText(@Nullable String ActionButtonText) {
    this.mActionButtonText = ActionButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setHintMessageVisible(@Nullable Boolean HintMessageVisible) {
    this.mHintMessageVisible = HintMessageVisible;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * Bit 0x20 drives only the click listeners; passing null removes both buttons' listeners at the
   * next rebind.
   */
  public void setClickListener(@Nullable BluetoothPassDialog ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setActionMessage(@Nullable String ActionMessage) {
    this.mActionMessage = ActionMessage;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setHintMessage(@Nullable String HintMessage) {
    this.mHintMessage = HintMessage;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so setters that run during the rest of this pass set
      // fresh bits and get their own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String actionMessageJavaLangObjectNullString = null;
    java.lang.String actionButtonTextJavaLangObjectNullString = null;
    android.graphics.drawable.Drawable actionImageJavaLangObjectNullDrawable = null;
    java.lang.String hintMessageJavaLangObjectNullString = null;
    com.eldelio.passapp.fragments.dialog.BluetoothPassDialog clickListener = mClickListener;
    OnClickListenerImpl clickListenerActionButtonAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 clickListenerShowQRCodeAndroidViewViewOnClickListener1 = null;
    boolean showQRVisibleGetBoolean = false;
    int showQRVisibleViewVISIBLEViewGONE = 0;
    int bottomSectionVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean showQRVisible = mShowQRVisible;
    boolean hintMessageVisibleGetBoolean = false;
    int hintMessageVisibleViewVISIBLEViewGONE = 0;
    java.lang.Boolean bottomSectionVisible = mBottomSectionVisible;
    android.graphics.drawable.Drawable actionImage = mActionImage;
    java.lang.Boolean hintMessageVisible = mHintMessageVisible;
    boolean bottomSectionVisibleGetBoolean = false;
    java.lang.String actionButtonText = mActionButtonText;
    java.lang.String actionMessage = mActionMessage;
    java.lang.String hintMessage = mHintMessage;

    // 0x101 is the show-QR bit or a full refresh. Example: setShowQRVisible(null) sets bit 0x1,
    // the null check leaves showQRVisibleGetBoolean false, and showQRCodeBT becomes GONE.
    if ((dirtyFlags & 0x101L) != 0) {
      if (showQRVisible != null) {
        // read showQRVisible.getBoolean()
        showQRVisibleGetBoolean = showQRVisible.booleanValue();
      }
      if ((dirtyFlags & 0x101L) != 0) {
        if (showQRVisibleGetBoolean) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }


        // read showQRVisible.getBoolean() ? View.VISIBLE : View.GONE
        showQRVisibleViewVISIBLEViewGONE = ((showQRVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x110L) != 0) {
      if (hintMessageVisible != null) {
        // read hintMessageVisible.getBoolean()
        hintMessageVisibleGetBoolean = hintMessageVisible.booleanValue();
      }
      if ((dirtyFlags & 0x110L) != 0) {
        if (hintMessageVisibleGetBoolean) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }


        // read hintMessageVisible.getBoolean() ? View.VISIBLE : View.GONE
        hintMessageVisibleViewVISIBLEViewGONE = ((hintMessageVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // One bottom-section value controls both actionBT and dividerV, which are updated together
    // below.
    if ((dirtyFlags & 0x104L) != 0) {
      if (bottomSectionVisible != null) {
        // read bottomSectionVisible.getBoolean()
        bottomSectionVisibleGetBoolean = bottomSectionVisible.booleanValue();
      }
      if ((dirtyFlags & 0x104L) != 0) {
        if (bottomSectionVisibleGetBoolean) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }


        // read bottomSectionVisible.getBoolean() ? View.VISIBLE : View.GONE
        bottomSectionVisibleViewVISIBLEViewGONE = ((bottomSectionVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // When the click bit is set but the listener is null, both adapters stay null, so the
    // setOnClickListener calls below remove the buttons' listeners.
    if (((dirtyFlags & 0x120L) != 0) && (clickListener != null)) {
        clickListenerActionButtonAndroidViewViewOnClickListener = (((mClickListenerOnActionButtonAndroidViewViewOnClickListener == null) ? (mClickListenerOnActionButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnActionButtonAndroidViewViewOnClickListener).setValue(clickListener));
        clickListenerShowQRCodeAndroidViewViewOnClickListener1 = (((mClickListenerOnShowQRCodeAndroidViewViewOnClickListener == null) ? (mClickListenerOnShowQRCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickListenerOnShowQRCodeAndroidViewViewOnClickListener).setValue(clickListener));
    }
    // These copies stay null when their bit is clear, but each one is used only under the same
    // mask, so an unchanged view is never overwritten with null.
    if ((dirtyFlags & 0x108L) != 0) {
      actionButtonTextJavaLangObjectNullString = actionButtonText;
    }
    if ((dirtyFlags & 0x140L) != 0) {
      actionMessageJavaLangObjectNullString = actionMessage;
    }
    if ((dirtyFlags & 0x102L) != 0) {
      actionImageJavaLangObjectNullDrawable = actionImage;
    }
    if ((dirtyFlags & 0x180L) != 0) {
      hintMessageJavaLangObjectNullString = hintMessage;
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // TextViewBindingAdapter.setText returns early when the text equals the current text, which
      // avoids a needless relayout.
      TextViewBindingAdapter.setText(this.actionBT, actionButtonTextJavaLangObjectNullString);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      this.actionBT.setVisibility(bottomSectionVisibleViewVISIBLEViewGONE);
      this.dividerV.setVisibility(bottomSectionVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.actionBT.setOnClickListener(clickListenerActionButtonAndroidViewViewOnClickListener);
      this.showQRCodeBT.setOnClickListener(clickListenerShowQRCodeAndroidViewViewOnClickListener1);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.actionIV, actionImageJavaLangObjectNullDrawable);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      TextViewBindingAdapter.setText(this.actionMessageTV, actionMessageJavaLangObjectNullString);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      TextViewBindingAdapter.setText(this.hintMessageTV, hintMessageJavaLangObjectNullString);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      this.hintMessageTV.setVisibility(hintMessageVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x101L) != 0) {
      this.showQRCodeBT.setVisibility(showQRVisibleViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private BluetoothPassDialog value;
    /**
     * Stores the dialog and returns this adapter, or returns null when given null, so a null
     * dialog yields no listener at all.
     */
    public OnClickListenerImpl setValue(BluetoothPassDialog value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this adapter is attached, because executeBindings attaches it
      // only after setValue with a non-null dialog.
      value.onActionButton(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private BluetoothPassDialog value;
    public OnClickListenerImpl1 setValue(BluetoothPassDialog value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Same contract as OnClickListenerImpl, but forwards taps on showQRCodeBT to onShowQRCode.
      value.onShowQRCode(arg0); 
    }
  }
}
