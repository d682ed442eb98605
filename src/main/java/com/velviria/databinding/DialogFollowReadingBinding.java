/*
 * Binds the views of the dialog_follow_reading layout to typed fields. Inflating produces a root
 * that bind searches for each required id in turn; the private constructor runs only once every
 * view is found. A missing id ends bind with a NullPointerException carrying that id's resource
 * name, so every public field of a returned binding is non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.morningreading.VoicePlayerView;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public final class DialogFollowReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final RelativeLayout layoutCtrl;

  @NonNull
  public final ConstraintLayout layoutPost;

  /**
   * Holds a VoicePlayerView from another package; the view under play_voice_view must be of that
   * class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final VoicePlayerView playVoiceView;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvReRecord;

  @NonNull
  public final TextView tvRecordCtrl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all checks; since most parameters are TextView, the argument
   * order in bind must match this list exactly, or views compile but end up in the wrong fields.
   */
  private DialogFollowReadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivRecord, @NonNull RelativeLayout layoutCtrl,
      @NonNull ConstraintLayout layoutPost, @NonNull VoicePlayerView playVoiceView,
      @NonNull SineWave sineWave, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvPost, @NonNull TextView tvReRecord, @NonNull TextView tvRecordCtrl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.layoutCtrl = layoutCtrl;
    this.layoutPost = layoutPost;
    this.playVoiceView = playVoiceView;
    this.sineWave = sineWave;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvPost = tvPost;
    this.tvReRecord = tvReRecord;
    this.tvRecordCtrl = tvRecordCtrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself and
    // not parent, even when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_follow_reading, parent, false);
    // Needs a non-null parent when attachToParent is true; the root is added before bind runs, so
    // it remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowReadingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Setting id first means that a break at any later check leaves that check's id, not an
      // earlier one, for the error message.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_ctrl;
      RelativeLayout layoutCtrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtrl == null) {
        break missingId;
      }

      id = R.id.layout_post;
      ConstraintLayout layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.play_voice_view;
      VoicePlayerView playVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceView == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_re_record;
      TextView tvReRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_ctrl;
      TextView tvRecordCtrl = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCtrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means every lookup found its view; only now is the root cast to
      // LinearLayout, which throws ClassCastException for a root of another class.
      return new DialogFollowReadingBinding((LinearLayout) rootView, ivClose, ivRecord, layoutCtrl,
          layoutPost, playVoiceView, sineWave, tvContent, tvPoint, tvPost, tvReRecord, tvRecordCtrl,
          tvTitle);
    }
    // Converts the kept id into its package:id/entry name; if tv_post were absent, the message
    // would end in id/tv_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
