/*
 * Keeps direct references to the item_beikao_cate_program layout: a ConstraintLayout root holding
 * a RoundedImageView ivIcon and three texts, tvCompletion, tvKeshi and tvTitle. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, then call bind. bind
 * checks the four children in that order and either returns a holder with all of them or throws
 * NullPointerException naming the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBeikaoCateProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final TextView tvCompletion;

  @NonNull
  public final TextView tvKeshi;

  @NonNull
  public final TextView tvTitle;

  private ItemBeikaoCateProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull TextView tvCompletion, @NonNull TextView tvKeshi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCompletion = tvCompletion;
    this.tvKeshi = tvKeshi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeikaoCateProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeikaoCateProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same result as
    // attaching during inflation, but keeps bind working on the inflated root itself.
    View root = inflater.inflate(R.layout.item_beikao_cate_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeikaoCateProgramBinding bind(@NonNull View rootView) {
    int id;
    // If both tvCompletion and tvKeshi are missing, the error names tvCompletion, because the
    // search stops at the first failure.
    missingId: {
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCompletion;
      TextView tvCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletion == null) {
        break missingId;
      }

      id = R.id.tvKeshi;
      TextView tvKeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvKeshi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found by this point; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemBeikaoCateProgramBinding((ConstraintLayout) rootView, ivIcon, tvCompletion,
          tvKeshi, tvTitle);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
