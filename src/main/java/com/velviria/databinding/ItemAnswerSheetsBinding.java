/*
 * Wraps the item_answer_sheets layout, whose root is a CardView holding one TextView. inflate
 * creates the tree and passes it to bind, which finds that single child. bind returns the binding,
 * or throws if the child is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemAnswerSheetsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView anserText;

  private ItemAnswerSheetsBinding(@NonNull CardView rootView, @NonNull TextView anserText) {
    this.rootView = rootView;
    this.anserText = anserText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this root, not the parent. The
    // parent still shapes layout params when supplied.
    View root = inflater.inflate(R.layout.item_answer_sheets, parent, false);
    // Calls addView on parent directly, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSheetsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Only anser_text is looked up, so it is the only id a failure can report.
    missingId: {
      id = R.id.anser_text;
      TextView anserText = ViewBindings.findChildViewById(rootView, id);
      if (anserText == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemAnswerSheetsBinding((CardView) rootView, anserText);
    }
    // Resolves the id to its name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
