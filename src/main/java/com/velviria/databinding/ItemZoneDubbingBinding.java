/*
 * Ties the item_zone_dubbing layout, which has a ConstraintLayout root, to seven typed children: a
 * RoundedImageView, an AppCompatImageView and five TextViews. Callers get an instance from
 * inflate, which builds the view tree and passes its root on, or by calling bind on an existing
 * root. bind resolves image, is_vip, play_count, point, title, tvDate and tvPraiseCount in that
 * order and fails on the first gap.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemZoneDubbingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView isVip;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPraiseCount;

  /**
   * Private, so bind is the only way in, and it passes only views that it has already checked for
   * null.
   */
  private ItemZoneDubbingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView image, @NonNull AppCompatImageView isVip,
      @NonNull TextView playCount, @NonNull TextView point, @NonNull TextView title,
      @NonNull TextView tvDate, @NonNull TextView tvPraiseCount) {
    this.rootView = rootView;
    this.image = image;
    this.isVip = isVip;
    this.playCount = playCount;
    this.point = point;
    this.title = title;
    this.tvDate = tvDate;
    this.tvPraiseCount = tvPraiseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; when attachToParent is true, the root is added
    // afterwards through parent.addView.
    View root = inflater.inflate(R.layout.item_zone_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneDubbingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names only the
      // earliest one; for example, image is reported before is_vip.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_vip;
      // The assignment checks the found view's class, so a view under is_vip that is not an
      // AppCompatImageView throws ClassCastException here instead of reaching the null check.
      AppCompatImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPraiseCount;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemZoneDubbingBinding((ConstraintLayout) rootView, image, isVip, playCount, point,
          title, tvDate, tvPraiseCount);
    }
    // For example, if the first five views are found and tvDate is missing, id is R.id.tvDate and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
