/*
 * Shows another user's dubbing recording. launch passes a record id, and optionally a praise
 * count, through the Intent. onCreate binds views and click handlers, builds the player, requests
 * the record from the server and hosts a comment list for it. When the record reply reports no
 * subtitle resource (is_srt 0), a second request loads the video's sentences before setRecordInfo
 * fills the header, scores and praise state and starts playback; otherwise setRecordInfo runs at
 * once. During playback the progress listener finds the sentence covering the current position and
 * shows its two subtitle lines, and clicks that need entity do nothing until the record reply has
 * arrived.
 */
package com.quaviza.dubbing;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.rank.entity.PraiseEvent;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.comment.SendCommentsActivity;
import com.quaviza.comment.fragment.CommentListFragment;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.dubbing.entity.DubbingVideoEntity;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配音
 */

public class OtherDubbingHomeActivity extends BaseActivity {
    TextView             tvSubtitleEn;
    TextView             tvSubtitleCn;
    public TextView      portTitle;
    public TextView      landTitle;
    public View          mRightShareBtn;
    public View          mRightShareBtnLand;
    PlayerView       mPlayerView;
    RoundedImageView mUserIcon;
    TextView         mUserName;
    TextView         mTime;
    TextView         mPlayCount;
    TextView         mScoreAccuracy;
    TextView         mScoreFluency;
    TextView         mScoreIntegrity;
    TextView         mScore;
    TextView         mTvPraise;
    ImageView        mIvPraise;
    View             mSendComments;
    private Player  player;
    private Uri     mp4Url;
    private String  recordId;
    private int     bookId;
    private String  otherUserName;
    private Long    otherUserId;
    private String  otherIcon;
    private int     otherPoint;
    private int     praiseCount;
    /**
     * Starts from the local praise store in onCreate; updatePraiseStatus and the click handler
     * treat only the value 1 as praised.
     */
    private int     isPraise;        //0没点赞，1已点赞
    private ControlGroupView controlGroupView;
    private DubbingVideoEntity entity;

    /**
     * Stays null unless getVideoData receives a result; the progress listener skips subtitle
     * updates while it is null or empty, and getCurrentPlayingVideoSentence depends on that check.
     */
    private List<VideoSentence> sentenceList;

    /**
     * colorOrange marks scores of 60 and above, while colorError marks lower scores and also the
     * praised state; textColor1 comes from the current theme and marks the unpraised state.
     */
    private ColorStateList colorOrange;
    private ColorStateList colorError;
    private ColorStateList textColor1;

    /**
     * With this overload the praise text shows 0 until setRecordInfo replaces it with the server
     * count.
     */
    public static void launch(Context context, String recordId) {
        launch(context, recordId, 0);
    }

