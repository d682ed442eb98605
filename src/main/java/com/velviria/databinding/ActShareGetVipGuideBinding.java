/*
 * Binds the act_share_get_vip_guide layout through the same inflate-then-bind path. inflate
 * expands the layout, and bind resolves five child views by id and passes them, with the root cast
 * to LinearLayout, to the private constructor. The five ids and field types match the first five
 * of ActShareGetVipBinding, but this layout has no tvAdd, tvRight or tvTip. The first missing view
 * stops bind with a NullPointerException naming its resource.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActShareGetVipGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so bind accepts whatever view class carries top_status_bar.
   */
  @NonNull
  public final View topStatusBar;

  /**
   * Only bind calls this, after every lookup succeeded; all five references are final.
   */
  private ActShareGetVipGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareGetVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the parent only shapes layout params.
   * When attachToParent is true, addView attaches the root before bind walks it.
   */
  @NonNull
  public static ActShareGetVipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_share_get_vip_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareGetVipGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for the message: if recycler_view and title_content were both missing, the
    // break at recycler_view fires first and that id is reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // NullPointerException path.
      return new ActShareGetVipGuideBinding((LinearLayout) rootView, backBtn, recyclerView,
          srLayout, titleContent, topStatusBar);
    }
    // getResourceName converts the numeric id left in id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
