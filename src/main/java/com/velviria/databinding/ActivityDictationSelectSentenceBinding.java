/*
 * Ties activity_dictation_select_sentence to five typed view references and its LinearLayout root.
 * inflate produces the tree, and bind resolves each id in order. bind throws NullPointerException
 * on the first id not present, so a constructed instance always has every view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Views of layout activity_dictation_select_sentence.
 */
public final class ActivityDictationSelectSentenceBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The layout root must be a LinearLayout or bind's cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * Resolved from R.id.recycler_view. The other views use ids equal to their field names.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup result is assigned as DrawableBackgroundText, so the view under R.id.tvStart must
   * be that class.
   */
  @NonNull
  public final DrawableBackgroundText tvStart;

  private ActivityDictationSelectSentenceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvCount, @NonNull RecyclerView recyclerView, @NonNull DrawableBackgroundText tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.recyclerView = recyclerView;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictationSelectSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationSelectSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params. It must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dictation_select_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictationSelectSentenceBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first view not found, leaving id on it. For example, without R.id.tvCount the
    // search ends after two successes, and recycler_view and tvStart are never checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityDictationSelectSentenceBinding((LinearLayout) rootView, ivBack, tvTitle, tvCount, recyclerView, tvStart);
    }
    // Converts id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
