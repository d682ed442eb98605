/*
 * Concrete binding for my_collcet_all_activity that finds its views once and tracks a
 * pending-rebind flag. The public constructor calls mapBindings over a 10-slot array. Slot 0 is
 * the root ConstraintLayout, slot 1 is an optional status-bar view, and slots 2 to 9 come from the
 * id table. The private constructor then casts each slot into the superclass fields and marks the
 * binding dirty. executeBindings only clears that flag, so no view values are set during binding.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public class MyCollcetAllActivityBindingImpl extends MyCollcetAllActivityBinding {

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
    sViewsWithIds.put(R.id.collect_article, 5);
    sViewsWithIds.put(R.id.collect_sentence, 6);
    sViewsWithIds.put(R.id.collect_phrase, 7);
    sViewsWithIds.put(R.id.tvRadioCollect, 8);
    sViewsWithIds.put(R.id.tvAICollect, 9);
  }
  // views
  @NonNull
  private final com.velviria.databinding.TopStatusBarBinding mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  public MyCollcetAllActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 covers slots 0 through 9. Adding an id at slot 10 would require raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MyCollcetAllActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order. collectPhrase is passed second but comes from
    // bindings[7], while collectSentence is third and comes from bindings[6]. The 0 means no
    // fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // Builds a TopStatusBarBinding only if slot 1 held a view. Otherwise the field is null.
    this.mboundView0 = (null != bindings[1]) ? com.velviria.databinding.TopStatusBarBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag after mapping has read it. setRootTag then records this binding
    // on root for later lookups.
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the starting all-ones value with the single flag bit, and requestRebind
        // schedules a bind pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings runs and resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps nothing and returns true for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports no change, so field updates never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the dirty flags. No view is updated here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
