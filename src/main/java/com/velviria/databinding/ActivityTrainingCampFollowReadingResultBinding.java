/*
 * Gives typed, non-null access to the views of the activity_training_camp_follow_reading_result
 * layout, whose root is a LinearLayout. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up twenty-one child views by id in a fixed order
 * and constructs the binding only when every one is present. If any id is not found, bind stops at
 * the first gap and throws a NullPointerException naming that id, so no partly filled instance
 * ever exists. Instances share nothing, and each call to inflate or bind returns a new object
 * wrapping its own views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Every field is final and assigned once by the private constructor, so the references stay
 * exactly as bind found them.
 */
public final class ActivityTrainingCampFollowReadingResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView btnClaimReward;

  @NonNull
  public final AppCompatTextView btnRank;

  @NonNull
  public final AppCompatTextView btnRepeatExpression;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final ProgressBar progressAccuracy;

  /**
   * Typed as SeekBar, unlike the three ProgressBar fields, so the view under progress_bar must be
   * a SeekBar or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so bind accepts any kind of view under sentence_click as long as one is
   * present.
   */
  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments exactly as given, without checks; the non-null promise on each field
   * rests on bind, the only caller, having tested every lookup first.
   */
  private ActivityTrainingCampFollowReadingResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView btnClaimReward,
      @NonNull AppCompatTextView btnRank, @NonNull AppCompatTextView btnRepeatExpression,
      @NonNull TextView durationTv, @NonNull AppCompatImageView playBtn,
      @NonNull TextView pointAccuracy, @NonNull TextView pointFluency,
      @NonNull TextView pointIntegrity, @NonNull TextView positionTv,
      @NonNull ProgressBar progressAccuracy, @NonNull SeekBar progressBar,
      @NonNull ProgressBar progressFluency, @NonNull ProgressBar progressIntegrity,
      @NonNull TextView score, @NonNull View sentenceClick, @NonNull RelativeLayout sentenceLayout,
      @NonNull AppCompatImageView share, @NonNull AppCompatTextView title,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnClaimReward = btnClaimReward;
    this.btnRank = btnRank;
    this.btnRepeatExpression = btnRepeatExpression;
    this.durationTv = durationTv;
    this.playBtn = playBtn;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.positionTv = positionTv;
    this.progressAccuracy = progressAccuracy;
    this.progressBar = progressBar;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.score = score;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.share = share;
    this.title = title;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call; the covariant LinearLayout type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and the caller must
   * add it to a window or container itself.
   */
  @NonNull
  public static ActivityTrainingCampFollowReadingResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView;
   * when it is false, parent may be null and only affects inflation.
   */
  @NonNull
  public static ActivityTrainingCampFollowReadingResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout parameters from parent, while
    // the attach is left to the explicit addView below, which appends the root as the parent's
    // last child.
    View root = inflater.inflate(R.layout.activity_training_camp_follow_reading_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required id is missing, the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared type, so a view of the wrong class under a
   * known id throws ClassCastException at that step instead of the missing-view
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityTrainingCampFollowReadingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting: when several ids are absent, the message names the
    // earliest in this sequence; for example, with both share and tv_title gone, it names share.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_claim_reward;
      AppCompatTextView btnClaimReward = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimReward == null) {
        break missingId;
      }

      id = R.id.btn_rank;
      AppCompatTextView btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btn_repeat_expression;
      AppCompatTextView btnRepeatExpression = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatExpression == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.point_accuracy;
      TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pointAccuracy == null) {
        break missingId;
      }

      id = R.id.point_fluency;
      TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
      if (pointFluency == null) {
        break missingId;
      }

      id = R.id.point_integrity;
      TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (pointIntegrity == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sentence_click;
      View sentenceClick = ViewBindings.findChildViewById(rootView, id);
      if (sentenceClick == null) {
        break missingId;
      }

      id = R.id.sentence_layout;
      RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-one lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException even when every child is present.
      return new ActivityTrainingCampFollowReadingResultBinding((LinearLayout) rootView, backBtn,
          btnClaimReward, btnRank, btnRepeatExpression, durationTv, playBtn, pointAccuracy,
          pointFluency, pointIntegrity, positionTv, progressAccuracy, progressBar, progressFluency,
          progressIntegrity, score, sentenceClick, sentenceLayout, share, title, tvContent,
          tvTitle);
    }
    // Reached only through a break. The name comes back in package:type/entry form, for example
    // com.velviria:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its text is the fixed prefix followed
    // directly by the resource name; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
