/*
 * Binds a PicSortFragment's view fields to views in the inflated layout and reads one pixel
 * dimension, after the parent binding has bound its own fields. unbind reverses these view
 * assignments, then hands over to the parent, and works only once per binding.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  /**
   * Held until unbind; null from then on marks the binding as cleared.
   */
  private PicSortFragment target;

  public PicSortFragment_ViewBinding(PicSortFragment target, View source) {
    // The parent binding runs first, so the fields it owns are set before this subclass adds its
    // own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so a layout missing any of these views fails at bind time.
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'mQuestionRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);

    Context context = source.getContext();
    target.dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    PicSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeDesc = null;
    target.mQuestionRecyclerView = null;
    target.mRecyclerView = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mFlowLayout = null;
    target.mAnswerLayout = null;

    super.unbind();
  }
}
