/*
 * Shows one dubbing record, fetched by its id. launch puts the record id and a starting praise
 * count in the intent. onCreate binds the views, builds the player, requests the record and mounts
 * the comment list. When the record arrives, setRecordInfo fills the header and scores and starts
 * playing its mp4, and a second request loads the source video detail that the start_record button
 * needs. Praise state lives in isPraise and praiseCount, is read from and written to the
 * PraiseDbManager store, and is drawn by updatePraiseStatus. finish releases the player through
 * AppManager.
 */
package com.quaviza.activity.rank;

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
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.activity.video.speech.VideoSpeechActivity;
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

public class VideoDubbingRecordDetailActivity extends BaseActivity {
    public View mRightShareBtn;
    public View mRightShareBtnLand;
    public TextView portTitle;
    public TextView landTitle;
    RoundedImageView mUserIcon;
    TextView mUserName;
    TextView mTime;
    PlayerView mPlayerView;
    TextView mPlayCount;
    TextView mScoreAccuracy;
    TextView mScoreFluency;
    TextView mScoreIntegrity;
    TextView mScore;
    View mSendComments;
    TextView mTvPraise;
    TextView tvSubtitleEn;
    ImageView mIvPraise;
    TextView tvSubtitleCn;
    /**
     * Record returned by getRecordData; it stays null until that request succeeds, so the click
     * handlers that read it check for null first.
     */
    private DubbingVideoEntity entity;
    private String recordId;
    private ColorStateList colorError;
    private ColorStateList textColor1;
    private ColorStateList colorOrange;
    private int praiseCount;
    /**
     * A value of 1 means the current user has praised this record; any other value is drawn as not
     * praised.
     */
    private int isPraise;
    private Uri mp4Url;
    /**
     * Owner of the record, compared as a string with the logged-in userID to block self-praise and
     * to choose the share content.
     */
    private Long otherUserId;
    private int otherPoint;
    private String otherUserName;
    private String otherIcon;
    /**
     * Detail of the source video, loaded after the record; start_record does nothing while it is
     * null.
     */
    private VideoDetailEntity videoDetailEntity;
    private Player player;
    private ControlGroupView controlGroupView;
    /**
     * Subtitle sentences whose start and end are compared directly with the player position;
     * onPlayProgress skips subtitle work while this is null or empty.
     */
    private List<VideoSentence> sentenceList;

    /**
     * Opens the screen with a praise count of 0; the shown count is replaced by the server value
     * once the record loads.
     */
    public static void launch(Context context, String recordId) {
        launch(context, recordId, 0);
    }

