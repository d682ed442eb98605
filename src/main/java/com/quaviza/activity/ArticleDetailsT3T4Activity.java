/*
 * Shows one article as tabbed pages of timed sentences and plays its audio through the app's voice
 * service. onCreate reads the channel from the intent, builds the views and requests the article
 * details with handler as the reply target; setupPager then builds the pages from the titles and
 * details it is given. The pager's fragments report their list views into listViews, and
 * getCurrentAdapter and refreshSentenceView work from that map. Two receivers, registered in
 * onResume and dropped in onPause, carry progress and play-state broadcasts from the service back
 * into the seek bars, play buttons and highlighted sentence. Taps and swipes move between
 * sentences by setting the service's paragraph index and seeking to that sentence's start time in
 * sentencePositions.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.adapter.ArticleT34Adapter;
import com.quaviza.adapter.TeachAdapter;
import com.quaviza.dialog.RateDialog;
import com.quaviza.dialog.VolumeAdjustDialog;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.ArticleT34Fragment;
import com.quaviza.fragment.OnHideListener;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.manager.GuideManager;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaroria.kmedia.IPlayer;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.media.desklyric.LyricsDefine;
import com.media.voice.ServiceManager;
import com.news.utils.manager.ItemsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ArticleDetailsT3T4Activity extends ArticleBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, OnHideListener {
    /**
     * Created on the first volume tap and reused after that.
     */
    private VolumeAdjustDialog volumeDialog;
    /** The older voice service this screen plays through. */
    public ServiceManager playService = BaseApplication.getInstance().serviceManager;
    /**
     * Read from the intent in onCreate. Most methods use channel.news_id without a null check, so
     * the screen needs the "channel" extra.
     */
    Channel channel;
    /**
     * Stays null until the details load. While it is null, thing() ignores every tap except back,
     * and the share, PDF and collect getters below return empty or zero defaults.
     */
    ArticleDetailsT34 articleDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An exception while reading the extras is caught and leaves tingType null and isAlarm
        // false. A null or empty tingType then becomes "1".
        try {
            tingType = getIntent().getStringExtra("ting");
            isAlarm = getIntent().getBooleanExtra("isAlarm", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(tingType))
            tingType = "1";

        // The layout must be set before the views are looked up. channel must be read before
        // initViews and initPlayerViews, because both use channel.title.
        setContentView(R.layout.ad_t3_activity);
        channel = getIntent().getParcelableExtra("channel");
        initViews();
        initPlayerViews();
        // loadArticle runs after initPlayerViews because updateDownloadState uses downloadText,
        // downloadButton and downloadIcon, which initPlayerViews assigns.
        loadArticle();

        // Registered here and unregistered in onDestroy, so unlike the playback receivers it stays
        // active while the screen is in the background.
        lockScreenReceiver = new LockScreenBR();
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(lockScreenReceiver, filter);
    }

    @Override
    public void startActivity(Intent intent) {
        // The transition is picked from app.orientation: 1 uses the left-in/right-out pair and 2
        // the right-in/left-out pair. Any other value keeps the system default.
        setIsAnim(-1);
        super.startActivity(intent);
        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
    }

    @Override
    public void finish() {
        // Uses the reverse pairs of startActivity for the same orientation values. onKeyDown and
        // play states 4 and 5 set app.orientation just before calling finish.
        super.finish();
        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
    }

    @Override
    protected void onPause() {
        // Receivers created in onResume are dropped here, so progress and play-state broadcasts
        // reach this screen only while it is in the foreground. onResume makes fresh instances
        // each time.
        super.onPause();
        unregisterReceiver(seekReceiver);
        unregisterReceiver(musicPlayReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerPlayReceivers();

        // With -1 the live state is read from the service, so the buttons catch up on changes made
        // while the screen was paused.
        updatePlayState(-1);
        try {
            // The speed maps to an index in speed_res as (int)(speed*10+0.9)/2-2. For 1.0 that is
            // 10.9, then 10, then 5, giving index 3; for 0.8 it is 8.9, 8, 4, giving index 2. A
            // speed with no matching entry throws, which is caught, and the icon stays as it was.
            speedButton.setImageResource(speed_res[(int) (playService.getPlaybackSpeed() * 10.0F + 0.9) / 2 - 2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pending SUCCESS messages are removed so the handler does not update this destroyed
            // screen, and the timer is cancelled so no pending control-bar hide runs.
            handler.removeMessages(ArticleManager.SUCCESS);
            timer.cancel();
            unregisterReceiver(lockScreenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves full screen if it is showing, restores portrait and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullScreenLayout.getVisibility() == View.VISIBLE) {// 如果进入全屏
                fullScreenLayout.setVisibility(View.GONE);// 退出全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
                setFullScreen(false);
                return true;
            }
            // When MainActivity is alive, or the screen was opened by an alarm, the screen just
            // finishes. Orientation 2 makes finish use the right-in/left-out pair.
            Activity main = AppManager.getActivity(MainActivity.class);
            if (main != null && (!main.isFinishing() || isAlarm)) {
                app.orientation = 2;
                finish();
                return true;
            } else {
                // Reached when MainActivity is absent or finishing and isAlarm is false. Playback
                // pauses, back_force goes to radio_menu, and the key still falls through to
                // super.onKeyDown.
                app.serviceManager.pause();
                ArticleManager.back_force(this, R.id.radio_menu);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadArticle() {
        showProgressDialog();
        // Download state is read before the request, so the button shows downloaded or in-progress
        // before the details arrive. The reply to the details request comes back through handler.
        updateDownloadState();
        ArticleManager.initArticleDetails(this, channel.news_id, handler, ArticleDetailsT34.class);
        // The lyrics manager exists only once the desk lyric has been turned on.
        if (app.lyricsMgr != null)
            app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SEARCHING);
    }

    @Override
    protected void toDownload() {
        // The base download hook always forces the download, unlike the unforced call made after
        // the 200200 cache broadcast.
        startDownload(true, null, 0);
    }

    private PagerSlidingTabStrip tabStrip;
    private View detailMenu;
    View titleBar;
    TextView titleText;

    public void initViews() {
        detailMenu = findViewById(R.id.detail_menu);
        titleBar = findViewById(R.id.titleBar);
        viewPager = findViewById(R.id.vp_content);
        tabStrip = findViewById(R.id.indicator);
        titleBarLayout = findViewById(R.id.ll_titlebar);
        titleText = findViewById(R.id.title);

        String title;
        // The title is split on an ASCII or full-width colon and the second part is shown. "Unit
        // 3: Reading" shows " Reading" with its leading space, and "A:B:C" shows "B". A title
        // without a colon throws at index 1, and then the whole title is shown.
        try {//避免部分文章title：不规则
            title = channel.title.split(":|：")[1];
        } catch (Exception e) {
            title = channel.title;
            e.printStackTrace();
        }
        titleText.setText(title);
    }

    FullGesture fullGesture;
    GestureDetector gestureDetector;
    View controlBarView;

    public void initPlayerViews() {
        playContent = findViewById(R.id.mp3_play_content);
        nextButton = findViewById(R.id.player_next);
        prevButton = findViewById(R.id.player_prev);
        circulationButton = findViewById(R.id.article_circulation_btn_iv);
        // The play-mode icon comes from the stored m_PlayMode, or 1 when nothing is stored.
        DialogManager.disposeArticlePlayMode_New(SPUtil.get("m_PlayMode", 1), circulationButton);
        ImageView menuButton = findViewById(R.id.player_menu);
        View menuButton2 = findViewById(R.id.player_menu2);
        ImageView recordIcon = findViewById(R.id.article_record_iv);
        ImageView sudokuIcon = findViewById(R.id.article_sudoku_iv);
        // tingType "1" enables the read-along and sudoku icons and shows the second menu button.
        // Other types show disabled icons and the first menu button, and thing() checks the same
        // value before opening those features.
        if ("1".equals(tingType)) {
            recordIcon.setImageResource(R.drawable.ad_player_read_selector);
            sudokuIcon.setImageResource(R.drawable.ad_player_sudoku_selector);
            menuButton.setVisibility(View.GONE);
            menuButton2.setVisibility(View.VISIBLE);
        } else {
            recordIcon.setImageResource(R.drawable.player_disable);
            sudokuIcon.setImageResource(R.drawable.sudoku_disable);
            menuButton.setVisibility(View.VISIBLE);
            menuButton2.setVisibility(View.GONE);
        }
        speedButton = findViewById(R.id.article_speed_btn_iv);
        // The dialog reads and sets the speed of the older voice service, which plays this screen.
        rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float speed) {
                playService.setPlaybackSpeed(speed, true);
            }

            @Override
            public float getPlaybackSpeed() {
                return playService.getPlaybackSpeed();
            }
        });
        // Stays disabled until the service reports state 2; MusicPlayBroadcast enables it then.
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new ArticleDetailsT3T4Activity$SpeedSeekListener(this));
        downloadButton = findViewById(R.id.article_down_btn);
        downloadIcon = findViewById(R.id.down_load_iv);
        downloadText = findViewById(R.id.down_load_text);
        timingButton = findViewById(R.id.article_timing_iv);
        // Remaining timer time is the stored closeTime minus now, in milliseconds. With nothing
        // stored, it is 0 minus now, a negative value.
        DialogManager.disposeTimingView(SPUtil.get("closeTime", 0L) - System.currentTimeMillis(), timingButton, this);
        controlBarView = findViewById(R.id.controll_bar);
        fullScreenLayout = findViewById(R.id.article_full);
        // Swipes on the full-screen text go through FullGesture, which steps between sentences.
        fullGesture = new FullGesture();
        gestureDetector = new GestureDetector(this, fullGesture);
        findViewById(R.id.article_full_sv).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        fullPlayButton = findViewById(R.id.full_mp3_paly);
        fullPlayCacheBar = findViewById(R.id.full_play_cache);
        fullContentText = findViewById(R.id.article_full_content);
        fullTitleText = findViewById(R.id.article_full_title);
        fullPrevButton = findViewById(R.id.full_play_prev);
        fullNextButton = findViewById(R.id.full_play_next);
        fullSeekBar = findViewById(R.id.full_play_seekbar);
        fullSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a percentage of duration: 50 on a 240000 ms track seeks to 120000
                // ms. The product is an int, so it stays in range only for durations up to about
                // 21474836 ms.
                playService.seekToByMsec(seekBar.getProgress() * duration / 100);
            }
        });
        fullTitleText.setText(channel.title);
        findViewById(R.id.im_volume).setOnClickListener(this);
        currentTimeText = findViewById(R.id.paly_current_time);
        endTimeText = findViewById(R.id.paly_end_time);
        playSeekBar = findViewById(R.id.play_mp3_seekbar);
        // Seeking stays off until the service reports state 2. onItemClick also needs the bar
        // enabled before it jumps to a sentence.
        playSeekBar.setEnabled(false);
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playService.seekToByMsec(seekBar.getProgress() * duration / 100);
            }
        });
        playButton = findViewById(R.id.mp3_play);
        playCacheBar = findViewById(R.id.play_cache);
        sentenceModeButton = findViewById(R.id.sentences_play_mode);
        sentenceCycleEnabled = SPUtil.get("isSC", false);
        sentenceCycleMode = SPUtil.get("sentencesCycleMode", IPlayer.LOOP_INFINITE);
        // Only LOOP_INFINITE and values of 0 or more are kept; any other negative stored value
        // resets to LOOP_INFINITE.
        if (sentenceCycleMode < 0 && sentenceCycleMode != IPlayer.LOOP_INFINITE) {
            sentenceCycleMode = IPlayer.LOOP_INFINITE;
        }
        // The interval goes to configSentencesCycle together with the mode; 0 is used when nothing
        // is stored.
        sentenceInterval = SPUtil.get("sentencesInterval", 0);
        // Called without a tip, so startup quietly hands the stored mode to the service.
        updateSentenceCycleUi(false);
        // A long press always turns sentence cycling on. A tap instead toggles it through
        // setSentenceCycleMode(-1).
        sentenceModeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setSentenceCycleMode(1, true);
                return true;
            }
        });
    }

    /**
     * Called at load, when the player bar is shown and on play state 2 while the label still reads
     * in-progress, so the button catches up once a download ends.
     */
    private void updateDownloadState() {
        ProgramDetailItem downCurrentItem = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
        if (downCurrentItem != null) {
            int appStatus = downCurrentItem.getAppStatus();
            // SUCCESS means downloaded and DOWNLOADING, WAITING and REDOWNLOAD mean in progress, and
            // both disable the button. Any other status, or no item at all, leaves the button as it is.
            if (appStatus == ProgramDetailItem.SUCCESS) {
                downloadText.setText("已下载");
                downloadButton.setEnabled(false);
                downloadIcon.setImageResource(R.drawable.player_down_di);
            } else if (appStatus == ProgramDetailItem.DOWNLOADING || appStatus == ProgramDetailItem.WAITING || appStatus == ProgramDetailItem.REDOWNLOAD) {
                downloadText.setText("下载中");
                downloadButton.setEnabled(false);
                downloadIcon.setImageResource(R.drawable.player_down_di);
            }
        }
    }

    public void registerPlayReceivers() {
        // Progress and play-state updates arrive on separate actions. Each call creates new
        // receiver objects, which matches the unregister in onPause.
        seekReceiver = new SeekBroadcast();
        IntentFilter progressFilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
        registerReceiver(seekReceiver, progressFilter);

        musicPlayReceiver = new MusicPlayBroadcast();
        IntentFilter playStateFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicPlayReceiver, playStateFilter);
    }

    @Override
    public int setPaddingTop(int len) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        int topmargin = layoutParams.topMargin + len;
        if (topmargin > 0) topmargin = 0;
        layoutParams.setMargins(0, topmargin, 0, 0);
        titleBar.setLayoutParams(layoutParams);
        return 0;
    }

    @Override
    public int reCalculateTop(int len, boolean isUp) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        if (titleBar.getHeight() / 2 <= Math.abs(layoutParams.topMargin) && !isUp) {
            layoutParams.setMargins(0, -titleBar.getHeight(), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        titleBar.setLayoutParams(layoutParams);
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_volume:
                try {
                    if (volumeDialog == null) volumeDialog = new VolumeAdjustDialog(this);
                    volumeDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * A negative position or a non-positive duration skips that text, so callers pass -1 to update
     * only one side. Both bars use a 0-100 scale: position 90000 of 240000 gives 37. The
     * full-screen bar is updated only while full screen shows.
     */
    void updateProgress(int position, int duration) {
        if (position >= 0)
            currentTimeText.setText(formatTime(position));
        if (duration > 0)
            endTimeText.setText(formatTime(duration));

        if (position >= 0 && duration > 0) {
            if (fullScreenLayout.getVisibility() == View.VISIBLE) {
                fullSeekBar.setMax(100);
                fullSeekBar.setProgress(position * 100 / duration);
            }
            playSeekBar.setMax(100);
            playSeekBar.setProgress(position * 100 / duration);
        }
    }


    /**
     * A para of -1 means the service's current paragraph, and a time of -1 means a 666 ms scroll.
     */
    void refreshSentenceView(int para, int time) {
        if (para == -1) {
            para = playService.gPara();
        }
        if (time == -1) {
            time = 666;
        }
        // Full screen shows only the current sentence, with each line break doubled into a blank
        // line. If there are no sentence texts, it falls back to scrolling the current page's
        // list.
        if (fullScreenLayout.getVisibility() == View.VISIBLE && sentenceTexts.size() > 0) {
            fullContentText.setText(sentenceTexts.get(para).replaceAll("\n", "\n\n"));
        } else {
            // listViews holds the list of each page that has finished loading, keyed by page
            // index, so a page that has not loaded yet is skipped.
            ListView listView = listViews.get(currentPageIndex);
            if (listView != null) {
                int height = listView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Places the sentence two-ninths of the way down the list: in a 900 px list it
                    // sits 200 px from the top.
                    listView.smoothScrollToPositionFromTop(para, (int) (height / 4.5), time);
                } else {
                    listView.setSelectionFromTop(para, 0);
                }
                // The highlighted row follows the scrolled sentence.
                ListAdapter adapter = listView.getAdapter();
                if (adapter != null && adapter instanceof ArticleT34Adapter) {
                    ((ArticleT34Adapter) adapter).setSelectedPosition(para);
                }
            }
        }
    }


    /**
     * Shared click handler for the player and title-bar buttons, switching on the view id. It
     * returns at once when RU.isClickAllowed(RU.BEAR) is false.
     */
    public void thing(View view) {
        if (!RU.isClickAllowed(RU.BEAR)) return;
        if (articleDetails == null && view.getId() != R.id.back_btn) return;
        switch (view.getId()) {
            case R.id.detail_menu:
                showDetailMenu(detailMenu, 0);
                break;
            case R.id.player_prev:
                // 单句模式下 播放上一句
                if (!sentenceCycleEnabled) {
                    playService.prev();
                } else {
                    // In sentence mode, going back lowers the service's paragraph index and seeks
                    // to that sentence's start in sentencePositions: from index 4 it seeks to
                    // entry 3. This acts only in states 2 and 3, which updatePlayState shows as
                    // playing and paused.
                    if (playService.getPlayState() == 2
                            || playService.getPlayState() == 3) {
                        if (playService.gPara() <= 0) {
                            showTipsDefault("前面没有了呦!");
                        } else {
                            int tmpcurPosition = sentencePositions.get(playService.gPara() - 1);
                            playService.sPara(playService.gPara() - 1);
                            playService.seekToByMsec(tmpcurPosition);
                            refreshSentenceView(-1, -1);
                        }
                    }
                }
                break;
            case R.id.player_next:
                // 单句模式下点击下一句
                if (!sentenceCycleEnabled) {
                    playService.next();
                } else {
                    if (playService.getPlayState() == 2
                            || playService.getPlayState() == 3) {
                        // The last index comes from sentenceTexts.size()-1 while the seek reads
                        // sentencePositions, so both lists need one entry per sentence.
                        if (playService.gPara() >= sentenceTexts.size() - 1) {
                            showTipsDefault("已经是最后一个了呦!");
                        } else {
                            int tmpcurPosition = sentencePositions.get(playService.gPara() + 1);
                            playService.sPara(playService.gPara() + 1);
                            playService.seekToByMsec(tmpcurPosition);
                            refreshSentenceView(-1, -1);
                        }
                    }
                }
                break;
            case R.id.article_play_mode:
                // The play-mode dialog starts from the service's current mode and updates
                // circulationButton.
                DialogManager.articlePlayMode_New(this, circulationButton, playService.getPlayMode());
                break;
            case R.id.article_timing_btn:
                DialogManager.showListDialog(ArticleDetailsT3T4Activity.this, timingButton);
                break;
            case R.id.article_play_speed:
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.article_read_after_btn:// 跟读
                // The player bar hides for every ting type, but read-along runs only for "1".
                // Playing audio is paused, and with no network the tap stops at a toast. Otherwise
                // SpeechActivity opens with the sentence start times, and the channel is saved
                // with the current time in this user's SPEECH_HISTORY database.
                playContent.setVisibility(View.GONE);
                if ("1".equals(tingType)) {
                    if (playService.getPlayState() == 2)
                        playService.pause();

                    if (!isNetworkAvailable()) {
                        showToast("无网络");
                        return;
                    }

                    SpeechActivity.start3(this, channel.news_id, sentencePositions);
                    DbUtils db = DbUtils.create(this, "SPEECH_HISTORY_" + userId);
                    try {
                        channel.updatetime = DateTools.formatDate(System.currentTimeMillis());
                        db.saveOrUpdate(channel);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.article_full_btn: // 全屏显示
                // Timer runs its tasks on its own thread, so the hide is posted to the UI thread.
                // Each press shows the control bar and schedules another hide 6 s later.
                controlBarView.setVisibility(View.VISIBLE);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                controlBarView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 6000L);
                // Switches to landscape, shows the full-screen layer and fills it with the current
                // sentence. The back key and full_return undo all three steps.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenLayout.setVisibility(View.VISIBLE);
                setFullScreen(true);
                refreshSentenceView(-1, -1);
                break;
            case R.id.article_down_btn:// 执行下载
                startDownload(true, null, 0);
                break;

            case R.id.sentences_play_mode:
                setSentenceCycleMode(-1, true);
                break;
            case R.id.mp3_play:
            case R.id.full_mp3_paly:
                ensureMusicList();
                // Pause needs state 2, a selected button and this article loaded in the service.
                // Resume needs state 3, an unselected button and this article. Anything else, such
                // as another article playing, starts this article through playAudio.
                // ensureMusicList runs first so the service list is not empty.
                if (playService.getPlayState() == 2
                        && playButton.isSelected() && channel.news_id.equals(playService.getCurMusicId())) {
                    playService.pause();
                } else if (playService.getPlayState() == 3
                        && !playButton.isSelected() && channel.news_id.equals(playService.getCurMusicId())) {
                    playService.rePlay();
                } else {
                    playAudio();
                }
                break;
            case R.id.player_menu:
            case R.id.player_menu2:
                toggleControlBar();
                break;
            case R.id.full_return:
                fullScreenLayout.setVisibility(View.GONE);// 退出全屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
                setFullScreen(false);
                break;
            case R.id.full_play_prev:
                // Unlike the bottom-bar buttons, the full-screen prev and next buttons do not
                // check the play state.
                if (playService.gPara() <= 0) {
                    showTipsDefault("前面没有了呦!");
                } else {
                    int tmpcurPosition = sentencePositions.get(playService.gPara() - 1);
                    playService.sPara(playService.gPara() - 1);
                    playService.seekToByMsec(tmpcurPosition);
                    refreshSentenceView(-1, -1);
                }
                break;
            case R.id.full_play_next:
                if (playService.gPara() >= sentenceTexts.size() - 1) {
                    showTipsDefault("已经是最后一个了呦!");
                } else {
                    int tmpcurPosition = sentencePositions.get(playService.gPara() + 1);
                    playService.sPara(playService.gPara() + 1);
                    playService.seekToByMsec(tmpcurPosition);
                    refreshSentenceView(-1, -1);
                }
                break;
            case R.id.article_sudoku_btn:
                // Sudoku needs ting type "1" and sentence start times. Its history is stored per
                // user in the same way as read-along's.
                if ("1".equals(tingType)) {
                    if (sentencePositions.size() > 0) {
                        ArticleDetailsT3Sudoku.startWithShipData(this, channel, sentencePositions, sentenceWords, translations, true);
                        try {
                            DbUtils db = DbUtils.create(this, "SUDOKU_HISTORY_" + userId);
                            channel.updatetime = DateTools.formatDate(System.currentTimeMillis());
                            db.saveOrUpdate(channel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showTips(R.drawable.tips_cry, "数据跑了\n九宫格没得玩了");
                    }
                }
                break;

            case R.id.back_btn:
                // With MainActivity alive, this acts as the back key: the null event never reaches
                // super.onKeyDown, because onKeyDown returns after leaving full screen or
                // finishing. Otherwise back_force goes to radio_mine rather than onKeyDown's
                // radio_menu.
                Activity main = AppManager.getActivity(MainActivity.class);
                if (main != null && !main.isFinishing()) {
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                } else {
                    ArticleManager.back_force(this, R.id.radio_mine);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Registers the article for offline download on a new thread (see ArticleDetailsT3T4Activity$DownloadThread);
     * an unforced call does nothing when the article is already recorded.
     */
    private void startDownload(final boolean isContinue, final String path, final int length) {
        new ArticleDetailsT3T4Activity$DownloadThread(this, isContinue, path, length).start();
    }

    String textSizeDesc;

    /**
     * Saves the choice under article_text_size and article_text_desc, then pushes the pixel size
     * to the adapter of each loaded page. Pages whose adapter is neither type keep their size.
     */
    protected void applyTextSize(String name, int id) {
        Set<Integer> keys = listViews.keySet();
        SPUtil.put("article_text_size", id);
        SPUtil.put("article_text_desc", name);
        currentTextSizeId = id;
        textSizeDesc = name;
        // The id is a dimension resource, converted to pixels for the current density.
        int textSize = getResources().getDimensionPixelSize(id);
        for (Integer key : keys) {
            ListView lv = listViews.get(key);
            if (lv == null) continue;
            ListAdapter adapter = lv.getAdapter();
            if (adapter != null) {
                if (adapter instanceof ArticleT34Adapter) {
                    ((ArticleT34Adapter) adapter).setTextSize(textSize);
                } else if (adapter instanceof TeachAdapter) {
                    ((TeachAdapter) adapter).setTextSizeOrNotify(textSize);
                }
            }
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // Returns an empty Channel before channel is set, so callers never get null.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected String getShareUrl() {
        return articleDetails == null ? "" : articleDetails.shareurl;
    }

    @Override
    protected String getArticleImage() {
        return articleDetails == null ? "" : articleDetails.lmpic;
    }

    protected void triggerPlayModeLongClick() {
        sentenceModeButton.performLongClick();
    }

    @Override
    protected String getShareTitle() {
        return articleDetails == null ? "" : articleDetails.catname;
    }

    @Override
    protected String getShareContent() {
        // Falls back to the channel title before the details load.
        return articleDetails == null ? channel.title : articleDetails.title;
    }

    @Override
    protected int getSentenceCount() {
        // Returns zero both before loading and when the details carry no contents list.
        return articleDetails == null || articleDetails.contents == null ? 0 : articleDetails.contents.size();
    }

    @Override
    protected int getIspdf() {
        return articleDetails == null ? 0 : articleDetails.is_pdf;
    }

    @Override
    protected int getPdfDown() {
        return articleDetails == null ? 0 : articleDetails.pdf_down;
    }

    @Override
    protected void setPdfDownFree() {
        if (articleDetails != null) articleDetails.pdf_down = 0;
    }

    @Override
    protected int getCollectType() {
        return articleDetails == null ? 0 : articleDetails.collect_type;
    }

    @Override
    protected void setCollectType(int collectType) {
        if (articleDetails != null) articleDetails.collect_type = collectType;
    }

    /**
     * Horizontal drags on the full-screen text move between sentences once the finger is more than
     * 100 px from where it went down: leftward goes back, rightward goes forward. onScroll repeats
     * during one drag with e1 kept as the down event, so each further move past the threshold
     * steps again.
     */
    class FullGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A missing start or end event gets the default handling only.
            if (null == e1 || null == e2)
                return super.onScroll(e1, e2, distanceX, distanceY);
            if ((e1.getX() - e2.getX()) > 100) {
                if (playService.gPara() <= 0) {
                    showTipsDefault("前面没有了呦!");
                } else {
                    int tmpcurPosition = sentencePositions.get(playService.gPara() - 1);
                    playService.sPara(playService.gPara() - 1);
                    playService.seekToByMsec(tmpcurPosition);
                    refreshSentenceView(-1, -1);
                }
            } else if ((e2.getX() - e1.getX()) > 100) {
                if (playService.gPara() >= sentenceTexts.size() - 1) {
                    showTipsDefault("已经是最后一个了呦!");
                } else {
                    int tmpcurPosition = sentencePositions.get(playService.gPara() + 1);
                    playService.sPara(playService.gPara() + 1);
                    playService.seekToByMsec(tmpcurPosition);
                    refreshSentenceView(-1, -1);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    // 判断句循环
    public boolean sentenceCycleEnabled;
    /**
     * Replaced in initPlayerViews by the stored sentencesCycleMode.
     */
    public int sentenceCycleMode = -1;
    /**
     * Passed to configSentencesCycle together with the mode.
     */
    int sentenceInterval = 0;

    /**
     * Sets the mode button, the prev/next icons and the optional tip from sentenceCycleEnabled. It
     * then hands the flag, mode and interval to the service, so setSentenceCycleMode reaches
     * playback through here.
     */
    private void updateSentenceCycleUi(boolean isHasTip) {
        if (sentenceCycleEnabled) {// 开启句循环
            sentenceModeButton.setSelected(true);
            sentenceModeButton.setImageResource(getCycleModeIcon(sentenceCycleMode, true));
            nextButton.setImageResource(R.drawable.player_next_sentence);
            prevButton.setImageResource(R.drawable.player_prev_sentence);
            if (isHasTip) {
                showTips(getCycleModeIcon(sentenceCycleMode, true), "单句循环已开启");
            }
        } else {
            sentenceModeButton.setSelected(false);
            sentenceModeButton.setImageResource(getCycleModeIcon(sentenceCycleMode, false));
            nextButton.setImageResource(R.drawable.ad_player_next_selector);
            prevButton.setImageResource(R.drawable.ad_player_prev_selector);
            if (isHasTip) {
                showTips(getCycleModeIcon(sentenceCycleMode, false), "单句循环已关闭");
            }
        }
        playService.configSentencesCycle(sentenceCycleEnabled, sentenceCycleMode, sentenceInterval);
    }

    /**
     * LOOP_INFINITE, and any value without its own icon, gets the infinity icon; 0 to 9 get
     * numbered icons. The selected variants are the ones ending in _p.
     */
    public int getCycleModeIcon(int cycleMode, boolean isSelected) {
        int id = R.drawable.play_mode_infinity_cycle_p;
        switch (cycleMode) {
            case IPlayer.LOOP_INFINITE:
                if (!isSelected) id = R.drawable.play_mode_infinity_cycle;
                break;
            case 0:
                id = isSelected ? R.drawable.play_mode_zero_p : R.drawable.play_mode_zero;
                break;
            case 1:
                id = isSelected ? R.drawable.play_mode_one_p : R.drawable.play_mode_one;
                break;
            case 2:
                id = isSelected ? R.drawable.play_mode_two_p : R.drawable.play_mode_two;
                break;
            case 3:
                id = isSelected ? R.drawable.play_mode_three_p : R.drawable.play_mode_three;
                break;
            case 4:
                id = isSelected ? R.drawable.play_mode_four_p : R.drawable.play_mode_four;
                break;
            case 5:
                id = isSelected ? R.drawable.play_mode_five_p : R.drawable.play_mode_five;
                break;
            case 6:
                id = isSelected ? R.drawable.play_mode_six_p : R.drawable.play_mode_six;
                break;
            case 7:
                id = isSelected ? R.drawable.play_mode_seven_p : R.drawable.play_mode_seven;
                break;
            case 8:
                id = isSelected ? R.drawable.play_mode_eight_p : R.drawable.play_mode_eight;
                break;
            case 9:
                id = isSelected ? R.drawable.play_mode_nine_p : R.drawable.play_mode_nine;
                break;
            default:
                if (!isSelected) id = R.drawable.play_mode_infinity_cycle;
        }
        return id;
    }

    /**
     * Shows or hides the player bar with a slide animation. On show, a label still reading
     * in-progress triggers a download recheck, and the speed icon is redrawn from the service's
     * speed.
     */
    private void toggleControlBar() {
        if (playContent.getVisibility() == View.VISIBLE) {
            AnimationUtilsJK.startAnimation(ArticleDetailsT3T4Activity.this, R.anim.push_down_out, playContent, View.GONE);
        } else {
            AnimationUtilsJK.startAnimation(ArticleDetailsT3T4Activity.this, R.anim.push_up_in, playContent, View.VISIBLE);
            try {
                if ("下载中".equals(downloadText.getText())) {
                    updateDownloadState();
                }
                ArticleManager.disposeSpeed(speedButton, playService.getPlaybackSpeed());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Start time in milliseconds of each sentence, by index; the sentence jumps pass these values
     * to seekToByMsec.
     */
    ArrayList<Integer> sentencePositions = new ArrayList<>();
    /**
     * Text of each sentence, shown one at a time in full screen.
     */
    ArrayList<String> sentenceTexts = new ArrayList<>();
    /**
     * Gate for SeekBroadcast: set on play state 2 and cleared on a sentence tap, so progress
     * broadcasts are ignored until it is set again.
     */
    boolean isPlayReady;
    /**
     * List positions ticked in selectable mode, created on the first tick.
     */
    public ArrayList<Integer> selectedPositions;

    /**
     * The index is set before it is read back, so the start time comes from the new sentence. The
     * bars move before the seek, so the screen updates without waiting for a progress broadcast.
     */
    public void seekToSentence(int position) {
        playService.sPara(position);
        refreshSentenceView(-1, -1);
        currentPosition = sentencePositions.get(playService.gPara());
        updateProgress(currentPosition, duration);
        playService.seekToByMsec(currentPosition);
    }

    /**
     * 0 turns cycling off, 1 turns it on, and -1 toggles only when the flag and the button's
     * selected state agree. If both are true, cycling turns off; if both are false, it turns on;
     * if they differ, the UI is just reapplied. Any other value returns with no change.
     */
    public void setSentenceCycleMode(int mode, boolean isHasTip) {
        if (mode == 0) {
            sentenceCycleEnabled = false;
        } else if (mode == 1) {
            sentenceCycleEnabled = true;
        } else if (mode == -1) {
            if (sentenceCycleEnabled && sentenceModeButton.isSelected()) {
                sentenceCycleEnabled = false;
            } else if (!sentenceCycleEnabled && !sentenceModeButton.isSelected()) {
                sentenceCycleEnabled = true;
            }
        } else {
            return;
        }
        updateSentenceCycleUi(isHasTip);
    }

    /**
     * Index of the selected tab, updated by the page listener in setupPager.
     */
    int currentPageIndex = 0;
    public ViewPager viewPager;
    TextView fullContentText;
    TextView fullTitleText;
    SeekBar fullSeekBar;
    ArrayList<String> sentenceWords = new ArrayList<>();
    ArrayList<String> translations = new ArrayList<>();
    /**
     * Lists and adapters of loaded pages, keyed by page index. adapters is filled lazily from
     * listViews.
     */
    Map<Integer, ListView> listViews = new HashMap<>();
    Map<Integer, ArticleT34Adapter> adapters = new HashMap<>();
    ArticleT34Adapter currentAdapter;
    /**
     * Returns the cached adapter for the current page, filling the cache from its list view on
     * first use. A page with no loaded list, or a list whose adapter is not an ArticleT34Adapter,
     * gives null.
     */
    public ArticleT34Adapter getCurrentAdapter() {
        currentAdapter = adapters.get(currentPageIndex);
        if (currentAdapter == null) {
            try {
                adapters.put(currentPageIndex, (ArticleT34Adapter) listViews.get(currentPageIndex).getAdapter());
                currentAdapter = adapters.get(currentPageIndex);
            } catch (Exception e) {
                currentAdapter = null;
            }
        }
        return currentAdapter;
    }

    /**
     * Handles progress broadcasts for this article only, and only after the service has reported
     * it ready.
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isPlayReady || !channel.news_id.equals(intent.getStringExtra("id")))
                return;
            // Buffering updates carry a percentage, the same 0-100 scale as the bar's main
            // progress.
            if (intent.getBooleanExtra("isBU", false)) {
                playSeekBar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
            } else {
                // Position and duration are kept in fields, so seek bar drags and sentence taps
                // scale against the last known duration.
                currentPosition = intent.getIntExtra("position", 0);
                duration = intent.getIntExtra("duration", 0);

                updateProgress(currentPosition, duration);
                if (intent.getBooleanExtra("isUpdateLRC", false)) {
                    refreshSentenceView(-1, -1);
                }
            }

        }

    }

    /**
     * Turns play-state broadcasts for this article into tips, button states and navigation. Only
     * -2020 and 2019 break out of the switch and close the progress dialog; every other state
     * returns.
     */
    class MusicPlayBroadcast extends BroadcastReceiver {

        private MusicPlayBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                return;
            }
            // Broadcasts about other articles are ignored.
            if (!channel.news_id.equals(intent.getStringExtra("id")))
                return;
            Channel ch = new Channel();
            int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
            Bundle bundle = intent.getBundleExtra("channel");
            // If a bundle is present but has no channel inside, the broadcast is dropped. With no
            // bundle, ch stays an empty Channel, so states 4 and 5 do nothing.
            if (bundle != null) {
                ch = bundle.getParcelable("channel");
                if (null == ch) {
                    return;
                }
            }
            switch (state) {
                // Speed-change failure: shows a tip and the paused icon, then closes the progress
                // dialog that state 2020 opened.
                case -2020:
                    showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                    updatePlayState(3);
                    break;
                case -1101:
                    showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                    return;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    updatePlayState(3);
                    return;
                case 0:
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                    updatePlayState(3);
                    return;
                // State 1 shows a toast and falls through to the buffering states. These show the
                // spinner and, when curTime is given, update only the current-time text.
                case 1:
                    ToastUtils.showShortToast("Loading...");
                case 21:
                case 701:
                    updatePlayState(21);
                    int progress = intent.getIntExtra("curTime", -1);
                    if (progress >= 0) {
                        updateProgress(progress, -1);
                    }
                    return;
                // Ready: the speed dialog and seeking become available, and progress broadcasts
                // are accepted. The download label is read on a new thread; if it shows
                // in-progress, the recheck is posted back to the UI thread.
                case 2:
                    rateDialog.setEnabled(true);
                    playSeekBar.setEnabled(true);
                    isPlayReady = true;
                    updatePlayState(-1);

                    new Thread() {
                        @Override
                        public void run() {
                            if ("下载中".equals(downloadText.getText().toString())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateDownloadState();
                                    }
                                });
                            }
                        }
                    }.start();
                    return;
                case 3:
                    updatePlayState(-1);
                    return;
                // States 4 and 5 carry the article the service moved to. If it is this same
                // article, a tip appears only when it is the only one in the list. Another article
                // finishes this screen and opens the new one; 4 selects transition pair 1 and 5
                // selects pair 2.
                case 4:
                case 5:
                    if (!TextUtils.isEmpty(ch.news_id)) {
                        if (channel.news_id.equals(ch.news_id)) {
                            if (playService.getMusicList().size() == 1) {
                                showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!\n赶快去头条浏览自己喜欢的文章把!");
                            }
                            return;
                        }
                        if (4 == state) {
                            app.orientation = 1;
                        } else {
                            app.orientation = 2;
                        }
                        finish();
                        ArticleManager.enterAD(context, ch);
                    }
                    return;
                // Playback finished: the bar goes back to zero and the icon shows paused.
                case 6:
                    updateProgress(0, duration);
                    updatePlayState(3);
                    return;
                case 41:
                case 51:
                    refreshSentenceView(-1, -1);
                    return;
                case 702:
                    updatePlayState(-1);
                    return;
                // Closes the progress dialog that state 2020 opened.
                case 2019:
                    break;
                case 2020:
                    showProgressDialog("切换变速框架ing...", true);
                    return;
                // Cache finished for this article: with auto-download on, a non-empty path and a
                // positive length, the cached file goes to an unforced download.
                case 200200:
                    String cacheId = intent.getStringExtra("cacheId");
                    String cachePath = intent.getStringExtra("cachePath");
                    int contentLength = intent.getIntExtra("contentLength", 0);
                    if (!TextUtils.isEmpty(cacheId) && cacheId.equals(channel.news_id)
                            && !TextUtils.isEmpty(cachePath) && contentLength > 0 && ArticleManager.isAutoDown()) {
                        startDownload(false, cachePath, contentLength);
                    }
                    return;

                default:
                    return;
            }
            closeProgressDialog();
        }
    }

    private ImageView playButton;
    private ProgressBar playCacheBar;

    /**
     * With -1, the state is read from the service, and nothing changes unless this article is the
     * service's current one; any other value is applied as given. States 2 and 3 show the play
     * button, 1 and 21 show the spinner, and other values leave visibility alone. State 2 sets the
     * selected playing icon and 3 the unselected paused icon. The full-screen copies change only
     * while full screen shows.
     */
    final void updatePlayState(int playState) {
        if (-1 == playState) {
            if (channel.news_id.equals(playService.getCurMusicId())) {
                if (playService.getPlayState() == 2 || playService.getPlayState() == 3) {
                    playCacheBar.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    if (fullScreenLayout.getVisibility() == View.VISIBLE) {
                        fullPlayCacheBar.setVisibility(View.GONE);
                        fullPlayButton.setVisibility(View.VISIBLE);
                    }
                } else if (playService.getPlayState() == 1 || playService.getPlayState() == 21) {
                    playCacheBar.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    if (fullScreenLayout.getVisibility() == View.VISIBLE) {
                        fullPlayCacheBar.setVisibility(View.VISIBLE);
                        fullPlayButton.setVisibility(View.GONE);
                    }
                }

                if (playService.getPlayState() == 2) {
                    if (fullScreenLayout.getVisibility() == View.VISIBLE)
                        fullPlayButton.setImageResource(R.drawable.ad_player_mp3_selector);
                    playButton.setImageResource(R.drawable.ad_player_mp3_selector);
                    playButton.setSelected(true);

                    // The long-press guide shows the first time state 2 is reached. The flag is
                    // then stored as false, so the guide does not show again.
                    if (SPUtil.get("first_show_guide_sentence", Boolean.TRUE)) {
                        GuideManager.showGuide(this, sentenceModeButton, "长按可设定单句循环次数", R.drawable.guide_show_top_left, 1);
                        SPUtil.put("first_show_guide_sentence", Boolean.FALSE);
                    }
                } else if (playService.getPlayState() == 3) {
                    if (fullScreenLayout.getVisibility() == View.VISIBLE)
                        fullPlayButton.setImageResource(R.drawable.ad_player_paruse_selector);
                    playButton.setImageResource(R.drawable.ad_player_paruse_selector);
                    playButton.setSelected(false);
                }
            }
        } else {
            if (playState == 2 || playState == 3) {
                playCacheBar.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                if (fullScreenLayout.getVisibility() == View.VISIBLE) {
                    fullPlayCacheBar.setVisibility(View.GONE);
                    fullPlayButton.setVisibility(View.VISIBLE);
                }
            } else if (playState == 1 || playState == 21) {
                playCacheBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if (fullScreenLayout.getVisibility() == View.VISIBLE) {
                    fullPlayCacheBar.setVisibility(View.VISIBLE);
                    fullPlayButton.setVisibility(View.GONE);
                }
            }

            if (playState == 2) {
                if (fullScreenLayout.getVisibility() == View.VISIBLE)
                    fullPlayButton.setImageResource(R.drawable.ad_player_mp3_selector);
                playButton.setImageResource(R.drawable.ad_player_mp3_selector);
                playButton.setSelected(true);

                if (SPUtil.get("first_show_guide_sentence", Boolean.TRUE)) {
                    GuideManager.showGuide(this, sentenceModeButton, "长按可设定单句循环次数", R.drawable.guide_show_top_left, 1);
                    SPUtil.put("first_show_guide_sentence", Boolean.FALSE);
                }
            } else if (playState == 3) {
                if (fullScreenLayout.getVisibility() == View.VISIBLE)
                    fullPlayButton.setImageResource(R.drawable.ad_player_paruse_selector);
                playButton.setImageResource(R.drawable.ad_player_paruse_selector);
                playButton.setSelected(false);
            }
        }
    }

    /**
     * Returns the index of the last sentence starting at or before currentPosition. With starts 0,
     * 3000 and 7000, position 5000 first falls below a start at index 2, so 1 is returned;
     * position 8000 returns 2. An empty or null list, a position of 0 or less, or a position
     * before the first start returns 0.
     */
    int findSentenceIndex(ArrayList<Content> content
            , int currentPosition) {
        if (content != null && content.size() > 0 && currentPosition > 0) {
            for (int i = 0; i < content.size(); i++) {
                if (currentPosition < content.get(i).millisecond) {
                    return i == 0 ? 0 : i - 1;
                }
            }
            return content.size() - 1;
        } else
            return 0;
    }

    /**
     * Formats milliseconds as mm:ss and drops the hours: 3725000 ms is 62 min 5 s and shows as
     * 02:05.
     */
    public String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) (totalSeconds / 60);
        return String.format("%02d:%02d", minutes % 60, seconds);
    }

    /**
     * Last position and duration in milliseconds reported by the service, used to scale seek bar
     * progress.
     */
    int currentPosition, duration;

    private TextView currentTimeText;
    private TextView endTimeText;

    private LinearLayout playContent;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView circulationButton;
    private ImageView sentenceModeButton;

    private SeekBar playSeekBar;
    private View titleBarLayout;

    /**
     * Builds a fresh pager adapter from the tab titles and details. The offscreen limit of 4 keeps
     * up to four pages on each side of the current one attached.
     */
    void setupPager(ArrayList<String> titles, ArticleDetailsT34 details) {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(titles, details);
        viewPager.setOffscreenPageLimit(4);
        viewPager.removeAllViews();
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter may still be null here; getCurrentAdapter fills it when needed.
                currentPageIndex = position;
                currentAdapter = adapters.get(currentPageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabStrip.setViewPager(viewPager);
        // Header height is the title bar plus the tab strip plus the status bar. Measured heights
        // are 0 if layout has not run yet.
        BaseApplication.headerHeight = titleBarLayout.getMeasuredHeight() + tabStrip.getMeasuredHeight() + getStatusBarHeight();
        BaseApplication.autoScroll = true;

        // The service list is seeded before any play. Auto-play or an alarm starts playback.
        // Otherwise, if this article is already playing, the service is asked to send a broadcast
        // so the new views catch up.
        ensureMusicList();
        if (ArticleManager.isAutoPlay() || isAlarm) {
            playAudio();
        } else if (channel.news_id.equals(playService.getCurMusicId())) {
            if (playService.getPlayState() == 2)// 只处于播放状态才更新
                playService.sendBroadcast();
        }
    }

    /**
     * Seeds an empty service play list with this article alone, so play, prev and next have
     * something to work on. A list that already has entries is left as it is.
     */
    private void ensureMusicList() {
        try {
            if (playService.getMusicList().size() == 0) {
                ArrayList<Channel> channels = new ArrayList<>();
                channels.add(channel);
                BaseApplication.getInstance().serviceManager.refreshMusicList(ArticleManager.toMusicList(channels));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths show the spinner with updatePlayState(1) before asking the service to play this
     * article by id. The reminder applies only when its setting is on, channel.download has no "@"
     * and the audio is not cached.
     */
    private void playAudio() {
        // 移动网络下且音频未缓存时先提示流量费用
        if (ArticleManager.isShowNotWifiReminder() && !channel.download.contains("@") && !ArticleManager.isCached(channel.news_id)) {
            new com.quaviza.dialog.AlertDialog(this).builder().setTitle("温馨提示")
                    .setMsg("您当前正在使用非WiFi网络，继续播放将产生流量费用")
                    .setNegativeButton("仅看文字", null)
                    .setPositiveButton("继续播放", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updatePlayState(1);
                            playService.playById(channel.news_id);
                        }
                    }).show();
        } else {
            updatePlayState(1);
            playService.playById(channel.news_id);
        }
    }

    /**
     * Top edge of the window's visible frame, which is the space the status bar takes when it
     * shows.
     */
    public int getStatusBarHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("-----onItem----");
        // Taps act only when a current adapter exists. In selectable mode they toggle the row's
        // check; otherwise they jump to the sentence, and only once seeking is enabled.
        if (RU.isClickAllowed(RU.BEAR) && getCurrentAdapter() != null) {
            if (currentAdapter.selectable) {
                // 勾选模式下只切换条目的选中状态
                if (selectedPositions == null) {
                    selectedPositions = new ArrayList<>();
                }
                CheckBox checkBox = view.findViewById(R.id.checkBox);
                Content item = currentAdapter.getItem(position);
                item.isCheck = !item.isCheck;
                if (item.isCheck) {
                    // Positions are kept without duplicates. Removal uses Integer.valueOf so that
                    // the value is removed, not the entry at that index.
                    if (!selectedPositions.contains(position)) {
                        selectedPositions.add(position);
                    }
                } else if (selectedPositions.contains(position)) {
                    selectedPositions.remove(Integer.valueOf(position));
                }
                checkBox.setChecked(item.isCheck);
            } else if (playSeekBar.isEnabled()) {
                currentAdapter.setSelectedPosition(position);
                playService.sPara(position);
                try {
                    // A tap on the row one past the last start time uses the last start. An index
                    // error is caught, and the previous position is kept.
                    if (position == sentencePositions.size()) {
                        currentPosition = sentencePositions.get(position - 1);
                    } else {
                        currentPosition = sentencePositions.get(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here, stale progress broadcasts are ignored until isPlayReady is set again,
                // so the bar stays at the tapped sentence.
                isPlayReady = false;
                updateProgress(currentPosition, duration);
                playService.seekToByMsec(currentPosition);
                BaseApplication.autoScroll = true;
            }
        }
    }

    /**
     * Shared by the control-bar hides and cancelled in onDestroy. A cancelled Timer throws
     * IllegalStateException if something is scheduled on it.
     */
    Timer timer = new Timer();
    // Loaded details, load failures, sentence refreshes and progress are handled by
    // ArticleDetailsT3T4Activity$MessageCallback. The handler is created on the UI thread during
    // construction, so it runs on the main looper.
    Handler handler = new Handler(new ArticleDetailsT3T4Activity$MessageCallback(this));

    /**
     * Fragment pages, one per tab title, each built from the same details and the article id.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles = new ArrayList<>();
        private ArticleDetailsT34 details;

        public ViewPagerAdapter(FragmentManager
                                        fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void setData(List<String> titles, ArticleDetailsT34 details) {
            this.titles = titles;
            this.details = details;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Sets the position on fragments the manager reuses as well as on new ones, because
            // getItem runs only for pages not yet created.
            ArticleT34Fragment f = (ArticleT34Fragment) super.instantiateItem(container, position);
            f.setPos(position);
            return f;
        }

        /**
         * Empty, so pages leaving the offscreen range stay attached and their lists remain in
         * listViews.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate its pages whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            ArticleT34Fragment fragment = ArticleT34Fragment.newInstance(details,
                    titles.get(position), channel.news_id);
            // The loaded page's list goes into listViews, from which getCurrentAdapter fills
            // adapters.
            fragment.setOnListViewLoadingCompleteListener(
                    new ArticleDetailsT3T4Activity$ViewPagerAdapter$LoadingCompleteListener(this, ArticleDetailsT3T4Activity.this));
            fragments.put(position, fragment);
            return fragment;

        }
    }

    /**
     * Finishes the screen when the display turns off during state 2, playing.
     */
    private class LockScreenBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (playService.getPlayState() == 2)
                finish();
        }

    }

    Map<Integer, ArticleT34Fragment> fragments = new HashMap<>();
    private MusicPlayBroadcast musicPlayReceiver;
    private SeekBroadcast seekReceiver;
    private String tingType;
    private boolean isAlarm;
    private LockScreenBR lockScreenReceiver;
    ImageView downloadIcon;
    /**
     * Its text doubles as state: toggleControlBar and play state 2 recheck the download only while
     * it reads "下载中".
     */
    TextView downloadText;
    private ImageView timingButton;
    private ProgressBar fullPlayCacheBar;
    ImageView fullPlayButton;
    ImageView fullPrevButton;
    ImageView fullNextButton;
    FrameLayout fullScreenLayout;
    ImageView speedButton;
    private RateDialog rateDialog;

    View downloadButton;
    AlertDialog alertDialog;
}
