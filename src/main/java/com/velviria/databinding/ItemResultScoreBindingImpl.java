/*
 * Concrete binding for item_result_score that has no variables and no observable fields, so
 * binding work only tracks whether a rebind is pending. The constructor maps the layout's views,
 * stores answer, tags the root and marks everything dirty. invalidateAll and executeBindings set
 * and clear mDirtyFlags under the instance lock, and hasPendingBindings reads it.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ItemResultScoreBindingImpl extends ItemResultScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit set of pending work; starting at -1 marks all bits dirty until the first executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public ItemResultScoreBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's tagged views into an array of one slot, since there are no
    // includes and no extra id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemResultScoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    // Clearing the tag on answer drops the data-binding marker used during mapping, while
    // setRootTag stores this binding on the root so later bind calls can find it.
    this.answer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // Any variableId is reported as accepted and the value is not stored, since this layout
    // declares nothing to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing bindings only resets the dirty bits,
      // making hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
