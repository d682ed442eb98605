/*
 * Binds the item_project_details layout, a RelativeLayout root with an icon, a name text and two
 * divider views, to final fields. inflate inflates the layout and delegates to bind, which looks
 * up the four children by id and also exposes the root itself as content. A child that is not
 * found stops binding with a NullPointerException naming its resource id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomLine and rightLine are held as plain View, so a view of any type with those ids
   * satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final View rightLine;

  private ItemProjectDetailsBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout content, @NonNull ImageView projectIcon, @NonNull TextView projectName,
      @NonNull View rightLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.content = content;
    this.projectIcon = projectIcon;
    this.projectName = projectName;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done through addView only when asked, and that then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // content is the root itself, obtained by cast rather than by lookup, so id is not
      // reassigned and content cannot be reported as missing; content and getRoot return the same
      // object.
      RelativeLayout content = (RelativeLayout) rootView;

      // Example: with bottom_line present and project_icon absent, the block breaks with id equal
      // to R.id.project_icon, so the message names project_icon.
      id = R.id.project_icon;
      ImageView projectIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      return new ItemProjectDetailsBinding((RelativeLayout) rootView, bottomLine, content, projectIcon, projectName,
          rightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
