/*
 * Binds view_home_function, a layout with a RelativeLayout root, and exposes four children plus
 * the root itself through public fields. inflate passes the new root to bind, which resolves desc,
 * new_tag, right_image and title by id. It throws a NullPointerException naming the first missing
 * id, or otherwise builds the binding.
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

public final class ViewHomeFunctionBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field, since bind fills both from
   * the one view it receives.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private ViewHomeFunctionBinding(@NonNull RelativeLayout rootView_, @NonNull TextView desc,
      @NonNull TextView newTag, @NonNull AppCompatImageView rightImage,
      @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.desc = desc;
    this.newTag = newTag;
    this.rightImage = rightImage;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the return value; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.view_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The cast happens before title is looked up, so a root that is not a RelativeLayout fails
      // with ClassCastException even when title is also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root goes in twice: the first argument fills the private rootView_, and the local
      // rootView_ fills the public rootView field.
      return new ViewHomeFunctionBinding((RelativeLayout) rootView, desc, newTag, rightImage,
          rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
