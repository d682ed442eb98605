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

import com.velviria.R;

/**
 * item_phonetic_list_title.xml的Binding类
 */
public final class ItemPhoneticListTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * pathLeft, pathRight and topDividerLine are typed as plain View, so only View methods are
   * available on them.
   */
  @NonNull
  public final View pathLeft;

  @NonNull
  public final View pathRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDividerLine;

  private ItemPhoneticListTitleBinding(@NonNull RelativeLayout rootView, @NonNull View pathLeft,
      @NonNull View pathRight, @NonNull TextView title, @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.pathLeft = pathLeft;
    this.pathRight = pathRight;
    this.title = title;
    this.topDividerLine = topDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneticListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneticListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; adding is done below. attachToParent true
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_phonetic_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneticListTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Check order decides which ID is named when more than one view is missing.
      id = R.id.path_left;
      View pathLeft = ViewBindings.findChildViewById(rootView, id);
      if (pathLeft == null) {
        break missingId;
      }

      id = R.id.path_right;
      View pathRight = ViewBindings.findChildViewById(rootView, id);
      if (pathRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemPhoneticListTitleBinding((RelativeLayout) rootView, pathLeft, pathRight,
          title, topDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
