/*
 * Binds the views of the reading-comprehension layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the layout's view tree and pass its
 * root to bind. bind finds seventeen required views by id in a fixed order and stops at the first
 * one it cannot find. Only when every lookup succeeds does bind call the private constructor, so
 * an instance always holds a non-null view in each field. A failed lookup throws with the missing
 * id's name instead of returning a partial binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * Instances never change what they refer to: every field is final and is set once by the
 * constructor, which only bind can call.
 */
public final class ActReadingComprehensionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctvIndicator;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final TextView ctvTitle;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout questionHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppCompatImageView titleAnswerSheet;

  @NonNull
  public final AppCompatCheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final Chronometer titleTimer;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Receives views that bind has already checked for null and only stores them; it does no lookups
   * of its own.
   */
  private ActReadingComprehensionBinding(@NonNull LinearLayout rootView, @NonNull TextView ctvIndicator,
      @NonNull CheckedTextView ctvSwitch, @NonNull TextView ctvTitle, @NonNull LinearLayout dragView,
      @NonNull FrameLayout flContent, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView ivStar, @NonNull ViewPager pager, @NonNull LinearLayout questionHeader,
      @NonNull RecyclerView recyclerView, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull RelativeLayout title, @NonNull AppCompatImageView titleAnswerSheet,
      @NonNull AppCompatCheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull Chronometer titleTimer, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ctvIndicator = ctvIndicator;
    this.ctvSwitch = ctvSwitch;
    this.ctvTitle = ctvTitle;
    this.dragView = dragView;
    this.flContent = flContent;
    this.indicator = indicator;
    this.ivStar = ivStar;
    this.pager = pager;
    this.questionHeader = questionHeader;
    this.recyclerView = recyclerView;
    this.slidingLayout = slidingLayout;
    this.title = title;
    this.titleAnswerSheet = titleAnswerSheet;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleTimer = titleTimer;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; on the inflate paths this is the inflated layout root,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static ActReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes from XML are not applied until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs; the parent is still passed so the root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.act_reading_comprehension, parent, false);
    // Attachment is done by hand after inflation, so attachToParent true requires a non-null
    // parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReadingComprehensionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception code below, skipping the
    // remaining lookups and the constructor; the label and the later String share a name, which
    // Java allows because labels have their own namespace.
    missingId: {
      id = R.id.ctv_indicator;
      // findChildViewById searches the view tree under rootView and returns null when no view has
      // the id; the check below turns that into a break.
      TextView ctvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ctvIndicator == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.ctv_title;
      TextView ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.question_header;
      LinearLayout questionHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_answer_sheet;
      AppCompatImageView titleAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleAnswerSheet == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatCheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast requires rootView itself to
      // be a LinearLayout.
      return new ActReadingComprehensionBinding((LinearLayout) rootView, ctvIndicator, ctvSwitch,
          ctvTitle, dragView, flContent, indicator, ivStar, pager, questionHeader, recyclerView,
          slidingLayout, title, titleAnswerSheet, titleContent, titleGoback, titleTimer, tvSubtitle);
    }
    // id still holds the id of the failed lookup; for example, if only tvSubtitle is absent, the
    // first sixteen lookups pass and getResourceName yields a name of the form
    // package:id/tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than a null result, so callers never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
