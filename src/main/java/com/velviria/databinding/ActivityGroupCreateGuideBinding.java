/*
 * Exposes the activity_group_create_guide layout through eight typed, non-null references: four
 * CheckedTextViews, a Button, the title RelativeLayout, its TextView and its AppCompatImageView.
 * Every instance is created through bind, whether the caller inflates here or binds an existing
 * view. bind checks every id before the private constructor runs. A missing view makes bind throw
 * rather than return, so code that holds an instance can use every field without null checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityGroupCreateGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView actionBindPhone;

  @NonNull
  public final Button btOk;

  @NonNull
  public final CheckedTextView ctvLevel;

  @NonNull
  public final CheckedTextView ctvPhone;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final CheckedTextView tvLevel;

  /**
   * Receives views that bind has already proven non-null. The four CheckedTextView parameters are
   * positional, so their order must match bind's call exactly.
   */
  private ActivityGroupCreateGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView actionBindPhone, @NonNull Button btOk,
      @NonNull CheckedTextView ctvLevel, @NonNull CheckedTextView ctvPhone,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull CheckedTextView tvLevel) {
    this.rootView = rootView;
    this.actionBindPhone = actionBindPhone;
    this.btOk = btOk;
    this.ctvLevel = ctvLevel;
    this.ctvPhone = ctvPhone;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false lets the layout params come from that
    // parent, while the explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_group_create_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in field order, from action_bind_phone to tv_level, so a layout lacking both
    // bt_ok and ctv_phone is reported as missing bt_ok.
    missingId: {
      id = R.id.action_bind_phone;
      CheckedTextView actionBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (actionBindPhone == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ctv_level;
      CheckedTextView ctvLevel = ViewBindings.findChildViewById(rootView, id);
      if (ctvLevel == null) {
        break missingId;
      }

      id = R.id.ctv_phone;
      CheckedTextView ctvPhone = ViewBindings.findChildViewById(rootView, id);
      if (ctvPhone == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CheckedTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, which requires the layout's top
      // element to be a LinearLayout.
      return new ActivityGroupCreateGuideBinding((LinearLayout) rootView, actionBindPhone, btOk,
          ctvLevel, ctvPhone, title, titleContent, titleGoback, tvLevel);
    }
    // getResourceName turns the failed integer id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
