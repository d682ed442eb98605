/*
 * Wraps the item_all_course_ranking layout, a LinearLayout root with seven user-related child
 * views, in a binding of typed final fields. Both inflate paths funnel into bind. bind walks the
 * seven ids in a fixed sequence and throws on the first that has no view below the root. Otherwise
 * it builds the binding from them.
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

/**
 * Every field is final and set only in the private constructor, so the views a binding exposes are
 * exactly those bind found.
 */
public final class ItemAllCourseRankingBinding implements ViewBinding {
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

  /**
   * Typed as CheckedTextView, so callers get its checked state as well as its text.
   */
  @NonNull
  public final CheckedTextView userPraiseState;

  @NonNull
  public final TextView userRanking;

  private ItemAllCourseRankingBinding(@NonNull LinearLayout rootView, @NonNull TextView userDesc,
      @NonNull RoundedImageView userIcon, @NonNull TextView userKekeBeans,
      @NonNull ImageView userLevel, @NonNull TextView userName,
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
  public static ItemAllCourseRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCourseRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. The parent still lends layout params, and
    // the inflater returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.item_all_course_ranking, parent, false);
    // Attaching dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCourseRankingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Ids are tried as user_desc, user_icon, user_keke_beans, user_level, user_name,
    // user_praise_state, user_ranking. If user_level and user_ranking are both missing, the thrown
    // message names user_level, the earlier one.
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
      // Each lookup is cast to its local variable's type at assignment, so a view of the wrong
      // class with this id throws ClassCastException here.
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
      CheckedTextView userPraiseState = ViewBindings.findChildViewById(rootView, id);
      if (userPraiseState == null) {
        break missingId;
      }

      id = R.id.user_ranking;
      TextView userRanking = ViewBindings.findChildViewById(rootView, id);
      if (userRanking == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if bind gets some other kind
      // of view.
      return new ItemAllCourseRankingBinding((LinearLayout) rootView, userDesc, userIcon,
          userKekeBeans, userLevel, userName, userPraiseState, userRanking);
    }
    // Turns the failed id into its resource name so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
