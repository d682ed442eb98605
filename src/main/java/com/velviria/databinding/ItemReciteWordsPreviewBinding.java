/*
 * Binds a list item whose root is a DrawableBackgroundConstraintLayout holding a LinearLayout, a
 * voice AnimationImageView and three text views. Either inflate method inflates the item layout
 * and passes the root to bind. bind takes the root itself as bg and finds the other five views by
 * id, throwing an exception that names the first one missing. The binding keeps only these final
 * view references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemReciteWordsPreviewBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up, so getRoot
   * and bg return one view.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout bg;

  @NonNull
  public final LinearLayout bgContent;

  @NonNull
  public final AnimationImageView ivVoiceUs;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvStatues;

  @NonNull
  public final TextView tvWord;

  private ItemReciteWordsPreviewBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull DrawableBackgroundConstraintLayout bg, @NonNull LinearLayout bgContent,
      @NonNull AnimationImageView ivVoiceUs, @NonNull TextView tvMeaning,
      @NonNull TextView tvStatues, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgContent = bgContent;
    this.ivVoiceUs = ivVoiceUs;
    this.tvMeaning = tvMeaning;
    this.tvStatues = tvStatues;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params without the inflater attaching it. addView attaches it
   * only when asked, and then parent must not be null.
   */
  @NonNull
  public static ItemReciteWordsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_words_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bgContent, ivVoiceUs, tvMeaning, tvStatues, tvWord. If ivVoiceUs and
   * tvWord are both missing, id is R.id.ivVoiceUs at the break, so that is the name reported.
   */
  @NonNull
  public static ItemReciteWordsPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a
      // DrawableBackgroundConstraintLayout throws ClassCastException at once, ahead of every
      // missing-id check.
      DrawableBackgroundConstraintLayout bg = (DrawableBackgroundConstraintLayout) rootView;

      id = R.id.bgContent;
      LinearLayout bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.ivVoiceUs;
      AnimationImageView ivVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceUs == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvStatues;
      TextView tvStatues = ViewBindings.findChildViewById(rootView, id);
      if (tvStatues == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast a second time here, and the result is the same object already held in bg.
      return new ItemReciteWordsPreviewBinding((DrawableBackgroundConstraintLayout) rootView, bg,
          bgContent, ivVoiceUs, tvMeaning, tvStatues, tvWord);
    }
    // Reached only through a break; it turns the id left there into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
