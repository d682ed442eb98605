/*
 * Declares typed fields for thirteen views of the add_word_book_item layout, among them a
 * CheckBox, a ConstraintLayout, an AnimationImageView and several TextViews. It offers static
 * inflate and bind entry points in deprecated and non-deprecated forms. Each entry point passes
 * the layout id to ViewDataBinding, which creates the concrete instance and fills these fields
 * through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public abstract class AddWordBookItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBook;

  @NonNull
  public final TextView biaozhuLevel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView done;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView nullDes;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final TextView word;

  /**
   * Parameters are in alphabetical field order and must match the arguments the subclass passes.
   * Two TextViews swapped there would still compile but bind to the wrong fields.
   */
  protected AddWordBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBook, TextView biaozhuLevel, CheckBox checkbox, LinearLayout container,
      ConstraintLayout contentContainer, View divider, TextView done, AnimationImageView icPlay,
      TextView meaning, TextView nullDes, TextView number, TextView phonetic, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBook = addBook;
    this.biaozhuLevel = biaozhuLevel;
    this.checkbox = checkbox;
    this.container = container;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.done = done;
    this.icPlay = icPlay;
    this.meaning = meaning;
    this.nullDes = nullDes;
    this.number = number;
    this.phonetic = phonetic;
    this.word = word;
  }

  @NonNull
  public static AddWordBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddWordBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_word_book_item and binds the result; the type argument only
    // fixes the static return type.
    return ViewDataBinding.<AddWordBookItemBinding>inflateInternal(inflater, R.layout.add_word_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddWordBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AddWordBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddWordBookItemBinding>inflateInternal(inflater, R.layout.add_word_book_item, null, false, component);
  }

  public static AddWordBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AddWordBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from add_word_book_item; the layout id lets the runtime
    // choose the binding class.
    return (AddWordBookItemBinding)bind(component, view, R.layout.add_word_book_item);
  }
}
