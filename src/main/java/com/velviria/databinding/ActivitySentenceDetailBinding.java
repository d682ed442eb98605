/*
 * Binds the fifteen required views of the activity_sentence_detail layout to public final fields,
 * so code that drives the player, control layers, sentence text and title bar can use them
 * directly. The inflate overloads load the layout and pass its root to bind. bind looks up each id
 * in a fixed order and stops at the first one it cannot find. It either returns a fully populated
 * binding or throws a NullPointerException naming that id. getRoot then gives the same
 * LinearLayout that bind was handed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.ControlLayerView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

public final class ActivitySentenceDetailBinding implements ViewBinding {
  /**
   * The root is held privately, and the ViewBinding contract reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlGroupView kCtrlGroup;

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
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceDesc;

  @NonNull
  public final ExtractWordEditText sentenceEn;

  @NonNull
  public final TextView showCourse;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so bind is the only way in. Each field is assigned once here and cannot change, and
   * bind passes only views it has already checked for null.
   */
  private ActivitySentenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ControlGroupView kCtrlGroup, @NonNull SwipeBufferView kCtrlLayerPartBuffer,
      @NonNull FrameLayout kCtrlLayerPartMiddle, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull PlayerView playerView,
      @NonNull TextView sentenceCn, @NonNull TextView sentenceDesc,
      @NonNull ExtractWordEditText sentenceEn, @NonNull TextView showCourse,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.lewanCommonTitle = lewanCommonTitle;
    this.playerView = playerView;
    this.sentenceCn = sentenceCn;
    this.sentenceDesc = sentenceDesc;
    this.sentenceEn = sentenceEn;
    this.showCourse = showCourse;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, leaving the caller to place the root, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. The addView
    // below is what attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sentence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the view that
    // failed. For example, if k_play is absent, every view before it has been found, the views
    // after it are never searched, and id equals R.id.k_play when the block exits.
    missingId: {
      id = R.id.k_ctrl_group;
      // findChildViewById returns null when no view with the id exists under the root. Its result
      // is cast to the declared variable type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentence_desc;
      TextView sentenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (sentenceDesc == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      // The view under sentence_en must be an ExtractWordEditText or a subclass of it, because of
      // the typed lookup above.
      ExtractWordEditText sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.show_course;
      TextView showCourse = ViewBindings.findChildViewById(rootView, id);
      if (showCourse == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast makes a LinearLayout root a
      // precondition of bind.
      return new ActivitySentenceDetailBinding((LinearLayout) rootView, kCtrlGroup,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPort, kPause, kPlay, lewanCommonTitle,
          playerView, sentenceCn, sentenceDesc, sentenceEn, showCourse, titleContent, titleGoback,
          tvRight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If the id
    // is unknown to these resources, it throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
