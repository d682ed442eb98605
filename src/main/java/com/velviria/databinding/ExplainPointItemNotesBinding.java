/*
 * Declares the typed view fields for layout explain_point_item_notes on top of the data binding
 * runtime, which creates the instances. inflateInternal and the static bind of ViewDataBinding
 * resolve the layout id to a concrete subclass, which calls the protected constructor with the
 * views it found. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes an explicit component.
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

/**
 * Abstract, so instances come only from the factories below or from DataBindingUtil. The fields
 * are set once in the constructor and never reassigned.
 */
public abstract class ExplainPointItemNotesBinding extends ViewDataBinding {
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
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields;
   * ExplainPointItemNotesBindingImpl passes 0.
   */
  protected ExplainPointItemNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime resolves the layout id to a concrete binding, and the type argument makes the
    // result come back as this abstract type.
    return ViewDataBinding.<ExplainPointItemNotesBinding>inflateInternal(inflater, R.layout.explain_point_item_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<ExplainPointItemNotesBinding>inflateInternal(inflater, R.layout.explain_point_item_notes, null, false, component);
  }

  @NonNull
  public static ExplainPointItemNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExplainPointItemNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The cast assumes the runtime
    // returns the subclass registered for this layout id.
    return (ExplainPointItemNotesBinding)bind(component, view, R.layout.explain_point_item_notes);
  }
}
