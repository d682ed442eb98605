/*
 * Binds the activity_personlity_settings layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up eight required child views by id and returns a binding
 * that holds them, or throws if any is absent. The root is a LinearLayout, exposed through
 * getRoot. Each field is final and set once, so a binding always refers to the single tree it was
 * built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActivityPersonlitySettingsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed by a cast. getRoot hands it back so the caller
   * can show or attach the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ToggleButton studyState;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final LinearLayout studyTimeSetting;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ToggleButton toggleWechat;

  @NonNull
  public final TextView tvWechatNotice;

  /**
   * Private, so instances only come from bind, which has already checked every child for null
   * before calling here.
   */
  private ActivityPersonlitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountName, @NonNull AppCompatImageView backBtn,
      @NonNull ToggleButton studyState, @NonNull TextView studyTime,
      @NonNull LinearLayout studyTimeSetting, @NonNull TextView titleContent,
      @NonNull ToggleButton toggleWechat, @NonNull TextView tvWechatNotice) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.backBtn = backBtn;
    this.studyState = studyState;
    this.studyTime = studyTime;
    this.studyTimeSetting = studyTimeSetting;
    this.titleContent = titleContent;
    this.toggleWechat = toggleWechat;
    this.tvWechatNotice = tvWechatNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonlitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes have no params to apply to, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonlitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose, so the inflater only uses parent to build the root's layout
    // params. The add happens below, and only when asked. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personlity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonlitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.study_state;
      ToggleButton studyState = ViewBindings.findChildViewById(rootView, id);
      if (studyState == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = ViewBindings.findChildViewById(rootView, id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_setting;
      LinearLayout studyTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeSetting == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.toggleWechat;
      ToggleButton toggleWechat = ViewBindings.findChildViewById(rootView, id);
      if (toggleWechat == null) {
        break missingId;
      }

      id = R.id.tvWechatNotice;
      TextView tvWechatNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout. That can
      // happen when bind is called on a view from another layout.
      return new ActivityPersonlitySettingsBinding((LinearLayout) rootView, accountName, backBtn,
          studyState, studyTime, studyTimeSetting, titleContent, toggleWechat, tvWechatNotice);
    }
    // Only reached after a break. id then holds the first absent view's id, and the names after it
    // are never checked. For example, if account_name is found but back_btn is not,
    // getResourceName gives a name ending in id/back_btn, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
