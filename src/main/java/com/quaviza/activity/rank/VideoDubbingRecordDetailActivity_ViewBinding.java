/*
 * Binds the dubbing record detail screen's views into fields of the activity. Clicks on nine views
 * go to its single onViewClicked method: the portrait and landscape collect and back controls, the
 * user icon, the praise text and icon, publish, and start record. Every lookup is required, so a
 * missing id or wrong widget type throws at bind time, naming the field or method from the
 * description string. The private View fields keep each clickable view so unbind can detach its
 * listener after clearing the activity's fields. unbind may run only once.
 */
package com.quaviza.activity.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoDubbingRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private VideoDubbingRecordDetailActivity target;

    /**
     * Views that carry listeners are kept here so unbind can reach them, including ones such as
     * publishView that have no activity field.
     */
    private View portCollectView;

    private View landCollectView;

    private View userIconView;

    private View praiseTextView;

    private View praiseIconView;

    private View publishView;

    private View startRecordView;

    private View portBackView;

    private View landBackView;

    public VideoDubbingRecordDetailActivity_ViewBinding(VideoDubbingRecordDetailActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous listener captures it. Lookups run in
     * the order written, and the first missing view stops binding with an exception.
     */
    public VideoDubbingRecordDetailActivity_ViewBinding(final VideoDubbingRecordDetailActivity target, View source) {
        this.target = target;

        target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
        target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
        // findRequiredView returns an uncast View; the same view is stored both in the activity
        // field and in portCollectView.
        View w0 = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn' and method 'onViewClicked'");
        target.mRightShareBtn = w0;
        portCollectView = w0;
        // DebouncingOnClickListener drops a further click on any debounced view that arrives
        // before its pending reset runs, so a double tap calls onViewClicked once. The view is
        // passed through so the activity can tell which control fired.
        w0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w1 = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand' and method 'onViewClicked'");
        target.mRightShareBtnLand = w1;
        landCollectView = w1;
        w1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
        // Looked up once as a plain View for the listener, then castView checks that it is a
        // RoundedImageView before storing it. A mismatch throws, naming mUserIcon.
        View w2 = Utils.findRequiredView(source, R.id.user_icon, "field 'mUserIcon' and method 'onViewClicked'");
        target.mUserIcon = Utils.castView(w2, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
        userIconView = w2;
        w2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        // This id is taken from the cn.smssdk R class, not the app's own R.
        target.mTime = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.time, "field 'mTime'", TextView.class);
        target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", TextView.class);
        target.mScoreAccuracy = Utils.findRequiredViewAsType(source, R.id.score_accuracy, "field 'mScoreAccuracy'", TextView.class);
        target.mScoreFluency = Utils.findRequiredViewAsType(source, R.id.score_fluency, "field 'mScoreFluency'", TextView.class);
        target.mScoreIntegrity = Utils.findRequiredViewAsType(source, R.id.score_integrity, "field 'mScoreIntegrity'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        View w3 = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
        target.mTvPraise = Utils.castView(w3, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
        praiseTextView = w3;
        w3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w4 = Utils.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise' and method 'onViewClicked'");
        target.mIvPraise = Utils.castView(w4, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        praiseIconView = w4;
        w4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored as a plain View with no type check, unlike its neighbours.
        target.mSendComments = Utils.findRequiredView(source, R.id.sendComments, "field 'mSendComments'");
        target.tvSubtitleEn = Utils.findRequiredViewAsType(source, R.id.tvSubtitleEn, "field 'tvSubtitleEn'", TextView.class);
        target.tvSubtitleCn = Utils.findRequiredViewAsType(source, R.id.tvSubtitleCn, "field 'tvSubtitleCn'", TextView.class);
        // Bound for the click method only; the description names just the method because no
        // activity field receives this view.
        View w5 = Utils.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
        publishView = w5;
        w5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w6 = Utils.findRequiredView(source, R.id.start_record, "method 'onViewClicked'");
        startRecordView = w6;
        w6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w7 = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
        portBackView = w7;
        w7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View w8 = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
        landBackView = w8;
        w8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing the field first makes a second unbind call fail fast with
        // IllegalStateException instead of nulling the fields twice.
        VideoDubbingRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity no longer points at the view tree; code using
        // these fields afterwards sees null.
        target.portTitle = null;
        target.landTitle = null;
        target.mRightShareBtn = null;
        target.mRightShareBtnLand = null;
        target.mPlayerView = null;
        target.mUserIcon = null;
        target.mUserName = null;
        target.mTime = null;
        target.mPlayCount = null;
        target.mScoreAccuracy = null;
        target.mScoreFluency = null;
        target.mScoreIntegrity = null;
        target.mScore = null;
        target.mTvPraise = null;
        target.mIvPraise = null;
        target.mSendComments = null;
        target.tvSubtitleEn = null;
        target.tvSubtitleCn = null;

        // Removing each listener drops the anonymous class, and with it the class's captured
        // reference to the activity. All nine views are non-null here because the constructor sets
        // every one before returning.
        portCollectView.setOnClickListener(null);
        portCollectView = null;

        landCollectView.setOnClickListener(null);
        landCollectView = null;

        userIconView.setOnClickListener(null);
        userIconView = null;

        praiseTextView.setOnClickListener(null);
        praiseTextView = null;

        praiseIconView.setOnClickListener(null);
        praiseIconView = null;

        publishView.setOnClickListener(null);
        publishView = null;

        startRecordView.setOnClickListener(null);
        startRecordView = null;

        portBackView.setOnClickListener(null);
        portBackView = null;

        landBackView.setOnClickListener(null);
        landBackView = null;
    }
}
