/*
 * Runs the home screen of the older word-memorizing flow: onCreate binds the layout, reads the
 * selected vocabulary id (stored per user in SPUtil) and wires every button to onClick. Each
 * onResume syncs progress with the server (syncProgress, then initData fills the stats), recounts
 * today's review words from the study programs, and starts the word-database download if that
 * database is missing. Signing in runs todaySignInfo and then requestSign, with isSigning blocking
 * repeat taps while a request is in flight. The 7z word database and the audio pack are fetched
 * through DownloadService and OtherDownloadService, and the inner listeners extract them and drive
 * the shared progress bar. SettingsDialog saves study toggles and schedules a daily reminder with
 * AlarmManager, while the static launch methods choose between this screen and the newer home.
 */
package com.quaviza.activity.reciteWords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hzy.lib7z.Z7Extractor;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.activity.data.UseTimeActivity;
import com.quaviza.activity.reciteWords.wordpk.WordPkHomeActivity;
import com.quaviza.beidanci.ChooseWordBookAct;
import com.quaviza.beidanci.ReciteWordsHomeActivity;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.ReciteWordsRecordDb;
import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.db.WordMp3DownloadDb;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.StatisticalType;
import com.quaviza.entity.StudyProgram;
import com.quaviza.entity.WordContent;
import com.quaviza.fragment.SignStatisticalFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.qiyu.activity.CustomServiceCenterActivity2;
import com.quaviza.receiver.BackWordReceiver;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityBackWordHomeBinding;
import com.velviria.databinding.PopWordStudyBinding;
import com.velviria.databinding.WordHomeExplainDialogBinding;
import com.velviria.databinding.WordHomeSettingsDialogBinding;
import com.news.utils.download.DownloadListener;
import com.news.utils.download.DownloadService;
import com.news.utils.download.OtherDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared state is vocabId, currentWord, redo_num and redo_part. currentWord stays null when no row
 * exists for vocabId, so the review and PK clicks, initData and refreshSpeakType check it first.
 * startDownload, downloadMp3 and sendRate read it directly, so they are only reached once it is
 * loaded.
 */
