/*
 * Declares the data binding type for child_choose_item and exposes eight views as final fields.
 * ChildChooseItemBindingImpl fills those fields by casting entries of a mapped bindings array in a
 * fixed order. The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.child_choose_item. They use DataBindingUtil's default component unless a caller passes
 * one to the deprecated overloads.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class ChildChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView analyze;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view that the group
   * references in the layout, not just to a single view.
   */
  @NonNull
  public final Group analyzeGroup;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView indexIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView questionIndex;

  /**
   * This binding sets no adapter or layout manager on it; the Impl's executeBindings does nothing,
   * so callers have to set both.
   */
  @NonNull
  public final RecyclerView selectRv;

  @NonNull
  public final TextView showAnalyze;

  /**
   * Parameter order must match the casts in ChildChooseItemBindingImpl, which pass bindings slots
   * 7, 8, 5, 1, 6, 2, 3, 4 in this order. Reordering either side assigns views to the wrong fields
   * or throws ClassCastException.
   */
  protected ChildChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView analyze, Group analyzeGroup, TextView answer, TextView indexIcon, TextView info,
      TextView questionIndex, RecyclerView selectRv, TextView showAnalyze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyze = analyze;
    this.analyzeGroup = analyzeGroup;
    this.answer = answer;
    this.indexIcon = indexIcon;
    this.info = info;
    this.questionIndex = questionIndex;
    this.selectRv = selectRv;
    this.showAnalyze = showAnalyze;
  }

  @NonNull
  public static ChildChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never touch the deprecated component
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildChooseItemBinding>inflateInternal(inflater, R.layout.child_choose_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChildChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no container layout params.
    return ViewDataBinding.<ChildChooseItemBinding>inflateInternal(inflater, R.layout.child_choose_item, null, false, component);
  }

  public static ChildChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id given here, and the cast assumes
    // the view came from child_choose_item.
    return (ChildChooseItemBinding)bind(component, view, R.layout.child_choose_item);
  }
}
