/*
 * Wraps the inflated contact-teacher layout and keeps direct references to its nine named child
 * views, one of which is held as a nested title binding. The inflate methods load the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order, and either builds the
 * binding or stops at the first absent id and throws. Once built, every field is final and points
 * into the same view tree that getRoot returns.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

import uk.co.deanwild.flowtextview.FlowTextView;

public final class ActivityContactTeacherBinding implements ViewBinding {
  /**
   * Private; callers reach this same object, the view passed to bind, through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final FlowTextView flowText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Not a view but the nested binding built from the view found under R.id.title.
   */
  @NonNull
  public final LayoutCommonWhiteTitleBinding title;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatId;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityContactTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopy, @NonNull FlowTextView flowText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivBgTop, @NonNull ImageView ivQrCode,
      @NonNull LayoutCommonWhiteTitleBinding title, @NonNull View topStatusBar,
      @NonNull TextView tvTitle, @NonNull TextView tvWechatId) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.flowText = flowText;
    this.icon = icon;
    this.ivBgTop = ivBgTop;
    this.ivQrCode = ivQrCode;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvTitle = tvTitle;
    this.tvWechatId = tvWechatId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // needs rather than parent; parent still supplies layout params, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_contact_teacher, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactTeacherBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" holding the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_copy;
      // Returns null when no descendant has the id; the target type is inferred from the
      // assignment, so a view of another class fails with ClassCastException.
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.flow_text;
      FlowTextView flowText = ViewBindings.findChildViewById(rootView, id);
      if (flowText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before the later lookups run.
      LayoutCommonWhiteTitleBinding binding_title = LayoutCommonWhiteTitleBinding.bind(title);

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_id;
      TextView tvWechatId = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatId == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityContactTeacherBinding((ConstraintLayout) rootView, btnCopy, flowText,
          icon, ivBgTop, ivQrCode, binding_title, topStatusBar, tvTitle, tvWechatId);
    }
    // If iv_qr_code is absent, id ends as R.id.iv_qr_code and the message names that resource with
    // an entry of id/iv_qr_code; the label and this local share a name legally because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
