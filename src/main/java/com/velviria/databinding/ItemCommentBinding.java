/*
 * Data-binding class for item_comment: an abstract ViewDataBinding holding final references to ten
 * views, including a RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_comment, and both bind overloads end in ViewDataBinding.bind. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, callers get back an instance of a concrete subclass that the data-binding runtime
 * makes for this layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Protected, so only subclasses construct it; the first three arguments go to ViewDataBinding,
   * and the rest are stored as the layout's views.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView comment, TextView commentOtherInfo, TextView content,
      AppCompatImageView delete, RecyclerView floorList, AppCompatImageView ivReport,
      TextView reviewText, AppCompatTextView tvPraise, RoundedImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.commentOtherInfo = commentOtherInfo;
    this.content = content;
    this.delete = delete;
    this.floorList = floorList;
    this.ivReport = ivReport;
    this.reviewText = reviewText;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so all parented inflation goes through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, so unlike bind no cast is written here.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then takes the path that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, with the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always a null parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout's id tells the runtime which binding to build; the ViewDataBinding result is
    // cast to this type.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
