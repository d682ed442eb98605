/*
 * Connects the fragment_back_word_in_word layout, which has a LinearLayout root, to five typed
 * children. Two of them are widgets from the com.evbedor.lib.widget package. inflate builds the
 * tree and passes it to bind. bind looks up each child by id in a fixed order and throws on the
 * first missing one, so a built binding has all five references set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragmentBackWordInWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leapfrog;

  @NonNull
  public final ListView listView;

  /**
   * The field's type is ConstraintLayout, and the layout's rl_word_play view must be that class or
   * the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout rlWordPlay;

  /**
   * An AnimationImageView from the library package; its behaviour is defined there, and this class
   * only holds the reference.
   */
  @NonNull
  public final AnimationImageView wordPlay;

  @NonNull
  public final ExtractWordTextView wordTitle;

  /**
   * Parameters follow the order of the lookups in bind, from leapfrog through wordTitle.
   */
  private FragmentBackWordInWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leapfrog, @NonNull ListView listView,
      @NonNull ConstraintLayout rlWordPlay, @NonNull AnimationImageView wordPlay,
      @NonNull ExtractWordTextView wordTitle) {
    this.rootView = rootView;
    this.leapfrog = leapfrog;
    this.listView = listView;
    this.rlWordPlay = rlWordPlay;
    this.wordPlay = wordPlay;
    this.wordTitle = wordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackWordInWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackWordInWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false here, inflate returns the layout's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_back_word_in_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackWordInWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null.
    missingId: {
      id = R.id.leapfrog;
      TextView leapfrog = ViewBindings.findChildViewById(rootView, id);
      if (leapfrog == null) {
        break missingId;
      }

      // The listView id is the same resource used by the audio-collect layout. The lookup is
      // scoped to this root, so views in other layouts do not interfere.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_word_play;
      ConstraintLayout rlWordPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlWordPlay == null) {
        break missingId;
      }

      // The assignment casts to AnimationImageView. A view with this id but another class throws
      // ClassCastException instead of reaching the break.
      id = R.id.word_play;
      AnimationImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_title;
      ExtractWordTextView wordTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root's LinearLayout type is checked
      // here last.
      return new FragmentBackWordInWordBinding((LinearLayout) rootView, leapfrog, listView,
          rlWordPlay, wordPlay, wordTitle);
    }
    // Names the single missing id; later ids in the sequence are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
