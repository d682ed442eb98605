/*
 * Binds the item_course_article_list layout: its RelativeLayout root plus four TextViews, two
 * ImageViews and a RatingBar, all held as final public fields. Control runs from either inflate
 * overload into bind. bind resolves the children one by one and then either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemCourseArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterStudent;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView isDownload;

  /**
   * Resolved from the id iv_close_ad; like the other fields, its name is the camel-cased form of
   * its id.
   */
  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvSentenceNumber;

  private ItemCourseArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterStudent, @NonNull TextView chapterTime,
      @NonNull TextView chapterTitle, @NonNull ImageView isDownload, @NonNull ImageView ivCloseAd,
      @NonNull RatingBar ratingBar, @NonNull TextView tvSentenceNumber) {
    this.rootView = rootView;
    this.chapterStudent = chapterStudent;
    this.chapterTime = chapterTime;
    this.chapterTitle = chapterTitle;
    this.isDownload = isDownload;
    this.ivCloseAd = ivCloseAd;
    this.ratingBar = ratingBar;
    this.tvSentenceNumber = tvSentenceNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add it
    // to a parent for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while attach set
    // to false keeps the return value as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_course_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseArticleListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // Assigning id before each search is what lets the throw after the block name the right view.
    // If only iv_close_ad is absent, four lookups pass and the fifth breaks out.
    missingId: {
      id = R.id.chapter_student;
      TextView chapterStudent = ViewBindings.findChildViewById(rootView, id);
      if (chapterStudent == null) {
        break missingId;
      }

      id = R.id.chapter_time;
      TextView chapterTime = ViewBindings.findChildViewById(rootView, id);
      if (chapterTime == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.isDownload;
      ImageView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvSentenceNumber;
      TextView tvSentenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemCourseArticleListBinding((RelativeLayout) rootView, chapterStudent, chapterTime,
          chapterTitle, isDownload, ivCloseAd, ratingBar, tvSentenceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
