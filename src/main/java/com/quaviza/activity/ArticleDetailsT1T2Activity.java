/*
 * Shows one article of type 1 or 2 as swipeable text pages, with a bottom audio player bar, a
 * download button and an optional video header. onCreate reads the Channel from the intent, builds
 * the views and calls loadArticle, which asks ArticleManager for the details. The result and the
 * video parse result both come back as messages to the shared handler, which builds the tabbed
 * ViewPager. Playback runs in the application-wide serviceManager, and its state and progress
 * reach this screen through broadcast receivers registered in onResume and removed in onPause;
 * these drive the play button, seek bar, time labels and moves to the next article. Downloads run
 * on a worker thread that can copy the player's cache file instead of fetching again, then report
 * back to the UI through handler.post.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.adapter.ArticleT12Adapter;
import com.quaviza.adapter.ChangeTextSizeAdapter;
import com.quaviza.constant.Address;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.RateDialog;
import com.quaviza.dialog.VolumeAdjustDialog;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.AbsChannel;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.ArticleT12Fragment;
import com.quaviza.fragment.BaseListFragment;
import com.quaviza.fragment.OnHideListener;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.PropertiesUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.velviria.R;
import com.media.video.YKData;
import com.media.video.YKParser;
import com.media.voice.ServiceManager;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Clicks on the comment bar, volume button and video thumbnail arrive through onClick, while the
 * player and title buttons are dispatched by view id in thing.
 */
public class ArticleDetailsT1T2Activity extends ArticleBaseActivity implements View.OnClickListener, OnHideListener {
    //初始化时传进来的对象
    Channel channel;
    //加载过程中返回的详情对象
    ArticleDetailsT12 article;
    //视频解析数据
    YKData ykData;
    /**
     * Created only for type 2 articles; it stays null otherwise, and onDestroy checks for that
     * before unregistering.
     */
    LockScreenBR lockScreenReceiver;
    //顶部视频缩略图
    ImageView videoImage;
    //顶部可播放播放按钮
    ImageView canPlayImage;
    //视频播放顶部contentview
    View videoHeader;
    WebView webView;
    /**
     * Maps a page position to the ListView that page's fragment reported when its list finished
     * loading. onTextSizeChange walks this map, so only pages built so far get the new size.
     */
    Map<Integer, ListView> listViews = new HashMap<Integer, ListView>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private ImageView playModeImage;

