/*
 * Binds the shoe_ids_activity layout by finding its six views by id and passing them to the base
 * class. Its constructor does one full invalidation, after which binding only clears the dirty
 * flag. No variables are stored and no values are pushed into the views. The root ConstraintLayout
 * sits in slot 0.
 */
package com.eldelio.passapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldelio.passapp.R;

public class ShoeIdsActivityBindingImpl extends ShoeIdsActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 are filled by id; slot 0 is the root, found without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitleNameFrontId, 1);
    sViewsWithIds.put(R.id.crFrontId, 2);
    sViewsWithIds.put(R.id.ivFrontID, 3);
    sViewsWithIds.put(R.id.tvTitleNameBackId, 4);
    sViewsWithIds.put(R.id.crBackId, 5);
    sViewsWithIds.put(R.id.ivBackId, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ShoeIdsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ShoeIdsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots go in the base constructor's parameter order, which differs from the slot numbers:
    // back card 5, front card 2, back image 6, front image 3, back title 4, front title 1.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag once it has been located, leaving the tag free.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks one pending bind so that hasPendingBindings reports true until executeBindings runs.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and value without storing them and always reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    // The only work is clearing the flag, so after the first pass hasPendingBindings returns false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
