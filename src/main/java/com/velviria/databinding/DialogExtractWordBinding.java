/*
 * Binds the views of the dialog_extract_word layout to typed fields, so callers reach them without
 * their own findViewById calls. Control runs one way: either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required id under that root and passes the found
 * views to the private constructor. A layout that lacks any of these ids fails in bind with a
 * NullPointerException naming the first absent id, so a finished binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public final class DialogExtractWordBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; it is what getRoot returns to ViewBinding
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addWord;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RelativeLayout followReading;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutNoResult;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final FlowLayout layoutSpell;

  @NonNull
  public final FlexboxLayout layoutVariant;

  @NonNull
  public final RecyclerView rcvExtraWord;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AppCompatTextView recordScore;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView switchPhrase;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromAI;

  @NonNull
  public final AppCompatEditText tvMeaning;

  @NonNull
  public final AppCompatTextView tvSpell;

  @NonNull
  public final AppCompatTextView tvSpell2;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final AnimationImageView wordPlay;

  /**
   * Only bind calls this. Its parameter order must match the argument order at the end of bind,
   * since many neighbours share a type. For example, btn1, btn2 and btn3 are all TextView, so a
   * swap would compile but wire the wrong view.
   */
  private DialogExtractWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView addWord,
      @NonNull LinearLayout bottom, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull TextView btn3, @NonNull AppCompatEditText etSearch,
      @NonNull RelativeLayout followReading, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivAi, @NonNull ImageView ivClear, @NonNull ImageView ivCopy,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutNoResult,
      @NonNull RelativeLayout layoutSearch, @NonNull FlowLayout layoutSpell,
      @NonNull FlexboxLayout layoutVariant, @NonNull RecyclerView rcvExtraWord,
      @NonNull AppCompatImageView recordBtn, @NonNull AnimationImageView recordPlay,
      @NonNull AppCompatTextView recordScore, @NonNull HorizontalScrollView scrollView,
      @NonNull SineWave sineWave, @NonNull TextView switchPhrase, @NonNull TextView tvCancel,
      @NonNull TextView tvFromAI, @NonNull AppCompatEditText tvMeaning,
      @NonNull AppCompatTextView tvSpell, @NonNull AppCompatTextView tvSpell2,
      @NonNull TextView tvTip, @NonNull TextView tvWord, @NonNull AnimationImageView wordPlay) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.bottom = bottom;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.etSearch = etSearch;
    this.followReading = followReading;
    this.itemLayout = itemLayout;
    this.ivAi = ivAi;
    this.ivClear = ivClear;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.layoutNoResult = layoutNoResult;
    this.layoutSearch = layoutSearch;
    this.layoutSpell = layoutSpell;
    this.layoutVariant = layoutVariant;
    this.rcvExtraWord = rcvExtraWord;
    this.recordBtn = recordBtn;
    this.recordPlay = recordPlay;
    this.recordScore = recordScore;
    this.scrollView = scrollView;
    this.sineWave = sineWave;
    this.switchPhrase = switchPhrase;
    this.tvCancel = tvCancel;
    this.tvFromAI = tvFromAI;
    this.tvMeaning = tvMeaning;
    this.tvSpell = tvSpell;
    this.tvSpell2 = tvSpell2;
    this.tvTip = tvTip;
    this.tvWord = tvWord;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root element
   * are not turned into layout params until the caller adds the root somewhere.
   */
  @NonNull
  public static DialogExtractWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView,
   * which would throw NullPointerException on a null parent.
   */
  @NonNull
  public static DialogExtractWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent for the root while leaving it unattached, so the addView below is the only place it
    // joins parent.
    View root = inflater.inflate(R.layout.dialog_extract_word, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the root stays added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids, including one inflated elsewhere; the
   * first lookup that returns null ends the search.
   */
  @NonNull
  public static DialogExtractWordBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // The labeled block lets every failed lookup jump to the error code with a single break
    // instead of deep nesting; control never falls off its end, because its last statement
    // returns.
    missingId: {
      // id is set before each lookup, so at a break it names exactly the view not found; if btn2
      // is absent, id still holds R.id.btn2 when control leaves the block.
      id = R.id.add_word;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast that
      // throws ClassCastException if the view under this id is of another class; the same holds
      // for every lookup below.
      ImageView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.followReading;
      RelativeLayout followReading = ViewBindings.findChildViewById(rootView, id);
      if (followReading == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutNoResult;
      ConstraintLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSpell;
      FlowLayout layoutSpell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpell == null) {
        break missingId;
      }

      id = R.id.layoutVariant;
      FlexboxLayout layoutVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutVariant == null) {
        break missingId;
      }

      id = R.id.rcvExtraWord;
      RecyclerView rcvExtraWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvExtraWord == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_play;
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_score;
      AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.switchPhrase;
      TextView switchPhrase = ViewBindings.findChildViewById(rootView, id);
      if (switchPhrase == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFromAI;
      TextView tvFromAI = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAI == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      // The view under tv_meaning must be an AppCompatEditText at run time, or the cast on this
      // assignment throws.
      AppCompatEditText tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      AppCompatTextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell2;
      AppCompatTextView tvSpell2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell2 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_play;
      AnimationImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another class
      // fails with ClassCastException here rather than with the missing-view error.
      return new DialogExtractWordBinding((LinearLayout) rootView, addWord, bottom, btn1, btn2,
          btn3, etSearch, followReading, itemLayout, ivAi, ivClear, ivCopy, ivIcon, layoutNoResult,
          layoutSearch, layoutSpell, layoutVariant, rcvExtraWord, recordBtn, recordPlay, recordScore,
          scrollView, sineWave, switchPhrase, tvCancel, tvFromAI, tvMeaning, tvSpell, tvSpell2,
          tvTip, tvWord, wordPlay);
    }
    // getResourceName turns the kept id into its full package:id/entry name; if sine_wave were
    // absent, the name would end in id/sine_wave.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent, so fixing one may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
