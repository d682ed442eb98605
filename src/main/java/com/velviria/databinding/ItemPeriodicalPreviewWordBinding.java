/*
 * Binds the item_periodical_preview_word layout through the data binding library, not plain view
 * binding. The class is abstract and extends ViewDataBinding. Every factory method delegates to
 * ViewDataBinding, either inflateInternal or bind, passing this layout id and a binding component.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(); the deprecated
 * overloads take the component typed as Object. Unlike the other bindings here, these methods run
 * no missing-view check of their own.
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
import com.evbedor.lib.widget.AnimationImageView;

public abstract class ItemPeriodicalPreviewWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView word;

  /**
   * Passes the component, root and local field count up to ViewDataBinding; the four views are
   * stored exactly as given, with no null check here.
   */
  protected ItemPeriodicalPreviewWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desc, AnimationImageView icPlay, TextView spell, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icPlay = icPlay;
    this.spell = spell;
    this.word = word;
  }

  @NonNull
  public static ItemPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that set none get the one registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching the root to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemPeriodicalPreviewWordBinding>inflateInternal(inflater, R.layout.item_periodical_preview_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPeriodicalPreviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root gets no parent layout params and is left
    // unattached.
    return ViewDataBinding.<ItemPeriodicalPreviewWordBinding>inflateInternal(inflater, R.layout.item_periodical_preview_word, null, false, component);
  }

  @NonNull
  public static ItemPeriodicalPreviewWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPeriodicalPreviewWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns its base type, and this cast narrows it to this class for the
    // caller.
    return (ItemPeriodicalPreviewWordBinding)bind(component, view, R.layout.item_periodical_preview_word);
  }
}
