/*
 * Gives typed, non-null access to the views of the activity_training_result layout, whose root is
 * a LinearLayout. Both inflate overloads hand the inflated root to bind, which resolves fourteen
 * child ids in order and passes them to the private constructor. bind supplies the root twice:
 * once as the private rootView_ returned by getRoot and once as the public rootView field. A
 * missing id stops bind and raises a NullPointerException with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.WaveProgressBar;

public final class ActivityTrainingResultBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field below refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bottomBtn;

  /**
   * Typed as LinearLayout, unlike the TextView bottomBtn, so bind needs a LinearLayout or subclass
   * under bottom_btn2.
   */
  @NonNull
  public final LinearLayout bottomBtn2;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView programTitle;

  /**
   * WaveProgressBar is a custom view class; the layout must use it, or a subclass, under progress
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final TextView rightBtn;

  /**
   * Not found by id: bind fills it with the cast root itself, so it is identical to the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView score;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvRight;

  /**
   * Takes the root twice, as rootView_ and rootView; bind passes the same object in both slots.
   */
  private ActivityTrainingResultBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull TextView bottomBtn,
      @NonNull LinearLayout bottomBtn2, @NonNull TextView leftBtn,
      @NonNull TextView programTitle, @NonNull WaveProgressBar progress,
      @NonNull RelativeLayout realInputLayout, @NonNull TextView rightBtn,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull TextView score,
      @NonNull ConstraintLayout scoreContainer, @NonNull TextView syncDesc,
      @NonNull TextView titleContent, @NonNull TextView tvRight) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.bottomBtn2 = bottomBtn2;
    this.leftBtn = leftBtn;
    this.programTitle = programTitle;
    this.progress = progress;
    this.realInputLayout = realInputLayout;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.rv = rv;
    this.score = score;
    this.scoreContainer = scoreContainer;
    this.syncDesc = syncDesc;
    this.titleContent = titleContent;
    this.tvRight = tvRight;
  }

  /**
   * Returns rootView_, which is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because it is dereferenced by addView; a
   * false value leaves the returned root detached.
   */
  @NonNull
  public static ActivityTrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when asked for, is done by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.activity_training_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is narrowed to its declared type on assignment, so a view of the wrong class under
   * an id throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static ActivityTrainingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several ids are missing, the first in this order is reported; for example, if both rv
    // and tv_right are absent, the message names rv.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn2;
      LinearLayout bottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn2 == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // This cast sits between the right_btn and rv lookups, so a root that is not a LinearLayout
      // throws ClassCastException only after the first eight children have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.sync_desc;
      TextView syncDesc = ViewBindings.findChildViewById(rootView, id);
      if (syncDesc == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is cast a second time for rootView_; it is the same object as root, so both
      // fields end up identical.
      return new ActivityTrainingResultBinding((LinearLayout) rootView, backBtn, bottomBtn,
          bottomBtn2, leftBtn, programTitle, progress, realInputLayout, rightBtn, root, rv, score,
          scoreContainer, syncDesc, titleContent, tvRight);
    }
    // id still holds the value of the lookup that failed, so the name produced here belongs to
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
