/*
 * Data-binding holder for the activity_live layout: four views as public fields plus two bindable
 * variables, a click listener and a LiveDataViewModel. The setters are abstract;
 * ActivityLiveBindingImpl implements them by storing the value, marking it dirty and requesting a
 * rebind. The getters here only return the last stored value. Each inflate and bind overload
 * resolves to inflateInternal or ViewDataBinding.bind with the activity_live layout id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaviza.livestream.viewmodel.LiveDataViewModel;
import com.velviria.R;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Read by the subclass's executeBindings and set as titleGoback's click listener; it stays null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mBacklistener;

  /**
   * Source of the title text; the subclass observes its title LiveData and writes the value into
   * titleContent.
   */
  @Bindable
  protected LiveDataViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, the single observed slot used for the view model's
   * title LiveData.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, ConstraintLayout titleContainer,
      TextView titleContent, AppCompatImageView titleGoback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  public abstract void setBacklistener(@Nullable View.OnClickListener Backlistener);

  @Nullable
  public View.OnClickListener getBacklistener() {
    return mBacklistener;
  }

  public abstract void setViewModel(@Nullable LiveDataViewModel ViewModel);

  @Nullable
  public LiveDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
