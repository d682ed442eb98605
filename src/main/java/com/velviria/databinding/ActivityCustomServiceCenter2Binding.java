/*
 * Wraps the views of the activity_custom_service_center2 layout in typed, final fields. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up four required
 * children in a fixed order and constructs the binding only when all are found; otherwise it
 * throws with the name of the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCustomServiceCenter2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLineCustom;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once
   * constructed.
   */
  private ActivityCustomServiceCenter2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLineCustom, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.tvLineCustom = tvLineCustom;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_service_center2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomServiceCenter2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The declared type sets the generic cast, so a view with this id but another class fails
      // with ClassCastException instead of coming back null.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_line_custom;
      TextView tvLineCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCustom == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityCustomServiceCenter2Binding((ConstraintLayout) rootView, backBtn,
          recyclerView, tvLineCustom, tvMainTitle);
    }
    // If back_btn is found but recycler_view is not, id still holds R.id.recycler_view here, and
    // that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
