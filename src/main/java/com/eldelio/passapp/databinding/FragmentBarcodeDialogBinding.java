/*
 * Declares the binding for the barcode dialog layout: six view references, plus five bindable
 * values that the subclass turns into view state (countdown message, reservation flag, serial,
 * serial type and ticket count). Static inflate and bind methods create or attach a binding for
 * R.layout.fragment_barcode_dialog; the shorter forms pass the default DataBindingComponent to the
 * longer ones. Setters are abstract so the subclass can record which value changed before
 * requesting a rebind. Getters return the last value set.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.eldelio.passapp.R;
import com.eldelio.passapp.ui.widget.ZXingImageView;

public abstract class FragmentBarcodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final PercentFrameLayout codeWraper;

  @NonNull
  public final ZXingImageView imageViewBarCode;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView textViewCountDownTimer;

  @NonNull
  public final TextView textViewSerialForTypeMessage;

  @NonNull
  public final TextView textViewTicketsCount;

  /**
   * These fields hold the values last passed to the setters and may be null. executeBindings reads
   * them.
   */
  @Bindable
  protected String countDownMessage;

  @Bindable
  protected Boolean isReservation;

  @Bindable
  protected String serial;

  @Bindable
  protected String serialType;

  @Bindable
  protected Integer ticketsCount;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected FragmentBarcodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentFrameLayout codeWraper, ZXingImageView imageViewBarCode, TextView label,
      TextView textViewCountDownTimer, TextView textViewSerialForTypeMessage,
      TextView textViewTicketsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeWraper = codeWraper;
    this.imageViewBarCode = imageViewBarCode;
    this.label = label;
    this.textViewCountDownTimer = textViewCountDownTimer;
    this.textViewSerialForTypeMessage = textViewSerialForTypeMessage;
    this.textViewTicketsCount = textViewTicketsCount;
  }

  public abstract void setCountDownMessage(@Nullable String countDownMessage);

  @Nullable
  public String getCountDownMessage() {
    return countDownMessage;
  }

  public abstract void setIsReservation(@Nullable Boolean isReservation);

  @Nullable
  public Boolean getIsReservation() {
    return isReservation;
  }

  public abstract void setSerial(@Nullable String serial);

  @Nullable
  public String getSerial() {
    return serial;
  }

  public abstract void setSerialType(@Nullable String serialType);

  @Nullable
  public String getSerialType() {
    return serialType;
  }

  public abstract void setTicketsCount(@Nullable Integer ticketsCount);

  @Nullable
  public Integer getTicketsCount() {
    return ticketsCount;
  }

  /**
   * Inflates with no parent container, so the root takes no layout params from a container.
   */
  @NonNull
  public static FragmentBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; the binding is returned either way.
   */
  @NonNull
  public static FragmentBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Main inflation path: inflateInternal builds the layout and returns the binding created for
   * that layout resource.
   */
  @Deprecated
  @NonNull
  public static FragmentBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBarcodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from fragment_barcode_dialog.
   */
  @Deprecated
  public static FragmentBarcodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeDialogBinding)bind(component, view, R.layout.fragment_barcode_dialog);
  }
}
