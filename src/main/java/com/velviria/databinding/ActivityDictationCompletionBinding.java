/*
 * Binds the activity_dictation_completion layout, a ConstraintLayout root, to twelve typed child
 * views, among them a CardView bottom, a plain View line, two AppCompatImageViews and seven
 * TextViews. Callers use inflate, which hands the root to bind. bind resolves every id in
 * declaration order and returns a fully populated binding. Otherwise it throws a
 * NullPointerException with the resource name of the first missing view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityDictationCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * line is typed only as View, so any view class carrying that id satisfies the lookup with no
   * narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSentenceCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Several TextView parameters sit side by side, so a swapped argument in bind would compile and
   * bind the wrong view.
   */
  private ActivityDictationCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull CardView bottom, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView ivBack, @NonNull View line, @NonNull TextView tv,
      @NonNull TextView tvName, @NonNull TextView tvRestart, @NonNull TextView tvScan,
      @NonNull TextView tvSentenceCount, @NonNull TextView tvTip, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottom = bottom;
    this.image = image;
    this.ivBack = ivBack;
    this.line = line;
    this.tv = tv;
    this.tvName = tvName;
    this.tvRestart = tvRestart;
    this.tvScan = tvScan;
    this.tvSentenceCount = tvSentenceCount;
    this.tvTip = tvTip;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dictation_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationCompletionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each found view is held in a local until all twelve lookups succeed. If tvScan were missing,
    // eight lookups would pass and the block would be left with id equal to R.id.tvScan. None of
    // the views already found would be kept.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom;
      // The declared type decides the cast. A view with this id that is not a CardView raises
      // ClassCastException here rather than returning null.
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSentenceCount;
      TextView tvSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDictationCompletionBinding((ConstraintLayout) rootView, bg, bottom, image,
          ivBack, line, tv, tvName, tvRestart, tvScan, tvSentenceCount, tvTip, tvWordCount);
    }
    // Reached only after a break, when id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
