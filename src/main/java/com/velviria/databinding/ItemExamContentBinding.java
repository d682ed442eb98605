/*
 * Binds the exam content layout, a CardView root holding one FocusedWordView found by id. Both
 * inflate overloads end in bind, which either returns a binding with that view or throws naming
 * article_content.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.FocusedWordView;
import com.velviria.R;

public final class ItemExamContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child field; a layout without article_content cannot be bound.
   */
  @NonNull
  public final FocusedWordView articleContent;

  private ItemExamContentBinding(@NonNull CardView rootView,
      @NonNull FocusedWordView articleContent) {
    this.rootView = rootView;
    this.articleContent = articleContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.item_exam_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_content;
      FocusedWordView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemExamContentBinding((CardView) rootView, articleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
