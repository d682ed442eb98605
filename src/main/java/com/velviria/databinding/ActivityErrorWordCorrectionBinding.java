/*
 * Exposes the views of the activity_error_word_correction layout as public final fields: a back
 * button, a scroll view, a radio group with eighteen radio buttons, an edit text and a commit text
 * view. ActivityErrorWordCorrectionBindingImpl calls the protected constructor, passing the views
 * in a fixed order after mapping them from the inflated tree. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * R.layout.activity_error_word_correction. The instance they return comes from the data binding
 * library and is only cast here. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Base binding for activity_error_word_correction; ActivityErrorWordCorrectionBindingImpl maps its views.
 */
public abstract class ActivityErrorWordCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio13;

  @NonNull
  public final RadioButton radio14;

  @NonNull
  public final RadioButton radio15;

  @NonNull
  public final RadioButton radio16;

  @NonNull
  public final RadioButton radio17;

  @NonNull
  public final RadioButton radio18;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView commit;

  /**
   * The parameter order must match the order in which ActivityErrorWordCorrectionBindingImpl casts
   * its bindings array, slots 1 to 23. The eighteen radio parameters share one type, so swapping
   * two of them would still compile but would bind the wrong buttons. _localFieldCount is the
   * number of observable fields tracked by the base class, and the subclass passes 0.
   */
  protected ActivityErrorWordCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backBtn, NestedScrollView scrollView, RadioGroup radioGroup, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5, RadioButton radio6, RadioButton radio7, RadioButton radio8, RadioButton radio9, RadioButton radio10, RadioButton radio11, RadioButton radio12, RadioButton radio13, RadioButton radio14, RadioButton radio15, RadioButton radio16, RadioButton radio17, RadioButton radio18, EditText editText, TextView commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.scrollView = scrollView;
    this.radioGroup = radioGroup;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.radio13 = radio13;
    this.radio14 = radio14;
    this.radio15 = radio15;
    this.radio16 = radio16;
    this.radio17 = radio17;
    this.radio18 = radio18;
    this.editText = editText;
    this.commit = commit;
  }

  /**
   * Forwards root and attachToRoot unchanged and adds the default component, so inflating and
   * binding happen in one call.
   */
  @NonNull
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding typed through the
    // explicit type argument.
    return ViewDataBinding.<ActivityErrorWordCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_word_correction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, via the two-argument overload below.
   */
  @NonNull
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the inflated tree is not added to any parent, and no
    // parent layout params are applied to its root.
    return ViewDataBinding.<ActivityErrorWordCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_word_correction, null, false, component);
  }

  /**
   * For a view tree that is already inflated; it uses the default component.
   */
  public static ActivityErrorWordCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorWordCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the returned ViewDataBinding is cast to
    // this type.
    return (ActivityErrorWordCorrectionBinding) bind(component, view, R.layout.activity_error_word_correction);
  }
}
