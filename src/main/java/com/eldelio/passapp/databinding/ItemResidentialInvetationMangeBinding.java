/*
 * Abstract binding for the item_residential_invetation_mange layout, holding a delete ImageButton,
 * name and start-date TextViews, and a bindable Pass item. The setter that pushes a Pass into
 * those views is abstract, so a subclass supplies it, and getItem returns whatever was last
 * stored. The static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;

public abstract class ItemResidentialInvetationMangeBinding extends ViewDataBinding {
  /**
   * Public final reference to the delete button. This class sets no listener on it.
   */
  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Holds the last Pass given to setItem, and is null until then.
   */
  @Bindable
  protected Pass mItem;

  /**
   * Views are passed in the order named. _localFieldCount is how many observable fields the
   * subclass watches.
   */
  protected ItemResidentialInvetationMangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btDelete, TextView tvName, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setItem(@Nullable Pass Item);

  @Nullable
  public Pass getItem() {
    return mItem;
  }

  @NonNull
  public static ItemResidentialInvetationMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot mean the same as in LayoutInflater.inflate, and the default component
    // is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResidentialInvetationMangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResidentialInvetationMangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResidentialInvetationMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResidentialInvetationMangeBinding>inflateInternal(inflater, R.layout.item_residential_invetation_mange, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemResidentialInvetationMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view.
    return ViewDataBinding.<ItemResidentialInvetationMangeBinding>inflateInternal(inflater, R.layout.item_residential_invetation_mange, null, false, component);
  }

  @Deprecated
  public static ItemResidentialInvetationMangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ItemResidentialInvetationMangeBinding) ViewDataBinding.bind(component, view, R.layout.item_residential_invetation_mange);
  }
}
