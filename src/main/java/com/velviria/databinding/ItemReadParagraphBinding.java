/*
 * View binding for item_read_paragraph: a ConstraintLayout root holding an AppCompatTextView and a
 * TextView. inflate creates the layout without attaching it, adds it to the parent only on
 * request, and then calls bind. bind looks up the two children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemReadParagraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCn;

  @NonNull
  public final TextView textEn;

  private ItemReadParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCn, @NonNull TextView textEn) {
    this.rootView = rootView;
    this.textCn = textCn;
    this.textEn = textEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_read_paragraph, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadParagraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // text_cn is checked first, so if both children are missing, the error names text_cn.
      id = R.id.text_cn;
      AppCompatTextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      // Overwriting id before each lookup keeps it pointing at the view that failed when control
      // breaks out.
      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemReadParagraphBinding((ConstraintLayout) rootView, textCn, textEn);
    }
    // Runs only after a failed lookup; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
