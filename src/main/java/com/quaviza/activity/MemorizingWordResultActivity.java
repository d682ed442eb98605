/*
 * Shows the summary after a memorizing level: time spent since a stored start timestamp, the
 * reward, and the words answered wrongly. Only on a fresh start, not when the activity is
 * recreated from saved state, it adds to per-user running totals, advances the current vocab's
 * studyProgress, writes the daily history and program records and uploads a log. The reward reads
 * 0 until that upload succeeds. The restart button steps progress back one level before reopening
 * the detail screen, the next button reopens it at the new level, and the add button copies
 * checked wrong words to the notebook on a background thread.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.StudyProgram;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class MemorizingWordResultActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.challenge_money)
    TextView mChallengeMoney;
    @InjectView(R.id.challenge_time)
    TextView mChallengeTime;
    @InjectView(R.id.error_num)
    TextView mErrorNum;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.next_level)
    Button mNextLevel;
    @InjectView(R.id.restart_level)
    TextView mRestartLevel;
    @InjectView(R.id.add_word)
    TextView mAddWord;
    private int useTime;
    private WordContent currentWord;
    private VocabDbAdapter vocabDbAdapter;
    private String vocabId;
    ArrayList<BackWordEntity> errorList;
    private boolean restored;
    int totalMoney;
    int highlightTextSize;

    /**
     * The reward is divided by 100 with integer division before it travels, so 250 arrives as 2
     * and 99 as 0.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> errorList, int totalMoney) {
        Intent intent = new Intent(context, MemorizingWordResultActivity.class);
        intent.putParcelableArrayListExtra("errorList", errorList);
        intent.putExtra("totalMoney", totalMoney / 100);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_result);
        ButterKnife.inject(this);
        highlightTextSize = DensityUtil.dip2px(this, 30.0F);
        // The vocab id is stored per user; an empty string comes back if nothing was saved.
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        mNextLevel.setOnClickListener(this);
        mRestartLevel.setOnClickListener(this);
        mAddWord.setOnClickListener(this);
        // A missing extra becomes an empty list so the adapter and the error count still work.
        errorList = getIntent().getParcelableArrayListExtra("errorList");
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        if (errorList == null) {
            errorList = new ArrayList<>();
        }
        // True when the system recreates the screen; showResult then only redraws and skips every
        // write and the upload, so one level is never counted twice.
        restored = savedInstanceState != null;
        showResult();
    }

    private void showResult() {
        // Defaulting to now makes useTime 0 when no start was stored; a stored 0 instead stops
        // here with an error toast and leaves the screen unfilled.
        Long startTime = SPUtil.get("start_back_word_time", System.currentTimeMillis());
        if (startTime == 0) {
            showToast("程序出现异常");
            return;
        }
        // Whole seconds, e.g. 125400 ms elapsed gives 125.
        useTime = (int) ((System.currentTimeMillis() - startTime) / 1000);

        // Running totals are kept per user and grow by one task and its seconds the first time the
        // result is shown.
        int totalTime = SPUtil.get("BACK_WORD_TOTAL_TIME"+userId, 0);
        if (!restored)
            SPUtil.put("BACK_WORD_TOTAL_TIME"+userId, totalTime + useTime);

        int totalTask = SPUtil.get("BACK_WORD_TOTAL_TASK"+userId, 0);
        if (!restored)
            SPUtil.put("BACK_WORD_TOTAL_TASK"+userId, totalTask + 1);

        // e.g. 125 seconds becomes "02:05".
        String durationStr = formatDuration(useTime);
        SpannableString spannableString = SpannableUtils.setNumberColor(Color.RED, highlightTextSize, String.format("闯关耗时\n%ss", durationStr));
        mChallengeTime.setText(spannableString);
        // Shows a reward of 0 until uploadRecord's success callback replaces it with totalMoney.
        spannableString = SpannableUtils.setNumberColor(Color.RED, highlightTextSize, String.format(Locale.getDefault(), "闯关奖励\n%d豆", 0));
        mChallengeMoney.setText(spannableString);
        mErrorNum.setText(MessageFormat.format("答错{0}词", errorList.size()));

        ErrorAdapter adapter = new ErrorAdapter(this, errorList);
        mListView.setAdapter(adapter);

        vocabDbAdapter = VocabDbAdapter.getInstance();
        currentWord = vocabDbAdapter.getItemById(vocabId);
        if (!restored) {
            // Progress is raised before saving the study record and uploading, so both see the new
            // level number.
            currentWord.studyProgress += 1;
            vocabDbAdapter.saveItem(currentWord);
            saveStudyRecord(useTime);
            uploadRecord();
        }
    }

    private void uploadRecord() {
        JsonObject paramJson = new JsonObject();
        JsonArray loglist = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        // coid carries the already incremented progress; word_num is fixed at 15, the same
        // per-level count saveStudyRecord adds.
        jsonObject.addProperty("coid", currentWord.studyProgress);
        jsonObject.addProperty("word_num", 15);
        jsonObject.addProperty("use_time", useTime);
        jsonObject.addProperty("cname", "");
        jsonObject.addProperty("cid", vocabId);
        // Seconds since the epoch, not milliseconds.
        jsonObject.addProperty("update_time", System.currentTimeMillis() / 1000L);
        jsonObject.addProperty("credit", totalMoney);
        loglist.add(jsonObject);
        paramJson.add("loglist", loglist);
        JVolleyUtils.getInstance().send("word_addrecitewordslog", paramJson, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Only a successful upload shows the real reward and adds it to the per-user
                // total, so the running total grows once per accepted log.
                SpannableString spannableString = SpannableUtils.setNumberColor(Color.RED, highlightTextSize, String.format(Locale.getDefault(), "闯关奖励\n%d豆", totalMoney));
                mChallengeMoney.setText(spannableString);

                int totalMoneyAll = SPUtil.get("back_word_total_money"+userId, 0);
                SPUtil.put("back_word_total_money"+userId, totalMoneyAll + totalMoney);
            }
        });
    }

    private void saveStudyRecord(int duration) {
        StudyHistoryDbAdapter dbAdapter = StudyHistoryDbAdapter.getInstance(this);
        // Today's aggregate row is extended, or a fresh one started, by one level, its seconds and
        // 15 words.
        BackWordHistoryEntity backWordHistoryEntity = dbAdapter.getTodayBackWordInfo();
        if (backWordHistoryEntity == null)
            backWordHistoryEntity = new BackWordHistoryEntity();
        backWordHistoryEntity.levelNum++;
        backWordHistoryEntity.studyTime += duration;
        backWordHistoryEntity.wordNum += 15;
        dbAdapter.updateHistory(backWordHistoryEntity);//保存总记录

        StudyProgramDbAdapter programDbAdapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram studyProgram = programDbAdapter.getLastProgram(vocabId);
        // A new program row is built when none exists or the last one belongs to another day,
        // keyed to this vocab and starting at the current progress; either way levelNum goes up by
        // one.
        if (studyProgram == null || studyProgram.timeIndex != DateTools.getTodayIndex()) {
            studyProgram = new StudyProgram();
            studyProgram.vocabId = vocabId;
            studyProgram.levelIndex = currentWord.studyProgress;
            studyProgram.levelNum++;
        } else {
            studyProgram.levelNum++;
        }
        programDbAdapter.updateProgram(studyProgram);//保存每天的背单词记录
    }

    /**
     * Renders seconds as [hh:]mm:ss with two-digit parts; hours only appear from 3600 up. Trace
     * 3725: second 5, minute 62, hour 1 gives "01:", minute becomes 2, result "01:02:05". Hours
     * above 9 print whole, e.g. 36000 gives "10:00:00".
     */
    private String formatDuration(int time) {
        StringBuilder durationStr = new StringBuilder();
        int second = time % 60;
        int minute = time / 60;
        if (minute >= 60) {
            int hour = minute / 60;
            if (hour > 9)
                durationStr.append(hour);
            else {
                durationStr.append("0");
                durationStr.append(hour);
            }
            durationStr.append(":");
            minute = minute % 60;
        }
        if (minute > 9)
            durationStr.append(minute);
        else if (minute == 0)
            durationStr.append("00");
        else {
            durationStr.append("0");
            durationStr.append(minute);
        }
        durationStr.append(":");
        if (second > 9)
            durationStr.append(second);
        else if (second == 0)
            durationStr.append("00");
        else {
            durationStr.append("0");
            durationStr.append(second);
        }
        return durationStr.toString();
    }

    @Override
    public void onClick(View v) {
        // Restart undoes showResult's increment, e.g. progress 4 back to 3, and saves it so the
        // detail screen replays the same level; next level keeps 4.
        if (v == mRestartLevel) {
            finish(false);
            currentWord.studyProgress -= 1;
            vocabDbAdapter.saveItem(currentWord);
            MemorizingWordDetailActivity.launch(this, vocabId, currentWord.studyProgress);
        } else if (v == mNextLevel) {
            finish(false);
            MemorizingWordDetailActivity.launch(this, vocabId, currentWord.studyProgress);
        } else if (v == mAddWord) {
            addToNotebook();
        }
    }

    private void addToNotebook() {
        // An empty list returns without any toast.
        if (errorList == null || errorList.size() == 0)
            return;
        // Only entries whose checkbox was ticked are added; the toast appears at once, before the
        // thread finishes and even when nothing was checked.
        new Thread() {
            @Override
            public void run() {
                for (BackWordEntity backWordEntity : errorList) {
                    if (backWordEntity.isChecked) {
                        NewWordEntity newWord = backWordEntity.toNewWord();
                        NewWordSyncUtils.getInstance().addWord(newWord);
                    }
                }
            }
        }.start();
        showToast("已添加到生词本");
    }

    /**
     * Lists the wrong words, each with its error count and a checkbox that sets the entity's
     * isChecked flag read by addToNotebook.
     */
    public class ErrorAdapter extends MyBaseAdapter<BackWordEntity> {

        public ErrorAdapter(@NonNull Context mContext, ArrayList<BackWordEntity> mEntities) {
            super(mContext, mEntities);
            // Sorts the caller's list in place by BackWordEntity's natural order, so the
            // activity's errorList is reordered too.
            if (mEntities != null && mEntities.size() != 0)
                Collections.sort(mEntities);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_error_word;
        }

        @Override
        protected void bindView(View convertView, final BackWordEntity backWordEntity, int position) {
            TextView word = MyBaseAdapter.ViewHolder.get(convertView, R.id.word);
            TextView error_probability = MyBaseAdapter.ViewHolder.get(convertView, R.id.error_probability);
            CheckBox checkBox = MyBaseAdapter.ViewHolder.get(convertView, R.id.checkBox);
            word.setText(backWordEntity.word);
            error_probability.setText(MessageFormat.format("答错{0}次", backWordEntity.error_num));
            // The listener is set before setChecked so that on a recycled row the state write goes
            // to this entity; in the other order the old listener would copy this entity's state
            // onto the previous row's entity.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    backWordEntity.isChecked = isChecked;
                }
            });
            checkBox.setChecked(backWordEntity.isChecked);
        }
    }
}
