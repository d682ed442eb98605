/*
 * Holds typed references to the views of the fragment_word_sentence_detail layout, whose root is a
 * ConstraintLayout containing a PlayerView with its control layers, play and pause images, and
 * several text views. Both inflate methods end in bind, which looks up fifteen required ids in a
 * fixed order and throws on the first one missing. Only then does the private constructor run, so
 * each public field of a returned instance is non-null. getRoot returns the ConstraintLayout that
 * was passed to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragmentWordSentenceDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here, so bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  /**
   * Typed as SwipeBufferView rather than as a plain layout, so the view under
   * k_ctrl_layer_part_buffer must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeBufferView kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFluency;

  /**
   * Uses the ExtractWordTextView from com.evbedor.lib.widget, a different class from the
   * com.quaviza.widget one that FragmentWordReviewBinding uses for desc_en.
   */
  @NonNull
  public final ExtractWordTextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWhole;

  /**
   * Private, so instances come only from bind after every lookup succeeds; it stores the sixteen
   * views as given.
   */
  private FragmentWordSentenceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlGroupView kCtrlGroup, @NonNull SwipeBufferView kCtrlLayerPartBuffer,
      @NonNull FrameLayout kCtrlLayerPartMiddle, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull LinearLayout layoutPoint,
      @NonNull PlayerView playerView, @NonNull TextView tvCorrect, @NonNull TextView tvFluency,
      @NonNull ExtractWordTextView tvSentence, @NonNull TextView tvSentenceCn,
      @NonNull TextView tvSource, @NonNull TextView tvTotal, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.layoutPoint = layoutPoint;
    this.playerView = playerView;
    this.tvCorrect = tvCorrect;
    this.tvFluency = tvFluency;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
    this.tvTotal = tvTotal;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent there are no container layout params,
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's ConstraintLayout, not
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_word_sentence_detail, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSentenceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failing view. For
    // example, a layout without k_play stops with id set to R.id.k_play after the four ids before
    // it were found, and later ids are not searched.
    missingId: {
      id = R.id.k_ctrl_group;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root does not satisfy any lookup.
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_buffer;
      SwipeBufferView kCtrlLayerPartBuffer = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvFluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      // tvSentence must be a com.evbedor.lib.widget.ExtractWordTextView. A view of any other
      // ExtractWordTextView class fails here with ClassCastException.
      ExtractWordTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSentenceCn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      // The cast happens after all fifteen lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentWordSentenceDetailBinding((ConstraintLayout) rootView, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, layoutPoint,
          playerView, tvCorrect, tvFluency, tvSentence, tvSentenceCn, tvSource, tvTotal, tvWhole);
    }
    // getResourceName gives the id's package:type/entry name for the message, and the failure is
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
