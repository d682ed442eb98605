/*
 * Gives typed access to the dialog_word_note_list layout. Its LinearLayout root contains a title,
 * close and delete images, a head row, note and classmate-note texts, a RecyclerRefreshLayout, a
 * RecyclerView and a no-data text. inflate builds the tree, and bind resolves all nine children by
 * ID one after another, throwing with the name of the first one not found. rootView and head share
 * the LinearLayout type, but only rootView is returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.velviria.R;

/**
 * Views of layout dialog_word_note_list.
 */
public final class DialogWordNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * head is a LinearLayout found by ID under the root. It is separate from rootView, which bind
   * casts rather than searches for.
   */
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvClassmateNote;

  /**
   * Only the RecyclerRefreshLayout reference is kept; no refresh listener is set on it here.
   */
  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  /**
   * There are ten parameters, several sharing a type (four TextView, two ImageView, two
   * LinearLayout), so their order must match the constructor call in bind exactly.
   */
  private DialogWordNoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull LinearLayout head, @NonNull TextView tvNote, @NonNull ImageView ivDelete, @NonNull TextView tvClassmateNote, @NonNull RecyclerRefreshLayout refresh, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.head = head;
    this.tvNote = tvNote;
    this.ivDelete = ivDelete;
    this.tvClassmateNote = tvClassmateNote;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is added to it only when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_word_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordNoteListBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups. For example, if everything up to refresh is found but recycler_view
    // is missing, id is R.id.recycler_view at the break and tvNoData is never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvClassmateNote;
      TextView tvClassmateNote = ViewBindings.findChildViewById(rootView, id);
      if (tvClassmateNote == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new DialogWordNoteListBinding((LinearLayout) rootView, tvTitle, ivClose, head, tvNote, ivDelete, tvClassmateNote, refresh, recyclerView, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
