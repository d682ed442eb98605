/*
 * Wraps the item_word_voice_sentence layout, which has a ConstraintLayout root, with one typed
 * field per required child: two ImageViews, a RoundedImageView and three TextViews. Every path to
 * an instance goes through bind. bind checks the children in the order ivPlay, ivPlayMp3Voice,
 * ivThumb, tvSentence, tvSentenceCn, tvSource and stops at the first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWordVoiceSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayMp3Voice;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  /**
   * Only bind calls this, so a holder never exists with a missing view.
   */
  private ItemWordVoiceSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayMp3Voice,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvSentence,
      @NonNull TextView tvSentenceCn, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivPlayMp3Voice = ivPlayMp3Voice;
    this.ivThumb = ivThumb;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordVoiceSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root stays detached and takes no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordVoiceSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_voice_sentence, parent, false);
    // When attachToParent is true, the root is added as the parent's last child through addView;
    // when it is false, the returned root is left unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordVoiceSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPlay;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. Its
      // generic result is cast to the declared type, so a view with this id but of another class
      // fails with a ClassCastException rather than returning null.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayMp3Voice;
      ImageView ivPlayMp3Voice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMp3Voice == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSentenceCn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemWordVoiceSentenceBinding((ConstraintLayout) rootView, ivPlay, ivPlayMp3Voice,
          ivThumb, tvSentence, tvSentenceCn, tvSource);
    }
    // The id left by the break names the missing view. If only tvSource is absent, the five
    // earlier lookups succeed and the exception names tvSource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
