/*
 * Binds the item_home_recycle_view_horizontal layout, a RelativeLayout root with seven required
 * children, to typed fields. inflate creates the tree and passes the root to bind. bind finds
 * article_cat_name, article_image, article_title, article_update_time, iv_close_ad, ivVideo and
 * tvDifficulty in that order. The private constructor runs only when all seven were found; the
 * first missing ID is reported through a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeRecycleViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleCatName;

  @NonNull
  public final RoundedImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  /**
   * Looked up under R.id.article_update_time; the view there must be a TextView or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView articleUpdateTime;

  @NonNull
  public final ImageView ivCloseAd;

  /**
   * Must be an AppCompatImageView or a subclass, because the result of the lookup is cast to that
   * type at assignment.
   */
  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final TextView tvDifficulty;

  /**
   * Private; bind calls it only after all seven children were checked non-null.
   */
  private ItemHomeRecycleViewHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleCatName, @NonNull RoundedImageView articleImage,
      @NonNull TextView articleTitle, @NonNull TextView articleUpdateTime,
      @NonNull ImageView ivCloseAd, @NonNull AppCompatImageView ivVideo,
      @NonNull TextView tvDifficulty) {
    this.rootView = rootView;
    this.articleCatName = articleCatName;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.articleUpdateTime = articleUpdateTime;
    this.ivCloseAd = ivCloseAd;
    this.ivVideo = ivVideo;
    this.tvDifficulty = tvDifficulty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching while still letting a non-null parent supply
    // layout params; addView attaches on request and fails if parent is null.
    View root = inflater.inflate(R.layout.item_home_recycle_view_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecycleViewHorizontalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup first records its ID in id, so a break leaves the failing one behind. With
    // article_cat_name through article_title present but article_update_time absent, the message
    // names article_update_time.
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

      id = R.id.article_update_time;
      TextView articleUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (articleUpdateTime == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup; any other root type
      // throws ClassCastException here.
      return new ItemHomeRecycleViewHorizontalBinding((RelativeLayout) rootView, articleCatName,
          articleImage, articleTitle, articleUpdateTime, ivCloseAd, ivVideo, tvDifficulty);
    }
    // Converts the failing ID to its full resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
