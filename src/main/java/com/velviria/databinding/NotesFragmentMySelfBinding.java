/*
 * Declares the typed views of notes_fragment_my_self, a RecyclerRefreshLayout and a RecyclerView,
 * for the data binding runtime to fill. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). They end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID and cast the result to this type.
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
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class NotesFragmentMySelfBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  /**
   * The two views arrive already resolved and are kept in final fields, so they refer to the same
   * views for the binding's lifetime.
   */
  protected NotesFragmentMySelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout refreshContainer, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.rv = rv;
  }

  @NonNull
  public static NotesFragmentMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the new view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesFragmentMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesFragmentMySelfBinding>inflateInternal(inflater, R.layout.notes_fragment_my_self, root, attachToRoot, component);
  }

  @NonNull
  public static NotesFragmentMySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesFragmentMySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<NotesFragmentMySelfBinding>inflateInternal(inflater, R.layout.notes_fragment_my_self, null, false, component);
  }

  @NonNull
  public static NotesFragmentMySelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesFragmentMySelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating one. The layout ID tells ViewDataBinding which
    // binding class to build.
    return (NotesFragmentMySelfBinding)bind(component, view, R.layout.notes_fragment_my_self);
  }
}
