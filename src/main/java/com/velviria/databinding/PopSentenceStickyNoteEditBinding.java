/*
 * Binds the sticky-note edit pop-up layout, a LinearLayout root with an edit ImageView and a title
 * TextView. inflate loads R.layout.pop_sentence_sticky_note_edit and passes the root to bind,
 * which looks up ivEdit and then tvTitle1 and builds the binding only if both are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopSentenceStickyNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvTitle1;

  private PopSentenceStickyNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSentenceStickyNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSentenceStickyNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, and addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.pop_sentence_sticky_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSentenceStickyNoteEditBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so a missing ivEdit is reported before tvTitle1 is ever
    // searched, and a missing tvTitle1 is reported only when ivEdit exists.
    int id;
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopSentenceStickyNoteEditBinding((LinearLayout) rootView, ivEdit, tvTitle1);
    }
    // Reached only through a break; builds the message from the resource name of the id left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
