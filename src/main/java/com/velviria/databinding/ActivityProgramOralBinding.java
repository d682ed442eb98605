/*
 * Builds typed view references for the activity_program_oral layout. inflate creates the view tree
 * and passes its root to bind, which looks up each required child by id. bind then returns a
 * binding holding all of them, or throws with the name of the first id it could not find. The
 * layout's root must be a LinearLayout, and that root is stored twice: privately for getRoot and
 * publicly as rootView. Callers read the public final fields to reach each view.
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

import com.quaviza.book.BookViewPager;
import com.velviria.R;

/**
 * Instances exist only through bind, so every field points at a view that was found in the
 * inflated tree.
 */
public final class ActivityProgramOralBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; it is kept private so that getRoot can return it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final TextView next;

  /**
   * bind fills this by casting the root rather than by an id lookup, so it is the very view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private so that callers must go through bind, which has already rejected any missing view
   * before this runs.
   */
  private ActivityProgramOralBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull RelativeLayout btnNext, @NonNull TextView next,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent, @NonNull TextView titleDesc,
      @NonNull BookViewPager viewPager) {
    this.rootView_ = rootView_;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.btnNext = btnNext;
    this.next = next;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleDesc = titleDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProgramOralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root itself rather than the parent,
    // which it would return when attaching. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_program_oral, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramOralBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // run in this order, so if two views are missing, the earlier one here is the one reported.
    missingId: {
      id = R.id.anim_right_background;
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // root. A root of another type throws ClassCastException here, after the earlier lookups
      // have already passed.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityProgramOralBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, btnNext, next, rootViewLayout, titleContent, titleDesc, viewPager);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
