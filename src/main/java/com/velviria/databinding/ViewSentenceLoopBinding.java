/*
 * Binds the view_sentence_loop layout, whose root is a ConstraintLayout, to 29 required child
 * views. inflate builds the tree and passes the root to bind, which looks the children up in a
 * fixed order and hands them, with the root, to the private constructor. The first missing id
 * stops the search and produces a NullPointerException naming it. Field names follow the ids with
 * underscores dropped and the next letter capitalised, so interval_1 becomes interval1 and loop_ab
 * becomes loopAb, while camelCase ids such as etSecond are kept unchanged.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewSentenceLoopBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * etSecond and etTimes are the only EditText fields; every other text field is a TextView or
   * CheckedTextView.
   */
  @NonNull
  public final EditText etSecond;

  @NonNull
  public final EditText etTimes;

  /**
   * Group is a ConstraintLayout helper view, not a container, yet it is still looked up as a child
   * and must exist for bind to succeed.
   */
  @NonNull
  public final Group groupLoop;

  /**
   * The nine interval fields map one to one to ids interval_1 through interval_9; each lookup
   * casts to CheckedTextView, so the layout must supply that type at each id.
   */
  @NonNull
  public final CheckedTextView interval1;

  @NonNull
  public final CheckedTextView interval2;

  @NonNull
  public final CheckedTextView interval3;

  @NonNull
  public final CheckedTextView interval4;

  @NonNull
  public final CheckedTextView interval5;

  @NonNull
  public final CheckedTextView interval6;

  @NonNull
  public final CheckedTextView interval7;

  @NonNull
  public final CheckedTextView interval8;

  @NonNull
  public final CheckedTextView interval9;

  /**
   * intervalCustom and loopCustom are CheckedTextViews like the numbered entries, while
   * layoutIntervalCustom and layoutLoopCustom are separate RelativeLayouts found by their own ids.
   */
  @NonNull
  public final CheckedTextView intervalCustom;

  @NonNull
  public final RelativeLayout layoutIntervalCustom;

  @NonNull
  public final RelativeLayout layoutLoopCustom;

  @NonNull
  public final CheckedTextView loop1;

  @NonNull
  public final CheckedTextView loop2;

  @NonNull
  public final CheckedTextView loop3;

  @NonNull
  public final CheckedTextView loop4;

  @NonNull
  public final CheckedTextView loop5;

  @NonNull
  public final TextView loopAb;

  @NonNull
  public final CheckedTextView loopCustom;

  @NonNull
  public final CheckedTextView loopInfinite;

  /**
   * toggleAb is the only AppCompatImageView among the fields, so the layout must provide an image
   * view of that type at toggle_ab.
   */
  @NonNull
  public final AppCompatImageView toggleAb;

  /**
   * The four plus and sub views are plain TextViews found by camelCase ids, so their field names
   * match their ids exactly.
   */
  @NonNull
  public final TextView tvIntervalPlus;

  @NonNull
  public final TextView tvIntervalSub;

  @NonNull
  public final TextView tvLoopPlus;

  @NonNull
  public final TextView tvLoopSub;

  /**
   * Takes 30 views in a fixed order, root first; bind passes them positionally, so adding or
   * moving a field means changing both this parameter list and that call together.
   */
  private ViewSentenceLoopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull EditText etSecond, @NonNull EditText etTimes, @NonNull Group groupLoop,
      @NonNull CheckedTextView interval1, @NonNull CheckedTextView interval2,
      @NonNull CheckedTextView interval3, @NonNull CheckedTextView interval4,
      @NonNull CheckedTextView interval5, @NonNull CheckedTextView interval6,
      @NonNull CheckedTextView interval7, @NonNull CheckedTextView interval8,
      @NonNull CheckedTextView interval9, @NonNull CheckedTextView intervalCustom,
      @NonNull RelativeLayout layoutIntervalCustom, @NonNull RelativeLayout layoutLoopCustom,
      @NonNull CheckedTextView loop1, @NonNull CheckedTextView loop2,
      @NonNull CheckedTextView loop3, @NonNull CheckedTextView loop4,
      @NonNull CheckedTextView loop5, @NonNull TextView loopAb, @NonNull CheckedTextView loopCustom,
      @NonNull CheckedTextView loopInfinite, @NonNull AppCompatImageView toggleAb,
      @NonNull TextView tvIntervalPlus, @NonNull TextView tvIntervalSub,
      @NonNull TextView tvLoopPlus, @NonNull TextView tvLoopSub) {
    this.rootView = rootView;
    this.close = close;
    this.etSecond = etSecond;
    this.etTimes = etTimes;
    this.groupLoop = groupLoop;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
    this.interval4 = interval4;
    this.interval5 = interval5;
    this.interval6 = interval6;
    this.interval7 = interval7;
    this.interval8 = interval8;
    this.interval9 = interval9;
    this.intervalCustom = intervalCustom;
    this.layoutIntervalCustom = layoutIntervalCustom;
    this.layoutLoopCustom = layoutLoopCustom;
    this.loop1 = loop1;
    this.loop2 = loop2;
    this.loop3 = loop3;
    this.loop4 = loop4;
    this.loop5 = loop5;
    this.loopAb = loopAb;
    this.loopCustom = loopCustom;
    this.loopInfinite = loopInfinite;
    this.toggleAb = toggleAb;
    this.tvIntervalPlus = tvIntervalPlus;
    this.tvIntervalSub = tvIntervalSub;
    this.tvLoopPlus = tvLoopPlus;
    this.tvLoopSub = tvLoopSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSentenceLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the layout file are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSentenceLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the optional addView does it instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sentence_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSentenceLoopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the first missing
    // view: with close through interval_4 found and interval_5 absent, id holds R.id.interval_5
    // and the 20 later lookups never run.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etSecond;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.etTimes;
      EditText etTimes = ViewBindings.findChildViewById(rootView, id);
      if (etTimes == null) {
        break missingId;
      }

      id = R.id.groupLoop;
      Group groupLoop = ViewBindings.findChildViewById(rootView, id);
      if (groupLoop == null) {
        break missingId;
      }

      id = R.id.interval_1;
      CheckedTextView interval1 = ViewBindings.findChildViewById(rootView, id);
      if (interval1 == null) {
        break missingId;
      }

      id = R.id.interval_2;
      CheckedTextView interval2 = ViewBindings.findChildViewById(rootView, id);
      if (interval2 == null) {
        break missingId;
      }

      id = R.id.interval_3;
      CheckedTextView interval3 = ViewBindings.findChildViewById(rootView, id);
      if (interval3 == null) {
        break missingId;
      }

      id = R.id.interval_4;
      CheckedTextView interval4 = ViewBindings.findChildViewById(rootView, id);
      if (interval4 == null) {
        break missingId;
      }

      id = R.id.interval_5;
      CheckedTextView interval5 = ViewBindings.findChildViewById(rootView, id);
      if (interval5 == null) {
        break missingId;
      }

      id = R.id.interval_6;
      CheckedTextView interval6 = ViewBindings.findChildViewById(rootView, id);
      if (interval6 == null) {
        break missingId;
      }

      id = R.id.interval_7;
      CheckedTextView interval7 = ViewBindings.findChildViewById(rootView, id);
      if (interval7 == null) {
        break missingId;
      }

      id = R.id.interval_8;
      CheckedTextView interval8 = ViewBindings.findChildViewById(rootView, id);
      if (interval8 == null) {
        break missingId;
      }

      id = R.id.interval_9;
      CheckedTextView interval9 = ViewBindings.findChildViewById(rootView, id);
      if (interval9 == null) {
        break missingId;
      }

      // The custom entries are searched after the nine numbered intervals, so a missing interval_9
      // is reported before a missing intervalCustom.
      id = R.id.intervalCustom;
      CheckedTextView intervalCustom = ViewBindings.findChildViewById(rootView, id);
      if (intervalCustom == null) {
        break missingId;
      }

      id = R.id.layoutIntervalCustom;
      RelativeLayout layoutIntervalCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntervalCustom == null) {
        break missingId;
      }

      id = R.id.layoutLoopCustom;
      RelativeLayout layoutLoopCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoopCustom == null) {
        break missingId;
      }

      id = R.id.loop_1;
      CheckedTextView loop1 = ViewBindings.findChildViewById(rootView, id);
      if (loop1 == null) {
        break missingId;
      }

      id = R.id.loop_2;
      CheckedTextView loop2 = ViewBindings.findChildViewById(rootView, id);
      if (loop2 == null) {
        break missingId;
      }

      id = R.id.loop_3;
      CheckedTextView loop3 = ViewBindings.findChildViewById(rootView, id);
      if (loop3 == null) {
        break missingId;
      }

      id = R.id.loop_4;
      CheckedTextView loop4 = ViewBindings.findChildViewById(rootView, id);
      if (loop4 == null) {
        break missingId;
      }

      id = R.id.loop_5;
      CheckedTextView loop5 = ViewBindings.findChildViewById(rootView, id);
      if (loop5 == null) {
        break missingId;
      }

      // loop_ab is looked up as a plain TextView, unlike the CheckedTextView loop entries around
      // it.
      id = R.id.loop_ab;
      TextView loopAb = ViewBindings.findChildViewById(rootView, id);
      if (loopAb == null) {
        break missingId;
      }

      id = R.id.loopCustom;
      CheckedTextView loopCustom = ViewBindings.findChildViewById(rootView, id);
      if (loopCustom == null) {
        break missingId;
      }

      id = R.id.loop_infinite;
      CheckedTextView loopInfinite = ViewBindings.findChildViewById(rootView, id);
      if (loopInfinite == null) {
        break missingId;
      }

      id = R.id.toggle_ab;
      AppCompatImageView toggleAb = ViewBindings.findChildViewById(rootView, id);
      if (toggleAb == null) {
        break missingId;
      }

      id = R.id.tvIntervalPlus;
      TextView tvIntervalPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalPlus == null) {
        break missingId;
      }

      id = R.id.tvIntervalSub;
      TextView tvIntervalSub = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalSub == null) {
        break missingId;
      }

      id = R.id.tvLoopPlus;
      TextView tvLoopPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopPlus == null) {
        break missingId;
      }

      // tvLoopSub is the final lookup; getting past it means all 29 children exist.
      id = R.id.tvLoopSub;
      TextView tvLoopSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopSub == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all 29 lookups succeed, so a missing view is
      // reported as NullPointerException before a wrong root type could raise ClassCastException.
      return new ViewSentenceLoopBinding((ConstraintLayout) rootView, close, etSecond, etTimes,
          groupLoop, interval1, interval2, interval3, interval4, interval5, interval6, interval7,
          interval8, interval9, intervalCustom, layoutIntervalCustom, layoutLoopCustom, loop1, loop2,
          loop3, loop4, loop5, loopAb, loopCustom, loopInfinite, toggleAb, tvIntervalPlus,
          tvIntervalSub, tvLoopPlus, tvLoopSub);
    }
    // getResourceName converts the stored int id into its package:type/entry name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
