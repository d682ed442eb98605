/*
 * Inflates activity_my_morning_reading2 and binds eight descendants of its ConstraintLayout root,
 * among them a NestedScrollView, a RecyclerRefreshLayout, a LinearLayout and a RelativeLayout, to
 * final fields. Both inflate overloads hand the new root to bind, which tests each id in turn and
 * throws at the first one not found. A returned instance therefore always holds eight non-null
 * views, and the private constructor is reached only from bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityMyMorningReading2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyMorningReading2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatImageView ivNoData,
      @NonNull RelativeLayout layoutNoData, @NonNull LinearLayout linList,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerRefreshLayout refresh,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.linList = linList;
    this.nestScrollView = nestScrollView;
    this.refresh = refresh;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMorningReading2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so it carries no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMorningReading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so a supplied parent only contributes layout params
    // and the explicit addView below is the single place the root gets attached.
    View root = inflater.inflate(R.layout.activity_my_morning_reading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMorningReading2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so when a check breaks out the error path can name exactly
    // the view that was missing; lookups after that point are skipped.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a root that itself carried this id
      // would not count as a match.
      id = R.id.linList;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // This is the last check, and passing it means all eight fields will be non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after the lookups, so a root of another type fails
      // with ClassCastException only once every id has been found.
      return new ActivityMyMorningReading2Binding((ConstraintLayout) rootView, btnBack, ivNoData,
          layoutNoData, linList, nestScrollView, refresh, tvNoData, tvTitle);
    }
    // Example: a layout lacking only refresh leaves id equal to R.id.refresh, and the thrown
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
