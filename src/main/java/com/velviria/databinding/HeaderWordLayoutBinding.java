/*
 * Holds typed references to the child views of the header_word_layout layout, whose root is a
 * LinearLayout. inflate builds the view tree with LayoutInflater, adds it to a parent if asked,
 * then passes the root to bind. bind looks up each child by resource ID and either builds the
 * binding or throws naming the first ID it could not find. The constructor is private, so bind is
 * the only way to get an instance, and the order of its lookups decides which missing view gets
 * reported. Every field is final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one. The
 * class adds nothing beyond getRoot and the factory methods.
 */
public final class HeaderWordLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument to LinearLayout, so binding a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
   * references, not that of a container of its own.
   */
  @NonNull
  public final Group groupVoiceSentence;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutNotes;

  @NonNull
  public final ConstraintLayout layoutSentence;

  @NonNull
  public final ConstraintLayout layoutSyllabus;

  @NonNull
  public final FrameLayout layoutVariant;

  @NonNull
  public final ConstraintLayout layoutVoiceSentence;

  @NonNull
  public final LinearLayout layoutVoiceSentenceList;

  @NonNull
  public final RelativeLayout llWord;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Held as a LinearLayout. The lookup in bind assigns to this type, so the layout's view with
   * this ID must be one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rcvSentence;

  @NonNull
  public final RecyclerView rcvSyllabus;

  @NonNull
  public final RecyclerView rcvSyllabusTitle;

  /**
   * Typed as plain View, so a view of any class in the layout with this ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAriseTimes;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreSentence;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvVoiceMore;

  @NonNull
  public final TextView tvVoiceSentence;

  @NonNull
  public final TextView tvVoiceSentenceCn;

  @NonNull
  public final TextView tvVoiceSource;

  @NonNull
  public final ImageView wordAdd;

  @NonNull
  public final TextView wordMean;

  @NonNull
  public final TextView wordPron;

  @NonNull
  public final TextView wordPron2;

  @NonNull
  public final TextView wordWord;

  /**
   * Arguments are positional and many share the TextView type. Adding or reordering a view
   * therefore means changing the parameters, the assignments and the call in bind together; a
   * swapped pair of TextViews would still compile and bind the wrong widgets.
   */
  private HeaderWordLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull Group groupVoiceSentence, @NonNull ImageView ivAi, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlay, @NonNull RoundedImageView ivThumb,
      @NonNull ConstraintLayout layoutNotes, @NonNull ConstraintLayout layoutSentence,
      @NonNull ConstraintLayout layoutSyllabus, @NonNull FrameLayout layoutVariant,
      @NonNull ConstraintLayout layoutVoiceSentence,
      @NonNull LinearLayout layoutVoiceSentenceList, @NonNull RelativeLayout llWord,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rcvSentence,
      @NonNull RecyclerView rcvSyllabus, @NonNull RecyclerView rcvSyllabusTitle,
      @NonNull View separator, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAriseTimes, @NonNull TextView tvImportance, @NonNull TextView tvMore,
      @NonNull TextView tvMoreSentence, @NonNull TextView tvNote, @NonNull TextView tvSentence,
      @NonNull TextView tvSentenceCn, @NonNull TextView tvSource, @NonNull TextView tvVoiceMore,
      @NonNull TextView tvVoiceSentence, @NonNull TextView tvVoiceSentenceCn,
      @NonNull TextView tvVoiceSource, @NonNull ImageView wordAdd, @NonNull TextView wordMean,
      @NonNull TextView wordPron, @NonNull TextView wordPron2, @NonNull TextView wordWord) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.groupVoiceSentence = groupVoiceSentence;
    this.ivAi = ivAi;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.layoutNotes = layoutNotes;
    this.layoutSentence = layoutSentence;
    this.layoutSyllabus = layoutSyllabus;
    this.layoutVariant = layoutVariant;
    this.layoutVoiceSentence = layoutVoiceSentence;
    this.layoutVoiceSentenceList = layoutVoiceSentenceList;
    this.llWord = llWord;
    this.ratingBar = ratingBar;
    this.rcvSentence = rcvSentence;
    this.rcvSyllabus = rcvSyllabus;
    this.rcvSyllabusTitle = rcvSyllabusTitle;
    this.separator = separator;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAriseTimes = tvAriseTimes;
    this.tvImportance = tvImportance;
    this.tvMore = tvMore;
    this.tvMoreSentence = tvMoreSentence;
    this.tvNote = tvNote;
    this.tvSentence = tvSentence;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSource = tvSource;
    this.tvVoiceMore = tvVoiceMore;
    this.tvVoiceSentence = tvVoiceSentence;
    this.tvVoiceSentenceCn = tvVoiceSentenceCn;
    this.tvVoiceSource = tvVoiceSource;
    this.wordAdd = wordAdd;
    this.wordMean = wordMean;
    this.wordPron = wordPron;
    this.wordPron2 = wordPron2;
    this.wordWord = wordWord;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no container to build the root's LayoutParams
   * from, and the layout_width and layout_height set on the root are dropped; the result is never
   * attached.
   */
  @NonNull
  public static HeaderWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards. The parent then only supplies
   * LayoutParams during inflation, and the returned view is the inflated root rather than the
   * parent.
   */
  @NonNull
  public static HeaderWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_word_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    // The view is already attached when bind runs, so if bind throws, the parent keeps the added
    // child with no binding for it.
    return bind(root);
  }

  @NonNull
  public static HeaderWordLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the only route to the error path: each failed lookup breaks out with id
    // still holding the ID just tried. For example, if flowLayout is found but groupVoiceSentence
    // is not, id equals R.id.groupVoiceSentence at the break and the exception names that entry.
    missingId: {
      id = R.id.flowLayout;
      // findChildViewById returns null when no view beneath rootView carries the ID. Its generic
      // return type makes this assignment a cast to FlowLayout.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.groupVoiceSentence;
      Group groupVoiceSentence = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceSentence == null) {
        break missingId;
      }

      id = R.id.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      ConstraintLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutSentence;
      ConstraintLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }

      id = R.id.layoutSyllabus;
      ConstraintLayout layoutSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyllabus == null) {
        break missingId;
      }

      id = R.id.layoutVariant;
      FrameLayout layoutVariant = ViewBindings.findChildViewById(rootView, id);
      if (layoutVariant == null) {
        break missingId;
      }

      id = R.id.layoutVoiceSentence;
      ConstraintLayout layoutVoiceSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSentence == null) {
        break missingId;
      }

      id = R.id.layoutVoiceSentenceList;
      LinearLayout layoutVoiceSentenceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSentenceList == null) {
        break missingId;
      }

      // The layout ID ll_word maps to the camel-case field llWord; renaming the ID in the layout
      // changes which R.id constant this line refers to.
      id = R.id.ll_word;
      RelativeLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rcvSentence;
      LinearLayout rcvSentence = ViewBindings.findChildViewById(rootView, id);
      if (rcvSentence == null) {
        break missingId;
      }

      id = R.id.rcvSyllabus;
      RecyclerView rcvSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (rcvSyllabus == null) {
        break missingId;
      }

      id = R.id.rcvSyllabusTitle;
      RecyclerView rcvSyllabusTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcvSyllabusTitle == null) {
        break missingId;
      }

      // Any view type is accepted here, so only the absence of the ID can fail this step.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.tvAriseTimes;
      TextView tvAriseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAriseTimes == null) {
        break missingId;
      }

      id = R.id.tvImportance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreSentence;
      TextView tvMoreSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSentence == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSentenceCn;
      TextView tvSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvVoiceMore;
      TextView tvVoiceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceMore == null) {
        break missingId;
      }

      id = R.id.tvVoiceSentence;
      TextView tvVoiceSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSentence == null) {
        break missingId;
      }

      id = R.id.tvVoiceSentenceCn;
      TextView tvVoiceSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSentenceCn == null) {
        break missingId;
      }

      id = R.id.tvVoiceSource;
      TextView tvVoiceSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSource == null) {
        break missingId;
      }

      id = R.id.word_add;
      ImageView wordAdd = ViewBindings.findChildViewById(rootView, id);
      if (wordAdd == null) {
        break missingId;
      }

      id = R.id.word_mean;
      TextView wordMean = ViewBindings.findChildViewById(rootView, id);
      if (wordMean == null) {
        break missingId;
      }

      id = R.id.word_pron;
      TextView wordPron = ViewBindings.findChildViewById(rootView, id);
      if (wordPron == null) {
        break missingId;
      }

      // The ID word_pron_2 becomes the field wordPron2.
      id = R.id.word_pron_2;
      TextView wordPron2 = ViewBindings.findChildViewById(rootView, id);
      if (wordPron2 == null) {
        break missingId;
      }

      id = R.id.word_word;
      TextView wordWord = ViewBindings.findChildViewById(rootView, id);
      if (wordWord == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new HeaderWordLayoutBinding((LinearLayout) rootView, flowLayout, groupVoiceSentence,
          ivAi, ivDelete, ivPlay, ivThumb, layoutNotes, layoutSentence, layoutSyllabus,
          layoutVariant, layoutVoiceSentence, layoutVoiceSentenceList, llWord, ratingBar,
          rcvSentence, rcvSyllabus, rcvSyllabusTitle, separator, tv1, tv2, tvAriseTimes,
          tvImportance, tvMore, tvMoreSentence, tvNote, tvSentence, tvSentenceCn, tvSource,
          tvVoiceMore, tvVoiceSentence, tvVoiceSentenceCn, tvVoiceSource, wordAdd, wordMean,
          wordPron, wordPron2, wordWord);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to these Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never see a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
