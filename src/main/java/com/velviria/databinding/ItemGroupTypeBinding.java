/*
 * Binds the item_group_type layout: a LinearLayout root with a CheckedTextView and a TextView.
 * inflate delegates to bind, which finds ctv_group_type and then tv_group_type. It builds the
 * binding only when both exist; otherwise it throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemGroupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvGroupType;

  @NonNull
  public final TextView tvGroupType;

  private ItemGroupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvGroupType, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.ctvGroupType = ctvGroupType;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and has to be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTypeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // With both children absent the message names ctv_group_type, since the break comes before
    // tv_group_type is looked up.
    missingId: {
      id = R.id.ctv_group_type;
      CheckedTextView ctvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (ctvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      return new ItemGroupTypeBinding((LinearLayout) rootView, ctvGroupType, tvGroupType);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
