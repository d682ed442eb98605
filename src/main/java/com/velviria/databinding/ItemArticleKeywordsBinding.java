/*
 * Holds typed references to the views of the item_article_keywords layout. Both inflate overloads
 * inflate the layout and pass it to bind, which looks up five children by ID and takes showAll
 * from the root itself. Any missing child makes bind throw with that child's resource name. All
 * fields are set once by the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemArticleKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AnimationImageView icPlay;

  /**
   * Refers to the same object as the root, so showAll and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout showAll;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView word;

  private ItemArticleKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView desc, @NonNull AnimationImageView icPlay,
      @NonNull ConstraintLayout showAll, @NonNull TextView spell, @NonNull TextView word) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.desc = desc;
    this.icPlay = icPlay;
    this.showAll = showAll;
    this.spell = spell;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_article_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleKeywordsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still set to that child's ID, so the message names the
    // first missing view in this order.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The ID's resource name is ic_play, while the field is named icPlay.
      id = R.id.ic_play;
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, because findChildViewById searches only below
      // the root. So showAll can never cause the missing-view error, and a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout showAll = (ConstraintLayout) rootView;

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts refer to the same
      // object.
      return new ItemArticleKeywordsBinding((ConstraintLayout) rootView, checkBox, desc, icPlay,
          showAll, spell, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
