/*
 * Binds a LinearLayout-rooted layout with two AppCompatTextView children under the ids answer and
 * position. The inflate overloads inflate that layout and delegate to bind, which finds both
 * children or throws with the resource name of the missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutMatchAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final AppCompatTextView position;

  /**
   * Private, so both views are always non-null when an instance exists.
   */
  private LayoutMatchAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView answer, @NonNull AppCompatTextView position) {
    this.rootView = rootView;
    this.answer = answer;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_match_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // answer is searched before position, so when both are absent the message names answer.
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new LayoutMatchAnswerBinding((LinearLayout) rootView, answer, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