    AlertDialog commentDialog;
    AlertDialog errorDialog;
    /**
     * Read from the "init" extra and cleared by updateDownloadState once the item shows as fully
     * downloaded.
     */
    boolean initFromIntent;
    boolean isAlarm;//是否为闹钟
    private ImageView timingImage;//计时图片
    /**
     * Taken from the application once, when the activity object is constructed. Every play, pause,
     * seek, speed and playlist call in this screen goes to this shared instance, so playback state
     * outlives the screen.
     */
    ServiceManager serviceManager = BaseApplication.getInstance().serviceManager;
    /**
     * Playlist snapshot taken in loadArticle, and only for type 1 articles; the next button pushes
     * it back into the service when the service list is empty.
     */
    private List<Channel> musicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t1_activity);
        // The channel extra is a precondition: channel.type is read a few lines below, and nearly
        // every method dereferences channel without a null check.
        channel = getIntent().getParcelableExtra("channel");
        initFromIntent = getIntent().getBooleanExtra("init", false);
        isAlarm = getIntent().getBooleanExtra("isAlarm", false);
        initViews();
        initPlayViews();

        loadArticle();
        // Type 2 articles use the mp3 player bar and close when the screen turns off during
        // playback. The receiver registered here is unregistered in onDestroy when it exists.
        if (2 == channel.type) {
            lockScreenReceiver = new LockScreenBR();
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            registerReceiver(lockScreenReceiver, filter);
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            viewPager.setLayoutParams(lp);
        }
    }

    /**
     * 切换Activity是添加的动画
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        // The orientation value picks the slide pair: 1 uses left-in/right-out here and 2 uses the
        // reverse. finish applies the mirrored pair for the same value, so setting orientation
        // before finish and enterAD gives both transitions the same direction.
        setIsAnim(-1);
        super.startActivity(intent);

        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
    }

    /**
     * 退出Activity时添加的动画效果
     */
    @Override
    public void finish() {
        super.finish();
        if (app.orientation == 1)
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        if (app.orientation == 2)
            overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and unregistered in onPause. onPause only
        // unregisters a seek receiver that was registered, because unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        musicBroadcast = new MusicPlayBroadcast();
        IntentFilter musicFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicBroadcast, musicFilter);
        // Only type 2 articles get the progress receiver, plus an immediate sync of the play
        // button with the service's current state through updatePlayState(-1).
        if (2 == channel.type) {
            seekBroadcast = new SeekBroadcast();
            IntentFilter lisFilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
            registerReceiver(seekBroadcast, lisFilter);
            updatePlayState(-1);
        }
        if (webView != null && Build.VERSION.SDK_INT >= 11)
            webView.onResume();
        try {
            // Maps the playback speed to an icon index. For example, 1.0 gives (int)10.9 = 10,
            // then 10 / 2 - 2 = 3; and 0.5 gives (int)5.9 = 5, then 2 - 2 = 0. An index outside
            // speed_res throws, and the catch below swallows it, leaving the old icon.
            speedButtonImage.setImageResource(speed_res[(int) (serviceManager.getPlaybackSpeed() * 10 + 0.9) / 2 - 2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always registered by the preceding onResume, so this call has a receiver to remove.
        unregisterReceiver(musicBroadcast);
        if (seekBroadcast != null) {
            unregisterReceiver(seekBroadcast);
            // Cleared so that a later onPause does not unregister a receiver that the next
            // onResume never registered.
            seekBroadcast = null;
        }
        if (webView != null) {
            webView.loadUrl("about:blank");// 清空以释放webview占用资源
            if (Build.VERSION.SDK_INT >= 11)
                webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lockScreenReceiver != null)
            unregisterReceiver(lockScreenReceiver);
        // Drops a queued article result so the handler does not build pages for a destroyed
        // activity; other kinds of queued message are left in place.
        handler.removeMessages(ArticleManager.SUCCESS);
        if (webView != null)
            webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If MainActivity is still alive, the screen just closes with orientation 2's slide pair
        // and consumes the key. Otherwise playback is paused and ArticleManager.back_force is
        // asked to return to the menu tab, and the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity act = AppManager.getActivity(MainActivity.class);
            if (act != null && !act.isFinishing()) {
                app.orientation = 2;
                finish();
                return true;
            }
            app.serviceManager.pause();
            ArticleManager.back_force(this, R.id.radio_menu);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadArticle() {
        // The handler closes this dialog on the first message it gets, of whatever kind.
        showProgressDialog();
        if (2 == channel.type) {
            // Type 2 shows the mp3 controls, hides the comment bar and reflects any existing
            // download record on the download button.
            mp3ContentLayout = (LinearLayout) findViewById(R.id.ad_t1_mp3_content);
            mp3ContentLayout.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.GONE);
            updateDownloadState();
        } else if (1 == channel.type) {
            // For type 1, the path part at index 0 of channel.download is handed to YKParser,
            // whose answer comes back as message 19 on the handler.
            if (!TextUtils.isEmpty(channel.download))
                YKParser.getInstance().parse(ArticleManager.extractPath(channel.download, 0), handler);
            musicList = serviceManager.getMusicList();
        }
        // The details arrive on the handler as SUCCESS, ERROR or NO_NET, and SUCCESS carries an
        // ArticleDetailsT12.
        ArticleManager.initArticleDetails(this, channel.news_id, handler, ArticleDetailsT12.class);
    }

    @Override
    protected void toDownload() {
        // A user-triggered download is forced, so it runs even if a download record already
        // exists.
        startDownload(true, null, 0);
    }

    private void updateDownloadState() {
        // Looks up this article's download record and reflects its status on the button. Status 4
        // reads as downloaded and 1, 2 or 3 as downloading, and both disable the button. Status 0,
        // 8 or any other value returns early and leaves the button as it is.
        ProgramDetailItem curItem = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(),
                channel.news_id);
        if (curItem != null) {
            int download = curItem.getAppStatus();
            if (download == 0 || download == 8) {
                return;
            } else if (download == 4) {
                downloadText.setText("已下载");
                initFromIntent = false;
            } else if (download == 1 || download == 2 || download == 3) {
                downloadText.setText("下载中");
            } else
                return;
            downloadButton.setEnabled(false);
            downloadImage.setImageResource(R.drawable.player_down_di);
        }
    }

    LinearLayout mp3PlayContent, seekBarContent;
    /**
     * Music play broadcast
     */
    MusicPlayBroadcast musicBroadcast;
    SeekBroadcast seekBroadcast;
    /**
     * Handles article loading, video parsing and progress messages
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // Runs for every message, including the periodic REFRESH_SEEK_PROGRESS ones, so any
            // progress dialog shown meanwhile is closed by the next message.
            closeProgressDialog();
            switch (msg.what) {
                case ArticleManager.SUCCESS:
                    article = (ArticleDetailsT12) msg.obj;
                    // A result whose type is neither 1 nor 2 reopens through
                    // ArticleManager.enterAD with the corrected type and audio path. This screen
                    // finishes first, and no pages are built here.
                    if (article.type != 1 && article.type != 2) {
                        showTipsDefault("亲\n检测到您当前文章类型\n与播放界面不匹配\n小可已经自动为您矫正");
                        channel.type = article.type;
                        channel.download = article.mp3;
                        finish();
                        ArticleManager.enterAD(context, channel);
                        break;
                    }
                    ArrayList<String> titles = new ArrayList<String>();
                    // m_switch 0 gives two tabs; any other value gives three, with a separate
                    // translation tab before the last one.
                    if (0 == article.m_switch) {
                        titles.add("文章");
                        titles.add("生词");
                    } else {
                        titles.add("阅读");
                        titles.add("中文");
                        titles.add("生词");
                    }
                    setupPages(titles, article);
                    break;
                case 19:
                    ykData = (YKData) msg.obj;
                    // isMp4 stays true unless channel.download's index-1 path names an existing
                    // local .mp4 file. In that case the local file is kept as the playback source.
                    boolean isMp4 = true;
                    String content = ArticleManager.extractPath(channel.download, 1);
                    if (content.contains(".mp4")) {
                        if (new File(content).exists()) {
                            isMp4 = false;
                        } else {
                            // The path names an .mp4 that is no longer on disk, so the stale
                            // download record for this article is deleted.
                            ProgramDetailItem item = ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id);
                            if (item != null) {
                                ItemsManager.getInstance().deleteMp3Info(app, item);
                            }
                        }
                    }

                    if (ykData != null) {
                        if (videoImage != null && !TextUtils.isEmpty(ykData.img_hd))
                            ImageLoader.getInstance().displayImage(ykData.img_hd, videoImage);

                        if (isMp4) {
                            // Replaces channel.download with the first non-empty URL in ret's key
                            // iteration order, which depends on the map type behind ret. A local
                            // .mp4 leaves channel.download untouched.
                            if (ykData != null && ykData.ret.size() > 0) {
                                Set<String> keys = ykData.ret.keySet();
                                String url;
                                for (String key : keys) {
                                    url = ykData.ret.get(key);
                                    if (!TextUtils.isEmpty(url)) {
                                        channel.download = url;
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        // With no parse result and no local file, the play badge is hidden;
                        // onClick checks that badge and shows an error tip instead of opening the
                        // video player.
                        if (canPlayImage != null && isMp4) {
                            canPlayImage.setVisibility(View.GONE);
                        }
                    }
                    break;
                case REFRESH_SEEK_PROGRESS:
                    // Sent by the worker thread started on broadcast state 2, with arg1 as the
                    // position and arg2 as the duration.
                    updateProgress(msg.arg1, msg.arg2);
                    break;
                case ArticleManager.ERROR:
                    showTips(R.drawable.tips_cry, "亲,您很不幸\n小可出现了未知的问题\n请重新打开该文章或跳过");
                    break;
                case ArticleManager.NO_NET:
                    showTips(R.drawable.tips_cry, "网络不帮忙,请检查网络");
                    break;
            }
            return true;
        }
    });
    private RateDialog rateDialog;
    View downloadButton;
    ImageView downloadImage;
    TextView downloadText;
    ImageView playButton;
    SeekBar seekBar;
    ProgressBar cacheProgress;
    TextView currentTimeText;
    TextView endTimeText;

    private void initPlayViews() {
        mp3PlayContent = (LinearLayout) findViewById(R.id.mp3_play_content);
        playModeImage = (ImageView) findViewById(R.id.article_circulation_btn_iv);
        // The stored play mode defaults to 1 when nothing has been saved.
        DialogManager.disposeArticlePlayMode_New(SPUtil.get("m_PlayMode", 1), playModeImage);
        downloadButton = findViewById(R.id.article_down_btn);
        downloadImage = (ImageView) findViewById(R.id.down_load_iv);
        downloadText = (TextView) findViewById(R.id.down_load_text);

        ///////////////////////////////播放速度///////////////////////////////////
        speedButtonImage = (ImageView) findViewById(R.id.article_speed_btn_iv);
        // The dialog reads and sets the speed of the older voice service, which plays this screen.
        rateDialog = new RateDialog(ArticleDetailsT1T2Activity.this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float speed) {
                serviceManager.setPlaybackSpeed(speed, true);
            }

            @Override
            public float getPlaybackSpeed() {
                return serviceManager.getPlaybackSpeed();
            }
        });
        // Stays disabled until broadcast state 2 enables it, so the speed cannot be changed before
        // the player is ready.
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {

                try {
                    // Maps seek progress to an icon in steps of ten: progress 35 gives (35 - 5) /
                    // 10 = 3, and any value from 0 to 14 gives 0 because Java integer division
                    // truncates toward zero.
                    speedButtonImage.setImageResource(speed_res[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        ///////////////////////////////音量///////////////////////////////////
        ImageView im_volume = (ImageView) findViewById(R.id.im_volume);
        im_volume.setOnClickListener(this);

        seekBarContent = (LinearLayout) findViewById(R.id.seekbar_play_content);
        currentTimeText = (TextView) findViewById(R.id.paly_current_time);
        endTimeText = (TextView) findViewById(R.id.paly_end_time);
        seekBar = (SeekBar) findViewById(R.id.play_mp3_seekbar);
        // Enabled only by broadcast state 2, so the bar cannot be dragged before the player
        // reports ready.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's progress is sent to the service only when RU.isClickAllowed(RU.BEAR)
                // returns true; otherwise releasing the thumb changes nothing in playback.
                if (RU.isClickAllowed(RU.BEAR))
                    serviceManager.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Makes SeekBroadcast ignore progress updates while the thumb is held, so incoming
                // positions do not move it under the finger. Only the next state-2 broadcast sets
                // the flag back to true.
                playerReady = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows a preview time while dragging. For example, a duration of 200000 ms at
                // progress 25 shows 50000 ms as "00:50"; the total of -1 leaves the end label and
                // bar scale alone.
                if (fromUser && duration > 0) {
                    updateProgress(duration * progress / 100, -1);
                }
            }
        });
        playButton = (ImageView) findViewById(R.id.mp3_play);
        cacheProgress = (ProgressBar) findViewById(R.id.play_cache);
        ImageView im_full = (ImageView) findViewById(R.id.article_full_iv);
        im_full.setImageResource(R.drawable.player_nofull);

        ImageView im_record = (ImageView) findViewById(R.id.article_record_iv);
        im_record.setImageResource(R.drawable.player_disable);

    }

    /**
     * Track length in milliseconds, written by the state-2 worker thread and by SeekBroadcast. It
     * stays 0 until the first report, which blocks drag previews.
     */
    int duration;
    boolean playerReady;

    /**
     * A negative cur or a total of 0 or less skips the matching label. The bar is rescaled to
     * percent only when both are usable: 30000 of 120000 gives progress 25.
     */
    private void updateProgress(int cur, int total) {
        if (cur >= 0)
            currentTimeText.setText(formatTime(cur));
        if (total > 0) {
            endTimeText.setText(formatTime(total));
        }
        if (cur >= 0 && total > 0) {
            seekBar.setMax(100);
            seekBar.setProgress(cur * 100 / total);
        }
    }

    /**
     * Format milliseconds as mm:ss
     *
     * @param timeMs
     * @return
     */
    public String formatTime(long timeMs) {
        // 125000 ms gives 125 s, so 02:05. Hours are not shown because minutes wrap at 60: 3725000
        // ms also gives "02:05".
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        return String.format("%02d:%02d", minutes, seconds);
    }

    TextView titleText;
    //标题布局
    View titleBar;

    public void initViews() {

        titleBar = findViewById(R.id.titleBar);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        titleText = (TextView) findViewById(R.id.title);
        commentLayout = findViewById(R.id.comment_layout);
        commentLayout.setOnClickListener(this);

        EmojiEditText editText = (EmojiEditText) findViewById(R.id.et_content);
        editText.setHint("写评论");
        editText.clearFocus();
        editText.setOnClickListener(this);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);

        timingImage = (ImageView) findViewById(R.id.article_timing_iv);
        // Remaining milliseconds before the stored close time; with nothing stored the default of
        // 0 makes it negative.
        long closeTime = SPUtil.get("closeTime", 0L) - System.currentTimeMillis();
        DialogManager.disposeTimingView(closeTime, timingImage, this);
        String title;
        try {
            // Keeps the text between the first and second colon, so "Unit 3:Hello" shows "Hello"
            // and "a:b:c" shows "b". A title with no colon throws on index 1 and is shown whole.
            title = channel.title.split(":")[1];
        } catch (Exception e) {
            title = channel.title;
        }
        titleText.setText(title);
    }

    ImageView speedButtonImage;
    /**
     * 按钮点击处理
     *
     * @param v
     */
    public void thing(View v) {
        // Clicks are handled only when RU.isClickAllowed(RU.BEAR) returns true; otherwise the
        // click is dropped silently.
        if (RU.isClickAllowed(RU.BEAR))
            switch (v.getId()) {
                case R.id.detail_menu://打开菜单
                    showDetailMenu(findViewById(R.id.detail_menu), 0);
                    break;
                case R.id.player_prev:
                    serviceManager.prev();
                    break;
                case R.id.player_next:

                    // When the service has no playlist, the snapshot taken in loadArticle is
                    // restored and the index is moved to this article, so next advances from here.
                    if (serviceManager.getMusicList() == null || serviceManager.getMusicList().size() <= 0) {
                        serviceManager.refreshMusicList(musicList);
                        serviceManager.setCurPlayIndexById(channel.news_id);
                    }
                    serviceManager.next();
                    break;
                case R.id.title_comment_btn://纠错
                    try {
                        showCommentDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.article_play_mode:// 播放模式
                    DialogManager.articlePlayMode_New(ArticleDetailsT1T2Activity.this, playModeImage,
                            serviceManager.getPlayMode());
                    break;
                case R.id.article_timing_btn:// 倒计时
                    DialogManager.showListDialog(ArticleDetailsT1T2Activity.this, timingImage);
                    break;
                case R.id.article_play_speed:// 播放速度
                    rateDialog.refreshRate();
                    rateDialog.show();
                    break;
                case R.id.article_down_btn:
                    startDownload(true, null, 0);
                    break;
                case R.id.sentences_play_mode:
                    showTips(R.drawable.tips_warning, "本类型文章不支持单句循环");
                    break;
                case R.id.mp3_play:
                    // Pauses only when the service state is 2, the button is selected and this
                    // article is the current track. It resumes only for state 3 with an unselected
                    // button on this track, and any other combination starts this article from the
                    // beginning.
                    if ((serviceManager.getPlayState() == 2) && playButton.isSelected() &&
                            channel.news_id.equals(serviceManager.getCurMusicId())) {
                        serviceManager.pause();
                    } else if (serviceManager.getPlayState() == 3 && !playButton.isSelected() && channel.news_id.equals(serviceManager.getCurMusicId())) {
                        serviceManager.rePlay();
                    } else
                        playMusic();
                    break;

                case R.id.player_menu://打开播放菜单
                    togglePlayerMenu();
                    break;
                case R.id.back_btn://返回
                    Activity act = AppManager.getActivity(MainActivity.class);
                    if (act != null && !act.isFinishing()) {
                        // Reuses the back-key logic with a null event, so the orientation and
                        // finish handling stay in one place.
                        onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    } else {
                        ArticleManager.back_force(this, R.id.radio_menu);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * 加入离线下载
     */
    private void startDownload(final boolean force, final String cachePath, final int contentLength) {
        // Runs off the main thread because it does database writes and a possible file copy; every
        // view change is posted back through handler.
        new Thread() {
            public void run() {
                try {
                    // The non-forced call from the cache broadcast stops here when a download
                    // record already exists, so auto-download never duplicates a user's download.
                    if (!force && ItemsManager.getInstance().updateDownloadItemsStatus(getApplicationContext(), channel.news_id) != null) {
                        return;
                    }
                    // Reads article fields, so it needs the details to have loaded. If article is
                    // still null, the exception lands in the outer catch, which posts the failure
                    // state.
                    Category category = new Category();
                    category.id = channel.catid;
                    category.title = article.catname;
                    category.icon = article.lmpic;
                    category.type = article.type + "";
                    category.downloadCount = 0;
                    DownloadDbAdapter.getInstance(ArticleDetailsT1T2Activity.this).saveDownloadCategory(category);

                    //下载json
                    String.format("http://api.example/keke/content/%s/%s.json",
                            ServerUrl.cutID(channel.news_id),
                            channel.news_id);
                    DownLoadJsonManager.getInstance().addDownloadTask(channel.news_id, null, null);
                    ProgramDetailItem item = ProgramDetailItem.rhcTransform(channel);
                    // The remote URL joins Address.downLoadUrl with article.mp3, and the local
                    // file is named after the item id with an .mp3 suffix inside DownLoadManager's
                    // save directory.
                    item.download = Address.downLoadUrl + article.mp3;
                    item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator
                            + item.id + ".mp3");

                    // Stays -1 when no cache file is used; it becomes 1 for a complete cache copy
                    // and 0 for a partial one.
                    int result = -1;
                    //检查是否可以使用缓存
                    try {
                        // An explicit cachePath comes from the 200200 broadcast. A user-triggered
                        // call passes null and falls back to the file the player is currently
                        // caching.
                        String curCachePath = TextUtils.isEmpty(cachePath) ? serviceManager.getCurPlayCacheFilePath() : cachePath;
                        // The cache is reused only if its path contains this article's id and it
                        // sits in the player's own cache directory, so a file elsewhere is never
                        // copied.
                        if (!TextUtils.isEmpty(curCachePath) && curCachePath.contains(channel.news_id)
                                && isPlayerCacheFile(curCachePath)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadButton.setEnabled(false);
                                    downloadImage.setImageResource(R.drawable.player_down_di);
                                    downloadText.setText("加速中");
                                }
                            });

                            File fileCache = new File(item.getSavedFilePath());
                            // The copy happens only if no file exists at the save path yet. If one
                            // is already there, result stays -1 and a normal download is queued.
                            if (!fileCache.exists() && FileUtils.copy(curCachePath, item.getSavedFilePath())) {
                                long totalBytes = contentLength;
                                // With no length from the broadcast, the Content-Length is read
                                // from a properties file named after the cache file plus ".info";
                                // a missing or unreadable value counts as 0.
                                if (totalBytes <= 0) {
                                    try {
                                        Properties properties = PropertiesUtil.loadProps(curCachePath + ".info");
                                        totalBytes = Integer.parseInt(properties.getProperty("Content-Length"));
                                    } catch (Exception e) {
                                        totalBytes = 0;
                                    }
                                }
                                long cacheSize = new File(curCachePath).length();
                                if (cacheSize > 0) {
                                    // The copy is complete only when the sizes match exactly. A
                                    // 5000000-byte total with a 5000000-byte cache gives 1, a
                                    // 2000000-byte cache gives 0 with progress preset to 2000000,
                                    // and an unknown total also gives 0.
                                    result = totalBytes == cacheSize ? 1 : 0;
                                    item.setdownloadProgress(cacheSize);
                                    if (totalBytes > 0) {
                                        item.setTotalBytes(String.valueOf(totalBytes));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A complete copy is recorded as finished with no network work; otherwise the
                    // item is handed to DownLoadManager, which starts from the preset progress
                    // when one was set.
                    if (result == 1) {
                        item.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        item.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        DownLoadManager.getInstance().startDownload(item);
                    }
                    DownloadDbAdapter.getInstance(ArticleDetailsT1T2Activity.this).saveDownloadItems(item);
                    final int temp = result;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The button may already have been disabled by the cache-copy post
                            // above, so it is changed only if it is still enabled.
                            if (downloadButton.isEnabled()) {
                                downloadButton.setEnabled(false);
                                downloadImage.setImageResource(R.drawable.player_down_di);
                            }
                            // Tips are shown only for forced, user-started downloads; an automatic
                            // one updates the label quietly.
                            if (temp == 1) {
                                if (force) {
                                    showTipsDefault("已加入到离线下载专区\n(秒下)");
                                }
                                downloadText.setText("已下载");
                            } else if (temp == 0) {
                                if (force) {
                                    showTipsDefault("已加入到离线下载专区\n(加速)");
                                }
                                downloadText.setText("下载中");
                            } else {
                                if (force) {
                                    showTipsDefault("已加入到离线下载专区");
                                }
                                downloadText.setText("下载中");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception in the job, including a failed database write, restores the
                    // button to its startable state so the user can try again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (force) {
                                showTipsDefault("下载异常请稍后重试");
                            }
                            downloadButton.setEnabled(true);
                            downloadImage.setImageResource(R.drawable.ad_player_down_selector);
                            downloadText.setText("下载");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 判断文件是否位于播放器的缓存目录中
     */
    private boolean isPlayerCacheFile(String path) {
        // An empty player cache path means there is nothing to compare against, so the answer is
        // false.
        String playerCache = serviceManager.getCurPlayCacheFilePath();
        if (TextUtils.isEmpty(playerCache)) {
            return false;
        }
        try {
            // Canonical paths resolve "." and ".." segments and symbolic links, so
            // "/c/a/../b/x.mp3" counts as being in "/c/b". Only files directly in that folder
            // match, not files in its subfolders.
            File cacheDir = new File(playerCache).getCanonicalFile().getParentFile();
            File file = new File(path).getCanonicalFile();
            return cacheDir != null && cacheDir.equals(file.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    String textDesc;

    /**
     * Saves the choice to preferences, then pushes the new size to every list built so far;
     * textSize is a dimension resource id, not a pixel value.
     */
    protected void onTextSizeChange(String textDesc, int textSize) {
        SPUtil.put("article_text_size", textSize);
        SPUtil.put("article_text_desc", textDesc);
        currentTextSizeId = textSize;
        this.textDesc = textDesc;
        Set<Integer> keys = listViews.keySet();
        // Converts the dimension resource id into pixels once for all lists. Each adapter type has
        // its own setter, and any other adapter type is skipped.
        int finalTextSize = getResources().getDimensionPixelSize(currentTextSizeId);
        for (Integer k : keys) {
            ListView listView = listViews.get(k);
            if (listView != null) {
                ListAdapter adapter = listView.getAdapter();
                if (adapter != null) {
                    if (adapter instanceof ArticleT12Adapter) {
                        ((ArticleT12Adapter) adapter).setTextSize(finalTextSize);
                    } else if (adapter instanceof ChangeTextSizeAdapter) {
                        ((ChangeTextSizeAdapter) adapter).setTextSizeOrNotify(finalTextSize);
                    }
                }
            }
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // Returns an empty Channel rather than null, so base-class callers never get null from
        // this getter.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected String getShareUrl() {
        // Until the details arrive, the share and image getters below return empty strings and the
        // numeric getters return 0.
        return article == null ? "" : article.shareurl;
    }

    @Override
    protected String getArticleImage() {
        return article == null ? "" : article.lmpic;
    }

    protected void onLoadComplete() {

    }

    @Override
    protected String getShareTitle() {
        return article == null ? "" : article.catname;
    }

    @Override
    protected String getShareContent() {
        // Before loading, the title comes from the channel passed in the intent.
        return article == null ? channel.title : article.title;
    }

    @Override
    protected int getSentenceCount() {
        return article == null || article.content == null ? 0 : article.content.size();
    }

    @Override
    protected int getIspdf() {
        return article == null ? 0 : article.is_pdf;
    }

    @Override
    protected int getPdfDown() {
        return article == null ? 0 : article.pdf_down;
    }

    @Override
    protected void setPdfDownFree() {
        // Has no effect until the details have loaded; setCollectType below follows the same rule.
        if (article != null) article.pdf_down = 0;
    }

    @Override
    protected int getCollectType() {
        return article == null ? 0 : article.collect_type;
    }

    @Override
    protected void setCollectType(int collectType) {
        if (article != null) article.collect_type = collectType;
    }

    private void showCommentDialog() {
        // The existing dialog is passed in so DialogManager can reuse it; the listener reads views
        // back from the dialog it returns.
        commentDialog = DialogManager.adContentCorrect(this, commentDialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = (EditText) commentDialog.getWindow().findViewById(R.id.et_chose4);
                String material = editText.getText().toString();
                // Uses a placeholder reason when the user typed nothing, so the reason parameter
                // is never empty.
                material = TextUtils.isEmpty(material) ? "用户未填写" : material;
                // Stays 0 when none of the three radio buttons is checked.
                int type = 0;
                switch (((RadioGroup) commentDialog.findViewById(R.id.radioGroup)).getCheckedRadioButtonId()) {
                    case R.id.rb_chose1:
                        type = 1;
                        break;
                    case R.id.rb_chose2:
                        type = 2;
                        break;
                    case R.id.rb_chose3:
                        type = 3;
                        break;
                }
                String username = SPUtil.get("set_user_name", "可粉");
                // Every user-supplied value is passed through Uri.encode so spaces, ampersands and
                // non-ASCII text cannot break the query string; userId is inserted as it is.
                String url = String.format("http://api.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d",
                        channel.news_id, article == null ? "" : Uri.encode(article.shareurl), userId,
                        Uri.encode(username),
                        Uri.encode(material),
                        type);
                commentDialog.dismiss();
                HttpRequestUtil.goUrl(url);
                // The success tip appears as soon as the request is handed to HttpRequestUtil,
                // without waiting for any server reply.
                showTips(R.drawable.tips_success, "您的纠错提交成功！");
            }
        });


    }

    private void togglePlayerMenu() {
        // Each toggle plays the slide animation, which also sets the final visibility.
        if (mp3PlayContent.getVisibility() == View.VISIBLE) {
            AnimationUtilsJK.startAnimation(this, R.anim.push_down_out, mp3PlayContent, View.GONE);
        } else {
            AnimationUtilsJK.startAnimation(this, R.anim.push_up_in, mp3PlayContent, View.VISIBLE);
            try {
                // When opening, a download still marked in progress is re-checked against its
                // record, and the speed icon is refreshed from the service.
                if ("下载中".equals(downloadText.getText()))
                    updateDownloadState();
                ArticleManager.disposeSpeed(speedButtonImage, serviceManager.getPlaybackSpeed());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //视图控件
    LinearLayout mp3ContentLayout;

    protected void setupPages(final ArrayList<String> tabs, final ArticleDetailsT12 t) {

        // Builds a new adapter on each call, and the pager's old child views are removed before
        // the new adapter is attached.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setData(tabs, t);
        viewPager.removeAllViews();
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For type 1 the comment bar is hidden on the last tab and shown on every other
                // tab.
                if (t.type == 1) {
                    commentLayout.setVisibility((tabs != null && position == tabs.size() - 1) ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any page scroll puts the title bar fully back in view, undoing the slide done by
                // setPaddingTop.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                titleBar.setLayoutParams(lp);
            }
        });
        if (2 == channel.type) {
            // With auto-play or an alarm launch, a service with an empty playlist first gets a
            // one-item list holding this article, so playById can find it.
            if (ArticleManager.isAutoPlay() || isAlarm) {
                if (serviceManager.getMusicList().size() == 0) {
                    ArrayList<Channel> list = new ArrayList<>();
                    list.add(channel);
                    BaseApplication.getInstance().serviceManager.refreshMusicList(ArticleManager.toMusicList(list));
                }
                playMusic();
            } else {
                // Without auto-play, a track already in state 2 for this article only makes the
                // service re-broadcast its state, which syncs the button with no restart.
                if (channel.news_id.equals(serviceManager.getCurMusicId())) {
                    if (serviceManager.getPlayState() == 2)
                        serviceManager.sendBroadcast();
                }
            }
        }
    }

    private void playMusic() {
        // The mobile data warning is skipped when channel.download contains "@" or the audio is
        // already cached; choosing the negative button leaves the article readable without audio.
        if (ArticleManager.isShowNotWifiReminder() && !channel.download.contains("@") && !ArticleManager.isCached(channel.news_id)) {
            new com.quaviza.dialog.AlertDialog(this).builder().setTitle("温馨提示").setMessage("您当前正在使用非WiFi网络，继续播放将产生流量费用")
                    .setNegativeButton("仅看文字", null).setPositiveButton("继续播放", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playButton.setVisibility(View.GONE);
                    cacheProgress.setVisibility(View.VISIBLE);
                    serviceManager.playById(channel.news_id);
                }
            }).show();

        } else {
            playButton.setVisibility(View.GONE);
            cacheProgress.setVisibility(View.VISIBLE);
            serviceManager.playById(channel.news_id);
        }
    }

    /**
     * Every page is an ArticleT12Fragment built from the same article and told its tab title.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles = new ArrayList<String>();
        ArticleDetailsT12 article;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(List<String> titles, ArticleDetailsT12 article) {
            this.titles = titles;
            this.article = article;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each fragment, whether newly built or restored by the FragmentManager, is told its
            // current position.
            BaseListFragment fragment = (ArticleT12Fragment) super.instantiateItem(container, position);
            fragment.setPos(position);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE, the ViewPager treats every existing page as removed whenever the
            // data set changes, so pages are rebuilt rather than reused.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            ArticleT12Fragment fragment = ArticleT12Fragment.newInstance(article, titles.get(position), channel.news_id);
            fragment.setOnListViewLoadingCompleteListener(new BaseListFragment.OnListViewLoadingCompleteListener() {
                @Override
                public void onListViewLoadingComplete(BaseListFragment bf, ListView listView, int position) {
                    // Records the list under the page's position for text-size changes; a later
                    // report for the same position replaces the earlier list.
                    listViews.put(position, listView);
                    // Reads the youku field of the first content entry, so content must have at
                    // least one entry. A non-empty value pauses audio and adds a video thumbnail
                    // header.
                    if (!TextUtils.isEmpty(article.content.get(0).youku)) {
                        app.serviceManager.pause();
                        // The header is built once and added to the first list that reports, so
                        // later pages do not get a second copy.
                        if (videoHeader == null) {
                            videoHeader = View.inflate(ArticleDetailsT1T2Activity.this, R.layout.lv_ad_t1_2_content_item_video, null);
                            videoImage = (ImageView) videoHeader.findViewById(R.id.iv_video);
                            canPlayImage = (ImageView) videoHeader.findViewById(R.id.iv_canPlay);
                            videoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            videoImage.setOnClickListener(ArticleDetailsT1T2Activity.this);
                            listView.addHeaderView(videoHeader);
                        }
                    }
                }
            });

            return fragment;
        }
    }

    /**
     * With -1, the state is read from the service, and only when this article is the current
     * track; any other value is applied directly.
     */
    private void updatePlayState(int state) {

        if (-1 == state) {
            if (channel.news_id.equals(serviceManager.getCurMusicId())) {
                // States 2 and 3 show the button; 1 and 21 show the loading spinner. Any other
                // state leaves both views unchanged.
                if (serviceManager.getPlayState() == 2 || serviceManager.getPlayState() == 3) {
                    cacheProgress.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                } else if (serviceManager.getPlayState() == 1
                        || serviceManager.getPlayState() == 21) {
                    cacheProgress.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                }
                // State 2 selects the button with the mp3 selector image, and state 3 unselects it
                // with the pause selector. The mp3_play click logic relies on this selection flag.
                if (serviceManager.getPlayState() == 2) {
                    cacheProgress.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.ad_player_mp3_selector);
                    playButton.setSelected(true);
                } else if (serviceManager.getPlayState() == 3) {
                    cacheProgress.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.ad_player_paruse_selector);
                    playButton.setSelected(false);
                }
            }
        } else {
            if (state == 2 || state == 3) {
                cacheProgress.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            } else if (state == 1
                    || state == 21) {
                cacheProgress.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
            }
            if (state == 2) {
                cacheProgress.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ad_player_mp3_selector);
                playButton.setSelected(true);
            } else if (state == 3) {
                cacheProgress.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ad_player_paruse_selector);
                playButton.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.et_content:
            case R.id.comment_layout://评论
                // The comment list opens only when catid is non-empty and all digits, but it is
                // launched with news_id parsed as a Long.
                if (channel != null
                        && !TextUtils.isEmpty(channel.catid)
                        && TextUtils.isDigitsOnly(channel.catid)) {
                    CommentsListActivity.launch(context, CommentsListActivity.RESOURCE_TYPE.TYPE_ARTICLE, Long.valueOf(channel.news_id));
                }
                break;
            case R.id.im_volume://音量
                try {
                    // Built lazily on first use and kept for the activity's lifetime.
                    if (volumeDialog == null) {
                        volumeDialog = new VolumeAdjustDialog(this);
                    }
                    volumeDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_video://视频
                // A hidden play badge means no playable video was found, so the player is not
                // opened.
                if (canPlayImage != null && canPlayImage.getVisibility() == View.GONE) {
                    showTips(R.drawable.tips_cry, "视频播放出了点问题\n请稍候重试");
                    return;
                }
                intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("channel", (Parcelable) channel);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int setPaddingTop(int y) {
        // Adds the scroll delta to the title bar's top margin and clamps it at 0, so the bar can
        // slide up but never below its home position. For example, -20 plus 50 clamps to 0, and
        // -20 minus 30 gives -50.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        int top = lp.topMargin;
        top += y;
        lp.setMargins(0, top > 0 ? 0 : top, 0, 0);
        titleBar.setLayoutParams(lp);

        return 0;
    }

    @Override
    public int reCalculateTop(int scrollY, boolean toTop) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleBar.getLayoutParams();
        // Snaps the title bar after scrolling. With a height of 120, a margin of -50 is under half
        // hidden (60 > 50), so the bar is shown fully, while -70 hides it fully. toTop always
        // shows it.
        if (titleBar.getHeight() / 2 > Math.abs(lp.topMargin) || toTop) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(0, -titleBar.getHeight(), 0, 0);
        }
        titleBar.setLayoutParams(lp);
        return 0;
    }

    private VolumeAdjustDialog volumeDialog;
    View commentLayout;

    private class MusicPlayBroadcast extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // Only broadcasts about this article's id are handled; the service may be reporting
            // another track.
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")
                    && channel.news_id.equals(intent.getStringExtra("id"))) {

                Channel curItem = new Channel();
                int ps = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle params = intent.getBundleExtra("channel");
                // A bundle without a channel ends handling. Without a bundle, curItem stays an
                // empty Channel, so the 4/5 branch finds no news_id and does nothing.
                if (params != null) {
                    curItem = params.getParcelable("channel");
                    if (curItem == null) {
                        return;
                    }
                }
                // Only the -2020 and 2019 cases break out and reach closeProgressDialog below;
                // every other case returns early.
                switch (ps) {
                    // Errors -2020, -2 and 0 show a tip and force the pause-style button through
                    // updatePlayState(3), so the next tap starts playback again.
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
                    // Falls through to the 21 and 701 handling after the toast, so all three show
                    // the spinner and any reported current time.
                    case 1:
                        ToastUtils.showShortToast("Loading...");
                    case 21:
                    case 701:
                        updatePlayState(21);
                        int curTime = intent.getIntExtra("curTime", -1);
                        if (curTime >= 0)
                            updateProgress(curTime, -1);
                        return;
                    case 2:
                        // The ready state enables speed and seeking, and playerReady lets
                        // SeekBroadcast updates through again.
                        rateDialog.setEnabled(true);
                        seekBar.setEnabled(true);
                        playerReady = true;
                        updatePlayState(-1);
                        // The duration and position are read off the main thread and delivered as
                        // message REFRESH_SEEK_PROGRESS.
                        new Thread() {
                            public void run() {
                                duration = serviceManager.duration();
                                Message msg = handler.obtainMessage();
                                msg.what = REFRESH_SEEK_PROGRESS;
                                msg.arg1 = serviceManager.position();
                                msg.arg2 = duration;
                                handler.sendMessage(msg);
                            }
                        }.start();
                        return;
                    case 3:
                        updatePlayState(-1);
                        return;
                    case 4:
                    case 5:
                        // A switch to the same article only warns when the playlist has a single
                        // entry. Otherwise 4 uses orientation 1 and 5 uses orientation 2 for the
                        // slide direction, and the screen closes and reopens for the new item.
                        if (!TextUtils.isEmpty(curItem.news_id)) {
                            if (curItem.news_id.equals(channel.news_id)) {
                                if (serviceManager.getMusicList().size() == 1) {
                                    showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!\n赶快去头条浏览自己喜欢的文章把!");
                                }
                                return;
                            }
                            if (4 == ps) {
                                app.orientation = 1;
                            } else {
                                app.orientation = 2;
                            }
                            finish();
                            ArticleManager.enterAD(context, curItem);
                        }
                        return;
                    case 6:
                        // Resets the time label and bar to zero and shows the pause-style button.
                        updateProgress(0, duration);
                        updatePlayState(3);
                        return;
                    case 702:
                        updatePlayState(-1);
                        return;
                    // Does nothing except close the progress dialog below; -2020 reaches it as
                    // well.
                    case 2019:
                        break;
                    case 2020:
                        // Opens a progress dialog, which closes when the handler or a later -2020
                        // or 2019 broadcast closes it.
                        showProgressDialog("切换变速框架ing...", true);
                        return;
                    case 200200:
                        String cacheId = intent.getStringExtra("cacheId");
                        String cachePath = intent.getStringExtra("cachePath");
                        int contentLength = intent.getIntExtra("contentLength", 0);
                        // Starts a quiet, non-forced download that reuses the reported cache file,
                        // only when it belongs to this article, has a positive length and
                        // auto-download is on.
                        if (!TextUtils.isEmpty(cacheId) && cacheId.equals(channel.news_id)) {
                            if (!TextUtils.isEmpty(cachePath) && contentLength > 0) {
                                if (ArticleManager.isAutoDown())
                                    startDownload(false, cachePath, contentLength);
                            }
                        }
                        return;
                    default:
                        return;
                }
                closeProgressDialog();
            }
        }
    }

    private class SeekBroadcast extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            // Ignored until the player reports ready and while the seek thumb is held, since
            // playerReady is false then.
            if (playerReady && channel.news_id.equals(intent.getStringExtra("id"))) {
                boolean isBU = intent.getBooleanExtra("isBU", false);
                if (isBU) {
                    // Buffering updates move only the secondary bar, using the reported percent
                    // directly.
                    seekBar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
                } else {
                    // A missing duration defaults to 1, which keeps updateProgress's division by
                    // total away from zero.
                    duration = intent.getIntExtra("duration", 1);
                    int position = intent.getIntExtra("position", 0);
                    updateProgress(position, duration);
                }
            }
        }
    }

    //锁屏广播
    private class LockScreenBR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The screen closes on screen-off only while the service reports state 2; other states
            // leave it open.
            if (serviceManager.getPlayState() == 2)
                finish();
        }
    }
}
