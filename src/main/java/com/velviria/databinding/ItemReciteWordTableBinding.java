/*
 * Binds a list row whose ConstraintLayout root holds a check box, a divider, a voice
 * AnimationImageView, a nested ConstraintLayout, a tag LinearLayout, three TextViews and four
 * DrawableBackgroundText views. Either inflate method inflates the row layout and calls bind. bind
 * finds the twelve children by id in a fixed order and throws, naming the first one that is
 * missing. On success the binding holds only final references to those views and the root, and
 * keeps no other state.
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

public final class ItemReciteWordTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AnimationImageView ivVoice;

  /**
   * Found by id among the root's descendants, so it is a separate ConstraintLayout from rootView.
   */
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
  public final DrawableBackgroundText tvStatus;

  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final TextView tvWord;

  private ItemReciteWordTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View divider, @NonNull AnimationImageView ivVoice,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout linTag,
      @NonNull DrawableBackgroundText tvMark, @NonNull TextView tvMeaning,
      @NonNull TextView tvSoundMark, @NonNull DrawableBackgroundText tvStatus,
      @NonNull DrawableBackgroundText tvTag1, @NonNull DrawableBackgroundText tvTag2,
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
    this.tvStatus = tvStatus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ItemReciteWordTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but with attach set to false lets the inflater derive the root's layout
   * params from parent. addView then attaches it only when requested, and in that case parent must
   * be non-null.
   */
  @NonNull
  public static ItemReciteWordTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_word_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve lookups in the order the fields are declared, setting id before each so a break
   * leaves the failing id. For example, a layout lacking both tvStatus and tvTag2 is reported as
   * missing tvStatus, because that check comes earlier.
   */
  @NonNull
  public static ItemReciteWordTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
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

      id = R.id.tvStatus;
      DrawableBackgroundText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemReciteWordTableBinding((ConstraintLayout) rootView, checkBox, divider, ivVoice,
          layout1, linTag, tvMark, tvMeaning, tvSoundMark, tvStatus, tvTag1, tvTag2, tvWord);
    }
    // Resolves the id held at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
