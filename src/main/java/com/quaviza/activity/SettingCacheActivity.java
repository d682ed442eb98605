/*
 * Shows how much disk space each app cache uses (pictures, MP3 downloads, voice, word practice,
 * exams, plus a total figure) and deletes the caches whose toggles are on. onCreate binds the
 * views and calls loadCacheSizes, which computes six size strings in CacheSizesLoader on the io
 * scheduler and shows them through CacheSizesShower on the main thread. Clearing goes from the
 * delete click, through an optional confirmation dialog, to clearAllCache. CacheClearer then runs
 * the clear steps on the io thread and hands a failure message to ClearResultShower, which reloads
 * the sizes. The two subscription fields let a reload cancel a pending load and let onDestroy
 * cancel both jobs.
 */
package com.quaviza.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.GetMemoryInfoUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.velviria.R;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingCacheActivity extends BaseActivity {

    @InjectView(R.id.tv_pic_cache)
    TextView mTvPicCache;
    @InjectView(R.id.toggle_pic_cache)
    ToggleButton mTogglePicCache;
    @InjectView(R.id.voice_cache_fl)
    FrameLayout voiceCacheFL;
    @InjectView(R.id.voice_cache_disable)
    View voiceCacheDisable;
    @InjectView(R.id.tv_voice_cache)
    TextView mTvVoiceCache;
    @InjectView(R.id.toggle_voice_cache)
    ToggleButton mToggleVoiceCache;
    @InjectView(R.id.tv_word_cache)
    TextView mTvWordCache;
    @InjectView(R.id.toggle_word_cache)
    ToggleButton mToggleWordCache;
    @InjectView(R.id.tv_mp3_cache)
    TextView mTvMp3Cache;
    @InjectView(R.id.toggle_mp3_cache)
    ToggleButton mToggleMp3Cache;
    @InjectView(R.id.all_cache)
    TextView mAllCache;
    @InjectView(R.id.tv_exam_cache)
    TextView mTvExamCache;
    @InjectView(R.id.toggle_exam_cache)
    ToggleButton mToggleExamCache;

    /**
     * Holds the current size-loading job; loadCacheSizes unsubscribes the previous one before
     * starting a new one.
     */
    private Subscription mLoadSubscription;
    /**
     * Set by clearAllCache and cancelled in onDestroy.
     */
    private Subscription mClearSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps the main-thread callbacks, which write to this activity's views,
        // from running after the activity is destroyed.
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        if (mClearSubscription != null) {
            mClearSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_cache);
        // Injection has to follow setContentView because the views are found in that layout, and
        // the two calls below use the injected fields.
        ButterKnife.inject(this);
        loadCacheSizes();

        // When the preference has never been written, the voice toggle starts out enabled.
        setVoiceCacheEnabled(SPUtil.get("setting_voice_cache", true));

        voiceCacheFL.setOnLongClickListener(new VoiceCacheLongClickListener(this));
    }

    /**
     * Disabling greys out the voice toggle and shows the voiceCacheDisable view; enabling reverses
     * both steps.
     */
    public void setVoiceCacheEnabled(boolean enabled) {
        if (enabled) {
            mToggleVoiceCache.setEnabled(true);
            voiceCacheDisable.setVisibility(View.GONE);
        } else {
            mToggleVoiceCache.setEnabled(false);
            voiceCacheDisable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the back and delete-cache clicks, choosing the action by view id.
     */
    public void thing(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.delete_cache:
                // Only the MP3, picture and voice toggles count as a selection here. If only the
                // word or exam toggle is on, the toast is shown and nothing is cleared.
                if (mToggleMp3Cache.toggleOn || mTogglePicCache.toggleOn || mToggleVoiceCache.toggleOn) {
                    // MP3 clearing removes downloaded files, so it asks first;
                    // ClearConfirmListener calls clearAllCache on confirmation. Without MP3,
                    // clearing starts at once.
                    if (mToggleMp3Cache.toggleOn) {
                        new AlertDialog.Builder(this).setTitle("提示").setMessage("该操作会删除所有已下载的文件").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new ClearConfirmListener(this)).show();
                    } else {
                        clearAllCache();
                    }
                } else {
                    showToast("您还没有选择要删除的条目");
                }
                break;
        }
    }

    final void loadCacheSizes() {
        // Turns the picture toggle on every time sizes load, including the reload that follows a
        // clear.
        mTogglePicCache.setToggleOn();
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        // The size getters walk the file system, so they run on the io scheduler. Only the
        // resulting strings reach the views, on the main thread.
        mLoadSubscription = Observable.create(new CacheSizesLoader(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizesShower(this));
    }

    final String getExamCacheSize() {
        // The exam cache is the exam directory plus its temp directory. These are the same two
        // paths that are deleted in CacheClearer.
        final long size = getPathSize(DownloadExaminationManager.getUserChoosePath()) + getPathSize(DownloadExaminationManager.EXAMPATHROOT);
        return Formatter.formatFileSize(this, size);
    }

    /**
     * Sums the same two directories under external storage that clearWordCache deletes.
     */
    final String getWordCacheSize() {
        final long size = getPathSize(String.format("%s/.keke/temp", Environment.getExternalStorageDirectory().getAbsolutePath()));
        final long size2 = getPathSize(String.format("%s/.keke/mp3_word", Environment.getExternalStorageDirectory().getAbsolutePath()));
        return Formatter.formatFileSize(getApplicationContext(), size + size2);
    }

    final String getVoiceCacheSize() {
        // This is the same path clearVoiceCache deletes, so the figure shown matches what clearing
        // removes.
        final long size = getPathSize(CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice));
        return Formatter.formatFileSize(this, size);
    }

    /**
     * Unlike the other figures, this total is not a directory walk. It adds two values from
     * GetMemoryInfoUtils, and each becomes 0 if its call throws.
     */
    final String getExternalCacheSize() {
        final long exSize = getExternalStorageSize();
        final long dlSize = getDownloadDirSize();
        return Formatter.formatFileSize(this, exSize + dlSize);
    }

    final String getPicCacheSize() {
        final long size = getPathSize(ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath());
        return Formatter.formatFileSize(getApplicationContext(), size);
    }

    /**
     * Sums the same three directories that clearMp3Cache deletes.
     */
    public String getMp3CacheSize() {
        final long offsiteSize = getPathSize(DownLoadManager.getInstance().getSavePath()) + getPathSize(DownLoadManager.getInstance().getDefaultPath()) + getPathSize(FilePathManager.getInstance().getTempPath());
        return Formatter.formatFileSize(this, offsiteSize);
    }

    private long getExternalStorageSize() {
        long size = 0;
        try {
            // Any exception leaves the size at 0 rather than failing the whole load.
            size = GetMemoryInfoUtils.getPhoneMemoryInfo(this, Environment.getExternalStorageDirectory().getAbsolutePath());
        } catch (Exception e) {
        }
        return size;
    }


    private long getDownloadDirSize() {
        long size = 0;
        try {
            String downPath = DownLoadManager.getInstance().getDefaultPath();
            if (!TextUtils.isEmpty(downPath)) {
                // Strips whichever download suffix is present to reach the storage root above it.
                // For example, "/sdcard/.keke/mp3" becomes "/sdcard". An empty or null default
                // path skips the call and gives 0.
                size = GetMemoryInfoUtils.getPhoneMemoryInfo(this, downPath.replace("/Android/data/com.velviria/files/mp3", "").replace("/.keke/mp3", ""));
            }
        } catch (Exception e) {
        }
        return size;
    }

    private long getPathSize(String path) {
        // A null or empty path counts as 0 instead of walking new File("").
        return TextUtils.isEmpty(path) ? 0 : getDirectorySize(new File(path));
    }

    /**
     * Adds up file lengths depth-first through subdirectories. listFiles returns null for a
     * missing path, a plain file or an unreadable directory, and any of these gives 0.
     */
    private long getDirectorySize(File file) {
        long size = 0;
        if (file.listFiles() != null) {
            for (File listFile : file.listFiles()) {
                if (listFile.isDirectory()) {
                    size += getDirectorySize(listFile);
                } else {
                    size += listFile.length();
                }
            }
        }
        return size;
    }

    /**
     * Deletion failures are printed and swallowed here, so they do not reach CacheClearer's catch
     * blocks. An empty or null path does nothing.
     */
    void deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);

        try {
            deleteRecursively(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the directory but keeps the directory itself. Subdirectories are emptied before
     * their own delete call, because File.delete fails on a non-empty directory. Each delete
     * result is logged.
     */
    private void deleteRecursively(File file) {
        if (file.listFiles() == null) {
            return;
        }
        for (File listFile : file.listFiles()) {
            if (listFile.isDirectory()) {
                deleteRecursively(listFile);
            }
            LogUtil.e("delete:" + listFile.delete());
        }
    }

    /**
     * The result tip arrives on the main thread, and ClearResultShower then reloads the sizes.
     */
    final void clearAllCache() {
        mClearSubscription = Observable.create(new CacheClearer(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearResultShower(this));
    }

    /**
     * Runs on the io thread from CacheClearer but reads the toggle state directly. Both paths
     * match those measured in getWordCacheSize.
     */
    final void clearWordCache() {
        if (mToggleWordCache.toggleOn) {
            String tempEveryDayWord = String.format("%s/.keke/temp", Environment.getExternalStorageDirectory().getAbsolutePath());
            String tempWord = String.format("%s/.keke/mp3_word", Environment.getExternalStorageDirectory().getAbsolutePath());
            deletePath(tempEveryDayWord);
            deletePath(tempWord);
        }
    }

    @SuppressLint("CommitPrefEdits")
    final void clearVoiceCache() {
        if (mToggleVoiceCache.toggleOn) {
            deletePath(CacheManager.getRootPath(context, false) + File.separator + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice));
            // Along with the files, the read database and the "article_voice_cache_state"
            // preferences are cleared.
            ReadDbAdapter.getInstance().clearAll();
            SharedPreferences sp;
            // getTempSP can return null, and in that case there are no stored entries to delete.
            if ((sp = SPUtil.getTempSP("article_voice_cache_state", -1)) != null) {
                SPUtil.del(sp.edit(), null);
            }
        }
    }

    final void clearPicCache() {
        if (mTogglePicCache.toggleOn) {
            deletePath(ImageLoader.getInstance().getDiskCache().getDirectory().getAbsolutePath());
        }
    }

    final void clearMp3Cache() {
        // Each listed download is stopped before its database rows and files are removed. Every
        // stop has its own try, so one failure does not skip the remaining items.
        if (mToggleMp3Cache.toggleOn) {//删除mp3缓存文件
            final DownloadDbAdapter downDb = DownloadDbAdapter.getInstance(getApplicationContext());
            ArrayList<ProgramDetailItem> itemList = downDb.getAllDownloadInfo();
            if (itemList != null) {
                DownLoadManager downLoadManager = DownLoadManager.getInstance();
                for (int i = 0; i < itemList.size(); i++) {
                    try {
                        downLoadManager.stopDownload(itemList.get(i).download);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Download records and categories are dropped before the three directories measured by
            // getMp3CacheSize are emptied.
            downDb.deleteAll();
            downDb.deleteAllCategory();

            deletePath(DownLoadManager.getInstance().getSavePath());
            deletePath(DownLoadManager.getInstance().getDefaultPath());
            deletePath(FilePathManager.getInstance().getTempPath());
        }
    }

    /**
     * Long-pressing the voice frame toggles the "setting_voice_cache" preference. Turning it off
     * also writes "setting_autu_down" as false, but turning it back on leaves that value
     * unchanged.
     */
    static class VoiceCacheLongClickListener implements View.OnLongClickListener {
        final SettingCacheActivity activity;

        VoiceCacheLongClickListener(SettingCacheActivity activity) {
            this.activity = activity;
        }

        final public boolean onLongClick(android.view.View view) {
            if (SPUtil.get("setting_voice_cache", true)) {
                SPUtil.put("setting_voice_cache", false);
                SPUtil.put("setting_autu_down", false);
                activity.setVoiceCacheEnabled(false);
            } else {
                SPUtil.put("setting_voice_cache", true);
                activity.setVoiceCacheEnabled(true);
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }


    }

    static class ClearConfirmListener implements DialogInterface.OnClickListener {
        final SettingCacheActivity activity;

        ClearConfirmListener(SettingCacheActivity activity) {
            this.activity = activity;
        }

        final public void onClick(DialogInterface dialog, int which) {
            activity.clearAllCache();
        }

    }

    /**
     * Receives the six size strings on the main thread and writes them into their text views.
     */
    static class CacheSizesShower implements Action1<String[]> {
        final SettingCacheActivity activity;

        CacheSizesShower(SettingCacheActivity activity) {
            this.activity = activity;
        }

        /**
         * These indexes must match the order CacheSizesLoader fills: 0 picture, 1 total, 2 MP3,
         * 3 voice, 4 word, 5 exam.
         */
        final public void call(final String[] cacheSize) {
            activity.mTvPicCache.setText(cacheSize[0]);
            activity.mAllCache.setText(cacheSize[1]);
            activity.mTvMp3Cache.setText(cacheSize[2]);
            activity.mTvVoiceCache.setText(cacheSize[3]);
            activity.mTvWordCache.setText(cacheSize[4]);
            activity.mTvExamCache.setText(cacheSize[5]);
        }
    }

    static class CacheSizesLoader implements Observable.OnSubscribe<String[]> {
        final SettingCacheActivity activity;

        CacheSizesLoader(SettingCacheActivity activity) {
            this.activity = activity;
        }

        /**
         * Computes all six sizes in one pass on the io thread and emits them once.
         * CacheSizesShower reads them back by position.
         */
        final public void call(final Subscriber<? super String[]> subscriber) {
            String[] cacheSize = new String[6];

            cacheSize[0] = activity.getPicCacheSize();
            cacheSize[1] = activity.getExternalCacheSize();
            cacheSize[2] = activity.getMp3CacheSize();
            cacheSize[3] = activity.getVoiceCacheSize();
            cacheSize[4] = activity.getWordCacheSize();
            cacheSize[5] = activity.getExamCacheSize();
            // Emits exactly one array and then completes, so the shower runs once per load.
            subscriber.onNext(cacheSize);
            subscriber.onCompleted();
        }
    }

    static class ClearResultShower implements Action1<String> {
        final SettingCacheActivity activity;

        ClearResultShower(SettingCacheActivity activity) {
            this.activity = activity;
        }

        final public void call(final String resultTip) {
            activity.closeProgressDialog();
            // Reloading after the clear refreshes every size, including caches whose toggles were
            // off.
            activity.loadCacheSizes();
            // An empty tip means no step threw, so the generic success message is shown.
            activity.showToast(TextUtils.isEmpty(resultTip) ? "清除成功" : resultTip);
        }
    }

    static class CacheClearer implements Observable.OnSubscribe<String> {
        final SettingCacheActivity activity;

        CacheClearer(SettingCacheActivity activity) {
            this.activity = activity;
        }

        /**
         * Each step has its own try, so one failure does not skip the later steps. Each catch
         * overwrites resultTip, so only the last failure is reported: if both MP3 and word
         * clearing throw, only the word message is shown.
         */
        final public void call(final Subscriber<? super String> subscriber) {
            String resultTip = "";
            //        清除离线文件
            try {
                activity.clearMp3Cache();
            } catch (Exception e) {
                resultTip = "离线文件删除失败\n";
            }
            //        清除Image缓存
            try {
                activity.clearPicCache();
            } catch (Exception e) {
                resultTip = "图片缓存删除失败\n";
            }
            try {
                activity.clearVoiceCache();
            } catch (Exception e) {
                resultTip = "音频缓存删除失败";
            }
            //            清除试题缓存
            if (activity.mToggleExamCache.toggleOn) {
                try {
                    activity.deletePath(DownloadExaminationManager.getUserChoosePath());
                    activity.deletePath(DownloadExaminationManager.EXAMPATHROOT);
                } catch (Exception e) {
                    resultTip = "试题缓存删除失败";
                }
            }

            try {
                activity.clearWordCache();
            } catch (Exception e) {
                resultTip = "背单词缓存删除失败";
            }

            subscriber.onNext(resultTip);
            subscriber.onCompleted();
        }
    }
}
