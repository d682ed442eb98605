/*
 * Gives typed access to the delete icon, description, image and title views of an article list
 * item whose root is a RelativeLayout. inflate builds the view tree and passes it to bind. bind
 * looks up the four children by id, one after another. If all are found it returns the binding;
 * otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class ArticlelistitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadDelete;

  @NonNull
  public final TextView downloadDes;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView downloadTitle;

  private ArticlelistitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadDelete, @NonNull TextView downloadDes,
      @NonNull ImageView downloadImage, @NonNull TextView downloadTitle) {
    this.rootView = rootView;
    this.downloadDelete = downloadDelete;
    this.downloadDes = downloadDes;
    this.downloadImage = downloadImage;
    this.downloadTitle = downloadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticlelistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticlelistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.articlelistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticlelistitemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out keeps the id that failed. If
    // download_image is missing, the delete and description lookups succeed and the message names
    // download_image. The title lookup is never reached.
    missingId: {
      id = R.id.download_delete;
      ImageView downloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (downloadDelete == null) {
        break missingId;
      }

      id = R.id.download_des;
      TextView downloadDes = ViewBindings.findChildViewById(rootView, id);
      if (downloadDes == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ArticlelistitemBinding((RelativeLayout) rootView, downloadDelete, downloadDes,
          downloadImage, downloadTitle);
    }
    // Reached only through a break, after which getResourceName turns the failed id into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
