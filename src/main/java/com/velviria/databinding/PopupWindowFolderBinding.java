/*
 * Binds the popup_window_folder layout, a RelativeLayout around one RecyclerView, so callers reach
 * the list without searching by id. inflate inflates the layout, attaches it if asked, and then
 * hands its root to bind, which checks the single lookup and builds the instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopupWindowFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPopupFolder;

  private PopupWindowFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPopupFolder) {
    this.rootView = rootView;
    this.rvPopupFolder = rvPopupFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; attaching after inflation keeps root as the
   * layout root that bind expects.
   */
  @NonNull
  public static PopupWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports rv_popup_folder; a root that is not a
    // RelativeLayout instead fails on the cast below.
    missingId: {
      id = R.id.rv_popup_folder;
      RecyclerView rvPopupFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvPopupFolder == null) {
        break missingId;
      }

      return new PopupWindowFolderBinding((RelativeLayout) rootView, rvPopupFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
