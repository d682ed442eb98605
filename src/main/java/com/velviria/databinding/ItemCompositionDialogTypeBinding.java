/*
 * Binds a layout whose single view is a TextView serving both as root and as tvType, so bind needs
 * no child lookups.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemCompositionDialogTypeBinding implements ViewBinding {
@NonNull
private final TextView rootView;

@NonNull
public final TextView tvType;

/**
 * rootView and tvType receive the same object from bind.
 */
private ItemCompositionDialogTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
  this.rootView = rootView;
  this.tvType = tvType;
}

@Override
@NonNull
public TextView getRoot() {
  return rootView;
}

@NonNull
public static ItemCompositionDialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCompositionDialogTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.item_composition_dialog_type, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCompositionDialogTypeBinding bind(@NonNull View rootView) {
  // The explicit check gives a NullPointerException with the message rootView instead of failing
  // later at the cast.
  if (rootView == null) {
    throw new NullPointerException("rootView");
  }

  // The root view itself is the only view of this layout.
  TextView tvType = (TextView) rootView;

  // A root that is not a TextView fails at the cast above with ClassCastException.
  return new ItemCompositionDialogTypeBinding((TextView) rootView, tvType);
}
}