public class MemorizingWordHomeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Public and static so other screens can read it. It is filled from the blue_neutral colour
     * each time this activity is created.
     */
    public static int FOCUS_TEXT_COLOR;
    /**
     * Display density truncated to an int, so 2.75 becomes 2.
     */
    private int density;
    /**
     * 30dp converted to pixels once in onCreate.
     */
    private int dp30;
    /**
     * Daily level target read from SPUtil, defaulting to 2. requestSign compares today's level
     * count with it to decide whether a non-click sign shows the result dialog.
     */
    private int reciteWordsCount;

    /**
     * Menu popup. dismissPop closes it only when it is non-null and showing.
     */
    private PopupWindow popWindow;
    /**
     * Guide bubble shown above the download button by showGuidePopup. While it is null, nothing is
     * shown.
     */
    private PopupWindow tipPopup;
    private StudyHistoryDbAdapter studyHistoryDbAdapter;

    private VocabDbAdapter vocabDbAdapter;
    private WordContent currentWord;
    private SettingsDialog settingsDialog;
    /**
     * Created lazily by the first showDownloadTip call and reused afterwards. Later calls only
     * refresh its title.
     */
    AlertDialog downloadDialog;
    /**
     * Vocabulary id read from the key "vocab_id_" plus the user id. It is an empty string when
     * nothing has been chosen.
     */
    private String vocabId;
    private ActivityBackWordHomeBinding binding;
    private int dp24;

    /**
     * True from the start of requestSign until its request finishes, success or failure. The sign
     * button checks it to reject a second upload.
     */
    private boolean isSigning = false;
    /**
     * Redo state taken from the server sync. When redo_num is above zero, initData shows redo_part
     * as the progress, and both values are passed on to the level-select screen.
     */
    private int redo_num, redo_part;

    /**
     * Closes the popup before dispatching by view id, so the menu disappears whichever item was
     * tapped.
     */
    private final View.OnClickListener menuOnclick = (View v) -> {
        dismissPop();
        int id = v.getId();
        if (id == R.id.menu_night) {
            changeTheme();
        } else if (id == R.id.menu_study_setting) {
            MemorizingWordSettingActivity.launch(this);
        } else if (id == R.id.menu_shear) {
            share();
        } else if (id == R.id.feedback) {
            CustomServiceCenterActivity2.launch(getThis(), "客服中心");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackWordHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds a new ExplainDialog on every tap rather than keeping one.
        binding.expalnClicview.setOnClickListener((View v)->{
            new ExplainDialog(this).show();
        });

        studyHistoryDbAdapter = StudyHistoryDbAdapter.getInstance(this);
        // Falls back to 2 levels when no task count has been stored.
        reciteWordsCount = SPUtil.get("study_task_recite_words", 2);
        density = (int) context.getResources().getDisplayMetrics().density;

        dp30 = DensityUtil.dip2px(this, 30);
        dp24 = DensityUtil.dip2px(this, 24);

        FOCUS_TEXT_COLOR = getResources().getColor(R.color.blue_neutral);
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        vocabDbAdapter = VocabDbAdapter.getInstance();
        // Shows or hides the download hint according to whether this vocabulary's audio pack is
        // already recorded as downloaded.
        refreshDownloadTip(vocabId);
        setListener();

        // The guide bubble is only scheduled while the stored tip count is below 2. Otherwise
        // onCreate stops here.
        if (SPUtil.get("download_word_tip_count", 0) >= 2) return;

        // Waits for the first layout pass so downloadWord has a real width and height for
        // positioning the bubble. The listener removes itself, so the bubble is attempted only
        // once.
        binding.downloadWord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.downloadWord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showGuidePopup();
            }
        });
    }

    /**
     * Asks the server for today's finished level count and sign status before signing. It refuses
     * with a toast when fewer than 2 levels are done or when status is 2. The progress dialog
     * stays up from onStart until onFinish.
     */
    private void todaySignInfo() {
        //判断今天是否 < 2 关
        JVolleyUtils.getInstance().send("word_getusertodaysigninfo", new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                JsonObject object = info.result.getAsJsonObject();
                int today_level_count = object.get("today_level_count").getAsInt();
                int status = object.get("status").getAsInt();
                if (today_level_count < 2) {
                    showToast("亲，您需要背完2关单词，才能打卡");
                    return;
                }

                if (status == 2) {
                    showToast("今日已打卡，请勿重复打卡");
                    return;
                }
                // isClick is true here, so the result dialog is always shown on success.
                requestSign(today_level_count, true);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                closeProgressDialog();
            }
        });
    }

    /**
     * Posts the sign with the level count and today's study seconds from ReciteWordsRecordDb. On
     * success it stores the sign time and the server's topData under "recite_word_day_num" plus
     * the user id, the same key initData reads for the cumulative-days label.
     */
    private void requestSign(int count, boolean isClick) {
        BackWordHistoryEntity info = ReciteWordsRecordDb.getInstance(this).getTodayCommitInfo();
        // Set before sending so a tap arriving during the request hits the guard in onClick.
        isSigning = true;
        JsonObject object = new JsonObject();
        object.addProperty("type", StatisticalType.Word.methodType);
        object.addProperty("level_count", count);
        object.addProperty("seconds", info.studyTime);

        JVolleyUtils.getInstance().send("customer_studysign", object, new RequestCallBack<SignStatisticalFragment.SignStatistical>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<SignStatisticalFragment.SignStatistical> info) {
                // Stores whole seconds; for example, 12345678 ms is stored as 12345.
                SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000L);
                SPUtil.put("recite_word_day_num" + userId, info.result.topData);
                // For a non-click sign, the dialog is skipped unless today's level count equals
                // the daily target.
                if (studyHistoryDbAdapter.getTodayBackWordInfo().levelNum != reciteWordsCount && !isClick)
                    return;
                new WordSignDialog(context, info.result).show();
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                isSigning = false;
                closeProgressDialog();
            }
        });

    }

    /**
     * Centres the bubble horizontally on the button and lifts it above the button. With a 300px
     * bubble and a 100px button, the x offset is -(300-100)/2 = -100. The y offset subtracts both
     * heights, so the bubble's bottom sits on the button's top instead of hanging below it.
     */
    private void showGuidePopup() {
        if (tipPopup == null) return;

        tipPopup.showAsDropDown(binding.downloadWord,
                -(tipPopup.getContentView().getMeasuredWidth() - binding.downloadWord.getWidth()) / 2,
                -tipPopup.getContentView().getMeasuredHeight() - binding.downloadWord.getHeight());

    }

    /**
     * Sends the vocabulary id and receives the server's level progress (coid) plus the redo state.
     * Both success with a result and failure end in initData, so the labels are filled either way.
     */
    private void syncProgress() {
        //同步学习进度
        JsonObject object = new JsonObject();
        object.addProperty("cid", vocabId);

        JVolleyUtils.getInstance().send("word_getcoidbycid", object, new RequestCallBack<WordCoid>() {
            @Override
            public void onSuccess(ResponseInfo<WordCoid> info) {
                // A null result leaves the screen as it was, since initData is not called. A
                // failure loads the local data instead.
                if (info == null || info.result == null) {
                    return;
                }

                redo_num = info.result.redo_num;
                redo_part = info.result.redo_part;

                WordContent wordContent = vocabDbAdapter.getItemById(vocabId);

                // Server progress replaces local progress only when it is ahead and no redo is
                // running, and it is capped at passcount. For example, local 10, server 12 and
                // passcount 11 saves 11, while a server value of 8 leaves 10.
                if (wordContent != null && info.result.coid > wordContent.studyProgress && redo_num == 0) {
                    wordContent.studyProgress = info.result.coid;
                    if (wordContent.studyProgress > wordContent.passcount) {
                        wordContent.studyProgress = wordContent.passcount;
                    }
                    vocabDbAdapter.saveItem(wordContent);
                }
                initData();
            }

            @Override
            public void onFailure(UltimateError uError) {
                initData();
            }
        });
    }


    /**
     * Copies the whole stream to the file at dst. When available() reports at least 1 MB, it reads
     * up to 1 MB per call until -1. For 3,000,000 bytes read in full chunks, that is 1048576,
     * 1048576 and then 902848. Otherwise it does one read into a buffer sized by available().
     * IOExceptions are printed, not rethrown.
     */
    public void copy(InputStream in, String dst) {

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(dst);

            int lenght = in.available();// 得到字节的长度
            if (lenght >= 1024 * 1024) {
                byte[] buffer = new byte[1024 * 1024];
                int count = 0;
                while ((count = in.read(buffer)) != -1) {// 将内容读到字节组，将存储空间的大小以1M为单位单位，字节组的长度为1M
                    fileOutputStream.write(buffer, 0, count);
                }
            } else {
                byte[] buffer = new byte[lenght];
                int count = in.read(buffer);
                fileOutputStream.write(buffer, 0, count);
            }

            in.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reloads currentWord from the local database and fills the screen. Remaining levels are
     * passcount minus studyProgress. The percentage uses integer division, so 7 of 30 levels gives
     * 700/30 = 23%. Study time is shown in whole minutes, so 150 s becomes 2 min. When currentWord
     * is null, no label is touched.
     */
    private void initData() {
        currentWord = vocabDbAdapter.getItemById(vocabId);
        // The redo override changes only the in-memory copy; nothing is saved back to the
        // database.
        if (redo_num > 0 && currentWord != null) {
            currentWord.studyProgress = redo_part;
        }
        Integer total_day_num = SPUtil.get("recite_word_day_num" + userId, 0);
        BackWordHistoryEntity info = StudyHistoryDbAdapter.getInstance(this).getTodayBackWordInfo();
        // An empty entity stands in for a missing record, so the time, word and level labels show
        // its default fields.
        if (info == null) {
            info = new BackWordHistoryEntity();
        }
        if (currentWord != null) {
            binding.studyPlan.setText(currentWord.title);
            binding.lastDay.setText(currentWord.passcount - currentWord.studyProgress + "");
            String todayTask = String.format(Locale.getDefault(), "累计打卡 %d 天", total_day_num);
            binding.todayTask.setText(SpannableUtils.setNumberSize(Utils.dp2px(32), todayTask));

            int percent = currentWord.studyProgress * 100 / currentWord.passcount;
            // The doubled percent sign prints a literal "%" after the number.
            String studyProgress = String.format(Locale.getDefault(), "共%d关，已完成%d%%，剩余", currentWord.passcount, percent);
            binding.studyProgressText.setText(studyProgress);
            int autoSize = Utils.dp2px(28);
            String todayStudyTime = String.format(Locale.getDefault(), "%d min", info.studyTime / 60);
            binding.todayStudyTime.setText(SpannableUtils.setNumberSize(autoSize, todayStudyTime));
            String todayStudyWordNum = String.format(Locale.getDefault(), "%d 个", info.wordNum);
            binding.todayStudyWordNum.setText(SpannableUtils.setNumberSize(autoSize, todayStudyWordNum));
            String todayStudyTaskNum = String.format(Locale.getDefault(), "%d 关", info.levelNum);
            binding.todayStudyTaskNum.setText(SpannableUtils.setNumberSize(autoSize, todayStudyTaskNum));
            // Picks the US or UK audio URL from the accent setting. downloadMp3 runs here only
            // when OtherDownloadService already reports a task for that URL. Otherwise audio
            // downloads start only from the dialog in showDownloadTip.
            String mp3 = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent() ? currentWord.mp3usurl : currentWord.mp3url;
            if (OtherDownloadService.getInstance().hasTask(mp3)) {
                downloadMp3(mp3);
            }
        }
    }

    /**
     * Runs on every return to the screen. syncProgress is asynchronous, so the stats update later
     * through initData. Meanwhile currentWord is loaded locally so the missing database can start
     * downloading at once. Any exception from these steps is printed and the screen stays as it
     * is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            syncProgress();
            setReviewNum();

            if (currentWord == null) currentWord = vocabDbAdapter.getItemById(vocabId);
            if (currentWord != null) startDownload();
            // The settings dialog opens automatically only while the flag is still true. The flag
            // is cleared right after, so this happens once.
            if (SPUtil.get("ShowSettings", true)) {
                new SettingsDialog(MemorizingWordHomeActivity.this).show();
                SPUtil.put("ShowSettings", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the words due for review today. It shows 0 when there is no study program or the last
     * one is dated today. Otherwise it adds up the words of every program getStudyList returns.
     * With 15 words per level, levelIndex 3 and levelNum 2 call findListInStart(30, 30).
     */
    private void setReviewNum() {
        StudyProgramDbAdapter adapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram lastProgram = adapter.getLastProgram(vocabId);
        if (lastProgram == null) {
            binding.reviewNum.setText("今日待复习词量：0个");
            return;
        }
        long todayZero = DateTools.getTodayZero();
        // timeIndex holds a day-start value, so equality with today's zero means the last program
        // belongs to today.
        if (lastProgram.timeIndex == todayZero) {//今日已背完单词
            binding.reviewNum.setText("今日待复习词量：0个");
            return;
        }

        ArrayList<StudyProgram> studyList = getStudyList(adapter, lastProgram);

        ArrayList<BackWordEntity> list = new ArrayList<>();
        if (studyList != null && studyList.size() > 0) {
            MemorizingWordDbHelper dbHelper = MemorizingWordDbHelper.getInstance(vocabId);
            for (StudyProgram item : studyList) {
                ArrayList<BackWordEntity> listInStart = dbHelper.findListInStart((item.levelIndex - 1) * 15, item.levelNum * 15);
                if (listInStart != null) {
                    list.addAll(listInStart);
                }
            }
        }
        if (list.size() > 0) {
            String text = String.format(Locale.getDefault(), "今日待复习词量：%d个", list.size());
            binding.reviewNum.setText(text);
        } else {
            binding.reviewNum.setText("今日待复习词量：0个");
        }
    }

    /**
     * Picks the programs whose progress index lies 0, 2, 6 or 13 steps back from the latest. The
     * thresholds keep every index at 1 or above: 14 gives 14, 12, 8, 1; 7 gives 7, 5, 1; 3 gives
     * 3, 1; and anything below 3 gives only itself. An index of 10 therefore gets 10, 8, 4,
     * because 10-13 would fall below 1.
     */
    private ArrayList<StudyProgram> getStudyList(StudyProgramDbAdapter adapter, StudyProgram lastProgram) {
        ArrayList<StudyProgram> studyList;
        if (lastProgram.progressIndex >= 14) {
            int[] index = {lastProgram.progressIndex, lastProgram.progressIndex - 2, lastProgram.progressIndex - 6, lastProgram.progressIndex - 13};
            studyList = adapter.getStudyProgram(vocabId, index);
        } else if (lastProgram.progressIndex >= 7) {
            int[] index = {lastProgram.progressIndex, lastProgram.progressIndex - 2, lastProgram.progressIndex - 6};
            studyList = adapter.getStudyProgram(vocabId, index);
        } else if (lastProgram.progressIndex >= 3) {
            int[] index = {lastProgram.progressIndex, lastProgram.progressIndex - 2};
            studyList = adapter.getStudyProgram(vocabId, index);
        } else {
            int[] index = {lastProgram.progressIndex};
            studyList = adapter.getStudyProgram(vocabId, index);
        }
        return studyList;
    }

    /**
     * Every button routes to onClick, which tells them apart by view identity.
     */
    private void setListener() {
        // 设置
        binding.backBtn.setOnClickListener(this);
        binding.detailMenu.setOnClickListener(this);
        binding.sign.setOnClickListener(this);
        binding.studySetting.setOnClickListener(this);
        binding.downloadWord.setOnClickListener(this);
        binding.studyWordRank.setOnClickListener(this);
        binding.myGlossary.setOnClickListener(this);
        binding.studyStart.setOnClickListener(this);
        binding.backStatistics.setOnClickListener(this);
        binding.studyWordReview.setOnClickListener(this);
        binding.tvPk.setOnClickListener(this);
        binding.tvNewVersion.setOnClickListener(this);
    }

    /**
     * Hides the hint when WordMp3DownloadDb records vocabId as downloaded and shows it otherwise.
     * The button background is the same in both branches.
     */
    private void refreshDownloadTip(String cid) {
        if (WordMp3DownloadDb.getInstance(this).isDownload(vocabId)) {
            binding.downloadWordTips.setVisibility(View.INVISIBLE);
            binding.downloadWord.setBackgroundResource(R.drawable.program_list_download);
        } else {
            binding.downloadWordTips.setVisibility(View.VISIBLE);
            binding.downloadWord.setBackgroundResource(R.drawable.program_list_download);
        }
    }

    private boolean wordSpeakFileIsdownload() {
        return WordMp3DownloadDb.getInstance(this).isDownload(vocabId);
    }

    /**
     * Branches compare the view reference against binding fields, so only views bound here can
     * match.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            onBackPressed();
        } else if (v == binding.myGlossary) {
            WordCategoryActivity.launch(this);
        } else if (v == binding.studySetting) {
            ChooseWordBookAct.Companion.launch(this, false, 0);
        } else if (v == binding.sign) {
            // Blocks a new sign while requestSign's request is still running.
            if (isSigning) {
                showToast("正在上传成绩中，请稍后...");
                return;
            }

            todaySignInfo();

        } else if (v == binding.detailMenu) {
            // Reuses one dialog instance for menu taps. onResume's first-run dialog is a separate
            // instance.
            if (settingsDialog == null) settingsDialog = new SettingsDialog(MemorizingWordHomeActivity.this);
            settingsDialog.show();
        } else if (v == binding.downloadWord) {
            // Does nothing once the audio pack is recorded as downloaded.
            if (!wordSpeakFileIsdownload()) {
                showDownloadTip();
            }
        } else if (v == binding.studyStart) {
            // checkDataBase failing means the word database is not in place yet. The tap then
            // starts or continues the download instead of opening the levels.
            if (!MemorizingWordDbHelper.getInstance(vocabId).checkDataBase()) {
                showToast("单词包正在下载中");
                startDownload();
                return;
            }

            ReciteWordSelectLevelActivity.launch(this, vocabId, redo_num, redo_part);
        } else if (v == binding.backStatistics) {
            UseTimeActivity.launch(this, 4, 0);
        } else if (v == binding.studyWordRank) {
            MemorizingWordRankActivity.launch(this);
        } else if (v == binding.studyWordReview && currentWord != null) {
            MemorizeWordReviewActivity.launch(this, vocabId, currentWord.title, currentWord.studyProgress, redo_num);
        } else if (v == binding.tvPk && currentWord != null) {
            WordPkHomeActivity.Companion.launch(this, currentWord.title, currentWord.cid);
        } else if (v == binding.tvNewVersion) {
            // Only a stored vocabulary type above 0 supports the new home; 0, the default, shows a
            // toast. The new home gets the id parsed as an int, and this screen finishes so it
            // leaves the back stack.
            int word_entrance = SPUtil.get("vocab_type_" + JVolleyUtils.getInstance().userId, 0);
            if (word_entrance == 0) {
                ToastUtils.showLongToast("教材不支持新版本");
                return;
            }
            String vocab_id = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
            ReciteWordsHomeActivity.Companion.launch(this, Integer.parseInt(vocab_id), StudyLevelConfig.getInstance().getLevel(), 0);
            finish();
        }

    }

    /**
     * The dialog is built once. Its download button reads the accent and currentWord when it is
     * tapped, not when the dialog is built. Any exception thrown there is printed. The title is
     * reset on reuse because the accent can change in settings.
     */
    private void showDownloadTip() {
        boolean isUsPlay = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
        String type = isUsPlay ? "(美音版)" : "(英音版)";
        if (downloadDialog == null) {
            downloadDialog = new AlertDialog(this);
            downloadDialog.builder().setTitle("下载语音包" + type)
                    .setMsg("没有网络，也可以随时随地背单词")
                    .setPositiveButton("立即下载", (view) -> {
                        try {
                            downloadMp3(ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent() ? currentWord.mp3usurl : currentWord.mp3url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).setNegativeButton("下次再说", null).show();
        } else {
            downloadDialog.setTitle("下载语音包" + type);
            downloadDialog.show();
        }
    }


    /**
     * The temp file name is "mp3_" plus the last path segment of dburl, so a dburl ending in
     * "/abc.7z" saves to "mp3_abc.7z" in the temp folder. The listener is bound to this word's
     * cid, so its progress and success handling apply to that book.
     */
    private void downloadMp3(String url) {
        String savePath = createFile("mp3_" + currentWord.dburl.substring(currentWord.dburl.lastIndexOf("/") + 1));
        OtherDownloadService.getInstance().executeAdvanceDownloadTask(
                url,
                savePath,
                currentWord.cid,
                new WordMp3DownloadListener(currentWord.cid),
                "application/octet-stream",
                true
                , 3);
    }


    /**
     * Creates the UK audio folder on first use and returns its absolute path; the mkdirs result is
     * not checked.
     */
    public static String getMp3Path() {
        File file = new File(FilePathManager.getInstance().getMp3Path());
        if (!file.exists()) file.mkdirs();
        return file.getAbsolutePath();
    }

    public static String getMp3UsPath() {
        File file = new File(FilePathManager.getInstance().getMp3UsPath());
        if (!file.exists()) file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * Creates only the temp folder, not the file itself. The returned absolute path is handed to
     * the download services as the save location.
     */
    public static String createFile(String name) {
        File exist = new File(FilePathManager.getInstance().getMp3Temp());
        File file = new File(exist + "/" + name);
        if (!exist.exists()) exist.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * Exceptions from dismissing are printed rather than propagated.
     */
    public void dismissPop() {
        try {
            if (null != popWindow && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void share() {
        AppShareEntity entity = AppShareEntity.getBdcEntity();
        new ShareDialog(this).setAppShareEntity(entity).show();
    }

    /**
     * Chooses the entry screen from the stored vocabulary type. Above 0, it opens the new home
     * with the parsed vocabulary id, or the book chooser when no id is stored, and finishes any
     * open instance of this class through AppManager. Otherwise it goes to launchOldVersion.
     */
    public static void launch(Context context) {
        int word_entrance = SPUtil.get("vocab_type_" + JVolleyUtils.getInstance().userId, 0);
        String vocab_id = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");

        if (word_entrance > 0) {
            if (!TextUtils.isEmpty(vocab_id)) {
                ReciteWordsHomeActivity.Companion.launch(context, Integer.parseInt(vocab_id), StudyLevelConfig.getInstance().getLevel(), 0);
            } else {
                ChooseWordBookAct.Companion.launch(context, false,0);
            }
            AppManager.getAppManager().finishActivity(MemorizingWordHomeActivity.class);
        } else {
            launchOldVersion(context);
        }

    }

    /**
     * Without a stored vocabulary id, the setting screen opens instead of this one.
     */
    public static void launchOldVersion(Context context) {
        String vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        if (TextUtils.isEmpty(vocabId)) {
            MemorizingWordSettingActivity.launch(context);
        } else {
            Intent intent = new Intent(context, MemorizingWordHomeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Performs the normal back only while the main activity is alive and not finishing. Otherwise
     * it starts the main activity with the menu tab extra.
     */
    @Override
    public void onBackPressed() {

        Activity mainActivity = AppManager.getActivity(AppManager.MAIN_ACTIVITY);
        if (mainActivity != null && !mainActivity.isFinishing()) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, AppManager.MAIN_ACTIVITY);
            intent.putExtra("index_Extra", R.id.radio_menu);
            startActivity(intent);
        }
    }

    /**
     * Returns at once when the word database already exists. Otherwise it downloads dburl as
     * "<cid>.7z" into the temp folder, with WordDbDownloadListener wrapped by
     * DownloadService.NotifyListener. The toast and sendRate happen only when a download is
     * actually started.
     */
    private void startDownload() {
        MemorizingWordDbHelper instance = MemorizingWordDbHelper.getInstance(currentWord.cid);
        if (instance.checkDataBase()) {
            return;
        }
        String name = currentWord.cid + ".7z";
        String dburl = currentWord.dburl;

        String savePath = createFile(name);
        DownloadService.getInstance().executeAdvanceDownloadTask(dburl, savePath, null,
                "application/octet-stream",
                new DownloadService.NotifyListener(MemorizingWordHomeActivity.this,
                        new WordDbDownloadListener()));

        showToast("单词包正在下载中");
        sendRate();

    }

    /**
     * Reports a database download for this cid to the server. The response body is ignored.
     */
    private void sendRate() {
        JsonObject object = new JsonObject();
        object.addProperty("cid", currentWord.cid);

        JVolleyUtils.getInstance().send("word_adddbdowloadrate", object, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
            }
        });
    }

    //单词文件下载
    private class WordDbDownloadListener implements DownloadListener {

        /**
         * Total size reported before progress callbacks. The percentage is downloaded*100/total,
         * so 512000 of 2048000 bytes gives 25.
         */
        private long downLoadAllSize;

        @Override
        public void setDownAllSize(long allSize) {
            this.downLoadAllSize = allSize;
        }

        @Override
        public void setDownloadedSize(float downLoadedSize) {
            float percent = downLoadedSize * 100 / Float.parseFloat(String.valueOf(downLoadAllSize));
            binding.progressId.setProgress((int) percent);
        }

        @Override
        public void success(String resUrl, String savePath) {
            try {
                // Extracts into the "databases" folder beside the app's files directory. A non-OK
                // result is thrown so it lands in the same failure toast. The archive is deleted
                // only after a successful extraction.
                if (Z7Extractor.extractFile(savePath, getFilesDir().getParent() + "/databases", null) != Z7Extractor.RESULT_OK) {
                    throw new RuntimeException("extract failed");
                }
                showToast("下载成功");
                FileUtils.deleteFilesInfo(savePath);
                binding.progressId.setProgress(0);
            } catch (Exception e) {
                showToast("下载失败");
            }
        }

        @Override
        public void failed(String resUrl, Exception e) {
            showToast("下载失败");
        }
    }


    private class WordMp3DownloadListener implements DownloadListener {

        /**
         * Total size for this download, used as the denominator of the progress percentage.
         */
        private long downLoadAllSize;
        private String cid = "";
        private final boolean isUsPlay;

        /**
         * A null cid is stored as an empty string so equals in setDownloadedSize can be called on
         * it. The accent is captured now, so extraction targets the folder matching the accent in
         * effect when the download began, even if the user switches later.
         */
        WordMp3DownloadListener(String cid) {
            this.cid = cid;
            if (cid == null) this.cid = "";
            isUsPlay = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
        }

        @Override
        public void setDownAllSize(long allSize) {
            this.downLoadAllSize = allSize;
        }

        @Override
        public void setDownloadedSize(float downLoadedSize) {
            // Progress updates the bar only while this download's cid still matches the book on
            // screen.
            if (cid.equals(currentWord.cid)) {
                float percent = downLoadedSize * 100 / Float.parseFloat(String.valueOf(downLoadAllSize));
                binding.progressId.setProgress((int) percent);
            }
        }

        @Override
        public void success(String resUrl, String savePath) {

            // Extraction runs on the computation scheduler and the UI updates run on the main
            // thread. After a successful extraction, map deletes the archive and records the cid
            // in WordMp3DownloadDb, which refreshDownloadTip and wordSpeakFileIsdownload read. Any
            // exception in map goes to onError.
            Observable.just(savePath)
                    .map((String path) -> {
                        if (Z7Extractor.extractFile(path, isUsPlay ? getMp3UsPath() : getMp3Path(), null) != Z7Extractor.RESULT_OK) {
                            throw new RuntimeException("extract failed");
                        }
                        FileUtils.deleteFilesInfo(path);
                        WordMp3DownloadDb.getInstance(MemorizingWordHomeActivity.this).addDownloadId(cid);
                        return null;
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            showToast("下载成功");
                            binding.downloadProgress.setVisibility(View.GONE);
                            binding.progressId.setProgress(0);
                            refreshDownloadTip(cid);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("下载失败");
                            binding.downloadProgress.setVisibility(View.GONE);
                        }
                    });

        }

        @Override
        public void failed(String resUrl, Exception e) {
            showToast("下载失败");
            binding.downloadProgress.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the menu views taken from a PopWordStudyBinding.
     */
    public static class ViewHolder {
        TextView mMenuStudySetting;
        TextView mMenuShear;
        TextView mMenuNight;
        TextView mFeedback;
        View divider1;

        public ViewHolder(PopWordStudyBinding binding) {
            this.mMenuStudySetting = binding.menuStudySetting;
            this.mMenuShear = binding.menuShear;
            this.mMenuNight = binding.menuNight;
            this.mFeedback = binding.feedback;
            this.divider1 = binding.divider1;
        }
    }


    /**
     * Bottom-anchored settings sheet. Each toggle writes its SPUtil key as soon as it changes. The
     * reminder uses a broadcast PendingIntent to BackWordReceiver with request code 0. Cancelling
     * builds an intent for the same receiver and code; Intent matching ignores extras, so it
     * matches the alarm set in setAlarm.
     */
    class SettingsDialog extends Dialog {
        /**
         * Reminder time shown and used for the alarm. It defaults to the current time when none is
         * stored.
         */
        private int hour, minute1;
        /**
         * 系统定义的日历
         */
        private Calendar calendar;
        /**
         * Obtained from the outer activity's system services in onCreate.
         */
        private AlarmManager alarmManager;

        public final static String BACK_WORD_TIP = "back_word_tip";
        public final static String BACK_WORD_TIP_TIME = "back_word_tip_time";

        WordHomeSettingsDialogBinding binding;

        public SettingsDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.word_home_settings_dialog, null, false);
            setContentView(binding.getRoot());
            alarmManager = (AlarmManager)
                    MemorizingWordHomeActivity.this.getSystemService(ALARM_SERVICE);
            calendar = Calendar.getInstance();
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Zero padding plus match-parent width makes the sheet span the full screen width
                // at the bottom.
                window.getDecorView().setPadding(0, 0, 0, 0);
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.BOTTOM);
                // An empty ColorDrawable replaces the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable());
            }
            binding.close.setOnClickListener((view) -> dismiss());

            boolean is_spell = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true);
            binding.wordSpelling.setToggleNoAnim(is_spell);
            binding.wordSpelling.setOnToggleChanged((view, open) -> SPUtil.put("word_is_spelling_" + userId, open));
            boolean is_spell_tip = SPUtil.get("word_is_spelling_tip_" + JVolleyUtils.getInstance().userId, true);
            binding.wordSpellingTip.setToggleNoAnim(is_spell_tip);
            binding.wordSpellingTip.setOnToggleChanged((view, open) -> SPUtil.put("word_is_spelling_tip_" + userId, open));
            boolean auto_play = SPUtil.get("is_auto_play_word", true);
            binding.autoPlay.setToggleNoAnim(auto_play);
            binding.autoPlay.setOnToggleChanged((view, open) -> SPUtil.put("is_auto_play_word", open));
            boolean auto_play_answer_voice = SPUtil.get("is_auto_play_answer_voice", false);
            binding.answerVoice.setToggleNoAnim(auto_play_answer_voice);
            binding.answerVoice.setOnToggleChanged((view, open) -> SPUtil.put("is_auto_play_answer_voice", open));
            binding.nightMode.setToggleNoAnim(isNight);
            binding.nightMode.setOnToggleChanged((view, open) -> changeTheme());
            boolean reminder = SPUtil.get(BACK_WORD_TIP, false);
            binding.studyTip.setToggleNoAnim(reminder);
            // Turning the switch on calls the time listener directly with the current hour and
            // minute, which stores them, toasts, schedules the alarm and sets the toggle on.
            // Turning it off cancels the matching PendingIntent.
            binding.studyTip.setOnToggleChanged((view, open) -> {
                SPUtil.put(BACK_WORD_TIP, open);
                if (open) {
                    mTimeSetListener.onTimeSet(null, hour, minute1);
                } else {
                    alarmManager.cancel(PendingIntent.getBroadcast(getContext(), 0, new Intent(getContext(), BackWordReceiver.class), 0));
                }
            });
            // Minute and hour are stored as separate strings and written together by onTimeSet.
            // With no stored minute, the current time is used and the label is left as it is.
            String minString = SPUtil.get("back_word_tip_timemin", "");
            if ("".equals(minString)) {
                minute1 = Calendar.getInstance().get(Calendar.MINUTE);
                hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            } else {
                minute1 = Integer.parseInt(minString);
                hour = Integer.parseInt(SPUtil.get("back_word_tip_timehour", ""));
                setTimeLabel(hour, minute1, false);
            }
            binding.studyTipContainer.setOnClickListener((view) -> {
                int style = isNight ? android.R.style.Theme_Holo_Dialog_NoActionBar
                        : android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                // Uses a 24-hour picker themed for night or day mode and anchors it to the bottom
                // of the screen.
                TimePickerDialog dialog = new TimePickerDialog(getContext(), style, mTimeSetListener, hour, minute1, true) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        Window window = getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setGravity(Gravity.BOTTOM);
                        }
                    }
                };
                dialog.setTitle("提醒设置");
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            });
            binding.report.setOnClickListener((view) -> CustomServiceCenterActivity2.launch(getThis(), "客服中心"));

            // Runs once at creation with the saved accent. It writes the same accent back and may
            // start the database download.
            refreshSpeakType(ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent());

            binding.uk.setOnClickListener((View v) -> {
                refreshSpeakType(false);
            });
            binding.us.setOnClickListener((View v) -> {
                refreshSpeakType(true);
            });
        }

        /**
         * Resets both buttons to the theme style, then highlights the chosen one and saves the
         * accent. When the US audio check fails, startDownload is called, but it returns at once
         * if checkDataBase passes. So a download starts here only when the database file is also
         * missing. The download hint is refreshed afterwards.
         */
        private void refreshSpeakType(boolean isAm) {
            binding.us.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            binding.uk.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            Drawable background = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8);
            binding.us.setBackground(background);
            binding.uk.setBackground(background);
            if (isAm) {
                binding.us.setTextColor(getResources().getColor(R.color.blue_neutral));
                binding.us.setBackground(getResources().getDrawable(R.drawable.select_book_item_bg));
                ReciteWordSettingManager.Instance.INSTANCE.setAccent(ReciteWordSettingManager.Accent.US.getAccent());
            } else {
                binding.uk.setTextColor(getResources().getColor(R.color.blue_neutral));
                binding.uk.setBackground(getResources().getDrawable(R.drawable.select_book_item_bg));
                ReciteWordSettingManager.Instance.INSTANCE.setAccent(ReciteWordSettingManager.Accent.EN.getAccent());
            }
            if(currentWord!=null) {
                boolean checkUsExist = MemorizingWordDbHelper.getInstance(currentWord.cid).checkUsExist();
                if (!checkUsExist) {
                    startDownload();
                }
            }
            refreshDownloadTip(vocabId);
        }

        /**
         * 定义事件处理器，当TimePickerDialog关闭时的调用
         * 更新当前日历，设置闹钟
         */
        private final TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            // Also reached with a null picker from the reminder switch. It stores the time as
            // strings, shows the label with a toast, schedules the alarm, and marks the reminder
            // as enabled in both SPUtil and the toggle.
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                hour = hourOfDay;
                minute1 = minute;
                SPUtil.put("back_word_tip_timemin", minute1 + "");
                SPUtil.put("back_word_tip_timehour", hour + "");
                setTimeLabel(hour, minute1, true);
                setAlarm(hourOfDay, minute);
                SPUtil.put(BACK_WORD_TIP, true);
                binding.studyTip.setToggleOn();
            }

            // Targets today at hh:mm:01. If that time has passed, it adds 24 hours: at 21:00 a
            // choice of 08:30 fires tomorrow at 08:30:01. It then repeats daily with RTC_WAKEUP.
            // Scheduling with an equal PendingIntent replaces the earlier alarm.
            public void setAlarm(int hourOfDay, int minute) {

                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 1);
                calendar.set(Calendar.MILLISECOND, 0);
                Intent intent = new Intent(getContext(), BackWordReceiver.class);
                intent.putExtra("music", true);
                PendingIntent broadcast = PendingIntent.getBroadcast(getContext(), 0, intent, 0);
                //设置闹钟
                long offset = 0;
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    offset = 24 * 60 * 60 * 1000;
                }
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + offset, AlarmManager.INTERVAL_DAY, broadcast);
            }
        };

        /**
         * 设置时间显示
         *
         * @param hour
         * @param minute
         */
        public void setTimeLabel(int hour, int minute, boolean isToast) {
            // Zero-pads single digits, so 8 and 5 display as "08:05". The toast appears only when
            // isToast is true.
            String hourText = String.valueOf(hour);
            String minuteText = String.valueOf(minute);
            if (hourText.length() == 1) {
                hourText = "0" + hourText;
            }
            if (minuteText.length() == 1) {
                minuteText = "0" + minuteText;
            }
            if (isToast) {
                showToast("您设置的提醒时间 : " + hourText + "时:" + minuteText + "分");
            }
            binding.studyTipText.setText(String.format("%s:%s", hourText, minuteText));
        }
    }


    /**
     * Gson model for the progress-sync response. This screen reads only coid, redo_num and
     * redo_part.
     */
    private static class WordCoid {

        @SerializedName("coid")
        int coid;
        @SerializedName("cid")
        int cid;
        @SerializedName("is_vip")
        int is_vip;
        @SerializedName("redo_num")
        int redo_num;
        @SerializedName("redo_part")
        int redo_part;
        @SerializedName("update_time")
        String update_time;
    }

    /**
     * Centred explanation dialog. Its close button dismisses it.
     */
    class ExplainDialog extends Dialog {
        private boolean isNight;

        public ExplainDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
            WordHomeExplainDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.word_home_explain_dialog, null, false);
            setContentView(binding.getRoot());
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is the full system screen width minus 48dp, leaving a 24dp margin on each
                // side.
                attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dp2px(48);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable());
            }
            binding.close.setOnClickListener((view) -> dismiss());
        }
    }
}
