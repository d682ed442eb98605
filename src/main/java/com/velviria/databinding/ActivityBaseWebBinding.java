/*
 * Looks up the views of the activity_base_web layout by id and holds them as final fields, one per
 * view, beside a LinearLayout root. inflate creates the view tree and hands it to bind; bind
 * checks each required id in turn and either builds the holder or throws, naming the first id it
 * failed to find. Callers then reach the views through the fields and the whole tree through
 * getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final DrawableBackgroundText tvShare;

  @NonNull
  public final DrawableBackgroundText tvSubscribe;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private ActivityBaseWebBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull ImageView ivShare, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvHistory,
      @NonNull DrawableBackgroundText tvShare, @NonNull DrawableBackgroundText tvSubscribe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.ivShare = ivShare;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHistory = tvHistory;
    this.tvShare = tvShare;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root LayoutParams are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can name the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvShare;
      DrawableBackgroundText tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      DrawableBackgroundText tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with a
      // ClassCastException.
      return new ActivityBaseWebBinding((LinearLayout) rootView, cardView, container, ivShare,
          toolbar, toolbarTitle, tvHistory, tvShare, tvSubscribe);
    }
    // getResourceName gives the full name for the id, such as one ending in id/toolbar when the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
