/*
 * Connects ReadingComprehensionActivity to its layout. The constructor looks up each required view
 * by id, checks its type and stores it in the matching activity field. For eleven clickable views
 * it also installs a debouncing listener that forwards to the activity's single onClick, and it
 * keeps those views in its own fields so unbind can later remove their listeners. unbind may run
 * only once; afterwards the activity's view fields and this object's references are all null.
 */
package com.quaviza.activity.examination;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.widget.sketchpad.DrawingBoardView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

/**
 * Constructing an instance performs the binding, and unbind releases it.
 */
public class ReadingComprehensionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private ReadingComprehensionActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can still clear its listener after
   * the activity's own field has been nulled.
   */
  private View titleGobackView;

  private View titleSketchpadView;

  private View titleAnswerSheetView;

  private View titleNotesView;

  private View titleOtherView;

  private View sketchpadCloseView;

  private View btPathBackView;

  private View btPathForwardView;

  private View sketchpadClearView;

  private View ctvSwitchView;

  private View btnOkView;

  /**
   * Binds against the window's decor view, the root of the whole window, so every id in the
   * content layout can be found. The lookups only succeed once setContentView has inflated that
   * layout.
   */
  public ReadingComprehensionActivity_ViewBinding(ReadingComprehensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ReadingComprehensionActivity_ViewBinding(final ReadingComprehensionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string goes into
    // that exception's message, naming both the field and the onClick method that need the view.
    view = Utils.findRequiredView(source, R.id.title_goback, "field 'titleGoback' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // declares a different type.
    target.titleGoback = Utils.castView(view, R.id.title_goback, "field 'titleGoback'", ImageView.class);
    titleGobackView = view;
    // The library's debouncing listener ignores further clicks until the main thread re-enables
    // clicking, so a fast double tap reaches onClick once. Its enabled flag is shared by all such
    // listeners, so two of these views tapped together also give a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which has to tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.titleTimer = Utils.findRequiredViewAsType(source, R.id.title_timer, "field 'titleTimer'", Chronometer.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.title_sketchpad, "field 'titleSketchpad' and method 'onClick'");
    target.titleSketchpad = Utils.castView(view, R.id.title_sketchpad, "field 'titleSketchpad'", ImageView.class);
    titleSketchpadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_answer_sheet, "field 'titleAnswerSheet' and method 'onClick'");
    target.titleAnswerSheet = Utils.castView(view, R.id.title_answer_sheet, "field 'titleAnswerSheet'", ImageView.class);
    titleAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_notes, "field 'titleNotes' and method 'onClick'");
    target.titleNotes = Utils.castView(view, R.id.title_notes, "field 'titleNotes'", ImageView.class);
    titleNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_other, "field 'titleOther' and method 'onClick'");
    target.titleOther = Utils.castView(view, R.id.title_other, "field 'titleOther'", ImageView.class);
    titleOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from another package's R class. The lookup uses only its integer value, so
    // that value has to exist in this layout or the required lookup throws.
    target.title = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sketchpad_close, "field 'sketchpadClose' and method 'onClick'");
    target.sketchpadClose = Utils.castView(view, R.id.sketchpad_close, "field 'sketchpadClose'", ImageView.class);
    sketchpadCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sketchpadColorBlack = Utils.findRequiredViewAsType(source, R.id.sketchpad_color_black, "field 'sketchpadColorBlack'", RadioButton.class);
    target.sketchpadColorRed = Utils.findRequiredViewAsType(source, R.id.sketchpad_color_red, "field 'sketchpadColorRed'", RadioButton.class);
    target.sketchpadColor = Utils.findRequiredViewAsType(source, R.id.sketchpad_color, "field 'sketchpadColor'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_path_back, "field 'btPathBack' and method 'onClick'");
    target.btPathBack = Utils.castView(view, R.id.bt_path_back, "field 'btPathBack'", ImageView.class);
    btPathBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_path_forward, "field 'btPathForward' and method 'onClick'");
    target.btPathForward = Utils.castView(view, R.id.bt_path_forward, "field 'btPathForward'", ImageView.class);
    btPathForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sketchpad_clear, "field 'sketchpadClear' and method 'onClick'");
    target.sketchpadClear = Utils.castView(view, R.id.sketchpad_clear, "field 'sketchpadClear'", ImageView.class);
    sketchpadClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarSketchpad = Utils.findRequiredViewAsType(source, R.id.toolbar_sketchpad, "field 'toolbarSketchpad'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.drawingBoardView = Utils.findRequiredViewAsType(source, R.id.drawingBoardView, "field 'drawingBoardView'", DrawingBoardView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ctv_switch, "field 'ctvSwitch' and method 'onClick'");
    // Cast to CheckedTextView rather than ImageView; the listener wiring is the same as for the
    // title icons.
    target.ctvSwitch = Utils.castView(view, R.id.ctv_switch, "field 'ctvSwitch'", CheckedTextView.class);
    ctvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctvIndicator = Utils.findRequiredViewAsType(source, R.id.ctv_indicator, "field 'ctvIndicator'", TextView.class);
    target.ctvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'ctvTitle'", TextView.class);
    target.questionHeader = Utils.findRequiredViewAsType(source, R.id.question_header, "field 'questionHeader'", LinearLayout.class);
    target.submitHeader = Utils.findRequiredViewAsType(source, R.id.submit_header, "field 'submitHeader'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.gvFinish = Utils.findRequiredViewAsType(source, R.id.gv_finish, "field 'gvFinish'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submit_view, "field 'submitView'", LinearLayout.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be cleared first, while the activity's fields
    // are still reachable through the local.
    ReadingComprehensionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views, so the
    // views can be reclaimed even if the activity object lives on.
    target.titleGoback = null;
    target.titleTimer = null;
    target.titleContent = null;
    target.titleSketchpad = null;
    target.titleAnswerSheet = null;
    target.titleNotes = null;
    target.titleOther = null;
    target.title = null;
    target.sketchpadClose = null;
    target.sketchpadColorBlack = null;
    target.sketchpadColorRed = null;
    target.sketchpadColor = null;
    target.btPathBack = null;
    target.btPathForward = null;
    target.sketchpadClear = null;
    target.toolbarSketchpad = null;
    target.recyclerView = null;
    target.drawingBoardView = null;
    target.flContent = null;
    target.ctvSwitch = null;
    target.ctvIndicator = null;
    target.ctvTitle = null;
    target.questionHeader = null;
    target.submitHeader = null;
    target.viewPager = null;
    target.gvFinish = null;
    target.btnOk = null;
    target.submitView = null;
    target.dragView = null;
    target.slidingLayout = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // view-to-activity reference before the view field itself is cleared.
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    titleSketchpadView.setOnClickListener(null);
    titleSketchpadView = null;
    titleAnswerSheetView.setOnClickListener(null);
    titleAnswerSheetView = null;
    titleNotesView.setOnClickListener(null);
    titleNotesView = null;
    titleOtherView.setOnClickListener(null);
    titleOtherView = null;
    sketchpadCloseView.setOnClickListener(null);
    sketchpadCloseView = null;
    btPathBackView.setOnClickListener(null);
    btPathBackView = null;
    btPathForwardView.setOnClickListener(null);
    btPathForwardView = null;
    sketchpadClearView.setOnClickListener(null);
    sketchpadClearView = null;
    ctvSwitchView.setOnClickListener(null);
    ctvSwitchView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
