/*
 * Holds typed references to the views of the fragment_word_spelling layout, whose root is a
 * LinearLayout containing two FlowLayout containers, answer and tip text views, and image views.
 * Both inflate methods end in bind, which looks up eight required ids in order and throws on the
 * first missing one. As a result, the private constructor only ever receives non-null views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

public final class FragmentWordSpellingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final ImageView seeAnswer;

  @NonNull
  public final TextView wordAnswer;

  /**
   * Both FlowLayout fields must be com.quaviza.widget.flowlayout.FlowLayout; a view of another
   * class under either id throws ClassCastException in bind.
   */
  @NonNull
  public final FlowLayout wordButtonList;

  @NonNull
  public final ImageView wordPlay;

  @NonNull
  public final FlowLayout wordSpelling;

  @NonNull
  public final TextView wordTip;

  @NonNull
  public final TextView wordTipContent;

  /**
   * Private, so instances come only from bind once all eight views are found.
   */
  private FragmentWordSpellingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull ImageView seeAnswer,
      @NonNull TextView wordAnswer, @NonNull FlowLayout wordButtonList,
      @NonNull ImageView wordPlay, @NonNull FlowLayout wordSpelling, @NonNull TextView wordTip,
      @NonNull TextView wordTipContent) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.seeAnswer = seeAnswer;
    this.wordAnswer = wordAnswer;
    this.wordButtonList = wordButtonList;
    this.wordPlay = wordPlay;
    this.wordSpelling = wordSpelling;
    this.wordTip = wordTip;
    this.wordTipContent = wordTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root and not parent; attaching,
    // when requested, is left to addView.
    View root = inflater.inflate(R.layout.fragment_word_spelling, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSpellingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id at the failed lookup. For example, if word_play is absent, id is
    // R.id.word_play, and word_spelling, word_tip and word_tip_content are never searched.
    missingId: {
      id = R.id.isRight;
      // findChildViewById looks only below rootView and returns null for a root that is not a
      // ViewGroup, so such a root fails here with isRight reported missing.
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.see_answer;
      ImageView seeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (seeAnswer == null) {
        break missingId;
      }

      id = R.id.word_answer;
      TextView wordAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wordAnswer == null) {
        break missingId;
      }

      id = R.id.word_button_list;
      FlowLayout wordButtonList = ViewBindings.findChildViewById(rootView, id);
      if (wordButtonList == null) {
        break missingId;
      }

      id = R.id.word_play;
      ImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_spelling;
      FlowLayout wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      id = R.id.word_tip;
      TextView wordTip = ViewBindings.findChildViewById(rootView, id);
      if (wordTip == null) {
        break missingId;
      }

      id = R.id.word_tip_content;
      TextView wordTipContent = ViewBindings.findChildViewById(rootView, id);
      if (wordTipContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups; a root of another class throws
      // ClassCastException here.
      return new FragmentWordSpellingBinding((LinearLayout) rootView, isRight, seeAnswer,
          wordAnswer, wordButtonList, wordPlay, wordSpelling, wordTip, wordTipContent);
    }
    // The message uses the package:type/entry name from getResourceName, and only the first
    // missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
