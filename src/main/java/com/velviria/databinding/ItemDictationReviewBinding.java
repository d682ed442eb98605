/*
 * Binds the item_dictation_review layout, whose root is a CardView containing the TextViews cn, en
 * and tvPosition and a LinearLayout, rootLayout. Both inflate overloads go through bind, which
 * finds the four children by ID. bind builds the binding only when all four are present and
 * otherwise throws NullPointerException naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemDictationReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView en;

  /**
   * This is a child LinearLayout found by R.id.root_layout, and it is distinct from rootView, the
   * CardView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPosition;

  private ItemDictationReviewBinding(@NonNull CardView rootView, @NonNull TextView cn,
      @NonNull TextView en, @NonNull LinearLayout rootLayout, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.cn = cn;
    this.en = en;
    this.rootLayout = rootLayout;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it and is added only on request; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_dictation_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictationReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemDictationReviewBinding((CardView) rootView, cn, en, rootLayout, tvPosition);
    }
    // id holds the first child not found, such as R.id.root_layout when cn and en exist but
    // root_layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
