/*
 * Binds the views of the activity_recite_words_home layout into typed fields, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The resulting object only holds
 * references: it sets no text, listeners or visibility, so all view state is owned by whoever uses
 * the binding. getRoot returns the inflated ConstraintLayout, to be set as content or added to a
 * parent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * The constructor is private, so instances exist only through bind, and every public field of a
 * returned binding refers to a view that was found under the root.
 */
public final class ActivityReciteWordsHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, already cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references; which views
   * those are is set in the layout resource, not here.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  /**
   * A nested ConstraintLayout, a different view from rootView; bind finds it among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout progressCard;

  /**
   * Only the reference is stored; this class attaches no refresh listener, so refresh handling is
   * left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAchievement;

  @NonNull
  public final AppCompatTextView tvChangeWordsBook;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvChapterList;

  @NonNull
  public final AppCompatTextView tvChapterStatus;

  @NonNull
  public final TextView tvNewWordBook;

  /**
   * Declared with the project's widget type rather than TextView, so the view behind
   * R.id.tvOldVersion must be of that class; bind's lookup casts to it.
   */
  @NonNull
  public final DrawableBackgroundText tvOldVersion;

  @NonNull
  public final TextView tvPassedCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReciteWordPk;

  @NonNull
  public final TextView tvReciteWordStatistics;

  @NonNull
  public final TextView tvReciteWordTraining;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final DrawableBackgroundText tvStart;

  @NonNull
  public final AppCompatTextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final AppCompatTextView tvStudyWordCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayReview;

  @NonNull
  public final AppCompatTextView tvUnlockCondition;

  @NonNull
  public final TextView tvWordLibrary;

  @NonNull
  public final AppCompatTextView tvWordsBook;

  /**
   * Assignment-only: bind performs every lookup and null check before calling it, so no field here
   * is ever null.
   */
  private ActivityReciteWordsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivSign,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull ConstraintLayout progressCard,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView tvAchievement,
      @NonNull AppCompatTextView tvChangeWordsBook, @NonNull AppCompatTextView tvChapter,
      @NonNull AppCompatTextView tvChapterList, @NonNull AppCompatTextView tvChapterStatus,
      @NonNull TextView tvNewWordBook, @NonNull DrawableBackgroundText tvOldVersion,
      @NonNull TextView tvPassedCount, @NonNull TextView tvProgress,
      @NonNull TextView tvReciteWordPk, @NonNull TextView tvReciteWordStatistics,
      @NonNull TextView tvReciteWordTraining, @NonNull AppCompatTextView tvStar,
      @NonNull DrawableBackgroundText tvStart, @NonNull AppCompatTextView tvStudyProgress,
      @NonNull TextView tvStudyTime, @NonNull AppCompatTextView tvStudyWordCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTodayReview,
      @NonNull AppCompatTextView tvUnlockCondition, @NonNull TextView tvWordLibrary,
      @NonNull AppCompatTextView tvWordsBook) {
    this.rootView = rootView;
    this.groupStar = groupStar;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivSign = ivSign;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.progressCard = progressCard;
    this.refreshLayout = refreshLayout;
    this.tvAchievement = tvAchievement;
    this.tvChangeWordsBook = tvChangeWordsBook;
    this.tvChapter = tvChapter;
    this.tvChapterList = tvChapterList;
    this.tvChapterStatus = tvChapterStatus;
    this.tvNewWordBook = tvNewWordBook;
    this.tvOldVersion = tvOldVersion;
    this.tvPassedCount = tvPassedCount;
    this.tvProgress = tvProgress;
    this.tvReciteWordPk = tvReciteWordPk;
    this.tvReciteWordStatistics = tvReciteWordStatistics;
    this.tvReciteWordTraining = tvReciteWordTraining;
    this.tvStar = tvStar;
    this.tvStart = tvStart;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvTitle = tvTitle;
    this.tvTodayReview = tvTodayReview;
    this.tvUnlockCondition = tvUnlockCondition;
    this.tvWordLibrary = tvWordLibrary;
    this.tvWordsBook = tvWordsBook;
  }

  /**
   * Satisfies ViewBinding and returns the same root instance on every call, namely the view that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container; suited to
   * passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, optionally attaches it, then delegates to bind, so a
   * missing view surfaces as the same exception as in bind.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams for the
    // root from parent, while attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.activity_recite_words_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and builds the binding, or throws
   * NullPointerException naming the first missing id. rootView must be the root of this layout: it
   * is cast to ConstraintLayout at the end, so any other root type fails with ClassCastException
   * even when all children are found.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a full pass
    // through all 31 lookups reaches the return inside it.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the first in this
      // sequence is reported; for example, if both ivSign and tvTitle are absent, the message
      // names ivSign.
      id = R.id.groupStar;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches; the result is cast to the declared type on
      // assignment.
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.progressCard;
      // Found as a descendant, so this nested ConstraintLayout is a different view from rootView
      // even though both have the same type.
      ConstraintLayout progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      AppCompatTextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvChangeWordsBook;
      AppCompatTextView tvChangeWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWordsBook == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterList;
      AppCompatTextView tvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterList == null) {
        break missingId;
      }

      id = R.id.tvChapterStatus;
      AppCompatTextView tvChapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStatus == null) {
        break missingId;
      }

      id = R.id.tvNewWordBook;
      TextView tvNewWordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordBook == null) {
        break missingId;
      }

      id = R.id.tvOldVersion;
      // If the view under this id is not a DrawableBackgroundText, this assignment fails with
      // ClassCastException rather than taking the missing-view path, since only null triggers the
      // break.
      DrawableBackgroundText tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.tvPassedCount;
      TextView tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReciteWordPk;
      TextView tvReciteWordPk = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordPk == null) {
        break missingId;
      }

      id = R.id.tvReciteWordStatistics;
      TextView tvReciteWordStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordStatistics == null) {
        break missingId;
      }

      id = R.id.tvReciteWordTraining;
      TextView tvReciteWordTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordTraining == null) {
        break missingId;
      }

      id = R.id.tvStar;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStudyProgress;
      AppCompatTextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvStudyWordCount;
      AppCompatTextView tvStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayReview;
      TextView tvTodayReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayReview == null) {
        break missingId;
      }

      id = R.id.tvUnlockCondition;
      AppCompatTextView tvUnlockCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCondition == null) {
        break missingId;
      }

      id = R.id.tvWordLibrary;
      TextView tvWordLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLibrary == null) {
        break missingId;
      }

      id = R.id.tvWordsBook;
      AppCompatTextView tvWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsBook == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null views. The arguments follow the
      // constructor's parameter order, which matches field order, so adding a view means extending
      // the lookups, the parameter list and the assignments together.
      return new ActivityReciteWordsHomeBinding((ConstraintLayout) rootView, groupStar, ivBack,
          ivSetting, ivSign, ivStar1, ivStar2, ivStar3, progressCard, refreshLayout, tvAchievement,
          tvChangeWordsBook, tvChapter, tvChapterList, tvChapterStatus, tvNewWordBook, tvOldVersion,
          tvPassedCount, tvProgress, tvReciteWordPk, tvReciteWordStatistics, tvReciteWordTraining,
          tvStar, tvStart, tvStudyProgress, tvStudyTime, tvStudyWordCount, tvTitle, tvTodayReview,
          tvUnlockCondition, tvWordLibrary, tvWordsBook);
    }
    // getResourceName turns the saved id into the full name, of the form package:id/entry, so a
    // missing tvChapter yields a message ending in id/tvChapter.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; if the id itself were unknown to these
    // resources, getResourceName would throw Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
