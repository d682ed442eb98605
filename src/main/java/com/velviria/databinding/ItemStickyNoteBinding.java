/*
 * Binds the item_sticky_note layout, rooted in a LinearLayout, to typed fields for an ivSticky
 * image view and two text views, tvAll and tvCount. Callers inflate through either overload, which
 * both end in bind, or call bind on a root they already have. bind looks up the three children in
 * order and returns an instance only when all exist, so no public field of a returned instance is
 * null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemStickyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSticky;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvCount;

  private ItemStickyNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSticky, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.ivSticky = ivSticky;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters during inflation; attaching is done
    // below, and a null parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.item_sticky_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyNoteBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the first view not found;
    // with tvAll and tvCount both missing, the error names tvAll.
    missingId: {
      id = R.id.ivSticky;
      AppCompatImageView ivSticky = ViewBindings.findChildViewById(rootView, id);
      if (ivSticky == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ItemStickyNoteBinding((LinearLayout) rootView, ivSticky, tvAll, tvCount);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
