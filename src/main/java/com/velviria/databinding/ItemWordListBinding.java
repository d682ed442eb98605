/*
 * Binds the item_word_list layout, whose root is a SwipeMenuLayout, to nineteen public view
 * fields, including TextViews, ImageViews, LinearLayouts, a CheckBox, an AnimationImageView, a
 * ConstraintLayout and a RelativeLayout. Eighteen of them are found by id under the root. The
 * nineteenth, swipeLayout, is the root itself. The inflate overloads inflate the layout and call
 * bind, and bind may also be given a root inflated elsewhere. Each lookup is checked in a fixed
 * order, and the first missing id aborts with its resource name, so a successfully built binding
 * has every field set and none null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemWordListBinding implements ViewBinding {
  /**
   * The same object as swipeLayout; getRoot returns it typed as SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView front;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ConstraintLayout showAll;

  @NonNull
  public final RelativeLayout showWord;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView spell;

  /**
   * Not a separate child: bind sets this from the root by a cast, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word;

  @NonNull
  public final LinearLayout wordContainer;

  @NonNull
  public final View wordTag;

  /**
   * Private, so instances exist only through bind; it takes the root plus all nineteen field
   * values, with the root passed twice as rootView and swipeLayout.
   */
  private ItemWordListBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView back,
      @NonNull CheckBox checkBox, @NonNull LinearLayout delete, @NonNull ImageView deleteIcon,
      @NonNull TextView desc, @NonNull TextView front, @NonNull AnimationImageView icPlay,
      @NonNull LinearLayout menu, @NonNull ImageView menuIcon, @NonNull ConstraintLayout showAll,
      @NonNull RelativeLayout showWord, @NonNull LinearLayout sign, @NonNull ImageView signIcon,
      @NonNull TextView spell, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView title,
      @NonNull TextView word, @NonNull LinearLayout wordContainer, @NonNull View wordTag) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.delete = delete;
    this.deleteIcon = deleteIcon;
    this.desc = desc;
    this.front = front;
    this.icPlay = icPlay;
    this.menu = menu;
    this.menuIcon = menuIcon;
    this.showAll = showAll;
    this.showWord = showWord;
    this.sign = sign;
    this.signIcon = signIcon;
    this.spell = spell;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.word = word;
    this.wordContainer = wordContainer;
    this.wordTag = wordTag;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater and its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; a true attachToParent adds
    // the root below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // Eighteen lookups run in this order and stop at the first failure, so if both desc and
    // word_tag are missing only desc is named.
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

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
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

      id = R.id.ic_play;
      // Assigned to AnimationImageView, so a view with id ic_play but another class throws
      // ClassCastException here rather than being reported as missing.
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.show_all;
      // Assigning to ConstraintLayout means a show_all view of another class fails here with
      // ClassCastException.
      ConstraintLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_word;
      RelativeLayout showWord = ViewBindings.findChildViewById(rootView, id);
      if (showWord == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      // This step needs no id lookup, so id keeps spell's value; a SwipeMenuLayout child elsewhere
      // in the tree would not be used.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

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

      id = R.id.word_container;
      LinearLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_tag;
      View wordTag = ViewBindings.findChildViewById(rootView, id);
      if (wordTag == null) {
        break missingId;
      }

      // If the root is not a SwipeMenuLayout, the cast a few lines up has already thrown
      // ClassCastException, so this one always succeeds.
      return new ItemWordListBinding((SwipeMenuLayout) rootView, back, checkBox, delete, deleteIcon,
          desc, front, icPlay, menu, menuIcon, showAll, showWord, sign, signIcon, spell,
          swipeLayout, title, word, wordContainer, wordTag);
    }
    // Only reached through a break, so id holds the first failed lookup, and getResourceName turns
    // it into a name like package:id/menu_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
