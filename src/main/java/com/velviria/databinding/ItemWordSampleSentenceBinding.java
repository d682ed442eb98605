/*
 * Binds the item_word_sample_sentence layout. It either inflates the layout or takes a root that
 * is already inflated, looks up eight child views by id, and keeps them with the LinearLayout root
 * in final fields. Both inflate overloads end in bind, so every instance comes from bind and every
 * field is set when it is built. A child that is absent stops construction with a
 * NullPointerException that names that child's resource.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWordSampleSentenceBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot hands it back so callers can add the
   * whole layout to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final AnimationImageView ivVoice;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private, so instances are built only by bind, and only after every lookup has succeeded.
   */
  private ItemWordSampleSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull RoundedImageView ivThumb,
      @NonNull AnimationImageView ivVoice, @NonNull RelativeLayout layout1,
      @NonNull TextView tvExpand, @NonNull TextView tvSentence, @NonNull TextView tvSource,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivVoice = ivVoice;
    this.layout1 = layout1;
    this.tvExpand = tvExpand;
    this.tvSentence = tvSentence;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSampleSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes get no parent-based layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSampleSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit
    // that parent. Attaching is left to the explicit addView below, so the returned binding always
    // wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_word_sample_sentence, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSampleSentenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block is the single exit for failures. Each lookup first stores its id in id, so
    // a break leaves id naming the view that was not found and skips the constructor.
    missingId: {
      id = R.id.ivPlay;
      // findChildViewById is generic, so this assignment casts its result. A view that has this id
      // but a different type throws ClassCastException here instead of taking the missing-view
      // path.
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AnimationImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of another
      // type even when all eight children were found.
      return new ItemWordSampleSentenceBinding((LinearLayout) rootView, ivPlay, ivThumb, ivVoice,
          layout1, tvExpand, tvSentence, tvSource, tvTranslation);
    }
    // Turns the numeric id into its full package:type/entry resource name. For example, when
    // tvSentence is the first absent view, the message ends with its id/tvSentence name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
