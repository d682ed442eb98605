/*
 * Binds the fragment_select_image layout to a typed holder: inflate inflates the layout and hands
 * its root to bind, which looks up seven child views by id and stores them in public final fields
 * alongside the root. bind checks the children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names the missing id, so a returned binding has every field
 * set. The root must be a RelativeLayout, since bind casts it once all lookups succeed. Instances
 * share no state; callers keep the returned object and read views from its fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentSelectImageBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the view passed into bind, not a child
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnTitleSelect;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final ImageView ivTitleSelect;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentSelectImageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnPreview, @NonNull Button btnTitleSelect,
      @NonNull AppCompatImageView iconBack, @NonNull ImageView ivTitleSelect,
      @NonNull RecyclerView rvImage, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnPreview = btnPreview;
    this.btnTitleSelect = btnTitleSelect;
    this.iconBack = iconBack;
    this.ivTitleSelect = ivTitleSelect;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than parent, which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_select_image, parent, false);
    // Attaching is done by hand afterwards; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_title_select;
      Button btnTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleSelect == null) {
        break missingId;
      }

      id = R.id.icon_back;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_title_select;
      ImageView ivTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSelect == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSelectImageBinding((RelativeLayout) rootView, btnDone, btnPreview,
          btnTitleSelect, iconBack, ivTitleSelect, rvImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
