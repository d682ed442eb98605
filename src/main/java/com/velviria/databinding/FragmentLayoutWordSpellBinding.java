/*
 * Gives typed access to the twelve views of the fragment_layout_word_spell layout under its
 * RelativeLayout root: five text views, two LinearLayout groups, a GridLayout, a play image and
 * three buttons. Inflation goes through bind, which fetches each child by ID in a fixed order and
 * builds the holder only when all twelve were found. The first lookup that comes back empty stops
 * binding with a NullPointerException whose message carries that view's resource name. The holder
 * keeps no state beyond these final references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentLayoutWordSpellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout errorNext;

  /**
   * This is the androidx GridLayout, not android.widget.GridLayout; the layout must declare a
   * matching class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final Button next;

  @NonNull
  public final Button next2;

  @NonNull
  public final Button replay;

  @NonNull
  public final TextView rightMsg;

  @NonNull
  public final TextView wordMeaning;

  @NonNull
  public final TextView wordOut;

  @NonNull
  public final TextView wordRight;

  @NonNull
  public final LinearLayout wordSpelling;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentLayoutWordSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMsg, @NonNull LinearLayout errorNext, @NonNull GridLayout gridLayout,
      @NonNull ImageView ivPlay, @NonNull Button next, @NonNull Button next2,
      @NonNull Button replay, @NonNull TextView rightMsg, @NonNull TextView wordMeaning,
      @NonNull TextView wordOut, @NonNull TextView wordRight,
      @NonNull LinearLayout wordSpelling) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.errorNext = errorNext;
    this.gridLayout = gridLayout;
    this.ivPlay = ivPlay;
    this.next = next;
    this.next2 = next2;
    this.replay = replay;
    this.rightMsg = rightMsg;
    this.wordMeaning = wordMeaning;
    this.wordOut = wordOut;
    this.wordRight = wordRight;
    this.wordSpelling = wordSpelling;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_layout_word_spell, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutWordSpellBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID before looking it up, so breaking out of this labeled block leaves
    // id set to the view that was not found; e.g. if only replay is absent, the first six lookups
    // succeed and the message names replay.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_next;
      LinearLayout errorNext = ViewBindings.findChildViewById(rootView, id);
      if (errorNext == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next2;
      Button next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.replay;
      Button replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.right_msg;
      TextView rightMsg = ViewBindings.findChildViewById(rootView, id);
      if (rightMsg == null) {
        break missingId;
      }

      id = R.id.word_meaning;
      TextView wordMeaning = ViewBindings.findChildViewById(rootView, id);
      if (wordMeaning == null) {
        break missingId;
      }

      id = R.id.word_out;
      TextView wordOut = ViewBindings.findChildViewById(rootView, id);
      if (wordOut == null) {
        break missingId;
      }

      id = R.id.word_right;
      TextView wordRight = ViewBindings.findChildViewById(rootView, id);
      if (wordRight == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      LinearLayout wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      // Cast assumes a RelativeLayout root; a different root type throws ClassCastException after
      // all twelve lookups succeed.
      return new FragmentLayoutWordSpellBinding((RelativeLayout) rootView, errorMsg, errorNext,
          gridLayout, ivPlay, next, next2, replay, rightMsg, wordMeaning, wordOut, wordRight,
          wordSpelling);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
