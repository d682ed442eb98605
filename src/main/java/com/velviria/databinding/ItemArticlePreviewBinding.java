/*
 * Holds typed references to the views of the item_article_preview layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and then call bind. bind finds seven
 * children by ID, including a Group, two plain divider Views and a RecyclerView. It throws naming
 * the first child it cannot find, and the private constructor stores the results once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references; it is
   * not a container holding them.
   */
  @NonNull
  public final Group bottom;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView contentCn;

  @NonNull
  public final TextView contentEn;

  /**
   * Typed as plain View, so no specific widget class is required for the dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemArticlePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottom,
      @NonNull TextView bottomTitle, @NonNull TextView contentCn, @NonNull TextView contentEn,
      @NonNull View divider1, @NonNull View divider2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomTitle = bottomTitle;
    this.contentCn = contentCn;
    this.contentEn = contentEn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the view is attached below only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup leaves this block through a break with id still naming that child, so
    // the code after the block can report it.
    missingId: {
      id = R.id.bottom;
      // The lookup's generic type comes from this variable, so a view under bottom that is not a
      // Group fails with a ClassCastException.
      Group bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.content_cn;
      TextView contentCn = ViewBindings.findChildViewById(rootView, id);
      if (contentCn == null) {
        break missingId;
      }

      id = R.id.content_en;
      TextView contentEn = ViewBindings.findChildViewById(rootView, id);
      if (contentEn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Checked last. If only recycler_view is missing, all six earlier lookups succeed and the
      // error names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root fails with a
      // ClassCastException.
      return new ItemArticlePreviewBinding((ConstraintLayout) rootView, bottom, bottomTitle,
          contentCn, contentEn, divider1, divider2, recyclerView);
    }
    // getResourceName turns the stored int ID into a readable package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
