/*
 * Binds a PicMatchFragment to its inflated layout. The constructor first lets the base binding
 * fill the inherited fields, then finds this fragment's views by id and reads pixel sizes from
 * dimension resources. unbind undoes the lookups and then hands off to the base unbind, so each
 * binding supports one unbind after construction.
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

public class PicMatchFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    /**
     * Kept only so unbind can reach the fragment; null marks the bindings as already cleared.
     */
    private PicMatchFragment target;

    public PicMatchFragment_ViewBinding(PicMatchFragment target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws if the id is missing or the view has another class, and the
        // quoted field name goes into the message, so a layout mismatch fails at bind time rather
        // than at first use.
        target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_choose, "field 'mRecyclerViewChoose'", RecyclerView.class);
        target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
        target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Resource dimensions come back as whole pixels for the current density, so a 10dp value
        // reads as 30 at a 3x display.
        target.editTextSize = res.getDimensionPixelSize(R.dimen.page_content);
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    public void unbind() {
        PicMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above instead of
        // nulling fields twice.
        this.target = null;

        target.mTypeDesc = null;
        target.mQuestionRecyclerView = null;
        target.mRecyclerView = null;
        target.mRecyclerViewChoose = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.mFlowLayout = null;
        target.mAnswerLayout = null;

        // The base fields are released last, after this class's own fields.
        super.unbind();
    }
}
