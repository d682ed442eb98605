/*
 * Looks up the calendar screen's title bar, calendar card, three text views, three title views and
 * the sign-data views in a layout and stores them in the activity's fields, then nulls those same
 * fields in unbind. Every lookup is required, so a layout missing any of the eleven ids makes
 * construction throw IllegalStateException naming the field. A binding holds the activity until
 * unbind, and unbind may run only once.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.calendar.CalendarCard;
import com.velviria.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    // Kept as a plain View with no type check, unlike every other field here.
    target.mTitleGoback = Utils.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'");
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mCalendarCard1 = Utils.findRequiredViewAsType(source, R.id.calendarCard1, "field 'mCalendarCard1'", CalendarCard.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mLlSignData = Utils.findRequiredViewAsType(source, R.id.ll_sign_data, "field 'mLlSignData'", LinearLayout.class);
    target.mTvSignDesc = Utils.findRequiredViewAsType(source, R.id.tv_sign_desc, "field 'mTvSignDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind fails the check above instead of touching a
    // released activity.
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mCalendarCard1 = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mLlSignData = null;
    target.mTvSignDesc = null;
  }
}
