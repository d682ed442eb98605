/*
 * Binds the item_program_double_group layout, a FrameLayout root holding an arrow image and a name
 * text. bind looks both children up by id, and inflate builds the tree first and then calls bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemProgramDoubleGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView listItemGenreArrow;

  @NonNull
  public final TextView listItemGenreName;

  private ItemProgramDoubleGroupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView listItemGenreArrow, @NonNull TextView listItemGenreName) {
    this.rootView = rootView;
    this.listItemGenreArrow = listItemGenreArrow;
    this.listItemGenreName = listItemGenreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDoubleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDoubleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the value returned here
    // is the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_program_double_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDoubleGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id of the first child not
    // found, checking the arrow before the name.
    missingId: {
      id = R.id.list_item_genre_arrow;
      AppCompatImageView listItemGenreArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreArrow == null) {
        break missingId;
      }

      id = R.id.list_item_genre_name;
      TextView listItemGenreName = ViewBindings.findChildViewById(rootView, id);
      if (listItemGenreName == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new ItemProgramDoubleGroupBinding((FrameLayout) rootView, listItemGenreArrow,
          listItemGenreName);
    }
    // getResourceName turns the id into its full resource name, so the message reads, for example,
    // Missing required view with ID: com.velviria:id/list_item_genre_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
