/*
 * Gives typed, final references to the root RelativeLayout and twenty child views of the
 * c_layer_port_write_listener layout, so callers can reach them without their own findViewById
 * calls. Both inflate overloads turn the layout resource into a view tree and pass it to bind.
 * bind looks up every child by id and only then calls the private constructor, so an instance
 * exists only when all twenty views were found. A layout that lacks one of the ids fails in bind
 * with a NullPointerException naming that id, and no binding is created.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeBufferView;
import com.velviria.R;

/**
 * Instances come only from bind, either directly or through inflate. The fields are final, so they
 * keep pointing at the views found at bind time even if the tree is rearranged later.
 */
public final class CLayerPortWriteListenerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout blockPlay;

  /**
   * Typed as a widget from outside the platform and AndroidX. Whatever view carries
   * c_layer_port_buffer is cast to SwipeBufferView in bind, so the layout must declare that class
   * for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeBufferView cLayerPortBuffer;

  @NonNull
  public final TextView iLayerPortNextSentences;

  @NonNull
  public final TextView iLayerPortPrevSentences;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final TextView iLayerPortT7BottomSubtitle;

  @NonNull
  public final ImageView iLayerPortT7Collect;

  @NonNull
  public final TextView iLayerPortT7Subtitle;

  @NonNull
  public final TextView iLayerPortT7Title;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView kRestart;

  @NonNull
  public final ImageView kSwitchControlLayer;

  /**
   * Declared as CheckedTextView, so besides its text it holds a checked state that callers can
   * read or toggle.
   */
  @NonNull
  public final CheckedTextView textSpeedPort;

  /**
   * Only stores the views bind already found, with no lookups or null checks of its own, so it
   * relies on bind having verified each one. Eight parameters are plain TextViews and several
   * others share a type, so a swapped argument in the call from bind would still compile and
   * silently bind the wrong view.
   */
  private CLayerPortWriteListenerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout blockPlay, @NonNull SwipeBufferView cLayerPortBuffer,
      @NonNull TextView iLayerPortNextSentences, @NonNull TextView iLayerPortPrevSentences,
      @NonNull AppCompatImageView iLayerPortT7Back, @NonNull LinearLayout iLayerPortT7Bottom,
      @NonNull TextView iLayerPortT7BottomSubtitle, @NonNull ImageView iLayerPortT7Collect,
      @NonNull TextView iLayerPortT7Subtitle, @NonNull TextView iLayerPortT7Title,
      @NonNull LinearLayout iLayerPortT7Top, @NonNull TextView interactLeftTv,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView kRestart, @NonNull ImageView kSwitchControlLayer,
      @NonNull CheckedTextView textSpeedPort) {
    this.rootView = rootView;
    this.blockPlay = blockPlay;
    this.cLayerPortBuffer = cLayerPortBuffer;
    this.iLayerPortNextSentences = iLayerPortNextSentences;
    this.iLayerPortPrevSentences = iLayerPortPrevSentences;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7BottomSubtitle = iLayerPortT7BottomSubtitle;
    this.iLayerPortT7Collect = iLayerPortT7Collect;
    this.iLayerPortT7Subtitle = iLayerPortT7Subtitle;
    this.iLayerPortT7Title = iLayerPortT7Title;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.interactLeftTv = interactLeftTv;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kRestart = kRestart;
    this.kSwitchControlLayer = kSwitchControlLayer;
    this.textSpeedPort = textSpeedPort;
  }

  /**
   * Overrides the ViewBinding method with a covariant return, so callers get the RelativeLayout
   * without a cast; this is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, the root's layout_ attributes have nothing to resolve
   * against, and the caller must place the returned root itself.
   */
  @NonNull
  public static CLayerPortWriteListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortWriteListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root. With true it would return the
    // parent instead, and bind would then search the wrong tree. The parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.c_layer_port_write_listener, parent, false);
    // Attaching happens by hand after inflation, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so only that one is reported. For
   * example, if k_pause is absent, the checks from k_play onward never run and the exception names
   * k_pause. The root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static CLayerPortWriteListenerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block serves as an early exit. A break skips the return and falls through to the
    // throw below, with id still holding the failed lookup's id. The success path returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.block_play;
      FrameLayout blockPlay = ViewBindings.findChildViewById(rootView, id);
      if (blockPlay == null) {
        break missingId;
      }

      id = R.id.c_layer_port_buffer;
      SwipeBufferView cLayerPortBuffer = ViewBindings.findChildViewById(rootView, id);
      if (cLayerPortBuffer == null) {
        break missingId;
      }

      id = R.id.i_layer_port_next_sentences;
      TextView iLayerPortNextSentences = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortNextSentences == null) {
        break missingId;
      }

      id = R.id.i_layer_port_prev_sentences;
      TextView iLayerPortPrevSentences = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortPrevSentences == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom_subtitle;
      TextView iLayerPortT7BottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7BottomSubtitle == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_collect;
      ImageView iLayerPortT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_subtitle;
      TextView iLayerPortT7Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Subtitle == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_title;
      TextView iLayerPortT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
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

      id = R.id.k_restart;
      AppCompatImageView kRestart = ViewBindings.findChildViewById(rootView, id);
      if (kRestart == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      id = R.id.text_speed_port;
      CheckedTextView textSpeedPort = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedPort == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not the missing-id exception.
      return new CLayerPortWriteListenerBinding((RelativeLayout) rootView, blockPlay,
          cLayerPortBuffer, iLayerPortNextSentences, iLayerPortPrevSentences, iLayerPortT7Back,
          iLayerPortT7Bottom, iLayerPortT7BottomSubtitle, iLayerPortT7Collect, iLayerPortT7Subtitle,
          iLayerPortT7Title, iLayerPortT7Top, interactLeftTv, kDurationTv, kPause, kPlay,
          kPositionTv, kProgressBar, kRestart, kSwitchControlLayer, textSpeedPort);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
