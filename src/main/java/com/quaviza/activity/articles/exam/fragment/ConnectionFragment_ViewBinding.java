/*
 * Extends the shared analysis binding for ConnectionFragment with a content layout, a LineView,
 * two divider layouts and one pixel size, and has no click handling. Unbind clears the four view
 * fields and then calls the base unbind.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quaviza.activity.course.listener.widget.LineView;
import com.velviria.R;

public class ConnectionFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private ConnectionFragment target;

  public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
    super(target, source);
    // Kept apart from the base class's private reference so this class can detect its own repeated
    // unbind.
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'lineView'", LineView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);

    Resources res = source.getContext().getResources();
    // Converted once here and rounded to whole pixels; unbind does not reset this int.
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
  }

  @Override
  public void unbind() {
    ConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.lineView = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;

    super.unbind();
  }
}
