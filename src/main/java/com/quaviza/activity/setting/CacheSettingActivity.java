/*
 * Shows the sizes of several on-disk caches and deletes whichever ones the user has switched on.
 * On creation the views are bound, and initCacheText measures each category on an io thread, then
 * writes the formatted sizes into the labels on the main thread. Deleting starts in thing, which
 * asks for confirmation only when the downloads toggle is on. deleteFile then clears each selected
 * category in the background and re-runs initCacheText, so the labels show what remains. Sizes
 * come from the recursive getFilesInfo overloads and removal from the parallel deleteFilesInfo
 * overloads, which walk the same directory paths.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.quaviza.activity.BaseActivity;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.db.WordMp3DownloadDb;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.utils.GetMemoryInfoUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CacheSettingActivity extends BaseActivity {

    /**
     * Each cache category has a size label and an on/off toggle. The toggles' toggleOn flags are
     * read directly, off the main thread as well, when deciding what to delete.
     */
    TextView mTvPicCache;
    ToggleButton mTogglePicCache;
    FrameLayout voiceCacheFL;
    TextView mTvVoiceCache;
    ToggleButton mToggleVoiceCache;
    TextView mTvWordCache;
    ToggleButton mToggleWordCache;
    TextView mTvMp3Cache;
    ToggleButton mToggleMp3Cache;
    TextView mAllCache;
    TextView mTvExamCache;
    ToggleButton mToggleExamCache;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CacheSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_cache);
        mTvPicCache = (TextView) findViewById(R.id.tv_pic_cache);
        mTogglePicCache = (ToggleButton) findViewById(R.id.toggle_pic_cache);
        voiceCacheFL = (FrameLayout) findViewById(R.id.voice_cache_fl);
        mTvVoiceCache = (TextView) findViewById(R.id.tv_voice_cache);
        mToggleVoiceCache = (ToggleButton) findViewById(R.id.toggle_voice_cache);
        mTvWordCache = (TextView) findViewById(R.id.tv_word_cache);
        mToggleWordCache = (ToggleButton) findViewById(R.id.toggle_word_cache);
        mTvMp3Cache = (TextView) findViewById(R.id.tv_mp3_cache);
        mToggleMp3Cache = (ToggleButton) findViewById(R.id.toggle_mp3_cache);
        mAllCache = (TextView) findViewById(R.id.all_cache);
        mTvExamCache = (TextView) findViewById(R.id.tv_exam_cache);
        mToggleExamCache = (ToggleButton) findViewById(R.id.toggle_exam_cache);
        initCacheText();
    }

    public void thing(View v) {
        // Dispatches on the id of the clicked view; ids other than the two handled here are
        // ignored.
        switch (v.getId()) {
            case R.id.title_goback:
                this.finish();
                break;
            case R.id.delete_cache:
                // At least one toggle must be on for deletion to start; otherwise only a toast is
                // shown.
                if (mToggleMp3Cache.toggleOn || mTogglePicCache.toggleOn || mToggleWordCache.toggleOn || mToggleExamCache.toggleOn || mToggleVoiceCache.toggleOn) {
                    // Only the downloads category gets a confirmation dialog, because clearing it
                    // removes every downloaded file; any other selection is deleted at once.
                    if (mToggleMp3Cache.toggleOn) {
                        SkinDialogManager.getAlertDialog(this).setTitle("提示").setMessage("该操作会删除所有已下载的文件").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteFile();
                            }
                        }).show();
                    } else {
                        deleteFile();
                    }

                } else {
                    showToast("您还没有选择要删除的条目");
                }
                break;
        }
    }

    //计算缓存大小
    public static String getSumCacheSize(Context context) {
        // Adds up the same directories that the per-category getters measure, using the static
        // getWordCache(Context) so no activity instance is needed, and formats the byte total
        // once. The whole directory walk runs synchronously on the caller's thread.
        String sum = Formatter.formatFileSize(context,
                getFilesInfo(Glide.getPhotoCacheDir(context))
                        + getFilesInfo(CacheManager.getRootPath(context, false) + File.separator
                        + context.getResources().getString(R.string.CachePath) + context.getResources().getString(R.string.CachePathVoice))
                        + getWordCache(context)
                        + (getFilesInfo(DownLoadManager.getInstance().getDefaultPath()) + getFilesInfo(DownLoadManager.getInstance().getJsonRootPath()))
                        + (getFilesInfo(DownloadExaminationManager.getDefaultExamRootPath()) + getFilesInfo(DownloadExaminationManager.getExternalExamRootPath()))
        );
        return sum;
    }
    /** 缓存大小 */
    private void initCacheText() {
        // The array order decides which label each entry feeds: 0 picture, 1 storage, 2 downloads,
        // 3 voice, 4 word, 5 exam, so both callbacks must change together. Directory walking
        // happens on Schedulers.io(), and views are touched only in the main-thread action.
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                subscriber.onNext(new String[]{ getPicCache(),getAllMemory(),getDownloadSize(),getVoiceCache(),getWordCache(),getExamDownloadSize()});
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String[]>() {
            @Override
            public void call(String[] strings) {
                mTvPicCache.setText(strings[0]);
                mAllCache.setText(strings[1]);
                mTvMp3Cache.setText(strings[2]);
                mTvVoiceCache.setText(strings[3]);
                mTvWordCache.setText(strings[4]);
                mTvExamCache.setText(strings[5]);
            }
        });

    }

    /**
     * Exam files can live under two roots; both are summed before formatting, so the label shows
     * one combined figure.
     */
    private String getExamDownloadSize() {
        return Formatter.formatFileSize(this, getFilesInfo(DownloadExaminationManager.getDefaultExamRootPath())
                + getFilesInfo(DownloadExaminationManager.getExternalExamRootPath()));

    }

    /** 单词缓存 */
    private String getWordCache() {
        FilePathManager.getInstance().getMp3Path();
        // Sums both mp3 directories, then the files under the app's databases directory whose path
        // contains "dic_", then the .keke/temp and .keke/mp3_word folders on external storage;
        // deleteWordCache removes this same set.
        long wordCache = getFilesInfo(FilePathManager.getInstance().getMp3UsPath()) + getFilesInfo(FilePathManager.getInstance().getMp3Path());
        // getFilesDir().getParent() is the app's private data root, so this names the databases
        // folder beside files.
        String mp3Cache = getFilesDir().getParent() + "/databases";
        wordCache += getFilesInfo(mp3Cache, "dic_");

        String mp3Path = "%s/.keke/temp";
        String path = String.format(mp3Path, Environment.getExternalStorageDirectory().getAbsolutePath());
        wordCache += getFilesInfo(path);
        String syncPath = "%s/.keke/mp3_word";
        String path2 = String.format(syncPath, Environment.getExternalStorageDirectory().getAbsolutePath());
        wordCache += getFilesInfo(path2);
        return Formatter.formatFileSize(getApplicationContext(), wordCache);

    }
    /** 单词缓存 */
    private static long getWordCache(Context context) {
        // Builds the same total as the instance getWordCache but returns raw bytes, so
        // getSumCacheSize can add it to the other totals before formatting.
        FilePathManager.getInstance().getMp3Path();
        long wordCache = getFilesInfo(FilePathManager.getInstance().getMp3UsPath()) + getFilesInfo(FilePathManager.getInstance().getMp3Path());

        String mp3Cache = context.getFilesDir().getParent() + "/databases";
        wordCache += getFilesInfo(mp3Cache, "dic_");

        String mp3Path = "%s/.keke/temp";
        String path = String.format(mp3Path, Environment.getExternalStorageDirectory().getAbsolutePath());
        wordCache += getFilesInfo(path);
        String syncPath = "%s/.keke/mp3_word";
        String path2 = String.format(syncPath, Environment.getExternalStorageDirectory().getAbsolutePath());
        wordCache += getFilesInfo(path2);
        return wordCache;

    }
    /** 语音缓存 */
    private String getVoiceCache() {

        // The path is the CacheManager root plus two string resources joined with no separator
        // between them; deleteVoiceCache and getSumCacheSize build the identical path.
        long cache = getFilesInfo(CacheManager.getRootPath(this, false) + File.separator
                + this.getResources().getString(R.string.CachePath) + this.getResources().getString(R.string.CachePathVoice));
        return Formatter.formatFileSize(this, cache);
    }
    /** 总内存大小 */
    private String getAllMemory() {
        // Unlike the other labels, this reports whatever GetMemoryInfoUtils returns for the
        // external storage root, or 0 if that call throws.
        return Formatter.formatFileSize(this, readLocalMemoryInfo());
    }
    /** 图片缓存大小 */
    private String getPicCache() {
        // Glide keeps its disk cache under getPhotoCacheDir; deletePicCache clears it with
        // clearDiskCache.
        long path = getFilesInfo(Glide.getPhotoCacheDir(this));
        return Formatter.formatFileSize(getApplicationContext(), path);
    }
    /** 音频大小 */
    public String getDownloadSize() {
        // Counts both the default download path and the JSON root path, the same two paths that
        // deleteDownloadFile empties.
        long size = getFilesInfo(DownLoadManager.getInstance().getDefaultPath()) + getFilesInfo(DownLoadManager.getInstance().getJsonRootPath());
        return Formatter.formatFileSize(this, size);
    }

    /** 文件储存情况 */
    private long readLocalMemoryInfo() {
        // Any exception from the storage query yields 0, which formats as a zero size instead of
        // failing the background measurement.
        long AllSize = 0;
        try {
            AllSize = GetMemoryInfoUtils.getPhoneMemoryInfo(this, Environment.getExternalStorageDirectory().getAbsolutePath());
        } catch (Exception e) {
            return 0;
        }

        return AllSize;
    }

    private static long getFilesInfo(String cachePath,String containName) {
        // An empty or null path counts as zero bytes, so unset locations can be summed without
        // checks.
        if (TextUtils.isEmpty(cachePath))
            return 0;
        return getFilesInfo(new File(cachePath), containName);
    }

    private static long getFilesInfo(File cacheDir, String containName) {
        // listFiles returns null for a missing path or a non-directory, which gives 0. The
        // containName filter applies only to files directly in cacheDir; subdirectories are sized
        // in full by the unfiltered overload. For example, with "dic_", databases/dic_en.db is
        // counted and databases/other.db is not.
        File[] flist = cacheDir.listFiles();
        long size = 0;

        if (flist != null) {
            for (File f : cacheDir.listFiles()) {
                if (f.isDirectory()) {
                    size = size + getFilesInfo(f);
                } else {
                    if (f.getPath().contains(containName))
                        size = size + f.length();
                }

            }
        }
        return size;
    }

    private static long getFilesInfo(String cachePath) {
        if (TextUtils.isEmpty(cachePath))
            return 0;
        return getFilesInfo(new File(cachePath));
    }

    /**
     * Recursive total of file lengths under cacheDir. Directory entries themselves add nothing,
     * and a missing or unreadable directory counts as 0.
     */
    private static long getFilesInfo(File cacheDir) {
        File[] flist = cacheDir.listFiles();
        long size = 0;

        if (flist != null) {
            for (File f : cacheDir.listFiles()) {
                if (f.isDirectory()) {
                    size = size + getFilesInfo(f);
                } else {
                    size = size + f.length();
                }

            }
        }
        return size;
    }


    private void deleteFilesInfo(String cachePath,String containName) {

        if (TextUtils.isEmpty(cachePath))
            return;

        File cacheDir = new File(cachePath);

        // An exception while walking the tree is only printed, so it never reaches the try blocks
        // in deleteFile.
        try {
            deleteFilesInfo(cacheDir,containName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only files directly inside cacheDir are filtered by containName. Any subdirectory is emptied
     * by the unfiltered overload but itself kept, and cacheDir is never removed. Each delete
     * result is logged.
     */
    private void deleteFilesInfo(File cacheDir,String containName) {

        if (cacheDir.listFiles() != null)
            for (File f : cacheDir.listFiles()) {
                if (f.isDirectory()) {
                    deleteFilesInfo(f);
                } else {
                    if (f.getPath().contains(containName)) {
                        boolean suc = f.delete();
                        LogUtil.e("delete:" + suc);
                    }
                }

            }

    }

    private void deleteFilesInfo(String cachePath) {

        if (TextUtils.isEmpty(cachePath))
            return;

        File cacheDir = new File(cachePath);

        // Exceptions during the walk are printed here rather than passed to deleteFile's error
        // handling.
        try {
            deleteFilesInfo(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth first: a subdirectory's contents are removed before the directory itself, because
     * File.delete fails on a non-empty directory. The root cacheDir is emptied but not removed, so
     * the cache and download roots stay in place.
     */
    private void deleteFilesInfo(File cacheDir) {

        if (cacheDir.listFiles() != null)
            for (File f : cacheDir.listFiles()) {
                if (f.isDirectory()) {
                    deleteFilesInfo(f);
                }

                boolean suc = f.delete();
                LogUtil.e("delete:" + suc);

            }

    }

    /** 删除选中文件 */
    private void deleteFile() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // errorString ends up holding the message of the last step that threw, or stays
                // empty if none did after the download step succeeded. Each step checks its own
                // toggle, except the exam step, whose toggle is checked here.
                String errorString = "离线文件删除失败\n";
                try {
                    deleteDownloadFile();
                    errorString = "";
                } catch (Exception ex) {
                }
                try {
                    deletePicCache();
                } catch (Exception ex) {
                    errorString = "图片缓存删除失败\n";
                }
                try {
                    deleteVoiceCache();
                } catch (Exception ex) {
                    errorString = "音频缓存删除失败";
                }
                // Exam database entries are cleared before the files under both exam roots are
                // removed.
                if (mToggleExamCache.toggleOn) {
                    try {
                        ExamDaoManager.getInstance().delAllContent();
                        deleteFilesInfo(DownloadExaminationManager.getDefaultExamRootPath());
                        deleteFilesInfo(DownloadExaminationManager.getExternalExamRootPath());
                    } catch (Exception ex) {
                        errorString = "试题缓存删除失败";
                    }
                }
                try {
                    deleteWordCache();
                } catch (Exception ex) {
                    errorString = "背单词缓存删除失败";
                }
                // The recite-word archive preferences are cleared on every run, whichever toggles
                // are on.
                SPUtils.getInstance("recite_word_test_archive").clear();
                subscriber.onNext(errorString);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Back on the main thread the sizes are measured again, so the labels reflect the
                // deletion.
                closeProgressDialog();
                initCacheText();
                // An empty result means no step reported an error, so a success message is shown
                // instead.
                if (TextUtils.isEmpty(s)) {
                    s = "清除成功";
                }
                showToast(s);

            }
        });
    }

    private void deleteWordCache() {
        // Clears the word mp3 download records, then the same directories and dic_ files that
        // getWordCache measures.
        if (mToggleWordCache.toggleOn) {
            WordMp3DownloadDb.getInstance(this).deleteAll();
            deleteFilesInfo(FilePathManager.getInstance().getMp3UsPath());
            deleteFilesInfo(FilePathManager.getInstance().getMp3Path());
            String mp3Cache = getFilesDir().getParent() + "/databases";
            deleteFilesInfo(mp3Cache, "dic_");

            String mp3Path = "%s/.keke/temp";
            String path = String.format(mp3Path, Environment.getExternalStorageDirectory().getAbsolutePath());
            String syncPath = "%s/.keke/mp3_word";
            String path2 = String.format(syncPath, Environment.getExternalStorageDirectory().getAbsolutePath());
            deleteFilesInfo(path);
            deleteFilesInfo(path2);
        }
    }

    private void deleteVoiceCache() {
        if (mToggleVoiceCache.toggleOn) {
            // Removes the voice files, then the read records in ReadDbAdapter, then the article
            // voice cache state preferences when SPUtil returns a preferences object.
            deleteFilesInfo(CacheManager.getRootPath(this, false) + File.separator
                    + this.getResources().getString(R.string.CachePath) + this.getResources().getString(R.string.CachePathVoice));
            ReadDbAdapter.getInstance().clearAll();
            SharedPreferences spf = SPUtil.getTempSP("article_voice_cache_state", -1);
            if (spf != null) {
                SPUtil.del(spf.edit(), null);
            }
        }
    }

    private void deletePicCache() {
        if (mTogglePicCache.toggleOn) {
            // Glide's clearDiskCache must not run on the main thread; here it runs on the io
            // thread that deleteFile uses.
            Glide.get(this).clearDiskCache();
            clearAvatarCache();
        }
        // The Volley request cache is cleared whether or not the picture toggle is on, and a
        // failure is only printed.
        try {
            JVolleyUtils.getInstance().getRequestQueue().getCache().clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void clearAvatarCache(){
        // Removes two fixed temp.png files, one in the external cache dir and one under the
        // external pictures dir, and does so only when external storage is mounted.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = getExternalCacheDir();
            File f = new File(file, "temp.png");
            if (f.exists())
                f.delete();
            File file2 = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File f2 = new File(file2, "takephoto/temp.png");
            if (f2.exists()) {
                f2.delete();
            }
        }
    }

    private void deleteDownloadFile() {
        // Stops each active download before removing its record and files; if stopping one item
        // fails, the error is printed and the loop moves on to the rest.
        if (!mToggleMp3Cache.toggleOn)
            return;
        DownloadDbAdapter manager = DownloadDbAdapter.getInstance(getApplicationContext());
        ArrayList<ProgramDetailItem> items = manager.getAllDownloadingInfo();
        if (items != null) {
            DownLoadManager downloadManager = DownLoadManager.getInstance();
            for (int i = 0; i < items.size(); i++) {
                try {
                    downloadManager.stopDownload(items.get(i).download);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Download entries and their categories are removed from the database before the default
        // and JSON directories are emptied.
        manager.deleteAll();
        manager.deleteAllCategory();
        deleteFilesInfo(DownLoadManager.getInstance().getDefaultPath());
        deleteFilesInfo(DownLoadManager.getInstance().getJsonRootPath());

    }

}
