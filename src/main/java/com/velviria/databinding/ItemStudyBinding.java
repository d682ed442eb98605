/*
 * Binds the item_study layout, rooted in a RelativeLayout, to typed fields for the desc and title
 * text views and the isChecked image view. Callers get an instance through either inflate
 * overload, which inflate the layout and call bind, or by calling bind directly on an existing
 * root. bind checks the three views in order and returns an instance only when all are found, so
 * every public field of a returned instance is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Despite its name, this field holds an AppCompatImageView, not a boolean.
   */
  @NonNull
  public final AppCompatImageView isChecked;

  @NonNull
  public final TextView title;

  private ItemStudyBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull AppCompatImageView isChecked, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.isChecked = isChecked;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the root is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed; with is_checked
    // and title both missing, the error names is_checked.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.is_checked;
      AppCompatImageView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemStudyBinding((RelativeLayout) rootView, desc, isChecked, title);
    }
    // getResourceName gives the missing id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
