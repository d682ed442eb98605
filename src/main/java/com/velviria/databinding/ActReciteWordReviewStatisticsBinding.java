/*
 * Binds act_recite_word_review_statistics to a back image, two texts, a tab strip and a ViewPager2
 * under a LinearLayout root. The inflate overloads inflate and delegate to bind. bind looks up
 * each ID in turn and constructs the binding only if none of them is missing; otherwise it throws
 * a NullPointerException naming the first absent ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.velviria.R;

/**
 * Views of layout act_recite_word_review_statistics.
 */
public final class ActReciteWordReviewStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  /**
   * Bound from R.id.viewPager2, not R.id.view_pager, so this layout's pager must carry that exact
   * ID.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private ActReciteWordReviewStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvPoint, @NonNull TextView tvReview, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPoint = tvPoint;
    this.tvReview = tvReview;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordReviewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordReviewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attachment is done
    // separately below and fails at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.act_recite_word_review_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordReviewStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id naming the failed lookup. For instance, if
    // tvPoint and tvReview resolve but the view under R.id.indicator does not, the message names
    // indicator, and viewPager2 is never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.indicator;
      Pager2SlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActReciteWordReviewStatisticsBinding((LinearLayout) rootView, ivBack, tvPoint, tvReview, indicator, viewPager2);
    }
    // Turns the failing numeric ID into its package:type/entry name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
