/*
 * Binds the act_essay_pdf_export_preview layout to typed fields: a ConstraintLayout root, a
 * LinearLayout, two ImageViews, a NonScrollableNestedScrollView and four TextViews. inflate builds
 * the tree without attaching it, adds it to the parent when asked, then calls bind. bind looks up
 * all eight children by id in field order and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.pdf.NonScrollableNestedScrollView;
import com.velviria.R;

public final class ActEssayPdfExportPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Typed as NonScrollableNestedScrollView, so the layout must declare that class under this id. A
   * view of another class there fails with a ClassCastException in bind.
   */
  @NonNull
  public final NonScrollableNestedScrollView scrollView;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActEssayPdfExportPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameView, @NonNull ImageView ivBack, @NonNull ImageView ivSwitch,
      @NonNull NonScrollableNestedScrollView scrollView, @NonNull TextView tvSetting,
      @NonNull TextView tvStart, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.scrollView = scrollView;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEssayPdfExportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEssayPdfExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_essay_pdf_export_preview, parent, false);
    // The root is added here rather than by the inflater, so inflate's result is the layout root
    // that bind casts. The parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEssayPdfExportPreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // If frameView is absent, the very first test breaks with id equal to R.id.frameView, so the
      // thrown message names frameView even when tvTitle is also missing.
      id = R.id.frameView;
      LinearLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NonScrollableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActEssayPdfExportPreviewBinding((ConstraintLayout) rootView, frameView, ivBack,
          ivSwitch, scrollView, tvSetting, tvStart, tvTip, tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
