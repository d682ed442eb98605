/*
 * Wraps the dialog_ai_partner_training_point_detail layout, exposing a back image, a
 * Pager2SlidingTabStrip and a ViewPager2 beneath a LinearLayout root. inflate builds the tree
 * detached, optionally adds it to a parent, and calls bind. bind resolves iv_back, indicator and
 * viewPager2 in order, building the binding only when all three exist and otherwise throwing
 * NullPointerException naming the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.lib.widget.Pager2SlidingTabStrip;
import com.velviria.R;

/**
 * Views of layout dialog_ai_partner_training_point_detail.
 */
public final class DialogAiPartnerTrainingPointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Pager2SlidingTabStrip indicator;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DialogAiPartnerTrainingPointDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull Pager2SlidingTabStrip indicator, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_point_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingPointDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so a view with this id but a different class throws
      // ClassCastException at this assignment rather than returning null.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Reached only when all three lookups succeed; the root must be a LinearLayout.
      return new DialogAiPartnerTrainingPointDetailBinding((LinearLayout) rootView, ivBack, indicator, viewPager2);
    }
    // Reports the first missing id by resource name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
