/*
 * Gives typed access to the views of the frag_recite_word_practice layout so callers don't have to
 * look them up again. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up each required child below the root by its ID. Only
 * when all are found does it call the private constructor, which stores them in public final
 * fields. The first ID that cannot be found stops binding with a NullPointerException, so bind
 * never builds an instance with a missing child.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.quaviza.widget.DrawableBackgroundText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragReciteWordPracticeBinding implements ViewBinding {
  /**
   * The layout root. bind passes this same object again as bg, so both fields point at one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it by casting the root itself, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView ivLamp;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSpellRight;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final FlowLayout layoutSpellWord;

  @NonNull
  public final DrawableBackgroundConstraintLayout layoutThinkMode;

  @NonNull
  public final RecyclerView rcvOption;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvCn2;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvQuestionSource;

  @NonNull
  public final DrawableBackgroundText tvSee;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Only bind calls this, and it supplies each child argument only after its null check, so no
   * further checks are needed here.
   */
  private FragReciteWordPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ImageView ivLamp, @NonNull RoundedImageView ivPic,
      @NonNull AnimationImageView ivPlay, @NonNull AppCompatImageView ivSpellRight,
      @NonNull AppCompatImageView ivTips, @NonNull FlowLayout layoutSpellWord,
      @NonNull DrawableBackgroundConstraintLayout layoutThinkMode,
      @NonNull RecyclerView rcvOption, @NonNull ScrollView scrollView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCn, @NonNull TextView tvCn2,
      @NonNull TextView tvEn, @NonNull TextView tvMeaning, @NonNull TextView tvPlay,
      @NonNull TextView tvQuestionSource, @NonNull DrawableBackgroundText tvSee,
      @NonNull TextView tvSentence, @NonNull TextView tvTitleDesc,
      @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivLamp = ivLamp;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.ivSpellRight = ivSpellRight;
    this.ivTips = ivTips;
    this.layoutSpellWord = layoutSpellWord;
    this.layoutThinkMode = layoutThinkMode;
    this.rcvOption = rcvOption;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCn = tvCn;
    this.tvCn2 = tvCn2;
    this.tvEn = tvEn;
    this.tvMeaning = tvMeaning;
    this.tvPlay = tvPlay;
    this.tvQuestionSource = tvQuestionSource;
    this.tvSee = tvSee;
    this.tvSentence = tvSentence;
    this.tvTitleDesc = tvTitleDesc;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns the layout root, which the caller must place in the view hierarchy itself if inflate
   * did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no parent to build
    // layout params from, so they are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, which the casts in bind depend on. The parent only supplies layout params here, and
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.frag_recite_word_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Otherwise the cast to bg throws ClassCastException before
   * any lookup is made.
   */
  @NonNull
  public static FragReciteWordPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block with id still naming the missing view. The return
    // at the end of the block is the only exit without an exception.
    missingId: {
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // Lookups run in this fixed order. If both ivLamp and ivPic are missing, only ivLamp is
      // named in the message.
      id = R.id.ivLamp;
      // findChildViewById searches below the root and does not check the root itself. The result
      // is cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view message.
      ImageView ivLamp = ViewBindings.findChildViewById(rootView, id);
      if (ivLamp == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSpellRight;
      AppCompatImageView ivSpellRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellRight == null) {
        break missingId;
      }

      id = R.id.ivTips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layoutSpellWord;
      FlowLayout layoutSpellWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpellWord == null) {
        break missingId;
      }

      id = R.id.layoutThinkMode;
      DrawableBackgroundConstraintLayout layoutThinkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutThinkMode == null) {
        break missingId;
      }

      id = R.id.rcvOption;
      RecyclerView rcvOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvOption == null) {
        break missingId;
      }

      // The resource ID is scroll_view while the field is scrollView, so renaming it in the layout
      // means changing this line too.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvCn2;
      TextView tvCn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCn2 == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvQuestionSource;
      TextView tvQuestionSource = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSource == null) {
        break missingId;
      }

      id = R.id.tvSee;
      DrawableBackgroundText tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again here, so the root
      // argument and bg are one object.
      return new FragReciteWordPracticeBinding((ConstraintLayout) rootView, bg, ivLamp, ivPic,
          ivPlay, ivSpellRight, ivTips, layoutSpellWord, layoutThinkMode, rcvOption, scrollView, tv1,
          tv2, tvCn, tvCn2, tvEn, tvMeaning, tvPlay, tvQuestionSource, tvSee, tvSentence,
          tvTitleDesc, voiceLayout);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For a missing ivPic,
    // the message ends in id/ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
