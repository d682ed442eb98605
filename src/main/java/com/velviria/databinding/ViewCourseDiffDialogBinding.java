/*
 * Binds view_course_diff_dialog: a LinearLayout root with a title text, a divider image, negative
 * and positive buttons, three RadioGroups, and six RadioButtons named in 0/1 pairs for listener,
 * nine and repeat. inflate creates the tree, and bind resolves thirteen child ids in a fixed
 * order, returning the binding only when all are found. The root is held twice, as the private
 * rootView behind getRoot and as the public lLayoutBg field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewCourseDiffDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final ImageView imgLine;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  /**
   * The six RadioButtons pair up by name with the three RadioGroups. The binding keeps them as
   * independent fields and does not link buttons to groups.
   */
  @NonNull
  public final RadioButton listener0;

  @NonNull
  public final RadioButton listener1;

  @NonNull
  public final RadioButton nine0;

  @NonNull
  public final RadioButton nine1;

  @NonNull
  public final RadioButton repeat0;

  @NonNull
  public final RadioButton repeat1;

  @NonNull
  public final RadioGroup rgListener;

  @NonNull
  public final RadioGroup rgNine;

  @NonNull
  public final RadioGroup rgRepeat;

  @NonNull
  public final TextView txtTitle;

  private ViewCourseDiffDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull RadioButton listener0, @NonNull RadioButton listener1, @NonNull RadioButton nine0,
      @NonNull RadioButton nine1, @NonNull RadioButton repeat0, @NonNull RadioButton repeat1,
      @NonNull RadioGroup rgListener, @NonNull RadioGroup rgNine, @NonNull RadioGroup rgRepeat,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.listener0 = listener0;
    this.listener1 = listener1;
    this.nine0 = nine0;
    this.nine1 = nine1;
    this.repeat0 = repeat0;
    this.repeat1 = repeat1;
    this.rgListener = rgListener;
    this.rgNine = rgNine;
    this.rgRepeat = rgRepeat;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDiffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDiffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent only lends layout parameters. It is added
    // by hand afterwards, which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_course_diff_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDiffDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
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

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The background LinearLayout is the root itself, so it is taken by cast. findChildViewById
      // searches only descendants and would not find it. A root of another type throws
      // ClassCastException here, before any radio lookup runs.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.listener_0;
      RadioButton listener0 = ViewBindings.findChildViewById(rootView, id);
      if (listener0 == null) {
        break missingId;
      }

      id = R.id.listener_1;
      RadioButton listener1 = ViewBindings.findChildViewById(rootView, id);
      if (listener1 == null) {
        break missingId;
      }

      // Buttons are checked before their groups, so a layout missing both nine_0 and rg_nine
      // reports nine_0.
      id = R.id.nine_0;
      RadioButton nine0 = ViewBindings.findChildViewById(rootView, id);
      if (nine0 == null) {
        break missingId;
      }

      id = R.id.nine_1;
      RadioButton nine1 = ViewBindings.findChildViewById(rootView, id);
      if (nine1 == null) {
        break missingId;
      }

      id = R.id.repeat_0;
      RadioButton repeat0 = ViewBindings.findChildViewById(rootView, id);
      if (repeat0 == null) {
        break missingId;
      }

      id = R.id.repeat_1;
      RadioButton repeat1 = ViewBindings.findChildViewById(rootView, id);
      if (repeat1 == null) {
        break missingId;
      }

      id = R.id.rg_listener;
      RadioGroup rgListener = ViewBindings.findChildViewById(rootView, id);
      if (rgListener == null) {
        break missingId;
      }

      id = R.id.rg_nine;
      RadioGroup rgNine = ViewBindings.findChildViewById(rootView, id);
      if (rgNine == null) {
        break missingId;
      }

      id = R.id.rg_repeat;
      RadioGroup rgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rgRepeat == null) {
        break missingId;
      }

      // txt_title is checked last, so it is reported only when all twelve earlier lookups
      // succeeded.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first argument and lLayoutBg are both the root, so getRoot() and lLayoutBg refer to
      // one view.
      return new ViewCourseDiffDialogBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine,
          lLayoutBg, listener0, listener1, nine0, nine1, repeat0, repeat1, rgListener, rgNine,
          rgRepeat, txtTitle);
    }
    // Example: if repeat_1 is absent, id still holds R.id.repeat_1 when control arrives here, and
    // the exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
