/*
 * Binds the item_word_train_home layout, a ConstraintLayout root holding an icon and two title
 * TextViews. inflate builds the layout and passes it to bind. bind finds three children by id and
 * treats the root itself as layoutTest1, throwing a NullPointerException that names the first
 * absent child.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordTrainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTestIcon1;

  /**
   * Holds the same object as rootView, so getRoot() and layoutTest1 return one view.
   */
  @NonNull
  public final ConstraintLayout layoutTest1;

  @NonNull
  public final TextView tvTestTitle1;

  @NonNull
  public final TextView tvTestTitle11;

  private ItemWordTrainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTestIcon1, @NonNull ConstraintLayout layoutTest1,
      @NonNull TextView tvTestTitle1, @NonNull TextView tvTestTitle11) {
    this.rootView = rootView;
    this.ivTestIcon1 = ivTestIcon1;
    this.layoutTest1 = layoutTest1;
    this.tvTestTitle1 = tvTestTitle1;
    this.tvTestTitle11 = tvTestTitle11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_word_train_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivTestIcon1;
      ImageView ivTestIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon1 == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so layoutTest1 has no missing-view path. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast, before tvTestTitle1
      // is searched.
      ConstraintLayout layoutTest1 = (ConstraintLayout) rootView;

      id = R.id.tvTestTitle1;
      TextView tvTestTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle1 == null) {
        break missingId;
      }

      // tvTestTitle11 is a separate id from tvTestTitle1, and both must be present.
      id = R.id.tvTestTitle11;
      TextView tvTestTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle11 == null) {
        break missingId;
      }

      return new ItemWordTrainHomeBinding((ConstraintLayout) rootView, ivTestIcon1, layoutTest1,
          tvTestTitle1, tvTestTitle11);
    }
    // id still holds the id of the failed lookup, since each assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
