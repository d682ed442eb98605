/*
 * Builds the settings screen by inflating a view binding, tying each toggle to an SPUtil
 * preference key, and sending item taps to other setting screens, the update check or logout. Some
 * toggles also act on objects held by the application or notify the server. Toggle positions are
 * read from stored preferences once in initToggleButton and again on every onResume, so changes
 * made while another screen was open show when the user comes back. The hide-study-record toggle
 * is the exception: its state lives on the server, is read once in onCreate and is written on each
 * flip. onResume also starts a background scan of the cache folders and updates the size label on
 * the main thread.
 */
package com.quaviza.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.UserCenterActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppMarket;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.UpdateAgent;
import com.quaviza.media.VolumeChangeReceiver;
import com.quaviza.observa.RxStation;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityHomeSettingBinding;
import com.evbedor.lib.widget.ToggleButton;
import com.media.desklyric.DeskLyricController;
import com.media.desklyric.LyricsMgr;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadManager;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeSettingActivity extends BaseActivity implements ToggleButton.OnToggleChanged, View.OnClickListener {

    private ActivityHomeSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before anything below, because every view and listener is
        // reached through it.
        binding = ActivityHomeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("设置");
        binding.tvVersion.setText("4.9.84");

        // 夜间模式开关
        binding.ivDark.setOnToggleChanged(this);

        // 开关1：隐藏听力记录
        binding.toggleHideStudyRecord.setOnToggleChanged((toggleButton, on) -> {
            // Sends the new state to the server at once. No local preference is kept for this
            // toggle, so its shown position comes only from studyRecordIsHide.
            hideStudyRecord(on);
        });

        // 消息推送
        binding.ivMessagePush.setOnToggleChanged((toggleButton, on) -> {
            // Only persisted here. onResume reads the same key back with a default of false.
            SPUtil.put("setting_message_push_enable", on);
        });
        // 开关3：AI客客
        binding.tbAiKeke.setOnToggleChanged((toggleButton, on) -> {
            // The bus channel name is the same string as the preference key, so the stored value
            // and its listeners share one identifier.
            SPUtil.put("setting_keke_ai_enable", on);
            // 广播开关状态变化
            RxStation.bus("setting_keke_ai_enable").send(on);
        });

        // Registers the remaining toggles and sets their first positions from stored preferences.
        // onResume repeats that positioning each time the screen returns.
        initToggleButton();

        binding.backBtn.setOnClickListener(this);
        binding.itemAudio.setOnClickListener(this);
        binding.itemDict.setOnClickListener(this);
        binding.itemCacheManager.setOnClickListener(this);
        binding.itemJpush.setOnClickListener(this);
        binding.itemCommon.setOnClickListener(this);
        binding.itemStudyTip.setOnClickListener(this);
        binding.itemUpdate.setOnClickListener(this);
        binding.itemAbout.setOnClickListener(this);
        binding.logout.setOnClickListener(this);
        binding.itemPermissions.setOnClickListener(this);
        binding.itemGoPraise.setOnClickListener(this);
        binding.rlCountManager.setOnClickListener(this);
        binding.rlCountChange.setOnClickListener(this);

        // For guests, the account rows, logout and the spacer are set to GONE. Their click
        // listeners stay attached, but a GONE view cannot be tapped.
        if (!BaseApplication.getInstance().isLogin()) {
            binding.rlCountManager.setVisibility(View.GONE);
            binding.rlCountChange.setVisibility(View.GONE);
            binding.logout.setVisibility(View.GONE);
            binding.space.setVisibility(View.GONE);
        }


        // 初始化状态
        studyRecordIsHide();
    }

    /**
     * Maps the toggle to record_status inversely: on sends 0 (record hidden), off sends 1. For
     * example, switching on sends {"record_status":0}. The callback does nothing, so the toggle is
     * neither confirmed nor reverted by the reply.
     */
    private void hideStudyRecord(boolean on) {
        JsonObject jsonObject = new JsonObject();
        // record_status: 1开启听力记录 0 不开启听力记录
        jsonObject.addProperty("record_status", on ? 0 : 1);
        JVolleyUtils.getInstance().send("customer_setuserstudyrecordstatus", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }


    /**
     * The inverse of hideStudyRecord. Status 0 shows the toggle on and status 1 shows it off, so a
     * write followed by a read keeps the same position.
     */
    private void studyRecordIsHide() {
        JVolleyUtils.getInstance().send("customer_getuserstudyrecordstatus", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // record_status: 1开启听力记录 0 不开启听力记录
                int record_status = responseInfo.result.getAsJsonObject().get("record_status").getAsInt();
                // record_status=0 -> toggle=true ; record_status=1 -> toggle=false;
                binding.toggleHideStudyRecord.setToggle(record_status == 0);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Matches the tapped view's id in an if-chain, where each row id leads to exactly one
        // action.
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.item_audio) {
            AudioSettingActivity.launch(this);
        } else if (id == R.id.item_dict) {
            DictDownloadActivity.launch(this);
        } else if (id == R.id.item_cache_manager) {
            CacheSettingActivity.launch(this);
        } else if (id == R.id.item_jpush) {
            JPushSettingActivity.launch(context);
        } else if (id == R.id.item_common) {
            CommonSettingActivity.launch(this);
        } else if (id == R.id.item_study_tip) {
            SettingStudyTipActivity.launch(this);
        } else if (id == R.id.item_update) {
            // Starts an update check tagged UpdateAgent.OTHER rather than opening a screen.
            UpdateAgent.update(UpdateAgent.OTHER);
        } else if (id == R.id.item_about) {
            AboutActivity.launch(this);
        } else if (id == R.id.rl_count_change || id == R.id.logout) {
            // Switching account and logging out take the same path: end the session, then close
            // this screen.
            UserSyncServerUtils.logout(true);
            finish();
        } else if (id == R.id.item_go_praise) {
            AppMarket.start(this);
        } else if (id == R.id.rl_count_manager) {
            UserCenterActivity.launch(this);
        } else if (id == R.id.itemPermissions) {
            PermissionsManagerAct.Companion.launch(this);
        }
    }

    /**
     * Wires the desk-lyric, lyric-lock, volume-key and push toggles. Each toggle except push is
     * then positioned from the same key its listener writes.
     */
    private void initToggleButton() {
        binding.ivDeskLyric.setOnToggleChanged((toggleButton, on) -> {
            // Records that the desk-lyric setting has been touched at least once, whichever way it
            // was flipped. This is a separate key from the on/off value stored next.
            SPUtil.put("isSettingDeskLrc", true);
            SPUtil.put("setting_desk_lrc_enable", on);
            if (on) {
                // On enable, opens the system overlay-permission screen for this package with
                // request code 100. The preference has already been saved as on before the user
                // answers there.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 100);
                // The lyrics manager and the desk controller are created on the application object
                // only when absent, so repeated toggling reuses one instance of each.
                if (app.lyricsMgr == null) {
                    app.lyricsMgr = new LyricsMgr(context);
                }
                if (app.deskLyricController == null) {
                    app.deskLyricController = new DeskLyricController(this);
                }
                app.deskLyricController.show();

                // The hint dialog appears on every enable until the user taps the ignore button,
                // which sets setting_desk_lrc_miui_warn to false. The settings button opens the
                // app details page and leaves the flag true.
                if (SPUtil.get("setting_desk_lrc_miui_warn", true)) {
                    new AlertDialog(this).builder().setTitle("温馨提示")
                            .setMsg("如果无法正常显示桌面歌词,请在系统手机设置中,打开悬浮窗权限/允许显示在其他应用的上层.")
                            .setNegativeButton("忽略", v -> SPUtil.put("setting_desk_lrc_miui_warn", false))
                            .setPositiveButton("设置", view -> {
                                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Builds the package URI from a fixed package name, whereas the
                                // overlay intent above uses getPackageName().
                                Uri uri = Uri.fromParts("package", "com.velviria", null);
                                intent1.setData(uri);
                                startActivity(intent1);
                            })
                            .show();
                }
            }
        });
        // Initial position from the stored value; onResume applies the same key again.
        if (SPUtil.get("setting_desk_lrc_enable", false)) {
            binding.ivDeskLyric.setToggleOn();
        } else {
            binding.ivDeskLyric.setToggleOff();
        }

        // Persists the lock state, then posts or cancels the controller's notification. The
        // controller is created on demand because the desk-lyric toggle may never have run in this
        // process.
        binding.tbDeskLyricLock.setOnToggleChanged((toggleButton, on) -> {
            SPUtil.put("setting_desk_lrc_lock_status", on);

            if (BaseApplication.getInstance().deskLyricController == null) {
                BaseApplication.getInstance().deskLyricController = new DeskLyricController(this);
            }
            if (on) {
                BaseApplication.getInstance().deskLyricController.sendNotification(false);
            } else {
                BaseApplication.getInstance().deskLyricController.cancelNotification(false);
            }

        });

        if (SPUtil.get("setting_desk_lrc_lock_status", false)) {
            binding.tbDeskLyricLock.setToggleOn();
        } else {
            binding.tbDeskLyricLock.setToggleOff();
        }

        // 开关2：音量键控制句子
        binding.tbLineCtrlSentences.setOnToggleChanged((toggleButton, isVolumeCtrlSentences) -> {
            // Stores the preference and mirrors it in the application field that other code reads.
            // The receiver is then registered with the application context or unregistered. Any
            // exception from that call is caught and ignored, so the preference and the field stay
            // changed even if the receiver call fails.
            SPUtil.put("setting_line_ctrl_sentences_enable", isVolumeCtrlSentences);
            BaseApplication.getInstance().isVolumeCtrlSentences = isVolumeCtrlSentences;
            try {
                if (BaseApplication.getInstance().isVolumeCtrlSentences) {
                    VolumeChangeReceiver.i().register(getApplicationContext());
                } else {
                    VolumeChangeReceiver.i().unregister();
                }
            } catch (Exception e) {
            }
        });

        if (SPUtil.get("setting_line_ctrl_sentences_enable", false)) {
            binding.tbLineCtrlSentences.setToggleOn();
        } else {
            binding.tbLineCtrlSentences.setToggleOff();
        }

        // 推送开关
        binding.togglePush.setOnToggleChanged((toggleButton, on) -> {
            // Only stores "SETTING_PUSH". No position is set in this method, so the toggle's first
            // shown state comes from onResume.
            SPUtil.put("SETTING_PUSH", on);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescans the cache size on every resume, so a change made on another screen shows after
        // coming back.
        scanAllFileSize();
        if (SPUtil.get("setting_desk_lrc_enable", false)) {
            binding.ivDeskLyric.setToggleOn();
        } else {
            binding.ivDeskLyric.setToggleOff();
        }
        if (SPUtil.get("setting_desk_lrc_lock_status", false)) {
            binding.tbDeskLyricLock.setToggleOn();
        } else {
            binding.tbDeskLyricLock.setToggleOff();
        }

        if (SPUtil.get("SETTING_PUSH", false)) {
            binding.togglePush.setToggleOn();
        } else {
            binding.togglePush.setToggleOff();
        }

        if (SPUtil.get("setting_line_ctrl_sentences_enable", false)) {
            binding.tbLineCtrlSentences.setToggleOn();
        } else {
            binding.tbLineCtrlSentences.setToggleOff();
        }

        // 同步夜间模式状态
        boolean isDark = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        if (isDark) {
            binding.ivDark.setToggleOn();
        } else {
            binding.ivDark.setToggleOff();
        }

        // 消息推送
        if (SPUtil.get("setting_message_push_enable", false)) {
            binding.ivMessagePush.setToggleOn();
        } else {
            binding.ivMessagePush.setToggleOff();
        }
        // keke AI 练练
        if (SPUtil.get("setting_keke_ai_enable", true)) {
            binding.tbAiKeke.setToggleOn();
        } else {
            binding.tbAiKeke.setToggleOff();
        }


    }

    /**
     * Sums and formats the folder sizes on an io thread, then switches to the main thread before
     * touching views. The label text itself comes from CacheSettingActivity.getSumCacheSize(this).
     */
    private void scanAllFileSize() {
        Observable.<Long>create(subscriber -> {
            subscriber.onNext(getDirsSize(getPathArray()));
            subscriber.onCompleted();
        }).map(FileUtils::formatFileSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Skips the update when binding is null at the time the result arrives.
                    if (binding == null) return;
                    binding.memorySize.setText(CacheSettingActivity.getSumCacheSize(this));
                }, Throwable::printStackTrace);
    }

    /**
     * 获取文件(夹)的总大小
     */
    private long getDirsSize(String[] paths) {
        // Skips empty entries, such as the image-cache path when its folder is null, and paths
        // that do not exist. Each remaining file or folder adds its FileUtils.getFileSize value,
        // and an array with no usable entries sums to 0.
        long cacheSize = 0;
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            File file = new File(path);
            if (file.exists()) {
                cacheSize += FileUtils.getFileSize(file);
            }
        }
        return cacheSize;
    }

    /**
     * 扫描路径
     */
    private String[] getPathArray() {
        File cacheDir = Glide.getPhotoCacheDir(this);
        // A null cache directory becomes an empty path, which getDirsSize skips.
        String glideCachePath = cacheDir != null ? cacheDir.getAbsolutePath() : "";

        // The three cache folders are built the same way: the root path, a separator, then the
        // CachePath string resource followed by a sub-folder resource.
        String path = CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice); // 音频缓存目录
        String cacheTemp = CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CacheTemp); // 临时缓存目录
        String cacheMp3Word = CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CacheMp3Word); // 单词音频缓存目录

        String downLoadPath = DownLoadManager.getInstance().getDefaultPath();
        String examDownLoadDir = DownloadExaminationManager.getDefaultExamRootPath();
        String externalExamPath = DownloadExaminationManager.getExternalExamRootPath();

        // getDirsSize only sums these entries, so their order has no effect on the total.
        return new String[]{glideCachePath, path, downLoadPath, cacheTemp, cacheMp3Word, examDownLoadDir, externalExamPath};
    }

    @Override
    public void onToggle(ToggleButton toggleButton, boolean on) {
        // 如果当前夜间模式是 LIGHT，切换到 DARK
        // 否则切换到 LIGHT
        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.LIGHT) {
            DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
        } else {
            DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.LIGHT);
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        // Tells BaseActivity to use a light status bar on this screen.
        return true;
    }
}
