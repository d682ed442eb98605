/*
 * Binds the activity_phonetic_list layout, whose root is a ConstraintLayout, to typed fields.
 * Among them are two RecyclerView instances and a RecyclerRefreshLayout. inflate turns the layout
 * into a view tree and passes it to bind. bind finds eight required children by id and returns the
 * binding, or throws on the first absent one. Callers reach the views through the final public
 * fields after construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityPhoneticListBinding implements ViewBinding {
  /**
   * Its type is ConstraintLayout because bind casts the root to that class. getRoot keeps the
   * narrower type so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvUnityChoose;

  /**
   * The two RecyclerView parameters share a type, so swapping rcvBackground and rcvList in the
   * call from bind would still compile but would wire each field to the other list.
   */
  private ActivityPhoneticListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivDes, @NonNull RecyclerView rcvBackground,
      @NonNull RecyclerView rcvList, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvUnityChoose) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivComment = ivComment;
    this.ivDes = ivDes;
    this.rcvBackground = rcvBackground;
    this.rcvList = rcvList;
    this.srLayout = srLayout;
    this.tvMainTitle = tvMainTitle;
    this.tvUnityChoose = tvUnityChoose;
  }

  /**
   * Narrows the return type of the ViewBinding method to ConstraintLayout, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the result is an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. The root is added to
    // the parent below when attachToParent is set, which would throw on a null parent.
    View root = inflater.inflate(R.layout.activity_phonetic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.rcv_background;
      // Looked up by its own id, distinct from rcv_list. The lookup ends at the first match for
      // each id, so two children sharing an id would bind the same view twice.
      RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_unity_choose;
      AppCompatTextView tvUnityChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityChoose == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityPhoneticListBinding((ConstraintLayout) rootView, backBtn, ivComment, ivDes,
          rcvBackground, rcvList, srLayout, tvMainTitle, tvUnityChoose);
    }
    // id still holds the id whose lookup failed. For example, if sr_layout is absent, the message
    // ends with id/sr_layout, and tv_main_title and tv_unity_choose are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
