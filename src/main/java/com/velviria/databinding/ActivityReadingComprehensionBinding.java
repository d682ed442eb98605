/*
 * Finds the child views of the layout activity_reading_comprehension by ID and keeps them as
 * typed, non-null fields, so callers touch each view without repeating lookups. Both inflate
 * overloads build the view tree from that layout resource, optionally add it to a parent, and pass
 * the root to bind. bind looks up each required child in a fixed order and wraps the
 * toolbar_sketchpad child in its own ToolbarSketchpadBinding before calling the private
 * constructor. If any child is absent, bind stops at the first missing one and throws, so a
 * returned binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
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

import com.quaviza.widget.sketchpad.DrawingBoardView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

public final class ActivityReadingComprehensionBinding implements ViewBinding {
  /**
   * The cast in bind fixes the root's type: a root that is not a LinearLayout throws
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView submitHeader;

  @NonNull
  public final LinearLayout submitView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final AppCompatImageView titleAnswerSheet;

  @NonNull
  public final AppCompatCheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final AppCompatImageView titleNotes;

  @NonNull
  public final AppCompatImageView titleOther;

  @NonNull
  public final AppCompatImageView titleSketchpad;

  @NonNull
  public final Chronometer titleTimer;

  /**
   * Holds a nested binding, not the raw view, so the children of the sketchpad toolbar are reached
   * through this object's own fields.
   */
  @NonNull
  public final ToolbarSketchpadBinding toolbarSketchpad;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted without a cast failure.
   */
  @NonNull
  public final View topStatusBar;

  /**
   * Private so the only way in is bind, which calls it only once every lookup has returned
   * non-null.
   */
  private ActivityReadingComprehensionBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView ctvIndicator, @NonNull CheckedTextView ctvSwitch,
      @NonNull TextView ctvTitle, @NonNull LinearLayout dragView,
      @NonNull DrawingBoardView drawingBoardView, @NonNull FrameLayout flContent,
      @NonNull GridView gvFinish, @NonNull ViewPager pager, @NonNull LinearLayout questionHeader,
      @NonNull RecyclerView recyclerView, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull TextView submitHeader, @NonNull LinearLayout submitView,
      @NonNull RelativeLayout title, @NonNull AppCompatImageView titleAnswerSheet,
      @NonNull AppCompatCheckedTextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull AppCompatImageView titleNotes, @NonNull AppCompatImageView titleOther,
      @NonNull AppCompatImageView titleSketchpad, @NonNull Chronometer titleTimer,
      @NonNull ToolbarSketchpadBinding toolbarSketchpad, @NonNull View topStatusBar) {
    this.rootView = rootView;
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
    this.recyclerView = recyclerView;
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
    this.toolbarSketchpad = toolbarSketchpad;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView.
   */
  @NonNull
  public static ActivityReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_reading_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView, and a lookup whose view has a different
   * class than the local variable fails with ClassCastException rather than a null.
   */
  @NonNull
  public static ActivityReadingComprehensionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the break jumps out,
    // id still names the view that failed; for example, if both ctv_switch and pager are absent,
    // only ctv_switch is reported because the break happens there first.
    missingId: {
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

      id = R.id.title_notes;
      AppCompatImageView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.title_other;
      AppCompatImageView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_sketchpad;
      AppCompatImageView titleSketchpad = ViewBindings.findChildViewById(rootView, id);
      if (titleSketchpad == null) {
        break missingId;
      }

      id = R.id.title_timer;
      Chronometer titleTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleTimer == null) {
        break missingId;
      }

      id = R.id.toolbar_sketchpad;
      View toolbarSketchpad = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSketchpad == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it exists before the last
      // lookup runs and is what gets stored in the field.
      ToolbarSketchpadBinding binding_toolbarSketchpad = ToolbarSketchpadBinding.bind(toolbarSketchpad);

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityReadingComprehensionBinding((LinearLayout) rootView, btnOk, ctvIndicator,
          ctvSwitch, ctvTitle, dragView, drawingBoardView, flContent, gvFinish, pager,
          questionHeader, recyclerView, slidingLayout, submitHeader, submitView, title,
          titleAnswerSheet, titleContent, titleGoback, titleNotes, titleOther, titleSketchpad,
          titleTimer, binding_toolbarSketchpad, topStatusBar);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.velviria:id/btn_ok" when btn_ok is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // catching failures from bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
