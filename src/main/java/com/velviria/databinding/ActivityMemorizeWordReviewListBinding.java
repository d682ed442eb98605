/*
 * Binds the views of the activity_memorize_word_review_list layout: a back button, a hide image, a
 * ListView, a review Button, a title and a top status bar view. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each view by id beneath the root before building
 * the instance. A missing view stops bind with a NullPointerException naming its id, so the public
 * fields are non-null on every instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityMemorizeWordReviewListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the class bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView hide;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button review;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View topStatusBar;

  private ActivityMemorizeWordReviewListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView hide,
      @NonNull ListView listView, @NonNull Button review, @NonNull TextView titleContent,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.hide = hide;
    this.listView = listView;
    this.review = review;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorizeWordReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorizeWordReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout parameters; the explicit addView below performs any
    // attachment and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_memorize_word_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorizeWordReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so a layout lacking both hide and review reports hide, the first
    // one reached.
    missingId: {
      id = R.id.back_btn;
      // Searches below rootView only; a view with this id that is not an AppCompatImageView throws
      // ClassCastException at this assignment.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.hide;
      AppCompatImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.review;
      Button review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Typed as plain View, so this check accepts a view of any class.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; a root that is not a LinearLayout fails with
      // ClassCastException here.
      return new ActivityMemorizeWordReviewListBinding((LinearLayout) rootView, backBtn, hide,
          listView, review, titleContent, topStatusBar);
    }
    // Resolves the id left by the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
