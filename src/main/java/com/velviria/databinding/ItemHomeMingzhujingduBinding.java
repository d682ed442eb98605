/*
 * Binds the item_home_mingzhujingdu layout. Unlike the other item bindings here, its root is a
 * RelativeLayout. The inflate overloads create the tree, and bind resolves six children: three
 * TextViews, a rounded image, an AppCompatImageView and a LinearLayout. bind returns the binding
 * only when every id is found; the first miss ends in a NullPointerException naming it. getRoot
 * returns the RelativeLayout itself, so callers get that type without a cast.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeMingzhujingduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleCatName;

  @NonNull
  public final RoundedImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvFire;

  /**
   * Private. bind calls it only after all six lookups have succeeded.
   */
  private ItemHomeMingzhujingduBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleCatName, @NonNull RoundedImageView articleImage,
      @NonNull TextView articleTitle, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout lin, @NonNull TextView tvFire) {
    this.rootView = rootView;
    this.articleCatName = articleCatName;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.ivVideo = ivVideo;
    this.lin = lin;
    this.tvFire = tvFire;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than plain View, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemHomeMingzhujingduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMingzhujingduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The addView that follows handles attachToParent,
    // and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_home_mingzhujingdu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMingzhujingduBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in the order article_cat_name, article_image, article_title, ivVideo, lin, tvFire.
      // If article_image is absent, id stays R.id.article_image and the later four are never
      // looked up.
      id = R.id.article_cat_name;
      TextView articleCatName = ViewBindings.findChildViewById(rootView, id);
      if (articleCatName == null) {
        break missingId;
      }

      id = R.id.article_image;
      RoundedImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tvFire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, so a ConstraintLayout or other root passed to
      // bind throws ClassCastException.
      return new ItemHomeMingzhujingduBinding((RelativeLayout) rootView, articleCatName,
          articleImage, articleTitle, ivVideo, lin, tvFire);
    }
    // getResourceName resolves the stored id to its package:type/name string before the exception
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
