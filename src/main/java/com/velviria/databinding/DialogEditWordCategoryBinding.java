/*
 * Gives typed access to the views of the dialog_edit_word_category layout. Under a LinearLayout
 * root these are two Button fields, a divider View, an EditText, an ImageView and a title
 * TextView. The inflate overloads build the tree and pass its root to bind. bind finds six of
 * these by id and reuses the root as lLayoutBg, throwing on the first missing view before any
 * instance exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * The constructor is private, so bind is the only way to an instance and every field is checked
 * before it is stored.
 */
public final class DialogEditWordCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgLine;

  /**
   * Holds the same object as rootView; bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  private DialogEditWordCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull View divider, @NonNull EditText editName,
      @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.divider = divider;
    this.editName = editName;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditWordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root itself when attachToParent is true, so parent
   * must then be non-null, and the root is already attached when bind checks its children.
   */
  @NonNull
  public static DialogEditWordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_word_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in the order btn_neg, btn_pos, divider, edit_name, img_line, txt_title, and
   * reports only the first missing one. Example: with divider and img_line both absent, the break
   * happens at divider, so the message names divider and img_line is never searched.
   */
  @NonNull
  public static DialogEditWordCategoryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root is cast here, between the img_line and txt_title lookups, so a root that is not a
      // LinearLayout throws ClassCastException even if txt_title is also missing.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogEditWordCategoryBinding((LinearLayout) rootView, btnNeg, btnPos, divider,
          editName, imgLine, lLayoutBg, txtTitle);
    }
    // The message carries the resource name of the id where the search stopped, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
