/*
 * Plays one station from the shared list Global.radioPlayList, indexed by Global.position, through
 * the app-wide player, and keeps the title, status text and play button in step with it. With the
 * isRePlay extra it only redraws the entry at Global.position as playing. Otherwise it takes the
 * position from the intent, shows the buffering state and, unless auto-play is off in settings,
 * starts that station. The player's state broadcasts, received only between onResume and onPause,
 * then switch the display to playing or paused, while the buttons step through the list, pause or
 * resume, and save or remove favourites in a per-user database.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quaviza.constant.Global;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityRadioPlayBinding;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.Calendar;

public class RadioPlayActivity extends MediaBaseActivity implements View.OnClickListener {
    private ActivityRadioPlayBinding binding;
    /**
     * Holds the same object as the list entry, so flipping isCollect here also changes the entry
     * in Global.radioPlayList.
     */
    private TransceiverEntity entity; //播放电台实体
    private MusicPlayBroadcast musicplaybroadcast;
    private DbUtils dbUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRadioPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Favourites are stored in a database named after the current user id, so each user has a
        // separate set of saved stations.
        dbUtils = DbUtils.create(this, "TRANSCEIVER_" + userId);
        if (getIntent().getBooleanExtra("isRePlay", false)) {
            // Replay path: the position must still fall inside the list, and the player is not
            // called here, so whatever it is doing continues while the screen is drawn as playing.
            if (Global.radioPlayList != null && Global.radioPlayList.size() > Global.position) {
                entity = Global.radioPlayList.get(Global.position);
                binding.tvTitle.setText(entity.getTitle());
                binding.tvPlayDesc.setText(entity.getDescription());
                binding.tvPlayStatus.setText("正在播放中");
                binding.play.setImageResource(R.drawable.radio_play);
                if (entity.isCollect) {
                    binding.ivCollect.setImageResource(R.drawable.radio_play_collect);
                } else {
                    binding.ivCollect.setImageResource(R.drawable.radio_play_collect_no);
                }
            } else {
                showToast("抱歉，没找到该电台");
                finish();
            }
        } else {
            // The chosen index is written back to the shared Global.position, which a later
            // isRePlay launch and the next and previous buttons read.
            Global.position = getIntent().getIntExtra("position", 0);
            if (Global.radioPlayList == null || Global.radioPlayList.size() == 0) {
                showToast("抱歉，没找到该电台");
                finish();
            } else {
                entity = Global.radioPlayList.get(Global.position);
                if (entity == null) {
                    finish();
                } else {
                    initData();
                    // A station in the state the receiver shows as playing is paused before the
                    // new address is handed to the player.
                    if (app.player.getPlayState() == 2)
                        app.player.pause();
                    // Auto-play defaults to on when the setting was never stored; when it is off,
                    // the buffering look from initData is replaced with the paused look and
                    // nothing is played.
                    if (SPUtil.get("setting_autu_play", true)) {
                        app.player.playSingleAudio(entity.getUrl());
                    } else {
                        binding.tvPlayStatus.setText("暂停中");
                        binding.play.setImageResource(R.drawable.radio_pause);
                        binding.playProgress.setVisibility(View.INVISIBLE);
                        binding.play.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on every resume and unregistered on every pause, so the
        // play button and status follow player broadcasts only while the screen is in the
        // foreground.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(musicplaybroadcast);
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.radioNext.setOnClickListener(this);
        binding.radioLast.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.timing.setOnClickListener(this);
        // The stored closeTime minus the current time, the milliseconds left on the timer, goes to
        // DialogManager.disposeTimingView with the timing button; a missing setting defaults to 1,
        // which gives a negative value.
        DialogManager.disposeTimingView(SPUtil.get("closeTime", 1) - System.currentTimeMillis(), binding.timing, this);
        binding.ivCollect.setOnClickListener(this);
        binding.menuShear.setOnClickListener(this);
        binding.tvDate.setText(StringData());
    }

    /**
     * Shows the buffering state, with the spinner visible and the play button hidden until the
     * receiver reports state 2 or 3, and sets the favourite icon to match the entry.
     */
    private void initData() {
        binding.tvTitle.setText(entity.getTitle());
        binding.tvPlayDesc.setText(entity.getDescription());
        binding.tvPlayStatus.setText("正在缓冲中...");
        binding.play.setImageResource(R.drawable.radio_pause);
        binding.playProgress.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.INVISIBLE);
        if (entity.isCollect) {
            binding.ivCollect.setImageResource(R.drawable.radio_play_collect);
        } else {
            binding.ivCollect.setImageResource(R.drawable.radio_play_collect_no);
        }
    }

    /**
     * Calendar months start at 0, hence the + 1, and DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so the switch maps 1 to the Sunday character and 2 to 7 to the weekday numerals
     * one to six; the result is month, day, a tab and the weekday.
     */
    public static String StringData() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        // 月
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 日
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        switch (mWay) {
            case "1":
                mWay = "天";
                break;
            case "2":
                mWay = "一";
                break;
            case "3":
                mWay = "二";
                break;
            case "4":
                mWay = "三";
                break;
            case "5":
                mWay = "四";
                break;
            case "6":
                mWay = "五";
                break;
            case "7":
                mWay = "六";
                break;
        }
        return mMonth + "月" + mDay + "日\t" + "星期" + mWay;
    }

    @Override
    public void onClick(View v) {
        // Every click is dropped unless RU.isClickAllowed(RU.BEAR) returns true.
        if(RU.isClickAllowed(RU.BEAR)) {
            if (v == binding.backBtn) {
                // If the main screen is gone or finishing, the player is paused and
                // ArticleManager.back_force is called with the radio menu id; otherwise
                // orientation is set to 2 and this screen just closes.
                Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
                if (activity == null || activity.isFinishing()) {
                    app.player.pause();
                    ArticleManager.back_force(this, R.id.radio_menu);
                } else {
                    app.orientation = 2;
                    finish();
                }

            } else if (v == binding.play) {
                int state = app.player.getPlayState();
                // The player's state counts only for this station: state becomes -1 when
                // getCurMusic returns an object or the current URI differs from this entry's URL,
                // and then the station restarts from the buffering state. Otherwise 2 pauses, 3
                // resumes, and any other state does nothing.
                if (app.player.getCurMusic() != null || !entity.getUrl().equals(app.player.getCurPlayUri())) {
                    state = -1;
                }
                if (state == -1) { //播放器当前未在播放该电台
                    initData();
                    app.player.playSingleAudio(entity.getUrl());
                } else if (state == 2) {
                    app.player.pause();
                } else if (state == 3) {
                    app.player.start();
                }

            } else if (v == binding.radioNext) {

                // The end checks use the list size; with 5 stations, for example, position 4 shows
                // the last-programme toast, and otherwise the position moves by one and the new
                // entry is drawn buffering and played.
                if (Global.position == Global.radioPlayList.size() - 1) {
                    showToast("已经是最后一个电台节目了");
                } else {
                    Global.position = Global.position + 1;
                    entity = Global.radioPlayList.get(Global.position);
                    initData();
                    app.player.playSingleAudio(entity.getUrl());

                }
            } else if (v == binding.radioLast) {
                if (Global.position == 0) {
                    showToast("已经是第一个节目了");
                } else {
                    Global.position = Global.position - 1;
                    entity = Global.radioPlayList.get(Global.position);
                    initData();
                    app.player.playSingleAudio(entity.getUrl());
                }
            } else if (v == binding.ivCollect) {
                // The flag flips before the database call; on a DbException only the stack trace
                // is printed, so the icon and flag keep the new value while the stored set is
                // unchanged.
                entity.isCollect = !entity.isCollect;
                if (entity.isCollect) {
                    AnimationUtilsJK.startFlyingHeartAnimation(binding.moveIv);
                    binding.ivCollect.setImageResource(R.drawable.radio_play_collect);
                    try {
                        dbUtils.saveOrUpdate(entity);
                        showToast("收藏成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.ivCollect.setImageResource(R.drawable.radio_play_collect_no);
                    try {
                        dbUtils.delete(entity);
                        showToast("取消收藏成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            } else if (v == binding.timing) {
                DialogManager.showListDialog(this, binding.timing);
            } else if (v == binding.menuShear) {
                shear();
            }
        }
    }

    /**
     * The local AppShareEntity shadows the station field, hence this.entity for the title and
     * thumbnail; the share text is a one-element array with the title inserted, and the dialog
     * opens with share type 2.
     */
    private void shear() {
        AppShareEntity entity = new AppShareEntity();
        entity.description = new String[]{String.format("我在听《%s》，你也来听听吧，点击试听：http://m.radio-app.example/app.html", this.entity.getTitle())};
        entity.title = this.entity.getTitle();
        entity.logo = this.entity.getThumb();
        entity.url = "http://m.radio-app.example/app.html";
        new ShareDialog(this).setShareType(2).setAppShareEntity(entity).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any state other than 2 and 3, including the -1 default for a missing extra, leaves
            // the view unchanged, so the buffering spinner stays until one of those two arrives.
            int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
            switch (playState) {
                case 2:
                    binding.playProgress.setVisibility(View.GONE);
                    binding.play.setVisibility(View.VISIBLE);
                    binding.tvPlayStatus.setText("正在播放中");
                    binding.play.setImageResource(R.drawable.radio_play);
                    break;
                case 3:
                    binding.playProgress.setVisibility(View.GONE);
                    binding.play.setVisibility(View.VISIBLE);
                    binding.tvPlayStatus.setText("已暂停");
                    binding.play.setImageResource(R.drawable.radio_pause);
                    break;
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same choice as the back button; only the plain-finish branch returns
        // true, so after back_force the key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity activity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
            if (activity == null || activity.isFinishing()) {
                app.player.pause();
                ArticleManager.back_force(this, R.id.radio_menu);
            } else {
                app.orientation = 2;
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
