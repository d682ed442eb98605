/*
 * Binds twelve views of a TableFillBlankFragment directly from the given root view. Unlike the
 * listener fragment bindings, it has no parent binding and implements Unbinder itself. The
 * constructor assigns every field and unbind nulls the same twelve, so a field added to one must
 * be added to the other.
 */
package com.quaviza.activity.course.listener.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public class TableFillBlankFragment_ViewBinding implements Unbinder {
  private TableFillBlankFragment target;

  public TableFillBlankFragment_ViewBinding(TableFillBlankFragment target, View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
    target.tvTranslateContent = Utils.findRequiredViewAsType(source, R.id.tv_translate_content, "field 'tvTranslateContent'", TextView.class);
    target.tvAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.tv_analysis_title, "field 'tvAnalysisTitle'", TextView.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.tvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    // This lookup checks the view against the app's ExtractWordEditText class, so the layout must
    // use that widget rather than a plain EditText.
    target.tvToriginalContent = Utils.findRequiredViewAsType(source, R.id.tv_toriginal_content, "field 'tvToriginalContent'", ExtractWordEditText.class);
    target.gvTable = Utils.findRequiredViewAsType(source, R.id.gv_table, "field 'gvTable'", GridLayout.class);
    // llContent and nsvContent use findRequiredView without a class check, so any View satisfies
    // them and the fields receive it as a plain View.
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.nsvContent = Utils.findRequiredView(source, R.id.nsv_content, "field 'nsvContent'");
  }

  @Override
  public void unbind() {
    TableFillBlankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind throw instead of
    // running twice.
    this.target = null;

    target.tvDes = null;
    target.rlResult = null;
    target.tvRightAnwser = null;
    target.tvTranslateContent = null;
    target.tvAnalysisTitle = null;
    target.tvAnalysisContent = null;
    target.tvShowContent = null;
    target.tvStateName = null;
    target.tvToriginalContent = null;
    target.gvTable = null;
    target.llContent = null;
    target.nsvContent = null;
  }
}
