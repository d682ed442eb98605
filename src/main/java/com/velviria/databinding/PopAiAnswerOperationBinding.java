/*
 * Holds the three TextViews of the pop_ai_answer_operation layout, which sit under a LinearLayout
 * root. The inflate overloads create the tree and pass it to bind. bind looks up each required
 * child by ID, in a fixed order, before it builds the binding. The first missing child stops the
 * lookup, and its resource name is reported in a NullPointerException, so any binding that is
 * returned has all three fields set.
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

public final class PopAiAnswerOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFavorite;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private PopAiAnswerOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvCorrect, @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvCorrect = tvCorrect;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiAnswerOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiAnswerOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout params
    // while leaving the choice to attach to the caller.
    View root = inflater.inflate(R.layout.pop_ai_answer_operation, parent, false);
    if (attachToParent) {
      // An attach request with a null parent throws here, because parent is used without a null
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiAnswerOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found.
    missingId: {
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // Reached only if tvCopy was found; if tvCorrect is absent, the error names tvCorrect even
      // when tvFavorite is also absent.
      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new PopAiAnswerOperationBinding((LinearLayout) rootView, tvCopy, tvCorrect,
          tvFavorite);
    }
    // getResourceName turns the integer ID into a readable name for the message; it throws if the
    // ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
