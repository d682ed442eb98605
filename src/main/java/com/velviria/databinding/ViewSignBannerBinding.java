/*
 * Binds the view_sign_banner layout, a LinearLayout root with two required TextViews: inflate
 * builds the tree and passes the root to bind, which looks up both by id and returns them in one
 * instance or throws naming the first missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewSignBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvContent;

  private ViewSignBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckIn,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCheckIn = tvCheckIn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by addView only if asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_sign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; if tvCheckIn is missing, id stays R.id.tvCheckIn and tvContent
    // is never looked up.
    missingId: {
      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both views are found, so a wrong root type shows up
      // as ClassCastException here rather than earlier.
      return new ViewSignBannerBinding((LinearLayout) rootView, tvCheckIn, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
