/*
 * Extends the analysis binding for a fill-in-the-blank fragment. After the shared panel, it binds
 * the text views, two flow layouts, an image, the dividers and the answer view. It also sends
 * root-layout clicks to the fragment's onViewClicked and reads three pixel dimensions. The root
 * view is kept separately in mRootLayoutView so unbind can remove its listener after the
 * fragment's field is nulled. Compared with the child variant, it adds the periodical flow layout
 * and binds no container.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class FillVacancyFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private FillVacancyFragment target;

    private View mRootLayoutView;

    /**
     * target is final because the anonymous click listener captures it.
     */
    public FillVacancyFragment_ViewBinding(final FillVacancyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
        target.mQuestionDesc = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'mQuestionDesc'", TextView.class);
        target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mFlowLayoutPeriodical = Utils.findRequiredViewAsType(source, R.id.flowLayout_periodical, "field 'mFlowLayoutPeriodical'", FlowLayout.class);
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'mTopImage'", ImageView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout' and method 'onViewClicked'");
        target.mRootLayout = view;
        mRootLayoutView = view;
        // The debouncing listener drops clicks that come before its posted re-enable runs, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Resources resources = source.getContext().getResources();
        // Dimensions are converted to whole pixels once, at bind time, and survive unbind.
        target.editTextSize = resources.getDimensionPixelSize(R.dimen.page_exam_size);
        target.dp5 = resources.getDimensionPixelSize(R.dimen.dp5);
        target.dp2 = resources.getDimensionPixelSize(R.dimen.dp4);
    }

    @Override
    public void unbind() {
        FillVacancyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTypeDesc = null;
        target.mArticleContent = null;
        target.mQuestionDesc = null;
        target.mRlParent = null;
        target.mFlowLayout = null;
        target.mFlowLayoutPeriodical = null;
        target.mTopImage = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mAnswer = null;
        target.mRootLayout = null;

        // The listener must be detached through the binding's own reference, because
        // target.mRootLayout is already null at this point. Otherwise the view would keep the
        // fragment reachable.
        mRootLayoutView.setOnClickListener(null);
        mRootLayoutView = null;
        super.unbind();
    }
}
