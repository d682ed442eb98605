/*
 * Binds the thirteen required views of the activity_session_challenges layout to public final
 * fields. Among them are an exit icon, play and record controls, a progress bar with numbers, a
 * collect check box and a BookViewPager. The inflate overloads load the layout and pass the root
 * to bind, which checks each id in a fixed order. bind returns a complete binding, or it throws a
 * NullPointerException for the first id that has no view. Callers therefore never need to
 * null-check the fields.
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

public final class ActivitySessionChallengesBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a LinearLayout.
   */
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

  @NonNull
  public final RoundProgressBar record;

  @NonNull
  public final RoundProgressBar repeatPlay;

  @NonNull
  public final TextView repeatPlayText;

  @NonNull
  public final CheckBox sentenceCollect;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BookViewPager vpPager2;

  /**
   * Private, so instances come only from bind after every view has passed its null check. The
   * fields are final and set once here.
   */
  private ActivitySessionChallengesBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySessionChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The parent, if any,
    // only supplies layout params, and attachment is left to the flag below.
    View root = inflater.inflate(R.layout.activity_session_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionChallengesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The sequence of checks fixes which id a failure reports. For example, if record is present
    // but repeat_play is missing, id equals R.id.repeat_play at the break. repeat_play_text and
    // every id after it are then never searched.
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
      // The typed lookup casts the found view to HorizontalProgressBarWithNumber. A view of
      // another class under progress_bar therefore throws ClassCastException instead of being
      // reported as missing.
      HorizontalProgressBarWithNumber progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record;
      // record and repeatPlay share the RoundProgressBar type but are separate ids, each checked
      // and reported on its own.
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

      // Reached only when all thirteen lookups returned views. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivitySessionChallengesBinding((LinearLayout) rootView, checkError, exit,
          icNotice, ivPlay, next, progressBar, record, repeatPlay, repeatPlayText, sentenceCollect,
          tvSelect, tvTitle, vpPager2);
    }
    // getResourceName converts the numeric id into its resource name. The exception message
    // therefore identifies the missing view in words rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
