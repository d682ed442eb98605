/*
 * Binds thirteen views of a sharing screen into a ShearTaskFragment: five share-channel
 * LinearLayouts, five numbered text labels and three summary texts. The constructor only assigns
 * fields and attaches no listeners. Any click handling on the containers must therefore be set up
 * by the fragment after binding. unbind nulls the same thirteen fields and throws if called after
 * a previous unbind.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class ShearTaskFragment_ViewBinding implements Unbinder {
  private ShearTaskFragment target;

  public ShearTaskFragment_ViewBinding(ShearTaskFragment target, View source) {
    this.target = target;

    // The layout must hold every id below. If one is missing, or is not the LinearLayout or
    // TextView required, the quoted field description appears in the exception.
    target.mShareWeixinCircle = Utils.findRequiredViewAsType(source, R.id.share_weixin_circle, "field 'mShareWeixinCircle'", LinearLayout.class);
    target.mShareQZONE = Utils.findRequiredViewAsType(source, R.id.share_QZONE, "field 'mShareQZONE'", LinearLayout.class);
    target.mShareSina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'mShareSina'", LinearLayout.class);
    target.mShareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'mShareQq'", LinearLayout.class);
    target.mShareWeixin = Utils.findRequiredViewAsType(source, R.id.share_weixin, "field 'mShareWeixin'", LinearLayout.class);
    target.mShear1Text = Utils.findRequiredViewAsType(source, R.id.shear1_text, "field 'mShear1Text'", TextView.class);
    target.mShear2Text = Utils.findRequiredViewAsType(source, R.id.shear2_text, "field 'mShear2Text'", TextView.class);
    target.mShear3Text = Utils.findRequiredViewAsType(source, R.id.shear3_text, "field 'mShear3Text'", TextView.class);
    target.mShear4Text = Utils.findRequiredViewAsType(source, R.id.shear4_text, "field 'mShear4Text'", TextView.class);
    target.mShear5Text = Utils.findRequiredViewAsType(source, R.id.shear5_text, "field 'mShear5Text'", TextView.class);
    target.mTodayShareInfo = Utils.findRequiredViewAsType(source, R.id.today_share_info, "field 'mTodayShareInfo'", TextView.class);
    target.mTotalShareInfo = Utils.findRequiredViewAsType(source, R.id.total_share_info, "field 'mTotalShareInfo'", TextView.class);
    target.mShareDesc = Utils.findRequiredViewAsType(source, R.id.share_desc, "field 'mShareDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShearTaskFragment target = this.target;
    // Nulling this.target first makes the binding single-use, since the check above throws on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields, because each stays null until a new
    // binding is made.
    target.mShareWeixinCircle = null;
    target.mShareQZONE = null;
    target.mShareSina = null;
    target.mShareQq = null;
    target.mShareWeixin = null;
    target.mShear1Text = null;
    target.mShear2Text = null;
    target.mShear3Text = null;
    target.mShear4Text = null;
    target.mShear5Text = null;
    target.mTodayShareInfo = null;
    target.mTotalShareInfo = null;
    target.mShareDesc = null;
  }
}
