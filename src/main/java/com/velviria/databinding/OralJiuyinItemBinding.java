/*
 * Gives typed access to the views of the oral_jiuyin_item layout. Callers get an instance from
 * inflate, which inflates R.layout.oral_jiuyin_item through ViewDataBinding.inflateInternal, or
 * from bind on the root view of an existing hierarchy. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants that take one. A concrete
 * subclass finds the views and passes them to the constructor, which keeps them in final fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class OralJiuyinItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView en;

  @NonNull
  public final LinearLayout goJiuyin;

  @NonNull
  public final TextView phonetic;

  protected OralJiuyinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView des, TextView en, LinearLayout goJiuyin, TextView phonetic) {
    // The base constructor runs first; _localFieldCount tells it how many observable fields the
    // binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.en = en;
    this.goJiuyin = goJiuyin;
    this.phonetic = phonetic;
  }

  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only to build layout parameters for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the
    // oral_jiuyin_item root.
    return ViewDataBinding.<OralJiuyinItemBinding>inflateInternal(inflater, R.layout.oral_jiuyin_item, root, attachToRoot, component);
  }

  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<OralJiuyinItemBinding>inflateInternal(inflater, R.layout.oral_jiuyin_item, null, false, component);
  }

  public static OralJiuyinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OralJiuyinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to bind selects the binding class for the view, so the view must come
    // from oral_jiuyin_item for the cast to hold.
    return (OralJiuyinItemBinding)bind(component, view, R.layout.oral_jiuyin_item);
  }
}
