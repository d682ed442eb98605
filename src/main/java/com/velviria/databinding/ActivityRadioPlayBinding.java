/*
 * Binds the activity_radio_play layout, whose root is a RelativeLayout. Both inflate overloads end
 * in bind, which looks up fourteen required children by id in a fixed order. It breaks out at the
 * first one absent and throws with that id's resource name. Otherwise it hands all references to
 * the private constructor, which stores them in final public fields that callers read directly,
 * with getRoot giving the view to display.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityRadioPlayBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view with id back_btn to this type, so the layout's view under that id must be
   * an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView menuShear;

  @NonNull
  public final ImageView moveIv;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final ImageView radioLast;

  @NonNull
  public final ImageView radioNext;

  @NonNull
  public final ImageView timing;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlayDesc;

  @NonNull
  public final TextView tvPlayStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after all fourteen lookups succeed, so every argument is
   * non-null.
   */
  private ActivityRadioPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ImageView ivCollect,
      @NonNull ImageView menuShear, @NonNull ImageView moveIv, @NonNull ImageView play,
      @NonNull ProgressBar playProgress, @NonNull ImageView radioLast,
      @NonNull ImageView radioNext, @NonNull ImageView timing, @NonNull TextView titleContent,
      @NonNull TextView tvDate, @NonNull TextView tvPlayDesc, @NonNull TextView tvPlayStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivCollect = ivCollect;
    this.menuShear = menuShear;
    this.moveIv = moveIv;
    this.play = play;
    this.playProgress = playProgress;
    this.radioLast = radioLast;
    this.radioNext = radioNext;
    this.timing = timing;
    this.titleContent = titleContent;
    this.tvDate = tvDate;
    this.tvPlayDesc = tvPlayDesc;
    this.tvPlayStatus = tvPlayStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. If
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null, and a later missing view still throws after that add.
    View root = inflater.inflate(R.layout.activity_radio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are missing the message names the earliest;
      // e.g. with play and tv_title both absent, id holds play's id when the block is left.
      id = R.id.back_btn;
      // A view found under the id but of an incompatible class throws ClassCastException here
      // instead of taking the break.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.menu_shear;
      ImageView menuShear = ViewBindings.findChildViewById(rootView, id);
      if (menuShear == null) {
        break missingId;
      }

      id = R.id.move_iv;
      ImageView moveIv = ViewBindings.findChildViewById(rootView, id);
      if (moveIv == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_progress;
      ProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.radio_last;
      ImageView radioLast = ViewBindings.findChildViewById(rootView, id);
      if (radioLast == null) {
        break missingId;
      }

      id = R.id.radio_next;
      ImageView radioNext = ViewBindings.findChildViewById(rootView, id);
      if (radioNext == null) {
        break missingId;
      }

      id = R.id.timing;
      ImageView timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_play_desc;
      TextView tvPlayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDesc == null) {
        break missingId;
      }

      id = R.id.tv_play_status;
      TextView tvPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a root that is not a RelativeLayout
      // fails here even with all children present.
      return new ActivityRadioPlayBinding((RelativeLayout) rootView, backBtn, ivCollect, menuShear,
          moveIv, play, playProgress, radioLast, radioNext, timing, titleContent, tvDate,
          tvPlayDesc, tvPlayStatus, tvTitle);
    }
    // id is the first missing view's id; getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported here as a NullPointerException, so a binding with a null field is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
