/*
 * Runs one article screen for a channel taken from the launching intent: paid channels (playcost
 * above zero) get a toast and the screen closes, and a missing channel takes the same path.
 * Otherwise initData requests the article details asynchronously. Its onNext starts the banner
 * request, and that request's onFinish calls initArticle, which builds the T12Fragment and, for
 * type 2 channels, syncs the shared media queue and may start audio. Playback feedback comes back
 * through MusicPlayBroadcast and SeekBroadcast, registered in onResume and unregistered in
 * onPause. Both feed disposePlayerState and refreshSeekProgress, which drive the play button,
 * buffering indicator and seek bar. Periodical channels also keep accumulated listening time in
 * SPUtil under keys built from news_id and periodicalType.
 */
package com.quaviza.activity.articles;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.widget.ImageViewCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.assist.MediaQueueListener;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.dialog.PlaybackSpeedSettingDialog;
import com.quaviza.activity.articles.dialog.PlaylistDialog;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.activity.articles.fragment.T12Fragment;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.articles.utils.ViewTimerUtils;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.course.periodical.RefreshPoint;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.RU;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityArticleT12Binding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.media.desklyric.LyricsDefine;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class T12Activity extends ArticleBaseActivity implements T12Fragment.I12Activity, View.OnClickListener, IRefresh, RefreshPoint {
    /**
     * Item being shown; replaced in place when the media queue skips to a type 1 or 2 Channel or
     * when updateCurrent runs, after which initData reloads everything for it.
     */
    private Channel channel;
    String title;
    /**
     * Stamped in onCreate for free channels; onDestroy computes elapsed time from the SPUtil value
     * under startTimeKey through a local of the same name, not from this field.
     */
    private long startTime = 0;
    /**
     * The three SPUtil keys stay empty unless the channel is periodical, e.g. news_id "100" with
     * periodicalType 2 gives "commited100_2", "startTime100_2" and "saveTime100_2"; onDestroy
     * reads them only for periodical channels.
     */
    private String commitedKey = "";
    private String startTimeKey = "";
    private String saveTimeKey = "";
    private ImageView article_circulation_btn_iv;
    public Timer timer;
    /**
     * Seconds counted by timerTask on the Timer thread; it only advances for type 1 channels,
     * because startTimer creates the timer only for them, and it stops counting while isPause is
     * true.
     */
    public int readTimeS;
    public boolean isPause = false;
    /**
     * A single TimerTask instance, which java.util.Timer accepts for scheduling only once;
     * startTimer is reached once, from onCreate.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // 定时读取时长
            if (!isPause) {
                readTimeS++;
            }
        }
    };
    private T12Fragment t12Fragment;
    /**
     * Track length in milliseconds, as last reported by SeekBroadcast; the seek bar listener uses
     * it to turn a drag percentage back into a time, and it stays 0 until the first progress
     * broadcast.
     */
    private int duration;
    /**
     * Taken from the "init" intent extra and cleared by checkedMp3State when the item is already
     * fully downloaded (status 4).
     */
    boolean isInit;
    boolean isAlarm;
    /**
     * Registered in onCreate for the whole lifetime of the activity and unregistered in onDestroy;
     * whenever playback reaches state 2 it reapplies the speed stored for the current media id.
     */
    private final SimplePlayStateReceiver playStatusReceiver = new SimplePlayStateReceiver() {
        @Override
        public void onPlayStateChange(int state, String mUrl, Context context, Intent data) {
            super.onPlayStateChange(state, mUrl, context, data);
            if (state == 2) {
                msm.setPlaybackSpeed(PlaybackSpeedSettingDialog.Companion.playbackSpeed(msm.getCurMusicId()), false);
            }
        }
    };

    /**
     * Returns 0 when no channel is set.
     */
    public int getReadType() {
        return channel != null ? channel.read_type : 0;
    }

    public boolean isMorningReading(){
        // Compares the catid string against one fixed category id; false when no channel is set.
        return channel != null && "17659".equals(channel.catid);
    }

    private boolean isDownloaded = false;
    /**
     * Maps the download record's app status onto isDownloaded: 4 marks it downloaded, 1 to 3 mark
     * it not downloaded, and 0, 8, any other value or a missing record leave the flag unchanged.
     * It runs synchronously at the end of initData, before the details request has returned.
     */
    private void checkedMp3State() {
        ProgramDetailItem item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (item != null) {
            int status = item.getAppStatus();
            if (status != 0 && status != 8) {
                if (status == 4) {
                    isDownloaded = true;
                    isInit = false;
                }else if (status == 1 || status == 2 || status == 3) {
                    isDownloaded = false;
                }
            }
        }
    }

    public ArticleDetailsT12 articleDetails;
    private PlaylistDialog playlistDialog;

    /**
     * Added in onResume and removed in onPause. For channels whose type is not 1 it claims every
     * skip by returning true: a type 1 or 2 Channel target is loaded in place, and any other
     * Channel closes this screen and opens the target through ArticleManager.enterAD. A target
     * that is not a Channel is still claimed but changes nothing. With a null or type 1 channel it
     * returns false and leaves the skip to the queue.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int dstIndex) {
            if (channel != null && channel.type != 1) {
                IMediaItem iMediaItem = msm.getMediaQueue().getMediaItem(dstIndex);
                if (iMediaItem instanceof Channel) {
                    Channel cl = (Channel) iMediaItem;
                    if (cl.type == 1 || cl.type == 2) {
                        channel = cl;
                        initData();
                    } else {
                        T12Activity.this.finish();
                        ArticleManager.enterAD(context, cl);
                    }
                    // Refreshes the speed labels from the speed stored for the player's current
                    // media id after the switch.
                    updateRateView();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches a view, including the early-finish
        // path.
        binding = ActivityArticleT12Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buyBanner.buy.setOnClickListener(null);

        // Registered before the paid check, so onDestroy's unconditional unregister always matches
        // a registration, even when the activity finishes at once.
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter());
        // Closes any open T7Activity and T34Activity through AppManager before this screen sets
        // itself up.
        AppManager.getAppManager().finishActivity(T7Activity.class);
        AppManager.getAppManager().finishActivity(T34Activity.class);

        channel = getIntent().getParcelableExtra("channel");

        if (channel != null) {
            // For periodical items, a player already holding an item from a different
            // periodicalType is reset, so the queue does not carry entries from another section.
            if (channel.isPeriodical == 1) {
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(channel.periodicalTitle);
                commitedKey = "commited" + channel.news_id + "_" + channel.periodicalType;
                startTimeKey = "startTime" + channel.news_id + "_" + channel.periodicalType;
                saveTimeKey = "saveTime" + channel.news_id + "_" + channel.periodicalType;
                if (msm.getCurMusic() != null && channel.periodicalType != msm.getCurMusic().periodicalType) {
                    msm.reset();
                }
            }
        }
        // Single gate for the whole screen: a null channel or one with playcost above zero skips
        // all setup below and finishes with the paid-content toast.
        if (channel != null && channel.playcost <= 0) {
            startTime = System.currentTimeMillis();
            binding.backBtn.setOnClickListener(this);
            binding.menuMore.setOnClickListener(this);
            binding.menuWord.setOnClickListener(this);
            binding.mp3Play.setOnClickListener(this);
            binding.playerPrev.setOnClickListener(this);
            binding.playerNext.setOnClickListener(this);
            binding.playerMenu.setOnClickListener(this);
            binding.layoutSpeed.setOnClickListener(this);
            binding.enToCn.setOnClickListener(this);
            // Sets the toggle drawable's starting level to 1; later taps replace the level with
            // T12Fragment.nextShowType().
            binding.enToCn.getDrawable().setLevel(1);
            binding.btPublish.setOnClickListener(this);

            isInit = getIntent().getBooleanExtra("init", false);
            isAlarm = getIntent().getBooleanExtra("isAlarm", false);
            // When noVipAndSkipTypeIs5 holds, the buy banner replaces the translation toggle;
            // initArticle also uses this check to suppress auto-play.
            if (noVipAndSkipTypeIs5(channel.skip_type)) {
                binding.buyBanner.buy.setVisibility(View.VISIBLE);
                binding.enToCn.setVisibility(View.GONE);
            }else {
                binding.buyBanner.buy.setVisibility(View.GONE);
                binding.enToCn.setVisibility(View.VISIBLE);
            }

            // musicView must run before initData so the seek bar is disabled and has its listener
            // before any playback broadcast can enable it.
            startTimer();
            musicView();
            initData();
            initAnimation();
            // The screen-off receiver is only used for type 2, and onDestroy unregisters it
            // whenever it was registered.
            if (2 == channel.type) {
                lockScreenBR = new LockScreenBR();
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                registerReceiver(lockScreenBR, filter);
            }
            // Lifts the note editor above the keyboard by the reported height. On close it drops
            // the margin, hides the editor and resumes playback, which showInputView pauses before
            // opening the keyboard.
            new SoftKeyboardStateHelper(binding.getRoot()).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = keyboardHeightInPx;
                    binding.editBg.requestLayout();

                }

                @Override
                public void onSoftKeyboardClosed() {
                    ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = 0;
                    binding.editBg.requestLayout();
                    binding.editGroup.setVisibility(View.GONE);
                    msm.play();
                }
            });
        } else {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
        }
    }

    LockScreenBR lockScreenBR;

    /**
     * The timer is a daemon (Timer(true)) and fires every 1000 ms after an initial 1000 ms delay;
     * onDestroy cancels it when it exists.
     */
    private void startTimer(){
        if (channel.type == 1) {
            timer = new Timer(true);
            timer.schedule(timerTask, 1000, 1000);//延时1000ms后执行，1000ms执行一次
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Passes -1 to setIsAnim before starting, then picks a slide transition from
        // app.orientation: 1 and 2 choose opposite directions, and any other value keeps the
        // default animation.
        setIsAnim(-1);
        super.startActivity(intent);
        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
    }

    @Override
    public void finish() {
        // Uses the same orientation values with the directions swapped relative to startActivity,
        // so leaving slides the opposite way to entering.
        super.finish();
        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every exception is swallowed, so a throw at any step skips the remaining registrations
        // for this resume without any message.
        try {
            if (msm != null) msm.getMediaQueue().addListener(mediaQueueListener);
            // isDetectionCurMusicId is set only by onPause on type 2 screens, so this runs on
            // later resumes, not the first. If the player moved on to another item meanwhile, this
            // screen is replaced by that item's screen.
            if (isDetectionCurMusicId && msm != null && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) && msm.getCurMusic() != null) {
                finish();
                ArticleManager.enterAD(context, msm.getCurMusic());
            }
            // A new receiver is made on each resume and unregistered in onPause, keeping
            // registrations paired across the lifecycle.
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter(
                    "com.quaviza.media.voice.broadcast");
            registerReceiver(musicplaybroadcast,
                    filter);
            // Type 2 screens also listen for progress, then redraw the button and speed label from
            // the player's current state, since updates broadcast while paused were not received.
            if (2 == channel.type) {
                seekbroadcast = new SeekBroadcast();
                IntentFilter filters = new IntentFilter(
                        "com.quaviza.media.voice.progress.broadcast");
                registerReceiver(seekbroadcast,
                        filters);
                disposePlayerState(-1);
                updateRateView();
            }
        } catch (Exception ignored) {
        }
    }

    private boolean isDetectionCurMusicId;

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The listener and receivers come off in onPause; seekbroadcast is nulled so a second
            // pause without a resume does not unregister it twice.
            if (msm != null) msm.getMediaQueue().removeListener(mediaQueueListener);
            unregisterReceiver(musicplaybroadcast);
            if (channel.type == 2) {
                isDetectionCurMusicId = true;
            }
            if (seekbroadcast != null) {
                unregisterReceiver(seekbroadcast);
                seekbroadcast = null;
            }
        } catch (Exception e) {
        }
        // Stores the channel as JSON under a global key and, for logged-in users, under a key made
        // from user id and catid, e.g. user "7" with catid "5" gives "7_LAST_PLAY_CHANNEL_5".
        BigJsonConfig.getInstance().putString("LAST_PLAY_CHANNEL", JsonFactory.toJson(channel));
        if (BaseApplication.getInstance().isLogin()) {
            BigJsonConfig.getInstance().putString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + channel.catid, JsonFactory.toJson(channel));
        }
        // Saves the unsent note draft under news_id; initArticle restores it with getContent.
        EditContentDbManager.getInstance().saveContent(channel.news_id, binding.editContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When a periodical item is left while not playing and not yet committed, adds the seconds
        // since the stored start stamp to the saved total and clears the stamp. Example: saved 30,
        // stamp 90 s ago, gives 120 and stamp 0; a stamp of 0 adds nothing.
        if (channel != null && channel.isPeriodical == 1) {
            if (!msm.isPlaying()) {
                if (!SPUtil.get(commitedKey, false)) {
                    long startTime = SPUtil.get(startTimeKey, 0L);
                    int saveTime = SPUtil.get(saveTimeKey, 0) + (startTime > 0 ? (int) (((System.currentTimeMillis() - startTime) / 1000)) : 0);
                    SPUtil.put(saveTimeKey, saveTime);
                    SPUtil.put(startTimeKey, 0L);
                }
            }
        }

        // lockScreenBR exists only on type 2 screens and the timer only on type 1, hence the null
        // checks; playStatusReceiver was always registered in onCreate.
        try {
            if (lockScreenBR != null) {
                unregisterReceiver(lockScreenBR);
            }
            unregisterReceiver(playStatusReceiver);
            if (timer!=null){
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Non-null only while a menu animation runs; the end and cancel callbacks clear it, and
     * showRateLayoutView ignores calls until then.
     */
    ValueAnimator menuLayoutAnimator;

    /**
     * Back with neither the main activity nor ProgramDetailActivity alive pauses playback, routes
     * to the radio menu through back_force and lets the default handling close the screen.
     * Otherwise it sets orientation 2 for the reverse transition and finishes. onClick calls this
     * with a null event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity homeActivity = AppManager.getActivity(ProgramDetailActivity.class);
            Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
            if (activity == null || activity.isFinishing()) {
                if (homeActivity == null || homeActivity.isFinishing()) {
                    app.player.pause();
                    ArticleManager.back_force(this, R.id.radio_menu);
                    return super.onKeyDown(keyCode, event);
                }
            }
            app.orientation = 2;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private ActivityArticleT12Binding binding;

    private void initData() {

        // Clears the player's position unit list before the new item's details are requested.
        msm.setPositionUnitList(null);
        // The player controls and their spacer appear only for type 2 (audio) channels.
        binding.playController.setVisibility(channel.type == 2 ? View.VISIBLE : View.GONE);
        binding.space.setVisibility(channel.type == 2 ? View.VISIBLE : View.GONE);

        title = channel.title;

        // Details are keyed by "news_id|catid", e.g. "100|5". The progress dialog shown in onStart
        // is closed by onCompleted or onError, and an error leaves the fragment unbuilt.
        ArticleManager.getArticleDetailsT12(channel.news_id + "|" + channel.catid, new Subscriber<ArticleDetailsT12>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                showTips(R.drawable.tips_cry, e.getMessage());
            }

            @Override
            public void onNext(ArticleDetailsT12 articleDetails) {
                T12Activity.this.articleDetails = articleDetails;
                // Periodical items force m_switch to 0, so initArticle hides the translation
                // toggle and builds the plain ARTICLE fragment. The word list, playlist and
                // regular speed button are replaced by a repeat toggle and a periodical speed
                // button.
                if (channel.isPeriodical == 1) {
                    isPeriodical = true;
                    articleDetails.m_switch = 0;
                    binding.menuWord.setVisibility(View.GONE);
                    binding.playerMenu.setVisibility(View.GONE);
                    binding.btnRate.setVisibility(View.INVISIBLE);
                    binding.periodicalRepeat.setVisibility(View.VISIBLE);
                    binding.periodicalRepeat.setOnClickListener(view -> {
                        // Toggles between play mode 31 (blue tint) and play mode 3 (grey tint);
                        // musicView applies the same pairing on start from the stored
                        // "m_PlayMode".
                        if (msm.outPlayMode != 31) {
                            ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(getResources().getColor(R.color.blue_neutral)));
                            msm.setPlayMode(31, -8);
                        } else {
                            ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")));
                            msm.setPlayMode(3, 1);
                        }
                    });
                    // This later setting overrides the GONE above, so the playlist button stays
                    // hidden but keeps its layout space.
                    binding.playerMenu.setVisibility(View.INVISIBLE);
                    binding.btnRatePeriodical.setVisibility(View.VISIBLE);
                    binding.btnRatePeriodical.setOnClickListener(view -> {
                        // The dialog callback applies the speed, passing the inverse of isPlaying
                        // as the second argument, and writes the same one-decimal label to both
                        // speed views.
                        new PlaybackSpeedSettingDialog(T12Activity.this, (playbackSpeed, isPlaying) -> {
                            msm.setPlaybackSpeed(playbackSpeed, !isPlaying);
                            binding.tvSpeed.setText(String.format("%.1f", playbackSpeed) + "x");
                            binding.btnRatePeriodical.setText(String.format("%.1f", playbackSpeed) + "x");
                            return null;
                        }).show();
                    });
                }
                // initArticle runs only from this request's onFinish, so the article is built once
                // the banner call ends, whether or not it succeeded.
                getBottomBanner();
                floatButtonSticky();
            }
        });
        checkedMp3State();
    }

    public void goNextClick() {
        // periodicalPoint of -1 means the section is not finished; refreshPoint updates it.
        // Otherwise this screen closes and the periodical home is asked for the step after
        // periodicalPosition.
        if (channel.periodicalPoint == -1) {
            showToast("请听完全部课程内容，再进入下一环节");
            return;
        }
        finish();
        PeriodicalHomeActivity periodicalHomeActivity = AppManager.getActivity(PeriodicalHomeActivity.class);
        if (periodicalHomeActivity != null) {
            periodicalHomeActivity.getNextStep(channel.periodicalPosition + 1);
        }
    }

    private void initArticle() {
        // m_switch 0 means no translation toggle and the ARTICLE display type; any other value
        // shows it and uses ARTICLE_EN.
        binding.enToCn.setVisibility(articleDetails.m_switch == 0 ? View.GONE : View.VISIBLE);
        // Only detail types 1 and 2 fit this screen; any other type takes the correction branch at
        // the end.
        if (articleDetails.type == 1 || articleDetails.type == 2) {
            binding.editContent.setText(EditContentDbManager.getInstance().getContent(channel.news_id));

            // Resets the lyrics manager to no lyrics and fills its display info from the article's
            // title and category name.
            if (app.lyricsMgr != null) {
                app.lyricsMgr.setLyricsInfoList(null);
                app.lyricsMgr.setInfo(articleDetails.title, articleDetails.catname, "示例学堂", "示例学堂");
                app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.NOLRC);
            }

            t12Fragment = T12Fragment.newInstance(title, articleDetails, articleDetails.m_switch == 0 ? TypeT12.ARTICLE : TypeT12.ARTICLE_EN, channel.news_id, isPeriodical);
            // Replacing keeps a single fragment in the container when initData runs again.
            // commitAllowingStateLoss is used because this runs from an async callback that may
            // arrive after the state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, t12Fragment, t12Fragment.getClass().getName()).commitAllowingStateLoss();
            if (2 == channel.type) {
                if (!msm.getMediaQueue().isEmpty()) {
                    List<IMediaItem> items = msm.getMediaQueue().getMediaItems();
                    // For periodical items every Channel entry with a different news_id is removed
                    // (other item kinds stay), this channel is added if missing, and the queue is
                    // replaced. The early returns skip the button and time reset below.
                    if (isPeriodical) {//去除不同环节的列表数据
                        Iterator<IMediaItem> it = items.iterator();
                        while (it.hasNext()) {
                            IMediaItem item = it.next();
                            if (item instanceof Channel) {
                                Channel c = (Channel) item;
                                if (!c.news_id.equals(channel.news_id)) it.remove();
                            }
                        }
                        if (!items.contains(channel)) items.add(channel);
                        app.player.getMediaQueue().update(items);
                        // Playback starts automatically only with auto-play enabled or when
                        // launched from an alarm, and never when the noVipAndSkipTypeIs5 check
                        // holds.
                        if (!(ArticleManager.isAutoPlay() || isAlarm)) return;
                        if (noVipAndSkipTypeIs5(channel.skip_type)){
                            return;
                        }
                        play_voice();
                        return;
                    }
                    // Non-periodical: this channel is appended only when no queued item has its
                    // news_id as media id, so reopening an item does not duplicate it.
                    boolean b = true;
                    for (IMediaItem item : items) {
                        if (item.getMediaId().equals(channel.news_id)) {
                            b = false;
                            break;
                        }
                    }
                    if (b) {
                        items.add(channel);
                        app.player.getMediaQueue().update(items);
                    }
                } else {
                    // With an empty queue this channel becomes the only queued item.
                    ArrayList<IMediaItem> items = new ArrayList<>();
                    items.add(channel);
                    BaseApplication.getInstance().player.getMediaQueue().update(items);
                }

                if (ArticleManager.isAutoPlay() || isAlarm) {
                    if (!noVipAndSkipTypeIs5(channel.skip_type)){
                        play_voice();
                    }
                }
                // Shows the idle button and 00:00 times until playback broadcasts redraw them.
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
                binding.playCurrentTime.setText("00:00");
                binding.playEndTime.setText("00:00");
            }
        } else {
            showTipsDefault("亲\n检测到您当前文章类型\n与播放界面不匹配\n小助手已经自动为您矫正");
            // Drops the local copy, corrects the channel's type and download from the server
            // details, and reopens it so enterAD routes to the screen matching that type.
            ArticleManager.deleteArticleEntityInLocal(channel.news_id);
            channel.type = articleDetails.type;
            channel.download = articleDetails.mp3;
            this.finish();
            ArticleManager.enterAD(context, channel);
        }

    }

    /**
     * Requests banners for this catid and news_id; the first one is appended to the article
     * content as an image-only entry carrying its banner url and url, so getSentenceCount includes
     * it.
     */
    private void getBottomBanner(){
        JsonObject params = new JsonObject();
        params.addProperty("catid", channel.catid);
        params.addProperty("news_id", channel.news_id);
        JVolleyUtils.getInstance().send("v9_news_getarticleinfobanner", params, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
                if (info.result != null && !info.result.isEmpty()) {
                    RecommendPic pic = info.result.get(0);
                    ArticleDetailsT12.ContentEntity contentEntity = new ArticleDetailsT12.ContentEntity();
                    ArticleDetailsT12.Img img = new ArticleDetailsT12.Img();
                    img.url = pic.banner;
                    img.wxMiniUrl = pic.url;
                    contentEntity.img = img;
                    articleDetails.content.add(contentEntity);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                initArticle();
            }
        });
    }

    /**
     * Registers enToCn with ViewTimerUtils; onClick asks it to show() first and onScroll hides it.
     */
    private void floatButtonSticky(){
        viewTimerUtils = ViewTimerUtils.getInstance(() -> {
            return binding.enToCn;
        });
    }

    @Override
    protected void updateTextSize(int currentSize) {
        t12Fragment.updateTextSize(currentSize);
    }

    @Override
    protected void updateBackground(int backgroundId) {
        // In night mode every background change triggers changeTheme; in day mode only
        // BACKGROUND_NIGHT does.
        boolean isNightMode = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        // The theme changes in night mode for any background, and in day mode only for
        // BACKGROUND_NIGHT.
        if (backgroundId == PlayerConfig.BACKGROUND_NIGHT && !isNightMode) {
            changeTheme();
        }else if (isNightMode){
            changeTheme();
        }
        if (t12Fragment != null) t12Fragment.refreshBg();
    }

    @Override
    protected void toDownload() {
        // Downloads with tips shown unless checkedMp3State or a cache copy already marked the item
        // downloaded.
        if (!isDownloaded) {
            downArticle(true);
        } else {
            showTipsDefault("已下载");
        }
    }

    private void musicView() {
        // Periodical items read "m_PlayMode" with default 3 and apply mode 31 or 3 with the
        // matching tint; others read it with default 1 and let DialogManager set the loop icon.
        if (channel.isPeriodical == 1) {
            if (SPUtil.get("m_PlayMode", 3) == 31) {
                ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(getResources().getColor(R.color.blue_neutral)));
                msm.setPlayMode(31, -8);
            } else {
                ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")));
                msm.setPlayMode(3, 1);
            }
        } else {
            article_circulation_btn_iv = (ImageView) findViewById(R.id.article_circulation_btn_iv);
            DialogManager.disposeArticlePlayMode_New(SPUtil.get("m_PlayMode", 1), article_circulation_btn_iv);
        }
        // The bar stays disabled until disposeBroadcastPlaying enables it after playback starts.
        binding.playMp3SeekBar.setEnabled(false);
        binding.playMp3SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar see) {
                // Seeks by the bar's percentage, subject to RU.isClickAllowed(RU.BEAR).
                if (RU.isClickAllowed(RU.BEAR)) {
                    msm.seekToByPercent(see.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops broadcast updates from fighting the drag; only disposeBroadcastPlaying
                // turns them back on.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Previews the drag position in ms from the last known duration, e.g. 200000 ms at
                // 25 shows 50000 ms; total -1 leaves the end time and bar untouched.
                if (fromUser && duration > 0) {
                    refreshSeekProgress(duration*progress/100, -1);
                }
            }
        });
    }

    private void startPlay() {
        // Pause and resume apply only when the player holds this item and the button's selected
        // flag, set by disposePlayerState, agrees with the play state (2 playing, 3 paused); any
        // other combination starts this item fresh through play_voice.
        if (msm.getPlayState() == 2 && binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
            msm.pause();
        } else if (msm.getPlayState() == 3 && !binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
            msm.start();
        } else {

            play_voice();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {

            // With the main activity alive, back follows onKeyDown's route; otherwise back_force
            // goes to the radio menu.
            Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
            if (activity!=null&&!activity.isFinishing()){
                onKeyDown(KeyEvent.KEYCODE_BACK,null);
                return;
            }
            ArticleManager.back_force(this, R.id.radio_menu);
        } else if (v.getId() == R.id.menu_more) {
            showDetailMenu();// 更多
        } else if (v.getId() == R.id.mp3_play) {
            startPlay();
        } else if (v.getId() == R.id.player_menu) {
            showPlaylistDialog();
        } else if (v.getId() == R.id.player_next) {
            // Skips 5 s forward unless within 5 s of the end, e.g. duration 60000 at 56000 is past
            // 55000 and shows the end tip.
            long position = msm.getCurrentPosition();
            if (position <= msm.player().getDuration() - 5000) {
                msm.seekTo(position + 5000);
            } else {
                showTips(R.drawable.tips_smile, "已经到最后了");
            }
        } else if (v.getId() == R.id.player_prev) {
            // Skips 5 s back only from 5000 ms or later, e.g. at 4000 the start tip is shown.
            long position = msm.getCurrentPosition();
            if (position >= 5000) {
                msm.seekTo(position - 5000);
            } else {
                showTips(R.drawable.tips_smile, "已经到最开始了");
            }
        } else if (v.getId() == R.id.menu_word) {
            ArticleWordActivity.launch(this, channel.news_id);
        } else if (v.getId() == R.id.layoutSpeed) {
            new PlaybackSpeedSettingDialog(this, (playbackSpeed, isPlaying) -> {
                msm.setPlaybackSpeed(playbackSpeed, !isPlaying);
                binding.tvSpeed.setText(String.format("%.1f", playbackSpeed) + "x");
                binding.btnRatePeriodical.setText(String.format("%.1f", playbackSpeed) + "x");
                return null;
            }).show();
        } else if (v.getId() == R.id.en_to_cn) {
            // A true result from show() consumes the tap; only taps while it returns false cycle
            // the fragment's display type and copy the returned level to the icon.
            if (null != viewTimerUtils && !viewTimerUtils.show()) {
                if (t12Fragment != null) {
                    int imageLevel = t12Fragment.nextShowType();
                    binding.enToCn.setImageLevel(imageLevel);
                }
            }
        } else if (v == binding.btPublish) {
            Editable text = binding.editContent.getText();
            // The note is sent through the fragment only after length checks, then the keyboard is
            // hidden, which also triggers the close handler above.
            if (checkCommentInfo(text)) {
                t12Fragment.editPublish(text.toString());
                SystemUtils.hideSoftKeyBoard(this, binding.editContent);
            }
        }
    }

    /**
     * Accepts 4 to 1000 characters inclusive, e.g. "abc" fails with the 4-character message and a
     * 1001-character text fails the upper check; null fails first.
     */
    private boolean checkCommentInfo(CharSequence sequence) {
        if (sequence == null) {
            showToast("您还没输入内容");
            return false;
        }
        if (sequence.length() < 4) {
            showToast("笔记字数需要大于4字");
            return false;
        }
        if (sequence.length() > 1000) {
            showToast("笔记字数需要小于1000字");
            return false;
        }
        return true;
    }

    /**
     * Animates the bottom margin from 0 to the layout's height, or from its current margin back to
     * 0, so each call flips it open or closed. Layouts without margin parameters are left alone.
     */
    private void showRateLayoutView(final LinearLayout menuLayout) {
        if (menuLayoutAnimator == null) {
            ViewGroup.LayoutParams layoutParams = menuLayout.getLayoutParams();
            int start = 0, end = 0;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams.bottomMargin == 0) {
                    start = 0;
                    end = menuLayout.getHeight();
                } else {
                    start = marginLayoutParams.bottomMargin;
                    end = 0;
                }
                menuLayoutAnimator = ObjectAnimator.ofInt(start, end);
                menuLayoutAnimator.addUpdateListener(new ArticleSubtitlesActivity.ViewAnimatorUpdateListener(menuLayout));
                menuLayoutAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        menuLayoutAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        menuLayoutAnimator = null;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                menuLayoutAnimator.start();
            }
        }
    }

    private void updateRateView() {
        // Shows the speed stored for the player's current media id with one decimal, e.g. 1.5
        // becomes "1.5x" on both speed labels.
        float playbackSpeed = PlaybackSpeedSettingDialog.Companion.playbackSpeed(msm.getCurMusicId());
        String rate = String.format("%.1f", playbackSpeed);
        binding.tvSpeed.setText(rate + "x");
        binding.btnRatePeriodical.setText(rate + "x");
    }

    private ViewTimerUtils viewTimerUtils;
    @Override
    public void onScroll() {
        if (viewTimerUtils != null) viewTimerUtils.hide();
    }

    /**
     * The dialog and its list are built on first open only; later opens reuse that list, with
     * order taken from the queue bundle's "isReverse" flag at that time.
     */
    private void showPlaylistDialog() {
        if (playlistDialog == null) {
            playlistDialog = new PlaylistDialog(this).builder();
            playlistDialog.setPlayList(msm.getMediaQueue().getMediaItems(), msm.getMediaQueue().bundle().getBoolean("isReverse"));
        }
        playlistDialog.show();
    }

    @Override
    public void refreshPoint(int point) {
        channel.periodicalPoint = point;
    }

    // region MP3播放
    MusicPlayBroadcast musicplaybroadcast;
    private SeekBroadcast seekbroadcast;

    private void refreshSeekProgress(int current, int total) {
        // Under one second the current time shows "00:00"; a non-positive total keeps the old end
        // time. The bar is a 0 to 100 percentage, e.g. 30000 of 120000 gives 25.
        if (current >= 1000) {
            binding.playCurrentTime.setText(toTime(current));
        } else {
            binding.playCurrentTime.setText("00:00");
        }
        if (total > 0) {
            binding.playEndTime.setText(toTime(total));
        }
        if (current >= 0 && total > 0) {
            binding.playMp3SeekBar.setMax(100);
            binding.playMp3SeekBar.setProgress(current * 100 / total);
        }
    }

    public String toTime(long time) {
        // Truncates to whole seconds, e.g. 61999 ms formats as 61 s.
        int totalSeconds = (int) (time / 1000);
        return TimeUtils.getFormatTime(totalSeconds);
    }

    /**
     * Set on the first playing state and not reset in this file, so disposePlayerState calls
     * disposeBroadcastPlaying only once; MusicPlayBroadcast's state 2 still calls it each time.
     */
    boolean isDisposeBroadcastPlaying;

    private void disposeBroadcastPlaying() {
        // The flag is set before disposePlayerState(-1) so its own playing-state check does not
        // recurse back here.
        isDisposeBroadcastPlaying = true;
        binding.playMp3SeekBar.setEnabled(true);
        isRefreshSeekProgress = true;
        disposePlayerState(-1);
        refreshSeekProgress(msm.position(), msm.duration());
    }

    // endregion
    public void thing(View view) {
        // Opens the play-mode dialog for the article_play_mode view, subject to
        // RU.isClickAllowed(RU.BEAR).
        if (RU.isClickAllowed(RU.BEAR)) {
            int id = view.getId();
            if (id == R.id.article_play_mode) {
                DialogManager.articlePlayMode_New(T12Activity.this, article_circulation_btn_iv, msm.getPlayMode());
            }
        }
    }

    private void downArticle(final boolean isShow) {
        // Runs on a worker thread. UI tips and the isDownloaded update are posted to the main
        // looper, so the flag is only written on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Silent requests (isShow false) stop when any download record exists for this
                    // news_id; user requests always proceed.
                    if (!isShow && ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id) != null) {
                        return;
                    }
                    Category category = new Category();
                    category.id = channel.catid;
                    category.title = articleDetails.catname;
                    category.icon = articleDetails.lmpic;
                    category.type = "" + articleDetails.type;
                    category.downloadCount = 0;
                    DownloadDbAdapter.getInstance().saveDownloadCategory(category);
                    DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, channel.catid, null);
                    ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
                    // The target file is the download directory plus item id plus ".mp3", e.g. id
                    // "100" gives ".../100.mp3".
                    item.download = Address.downLoadUrl + articleDetails.mp3;
                    item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
                    int tipsState = -1;
                    try {
                        // When the proxy cache already holds the whole stream and the target file
                        // is absent, copying it completes the download with no network transfer;
                        // any failure here falls through to a normal network download.
                        HttpProxyCacheServer proxyCache = msm.mediaProxy(false);
                        if (proxyCache != null) {
                            String url = ArticleManager.extractPath(channel.getPlayurl(), 1);
                            File localFile = proxyCache.getCacheFile(url);
                            if (localFile.exists() && !new File(item.getSavedFilePath()).exists()) {
                                if (FileUtils.copy(localFile, new File(item.getSavedFilePath()))) {
                                    item.setdownloadProgress(localFile.length());
                                    item.setTotalBytes(String.valueOf(localFile.length()));
                                    tipsState = 1;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    if (tipsState == 1) {
                        item.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        item.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        DownLoadManager.getInstance().startDownload(item);
                    }
                    DownloadDbAdapter.getInstance().saveDownloadItems(item);

                    int finalTipsState = tipsState;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (finalTipsState == 1) {
                            if (isShow) showTipsDefault("已加入到离线下载专区\n(秒下)");
                            // isDownloaded becomes true only on the cache-copy path; a started
                            // network download leaves it unchanged.
                            isDownloaded = true;
                        } else if (isShow) showTipsDefault("已加入到离线下载专区");
                    });
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (isShow) showTipsDefault("下载异常请稍后重试");
                    });
                }
            }
        }.start();
    }

    @Override
    protected AbsChannel getChannel() {
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected String getShareUrl() {
        // Returns an empty string until the details have loaded.
        if (articleDetails == null) return "";
        return articleDetails.shareurl;
    }

    @Override
    protected String getArticleImage() {
        if (articleDetails == null) return "";
        return articleDetails.lmpic;
    }

    @Override
    protected String getShareTitle() {
        if (articleDetails != null) return articleDetails.catname;
        return "";
    }

    @Override
    protected String getShareContent() {
        // Falls back to the channel title before the details arrive.
        if (articleDetails != null) return articleDetails.title;
        return channel.title;
    }

    @Override
    public void showInputView(int type) {
        // Playback pauses while writing; the keyboard close handler in onCreate resumes it. Types
        // 0, 1 and 2 set the hint, and any other type keeps the previous hint.
        msm.pause();
        binding.editGroup.setVisibility(View.VISIBLE);
        binding.editContent.requestFocus();
        if (type == 0) {
            binding.editContent.setHint("笔记被精选后，将对所有人公开");
        } else if (type == 1) {
            binding.editContent.setHint("回复主贴");
        } else if (type == 2) {
            binding.editContent.setHint("回复评论");
        }
        SystemUtils.showSoftKeyBoard(this);
    }

    @Override
    public void cleanInputText() {
        binding.editContent.setText("");
    }

    private Animation animationOut;
    private Animation animationIn;

    private void initAnimation() {
        // Each animation is loaded once, on the first call.
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
            animationOut.setFillAfter(true);
        }
        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            animationOut.setFillAfter(true);
        }
    }

    private void play_voice() {
        // The data-use prompt appears only when the item is neither downloaded nor cached and the
        // reminder setting is on; "text only" just closes the dialog. Periodical items play by
        // Channel object, others by news_id.
        if (!isDownloaded && ArticleManager.isShowNotWifiReminder() && !ArticleManager.isCached(channel.news_id)) { // !isDownloaded 即未下载
            // 非wifi状态
            new AlertDialog(this).builder().setTitle("温馨提示").setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用").setNegativeButton("仅看文字", null).setPositiveButton("继续播放", view -> {
                binding.mp3Play.setVisibility(View.INVISIBLE);

                binding.mp3Play.setVisibility(View.VISIBLE);
                if (channel.isPeriodical == 1) msm.play(channel);
                else msm.playAudioById(channel.news_id);
            }).show();
            return;
        }
        binding.mp3Play.setVisibility(View.INVISIBLE);

        binding.mp3Play.setVisibility(View.VISIBLE);
        if (channel.isPeriodical == 1) msm.play(channel);
        else msm.playAudioById(channel.news_id);
    }



    // region 广播
    /**
     * 接收播放状态广播的接收器
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        /**
         * Reacts only to the player's voice broadcast whose "id" matches this news_id. A broadcast
         * carrying a channel bundle without a parcelable channel is dropped. Codes map to UI:
         * -2020 speed switch failed, -1101 slow network, -2 network error, 0 audio error, 2
         * playing, 3 and 702 redraw, 6 back to 0, 1 and 701 buffering, 2020 and 2019 open and
         * close the speed-switch dialog. Unknown codes are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())
                    && channel.news_id
                    .equals(intent.getStringExtra("id"))) { // 广播判断和播放音频的id一致
                int playStateFlag = intent.getIntExtra("PLAY_STATE_NAME", -1);

                Bundle channelBundle = intent.getBundleExtra("channel");
                if (channelBundle != null) {
                    Channel ch = channelBundle.getParcelable("channel");
                    if (ch == null) {
                        return;
                    }
                }

                switch (playStateFlag) {
                    case -2020:// 变速框架切换失败
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        closeProgressDialog();
                        break;
                    case -1101:
                        showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小助手正在努力缓冲...");
                        break;
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小助手播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                        break;
                    case 0:
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info))
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n" + info);
                        else showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n");
                        disposePlayerState(3);
                        break;
                    case 2:
                        disposeBroadcastPlaying();
                        break;
                    case 3:
                        disposePlayerState(-1);
                        break;
                    case 6:
                        // Resets the bar and time to 0 against the last known duration and shows
                        // the paused button.
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                        break;
                    case 1:
                    case 701:
                        disposePlayerState(1);
                        break;
                    case 702:
                        disposePlayerState(-1);
                        break;
                    case 200200:
                        try {
                            // A fully cached stream starts a silent download when auto-download is
                            // on, the item is not downloaded yet and the cached url matches this
                            // channel's extracted play path.
                            if (!isDownloaded && ArticleManager.isAutoDown()) {
                                String cacheUrl = intent.getStringExtra("cacheUrl");
                                if (cacheUrl != null && cacheUrl.equals(ArticleManager.extractPath(channel.getPlayurl(), 1))) downArticle(false);
                            }
                        } catch (Exception ignore){

                        }
                        break;
                    case 2019:
                        closeProgressDialog();
                        break;
                    case 2020:
                        showProgressDialog("切换变速框架ing...", true);
                        break;
                }
            }
        }
    }

    private boolean isRefreshSeekProgress;

    /**
     * Buffering percentages are applied whatever the id; position and duration apply only for this
     * news_id and only while drag-free refresh is enabled.
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (binding != null) {
                if (intent.getBooleanExtra("isBU", false))//缓冲更新进度
                    binding.playMp3SeekBar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
            }
            if (isRefreshSeekProgress&&channel.news_id.equals(intent.getStringExtra("id"))) {
                int position = intent.getIntExtra("position", 0);
                duration = intent.getIntExtra("duration", 0);
                refreshSeekProgress(position, duration);
            }

        }
    }

    /**
     * Registered only on type 2 screens; when the screen turns off during playback (state 2) this
     * activity finishes.
     */
    private class LockScreenBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (msm.getPlayState() == 2) {
                finish();
            }
        }
    }
    /**
     * -1 derives the button from the player, but only when the player's current item is this
     * channel; 1 shows buffering, 2 playing (button selected), 3 paused (not selected), and other
     * values just show the button. startPlay relies on the selected flag matching the play state.
     */
    private void disposePlayerState(int state) {
        if (-1 == state) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 1) {
                    binding.playCache.setVisibility(View.VISIBLE);
                    binding.mp3Play.setVisibility(View.INVISIBLE);
                } else {
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                }
                if (msm.getPlayState() == 2) {
                    if (!isDisposeBroadcastPlaying) {
                        disposeBroadcastPlaying();
                    }
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
                    binding.mp3Play.setSelected(true);
                } else if (msm.getPlayState() == 3) {
                    binding.playCache.setVisibility(View.GONE);
                    binding.mp3Play.setVisibility(View.VISIBLE);
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
                    binding.mp3Play.setSelected(false);
                }
            }
        } else {
            if (state == 1) {
                binding.playCache.setVisibility(View.VISIBLE);
                binding.mp3Play.setVisibility(View.INVISIBLE);
            } else {
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
            }
            if (state == 2) {
                if (!isDisposeBroadcastPlaying) {
                    disposeBroadcastPlaying();
                }
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
                binding.mp3Play.setSelected(true);
            } else if (state == 3) {
                binding.playCache.setVisibility(View.GONE);
                binding.mp3Play.setVisibility(View.VISIBLE);
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
                binding.mp3Play.setSelected(false);
            }
        }
    }
    // endregion

    @Override
    public void updateCurrent(Channel channel) {
        // An empty id or the same news_id is refused with a toast; otherwise the channel is
        // swapped and initData reloads it, replacing the fragment in initArticle.
        if (TextUtils.isEmpty(channel.news_id) || this.channel.news_id.equals(channel.news_id)) {
            showToast("就是当前文章");
            return;
        }
        this.channel = channel;
        initData();
    }

    @Override
    protected int getIspdf() {
        // Details-backed getters return 0 until the details have loaded.
        if (articleDetails != null) return articleDetails.is_pdf;
        return 0;
    }

    @Override
    protected int getSentenceCount() {
        // Counts every content entry, including a banner appended by getBottomBanner.
        if (articleDetails != null) return articleDetails.content.size();
        return 0;
    }

    @Override
    protected int getPdfDown() {
        if (articleDetails != null) return articleDetails.pdf_down;
        return 0;
    }

    @Override
    protected int getCollectType() {
        if (articleDetails != null) return articleDetails.collect_type;
        return 0;
    }

    @Override
    protected void setCollectType(int collectType) {
        // Setters do nothing before the details have loaded.
        if (articleDetails != null) articleDetails.collect_type = collectType;
    }

    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null) articleDetails.pdf_down = 0;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }
}
