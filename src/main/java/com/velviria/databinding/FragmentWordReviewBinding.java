/*
 * Holds typed references to the views of the fragment_word_review layout, so callers reach them
 * through fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required id in a fixed order and throws on the first one it cannot
 * find. Only after every lookup succeeds does the private constructor run, so every public field
 * of a returned instance is non-null. The root must be a LinearLayout, and getRoot returns it
 * unchanged.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class FragmentWordReviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView descCn;

  /**
   * Declared with the widget's own type, so callers can use that class's methods without casting;
   * bind enforces that type.
   */
  @NonNull
  public final ExtractWordTextView descEn;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RelativeLayout rlTranslation;

  @NonNull
  public final TextView spell;

  @NonNull
  public final Button study;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final TextView tvSampleSentence;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final AppCompatImageView wordAdd;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final ImageView wordProna;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; it stores each
   * argument as given and checks nothing itself.
   */
  private FragmentWordReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView desc, @NonNull TextView desc2, @NonNull TextView descCn,
      @NonNull ExtractWordTextView descEn, @NonNull LinearLayout layout1, @NonNull ImageView play,
      @NonNull RelativeLayout rlNodata, @NonNull RelativeLayout rlTranslation,
      @NonNull TextView spell, @NonNull Button study, @NonNull AppCompatTextView tvCover,
      @NonNull TextView tvSampleSentence, @NonNull TextView tvSource,
      @NonNull AppCompatImageView wordAdd, @NonNull TextView wordContent,
      @NonNull ImageView wordProna) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.desc2 = desc2;
    this.descCn = descCn;
    this.descEn = descEn;
    this.layout1 = layout1;
    this.play = play;
    this.rlNodata = rlNodata;
    this.rlTranslation = rlTranslation;
    this.spell = spell;
    this.study = study;
    this.tvCover = tvCover;
    this.tvSampleSentence = tvSampleSentence;
    this.tvSource = tvSource;
    this.wordAdd = wordAdd;
    this.wordContent = wordContent;
    this.wordProna = wordProna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a container and is returned detached.
   */
  @NonNull
  public static FragmentWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // instead of the inflated view. A non-null parent still supplies layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_word_review, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWordReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block always ends in a return, so the code after it runs only after a break, with id
    // holding the lookup that failed. For example, if desc is found but desc2 is not, id is
    // R.id.desc2 and the ids after it are never looked up.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup, so such a root is reported as
      // missing content.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      id = R.id.desc_en;
      // The view under desc_en must be a com.quaviza.widget.ExtractWordTextView. A view of
      // another class fails this assignment with ClassCastException, not the missing-view error.
      ExtractWordTextView descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = ViewBindings.findChildViewById(rootView, id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.rlTranslation;
      RelativeLayout rlTranslation = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslation == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.study;
      Button study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      AppCompatTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvSampleSentence;
      TextView tvSampleSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleSentence == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.word_add;
      AppCompatImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_content;
      TextView wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_prona;
      ImageView wordProna = ViewBindings.findChildViewById(rootView, id);
      if (wordProna == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentWordReviewBinding((LinearLayout) rootView, content, desc, desc2, descCn,
          descEn, layout1, play, rlNodata, rlTranslation, spell, study, tvCover, tvSampleSentence,
          tvSource, wordAdd, wordContent, wordProna);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to recover from a
    // bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
