/*
 * Binds the item_video_guide layout, whose root is a LinearLayout, and exposes ten descendant
 * views. These include two plain View dividers, a RelativeLayout container and a RoundProgressBar.
 * inflate builds the tree and calls bind. bind resolves all ten ids in order and throws
 * NullPointerException with the resource name of the first one missing, so a returned binding has
 * every field set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

public final class ItemVideoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView look;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RoundProgressBar roundProgress;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final TextView timeNotice;

  @NonNull
  public final TextView timeTitle;

  private ItemVideoGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageView look,
      @NonNull RelativeLayout rlProgress, @NonNull RoundProgressBar roundProgress,
      @NonNull TextView textProgress, @NonNull TextView timeDesc, @NonNull TextView timeNotice,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.look = look;
    this.rlProgress = rlProgress;
    this.roundProgress = roundProgress;
    this.textProgress = textProgress;
    this.timeDesc = timeDesc;
    this.timeNotice = timeNotice;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root itself. When attachToParent is true, the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Ten lookups run in order. Any null result breaks out with id set to that lookup's id, so,
    // for example, a missing time_notice reports time_notice even if time_title is also absent.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      // Found by id like the typed views; the View type accepts any view class.
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.look;
      ImageView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.roundProgress;
      RoundProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.time_desc;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.time_notice;
      TextView timeNotice = ViewBindings.findChildViewById(rootView, id);
      if (timeNotice == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // All ten children were found. The root cast to LinearLayout is the last step that can fail.
      return new ItemVideoGuideBinding((LinearLayout) rootView, btnStart, dividerBottom, dividerTop,
          look, rlProgress, roundProgress, textProgress, timeDesc, timeNotice, timeTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
