/*
 * Holds the seven views of the activity_listener_train_gradle_select layout as public fields and
 * offers static inflate and bind entry points. The non-deprecated overloads pass DataBindingUtil's
 * default component to their deprecated twins. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The ActivityListenerTrainGradleSelectBindingImpl
 * subclass supplies the concrete constructor call and fills these fields from the views it maps.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class ActivityListenerTrainGradleSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView phaseRv;

  @NonNull
  public final RecyclerView termRv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the subclass passes 0 because this layout observes none.
   */
  protected ActivityListenerTrainGradleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, TextView confirm, RecyclerView phaseRv,
      RecyclerView termRv, RelativeLayout titleBar, TextView titleContent, View topStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.confirm = confirm;
    this.phaseRv = phaseRv;
    this.termRv = termRv;
    this.titleBar = titleBar;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @NonNull
  public static ActivityListenerTrainGradleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListenerTrainGradleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding
    // created for the inflated root, using the given root and attach flag.
    return ViewDataBinding.<ActivityListenerTrainGradleSelectBinding>inflateInternal(inflater, R.layout.activity_listener_train_gradle_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenerTrainGradleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListenerTrainGradleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attaching, so the inflated layout gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityListenerTrainGradleSelectBinding>inflateInternal(inflater, R.layout.activity_listener_train_gradle_select, null, false, component);
  }

  public static ActivityListenerTrainGradleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListenerTrainGradleSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the view and layout id; the cast narrows
    // it to this type.
    return (ActivityListenerTrainGradleSelectBinding)bind(component, view, R.layout.activity_listener_train_gradle_select);
  }
}
