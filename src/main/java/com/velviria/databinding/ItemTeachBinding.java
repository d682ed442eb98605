/*
 * Binds a layout with a LinearLayout root to one required ExtractWordTextView. Inflation ends in
 * bind, which finds that child by ID and throws if it is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordTextView tvTeach;

  private ItemTeachBinding(@NonNull LinearLayout rootView, @NonNull ExtractWordTextView tvTeach) {
    this.rootView = rootView;
    this.tvTeach = tvTeach;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind receives the layout root. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only one child, the labeled block has a single exit, so a missing tv_teach is the only
    // missing-view error this method reports.
    missingId: {
      id = R.id.tv_teach;
      ExtractWordTextView tvTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeach == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemTeachBinding((LinearLayout) rootView, tvTeach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
