/*
 * Concrete binding for the sentence item layout. It finds the eight id-bearing views in one tree
 * walk and hands them to the abstract parent. It also tracks a dirty bit, although no variable or
 * observable feeds the views. The constructor runs invalidateAll, which sets the bit and requests
 * a rebind; executeBindings later clears the bit, and hasPendingBindings reports whether that has
 * happened yet.
 */
package com.velviria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemorizingWordSentenceItemBindingImpl extends MemorizingWordSentenceItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so the
   * array size passed below is nine.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content_container, 1);
    sViewsWithIds.put(R.id.tvSentence, 2);
    sViewsWithIds.put(R.id.tvSentenceCn, 3);
    sViewsWithIds.put(R.id.ivThumb, 4);
    sViewsWithIds.put(R.id.play_movie_icon, 5);
    sViewsWithIds.put(R.id.ivPlay, 6);
    sViewsWithIds.put(R.id.tvSource, 7);
    sViewsWithIds.put(R.id.line, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public MemorizingWordSentenceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MemorizingWordSentenceItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With zero local fields the base class registers no observable listeners, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AnimationImageView) bindings[6]
        , (RoundedImageView) bindings[4]
        , (View) bindings[8]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tag is cleared once mapping has used it; setRootTag then stores this binding on the root
    // so that later lookups on the same view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
