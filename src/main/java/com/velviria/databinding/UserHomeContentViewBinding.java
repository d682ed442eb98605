/*
 * Binds the user_home_content_view layout to twenty-two typed child-view fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves every child by id and only then calls the private constructor,
 * so a binding exists only when all of those views were found. The instance holds final references
 * and nothing else, and stays tied to the one tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserHomeContentViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the layout's
   * top-level view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and is non-null because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llCourseVideo;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llSpeech;

  @NonNull
  public final LinearLayout llStudyHistory;

  @NonNull
  public final LinearLayout llSudoku;

  @NonNull
  public final TextView signApp;

  @NonNull
  public final TextView signDictation;

  @NonNull
  public final TextView signRead;

  @NonNull
  public final TextView tvCourseVideo;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvStudyHistory;

  @NonNull
  public final TextView tvSudoku;

  @NonNull
  public final TextView userAttentionNum;

  @NonNull
  public final TextView userFansNum;

  @NonNull
  public final LinearLayout userHomeHeaderView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userNameRank;

  /**
   * Private, so bind is the only entry point, and it passes only views it has already found under
   * one root.
   */
  private UserHomeContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout llCourseVideo,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llProgram,
      @NonNull LinearLayout llSpeech, @NonNull LinearLayout llStudyHistory,
      @NonNull LinearLayout llSudoku, @NonNull TextView signApp, @NonNull TextView signDictation,
      @NonNull TextView signRead, @NonNull TextView tvCourseVideo, @NonNull TextView tvGroup,
      @NonNull TextView tvLevel, @NonNull TextView tvProgram, @NonNull TextView tvSpeech,
      @NonNull TextView tvStudyHistory, @NonNull TextView tvSudoku,
      @NonNull TextView userAttentionNum, @NonNull TextView userFansNum,
      @NonNull LinearLayout userHomeHeaderView, @NonNull RoundedImageView userIcon,
      @NonNull TextView userNameRank) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llCourseVideo = llCourseVideo;
    this.llGroup = llGroup;
    this.llProgram = llProgram;
    this.llSpeech = llSpeech;
    this.llStudyHistory = llStudyHistory;
    this.llSudoku = llSudoku;
    this.signApp = signApp;
    this.signDictation = signDictation;
    this.signRead = signRead;
    this.tvCourseVideo = tvCourseVideo;
    this.tvGroup = tvGroup;
    this.tvLevel = tvLevel;
    this.tvProgram = tvProgram;
    this.tvSpeech = tvSpeech;
    this.tvStudyHistory = tvStudyHistory;
    this.tvSudoku = tvSudoku;
    this.userAttentionNum = userAttentionNum;
    this.userFansNum = userFansNum;
    this.userHomeHeaderView = userHomeHeaderView;
    this.userIcon = userIcon;
    this.userNameRank = userNameRank;
  }

  /**
   * Returns the same root object that bind received, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static UserHomeContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static UserHomeContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.user_home_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates from here too, so inflating a layout that lacks an expected
    // id throws rather than returning.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one absent, so the order decides
   * which id is reported. For example, if both ll_group and tv_level are missing, the message
   * names ll_group because that lookup runs first.
   */
  @NonNull
  public static UserHomeContentViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_vip;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when nothing there has the id; a view of another type fails the assignment cast
      // instead.
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_course_video;
      LinearLayout llCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseVideo == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_speech;
      LinearLayout llSpeech = ViewBindings.findChildViewById(rootView, id);
      if (llSpeech == null) {
        break missingId;
      }

      id = R.id.ll_study_history;
      LinearLayout llStudyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStudyHistory == null) {
        break missingId;
      }

      id = R.id.ll_sudoku;
      LinearLayout llSudoku = ViewBindings.findChildViewById(rootView, id);
      if (llSudoku == null) {
        break missingId;
      }

      id = R.id.sign_app;
      TextView signApp = ViewBindings.findChildViewById(rootView, id);
      if (signApp == null) {
        break missingId;
      }

      id = R.id.sign_dictation;
      TextView signDictation = ViewBindings.findChildViewById(rootView, id);
      if (signDictation == null) {
        break missingId;
      }

      id = R.id.sign_read;
      TextView signRead = ViewBindings.findChildViewById(rootView, id);
      if (signRead == null) {
        break missingId;
      }

      id = R.id.tv_course_video;
      TextView tvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tv_speech;
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tv_study_history;
      TextView tvStudyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyHistory == null) {
        break missingId;
      }

      id = R.id.tv_sudoku;
      TextView tvSudoku = ViewBindings.findChildViewById(rootView, id);
      if (tvSudoku == null) {
        break missingId;
      }

      id = R.id.user_attention_num;
      TextView userAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (userAttentionNum == null) {
        break missingId;
      }

      id = R.id.user_fans_num;
      TextView userFansNum = ViewBindings.findChildViewById(rootView, id);
      if (userFansNum == null) {
        break missingId;
      }

      id = R.id.user_home_headerView;
      LinearLayout userHomeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userHomeHeaderView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_rank;
      TextView userNameRank = ViewBindings.findChildViewById(rootView, id);
      if (userNameRank == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new UserHomeContentViewBinding((LinearLayout) rootView, ivVip, llCourseVideo, llGroup,
          llProgram, llSpeech, llStudyHistory, llSudoku, signApp, signDictation, signRead,
          tvCourseVideo, tvGroup, tvLevel, tvProgram, tvSpeech, tvStudyHistory, tvSudoku,
          userAttentionNum, userFansNum, userHomeHeaderView, userIcon, userNameRank);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
