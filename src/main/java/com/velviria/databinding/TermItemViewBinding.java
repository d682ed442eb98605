/*
 * Declares the data-binding holder for the term_item_view layout, with a ConstraintLayout
 * container and a title TextView that a concrete subclass fills through the protected constructor.
 * The static methods only pass R.layout.term_item_view and a binding component to
 * ViewDataBinding's inflateInternal or inherited bind. The overloads without a component use
 * DataBindingUtil's default and forward to the deprecated ones that take it explicitly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class TermItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already resolved; _bindingComponent, _root and _localFieldCount pass straight
   * to ViewDataBinding.
   */
  protected TermItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.title = title;
  }

  /**
   * Forwards with the default component so that both three-argument paths end in the same
   * inflateInternal call.
   */
  @NonNull
  public static TermItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.term_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static TermItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.term_item_view, null, false, component);
  }

  public static TermItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.term_item_view, since the inherited
    // bind returns a plain ViewDataBinding.
    return (TermItemViewBinding)bind(component, view, R.layout.term_item_view);
  }
}
