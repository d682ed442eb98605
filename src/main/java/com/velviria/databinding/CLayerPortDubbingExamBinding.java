/*
 * Binds the 11 required views of the c_layer_port_dubbing_exam layout to typed final fields.
 * inflate creates the layout and optionally attaches it, then bind checks the ids in a fixed
 * order. bind builds the instance only if every id is found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class CLayerPortDubbingExamBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final AppCompatImageView kPause;

  @NonNull
  public final AppCompatImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  /**
   * kProgressBar and pbBuffer are both typed as ProgressBar, so any ProgressBar subclass,
   * including a SeekBar, satisfies either lookup.
   */
  @NonNull
  public final ProgressBar kProgressBar;

  @NonNull
  public final AppCompatImageView kRestart;

  @NonNull
  public final ProgressBar pbBuffer;

  /**
   * Private and reached only from bind once all 11 views are found; the arguments are stored as
   * given.
   */
  private CLayerPortDubbingExamBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull LinearLayout bottomView,
      @NonNull AppCompatImageView iLayerPortT7Back, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull TextView kDurationTv, @NonNull AppCompatImageView kPause,
      @NonNull AppCompatImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull ProgressBar kProgressBar, @NonNull AppCompatImageView kRestart,
      @NonNull ProgressBar pbBuffer) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.bottomView = bottomView;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kRestart = kRestart;
    this.pbBuffer = pbBuffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortDubbingExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root, but the inflater never attaches it; attaching
   * depends only on attachToParent.
   */
  @NonNull
  public static CLayerPortDubbingExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_layer_port_dubbing_exam, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws; the root is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerPortDubbingExamBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Any null lookup breaks out here with id holding the failed id, so the error path below can
    // name it.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      AppCompatImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      AppCompatImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      ProgressBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.k_restart;
      AppCompatImageView kRestart = ViewBindings.findChildViewById(rootView, id);
      if (kRestart == null) {
        break missingId;
      }

      id = R.id.pb_buffer;
      ProgressBar pbBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pbBuffer == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeeded; the cast throws ClassCastException if the top
      // view is not a RelativeLayout.
      return new CLayerPortDubbingExamBinding((RelativeLayout) rootView, blockPlay, bottomView,
          iLayerPortT7Back, iLayerPortT7Top, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kRestart, pbBuffer);
    }
    // Only the first missing id in lookup order is reported, e.g. block_play when the layout lacks
    // both block_play and pb_buffer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
