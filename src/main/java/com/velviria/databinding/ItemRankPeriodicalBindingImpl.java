/*
 * Concrete binding for item_rank_periodical, which declares no layout variables, so it only maps
 * views once during construction. mapBindings fills a nine-slot array: slot 0 holds the root, and
 * slots 1 to 8 hold the children listed in sViewsWithIds. The private constructor casts each slot
 * into its field. A single dirty bit records a pending rebind, and executeBindings only clears it
 * because there is nothing to bind.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class ItemRankPeriodicalBindingImpl extends ItemRankPeriodicalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's slot number must match the index the private constructor casts for that view. For
    // example, R.id.point goes to slot 6, which becomes the point field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rank_container, 1);
    sViewsWithIds.put(R.id.rank_icon, 2);
    sViewsWithIds.put(R.id.rank_tv, 3);
    sViewsWithIds.put(R.id.user_icon, 4);
    sViewsWithIds.put(R.id.user_name, 5);
    sViewsWithIds.put(R.id.point, 6);
    sViewsWithIds.put(R.id.praise_tv, 7);
    sViewsWithIds.put(R.id.praise_icon, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRankPeriodicalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The value 9 is the array length: the root plus eight identified children. Adding a view
    // means raising this count and extending sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemRankPeriodicalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings relied on to find this view, now that the reference is held
    // in a field.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later bind on the same view can find it.
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind. This replaces the all-ones initial value of
    // mDirtyFlags before the constructor returns.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, one bit is enough to mean "everything is dirty".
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the value is not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a change is never reported as needing a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the same lock as hasPendingBindings makes that method report
      // false after a pass. No views are updated here.
      mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run after super returns, so this all-ones value lasts only until
   * invalidateAll in the constructor sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
