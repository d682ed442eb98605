/*
 * Gives typed access to seven child views of the activity_recite_word_study layout plus its
 * ConstraintLayout root. inflate always hands the root to bind, which resolves every id in order
 * and builds the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * The private constructor leaves bind as the only source of instances, so each final field holds a
 * view found at bind time.
 */
public final class ActivityReciteWordStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final AppCompatTextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ViewPager2, a separate class from the ViewPager in the reading comprehension binding;
   * a ViewPager under this id would fail the cast in bind.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityReciteWordStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull DrawableBackgroundText tvNext,
      @NonNull AppCompatTextView tvStudy, @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvNext = tvNext;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciteWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; parent, if any, only lends
    // LayoutParams until the explicit add below.
    View root = inflater.inflate(R.layout.activity_recite_word_study, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordStudyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // Order is cardView through viewpager; when progressBar and tvNext are both missing, only
    // progressBar appears in the message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      // The view under tvNext must be a DrawableBackgroundText or a subclass, or this assignment
      // throws ClassCastException.
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      AppCompatTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Built only after all seven lookups succeeded; the root cast throws if bind got a view that
      // is not a ConstraintLayout.
      return new ActivityReciteWordStudyBinding((ConstraintLayout) rootView, cardView, ivBack,
          progressBar, tvNext, tvStudy, tvTitle, viewpager);
    }
    // Only a break reaches here, leaving id as the first missing view's id, resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
