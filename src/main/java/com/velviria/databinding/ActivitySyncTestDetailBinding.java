/*
 * View binding for activity_sync_test_detail, holding its root LinearLayout and nine child views
 * looked up by id. inflate inflates the layout without attaching it, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each required child in a fixed order, and the
 * first one absent aborts with a NullPointerException that names its id. The root itself is cast
 * rather than looked up and fills both the private rootView_ and the public rootView. Every field
 * is final, so a binding never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.NumberProgressBar;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public final class ActivitySyncTestDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and into the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView animRightBackground;

  @NonNull
  public final AppCompatImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final BookViewPager viewPager;

  private ActivitySyncTestDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView animRightBackground, @NonNull AppCompatImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout btnNext,
      @NonNull AudioStateImageView ivPlay, @NonNull NumberProgressBar numberProgressBar,
      @NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView titleContent,
      @NonNull BookViewPager viewPager) {
    this.rootView_ = rootView_;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.btnNext = btnNext;
    this.ivPlay = ivPlay;
    this.numberProgressBar = numberProgressBar;
    this.rootView = rootView;
    this.title = title;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySyncTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_sync_test_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncTestDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found, for the message after the block.
    missingId: {
      id = R.id.anim_right_background;
      // findChildViewById searches the descendants of rootView and gives null when no view has
      // this id.
      AppCompatImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      AppCompatImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout is passed twice, as rootView_ and as rootView.
      return new ActivitySyncTestDetailBinding(rootLayout, animRightBackground,
          animRightIcon, backBtn, btnNext, ivPlay, numberProgressBar, rootLayout, title, titleContent,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a half-filled binding from being returned. For example, if only iv_play
    // is absent, the first four lookups succeed and the message names iv_play.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
