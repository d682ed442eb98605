/*
 * Gives typed access to the item_user_program layout: a LinearLayout root holding an ImageView and
 * a TextView. inflate builds the tree and hands the root to bind. bind finds the two children in a
 * fixed order and builds the instance, throwing a NullPointerException naming the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemUserProgramBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView programIcon;

  @NonNull
  public final TextView programTitle;

  private ItemUserProgramBinding(@NonNull LinearLayout rootView, @NonNull ImageView programIcon,
      @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.programIcon = programIcon;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is attached nowhere and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root; adding the root to parent
    // happens below, and throws when parent is null.
    View root = inflater.inflate(R.layout.item_user_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProgramBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // program_icon is checked first, so when both views are missing the message names
      // program_icon.
      id = R.id.program_icon;
      ImageView programIcon = ViewBindings.findChildViewById(rootView, id);
      if (programIcon == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ItemUserProgramBinding((LinearLayout) rootView, programIcon, programTitle);
    }
    // The resource name of the missing id is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
