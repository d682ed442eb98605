/*
 * Binds the activity_wx_follow layout into typed fields, including a nested binding for an
 * included top bar. inflate builds the layout detached, optionally adds it to the parent, and
 * hands the root to bind. bind resolves nine children in a fixed order and casts the root to
 * ConstraintLayout. The top bar child is not kept as a raw view: bind wraps it with
 * TopStatusBarBinding.bind and stores that object, so its inner views are reached through topBar.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityWxFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWxKeke;

  /**
   * Holds the nested binding for the included top bar rather than its root view.
   */
  @NonNull
  public final TopStatusBarBinding topBar;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIndex1;

  @NonNull
  public final TextView tvIndex2;

  @NonNull
  public final TextView tvTitle;

  private ActivityWxFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivWxKeke, @NonNull TopStatusBarBinding topBar,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvCopy,
      @NonNull TextView tvIndex1, @NonNull TextView tvIndex2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWxKeke = ivWxKeke;
    this.topBar = topBar;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvCopy = tvCopy;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_wx_follow, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxFollowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If any lookup returns null, the block is left with id naming that view. For example, when
    // tv_copy is absent after tv_content2 was found, id is R.id.tv_copy and the exception reports
    // that name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wx_keke;
      ImageView ivWxKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivWxKeke == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs as soon as the top bar is found, so any exception thrown by the nested bind
      // propagates before tv_content1 and the later ids are checked.
      TopStatusBarBinding binding_topBar = TopStatusBarBinding.bind(topBar);

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_index1;
      TextView tvIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_index2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityWxFollowBinding((ConstraintLayout) rootView, ivBack, ivWxKeke,
          binding_topBar, tvContent1, tvContent2, tvCopy, tvIndex1, tvIndex2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
