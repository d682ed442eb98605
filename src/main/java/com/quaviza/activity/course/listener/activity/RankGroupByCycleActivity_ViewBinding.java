/*
 * Binds eleven view fields of RankGroupByCycleActivity, among them a tab strip, a ViewPager and
 * several user-related views, and wires one back button. That button calls onViewClicked with no
 * argument, so the activity's handler receives no view to inspect. Construction must precede
 * unbind, and unbind may run only once.
 */
package com.quaviza.activity.course.listener.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankGroupByCycleActivity_ViewBinding implements Unbinder {
    private RankGroupByCycleActivity target;
    
    /**
     * The only retained view. The back button has no field on the activity, so this is the single
     * handle unbind uses to remove its listener.
     */
    private View viewBackBtn;

    public RankGroupByCycleActivity_ViewBinding(RankGroupByCycleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankGroupByCycleActivity_ViewBinding(final RankGroupByCycleActivity target, View source) {
        this.target = target;
        
        View view;
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        // The tab strip and the pager are bound as two separate views, and nothing here connects
        // one to the other.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
        target.mUserRank = Utils.findRequiredViewAsType(source, R.id.user_rank, "field 'mUserRank'", TextView.class);
        target.mUserRankPic = Utils.findRequiredViewAsType(source, R.id.user_rank_pic, "field 'mUserRankPic'", ImageView.class);
        target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", FrameLayout.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
        target.mUserPoint = Utils.findRequiredViewAsType(source, R.id.user_point, "field 'mUserPoint'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is dropped, which works only while this is the sole view routed
                // to onViewClicked.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RankGroupByCycleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind hit the IllegalStateException above instead
        // of touching fields that were already cleared.
        this.target = null;

        target.mTitleContent = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mUserPic = null;
        target.mUserRank = null;
        target.mUserRankPic = null;
        target.mUserLayout = null;
        target.mUserName = null;
        target.mUseTime = null;
        target.mUserPoint = null;
        target.mRootView = null;

        viewBackBtn.setOnClickListener(null);
        viewBackBtn = null;
    }
}
