/*
 * Gives typed access to the views of the activity_readingcomprehension2 layout through twenty-four
 * public final fields plus the root. Both inflate overloads inflate that layout and hand its root
 * to bind. bind looks up every child id in a fixed order and calls the private constructor only
 * when all were found, so a returned binding never holds a null view. When an id is absent, bind
 * throws a NullPointerException naming the first absent id instead of returning a partial binding.
 * The root is cast to LinearLayout, so the layout's top element has to be one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.widget.FocusedWordView;
import com.quaviza.widget.sketchpad.DrawingBoardView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

/**
 * The constructor is private, so bind is the only way to get an instance; since every field is
 * final, a binding keeps pointing at the views found at bind time even if the hierarchy is later
 * rebuilt.
 */
public final class ActivityReadingcomprehension2Binding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type matches the cast bind applies to the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusedWordView articleContent;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView ctvIndicator;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final TextView ctvTitle;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final DrawingBoardView drawingBoardView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final GridView gvFinish;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout questionHeader;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView submitHeader;

  @NonNull
  public final LinearLayout submitView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ImageView titleAnswerSheet;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ImageView titleNotes;

  @NonNull
  public final ImageView titleOther;

  @NonNull
  public final ImageView titleSketchpad;

  @NonNull
  public final Chronometer titleTimer;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so bind has to run before that,
   * and afterwards this field still refers to the detached stub rather than to the inflated
   * content.
   */
  @NonNull
  public final ViewStub viewStubAction;

  private ActivityReadingcomprehension2Binding(@NonNull LinearLayout rootView,
      @NonNull FocusedWordView articleContent, @NonNull Button btnOk, @NonNull TextView ctvIndicator,
      @NonNull CheckedTextView ctvSwitch, @NonNull TextView ctvTitle, @NonNull LinearLayout dragView,
      @NonNull DrawingBoardView drawingBoardView, @NonNull FrameLayout flContent,
      @NonNull GridView gvFinish, @NonNull ViewPager pager, @NonNull LinearLayout questionHeader,
      @NonNull ScrollView slContent, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull TextView submitHeader, @NonNull LinearLayout submitView,
      @NonNull RelativeLayout title, @NonNull ImageView titleAnswerSheet,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull ImageView titleNotes, @NonNull ImageView titleOther, @NonNull ImageView titleSketchpad,
      @NonNull Chronometer titleTimer, @NonNull ViewStub viewStubAction) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.btnOk = btnOk;
    this.ctvIndicator = ctvIndicator;
    this.ctvSwitch = ctvSwitch;
    this.ctvTitle = ctvTitle;
    this.dragView = dragView;
    this.drawingBoardView = drawingBoardView;
    this.flContent = flContent;
    this.gvFinish = gvFinish;
    this.pager = pager;
    this.questionHeader = questionHeader;
    this.slContent = slContent;
    this.slidingLayout = slidingLayout;
    this.submitHeader = submitHeader;
    this.submitView = submitView;
    this.title = title;
    this.titleAnswerSheet = titleAnswerSheet;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleNotes = titleNotes;
    this.titleOther = titleOther;
    this.titleSketchpad = titleSketchpad;
    this.titleTimer = titleTimer;
    this.viewStubAction = viewStubAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given LayoutParams from a
   * container; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityReadingcomprehension2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingcomprehension2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot: with true the inflater would return the parent instead
    // of the layout root, so attaching is done by hand below, while a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_readingcomprehension2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws, the root has already been attached to parent.
    return bind(root);
  }

  /**
   * Checks ids in the order written below and stops at the first miss, so only the earliest absent
   * view is reported; for example, with btn_ok and pager both absent the message names btn_ok, and
   * pager only shows up once btn_ok is present.
   */
  @NonNull
  public static ActivityReadingcomprehension2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    // The label and the String missingId declared after the block do not clash because Java keeps
    // labels and local variables apart; code after the block runs only through a break, since the
    // block ends in a return.
    missingId: {
      id = R.id.article_content;
      // findChildViewById returns a generic type inferred from this variable, so a view of another
      // class under this id fails here with ClassCastException, not with the missing-view message.
      FocusedWordView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.drawingBoardView;
      DrawingBoardView drawingBoardView = ViewBindings.findChildViewById(rootView, id);
      if (drawingBoardView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.gv_finish;
      GridView gvFinish = ViewBindings.findChildViewById(rootView, id);
      if (gvFinish == null) {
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

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.submit_header;
      TextView submitHeader = ViewBindings.findChildViewById(rootView, id);
      if (submitHeader == null) {
        break missingId;
      }

      id = R.id.submit_view;
      LinearLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_answer_sheet;
      ImageView titleAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleAnswerSheet == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.title_notes;
      ImageView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.title_other;
      ImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_sketchpad;
      ImageView titleSketchpad = ViewBindings.findChildViewById(rootView, id);
      if (titleSketchpad == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      id = R.id.viewStub_action;
      ViewStub viewStubAction = ViewBindings.findChildViewById(rootView, id);
      if (viewStubAction == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast still throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityReadingcomprehension2Binding((LinearLayout) rootView, articleContent,
          btnOk, ctvIndicator, ctvSwitch, ctvTitle, dragView, drawingBoardView, flContent, gvFinish,
          pager, questionHeader, slContent, slidingLayout, submitHeader, submitView, title,
          titleAnswerSheet, titleContent, titleGoback, titleNotes, titleOther, titleSketchpad,
          titleTimer, viewStubAction);
    }
    // id holds the first missing view's id here; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
