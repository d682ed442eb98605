/*
 * Binds the word-detail layout, whose root is a ConstraintLayout, to thirty-two typed final
 * fields. Both inflate overloads build the view tree and pass its root to bind, and only bind may
 * call the private constructor. bind looks the views up by id in a fixed order, from cardView to
 * tvWord, and throws at the first one it cannot find. As a result, an instance exists only when
 * every field refers to a real view, and getRoot hands back the root that bind received.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Fields are final and assigned only in the constructor, so the references never change for the
 * life of a binding, although the views themselves stay mutable.
 */
public final class ActReciteWordDetailBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  /**
   * A ConstraintLayout Group holds no content of its own; it is found by id like any view, and a
   * change to its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupSyllabus;

  @NonNull
  public final RecyclerView indicator1;

  @NonNull
  public final RecyclerView indicator2;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final AnimationImageView ivVoiceEn;

  @NonNull
  public final AnimationImageView ivVoiceUs;

  /**
   * Also a ConstraintLayout, but a nested one found by id under the root and distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout notes;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rcvSentence;

  @NonNull
  public final RecyclerView rcvSyllabus;

  @NonNull
  public final RecyclerView rcvVariant;

  @NonNull
  public final TextView tvAriseTimes;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesCount;

  @NonNull
  public final TextView tvRememberHelp;

  @NonNull
  public final TextView tvSyllabus;

  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceEn;

  @NonNull
  public final TextView tvVoiceUs;

  @NonNull
  public final TextView tvWord;

  /**
   * Receives views that bind has already confirmed are non-null and only stores them; the
   * parameter order must match the argument order at bind's return.
   */
  private ActReciteWordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout container,
      @NonNull FrameLayout container1, @NonNull Group groupSyllabus,
      @NonNull RecyclerView indicator1, @NonNull RecyclerView indicator2, @NonNull ImageView ivAi,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeart,
      @NonNull ImageView ivNotes, @NonNull AnimationImageView ivVoiceEn,
      @NonNull AnimationImageView ivVoiceUs, @NonNull ConstraintLayout notes,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rcvSentence,
      @NonNull RecyclerView rcvSyllabus, @NonNull RecyclerView rcvVariant,
      @NonNull TextView tvAriseTimes, @NonNull TextView tvFrequency, @NonNull TextView tvImportance,
      @NonNull TextView tvMeaning, @NonNull DrawableBackgroundText tvNext, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesCount, @NonNull TextView tvRememberHelp, @NonNull TextView tvSyllabus,
      @NonNull DrawableBackgroundText tvTag1, @NonNull DrawableBackgroundText tvTag2,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceEn, @NonNull TextView tvVoiceUs,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.container1 = container1;
    this.groupSyllabus = groupSyllabus;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.ivAi = ivAi;
    this.ivBack = ivBack;
    this.ivHeart = ivHeart;
    this.ivNotes = ivNotes;
    this.ivVoiceEn = ivVoiceEn;
    this.ivVoiceUs = ivVoiceUs;
    this.notes = notes;
    this.ratingBar = ratingBar;
    this.rcvSentence = rcvSentence;
    this.rcvSyllabus = rcvSyllabus;
    this.rcvVariant = rcvVariant;
    this.tvAriseTimes = tvAriseTimes;
    this.tvFrequency = tvFrequency;
    this.tvImportance = tvImportance;
    this.tvMeaning = tvMeaning;
    this.tvNext = tvNext;
    this.tvNotes = tvNotes;
    this.tvNotesCount = tvNotesCount;
    this.tvRememberHelp = tvRememberHelp;
    this.tvSyllabus = tvSyllabus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvVoiceEn = tvVoiceEn;
    this.tvVoiceUs = tvVoiceUs;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static ActReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the root gets no layout parameters from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent;
    // parent is still passed so the root's layout attributes become parameters of the parent's
    // type.
    View root = inflater.inflate(R.layout.act_recite_word_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that want attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails during inflation
    // rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActReciteWordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each lookup below follows the same three steps: set id, search, break on null; breaking
    // leaves id set to the failed lookup's id, which the code after the block reports.
    missingId: {
      id = R.id.cardView;
      // The search covers the whole tree under rootView, so views nested inside cardView or notes
      // are found without first looking up their containers.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.groupSyllabus;
      // The Group is looked up like a visible view, and its absence stops the bind in the same
      // way.
      Group groupSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (groupSyllabus == null) {
        break missingId;
      }

      id = R.id.indicator1;
      RecyclerView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      RecyclerView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivNotes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.ivVoiceEn;
      AnimationImageView ivVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceEn == null) {
        break missingId;
      }

      id = R.id.ivVoiceUs;
      AnimationImageView ivVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceUs == null) {
        break missingId;
      }

      id = R.id.notes;
      ConstraintLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rcvSentence;
      RecyclerView rcvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rcvSentence == null) {
        break missingId;
      }

      id = R.id.rcvSyllabus;
      RecyclerView rcvSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (rcvSyllabus == null) {
        break missingId;
      }

      id = R.id.rcvVariant;
      RecyclerView rcvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rcvVariant == null) {
        break missingId;
      }

      id = R.id.tvAriseTimes;
      TextView tvAriseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAriseTimes == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvImportance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvNext;
      // The generic lookup is typed by the variable it is assigned to; if the view with this id
      // has a different class, the assignment throws a ClassCastException instead of reaching the
      // null check.
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesCount;
      TextView tvNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCount == null) {
        break missingId;
      }

      id = R.id.tvRememberHelp;
      TextView tvRememberHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberHelp == null) {
        break missingId;
      }

      id = R.id.tvSyllabus;
      TextView tvSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyllabus == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceEn;
      TextView tvVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEn == null) {
        break missingId;
      }

      id = R.id.tvVoiceUs;
      TextView tvVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceUs == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Runs only after all thirty-two lookups succeed; the arguments follow the constructor's
      // parameter order, and the cast requires the root to be a ConstraintLayout.
      return new ActReciteWordDetailBinding((ConstraintLayout) rootView, cardView, container,
          container1, groupSyllabus, indicator1, indicator2, ivAi, ivBack, ivHeart, ivNotes,
          ivVoiceEn, ivVoiceUs, notes, ratingBar, rcvSentence, rcvSyllabus, rcvVariant,
          tvAriseTimes, tvFrequency, tvImportance, tvMeaning, tvNext, tvNotes, tvNotesCount,
          tvRememberHelp, tvSyllabus, tvTag1, tvTag2, tvTitle, tvVoiceEn, tvVoiceUs, tvWord);
    }
    // Worked case: if the layout has every view except tvTag2, the first twenty-seven lookups pass
    // and the twenty-eighth breaks with id equal to R.id.tvTag2, so getResourceName yields a
    // string of the form package:id/tvTag2.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; the message carries the resource name rather than the raw integer
    // id, so the missing view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
