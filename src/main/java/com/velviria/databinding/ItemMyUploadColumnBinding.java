/*
 * Binds the item_my_upload_column layout: a ConstraintLayout root holding a RoundedImageView
 * thumbnail and five TextViews, including tvQishu and tvSubscribeCount. The no-parent inflate
 * delegates to the three-argument inflate, which inflates and then calls bind. bind resolves every
 * child id before it constructs the binding, so a caller never receives a partly filled instance.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyUploadColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvQishu;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnPublish;

  private ItemMyUploadColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvPublic, @NonNull TextView tvQishu,
      @NonNull TextView tvSubscribeCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUnPublish) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvPublic = tvPublic;
    this.tvQishu = tvQishu;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvTitle = tvTitle;
    this.tvUnPublish = tvUnPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUploadColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it only when asked. bind
    // therefore always gets the item root, and parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_my_upload_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUploadColumnBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search so that a break leaves the id that failed. For
    // example, if only tvQishu is missing, ivThumb and tvPublic are found, the break fires at the
    // tvQishu step, and the message names tvQishu.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvQishu;
      TextView tvQishu = ViewBindings.findChildViewById(rootView, id);
      if (tvQishu == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCount;
      TextView tvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnPublish;
      TextView tvUnPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPublish == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to keep that type; otherwise bind
      // throws ClassCastException after all lookups succeed.
      return new ItemMyUploadColumnBinding((ConstraintLayout) rootView, ivThumb, tvPublic, tvQishu,
          tvSubscribeCount, tvTitle, tvUnPublish);
    }
    // The label jump lands only here; the numeric id is turned into its resource name so the error
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
