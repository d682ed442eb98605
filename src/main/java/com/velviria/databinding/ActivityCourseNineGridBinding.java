/*
 * Binds an inflated LinearLayout-rooted tree to nine required descendants: four ImageViews, a
 * HorizontalProgressBarWithNumber, a CheckBox, two TextViews and a ViewPager. inflate builds the
 * tree and hands its root to bind. bind resolves the ids one by one and constructs the object only
 * when all nine resolve; otherwise it throws with the first unresolved id's name. Since every
 * field is final and public, callers reach the views directly and the set cannot change after
 * bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;

public final class ActivityCourseNineGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkError;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView icNotice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  @NonNull
  public final CheckBox sentenceCollect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPager2;

  /**
   * Private, so the only route to an instance is bind, which guarantees the non-null annotations
   * hold.
   */
  private ActivityCourseNineGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkError, @NonNull ImageView exit, @NonNull ImageView icNotice,
      @NonNull ImageView ivPlay, @NonNull HorizontalProgressBarWithNumber progressBar,
      @NonNull CheckBox sentenceCollect, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull ViewPager vpPager2) {
    this.rootView = rootView;
    this.checkError = checkError;
    this.exit = exit;
    this.icNotice = icNotice;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.sentenceCollect = sentenceCollect;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.vpPager2 = vpPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the single addView below is the only attach; attachToParent true
    // with a null parent throws NullPointerException on that line.
    View root = inflater.inflate(R.layout.activity_course_nine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNineGridBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The nine lookups run in field order before the binding is allocated; a missing check_error
    // is found after one lookup, a missing vp_pager2 only after all nine.
    missingId: {
      ImageView checkError = ViewBindings.findChildViewById(rootView, R.id.check_error);
      if (checkError == null) {
        id = R.id.check_error;
        break missingId;
      }
      ImageView exit = ViewBindings.findChildViewById(rootView, R.id.exit);
      if (exit == null) {
        id = R.id.exit;
        break missingId;
      }
      ImageView icNotice = ViewBindings.findChildViewById(rootView, R.id.ic_notice);
      if (icNotice == null) {
        id = R.id.ic_notice;
        break missingId;
      }
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.iv_play);
      if (ivPlay == null) {
        id = R.id.iv_play;
        break missingId;
      }
      // Assignment to the declared type inserts a cast, so a view with this id that is not a
      // HorizontalProgressBarWithNumber throws ClassCastException instead of reaching the null
      // check.
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      CheckBox sentenceCollect = ViewBindings.findChildViewById(rootView, R.id.sentence_collect);
      if (sentenceCollect == null) {
        id = R.id.sentence_collect;
        break missingId;
      }
      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        id = R.id.tv_select;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      ViewPager vpPager2 = ViewBindings.findChildViewById(rootView, R.id.vp_pager2);
      if (vpPager2 == null) {
        id = R.id.vp_pager2;
        break missingId;
      }
      // Only reached when all nine locals are non-null; the root cast needs the layout's top view
      // to be a LinearLayout.
      return new ActivityCourseNineGridBinding((LinearLayout) rootView, checkError, exit, icNotice,
          ivPlay, progressBar, sentenceCollect, tvSelect, tvTitle, vpPager2);
    }
    // The message uses the package:type/entry resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
