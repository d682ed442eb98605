/*
 * Declares the data-binding class for item_list_vocab, exposing four typed views. It extends
 * ViewDataBinding and is abstract, so instances come from the data-binding runtime through
 * inflateInternal or ViewDataBinding's bind rather than from a constructor here. The plain inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads, which
 * take a component explicitly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemListVocabBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView title;

  /**
   * Protected, for subclasses. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, and the four views are stored as given.
   */
  protected ItemListVocabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, ConstraintLayout itemContainer, ImageView selectIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.itemContainer = itemContainer;
    this.selectIcon = selectIcon;
    this.title = title;
  }

  @NonNull
  public static ItemListVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_list_vocab with the given root and attachToRoot and
    // returns the binding for that layout, typed here as this class.
    return ViewDataBinding.<ItemListVocabBinding>inflateInternal(inflater, R.layout.item_list_vocab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListVocabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListVocabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but with no parent and no attaching, so the caller must
    // add the root to a hierarchy.
    return ViewDataBinding.<ItemListVocabBinding>inflateInternal(inflater, R.layout.item_list_vocab, null, false, component);
  }

  public static ItemListVocabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListVocabBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind(component, view, layoutId) returns the binding for the given layout
    // ID. The cast assumes the view was inflated from item_list_vocab.
    return (ItemListVocabBinding)bind(component, view, R.layout.item_list_vocab);
  }
}
