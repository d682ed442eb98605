/*
 * Binds the activity_program_test_result layout, whose views include a score text, a wave progress
 * bar, an answer flow layout, left and right buttons, and a failure section. inflate creates the
 * tree from that layout and passes its root to bind. bind finds each required descendant by id and
 * returns a binding, or throws an exception naming the first missing id. The root must be a
 * RelativeLayout and appears both as the private rootView_, returned by getRoot, and as the public
 * rootView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.articles.exam.widget.BubbleTextView;
import com.velviria.R;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Every public field is non-null once built, because bind refuses to construct a binding with any
 * view missing.
 */
public final class ActivityProgramTestResultBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BubbleTextView btDesc;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout failureLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final TextView rightBtn;

  /**
   * Set from a cast of the root rather than an id search, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final ImageView teacherPic;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; bind is the only caller, and it passes the root twice, first as rootView_ and later
   * as rootView.
   */
  private ActivityProgramTestResultBinding(@NonNull RelativeLayout rootView_,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull BubbleTextView btDesc, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout failureLayout, @NonNull TextView leftBtn,
      @NonNull LinearLayout llBottom, @NonNull TextView programTitle,
      @NonNull WaveProgressBar progress, @NonNull TextView rightBtn,
      @NonNull RelativeLayout rootView, @NonNull TextView score, @NonNull TextView syncDesc,
      @NonNull ImageView teacherPic, @NonNull TextView titleContent,
      @NonNull LinearLayout titleLayout) {
    this.rootView_ = rootView_;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.btDesc = btDesc;
    this.contentLayout = contentLayout;
    this.failureLayout = failureLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.programTitle = programTitle;
    this.progress = progress;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.score = score;
    this.syncDesc = syncDesc;
    this.teacherPic = teacherPic;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProgramTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root instead of the parent.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_program_test_result, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramTestResultBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    // id is written before each search, so when a lookup yields null and breaks out, it holds
    // exactly that view's id. Views are checked in this order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.answerLayout;
      // The lookup covers only descendants of the root. A view with this id that is not a
      // FlowLayout throws ClassCastException at this assignment.
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bt_desc;
      BubbleTextView btDesc = ViewBindings.findChildViewById(rootView, id);
      if (btDesc == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.failure_layout;
      RelativeLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById never matches the root itself. A
      // non-RelativeLayout root throws ClassCastException only after the preceding lookups have
      // passed.
      RelativeLayout rootViewLayout = (RelativeLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sync_desc;
      TextView syncDesc = ViewBindings.findChildViewById(rootView, id);
      if (syncDesc == null) {
        break missingId;
      }

      id = R.id.teacher_pic;
      ImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null; the cast root is supplied for both
      // rootView_ and rootView.
      return new ActivityProgramTestResultBinding((RelativeLayout) rootView, answerLayout, backBtn,
          btDesc, contentLayout, failureLayout, leftBtn, llBottom, programTitle, progress,
          rightBtn, rootViewLayout, score, syncDesc, teacherPic, titleContent, titleLayout);
    }
    // getResourceName yields the id in package:type/entry form, so the exception message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
