/*
 * Gives typed access to the item_list_folder layout: a LinearLayout root with a folder image, a
 * name text and a size text. inflate builds the tree and passes its root to bind. bind looks up
 * the three children in order and hands them to the private constructor. If any lookup returns
 * null, bind throws a NullPointerException naming that ID, so a returned binding has every field
 * set.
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

public final class ItemListFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvSize;

  private ItemListFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFolder,
      @NonNull TextView tvFolderName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvFolderName = tvFolderName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. parent still
    // supplies layout params, and addView attaches the root only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the ID that failed; a full set of three
    // reaches the return inside.
    missingId: {
      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException after the children were found.
      return new ItemListFolderBinding((LinearLayout) rootView, ivFolder, tvFolderName, tvSize);
    }
    // Reached only through a break. For example, if tv_folder_name is missing, iv_folder was
    // found, and the message names the tv_folder_name resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
