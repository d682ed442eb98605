/*
 * Shows one spoken-article page. It loads article details for the Channel passed in the launch
 * intent, appends an optional bottom banner, then hosts a T12Fragment with the text. For type 2
 * channels it also drives audio through the shared player msm. Playback news reaches the page
 * through broadcast receivers and a media-queue listener, and all of it funnels into
 * disposePlayerState and refreshSeekProgress, which redraw the play button and seek bar; each
 * receiver registered in onCreate or onResume has its matching unregister in onDestroy or onPause.
 * Periodical channels add per-lesson SPUtil keys for listening time, a single-lesson queue and a
 * reduced set of controls, and downloads run on a worker thread that either copies the player's
 * proxy cache or starts a normal download.
 */
package com.quaviza.daily_spoken;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.assist.MediaQueueListener;
import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.ArticleBaseActivity;
import com.quaviza.activity.articles.ArticleSubtitlesActivity;
import com.quaviza.activity.articles.ArticleWordActivity;
import com.quaviza.activity.articles.IRefresh;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.dialog.PlaylistDialog;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.activity.articles.fragment.T12Fragment;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.articles.utils.ViewTimerUtils;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.course.periodical.RefreshPoint;
import com.quaviza.constant.Address;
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
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityDailySpokenArticleT12Binding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.media.desklyric.LyricsDefine;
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

/**
 * Implements the fragment callback, the click listener and the two refresh interfaces, so the
 * hosted T12Fragment, periodical screens and queue changes can all call back into this one page.
 */
public class DailySpokenT12Activity extends ArticleBaseActivity implements T12Fragment.I12Activity, View.OnClickListener, IRefresh, RefreshPoint {

    /**
     * Filled by the details request in initData; many getters below return defaults while it is
     * still null.
     */
    public ArticleDetailsT12 articleDetails;
    /**
     * Seconds counted by the TimerTask t; it only advances while isPause is false, and only type 1
     * channels schedule it in startTimer.
     */
    public int readTimeS;
    public Timer timer;
    private ImageView article_circulation_btn_iv;
    /**
     * False while the user drags the seek bar, so progress broadcasts do not move the thumb under
     * the finger; disposeBroadcastPlaying sets it back to true.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Track length in milliseconds as last reported by SeekBroadcast; it stays 0 until the first
     * progress broadcast, which keeps onProgressChanged from computing a seek position.
     */
    private int duration;
    private T12Fragment t12Fragment;
    private Channel channel;
    private SeekBroadcast seekbroadcast;
    private ActivityDailySpokenArticleT12Binding binding;
    private ViewTimerUtils viewTimerUtils;
    ValueAnimator menuLayoutAnimator;
    String title;
    boolean isInit;
    boolean isAlarm;
    /**
     * Set in onPause for type 2 channels, so onResume, on a later return, compares the player's
     * current item with this page's channel.
     */
    private boolean isDetectionCurMusicId;

    /**
     * Lets disposePlayerState call disposeBroadcastPlaying only once per playing session, and
     * stops those two methods from calling each other in a loop.
     */
    boolean isDisposeBroadcastPlaying;

    private Animation animationOut;
    private Animation animationIn;

    /**
     * Set in onCreate; onDestroy declares its own local startTime read from preferences, which
     * shadows this field there.
     */
    private long startTime = 0;

    /**
     * Preference keys for periodical lessons, built in onCreate from news_id and periodicalType;
     * they stay empty for other channels, and onDestroy only uses them when isPeriodical is 1.
     */
    private String commitedKey = "";
    private String startTimeKey = "";
    private String saveTimeKey = "";

    public boolean isPause = false;
    /**
     * A TimerTask can be scheduled only once, so startTimer must stay the single place that
     * schedules it; run() executes on the Timer's background thread.
     */
    TimerTask t = new TimerTask() {
        @Override
        public void run() {
            if (!isPause){
                readTimeS++;
            }
        }
    };

    /**
     * Passes the channel as a Parcelable extra under "channel", which onCreate reads back; a null
     * or paid channel makes the new page close itself at once.
     */
    public static void launch(Context context, Channel channel) {
        context.startActivity(new Intent(context, DailySpokenT12Activity.class).putExtra("channel", (Parcelable) channel));
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailySpokenArticleT12Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before any early return below, so onDestroy can unregister it even when the
        // page finishes during onCreate.
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter());
        // Any open T7Activity or T34Activity is finished before this page sets itself up.
        AppManager.getAppManager().finishActivity(T7Activity.class);
        AppManager.getAppManager().finishActivity(T34Activity.class);
        channel = getIntent().getParcelableExtra("channel");

        // Example: news_id "88" with periodicalType 2 gives the keys "commited88_2",
        // "startTime88_2" and "saveTime88_2".
        if (channel !=null && channel.isPeriodical ==1) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(channel.periodicalTitle);
            commitedKey = "commited"+channel.news_id+"_"+channel.periodicalType;
            startTimeKey = "startTime"+channel.news_id+"_"+channel.periodicalType;
            saveTimeKey = "saveTime"+channel.news_id+"_"+channel.periodicalType;

