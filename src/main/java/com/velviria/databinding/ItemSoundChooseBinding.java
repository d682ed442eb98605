/*
 * Binds the item_sound_choose layout: a RelativeLayout root and four descendant views are resolved
 * by id and kept in final fields. Callers either inflate the layout here, optionally attaching it
 * to a parent, or pass an already inflated view to bind. In both cases bind does the lookups in a
 * fixed order and stops at the first one that is missing. rootLayout and the private rootView hold
 * the same object, so a change made through one shows through the other.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemSoundChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundStroke;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final AnimationImageView ivPlay;

  /**
   * The same instance getRoot() returns; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemSoundChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundStroke, @NonNull AppCompatImageView isRight,
      @NonNull TextView itemContent, @NonNull AnimationImageView ivPlay,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.backgroundStroke = backgroundStroke;
    this.isRight = isRight;
    this.itemContent = itemContent;
    this.ivPlay = ivPlay;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is held back from inflate so the returned view is always the item root; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sound_choose, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.background_stroke;
      // Lookups run in field order, and only the first absent id is reported: a layout missing
      // both background_stroke and iv_play reports background_stroke.
      AppCompatImageView backgroundStroke = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStroke == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // findChildViewById looks only among descendants, so the root cannot be found by id and is
      // reused directly.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemSoundChooseBinding((RelativeLayout) rootView, backgroundStroke, isRight,
          itemContent, ivPlay, rootLayout);
    }
    // getResourceName returns the full package:type/entry name for the id that was being searched
    // when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
