/*
 * Binds the listening-training detail screen's views to ListeningTrainingDetailActivity and sends
 * taps on three controls to its onViewClicked. Some ids come from an R class in another package
 * rather than the app's own R, but they are still searched for in this screen's root view. Only
 * the next button is both a field and a click target. Close and play get a listener but no field.
 * unbind nulls the ten view fields, then removes the listeners from the three views this binding
 * retains.
 */
package com.quaviza.activity.course.listener.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public class ListeningTrainingDetailActivity_ViewBinding implements Unbinder {
    private ListeningTrainingDetailActivity target;

    private View viewBtnNext;
    private View viewBtnClose;
    private View viewIvPlay;

    public ListeningTrainingDetailActivity_ViewBinding(ListeningTrainingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListeningTrainingDetailActivity_ViewBinding(final ListeningTrainingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BookViewPager.class);
        // This id comes from an R class outside the app's package. The lookup still searches the
        // same root, so this screen's layout must declare a view with exactly that id.
        target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
        // Stored on the activity as a plain View with no cast, so a view of any type carrying this
        // id is accepted.
        view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = view;
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnNextDes = Utils.findRequiredViewAsType(source, R.id.btn_next_des, "field 'btnNextDes'", TextView.class);
        target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
        target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
        target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
        target.voiceStatusTv = Utils.findRequiredViewAsType(source, R.id.voice_status_tv, "field 'voiceStatusTv'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.info, "field 'info'", TextView.class);
        target.voiceIcon = Utils.findRequiredViewAsType(source, R.id.voice_icon, "field 'voiceIcon'", AnimationImageView.class);
        // Close and play have no field on the activity. Only this binding keeps them, which is
        // what lets unbind remove their listeners later.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three controls share onViewClicked, so that method must branch on the passed
                // view's id. A new control added here needs an id that the branch handles.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ListeningTrainingDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mTitle = null;
        target.mBtnNext = null;
        target.btnNextDes = null;
        target.mAnimRightBackground = null;
        target.mAnimRightIcon = null;
        target.numberProgressBar = null;
        target.voiceStatusTv = null;
        target.info = null;
        target.voiceIcon = null;

        // Runs after the target's fields are nulled. These binding-owned references are the only
        // remaining path to the close and play views.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
    }
}
