/*
 * Binds the listening-training result screen's views to ListeningTrainingResultActivity, wires
 * five clickable controls to its onViewClicked, and reads one dimension resource. Two of the
 * clickable controls are also stored on the activity as typed TextView fields. The back, left and
 * right buttons are reachable only through this binding's own references. unbind nulls the view
 * fields and detaches all five listeners but leaves the loaded integer in place.
 */
package com.quaviza.activity.course.listener.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.WaveProgressBar;

public class ListeningTrainingResultActivity_ViewBinding implements Unbinder {
    private ListeningTrainingResultActivity target;

    /**
     * One reference per clickable view, kept so unbind can detach listeners even from views that
     * have no field on the activity.
     */
    private View viewTvRight;
    private View viewBottomBtn;
    private View viewBackBtn;
    private View viewLeftBtn;
    private View viewRightBtn;

    public ListeningTrainingResultActivity_ViewBinding(ListeningTrainingResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListeningTrainingResultActivity_ViewBinding(final ListeningTrainingResultActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        // tv_right comes from an R class in another package, yet it is looked up under this
        // screen's root, so the layout must contain it.
        view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, cn.smssdk.gui.R.id.tv_right, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
        target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
        target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
        viewBottomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        // mBottomBtn above is clickable, while mBottomBtn2 is bound only as a LinearLayout field
        // and gets no listener here.
        target.mBottomBtn2 = Utils.findRequiredViewAsType(source, R.id.bottom_btn2, "field 'mBottomBtn2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
        viewLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Five views funnel into one onViewClicked(View), so each must have a distinct id for the
        // activity to branch on.
        view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClicked'");
        viewRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density; for example, 40dp at a density of 2.0 gives 80. It is read once here, so the
        // field holds that one value for the lifetime of this binding.
        target.scoreSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.scoreSize);
    }

    @Override
    public void unbind() {
        ListeningTrainingResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // scoreSize is an int rather than a view, so it is not reset along with these fields.
        target.mTitleContent = null;
        target.mTvRight = null;
        target.mProgress = null;
        target.mScore = null;
        target.mSyncDesc = null;
        target.mProgramTitle = null;
        target.rv = null;
        target.mBottomBtn = null;
        target.mRootView = null;
        target.mBottomBtn2 = null;

        // Each listener is removed before its reference is dropped. The debouncing listeners
        // capture the activity, so leaving them attached would keep it reachable from the views.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBottomBtn.setOnClickListener(null);
        viewBottomBtn = null;
        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
    }

}
