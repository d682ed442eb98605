/*
 * Binds the six views of the analysis panel that the exercise fragments below share. Each view is
 * looked up by id in the source view and stored on the fragment, and unbind sets those fields back
 * to null. The subclass bindings call this constructor before binding their own views and call
 * this unbind last, after clearing their own fields. The private target field also serves as the
 * bound or unbound flag.
 */
package com.quaviza.activity.course.listener.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public class BaseAnalysisFragment_ViewBinding implements Unbinder {
    private BaseAnalysisFragment target;

    public BaseAnalysisFragment_ViewBinding(BaseAnalysisFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has the wrong
        // type, and the quoted string names the field in that message.
        target.mSourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'mSourceContent'", ExtractWordTextView.class);
        target.mTranslateContent = Utils.findRequiredViewAsType(source, R.id.translate_content, "field 'mTranslateContent'", TextView.class);
        target.mAnalysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'mAnalysisContent'", TextView.class);
        target.analysisTitle = Utils.findRequiredViewAsType(source, R.id.analysis_title, "field 'analysisTitle'", TextView.class);
        target.mCorrectRate = Utils.findRequiredViewAsType(source, R.id.correct_rate, "field 'mCorrectRate'", TextView.class);
        target.mAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'mAnalysisLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseAnalysisFragment target = this.target;
        // A second unbind throws instead of returning quietly, because the first call already set
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSourceContent = null;
        target.mTranslateContent = null;
        target.mAnalysisContent = null;
        target.analysisTitle = null;
        target.mCorrectRate = null;
        target.mAnalysisLayout = null;
    }
}
