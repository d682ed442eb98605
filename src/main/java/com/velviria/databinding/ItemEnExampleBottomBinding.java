/*
 * Turns the item_en_example_bottom layout into an object holding its LinearLayout root and six
 * required children: four AppCompatTextViews and two RelativeLayouts. inflate builds the tree and
 * passes it to bind, which looks each child up by ID in a fixed order. The private constructor is
 * called only after all six are found; the first missing one ends in a NullPointerException naming
 * its ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemEnExampleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView analyze;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final RelativeLayout titleLayout1;

  @NonNull
  public final RelativeLayout titleLayout2;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView topTitle2;

  private ItemEnExampleBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView analyze, @NonNull AppCompatTextView comment,
      @NonNull RelativeLayout titleLayout1, @NonNull RelativeLayout titleLayout2,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView topTitle2) {
    this.rootView = rootView;
    this.analyze = analyze;
    this.comment = comment;
    this.titleLayout1 = titleLayout1;
    this.titleLayout2 = titleLayout2;
    this.topTitle = topTitle;
    this.topTitle2 = topTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnExampleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnExampleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_en_example_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnExampleBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so a break from this block carries the ID that failed to the
    // throw after it.
    missingId: {
      id = R.id.analyze;
      AppCompatTextView analyze = ViewBindings.findChildViewById(rootView, id);
      if (analyze == null) {
        break missingId;
      }

      id = R.id.comment;
      AppCompatTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.title_layout1;
      RelativeLayout titleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout1 == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      RelativeLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title2;
      AppCompatTextView topTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Arguments follow the constructor order,
      // where same-typed AppCompatTextViews could be swapped without a compile error.
      return new ItemEnExampleBottomBinding((LinearLayout) rootView, analyze, comment, titleLayout1,
          titleLayout2, topTitle, topTitle2);
    }
    // Example: with analyze and comment found but title_layout1 absent, id holds
    // R.id.title_layout1, which becomes the reported name. The remaining three views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