    public static void launch(Context context, String recordId, int praiseCount) {
        Intent intent = new Intent(context, VideoDubbingRecordDetailActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("praiseCount", praiseCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_dubbing_home);
        portTitle = findViewById(R.id.i_layer_port_t7_title);
        landTitle = findViewById(R.id.i_layer_land_t7_title);
        mRightShareBtn = findViewById(R.id.i_layer_port_t7_collect);
        mRightShareBtnLand = findViewById(R.id.i_layer_land_t7_collect);
        mPlayerView = findViewById(R.id.player_view);
        mUserIcon = findViewById(R.id.user_icon);
        mUserName = findViewById(R.id.user_name);
        mTime = findViewById(R.id.time);
        mPlayCount = findViewById(R.id.play_count);
        mScoreAccuracy = findViewById(R.id.score_accuracy);
        mScoreFluency = findViewById(R.id.score_fluency);
        mScoreIntegrity = findViewById(R.id.score_integrity);
        mScore = findViewById(R.id.score);
        mTvPraise = findViewById(R.id.tv_praise);
        mIvPraise = findViewById(R.id.iv_praise);
        mSendComments = findViewById(R.id.sendComments);
        tvSubtitleEn = findViewById(R.id.tvSubtitleEn);
        tvSubtitleCn = findViewById(R.id.tvSubtitleCn);
        // Each id here is routed to onViewClicked, which switches on the view id, so an id added
        // here needs a matching case there.
        Integer[] ids = new Integer[]{R.id.bt_publish, R.id.start_record, R.id.i_layer_port_t7_back, R.id.i_layer_land_t7_back, R.id.i_layer_port_t7_collect, R.id.i_layer_land_t7_collect, R.id.tv_praise, R.id.iv_praise, R.id.user_icon};
        for (int i : ids) {
            findViewById(i).setOnClickListener(this::onViewClicked);
        }

        recordId = getIntent().getStringExtra("recordId");
        praiseCount = getIntent().getIntExtra("praiseCount", 0);
        colorOrange = ContextCompat.getColorStateList(this, R.color.skin_text_orange);
        colorError = ContextCompat.getColorStateList(this, R.color.skin_text_red);
        textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
        mRightShareBtn.setVisibility(View.VISIBLE);
        mRightShareBtnLand.setVisibility(View.VISIBLE);
        // Sizes the player once, after the first layout pass: the height becomes half the screen
        // width, e.g. 1080 px wide gives 540 px. The listener removes itself so later layout
        // passes keep that height.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                layoutParams.height = screenWidth * 9 / 18;
                mPlayerView.setLayoutParams(layoutParams);

            }
        });

        // initPlayer must run before getRecordData, because the record callback calls play on the
        // player field that initPlayer creates.
        initPlayer();
        getRecordData();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, CommentListFragment.newInstance(recordId, 41));
        transaction.commit();
        // The local store decides whether the icon starts praised; praiseCount comes from the
        // intent until the record arrives.
        isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_VIDEO_RANK, recordId);
        updatePraiseStatus();
    }

    /**
     * Red text and the filled icon when isPraise is 1, theme text colour and the empty icon
     * otherwise; a zero or negative count is shown as 0.
     */
    private void updatePraiseStatus() {
        if (isPraise == 1) {
            mTvPraise.setTextColor(colorError);
            mIvPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            mTvPraise.setTextColor(textColor1);
            mIvPraise.setImageResource(R.drawable.svg_list_weizan);
        }
        mTvPraise.setText(praiseCount > 0 ? praiseCount + "" : "0");

    }

    /**
     * Only stores the detail for start_record; if onSuccess never runs, videoDetailEntity stays
     * null and that button stays inert.
     */
    private void getVideoData(int videoId) {
        JsonObject params = new JsonObject();
        params.addProperty("videoid", videoId);
        JVolleyUtils.getInstance().send("listen_video_getvideoextensivelisten", params, new RequestCallBack<VideoDetailEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VideoDetailEntity> result) {
                videoDetailEntity = result.result;
            }
        });
    }

    /**
     * Loads the record by recordId; a null result returns early and leaves entity null. On success
     * it chains the video detail request off the record's video id, then fills the screen.
     */
    private void getRecordData() {
        JsonObject params = new JsonObject();
        params.addProperty("id", recordId);
        JVolleyUtils.getInstance().send("listen_video_getlistenreadloginfo", params, new RequestCallBack<DubbingVideoEntity>() {
            @Override
            public void onSuccess(ResponseInfo<DubbingVideoEntity> result) {
                if (result.result == null)
                    return;
                entity = result.result;
                getVideoData(entity.getVideo_id());
                setRecordInfo(entity);
            }

        });

    }

    /**
     * Copies the owner fields used later by the share, praise and avatar clicks, then starts
     * playback. The praise count is replaced with the server's number while the local isPraise
     * flag is kept.
     */
    private void setRecordInfo(DubbingVideoEntity entity) {
        otherUserName = entity.getUser_name();
        otherUserId = entity.getUser_id();
        otherIcon = entity.getIcon();
        otherPoint = entity.getPoint();

        portTitle.setText(entity.getTitle());
        landTitle.setText(entity.getTitle());
        mUserName.setText(entity.getUser_name());
        Images.getInstance().displayHeader(entity.getIcon(), mUserIcon);
        // dateline holds a numeric timestamp string; when it is empty, no time is shown.
        if (!TextUtils.isEmpty(entity.getDateline())) {
            mTime.setText(KUtilsKt.coverUpDateTimeTxt(Long.parseLong(entity.getDateline())));
        } else {
            mTime.setText("");
        }
        mPlayCount.setText(MessageFormat.format("{0}次播放", entity.getPlay_num()));
        setScoreColor(mScoreAccuracy, entity.getAccuracy());
        setScoreColor(mScoreFluency, entity.getFluency());
        setScoreColor(mScoreIntegrity, entity.getIntegrity());
        setScoreColor(mScore, entity.getPoint());
        mp4Url = Uri.parse(entity.getMp4());
        player.play(mp4Url);

        praiseCount = entity.getPraise_num();
        updatePraiseStatus();

    }

    /**
     * Scores below 60 use the error colour, and 60 or above use orange; e.g. 59 is red and 60 is
     * orange.
     */
    private void setScoreColor(TextView textView, int point) {
        textView.setText(String.valueOf(point));
        if (point < 60) {
            textView.setTextColor(colorError);
        } else {
            textView.setTextColor(colorOrange);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    /**
     * Both the view and the player are paused whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Seeks from the control bar go straight to the player and return true to mark them handled.
     * The app-wide player is paused before this one is built. The new player is registered with
     * AppManager, which finish later asks to shut it down.
     */
    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });

        BaseApplication.getInstance().player.pause();
        // Progress callbacks every 100 ms drive the subtitle lookup in playerListener.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100).setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        mPlayerView.setPlayer(player);
        mPlayerView.setOrientationHelper(this, 2);
        player.addListener(playerListener);
    }

    PlayerListener playerListener = new PlayerListener() {

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        // On each progress tick, shows the sentence whose range contains the position, or clears
        // both subtitle lines when the position falls between sentences.
        @Override
        public boolean onPlayProgress(long currentPosition, long duration) {
            if (null != sentenceList && !sentenceList.isEmpty()) {
                VideoSentence videoSentence = getCurrentPlayingVideoSentence(currentPosition);
                if (videoSentence != null) {
                    tvSubtitleEn.setText(videoSentence.en);
                    tvSubtitleCn.setText(videoSentence.cn);
                } else {
                    tvSubtitleEn.setText("");
                    tvSubtitleCn.setText("");
                }
            }
            return super.onPlayProgress(currentPosition, duration);
        }
    };

    /**
     * Linear scan that returns the first sentence with start <= position <= end, both bounds
     * inclusive, so at a shared edge the earlier sentence wins: with ranges 0–2000 and 2000–4000,
     * position 2000 returns the first. Returns null when nothing matches.
     */
    private VideoSentence getCurrentPlayingVideoSentence(long currentPosition) {
        for (VideoSentence sentence : sentenceList) {
            if (currentPosition >= sentence.start && currentPosition <= sentence.end)
                return sentence;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }


    /**
     * The player is shut down here rather than in onDestroy, so it happens as soon as finish is
     * called, including from both back buttons.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        AppManager.getAppManager().shutdownPlayer(player);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On a pad, landscape back closes the screen. Otherwise a synthetic back key-down goes
            // through dispatchKeyEvent, so the player view gets to handle it first.
            case R.id.i_layer_land_t7_back:
                if (ScreenUtils.isPad(this)) {
                    this.finish();
                    return;
                }
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.i_layer_port_t7_back:
                this.finish();
                break;
            case R.id.i_layer_land_t7_collect:
            case R.id.i_layer_port_t7_collect:
                // Sharing waits for the record. The owner gets self-share content with the stored
                // peiyin_count (default 1) and their score; anyone else gets content that names
                // the owner.
                if (entity == null) {
                    break;
                }
                AppShareEntity entity1;
                if (BaseApplication.getInstance().userID.equals(String.valueOf(otherUserId))) {
                    int count = SPUtil.get("peiyin_count", 1);
                    entity1 = AppShareEntity.getPeiyinEntity(this.entity.getTitle(), count, otherPoint, recordId);
                } else {
                    entity1 = AppShareEntity.getOtherPeiyinEntity(this.entity.getTitle(), otherUserName, recordId);
                }
                new ShareDialog(this).setAppShareEntity(entity1).setShareType(2).show();
                break;
            case R.id.iv_praise:
            case R.id.tv_praise:
                // no praising of one's own record, and only once
                if (BaseApplication.getInstance().userID.equals(String.valueOf(otherUserId))) {
                    return;
                }
                if (isPraise == 1) {
                    return;
                }

                // The count and flag change locally before the server replies and regardless of
                // its reply, whose callback does nothing.
                isPraise = 1;
                praiseCount = praiseCount + 1;

                JsonObject params = new JsonObject();
                params.addProperty("id", recordId);
                JVolleyUtils.getInstance().send("listen_video_setlistenreadpraise", params, new RequestCallBack<VideoEntity>() {
                    @Override
                    public void onSuccess(ResponseInfo<VideoEntity> result) {
                    }
                });
                // Persisting the flag lets onCreate restore the praised state when this record is
                // reopened; the event lets screens listening on EventBus update the same record.
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_VIDEO_RANK, recordId, isPraise);
                EventBus.getDefault().post(new PraiseEvent(recordId));


                updatePraiseStatus();
                break;
            case R.id.start_record:
                // Needs login, the record and the source video detail, plus VIP membership when
                // the record's video is VIP-only. Stored speech records for the video are cleared
                // before the speech screen opens.
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                if (entity == null || videoDetailEntity == null) {
                    return;
                }
                if (BaseApplication.getInstance().isVip <= 0 && entity.is_vip() == 1) {
                    VipTipDialog.showDialog();
                    return;
                }
                SentenceDaoManager.getInstance().clearSpeechRecord(entity.getVid());
                VideoSpeechActivity.launch(this, videoDetailEntity);
                break;
            case R.id.bt_publish:
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    SendCommentsActivity.launch(this, recordId, 41);
                }
                break;

            // Opens the owner's home page only when the record belongs to another user.
            case R.id.user_icon:
                if (entity != null && !(entity.getUser_id() + "").equals(BaseApplication.getInstance().userID))
                    UserHomeActivity.launch(this, entity.getUser_id());
                break;
        }
    }

    /**
     * The player view sees each key event first; the activity handles it only if the view returns
     * false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
