/*
 * Gives typed access to the activity_mobile_bind layout: a LinearLayout root and ten required
 * children. These are two EditTexts, two nested LinearLayouts, five TextViews and a back-arrow
 * AppCompatImageView. inflate creates the tree and passes it to bind, which resolves each child by
 * id in a fixed order. If any child is absent, bind throws a NullPointerException carrying that
 * child's resource name. Otherwise it calls the private constructor, so a returned object always
 * holds all ten views and cannot be rebound.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityMobileBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final LinearLayout layoutCheckCode;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvCurrentBindInfo;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvSendMsg;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityMobileBindBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText etCheckCode, @NonNull EditText etNewMobile,
      @NonNull LinearLayout layoutCheckCode, @NonNull LinearLayout layoutMobile,
      @NonNull TextView title, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvCurrentBindInfo, @NonNull TextView tvRegionCode,
      @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCheckCode = etCheckCode;
    this.etNewMobile = etNewMobile;
    this.layoutCheckCode = layoutCheckCode;
    this.layoutMobile = layoutMobile;
    this.title = title;
    this.titleGoback = titleGoback;
    this.tvCurrentBindInfo = tvCurrentBindInfo;
    this.tvRegionCode = tvRegionCode;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root gets no layout parameters from a container
    // until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root rather than parent;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileBindBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all ten failed lookups: each check breaks here
    // with id still set to the id it tried.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_new_mobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      // Nested LinearLayouts are looked up like any other child; a view with this id but another
      // class fails at the assignment cast rather than at the null check.
      id = R.id.layout_check_code;
      LinearLayout layoutCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckCode == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_current_bind_info;
      TextView tvCurrentBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindInfo == null) {
        break missingId;
      }

      // The lookups run in the order btn_next, et_check_code, et_new_mobile, layout_check_code,
      // layout_mobile, title, title_goback, tv_current_bind_info, tvRegionCode, tv_send_msg. If
      // both title and tv_send_msg are missing, only title is reported.
      id = R.id.tvRegionCode;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires a LinearLayout and throws
      // ClassCastException for any other root.
      return new ActivityMobileBindBinding((LinearLayout) rootView, btnNext, etCheckCode,
          etNewMobile, layoutCheckCode, layoutMobile, title, titleGoback, tvCurrentBindInfo,
          tvRegionCode, tvSendMsg);
    }
    // Resolves the integer id to its package:type/entry name so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
