/*
 * Binds the item_word_same_root2 layout: a ConstraintLayout root, which also serves as showAll,
 * plus a checkbox, two text views and an AnimationImageView. The inflate methods create the tree
 * and pass the root to bind. bind looks up checkBox, desc, ic_play and word by id, and takes
 * showAll directly from the root between the third and fourth lookups. Any child that is not found
 * ends bind with a NullPointerException naming it, so every field of a returned binding is
 * non-null and rootView and showAll are the same object.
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

public final class ItemWordSameRoot2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final ConstraintLayout showAll;

  @NonNull
  public final TextView word;

  private ItemWordSameRoot2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView desc, @NonNull AnimationImageView icPlay,
      @NonNull ConstraintLayout showAll, @NonNull TextView word) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.desc = desc;
    this.icPlay = icPlay;
    this.showAll = showAll;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSameRoot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSameRoot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives the inflated root rather than parent; parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_word_same_root2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSameRoot2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that the error message can name the lookup that failed.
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

      // The resource id is ic_play while the field is icPlay; the lookup uses the resource name.
      id = R.id.ic_play;
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // showAll is the root view itself and needs no lookup, since a search of the root's
      // descendants would never return the root.
      ConstraintLayout showAll = (ConstraintLayout) rootView;

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Both this cast and the earlier one require the root to be a ConstraintLayout.
      return new ItemWordSameRoot2Binding((ConstraintLayout) rootView, checkBox, desc, icPlay,
          showAll, word);
    }
    // Example: if the first three lookups succeed and word does not, id is R.id.word and the
    // message gives its full package:id/word name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
