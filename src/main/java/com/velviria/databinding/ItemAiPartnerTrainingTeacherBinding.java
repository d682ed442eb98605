/*
 * Wraps the item_ai_partner_training_teacher layout so callers reach its child views through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up eight child views in a fixed order and stops at the first one that is
 * absent. When all eight are found it stores them, with the root, in final fields. A binding holds
 * no other state, so each instance belongs to exactly the one tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private and every field is final, so a binding can only come from inflate or
 * bind, and its views never change afterwards.
 */
public final class ItemAiPartnerTrainingTeacherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout to match the cast that
   * bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SurfaceView playerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final RelativeLayout up;

  private ItemAiPartnerTrainingTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout down, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPlay,
      @NonNull SurfaceView playerView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPronounce, @NonNull RelativeLayout up) {
    this.rootView = rootView;
    this.down = down;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPronounce = tvPronounce;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes take effect only once a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. The parent
    // still supplies layout params, and the inflater returns the new root rather than the parent.
    // The root is then attached by hand below.
    View root = inflater.inflate(R.layout.item_ai_partner_training_teacher, parent, false);
    // A true flag relies on parent being non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingTeacherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups run down, ivAvatar, ivPlay, playerView, tvCount, tvName, tvPronounce, up. If both
    // ivAvatar and tvName are absent, only ivAvatar is reported, because the first null breaks out
    // of the block.
    missingId: {
      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.up;
      RelativeLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemAiPartnerTrainingTeacherBinding((ConstraintLayout) rootView, down, ivAvatar,
          ivPlay, playerView, tvCount, tvName, tvPronounce, up);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view ends in an exception, never a null or partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
