/*
 * Binds the dialog_beikao_answer_sheet layout to two typed fields, ivClose and recyclerView, under
 * a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one missing, so
 * a returned instance always has both views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_beikao_answer_sheet.
 */
public final class DialogBeikaoAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A RecyclerView found under id recycler_view; the layout must use that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogBeikaoAnswerSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeikaoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeikaoAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_beikao_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeikaoAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block knows which view was absent.
    // Example: if iv_close exists but recycler_view does not, the message names recycler_view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached once both lookups returned views; the root itself must be a LinearLayout for
      // the cast to succeed.
      return new DialogBeikaoAnswerSheetBinding((LinearLayout) rootView, ivClose, recyclerView);
    }
    // Builds the message from the resource name of the id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
