/*
 * Binds the video review detail screen: six activity fields, including the pager and the player,
 * plus four clickable views whose clicks all go to onViewClicked. A missing or mistyped view
 * throws when the binding is built. unbind clears the fields, then detaches and drops the four
 * listener views; a second call throws.
 */
package com.quaviza.activity.review.video;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;

public class VideoReviewDetailActivity_ViewBinding implements Unbinder {
    private VideoReviewDetailActivity target;

    /**
     * Kept only to detach listeners in unbind; partTopBackView and restartVideoView have no field
     * in the activity.
     */
    private View checkView;

    private View speedPortView;

    private View partTopBackView;

    private View restartVideoView;

    public VideoReviewDetailActivity_ViewBinding(VideoReviewDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoReviewDetailActivity_ViewBinding(final VideoReviewDetailActivity target, View source) {
        this.target = target;

        target.mTitleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'mTitleType'", TextView.class);
        View w0 = Utils.findRequiredView(source, R.id.check, "field 'mCheck' and method 'onViewClicked'");
        // castView checks the type after the plain lookup. mCheck is typed as a TextView, while
        // mSpeedPort below is a CheckedTextView.
        target.mCheck = Utils.castView(w0, R.id.check, "field 'mCheck'", TextView.class);
        checkView = w0;
        // A repeat click that arrives before the debouncing listener re-enables itself is ignored,
        // so onViewClicked sees one call per tap.
        w0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w1 = Utils.findRequiredView(source, R.id.text_speed_port, "field 'mSpeedPort' and method 'onViewClicked'");
        target.mSpeedPort = Utils.castView(w1, R.id.text_speed_port, "field 'mSpeedPort'", CheckedTextView.class);
        speedPortView = w1;
        w1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        target.partSubtitle = Utils.findRequiredViewAsType(source, R.id.part_subtitle, "field 'partSubtitle'", TextView.class);
        View w2 = Utils.findRequiredView(source, R.id.part_top_back, "method 'onViewClicked'");
        partTopBackView = w2;
        w2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w3 = Utils.findRequiredView(source, R.id.restart_video, "method 'onViewClicked'");
        restartVideoView = w3;
        w3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before the field work means the null check rejects any later call.
        VideoReviewDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleType = null;
        target.mCheck = null;
        target.mSpeedPort = null;
        target.mViewPager = null;
        target.mPlayerView = null;
        target.partSubtitle = null;

        // Setting the listener to null frees the anonymous class holding the final target
        // reference, so the views no longer keep the activity reachable.
        checkView.setOnClickListener(null);
        checkView = null;

        speedPortView.setOnClickListener(null);
        speedPortView = null;

        partTopBackView.setOnClickListener(null);
        partTopBackView = null;

        restartVideoView.setOnClickListener(null);
        restartVideoView = null;
    }
}
