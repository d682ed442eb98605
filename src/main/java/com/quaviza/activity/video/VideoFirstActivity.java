/*
 * Plays one video for extensive listening and gathers its study tools on one screen: a vocabulary
 * tab, a comment tab, sentence stepping, a slow-speed toggle, an entry to the exam and an entry to
 * sentence-by-sentence listening. onCreate binds the views, prepares the player through msm and
 * sends a request with the video id. The response goes to initData, which builds both tabs, hands
 * the entity to msm and calls play. The shared playerListener seeks to a requested sentence on
 * first prepare, drives word progress during A-B playback and records completion in
 * VideoCompletionManager. That completion record decides whether the comment button shows and
 * whether the exam may start.
 */
package com.quaviza.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.GuideIndexActivity;
import com.quaviza.activity.MediaBaseActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.config.VideoCompletionManager;
import com.quaviza.activity.video.dialog.ListenOneByOneDialog;
import com.quaviza.activity.video.entity.VideoDetailEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.constant.GuideConfig;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.VideoTrainingGuideDialog;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.video.LandWriteListenerCtrlLayout;
import com.quaviza.media.video.PortWriteListenerCtrlLayer;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityVideoFirstBinding;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the item-click listener for the vocabulary list, so tapping a word plays just that
 * word's time range.
 */
