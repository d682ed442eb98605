/*
 * Binds the sentence child layout, whose LinearLayout root holds two text views for an error type
 * and its description. The inflate overloads delegate to bind, which requires both views and
 * reports the first absent one by resource name.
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

public final class ItemEnSentenceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before errorType, so when both are missing the exception names error_desc.
   */
  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorType;

  private ItemEnSentenceChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorDesc, @NonNull TextView errorType) {
    this.rootView = rootView;
    this.errorDesc = errorDesc;
    this.errorType = errorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSentenceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's XML layout params are not applied until
    // a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSentenceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the layout params, since attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_en_sentence_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSentenceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_type;
      TextView errorType = ViewBindings.findChildViewById(rootView, id);
      if (errorType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind has a root other than
      // LinearLayout.
      return new ItemEnSentenceChildBinding((LinearLayout) rootView, errorDesc, errorType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
