/*
 * Binds one history row from item_ai_partner_training_history with a LinearLayout root, a
 * ConstraintLayout child and six text views. inflate builds the tree, attaches it only on request
 * and calls bind. bind looks up the seven ids in a fixed order and either builds the instance or
 * throws naming the first id it could not find, so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemAiPartnerTrainingHistoryBinding implements ViewBinding {
  /**
   * Obtained in bind by casting the given view, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; bind casts the found view to this
   * type, so a different class under this id throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so bind is the only way to get an instance; it passes the views in the order it found
   * them.
   */
  private ItemAiPartnerTrainingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPartnerTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no generated LayoutParams and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the row root rather than the parent; a given parent
    // is used only for LayoutParams.
    View root = inflater.inflate(R.layout.item_ai_partner_training_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingHistoryBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // On a null lookup the break leaves id holding that view's id; a successful pass returns
    // inside the block and skips the throw.
    missingId: {
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // tv1 to tv5 are checked in numeric order after layoutContent, so if tv2 and tvDate are both
      // missing, only tv2 is reported.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a wrongly typed
      // root fails here with ClassCastException.
      return new ItemAiPartnerTrainingHistoryBinding((LinearLayout) rootView, layoutContent, tv1,
          tv2, tv3, tv4, tv5, tvDate);
    }
    // Names the failed id as package:type/entry, so a missing tvDate yields a message ending in
    // id/tvDate, raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
