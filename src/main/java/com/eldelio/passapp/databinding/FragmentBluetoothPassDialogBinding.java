/*
 * Gives typed access to the views and bindable values of the fragment_bluetooth_pass_dialog
 * layout. All the static inflate and bind factories pass through ViewDataBinding with that layout
 * id, which builds the concrete binding. The constructor then stores the six view references once.
 * Each @Bindable value has an abstract setter, which FragmentBluetoothPassDialogBindingImpl
 * implements by storing the field, marking it dirty and requesting a rebind; the getters here only
 * read that field back. All values are object or boxed types, so callers may pass null, and each
 * getter returns null until its setter runs.
 */
package com.eldelio.passapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.fragments.dialog.BluetoothPassDialog;

public abstract class FragmentBluetoothPassDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBT;

  @NonNull
  public final ImageView actionIV;

  @NonNull
  public final TextView actionMessageTV;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView hintMessageTV;

  @NonNull
  public final Button showQRCodeBT;

  /**
   * Boxed Boolean rather than boolean: the binding reads a null here as false, which hides the QR
   * button.
   */
  @Bindable
  protected Boolean mShowQRVisible;

  @Bindable
  protected Drawable mActionImage;

  @Bindable
  protected Boolean mBottomSectionVisible;

  @Bindable
  protected String mActionButtonText;

  @Bindable
  protected Boolean mHintMessageVisible;

  /**
   * The dialog itself is the click target: its onActionButton and onShowQRCode methods receive
   * taps on actionBT and showQRCodeBT.
   */
  @Bindable
  protected BluetoothPassDialog mClickListener;

  @Bindable
  protected String mActionMessage;

  @Bindable
  protected String mHintMessage;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the Impl passes
   * 0. The view arguments must be the views found in the inflated layout, because the final fields
   * are never reassigned.
   */
  protected FragmentBluetoothPassDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionBT, ImageView actionIV, TextView actionMessageTV,
      View dividerV, TextView hintMessageTV, Button showQRCodeBT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBT = actionBT;
    this.actionIV = actionIV;
    this.actionMessageTV = actionMessageTV;
    this.dividerV = dividerV;
    this.hintMessageTV = hintMessageTV;
    this.showQRCodeBT = showQRCodeBT;
  }

  public abstract void setShowQRVisible(@Nullable Boolean showQRVisible);

  /**
   * Returns the last value passed to setShowQRVisible, or null before any call; each getter below
   * follows the same rule for its own value.
   */
  @Nullable
  public Boolean getShowQRVisible() {
    return mShowQRVisible;
  }

  public abstract void setActionImage(@Nullable Drawable actionImage);

  @Nullable
  public Drawable getActionImage() {
    return mActionImage;
  }

  public abstract void setBottomSectionVisible(@Nullable Boolean bottomSectionVisible);

  @Nullable
  public Boolean getBottomSectionVisible() {
    return mBottomSectionVisible;
  }

  public abstract void setActionButtonText(@Nullable String actionButtonText);

  @Nullable
  public String getActionButtonText() {
    return mActionButtonText;
  }

  public abstract void setHintMessageVisible(@Nullable Boolean hintMessageVisible);

  @Nullable
  public Boolean getHintMessageVisible() {
    return mHintMessageVisible;
  }

  public abstract void setClickListener(@Nullable BluetoothPassDialog clickListener);

  @Nullable
  public BluetoothPassDialog getClickListener() {
    return mClickListener;
  }

  public abstract void setActionMessage(@Nullable String actionMessage);

  @Nullable
  public String getActionMessage() {
    return mActionMessage;
  }

  public abstract void setHintMessage(@Nullable String hintMessage);

  @Nullable
  public String getHintMessage() {
    return mHintMessage;
  }

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil. With attachToRoot
   * true, the inflated root is added to root.
   */
  @NonNull
  public static FragmentBluetoothPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBluetoothPassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_pass_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_* attributes on the layout's root are not resolved against
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_pass_dialog, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the overload below assumes that
   * layout.
   */
  public static FragmentBluetoothPassDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothPassDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBluetoothPassDialogBinding)bind(component, view, R.layout.fragment_bluetooth_pass_dialog);
  }
}
