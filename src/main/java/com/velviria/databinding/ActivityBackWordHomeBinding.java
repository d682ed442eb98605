/*
 * Wraps the inflated activity_back_word_home layout, whose root is a LinearLayout, and holds one
 * final typed reference to each of thirty-nine child views so callers reach them without their own
 * lookups. Both inflate methods inflate the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind resolves every child id in a fixed order and either returns a fully
 * populated instance or throws on the first id it cannot find, so an instance never holds a null
 * view. The class keeps no state beyond these references, which the private constructor sets once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActivityBackWordHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is fixed by the cast in bind, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout backStatistics;

  @NonNull
  public final AppCompatImageView backStatisticsIcon;

  @NonNull
  public final LinearLayout containerMsg;

  @NonNull
  public final AppCompatImageView detailMenu;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final AppCompatImageView downloadWord;

  @NonNull
  public final ImageView downloadWordTips;

  @NonNull
  public final AppCompatImageView expalnClicview;

  @NonNull
  public final TextView lastDay;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final LinearLayout myGlossary;

  @NonNull
  public final AppCompatImageView myGlossaryIcon;

  @NonNull
  public final ProgressBar progressId;

  @NonNull
  public final TextView reviewNum;

  @NonNull
  public final AppCompatImageView sign;

  @NonNull
  public final TextView studyPlan;

  @NonNull
  public final TextView studyProgressText;

  @NonNull
  public final TextView studySetting;

  @NonNull
  public final TextView studyStart;

  @NonNull
  public final LinearLayout studyWordRank;

  @NonNull
  public final AppCompatImageView studyWordRankIcon;

  @NonNull
  public final LinearLayout studyWordReview;

  @NonNull
  public final AppCompatImageView studyWordReviewIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView todayStudyTaskNum;

  @NonNull
  public final LinearLayout todayStudyTaskNumContainer;

  @NonNull
  public final TextView todayStudyTime;

  @NonNull
  public final LinearLayout todayStudyTimeContainer;

  @NonNull
  public final TextView todayStudyWordNum;

  @NonNull
  public final LinearLayout todayStudyWordNumContainer;

  @NonNull
  public final TextView todayTask;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods on it.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final DrawableBackgroundText tvNewVersion;

  @NonNull
  public final AppCompatTextView tvPk;

  @NonNull
  public final ImageView tvTriangle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the arguments follow the same order as the lookups in bind.
   */
  private ActivityBackWordHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout backStatistics,
      @NonNull AppCompatImageView backStatisticsIcon, @NonNull LinearLayout containerMsg,
      @NonNull AppCompatImageView detailMenu, @NonNull TextView downloadProgress,
      @NonNull AppCompatImageView downloadWord, @NonNull ImageView downloadWordTips,
      @NonNull AppCompatImageView expalnClicview, @NonNull TextView lastDay,
      @NonNull ConstraintLayout messageContainer, @NonNull LinearLayout myGlossary,
      @NonNull AppCompatImageView myGlossaryIcon, @NonNull ProgressBar progressId,
      @NonNull TextView reviewNum, @NonNull AppCompatImageView sign, @NonNull TextView studyPlan,
      @NonNull TextView studyProgressText, @NonNull TextView studySetting,
      @NonNull TextView studyStart, @NonNull LinearLayout studyWordRank,
      @NonNull AppCompatImageView studyWordRankIcon, @NonNull LinearLayout studyWordReview,
      @NonNull AppCompatImageView studyWordReviewIcon, @NonNull LinearLayout tabContainer,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleContent,
      @NonNull TextView todayStudyTaskNum, @NonNull LinearLayout todayStudyTaskNumContainer,
      @NonNull TextView todayStudyTime, @NonNull LinearLayout todayStudyTimeContainer,
      @NonNull TextView todayStudyWordNum, @NonNull LinearLayout todayStudyWordNumContainer,
      @NonNull TextView todayTask, @NonNull View topStatusBar, @NonNull TextView tvBubble,
      @NonNull DrawableBackgroundText tvNewVersion, @NonNull AppCompatTextView tvPk,
      @NonNull ImageView tvTriangle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backStatistics = backStatistics;
    this.backStatisticsIcon = backStatisticsIcon;
    this.containerMsg = containerMsg;
    this.detailMenu = detailMenu;
    this.downloadProgress = downloadProgress;
    this.downloadWord = downloadWord;
    this.downloadWordTips = downloadWordTips;
    this.expalnClicview = expalnClicview;
    this.lastDay = lastDay;
    this.messageContainer = messageContainer;
    this.myGlossary = myGlossary;
    this.myGlossaryIcon = myGlossaryIcon;
    this.progressId = progressId;
    this.reviewNum = reviewNum;
    this.sign = sign;
    this.studyPlan = studyPlan;
    this.studyProgressText = studyProgressText;
    this.studySetting = studySetting;
    this.studyStart = studyStart;
    this.studyWordRank = studyWordRank;
    this.studyWordRankIcon = studyWordRankIcon;
    this.studyWordReview = studyWordReview;
    this.studyWordReviewIcon = studyWordReviewIcon;
    this.tabContainer = tabContainer;
    this.titleBar = titleBar;
    this.titleContent = titleContent;
    this.todayStudyTaskNum = todayStudyTaskNum;
    this.todayStudyTaskNumContainer = todayStudyTaskNumContainer;
    this.todayStudyTime = todayStudyTime;
    this.todayStudyTimeContainer = todayStudyTimeContainer;
    this.todayStudyWordNum = todayStudyWordNum;
    this.todayStudyWordNumContainer = todayStudyWordNumContainer;
    this.todayTask = todayTask;
    this.topStatusBar = topStatusBar;
    this.tvBubble = tvBubble;
    this.tvNewVersion = tvNewVersion;
    this.tvPk = tvPk;
    this.tvTriangle = tvTriangle;
  }

  /**
   * Returns the same root instance that bind received, so placing it in an activity or parent puts
   * every child field into that hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a root with no parent: passes null and false, so the layout gets no parent layout
   * params and is attached nowhere.
   */
  @NonNull
  public static ActivityBackWordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityBackWordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps the returned view the layout root itself; inflating with true would return
    // the parent, and bind would then start from the wrong view.
    View root = inflater.inflate(R.layout.activity_back_word_home, parent, false);
    // Attaching happens before bind, so a missing child still throws after the root is already
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, including one inflated elsewhere; the
   * lookups search below rootView, so rootView's own id is never checked.
   */
  @NonNull
  public static ActivityBackWordHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path with id still
    // holding the id that failed; only a full pass of all thirty-nine lookups reaches the return
    // inside.
    missingId: {
      // Example: if back_btn and back_statistics are found but back_statistics_icon is not, id
      // equals R.id.back_statistics_icon at the break, the error message names that id, and the
      // later lookups never run.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_statistics;
      LinearLayout backStatistics = ViewBindings.findChildViewById(rootView, id);
      if (backStatistics == null) {
        break missingId;
      }

      id = R.id.back_statistics_icon;
      AppCompatImageView backStatisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (backStatisticsIcon == null) {
        break missingId;
      }

      id = R.id.container_msg;
      LinearLayout containerMsg = ViewBindings.findChildViewById(rootView, id);
      if (containerMsg == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      AppCompatImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      id = R.id.download_progress;
      TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_word;
      AppCompatImageView downloadWord = ViewBindings.findChildViewById(rootView, id);
      if (downloadWord == null) {
        break missingId;
      }

      id = R.id.download_word_tips;
      ImageView downloadWordTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadWordTips == null) {
        break missingId;
      }

      id = R.id.expaln_clicview;
      AppCompatImageView expalnClicview = ViewBindings.findChildViewById(rootView, id);
      if (expalnClicview == null) {
        break missingId;
      }

      id = R.id.last_day;
      TextView lastDay = ViewBindings.findChildViewById(rootView, id);
      if (lastDay == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.my_glossary;
      LinearLayout myGlossary = ViewBindings.findChildViewById(rootView, id);
      if (myGlossary == null) {
        break missingId;
      }

      id = R.id.my_glossary_icon;
      AppCompatImageView myGlossaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (myGlossaryIcon == null) {
        break missingId;
      }

      id = R.id.progress_id;
      ProgressBar progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      id = R.id.review_num;
      TextView reviewNum = ViewBindings.findChildViewById(rootView, id);
      if (reviewNum == null) {
        break missingId;
      }

      id = R.id.sign;
      AppCompatImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.study_plan;
      TextView studyPlan = ViewBindings.findChildViewById(rootView, id);
      if (studyPlan == null) {
        break missingId;
      }

      id = R.id.study_progress_text;
      TextView studyProgressText = ViewBindings.findChildViewById(rootView, id);
      if (studyProgressText == null) {
        break missingId;
      }

      id = R.id.study_setting;
      TextView studySetting = ViewBindings.findChildViewById(rootView, id);
      if (studySetting == null) {
        break missingId;
      }

      id = R.id.study_start;
      TextView studyStart = ViewBindings.findChildViewById(rootView, id);
      if (studyStart == null) {
        break missingId;
      }

      id = R.id.study_word_rank;
      LinearLayout studyWordRank = ViewBindings.findChildViewById(rootView, id);
      if (studyWordRank == null) {
        break missingId;
      }

      id = R.id.study_word_rank_icon;
      AppCompatImageView studyWordRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (studyWordRankIcon == null) {
        break missingId;
      }

      id = R.id.study_word_review;
      LinearLayout studyWordReview = ViewBindings.findChildViewById(rootView, id);
      if (studyWordReview == null) {
        break missingId;
      }

      id = R.id.study_word_review_icon;
      AppCompatImageView studyWordReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (studyWordReviewIcon == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.today_study_task_num;
      TextView todayStudyTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTaskNum == null) {
        break missingId;
      }

      id = R.id.today_study_task_num_container;
      LinearLayout todayStudyTaskNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTaskNumContainer == null) {
        break missingId;
      }

      id = R.id.today_study_time;
      TextView todayStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTime == null) {
        break missingId;
      }

      id = R.id.today_study_time_container;
      LinearLayout todayStudyTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTimeContainer == null) {
        break missingId;
      }

      id = R.id.today_study_word_num;
      TextView todayStudyWordNum = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyWordNum == null) {
        break missingId;
      }

      id = R.id.today_study_word_num_container;
      LinearLayout todayStudyWordNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyWordNumContainer == null) {
        break missingId;
      }

      id = R.id.today_task;
      TextView todayTask = ViewBindings.findChildViewById(rootView, id);
      if (todayTask == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      // The declared type becomes a cast on the found view, so a view under this id that is not a
      // DrawableBackgroundText throws ClassCastException here instead of taking the missing-view
      // path.
      DrawableBackgroundText tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvPk;
      AppCompatTextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tvTriangle;
      ImageView tvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriangle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is one; bind on any
      // other root passes all lookups and then throws ClassCastException here.
      return new ActivityBackWordHomeBinding((LinearLayout) rootView, backBtn, backStatistics,
          backStatisticsIcon, containerMsg, detailMenu, downloadProgress, downloadWord,
          downloadWordTips, expalnClicview, lastDay, messageContainer, myGlossary, myGlossaryIcon,
          progressId, reviewNum, sign, studyPlan, studyProgressText, studySetting, studyStart,
          studyWordRank, studyWordRankIcon, studyWordReview, studyWordReviewIcon, tabContainer,
          titleBar, titleContent, todayStudyTaskNum, todayStudyTaskNumContainer, todayStudyTime,
          todayStudyTimeContainer, todayStudyWordNum, todayStudyWordNumContainer, todayTask,
          topStatusBar, tvBubble, tvNewVersion, tvPk, tvTriangle);
    }
    // Turns the numeric id back into its full resource name so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
