/*
 * Binds the twelve required children of the item_program_menu layout under a LinearLayout root:
 * five TextViews, a RelativeLayout, two RoundedImageViews, three ImageViews and an
 * AppCompatImageView. inflate creates the tree from the layout and passes it to bind. bind
 * resolves each child by id in field order and either constructs the binding or throws, naming the
 * first id that is absent. All fields are final and set only in the private constructor, so
 * callers get a binding solely through inflate or bind, and getRoot returns the LinearLayout.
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

public final class ItemProgramMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final RelativeLayout defaultContainer;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView imageBig;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView playCost;

  @NonNull
  public final AppCompatImageView programTag;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView updatetime;

  /**
   * The constructor takes views already resolved by bind and performs no checks; the argument
   * order must match the order in which bind passes them.
   */
  private ItemProgramMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView chapter,
      @NonNull RelativeLayout defaultContainer, @NonNull RoundedImageView image,
      @NonNull RoundedImageView imageBig, @NonNull ImageView ivCloseAd, @NonNull ImageView ivVip,
      @NonNull ImageView playCost, @NonNull AppCompatImageView programTag,
      @NonNull TextView subscribe, @NonNull TextView title, @NonNull TextView tvDifficulty,
      @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.defaultContainer = defaultContainer;
    this.image = image;
    this.imageBig = imageBig;
    this.ivCloseAd = ivCloseAd;
    this.ivVip = ivVip;
    this.playCost = playCost;
    this.programTag = programTag;
    this.subscribe = subscribe;
    this.title = title;
    this.tvDifficulty = tvDifficulty;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater returns the
    // layout root, not the parent, and the attach happens below.
    View root = inflater.inflate(R.layout.item_program_menu, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramMenuBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one failure path through this labeled block. The assignment to id
    // before each lookup is what lets that path report the right view, so keep each assignment
    // paired with its lookup when adding or reordering views.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.default_container;
      RelativeLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      // Ids that other layouts also use, such as image and title, are searched only under this
      // rootView, so they resolve to this item's views.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBig;
      RoundedImageView imageBig = ViewBindings.findChildViewById(rootView, id);
      if (imageBig == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.play_cost;
      ImageView playCost = ViewBindings.findChildViewById(rootView, id);
      if (playCost == null) {
        break missingId;
      }

      id = R.id.program_tag;
      AppCompatImageView programTag = ViewBindings.findChildViewById(rootView, id);
      if (programTag == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new ItemProgramMenuBinding((LinearLayout) rootView, chapter, defaultContainer, image,
          imageBig, ivCloseAd, ivVip, playCost, programTag, subscribe, title, tvDifficulty,
          updatetime);
    }
    // A missing updatetime view yields "Missing required view with ID:
    // com.velviria:id/updatetime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
