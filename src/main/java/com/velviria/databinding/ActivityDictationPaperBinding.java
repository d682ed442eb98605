/*
 * Collects ten named views of activity_dictation_paper, plus the LinearLayout root, into one
 * holder. Inflation always goes through bind, which searches for each id in turn and stops at the
 * first one absent, throwing NullPointerException with that id's resource name. Every field is
 * final and set once in the private constructor, so an instance either has all views or is never
 * created.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velviria.R;

/**
 * Views of layout activity_dictation_paper.
 */
public final class ActivityDictationPaperBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind's cast means the layout root has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvProgress;

  /**
   * From R.id.progress_bar. It is assigned as ProgressBar, so a differently typed view with that
   * id fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * From R.id.view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvShowCn;

  @NonNull
  public final TextView tvSpeed;

  /**
   * ivPre comes from R.id.ivPre, while ivPlay and ivNext below come from R.id.iv_play and
   * R.id.iv_next, so the id style differs between these three.
   */
  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvPlay;

  private ActivityDictationPaperBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvProgress, @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager, @NonNull TextView tvShowCn, @NonNull TextView tvSpeed, @NonNull ImageView ivPre, @NonNull ImageView ivPlay, @NonNull ImageView ivNext, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvProgress = tvProgress;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.tvShowCn = tvShowCn;
    this.tvSpeed = tvSpeed;
    this.ivPre = ivPre;
    this.ivPlay = ivPlay;
    this.ivNext = ivNext;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added to parent separately. attachToParent
    // true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.activity_dictation_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationPaperBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id is reported. A layout lacking both tvSpeed and iv_next reports
    // tvSpeed, because the search stops there.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvShowCn;
      TextView tvShowCn = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCn == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // All ten views were found; rootView is cast only now.
      return new ActivityDictationPaperBinding((LinearLayout) rootView, ivBack, tvProgress, progressBar, viewPager, tvShowCn, tvSpeed, ivPre, ivPlay, ivNext, tvPlay);
    }
    // Builds the message from the resource name of id, the last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
