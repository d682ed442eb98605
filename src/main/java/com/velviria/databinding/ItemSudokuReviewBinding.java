/*
 * Holds typed references to the fifteen child views of the item_sudoku_review layout, whose root
 * is a LinearLayout, so callers reach them without repeated lookups. The two-argument inflate
 * always inflates detached, adds the root to the parent itself when asked, and then hands the root
 * to bind. bind finds each view by id in a fixed order. It either builds the binding from all of
 * them or throws a NullPointerException that names the first id it could not find. All fields are
 * final, so a binding never changes after bind returns it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evbedor.lib.widget.SineWave;

public final class ItemSudokuReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPosition;

  @NonNull
  public final View content;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final AppCompatImageView repeatPlay;

  @NonNull
  public final AppCompatTextView repeatScore;

  @NonNull
  public final AppCompatTextView repeatScore2;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final TextView total;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no field
   * can therefore be null.
   */
  private ItemSudokuReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPosition, @NonNull View content,
      @NonNull RelativeLayout controller, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView position, @NonNull AppCompatImageView record,
      @NonNull AppCompatImageView repeatPlay, @NonNull AppCompatTextView repeatScore,
      @NonNull AppCompatTextView repeatScore2, @NonNull RelativeLayout sineLayout,
      @NonNull SineWave sineWave, @NonNull TextView tbStop, @NonNull TextView textCn,
      @NonNull ExtractWordTextView textEn, @NonNull TextView total) {
    this.rootView = rootView;
    this.bottomPosition = bottomPosition;
    this.content = content;
    this.controller = controller;
    this.ivPlay = ivPlay;
    this.position = position;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.repeatScore = repeatScore;
    this.repeatScore2 = repeatScore2;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSudokuReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return a detached root. Without a parent, the inflater has no
    // container from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSudokuReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent;
    // attaching, if wanted, happens next. Passing the parent still lets the inflater create layout
    // params suited to it.
    View root = inflater.inflate(R.layout.item_sudoku_review, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSudokuReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was
      // absent. For example, if bottom_position and content are found but controller is not, id
      // equals R.id.controller when control leaves the block.
      id = R.id.bottom_position;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but another class causes a ClassCastException, not a break.
      LinearLayout bottomPosition = ViewBindings.findChildViewById(rootView, id);
      if (bottomPosition == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      AppCompatImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.repeat_score;
      AppCompatTextView repeatScore = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore == null) {
        break missingId;
      }

      id = R.id.repeat_score2;
      AppCompatTextView repeatScore2 = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore2 == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the bound view itself
      // to be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemSudokuReviewBinding((LinearLayout) rootView, bottomPosition, content,
          controller, ivPlay, position, record, repeatPlay, repeatScore, repeatScore2, sineLayout,
          sineWave, tbStop, textCn, textEn, total);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
