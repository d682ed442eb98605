/*
 * Binds the six required child views of the activity_weibo_details layout, whose root is a
 * LinearLayout, into final public fields. The inflate overloads build the tree from that layout
 * and then run the same bind a caller can use on an existing tree. Bind checks the views one at a
 * time, in the order of its steps, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velviria.R;

public final class ActivityWeiboDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionInvite;

  @NonNull
  public final ProgressBar ivProgress;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  /**
   * Reached only from bind, so none of the six views it stores is null.
   */
  private ActivityWeiboDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionInvite, @NonNull ProgressBar ivProgress,
      @NonNull PullToRefreshListView listview, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.actionInvite = actionInvite;
    this.ivProgress = ivProgress;
    this.listview = listview;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiboDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attachment happens only through addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWeiboDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weibo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiboDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the step being checked, so after a break it names the view that
    // was not found; with iv_progress missing, listview and the three later ids are never looked
    // up.
    missingId: {
      id = R.id.action_invite;
      ImageView actionInvite = ViewBindings.findChildViewById(rootView, id);
      if (actionInvite == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.listview;
      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityWeiboDetailsBinding((LinearLayout) rootView, actionInvite, ivProgress,
          listview, titleContent, titleGoback, topStatusBar);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
