/*
 * Binds the note input and the post text of the dialog_word_note layout, which has a LinearLayout
 * root. inflate creates the tree and calls bind, which needs both etNote and tvPost and throws,
 * naming whichever is missing first.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_word_note.
 */
public final class DialogWordNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText reference is held as is; this class neither reads nor sets text on it.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvPost;

  private DialogWordNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote, @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters. Attaching,
    // if asked for, happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_word_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      return new DialogWordNoteBinding((LinearLayout) rootView, etNote, tvPost);
    }
    // Reached only through a break. For example, if etNote is found and tvPost is not, id is
    // R.id.tvPost here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