    /**
     * Both extras are read back in onCreate under the same keys, and a missing count defaults to
     * 0.
     */
    public static void launch(Context context, String recordId, int praiseCount) {
        Intent intent = new Intent(context, OtherDubbingHomeActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("praiseCount", praiseCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_dubbing_home);
        portTitle = (TextView) findViewById(R.id.i_layer_port_t7_title);
        landTitle = (TextView) findViewById(R.id.i_layer_land_t7_title);
        mRightShareBtn = findViewById(R.id.i_layer_port_t7_collect);
        mRightShareBtnLand = findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = (PlayerView) findViewById(R.id.player_view);
        mUserIcon = (RoundedImageView) findViewById(R.id.user_icon);
        mUserName = (TextView) findViewById(R.id.user_name);
        mTime = (TextView) findViewById(R.id.time);
        mPlayCount = (TextView) findViewById(R.id.play_count);
        mScoreAccuracy = (TextView) findViewById(R.id.score_accuracy);
        mScoreFluency = (TextView) findViewById(R.id.score_fluency);
        mScoreIntegrity = (TextView) findViewById(R.id.score_integrity);
        mScore = (TextView) findViewById(R.id.score);
        mTvPraise = (TextView) findViewById(R.id.tv_praise);
        mIvPraise = (ImageView) findViewById(R.id.iv_praise);

        mSendComments = findViewById(R.id.sendComments);

        tvSubtitleEn = findViewById(R.id.tvSubtitleEn);
        tvSubtitleCn = findViewById(R.id.tvSubtitleCn);

        // Every id here is routed to onViewClicked, which switches on the view id; each view must
        // exist in the layout, or setOnClickListener is called on null.
        int[] views = new int[]{
                R.id.bt_publish,
                R.id.start_record,
                R.id.i_layer_port_t7_back,
                R.id.i_layer_land_t7_back,
                R.id.i_layer_port_t7_collect,
                R.id.i_layer_land_t7_collect,
                R.id.tv_praise,
                R.id.iv_praise,
                R.id.user_icon};
        for (int viewId : views) {
            findViewById(viewId).setOnClickListener(this::onViewClicked);
        }

        recordId = getIntent().getStringExtra("recordId");
        praiseCount = getIntent().getIntExtra("praiseCount", 0);
        colorOrange = ContextCompat.getColorStateList(this, R.color.skin_text_orange);
        colorError = ContextCompat.getColorStateList(this, R.color.skin_text_red);

        textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);

        mRightShareBtn.setVisibility(View.VISIBLE);
        mRightShareBtnLand.setVisibility(View.VISIBLE);
        // 竖屏播放时高度为宽度的一半
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int minWidth = getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
                lp.height = minWidth * 9 / 18;
                mPlayerView.setLayoutParams(lp);
            }
        });

        // initPlayer runs before the request is sent, so player is already set when setRecordInfo
        // calls player.play from the reply callback.
        initPlayer();
        getRecordData();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // The comment list is keyed by recordId with the same type number 37 that the publish
        // button passes to SendCommentsActivity.
        fragmentTransaction.replace(R.id.container, CommentListFragment.newInstance(recordId, 37));
        fragmentTransaction.commit();

        // Praise state is read from the local store, not the server; the praiseCount from the
        // Intent is shown until setRecordInfo overwrites it.
        isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_VIDEO_RANK, recordId);
        updatePraiseStatus();
    }

    private void updatePraiseStatus() {
        if (isPraise == 1) {
            mTvPraise.setTextColor(colorError);
            mIvPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            mTvPraise.setTextColor(textColor1);
            mIvPraise.setImageResource(R.drawable.svg_list_weizan);
        }
        // Counts of zero or below are shown as 0; for example, -1 shows "0" and 5 shows "5".
        mTvPraise.setText(praiseCount > 0 ? praiseCount + "" : 0 + "");
    }

    /**
     * Only reached when the record has no subtitle resource. onSuccess calls setRecordInfo even
     * when the result is null, so the record still plays, just without subtitles; it uses the
     * entity stored by getRecordData.
     */
    private void getVideoData(int vid) {
        JsonObject json = new JsonObject();
        json.addProperty("vid", vid);
        JVolleyUtils.getInstance().send("text_read_getsyncvideodetailinfo", json, new RequestCallBack<VideoEntity>() {

            @Override
            public void onSuccess(ResponseInfo<VideoEntity> info) {
                if (info.result != null) {
                    sentenceList = info.result.sentence_list;
                    VideoSentence.addSubtitles(sentenceList);
                }
                setRecordInfo(entity);
            }
        });
    }

    /**
     * Called on each progress tick, which initPlayer sets to every 100 ms, so the subtitle text is
     * refreshed at that rate.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public boolean onPlayProgress(long current, long max) {
            if (sentenceList != null && !sentenceList.isEmpty()) {
                VideoSentence sentence = getCurrentPlayingVideoSentence(current);
                if (sentence != null) {
                    tvSubtitleEn.setText(sentence.en);
                    tvSubtitleCn.setText(sentence.cn);
                } else {
                    tvSubtitleEn.setText("");
                    tvSubtitleCn.setText("");
                }
            }
            return super.onPlayProgress(current, max);
        }
    };

    /**
     * A null result returns early and leaves entity null, so the record-dependent buttons stay
     * inactive.
     */
    private void getRecordData() {
        JsonObject json = new JsonObject();
        json.addProperty("id", recordId);
        JVolleyUtils.getInstance().send("text_read_getdubbingexamloginfo", json, new RequestCallBack<DubbingVideoEntity>() {
            @Override
            public void onSuccess(ResponseInfo<DubbingVideoEntity> result) {
                if (result.result == null) {
                    return;
                }
                entity = result.result;
                // With is_srt 0, setRecordInfo is deferred until the sentence request returns; any
                // other value plays right away and loads no sentences.
                if (entity.is_srt() == 0) {//srt资源为空
                    getVideoData(entity.getVid());
                } else {
                    setRecordInfo(entity);
                }
            }
        });
    }

    /**
     * Copies the uploader's name, id, icon and point into the fields that the praise and share
     * handlers read, fills the header and score views, starts playing the mp4, then overwrites
     * praiseCount with the server's count.
     */
    private void setRecordInfo(DubbingVideoEntity bean) {
        otherUserName = bean.getUser_name();
        otherUserId = bean.getUser_id();
        otherIcon = bean.getIcon();
        otherPoint = bean.getPoint();
        portTitle.setText(bean.getTitle());
        landTitle.setText(bean.getTitle());

        mUserName.setText(bean.getUser_name());
        Images.getInstance().displayHeader(bean.getIcon(), mUserIcon);
        // dateline is expected to be a numeric string; null or empty leaves the time blank.
        if (!TextUtils.isEmpty(bean.getDateline()))
            mTime.setText(KUtilsKt.coverUpDateTimeTxt(Long.parseLong(bean.getDateline())));
        else mTime.setText("");
        mPlayCount.setText(MessageFormat.format("{0}次播放", bean.getPlay_num()));
        setScoreColor(mScoreAccuracy, bean.getAccuracy());
        setScoreColor(mScoreFluency, bean.getFluency());
        setScoreColor(mScoreIntegrity, bean.getIntegrity());
        setScoreColor(mScore, bean.getPoint());
        mp4Url = Uri.parse(bean.getMp4());

        player.play(mp4Url);
        praiseCount = bean.getPraise_num();
        updatePraiseStatus();
    }

    /**
     * The threshold is strict: 59 gets colorError and 60 gets colorOrange.
     */
    private void setScoreColor(TextView textview, int score) {
        textview.setText(String.valueOf(score));
        if (score < 60) {
            textview.setTextColor(colorError);
        } else {
            textview.setTextColor(colorOrange);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null)
            mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null)
            mPlayerView.onPause();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Pauses the application-wide player first so two sources do not sound together, then
     * registers the new player with AppManager, which finish later uses to shut it down. The seek
     * dispatcher sends the control bar's position straight to seekTo and reports the seek as
     * handled.
     */
    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });

        BaseApplication.getInstance().player.pause();
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100).setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        // 绑定视频播放组件
        mPlayerView.setPlayer(player);
        mPlayerView.setOrientationHelper(this, 2);
        player.addListener(playerListener);
    }

    /**
     * Linear scan that returns the first sentence whose inclusive range [start, end] contains
     * time. With ranges 0–2000 and 2000–4000, a time of 2000 matches the first range. Returns null
     * when no range matches, and the caller must make sure sentenceList is not null.
     */
    private VideoSentence getCurrentPlayingVideoSentence(long time) {
        for (VideoSentence sentence : sentenceList) {
            if (time >= sentence.start && time <= sentence.end) {
                return sentence;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null)
            mPlayerView.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null)
            mPlayerView.finish();
        // Hands back the player that initPlayer registered with AppManager, as soon as the screen
        // is finished.
        AppManager.getAppManager().shutdownPlayer(player);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_record://开始录像
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // The login check runs first, so guests are sent to log in. Logged-in users with
                // isVip of 0 or less get a dialog instead of opening a video marked VIP-only.
                if (BaseApplication.getInstance().isVip <= 0 && entity.is_vip() == 1) {
                    VipTipDialog.showDialog();
                    return;
                }
                DubbingDetailActivity.launch(this, entity.getVid());
                break;
            case R.id.bt_publish://发表评论
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    SendCommentsActivity.launch(this, recordId, 37);
                }
                break;
            case R.id.user_icon://用户头像
                // Tapping your own avatar does nothing; the user id is turned into a string
                // because userID is compared as a String.
                if (entity != null && !(entity.getUser_id() + "").equals(BaseApplication.getInstance().userID))
                    UserHomeActivity.launch(this, entity.getUser_id());
                break;
            // On a pad the landscape back button closes the screen; elsewhere it sends a synthetic
            // back key through dispatchKeyEvent, so the player view sees it first.
            case R.id.i_layer_land_t7_back:
                if (ScreenUtils.isPad(this)) {
                    finish();
                } else {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                    dispatchKeyEvent(keyEvent);
                }
                break;
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.iv_praise:
            case R.id.tv_praise:
                // A user cannot praise their own record, and a record that is already praised
                // ignores further taps.
                if (BaseApplication.getInstance().userID.equals(String.valueOf(otherUserId)))
                    break;
                if (isPraise == 1) {
                    break;
                }
                // The flag, the count and the local store change at once without waiting for the
                // server, and the request's callback does nothing with the reply.
                isPraise = 1;
                praiseCount++;
                JsonObject parms = new JsonObject();
                parms.addProperty("id", recordId);
                JVolleyUtils.getInstance().send("text_read_setdubbingpraise", parms, new RequestCallBack<VideoEntity>() {
                    @Override
                    public void onSuccess(ResponseInfo<VideoEntity> result) {
                    }
                });
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_VIDEO_RANK, recordId, isPraise);
                // Posts a PraiseEvent carrying recordId so that EventBus subscribers can react to
                // the new praise.
                EventBus.getDefault().post(new PraiseEvent(recordId));
                updatePraiseStatus();
                break;
            case R.id.i_layer_port_t7_collect:
            case R.id.i_layer_land_t7_collect:
                AppShareEntity shareEntity;
                if (entity == null) {
                    break;
                }
                // Sharing your own record builds the entity from the stored peiyin_count (default
                // 1) and the score; sharing someone else's record uses the uploader's name
                // instead.
                if (BaseApplication.getInstance().userID.equals(String.valueOf(otherUserId))) {
                    int peiyinCount = SPUtil.get("peiyin_count", 1);
                    shareEntity = AppShareEntity.getPeiyinEntity(entity.getTitle(), peiyinCount, otherPoint, recordId);
                } else {
                    shareEntity = AppShareEntity.getOtherPeiyinEntity(entity.getTitle(), otherUserName, recordId);
                }
                new ShareDialog(this)
                        .setAppShareEntity(shareEntity)
                        .setShareType(2)
                        .show();
                break;
        }
    }

    /**
     * The player view gets every key first; the activity handles the key only when the player view
     * returns false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
