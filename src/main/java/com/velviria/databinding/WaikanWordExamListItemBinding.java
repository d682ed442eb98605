/*
 * Exposes the thirteen non-root views of R.layout.waikan_word_exam_list_item as public final
 * fields, each assigned once by the constructor. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The library then picks the
 * concrete binding class for the layout. Overloads without a component argument pass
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

public abstract class WaikanWordExamListItemBinding extends ViewDataBinding {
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
   * Views arrive in field-name order, not layout order, so a caller must match this parameter list
   * exactly. _localFieldCount is the number of observed fields, and
   * WaikanWordExamListItemBindingImpl passes 0.
   */
  protected WaikanWordExamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * With attachToRoot true the new view is added to root; root may be null only when attachToRoot
   * is false.
   */
  @NonNull
  public static WaikanWordExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaikanWordExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a caller supply its own binding component instead of the
    // default one.
    return ViewDataBinding.<WaikanWordExamListItemBinding>inflateInternal(inflater, R.layout.waikan_word_exam_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: nothing is attached and the root's layout params get no container to
   * be resolved against.
   */
  @NonNull
  public static WaikanWordExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WaikanWordExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WaikanWordExamListItemBinding>inflateInternal(inflater, R.layout.waikan_word_exam_list_item, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of a waikan_word_exam_list_item
   * inflation.
   */
  public static WaikanWordExamListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaikanWordExamListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WaikanWordExamListItemBinding)bind(component, view, R.layout.waikan_word_exam_list_item);
  }
}
