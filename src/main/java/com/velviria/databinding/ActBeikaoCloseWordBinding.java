/*
 * Gives typed access to the views of one layout whose root is a LinearLayout, so callers reach its
 * eighteen inner views through fields instead of repeated id lookups. An instance comes either
 * from inflate, which builds the view tree and passes it to bind, or from bind called directly on
 * a tree that was already inflated. bind looks up each view by id in the same order as the fields.
 * It builds the object only when every lookup succeeds, and the first absent id ends the call with
 * a NullPointerException that names it. All fields are final and set once, so a binding always
 * points into the tree it was built from.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.FocusedWordView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActBeikaoCloseWordBinding implements ViewBinding {
  /**
   * The root is not looked up by id: it is the view handed to bind, cast to LinearLayout, and
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusedWordView articleContent;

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
  public final ScrollView scrollview;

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

  private ActBeikaoCloseWordBinding(@NonNull LinearLayout rootView,
      @NonNull FocusedWordView articleContent, @NonNull TextView ctvIndicator,
      @NonNull CheckedTextView ctvSwitch, @NonNull TextView ctvTitle,
      @NonNull LinearLayout dragView, @NonNull FrameLayout flContent,
      @NonNull PagerSlidingTabStrip indicator, @NonNull AppCompatImageView ivStar,
      @NonNull ViewPager pager, @NonNull LinearLayout questionHeader, @NonNull ScrollView scrollview,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RelativeLayout title,
      @NonNull AppCompatImageView titleAnswerSheet, @NonNull AppCompatCheckedTextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull Chronometer titleTimer,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.ctvIndicator = ctvIndicator;
    this.ctvSwitch = ctvSwitch;
    this.ctvTitle = ctvTitle;
    this.dragView = dragView;
    this.flContent = flContent;
    this.indicator = indicator;
    this.ivStar = ivStar;
    this.pager = pager;
    this.questionHeader = questionHeader;
    this.scrollview = scrollview;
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
    return rootView;
  }

  /**
   * Same as passing no parent and no attach, so the root's own layout_ attributes get no parent to
   * resolve against, and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static ActBeikaoCloseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActBeikaoCloseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; adding is done by hand below, before bind, so the root stays
    // in parent even if bind then throws.
    View root = inflater.inflate(R.layout.act_beikao_close_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whoever inflated it; rootView must be a
   * LinearLayout, or the cast at the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActBeikaoCloseWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that just failed, so only the first missing view in this order is reported; if both
    // article_content and pager are absent, the message names article_content.
    missingId: {
      id = R.id.article_content;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; a view with the id but of another class fails at this typed assignment with
      // ClassCastException instead of reaching the null check.
      FocusedWordView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.ctv_indicator;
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

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      // Reached only when all eighteen lookups returned views; they are passed in the
      // constructor's parameter order, which matches the field order.
      return new ActBeikaoCloseWordBinding((LinearLayout) rootView, articleContent, ctvIndicator,
          ctvSwitch, ctvTitle, dragView, flContent, indicator, ivStar, pager, questionHeader,
          scrollview, slidingLayout, title, titleAnswerSheet, titleContent, titleGoback, titleTimer,
          tvSubtitle);
    }
    // Turns the int id into its full resource name, in package:type/entry form, so the message
    // says which view is missing rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
