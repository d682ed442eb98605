/*
 * Wraps the item_t34 layout, rooted in a ConstraintLayout, with final typed fields for seven child
 * views: three AppCompatImageViews, an ImageView, a plain View, an AppCompatTextView and an
 * ExtractWordTextView. The inflate overloads inflate detached, attach only when asked, and end in
 * bind. bind resolves the ids in declaration order and builds the binding only when every view is
 * present; otherwise it throws a NullPointerException that names the first absent id. Code that
 * needs these views should obtain them from one binding instead of searching the tree again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ItemT34Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAb;

  @NonNull
  public final AppCompatImageView ivSticky1;

  @NonNull
  public final AppCompatImageView ivSticky2;

  @NonNull
  public final ImageView ivWxBanner;

  @NonNull
  public final View selectDivider;

  @NonNull
  public final AppCompatTextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  /**
   * Private, so instances come only from bind, which passes non-null views.
   */
  private ItemT34Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageAb,
      @NonNull AppCompatImageView ivSticky1, @NonNull AppCompatImageView ivSticky2,
      @NonNull ImageView ivWxBanner, @NonNull View selectDivider,
      @NonNull AppCompatTextView textCn, @NonNull ExtractWordTextView textEn) {
    this.rootView = rootView;
    this.imageAb = imageAb;
    this.ivSticky1 = ivSticky1;
    this.ivSticky2 = ivSticky2;
    this.ivWxBanner = ivWxBanner;
    this.selectDivider = selectDivider;
    this.textCn = textCn;
    this.textEn = textEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemT34Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; callers that want sizing from a
    // container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemT34Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own top view. Passing parent still
    // allows layout params to be generated for it.
    View root = inflater.inflate(R.layout.item_t34, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemT34Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break always leaves id pointing at the view that was
      // missing. For example, if image_ab, ivSticky1 and ivSticky2 are found but ivWxBanner is
      // not, the error names ivWxBanner.
      id = R.id.image_ab;
      // The generic lookup casts on assignment. A view with this id but a different class throws
      // ClassCastException rather than taking the break.
      AppCompatImageView imageAb = ViewBindings.findChildViewById(rootView, id);
      if (imageAb == null) {
        break missingId;
      }

      id = R.id.ivSticky1;
      AppCompatImageView ivSticky1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticky1 == null) {
        break missingId;
      }

      id = R.id.ivSticky2;
      AppCompatImageView ivSticky2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticky2 == null) {
        break missingId;
      }

      id = R.id.ivWxBanner;
      ImageView ivWxBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivWxBanner == null) {
        break missingId;
      }

      id = R.id.select_divider;
      View selectDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectDivider == null) {
        break missingId;
      }

      id = R.id.text_cn;
      AppCompatTextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast fails with ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new ItemT34Binding((ConstraintLayout) rootView, imageAb, ivSticky1, ivSticky2,
          ivWxBanner, selectDivider, textCn, textEn);
    }
    // Uses the id left by the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
