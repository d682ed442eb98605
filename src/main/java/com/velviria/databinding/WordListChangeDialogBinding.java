/*
 * Exposes the four views of word_list_change_dialog as final fields and provides static factories
 * that either inflate the layout or bind an existing view of it. Every factory resolves to an
 * instance through ViewDataBinding, and the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which do the work. WordListChangeDialogBindingImpl
 * supplies the views to the constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

/**
 * Base binding for word_list_change_dialog; WordListChangeDialogBindingImpl maps its views.
 */
public abstract class WordListChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView change;

  /**
   * The views arrive in the order close, title, rv, change. This matches slots 1 to 4 in
   * WordListChangeDialogBindingImpl, so reordering one side without the other would give each
   * field the wrong view.
   */
  protected WordListChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView title, RecyclerView rv, TextView change) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.title = title;
    this.rv = rv;
    this.change = change;
  }

  @NonNull
  public static WordListChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordListChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is created. With attachToRoot false, the parent only
    // supplies layout params and the view is returned unattached.
    return ViewDataBinding.<WordListChangeDialogBinding>inflateInternal(inflater, R.layout.word_list_change_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WordListChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordListChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<WordListChangeDialogBinding>inflateInternal(inflater, R.layout.word_list_change_dialog, null, false, component);
  }

  public static WordListChangeDialogBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordListChangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from word_list_change_dialog, since that layout id
    // selects the binding.
    return (WordListChangeDialogBinding) bind(component, view, R.layout.word_list_change_dialog);
  }
}
