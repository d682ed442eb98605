/*
 * Gives typed access to the child views of a layout rooted in a ConstraintLayout. These include a
 * Banner, a PullToLeftViewGroup, two RecyclerViews, a RadioGroup and two RadioButtons. Both
 * inflate overloads inflate that layout and pass the root to bind. Bind resolves each required id
 * in a fixed order, then either builds the immutable binding or throws with the first id it could
 * not find. The binding only holds references and sets no adapters, listeners or text, so callers
 * must configure those views after binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class LayoutMorningReadingHomeTopBinding implements ViewBinding {
  /**
   * Distinct from the card field, which is a separate ConstraintLayout found by id beneath the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Banner and PullToLeftViewGroup come from other packages. The XML under these ids must use
   * these classes or subclasses, or the casts in bind fail.
   */
  @NonNull
  public final Banner ivBanner;

  /**
   * Nothing here gives either RecyclerView an adapter or layout manager; callers must set both
   * before any items appear.
   */
  @NonNull
  public final RecyclerView lessonRv;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView rcvHorizontal;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAveragePoint;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final TextView tvJoinedNumber;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final AppCompatTextView tvSignNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSign;

  /**
   * Several parameters share a type, such as TextView, so the order must match the argument list
   * in bind; a swap would compile and bind the wrong view to a field.
   */
  private LayoutMorningReadingHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull Banner ivBanner, @NonNull RecyclerView lessonRv,
      @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull PullToLeftViewGroup pullGroup, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RecyclerView rcvHorizontal,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAveragePoint,
      @NonNull TextView tvCardTitle, @NonNull TextView tvExercise, @NonNull TextView tvJoinedNumber,
      @NonNull AppCompatTextView tvMore, @NonNull TextView tvRules, @NonNull TextView tvSign,
      @NonNull AppCompatTextView tvSignNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalSign) {
    this.rootView = rootView;
    this.card = card;
    this.ivBanner = ivBanner;
    this.lessonRv = lessonRv;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pullGroup = pullGroup;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rcvHorizontal = rcvHorizontal;
    this.rlTop = rlTop;
    this.tvAveragePoint = tvAveragePoint;
    this.tvCardTitle = tvCardTitle;
    this.tvExercise = tvExercise;
    this.tvJoinedNumber = tvJoinedNumber;
    this.tvMore = tvMore;
    this.tvRules = tvRules;
    this.tvSign = tvSign;
    this.tvSignNumber = tvSignNumber;
    this.tvTitle = tvTitle;
    this.tvTotalSign = tvTotalSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was handed to bind.
    return rootView;
  }

  /**
   * No parent is given, so the XML root's layout_ attributes are not resolved and the view stays
   * detached.
   */
  @NonNull
  public static LayoutMorningReadingHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorningReadingHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects. Passing
    // true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.layout_morning_reading_home_top, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorningReadingHomeTopBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the id that failed.
    int id;
    // Any break jumps past the return to the error path below.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      // The found view is cast to Banner at this call site. Another class under R.id.ivBanner
      // throws ClassCastException here rather than the missing-id error.
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lesson_rv;
      RecyclerView lessonRv = ViewBindings.findChildViewById(rootView, id);
      if (lessonRv == null) {
        break missingId;
      }

      id = R.id.move_text_view;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.pullGroup;
      // The same cast rule applies: the view under R.id.pullGroup must be a PullToLeftViewGroup or
      // a subclass.
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      // Example: if rb1 is absent but every earlier id is found, id stays R.id.rb1, the message
      // ends in ":id/rb1", and the ids after it are never searched.
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rcvHorizontal;
      RecyclerView rcvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rcvHorizontal == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAveragePoint;
      TextView tvAveragePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePoint == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvExercise;
      TextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tvJoinedNumber;
      TextView tvJoinedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedNumber == null) {
        break missingId;
      }

      id = R.id.tvMore;
      // tvMore and tvSignNumber are declared as AppCompatTextView, unlike their TextView
      // neighbours, so a plain TextView under these ids fails the cast.
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignNumber;
      AppCompatTextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSign;
      TextView tvTotalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSign == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all children were found, and throws
      // ClassCastException for any other root class.
      return new LayoutMorningReadingHomeTopBinding((ConstraintLayout) rootView, card, ivBanner,
          lessonRv, moveTextView, moveView, pullGroup, radioGroup, rb1, rb2, rcvHorizontal, rlTop,
          tvAveragePoint, tvCardTitle, tvExercise, tvJoinedNumber, tvMore, tvRules, tvSign,
          tvSignNumber, tvTitle, tvTotalSign);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding whose NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
