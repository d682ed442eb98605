/*
 * Holds typed references to the views of the periodical program layout, whose root is a
 * MotionLayout. inflate creates the view tree and hands it to bind. bind looks up fifteen views by
 * id in a fixed order and builds the binding only when all of them are present. The first missing
 * view ends the lookup with an exception that names its resource. The class keeps no variables or
 * dirty state.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPeriodicalProgramBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final AppCompatImageView classSort;

  @NonNull
  public final TextView classStatus;

  @NonNull
  public final TextView classSum;

  @NonNull
  public final AppCompatImageView desMore;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout headerItem;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView subscribeMsg;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPeriodicalProgramBinding(@NonNull MotionLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull AppCompatImageView classSort,
      @NonNull TextView classStatus, @NonNull TextView classSum, @NonNull AppCompatImageView desMore,
      @NonNull TextView describe, @NonNull LinearLayout headerItem, @NonNull AudioStateImageView ivPlay,
      @NonNull RecyclerView rv, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView subscribeMsg, @NonNull TextView subscription, @NonNull TextView title,
      @NonNull ConstraintLayout titleContainer, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.classSort = classSort;
    this.classStatus = classStatus;
    this.classSum = classSum;
    this.desMore = desMore;
    this.describe = describe;
    this.headerItem = headerItem;
    this.ivPlay = ivPlay;
    this.rv = rv;
    this.srLayout = srLayout;
    this.subscribeMsg = subscribeMsg;
    this.subscription = subscription;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodicalProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodicalProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent, when given, only supplies layout parameters.
    // Adding is then done by hand, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_periodical_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree for every required view.
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodicalProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still holding that
    // view's id, which skips the constructor call. Reaching the return means all fifteen views
    // were found.
    missingId: {
      id = R.id.category_pic;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.class_sort;
      AppCompatImageView classSort = ViewBindings.findChildViewById(rootView, id);
      if (classSort == null) {
        break missingId;
      }

      id = R.id.class_status;
      TextView classStatus = ViewBindings.findChildViewById(rootView, id);
      if (classStatus == null) {
        break missingId;
      }

      id = R.id.class_sum;
      TextView classSum = ViewBindings.findChildViewById(rootView, id);
      if (classSum == null) {
        break missingId;
      }

      id = R.id.des_more;
      AppCompatImageView desMore = ViewBindings.findChildViewById(rootView, id);
      if (desMore == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.header_item;
      LinearLayout headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_msg;
      TextView subscribeMsg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMsg == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityPeriodicalProgramBinding((MotionLayout) rootView, categoryPic, classSort,
          classStatus, classSum, desMore, describe, headerItem, ivPlay, rv, srLayout, subscribeMsg,
          subscription, title, titleContainer, titleGoback);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing class_sum
    // yields a message ending in id/class_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
