/*
 * Declares the data-binding type for the menu_select_grade layout and exposes its RecyclerView.
 * Every inflate and bind overload routes to ViewDataBinding, which inflates or maps the layout and
 * returns the implementation class registered for it. The overloads without a component argument
 * just substitute the library's default binding component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class MenuSelectGradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the RecyclerView it found; the field is set once here and never
   * reassigned.
   */
  protected MenuSelectGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MenuSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the library, which attaches during inflation, unlike the plain view
    // bindings that add the view afterwards.
    return ViewDataBinding.<MenuSelectGradeBinding>inflateInternal(inflater, R.layout.menu_select_grade, root, attachToRoot, component);
  }

  @NonNull
  public static MenuSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuSelectGradeBinding>inflateInternal(inflater, R.layout.menu_select_grade, null, false, component);
  }

  @NonNull
  public static MenuSelectGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuSelectGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the binding by this layout id; a view from
    // another layout does not yield this type.
    return (MenuSelectGradeBinding)bind(component, view, R.layout.menu_select_grade);
  }
}
