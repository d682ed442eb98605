/*
 * Binds a dialog layout under a ConstraintLayout root with twelve required children. There are
 * three AppCompatImageViews (topImage, vipBg, vipWhite), the image btnClose, the text btnStart,
 * six numbered item texts and itemMore. inflate inflates R.layout.vip_close_ads_dialog and calls
 * bind. bind resolves the children in field order and either returns a binding with every field
 * set or throws for the first ID it cannot find. The labeled block keeps a single exception path
 * for all twelve lookups.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class VipCloseAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final AppCompatTextView item1;

  @NonNull
  public final AppCompatTextView item2;

  @NonNull
  public final AppCompatTextView item3;

  @NonNull
  public final AppCompatTextView item4;

  @NonNull
  public final AppCompatTextView item5;

  @NonNull
  public final AppCompatTextView item6;

  @NonNull
  public final AppCompatTextView itemMore;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView vipBg;

  @NonNull
  public final AppCompatImageView vipWhite;

  /**
   * Private, and reached only from bind. The argument order must match the parameter order
   * exactly, because several neighbours share a type and swapping them would still compile.
   */
  private VipCloseAdsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnStart,
      @NonNull AppCompatTextView item1, @NonNull AppCompatTextView item2,
      @NonNull AppCompatTextView item3, @NonNull AppCompatTextView item4,
      @NonNull AppCompatTextView item5, @NonNull AppCompatTextView item6,
      @NonNull AppCompatTextView itemMore, @NonNull AppCompatImageView topImage,
      @NonNull AppCompatImageView vipBg, @NonNull AppCompatImageView vipWhite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.itemMore = itemMore;
    this.topImage = topImage;
    this.vipBg = vipBg;
    this.vipWhite = vipWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCloseAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCloseAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws when addView is called. Passing a parent with
    // false only borrows its layout params.
    View root = inflater.inflate(R.layout.vip_close_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCloseAdsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that was
    // missing and the code after the block can name it.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The item_1 to item_6 IDs map to item1 to item6 in order. A layout that drops any one of
      // them makes bind throw, even if the dialog would not show that item.
      id = R.id.item_1;
      AppCompatTextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      AppCompatTextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      AppCompatTextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      AppCompatTextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      AppCompatTextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_6;
      AppCompatTextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item_more;
      AppCompatTextView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // These two IDs are spelled in camelCase while the others use underscores. The layout must
      // declare them with exactly this spelling, or bind reports them missing.
      id = R.id.vipBg;
      AppCompatImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vipWhite;
      AppCompatImageView vipWhite = ViewBindings.findChildViewById(rootView, id);
      if (vipWhite == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast then requires the root to
      // be a ConstraintLayout, or ClassCastException is thrown.
      return new VipCloseAdsDialogBinding((ConstraintLayout) rootView, btnClose, btnStart, item1,
          item2, item3, item4, item5, item6, itemMore, topImage, vipBg, vipWhite);
    }
    // Example: if every view up to top_image exists but vipBg does not, id is R.id.vipBg and the
    // message names it; vipWhite is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
