/*
 * Fills ContentMenuDialog's nine share-panel fields through ButterKnife, and clears them again.
 * inject looks each view up by resource id in the given source and casts it to the type of its
 * field: LinearLayout for the eight share buttons, TextView for cancel. reset sets every field
 * back to null. The quoted field names are only used in ButterKnife's error messages.
 */
package com.quaviza.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

public class ContentMenuDialog$$ViewInjector<T extends ContentMenuDialog> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails if the inflated layout lacks any of these ids, so the layout and the
   * field list must change together.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_weixin, "field 'mShareWeixin'");
    target.mShareWeixin = finder.castView(view, R.id.share_weixin, "field 'mShareWeixin'");
    view = finder.findRequiredView(source, R.id.share_weixin_circle, "field 'mShareWeixinCircle'");
    target.mShareWeixinCircle = finder.castView(view, R.id.share_weixin_circle, "field 'mShareWeixinCircle'");
    view = finder.findRequiredView(source, R.id.share_QZONE, "field 'mShareQZONE'");
    target.mShareQZONE = finder.castView(view, R.id.share_QZONE, "field 'mShareQZONE'");
    view = finder.findRequiredView(source, R.id.share_qq, "field 'mShareQq'");
    target.mShareQq = finder.castView(view, R.id.share_qq, "field 'mShareQq'");
    view = finder.findRequiredView(source, R.id.share_sina, "field 'mShareSina'");
    target.mShareSina = finder.castView(view, R.id.share_sina, "field 'mShareSina'");
    view = finder.findRequiredView(source, R.id.share_msg, "field 'mShareMsg'");
    target.mShareMsg = finder.castView(view, R.id.share_msg, "field 'mShareMsg'");
    view = finder.findRequiredView(source, R.id.share_douban, "field 'mShareDouban'");
    target.mShareDouban = finder.castView(view, R.id.share_douban, "field 'mShareDouban'");
    view = finder.findRequiredView(source, R.id.share_renren, "field 'mShareRenren'");
    target.mShareRenren = finder.castView(view, R.id.share_renren, "field 'mShareRenren'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  /**
   * Drops every view reference, so the dialog object no longer holds the inflated layout.
   */
  @Override public void reset(T target) {
    target.mShareWeixin = null;
    target.mShareWeixinCircle = null;
    target.mShareQZONE = null;
    target.mShareQq = null;
    target.mShareSina = null;
    target.mShareMsg = null;
    target.mShareDouban = null;
    target.mShareRenren = null;
    target.mCancel = null;
  }
}
