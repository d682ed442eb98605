/*
 * Binds the twelve child views of the item_waikan_word layout to typed fields under a
 * ConstraintLayout root. Calls run one way: inflate builds the tree, optionally adds it to a
 * parent, and delegates to bind. bind resolves each ID in a fixed order and throws as soon as one
 * is missing, so every field of a returned instance is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemWaikanWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimationImageView ivVoice;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout linTag;

  @NonNull
  public final DrawableBackgroundText tvMark;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSoundMark;

  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final DrawableBackgroundText tvTested;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so bind is the sole creator and runs only once all twelve views were found.
   */
  private ItemWaikanWordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull View divider, @NonNull AnimationImageView ivVoice,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout linTag,
      @NonNull DrawableBackgroundText tvMark, @NonNull TextView tvMeaning,
      @NonNull TextView tvSoundMark, @NonNull DrawableBackgroundText tvTag1,
      @NonNull DrawableBackgroundText tvTag2, @NonNull DrawableBackgroundText tvTested,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.ivVoice = ivVoice;
    this.layout1 = layout1;
    this.linTag = linTag;
    this.tvMark = tvMark;
    this.tvMeaning = tvMeaning;
    this.tvSoundMark = tvSoundMark;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTested = tvTested;
    this.tvWord = tvWord;
  }

  /**
   * Returns the outer ConstraintLayout, not layout1, which is a separate nested ConstraintLayout
   * found by ID.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaikanWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; with true it would return the parent, and bind
    // would then look for these IDs under the wrong root.
    View root = inflater.inflate(R.layout.item_waikan_word, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanWordBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on a break it names the first missing view. For
    // example, with checkBox present and divider absent, id stays R.id.divider, and the exception
    // message is built from that ID.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup, which ends the block at this first lookup.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AnimationImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.linTag;
      LinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
      if (linTag == null) {
        break missingId;
      }

      id = R.id.tvMark;
      DrawableBackgroundText tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvSoundMark;
      TextView tvSoundMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundMark == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTested;
      DrawableBackgroundText tvTested = ViewBindings.findChildViewById(rootView, id);
      if (tvTested == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any root other than a ConstraintLayout.
      return new ItemWaikanWordBinding((ConstraintLayout) rootView, checkBox, divider, ivVoice,
          layout1, linTag, tvMark, tvMeaning, tvSoundMark, tvTag1, tvTag2, tvTested, tvWord);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the ID still
    // held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
