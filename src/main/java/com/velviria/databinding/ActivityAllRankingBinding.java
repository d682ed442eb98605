/*
 * Holds the root and four child views of the activity_all_ranking layout and builds them by
 * inflating first and then binding. inflate never lets the inflater attach, adds the root to the
 * parent when asked, and bind checks each required id in turn. A missing id stops the lookups and
 * is reported by resource name in a NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundLinearLayout;
import com.velviria.R;

public final class ActivityAllRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final DrawableBackgroundLinearLayout rankSign;

  @NonNull
  public final DrawableBackgroundLinearLayout rankStudy;

  @NonNull
  public final DrawableBackgroundLinearLayout rankWord;

  /**
   * Only bind calls this, once all four children have been found.
   */
  private ActivityAllRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull DrawableBackgroundLinearLayout rankSign,
      @NonNull DrawableBackgroundLinearLayout rankStudy,
      @NonNull DrawableBackgroundLinearLayout rankWord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rankSign = rankSign;
    this.rankStudy = rankStudy;
    this.rankWord = rankWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than the parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_all_ranking, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRankingBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivBack, rankSign, rankStudy, rankWord. If both rankSign and rankStudy
    // are absent, the error names rankSign because the block exits at the first failure.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rankSign;
      DrawableBackgroundLinearLayout rankSign = ViewBindings.findChildViewById(rootView, id);
      if (rankSign == null) {
        break missingId;
      }

      id = R.id.rankStudy;
      DrawableBackgroundLinearLayout rankStudy = ViewBindings.findChildViewById(rootView, id);
      if (rankStudy == null) {
        break missingId;
      }

      id = R.id.rankWord;
      DrawableBackgroundLinearLayout rankWord = ViewBindings.findChildViewById(rootView, id);
      if (rankWord == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityAllRankingBinding((ConstraintLayout) rootView, ivBack, rankSign,
          rankStudy, rankWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
