/*
 * Binds the views shared by the analysis fragments: six required views found in source are typed
 * and written into the fragment's fields, with no click handling. Subclass bindings call this
 * constructor first and this unbind last, so these fields are filled before their own and cleared
 * after them.
 */
package com.quaviza.activity.articles.exam.fragment;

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

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so the layout must contain all six.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSourceContent = null;
    target.mTranslateContent = null;
    target.mAnalysisContent = null;
    target.analysisTitle = null;
    target.mCorrectRate = null;
    target.mAnalysisLayout = null;
  }
}
