/*
 * Holds typed references to the views of layout act_beikao_exam_result, rooted in a LinearLayout.
 * inflate creates the layout and passes the root to bind, or bind is called on an existing root.
 * bind looks up the twelve child views in field order and throws on the first one it cannot find.
 * An instance therefore exists only with all of its views present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout act_beikao_exam_result.
 */
public final class ActBeikaoExamResultBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoint;

  /**
   * A stock ProgressBar found under the id progress_bar; bind fails with ClassCastException if
   * this layout puts another class there.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView sentenceSize;

  @NonNull
  public final TextView wordSize;

  @NonNull
  public final TextView usedTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final DrawableBackgroundText tvStart;

  /**
   * Only bind builds an instance, and only once all twelve views are resolved.
   */
  private ActBeikaoExamResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvName, @NonNull TextView tvDate, @NonNull TextView tvPoint, @NonNull ProgressBar progressBar, @NonNull TextView accuracy, @NonNull TextView sentenceSize, @NonNull TextView wordSize, @NonNull TextView usedTime, @NonNull RecyclerView recyclerView, @NonNull TextView tvStudy, @NonNull DrawableBackgroundText tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvName = tvName;
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
    this.progressBar = progressBar;
    this.accuracy = accuracy;
    this.sentenceSize = sentenceSize;
    this.wordSize = wordSize;
    this.usedTime = usedTime;
    this.recyclerView = recyclerView;
    this.tvStudy = tvStudy;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBeikaoExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBeikaoExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent contributes only the root's layout params.
    View root = inflater.inflate(R.layout.act_beikao_exam_result, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBeikaoExamResultBinding bind(@NonNull View rootView) {
    // Records the id being resolved so the exception can name it after a break.
    int id;
    // Each null lookup breaks out of this block past the constructor. Reaching the return means
    // all twelve lookups returned views.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.sentence_size;
      TextView sentenceSize = ViewBindings.findChildViewById(rootView, id);
      if (sentenceSize == null) {
        break missingId;
      }

      id = R.id.word_size;
      TextView wordSize = ViewBindings.findChildViewById(rootView, id);
      if (wordSize == null) {
        break missingId;
      }

      id = R.id.usedTime;
      TextView usedTime = ViewBindings.findChildViewById(rootView, id);
      if (usedTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvStudy;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is of another class.
      return new ActBeikaoExamResultBinding((LinearLayout) rootView, ivBack, tvName, tvDate, tvPoint, progressBar, accuracy, sentenceSize, wordSize, usedTime, recyclerView, tvStudy, tvStart);
    }
    // If, say, usedTime is absent, id equals R.id.usedTime when the block exits, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
