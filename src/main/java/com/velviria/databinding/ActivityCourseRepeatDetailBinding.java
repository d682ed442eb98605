/*
 * Binds the views of the activity_course_repeat_detail layout to typed fields. Both inflate
 * overloads inflate that layout and then call bind, and bind can also be used on a tree built
 * elsewhere. bind looks up thirteen views in a fixed order and builds the binding only when all of
 * them are found. If one is missing it throws a NullPointerException that names that view. Several
 * fields are library widgets from outside the Android framework, such as BookViewPager and two
 * progress-bar types.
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

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

public final class ActivityCourseRepeatDetailBinding implements ViewBinding {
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
  public final TextView next;

  @NonNull
  public final HorizontalProgressBarWithNumber progressBar;

  /**
   * record and repeatPlay have the same type, RoundProgressBar, so only their IDs tell them apart
   * in bind.
   */
  @NonNull
  public final RoundProgressBar record;

  @NonNull
  public final RoundProgressBar repeatPlay;

  @NonNull
  public final TextView repeatPlayText;

  /**
   * A CheckBox, so callers can read or set its checked state as well as its text.
   */
  @NonNull
  public final CheckBox sentenceCollect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BookViewPager vpPager2;

  /**
   * Private, so every instance comes through bind, which passes only non-null views.
   */
  private ActivityCourseRepeatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkError, @NonNull ImageView exit, @NonNull ImageView icNotice,
      @NonNull ImageView ivPlay, @NonNull TextView next,
      @NonNull HorizontalProgressBarWithNumber progressBar, @NonNull RoundProgressBar record,
      @NonNull RoundProgressBar repeatPlay, @NonNull TextView repeatPlayText,
      @NonNull CheckBox sentenceCollect, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull BookViewPager vpPager2) {
    this.rootView = rootView;
    this.checkError = checkError;
    this.exit = exit;
    this.icNotice = icNotice;
    this.ivPlay = ivPlay;
    this.next = next;
    this.progressBar = progressBar;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.repeatPlayText = repeatPlayText;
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
  public static ActivityCourseRepeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The binding's root then stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRepeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks for attaching, because addView below
    // does that step. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_course_repeat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is already attached when bind runs, so a failed lookup throws after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRepeatDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order shown. If two views are missing, only the one checked first, for
    // example check_error before exit, is named in the error.
    missingId: {
      id = R.id.check_error;
      ImageView checkError = ViewBindings.findChildViewById(rootView, id);
      if (checkError == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.ic_notice;
      ImageView icNotice = ViewBindings.findChildViewById(rootView, id);
      if (icNotice == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup's result type is inferred from the variable. If the view with this ID is of a
      // different class, assigning it throws ClassCastException, not the missing-view error.
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      RoundProgressBar record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      RoundProgressBar repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.repeat_play_text;
      TextView repeatPlayText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlayText == null) {
        break missingId;
      }

      id = R.id.sentence_collect;
      CheckBox sentenceCollect = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCollect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager2;
      BookViewPager vpPager2 = ViewBindings.findChildViewById(rootView, id);
      if (vpPager2 == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must have a LinearLayout at its top.
      return new ActivityCourseRepeatDetailBinding((LinearLayout) rootView, checkError, exit,
          icNotice, ivPlay, next, progressBar, record, repeatPlay, repeatPlayText, sentenceCollect,
          tvSelect, tvTitle, vpPager2);
    }
    // id still holds the ID of the lookup that returned null, so the message names that view, for
    // example id/vp_pager2 if only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
