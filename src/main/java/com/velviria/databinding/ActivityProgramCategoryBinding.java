/*
 * Wraps the two views of the activity_program_category layout, a search icon and a back icon,
 * under a LinearLayout root. inflate builds the tree, and bind finds both by id, throwing on
 * whichever is missing first.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityProgramCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * menu_search is also bound by ActivityProgramBinding as an AppCompatImageView; here it is typed
   * ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityProgramCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuSearch, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.menuSearch = menuSearch;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so a true attachToParent requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_program_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If menu_search is found but title_goback is not, id still equals R.id.title_goback when the
    // break jumps out, so the exception names title_goback.
    missingId: {
      id = R.id.menu_search;
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root.
      return new ActivityProgramCategoryBinding((LinearLayout) rootView, menuSearch, titleGoback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
