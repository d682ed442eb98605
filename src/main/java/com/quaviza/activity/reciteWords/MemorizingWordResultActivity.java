/*
 * Shows the result screen after a word-reciting level, with the score, the time taken and the
 * missed words, plus buttons to retry, go on, add missed words to the new-word book, or check in
 * for the day. On a fresh creation it records the level once: it raises the vocabulary's progress,
 * adds to today's history and study program, and posts a log to the server, storing that log
 * locally with its sync flag either way. Once today's level count reaches the daily target, a
 * check-in request is sent automatically; the sign button can also send it. ErrorAdapter lists the
 * missed words and keeps each row's checked state on its entity.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.db.ReciteWordsRecordDb;
import com.quaviza.db.StudyHistoryDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.BackWordHistoryEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.ReciteWordsEntity;
import com.quaviza.entity.StatisticalType;
import com.quaviza.entity.StudyProgram;
import com.quaviza.entity.WordContent;
import com.quaviza.fragment.SignStatisticalFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityBackWordResultBinding;
import com.velviria.databinding.ItemErrorWordBinding;
import com.news.utils.JsonFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemorizingWordResultActivity extends BaseActivity implements View.OnClickListener{
    private int dp30;
    /**
     * Number of levels that must be done today before checking in is allowed; read from
     * preferences with a default of 2.
     */
    private Integer reciteWordsCount;
    private ReciteWordsRecordDb mWordsRecordDb;
    private VocabDbAdapter vocabDbAdapter;
    private StudyHistoryDbAdapter studyHistoryDbAdapter;
    /**
     * Set while a check-in request is in flight so the sign button cannot send a second one.
     */
    private boolean isSigning = false;
    private WordContent currentWord;
    private String vocabId;

    private ArrayList<BackWordEntity> errorList;
    private ErrorAdapter errorAdapter;
    /**
     * Score already divided by 100 in launch, so it is shown as is.
     */
    private int totalMoney;
    private ActivityBackWordResultBinding binding;
    private int doTaskTime;


    /**
     * totalMoney is divided by 100 with integer division before it is passed on, so 1550 arrives
     * as 15 and 99 arrives as 0.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> errorList, int totalMoney, boolean isReplay, int redo_num) {
        Intent intent = new Intent(context, MemorizingWordResultActivity.class);
        intent.putParcelableArrayListExtra("errorList", errorList);
        intent.putExtra("totalMoney", totalMoney / 100);
        intent.putExtra("isReplay", isReplay);
        intent.putExtra("redo_num", redo_num);
        context.startActivity(intent);
    }


    private boolean mIsReplay;
    private boolean restored;
    private int redo_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackWordResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        studyHistoryDbAdapter = StudyHistoryDbAdapter.getInstance(this);
        binding.back.setOnClickListener(v -> MemorizingWordResultActivity.this.finish());
        dp30 = DensityUtil.dip2px(this, 30);
        reciteWordsCount = SPUtil.get("study_task_recite_words", 2);
        mWordsRecordDb = ReciteWordsRecordDb.getInstance(this);
        final String userId = JVolleyUtils.getInstance().userId;
        vocabId = SPUtil.get("vocab_id_" + userId, "");
        redo_num = getIntent().getIntExtra("redo_num", 0);

        binding.sign.setOnClickListener(this);
        // Already signed if the last sign time falls within today
        long lastTime = SPUtil.get("recite_word_sign_last_time_new", 0L);
        if (lastTime != 0) {
            long elapsedTime = lastTime - (int) (DateTools.getTodayZero() / 1000);
            if (elapsedTime >= 0 && elapsedTime < 24 * 60 * 60) {
                binding.sign.setText("已打卡");
            }
        }
        binding.nextLevel.setOnClickListener(this);
        binding.restartLevel.setOnClickListener(this);
        binding.addWord.setOnClickListener(this);

        errorList = getIntent().getParcelableArrayListExtra("errorList");
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        mIsReplay = getIntent().getBooleanExtra("isReplay", false);

        if (errorList == null) {
            errorList = new ArrayList<>();
        }
        // The toolbar title appears only once the app bar has collapsed more than three quarters
        // of its range: with a range of 400, an offset of -301 shows it and -300 hides it.
        binding.layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int range = binding.layoutAppbar.getTotalScrollRange();
                if (verticalOffset < 0 && Math.abs(verticalOffset) > range * 0.75) {
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // A non-null saved state means the activity is being recreated, and initData uses this
        // flag to avoid counting the same level a second time.
        restored = savedInstanceState != null;
        initData();
    }

    private void initData() {
        if (errorList.size() == 0) {
            binding.errorNum.setVisibility(View.INVISIBLE);
            binding.addWord.setVisibility(View.INVISIBLE);
            binding.nullContainer.setVisibility(View.VISIBLE);
        }
        // The stored session time is divided by 1000, so doTaskTime is in seconds, the unit
        // Utils.secondToString and the server log receive.
        doTaskTime = (int) SPUtil.get("last_back_word_time_new" + userId + vocabId, 0L).longValue() / 1000;
        int taskAllTime = SPUtil.get("BACK_WORD_TOTAL_TIME" + userId, 0);
        // The lifetime totals for time and levels are added to only on a fresh creation; otherwise
        // each rotation would add this level again.
        if (!restored)
            SPUtil.put("BACK_WORD_TOTAL_TIME" + userId, taskAllTime + doTaskTime);
        int taskNum = SPUtil.get("BACK_WORD_TOTAL_TASK" + userId, 0);
        if (!restored)
            SPUtil.put("BACK_WORD_TOTAL_TASK" + userId, taskNum + 1);
        String time = Utils.secondToString(doTaskTime);
        binding.challengeMoneyTime.setText("恭喜闯关成功\n得分 " + totalMoney + " 分，耗时 " + time);
        binding.errorNum.setText(MessageFormat.format("答错{0}词", errorList.size()));
        errorAdapter = new ErrorAdapter();
        errorAdapter.updateData(errorList);
        binding.recyclerView.setAdapter(errorAdapter);
        errorAdapter.notifyDataSetChanged();

        vocabDbAdapter = VocabDbAdapter.getInstance();
        currentWord = vocabDbAdapter.getItemById(vocabId);
        // Progress rises by one but stops at passcount; this must come before saveStudyHistory and
        // submitStudyInfo, which read the new studyProgress.
        if (!restored) {
            if (currentWord.studyProgress < currentWord.passcount) {
                currentWord.studyProgress += 1;
            }
            vocabDbAdapter.saveItem(currentWord);
            saveStudyHistory(doTaskTime);
            submitStudyInfo();
        }
        // This runs after saveStudyHistory, so the count already includes this level. Auto
        // check-in passes false, which shows the dialog only when the count equals the target
        // exactly.
        Integer integer = studyHistoryDbAdapter.getTodayBackWordInfo().levelNum;
        if (integer >= reciteWordsCount) {
            requestSign(false);
        }
    }

    private void submitStudyInfo() {
        // Clearing the stored session time makes the next level's timer start again from zero.
        SPUtil.put("last_back_word_time_new" + userId + vocabId, 0);
        final ReciteWordsEntity entity = new ReciteWordsEntity();
        entity.coid = currentWord.studyProgress;
        entity.use_time = doTaskTime;
        entity.cid = vocabId;
        entity.update_time = (int) (System.currentTimeMillis() / 1000);
        entity.credit = totalMoney;
        entity.redo_num = redo_num;

        JsonObject params = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(JsonFactory.toJsonTree(entity));
        params.add("loglist", jsonArray);
        // The same entity is saved to the local record table whether the request succeeds or
        // fails; only isSync differs, marking which logs the server has.
        JVolleyUtils.getInstance().send("word_addrecitewordslog", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> result) {
                entity.isSync = true;
                mWordsRecordDb.saveRecord(entity);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                entity.isSync = false;
                mWordsRecordDb.saveRecord(entity);
            }
        });
    }

    /**
     * Reverses the level count added by saveStudyHistory. It uses the same replay and redo_num
     * check, so replays, which were never counted, are not subtracted.
     */
    private void restartTodayStudyCount() {
        if (mIsReplay || redo_num != 0) return;
        BackWordHistoryEntity todayBackWordInfo = studyHistoryDbAdapter.getTodayBackWordInfo();
        if (todayBackWordInfo == null) {
            todayBackWordInfo = new BackWordHistoryEntity();
        }
        todayBackWordInfo.levelNum--;
        studyHistoryDbAdapter.updateHistory(todayBackWordInfo);

        StudyProgramDbAdapter dbAdapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram program = dbAdapter.getLastProgram(vocabId);
        program.levelNum--;
        dbAdapter.updateProgram(program);
    }

    private void saveStudyHistory(int doTaskTime) {
        BackWordHistoryEntity todayBackWordInfo = studyHistoryDbAdapter.getTodayBackWordInfo();
        if (todayBackWordInfo == null) {
            todayBackWordInfo = new BackWordHistoryEntity();
        }
        // Replays and redo runs add study time but do not count as a new level or add the 15
        // words.
        if (!mIsReplay && redo_num == 0) {
            todayBackWordInfo.levelNum++;
            todayBackWordInfo.wordNum += 15;
        }
        todayBackWordInfo.studyTime += doTaskTime;
        studyHistoryDbAdapter.updateHistory(todayBackWordInfo);

        StudyProgramDbAdapter dbAdapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram program = dbAdapter.getLastProgram(vocabId);
        // A program row is reused only if it was made today; otherwise a fresh one starts at the
        // current progress with one level. In that branch the level is counted even for a replay.
        if (program == null || program.timeIndex != DateTools.getTodayZero()) {
            program = new StudyProgram();
            program.vocabId = vocabId;
            program.levelIndex = currentWord.studyProgress;
            program.levelNum++;
        } else {
            if (!mIsReplay && redo_num == 0) {
                program.levelNum++;
            }
        }

        dbAdapter.updateProgram(program);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.restartLevel) {
            finish(false);
            // Undoes the progress step taken in initData, so the detail screen reopens the same
            // level.
            currentWord.studyProgress--;
            vocabDbAdapter.saveItem(currentWord);
            restartTodayStudyCount();
            MemorizingWordDetailActivity.launch(this, vocabId, currentWord.studyProgress, false, redo_num);
        } else if (v == binding.nextLevel) {
            finish(false);
            MemorizingWordListActivity.launch(this, vocabId, currentWord.studyProgress, redo_num);
        } else if (v == binding.addWord) {
            addWordList();
        } else if (v == binding.sign) {
            if (isSigning) {
                showToast("正在上传成绩中，请稍后...");
                return;
            }
            // The count is read again on each tap, since it may have changed since the screen
            // opened.
            final Integer integer = studyHistoryDbAdapter.getTodayBackWordInfo().levelNum;
            if (integer >= reciteWordsCount) {
                requestSign(true);
            } else {
                showToast("亲，您需要背完" + reciteWordsCount + "关单词，才能打卡");
            }
        }
    }

    /**
     * isClick is true for a tap on the button. The level count and seconds sent come from the
     * record database's summary for today, not from the history adapter.
     */
    private void requestSign(final boolean isClick) {
        BackWordHistoryEntity commitInfo = ReciteWordsRecordDb.getInstance(this).getTodayCommitInfo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", StatisticalType.Word.methodType);
        jsonObject.addProperty("level_count", commitInfo.levelNum);
        jsonObject.addProperty("seconds", commitInfo.studyTime);
        isSigning = true;
        JVolleyUtils.getInstance().send("customer_studysign", jsonObject, new RequestCallBack<SignStatisticalFragment.SignStatistical>() {
            @Override
            public void onSuccess(ResponseInfo<SignStatisticalFragment.SignStatistical> info) {
                // The check-in time is saved in seconds, the unit that onCreate compares against
                // today's midnight.
                SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000);
                SPUtil.put("recite_word_day_num" + userId, info.result.topData);
                // For an automatic check-in the dialog appears only on the level that first meets
                // the target; later levels check in again without it. A tap always shows it.
                if (studyHistoryDbAdapter.getTodayBackWordInfo().levelNum == reciteWordsCount || isClick) {
                    binding.sign.setText("已打卡");
                    try {
                        new WordSignDialog(MemorizingWordResultActivity.this, info.result).show();
                    } catch (Exception e) {
                    }
                }
            }

            // isSigning is cleared here and not in onSuccess, so the button works again after a
            // failed request too.
            @Override
            public void onFinish(boolean sucess) {
                super.onFinish(sucess);
                isSigning = false;
            }
        });
    }

    private void addWordList() {
        // Nothing happens for an empty list; the add button is also hidden in that case by
        // initData.
        if (errorList == null || errorList.size() == 0) return;
        new Thread() {
            @Override
            public void run() {
                for (BackWordEntity entity : errorList) {
                    // Only ticked words not yet added are sent, and each is then marked added, so
                    // a second tap skips them and their rows hide the checkbox.
                    if (entity.isChecked && !entity.isAddWord) {
                        final NewWordEntity wordEntity = entity.toNewWord();
                        NewWordSyncUtils.getInstance().addWord(wordEntity);
                        entity.isAddWord = true;
                    }
                }

                // The list is refreshed on the UI thread once the loop ends; the toast below is
                // shown at once, before that work is done.
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        errorAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
        showToast("已添加到生词本");
    }

    public static class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ViewHolder> {

        private List<BackWordEntity> datas = new ArrayList<>();

        /**
         * The given list is sorted in place, so the caller's list, here errorList, takes the same
         * order as the rows. A null or empty list leaves the current rows as they were.
         */
        public void updateData(List<BackWordEntity> tempDatas) {
            if (tempDatas == null || tempDatas.size() == 0) return;
            Collections.sort(tempDatas);
            datas.clear();
            datas.addAll(tempDatas);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemErrorWordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_error_word, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ItemErrorWordBinding binding;

            public ViewHolder(@NonNull ItemErrorWordBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }

            public void bindData(final int position) {
                final BackWordEntity entity = datas.get(position);
                if (entity.isAddWord) {
                    binding.checkBox.setVisibility(View.INVISIBLE);
                } else {
                    binding.checkBox.setVisibility(View.VISIBLE);
                }
                binding.word.setText(entity.word);
                binding.spell.setText(entity.getSpell());
                binding.meaning.setText(entity.getMeaning());

                String num = "" + entity.error_num;
                String str = "答错 " + num + " 次";
                SpannableString spannableString = new SpannableString(str);
                // The prefix before the number is three characters long, so the span starts at
                // index 3 and covers the digits only: an error_num of 12 colors indices 3 to 5.
                spannableString.setSpan(new ForegroundColorSpan(binding.getRoot().getResources().getColor(R.color.red_neutral)), 3, num.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.errorProbability.setText(spannableString);
                // The state is set only when it differs, to avoid redundant checkbox updates when
                // a view is reused.
                if (binding.checkBox.isChecked() != entity.isChecked) {
                    binding.checkBox.setChecked(entity.isChecked);
                }
                // The checkbox takes no input itself; a tap anywhere on the row flips isChecked on
                // the entity and rebinds the row, so the entity always holds the state.
                binding.checkBox.setFocusable(false);
                binding.checkBox.setClickable(false);
                binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entity.isChecked =!entity.isChecked;
                        notifyItemChanged(position);
                    }
                });
            }
        }
    }
}