public class VideoFirstActivity extends MediaBaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    public PlayerView mPlayerView;
    ViewPager mViewPager;
    PagerSlidingTabStrip mIndicator;
    TextView startJingting;
    TextView tvTitle;
    TextView tvLevel;
    TextView tvIntro;

    TextView tvStartExam;
    TextView tvComment;
    LinearLayout linContent;
    public PortWriteListenerCtrlLayer portControlLayer;
    public LandWriteListenerCtrlLayout landControlLayer;
    private ControlGroupView controlGroupView;
    public TextView portTitle;
    public TextView landTitle;
    public CheckedTextView portSpeed;
    public CheckedTextView landSpeed;

    public ImageView portPlayIv;

    /**
     * Stays null until the detail request succeeds; the click handlers and play() read it.
     */
    VideoDetailEntity videoDetailEntity;
    /**
     * Left null when the extracted URL is empty, and play() then shows a failure toast instead of
     * playing.
     */
    private Uri playPath;
    /**
     * Holds exactly the two fragments added in initData, in tab order, and FragmentAdapter reads
     * them by position.
     */
    private final ArrayList<Fragment> fragmentTabs = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private VideoFirstWordFragment videoFirstWordFragment;
    private VideoFirstCommentFragment videoFirstCommentFragment;
    private int videoId;
    /**
     * Set only when launched with a sentence, and cleared after the first prepare so the seek to
     * it happens once.
     */
    private VideoSentence videoSentence;

    private ActivityVideoFirstBinding binding;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, which Android needs to
     * start an activity from outside an activity.
     */
    public static void launch(Context context, int videoId) {
        Intent intent = new Intent(context, VideoFirstActivity.class);
        intent.putExtra("videoId", videoId);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the video already positioned at the given sentence; videoSentence.vid supplies the
     * video id.
     */
    public static void launch(Context context, VideoSentence videoSentence) {
        Intent intent = new Intent(context, VideoFirstActivity.class);
        intent.putExtra("videoSentence", videoSentence);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to portrait; the landscape handling further down shows the content
        // hidden on a black background.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityVideoFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBinding();
        // Posted so the player's layout params exist when the height is set; the height is 16:9 of
        // the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 = 607 px after integer division.
        mViewPager.post(() -> {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
            layoutParams.height = screenWidth * 9 / 16;
            mPlayerView.setLayoutParams(layoutParams);
        });

        // A sentence extra takes precedence over a plain id; with neither extra the id defaults to
        // 0.
        videoSentence = getIntent().getParcelableExtra("videoSentence");
        if (videoSentence != null) {
            videoId = videoSentence.vid;
        } else {
            videoId = getIntent().getIntExtra("videoId", 0);
        }
        // The comment shortcut appears only for videos already recorded as watched to the end.
        if (VideoCompletionManager.getInstance().idExits(videoId)) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }
        // initPlayer uses controlGroupView, so it has to run after initView; getData comes last so
        // the player exists before the response calls play().
        initView();
        initPlayer();
        getData();
    }

    private void initBinding() {
        mPlayerView = binding.playerView;
        mIndicator = binding.indicator;
        mViewPager = binding.viewPager;
        startJingting = binding.startJingting;
        tvTitle = binding.tvTitle;
        tvLevel = binding.tvLevel;
        tvIntro = binding.tvIntro;
        tvStartExam = binding.startExam;
        tvComment = binding.tvComment;
        linContent = binding.linContent;
        // The player view's control group is cast to ControlGroupView; onPrepared uses it to seek.
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        portControlLayer = binding.kCtrlLayerPort;
        landControlLayer = binding.kCtrlLayerLand;
        portTitle = portControlLayer.findViewById(R.id.i_layer_port_t7_title);
        portSpeed = portControlLayer.findViewById(R.id.text_speed_port);
        portPlayIv = portControlLayer.findViewById(R.id.k_play);
        landTitle = landControlLayer.findViewById(R.id.i_layer_land_t7_title);
        landSpeed = landControlLayer.findViewById(R.id.text_speed_land);

        // Every control in both layers, plus the exam, listen and comment buttons, is routed to
        // onViewClicked, which branches on the view id.
        portControlLayer.findViewById(R.id.i_layer_port_t7_collect).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.i_layer_port_t7_back).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_back).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_prev_sentences).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.i_layer_land_t7_next_sentences).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.i_layer_port_prev_sentences).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.i_layer_port_next_sentences).setOnClickListener(this::onViewClicked);
        binding.startExam.setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.text_speed_port).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.text_speed_land).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.k_restart).setOnClickListener(this::onViewClicked);
        landControlLayer.findViewById(R.id.k_land_restart).setOnClickListener(this::onViewClicked);
        portControlLayer.findViewById(R.id.k_play).setOnClickListener(this::onViewClicked);
        binding.startJingting.setOnClickListener(this::onViewClicked);
        binding.tvComment.setOnClickListener(this::onViewClicked);
    }


    /**
     * Only onSuccess is overridden here, so the screen is filled only when the request succeeds.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoid", videoId);
        JVolleyUtils.getInstance().send("listen_video_getvideoextensivelisten", jsonObject, new RequestCallBack<VideoDetailEntity>() {

            @Override
            public void onSuccess(ResponseInfo<VideoDetailEntity> responseInfo) {

                initData(responseInfo.result);
            }
        });

    }

    /**
     * isHandleCompleted is true from a completion until the next STATE_READY, so the restart
     * controls are hidden only on the ready state that follows a completion.
     */
    PlayerListener playerListener = new PlayerListener() {
        boolean isHandleCompleted;

        @Override
        public void onPrepared() {
            super.onPrepared();
            // Runs the seek to the launch sentence once; later prepares, such as the reload after
            // completion, do not repeat it.
            if (videoSentence != null) {
                controlGroupView.seekTo(videoSentence.start);
                videoSentence = null;
            }

            showGuide();

        }

        @Override
        public void onABProgress(long position, long duration, int state) {
            super.onABProgress(position, duration, state);
            // The word fragment's adapter tracks which word is playing; -1 means none.
            VideoFirstWordFragment.WordAdapter wordAdapter = videoFirstWordFragment.wordAdapter;
            if (wordAdapter.getPlayingPosition() >= 0 && position >= 0 && duration > position) {
                try {
                    VideoDetailEntity.WordsEntity item = wordAdapter.getItem(wordAdapter.getPlayingPosition());
                    if (item != null) {
                        // The percentage sent to the word row, e.g. position 3000 and duration
                        // 12000 give 25.
                        int progress = (int) (position * 100 / duration);
                        wordAdapter.updateProgress(progress);
                    }
                } catch (Exception e) {
                }
            }
            // When the B point is reached, the row's progress is cleared and no word stays marked
            // as playing, so a tap on the same word starts it again.
            if (state == IPlayer.AB_STATE_B_REACHED) {
                wordAdapter.updateProgress(0);
                wordAdapter.setPlayingPosition(-1);
            }
        }

        @Override
        public void onStateChanged(int playbackState) {
            // The first ready state after a completion hides the restart buttons in both layers.
            if (isHandleCompleted && playbackState == IPlayer.STATE_READY) {
                isHandleCompleted = false;
                if (portPlayIv != null) {
                    portControlLayer.showRestart(false);
                    landControlLayer.showRestart(false);
                }
            }
        }

        // Marks this video as completed, shows restart in both layers and reloads the video
        // through play(); the flag is set afterwards so the next ready state clears the restart
        // controls.
        @Override
        public int onCompletion() {
            VideoCompletionManager.getInstance().putId(videoId);
            if (portPlayIv != null) {
                portControlLayer.showRestart(true);
                landControlLayer.showRestart(true);
            }
            VideoFirstActivity.this.play();
            isHandleCompleted = true;
            return super.onCompletion();
        }
    };

    /**
     * GuideConfig remembers that the speed tip has been shown, so the guide appears once, 300 ms
     * after the first prepare.
     */
    private void showGuide() {
        if (GuideConfig.getInstance().isShowSpeed()) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideIndexActivity.showGuide(VideoFirstActivity.this, portSpeed, "点击可切换慢速模式", R.drawable.guide_show_top_right, 2, true);
                GuideConfig.getInstance().showSpeedTip();
            }
        }, 300);
    }

    /**
     * Runs on the detail response and fills the whole screen from it, starting playback part way
     * through.
     */
    public void initData(VideoDetailEntity videoDetailEntity) {

        this.videoDetailEntity = videoDetailEntity;
        String url = ArticleManager.extractPath(videoDetailEntity.mp4url, 1);
        if (!TextUtils.isEmpty(url))
            this.playPath = Uri.parse(url);
        // mediaId is set to the extracted URL even when that URL is empty.
        videoDetailEntity.mediaId = url;
        List<String> mTitles = new ArrayList<>();
        mTitles.add("背景词汇");
        mTitles.add("课程评论");

        videoFirstWordFragment = VideoFirstWordFragment.Companion.newInstance(videoDetailEntity);
        fragmentTabs.add(videoFirstWordFragment);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cateId", videoDetailEntity.catid);
        jsonObject.addProperty("videoId", videoDetailEntity.id);
        videoFirstCommentFragment = VideoFirstCommentFragment.Companion.newInstance(jsonObject);
        fragmentTabs.add(videoFirstCommentFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed
        // state.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(fragmentAdapter);
        mIndicator.setViewPager(mViewPager, mTitles);
        // Gives msm the entity's position units, which prevS and nextS then step through by index.
        msm.setPositionUnitList(videoDetailEntity);
        play();

        tvTitle.setText(videoDetailEntity.title);

        String source = videoDetailEntity.source;
        // The link runs from character 9 up to the start of this licence marker, so source has to
        // contain the marker at index 9 or later.
        int licenceIndex = source.indexOf("\",版权归制片方所有");
        // The topic name inside the source text becomes a colored link to the topic list
        SpannableStringBuilder spannableString = new SpannableStringBuilder(source);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.blue_neutral));
        spannableString.setSpan(colorSpan, 9, licenceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // A click does nothing without a topic name; otherwise any open topic list is
                // closed before a new one opens for this topic.
                if (!TextUtils.isEmpty(VideoFirstActivity.this.videoDetailEntity.topicname)) {
                    AppManager.getAppManager().finishActivity(VideoTopListActivity.class);
                    VideoTopListActivity.launch(VideoFirstActivity.this, getVideoTopEntity());
                }
            }
        };
        spannableString.setSpan(clickableSpan, 9, licenceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvIntro.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvIntro.setMovementMethod(LinkMovementMethod.getInstance());
        String levelStr;
        int level = videoDetailEntity.level;
        // Levels 1 to 5 map to difficulty words from easiest to hardest; any other value shows no
        // word.
        switch (level) {
            default:
                levelStr = "";
                break;
            case 1:
                levelStr = "容易";
                break;
            case 2:
                levelStr = "偏易";
                break;
            case 3:
                levelStr = "适中";
                break;
            case 4:
                levelStr = "偏难";
                break;
            case 5:
                levelStr = "困难";
                break;
        }

        // For example, hits 120 and level 3 give "120人已学完   适中".
        tvLevel.setText(videoDetailEntity.hits + "人已学完" + "   " + levelStr);


    }

    /**
     * Copies the topic fields of the loaded detail into the entity that
     * VideoTopListActivity.launch receives; it needs videoDetailEntity to be loaded.
     */
    public VideoTopEntity getVideoTopEntity() {
        VideoTopEntity topEntity = new VideoTopEntity();
        topEntity.id = videoDetailEntity.topicid;
        topEntity.catid = videoDetailEntity.catid;
        topEntity.setTitle(videoDetailEntity.topicname);
        topEntity.thumb = videoDetailEntity.thumb;
        topEntity.isBook = videoDetailEntity.is_book;
        topEntity.is_vip = videoDetailEntity.is_vip;
        return topEntity;
    }

    public void initView() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
    }

    /**
     * The seek dispatcher seeks the player directly and returns true to report the seek as
     * handled. msm is released before initMedia, and playerListener is registered here just once.
     */
    private void initPlayer() {
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(this, 2);
        msm.addListener(playerListener);
    }

    /**
     * Puts the title into both control layers, then plays through msm's proxy. Off Wi-Fi it first
     * asks for confirmation, and playback starts only if the user taps play; any exception ends in
     * the same failure toast as a missing path.
     */
    private void play() {
        try {
            portTitle.setText(videoDetailEntity.title);
            landTitle.setText(videoDetailEntity.title);
            if (playPath == null) {
                ToastUtils.showTipsDefault("视频播放失败");
                return;
            }
            if (ArticleManager.isShowNotWifiReminder()) {
                new AlertDialog(context).builder().setTitle("提示")
                        .setMsg("现在是非WIFI网络,还要继续播放吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("播放", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                msm.playWithProxy(playPath);
                            }
                        }).show();
            } else {
                msm.playWithProxy(playPath);
            }
        } catch (Exception e) {
            ToastUtils.showTipsDefault("视频播放失败");
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null)
            mPlayerView.onPause();
    }

    /**
     * When msm's internal player is gone, a new one is created and attached, with the view first
     * detached by passing null, and the video is loaded again through play(). Otherwise the player
     * view just resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            if (msm.internalPlayer() == null) {
                msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
                mPlayerView.setPlayer(null);
                mPlayerView.setPlayer(msm.player());
                if (mPlayerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    mPlayerView.getAutoPlayPauseHelper().getResumePosition();
                }
                play();
                return;
            }
            mPlayerView.onResume();
        }
    }

    /**
     * Landscape hides the details area and turns its parent black around the video; portrait
     * restores both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            linContent.setVisibility(View.GONE);
            ((ViewGroup) linContent.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        } else {
            linContent.setVisibility(View.VISIBLE);
            ((ViewGroup) linContent.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.skin_background_inner));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null)
            mPlayerView.onDestroy();
    }

    /**
     * Releases the player and stops the listening-time timer as soon as the activity finishes,
     * before onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null)
            mPlayerView.finish();
        msm.release();
        msm.removeListener(null);
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_layer_port_t7_back:
                onBackPressed();
                break;
            case R.id.i_layer_port_t7_collect: {
                // The share entity's mp3Url field carries the video id as a string.
                AppShareEntity shareEntity = AppShareEntity.getVideoShare(videoDetailEntity.sharetitle, videoDetailEntity.sharesort, videoDetailEntity.thumb);
                shareEntity.mp3Url = videoDetailEntity.id + "";
                new ShareDialog(this, -2).setShareType(-1).setAppShareEntity(shareEntity).show();
                break;
            }
            case R.id.i_layer_land_t7_back:
                // A synthetic BACK key goes through dispatchKeyEvent, so the player view gets the
                // first chance to handle it.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.i_layer_land_t7_prev_sentences:
            case R.id.i_layer_port_prev_sentences:
                prevS();
                break;
            case R.id.i_layer_land_t7_next_sentences:
            case R.id.i_layer_port_next_sentences:
                nextS();
                break;
            case R.id.startJingting:
                // A VIP-only video is blocked for users who are not VIP.
                if (videoDetailEntity.is_vip == 1 && BaseApplication.getInstance().isVip == 0) {
                    VipTipDialog.showDialog();
                    return;
                }
                // The dialog's callback passes the whole detail entity to the sentence-listening
                // screen as a JSON string inside a JsonObject; it returns null because the
                // callback expects a return value.
                new ListenOneByOneDialog(VideoFirstActivity.this, () -> {
                    String json = JsonFactory.toJson(videoDetailEntity);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("videoEntity", json);
                    VideoSentenceListenAct.launch(VideoFirstActivity.this, jsonObject);
                    return null;
                }).show();
                break;
            case R.id.k_restart:
            case R.id.k_land_restart:
                msm.start();
                break;
            case R.id.k_play:
                // Starts playback if the media is playable, and reloads it unless it is still
                // buffering.
                if (msm.isPlayable()) {
                    msm.start();
                } else if (msm.getPlaybackState() != IPlayer.STATE_BUFFERING) {
                    play();
                }
                break;
            // The exam needs, in order, a login, playable media, VIP access or a non-VIP video,
            // and at least one completed viewing of this video.
            case R.id.start_exam:
                if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                    return;
                }
                if (msm.isPlayable()) {
                    if (BaseApplication.getInstance().isVip > 0 || videoDetailEntity.is_vip != 1) {
                        if (VideoCompletionManager.getInstance().idExits(videoId)) {
                            new VideoTrainingGuideDialog((Activity) context, videoDetailEntity, () -> VideoExamActivity.launch(VideoFirstActivity.this, videoDetailEntity)).maybeShow();
                        } else {
                            showToast("请先无字幕盲听视频（至少一遍），掌握大意后再开始闯关");
                        }
                    } else {
                        VipTipDialog.showDialog();
                    }
                } else {
                    showToast("正在缓冲中");
                }
                break;
            case R.id.text_speed_land:
            case R.id.text_speed_port:
                // Checked means normal speed: a checked toggle switches to 0.5x and clears both
                // views, and an unchecked one goes back to 1.0x. Both views are kept in the same
                // state.
                if (landSpeed.isChecked()) {
                    landSpeed.setChecked(false);
                    portSpeed.setChecked(false);
                    msm.setPlaybackSpeed(0.5F);
                    ToastUtils.showTipsDefault("已开启慢速播放模式");
                } else {
                    landSpeed.setChecked(true);
                    portSpeed.setChecked(true);
                    msm.setPlaybackSpeed(1.0F);
                    ToastUtils.showTipsDefault("已关闭慢速播放模式");
                }
                break;
            case R.id.tvComment: {
                // Switches to the comment tab, then opens the comment input 500 ms later.
                mViewPager.setCurrentItem(1);
                mViewPager.postDelayed(() -> {
                    videoFirstCommentFragment.addComment(this);
                }, 500);
            }
        }
    }

    /**
     * Index 0 or less has no previous unit, so only a tip is shown.
     */
    private void prevS() {
        int currentPositionUnitIndex = msm.getCurrentPositionUnitIndex();
        if (currentPositionUnitIndex <= 0) {
            showTipsDefault("前面没有了呦!");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
    }

    /**
     * The last valid index is size minus 1, e.g. with 10 sentences index 9 already shows the end
     * tip; missing data is treated the same way.
     */
    private void nextS() {
        if (videoDetailEntity == null || videoDetailEntity.sentenceInfo == null || msm.getCurrentPositionUnitIndex() >= videoDetailEntity.sentenceInfo.size() - 1) {
            showTipsDefault("已经是最后一个了呦!");
            return;
        }

        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
    }

    /**
     * The player view handles keys first; the activity's default handling runs only if the player
     * does not consume them.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Tapping the word that is playing toggles pause and resume. Tapping another word limits
     * playback to its start and end times through setAB, which needs the media to be playable.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        VideoFirstWordFragment.WordAdapter wordAdapter = (VideoFirstWordFragment.WordAdapter) adapter;
        if (position == wordAdapter.getPlayingPosition()) {
            if (wordAdapter.isPause()) {
                msm.start();
                wordAdapter.setPause(false);
            } else {
                msm.pause();
                wordAdapter.setPause(true);
            }
        } else {
            if (msm.isPlayable()) {
                VideoDetailEntity.WordsEntity item = wordAdapter.getItem(position);
                if (item == null) return;
                wordAdapter.setPlayingPosition(position);
                msm.setAB(item.startTime, item.endTime).play();
            } else {
                showToast("正在缓冲中");
            }
        }
    }

    /**
     * Goes back normally while the main activity is alive; otherwise ArticleManager.back_force is
     * called with the course tab id.
     */
    @Override
    public void onBackPressed() {
        Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
        if (activity != null && !activity.isFinishing()) {
            super.onBackPressed();
        } else {
            ArticleManager.back_force(this, R.id.radio_course);
        }
    }

    /**
     * getCount is fixed at 2, the number of fragments initData adds, so it holds only after
     * initData has filled fragmentTabs.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentTabs.get(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
