/*
 * Binds act_recite_word_practice, whose root is a ConstraintLayout rather than a LinearLayout, to
 * twelve typed child views. These include a ProgressBar, a ViewPager2, a CardView and a
 * DrawableBackgroundText. Both inflate overloads end in bind. bind searches the IDs in field order
 * and passes every result to the private constructor; it throws on the first null, naming that
 * resource. Because of this, callers may use any public field without a null check.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout act_recite_word_practice.
 */
public final class ActReciteWordPracticeBinding implements ViewBinding {
  /**
   * getRoot is declared to return ConstraintLayout, so callers get the concrete root type without
   * casting; bind casts its argument to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ivHeart is bound as AppCompatImageView, while ivDelete below is a plain ImageView. Each view
   * in the layout must match its declared class, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView noData;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvDetail;

  /**
   * Declared with the library type DrawableBackgroundText, so the view under R.id.tvNext must be
   * that class or a subclass.
   */
  @NonNull
  public final DrawableBackgroundText tvNext;

  private ActReciteWordPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull ProgressBar progressBar, @NonNull AppCompatImageView ivHeart, @NonNull ImageView ivDelete, @NonNull ViewPager2 viewPager, @NonNull TextView noData, @NonNull CardView cardView, @NonNull TextView tvPrevious, @NonNull TextView tvDetail, @NonNull DrawableBackgroundText tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.progressBar = progressBar;
    this.ivHeart = ivHeart;
    this.ivDelete = ivDelete;
    this.viewPager = viewPager;
    this.noData = noData;
    this.cardView = cardView;
    this.tvPrevious = tvPrevious;
    this.tvDetail = tvDetail;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does that only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_recite_word_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve steps stores its ID in id before searching, so a break carries out the ID
    // that failed. If everything up to card_view is found but tvPrevious is missing, id is
    // R.id.tvPrevious, and tvDetail and tvNext are never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNext;
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. A root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new ActReciteWordPracticeBinding((ConstraintLayout) rootView, ivBack, tvTitle, tvTime, progressBar, ivHeart, ivDelete, viewPager, noData, cardView, tvPrevious, tvDetail, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
