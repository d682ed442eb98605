/*
 * Gives typed access to the views of the dialog_edit_sentence_category layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind finds four
 * required descendants by id, throws on the first one missing, and only then builds the holder
 * through the private constructor.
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

public final class DialogEditSentenceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final EditText editName;

  /**
   * Refers to the same object as rootView, so acting on it is acting on the view getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  private DialogEditSentenceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNeg, @NonNull TextView btnPos, @NonNull EditText editName,
      @NonNull LinearLayout lLayoutBg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.editName = editName;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSentenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root itself when attachToParent is true,
   * which requires a non-null parent; the binding thus wraps the layout's own root, not parent.
   */
  @NonNull
  public static DialogEditSentenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_sentence_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSentenceCategoryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // No lookup happens for lLayoutBg, because it is the root itself. This cast throws
      // ClassCastException if the root is not a LinearLayout, before txt_title is searched.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogEditSentenceCategoryBinding((LinearLayout) rootView, btnNeg, btnPos,
          editName, lLayoutBg, txtTitle);
    }
    // The id left by the break becomes its resource name for the message, so a missing txt_title
    // is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
