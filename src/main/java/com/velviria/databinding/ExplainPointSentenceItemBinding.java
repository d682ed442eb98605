/*
 * Holds the two typed view fields of layout explain_point_sentence_item, a TextView and an
 * ExtractWordTextView from com.evbedor.lib.widget. The data binding runtime creates instances
 * through the protected constructor. Each factory without a component argument uses
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that accepts one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public abstract class ExplainPointSentenceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cn;

  @NonNull
  public final ExtractWordTextView en;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and both views are stored unchanged in the
   * final fields.
   */
  protected ExplainPointSentenceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cn, ExtractWordTextView en) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.en = en;
  }

  @NonNull
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ExplainPointSentenceItemBinding>inflateInternal(inflater, R.layout.explain_point_sentence_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attaching, so the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<ExplainPointSentenceItemBinding>inflateInternal(inflater, R.layout.explain_point_sentence_item, null, false, component);
  }

  public static ExplainPointSentenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExplainPointSentenceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating one. The cast relies on the runtime returning
    // the subclass for this layout id.
    return (ExplainPointSentenceItemBinding)bind(component, view, R.layout.explain_point_sentence_item);
  }
}
