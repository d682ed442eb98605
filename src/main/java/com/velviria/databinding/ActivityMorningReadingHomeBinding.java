/*
 * Holds the views of activity_morning_reading_home, whose root is a ConstraintLayout. inflate
 * inflates the layout without attaching it, adds it to the parent itself when asked, then hands
 * the root to bind. bind looks up the ten child views by id in a fixed order and builds the
 * binding only when all are found. If a lookup returns null, bind stops at that view and throws
 * NullPointerException naming the resource of that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.velviria.R;

/**
 * Views of layout activity_morning_reading_home.
 */
public final class ActivityMorningReadingHomeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout without a check, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout tvJoinContainer;

  @NonNull
  public final TextView tvJoin;

  /**
   * Typed as plain View, so no widget-specific methods are available on it through this field.
   */
  @NonNull
  public final View wechatSpace;

  @NonNull
  public final TextView addWechat;

  @NonNull
  public final ImageView ivClose;

  private ActivityMorningReadingHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvMy, @NonNull RecyclerRefreshLayout refresh, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottom, @NonNull LinearLayout tvJoinContainer, @NonNull TextView tvJoin, @NonNull View wechatSpace, @NonNull TextView addWechat, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvMy = tvMy;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvJoinContainer = tvJoinContainer;
    this.tvJoin = tvJoin;
    this.wechatSpace = wechatSpace;
    this.addWechat = addWechat;
    this.ivClose = ivClose;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityMorningReadingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMorningReadingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_morning_reading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed lookup break out with id still holding the id of the view
   * that was not found, skipping construction and falling through to the throw.
   */
  @NonNull
  public static ActivityMorningReadingHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both btn_back and tvMy are absent, only
      // btn_back is named.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvMy;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvJoinContainer;
      LinearLayout tvJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinContainer == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.wechatSpace;
      View wechatSpace = ViewBindings.findChildViewById(rootView, id);
      if (wechatSpace == null) {
        break missingId;
      }

      id = R.id.addWechat;
      TextView addWechat = ViewBindings.findChildViewById(rootView, id);
      if (addWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityMorningReadingHomeBinding((ConstraintLayout) rootView, btnBack, tvMy, refresh, recyclerView, rlBottom, tvJoinContainer, tvJoin, wechatSpace, addWechat, ivClose);
    }
    // getResourceName turns the int id back into its package:type/name form, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
