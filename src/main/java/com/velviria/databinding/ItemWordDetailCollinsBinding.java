/*
 * Gives typed access to the four children of item_word_detail_collins: a nested RecyclerView, an
 * ExtractWordTextView, a TextView and a plain View. inflate creates the tree and forwards its root
 * to bind. bind verifies rcvChild, tvCn, tvType and viewVerticalBar in that order before
 * constructing the binding, so each public field is non-null afterwards.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ItemWordDetailCollinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside this item; its adapter and layout manager are not set here and must come
   * from the caller.
   */
  @NonNull
  public final RecyclerView rcvChild;

  /**
   * In this layout tvCn is an ExtractWordTextView, unlike the plain TextView used under the same
   * ID in the analyse and derive bindings, so the declared type must match this layout.
   */
  @NonNull
  public final ExtractWordTextView tvCn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewVerticalBar;

  private ItemWordDetailCollinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvChild, @NonNull ExtractWordTextView tvCn, @NonNull TextView tvType,
      @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.rcvChild = rcvChild;
    this.tvCn = tvCn;
    this.tvType = tvType;
    this.viewVerticalBar = viewVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailCollinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailCollinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens separately below.
    View root = inflater.inflate(R.layout.item_word_detail_collins, parent, false);
    // When attachToParent is true a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailCollinsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // For example, a layout without tvType passes the first two lookups, leaves the block with id
    // set to R.id.tvType, and the exception names that ID.
    missingId: {
      id = R.id.rcvChild;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.tvCn;
      ExtractWordTextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewVerticalBar;
      View viewVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalBar == null) {
        break missingId;
      }

      // The root cast is the last check; it throws ClassCastException if the root is another
      // ViewGroup type.
      return new ItemWordDetailCollinsBinding((ConstraintLayout) rootView, rcvChild, tvCn, tvType,
          viewVerticalBar);
    }
    // Reports only the first missing ID, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
