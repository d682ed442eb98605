/*
 * Declares typed fields for the twelve views of notes_my_self_item that callers reach directly,
 * while the data binding runtime supplies the concrete subclass. Inflate and bind overloads
 * lacking a component substitute DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. Those pass the notes_my_self_item layout ID to ViewDataBinding.
 * Subclasses resolve the views and hand them to the constructor, after which they stay fixed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class NotesMySelfItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView dateline;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView word;

  /**
   * Parameters follow field order, which is alphabetical by name rather than the order of views in
   * the layout. A subclass must pass each view in its matching position.
   */
  protected NotesMySelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView comment, ConstraintLayout container, ImageView copy,
      TextView dateline, ImageView delete, TextView link, LinearLayout llContainer,
      TextView message, TextView replyCount, TextView tvDate, TextView word) {
    // The local field count goes to ViewDataBinding for observed-field tracking before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.comment = comment;
    this.container = container;
    this.copy = copy;
    this.dateline = dateline;
    this.delete = delete;
    this.link = link;
    this.llContainer = llContainer;
    this.message = message;
    this.replyCount = replyCount;
    this.tvDate = tvDate;
    this.word = word;
  }

  @NonNull
  public static NotesMySelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the item's layout params, and attachToRoot decides whether the new item view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesMySelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates notes_my_self_item and asks the library for the binding matching
    // that layout, returning it as this type.
    return ViewDataBinding.<NotesMySelfItemBinding>inflateInternal(inflater, R.layout.notes_my_self_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotesMySelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesMySelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the item view comes back detached, for a caller that adds it later.
    return ViewDataBinding.<NotesMySelfItemBinding>inflateInternal(inflater, R.layout.notes_my_self_item, null, false, component);
  }

  @NonNull
  public static NotesMySelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesMySelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view tree already inflated from notes_my_self_item. ViewDataBinding.bind selects the
    // binding class by layout ID and wraps the tree.
    return (NotesMySelfItemBinding)bind(component, view, R.layout.notes_my_self_item);
  }
}
