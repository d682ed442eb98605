/*
 * Holds the eight views with IDs in the activity_memorizing_word_info_pager layout as public final
 * fields, set once by the protected constructor. The static inflate and bind methods are the only
 * way to get an instance. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call ViewDataBinding with this layout's resource
 * ID, and the subclass in this package builds the concrete object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velviria.R;

public abstract class ActivityMemorizingWordInfoPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView errorRecovery;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as a plain View, so callers can rely only on View methods for the status bar spacer.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMemorizingWordInfoPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, AppCompatImageView errorRecovery,
      TextView nextBtn, AppCompatImageView note, TextView preBtn, TextView titleContent,
      View topStatusBar, ViewPager viewPager) {
    // The subclass passes 0 here, so the base class tracks no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.errorRecovery = errorRecovery;
    this.nextBtn = nextBtn;
    this.note = note;
    this.preBtn = preBtn;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMemorizingWordInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers only choose the parent and whether to attach to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizingWordInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pager layout into root, attaching only if attachToRoot is true, and returns its
    // binding cast to this type.
    return ViewDataBinding.<ActivityMemorizingWordInfoPagerBinding>inflateInternal(inflater, R.layout.activity_memorizing_word_info_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorizingWordInfoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: null root and no attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizingWordInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemorizingWordInfoPagerBinding>inflateInternal(inflater, R.layout.activity_memorizing_word_info_pager, null, false, component);
  }

  public static ActivityMemorizingWordInfoPagerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorizingWordInfoPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A binding of any other class for this layout ID makes the cast throw ClassCastException.
    return (ActivityMemorizingWordInfoPagerBinding)bind(component, view, R.layout.activity_memorizing_word_info_pager);
  }
}
