/*
 * Binds the item_single_course_ranking layout, a LinearLayout root, to seven final fields covering
 * text views, a RoundedImageView, an ImageView and a CheckedTextView. inflate turns the layout
 * into a tree and passes its root to bind. bind looks up each id in the listed order and calls the
 * private constructor only when none is missing; otherwise it throws a NullPointerException with
 * the missing view's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSingleCourseRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userKekeBeans;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CheckedTextView userPraiseState;

  @NonNull
  public final TextView userRanking;

  /**
   * Reachable only through bind, so each view argument has already been found under the root.
   */
  private ItemSingleCourseRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userDesc, @NonNull RoundedImageView userIcon,
      @NonNull TextView userKekeBeans, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull CheckedTextView userPraiseState, @NonNull TextView userRanking) {
    this.rootView = rootView;
    this.userDesc = userDesc;
    this.userIcon = userIcon;
    this.userKekeBeans = userKekeBeans;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPraiseState = userPraiseState;
    this.userRanking = userRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleCourseRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleCourseRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, which may be null, only affects the root's layout params; attachToRoot false
    // keeps the return value equal to the layout root.
    View root = inflater.inflate(R.layout.item_single_course_ranking, parent, false);
    if (attachToParent) {
      // Adds the root after inflation when requested, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleCourseRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_keke_beans;
      TextView userKekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (userKekeBeans == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_praise_state;
      // CheckedTextView is assigned straight from the generic lookup, so a view of another class
      // under user_praise_state throws ClassCastException here.
      CheckedTextView userPraiseState = ViewBindings.findChildViewById(rootView, id);
      if (userPraiseState == null) {
        break missingId;
      }

      id = R.id.user_ranking;
      TextView userRanking = ViewBindings.findChildViewById(rootView, id);
      if (userRanking == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a LinearLayout root.
      return new ItemSingleCourseRankingBinding((LinearLayout) rootView, userDesc, userIcon,
          userKekeBeans, userLevel, userName, userPraiseState, userRanking);
    }
    // With user_level missing, for example, the three earlier views were found, id is
    // R.id.user_level, and the message ends in id/user_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
