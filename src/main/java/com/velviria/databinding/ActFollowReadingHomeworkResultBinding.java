/*
 * Binds the views of the act_follow_reading_homework_result layout, whose root is a LinearLayout,
 * to typed public fields. Both inflate methods end in bind, and bind can also be given a root that
 * is already inflated. bind looks up twenty child views by resource id in a fixed order and builds
 * the instance only when every one is found; otherwise it throws, naming the first id that is
 * missing. The finished object holds only final references, and getRoot returns the root that was
 * bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActFollowReadingHomeworkResultBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to LinearLayout. It is never looked up
   * by id, so none of the checks in bind covers it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final TextView kPositionTv;

  /**
   * Declared as SeekBar, a ProgressBar subclass with a draggable thumb, while the three progress
   * fields below are plain ProgressBar. The view at k_progress_bar must match this type, or bind
   * throws ClassCastException when it assigns the view.
   */
  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView playBtn;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final TextView score;

  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActFollowReadingHomeworkResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btnSubmit,
      @NonNull LinearLayout iLayerPortT7Bottom, @NonNull TextView kDurationTv,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView playBtn, @NonNull TextView pointAccuracy,
      @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
      @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
      @NonNull ProgressBar progressIntegrity, @NonNull TextView score, @NonNull View sentenceClick,
      @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
      @NonNull AppCompatImageView share, @NonNull TextView title, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.kDurationTv = kDurationTv;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.playBtn = playBtn;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.score = score;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.sentenceRecycler = sentenceRecycler;
    this.share = share;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFollowReadingHomeworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until
    // something adds getRoot to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFollowReadingHomeworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.act_follow_reading_homework_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws only from here, after any addView above has already run, so the detached
    // or attached root is left without a binding.
    return bind(root);
  }

  @NonNull
  public static ActFollowReadingHomeworkResultBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the id of the failed lookup can still be read
    // after break leaves the block.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break id names exactly the view that was not
      // found. This order also decides which id is reported when several are missing.
      id = R.id.back_btn;
      // findChildViewById searches the views beneath rootView. The result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException rather than
      // breaking out.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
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

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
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

      id = R.id.sentence_recycler;
      RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sentenceRecycler == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if a root other
      // than a LinearLayout was passed in.
      return new ActFollowReadingHomeworkResultBinding((LinearLayout) rootView, backBtn, btnSubmit,
          iLayerPortT7Bottom, kDurationTv, kPositionTv, kProgressBar, playBtn, pointAccuracy,
          pointFluency, pointIntegrity, progressAccuracy, progressFluency, progressIntegrity, score,
          sentenceClick, sentenceLayout, sentenceRecycler, share, title, tvTitle);
    }
    // For example, if play_btn were absent, the six lookups before it succeed and id holds
    // R.id.play_btn. getResourceName then gives its package:id/play_btn form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
