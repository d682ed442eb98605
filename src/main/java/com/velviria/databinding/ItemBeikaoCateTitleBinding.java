/*
 * Keeps direct references to the item_beikao_cate_title layout, a RelativeLayout root holding
 * tvRemainDays and tvTitle. Inflation always ends in bind, which looks up tvRemainDays and then
 * tvTitle and throws NullPointerException naming whichever is missing first.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemBeikaoCateTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final TextView tvTitle;

  private ItemBeikaoCateTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRemainDays, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRemainDays = tvRemainDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeikaoCateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeikaoCateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; with attachToParent true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_beikao_cate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeikaoCateTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.tvRemainDays;
      TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemBeikaoCateTitleBinding((RelativeLayout) rootView, tvRemainDays, tvTitle);
    }
    // For example, a layout lacking tvTitle passes the first check and fails here with tvTitle's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
