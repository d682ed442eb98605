/*
 * Binds a list row whose root is a DrawableBackgroundConstraintLayout holding a constraint Group,
 * three star image views and four text views. Either inflate method inflates the row layout and
 * passes its root to bind. bind resolves all eight children by id in a fixed order and throws,
 * naming the first one that is absent. The binding then exposes those views and keeps no state of
 * its own.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;

public final class ItemReciteWordsChapterListBinding implements ViewBinding {
  /**
   * Typed DrawableBackgroundConstraintLayout, so getRoot gives callers that type directly; bind's
   * cast throws ClassCastException for any other root class.
   */
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that refers to other views by id. It is still found like
   * any child, and bind fails if it is absent.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  /**
   * tvStatues is an AppCompatTextView, while the other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvStatues;

  @NonNull
  public final TextView tvWordCount;

  private ItemReciteWordsChapterListBinding(
      @NonNull DrawableBackgroundConstraintLayout rootView, @NonNull Group groupStar,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull TextView tvName, @NonNull TextView tvReview,
      @NonNull AppCompatTextView tvStatues, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.groupStar = groupStar;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.tvName = tvName;
    this.tvReview = tvReview;
    this.tvStatues = tvStatues;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params while the inflater is told not to attach. addView attaches the
   * root only when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemReciteWordsChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_words_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up groupStar, ivStar1 to ivStar3, tvName, tvReview, tvStatues and tvWordCount in that
   * order. If ivStar2 is the first missing view, id equals R.id.ivStar2 at the break and the
   * message names it, even when later views are missing too.
   */
  @NonNull
  public static ItemReciteWordsChapterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.groupStar;
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvStatues;
      AppCompatTextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      return new ItemReciteWordsChapterListBinding((DrawableBackgroundConstraintLayout) rootView,
          groupStar, ivStar1, ivStar2, ivStar3, tvName, tvReview, tvStatues, tvWordCount);
    }
    // Converts the id left at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
