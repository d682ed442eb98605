/*
 * Extends the analysis binding for a matching-lines fragment. After the shared panel, it binds a
 * content layout, the line-drawing view and two dividers, and reads one pixel dimension. unbind
 * clears those four fields, then runs the base unbind.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quaviza.activity.course.listener.widget.LineView;
import com.velviria.R;

public class ConnectionFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private ConnectionFragment target;

    public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        // lineView is looked up under the surfaceView id but must be a LineView, or the lookup
        // throws.
        target.lineView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'lineView'", LineView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);

        Context context = source.getContext();
        // dp5 is a whole pixel count computed at bind time, and unbind does not reset it.
        target.dp5 = context.getResources().getDimensionPixelSize(R.dimen.dp5);
    }

    @Override
    public void unbind() {
        ConnectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentLayout = null;
        target.lineView = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        super.unbind();
    }
}
