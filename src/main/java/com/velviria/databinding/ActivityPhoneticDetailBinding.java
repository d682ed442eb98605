/*
 * Binds the activity_phonetic_detail layout to typed fields. Besides platform views, it holds the
 * custom BlockProgressBar and BookViewPager types. inflate creates the tree from the layout and
 * passes it to bind. bind resolves nine required children in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first one missing. getRoot returns the
 * LinearLayout at the top of the tree. The fields are final references, set once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.BlockProgressBar;
import com.velviria.R;

public final class ActivityPhoneticDetailBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind; no copy is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BlockProgressBar blockProgressBar;

  @NonNull
  public final TextView examPosition;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePhonetic;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Takes every view already resolved and non-null. Only bind calls it, so the argument order must
   * match that single call.
   */
  private ActivityPhoneticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull BlockProgressBar blockProgressBar,
      @NonNull TextView examPosition, @NonNull TextView titleContent,
      @NonNull TextView titlePhonetic, @NonNull LinearLayout topLayout,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.blockProgressBar = blockProgressBar;
    this.examPosition = examPosition;
    this.titleContent = titleContent;
    this.titlePhonetic = titlePhonetic;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The binding's root is left detached for the caller
    // to place, for example as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives the inflated root
    // itself. If the inflater attached it, the inflater would return the parent instead. parent is
    // dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phonetic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, with or without a parent, ends in bind. A layout that lacks one of the required
    // ids fails here, not later at a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      id = R.id.block_progress_bar;
      BlockProgressBar blockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockProgressBar == null) {
        break missingId;
      }

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_phonetic;
      TextView titlePhonetic = ViewBindings.findChildViewById(rootView, id);
      if (titlePhonetic == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // BookViewPager is checked last. If it alone is missing, the other eight lookups have
      // already succeeded and been discarded when the exception is thrown.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties bind to layouts whose top view is that type. Any
      // other root type throws ClassCastException here, after all lookups have passed.
      return new ActivityPhoneticDetailBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, blockProgressBar, examPosition, titleContent, titlePhonetic,
          topLayout, viewPager);
    }
    // The numeric id is turned into its resource name so the message is readable. For example, a
    // missing top_layout gives a message ending in id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
