/*
 * Holds typed references to the views of the base_subject_result_right_or_false layout, a
 * RelativeLayout root with nine required child views. A caller gets an instance in one of two
 * ways: from inflate, which builds the view tree and passes its root to bind, or by calling bind
 * on a view that is already inflated. bind looks up each child by id in a fixed order. It builds
 * the binding only when all of them are found, so a constructed instance never holds a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class BaseSubjectResultRightOrFalseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvRightAnwser;

  @NonNull
  public final TextView tvShowContent;

  @NonNull
  public final TextView tvStateName;

  /**
   * This field is typed as ExtractWordEditText rather than TextView. The view under
   * tv_toriginal_content must therefore be that class, or the unchecked cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ExtractWordEditText tvToriginalContent;

  @NonNull
  public final TextView tvToriginalTitle;

  @NonNull
  public final TextView tvTranslateContent;

  @NonNull
  public final TextView tvTranslateTitle;

  private BaseSubjectResultRightOrFalseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlResult, @NonNull TextView tvAnalysisContent,
      @NonNull TextView tvAnalysisTitle, @NonNull TextView tvRightAnwser,
      @NonNull TextView tvShowContent, @NonNull TextView tvStateName,
      @NonNull ExtractWordEditText tvToriginalContent, @NonNull TextView tvToriginalTitle,
      @NonNull TextView tvTranslateContent, @NonNull TextView tvTranslateTitle) {
    this.rootView = rootView;
    this.rlResult = rlResult;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvRightAnwser = tvRightAnwser;
    this.tvShowContent = tvShowContent;
    this.tvStateName = tvStateName;
    this.tvToriginalContent = tvToriginalContent;
    this.tvToriginalTitle = tvToriginalTitle;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateTitle = tvTranslateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSubjectResultRightOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSubjectResultRightOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is wanted, because LayoutInflater would
    // otherwise return parent instead of the layout root that bind needs. parent still supplies
    // the layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_subject_result_right_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSubjectResultRightOrFalseBinding bind(@NonNull View rootView) {
    // On the first missing child view, fall through and report its resource name.
    int id;
    missingId: {
      // The root is not looked up by id; it is cast and reused as rlResult. A view passed in that
      // is not a RelativeLayout throws ClassCastException before any child is searched.
      RelativeLayout rlResult = (RelativeLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that failed. Lookups
      // follow field order: with tv_analysis_content present and tv_analysis_title absent, control
      // leaves the block at the second lookup and the later seven are never searched.
      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_anwser;
      TextView tvRightAnwser = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnwser == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowContent == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_toriginal_content;
      ExtractWordEditText tvToriginalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToriginalContent == null) {
        break missingId;
      }

      id = R.id.tv_toriginal_title;
      TextView tvToriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToriginalTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate_content;
      TextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.tv_translate_title;
      TextView tvTranslateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTitle == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null.
      return new BaseSubjectResultRightOrFalseBinding((RelativeLayout) rootView, rlResult,
          tvAnalysisContent, tvAnalysisTitle, tvRightAnwser, tvShowContent, tvStateName,
          tvToriginalContent, tvToriginalTitle, tvTranslateContent, tvTranslateTitle);
    }
    // getResourceName gives the full name, for example <package>:id/tv_state_name, so the message
    // identifies exactly which view is missing. The method throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
