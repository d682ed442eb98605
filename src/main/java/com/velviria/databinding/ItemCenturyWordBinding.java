/*
 * Binds item_century_word, a RelativeLayout root with two ExtractWordEditText views, desc and
 * descEn, and two TextViews, descCn and position. inflate creates the tree and passes it to bind.
 * bind resolves the four children in a fixed order and either returns a binding holding all of
 * them or throws NullPointerException naming the first absent one. The fields are final and set
 * once in the private constructor, so a binding always refers to the tree it was made from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemCenturyWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final TextView descCn;

  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final TextView position;

  private ItemCenturyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtractWordEditText desc, @NonNull TextView descCn,
      @NonNull ExtractWordEditText descEn, @NonNull TextView position) {
    this.rootView = rootView;
    this.desc = desc;
    this.descCn = descCn;
    this.descEn = descEn;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenturyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenturyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_century_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenturyWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is desc, desc_cn, desc_en, position. For example, if desc_cn and position are
      // both missing, id still holds desc_cn when the block is left, so only desc_cn is named.
      id = R.id.desc;
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      // The assignment requires the view with id desc_en to be an ExtractWordEditText or a
      // subclass, not merely any EditText.
      id = R.id.desc_en;
      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new ItemCenturyWordBinding((RelativeLayout) rootView, desc, descCn, descEn, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
