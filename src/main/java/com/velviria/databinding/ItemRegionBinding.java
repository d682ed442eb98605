/*
 * Binds the item_region layout, a LinearLayout holding the three text views tvCode, tvLetter and
 * tvRegion. inflate creates the view tree and delegates to bind. bind resolves the three ids in
 * that order and builds the binding only when all are present; otherwise it throws naming the
 * first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvRegion;

  private ItemRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvLetter, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvLetter = tvLetter;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    // Lookup order matters for the error: if both tvLetter and tvRegion were absent, only tvLetter
    // would be reported, since the break happens at the first null.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root has another type,
      // even when all three text views exist.
      return new ItemRegionBinding((LinearLayout) rootView, tvCode, tvLetter, tvRegion);
    }
    // getResourceName converts the id left over from the failed lookup into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
