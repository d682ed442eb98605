/*
 * Declares the data-binding base for the item_result_score layout, exposing its answer text view.
 * The inflate and bind overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads or to ViewDataBinding's static helpers. The concrete object
 * returned is built by the data-binding machinery for this layout id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemResultScoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView answer;

  protected ItemResultScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView answer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
  }

  @NonNull
  public static ItemResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers don't need to supply one; the deprecated
    // overload then performs the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_result_score and binds it in one step, with root and
    // attachToRoot following the usual LayoutInflater meaning.
    return ViewDataBinding.<ItemResultScoreBinding>inflateInternal(inflater, R.layout.item_result_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate but with no parent, so the returned root is never
    // attached.
    return ViewDataBinding.<ItemResultScoreBinding>inflateInternal(inflater, R.layout.item_result_score, null, false, component);
  }

  public static ItemResultScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up a binding for this layout id on the given view; the cast
    // narrows its ViewDataBinding result to this type.
    return (ItemResultScoreBinding)bind(component, view, R.layout.item_result_score);
  }
}
