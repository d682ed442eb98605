/*
 * Holds typed references to fourteen views of the explain point top layout, with static factories
 * that inflate that layout or bind a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding with this layout's resource id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class WaikanItemExplainPointTopBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordTextView articleBg;

  @NonNull
  public final LinearLayout articleBgTitle;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentTitle;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPdfDownload;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userName2;

  /**
   * Each view is stored in a final field exactly once; a subclass must pass the views in this
   * alphabetical parameter order, which matches the fields.
   */
  protected WaikanItemExplainPointTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtractWordTextView articleBg, LinearLayout articleBgTitle,
      TextView commentOtherInfo, TextView content, LinearLayout contentTitle,
      RoundedImageView ivThumb, TextView title, ConstraintLayout topCard, TextView tv2,
      TextView tvPdfDownload, AppCompatTextView tvPraise, RoundedImageView userIcon,
      TextView userName, TextView userName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleBg = articleBg;
    this.articleBgTitle = articleBgTitle;
    this.commentOtherInfo = commentOtherInfo;
    this.content = content;
    this.contentTitle = contentTitle;
    this.ivThumb = ivThumb;
    this.title = title;
    this.topCard = topCard;
    this.tv2 = tv2;
    this.tvPdfDownload = tvPdfDownload;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userName2 = userName2;
  }

  @NonNull
  public static WaikanItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.waikan_item_explain_point_top and wraps it in this layout's binding; the
    // component may be null.
    return ViewDataBinding.<WaikanItemExplainPointTopBinding>inflateInternal(inflater, R.layout.waikan_item_explain_point_top, root, attachToRoot, component);
  }

  @NonNull
  public static WaikanItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the root view to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanItemExplainPointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means layout parameters from the eventual parent are not
    // applied during inflation.
    return ViewDataBinding.<WaikanItemExplainPointTopBinding>inflateInternal(inflater, R.layout.waikan_item_explain_point_top, null, false, component);
  }

  public static WaikanItemExplainPointTopBinding bind(@NonNull View view) {
    // Does not inflate anything; the given view should already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaikanItemExplainPointTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found through this layout id, then narrowed to this type.
    return (WaikanItemExplainPointTopBinding)bind(component, view, R.layout.waikan_item_explain_point_top);
  }
}
