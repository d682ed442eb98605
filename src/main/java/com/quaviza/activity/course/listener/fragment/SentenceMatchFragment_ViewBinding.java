/*
 * Binds a SentenceMatchFragment's views and three pixel sizes on top of the parent binding. unbind
 * nulls the view fields and then hands over to the parent. The size fields are plain ints and are
 * left as they are on unbind.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class SentenceMatchFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private SentenceMatchFragment target;

  public SentenceMatchFragment_ViewBinding(SentenceMatchFragment target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups: a missing id or a view of another class throws during
    // construction, and fields assigned before that point stay set.
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // editTextSize and dp10 come from dimen resources already converted to whole pixels for the
    // current display.
    target.editTextSize = res.getDimensionPixelSize(R.dimen.page_header);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    // dp15 is not a resource lookup; DensityUtil.dip2px computes it from the literal 15 with this
    // context.
    target.dp15 = DensityUtil.dip2px(context, 15);
  }

  @Override
  public void unbind() {
    SentenceMatchFragment target = this.target;
    // A second unbind finds target null and throws, because the first call dropped the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeDesc = null;
    target.mArticleContent = null;
    target.mRlParent = null;
    target.mRecyclerView = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mFlowLayout = null;
    target.mAnswerLayout = null;

    super.unbind();
  }
}
