/*
 * Binds the init_ui layout: a RelativeLayout root with three ImageViews (adClick, bottomIv,
 * ivSplash) and a TextView, nextBt. inflate creates the tree and delegates to bind. bind checks
 * the four children in order and either returns a binding with every field set or throws for the
 * first absent ID. Fields are final, so one binding stays tied to the view tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class InitUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClick;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView nextBt;

  private InitUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClick,
      @NonNull ImageView bottomIv, @NonNull ImageView ivSplash, @NonNull TextView nextBt) {
    this.rootView = rootView;
    this.adClick = adClick;
    this.bottomIv = bottomIv;
    this.ivSplash = ivSplash;
    this.nextBt = nextBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.init_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitUiBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // For example, if ad_click and bottomIv exist but iv_splash does not, the third break leaves
    // id at R.id.iv_splash and the nextBt lookup never runs.
    missingId: {
      id = R.id.ad_click;
      ImageView adClick = ViewBindings.findChildViewById(rootView, id);
      if (adClick == null) {
        break missingId;
      }

      id = R.id.bottomIv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.nextBt;
      TextView nextBt = ViewBindings.findChildViewById(rootView, id);
      if (nextBt == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other class.
      return new InitUiBinding((RelativeLayout) rootView, adClick, bottomIv, ivSplash, nextBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
