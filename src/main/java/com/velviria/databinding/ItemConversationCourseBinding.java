/*
 * Gives typed access to the nine child views of the item_conversation_course layout under a
 * RelativeLayout root: six TextViews, a CheckBox, an ImageView and a RatingBar. A caller gets an
 * instance from inflate, which creates the view tree, or from bind, which reads an existing one;
 * inflate always ends in bind. All view references are final and set once in the private
 * constructor, so these factories are the only way to obtain a binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemConversationCourseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return the concrete class; other code reaches the root
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterStudent;

  @NonNull
  public final TextView chapterTime;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView isDownload;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFireCount;

  @NonNull
  public final TextView tvSentenceNumber;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; the
   * arguments follow the field order.
   */
  private ItemConversationCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterStudent, @NonNull TextView chapterTime,
      @NonNull TextView chapterTitle, @NonNull CheckBox check, @NonNull ImageView isDownload,
      @NonNull RatingBar ratingBar, @NonNull TextView tvFinish, @NonNull TextView tvFireCount,
      @NonNull TextView tvSentenceNumber) {
    this.rootView = rootView;
    this.chapterStudent = chapterStudent;
    this.chapterTime = chapterTime;
    this.chapterTitle = chapterTitle;
    this.check = check;
    this.isDownload = isDownload;
    this.ratingBar = ratingBar;
    this.tvFinish = tvFinish;
    this.tvFireCount = tvFireCount;
    this.tvSentenceNumber = tvSentenceNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_course, parent, false);
    // Adding the view here, instead of inflating with attach set to true, keeps root pointing at
    // the layout's own root. A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCourseBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // Each lookup searches below rootView, and a null from any of them breaks to the throw after
    // the block. For example, a layout holding every view except ratingBar passes the first five
    // checks, leaves id at R.id.ratingBar and reports that id.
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

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.isDownload;
      ImageView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvFireCount;
      TextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      id = R.id.tvSentenceNumber;
      TextView tvSentenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNumber == null) {
        break missingId;
      }

      return new ItemConversationCourseBinding((RelativeLayout) rootView, chapterStudent,
          chapterTime, chapterTitle, check, isDownload, ratingBar, tvFinish, tvFireCount,
          tvSentenceNumber);
    }
    // The error names the resource rather than the raw integer id, so the message ends in
    // something like id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
