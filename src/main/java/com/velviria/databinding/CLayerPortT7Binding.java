/*
 * Binds the five named child views of the c_layer_port_t7 layout, whose root must be a
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind, which looks up
 * each id in turn. It builds the binding through the private constructor when all five are present
 * and otherwise throws, naming the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class CLayerPortT7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the error names it even when later views are
   * missing too.
   */
  @NonNull
  public final AppCompatImageView detailMenu;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final RelativeLayout iLayerPortT7Bottom;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final AppCompatImageView kSwitchControlLayer;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private CLayerPortT7Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView detailMenu, @NonNull AppCompatImageView iLayerPortT7Back,
      @NonNull RelativeLayout iLayerPortT7Bottom, @NonNull LinearLayout iLayerPortT7Top,
      @NonNull AppCompatImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.detailMenu = detailMenu;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortT7Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes yield no layout parameters until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c_layer_port_t7, parent, false);
    // Attachment happens here rather than in the inflater, whose attach flag is always false;
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the five ids in field order through findChildViewById, which searches below rootView
   * and not rootView itself, and breaks out on the first null.
   */
  @NonNull
  public static CLayerPortT7Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.detail_menu;
      AppCompatImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      RelativeLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      AppCompatImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CLayerPortT7Binding((RelativeLayout) rootView, detailMenu, iLayerPortT7Back,
          iLayerPortT7Bottom, iLayerPortT7Top, kSwitchControlLayer);
    }
    // Converts the failing numeric id into its package:type/entry name for the message, so the
    // exception identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
