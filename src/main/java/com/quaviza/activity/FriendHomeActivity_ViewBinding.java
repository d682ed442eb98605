/*
 * Binds five views from the activity's layout into fields of FriendHomeActivity, and later clears
 * them. The constructor looks up each id under a root view and casts it to the field's type.
 * unbind nulls the same fields so the activity no longer holds those views. Construct it after the
 * layout is set, and call unbind only once.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class FriendHomeActivity_ViewBinding implements Unbinder {
  private FriendHomeActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public FriendHomeActivity_ViewBinding(FriendHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendHomeActivity_ViewBinding(FriendHomeActivity target, View source) {
    this.target = target;

    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.go_back, "field 'mGoBack'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mMenuAddFriend = Utils.findRequiredViewAsType(source, R.id.menu_add_friend, "field 'mMenuAddFriend'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FriendHomeActivity target = this.target;
    // A second unbind throws here, because the target field is cleared below before the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoBack = null;
    target.mTitleContent = null;
    target.mMenuAddFriend = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
