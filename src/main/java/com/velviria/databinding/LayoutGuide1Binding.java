/*
 * Wraps an inflated layout_guide1 layout, exposing its RelativeLayout root and one required
 * ImageView child. Both inflate overloads pass the root to bind, which looks up the child by id
 * and builds the object, or throws if the child is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  private LayoutGuide1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing attaches the root and no container shapes its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        // With only one lookup, a break here always leaves id equal to R.id.imageView, so the
        // message names that id.
        break missingId;
      }

      // The root is cast only after the child is found, so a non-RelativeLayout root with the
      // child present fails here with ClassCastException.
      return new LayoutGuide1Binding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
