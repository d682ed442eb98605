/*
 * Binds a PicSortFragment to its layout the same way as the other exam bindings. The base binding
 * runs first, then each view field is looked up by id and one pixel size is read. unbind nulls
 * these fields before delegating to the base unbind.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    /**
     * Null after unbind; a non-null value means the fragment's views are still attached here.
     */
    private PicSortFragment target;

    public PicSortFragment_ViewBinding(PicSortFragment target, View source) {
        super(target, source);
        this.target = target;
        // A missing id or a view of the wrong class throws here, naming the field, so the fragment
        // never sees a half-bound layout.
        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Converted to whole pixels for the display density the source view's context reports.
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    public void unbind() {
        PicSortFragment target = this.target;
        // Guards against a second unbind, which would otherwise run on a fragment whose fields are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeDesc = null;
        target.mQuestionRecyclerView = null;
        target.mRecyclerView = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mFlowLayout = null;
        target.mAnswerLayout = null;

        // Called after this class's own fields are cleared, so both levels are released.
        super.unbind();
    }
}
