/*
 * Connects VideoSignInActivity to its layout. The constructor finds each required view under a
 * root view, fills fourteen activity fields and sends clicks on four views to the shared
 * onViewClicked handler. Those four clickable views are also kept here so unbind can remove their
 * listeners. unbind clears the activity's view fields and the listeners and may be called only
 * once; a second call throws IllegalStateException.
 */
package com.quaviza.activity.video.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.widget.MyListView;
import com.velviria.R;

public class VideoSignInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null to reject a repeated call.
     */
    private VideoSignInActivity target;

    private View signBtnRef;
    private View tvRightRef;
    private View titleGobackRef;
    private View tvGoStudyRef;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or every required lookup throws.
     */
    public VideoSignInActivity_ViewBinding(VideoSignInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoSignInActivity_ViewBinding(final VideoSignInActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException with the quoted field name if
        // the id is absent or the view is not of the given class.
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mMenuSearch = Utils.findRequiredViewAsType(source, R.id.menu_search, "field 'mMenuSearch'", ImageView.class);
        target.mTodayText = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'mTodayText'", TextView.class);
        target.mSignCount = Utils.findRequiredViewAsType(source, R.id.sign_count, "field 'mSignCount'", TextView.class);
        target.mContinuousCount = Utils.findRequiredViewAsType(source, R.id.continuousCount, "field 'mContinuousCount'", TextView.class);
        target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'mTotalCount'", TextView.class);
        target.mHighestScore = Utils.findRequiredViewAsType(source, R.id.highestScore, "field 'mHighestScore'", TextView.class);
        target.mList1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'mList1'", MyListView.class);
        target.mList2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'mList2'", MyListView.class);
        // A view that is both a field and a click target is found once, cast for the field and
        // kept as a Ref for unbind.
        view = Utils.findRequiredView(source, R.id.sign_btn, "field 'mSignBtn' and method 'onViewClicked'");
        target.mSignBtn = Utils.castView(view, R.id.sign_btn, "field 'mSignBtn'", TextView.class);
        signBtnRef = view;
        // The debouncing listener lets one click through and ignores others until it has been
        // handled, so a double tap cannot call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type at rl_sign_false is accepted.
        target.rlSignFalse = Utils.findRequiredView(source, R.id.rl_sign_false, "field 'rlSignFalse'");
        target.tvFalseDes = Utils.findRequiredViewAsType(source, R.id.tv_false_des, "field 'tvFalseDes'", TextView.class);
        target.rlSignDay = Utils.findRequiredViewAsType(source, R.id.rl_sign_day, "field 'rlSignDay'", RelativeLayout.class);
        // title_goback and tv_go_study are click targets only; the activity has no fields for
        // them, so only the Ref fields keep them.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
        titleGobackRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_study, "method 'onViewClicked'");
        tvGoStudyRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoSignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContent = null;
        target.mMenuSearch = null;
        target.mTodayText = null;
        target.mSignCount = null;
        target.mContinuousCount = null;
        target.mTotalCount = null;
        target.mHighestScore = null;
        target.mList1 = null;
        target.mList2 = null;
        target.mSignBtn = null;
        target.tvRight = null;
        target.rlSignFalse = null;
        target.tvFalseDes = null;
        target.rlSignDay = null;

        // Listener removal goes through the Ref fields because the activity's fields were cleared
        // above, and two of these views never had one.
        signBtnRef.setOnClickListener(null);
        signBtnRef = null;
        tvRightRef.setOnClickListener(null);
        tvRightRef = null;
        titleGobackRef.setOnClickListener(null);
        titleGobackRef = null;
        tvGoStudyRef.setOnClickListener(null);
        tvGoStudyRef = null;
    }
}
