/*
 * Binds the item_word_study layout. bind looks up twenty-eight required children under a
 * ConstraintLayout root, among them five RecyclerViews, two AnimationImageViews, two
 * DrawableBackgroundText views, a RatingBar, a ConstraintLayout Group and two FrameLayouts, and
 * passes them all to the private constructor. Both inflate overloads inflate item_word_study and
 * then call bind, so every instance comes through that chain of lookups. Lookups run in field
 * order and stop at the first absent id, so an instance exists only when every child was found
 * with the expected type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemWordStudyBinding implements ViewBinding {
  /**
   * The inflated root itself. It is never looked up by id, unlike notes, which shares its type but
   * is a child found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  /**
   * A ConstraintLayout Group is a helper view, yet bind finds it by id like any other child, and
   * it must exist for bind to succeed.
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
  public final AppCompatImageView ivHeart;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final AnimationImageView ivVoiceEn;

  @NonNull
  public final AnimationImageView ivVoiceUs;

  /**
   * Also a ConstraintLayout, but found by id as a child, so it is a different object from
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
  public final TextView tvVoiceEn;

  @NonNull
  public final TextView tvVoiceUs;

  @NonNull
  public final TextView tvWord;

  /**
   * Every view arrives already resolved. The twenty-nine references are passed by position from
   * the end of bind, and many share the type TextView, so swapping two arguments would still
   * compile and would wire the wrong fields.
   */
  private ItemWordStudyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout container1, @NonNull Group groupSyllabus,
      @NonNull RecyclerView indicator1, @NonNull RecyclerView indicator2, @NonNull ImageView ivAi,
      @NonNull AppCompatImageView ivHeart, @NonNull ImageView ivNotes,
      @NonNull AnimationImageView ivVoiceEn, @NonNull AnimationImageView ivVoiceUs,
      @NonNull ConstraintLayout notes, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rcvSentence, @NonNull RecyclerView rcvSyllabus,
      @NonNull RecyclerView rcvVariant, @NonNull TextView tvAriseTimes,
      @NonNull TextView tvFrequency, @NonNull TextView tvImportance, @NonNull TextView tvMeaning,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesCount, @NonNull TextView tvRememberHelp,
      @NonNull TextView tvSyllabus, @NonNull DrawableBackgroundText tvTag1,
      @NonNull DrawableBackgroundText tvTag2, @NonNull TextView tvVoiceEn,
      @NonNull TextView tvVoiceUs, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.container = container;
    this.container1 = container1;
    this.groupSyllabus = groupSyllabus;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.ivAi = ivAi;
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
    this.tvNotes = tvNotes;
    this.tvNotesCount = tvNotesCount;
    this.tvRememberHelp = tvRememberHelp;
    this.tvSyllabus = tvSyllabus;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvVoiceEn = tvVoiceEn;
    this.tvVoiceUs = tvVoiceUs;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the returned view is the layout root,
    // not parent. Layout params are still built from parent when one is given.
    View root = inflater.inflate(R.layout.item_word_study, parent, false);
    // Attaching is done here instead. A null parent with attachToParent true fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Every lookup below assigns id first. Breaking out leaves that id for the error message and
    // skips the constructor, so no partly filled binding is ever created.
    missingId: {
      id = R.id.container;
      // The generic lookup's result is cast on assignment. A view that has this id but is not a
      // FrameLayout throws ClassCastException instead of reaching the missing-view path.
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
      // The Group needs its id in the layout like any visible child; if it is absent, bind throws
      // even though all content views exist.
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
      // The lookup searches below the root, so it returns the nested layout with id notes, never
      // rootView itself.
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
      // tvTag1 and tvTag2 are separate required lookups. When both are absent, only tvTag1 is
      // reported, because it is searched first.
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // The text and image voice views have separate ids, so ivVoiceEn, ivVoiceUs, tvVoiceEn and
      // tvVoiceUs must all exist.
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

      // Last lookup; getting past it means all twenty-eight children were found.
      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore fails with ClassCastException only once every child was already found.
      return new ItemWordStudyBinding((ConstraintLayout) rootView, container, container1,
          groupSyllabus, indicator1, indicator2, ivAi, ivHeart, ivNotes, ivVoiceEn, ivVoiceUs,
          notes, ratingBar, rcvSentence, rcvSyllabus, rcvVariant, tvAriseTimes, tvFrequency,
          tvImportance, tvMeaning, tvNotes, tvNotesCount, tvRememberHelp, tvSyllabus, tvTag1, tvTag2,
          tvVoiceEn, tvVoiceUs, tvWord);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tvMeaning when that is the first absent view, and the exception message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
