/*
 * Gives typed access to the views of the item_waikan_home layout. The root is a ConstraintLayout
 * holding image, text and container children, among them a RoundedImageView and a
 * DrawableBackgroundText. Callers either inflate the layout, and both inflate overloads funnel
 * into bind, or bind a root they already have. bind checks the eight children one by one and stops
 * at the first one it cannot find. Only when all are present does it pass them with the root to
 * the private constructor, so every public field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWaikanHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCompletion;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout layoutSubtitles;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final DrawableBackgroundText tvSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private, so the only route to an instance is bind, which has confirmed that every argument
   * exists.
   */
  private ItemWaikanHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCompletion, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout layoutSubtitles, @NonNull TextView tvDate, @NonNull TextView tvFire,
      @NonNull DrawableBackgroundText tvSource, @NonNull TextView tvTitle,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.ivCompletion = ivCompletion;
    this.ivThumb = ivThumb;
    this.layoutSubtitles = layoutSubtitles;
    this.tvDate = tvDate;
    this.tvFire = tvFire;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaikanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout params for the root until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the returned view is the layout root that bind expects.
    // The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_waikan_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // ivCompletion is checked first and tvWordNum last. If several views are missing, the one
      // earliest in this order is the one reported.
      id = R.id.ivCompletion;
      AppCompatImageView ivCompletion = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletion == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The field is typed LinearLayout, so the view with this ID in the layout has to be a
      // LinearLayout, or the assignment fails with ClassCastException.
      id = R.id.layoutSubtitles;
      LinearLayout layoutSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtitles == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tvSource;
      DrawableBackgroundText tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. A different root type throws
      // ClassCastException even after all lookups pass.
      return new ItemWaikanHomeBinding((ConstraintLayout) rootView, ivCompletion, ivThumb,
          layoutSubtitles, tvDate, tvFire, tvSource, tvTitle, tvWordNum);
    }
    // Example: if tvDate through tvTitle are found but tvWordNum is not, id is R.id.tvWordNum here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
