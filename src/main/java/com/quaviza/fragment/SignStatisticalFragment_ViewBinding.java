/*
 * Binds seven text views of a sign statistics screen into a SignStatisticalFragment and routes
 * clicks on five share-channel views to its onClick method. The share views are not fragment
 * fields. They are kept in this binding's own fields so that unbind can detach their listeners.
 * Every share view passes itself to the same onClick, so the fragment has to tell the channels
 * apart by the clicked view.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class SignStatisticalFragment_ViewBinding implements Unbinder {
  private SignStatisticalFragment target;

  /**
   * These five fields exist only so unbind can clear the listeners, and each is null after unbind.
   */
  private View shareWeixinCircleView;
  private View shareQZONEView;
  private View shareSinaView;
  private View shareQqView;
  private View shareWeixinView;

  public SignStatisticalFragment_ViewBinding(final SignStatisticalFragment target, View source) {
    this.target = target;

    // view is reused for each share lookup and is stored in its matching field before its listener
    // is attached.
    View view;
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.topText, "field 'mTopText'", TextView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'mRightText'", TextView.class);
    target.shear1Text = Utils.findRequiredViewAsType(source, R.id.shear1_text, "field 'shear1Text'", TextView.class);
    target.shear2Text = Utils.findRequiredViewAsType(source, R.id.shear2_text, "field 'shear2Text'", TextView.class);
    target.shear3Text = Utils.findRequiredViewAsType(source, R.id.shear3_text, "field 'shear3Text'", TextView.class);
    target.mShareDesc = Utils.findRequiredViewAsType(source, R.id.share_desc, "field 'mShareDesc'", TextView.class);
    // The description reads 'method' rather than 'field' because this id is bound only to receive
    // clicks. A missing id still throws at binding.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onClick'");
    shareWeixinCircleView = view;
    // The debouncing listener drops a click that arrives before the previous accepted click's
    // re-enable has run on the main thread. It then calls doClick only for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_QZONE, "method 'onClick'");
    shareQZONEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignStatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopText = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.shear1Text = null;
    target.shear2Text = null;
    target.shear3Text = null;
    target.mShareDesc = null;

    // Clearing each listener matters because the anonymous listener captures the final target.
    // Without this, the view would keep the fragment reachable.
    shareWeixinCircleView.setOnClickListener(null);
    shareWeixinCircleView = null;
    shareQZONEView.setOnClickListener(null);
    shareQZONEView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
  }
}
