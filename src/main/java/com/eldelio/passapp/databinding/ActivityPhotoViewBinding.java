/*
 * Holds the single PhotoView of the activity_photo_view layout and offers static factories that
 * either inflate that layout or bind to a view already inflated from it. The overloads without a
 * component delegate to the ones with a component, using DataBindingUtil's default, so every path
 * reaches ViewDataBinding with the same layout id. It declares no bindable variables, so instances
 * only expose the view.
 */
package com.eldelio.passapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.eldelio.passapp.R;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view tree; it is never null once construction finishes.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * Only stores the view handed over by the subclass; the count is passed to ViewDataBinding
   * unchanged.
   */
  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the tree stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_photo_view.
    return (ActivityPhotoViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_photo_view);
  }
}
