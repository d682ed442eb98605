/*
 * Abstract data-binding base for the error word item layout, exposing its seven views as public
 * final fields. Callers get instances only through the static inflate and bind methods. These
 * route through ViewDataBinding's inflateInternal or bind with the layout id item_error_word, and
 * those calls resolve the concrete binding for that layout. The non-deprecated overloads differ
 * from the deprecated ones only in passing DataBindingUtil.getDefaultComponent() as the component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemErrorWordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView errorProbability;

  /**
   * A Guideline is a layout helper that draws nothing; it is bound only because the layout gives
   * it an id.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView word;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; each subclass
   * passes the count its layout needs.
   */
  protected ItemErrorWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView errorProbability, Guideline guideLine,
      ConstraintLayout itemContainer, TextView meaning, TextView spell, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.errorProbability = errorProbability;
    this.guideLine = guideLine;
    this.itemContainer = itemContainer;
    this.meaning = meaning;
    this.spell = spell;
    this.word = word;
  }

  @NonNull
  public static ItemErrorWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is handed on to the library rather than handled by an addView call here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemErrorWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemErrorWordBinding>inflateInternal(inflater, R.layout.item_error_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErrorWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemErrorWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemErrorWordBinding>inflateInternal(inflater, R.layout.item_error_word, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast further down assumes the view came from
   * item_error_word, and this result carries no non-null marker.
   */
  public static ItemErrorWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemErrorWordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, and the cast narrows its general
    // result to this type.
    return (ItemErrorWordBinding)bind(component, view, R.layout.item_error_word);
  }
}
