/*
 * Gives typed access to the three views of the frag_ai_partner_training_home2 layout: two
 * RecyclerView lists and a RelativeLayout. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds the children in order and either builds the binding or throws naming
 * the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragAiPartnerTrainingHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvScene;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the sr_layout id; the lookup result is cast to RelativeLayout when it is assigned
   * in bind, so a view of another class under that id fails with ClassCastException there.
   */
  @NonNull
  public final RelativeLayout srLayout;

  private FragAiPartnerTrainingHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvScene, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout srLayout) {
    this.rootView = rootView;
    this.rcvScene = rcvScene;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiPartnerTrainingHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiPartnerTrainingHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; any attaching happens through addView, so the
    // returned binding still wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.frag_ai_partner_training_home2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiPartnerTrainingHome2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order only decides which id gets reported: with rcvScene present and recycler_view absent,
      // the exception names recycler_view even if sr_layout is missing too.
      id = R.id.rcvScene;
      RecyclerView rcvScene = ViewBindings.findChildViewById(rootView, id);
      if (rcvScene == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RelativeLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new FragAiPartnerTrainingHome2Binding((ConstraintLayout) rootView, rcvScene,
          recyclerView, srLayout);
    }
    // Only a break reaches this line, and id then holds the failed lookup's id, which is turned
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
