/*
 * Finds the views of the activity_beikao_practice_history layout, among them a title bar, a list,
 * a refresh layout and two text views, and keeps them as final fields over a LinearLayout root.
 * bind is the only path that builds the holder: both inflate overloads end in it, and it returns a
 * holder only once all eight ids resolve, otherwise it throws naming the first absent one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityBeikaoPracticeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvNoData;

  /**
   * Every argument is non-null because bind checks each one before calling this.
   */
  private ActivityBeikaoPracticeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView rcvCategory,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvMenu, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rcvCategory = rcvCategory;
    this.srLayout = srLayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvMenu = tvMenu;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeikaoPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeikaoPracticeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the view is added by hand; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_beikao_practice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeikaoPracticeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out, so later ids are never searched.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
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

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityBeikaoPracticeHistoryBinding((LinearLayout) rootView, ivArrow,
          rcvCategory, srLayout, title, titleContent, titleGoback, tvMenu, tvNoData);
    }
    // id still holds the failed lookup, for example R.id.sr_layout if the refresh layout is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
