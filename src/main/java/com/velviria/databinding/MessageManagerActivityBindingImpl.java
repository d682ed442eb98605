/*
 * Concrete binding for message_manager_activity that locates every view once and tracks whether a
 * rebind is pending. The public constructor calls mapBindings, which walks the tree and fills a
 * 15-slot array. Slot 0 is the root ConstraintLayout, slot 1 is an optional status-bar view, and
 * slots 2 to 14 come from the id table in the static block. The private constructor casts those
 * slots into the superclass fields, then marks the binding dirty. Since executeBindings only
 * clears the flag, a rebind sets no view values.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class MessageManagerActivityBindingImpl extends MessageManagerActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 2);
    sViewsWithIds.put(R.id.title_goback, 3);
    sViewsWithIds.put(R.id.title_content, 4);
    sViewsWithIds.put(R.id.indicator, 5);
    sViewsWithIds.put(R.id.sys_indicator, 6);
    sViewsWithIds.put(R.id.sys_count, 7);
    sViewsWithIds.put(R.id.sys_title, 8);
    sViewsWithIds.put(R.id.sys_tabbar, 9);
    sViewsWithIds.put(R.id.user_indicator, 10);
    sViewsWithIds.put(R.id.user_count, 11);
    sViewsWithIds.put(R.id.user_title, 12);
    sViewsWithIds.put(R.id.user_tabbar, 13);
    sViewsWithIds.put(R.id.container, 14);
  }
  // views
  @NonNull
  private final com.velviria.databinding.TopStatusBarBinding mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  public MessageManagerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 must cover the highest slot used, which is 14. A smaller count would leave
    // bindings[14] out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private MessageManagerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, indicator
    // comes from bindings[5] but is passed second. The 0 means no observable fields are tracked,
    // which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[12]
        );
    // Wraps slot 1 in a TopStatusBarBinding only when the mapping step found a view there.
    // Otherwise the field stays null despite its annotation.
    this.mboundView0 = (null != bindings[1]) ? com.velviria.databinding.TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root ConstraintLayout after mapping has read it. setRootTag then
    // stores this binding on root so later lookups of the root view find this instance.
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right after construction so that a bind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the field's starting value of all ones with bit 0, the only flag in use here.
        // requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings has set the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports no change, so no field update ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the dirty flags. No view is written during a bind pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
