/*
 * Binds the item_new_word_super layout, whose root is a LinearLayout holding eleven child views.
 * Besides TextViews and a CheckBox, these include an AnimationImageView, a ConstraintLayout, a
 * RelativeLayout and a plain View. The inflate overloads create the view tree and pass it to bind.
 * bind searches for every id in field order and constructs the binding only when all eleven are
 * found. A failed search stops the chain at once, and the resource name of that id goes into a
 * NullPointerException.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemNewWordSuperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView front;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final ConstraintLayout showAll;

  @NonNull
  public final RelativeLayout showWord;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word;

  @NonNull
  public final View wordTag;

  private ItemNewWordSuperBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull CheckBox checkBox, @NonNull TextView desc, @NonNull TextView front,
      @NonNull AnimationImageView icPlay, @NonNull ConstraintLayout showAll,
      @NonNull RelativeLayout showWord, @NonNull TextView spell, @NonNull TextView title,
      @NonNull TextView word, @NonNull View wordTag) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.desc = desc;
    this.front = front;
    this.icPlay = icPlay;
    this.showAll = showAll;
    this.showWord = showWord;
    this.spell = spell;
    this.title = title;
    this.word = word;
    this.wordTag = wordTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewWordSuperBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewWordSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item, not the parent, is what bind receives; addView
    // below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_word_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewWordSuperBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a break skips all later steps. The id left in
    // place is therefore the first one missing. For example, with back, checkBox and desc found
    // and front absent, the message names front, and ic_play onward is never searched.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.front;
      TextView front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      // The id is ic_play while the field is icPlay; the lookup is typed as AnimationImageView, so
      // a view of another class under that id fails with a cast error, not with the missing-view
      // message.
      id = R.id.ic_play;
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.show_all;
      ConstraintLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_word;
      RelativeLayout showWord = ViewBindings.findChildViewById(rootView, id);
      if (showWord == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_tag;
      // The lookup is typed as plain View, so any view class carrying the word_tag id satisfies
      // it.
      View wordTag = ViewBindings.findChildViewById(rootView, id);
      if (wordTag == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to keep that type; another root type
      // throws ClassCastException after all lookups succeed.
      return new ItemNewWordSuperBinding((LinearLayout) rootView, back, checkBox, desc, front,
          icPlay, showAll, showWord, spell, title, word, wordTag);
    }
    // getResourceName turns the failing numeric id into a readable package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
