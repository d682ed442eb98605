/*
 * Supplies the concrete binding built for periodical_report_content_item. Its static table gives
 * each ID-bearing view a slot from 1 to 10, and slot 0 is the root. mapBindings fills an 11-entry
 * array from that table, and the private constructor passes those entries to the superclass
 * fields. The layout binds no variables, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears that flag.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class PeriodicalReportContentItemBindingImpl extends PeriodicalReportContentItemBinding {

  /**
   * No included layouts, so mapBindings only searches this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers must match the indices read in the private constructor: for example,
    // R.id.commit is put at 7, and bindings[7] becomes the commit TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.center_container, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.go_rank, 3);
    sViewsWithIds.put(R.id.rank_des, 4);
    sViewsWithIds.put(R.id.item_rv, 5);
    sViewsWithIds.put(R.id.commit_container, 6);
    sViewsWithIds.put(R.id.commit, 7);
    sViewsWithIds.put(R.id.evaluate_rv, 8);
    sViewsWithIds.put(R.id.point_bg, 9);
    sViewsWithIds.put(R.id.point, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PeriodicalReportContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root at 0 plus the ten views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PeriodicalReportContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the local field count, so there are no observable fields to watch; onFieldChange is
    // consistent with this and always returns false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root ConstraintLayout before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets a single bit, which is enough here because the layout has no variables that
            // need separate flags.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the ones in invalidateAll and executeBindings, so a flag that is set and
    // cleared on different threads is read consistently.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable IDs are checked, so the method returns true for any variableId and stores
    // nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags only ends the pending state that
      // invalidateAll started.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
