/*
 * Drives the vocabulary study home screen for the vocabulary id stored for the current user.
 * onCreate binds views and asks the server for a progress value; each onResume rebuilds the
 * statistics, counts the words due for review and, while the word database file is absent,
 * downloads and unpacks it. Audio packs are fetched through OtherDownloadService with a
 * WordMp3DownloadListener, which unpacks on a worker thread and records the id in
 * WordMp3DownloadDb; refreshStudyStats checks that record to decide whether to prompt. The
 * download paths and the start and review buttons read currentContent, so they depend on
 * refreshStudyStats having loaded it first. A popup menu, reused across openings, offers settings,
 * sharing, night-mode switching and feedback.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hzy.lib7z.Z7Extractor;
import com.quaviza.MainActivity;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.db.WordMp3DownloadDb;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.StudyProgram;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Un7z;
import com.velviria.R;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;
import com.news.utils.download.OtherDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class MemorizingWordHomeActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.root_view)
    LinearLayout mRootView;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.detail_menu)
    ImageView mDetailMenu;
    @InjectView(R.id.menu_search)
    ImageView mMenuSearch;
    @InjectView(R.id.study_plan)
    TextView mStudyPlan;
    @InjectView(R.id.study_setting)
    Button mStudySetting;
    @InjectView(R.id.last_day)
    TextView mLastDay;
    @InjectView(R.id.today_task)
    TextView mTodayTask;
    @InjectView(R.id.study_progress_text)
    TextView mStudyProgressText;
    @InjectView(R.id.progress_id)
    ProgressBar mProgressId;
    @InjectView(R.id.download_word)
    ImageView mDownloadWord;
    @InjectView(R.id.today_study_time)
    TextView mTodayStudyTime;
    @InjectView(R.id.today_study_word_num)
    TextView mTodayStudyWordNum;
    @InjectView(R.id.today_study_task_num)
    TextView mTodayStudyTaskNum;
    @InjectView(R.id.study_start)
    TextView mStudyStart;
    @InjectView(R.id.my_glossary)
    View mMyGlossary;
    @InjectView(R.id.study_word_rank)
    View mStudyWordRank;
    @InjectView(R.id.download_progress)
    TextView mDownloadProgress;
    @InjectView(R.id.review_num)
    TextView mReviewNum;
    @InjectView(R.id.back_statistics)
    View mBackStatistics;
    @InjectView(R.id.study_word_review)
    View mStudyWordReview;

    /**
     * Opaque colour (alpha 0xFF) passed to SpannableUtils.setNumberColor for the numbers inside
     * each statistics label.
     */
    public static final int highlightColor = 0xFF1A599E;
    /**
     * Vocabulary row for vocabId, reloaded by refreshStudyStats on each resume. downloadMp3,
     * downloadWordDb and the start and review buttons all read it, so they depend on a prior
     * refresh having found a row.
     */
    private WordContent currentContent;
    /**
     * Pixel sizes for the highlighted numbers, converted from 30 dp and 24 dp in onCreate.
     */
    private int largeTextPx, smallTextPx;
    /**
     * Built on the first download prompt and reused by every later prompt.
     */
    AlertDialog downloadDialog;
    VocabDbAdapter vocabDbAdapter;
    /**
     * Read from SPUtil under a key that includes the user id, so each account keeps its own
     * vocabulary. It is empty when nothing is stored, a case that start() routes to the settings
     * screen.
     */
    String vocabId;

    /**
     * Screen density truncated to an int, so 2.75 becomes 2. Used to scale the popup's vertical
     * offset.
     */
    private int density;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_home);
        ButterKnife.inject(this);
        density = (int) context.getResources().getDisplayMetrics().density;

        largeTextPx = DensityUtil.dip2px(this, 30);
        smallTextPx = DensityUtil.dip2px(this, 24);
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        vocabDbAdapter = VocabDbAdapter.getInstance();
        bindClickListeners();
        requestCoid();
    }

    /**
     * Sends vocabId as cid to the word_getcoidbycid call. On success, the returned coid replaces
     * the stored studyProgress only when it is larger, so local progress is never lowered, and the
     * screen is refreshed only when a save happened. Failures are ignored.
     */
    private void requestCoid() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", vocabId);
        JVolleyUtils.getInstance().send(
                "word_getcoidbycid",
                jsonObject,
                new RequestCallBack<WordCoid>() {
                    @Override
                    public void onSuccess(ResponseInfo<WordCoid> responseInfo) {
                        if (responseInfo != null && responseInfo.result != null) {
                            WordContent wordContent = vocabDbAdapter.getItemById(vocabId);
                            if (wordContent != null && responseInfo.result.coid > wordContent.studyProgress) {
                                wordContent.studyProgress = responseInfo.result.coid;
                                vocabDbAdapter.saveItem(wordContent);
                                refreshStudyStats();
                            }
                        }
                    }

                    @Override
                    public void onFailure(UltimateError ultimateError) {

                    }
                });
    }

    /**
     * Copies istream into a file at ostreamPath. When available() reports at least 1 MiB, it loops
     * over 1 MiB reads until end of stream. Otherwise it allocates exactly available() bytes and
     * does a single read. An IOException is printed and swallowed.
     */
    public void saveStream(InputStream istream, String ostreamPath) {
        FileOutputStream ostream = null;
        try {
            ostream = new FileOutputStream(ostreamPath);
            int size = istream.available();
            int msize = 1024 * 1024;
            if (size >= msize) {
                byte[] bytes = new byte[msize];
                int readSize = 0;
                while ((readSize = istream.read(bytes)) != -1)
                    ostream.write(bytes, 0, readSize);
                istream.close();
                ostream.close();
            } else {
                byte[] bytes = new byte[size];
                int readSize = istream.read(bytes);
                ostream.write(bytes, 0, readSize);
                istream.close();
                ostream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads currentContent and fills every statistic from that row, from the reward total in
     * SPUtil and from today's history row, then decides about the audio pack. Nothing on screen
     * changes when no vocabulary row exists.
     */
    final void refreshStudyStats() {
        currentContent = vocabDbAdapter.getItemById(vocabId);
        Integer totalMoney = SPUtil.get("back_word_total_money" + userId, 0);
        BackWordHistoryEntity wordHistoryEntity = StudyHistoryDbAdapter.getInstance(this).getTodayBackWordInfo();
        // A missing history row for today is replaced by a fresh entity, so the today figures
        // render from its defaults.
        if (wordHistoryEntity == null) wordHistoryEntity = new BackWordHistoryEntity();
        if (currentContent != null) {
            mStudyPlan.setText(currentContent.title);
            // Counts whole days of levels left, with integer division truncating. For example,
            // passcount 100, studyProgress 37 and oneDayTaskNum 5 give 63 / 5 = 12. oneDayTaskNum
            // must be non-zero.
            int max = (currentContent.passcount - currentContent.studyProgress)
                    / currentContent.oneDayTaskNum;
            mLastDay.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor,
                            largeTextPx,
                            String.format(Locale.getDefault(), "剩余\n%d关", max)));
            mTodayTask.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor,
                            largeTextPx,
                            String.format(Locale.getDefault(), "奖励\n%d豆", totalMoney)));
            // Multiplying before dividing keeps the percentage: 37 * 100 / 100 = 37, whereas 37 /
            // 100 * 100 would be 0. passcount must be non-zero.
            int progress = currentContent.studyProgress * 100 / currentContent.passcount;
            mStudyProgressText.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor,
                            String.format(
                                    Locale.getDefault(),
                                    "已完成%d关，共%d关，完成进度%d%%",
                                    currentContent.studyProgress,
                                    currentContent.passcount,
                                    progress)));
            mProgressId.setProgress(progress);

            // studyTime is divided by 60 with truncation, so 125 shows as 2 minutes.
            mTodayStudyTime.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor,
                            smallTextPx,
                            String.format(
                                    Locale.getDefault(), "%d\n分钟", wordHistoryEntity.studyTime / 60)));
            mTodayStudyWordNum.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor, smallTextPx, String.format(Locale.getDefault(), "%d\n单词", wordHistoryEntity.wordNum)));
            mTodayStudyTaskNum.setText(
                    SpannableUtils.setNumberColor(
                            highlightColor, smallTextPx, String.format(Locale.getDefault(), "%d\n关", wordHistoryEntity.levelNum)));

            // sqExist means a finished, unpacked pack was recorded for this id; zipExist means the
            // service reports the audio URL as still downloading. When neither holds, the prompt
            // appears. An active download instead calls downloadMp3 again, passing a listener
            // bound to this instance.
            boolean sqExist = WordMp3DownloadDb.getInstance(this).isDownload(vocabId);
            boolean zipExist = OtherDownloadService.getInstance().isDownloading(currentContent.mp3url);
            if (!sqExist && !zipExist) {
                showDownloadPrompt();
            } else {
                if (zipExist)
                    downloadMp3();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three steps run in order inside one try, so an exception in one skips the rest and
        // is only printed. downloadWordDb relies on refreshStudyStats having loaded
        // currentContent.
        try {
            refreshStudyStats();
            updateReviewCount();
            downloadWordDb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows how many words are due for review. Zero is shown when no program exists or when the
     * last program's timeIndex equals today's DateTools day index. Otherwise, the words of each
     * program chosen by loadReviewPrograms are fetched and summed, with no removal of repeats
     * across programs.
     */
    private void updateReviewCount() {
        StudyProgramDbAdapter adapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram program = adapter.getLastProgram(vocabId);
        if (program == null) {
            mReviewNum.setText("今日待复习0");
            return;
        }
        if (program.timeIndex == DateTools.getDayIndex()) {
            mReviewNum.setText("今日待复习0");
            return;
        }
        ArrayList<StudyProgram> list = loadReviewPrograms(adapter, program);
        ArrayList<BackWordEntity> allWord = new ArrayList<>();
        if (list != null && list.size() > 0) {
            MemorizingWordDbHelper wordDbHelper = MemorizingWordDbHelper.getInstance(vocabId);
            for (StudyProgram studyProgram : list) {
                // Both arguments are scaled by 15 per level: levelIndex 3 and levelNum 2 pass 30
                // and 30.
                ArrayList<BackWordEntity> backWordEntities = wordDbHelper.findListInStart(
                        (studyProgram.levelIndex - 1) * 15, studyProgram.levelNum * 15);
                if (backWordEntities != null)
                    allWord.addAll(backWordEntities);
            }
        }
        if (allWord.size() > 0)
            mReviewNum.setText(String.format(Locale.getDefault(), "今日待复习%d", allWord.size()));
        else
            mReviewNum.setText("今日待复习0");

    }

    /**
     * Picks the current progress index plus earlier ones at offsets 2, 6 and 13. Each threshold is
     * the smallest index whose largest offset still reaches 1. So 14 asks for 14, 12, 8 and 1; 9
     * asks for 9, 7 and 3; 4 asks for 4 and 2; and 2 asks for 2 alone.
     */
    private ArrayList<StudyProgram> loadReviewPrograms(StudyProgramDbAdapter adapter, StudyProgram program) {
        ArrayList<StudyProgram> list;
        if (program.progressIndex >= 14) {
            list = adapter.getStudyProgram(
                    vocabId,
                    program.progressIndex,
                    program.progressIndex - 2,
                    program.progressIndex - 6,
                    program.progressIndex - 13);
        } else if (program.progressIndex >= 7) {
            list =
                    adapter.getStudyProgram(
                            vocabId, program.progressIndex, program.progressIndex - 2, program.progressIndex - 6);
        } else if (program.progressIndex >= 3) {
            list =
                    adapter.getStudyProgram(vocabId, program.progressIndex, program.progressIndex - 2);
        } else {
            list = adapter.getStudyProgram(vocabId, new int[]{program.progressIndex});
        }
        return list;
    }

    /**
     * Receives the word database archive download. Only completion matters here, so the size
     * callbacks do nothing.
     */
    private class WordDbDownloadListener implements DownloadListener {

        @Override
        public void setDownAllSize(long size) {

        }

        @Override
        public void setDownloadedSize(float size) {

        }

        @Override
        public void success(String url, String path) {
            try {
                // Unpacks into the databases folder beside the app's files directory. A non-OK
                // result is turned into an exception so the failure toast shows, and the archive
                // is deleted only after a successful extract.
                if (Un7z.extract(path, getFilesDir().getParent() + "/databases") != Z7Extractor.RESULT_OK) {
                    throw new RuntimeException("extract failed");
                }
                showToast("下载成功");
                FileUtils.deleteFile(path);
            } catch (Exception e) {
                showToast("下载失败");
            }
        }

        @Override
        public void failed(String url, Exception e) {
            showToast("下载失败");
        }
    }

    /**
     * The popup's items are not bound here; showMenuPopup binds them to menuClickListener.
     */
    private void bindClickListeners() {
        mTitleGoback.setOnClickListener(this);
        mDetailMenu.setOnClickListener(this);
        mMenuSearch.setOnClickListener(this);
        mStudySetting.setOnClickListener(this);
        mDownloadWord.setOnClickListener(this);
        mStudyWordRank.setOnClickListener(this);
        mMyGlossary.setOnClickListener(this);
        mStudyStart.setOnClickListener(this);
        mBackStatistics.setOnClickListener(this);
        mStudyWordReview.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view with the injected fields. Views that match none of
     * them are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == mTitleGoback) {
            onBackPressed();
        } else if (view == mMyGlossary) {
            WordCategoryActivity.launch(this);
        } else if (view == mStudySetting) {
            MemorizingWordSettingActivity.start(this);
        } else if (view == mMenuSearch) {
            TranslateFindActivity.start(this);
        } else if (view == mDetailMenu) {
            showMenuPopup();
        } else if (view == mDownloadWord) {
            showDownloadPrompt();
        } else if (view == mStudyStart) {
            // Starting study needs the vocabulary database on disk. Until checkDataBase reports it
            // present, only a toast is shown.
            if (!MemorizingWordDbHelper.getInstance(vocabId).checkDataBase()) {
                showToast("词库数据库正在下载中，请不要着急");
            } else {
                MemorizingWordListActivity.start(this, vocabId, currentContent.studyProgress);
            }
        } else if (view == mBackStatistics) {
            MemorizingWordStatisticsActivity.start(this);
        } else if (view == mStudyWordRank) {
            MemorizingWordRankActivity.start(this);
        } else if (view == mStudyWordReview) {
            MemorizeWordReviewActivity.start(this, vocabId, currentContent.title);
        }
    }

    /**
     * The dialog is built once with its message and buttons, and later calls just show it again.
     * The positive button starts the audio download and prints any exception it throws; the
     * negative button has no listener.
     */
    private void showDownloadPrompt() {
        if (downloadDialog == null) {
            downloadDialog = new AlertDialog(this);
            downloadDialog.builder()
                    .setMsg("下载语音包，可节省流量，即使偶尔没有网络，也可"
                            + "以随时随地背单词，大幅度节省流量")
                    .setPositiveButton("立即下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                downloadMp3();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .setNegativeButton("下次再说", null)
                    .show();
        } else {
            downloadDialog.show();
        }
    }

    /**
     * Names the temp file after the last path segment of mp3url with an mp3_ prefix, so
     * a/b/words.7z becomes mp3_words.7z in the temp folder. It tags the download with the content
     * cid, so the listener can match progress to the current vocabulary.
     */
    final void downloadMp3() {
        String mp3path = currentContent.mp3url;
        String filename = currentContent.mp3url.substring(currentContent.mp3url.lastIndexOf("/") + 1);
        String path = getTempFilePath("mp3_" + filename);
        OtherDownloadService.getInstance().download(
                mp3path,
                path, currentContent.cid, new WordMp3DownloadListener(currentContent.cid),
                "application/octet-stream",
                true, 3);
    }

    /**
     * Returns the external folder for unpacked audio, creating it when missing, or null when
     * external storage is not mounted.
     */
    public static String getMp3Dir() {
        String mp3Dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/.keke/mp3_word");
            // 文件夹不存在就创建
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mp3Dir = dir.getAbsolutePath();
        }
        return mp3Dir;
    }

    /**
     * Builds a path in the external temp folder, creating only the folder, not the file. It
     * returns null when storage is not mounted, and callers pass that result straight to the
     * download services.
     */
    public static String getTempFilePath(String fileName) {
        String dirPath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(Environment.getExternalStorageDirectory() + "/.keke/temp");
            File file = new File(dir + "/" + fileName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dirPath = file.getAbsolutePath();
        }
        return dirPath;
    }

    /**
     * Tracks one audio download. cid records which vocabulary it belongs to, so progress is shown
     * only while that vocabulary is current.
     */
    class WordMp3DownloadListener implements DownloadListener {
        String cid;
        private long totalSize;

        WordMp3DownloadListener(String cid) {
            this.cid = cid;
            // A null cid becomes empty, so the equals call in setDownloadedSize cannot throw.
            if (this.cid == null)
                this.cid = "";
        }

        @Override
        public void setDownAllSize(long code) {
            this.totalSize = code;
        }

        @Override
        public void setDownloadedSize(float progress) {
            if (cid.equals(currentContent.cid)) {
                // Computes a percentage of the size reported by setDownAllSize: 512000 of 1024000
                // gives 50, shown with no decimals.
                float percent = 100 * progress / Float.parseFloat(String.valueOf(totalSize));
                mDownloadProgress.setVisibility(View.VISIBLE);
                mDownloadProgress.setText(String.format(Locale.getDefault(), "语音包下载中...%.0f%%", percent));
            }
        }

        @Override
        public void success(String fileUrl, final String localPath) {
            try {
                final String path = localPath;
                // unpack off the UI thread, then remove the archive, record the finished download
                // and report the outcome on the UI thread
                new Thread() {
                    @Override
                    public void run() {
                        boolean done = false;
                        try {
                            if (Un7z.extract(path, getMp3Dir()) != Z7Extractor.RESULT_OK) {
                                throw new RuntimeException("extract failed");
                            }
                            FileUtils.deleteFile(path);
                            // The id is recorded last, so refreshStudyStats treats the pack as
                            // present only after extraction and deletion have succeeded.
                            WordMp3DownloadDb.getInstance(MemorizingWordHomeActivity.this).addDownloadId(cid);
                            done = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final boolean succeeded = done;
                        // The toast and view change must run on the UI thread, so the outcome is
                        // handed back through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(succeeded ? "下载成功" : "下载失败");
                                mDownloadProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                }.start();
            } catch (Exception e) {
                showToast("下载失败");
                mDownloadProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void failed(String s, Exception e) {
            showToast("下载失败");
            mDownloadProgress.setVisibility(View.GONE);
        }
    }

    private PopupWindow menuPopup;

    /**
     * Inflates the popup once and keeps its ViewHolder in the content view's tag. Each call
     * rebinds the listeners, relabels the night item from isNight and shows the popup below the
     * menu icon.
     */
    private void showMenuPopup() {
        ViewHolder holder;
        if (menuPopup == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.pop_word_study, mRootView, false);
            menuPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) menuPopup.getContentView().getTag();
        }
        holder.mMenuStudySetting.setOnClickListener(menuClickListener);
        holder.mMenuShear.setOnClickListener(menuClickListener);
        holder.mMenuNight.setOnClickListener(menuClickListener);
        holder.mFeedback.setOnClickListener(menuClickListener);
        if (!isNight) {
            holder.mMenuNight.setText("夜间模式");
            holder.mMenuNight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_menu_night, 0, 0, 0);
        } else {
            holder.mMenuNight.setText("日间模式");
            holder.mMenuNight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_menu_light, 0, 0, 0);
        }
        // The y offset is -11 * density pixels, e.g. -22 with density 2, which shifts the popup
        // upward.
        menuPopup.showAsDropDown(mDetailMenu, 0, -11 * density);
    }

    /**
     * Dismisses only when the popup is showing; any exception is printed instead of propagating.
     */
    public void dismissMenuPopup() {
        try {
            if (menuPopup != null && menuPopup.isShowing())
                menuPopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the popup menu's four items, bound from the inflated view by ButterKnife.
     */
    public static class ViewHolder {
        @InjectView(R.id.menu_study_setting)
        TextView mMenuStudySetting;
        @InjectView(R.id.menu_shear)
        TextView mMenuShear;
        @InjectView(R.id.menu_night)
        TextView mMenuNight;
        @InjectView(R.id.feedback)
        TextView mFeedback;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Closes the popup before acting on the chosen item. Ids not listed do nothing.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissMenuPopup();
            switch (v.getId()) {
                case R.id.menu_shear:
                    shareApp();
                    break;
                case R.id.menu_night:
                    toggleNightMode();
                    break;
                case R.id.menu_study_setting:
                    MemorizingWordSettingActivity.start(MemorizingWordHomeActivity.this);
                    break;
                case R.id.feedback:
                    CustomActivity.start(MemorizingWordHomeActivity.this);
                    break;
            }
        }
    };

    /**
     * Stores 1 under theme while night mode is on and 0 otherwise. It then starts this activity
     * again with isClearAllActivity set and no transition animation.
     */
    final void toggleNightMode() {
        if (isNight) {
            SPUtil.put("theme", 1);
        } else {
            SPUtil.put("theme", 0);
        }
        Intent intent = new Intent(this, MemorizingWordHomeActivity.class);
        intent.putExtra("isClearAllActivity", true);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    final void shareApp() {
        AppShareEntity entity = AppShareEntity.getBdcEntity();
        new ShareDialog(this).setAppShareEntity(entity).show();
    }

    /**
     * Closes any running instance first. It then opens settings when the user has no stored
     * vocabulary id, and this screen otherwise.
     */
    public static void start(Context context) {
        AppManager.getAppManager().finishActivity(MemorizingWordHomeActivity.class);
        String id = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        if (TextUtils.isEmpty(id)) {
            MemorizingWordSettingActivity.start(context);
        } else {
            context.startActivity(new Intent(context, MemorizingWordHomeActivity.class));
        }
    }

    /**
     * When AppManager holds no MainActivity, or only one that is finishing, back opens
     * MainActivity with index_Extra set to the examination tab id. Otherwise the default back
     * behaviour applies.
     */
    @Override
    public void onBackPressed() {
        Activity mainActivity = AppManager.getActivity(MainActivity.class);
        if (mainActivity == null || mainActivity.isFinishing()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index_Extra", R.id.radio_examination);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Downloads the vocabulary database archive, named cid.7z in the temp folder, only while
     * checkDataBase reports it absent. The result reaches WordDbDownloadListener through a
     * NotifyListener. This runs on every resume until the database exists.
     */
    private void downloadWordDb() {
        if (!MemorizingWordDbHelper.getInstance(currentContent.cid).checkDataBase()) {
            String fileName = currentContent.cid + ".7z";
            String url = currentContent.dburl;
            String path = getTempFilePath(fileName);
            DownloadService.getInstance().download(url, path, null, "application/octet-stream",
                    new DownloadService.NotifyListener(this, new WordDbDownloadListener()));
            showToast("正在开始下载");
        }
    }

    /**
     * Gson target for the response; the coid JSON field maps to coid.
     */
    public static class WordCoid {
        @SerializedName("coid")
        int coid;
    }
}
