/*
 * Binds the cloze display screen's title bar parts, timer and view pager into the activity and
 * nulls them in unbind. There are no listeners, so unbinding releases only these six fields.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class ClozeDisplayActivity_ViewBinding implements Unbinder {
  private ClozeDisplayActivity target;

  public ClozeDisplayActivity_ViewBinding(ClozeDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClozeDisplayActivity_ViewBinding(ClozeDisplayActivity target, View source) {
    this.target = target;

    target.mTitleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    // Typed as CheckedTextView here, so the view with this id must be that class or a subclass or
    // construction throws.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", CheckedTextView.class);
    target.mTitleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'mTitleOther'", ImageView.class);
    // Must be a Chronometer likewise; unbind only nulls this field and does not stop the timer.
    target.mTitleTimer = Utils.findRequiredViewAsType(source, R.id.title_timer, "field 'mTitleTimer'", Chronometer.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClozeDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the check above.
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mTitleOther = null;
    target.mTitleTimer = null;
    target.mTitle = null;
    target.mViewPager = null;
  }
}
