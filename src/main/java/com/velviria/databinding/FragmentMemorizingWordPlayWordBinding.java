/*
 * Gives typed access to the six child views of the fragment_memorizing_word_play_word layout,
 * whose root is a LinearLayout: text views, an EditText and an AppCompatImageView. inflate creates
 * the tree and hands it to bind. bind looks up each child by ID and builds the instance only when
 * all six are present; otherwise it throws a NullPointerException naming the first missing ID. The
 * references are final, so one instance always refers to the same tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentMemorizingWordPlayWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leapfrog;

  @NonNull
  public final TextView positive;

  @NonNull
  public final EditText wordEdit;

  @NonNull
  public final AppCompatImageView wordPlay;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final TextView wordTipContent;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private FragmentMemorizingWordPlayWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leapfrog, @NonNull TextView positive, @NonNull EditText wordEdit,
      @NonNull AppCompatImageView wordPlay, @NonNull TextView wordText,
      @NonNull TextView wordTipContent) {
    this.rootView = rootView;
    this.leapfrog = leapfrog;
    this.positive = positive;
    this.wordEdit = wordEdit;
    this.wordPlay = wordPlay;
    this.wordText = wordText;
    this.wordTipContent = wordTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemorizingWordPlayWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorizingWordPlayWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memorizing_word_play_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorizingWordPlayWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if leapfrog and positive are found but
      // word_edit is not, the message names word_edit. The snake_case IDs feed the camelCase
      // fields.
      id = R.id.leapfrog;
      TextView leapfrog = ViewBindings.findChildViewById(rootView, id);
      if (leapfrog == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.word_edit;
      EditText wordEdit = ViewBindings.findChildViewById(rootView, id);
      if (wordEdit == null) {
        break missingId;
      }

      id = R.id.word_play;
      AppCompatImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.word_tip_content;
      TextView wordTipContent = ViewBindings.findChildViewById(rootView, id);
      if (wordTipContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMemorizingWordPlayWordBinding((LinearLayout) rootView, leapfrog, positive,
          wordEdit, wordPlay, wordText, wordTipContent);
    }
    // id still holds the ID whose lookup came back null, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
