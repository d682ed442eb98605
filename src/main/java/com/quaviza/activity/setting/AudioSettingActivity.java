/*
 * Lets the user change media playback settings. onCreate shows the current engine and decoder
 * names, loads each switch's saved value without animation, and only then registers this activity
 * as the toggle listener, so restoring the saved values does not reach onToggle. onToggle writes
 * every change to an SPUtil key or a config singleton, and it keeps the cache switch and the two
 * auto-download switches consistent with each other. The three picker rows open list dialogs that
 * are built on first use from two in-memory lists. Picking an item stores its numeric type,
 * updates the row label and, for the audio engine and the decoder, stops and releases the shared
 * player before applying the new choice.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.constant.CommonConfig;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.media.PlayerSettings;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.lib.widget.ToggleButton;

import java.util.ArrayList;

public class AudioSettingActivity extends BaseActivity implements ToggleButton.OnToggleChanged {

    /**
     * Bound in onCreate. onToggle identifies which switch changed by comparing the incoming
     * reference against each of these fields.
     */
    ToggleButton toggleAudioCache, toggleAudioDownload, toggleVideoDownload, toggleAudioAutoPlay, toggleWifiDownload, toggleWifiPlay, toggleOutPause, toggleLockScreen, toggleDeskLyricSingleLine, togglePlayLight, toggleShakePhone, toggleSwitchSentence;
    TextView titleContent, current_player, current_player_a_renderer, current_player_video;
    /**
     * Engine choices shared by the audio and video dialogs. initList fills the list on the first
     * dialog open, and the handlers index it with the clicked position, so its order must match
     * what the adapter shows.
     */
    ArrayList<PlayerTypeEntity> listPlayerType = new ArrayList<PlayerTypeEntity>();
    private DialogInterface.OnClickListener onClickListenerSelectPlayer = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog field is assigned before the dialog is first shown, so it is set by the
            // time a row is clicked.
            alertDialogSelectPlayer.dismiss();

            PlayerTypeEntity playerTypeEntity = listPlayerType.get(which);


            // Stores the type number of the chosen entry (0, 1 or 2, as set in initList), not its
            // label.
            SPUtil.put("pref_key_player_v3", playerTypeEntity.type);

            current_player.setText(playerTypeEntity.player);

            // Same order as the decoder handler: the player is stopped and released first, and
            // only then does it get the new engine type.
            BaseApplication.getInstance().player.stopAndRelease();
            BaseApplication.getInstance().player.setPlayerType(playerTypeEntity.type);

            if (playerTypeEntity.type == 2) {
                // 使用系统播放器时关闭缓存与自动下载
                SPUtil.put("setting_voice_cache", false);
                SPUtil.put("setting_autu_down", false);
                SPUtil.put("setting_auto_down_video", false);
                // The stored values and the visible switches are both cleared, so the screen
                // agrees with the saved settings.
                toggleAudioCache.setToggle(false);
                toggleAudioDownload.setToggle(false);
                toggleVideoDownload.setToggle(false);
            }
        }
    };
    /**
     * Each dialog is created on its first use and reused on later opens.
     */
    private AlertDialog alertDialogSelectPlayer;

    private AlertDialog alertDialogSelectPlayerVideo;

    /**
     * The video choice only saves the type and updates its label; it does not touch the running
     * player.
     */
    private DialogInterface.OnClickListener onClickListenerSelectPlayerVideo = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            alertDialogSelectPlayerVideo.dismiss();

            PlayerTypeEntity playerTypeEntity = listPlayerType.get(which);

            SPUtil.put("pref_key_player_video", playerTypeEntity.type);

            current_player_video.setText(playerTypeEntity.player);
        }
    };

    /**
     * Decoder choices, filled once by initListPlayerRenderer and indexed by the dialog's clicked
     * position.
     */
    ArrayList<PlayerRendererTypeEntity> listPlayerRendererType = new ArrayList<PlayerRendererTypeEntity>();
    private AlertDialog alertDialogSelectPlayerRenderer;
    private DialogInterface.OnClickListener onClickListenerSelectPlayerRenderer = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            alertDialogSelectPlayerRenderer.dismiss();

            PlayerRendererTypeEntity playerRendererTypeEntity = listPlayerRendererType.get(which);


            // Saves the decoder type number: 0 for MediaCodec or 1 for FFmpeg.
            SPUtil.put("pref_key_player_renderer", playerRendererTypeEntity.type);

            current_player_a_renderer.setText(playerRendererTypeEntity.playerRenderer);

            //先停止释放，再修改RendererType
            BaseApplication.getInstance().player.stopAndRelease();
            BaseApplication.getInstance().player.setPlayerRendererType(playerRendererTypeEntity.type);
        }
    };
    /**
     * Created together with their lists. The single Adapter instance backs both engine dialogs.
     */
    private Adapter adapter;
    private AdapterPlayerRenderer adapterPlayerRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_setting);
        current_player = (TextView) findViewById(R.id.current_player);
        current_player_a_renderer = (TextView) findViewById(R.id.current_player_a_renderer);
        current_player_video = (TextView) findViewById(R.id.current_player_video);
        titleContent = (TextView) findViewById(R.id.title_content);
        toggleAudioCache = (ToggleButton) findViewById(R.id.toggle_audio_cache);
        toggleAudioDownload = (ToggleButton) findViewById(R.id.toggle_audio_download);
        toggleVideoDownload = (ToggleButton) findViewById(R.id.toggle_video_download);
        toggleAudioAutoPlay = (ToggleButton) findViewById(R.id.toggle_audio_auto_play);
        toggleWifiDownload = (ToggleButton) findViewById(R.id.toggle_wifi_download);
        toggleWifiPlay = (ToggleButton) findViewById(R.id.toggle_wifi_play);
        toggleOutPause = (ToggleButton) findViewById(R.id.toggle_out_pause);
        toggleLockScreen = (ToggleButton) findViewById(R.id.toggle_lock_screen);
        toggleDeskLyricSingleLine = (ToggleButton) findViewById(R.id.toggle_deskLyric_singleLine);
        togglePlayLight = (ToggleButton) findViewById(R.id.toggle_play_light);
        toggleShakePhone = (ToggleButton) findViewById(R.id.toggle_shake_phone);
        toggleSwitchSentence = findViewById(R.id.toggleSwitchSentence);


        // onClick is not an interface override in this class, so each clickable row is wired to it
        // by method reference.
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        findViewById(R.id.item_choose_player).setOnClickListener(this::onClick);
        findViewById(R.id.item_choose_player_a_renderer).setOnClickListener(this::onClick);
        findViewById(R.id.item_choose_player_video).setOnClickListener(this::onClick);

        titleContent.setText("媒体播放设置");
        // Row labels come from PlayerSettings. The video label turns the saved video type into a
        // name through getPlayer(int).
        current_player.setText(PlayerSettings.getPlayer());
        current_player_a_renderer.setText(PlayerSettings.getPlayerRenderer());
        current_player_video.setText(PlayerSettings.getPlayer(PlayerSettings.getPlayerVideoType()));
        // Saved values are loaded before the listeners are attached, so loading them does not pass
        // through onToggle and write them back.
        initToggleStatus();

        setToggleListener();

    }

    private void initToggleStatus() {
        // Defaults for a missing key: cache, auto-play and pause-on-unplug start on, and the other
        // SPUtil switches start off. Each cast expects SPUtil.get to return a Boolean for that
        // key.
        toggleAudioCache.setToggleNoAnim((boolean) SPUtil.get("setting_voice_cache", true));
        toggleAudioDownload.setToggleNoAnim((boolean) SPUtil.get("setting_autu_down", false));
        toggleVideoDownload.setToggleNoAnim((boolean) SPUtil.get("setting_auto_down_video", false));
        toggleAudioAutoPlay.setToggleNoAnim((boolean) SPUtil.get("setting_autu_play", true));
        toggleWifiDownload.setToggleNoAnim((boolean) SPUtil.get("setting_wifi_download", false));
        // The Wi-Fi-only play switch and the screen-light switch read their state from config
        // singletons rather than from SPUtil keys.
        toggleWifiPlay.setToggleNoAnim(PlayerConfig.getInstance().isOnlyWifiPlay());
        toggleOutPause.setToggleNoAnim((boolean) SPUtil.get("SETTING_LINE_PAUSE", true));
        toggleLockScreen.setToggleNoAnim((boolean) SPUtil.get("is_lock_screen", false));
        toggleDeskLyricSingleLine.setToggleNoAnim((boolean) SPUtil.get("setting_desk_lrc_singleline_mode", false));
        togglePlayLight.setToggleNoAnim(CommonConfig.getInstance().isOpenViewLight());
        toggleShakePhone.setToggleNoAnim((boolean) SPUtil.get("setting_shake_phone", false));
        toggleSwitchSentence.setToggleNoAnim((boolean) SPUtil.get("setting_switch_sentence", false));
    }

    private void setToggleListener() {
        toggleAudioCache.setOnToggleChanged(this);
        toggleAudioDownload.setOnToggleChanged(this);
        toggleVideoDownload.setOnToggleChanged(this);
        toggleAudioAutoPlay.setOnToggleChanged(this);
        toggleWifiDownload.setOnToggleChanged(this);
        toggleWifiPlay.setOnToggleChanged(this);
        toggleOutPause.setOnToggleChanged(this);
        toggleLockScreen.setOnToggleChanged(this);
        toggleDeskLyricSingleLine.setOnToggleChanged(this);
        togglePlayLight.setOnToggleChanged(this);
        toggleShakePhone.setOnToggleChanged(this);
        toggleSwitchSentence.setOnToggleChanged(this);
    }

    /**
     * The value passed to showPlayerSelectDialog picks the dialog: 1 opens the audio engine list
     * and 2 opens the video engine list.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_goback) {
            finish();

        } else if (i == R.id.item_choose_player) { // 选择 播放引擎 音频
            showPlayerSelectDialog(1);


        } else if (i == R.id.item_choose_player_a_renderer) {// 选择 播放引擎-播放解码引擎
            showPlayerRendererSelectDialog(1);
        } else if (i == R.id.item_choose_player_video) { // 选择 播放引擎 视频


            showPlayerSelectDialog(2);

        }
    }

    @Override
    public void onToggle(ToggleButton toggleButton, boolean on) {
        // Cache and auto-download stay linked: turning cache off forces both download switches
        // off, and turning either download switch on forces cache on.
        if (toggleButton == toggleAudioCache) {
            SPUtil.put("setting_voice_cache", on);
            if (!on) {
                // The default of true means a missing key is also treated as on, so false gets
                // written out explicitly.
                if ((boolean) SPUtil.get("setting_autu_down", true)) {
                    SPUtil.put("setting_autu_down", false);
                    toggleAudioDownload.setToggle(false);
                }

                if ((boolean) SPUtil.get("setting_auto_down_video", true)) {
                    SPUtil.put("setting_auto_down_video", false);
                    toggleVideoDownload.setToggle(false);
                }
            }
        } else if (toggleButton == toggleAudioDownload) {
            SPUtil.put("setting_autu_down", on);
            if (on) {
                // The default of false means a missing cache key counts as off, so turning a
                // download switch on also writes the cache key as true.
                if (!(boolean) SPUtil.get("setting_voice_cache", false)) {
                    SPUtil.put("setting_voice_cache", true);
                    toggleAudioCache.setToggle(true);
                }
            }
        } else if (toggleButton == toggleVideoDownload) {
            SPUtil.put("setting_auto_down_video", on);
            if (on) {
                if (!(boolean) SPUtil.get("setting_voice_cache", false)) {
                    SPUtil.put("setting_voice_cache", true);
                    toggleAudioCache.setToggle(true);
                }
            }
        } else if (toggleButton == toggleAudioAutoPlay) {
            SPUtil.put("setting_autu_play", on);
        } else if (toggleButton == toggleWifiDownload) {
            SPUtil.put("setting_wifi_download", on);
        } else if (toggleButton == toggleWifiPlay) {
            PlayerConfig.getInstance().setOnlyWifiPlay(on);
        } else if (toggleButton == toggleOutPause) {
            SPUtil.put("SETTING_LINE_PAUSE", on);
            if (on) {
                // ACTION_AUDIO_BECOMING_NOISY is broadcast when audio is about to move to the
                // speaker, for example when headphones are unplugged. The receiver is registered
                // on the application context, so it keeps receiving after this screen closes. The
                // off branch expects the receiver to be registered already, because
                // unregisterReceiver throws IllegalArgumentException for one that is not.
                IntentFilter audioNoisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                getApplication().registerReceiver(BaseApplication.getInstance().headsetPlugReceiver,
                        audioNoisyFilter); // 耳机音频状态变化监听接收者
            } else {
                getApplication().unregisterReceiver(BaseApplication.getInstance().headsetPlugReceiver);
            }
        } else if (toggleButton == toggleLockScreen) {
            SPUtil.put("is_lock_screen", on);
        } else if (toggleButton == toggleDeskLyricSingleLine) {
            try {
                // While the desk lyric controller exists, the mode is applied straight to the
                // lyric view and is not written to SPUtil here. If reaching that view throws, the
                // value is stored in SPUtil instead.
                if (app.deskLyricController != null) {//显示界面后
                    app.deskLyricController.getDeskLyricWindowView().getDeskLyricView().setSingleLineMode(on);
                } else {//未显示界面时
                    SPUtil.put("setting_desk_lrc_singleline_mode", on);
                }
            } catch (Exception e) {
                SPUtil.put("setting_desk_lrc_singleline_mode", on);
                return;
            }

        } else if (toggleButton == togglePlayLight) {
            // Saves the setting and sets the static ScreenLongUtils flag before calling
            // keepScreenLongLight for this activity.
            CommonConfig.getInstance().setOpenViewLight(on);
            ScreenLongUtils.isOpenLight = on;
            ScreenLongUtils.keepScreenLongLight(this);
        } else if (toggleButton == toggleShakePhone) {
            SPUtil.put("setting_shake_phone", on);
            // Shake control is applied to the live player right away, in addition to being saved.
            BaseApplication.getInstance().player.setShakeControl(on);
            if (on) {
                // The tip is shown only when shake control is turned on.
                showTips(R.drawable.tips_smile, "亲,\n该功能比较耗电,\n在不使用的情况下,\n记着关掉省点电哦!");
            }
        } else if (toggleButton == toggleSwitchSentence) {
            SPUtil.put("setting_switch_sentence", on);
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AudioSettingActivity.class));
    }

    public void showPlayerSelectDialog(int playerType) {
        // The list and adapter are built only while the list is empty, so repeated calls never add
        // the entries a second time.
        if (listPlayerType.size() == 0) {
            initList();
            adapter = new Adapter(this, listPlayerType);
        }

        // Only 1 (audio) and 2 (video) are handled; any other value shows nothing.
        if (playerType == 1) {//音频


            //音频
            if (alertDialogSelectPlayer == null) {
                alertDialogSelectPlayer = SkinDialogManager.getAlertDialog(this)
                        .setAdapter(adapter, onClickListenerSelectPlayer)
                        .setTitle("请选择音频播放引擎").create();
            }
            alertDialogSelectPlayer.show();
        } else if (playerType == 2) {//视频


            //视频
            if (alertDialogSelectPlayerVideo == null) {
                alertDialogSelectPlayerVideo = SkinDialogManager.getAlertDialog(this)
                        .setAdapter(adapter, onClickListenerSelectPlayerVideo)
                        .setTitle("请选择视频播放引擎").create();
            }
            alertDialogSelectPlayerVideo.show();
        }
    }

    private void initList() {
        // List position equals the type value here: 0 Auto Select, 1 ExoMediaPlayer, 2
        // AndroidMediaPlayer. Each hint is appended after the name in the dialog row.
        listPlayerType.add(new PlayerTypeEntity("Auto Select", " (默认)", 0));//自动
        listPlayerType.add(new PlayerTypeEntity("ExoMediaPlayer", " (支持解码加密媒体)", 1));//Exo
        listPlayerType.add(new PlayerTypeEntity("AndroidMediaPlayer", " (无法播放时使用)", 2));//android系统
    }


    /**
     * One engine row: player is the name shown in the dialog and on the screen, hint is extra text
     * shown only in the dialog, and type is the number that gets saved.
     */
    public class PlayerTypeEntity {
        String player, hint;
        int type;

        PlayerTypeEntity(String player, String hint, int type) {
            this.player = player;
            this.hint = hint;
            this.type = type;
        }
    }

    private class Adapter extends MyBaseAdapter<PlayerTypeEntity> {

        public Adapter(Context context, ArrayList<PlayerTypeEntity> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View convertView, PlayerTypeEntity item, int position) {
            // Looks up the row's text view by id inside the item layout through the adapter's
            // ViewHolder helper.
            TextView textView = MyBaseAdapter.ViewHolder.get(convertView, R.id.text_content);
            // A null or empty hint shows the name alone; otherwise the two are joined, for example
            // "ExoMediaPlayer (支持解码加密媒体)".
            if (TextUtils.isEmpty(item.hint)) {
                textView.setText(item.player);
            } else {
                textView.setText(item.player + item.hint);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text_size_select;
        }

    }

    public void showPlayerRendererSelectDialog(int playerType) {
        if (listPlayerRendererType.size() == 0) {
            initListPlayerRenderer();
            adapterPlayerRenderer = new AdapterPlayerRenderer(this, listPlayerRendererType);
        }
        // Only value 1 opens a dialog; any other value does nothing.
        if (playerType == 1) {


            //音频
            if (alertDialogSelectPlayerRenderer == null) {
                alertDialogSelectPlayerRenderer = SkinDialogManager.getAlertDialog(this)
                        .setAdapter(adapterPlayerRenderer, onClickListenerSelectPlayerRenderer)
                        .setTitle("请选择音频播放解码").create();
            }
            alertDialogSelectPlayerRenderer.show();
        }

    }

    private void initListPlayerRenderer() {
        // Position equals the type value: 0 MediaCodec, 1 FFmpeg.
        listPlayerRendererType.add(new PlayerRendererTypeEntity("MediaCodec", " (系统默认)", 0));//系统默认
        listPlayerRendererType.add(new PlayerRendererTypeEntity("FFmpeg", " (无法播放时选择)", 1));//ffmpeg

    }

    /**
     * One decoder row, shaped like PlayerTypeEntity but with its label in playerRenderer.
     */
    public class PlayerRendererTypeEntity {
        String playerRenderer, hint;
        int type;

        PlayerRendererTypeEntity(String playerRenderer, String hint, int type) {
            this.playerRenderer = playerRenderer;
            this.hint = hint;
            this.type = type;
        }
    }

    private class AdapterPlayerRenderer extends MyBaseAdapter<PlayerRendererTypeEntity> {

        public AdapterPlayerRenderer(Context context, ArrayList<PlayerRendererTypeEntity> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View convertView, PlayerRendererTypeEntity item, int position) {
            // Binds rows the same way Adapter does, using the playerRenderer label.
            TextView textView = MyBaseAdapter.ViewHolder.get(convertView, R.id.text_content);
            if (TextUtils.isEmpty(item.hint)) {
                textView.setText(item.playerRenderer);
            } else {
                textView.setText(item.playerRenderer + item.hint);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text_size_select;
        }

    }

}
