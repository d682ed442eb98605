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

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * item_playing_history.xml的Binding类
 */
public final class ItemPlayingHistoryBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and every other field is a child found by ID below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleCatName;

  @NonNull
  public final RoundedImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleUpdateTime;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvDate;

  private ItemPlayingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleCatName, @NonNull RoundedImageView articleImage,
      @NonNull TextView articleTitle, @NonNull TextView articleUpdateTime,
      @NonNull AppCompatImageView ivVideo, @NonNull LinearLayout lin, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.articleCatName = articleCatName;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.articleUpdateTime = articleUpdateTime;
    this.ivVideo = ivVideo;
    this.lin = lin;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved against any container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only builds LayoutParams, then adds the view
    // explicitly. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_playing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayingHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Seven lookups run in field order; if several views are missing, only the first one reached
      // is reported.
      id = R.id.article_cat_name;
      TextView articleCatName = ViewBindings.findChildViewById(rootView, id);
      if (articleCatName == null) {
        break missingId;
      }

      id = R.id.article_image;
      // article_image must be declared as a makeramen RoundedImageView in the layout.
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

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lin;
      // lin must be a LinearLayout in the layout, not just any ViewGroup.
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all seven
      // lookups succeed.
      return new ItemPlayingHistoryBinding((ConstraintLayout) rootView, articleCatName,
          articleImage, articleTitle, articleUpdateTime, ivVideo, lin, tvDate);
    }
    // id holds the failed lookup's ID, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
