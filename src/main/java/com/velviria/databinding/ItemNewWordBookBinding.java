/*
 * Binds the item_new_word_book layout, whose root is a LinearLayout holding a CheckBox, an
 * ImageView called play and four TextViews. Callers inflate a new item or pass an inflated view to
 * bind. Both paths finish in bind, and bind succeeds only when all six children are found, so
 * every public field of a returned binding refers to a real view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemNewWordBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView word;

  private ItemNewWordBookBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView desc, @NonNull ImageView play, @NonNull TextView spell,
      @NonNull TextView title, @NonNull TextView word) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.desc = desc;
    this.play = play;
    this.spell = spell;
    this.title = title;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false; attaching, if
    // requested, is done after inflation. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewWordBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is updated before each one. A break therefore carries the
    // first missing id to the error below. For example, with checkBox present and desc absent, the
    // message names desc, even if later views are also missing.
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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      // Requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ItemNewWordBookBinding((LinearLayout) rootView, checkBox, desc, play, spell,
          title, word);
    }
    // Only a break reaches this point; the id is translated to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
