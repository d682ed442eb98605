/*
 * Holds typed references to the ten views of the notes item layout, with static factories that
 * either inflate that layout or bind a view already inflated from it. The inflate and bind
 * overloads without a component pass the default component to the deprecated ones. Those call
 * ViewDataBinding with this layout's resource id. A subclass must supply each view through the
 * protected constructor.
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

public abstract class WaikanExplainPointItemNotesBinding extends ViewDataBinding {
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
   * Fields are final and set once here, so each view must already exist and be cast to its type;
   * the parameter order has to match what the subclass passes.
   */
  protected WaikanExplainPointItemNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView comment, TextView commentOtherInfo,
      TextView content, AppCompatImageView delete, RecyclerView floorList,
      AppCompatImageView ivReport, TextView reviewText, AppCompatTextView tvPraise,
      RoundedImageView userIcon, TextView userName) {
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

  /**
   * With attachToRoot false, root is only used for layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static WaikanExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WaikanExplainPointItemNotesBinding>inflateInternal(inflater, R.layout.waikan_explain_point_item_notes, root, attachToRoot, component);
  }

  @NonNull
  public static WaikanExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaikanExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<WaikanExplainPointItemNotesBinding>inflateInternal(inflater, R.layout.waikan_explain_point_item_notes, null, false, component);
  }

  /**
   * The view must be the root of this layout and already inflated; no new views are created.
   */
  public static WaikanExplainPointItemNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaikanExplainPointItemNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data binding mapper for this layout's binding over the view, then narrows the
    // result to this type.
    return (WaikanExplainPointItemNotesBinding)bind(component, view, R.layout.waikan_explain_point_item_notes);
  }
}
