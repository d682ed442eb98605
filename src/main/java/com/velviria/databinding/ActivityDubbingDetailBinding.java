/*
 * Holds typed references to the views of the activity_dubbing_detail layout, among them a
 * PlayerView with its control groups, a BookViewPager, and a set of record controls with a
 * RoundProgressBar and two AnimationImageViews. inflate builds the tree from the layout and passes
 * the root to bind. bind fetches each required view by id in a fixed order and constructs the
 * holder only after every lookup succeeds. The root LinearLayout is stored twice: rootView_ backs
 * getRoot(), and the public rootView field holds the same object. A missing view aborts binding
 * with an exception that names its resource.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.book.BookViewPager;
import com.quaviza.dubbing.PortDubbingExamCtrlLayer;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ActivityDubbingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout ctrlLayout;

  @NonNull
  public final AppCompatTextView errorDetail;

  @NonNull
  public final AppCompatTextView finishProgress;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortDubbingExamCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AnimationImageView recordPlayAnimation;

  @NonNull
  public final RoundProgressBar recordProgress;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BookViewPager viewPager;

  private ActivityDubbingDetailBinding(@NonNull LinearLayout rootView_, @NonNull View centerView,
      @NonNull LinearLayout container, @NonNull RelativeLayout ctrlLayout,
      @NonNull AppCompatTextView errorDetail, @NonNull AppCompatTextView finishProgress,
      @NonNull ControlGroupView kCtrlGroup, @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort,
      @NonNull PlayerView playerView, @NonNull RelativeLayout preview,
      @NonNull AppCompatImageView recordBtn, @NonNull TextView recordDesc,
      @NonNull RelativeLayout recordLayout, @NonNull AnimationImageView recordPlay,
      @NonNull AnimationImageView recordPlayAnimation, @NonNull RoundProgressBar recordProgress,
      @NonNull LinearLayout rootView, @NonNull BookViewPager viewPager) {
    this.rootView_ = rootView_;
    this.centerView = centerView;
    this.container = container;
    this.ctrlLayout = ctrlLayout;
    this.errorDetail = errorDetail;
    this.finishProgress = finishProgress;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.preview = preview;
    this.recordBtn = recordBtn;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordPlay = recordPlay;
    this.recordPlayAnimation = recordPlayAnimation;
    this.recordProgress = recordProgress;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller must add getRoot() to the screen, and the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed, so the inflater uses parent only to build layout params, and the root is
    // attached by hand below when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dubbing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.centerView;
      // Searches the tree under rootView. With the order below, a tree missing both player_view
      // and record_btn reports player_view, the one checked first.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctrl_layout;
      RelativeLayout ctrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlLayout == null) {
        break missingId;
      }

      id = R.id.error_detail;
      AppCompatTextView errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }

      id = R.id.finish_progress;
      AppCompatTextView finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingExamCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_play;
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_play_animation;
      AnimationImageView recordPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayAnimation == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      // The root is reused rather than looked up. The cast throws ClassCastException if the root
      // is not a LinearLayout, and this happens before the viewPager check runs.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The local rootView_ goes to the
      // constructor's rootView parameter, so both root fields end up holding the same object.
      return new ActivityDubbingDetailBinding((LinearLayout) rootView, centerView, container,
          ctrlLayout, errorDetail, finishProgress, kCtrlGroup, kCtrlLayerPort, playerView, preview,
          recordBtn, recordDesc, recordLayout, recordPlay, recordPlayAnimation, recordProgress,
          rootView_, viewPager);
    }
    // getResourceName turns the saved id into its full resource name for the message. The failure
    // is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
