/*
 * Wraps an inflated layout_exam_analysis layout and exposes eight views as typed final fields, one
 * of them an ExtractWordTextView. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id, takes analysisLayout from the root itself, and builds the
 * object through the private constructor. Any missing child stops binding with an exception naming
 * the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class LayoutExamAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisContent;

  /**
   * This is the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView correctRate;

  @NonNull
  public final ExtractWordTextView sourceContent;

  @NonNull
  public final TextView translateContent;

  @NonNull
  public final TextView translateTitle;

  @NonNull
  public final TextView tvSourceContentTitle;

  private LayoutExamAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView analysisContent, @NonNull LinearLayout analysisLayout,
      @NonNull TextView analysisTitle, @NonNull TextView correctRate,
      @NonNull ExtractWordTextView sourceContent, @NonNull TextView translateContent,
      @NonNull TextView translateTitle, @NonNull TextView tvSourceContentTitle) {
    this.rootView = rootView;
    this.analysisContent = analysisContent;
    this.analysisLayout = analysisLayout;
    this.analysisTitle = analysisTitle;
    this.correctRate = correctRate;
    this.sourceContent = sourceContent;
    this.translateContent = translateContent;
    this.translateTitle = translateTitle;
    this.tvSourceContentTitle = tvSourceContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the call returns the layout's root with
    // parent-based layout parameters. It is added only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.analysis_content;
      TextView analysisContent = ViewBindings.findChildViewById(rootView, id);
      if (analysisContent == null) {
        // If analysis_content is missing, control leaves here before the root is even cast, and
        // the error names R.id.analysis_content.
        break missingId;
      }

      // The cast sits between lookups in declaration order. It involves no id, so id still holds
      // R.id.analysis_content until the next lookup. A non-LinearLayout root throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout analysisLayout = (LinearLayout) rootView;

      id = R.id.analysis_title;
      TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      id = R.id.source_content;
      // A view with this id of another type fails with ClassCastException on assignment rather
      // than breaking out.
      ExtractWordTextView sourceContent = ViewBindings.findChildViewById(rootView, id);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.translate_content;
      TextView translateContent = ViewBindings.findChildViewById(rootView, id);
      if (translateContent == null) {
        break missingId;
      }

      id = R.id.translate_title;
      TextView translateTitle = ViewBindings.findChildViewById(rootView, id);
      if (translateTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_content_title;
      TextView tvSourceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceContentTitle == null) {
        // This is the last lookup. Breaking here means every other child was found.
        break missingId;
      }

      // The root is cast a second time for the rootView field, so it and analysisLayout refer to
      // the same object.
      return new LayoutExamAnalysisBinding((LinearLayout) rootView, analysisContent, analysisLayout,
          analysisTitle, correctRate, sourceContent, translateContent, translateTitle,
          tvSourceContentTitle);
    }
    // For example, if translate_title is absent, id equals R.id.translate_title, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
