/*
 * Binds the view_ai_partner_training_home_head1 layout, whose root must be a ConstraintLayout, to
 * one RecyclerView child named rcvScene. inflate creates the tree and passes the root to bind.
 * bind either returns a complete binding or throws naming the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewAiPartnerTrainingHomeHead1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every binding that exists, because bind throws before construction if rcvScene is
   * not found.
   */
  @NonNull
  public final RecyclerView rcvScene;

  private ViewAiPartnerTrainingHomeHead1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvScene) {
    this.rootView = rootView;
    this.rcvScene = rcvScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPartnerTrainingHomeHead1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPartnerTrainingHomeHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so root is always the layout's view and
    // not parent.
    View root = inflater.inflate(R.layout.view_ai_partner_training_home_head1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, a failure here always reports rcvScene.
   */
  @NonNull
  public static ViewAiPartnerTrainingHomeHead1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcvScene;
      // The search covers only the views beneath rootView; a non-RecyclerView with this id fails
      // the assignment cast.
      RecyclerView rcvScene = ViewBindings.findChildViewById(rootView, id);
      if (rcvScene == null) {
        break missingId;
      }

      // Casting a non-ConstraintLayout root throws ClassCastException, even though the child was
      // found.
      return new ViewAiPartnerTrainingHomeHead1Binding((ConstraintLayout) rootView, rcvScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
