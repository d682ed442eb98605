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

/**
 * item_phrase2.xml的Binding类
 */
public final class ItemPhrase2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private ItemPhrase2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView ivVoice, @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.content = content;
    this.ivVoice = ivVoice;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhrase2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhrase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams; attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phrase2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhrase2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // content is taken from the root by cast instead of a lookup, because findChildViewById
      // searches only below the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any ID check.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // ivVoice, tvCn and tvEn are checked in that order; the first missing one is reported.
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      return new ItemPhrase2Binding((ConstraintLayout) rootView, content, ivVoice, tvCn, tvEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
