/*
 * Binds the exam choice item layout, a LinearLayout root holding a marker image, a description and
 * an index text. inflate routes into bind, which looks up the three children and then reuses the
 * root for rootLayout, so getRoot and rootLayout return the same object.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemExamChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * Same instance as the private root, exposed as a field so callers can use it directly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemExamChooseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
      @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this LinearLayout. With a null parent and
    // attachToParent true, addView would throw NullPointerException.
    View root = inflater.inflate(R.layout.item_exam_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order isRight, item_desc, item_index decides which id is named when several are
      // missing.
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // The root layout itself carries the root_layout id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // findChildViewById skips the view it is given, so a search for root_layout would fail. The
      // root is cast instead and passed twice, once as the private root and once as rootLayout.
      return new ItemExamChooseBinding((LinearLayout) rootView, isRight, itemDesc, itemIndex,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
