/*
 * Binds the item_program_tab_child layout, whose root is a single TextView, and exposes it both
 * through getRoot and as catName. inflate inflates the layout and delegates to bind, which does no
 * child lookup and so never reports a missing id.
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

public final class ItemProgramTabChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView catName;

  private ItemProgramTabChildBinding(@NonNull TextView rootView, @NonNull TextView catName) {
    this.rootView = rootView;
    this.catName = catName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramTabChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramTabChildBinding bind(@NonNull View rootView) {
    // The only failure paths are a null rootView, thrown here as NullPointerException, and a root
    // that is not a TextView, which the cast rejects with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView catName = (TextView) rootView;

    return new ItemProgramTabChildBinding((TextView) rootView, catName);
  }
}
