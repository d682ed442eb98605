/*
 * Binds the header_quesions_source layout: a LinearLayout root holding two required TextViews,
 * questionSource and questionTitle. Inflation always passes through bind, which finds both views
 * by ID and stores them in final fields through the private constructor. If either is absent, bind
 * throws a NullPointerException naming the first absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class HeaderQuesionsSourceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView questionSource;

  public final TextView questionTitle;

  private HeaderQuesionsSourceBinding(LinearLayout rootView, TextView questionSource,
      TextView questionTitle) {
    this.rootView = rootView;
    this.questionSource = questionSource;
    this.questionTitle = questionTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderQuesionsSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is added by addView rather
   * than by the inflater.
   */
  public static HeaderQuesionsSourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_quesions_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderQuesionsSourceBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      TextView questionSource = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_source);
      if (questionSource == null) {
        id = R.id.question_source;
        break missingId;
      }
      // Looked up only when question_source was found, so if both are absent, the error names
      // question_source.
      TextView questionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_title);
      if (questionTitle == null) {
        id = R.id.question_title;
        break missingId;
      }
      // The root must be a LinearLayout; any other class fails here with ClassCastException.
      return new HeaderQuesionsSourceBinding((LinearLayout) rootView, questionSource, questionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
