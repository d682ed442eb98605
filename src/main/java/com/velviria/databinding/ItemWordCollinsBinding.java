/*
 * Declares the typed view fields of the item_word_collins data-binding layout and the static entry
 * points that create instances of it, with ItemWordCollinsBindingImpl filling the fields through
 * the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * the layout id, and both bind overloads end in ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() supplies it. Unlike the view-binding classes here, this
 * class makes no missing-child check of its own.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public abstract class ItemWordCollinsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final ExtractWordEditText en;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final View index;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final ExtractWordEditText typeCn;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemWordCollinsBindingImpl passes 0.
   */
  protected ItemWordCollinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dataContainer, ExtractWordEditText en, RecyclerView exampleRv, View index,
      TextView nullTv, ExtractWordEditText typeCn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.en = en;
    this.exampleRv = exampleRv;
    this.index = index;
    this.nullTv = nullTv;
    this.typeCn = typeCn;
  }

  @NonNull
  public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, yet the returned binding still
    // wraps the item layout, not the parent.
    return ViewDataBinding.<ItemWordCollinsBinding>inflateInternal(inflater, R.layout.item_word_collins, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordCollinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWordCollinsBinding>inflateInternal(inflater, R.layout.item_word_collins, null, false, component);
  }

  public static ItemWordCollinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordCollinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding mapper pick the matching binding class; the cast relies
    // on it returning an ItemWordCollinsBinding.
    return (ItemWordCollinsBinding)bind(component, view, R.layout.item_word_collins);
  }
}
