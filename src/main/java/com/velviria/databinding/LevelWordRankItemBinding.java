/*
 * Declares the data-binding base type for a rank item layout with one TextView. The static inflate
 * and bind overloads defer to ViewDataBinding helpers, passing the layout id level_word_rank_item.
 * Those helpers create the concrete binding subclass for that layout. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class LevelWordRankItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView levelRankItem;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the
   * superclass uses it to size its listener storage.
   */
  protected LevelWordRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView levelRankItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelRankItem = levelRankItem;
  }

  @NonNull
  public static LevelWordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only to resolve layout params, which is how a
    // list adapter inflates items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LevelWordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for its root, typed as this class.
    return ViewDataBinding.<LevelWordRankItemBinding>inflateInternal(inflater, R.layout.level_word_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static LevelWordRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LevelWordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<LevelWordRankItemBinding>inflateInternal(inflater, R.layout.level_word_rank_item, null, false, component);
  }

  public static LevelWordRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LevelWordRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id selects which binding class to create for it.
    return (LevelWordRankItemBinding)bind(component, view, R.layout.level_word_rank_item);
  }
}
