/*
 * Binds the item_home_recycle_view_horizontal1 layout, a RelativeLayout root with nine required
 * children, to typed fields. inflate creates the view tree and hands the root to bind. bind looks
 * up article_cat_name, article_image, article_title, iv_close_ad, ivVideo, lin, mp3_time_len, size
 * and tvDifficulty in that order. The instance is built only after all nine are found; the first
 * absent one produces a NullPointerException with its resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeRecycleViewHorizontal1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleCatName;

  @NonNull
  public final RoundedImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView ivCloseAd;

  /**
   * Declared as AppCompatImageView, so the view under R.id.ivVideo must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * Looked up under R.id.lin and must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView mp3TimeLen;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tvDifficulty;

  /**
   * Private; only bind calls it, after each of the nine lookups passed its null check.
   */
  private ItemHomeRecycleViewHorizontal1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleCatName, @NonNull RoundedImageView articleImage,
      @NonNull TextView articleTitle, @NonNull ImageView ivCloseAd,
      @NonNull AppCompatImageView ivVideo, @NonNull LinearLayout lin, @NonNull TextView mp3TimeLen,
      @NonNull TextView size, @NonNull TextView tvDifficulty) {
    this.rootView = rootView;
    this.articleCatName = articleCatName;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.ivCloseAd = ivCloseAd;
    this.ivVideo = ivVideo;
    this.lin = lin;
    this.mp3TimeLen = mp3TimeLen;
    this.size = size;
    this.tvDifficulty = tvDifficulty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontal1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the tree is inflated detached and attached by
    // addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recycle_view_horizontal1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontal1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id changes before each lookup, so the value left after a break is the ID that was missing.
    // If the first five children exist but lin does not, the error names lin and the later lookups
    // never run.
    missingId: {
      id = R.id.article_cat_name;
      TextView articleCatName = ViewBindings.findChildViewById(rootView, id);
      if (articleCatName == null) {
        break missingId;
      }

      id = R.id.article_image;
      RoundedImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type at the
      // assignment. A view of another class under this ID therefore throws ClassCastException
      // here, not the missing-view error.
      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.mp3_time_len;
      TextView mp3TimeLen = ViewBindings.findChildViewById(rootView, id);
      if (mp3TimeLen == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups. A root that is not a RelativeLayout
      // fails with ClassCastException only when every child was found.
      return new ItemHomeRecycleViewHorizontal1Binding((RelativeLayout) rootView, articleCatName,
          articleImage, articleTitle, ivCloseAd, ivVideo, lin, mp3TimeLen, size, tvDifficulty);
    }
    // The exception text uses the full resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
