/*
 * Holds typed references to the views of the activity_speech_result layout, so callers can reach
 * them without doing their own id lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by id, stops at the first one that is absent and
 * throws, and otherwise passes every found view to the private constructor. The resulting object
 * only stores those references, and getRoot returns the outer LinearLayout; nothing is looked up
 * again after bind returns.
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

public final class ActivitySpeechResultBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot(); it is the very view bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final TextView kPositionTv;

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
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  /**
   * Typed as plain View, so only View members such as click listeners are available on it without
   * a cast.
   */
  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null; each public field is therefore non-null for the life of the object.
   * Many arguments share a type, so the order here and the order at the call in bind must stay in
   * step or fields would silently hold the wrong views.
   */
  private ActivitySpeechResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout iLayerPortT7Bottom,
      @NonNull TextView kDurationTv, @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView playBtn, @NonNull TextView pointAccuracy,
      @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
      @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
      @NonNull ProgressBar progressIntegrity, @NonNull TextView rank,
      @NonNull RecyclerView recyclerView, @NonNull TextView score, @NonNull View sentenceClick,
      @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
      @NonNull TextView share, @NonNull TextView title, @NonNull AppCompatTextView topTitle,
      @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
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
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.score = score;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.sentenceRecycler = sentenceRecycler;
    this.share = share;
    this.title = title;
    this.topTitle = topTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same reference bind was given, so it is the view a caller attaches or adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are resolved against
    // it; the inflater is always told not to attach, and attaching happens by hand below, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_speech_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order. The labeled block lets any failed check jump
   * past the constructor call to the throw at its end, and id always holds the id being checked,
   * so the message names the first missing view in this order. For example, if back_btn is found
   * but i_layer_port_t7_bottom is not, the exception names i_layer_port_t7_bottom and no later id
   * is checked.
   */
  @NonNull
  public static ActivitySpeechResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView and yields null when no descendant carries the
      // id, which is the case each check below tests.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise, which happens only after every child
      // was found.
      return new ActivitySpeechResultBinding((LinearLayout) rootView, backBtn, iLayerPortT7Bottom,
          kDurationTv, kPositionTv, kProgressBar, playBtn, pointAccuracy, pointFluency,
          pointIntegrity, progressAccuracy, progressFluency, progressIntegrity, rank, recyclerView,
          score, sentenceClick, sentenceLayout, sentenceRecycler, share, title, topTitle, tvRight,
          tvTitle);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, so the
    // message shows which view the layout lacks rather than a bare number; throwing keeps the
    // @NonNull return promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