            // The player is reset when its current item has a different periodicalType, so that
            // audio does not carry over into this lesson.
            if (msm.getCurMusic()!=null && channel.periodicalType!=msm.getCurMusic().periodicalType){
                msm.reset();
            }
        }
        // A null or paid channel ends the page here; every later line uses channel without a null
        // check, so this return must stay ahead of them.
        if (channel == null || channel.playcost>0) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
            finish();
            return;
        }


        startTime = System.currentTimeMillis();

        binding.backBtn.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.menuWord.setOnClickListener(this);
        binding.btnRate.setOnClickListener(this);
        binding.mp3Play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.playerMenu.setOnClickListener(this);
        binding.enToCn.setOnClickListener(this);
        // Level 1 is the starting state of the translate toggle; later taps replace it with the
        // fragment's nextShowType.
        binding.enToCn.getDrawable().setLevel(1);

        ((ViewGroup.MarginLayoutParams) binding.rateLayout.getLayoutParams()).bottomMargin = 0;
        // The zero bottom margin set just above is what showRateLayoutView reads as the closed
        // state, so the first tap on a speed button animates the panel open.
        binding.rateLayout.requestLayout();


        binding.rate05.setOnClickListener(this);
        binding.rate08.setOnClickListener(this);
        binding.rate10.setOnClickListener(this);
        binding.rate12.setOnClickListener(this);
        binding.rate15.setOnClickListener(this);
        binding.rate20.setOnClickListener(this);

        binding.btPublish.setOnClickListener(this);

        //获取数据
        isInit = getIntent().getBooleanExtra("init", false);
        isAlarm = getIntent().getBooleanExtra("isAlarm", false);

        // Users who are not platinum, on a channel that is not VIP-free, get the lock overlay;
        // setOnClickListener marks a view clickable even with a null listener, so the overlay
        // takes the taps. play_voice refuses playback under the same condition.
        if (( BaseApplication.getInstance().is_platinum == 0 && channel.vip_free == 0)) {
            binding.deriveLock.setVisibility(View.VISIBLE);
            binding.deriveLock.setOnClickListener(null);
        } else {
            binding.deriveLock.setVisibility(View.GONE);
        }

        binding.tvVipPrice.setText("加入白金会员，畅听深度讲解内容");

        binding.tvBack.setOnClickListener((v)->{
            finish();
        });

        binding.ivUpgradeVip.setOnClickListener((v)->{
            VipHomeAct.Companion.launch(this,2);
        });

        // Only type 1 channels actually start the reading timer; see startTimer.
        startTimer();

        // musicView sets up the seek bar before initData starts the request whose result can
        // enable and drive it.
        musicView();
        initData();

        initAnimation();

        // 注册锁屏广播监听器
        if (2 == channel.type) {
            // The screen-off receiver exists only for type 2 channels; onDestroy unregisters it
            // only when it is non-null.
            lockScreenBR = new LockScreenBR();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(lockScreenBR, filter);
        }


        new SoftKeyboardStateHelper(binding.getRoot()).addSoftKeyboardStateListener(
                new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    // Lifts the note editor by the keyboard height so it stays above the keyboard.
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = keyboardHeightInPx;
                        binding.editBg.requestLayout();
                    }

                    // Closing the keyboard hides the editor and resumes playback, undoing the
                    // pause made in showInputView.
                    @Override
                    public void onSoftKeyboardClosed() {
                        ((ViewGroup.MarginLayoutParams) binding.editBg.getLayoutParams()).bottomMargin = 0;
                        binding.editBg.requestLayout();

                        binding.editGroup.setVisibility(View.GONE);
                        msm.play();
                    }
                }
        );

    }


    /**
     * Returns 0 when there is no channel.
     */
    public int getReadType() {
        if (channel != null) {
            return channel.read_type;
        }
        return 0;
    }

    /**
     * True only when the channel's catid equals the literal "17659"; false without a channel.
     */
    public boolean isMorningReading() {
        if (channel != null) {
            return "17659".equals(channel.catid);
        }
        return false;
    }


    @Override
    protected void setContentBackground() {
        // Does nothing until both the binding and the fragment exist, because the fragment is only
        // created after the article details arrive.
        if (binding != null && t12Fragment != null) {
            t12Fragment.refreshBg();
        }
    }

    private void startTimer() {
        if (channel.type == 1) {
            // A daemon timer, so it does not keep the process alive; the first tick comes after
            // one second, then one per second, and onDestroy cancels it.
            timer = new Timer(true);
            timer.schedule(t, 1000, 1000);//延时1000ms，循环间隔1000ms
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // setIsAnim(-1) is applied before the launch; the transition pair is then chosen from
        // app.orientation, portrait sliding one way and landscape the other.
        setIsAnim(-1);
        super.startActivity(intent);
        if (app.orientation == Configuration.ORIENTATION_PORTRAIT)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
        if (app.orientation == Configuration.ORIENTATION_LANDSCAPE)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
    }

    @Override
    public void finish() {
        // Uses the mirror pairs of startActivity; onKeyDown sets orientation to landscape just
        // before finish to pick the landscape pair.
        super.finish();
        if (app.orientation == Configuration.ORIENTATION_PORTRAIT)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        if (app.orientation == Configuration.ORIENTATION_LANDSCAPE)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (msm != null) {
                msm.getMediaQueue().addListener(mediaQueueListener);
            }
            // 判断播放器正在播放的id是否和当前页面的id一致
            if (isDetectionCurMusicId && msm != null && !TextUtils.isEmpty(msm.getCurMusicId()) && !msm.getCurMusicId().equals(channel.news_id) && msm.getCurMusic()!=null) {
                finish();
                launch(context, channel);
            }
            // A fresh MusicPlayBroadcast is registered on every resume and unregistered in
            // onPause, so only one instance is live while the page is visible.
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
            registerReceiver(musicplaybroadcast, filter);

            // For type 2 the progress receiver is registered too, and the play button and speed
            // panel are redrawn from the player, since broadcasts sent while the receivers were
            // unregistered never reached this page.
            if (2 == channel.type) {
                seekbroadcast = new SeekBroadcast();
                filter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
                registerReceiver(seekbroadcast, filter);
                disposePlayerState(-1);
                updateRateView();
            }

        } catch (Exception e) {
        }

    }

    MusicPlayBroadcast musicplaybroadcast;
    LockScreenBR lockScreenBR;


    @Override
    public void onPause() {
        super.onPause();
        try {
            if (msm != null) {
                msm.getMediaQueue().removeListener(mediaQueueListener);
            }
            unregisterReceiver(musicplaybroadcast);
            if (channel.type==2) {
                //当前Activity已经启动起来了
                isDetectionCurMusicId = true;
            }
            // Nulled after unregistering, so a second onPause does not unregister it again.
            if (seekbroadcast != null) {
                unregisterReceiver(seekbroadcast);
                seekbroadcast = null;
            }
        } catch (Exception e) {
        }
        // The note draft is stored per news_id on every pause; initArticle puts it back into the
        // editor.
        EditContentDbManager.getInstance().saveContent(channel.news_id, binding.editContent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listening time for a periodical lesson is banked only when playback has stopped and the
        // lesson is not yet marked committed.
        if (channel != null && channel.isPeriodical==1 && !msm.isPlaying()){
            boolean isCommited = SPUtil.get(commitedKey,false);
            if (!isCommited){
                //记录时间
                long startTime = SPUtil.get(startTimeKey,0L);

                int saveTime = SPUtil.get(saveTimeKey,0);
                // Example: a start time stored 90 s ago with 30 s already saved gives readTime 90
                // and a new total of 120; the start key is then reset to 0 so the same span is not
                // counted twice, and a stored start of 0 adds nothing.
                int readTime = startTime > 0 ? (int) ((System.currentTimeMillis()-startTime)/1000) : 0;
                saveTime+=readTime;
                SPUtil.put(saveTimeKey,saveTime);
                SPUtil.put(startTimeKey,0L);
            }
        }
        try {
            if (lockScreenBR != null) {
                unregisterReceiver(lockScreenBR);
            }
            unregisterReceiver(playStatusReceiver);
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {// 如果销毁的页面只是启动了，但是还没有注册广播就会崩溃  预先解决一下
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the main screen or ProgramDetailActivity still alive just closes this page;
        // otherwise playback is paused, ArticleManager.back_force takes over, and the key still
        // goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity controllerActivity = AppManager.getActivity(ProgramDetailActivity.class);
            Activity mainActivity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
            if ((mainActivity != null && !mainActivity.isFinishing()) || (controllerActivity != null && !controllerActivity.isFinishing())) {
                // Chosen so finish uses the landscape transition pair.
                app.orientation = Configuration.ORIENTATION_LANDSCAPE;

                finish();
                return true;
            }else{
                app.player.pause();
                ArticleManager.back_force(this,R.id.radio_menu);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        // Cleared before each load, since initData also runs when updateCurrent or the queue
        // listener switch to another channel.
        msm.setPositionUnitList(null);

        binding.playController.setVisibility(2 == channel.type ? View.VISIBLE : View.GONE);
        binding.space.setVisibility(2 != channel.type ? View.GONE : View.VISIBLE);

        title = channel.title;

        // Details are requested with the key "news_id|catid"; setup continues in onNext through
        // getBottomBanner.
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
            public void onNext(ArticleDetailsT12 articleDetailsT12) {
                articleDetails = articleDetailsT12;
                // Periodical lessons force m_switch to 0, which hides the translate toggle and
                // builds the fragment in plain ARTICLE mode, and swap the menu and speed buttons
                // for a repeat toggle and a separate speed button.
                if (channel.isPeriodical == 1){
                    isPeriodical = true;
                    articleDetails.m_switch = 0;

                    binding.menuWord.setVisibility(View.GONE);
                    binding.playerMenu.setVisibility(View.GONE);

                    binding.btnRate.setVisibility(View.INVISIBLE);
                    binding.periodicalRepeat.setVisibility(View.VISIBLE);

                    binding.periodicalRepeat.setOnClickListener(v -> {
                        // The repeat toggle flips between mode pair (31, -8) with the blue tint
                        // and (3, 1) with the grey tint; musicView applies the same pairs at
                        // start.
                        if (msm.outPlayMode != 31){
                            ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(getResources().getColor(R.color.blue_neutral)));
                            msm.setPlayMode(31, -8);
                        }else{
                            ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")));
                            msm.setPlayMode(3, 1);
                        }
                    });

                    binding.playerMenu.setVisibility(View.INVISIBLE);
                    binding.btnRatePeriodical.setVisibility(View.VISIBLE);
                    binding.btnRatePeriodical.setOnClickListener(v -> showRateLayoutView(binding.rateLayout));


                }

                // The banner request runs before initArticle, so the banner item is already in the
                // content when the fragment is built.
                getBottomBanner();
                floatButtonSticky();
            }
        });
        // Runs at once, before the details arrive, so isDownloaded is already set when initArticle
        // may call play_voice.
        checkedMp3State();
    }

    public void goNextClick(){
        // A periodicalPoint of -1 blocks moving on; refreshPoint sets this value from outside.
        if (channel.periodicalPoint == -1){
            showToast("请听完全部课程内容，再进入下一环节");
            return;
        }

        // Example: at periodicalPosition 2 the periodical home screen is asked for step 3; nothing
        // more happens if that screen is not open.
        finish();
        PeriodicalHomeActivity periodicalHomeActivity = AppManager.getActivity(PeriodicalHomeActivity.class);

        if (periodicalHomeActivity!=null){
            periodicalHomeActivity.getNextStep(channel.periodicalPosition+1);
        }

    }


    private void initArticle() {
        // m_switch 0 hides the translate toggle and selects TypeT12.ARTICLE below; any other value
        // shows it and selects ARTICLE_EN.
        binding.enToCn.setVisibility(articleDetails.m_switch == 0 ? View.GONE : View.VISIBLE);
        if (articleDetails.type == 1 || articleDetails.type == 2) {
            // Only types 1 and 2 are shown here; any other type takes the correction path at the
            // end.
            binding.editContent.setText(EditContentDbManager.getInstance().getContent(channel.news_id));

            // Clears the lyrics manager's list and sets it to the no-lyrics status, with this
            // article's title and category as its info.
            if (app.lyricsMgr != null) {
                app.lyricsMgr.setLyricsInfoList(null);
                app.lyricsMgr.setInfo(articleDetails.title, articleDetails.catname, "Sample Radio", "Sample Radio");
                app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.NOLRC);
            }
            t12Fragment = T12Fragment.newInstance(title, articleDetails, articleDetails.m_switch == 0 ? TypeT12.ARTICLE : TypeT12.ARTICLE_EN, channel.news_id,isPeriodical);
            // commitAllowingStateLoss lets the replacement go through even when the result arrives
            // after the activity state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, t12Fragment, t12Fragment.getClass().getName()).commitAllowingStateLoss();

            if (2 == channel.type) {
                // Autoplay happens only for type 2 channels, and only when autoplay is on or the
                // page was opened from an alarm.
                if (ArticleManager.isAutoPlay() || isAlarm) {
                    if (!msm.getMediaQueue().isEmpty()) {
                        List<IMediaItem> iMediaItems = msm.getMediaQueue().getMediaItems();

                        // Periodical lessons narrow the queue to this lesson: Channel items with
                        // another news_id are removed, non-Channel items stay, and the channel is
                        // added when equals finds no match. Inside the loop the local channel
                        // shadows the field, so this.channel is the page's own.
                        if (isPeriodical){
                            Iterator<IMediaItem> iterator = iMediaItems.iterator();

                            while (iterator.hasNext()) {
                                IMediaItem iMediaItem = iterator.next();
                                if (iMediaItem instanceof Channel) {
                                    Channel channel = (Channel) iMediaItem;
                                    if (!channel.news_id.equals(this.channel.news_id)) {
                                        iterator.remove();  // 移除不匹配的元素
                                    }
                                }
                            }

                            if (!iMediaItems.contains(channel)){
                                iMediaItems.add(channel);

                            }

                            app.player.getMediaQueue().update(iMediaItems);
                            play_voice();

                            return;
                        }



                        // Other channels are appended only when no queued item has the same media
                        // id, so the existing order is kept.
                        boolean isExist = false;
                        String id = channel.news_id;
                        for (IMediaItem channel : iMediaItems) {
                            if (channel.getMediaId().equals(id)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            iMediaItems.add(channel);
                            app.player.getMediaQueue().update(iMediaItems);
                        }
                    } else {
                        // An empty queue becomes a queue holding only this channel.
                        ArrayList<IMediaItem> mediaItems = new ArrayList<>();
                        mediaItems.add(channel);
                        BaseApplication.getInstance().player.getMediaQueue().update(mediaItems);
                    }
                    play_voice();
                } else {
                    // Without autoplay the page only syncs its controls when the player is already
                    // playing this article in state 2.
                    if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2) {
                        disposeBroadcastPlaying();
                    }
                }
            }
        } else {
            // Type mismatch: the local copy is deleted, the channel takes the server's type and
            // mp3, and the page closes so ArticleManager.enterAD can open the screen for that
            // type.
            showTipsDefault("亲\n检测到您当前文章类型\n与播放界面不匹配\n小可已经自动为您矫正");
            ArticleManager.deleteArticleEntityInLocal(channel.news_id);
            channel.type = articleDetails.type;
            channel.download = articleDetails.mp3;

            finish();
            ArticleManager.enterAD(context, channel);
        }
    }

    /**
     * 获取底部横幅并追加到正文末尾，完成后初始化文章
     */
    private void getBottomBanner() {
        JsonObject params = new JsonObject();
        params.addProperty("catid", channel.catid);
        params.addProperty("news_id", channel.news_id);
        JVolleyUtils.getInstance().send("v9_news_getarticleinfobanner", params, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> info) {
                // Only the first banner is used; it becomes an image-only content item whose url
                // is the banner picture and whose wxMiniUrl is its link.
                if (info.result != null && !info.result.isEmpty()) {
                    RecommendPic pic = info.result.get(0);
                    ArticleDetailsT12.ContentEntity entity = new ArticleDetailsT12.ContentEntity();
                    ArticleDetailsT12.Img img = new ArticleDetailsT12.Img();
                    img.url = pic.banner;
                    img.wxMiniUrl = pic.url;
                    entity.img = img;
                    articleDetails.content.add(entity);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                initArticle();
            }
        });
    }

    /**
     * 浮动按钮吸附
     */
    private void floatButtonSticky() {
        // The supplier hands the translate toggle to the helper; onClick and onScroll then use the
        // helper to show and hide it.
        viewTimerUtils = ViewTimerUtils.getInstance(() -> binding.enToCn);
    }

    @Override
    protected void updateTextSize(int textSizeId) {
        t12Fragment.updateTextSize(textSizeId);
    }

    @Override
    protected void updateBackground(int backgroundId) {
        boolean isNightMode = DarkModeManager.INSTANCE.getCurrentMode()== DarkModeManager.DarkMode.DARK;
        // changeTheme runs when the night background is chosen outside dark mode, and on any call
        // made while dark mode is current.
        if ((backgroundId == PlayerConfig.BACKGROUND_NIGHT) && !isNightMode) {
            changeTheme();
        } else if (isNightMode) {
            changeTheme();
        }
        if (t12Fragment != null) {
            t12Fragment.refreshBg();
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // Never returns null; an empty Channel is returned when no channel was set.
        return channel ==null?new Channel():channel;
    }

    @Override
    protected String getShareUrl() {
        return articleDetails == null ? "" : articleDetails.shareurl;
    }

    @Override
    protected String getArticleImage() {
        return articleDetails == null ? "" : articleDetails.lmpic;
    }


    @Override
    protected String getShareTitle() {
        return articleDetails == null ? "" : articleDetails.catname;
    }

    @Override
    protected String getShareContent() {
        // Falls back to the channel title until the details load.
        return articleDetails == null ? channel.title : articleDetails.title;
    }

    @Override
    protected void toDownload() {
        // A second request once downloaded only shows a tip.
        if (!isDownloaded) {
            downArticle(true);
        } else {
            showTipsDefault("已下载");
        }
    }

    private boolean isDownloaded = false;

    private void checkedMp3State() {
        // Reads this article's download record: status 4 marks it downloaded and clears isInit,
        // statuses 1 to 3 mark it not downloaded, and any other status or a missing record leaves
        // isDownloaded unchanged.
        ProgramDetailItem programDetailItem = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (programDetailItem != null) {
            switch (programDetailItem.getAppStatus()) {
                case 4:
                    // 已下载完成
                    isDownloaded = true;
                    isInit = false;
                    break;
                case 1:
                case 2:
                case 3:
                    isDownloaded = false;
                    break;
            }
        }
    }


    // 视图：播放控制栏
    private void musicView() {
        // Periodical lessons restore the saved play mode, default 3, as one of the two repeat
        // pairs; other channels pass the saved mode, default 1, to DialogManager along with the
        // mode icon.
        if (channel.isPeriodical == 1){
            if (SPUtil.get("m_PlayMode", 3) == 31){
                ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(getResources().getColor(R.color.blue_neutral)));
                msm.setPlayMode(31, -8);
            }else{
                ImageViewCompat.setImageTintList(binding.periodicalRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")));
                msm.setPlayMode(3, 1);
            }

        }else{
            article_circulation_btn_iv = findViewById(R.id.article_circulation_btn_iv);
            DialogManager.disposeArticlePlayMode_New(SPUtil.get("m_PlayMode", 1), article_circulation_btn_iv);
        }

        // Disabled until disposeBroadcastPlaying confirms this article is playing.
        binding.playMp3SeekBar.setEnabled(false);
        binding.playMp3SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar see) {
                if (RU.isClickAllowed(RU.BEAR)) {

                    // Seeks by percent, using the bar's 0 to 100 progress.
                    msm.seekToByPercent(see.getProgress());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && duration > 0) {
                    // Example: progress 40 on a 200000 ms track gives 80000 ms; duration -1 in the
                    // call updates only the current-time label and leaves the bar to the drag.
                    int seekPosition = progress * duration / 100;

                    refreshSeekProgress(seekPosition, -1);

                }
            }
        });

    }

    private void startPlay() {
        // State 2 with the button selected pauses this article and state 3 with it unselected
        // resumes it; any other case, including another article in the player, goes through the
        // full play_voice.
        if (msm.getPlayState() == 2 && binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
            msm.pause();
            return;
        }
        if (msm.getPlayState() == 3 && !binding.mp3Play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
            msm.start();
            return;
        }

        play_voice();

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_btn) {//返回按钮
            Activity mainActivity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
            // Without a live main screen the back button jumps straight to back_force; otherwise
            // it reuses onKeyDown with a null event.
            if (mainActivity == null || mainActivity.isFinishing()) {
                ArticleManager.back_force(this,R.id.radio_menu);
                return;
            }

            onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } else if (vid == R.id.menu_more) {
            showDetailMenu();
        } else if (vid == R.id.mp3_play) {//点击开始播放

            startPlay();
        } else if (vid == R.id.player_menu) {

            showPlaylistDialog();
        } else if (vid == R.id.player_next) {
            long currentPosition = msm.getCurrentPosition();
            // Forward 5 s only when at least 5 s remain: on a 60000 ms track, position 55000 seeks
            // to 60000 while 56000 shows the end tip.
            if (currentPosition <= msm.player().getDuration() - 5 * 1000) {
                msm.seekTo(currentPosition + 5 * 1000);
            } else {
                showTips(R.drawable.tips_smile, "已经到最后了");
            }
        } else if (vid == R.id.player_prev) {
            long currentPosition = msm.getCurrentPosition();
            // Back 5 s only from 5000 ms on; earlier positions show the start tip.
            if (currentPosition >= 5 * 1000) {
                msm.seekTo(currentPosition - 5 * 1000);
            } else {
                showTips(R.drawable.tips_smile, "已经到最开始了");
            }
        } else if (vid == R.id.menu_word) {
            ArticleWordActivity.launch(this, channel.news_id);
        } else if (vid == R.id.btn_rate) {
            showRateLayoutView(binding.rateLayout);
        } else if (vid == R.id.en_to_cn) {
            // The fragment moves to its next display type only when viewTimerUtils.show() returns
            // false, and the toggle's drawable level is set to that type; a true result leaves the
            // type unchanged.
            if (viewTimerUtils != null && !viewTimerUtils.show() && t12Fragment != null) {
                int type = t12Fragment.nextShowType();
                binding.enToCn.setImageLevel(type);
            }
        } else if (v == binding.rate05 || v == binding.rate08 || v == binding.rate10 || v == binding.rate12 || v == binding.rate15 || v == binding.rate20) {

            CharSequence s = ((TextView) v).getText();

            // The first three characters of the label, minus the dot, form the level: a label
            // starting "1.5" gives 15 and speed 1.5, "0.8" gives 8 and speed 0.8. The same level
            // drives both speed icons, and showRateLayoutView is called again to toggle the panel.
            s = s.toString().substring(0, 3).replace(".", "");
            Drawable drawable = binding.btnRate.getDrawable();
            if (drawable != null) {
                int level = Integer.parseInt(s.toString());
                drawable.setLevel(level);
                binding.btnRate.setImageLevel(level);
                binding.btnRatePeriodical.setImageLevel(level);
                speed = level / 10f;
                msm.setPlaybackSpeed(speed, true);
                updateSelectRate((CheckedTextView) v);
                showRateLayoutView(binding.rateLayout);
            }

        } else if (v == binding.btPublish) {
            Editable content = binding.editContent.getText();
            // A valid note is handed to the fragment and the keyboard is hidden, which in turn
            // closes the editor and resumes playback through the keyboard listener.
            if (checkCommentInfo(content)) {
                t12Fragment.editPublish(content.toString());
                SystemUtils.hideSoftKeyBoard(this, binding.editContent);
            }
        }
    }


    /**
     * Accepts 4 to 1000 characters: 3 fails, 4 and 1000 pass, 1001 fails, and null fails first.
     */
    private boolean checkCommentInfo(CharSequence content) {
        if (content == null) {
            showToast("您还没输入内容");
            return false;
        }
        if (content.length() < 4) {
            showToast("笔记字数需要大于4字");
            return false;
        }
        if (content.length() > 1000) {
            showToast("笔记字数需要小于1000字");
            return false;
        }
        return true;
    }


    private void showRateLayoutView(LinearLayout rateLayout) {
        // A running animation blocks a new one; its listener clears the field on end or cancel, so
        // taps during the slide are ignored.
        if (menuLayoutAnimator != null) return;
        ViewGroup.LayoutParams layoutParams = rateLayout.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            int end = 0;
            int start = 0;
            // A zero bottom margin animates from 0 to the panel height; any other margin animates
            // from that margin back to 0. Each value goes to
            // ArticleSubtitlesActivity.ViewAnimatorUpdateListener bound to the panel.
            if (marginLayoutParams.bottomMargin == 0) {
                end = rateLayout.getHeight();
            } else {
                start = marginLayoutParams.bottomMargin;
            }
            menuLayoutAnimator = ObjectAnimator.ofInt(start, end);
            menuLayoutAnimator.addUpdateListener(new ArticleSubtitlesActivity.ViewAnimatorUpdateListener(rateLayout));

            menuLayoutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    menuLayoutAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    menuLayoutAnimator = null;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            menuLayoutAnimator.start();
        }
    }

    private void updateRateView() {
        // Example: speed 1.5 gives level 15 and checks rate15; level 10, and any level without its
        // own button, checks rate10.
        int level = (int) (speed * 10);
        binding.btnRate.setImageLevel(level);
        binding.btnRatePeriodical.setImageLevel(level);
        updateSelectRate(level == 5 ? binding.rate05 :
                level == 8 ? binding.rate08 :
                        level == 12 ? binding.rate12 :
                                level == 15 ? binding.rate15 :
                                        level == 20 ? binding.rate20 : binding.rate10);
    }

    /**
     * Clears every speed option before checking the given one, so exactly one stays checked.
     */
    private void updateSelectRate(CheckedTextView rate) {
        binding.rate05.setChecked(false);
        binding.rate08.setChecked(false);
        binding.rate10.setChecked(false);
        binding.rate12.setChecked(false);
        binding.rate15.setChecked(false);
        binding.rate20.setChecked(false);
        rate.setChecked(true);
    }

    /**
     * Any content scroll hides the floating translate toggle.
     */
    @Override
    public void onScroll() {
        if (viewTimerUtils != null)
            viewTimerUtils.hide();
    }

    /**
     * Each animation is loaded once and then reused.
     */
    private void initAnimation() {
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
            animationOut.setFillAfter(true);
        }
        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            animationOut.setFillAfter(true);
        }
    }

    private PlaylistDialog playlistDialog;

    /**
     * The dialog is built and given the queue items and the isReverse flag only on first use;
     * later calls show the same instance.
     */
    private void showPlaylistDialog() {
        if (playlistDialog == null) {
            playlistDialog = new PlaylistDialog(this).builder();
            playlistDialog.setPlayList(msm.getMediaQueue().getMediaItems(), msm.getMediaQueue().bundle().getBoolean("isReverse"));
        }
        playlistDialog.show();
    }

    @Override
    public void showInputView(int everyMode) {
        msm.pause();
        binding.editGroup.setVisibility(View.VISIBLE);
        binding.editContent.requestFocus();
        if (0 == everyMode) {
            binding.editContent.setHint("笔记被精选后，将对所有人公开");
        } else if (1 == everyMode) {
            binding.editContent.setHint("回复主贴");
        } else if (2 == everyMode) {
            binding.editContent.setHint("回复评论");
        }

        SystemUtils.showSoftKeyBoard(this);
    }

    @Override
    public void cleanInputText() {
        binding.editContent.setText("");
    }

    /**
     * position and duration are in milliseconds, and under one second the label reads 00:00.
     * Example: position 30000 of 120000 sets the bar max to 100 and the progress to 25; a duration
     * of 0 or less leaves the end label and the bar untouched.
     */
    private void refreshSeekProgress(int position, int duration) {

        if (position >= 1000) {
            binding.playCurrentTime.setText(toTime(position));
        } else {
            binding.playCurrentTime.setText("00:00");
        }
        if (duration > 0)
            binding.playEndTime.setText(toTime(duration));
        if (position >= 0 && duration > 0) {
            binding.playMp3SeekBar.setMax(100);
            binding.playMp3SeekBar.setProgress(100 * position / duration);
        }
    }

    /**
     * Converts milliseconds to whole seconds before formatting, e.g. 61500 becomes 61.
     */
    public String toTime(long time) {
        return TimeUtils.getFormatTime((int) (time / 1000));
    }

    /**
     * 处理播放器状态-当前音乐播放中
     */
    private void disposeBroadcastPlaying() {
        // The flag is set before disposePlayerState(-1) runs, so that call does not come back into
        // this method.
        isDisposeBroadcastPlaying = true;
        binding.playMp3SeekBar.setEnabled(true);
        isRefreshSeekProgress = true;
        disposePlayerState(-1);
        refreshSeekProgress(msm.position(), msm.duration());
    }

    // PlayState: -1 读取播放器当前状态，1 缓冲中，2 播放中，3 暂停
    private void disposePlayerState(int PlayState) {
        // With -1 the state is read from the player and applied only when the player's current id
        // is this channel's; a different article leaves the controls as they are.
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
            return;
        }

        // Explicit states skip the id check: 1 shows the buffering view, 2 and 3 show the button
        // as playing or paused.
        if (PlayState == 1) {
            binding.playCache.setVisibility(View.VISIBLE);
            binding.mp3Play.setVisibility(View.INVISIBLE);
        } else {
            binding.playCache.setVisibility(View.GONE);
            binding.mp3Play.setVisibility(View.VISIBLE);
        }

        if (PlayState == 2) {
            if (!isDisposeBroadcastPlaying) {
                disposeBroadcastPlaying();
            }
            binding.playCache.setVisibility(View.GONE);
            binding.mp3Play.setVisibility(View.VISIBLE);
            binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play);
            binding.mp3Play.setSelected(true);
        } else if (PlayState == 3) {
            binding.playCache.setVisibility(View.GONE);
            binding.mp3Play.setVisibility(View.VISIBLE);
            binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause);
            binding.mp3Play.setSelected(false);
        }
    }

    /**
     * Acts only on the play mode view, and only when RU.isClickAllowed(RU.BEAR) passes; it opens
     * the mode dialog with the current mode and the icon found in musicView.
     */
    public void thing(View v) {
        if (RU.isClickAllowed(RU.BEAR)) {
            if (v.getId() == R.id.article_play_mode) {
                DialogManager.articlePlayMode_New(this, article_circulation_btn_iv, msm.getPlayMode());
            }
        }

    }

    @Override
    public void refreshPoint(int refreshCount) {
        // goNextClick refuses to move on while this value is -1.
        channel.periodicalPoint = refreshCount;
    }


    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with this action and this channel's id are handled; a bundle that
            // carries no "channel" parcelable is ignored too.
            if (!"com.quaviza.media.voice.broadcast".equals(intent.getAction()) || !channel.news_id.equals(intent.getStringExtra("id"))) {
                return;
            }
            int PlayState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            Bundle b = intent.getBundleExtra("channel");
            if (b != null && b.getParcelable("channel") == null) {
                return;
            }

            switch (PlayState) {
                // Only shows a slow-network tip; the play button is left alone.
                case -1101:
                    showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                    break;
                case -2020:
                    showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                    disposePlayerState(3);
                    // 继续关闭进度框
                case 2019:
                    closeProgressDialog();
                    break;
                case 2020:
                    showProgressDialog("切换变速框架ing...", true);
                    break;
                case 200200:
                    // 音频缓存完成，开启自动下载时转存为离线文件
                    try {
                        // The cached audio is saved only when the article is not downloaded, auto
                        // download is on and the cacheUrl equals this channel's play path;
                        // downArticle(false) then shows no tips. Each return here ends onReceive.
                        if (isDownloaded || !ArticleManager.isAutoDown()) {
                            return;
                        }
                        String url = intent.getStringExtra("cacheUrl");
                        if (url == null || !url.equals(ArticleManager.extractPath(channel.getPlayurl(), 1))) {
                            return;
                        }
                        downArticle(false);
                    } catch (Exception ignore) {

                    }

                    break;
                case 0:
                    String info = intent.getStringExtra("info");
                    if (!TextUtils.isEmpty(info)) {
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n" + info);
                    } else {
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n");
                    }
                    disposePlayerState(3);
                    break;
                // States 1 and 701 show buffering, 3 and 702 re-read the player, and 2 always
                // reruns disposeBroadcastPlaying, re-enabling the seek bar and progress updates.
                case 1:
                    disposePlayerState(1);
                    break;
                case 2:
                    disposeBroadcastPlaying();
                    break;
                case 3:
                    disposePlayerState(-1);
                    break;
                case 701:
                    disposePlayerState(1);
                    break;
                case 702:
                    disposePlayerState(-1);
                    break;
                case 6:
                    // Puts the current time back at zero and shows the paused button.
                    refreshSeekProgress(0, duration);
                    disposePlayerState(3);
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    disposePlayerState(3);
                    break;
            }

        }
    }

    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Buffer percent goes to the secondary progress for any id; position updates need
            // isRefreshSeekProgress and a matching id, and they also store duration for seek
            // calculations.
            if (binding != null && intent.getBooleanExtra("isBU", false)) {
                binding.playMp3SeekBar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
            }
            if (isRefreshSeekProgress && channel.news_id.equals(intent.getStringExtra("id"))) {
                int position = intent.getIntExtra("position", 0);
                duration = intent.getIntExtra("duration", 0);
                refreshSeekProgress(position, duration);
            }
        }
    }

    private class LockScreenBR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only for type 2; turning the screen off while playing closes the page.
            if (msm.getPlayState() == 2) {
                finish();
            }
        }
    }

    @Override
    public void updateCurrent(Channel channel) {
        // An empty or identical news_id keeps the current page and shows a tip; otherwise the
        // channel is replaced and everything reloads through initData.
        if (!TextUtils.isEmpty(channel.news_id) && !this.channel.news_id.equals(channel.news_id)) {

            this.channel = channel;
            initData();
        } else {
            showToast("就是当前文章");
        }
    }

    @Override
    protected int getIspdf() {
        // Returns 0 until the details arrive; the getters and setters below follow the same rule,
        // and the setters do nothing while details are null.
        return articleDetails == null ? 0 : articleDetails.is_pdf;
    }

    @Override
    protected int getSentenceCount() {
        return articleDetails == null ? 0 : articleDetails.content.size();
    }

    @Override
    protected int getPdfDown() {
        return articleDetails == null ? 0 : articleDetails.pdf_down;
    }

    @Override
    protected int getCollectType() {
        return articleDetails == null ? 0 : articleDetails.collect_type;
    }

    @Override
    protected void setCollectType(int collect_type) {
        if (articleDetails != null)
            articleDetails.collect_type = collect_type;
    }

    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null)
            articleDetails.pdf_down = 0;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; whenever playback reaches state 2 the
     * page's speed is reapplied, so a speed picked here survives the start of a new track.
     */
    private final SimplePlayStateReceiver playStatusReceiver = new SimplePlayStateReceiver() {
        @Override
        public void onPlayStateChange(int state, String playPath, Context context, Intent intent) {
            super.onPlayStateChange(state, playPath, context, intent);
            if (state == 2) {
                msm.setPlaybackSpeed(speed, true);
            }
        }
    };

    // 当前播放倍速，开始播放时重新设置给播放器
    float speed = SPUtil.get("PlaybackSpeed", 1f);

    /**
     * Only reacts while the page's channel is not type 1. A queued Channel of type 1 or 2 becomes
     * this page's channel and is reloaded in place; any other type closes the page and opens
     * through enterAD. It returns true for every index in that case, even when the item is not a
     * Channel, and false for type 1 pages.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int index) {
            if (channel != null && channel.type != 1) {
                IMediaItem loop = msm.getMediaQueue().getMediaItem(index);
                if (loop instanceof Channel) {
                    Channel channel = (Channel) loop;
                    if (channel.type == 1 || channel.type == 2) {
                        DailySpokenT12Activity.this.channel = channel;

                        initData();
                    }else{
                        finish();
                        ArticleManager.enterAD(context, channel);
                    }
                }
                return true;
            }
            return false;
        }

    };

    private void play_voice() {

        // Locked content never starts: the same VIP condition that shows the lock overlay returns
        // here.
        if (channel.vip_free == 0 && BaseApplication.getInstance().is_platinum == 0) {
            return;
        }
        // The data warning appears only when the reminder is on and the audio is neither
        // downloaded nor cached; the negative button dismisses without playing.
        if (!isDownloaded && ArticleManager.isShowNotWifiReminder() && !ArticleManager.isCached(channel.news_id)) {
            new AlertDialog(this).builder().setTitle("温馨提示").setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用").
                    setNegativeButton("仅看文字", null).setPositiveButton("继续播放", view -> {
                binding.mp3Play.setVisibility(View.INVISIBLE);
                binding.mp3Play.setVisibility(View.VISIBLE);

                // Periodical lessons play the Channel object itself, matching the queue built in
                // initArticle; others are started by news_id.
                if (channel.isPeriodical == 1 ){
                    msm.play(channel);
                }else{
                    msm.playAudioById(channel.news_id);
                }
            }).show();
        } else {
            binding.mp3Play.setVisibility(View.INVISIBLE);
            binding.mp3Play.setVisibility(View.VISIBLE);
            if (channel.isPeriodical == 1 ){
                msm.play(channel);
            }else{
                msm.playAudioById(channel.news_id);
            }
        }
    }


    private void downArticle(final boolean isShowTips) {
        // Runs off the main thread because it writes the database and copies files; every UI
        // change is posted back to the main looper.
        new Thread(){
            @Override
            public void run() {
                try {

                    // The silent path used by auto download stops when a download record already
                    // exists; a request from the user always continues.
                    if ((!isShowTips && ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), DailySpokenT12Activity.this.channel.news_id) != null)) {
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
                    item.download = Address.downLoadUrl + articleDetails.mp3;
                    // The target is the download folder plus the item id with ".mp3".
                    item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
                    int resultCode = -1;
                    try {
                        // 已有播放缓存时直接复制为下载文件
                        HttpProxyCacheServer cacheServer = msm.mediaProxy(false);
                        if (cacheServer != null) {
                            File cache = cacheServer.getCacheFile(ArticleManager.extractPath(channel.getPlayurl(), 1));
                            if (cache.exists() && !new File(item.getSavedFilePath()).exists() && FileUtils.copy(cache, new File(item.getSavedFilePath()))) {
                                item.setdownloadProgress(cache.length());
                                item.setTotalBytes(String.valueOf(cache.length()));
                                resultCode = 1;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // A copied file marks the item SUCCESS; otherwise it is saved as DOWNLOADING
                    // and the download manager fetches Address.downLoadUrl plus the mp3 path.
                    if (resultCode == 1) {
                        item.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        item.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        DownLoadManager.getInstance().startDownload(item);
                    }
                    DownloadDbAdapter.getInstance().saveDownloadItems(item);

                    int finalResultCode = resultCode;
                    new Handler(Looper.getMainLooper()).post(()->{
                        if (finalResultCode == 1) {
                            if (isShowTips) showTipsDefault("已加入到离线下载专区\n(秒下)");
                            // isDownloaded is set only on the copy path; a started download leaves
                            // it false until checkedMp3State sees status 4.
                            isDownloaded = true;
                        } else {
                            if (isShowTips) showTipsDefault("已加入到离线下载专区");
                        }
                    });
                } catch (Exception ignore) {
                    // Failures stay silent on the auto path and show a tip only when the user
                    // asked for the download.
                    new Handler(Looper.getMainLooper()).post(()->{
                        if (isShowTips) showTipsDefault("下载异常请稍后重试");
                    });

                }
            }
        }.start();
    }
}
