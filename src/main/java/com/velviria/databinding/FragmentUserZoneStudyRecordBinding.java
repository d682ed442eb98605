/*
 * Maps the fragment_user_zone_study_record layout onto an object holding fourteen required views
 * under a ConstraintLayout root: seven LinearLayouts and seven TextViews. inflate creates the view
 * tree and passes it to bind. bind walks the fourteen ids in a fixed sequence, keeping the current
 * id so that a failure can be named. Only when all fourteen lookups return non-null is the private
 * constructor called, so every public field is non-null and final.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentUserZoneStudyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.linRecord. If that id is renamed in the layout, the lookup in bind must change
   * to match.
   */
  @NonNull
  public final LinearLayout linRecord;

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
  public final TextView tvCourseVideo;

  @NonNull
  public final TextView tvGroup;

  /**
   * Bound from R.id.tvNoData, which the lookup in bind uses exactly as spelled.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProgram;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvStudyHistory;

  @NonNull
  public final TextView tvSudoku;

  /**
   * Fifteen parameters of only three types. The order must match the call in bind, because
   * swapping two of the same type would compile and silently bind the wrong views.
   */
  private FragmentUserZoneStudyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linRecord, @NonNull LinearLayout llCourseVideo,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llProgram, @NonNull LinearLayout llSpeech,
      @NonNull LinearLayout llStudyHistory, @NonNull LinearLayout llSudoku,
      @NonNull TextView tvCourseVideo, @NonNull TextView tvGroup, @NonNull TextView tvNoData,
      @NonNull TextView tvProgram, @NonNull TextView tvSpeech, @NonNull TextView tvStudyHistory,
      @NonNull TextView tvSudoku) {
    this.rootView = rootView;
    this.linRecord = linRecord;
    this.llCourseVideo = llCourseVideo;
    this.llGroup = llGroup;
    this.llProgram = llProgram;
    this.llSpeech = llSpeech;
    this.llStudyHistory = llStudyHistory;
    this.llSudoku = llSudoku;
    this.tvCourseVideo = tvCourseVideo;
    this.tvGroup = tvGroup;
    this.tvNoData = tvNoData;
    this.tvProgram = tvProgram;
    this.tvSpeech = tvSpeech;
    this.tvStudyHistory = tvStudyHistory;
    this.tvSudoku = tvSudoku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserZoneStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserZoneStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params.
    // Attachment is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_zone_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserZoneStudyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still set
    // to the failing lookup.
    missingId: {
      id = R.id.linRecord;
      LinearLayout linRecord = ViewBindings.findChildViewById(rootView, id);
      if (linRecord == null) {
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

      // All LinearLayouts are checked before any TextView. If both ll_group and tv_group are
      // missing, the error names ll_group because it comes first.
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

      // The lookup uses R.id.tvNoData exactly, so this child's id in the layout must keep that
      // spelling.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      // The cast assumes a ConstraintLayout root. A different root type throws ClassCastException
      // here, after all fourteen child lookups have passed.
      return new FragmentUserZoneStudyRecordBinding((ConstraintLayout) rootView, linRecord,
          llCourseVideo, llGroup, llProgram, llSpeech, llStudyHistory, llSudoku, tvCourseVideo,
          tvGroup, tvNoData, tvProgram, tvSpeech, tvStudyHistory, tvSudoku);
    }
    // Reachable only via a break, with id set to the lookup that failed. getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
