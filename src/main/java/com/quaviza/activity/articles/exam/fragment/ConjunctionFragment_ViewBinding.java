/*
 * Extends the shared analysis binding for ConjunctionFragment. It adds text and flow-layout views,
 * a clear view whose click calls the no-argument onViewClicked, and three pixel sizes read from
 * dimension resources. Unbind nulls the added view fields and the click listener, then runs the
 * base unbind; the pixel ints stay set.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public class ConjunctionFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private ConjunctionFragment target;

  private View clearEditView;

  public ConjunctionFragment_ViewBinding(final ConjunctionFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mTextCn = Utils.findRequiredViewAsType(source, R.id.text_cn, "field 'mTextCn'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    target.mFlSentence = Utils.findRequiredViewAsType(source, R.id.fl_sentence, "field 'mFlSentence'", FlowLayout.class);
    View view = Utils.findRequiredView(source, R.id.clear_edit, "field 'mClearEdit' and method 'onViewClicked'");
    // Stored as a plain View, so no cast or type check is needed.
    target.mClearEdit = view;
    clearEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFlSentenceResult = Utils.findRequiredViewAsType(source, R.id.fl_sentence_result, "field 'mFlSentenceResult'", FlowLayout.class);
    target.mFlFill = Utils.findRequiredViewAsType(source, R.id.fl_fill, "field 'mFlFill'", FlowLayout.class);
    // These two fields are bound to the divider ids rather than to ids of their own.
    target.mErrorMsg = Utils.findRequiredView(source, R.id.error_divider, "field 'mErrorMsg'");
    target.mRightMsg = Utils.findRequiredView(source, R.id.right_divider, "field 'mRightMsg'");

    // getDimensionPixelSize converts to pixels for the current display and rounds to an int, but a
    // nonzero size never becomes 0: 1.4px gives 1, 2.5px gives 3, and 0.3px gives 1.
    Resources res = source.getContext().getResources();
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp2);
    target.courseEnSize = res.getDimensionPixelSize(R.dimen.course_en);
  }

  @Override
  public void unbind() {
    ConjunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCn = null;
    target.mAnswer = null;
    target.mFlSentence = null;
    target.mClearEdit = null;
    target.mFlSentenceResult = null;
    target.mFlFill = null;
    target.mErrorMsg = null;
    target.mRightMsg = null;

    clearEditView.setOnClickListener(null);
    clearEditView = null;

    super.unbind();
  }
}
