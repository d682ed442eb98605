/*
 * Extends the analysis binding for a picture-matching fragment. After the shared panel, it binds
 * the type text, three recycler views, two dividers, a flow layout and an answer layout, then
 * reads three pixel sizes. unbind clears these eight view fields before running the base unbind.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class PicMatchFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private PicMatchFragment target;

    public PicMatchFragment_ViewBinding(PicMatchFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_choose, "field 'mRecyclerViewChoose'", RecyclerView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);

        Resources resources = source.getContext().getResources();
        // editTextSize and dp10 come from dimension resources and are rounded to whole pixels at
        // bind time.
        target.editTextSize = resources.getDimensionPixelSize(R.dimen.page_content);
        target.dp10 = resources.getDimensionPixelSize(R.dimen.dp10);
        // dp15 is computed from the literal 15 through DensityUtil rather than read from a
        // dimension resource like dp10.
        target.dp15 = DensityUtil.dip2px(source.getContext(), 15);
    }

    @Override
    public void unbind() {
        PicMatchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTypeDesc = null;
        target.mQuestionRecyclerView = null;
        target.mRecyclerView = null;
        target.mRecyclerViewChoose = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mFlowLayout = null;
        target.mAnswerLayout = null;
        // The base unbind runs last, after this class's own fields are cleared, so the shared
        // panel fields are released at the end.
        super.unbind();
    }
}
