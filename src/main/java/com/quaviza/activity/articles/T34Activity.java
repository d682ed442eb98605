/*
 * Shows one article as a list of timed sentences with their audio, and keeps the sentence list,
 * seek bar and play controls in step with the shared player `msm`. onCreate reads the Channel from
 * the intent, drops paid articles, builds the views and calls initData. initData fetches
 * ArticleDetailsT34, from a network request for periodical type 2 and through ArticleManager
 * otherwise, and hands it to initArticle. initArticle mounts T34Fragment, records sentence start
 * times and gives the player a MyArticlePositionUnitList so it can map sentence indexes to times.
 * Player events arrive both through LocalPlayerListener and through the MusicPlayBroadcast
 * receiver, and both update the UI via refreshSeekProgress, disposePlayerState and updateLRC.
 * onResume attaches these listeners and onPause removes them, so the UI only follows the player
 * while the screen is in the foreground.
 */
package com.quaviza.activity.articles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.assist.MediaQueueListener;
import com.quaroria.kmedia.assist.PositionsHelper;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.adapter.T34Adapter;
import com.quaviza.activity.articles.dialog.ArticleGuideDialog;
import com.quaviza.activity.articles.dialog.PlaybackSpeedSettingDialog;
import com.quaviza.activity.articles.dialog.TeachersDialog;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.fragment.T34Fragment;
import com.quaviza.activity.articles.utils.LevelWordUtils;
import com.quaviza.activity.articles.utils.StatisticalUtils;
import com.quaviza.activity.articles.utils.ViewTimerUtils;
import com.quaviza.activity.course.periodical.PeriodicalExplainPointActivity;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.course.periodical.RefreshPoint;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.ArticlePositionUnitList;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.VolumeChangeReceiver;
import com.quaviza.observa.ProgressSubscriber;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityArticleT34Binding;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class T34Activity extends ArticleSubtitlesActivity implements T34Fragment.IActivity, IRefresh, RefreshPoint {
    /**
     * Intent extra key; launch writes the Channel under it and onCreate reads it back.
     */
    private static final String KEY_channel = "channel";
    /**
     * Start time in ms of each sentence, index-aligned with articleDetails.contents and rebuilt by
     * initArticle. disposePlayingStateWithUpdateProgress may append the total duration once as an
     * end marker. Example: starts 0, 4200, 9100 with audio of 15000 ms give [0, 4200, 9100,
     * 15000].
     */
    private final ArrayList<Integer> paragraphStartPos = new ArrayList<>();
    private ActivityArticleT34Binding binding;
    /**
     * Null until a callback from initData fills it, which is why most getters below test it first.
     */
    public ArticleDetailsT34 articleDetails;
    /**
     * Subtitle display mode, used as the image level of enToCn and persisted under
     * "subtitle_show_type"; T34Fragment.nextShowType supplies the next value.
     */
    public int currentShowType;
    /**
     * Last progress in ms, set by playBySection from paragraphStartPos or by
     * disposePlayingStateWithUpdateProgress from msm.position().
     */
    private int position;
    /**
     * True only when the download record for this article has status SUCCESS; refreshed by
     * checkedMp3State at the start of each initData.
     */
    private boolean isDownloaded = false;
    private Channel channel;
    private T34Fragment t34Fragment;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Created in initArticle for the current news_id and installed into the player; onKeyUp reads
     * its size to stop at the last sentence.
     */
    MyArticlePositionUnitList positionUnitList;
    /**
     * Gate for the player progress callback: when false, onPlayProgress leaves the seek bar alone.
     * Dragging sets it to false; tapping a sentence or reaching the playing state sets it back to
     * true.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Becomes true at the first onPause, so the "player switched to another article" check in
     * onResume only runs when the screen comes back.
     */
    private boolean isDetectionCurMusicId;
    private ViewTimerUtils viewTimerUtils;
    private TeachersDialog teachersDialog;
    /**
     * The three SharedPreferences keys are built from news_id and periodicalType only for
     * periodical channels; onDestroy uses them to accumulate listening seconds per article and
     * period type.
     */
    private String commitedKey = "";
    private String startTimeKey = "";
    private String saveTimeKey = "";
    /**
     * Read once in onCreate; when true, prev/next move by sentence instead of by article while no
     * loop is running.
     */
    private boolean switchSentenceMode = false;
    /**
     * Captured before super.onPause so onResume can restart playback that was running when the
     * screen left.
     */
    private boolean wasPlayingOnPause = false; // 标记暂停时是否是播放状态
    private SoftKeyboardStateHelper softKeyboardStateHelper;
    /**
     * Lifts the note input bar above the soft keyboard by setting its bottom margin to the
     * keyboard height. Example: an 820 px keyboard gives bottomMargin 820. Attached in onResume
     * and removed in onPause.
     */
    private final SoftKeyboardStateHelper.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            //显示键盘
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams();
            layoutParams.bottomMargin = keyboardHeightInPx;
            binding.editBg.requestLayout();
        }

        @Override
        public void onSoftKeyboardClosed() {
            //隐藏键盘
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams();
            layoutParams.bottomMargin = 0;
            binding.editBg.requestLayout();
            // Closing the keyboard also hides the whole edit group, so dismissing the keyboard
            // ends the note input started by showInputView.
            binding.editGroup.setVisibility(View.GONE);
        }
    }; //软键盘监听器
    /**
     * Added to the player in registerReceiver, which onResume calls, and removed in onPause.
     */
    private final LocalPlayerListener playerListener = new LocalPlayerListener();
    /**
     * Registered on the player's media queue in onResume and removed in onPause. It handles skips
     * to another queue index itself, and every path returns true.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {

        @Override
        public boolean onSkipQueueIndex(int queueIndex) {
            // While an AB loop is on, a skip jumps back to the fragment's A-point sentence instead
            // of leaving the article, so playback stays inside the loop.
            if (isOpenAbLoop) {
                int startPosition = t34Fragment.getAbStart();
                msm.seekToPositionUnitIndex(startPosition);
                return true;
            } else {
                IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(queueIndex);
                // Only Channel items are handled. Types 3 and 4 are the types initArticle accepts,
                // so they reload this screen in place. Any other type closes it and opens the
                // matching screen through ArticleManager.enterAD.
                if (mediaItem instanceof Channel) {
                    Channel channel = (Channel) mediaItem;
                    if (channel.type == 3 || channel.type == 4) {
                        T34Activity.this.channel = channel;
                        initData(0);
                    } else {
                        finish();
                        ArticleManager.enterAD(context, channel);
                    }
                    updateRateView();
                }
            }
            return true;
        }
    };

    /**
     * Entry point; the channel travels as a Parcelable under KEY_channel.
     */
    public static void launch(Context context, Channel channel) {
        Intent intent = new Intent(context, T34Activity.class);
        intent.putExtra(KEY_channel, (Parcelable) channel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen lit during playback and finishes any open T12Activity and T7Activity
        // through AppManager before this screen builds its own UI.
        ScreenLongUtils.setLongLight(this);
        AppManager.getAppManager().finishActivity(T12Activity.class);
        AppManager.getAppManager().finishActivity(T7Activity.class);
        // The setting is read only here, so changing it takes effect the next time the screen
        // opens.
        switchSentenceMode = SPUtil.get("setting_switch_sentence", false);
        binding = ActivityArticleT34Binding.inflate(getLayoutInflater());
        // The banner container's own listener is cleared; purchase clicks go through ivBuy, set in
        // initView.
        binding.buyBanner.buy.setOnClickListener(null);
        setContentView(binding.getRoot());
        channel = getIntent().getParcelableExtra(KEY_channel);
        // Periodical lessons show their title and get per-lesson preference keys; for other
        // channels the keys stay empty strings.
        if (channel != null && channel.isPeriodical == 1) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(channel.periodicalTitle);
            commitedKey = "commited" + channel.news_id + "_" + channel.periodicalType;
            startTimeKey = "startTime" + channel.news_id + "_" + channel.periodicalType;
            saveTimeKey = "saveTime" + channel.news_id + "_" + channel.periodicalType;
            //是不是换了一周期（跨周期）
            if (msm.getCurMusic() != null && channel.periodicalType != msm.getCurMusic().periodicalType) {
                msm.reset();
            }
        }
        // checkPay finishes the activity when the channel is null or has a cost. Returning here
        // keeps initView from running with a null channel, and Android then skips onResume and
        // onPause for this instance.
        if (checkPay()) {
            return;
        }
        initView();
        initData(0);
        updatePrevNextView();
        // Created after setContentView so it watches the inflated root; listeners are attached in
        // onResume.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(binding.getRoot());
    }

    /**
     * D-pad up or left selects the previous sentence and down or right the next one. The key is
     * handled as a tap on that list row, followed by a scroll to the new playing row. At either
     * end a toast is shown instead. Example: with 12 sentences and row 11 playing, down shows the
     * last-sentence toast. These four keys are consumed and any other key goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (t34Fragment != null && t34Fragment.getPlayingPosition() > 0) {
                    t34Fragment.onItemClick(null, null, null, t34Fragment.getPlayingPosition() - 1);
                    t34Fragment.scrollTo(t34Fragment.getPlayingPosition());
                } else {
                    showToast("已经是第一句了");
                }
            }
            return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                if (t34Fragment != null
                        && t34Fragment.getPlayingPosition() < positionUnitList.positionUnitSize() - 1) {
                    t34Fragment.onItemClick(null, null, null, t34Fragment.getPlayingPosition() + 1);
                    t34Fragment.scrollTo(t34Fragment.getPlayingPosition());
                } else {
                    showToast("已经是最后一句了");
                }
            }
            return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Duration of the sentence now playing. Indexes at or past the end are clamped to the last
     * sentence. Example: with 10 sentences and playing index 12, contents[9].duration is returned.
     * The durations are filled by addDuration2SentenceContent once the player is prepared.
     */
    @Override
    protected int currentSentenceDuration() {
        if (t34Fragment == null)
            return 0;
        return t34Fragment.getPlayingPosition() >= articleDetails.contents.size() - 1 ?
                articleDetails.contents.get(articleDetails.contents.size() - 1).duration :
                articleDetails.contents.get(t34Fragment.getPlayingPosition()).duration;
    }

    @Override
    protected String getCatId() {
        // The category id as text, or an empty string before the article has loaded.
        return articleDetails == null ? "" : articleDetails.catid + "";
    }

    /**
     * Background drawing is owned by the fragment; before the fragment exists this does nothing.
     */
    @Override
    protected void setContentBackground() {
        if (binding == null || t34Fragment == null)
            return;
        t34Fragment.refreshBg();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) != 0) {
            int bgColor = BaseApplication.getThemeColor(R.color.white),
                    nightColor = BaseApplication.getThemeColor(R.color.black);
            binding.getRoot().setBackgroundColor(newConfig.uiMode == 0x21 ? nightColor : bgColor);
            binding.viewControl.setBackgroundColor(newConfig.uiMode == 0x21 ? nightColor : bgColor);
            binding.getRoot().post(this::setContentBackground);
        }
    }

    private void initView() {
        // Starts with the drawable that disposePlayerState uses for the paused state.
        binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
        setContentBackground();
        // Restores the last subtitle mode chosen in onClick.
        currentShowType = MMKVUtil.getInt("subtitle_show_type", 0);
        binding.enToCn.setImageLevel(currentShowType);
        binding.buyBanner.ivBuy.setOnClickListener(v -> VipHomeAct.Companion.launch(T34Activity.this, 0));
        // When noVipAndSkipTypeIs5 holds for this channel, the buy banner replaces the subtitle
        // toggle; onClickPosition also ignores sentence taps in this case.
        if (noVipAndSkipTypeIs5(channel.skip_type)) {
            binding.buyBanner.buy.setVisibility(View.VISIBLE);
            binding.enToCn.setVisibility(View.GONE);
        } else {
            binding.buyBanner.buy.setVisibility(View.GONE);
            binding.enToCn.setVisibility(View.VISIBLE);
        }
        // A tap on enToCn first goes to viewTimerUtils.show(); onClick only advances the subtitle
        // mode when that call returns false. onScroll calls hide().
        viewTimerUtils = ViewTimerUtils.getInstance(() -> binding.enToCn);

        binding.backBtn.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.menuTeach.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);

        binding.btnSingleRepeat.setOnClickListener(this);
        binding.enToCn.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.mp3Play.setOnClickListener(this);

        // These buttons get their click handling from StatisticalUtils, not from this activity's
        // onClick.
        StatisticalUtils statisticalUtils = new StatisticalUtils(this);
        statisticalUtils.setOnClickListener(binding.btnListen);
        statisticalUtils.setOnClickListener(binding.btnSuduku);
        statisticalUtils.setOnClickListener(binding.btnWrite);
        statisticalUtils.setOnClickListener(binding.btnRepeat);
        statisticalUtils.setOnClickListener(binding.btnWord);
        statisticalUtils.setOnClickListener(binding.layoutSpeed);
        // A short press toggles single-sentence looping in onClick; a long press opens the loop
        // settings dialog instead.
        binding.btnSingleRepeat.setOnLongClickListener(view -> {
            showSentenceLoopDialog();
            return true;
        });
        binding.abReset.setOnClickListener(this);
        binding.abCancel.setOnClickListener(this);
        // Stays disabled until disposePlayingStateWithUpdateProgress runs; isEnableMusic reports
        // this flag to the fragment.
        binding.playMp3SeekBar.setEnabled(false);
        binding.playMp3SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar see) {
                // The bar's max is the total length in ms, so progress over max is the seek
                // fraction. Example: 45000 of 180000 seeks to a quarter of the audio. Automatic
                // refresh stays off after release until a sentence tap or the next playing state
                // turns it back on.
                msm.seekToProgress(see.getProgress(), see.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops player progress from moving the thumb while the user drags it.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // During a drag only the time label and the highlighted sentence follow the thumb;
                // passing -1 as total leaves the bar's max untouched. searchStartIndex finds the
                // sentence whose time range holds the progress in ms, and -1 means none, so the
                // highlight stays.
                if (fromUser && (msm.duration() > 0)) {
                    refreshSeekProgress(progress, -1);
                    if (articleDetails != null) {
                        int index = PositionsHelper.searchStartIndex(positionUnitList, (long) progress);
                        if (index != -1) {
                            updateLRC(index, 150);
                        }
                    }
                }
            }
        });
        binding.btPublish.setOnClickListener(this);
    }

    @Override
    public void onScroll() {
        viewTimerUtils.hide();
    }

    /**
     * Pauses playback and opens the note editor. The hint depends on the mode: 0 for a new note, 1
     * for a reply to the main post, 2 for a reply to a comment; any other value keeps the previous
     * hint.
     */
    @Override
    public void showInputView(int positon) {
        msm.pause();
        binding.editGroup.setVisibility(View.VISIBLE);
        binding.editContent.requestFocus();
        if (positon == 0)
            binding.editContent.setHint("笔记被精选后，将对所有人公开");
        else if (positon == 1) {
            binding.editContent.setHint("回复主贴");
        } else if (positon == 2) {
            binding.editContent.setHint("回复评论");
        }
        SystemUtils.showSoftKeyBoard(T34Activity.this);
    }

    @Override
    public void cleanInputText() {
        binding.editContent.setText("");
    }

    @Override
    public boolean isEnableMusic() {
        return binding.playMp3SeekBar.isEnabled();
    }

    /**
     * Handles a tap on a sentence row, which is ignored for locked content. During an AB loop the
     * row is turned into an offset from the A point and mapped through the loop index list.
     * Example: A at 5 and a tap on row 7 seek to entry 2 of that list. Otherwise the player seeks
     * to the row, the single-sentence loop settings are reapplied and the bar jumps at once to the
     * sentence start.
     */
    @Override
    public void onClickPosition(int position) {
        if (noVipAndSkipTypeIs5(channel.skip_type))
            return;
        if (isOpenAbLoop) {
            msm.seekToPositionUnitIndex(getPositionUnitLoopIndexList().get(position - t34Fragment.getAbStart()));
        } else {
            msm.seekToPositionUnitIndex(position);
            msm.setEnabledPositionUnitLoop(isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
            isRefreshSeekProgress = true;
            refreshSeekProgress((int) positionUnitList.getStartPosition(position), msm.duration());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every add in this method is paired with a remove in onPause, so listeners never stack up
        // across resumes.
        softKeyboardStateHelper.addSoftKeyboardStateListener(softKeyboardStateListener);
        // Volume keys step through sentences only when that setting is on; otherwise the shared
        // receiver is unregistered.
        BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = false;
        if (BaseApplication.getInstance().isVolumeCtrlSentences)
            VolumeChangeReceiver.i().register(getApplicationContext());
        else
            VolumeChangeReceiver.i().unregister();
        try {
            if (msm != null) {
                msm.getMediaQueue().addListener(mediaQueueListener);
            }
        } catch (Exception ignored) {
        }
        // On returning, if the player has moved on to another article, for example through the
        // queue or a notification, this screen closes and opens the screen for the article now
        // playing.
        if (msm != null && isDetectionCurMusicId
                && !TextUtils.isEmpty(msm.getCurMusicId())
                && !msm.getCurMusicId().equals(channel.news_id)
                && msm.getCurMusic() != null) {
            finish();
            ArticleManager.enterAD(context, msm.getCurMusic());
        }
        registerReceiver();
        // A pending autoplay request starts playback only once, and only if the player has no
        // internal player yet.
        if (autoPlayFromOnResume && msm != null && msm.internalPlayer() == null) {
            playVoice();
            autoPlayFromOnResume = false;
        }
        disposePlayerState(-1);
        updateRateView();
        // A requested start sentence is applied while audio plays, then cleared to -1 so the jump
        // happens only once; the broadcast's playing state does the same.
        if (msm.isPlaying() && channel.sentenceSort > -1) {
            try {
                msm.setCurrentPositionUnitIndex(channel.sentenceSort);
                msm.seekTo(articleDetails.contents.get(channel.sentenceSort).millisecond);
                channel.sentenceSort = -1;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 如果暂停时是播放状态，且播放器可播放，则继续播放
        if (wasPlayingOnPause && msm != null && msm.isPlayable()) {
            msm.start();
        }
    }

    /**
     * Shows the stored speed for the current track with one decimal. Example: 1.5 becomes "1.5x"
     * on both speed labels.
     */
    private void updateRateView() {
        String speed = String.format("%.1f", PlaybackSpeedSettingDialog.Companion.playbackSpeed(msm.getCurMusicId()));
        binding.tvSpeed.setText(speed + "x");
        binding.btnRatePeriodical.setText(speed + "x");
    }

    @Override
    protected void onPause() {

        // Must be read before the listeners are removed and before super.onPause, so that the real
        // state at leave time is captured.
        if (msm != null) {
            wasPlayingOnPause = msm.isPlaying();
        }
        softKeyboardStateHelper.removeSoftKeyboardStateListener(softKeyboardStateListener);
        super.onPause();
        BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = true;
        try {
            if (msm != null) {
                msm.getMediaQueue().removeListener(mediaQueueListener);
            }
        } catch (Exception ignored) {
        }
        if (msm != null)
            msm.removeListener(playerListener);
        // Pairs with registerReceiver from onResume; musicplaybroadcast is the instance created
        // there.
        unregisterReceiver(musicplaybroadcast);
        isDetectionCurMusicId = true;
        // Saves the channel as JSON as the last played channel, and for logged-in users also under
        // a key made of user id and category id.
        BigJsonConfig.getInstance().putString("LAST_PLAY_CHANNEL", JsonFactory.toJson(channel));
        if (BaseApplication.getInstance().isLogin()) {
            BigJsonConfig.getInstance().putString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + channel.catid, JsonFactory.toJson(channel));
        }
        // 保存输入框内容
        EditContentDbManager.getInstance().saveContent(channel.news_id, binding.editContent);
    }

    /**
     * Attaches the player listener and the broadcast receiver together; the action string must
     * match the one MusicPlayBroadcast checks.
     */
    public void registerReceiver() {
        msm.addListener(playerListener);
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentfilter = new IntentFilter(
                "com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intentfilter);
    }

    @Override
    public ImageView getPrevView() {
        return binding.playerPrev;
    }

    @Override
    protected ImageView getNextView() {
        return binding.playerNext;
    }

    @Override
    protected ImageView getModeView() {
        return binding.btnSingleRepeat;
    }


    /**
     * Acts only while abLayout's bottom margin is not zero: the panel goes through
     * disposePlayerMenu and the fragment starts by choosing the A point.
     */
    @Override
    public void onLoopAbClick() {
        if (((ViewGroup.MarginLayoutParams) binding.abLayout.getLayoutParams()).bottomMargin != 0) {
            disposePlayerMenu(binding.abLayout);
            t34Fragment.setAbStatus(T34Adapter.AB_SELECT_A);
        }
    }

    /**
     * Sets the AB panel title for each stage. Reset is hidden while the A point is chosen, because
     * no range exists yet. Unknown status values leave the panel as it is.
     */
    @Override
    public void updateAbStatus(int status) {
        if (status == T34Adapter.AB_SELECT_A) {
            binding.abTitle.setText("选择A点");
            binding.abReset.setVisibility(View.GONE);
        } else if (status == T34Adapter.AB_SELECT_B) {
            binding.abTitle.setText("选择B点");
            binding.abReset.setVisibility(View.VISIBLE);
        } else if (status == T34Adapter.AB_RUNNING) {
            binding.abTitle.setText("AB区间循环播放中");
            binding.abReset.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a position in the loop list into a sentence index. Example: loop list [4, 5, 6] and
     * index 0 play sentence 4.
     */
    @Override
    public void playPositionUnitLoopListIndex(int positionUnitLoopListIndex) {
        playBySection(getPositionUnitLoopIndexList().get(positionUnitLoopListIndex));
    }

    /**
     * para is a sentence index. The bar is moved to that sentence's start taken from
     * paragraphStartPos, so initArticle must have filled that list first.
     */
    public void playBySection(int para) {
        msm.seekToPositionUnitIndex(para);
        this.position = paragraphStartPos.get(para);
        refreshSeekProgress(this.position, msm.duration());
    }

    /**
     * Stores the lesson progress point; goNextClick treats -1 as not yet finished.
     */
    @Override
    public void refreshPoint(int point) {
        channel.periodicalPoint = point;
    }

    public void refreshItemNote(int pos) {
        if (t34Fragment != null)
            t34Fragment.refreshItemNote(pos);
    }

    /**
     * Both branches end in initArticle, so the screen can only be built after the article has
     * arrived. Periodical type 2 fetches a sound list by news_id and copies its playurl into the
     * channel's play and download URLs. Every other channel loads through ArticleManager with the
     * given cache order and a progress indicator. The end label there is the last sentence's
     * start, not the audio length. Example: a last start at 183500 ms shows 183 seconds.
     */
    public void initData(int cacheOrder) {
        checkedMp3State();
        if (channel.isPeriodical == 1) {
            isPeriodical = true;
            updatePrevNextView();
        }
        if (channel.isPeriodical == 1 && channel.periodicalType == 2) {
            JsonObject o = new JsonObject();
            o.addProperty("news_id", channel.news_id);
            JVolleyUtils.getInstance().send("v9_news_getarticlesoundlist", o, new RequestCallBack<ArticleDetailsT34>() {
                @Override
                public void onSuccess(ResponseInfo<ArticleDetailsT34> responseInfo) {
                    articleDetails = responseInfo.result;
                    Content.addSubtitles(articleDetails.contents);
                    channel.playurl = articleDetails.playurl;
                    channel.download = articleDetails.playurl;
                    initArticle();
                }
            });
        } else {
            ArticleManager.getArticleDetailsT34(channel.news_id, cacheOrder, new ProgressSubscriber<ArticleDetailsT34>(this) {
                @Override
                public void onNext(ArticleDetailsT34 articleDetails) {
                    Content.addSubtitles(articleDetails.contents);
                    T34Activity.this.articleDetails = articleDetails;
                    binding.playCurrentTime.setText("00:00");
                    binding.playEndTime.setText(TimeUtils.getFormatTime((int) (articleDetails.contents.get(articleDetails.contents.size() - 1).millisecond / 1000f)));
                    initArticle();
                }
            });
        }
    }

    /**
     * Builds the screen from articleDetails. Types other than 3 and 4 leave at once. Otherwise the
     * fragment is mounted, the note draft is restored, sentence timing is set up and the channel
     * is placed in the queue. Then either playback starts or the UI is synced to the player.
     */
    private void initArticle() {
        LevelWordUtils.transformData(articleDetails.contents);
        if (isPeriodical) {
            // For periodical lessons the speed button is hidden, yet its click handler is still
            // set; it opens the same speed dialog as layoutSpeed and then closes the menu.
            binding.btnRatePeriodical.setVisibility(View.GONE);
            binding.btnRatePeriodical.setOnClickListener(v -> {
                new PlaybackSpeedSettingDialog(this, (speed, pitch) -> {
                    msm.setPlaybackSpeed(speed, !pitch);
                    binding.tvSpeed.setText(String.format("%.1f", speed) + "x");
                    binding.btnRatePeriodical.setText(String.format("%.1f", speed) + "x");
                    return null;
                }).show();
                disposePlayerMenu(binding.menuLayout);
            });
        }
        // On a type mismatch the local article copy is deleted and the channel gets the real type
        // and mp3 before the correct screen opens. The return skips all setup below.
        if (articleDetails.type == 3 || articleDetails.type == 4) {
            replaceFragment();
        } else {
            showTipsDefault("文章类型与播放界面不匹配\n已为您自动矫正");
            ArticleManager.deleteArticleEntityInLocal(channel.news_id);
            channel.type = articleDetails.type;
            channel.download = articleDetails.mp3;
            finish();
            ArticleManager.enterAD(context, channel);
            return;
        }
        binding.editContent.setText(EditContentDbManager.getInstance().getContent(channel.news_id));
        // Cleared first because initData can run again for another article through the queue or
        // updateCurrent.
        paragraphStartPos.clear();
        for (Content content : articleDetails.contents) {
            // Example: sentences starting at 0, 4200 and 9100 ms give [0, 4200, 9100].
            paragraphStartPos.add(content.millisecond);
        }
        positionUnitList = new MyArticlePositionUnitList(channel.news_id);
        // The player reads sentence bounds and subtitles through this object, so it must be set
        // before playVoice can start audio.
        msm.setPositionUnitList(positionUnitList);
        // Highlights the player's current sentence, or row 0 when there is none.
        updateLRC(-1, -1);
        play_detection();
        //首次进入，自动播放
        if (ArticleManager.isAutoPlay() && !noVipAndSkipTypeIs5(channel.skip_type)) {
            playVoice();
        }
        //非首次进入，查询播放器状态，已经播放则更新UI
        else if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2) {
            disposePlayingStateWithUpdateProgress();
        }
        //有讲解点时显示讲解入口
        if (articleDetails.is_note == 1 && channel.skip_type != 2) {
            binding.menuTeach.setVisibility(View.VISIBLE);
        } else {
            binding.menuTeach.setVisibility(View.GONE);
        }
        boolean enableExam = !isDisableExam();
        binding.btnSuduku.setChecked(enableExam);

    }

    /**
     * Each sentence lasts until the next one starts, and the last one until the end of the audio.
     * Example: starts 0, 4200, 9100 with msm.duration() 15000 give 4200, 4900, 5900. onPrepared
     * calls this because the total duration is only known then.
     */
    private void addDuration2SentenceContent() {
        if (articleDetails != null && articleDetails.contents != null) {
            for (int i = 0; i < articleDetails.contents.size(); i++) {
                Content c = articleDetails.contents.get(i);
                if (i < articleDetails.contents.size() - 1) {
                    c.duration = articleDetails.contents.get(i + 1).millisecond - c.millisecond;
                } else {
                    c.duration = msm.duration() - c.millisecond;
                }
            }
        }
    }

    /**
     * Refreshes the download record for this article; a missing record counts as not downloaded.
     */
    private void checkedMp3State() {
        ProgramDetailItem item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (item == null)
            isDownloaded = false;
        else
            isDownloaded = item.getAppStatus() == ProgramDetailItem.SUCCESS;
    }


    /**
     * Each call builds a new fragment and replaces the one in the container under the same tag.
     * commitNowAllowingStateLoss commits synchronously, so t34Fragment is attached before
     * initArticle goes on, and it does not throw if the state has already been saved.
     */
    private void replaceFragment() {
        if (TextUtils.isEmpty(articleDetails.lmpic)) {
            articleDetails.lmpic = channel.thumb;
        }
        t34Fragment = T34Fragment.newInstance(articleDetails, channel.news_id, channel.title, isPeriodical, channel.skip_type);
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(0, 0)
                .replace(R.id.container, t34Fragment, "T34Fragment")
                .commitNowAllowingStateLoss();
    }

    /**
     * Returns false only for a non-null channel with playcost of 0 or less; otherwise it shows the
     * paid toast, finishes and returns true.
     */
    private boolean checkPay() {
        if (channel != null && channel.playcost <= 0) {
            return false;
        } else {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
            return true;
        }
    }

    @Override
    public void onClick(final View v) {
        // When RU.isClickAllowed(RU.BEAR) returns false the click is dropped entirely.
        if (!RU.isClickAllowed(RU.BEAR)) {
            return;
        }
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.menuMore) {
            showDetailMenu();
        } else if (v == binding.btnMore) {
            disposePlayerMenu(binding.menuLayout);
        } else if (v == binding.btnSingleRepeat) {
            updateLoopMode(!isOpenSingleLoop, singleLoopCount, posUnitLoopInterval);
        } else if (v == binding.enToCn) {
            if (!viewTimerUtils.show() && t34Fragment != null) {
                currentShowType = t34Fragment.nextShowType();
                binding.enToCn.setImageLevel(currentShowType);
                MMKVUtil.putInt("subtitle_show_type", currentShowType);
            }
        } else if (v == binding.mp3Play) {
            // play_detection makes sure this article is in the queue before any player call. Pause
            // applies only when this article is playing and the button shows playing. Resume
            // applies only when it is paused with the button showing paused. Every other
            // combination, such as another article in the player, starts a fresh play through
            // playVoice.
            this.play_detection();
            if (msm.getPlayState() == 2 && binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                msm.pause();
            } else if (msm.getPlayState() == 3 && !binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                msm.start();
            } else {
                this.playVoice();
            }
        } else if (v == binding.playerPrev) {
            // Periodical lessons move by sentence only. Other articles move by article, unless
            // switchSentenceMode is set or a loop is active, in which case they move by sentence.
            if (isPeriodical) {
                prevS();
            } else {
                if (isNotLooping()) {
                    if (switchSentenceMode) {
                        prevS();
                    } else {
                        prev();
                    }
                } else {
                    prevS();
                }
            }
        } else if (v == binding.playerNext) {
            if (isPeriodical)
                nextS();
            else {
                if (isNotLooping()) {
                    if (switchSentenceMode) {
                        nextS();
                    } else {
                        next();
                    }
                } else {
                    nextS();
                }
            }
        } else if (v == binding.menuTeach) {
            PeriodicalExplainPointActivity.launch(this, channel, 0);
        } else if (v == binding.layoutSpeed) {
            // The dialog's pitch flag is passed inverted as the second argument of
            // setPlaybackSpeed. Both speed labels show the new value with one decimal.
            new PlaybackSpeedSettingDialog(this, (speed, pitch) -> {
                msm.setPlaybackSpeed(speed, !pitch);
                binding.tvSpeed.setText(String.format("%.1f", speed) + "x");
                binding.btnRatePeriodical.setText(String.format("%.1f", speed) + "x");
                return null;
            }).show();
        } else if (v == binding.abReset) {
            t34Fragment.resetAbStatus();
            cleanSentence();
        } else if (v == binding.abCancel) {
            t34Fragment.cancelAbStatus();
            disposePlayerMenu(binding.abLayout);
            abCancel();
        } else if (v == binding.btPublish) {
            // The note is published only when checkCommentInfo accepts it, and the keyboard is
            // hidden only then.
            Editable text = binding.editContent.getText();
            if (checkCommentInfo(text)) {
                t34Fragment.editPublish(text.toString());
                SystemUtils.hideSoftKeyBoard(this, binding.editContent);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * This and the getters below return 0 until the article has loaded.
     */
    @Override
    protected int getIspdf() {
        return articleDetails != null ? articleDetails.is_pdf : 0;
    }

    @Override
    protected int getSentenceCount() {
        return articleDetails != null ? articleDetails.contents.size() : 0;
    }

    @Override
    protected int getPdfDown() {
        return articleDetails != null ? articleDetails.pdf_down : 0;
    }

    @Override
    protected int getCollectType() {
        return articleDetails != null ? articleDetails.collect_type : 0;
    }

    @Override
    protected void setCollectType(int collect) {
        if (articleDetails != null) {
            articleDetails.collect_type = collect;
        }
    }

    /**
     * Records that the PDF download no longer costs anything, by setting pdf_down to 0.
     */
    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null) {
            articleDetails.pdf_down = 0;
        }
    }


    /**
     * Accepts text from 4 to 1000 characters inclusive. Example: 3 characters are rejected, 4 pass
     * and 1001 are rejected. Each rejection shows its own toast.
     */
    private boolean checkCommentInfo(CharSequence text) {
        boolean result = true;
        if (text == null) {
            showToast("您还没输入内容");
            result = false;
        } else if (text.length() < 4) {
            showToast("笔记字数需要大于4字");
            result = false;
        } else if (text.length() > 1000) {
            showToast("笔记字数需要小于1000字");
            result = false;
        }
        return result;
    }

    /**
     * Blocks moving on while the lesson point is -1. Otherwise it closes this screen and, if the
     * lesson home screen is open, asks it for the step after this lesson's position.
     */
    public void goNextClick() {
        if (channel.periodicalPoint == -1) {
            showToast("请听完全部课程内容，再进入下一环节");
            return;
        }
        finish();
        PeriodicalHomeActivity activity = AppManager.getActivity(PeriodicalHomeActivity.class);
        if (activity != null) {
            activity.getNextStep(channel.periodicalPosition + 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For unsubmitted periodical lessons that are no longer playing, the seconds since the
        // stored start time are added to the saved total and the start time is cleared. Example: a
        // start 95400 ms ago and a saved 120 give 215. A start time of 0 adds nothing.
        if (channel != null && channel.isPeriodical == 1 && !msm.isPlaying()) {
            boolean commited = SPUtil.get(commitedKey, false);
            if (!commited) {
                long startTime = SPUtil.get(startTimeKey, 0L);
                int saveTime = SPUtil.get(saveTimeKey, 0);
                saveTime += startTime > 0 ? (int) ((System.currentTimeMillis() - startTime) / 1000) : 0;
                SPUtil.put(saveTimeKey, saveTime);
                SPUtil.put(startTimeKey, 0l);
            }
        }
    }

    /**
     * Exams stay off until the article has loaded and stay off when ting is 0 or less.
     */
    @Override
    protected boolean isDisableExam() {
        return articleDetails == null || articleDetails.ting <= 0;
    }

    @Override
    protected ArticleDetailsT34 getArticleDetails() {
        return articleDetails;
    }

    /**
     * Asks before streaming when the reminder is on and the audio is neither downloaded nor
     * cached. "Text only" just closes the dialog, and "continue" starts playback exactly like the
     * direct path: buffering UI first, then play by news_id.
     */
    private void playVoice() {
        ArticleGuideDialog.show(this);
        if (ArticleManager.isShowNotWifiReminder() && !isDownloaded && !ArticleManager.isCached(channel.news_id)) {
            final AlertDialog mAlertDialog = new AlertDialog(this).builder();
            mAlertDialog.setTitle("温馨提示").setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用")
                    .setNegativeButton("仅看文字", null)
                    .setPositiveButton("继续播放", v -> {
                        disposePlayerState(1);
                        msm.playAudioById(channel.news_id);
                    }).show();
        } else {
            disposePlayerState(1);
            msm.playAudioById(channel.news_id);
        }
    }

    /**
     * Returns null instead of an empty list, so callers only need to test for null.
     */
    @Override
    protected ArrayList<Content> getContents() {
        return (articleDetails == null || articleDetails.contents == null || articleDetails.contents.isEmpty()) ? null : articleDetails.contents;
    }

    /**
     * -1 as index means the player's current sentence, and -1 as ms means 100. A negative index is
     * clamped to 0. Example: updateLRC(-1, -1) with no current sentence highlights row 0 with 100.
     * Nothing happens until both contents and the fragment exist.
     */
    private void updateLRC(int index, int ms) {
        if (index == -1) {
            index = msm.getCurrentPositionUnitIndex();
        }
        if (ms == -1) {
            ms = 100;
        }
        if (index < 0) {
            index = 0;
        }
        if (getContents() != null && t34Fragment != null) {
            t34Fragment.setIndexOrNotify(index, ms, true);
        }
    }

    /**
     * Makes sure this article is in the player's queue. An empty queue gets only this channel. For
     * periodical lessons every Channel with a different news_id or period type is removed and this
     * one is added if missing, so the queue holds just this lesson. For other articles the channel
     * is appended when no item has the same media id. Exceptions are printed and swallowed.
     */
    private void play_detection() {
        try {
            if (msm.getMediaQueue().isEmpty()) {
                ArrayList<IMediaItem> itemList = new ArrayList<>();
                itemList.add(channel);
                msm.getMediaQueue().update(itemList);
            } else {
                List<IMediaItem> items = msm.getMediaQueue().getMediaItems();
                if (isPeriodical) {
                    for (Iterator<IMediaItem> iterator = items.iterator(); iterator.hasNext(); ) {
                        IMediaItem item = iterator.next();
                        if (item instanceof Channel && (!((Channel) item).news_id.equals(channel.news_id) || ((Channel) item).periodicalType != channel.periodicalType)) {
                            iterator.remove();
                        }
                    }
                    if (!items.contains(channel)) {
                        items.add(channel);
                    }
                    app.player.getMediaQueue().update(items);
                } else {
                    boolean detection = false;
                    for (IMediaItem item : items) {
                        if (item.getMediaId().equals(channel.news_id)) {
                            detection = true;
                            break;
                        }
                    }
                    if (!detection) {
                        items.add(channel);
                        app.player.getMediaQueue().update(items);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when playback reaches the playing state. It enables the controls and the bar, turns
     * automatic bar refresh back on and syncs the play button and highlight.
     */
    private void disposePlayingStateWithUpdateProgress() {
        binding.playerNext.setEnabled(true);
        binding.playerPrev.setEnabled(true);
        binding.playMp3SeekBar.setEnabled(true);
        this.isRefreshSeekProgress = true;
        this.disposePlayerState(-1);
        this.position = msm.position();
        // The total duration is appended as an end marker only when the list has exactly one entry
        // per sentence. Afterwards the sizes differ, so later calls do not append again.
        if (!paragraphStartPos.isEmpty() && paragraphStartPos.size() == getContents().size()) {
            paragraphStartPos.add(getContents().size(), msm.duration());
        }
        this.updateLRC(-1, 150);
    }

    /**
     * @param PlayState -1 读取播放器当前状态；1 缓冲中；2 播放中；3 暂停
     */
    private void disposePlayerState(final int PlayState) {
        // -1 reads the player and changes nothing unless this article is the current track; any
        // other value is applied as given. Buffering shows the spinner and makes the button
        // INVISIBLE, which keeps its space. The selected flag mirrors playing and is what onClick
        // reads to choose between pause and resume.
        if (-1 == PlayState) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 1) {
                    binding.playCache.setVisibility(View.VISIBLE);
                    binding.mp3Play.setVisibility(View.INVISIBLE);
                } else {
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                }
                if (msm.getPlayState() == 2) {
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
                    binding.mp3Play.setSelected(true);
                } else if (msm.getPlayState() == 3) {
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
                    binding.mp3Play.setSelected(false);
                }
            }
        } else {
            if (PlayState == 1) {
                binding.playCache.setVisibility(View.VISIBLE);
                binding.mp3Play.setVisibility(View.INVISIBLE);
            } else {
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
            }
            if (PlayState == 2) {
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
                binding.mp3Play.setSelected(true);
            } else if (PlayState == 3) {
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
                binding.mp3Play.setSelected(false);
            }
        }
    }

    /**
     * Both values are in ms. Under 1000 ms the label reads 00:00. The end label and the bar change
     * only when total is positive, and the bar's max becomes total so progress maps one to one.
     * Example: 65400 of 183000 shows 65 seconds and sets the bar to 65400/183000. The fragment
     * always gets the player's current sentence with the progress.
     */
    private void refreshSeekProgress(long progress, long total) {
        if (progress >= 1000) {
            binding.playCurrentTime.setText(TimeUtils.getFormatTime((int) (progress / 1000)));
        } else {
            binding.playCurrentTime.setText("00:00");
        }
        if (total > 0) {
            binding.playEndTime.setText(TimeUtils.getFormatTime((int) (total / 1000)));
        }
        if (progress >= 0 && total > 0) {
            binding.playMp3SeekBar.setMax((int) total);
            binding.playMp3SeekBar.setProgress((int) progress);
        }
        if (t34Fragment != null) {
            t34Fragment.setIndexOrNotify(msm.getCurrentPositionUnitIndex(), (int) progress, false);
        }
    }

    /**
     * Switches to another article in place, the same way a queue skip does; the same article only
     * shows a toast.
     */
    @Override
    public void updateCurrent(Channel item) {
        if (!TextUtils.isEmpty(item.news_id) && !this.channel.news_id.equals(item.news_id)) {
            channel = item;
            initData(0);
        } else {
            showToast("就是当前文章");
        }
    }

    @Override
    protected void updateTextSize(int size) {
        t34Fragment.updateTextSize(size);
    }

    /**
     * bgNumber 1 switches the app to dark mode when it is not already dark. Any other value
     * switches back to light if needed and then calls changeTheme. In both cases the fragment
     * redraws its background.
     */
    @Override
    protected void updateBackground(int bgNumber) {
        boolean isNightMode = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;

        if (bgNumber == 1) {
            if (!isNightMode) {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
            }
        } else {
            if (isNightMode) {
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.LIGHT);
            }
            changeTheme();
        }
        if (t34Fragment != null) {
            t34Fragment.refreshBg();
        }
    }

    @Override
    protected void updateForeground(int foregroundColor) {
        if (t34Fragment != null)
            t34Fragment.setForegroundColor(foregroundColor);
    }

    /**
     * 更新单实体词翻译
     *
     * @param showWordSubtitle 状态
     */
    @Override
    protected void updateWordSubtitleVisible(boolean showWordSubtitle) {
        // Sets the flag straight on the fragment's adapter, and only once the fragment exists.
        if (t34Fragment != null)
            t34Fragment.t34Adapter.showWordSubtitles = showWordSubtitle;
    }

    /**
     * Returns an empty Channel instead of null, so callers can read fields before onCreate has set
     * one.
     */
    @Override
    protected AbsChannel getChannel() {
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected String getShareUrl() {
        return articleDetails == null ? "" : articleDetails.shareurl;
    }

    /**
     * Uses the article image when it is loaded and not empty, and the channel thumbnail otherwise.
     */
    @Override
    protected String getArticleImage() {
        return articleDetails == null ? channel.thumb : TextUtils.isEmpty(articleDetails.lmpic) ?
                channel.thumb : articleDetails.lmpic;
    }

    @Override
    protected String getShareTitle() {
        return articleDetails != null ? articleDetails.catname : "";
    }

    @Override
    protected String getShareContent() {
        return articleDetails != null ? articleDetails.title : channel.title;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * A download started by the user, so result tips are shown.
     */
    @Override
    protected void toDownload() {
        downArticle(true);
    }

    /**
     * Runs on the IO scheduler and reports to the main thread. It emits 0 when an automatic
     * download finds an existing record and does nothing, 1 when the file was copied from the
     * playback cache, and -1 when a network download was started. Example: a user download of an
     * article already in the cache emits 1 and shows the instant tip. Tips appear only when
     * isShowTips is set, so the 0 case is always silent.
     */
    private void downArticle(final boolean isShowTips) {
        Observable.just(isShowTips)
                .map(isTip -> {
                    if (!isTip) {
                        ProgramDetailItem item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
                        if (item != null)
                            return 0;
                    }
                    // The category and the JSON task are registered before the item is saved, so
                    // the offline list can group the item under its category.
                    Category category = new Category();
                    category.id = channel.catid;
                    category.title = articleDetails.catname;
                    category.icon = articleDetails.lmpic;
                    category.type = "" + articleDetails.type;
                    category.downloadCount = 0;
                    DownloadDbAdapter.getInstance().saveDownloadCategory(category);
                    DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);
                    ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
                    // The saved file is named after the item id with .mp3 inside the download
                    // manager's save folder.
                    item.download = Address.downLoadUrl + articleDetails.mp3;
                    item.setSavedFilePath(DownLoadManager.getInstance().getSavePath()
                            + File.separator + item.id + ".mp3");
                    int saveStatus = -1;
                    try {
                        // 已有播放缓存时直接复制为下载文件
                        HttpProxyCacheServer proxyCacheServer = msm.mediaProxy(false);
                        if (proxyCacheServer != null) {
                            // The cache key comes from the same extractPath(playurl, 1) expression
                            // that the cache-complete broadcast compares against.
                            File file = proxyCacheServer.getCacheFile(ArticleManager.extractPath(channel.getPlayurl(), 1));
                            // The cached file is copied only when the target does not exist yet; a
                            // copy failure or any exception falls back to a network download.
                            if (file.exists() && !new File(item.getSavedFilePath()).exists() &&
                                    FileUtils.copy(file, new File(item.getSavedFilePath()))) {
                                item.setdownloadProgress(file.length());
                                item.setTotalBytes(String.valueOf(file.length()));
                                saveStatus = 1;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (saveStatus == 1) {
                        item.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        item.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        DownLoadManager.getInstance().startDownload(item);
                    }
                    DownloadDbAdapter.getInstance().saveDownloadItems(item);
                    return saveStatus;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            if (isShowTips) {
                                showTipsDefault("已加入到离线下载专区\n(秒下)");
                            }
                        } else if (isShowTips) {
                            showTipsDefault("已加入到离线下载专区");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowTips) {
                            showTipsDefault("下载异常请稍后重试");
                        }
                    }
                });
    }

    /**
     * Sentence timing for the player, read from the live articleDetails on every call, so a
     * reloaded article shows up without a new instance. Each lookup returns a fallback on any
     * exception, such as details not loaded or an index out of range: 0, an empty string or
     * Integer.MAX_VALUE.
     */
    class MyArticlePositionUnitList extends ArticlePositionUnitList {

        public MyArticlePositionUnitList(String mediaId) {
            super(mediaId);
        }

        @Override
        public int positionUnitSize() {
            try {
                return articleDetails.contents.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public long getStartPosition(int posUnitIndex) {
            try {
                return articleDetails.contents.get(posUnitIndex).millisecond;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * An explicit endMillisecond above 0 wins; otherwise the next sentence's start is the end.
         * The last sentence, or any failed lookup, ends at Integer.MAX_VALUE. Example: starts 0
         * and 4200 with no end times give 4200 for index 0 and Integer.MAX_VALUE for index 1.
         */
        @Override
        public long getEndPosition(int posUnitIndex) {
            try {
                if (articleDetails.contents.get(posUnitIndex).endMillisecond > 0) {
                    return articleDetails.contents.get(posUnitIndex).endMillisecond;
                }
                if (posUnitIndex >= 0 && posUnitIndex + 1 < positionUnitSize()) {
                    return getStartPosition(posUnitIndex + 1);
                }
            } catch (Exception ignored) {
            }
            return Integer.MAX_VALUE;
        }

        @Override
        public String getSubtitle(int posUnitIndex) {
            try {
                return articleDetails.contents.get(posUnitIndex).en;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public boolean isSubtitle() {
            return true;
        }

        /**
         * Translations are offered only for type 3 articles.
         */
        @Override
        public boolean isSubtitleTranslate() {
            try {
                if (articleDetails.type == 3) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }

        @Override
        public String getSubtitleTranslate(int posUnitIndex) {
            try {
                return articleDetails.contents.get(posUnitIndex).cn;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Each override calls super, so the base listener's handling is kept.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            if (playbackState == IPlayer.STATE_READY) {
                int sentenceSort = channel.sentenceSort;
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long position, long duration, int abState) {
            super.onABProgress(position, duration, abState);
        }

        /**
         * Once prepared, an active AB loop is restarted from the first entry of the loop list.
         * Sentence durations are computed now because msm.duration() is only reliable after
         * preparation.
         */
        @Override
        public void onPrepared() {
            super.onPrepared();
            if (isOpenAbLoop) {
                setEnabledPositionUnitLoop(true, singleLoopCount, IPlayer.KEEP, true);
                playPositionUnitLoopListIndex(0);
            }
            addDuration2SentenceContent();
            initLoopConfig();
        }

        /**
         * Shows buffering on the same ms scale as the bar. Example: max 183000 and 40 percent give
         * 73200. The product uses int arithmetic.
         */
        @Override
        public void onBufferingUpdate(int percent) {
            int max = binding.playMp3SeekBar.getMax();
            if (max > 0) {
                binding.playMp3SeekBar.setSecondaryProgress(max * percent / 100);
            }
            super.onBufferingUpdate(percent);
        }

        /**
         * Skipped while the user drags the bar or before the playing state turns refresh on.
         */
        @Override
        public boolean onPlayProgress(long currentDuration, long duration) {
            if (isRefreshSeekProgress)
                refreshSeekProgress(currentDuration, duration);
            return super.onPlayProgress(currentDuration, duration);
        }

        @Override
        public void onPositionUnitProgress(long currentDuration, long duration, int posUnitIndex, int stateActive) {
            // The highlight moves only when a sentence starts, not on every progress tick within
            // it.
            if (stateActive == IPlayer.POS_UNIT_STATE_START) {
                updateLRC(posUnitIndex, -1);
            }
            super.onPositionUnitProgress(currentDuration, duration, posUnitIndex, stateActive);
        }
    }

    /**
     * Receives player state broadcasts, ignoring other actions and other articles' ids. A
     * broadcast that carries a "channel" bundle without a Channel inside is also ignored. Each
     * state code below only changes the UI, except 200200, which may start a silent download.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (!TextUtils.equals(intent.getAction(), "com.quaviza.media.voice.broadcast")) {
                return;
            }
            if (!channel.news_id.equals(intent.getStringExtra("id"))) {
                return;
            }
            int playerState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            // 带有频道数据包但其中没有频道时不处理
            Bundle bundle = intent.getBundleExtra("channel");
            if (bundle != null) {
                Channel send_channel = bundle.getParcelable("channel");
                if (send_channel == null) {
                    return;
                }
            }
            switch (playerState) {
                // Shows the speed-change failure tip, resets to paused and closes the dialog
                // opened by state 2020.
                case -2020:
                    showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                    disposePlayerState(3);
                    closeProgressDialog();
                    break;
                case -1101:
                    showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    disposePlayerState(3);
                    break;
                case 6:
                    // 播放完成
                    refreshSeekProgress(0, msm.duration());
                    disposePlayerState(3);
                    break;
                // Both codes just re-highlight the player's current sentence.
                case 41:
                case 51:
                    updateLRC(-1, -1);
                    break;
                case 200200: {
                    // 缓存完成，自动下载开启时保存为离线文件
                    try {
                        // Saves only when the article is not yet downloaded, auto download is on,
                        // and the cached URL matches this article's play path. downArticle(false)
                        // then copies the cache quietly.
                        if (!isDownloaded && ArticleManager.isAutoDown()) {
                            String extractPathName = intent.getStringExtra("cacheUrl");
                            if (extractPathName != null && extractPathName.equals(ArticleManager.extractPath(channel.getPlayurl(), 1))) {
                                downArticle(false);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
                case 0: {
                    // The server's info text is appended to the error tip when present, then the
                    // button returns to paused.
                    String message_server_error = intent.getStringExtra("info");
                    if (!TextUtils.isEmpty(message_server_error))
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n" + message_server_error);
                    else
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n");
                    disposePlayerState(3);
                }
                break;
                case 1:
                    disposePlayerState(1);
                    break;
                case 2: {
                    // 开始播放
                    if (channel.sentenceSort != -1) {
                        try {
                            msm.setCurrentPositionUnitIndex(channel.sentenceSort);
                            msm.seekTo(articleDetails.contents.get(channel.sentenceSort).millisecond);
                            channel.sentenceSort = -1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    float speed = PlaybackSpeedSettingDialog.Companion.playbackSpeed(msm.getCurMusicId());
                    msm.setPlaybackSpeed(speed, false);
                    disposePlayingStateWithUpdateProgress();
                }
                break;
                case 3:
                    disposePlayerState(-1);
                    break;
                case 701:
                    // 缓冲开始
                    disposePlayerState(1);
                    break;
                case 702:
                    // 缓冲结束
                    disposePlayerState(-1);
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                // The progress dialog shown here is closed by state 2019 or by the failure state
                // -2020.
                case 2020:
                    showProgressDialog("切换变速框架ing...", true);
                    break;
            }
        }
    }
}
