/*
 * Connects EnCompositionEditActivity to its layout with ButterKnife. The constructor stores a
 * title text view, an edit text and a linear layout in the activity's fields, and sends clicks on
 * the back and commit buttons to onViewClicked. unbind reverses this once, nulling the fields and
 * detaching both listeners.
 */
package com.quaviza.activity.composition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.gui.R;

public class EnCompositionEditActivity_ViewBinding implements Unbinder {
    private EnCompositionEditActivity target;

    private View viewBackBtn;
    private View viewCommit;

    /**
     * Searches the whole window from the decor view, so the activity's content view must already
     * be set or each required lookup throws.
     */
    public EnCompositionEditActivity_ViewBinding(EnCompositionEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnCompositionEditActivity_ViewBinding(final EnCompositionEditActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, com.velviria.R.id.content_view, "field 'mContentView'", AppCompatEditText.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, com.velviria.R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.velviria.R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        // Both buttons share onViewClicked, which receives the tapped view and must tell the two
        // buttons apart by it. The debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.velviria.R.id.commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnCompositionEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of touching
        // nulled fields.
        this.target = null;

        target.mTvTitle = null;
        target.mContentView = null;
        target.mContentLayout = null;

        // Each anonymous listener holds the activity through the captured target, so removing it
        // releases the activity from the views.
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
