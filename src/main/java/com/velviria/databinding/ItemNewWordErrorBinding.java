/*
 * Binds the item_new_word_error layout, a RelativeLayout root holding two TextViews, errorNum and
 * word. inflate creates the view and hands it to bind, which requires both children before it
 * constructs the binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemNewWordErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorNum;

  @NonNull
  public final TextView word;

  private ItemNewWordErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorNum,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.errorNum = errorNum;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewWordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewWordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_word_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewWordErrorBinding bind(@NonNull View rootView) {
    int id;
    // The field errorNum comes from the id error_num. id is set before each search, so a failed
    // lookup leaves its own id for the message after the block.
    missingId: {
      id = R.id.error_num;
      TextView errorNum = ViewBindings.findChildViewById(rootView, id);
      if (errorNum == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemNewWordErrorBinding((RelativeLayout) rootView, errorNum, word);
    }
    // Reached only by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
