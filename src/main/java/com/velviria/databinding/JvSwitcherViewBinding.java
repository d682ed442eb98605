/*
 * Binds the switcher layout, a LinearLayout with an image child and a text child, and exposes the
 * root a second time as jvSwitcherLl. Both inflate overloads end in bind, so inflated roots and
 * roots created elsewhere go through the same checks for the two required children.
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

public final class JvSwitcherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jvSwitcherLl;

  @NonNull
  public final ImageView switcherImg;

  @NonNull
  public final TextView switcherTv;

  private JvSwitcherViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jvSwitcherLl, @NonNull ImageView switcherImg,
      @NonNull TextView switcherTv) {
    this.rootView = rootView;
    this.jvSwitcherLl = jvSwitcherLl;
    this.switcherImg = switcherImg;
    this.switcherTv = switcherTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvSwitcherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvSwitcherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jv_switcher_view, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException after inflation has already succeeded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvSwitcherViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root cast comes first, before any lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      LinearLayout jvSwitcherLl = (LinearLayout) rootView;

      id = R.id.switcher_img;
      ImageView switcherImg = ViewBindings.findChildViewById(rootView, id);
      if (switcherImg == null) {
        break missingId;
      }

      id = R.id.switcher_tv;
      TextView switcherTv = ViewBindings.findChildViewById(rootView, id);
      if (switcherTv == null) {
        break missingId;
      }

      return new JvSwitcherViewBinding((LinearLayout) rootView, jvSwitcherLl, switcherImg,
          switcherTv);
    }
    // If switcher_img is absent it is the one reported, and switcher_tv is never checked; the
    // message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
