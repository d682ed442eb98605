/*
 * Abstract data-binding base for the activity_new_word_test layout. It holds eight views as final
 * public fields and offers static inflate and bind factories. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload, and that one calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The library then builds the concrete
 * subclass, such as ActivityNewWordTestBindingImpl, whose constructor supplies the views in this
 * class's parameter order.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public abstract class ActivityNewWordTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView wordDes;

  /**
   * Subclasses must pass the views in exactly this order; for example,
   * ActivityNewWordTestBindingImpl passes slot 2 as close and slot 1 as topStatusBar. Each field
   * is set once and never changes.
   */
  protected ActivityNewWordTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView collect, FrameLayout container, ImageView delete,
      NumberProgressBar numberProgressBar, TextView sumTime, View topStatusBar, TextView wordDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.collect = collect;
    this.container = container;
    this.delete = delete;
    this.numberProgressBar = numberProgressBar;
    this.sumTime = sumTime;
    this.topStatusBar = topStatusBar;
    this.wordDes = wordDes;
  }

  @NonNull
  public static ActivityNewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds when this is called. When
    // attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityNewWordTestBinding>inflateInternal(inflater, R.layout.activity_new_word_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewWordTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityNewWordTestBinding>inflateInternal(inflater, R.layout.activity_new_word_test, null, false, component);
  }

  public static ActivityNewWordTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWordTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for view under this layout id. The cast holds only if view's
    // layout maps to this binding class.
    return (ActivityNewWordTestBinding)bind(component, view, R.layout.activity_new_word_test);
  }
}
