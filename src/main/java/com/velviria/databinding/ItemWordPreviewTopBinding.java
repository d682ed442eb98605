/*
 * Binds the item_word_preview_top layout, whose ConstraintLayout root also serves as the bg field,
 * together with two text views. The inflate methods build the view tree and pass its root to bind.
 * bind reuses the root for bg, finds tv1 and then tvMeaning among its descendants, and throws
 * naming the first id it cannot find. rootView and bg therefore reference the same object.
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

public final class ItemWordPreviewTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvMeaning;

  private ItemWordPreviewTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView tv1, @NonNull TextView tvMeaning) {
    this.rootView = rootView;
    this.bg = bg;
    this.tv1 = tv1;
    this.tvMeaning = tvMeaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPreviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPreviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root rather than parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_word_preview_top, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPreviewTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bg is the root itself, so it gets no id lookup; findChildViewById searches only below the
      // root and would not find the root.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // From here on, id records the view being searched for, for use in the exception message.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both casts require a ConstraintLayout root.
      return new ItemWordPreviewTopBinding((ConstraintLayout) rootView, bg, tv1, tvMeaning);
    }
    // Example: when tv1 is found but tvMeaning is not, id is R.id.tvMeaning and the message
    // carries its full package:id/tvMeaning name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
