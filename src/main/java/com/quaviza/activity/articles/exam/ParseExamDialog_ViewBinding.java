/*
 * Binds ParseExamDialog's views from an inflated layout and routes clicks on the close view to the
 * dialog, then undoes both on unbind. The constructor looks up each required view in source,
 * stores it in a dialog field and keeps the close view here so unbind can detach its listener.
 * Unbind may run only once after the constructor; it clears the dialog's fields and this binding's
 * references.
 */
package com.quaviza.activity.articles.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.R;

public class ParseExamDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ParseExamDialog target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View closeView;

  public ParseExamDialog_ViewBinding(final ParseExamDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, com.velviria.R.id.content, "field 'mContent'", TextView.class);
    target.mTranslate = Utils.findRequiredViewAsType(source, com.velviria.R.id.translate, "field 'mTranslate'", TextView.class);
    target.mParse = Utils.findRequiredViewAsType(source, com.velviria.R.id.parse, "field 'mParse'", TextView.class);
    target.mTranslateTitle = Utils.findRequiredViewAsType(source, com.velviria.R.id.translate_title, "field 'mTranslateTitle'", TextView.class);
    target.mParseTitle = Utils.findRequiredViewAsType(source, com.velviria.R.id.parse_title, "field 'mParseTitle'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button and throws IllegalStateException if it is not.
    View view = Utils.findRequiredView(source, com.velviria.R.id.close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, com.velviria.R.id.close, "field 'mClose'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredView(source, com.velviria.R.id.content_layout, "field 'mContentLayout'");
  }

  @Override
  public void unbind() {
    ParseExamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mTranslate = null;
    target.mParse = null;
    target.mTranslateTitle = null;
    target.mParseTitle = null;
    target.mClose = null;
    target.mContentLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
