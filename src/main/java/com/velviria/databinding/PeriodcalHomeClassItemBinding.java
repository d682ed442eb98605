/*
 * Declares the binding type for the periodcal_home_class_item layout: eleven view references and
 * static factories that inflate or bind that layout. The class is abstract, so the objects it
 * returns come from the data binding library's inflateInternal and bind helpers. The fields are
 * set once in the protected constructor, which a subclass calls with the views already resolved.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A subclass must pass views in the constructor's parameter order, because the fields are assigned
 * positionally from those arguments.
 */
public abstract class PeriodcalHomeClassItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout defaultItem;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView process;

  @NonNull
  public final TextView sourceLength;

  @NonNull
  public final ImageView studyEnd;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvWordNum;

  protected PeriodcalHomeClassItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout defaultItem, RoundedImageView img, TextView process,
      TextView sourceLength, ImageView studyEnd, TextView time, TextView title, TextView tvFire,
      TextView tvFree, TextView tvLevel, TextView tvWordNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultItem = defaultItem;
    this.img = img;
    this.process = process;
    this.sourceLength = sourceLength;
    this.studyEnd = studyEnd;
    this.time = time;
    this.title = title;
    this.tvFire = tvFire;
    this.tvFree = tvFree;
    this.tvLevel = tvLevel;
    this.tvWordNum = tvWordNum;
  }

  @NonNull
  public static PeriodcalHomeClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, so callers normally never pass a component
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodcalHomeClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed to periodcal_home_class_item. The root and attach flag pass straight
    // through, so attaching happens inside the library call when attachToRoot is true.
    return ViewDataBinding.<PeriodcalHomeClassItemBinding>inflateInternal(inflater, R.layout.periodcal_home_class_item, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodcalHomeClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload ends in the one below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodcalHomeClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it gets no layout params until a caller adds it to
    // a container.
    return ViewDataBinding.<PeriodcalHomeClassItemBinding>inflateInternal(inflater, R.layout.periodcal_home_class_item, null, false, component);
  }

  public static PeriodcalHomeClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodcalHomeClassItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind is given this layout's ID, and the cast assumes it returns this binding
    // type for that ID.
    return (PeriodcalHomeClassItemBinding)bind(component, view, R.layout.periodcal_home_class_item);
  }
}
