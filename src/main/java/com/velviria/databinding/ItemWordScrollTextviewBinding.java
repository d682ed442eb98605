/*
 * Binds the item_word_scroll_textview layout, whose ConstraintLayout root holds one required
 * TextView. inflate builds the layout and hands it to bind, which finds that child or throws a
 * NullPointerException naming its resource.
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

public final class ItemWordScrollTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTranslation;

  private ItemWordScrollTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordScrollTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordScrollTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach. The addView
    // below attaches only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_word_scroll_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordScrollTextviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // With only one lookup the block keeps the shared shape: id is set before the search so the
    // failure path can name the view.
    missingId: {
      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given another
      // kind of view, even when tvTranslation was found.
      return new ItemWordScrollTextviewBinding((ConstraintLayout) rootView, tvTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
