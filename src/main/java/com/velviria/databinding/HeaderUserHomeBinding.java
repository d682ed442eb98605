/*
 * Binds the header_user_home layout, a LinearLayout root with a rounded user icon and eight text
 * views below it, to public final fields. Both inflate overloads lead to bind, which resolves the
 * child ids in a fixed order, reuses the root itself as userHomeHeaderView, and throws an
 * exception naming the first id it cannot find. Nothing is stored until every lookup has
 * succeeded, so a binding either exists with all fields set or is never created.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderUserHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; userHomeHeaderView holds the very same object, so either reference
   * reaches the header's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userAttentionNum;

  @NonNull
  public final TextView userFansNum;

  @NonNull
  public final LinearLayout userHomeHeaderView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userListenNum;

  @NonNull
  public final TextView userNameRank;

  @NonNull
  public final TextView userProgramNum;

  @NonNull
  public final TextView userReadingNum;

  @NonNull
  public final TextView userSignNum;

  @NonNull
  public final TextView userVoiceNum;

  /**
   * rootView and userHomeHeaderView receive the same view from bind; the eight TextView parameters
   * are positional, so their order here must match the new expression in bind or fields end up
   * pointing at the wrong views without a compile error.
   */
  private HeaderUserHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userAttentionNum, @NonNull TextView userFansNum,
      @NonNull LinearLayout userHomeHeaderView, @NonNull RoundedImageView userIcon,
      @NonNull TextView userListenNum, @NonNull TextView userNameRank,
      @NonNull TextView userProgramNum, @NonNull TextView userReadingNum,
      @NonNull TextView userSignNum, @NonNull TextView userVoiceNum) {
    this.rootView = rootView;
    this.userAttentionNum = userAttentionNum;
    this.userFansNum = userFansNum;
    this.userHomeHeaderView = userHomeHeaderView;
    this.userIcon = userIcon;
    this.userListenNum = userListenNum;
    this.userNameRank = userNameRank;
    this.userProgramNum = userProgramNum;
    this.userReadingNum = userReadingNum;
    this.userSignNum = userSignNum;
    this.userVoiceNum = userVoiceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned for bind; attaching
    // happens in addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.header_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the throw after the block name the exact view
      // that was missing.
      id = R.id.user_attention_num;
      TextView userAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (userAttentionNum == null) {
        break missingId;
      }

      id = R.id.user_fans_num;
      TextView userFansNum = ViewBindings.findChildViewById(rootView, id);
      if (userFansNum == null) {
        break missingId;
      }

      // The root itself serves as this field, so it takes no lookup and cannot trigger the
      // missing-id path; a root that is not a LinearLayout throws ClassCastException here, after
      // the user_attention_num and user_fans_num checks, so a miss among those two is reported
      // before the cast is tried.
      LinearLayout userHomeHeaderView = (LinearLayout) rootView;

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_listen_num;
      TextView userListenNum = ViewBindings.findChildViewById(rootView, id);
      if (userListenNum == null) {
        break missingId;
      }

      id = R.id.user_name_rank;
      TextView userNameRank = ViewBindings.findChildViewById(rootView, id);
      if (userNameRank == null) {
        break missingId;
      }

      id = R.id.user_program_num;
      TextView userProgramNum = ViewBindings.findChildViewById(rootView, id);
      if (userProgramNum == null) {
        break missingId;
      }

      id = R.id.user_reading_num;
      TextView userReadingNum = ViewBindings.findChildViewById(rootView, id);
      if (userReadingNum == null) {
        break missingId;
      }

      id = R.id.user_sign_num;
      TextView userSignNum = ViewBindings.findChildViewById(rootView, id);
      if (userSignNum == null) {
        break missingId;
      }

      id = R.id.user_voice_num;
      TextView userVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceNum == null) {
        break missingId;
      }

      return new HeaderUserHomeBinding((LinearLayout) rootView, userAttentionNum, userFansNum,
          userHomeHeaderView, userIcon, userListenNum, userNameRank, userProgramNum, userReadingNum,
          userSignNum, userVoiceNum);
    }
    // id holds the last attempted lookup; e.g. with user_icon absent, the block exits at that
    // check and the message ends with user_icon's resource name, even if later ids such as
    // user_voice_num are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
