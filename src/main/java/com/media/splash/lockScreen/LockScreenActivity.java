/*
 * Shows a full-screen player over the lock screen, with a clock, the current item's title,
 * play/prev/next/collect controls, lyrics and a choice of background. A broadcast receiver reports
 * play state: it sets curMusic and redraws the controls through updateView and disposePlayerState,
 * while the buttons drive the player binding held by the application. When the current item has
 * type 5 or 6, prev/next walk the static t56Resource list instead, and a player listener advances
 * on completion. Backgrounds arrive as previews from two bus events, are stored per user, and are
 * then kept with Ok or rolled back with Cancel. Swiping to the transparent first page finishes the
 * activity and may open an article screen.
 */
package com.media.splash.lockScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.db.ArticleCollectDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.JazzyViewPager;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.media.splash.lrc.LyricManager;
import com.media.splash.lrc.LyricView;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LockScreenActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    TextView time_text;
    TextView date_text;
    TextView song_title_text;
    TextView artist_text;
    TextView changeBg;
    JazzyViewPager jazzyViewPager;
    View contentView;
    private ImageView ivLockScreen;
    private ImageView mp3_paly;
    private LyricManager lyricManager;

    private ImageView player_collect;
    private ProgressBar play_cache;
    private Channel curMusic;
    private boolean isfavor;

    private MusicPlayBroadcast musicplaybroadcast;
    private LinearLayout playContorlPannel;
    private LinearLayout bottomContorlPannel;
    private LinearLayout layoutSetting;
    private View tvCancel;
    private View tvOk;
    /**
     * Player binding shared through the application; every playback action and state query here
     * goes through it.
     */
    LocalPlayerBinding mLocalPlayerBinding = BaseApplication.getInstance().player;

    /**
     * Clock ticker on the main looper: message 0 redraws the time and schedules the next tick, and
     * onDestroy removes all pending messages.
     */
    Handler handler = new Handler(new Handler.Callback() {
        private GregorianCalendar gregorianCalendar;
        private SimpleDateFormat format;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if (format == null) {
                    format =  new SimpleDateFormat("HH:mm", Locale.getDefault());
                }
                if (gregorianCalendar == null) {
                    // The constructor already holds the current time, so only later ticks need
                    // setTimeInMillis.
                    gregorianCalendar = new GregorianCalendar();
                } else {
                    gregorianCalendar.setTimeInMillis(System.currentTimeMillis());
                }
                time_text.setText(format.format(gregorianCalendar.getTime()));
                // The delay runs up to second 59 of the current minute; at 12:30:20 the next tick
                // comes 39,000 ms later.
                handler.sendEmptyMessageDelayed(0, (59 - gregorianCalendar.get(Calendar.SECOND)) * 1_000);
                // The date line is refreshed only on a tick that renders midnight; otherwise it
                // keeps the value set in initViews.
                if (time_text.getText().toString().equals("00:00"))
                    date_text.setText(TimeUtils.getData());
            }
            return false;
        }
    });
    /**
     * True when the item playing at creation has type 5 or 6; it switches prev/next, the play
     * button's fallback and the receiver's source of curMusic.
     */
    private boolean isT56 = false;
    private LockListener lockListener;
    //专题的任务列表
    public static List<Channel> t56Resource;
    /**
     * When set, an automatic completion in type 5/6 mode replays the current item instead of
     * advancing.
     */
    public static boolean t56Loop;

    /**
     * Last accepted background, either a built-in name "1".."6" or a file path starting with "/";
     * Cancel reverts to it.
     */
    private String defaultBg = "";


    /**
     * Sets up the window so it shows over the keyguard in full screen. It then decides the type
     * 5/6 mode, builds the views, registers for play broadcasts and applies the stored background.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        setContentView(R.layout.lock_screen_activity);
        ivLockScreen = findViewById(R.id.lockScreen);
        // isT56 must be set before initViews, which hides the lyric view in this mode.
        if (mLocalPlayerBinding.getCurMusic().type == 5 || mLocalPlayerBinding.getCurMusic().type == 6) {
            isT56 = true;
            lockListener = new LockListener();
            mLocalPlayerBinding.addListener(lockListener);
        }
        initViews();
        registerReceiver();
        // The data is a built-in background name. It is previewed and stored at once, and the
        // Ok/Cancel bar replaces the controls. Cancel restores defaultBg, the last accepted
        // value, and stores it again.
        RxStation.bus("change_lock_bg").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object data) {
                setBg("" + data);
                layoutSetting.setVisibility(View.VISIBLE);
                playContorlPannel.setVisibility(View.INVISIBLE);
                bottomContorlPannel.setVisibility(View.INVISIBLE);
                SPUtil.put("current_lock_bg_" + BaseApplication.getInstance().userID, "" + data);
            }
        });
        // The data is a file path. It is decoded and shown as a preview, and the path itself is
        // stored so setDefaultBg can reload it later.
        RxStation.bus("change_lock_bg_use_sdcard").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object data) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile((String) data);
                    // A file that fails to decode leaves the screen, the panels and the stored
                    // value unchanged.
                    if (bitmap == null) return;
                    ivLockScreen.setImageBitmap(bitmap);
                    layoutSetting.setVisibility(View.VISIBLE);
                    playContorlPannel.setVisibility(View.INVISIBLE);
                    bottomContorlPannel.setVisibility(View.INVISIBLE);
                    SPUtil.put("current_lock_bg_" + BaseApplication.getInstance().userID, "" + data);
                } catch (Exception | OutOfMemoryError e) {
                    showToast("图片过大");
                    e.printStackTrace();
                }
            }
        });
        // The key is per user; without a stored value the first built-in background, "1", is used.
        defaultBg = SPUtil.get("current_lock_bg_" + BaseApplication.getInstance().userID, "1");
        setDefaultBg(defaultBg);
    }

    /**
     * Paths beginning with "/" are decoded from storage; any other value is treated as a built-in
     * name. A decode or memory failure shows a toast and keeps the current image.
     */
    private void setDefaultBg(String s) {
        try {
            if (s.startsWith("/")) {
                Bitmap bitmap = BitmapFactory.decodeFile(s);
                if (bitmap == null) return;
                ivLockScreen.setImageBitmap(bitmap);
            } else {
                setBg(s);
            }
        } catch (Exception | OutOfMemoryError e) {
            showToast("图片过大");
            e.printStackTrace();
        }
    }

    /**
     * Maps the names "1" to "6" to drawables; any other name leaves the image as it is.
     */
    private void setBg(String bgName) {
        switch (bgName) {
            case "1":
                ivLockScreen.setImageResource(R.drawable.lock_bg_1);
                break;
            case "2":
                ivLockScreen.setImageResource(R.drawable.lock_bg_2);
                break;
            case "3":
                ivLockScreen.setImageResource(R.drawable.lock_bg_3);
                break;
            case "4":
                ivLockScreen.setImageResource(R.drawable.lock_bg_4);
                break;
            case "5":
                ivLockScreen.setImageResource(R.drawable.lock_bg_5);
                break;
            case "6":
                ivLockScreen.setImageResource(R.drawable.lock_bg_6);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending clock ticks so the handler stops rescheduling after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (musicplaybroadcast != null) {
            unregisterReceiver(musicplaybroadcast);
            musicplaybroadcast = null;
        }
        if (isT56 && lockListener != null)
            mLocalPlayerBinding.removeListener(lockListener);
        // lyricManager is created in initViews, which onCreate always runs.
        lyricManager.exit();
    }

    /**
     * t56播放下一个
     */
    private void playNextT56(boolean isAuto) {
        // An empty or missing list pauses playback instead of advancing.
        if (t56Resource == null || t56Resource.size() == 0) {
            mLocalPlayerBinding.pause();
            return;
        }
        Channel curMusic = mLocalPlayerBinding.getCurMusic();
        // indexOf returns -1 when the current item is not in the list, so i + 1 below selects the
        // first entry.
        int i = t56Resource.indexOf(curMusic);
        // This check runs before the loop check. At the last item, automatic completion in loop
        // mode skips this tip and replays.
        if (i == t56Resource.size() - 1 && !(isAuto && t56Loop)) {
            showTipsDefault("已经是最后一个了呦!");
            return;
        }
        // This runs for any index, so in loop mode every automatic completion restarts the current
        // item from position 0.
        if (isAuto && t56Loop) {
            mLocalPlayerBinding.seekTo(0L);
            mLocalPlayerBinding.play();
            return;
        }
        Channel nextChannel = t56Resource.get(i + 1);
        // A paid item is not played; playback pauses and a purchase toast appears.
        if (nextChannel.playcost > 0) {
            mLocalPlayerBinding.pause();
            showToast("亲,当前文章为收费节目,请购买后继续观看");
            return;
        }
        mLocalPlayerBinding.play(nextChannel);
    }

    /**
     * t56播放前一个
     */
    private void playPreT56() {
        if (t56Resource == null || t56Resource.size() == 0) {
            mLocalPlayerBinding.pause();
            return;
        }
        Channel curMusic = mLocalPlayerBinding.getCurMusic();
        int i = t56Resource.indexOf(curMusic);
        // This covers both the first item and an item missing from the list (-1).
        if (i <= 0) {
            ToastUtils.showTipsDefault("前面没有了呦!");
            return;
        }
        Channel preChannel = t56Resource.get(i - 1);
        if (preChannel.playcost > 0) {
            mLocalPlayerBinding.pause();
            showToast("亲,当前文章为收费节目,请购买后继续观看");
            return;
        }
        mLocalPlayerBinding.play(preChannel);
    }


    /**
     * Handles single taps on the control views; a tap is dropped when RU.isClickAllowed(RU.BEAR)
     * returns false.
     */
    @Override
    public void onClick(View v) {
        if (!RU.isClickAllowed(RU.BEAR))
            return;
        switch (v.getId()) {
            case R.id.player_prev:
                if (isT56){
                    playPreT56();
                    return;
                }
                // Outside type 5/6 mode, prev and next step through sentences; a long press
                // changes the track instead.
                mLocalPlayerBinding.prev_sentences();
                break;
            case R.id.player_next:
                if (isT56) {
                    playNextT56(false);
                    return;
                }
                mLocalPlayerBinding.next_sentences();
                break;
            case R.id.player_collect:
                if (curMusic == null) {
                    return;
                }
                // Toggles the favorite state in the collect database, keeping isfavor and the icon
                // in step with it.
                if (isfavor) {
                    ArticleCollectDbAdapter.getInstance(context)
                            .deleteArticleAndNotify(curMusic.news_id);
                    showTipsDefault("已取消收藏");
                    isfavor = false;
                    player_collect.setImageResource(R.drawable.lock_screen_collect);
                } else {
                    ArticleCollectDbAdapter.getInstance(context).saveChannelAndNotify(curMusic);
                    showTipsDefault("收藏成功");
                    isfavor = true;
                    player_collect.setImageResource(R.drawable.lock_screen_collect_p);
                }
                break;
            case R.id.mp3_paly:
                // The lyric thread is interrupted before every play-state change from this button.
                lyricManager.interruptThread();
                // The play states are 2 for playing and 3 for paused.
                if (mLocalPlayerBinding.getPlayState() == 2)
                    mLocalPlayerBinding.pause();
                else if (mLocalPlayerBinding.getPlayState() == 3)
                    mLocalPlayerBinding.start();
                // neither playing nor paused: moves on like the next button
                else if (isT56)
                    playNextT56(false);
                else
                    mLocalPlayerBinding.next_sentences();
                break;
            case R.id.change_bg:
                ChangeLockScreenActivity.Companion.launch(this);
                break;
            case R.id.tvCancel:
                restore();
                break;
            case R.id.tvOk:
                // Accepts the preview: the value stored by the bus handler becomes the new
                // defaultBg, and the controls return.
                defaultBg = SPUtil.get("current_lock_bg_" + BaseApplication.getInstance().userID, "1");
                layoutSetting.setVisibility(View.INVISIBLE);
                playContorlPannel.setVisibility(View.VISIBLE);
                bottomContorlPannel.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void restore() {
        // defaultBg is the last accepted value, so any previewed background is undone here,
        // both on screen and in storage.
        setDefaultBg(defaultBg);
        SPUtil.put("current_lock_bg_" + BaseApplication.getInstance().userID, defaultBg);
        layoutSetting.setVisibility(View.INVISIBLE);
        playContorlPannel.setVisibility(View.VISIBLE);
        bottomContorlPannel.setVisibility(View.VISIBLE);
    }

    /**
     * Long presses on prev/next change the whole track through the player binding.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.player_prev:
                lyricManager.interruptThread();
                mLocalPlayerBinding.prev();
                break;
            case R.id.player_next:
                lyricManager.interruptThread();
                mLocalPlayerBinding.next();
                break;
        }
        // Returning true consumes the press, so no click on the same view follows it.
        return true;
    }

    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed, so this screen can only be left by swiping to the first page.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Builds the two-page pager, binds the content views and draws the first state. playIV must be
     * assigned before disposePlayerState(-1) runs, because that method starts or stops it.
     */
    private void initViews() {
        jazzyViewPager = findViewById(R.id.jv_lock_screen);
        changeBg=findViewById(R.id.change_bg);
        changeBg.setOnClickListener(this);
        View layout0 = new View(this);
        layout0.setBackgroundColor(Color.TRANSPARENT);
        contentView = LayoutInflater.from(this).inflate(R.layout.lockscreenfront_layout, jazzyViewPager, false);
        // Clears any children the pager has from the layout before the adapter supplies its own
        // pages.
        jazzyViewPager.removeAllViews();
        List<View> pagers = new ArrayList<>();
        pagers.add(layout0);
        pagers.add(contentView);
        MyPagerAdapter adapter=new MyPagerAdapter(pagers);
        jazzyViewPager.setAdapter(adapter);
        // Opens on the content page; page 0 is a transparent view that acts as a swipe-to-dismiss
        // target.
        jazzyViewPager.setCurrentItem(1, true);
        jazzyViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    try {
                        finish();
                        // After finishing, an article screen opens only for a known,
                        // non-periodical item, and only when ArticleManager returns an intent.
                        if (curMusic != null && curMusic.isPeriodical != 1) {
                            Intent intent = ArticleManager.getIntentEnterAD(LockScreenActivity.this, curMusic);
                            if (intent != null)
                                startActivity(intent);
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                    }
                }
            }
        });


        time_text = contentView.findViewById(R.id.time_text);
        // time_text is assigned just above; the first tick is posted at once so the clock appears
        // without waiting a minute.
        handler.sendEmptyMessage(0);
        date_text = contentView.findViewById(R.id.date_text);
        date_text.setText(TimeUtils.getData());
        song_title_text = contentView.findViewById(R.id.song_title_text);
        artist_text = contentView.findViewById(R.id.artist_text);

        // Taken from the player now; later broadcasts replace it.
        curMusic = mLocalPlayerBinding.getCurMusic();
        mp3_paly = contentView.findViewById(R.id.mp3_paly);
        mp3_paly.setOnClickListener(this);

        play_cache = contentView.findViewById(R.id.play_cache);

        ImageView playNext = contentView.findViewById(R.id.player_next);
        playNext.setOnClickListener(this);
        playNext.setOnLongClickListener(this);

        ImageView playPrev = contentView.findViewById(R.id.player_prev);
        playPrev.setOnClickListener(this);
        playPrev.setOnLongClickListener(this);

        player_collect = contentView.findViewById(R.id.player_collect);
        player_collect.setOnClickListener(this);
        updateView();
        LyricView lyricView = (LyricView) contentView.findViewById(R.id.lyric_view);
        playContorlPannel = (LinearLayout) contentView.findViewById(R.id.Play_control_panel);
        bottomContorlPannel = (LinearLayout) contentView.findViewById(R.id.bottom_control_panel);
        layoutSetting = contentView.findViewById(R.id.layoutSetting);
        tvCancel = contentView.findViewById(R.id.tvCancel);
        tvOk = contentView.findViewById(R.id.tvOk);
        if (isT56){
            lyricView.setVisibility(View.GONE);
        }
        this.lyricManager = new LyricManager(this, lyricView);
        playIV = (AudioStateImageView) contentView.findViewById(R.id.iv_play);
        // The animated state icon is display-only, so its listeners are cleared.
        playIV.setOnClickListener(null);
        playIV.setOnLongClickListener(null);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // -1 adds no override, so the controls follow the player's own state.
        disposePlayerState(-1);
    }

    /**
     * Animated indicator started and stopped in disposePlayerState alongside the play icon.
     */
    private AudioStateImageView playIV;

    /**
     * Shows the title and the update time of curMusic, and reads its favorite state from the
     * collect database; a null curMusic leaves every view untouched.
     */
    public void updateView() {
        if (curMusic != null) {
            song_title_text.setText(curMusic.title);
            artist_text.setText(curMusic.updatetime);
            isfavor = ArticleCollectDbAdapter.getInstance(context).getChannelInfo(
                    curMusic.news_id) != null;
            if (isfavor) {
                player_collect.setImageResource(R.drawable.lock_screen_collect_p);
            } else {
                player_collect.setImageResource(R.drawable.lock_screen_collect);
            }
        }
    }

    /**
     * Registers at most once; onDestroy unregisters and clears the field.
     */
    public void registerReceiver() {
        if (musicplaybroadcast == null) {
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
            context.registerReceiver(musicplaybroadcast, filter);
        }
    }

    /**
     * Receives play-state broadcasts and translates each state into tips, curMusic updates and
     * control redraws; states outside -2..3 are ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.quaviza.media.voice.broadcast")) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                Channel channel = null;
                // Without a channel bundle, channel stays null, and outside type 5/6 mode curMusic
                // then becomes null, which stops updateView and disposePlayerState.
                if (bundle != null)
                    channel = bundle.getParcelable("channel");
                switch (playState) {
                    case 2:// 播放
                    case 3: // 暂停
                        if (isT56) {
                            // In type 5/6 mode the player's own current item is used rather than
                            // the broadcast channel.
                            curMusic = mLocalPlayerBinding.getCurMusic();
                        } else {
                            curMusic = channel;
                        }
                        disposePlayerState(-1);
                        updateView();
                        break;
                    case 1:// 等待
                        showTipsDefault("缓冲ing...");
                        disposePlayerState(-1);
                        break;
                    case 0: // 失败
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        // Failure and network errors force the paused look with state 3.
                        disposePlayerState(3);
                        break;
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力啊\n小可播放不了\n请检查您的网络");
                        disposePlayerState(3);
                        break;
                }

            }

        }
    }

    /**
     * 歌曲状态切换
     */
    private void disposePlayerState(int state) {
        // Nothing is redrawn unless curMusic is the item the player is actually on.
        if (curMusic == null || !TextUtils.equals(curMusic.news_id, mLocalPlayerBinding.getCurMusicId()))
            return;
        // 1: buffering, 2: playing, 3: paused
        if (state == 1
                || mLocalPlayerBinding.getPlayState() == 1) {
            play_cache.setVisibility(View.VISIBLE);
            mp3_paly.setVisibility(View.GONE);
        } else {
            play_cache.setVisibility(View.GONE);
            mp3_paly.setVisibility(View.VISIBLE);
        }
        // The player's state is checked first: disposePlayerState(3) while the player reports 2
        // still shows the playing icon, and with neither 2 nor 3 the icon is left unchanged.
        if (mLocalPlayerBinding.getPlayState() == 2
                || state == 2) {
            mp3_paly.setImageResource(R.drawable.lock_screen_play);
            mp3_paly.setSelected(true);
            playIV.start();
        } else if (mLocalPlayerBinding.getPlayState() == 3
                || state == 3) {
            mp3_paly.setImageResource(R.drawable.lock_screen_paruse);
            mp3_paly.setSelected(false);
            playIV.stop();
        }
    }

    /**
     * Registered only in type 5/6 mode; each completion tries to move through t56Resource or loop.
     */
    class LockListener extends PlayerListener {
        @Override
        public int onCompletion() {
            playNextT56(true);
            return super.onCompletion();
        }
    }

    /**
     * Serves a fixed list of views, each page's view also serving as its key.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private final List<View> listViews;

        public MyPagerAdapter(List<View> listViews) {
            this.listViews = listViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(listViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned view is the key that isViewFromObject compares by identity.
            container.addView(listViews.get(position));
            return listViews.get(position);
        }

        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
