/*
 * Holds the single catname text view of the select_word_category_item layout for the data binding
 * runtime. The inflate overloads differ only in whether a parent, an attach flag and a component
 * are given, and all reach inflateInternal with R.layout.select_word_category_item. bind wraps an
 * existing view of that layout instead, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SelectWordCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView catname;

  /**
   * catname is the only view field; _localFieldCount goes straight to the base class.
   */
  protected SelectWordCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView catname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catname = catname;
  }

  @NonNull
  public static SelectWordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated root to root; the binding returned is the same
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectWordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectWordCategoryItemBinding>inflateInternal(inflater, R.layout.select_word_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectWordCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectWordCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectWordCategoryItemBinding>inflateInternal(inflater, R.layout.select_word_category_item, null, false, component);
  }

  public static SelectWordCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectWordCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view's class, picks the binding to create.
    return (SelectWordCategoryItemBinding)bind(component, view, R.layout.select_word_category_item);
  }
}
