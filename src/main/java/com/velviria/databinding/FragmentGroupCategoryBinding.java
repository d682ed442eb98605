/*
 * Defines the data-binding type for fragment_group_category, exposing two RecyclerViews and a
 * SwipyRefreshLayout as final fields. The class is abstract: the inflate and bind methods return
 * an instance built by ViewDataBinding from the layout id, which calls the protected constructor
 * with the views it found. The overloads without a component argument pass DataBindingUtil's
 * default component. The overloads with a component argument are deprecated.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class FragmentGroupCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final RecyclerView gridRv;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  /**
   * Called by the concrete binding created for this layout. The first three arguments go straight
   * to ViewDataBinding, where _localFieldCount sizes its tracking of observed variables.
   */
  protected FragmentGroupCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRv, RecyclerView gridRv, SwipyRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRv = categoryRv;
    this.gridRv = gridRv;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static FragmentGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to the inflater. Attaching
    // is left to inflateInternal and the returned object is still the binding, not the parent.
    return ViewDataBinding.<FragmentGroupCategoryBinding>inflateInternal(inflater, R.layout.fragment_group_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the binding's root view.
    return ViewDataBinding.<FragmentGroupCategoryBinding>inflateInternal(inflater, R.layout.fragment_group_category, null, false, component);
  }

  public static FragmentGroupCategoryBinding bind(@NonNull View view) {
    // Binds an already-inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding creates, and the cast narrows
    // it to this type.
    return (FragmentGroupCategoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_group_category);
  }
}
