/*
 * Binds item_exam_title, a CardView holding two required TextViews looked up by id. inflate
 * creates the view and passes it to bind. bind fills both fields, or throws NullPointerException
 * naming the first absent id; questionSource is checked before questionTitle.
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

public final class ItemExamTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView questionSource;

  @NonNull
  public final TextView questionTitle;

  private ItemExamTitleBinding(@NonNull CardView rootView, @NonNull TextView questionSource,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.questionSource = questionSource;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the later addView. The inflater always gets false, so parent,
    // if given, just supplies layout params.
    View root = inflater.inflate(R.layout.item_exam_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.question_source;
      TextView questionSource = ViewBindings.findChildViewById(rootView, id);
      if (questionSource == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a CardView, or the cast throws
      // ClassCastException.
      return new ItemExamTitleBinding((CardView) rootView, questionSource, questionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
