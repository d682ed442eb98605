/*
 * Declares the binding type for the periodcal_home_class_title_item layout, holding an image view,
 * two TextViews and the LinearLayout header as final fields. The static inflate and bind factories
 * name this layout and delegate to the data binding library, which produces the concrete instance.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that accept one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * The class is abstract, and a subclass supplies the four views through the protected constructor
 * in the order classSort, classStatus, classSum, headerItem.
 */
public abstract class PeriodcalHomeClassTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView classSort;

  @NonNull
  public final TextView classStatus;

  @NonNull
  public final TextView classSum;

  @NonNull
  public final LinearLayout headerItem;

  protected PeriodcalHomeClassTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView classSort, TextView classStatus, TextView classSum,
      LinearLayout headerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classSort = classSort;
    this.classStatus = classStatus;
    this.classSum = classSum;
    this.headerItem = headerItem;
  }

  @NonNull
  public static PeriodcalHomeClassTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in, so this is the overload callers normally use to inflate
    // under a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodcalHomeClassTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through to the library unchanged, so the library decides
    // attachment from attachToRoot.
    return ViewDataBinding.<PeriodcalHomeClassTitleItemBinding>inflateInternal(inflater, R.layout.periodcal_home_class_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodcalHomeClassTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodcalHomeClassTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<PeriodcalHomeClassTitleItemBinding>inflateInternal(inflater, R.layout.periodcal_home_class_title_item, null, false, component);
  }

  public static PeriodcalHomeClassTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodcalHomeClassTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is tied to this layout's ID, and the result is cast to this type, so the view must
    // come from periodcal_home_class_item.
    return (PeriodcalHomeClassTitleItemBinding)bind(component, view, R.layout.periodcal_home_class_title_item);
  }
}
