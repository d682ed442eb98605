/*
 * Binds the item_word_group_child layout, rooted in a RelativeLayout, to an AnimationImageView and
 * two TextViews. Callers get an instance from an inflate overload, which inflates the layout and
 * passes the root on, or from bind on a root they already have. bind resolves the three children
 * once and throws if any is absent, so none of the public fields is ever null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemWordGroupChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final TextView word;

  private ItemWordGroupChildBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationImageView ivPlay, @NonNull TextView phonetic, @NonNull TextView word) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.phonetic = phonetic;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params, since no parent is given to the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attachToParent true adds the
    // root by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_word_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordGroupChildBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_play;
      // The result is assigned to AnimationImageView, so a view with id iv_play of another class
      // throws ClassCastException rather than being treated as missing.
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only if iv_play was found; when both iv_play and phonetic are missing, the message
      // names iv_play.
      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // A root of any other class than RelativeLayout fails this cast after all three lookups
      // succeed.
      return new ItemWordGroupChildBinding((RelativeLayout) rootView, ivPlay, phonetic, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
