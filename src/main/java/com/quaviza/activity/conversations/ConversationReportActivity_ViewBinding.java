package com.quaviza.activity.conversations;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class ConversationReportActivity_ViewBinding implements Unbinder {
  private ConversationReportActivity target;

  private View backBtn;

  private View tvRepeat;

  private View tvReview;

  public ConversationReportActivity_ViewBinding(ConversationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationReportActivity_ViewBinding(final ConversationReportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat, "method 'onClick'");
    tvRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "method 'onClick'");
    tvReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
    tvRepeat.setOnClickListener(null);
    tvRepeat = null;
    tvReview.setOnClickListener(null);
    tvReview = null;
  }
}
