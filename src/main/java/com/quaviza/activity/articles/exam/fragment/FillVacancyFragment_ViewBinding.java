/*
 * Extends the shared analysis binding for FillVacancyFragment. It binds the question, article and
 * flow-layout views, sends clicks on both the top image and the root layout to the same
 * onViewClicked(View), and reads three pixel sizes. Because both listeners call one method, the
 * fragment tells them apart by the View argument. Unbind nulls the added fields, detaches both
 * listeners and then runs the base unbind, so neither unbind may have run already.
 */
package com.quaviza.activity.articles.exam.fragment;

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

  /**
   * Kept, together with rootLayoutView, only to detach the click listeners in unbind.
   */
  private View topImageView;

  private View rootLayoutView;

  public FillVacancyFragment_ViewBinding(final FillVacancyFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
    target.mQuestionDesc = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'mQuestionDesc'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    // The top image is looked up once and cast to ImageView, so a single reference serves both the
    // field and the listener.
    View view = Utils.findRequiredView(source, R.id.topImage, "field 'mTopImage' and method 'onViewClicked'");
    target.mTopImage = Utils.castView(view, R.id.topImage, "field 'mTopImage'", ImageView.class);
    topImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpandedImage = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'mExpandedImage'", ImageView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    // Reuses the local variable; the top image's view is already saved in topImageView, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout' and method 'onViewClicked'");
    target.mRootLayout = view;
    rootLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The text size and two spacings are converted to whole pixels once; getDimensionPixelSize
    // rounds 2.5px to 3 and never turns a nonzero size into 0.
    Resources res = source.getContext().getResources();
    target.editTextSize = res.getDimensionPixelSize(R.dimen.page_content);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp2);
  }

  @Override
  public void unbind() {
    FillVacancyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeDesc = null;
    target.mArticleContent = null;
    target.mQuestionDesc = null;
    target.mRlParent = null;
    target.mFlowLayout = null;
    target.mTopImage = null;
    target.mExpandedImage = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mAnswer = null;
    target.mRootLayout = null;

    // Listeners are detached after the fields are cleared, since the views are still reachable
    // through the saved references.
    topImageView.setOnClickListener(null);
    topImageView = null;
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;

    super.unbind();
  }
}
