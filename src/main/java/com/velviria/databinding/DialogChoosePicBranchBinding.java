/*
 * Binds the dialog_choose_pic_branch layout, whose root is a CardView, to fields for two
 * TextViews, menu_album and menu_camera, plus the root itself as cardView. bind needs only those
 * two lookups and uses the root directly. A missing child throws with its id name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogChoosePicBranchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, so callers can reach it under this name or through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView menuAlbum;

  @NonNull
  public final TextView menuCamera;

  private DialogChoosePicBranchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView menuAlbum, @NonNull TextView menuCamera) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuAlbum = menuAlbum;
    this.menuCamera = menuCamera;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePicBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePicBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_pic_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePicBranchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The root is taken without a lookup, so it is never reported missing. Unlike in the other
      // views, its type is checked first: a non-CardView root throws ClassCastException before any
      // child is searched.
      CardView cardView = (CardView) rootView;

      // id is first set here, so the error path can only ever report menu_album or menu_camera.
      id = R.id.menu_album;
      TextView menuAlbum = ViewBindings.findChildViewById(rootView, id);
      if (menuAlbum == null) {
        break missingId;
      }

      id = R.id.menu_camera;
      TextView menuCamera = ViewBindings.findChildViewById(rootView, id);
      if (menuCamera == null) {
        break missingId;
      }

      return new DialogChoosePicBranchBinding((CardView) rootView, cardView, menuAlbum, menuCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
