/*
 * Runs the app's settings screen: it reads saved preferences through SPUtil to set the initial
 * state of each toggle, writes every change back under the same key, and opens sub-screens when
 * rows are clicked. onCreate inflates the layout and injects the views before initToggles and
 * setClickListeners, since both dereference the injected fields. onResume refreshes the study
 * reminder time, the word-difficulty label and the cache size. The cache size comes from measuring
 * several storage directories on an IO thread and posting running totals to the UI. Switching
 * night mode stores the theme and restarts this screen, and the back key reopens MainActivity when
 * it is not alive.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.activity.setting.AboutActivity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.SettingItemView;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Desc 应用设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_night_mode)
    ToggleButton mIvNightMode;//夜间模式
    @InjectView(R.id.iv_lock_screen)
    ToggleButton mIvLockScreen;//锁屏显示
    @InjectView(R.id.iv_desk_lyric)
    ToggleButton mIVDeskLyric;//桌面歌词
    @InjectView(R.id.new_desk_lyric)
    ImageView new_desk_lyric;//桌面歌词新加
    /**
     * Shows the study reminder time as HH:MM; onResume fills it only when a minute value is saved.
     */
    @InjectView(R.id.stu_tip)
    TextView mStuTip;
    @InjectView(R.id.stu_alert)
    SettingItemView mStuAlert;
    @InjectView(R.id.download_word)
    SettingItemView mDownloadWord;
    @InjectView(R.id.save_local)
    SettingItemView mSaveLocal;
    /**
     * Shows the saved word-difficulty description, or no text with the new_icon badge when none is
     * saved.
     */
    @InjectView(R.id.setting_result)
    TextView mSettingResult;
    @InjectView(R.id.setting_word)
    SettingItemView mSettingWord;
    @InjectView(R.id.study_setting)
    SettingItemView mStudySetting;
    /**
     * Receives each running total from refreshCacheSize, formatted by FileUtils.formatFileSize.
     */
    @InjectView(R.id.memory_size)
    TextView mMemorySize;
    @InjectView(R.id.memory)
    SettingItemView mMemory;
    @InjectView(R.id.iv_play_light)
    ToggleButton mIvPlayLight;
    @InjectView(R.id.iv_auto_down)
    ToggleButton mIvAutoDown;
    @InjectView(R.id.new_auto_down)
    ImageView new_auto_down;
    @InjectView(R.id.iv_auto_play)
    ToggleButton mIvAutoPlay;
    @InjectView(R.id.iv_auto_play_dict)
    ToggleButton mIvAutoPlayDict;
    @InjectView(R.id.iv_shake_phone)
    ToggleButton mIvShakePhone;//摇一摇控制
    @InjectView(R.id.tb_wifi_download)
    ToggleButton mTbWifiDownload;
    @InjectView(R.id.tb_wifi_play)
    ToggleButton mTbWifiPlay;
    @InjectView(R.id.common_question)
    SettingItemView mCommonQuestion;
    @InjectView(R.id.about)
    SettingItemView mAbout;
    /**
     * Backed by the preference key setting_hide_picture, which defaults to true.
     */
    @InjectView(R.id.tb_show_pic)
    ToggleButton mTbShowPic;
    @InjectView(R.id.tb_is_push)
    ToggleButton mTbIsPush;
    @InjectView(R.id.tb_out_pause)
    ToggleButton mTbOutPause;
    @InjectView(R.id.follow_us)
    SettingItemView mFollowUs;//关注我们
    @InjectView(R.id.go_praise)
    SettingItemView mGoPraise;//去赞一下

    /**
     * Running byte sum filled by accumulateSize; onResume resets it to 0 before each pass so
     * totals do not carry over between resumes.
     */
    private long cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the injector requires every bound id in the inflated
        // layout; initToggles and setClickListeners below rely on the injected fields.
        ButterKnife.inject(this);

        initToggles();

        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the minute key decides whether a time is shown; the hour is read without a check
        // and padded the same way. For example, hour "7" and minute "5" become "07:05", while "12"
        // and "30" stay as they are.
        if (!"".equals(SPUtil.get("study_TIME_settingmin", ""))) {
            String mindString = SPUtil.get("study_TIME_settingmin", "");
            String hourString = SPUtil.get("study_TIME_settinghour", "");
            if (hourString.length() == 1) {
                hourString = "0" + hourString;
            }
            if (mindString.length() == 1) {
                mindString = "0" + mindString;
            }
            mStuTip.setText(hourString + ":" + mindString);
        }
        // Cleared before accumulateSize walks the image disk cache and the voice cache; any
        // exception along the way is only logged, so the screen still resumes.
        cacheSize = 0;
        try {
            File file = ImageLoader.getInstance().getDiskCache().getDirectory();
            accumulateSize(file);
            //发音缓存目录
            String voiceFile = CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice);
            accumulateSize(new File(voiceFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recomputes the displayed size from a wider set of directories on a background thread.
        refreshCacheSize();

        String wordDifficulty = SPUtil.get("word_difficulty_desc", "");
        // Both null and empty count as unset, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(wordDifficulty)) {
            mSettingResult.setText("");
            mSettingResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon, 0, 0, 0);
        } else {
            mSettingResult.setText(wordDifficulty);
            mSettingResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Eight paths are turned into sizes one by one, and scan emits a running total after each, so
     * the label grows as directories are measured. For example, sizes 10, 0 and 5 bytes emit 10,
     * 10 and 15, and the last emission is the full sum.
     */
    private void refreshCacheSize() {
        File imageCacheFile = ImageLoader.getInstance().getDiskCache().getDirectory();
        String voiceCacheFile = CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice);
        // The text and word caches live under fixed folders on external storage, built from its
        // absolute path.
        String textCacheFile = String.format("%s/.keke/temp", Environment.getExternalStorageDirectory().getAbsolutePath());
        String wordCacheFile = String.format("%s/.keke/mp3_word", Environment.getExternalStorageDirectory().getAbsolutePath());

        // The order of the paths only changes the intermediate totals shown, not the final sum.
        Observable.from(new String[]{imageCacheFile.getAbsolutePath(), voiceCacheFile, DownLoadManager.getInstance().getSavePath(),
                DownLoadManager.getInstance().getJsonRootPath(), textCacheFile, wordCacheFile, DownloadExaminationManager.getUserChoosePath(), DownloadExaminationManager.EXAMPATHROOT})
                .map(new Func1<String, Long>() {
                    @Override
                    public Long call(String filePath) {
                        File cacheFile = new File(filePath);
                        // A path that is not a directory, or does not exist, makes listFiles
                        // return null, so getDirSize throws. The fallback is then the File's own
                        // length: the size of a plain file, or 0 for a missing path.
                        try {
                            return getDirSize(cacheFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return cacheFile.length();
                        }
                    }
                }).scan(new Func2<Long, Long, Long>() {
            // With no seed, scan passes the first size through unchanged and then adds each later
            // size to the previous total.
            @Override
            public Long call(Long total, Long next) {
                //累加缓存
                return total + next;
            }
        }).subscribeOn(Schedulers.io())// 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())// 观察者在UI线程监听事件
                .subscribe(new Action1<Object>() {
                    // The subscriber is typed as Object, so each emitted total is cast back to
                    // Long before display; observeOn makes this run on the main thread.
                    @Override
                    public void call(Object o) {
                        showCacheSize((Long) o);
                    }
                });
    }

    /**
     * size is a byte count, since it comes from File lengths, and is turned into a readable string
     * for the memory row.
     */
    public void showCacheSize(Long size) {
        if (mMemory != null) {
            mMemorySize.setText(FileUtils.formatFileSize(size));
        }
    }

    /**
     * 递归 遍历缓存目录和其子目录的所有文件大小
     *
     * @param file
     * @throws Exception
     */
    public long getDirSize(File file) throws Exception {
        // Only file lengths are added, not directory entries, so an empty directory contributes 0.
        long fileSize = 0;
        // listFiles returns null for a path that is not a readable directory; the resulting
        // exception goes to the caller, which in refreshCacheSize falls back to the path's own
        // length.
        File[] flist = file.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                fileSize = fileSize + getDirSize(flist[i]);
            } else {
                fileSize = fileSize + flist[i].length();
            }
        }
        return fileSize;
    }


    /**
     * Only these ten rows route to onClick, and each one has a branch there.
     */
    private void setClickListeners() {
        mStuAlert.setOnClickListener(this);
        mSettingWord.setOnClickListener(this);
        mMemory.setOnClickListener(this);
        mSaveLocal.setOnClickListener(this);
        mDownloadWord.setOnClickListener(this);
        mAbout.setOnClickListener(this);
        mCommonQuestion.setOnClickListener(this);
        mStudySetting.setOnClickListener(this);
        mFollowUs.setOnClickListener(this);
        mGoPraise.setOnClickListener(this);
    }

    private void initToggles() {

        // The listener here is attached before the saved state is applied, whereas the toggles set
        // further down get their state first and their listeners afterwards.
        mIvLockScreen.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("is_lock_screen", enable);
            }
        });
        // Defaults to on when nothing is saved.
        if ((boolean) SPUtil.get("is_lock_screen", true)) {
            mIvLockScreen.setToggleOn();
        } else {
            mIvLockScreen.setToggleOff();
        }

        // The new_desk_lyric badge stays visible until isSettingDeskLrc is true.
        if ((boolean) SPUtil.get("isSettingDeskLrc", false)) {
            new_desk_lyric.setVisibility(View.GONE);
        } else {
            new_desk_lyric.setVisibility(View.VISIBLE);
        }

        mIVDeskLyric.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_desk_lrc_enable", enable);
            }
        });
        if ((boolean) SPUtil.get("setting_desk_lrc_enable", false)) {
            mIVDeskLyric.setToggleOn();
        } else {
            mIVDeskLyric.setToggleOff();
        }

        mIvNightMode.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                // The theme switch is posted 10 ms later through SwitchToggle, so it runs after
                // this toggle callback has returned, not inside it.
                mIvNightMode.postDelayed(new SwitchToggle(enable), 10);
            }
        });
        // Theme 1, which is also the default, shows the toggle off; any other stored value shows
        // it on.
        if ((int) SPUtil.get("theme", 1) == 1) {
            mIvNightMode.setToggleOff();
        } else {
            mIvNightMode.setToggleOn();
        }

        TextView title = ((TextView) findViewById(R.id.title_content));
        title.setText("设置");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {// 返回

            @Override
            public void onClick(View v) {
                // The title bar's back button reuses the back-key path with a null event, so it
                // gets the same MainActivity check.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        });

        // 初始化toggle
        final boolean autoDown = (boolean) SPUtil.get("setting_autu_down", false);// 自动缓存
        // Defaults differ per key: auto-download, shake and Wi-Fi download default to off, and the
        // rest to on. The keys keep spellings such as setting_autu_down, and the listeners below
        // write back to exactly the same strings, so a key change must be matched in both places
        // and in any reader of that preference.
        boolean autoPlay = (boolean) SPUtil.get("setting_autu_play", true);// 自动播放
        boolean autoPlayDict = (boolean) SPUtil.get("setting_autu_play_dict", true);// 自动发音
        boolean shakePhone = (boolean) SPUtil.get("setting_shake_phone", false);
        boolean daily = (boolean) SPUtil.get("setting_play_light", true);
        boolean wifiDownload = (boolean) SPUtil.get("setting_wifi_download", false);
        boolean wifiPlay = (boolean) SPUtil.get("setting_wifi_play", true);
        boolean showPicture = (boolean) SPUtil.get("setting_hide_picture", true);
        boolean isOpenPush = (boolean) SPUtil.get("SETTING_IS_OPEN_PUSH", true);
        boolean isOpenPause = (boolean) SPUtil.get("SETTING_LINE_PAUSE", true);
        // The state is applied here before any listener is attached to these toggles.
        mIvPlayLight.setToggle(daily);
        mIvAutoDown.setToggle(autoDown);
        mIvAutoPlay.setToggle(autoPlay);
        mIvAutoPlayDict.setToggle(autoPlayDict);
        mIvShakePhone.setToggle(shakePhone);
        mTbWifiDownload.setToggle(wifiDownload);
        mTbWifiPlay.setToggle(wifiPlay);
        mTbShowPic.setToggle(showPicture);
        mTbIsPush.setToggle(isOpenPush);
        mTbOutPause.setToggle(isOpenPause);

        // Same badge rule as the desk lyric: new_auto_down is hidden once isSettingAutoDown is
        // true.
        if ((boolean) SPUtil.get("isSettingAutoDown", false)) {
            new_auto_down.setVisibility(View.GONE);
        } else {
            new_auto_down.setVisibility(View.VISIBLE);
        }

        mIvPlayLight.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_play_light", enable);
            }
        });

        // 设置点击事件（自动缓存）
        mIvAutoDown.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_autu_down", enable);
            }
        });

        // 设置播放点击事件（自动播放）
        mIvAutoPlay.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_autu_play", enable);

            }
        });

        // 设置发音点击事件（自动发音）
        mIvAutoPlayDict.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_autu_play_dict", enable);

            }
        });

        mIvShakePhone.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                // Saves the choice, switches the player's shake control to match, and shows the
                // battery tip on every change, whether the toggle turns on or off.
                SPUtil.put("setting_shake_phone", enable);
                //摇一摇服务控制
                BaseApplication.getInstance().player.setShakeControl(enable);
                showTips(R.drawable.tips_smile, "亲,\n该功能比较耗电,\n在不使用的情况下,\n记着关掉省点电哦!");
            }
        });

        // wifi下载
        mTbWifiDownload.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_wifi_download", enable);
                // The tip names the network condition that was chosen, depending on enable.
                if (enable) {
                    showTips(R.drawable.tips_smile, "已选择wifi环境下自动下载");
                } else {
                    showTips(R.drawable.tips_smile, "已选择任何网络环境下自动下载");
                }
            }
        });
        // wifi播放
        mTbWifiPlay.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_wifi_play", enable);
                if (enable) {
                    showTips(R.drawable.tips_smile, "已选择wifi环境下自动播放");
                } else {
                    showTips(R.drawable.tips_smile, "已选择任何网络环境下自动播放");
                }
            }
        });
        // 显示图片
        mTbShowPic.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("setting_hide_picture", enable);
            }
        });
        // 是否开启推送
        mTbIsPush.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("SETTING_IS_OPEN_PUSH", enable);
            }
        });

        // 线控暂停
        mTbOutPause.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton b, boolean enable) {
                SPUtil.put("SETTING_LINE_PAUSE", enable);
            }
        });
    }

    /**
     * Walks the directory tree, adding each entry's length to cacheSize, directories included. A
     * path that is not a readable directory is skipped, because listFiles returns null for it.
     */
    private void accumulateSize(File file) {
        if (file.listFiles() != null) {
            for (File tempFile : file.listFiles()) {
                if (tempFile.isDirectory()) {
                    accumulateSize(tempFile);
                }
                cacheSize += tempFile.length();
            }
        }
    }

    // 切换主题
    private void switchTheme(int theme) {
        // Stores the new theme first so the restarted screen reads it, then starts a fresh
        // SettingActivity and finishes this one. It also finishes MainActivity if that is running,
        // so it is not left in the old theme; the back key later recreates it.
        SPUtil.put("theme", theme);
        Intent intent = new Intent(SettingActivity.this,
                SettingActivity.class);
        intent.putExtra("index_Extra", R.id.radio_mine);
        startActivity(intent, false);
        finish(false);
        Activity act = AppManager.getActivity(MainActivity.class);
        if (act != null && !act.isFinishing()) {
            act.finish();
        }
    }

    /**
     * Carries the toggle state into the delayed run: on selects theme 0 and off selects theme 1.
     */
    class SwitchToggle implements Runnable {
        private boolean enabled;

        SwitchToggle(boolean value) {
            this.enabled = value;
        }

        @Override
        public void run() {
            if (enabled) {
                switchTheme(0);
            } else {
                switchTheme(1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only when MainActivity is absent or finishing. In that
        // case it is started again on the tab given by index_Extra, this screen closes, the slide
        // animation plays, and true consumes the event. In every other case the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity main = AppManager.getActivity(MainActivity.class);
            if (main == null || main.isFinishing()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index_Extra", R.id.radio_mine);
                startActivity(intent, true);
                finish(false);
                overridePendingTransition(R.anim.lewan_view_left_in, R.anim.lewan_view_right_out);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // One Intent is filled by whichever branch matches; every row registered in
        // setClickListeners has a branch.
        Intent intent = new Intent();
        if (view == mStuAlert) {
            intent.setClass(SettingActivity.this,
                    SettingStudyTipActivity.class);
        } else if (view == mMemory) {
            intent.setClass(SettingActivity.this,
                    SettingCacheActivity.class);
        } else if (view == mSettingWord) {
            // These extras tell WordDifficultyActivity and StudyDifficultyActivity that they were
            // opened from settings.
            intent.putExtra("isSetting", true);
            intent.setClass(SettingActivity.this,
                    WordDifficultyActivity.class);
        } else if (view == mSaveLocal) {
            intent.setClass(SettingActivity.this,
                    SettingSaveLocalActivity.class);
        } else if (view == mDownloadWord) {
            intent.setClass(SettingActivity.this,
                    SettingDownloadActivity.class);
        } else if (view == mAbout) {
            intent.setClass(SettingActivity.this,
                    AboutActivity.class);
        } else if (view == mCommonQuestion) {
            intent.setClass(SettingActivity.this,
                    CommonQuestionActivity.class);
        } else if (view == mStudySetting) {
            intent.setClass(SettingActivity.this,
                    StudyDifficultyActivity.class);
            intent.putExtra("isFromSetting", true);
        } else if (view == mFollowUs) {
            intent.setClass(SettingActivity.this,
                    FollowUsActivity.class);
        } else if (view == mGoPraise) {
            // The rating row opens a market URI in a new task; if no app can handle it,
            // startActivity throws and the user sees a toast instead.
            try {
                Uri uri = Uri.parse("market://details?id=com.velviria");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            } catch (Exception e) {
                Toast.makeText(SettingActivity.this, "亲,未检测到您安装应用市场呦!", Toast.LENGTH_LONG).show();
            }
            // Returns early so the empty Intent built above is not started.
            return;
        }
        startActivity(intent);
    }
}
