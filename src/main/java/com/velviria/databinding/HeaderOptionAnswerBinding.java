/*
 * Wraps the header_option_answer layout, whose root is itself an ExtractWordEditText, so there are
 * no children to look up. bind only checks and casts the root, which means getRoot and the
 * question field always return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class HeaderOptionAnswerBinding implements ViewBinding {
  private final ExtractWordEditText rootView;

  public final ExtractWordEditText question;

  private HeaderOptionAnswerBinding(ExtractWordEditText rootView, ExtractWordEditText question) {
    this.rootView = rootView;
    this.question = question;
  }

  @Override
  public ExtractWordEditText getRoot() {
    return rootView;
  }

  public static HeaderOptionAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderOptionAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_option_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null argument throws NullPointerException with the message rootView. A root of any other
   * class fails with ClassCastException at the cast.
   */
  public static HeaderOptionAnswerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExtractWordEditText question = (ExtractWordEditText) rootView;

    return new HeaderOptionAnswerBinding((ExtractWordEditText) rootView, question);
  }
}
