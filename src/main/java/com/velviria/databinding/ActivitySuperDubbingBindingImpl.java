/*
 * Concrete binding for activity_super_dubbing. The static block maps five view ids to slots 2 to 6
 * of a bindings array. The public constructor has mapBindings fill seven slots. The private
 * constructor then passes slots 2 to 6 to the superclass fields, keeps slot 0 as the root
 * ConstraintLayout, and wraps slot 1 in a TopStatusBarBinding when that slot is present.
 * mDirtyFlags tracks pending work: invalidateAll marks it and requests a rebind, and
 * executeBindings clears it. The layout has no variables or observed fields, so setVariable stores
 * nothing and onFieldChange never reports a change.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ActivitySuperDubbingBindingImpl extends ActivitySuperDubbingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout declares no included layouts, so mapBindings gets null for them.
    sIncludes = null;
    // Only slots 2 to 6 are found by view id; slots 0 and 1 are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 2);
    sViewsWithIds.put(R.id.title_goback, 3);
    sViewsWithIds.put(R.id.title_content, 4);
    sViewsWithIds.put(R.id.refresh_container, 5);
    sViewsWithIds.put(R.id.rv, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView01;

  @Nullable
  private final TopStatusBarBinding mboundView0;

  /**
   * -1L sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
   * sets the value to 1 and a later executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivitySuperDubbingBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count, covering indices 0 through 6 as read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySuperDubbingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerRefreshLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[3]
        );
    this.mboundView01 = (ConstraintLayout) bindings[0];
    // Clears the tag on the root view once mapBindings has read it; setRootTag below then records
    // this binding on root.
    this.mboundView01.setTag(null);
    Object statusBarView = bindings[1];
    // If slot 1 is null, mboundView0 stays null; otherwise TopStatusBarBinding.bind wraps that
    // view.
    this.mboundView0 = (statusBarView != null ? TopStatusBarBinding.bind((View) statusBarView) : null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because there are no variables that would need bits of their own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A non-zero value means executeBindings has not run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flags is all a rebind does.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and keeps nothing of the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding registers no observable fields (the local field count is 0), so no change ever
    // needs a rebind.
    return false;
  }
}
