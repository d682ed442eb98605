/*
 * Holds typed references to five views of the activity_word_info layout, plus static factories
 * that either inflate that layout or attach to a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_word_info, and every
 * bind overload ends in ViewDataBinding.bind with the same layout id. The data binding library
 * then builds the concrete subclass, ActivityWordInfoBindingImpl here, which fills the final
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Base binding for activity_word_info; ActivityWordInfoBindingImpl maps its views.
 */
public abstract class ActivityWordInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView errorRecovery;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView continueOn;

  /**
   * Each final field is set exactly once here, from views the subclass passes in the same order as
   * the parameters. _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityWordInfoBindingImpl passes 0.
   */
  protected ActivityWordInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backBtn, AppCompatImageView errorRecovery, AppCompatImageView note, FrameLayout container, TextView continueOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.errorRecovery = errorRecovery;
    this.note = note;
    this.container = container;
    this.continueOn = continueOn;
  }

  @NonNull
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached from it; with true, it is added to root.
    return ViewDataBinding.<ActivityWordInfoBinding>inflateInternal(inflater, R.layout.activity_word_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root gets no parent layout parameters
    // and stays detached until the caller adds it.
    return ViewDataBinding.<ActivityWordInfoBinding>inflateInternal(inflater, R.layout.activity_word_info, null, false, component);
  }

  public static ActivityWordInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_word_info, because the lookup is keyed by that
    // layout id and the result is cast to this type.
    return (ActivityWordInfoBinding) bind(component, view, R.layout.activity_word_info);
  }
}
