/*
 * Wraps the activity_money_rank layout as a typed view holder. The root is a LinearLayout; nine
 * children are required: a RelativeLayout, a ListView, four TextViews, a RoundedImageView, a
 * back-arrow AppCompatImageView and a plain View. Either inflate overload produces the tree and
 * defers to bind. bind finds each child by id in declaration order and aborts with a
 * NullPointerException naming the first one that is missing. Only a complete set reaches the
 * private constructor, so callers can use every field without null checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMoneyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a field of its own even though other exposed views such as titleContent and
   * titleGoback may sit inside it; each is resolved independently from the root.
   */
  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userMoney;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  private ActivityMoneyRankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView listView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView userLevel, @NonNull TextView userMoney,
      @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.lewanCommonTitle = lewanCommonTitle;
    this.listView = listView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.userLevel = userLevel;
    this.userMoney = userMoney;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the LinearLayout root, not parent, is returned and can be
    // cast in bind.
    View root = inflater.inflate(R.layout.activity_money_rank, parent, false);
    // Attaching is done here by hand; a true attachToParent with a null parent cannot be
    // satisfied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyRankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null check breaks out of this block id
    // identifies exactly the view that was not found.
    missingId: {
      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_money;
      TextView userMoney = ViewBindings.findChildViewById(rootView, id);
      if (userMoney == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      // RoundedImageView comes from a third-party library; its lookup follows the same rules as
      // the platform views. A missing view gives the null-check exit, and a view of another class
      // gives a ClassCastException at assignment.
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The constructor sees only non-null children, and the cast requires the bound root to be a
      // LinearLayout.
      return new ActivityMoneyRankBinding((LinearLayout) rootView, lewanCommonTitle, listView,
          titleContent, titleGoback, topStatusBar, userLevel, userMoney, userName, userPic);
    }
    // If user_level is the first id not found, this turns its numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
