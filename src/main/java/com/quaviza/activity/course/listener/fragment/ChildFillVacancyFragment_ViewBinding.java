/*
 * Extends the analysis binding for a fill-in-the-blank child fragment. After the shared panel is
 * bound, it binds the text, flow layout, image, divider, answer and container views, routes clicks
 * on the root layout to the fragment's onViewClicked, and reads three pixel dimensions. The root
 * view is also kept in mRootLayoutView, so unbind can detach the listener after the fragment's own
 * reference has been nulled. Teardown clears this class's fields, removes the listener, then runs
 * the base unbind.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class ChildFillVacancyFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private ChildFillVacancyFragment target;

    private View mRootLayoutView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public ChildFillVacancyFragment_ViewBinding(final ChildFillVacancyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
        target.mQuestionDesc = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'mQuestionDesc'", TextView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'mTopImage'", ImageView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);

        View view;
        // The error text names both the field and the click method, since a missing root_layout
        // breaks both.
        view = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout' and method 'onViewClicked'");
        target.mRootLayout = view;
        mRootLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);

        Resources resources = source.getContext().getResources();
        // getDimensionPixelSize turns each dimension into a whole pixel count for the current
        // display density. The values stay on the fragment after unbind.
        target.editTextSize = resources.getDimensionPixelSize(R.dimen.page_exam_size);
        target.dp5 = resources.getDimensionPixelSize(R.dimen.dp5);
        target.dp2 = resources.getDimensionPixelSize(R.dimen.dp4);
    }

    @Override
    public void unbind() {
        ChildFillVacancyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTypeDesc = null;
        target.mArticleContent = null;
        target.mQuestionDesc = null;
        target.mRlParent = null;
        target.mFlowLayout = null;
        target.mTopImage = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mAnswer = null;
        target.mRootLayout = null;
        target.container = null;

        // The listener is removed through this binding's own copy of the view, because
        // target.mRootLayout was already set to null above. Without this step the view's listener
        // would keep a reference to the fragment.
        mRootLayoutView.setOnClickListener(null);
        mRootLayoutView = null;
        super.unbind();
    }
}
