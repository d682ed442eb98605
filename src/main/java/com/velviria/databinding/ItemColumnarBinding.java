/*
 * Binds item_columnar, a ConstraintLayout root holding a plain View and two TextViews, to typed
 * final fields. inflate builds the tree and hands the root to bind. bind looks up columnar, title
 * and value in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemColumnarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup accepts a view of any type with this id.
   */
  @NonNull
  public final View columnar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemColumnarBinding(@NonNull ConstraintLayout rootView, @NonNull View columnar,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.columnar = columnar;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false; addView below attaches the root only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_columnar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.columnar;
      View columnar = ViewBindings.findChildViewById(rootView, id);
      if (columnar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemColumnarBinding((ConstraintLayout) rootView, columnar, title, value);
    }
    // id is the failed lookup; for example, if title and value are both missing, only title is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
