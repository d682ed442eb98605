/*
 * Binds the item_training_column layout, a ConstraintLayout root containing a move text view, a
 * move LinearLayout, a PullToLeftViewGroup and a RecyclerView. Both inflate overloads return
 * through bind. bind finds the four children by ID in declaration order and builds the binding
 * only when all exist, otherwise throwing with the first absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;

public final class ItemTrainingColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  /**
   * Only the view reference is held. No adapter or layout manager is set here, so the caller has
   * to attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemTrainingColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull PullToLeftViewGroup pullGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pullGroup = pullGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ConstraintLayout that bind casts. With attachToRoot
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_training_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingColumnBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // If the layout lacks both pullGroup and recyclerView, the lookup stops at pullGroup and the
    // exception names it; recyclerView is never searched.
    missingId: {
      id = R.id.move_text_view;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.pullGroup;
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTrainingColumnBinding((ConstraintLayout) rootView, moveTextView, moveView,
          pullGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
