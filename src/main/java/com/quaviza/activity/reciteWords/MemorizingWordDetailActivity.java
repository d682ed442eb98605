/*
 * Runs one daily word-memorizing session for a vocabulary book as a state machine over
 * currentType: 0 is an optional review of earlier levels, 1 to 3 are the current level's choice
 * rounds, 4 repeats retests of wrong words and 5 is an optional dictation round. onCreate restores
 * the saved time, coins, pending wrong words and "type|position|day" progress from SPUtil, picks
 * review or the current level, and shows the first question through nextWord. nextWord advances
 * currentPosition, switches stage when the active list runs out and shows each question in a
 * fragment. The fragments report back through the WordEvent callbacks errorWord, correctlyWord,
 * nextType, setPosition and setBottomTitle. Leaving through the back dialog writes this state back
 * so a launch later the same day resumes, while a finished session opens the result screen with
 * the wrong words and coins.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseActivity;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.StudyProgram;
import com.quaviza.fragment.MemorizingWordInPlayFragment;
import com.quaviza.fragment.MemorizingWordInWordFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.AppManager;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityBackWordDetailBinding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 每日背单词 */
public class MemorizingWordDetailActivity extends BaseActivity implements View.OnClickListener, WordEvent {
    /**
     * Words of the current stage. It is reshuffled when stage 1, 2 or 3 ends, so an index only
     * holds within one stage.
     */
    private ArrayList<BackWordEntity> studyList;
    /**
     * Every word answered wrongly this session, each kept once with error_num counting its
     * mistakes. It is passed to the result screen.
     */
    private ArrayList<BackWordEntity> errorList;
    /**
     * Filled by errorWord except during dictation, moved into reTestList when a listening or
     * retest stage ends, and saved as JSON on a back-out exit.
     */
    private ArrayList<BackWordEntity> tempErrorList;  //临时的需要重练的错词
    /**
     * Only used while currentType is 4; in that stage currentPosition indexes this list instead of
     * studyList.
     */
    private ArrayList<BackWordEntity> reTestList;  //重练列表
    /**
     * Cached by setBottomTitle and addToMyGlossary from the new-word table. It decides whether the
     * collect button removes or adds the word.
     */
    private boolean wordIsCollect;
    private int totalMoney = 0;  //这次背词的总金币
    /**
     * Index into studyList, or into reTestList in stage 4. Callers decrement it before calling
     * nextWord because nextWord increments first.
     */
    private int currentPosition = 0;
    /**
     * Stage: 0 review, 1 word to meaning, 2 example to word, 3 sound to meaning, 4 retest, 5
     * dictation.
     */
    public int currentType = 1;
    private String vocabId;
    private int currentLevel;
    private Fragment currentFragment;
    private NewWordDbAdapter newWordDbAdapter;
    /**
     * Per-second timer subscription, taken again in onResume and released in onPause.
     */
    private Subscription timeSubscription;
    private ActivityBackWordDetailBinding binding;

    public static final String VOCAB_ID = "VOCAB_ID";
    public static final String CURRENT_LEVEL = "CURRENT_LEVEL";
    public static final String IS_REPLAY = "IS_REPLAY";
    /**
     * Result code from the word detail screen asking to delete the current word; see
     * onActivityResult.
     */
    public static final int RESULT_DELETE = 10;
    public static final int LEVEL_WORD_NUM = 15;  //一关的单词数

    /**
     * Accumulated study time in milliseconds, stored per user and vocabulary under
     * last_back_word_time_new.
     */
    private long saveTime = 0;
    /**
     * Emits at once and then every second on the main thread. Each emission adds a second only
     * while the current question still has time left.
     */
    private final Observable<Long> timeObservable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    @Override
    public int getCurrentType() {
        return currentType;
    }

    /**
     * @param vocabId      词库id
     * @param currentLevel 第几关
     */
    public static void launch(Context context, String vocabId, int currentLevel, boolean isReplay, int redo_num) {
        // Does nothing for an empty vocabId, because every stored key and database lookup in this
        // activity is keyed by it.
        if (TextUtils.isEmpty(vocabId)) return;
        Intent intent = new Intent(context, MemorizingWordDetailActivity.class);
        intent.putExtra(VOCAB_ID, vocabId);
        intent.putExtra(CURRENT_LEVEL, currentLevel);
        intent.putExtra(IS_REPLAY, isReplay);
        intent.putExtra("redo_num", redo_num);
        context.startActivity(intent);
    }

    /**
     * Also forwarded to the result screen on every completion.
     */
    private int redo_num;//为0时完成后计入学习次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackWordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        redo_num = getIntent().getIntExtra("redo_num", 0);
        // Posted so the bar has been measured first. Its height becomes at least the system status
        // bar height.
        binding.topStatusBar.post(() -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topStatusBar.getLayoutParams();
            layoutParams.height = Math.max(getStatusBarHeight(), binding.topStatusBar.getHeight());
            binding.topStatusBar.setLayoutParams(layoutParams);
        });
        // 不显示百分比
        binding.numberProgressBar.setProgressTextSize(0f);
        binding.numberProgressBar.setProgressTextColor(getResources().getColor(R.color.transparent));
        binding.numberProgressBar.setReachedBarColor(getResources().getColor(R.color.green_light));
        binding.numberProgressBar.needRound();

        AppManager.getAppManager().finishActivity(MemorizingWordListActivity.class);
        AppManager.getAppManager().finishActivity(ReciteWordSelectLevelActivity.class);

        binding.close.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.collect.setOnClickListener(this);

        newWordDbAdapter = NewWordDbAdapter.getInstance();

        //获取跳转过来的参数
        vocabId = getIntent().getStringExtra(VOCAB_ID);
        currentLevel = getIntent().getIntExtra(CURRENT_LEVEL, 0);

        //所用时间
        saveTime = SPUtil.get("last_back_word_time_new" + userId + vocabId, 0L);
        // Time carries over from earlier visits. It is stored in milliseconds and shown in
        // seconds.
        binding.sumTime.setText(Utils.secondToString((int) (saveTime / 1000)));

        //总金币数
        totalMoney = SPUtil.get("LAST_TOTAL_MONEY" + userId + vocabId,0);
        // Coins saved on a back-out exit are cleared right after being read, so the same coins are
        // restored only once.
        SPUtil.put("LAST_TOTAL_MONEY" + userId + vocabId, 0);

        errorList = new ArrayList<>();
        tempErrorList = new ArrayList<>();
        reTestList = new ArrayList<>();
        // Pending wrong words from an interrupted session are reloaded and the stored JSON is
        // cleared. A parse failure just leaves tempErrorList empty.
        try {
            //恢复之前保存的临时错误列表
            final ArrayList<BackWordEntity> lastTempList = JsonFactory.fromJson(SPUtil.get("LAST_TEMP_JSON" + userId + vocabId, ""), new TypeToken<ArrayList<BackWordEntity>>() {
            }.getType());
            if (lastTempList != null && lastTempList.size() > 0) {
                tempErrorList.addAll(lastTempList);
            }
            SPUtil.put("LAST_TEMP_JSON" + userId + vocabId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取上次进度
        final StudyProgramDbAdapter programDbAdapter = StudyProgramDbAdapter.getInstance(this);
        StudyProgram lastProgram = programDbAdapter.getLastProgram(vocabId);  //获取上次进度，没有进度时为null
        // With no study record there is nothing to review, so the current level starts directly. A
        // true result means the level has fewer than four words, and the session ends.
        if (lastProgram == null) {
            if (getWordListInDb()) finishAndTip();
        } else {
            // A record stamped with today's midnight value from DateTools skips review and loads
            // the current level instead.
            if (lastProgram.timeIndex == DateTools.getTodayZero()) {
                if (getWordListInDb()) finishAndTip();
            } else {
                // Collects the words of every record chosen by getStudyList into one review list.
                ArrayList<StudyProgram> programList = getStudyList(programDbAdapter, lastProgram);
                if (programList != null && programList.size() > 0) {
                    studyList = new ArrayList<>();
                    MemorizingWordDbHelper dbHelper = MemorizingWordDbHelper.getInstance(vocabId);
                    for (StudyProgram levelProgram : programList) {
                        // Levels are 1-based blocks of 15 words. For example, levelIndex 3 with
                        // levelNum 2 gives offset 30 and 30 words, that is, words 30 to 59.
                        final int offset = (levelProgram.levelIndex - 1) * LEVEL_WORD_NUM;
                        final int wordNum = levelProgram.levelNum * LEVEL_WORD_NUM;
                        final ArrayList<BackWordEntity> tempList = dbHelper.findListInStart(offset, wordNum);
                        if (tempList != null) studyList.addAll(tempList);
                    }
                }
                if (studyList != null && studyList.size() > 0) {
                    currentPosition = 0;
                    currentType = 0;
                    // Progress saved today may move the session past review. Without such
                    // progress, readLastProgress keeps type 0 and position 0.
                    readLastProgress();

                    // The stored progress has not been cleared at this point, so getWordListInDb
                    // reads it again and a session stopped in stages 1 to 4 resumes there.
                    if (currentType != 0) {
                        //上次进度已不在复习阶段，直接取当前关卡的单词
                        if (getWordListInDb()) finishAndTip();
                    } else {
                        //复习未完成，从上次位置继续
                        SPUtil.put("last_progress" + userId + vocabId, "");
                        // Steps back one so that nextWord, which increments first, shows the saved
                        // position.
                        currentPosition--;
                        nextWord();
                    }
                } else {
                    //没有需要复习的单词，直接取当前关卡的单词
                    if (getWordListInDb()) finishAndTip();
                }
            }
        }
    }

    /**
     * Used when the current level has fewer than four words to build questions from.
     */
    private void finishAndTip() {
        showToast("恭喜，单词背诵结束，您可以更换单词本继续背诵");
        finish(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new subscription is taken on every resume and dropped in onPause, so time only counts
        // while this screen is in front.
        if (timeObservable != null)
            timeSubscription = timeObservable.subscribe(aLong -> {
                // nextWord resets curCanUseTime to 15000, so at most 15 seconds are counted per
                // question.
                if (curCanUseTime == 0) return; //本题可计时间用完后不再计时
                saveTime += 1000;
                curCanUseTime -= 1000;
                binding.sumTime.setText(Utils.secondToString((int) (saveTime / 1000)));
            });
        //开始记录用户使用时间
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeSubscription != null) timeSubscription.unsubscribe();
        //停止记录用户使用时间
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 comes only from enterWordEntity after a wrong answer.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // OK moves to the next question after 500 ms. RESULT_DELETE removes the current
                // word, which also advances.
                new Handler().postDelayed(this::nextWord, 500);
            } else if (resultCode == RESULT_DELETE) {
                try {
                    deleteWord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据上次进度计算本次需要复习的进度索引
     *
     * @param programDbAdapter
     * @param lastProgram
     * @return
     */
    private ArrayList<StudyProgram> getStudyList(StudyProgramDbAdapter programDbAdapter, StudyProgram lastProgram) {
        // Picks review records at distances 0, 2, 6 and 13 behind the last progress index, keeping
        // only distances that stay at 1 or above. For example, 14 gives {14, 12, 8, 1}, 7 gives
        // {7, 5, 1}, 3 gives {3, 1} and 2 gives {2}.
        if (lastProgram.progressIndex >= 14) {
            int[] indexs = new int[]{lastProgram.progressIndex, lastProgram.progressIndex - 2, lastProgram.progressIndex - 6, lastProgram.progressIndex - 13};
            return programDbAdapter.getStudyProgram(vocabId, indexs);
        } else if (lastProgram.progressIndex >= 7) {
            int[] indexs = new int[]{lastProgram.progressIndex, lastProgram.progressIndex - 2, lastProgram.progressIndex - 6};
            return programDbAdapter.getStudyProgram(vocabId, indexs);
        } else if (lastProgram.progressIndex >= 3) {
            int[] indexs = new int[]{lastProgram.progressIndex, lastProgram.progressIndex - 2};
            return programDbAdapter.getStudyProgram(vocabId, indexs);
        } else {
            int[] indexs = new int[]{lastProgram.progressIndex};
            return programDbAdapter.getStudyProgram(vocabId, indexs);
        }
    }

    /**
     * 从数据库获取当前关卡的单词，单词不足时返回true
     */
    private boolean getWordListInDb() {
        MemorizingWordDbHelper dbHelper = MemorizingWordDbHelper.getInstance(vocabId);
        studyList = dbHelper.findList(currentLevel, LEVEL_WORD_NUM);
        // Fewer than four words cannot supply the answer plus the three distractors that
        // createTopic draws, so the caller ends the session.
        if (studyList == null || studyList.size() < 4) {
            return true;  //单词不足，无法继续
        }
        currentPosition = 0;
        // Starts at the first choice stage. readLastProgress may then restore today's saved stage
        // and position, and the stored progress is cleared so it is used only once.
        currentType = 1;
        readLastProgress();
        SPUtil.put("last_progress" + userId + vocabId, "");
        //上次停在错词重练时，恢复重练列表
        if (currentType == 4) {
            // Stage 4 can only resume with its retest list. If that JSON is missing, empty or
            // unreadable, the thrown exception reaches the catch, which restarts stage 1 from the
            // beginning.
            try {
                final String tempJson = SPUtil.get("LAST_RE_TEST_JSON" + userId + vocabId, "");
                final ArrayList<BackWordEntity> tempList = JsonFactory.fromJson(tempJson, new TypeToken<ArrayList<BackWordEntity>>() {
                }.getType());
                SPUtil.put("LAST_RE_TEST_JSON" + userId + vocabId, "");
                if (tempList != null && tempList.size() > 0) {
                    reTestList.addAll(tempList);
                } else {
                    throw new RuntimeException();
                }
            } catch (Exception e) {
                currentType = 1;
                currentPosition = 0;
            }
        }
        // Offset for nextWord's increment. Returning false tells callers the session goes on.
        currentPosition--;
        nextWord();
        return false;
    }

    /**
     * 读取上次背诵的位置和类型
     */
    private void readLastProgress() {
        // Expects "type|position|todayZero" as written by saveBackWordInfo. An empty or malformed
        // string throws and is only logged, and a value from another day is ignored, so the
        // caller's defaults stay.
        try {
            final String lastProgressStr = SPUtil.get("last_progress" + userId + vocabId, "");
            final String[] progresses = lastProgressStr.split("\\|");
            final int type = Integer.parseInt(progresses[0]);
            final int position = Integer.parseInt(progresses[1]);
            final long time = Long.parseLong(progresses[2]);
            if (time != DateTools.getTodayZero()) return;
            this.currentType = type;
            this.currentPosition = position;
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
        }
    }

    /**
     * 创建一道题
     *
     * @param rightEntity 本次的正确答案
     * @param currentType 当前练习的类型
     */
    private BackWordEntity createTopic(BackWordEntity rightEntity, int currentType) {
        // The clone carries the question and its stage, while the options hold the original list
        // objects.
        BackWordEntity topic = rightEntity.clone();
        topic.optionList = new ArrayList<>();
        topic.currentType = currentType;

        // isRight is written on the shared list entities themselves, so each new question rewrites
        // these flags on the words it uses.
        rightEntity.isRight = true;
        topic.optionList.add(rightEntity);
        int skipPosition = studyList.indexOf(rightEntity);
        // Distractor indices come from RandomUtil, given a count of 3, the list size and the
        // answer's index as the position to skip.
        Integer[] position = RandomUtil.randomSet(3, studyList.size(), skipPosition);
        for (int item : position) {
            BackWordEntity tempEntity = studyList.get(item);
            tempEntity.isRight = false;
            topic.optionList.add(tempEntity);
        }

        // Shuffling puts the right answer in a random slot among the options.
        Collections.shuffle(topic.optionList);
        return topic;
    }

    /**
     * Last question shown. nextWord passes it to setPreWord before moving on, so the bar shows the
     * previous word.
     */
    private BackWordEntity preWordEntity;

    @Override
    public void nextWord() {
        // Each question gets a fresh 15-second allowance for the timer.
        curCanUseTime = 15000;
        setPreWord(preWordEntity);
        currentPosition++;
        // End of the active list: stage 4 walks reTestList and every other stage walks studyList.
        if ((4 != currentType && currentPosition >= studyList.size()) ||
                (4 == currentType && currentPosition >= reTestList.size())) {
            switch (currentType) {
                // When review is done, getWordListInDb loads the current level and shows its first
                // question itself. Only a level with fewer than four words ends the session here
                // with the results.
                case 0:
                    //复习结束，进入当前关卡
                    if (getWordListInDb()) {
                        finish(false);
                        MemorizingWordResultActivity.launch(this, errorList, totalMoney, isReplay(), redo_num);
                    }
                    return;
                // Stages 1 and 2 each hand over to the next stage with the same words reshuffled.
                case 1:
                    //看单词选解释
                    currentType = 2;
                    currentPosition = 0;
                    Collections.shuffle(studyList);
                    break;
                case 2:
                    //根据例句选单词
                    currentType = 3;
                    currentPosition = 0;
                    Collections.shuffle(studyList);
                    break;
                // A finished listening stage and a finished retest both land here, so wrong
                // answers keep being retested until a pass ends with none.
                case 3:
                case 4:
                    //听发音选解释、错词重练
                    if (tempErrorList.size() == 0) {
                        // Dictation is on unless the per-user word_is_spelling_ setting is false.
                        boolean isSpelling = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true);
                        // With dictation off, the session ends now and opens the result screen,
                        // counting the completion only when redo_num is 0.
                        if (!isSpelling) {
                            if (redo_num == 0) {
                                UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).addCurrentNum();
                            }
                            finish(false);
                            MemorizingWordResultActivity.launch(this, errorList, totalMoney, isReplay(), redo_num);
                            return;
                        }
                        Collections.shuffle(studyList);
                        currentType = 5;
                        currentPosition = 0;
                    } else {
                        //重练本次错词
                        reTestList.clear();
                        // reTestList takes the pending wrong words, and tempErrorList is emptied
                        // so it collects the mistakes made in this retest pass.
                        reTestList.addAll(tempErrorList);
                        tempErrorList.clear();
                        currentType = 4;
                        currentPosition = 0;
                    }
                    break;
                case 5:
                    //单词听写结束
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    if (redo_num == 0) {
                        UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).addCurrentNum();
                    }
                    finish(false);
                    MemorizingWordResultActivity.launch(this, errorList, totalMoney, isReplay(), redo_num);
                    return;
                // No other stage value is expected, and nothing is shown for one.
                default:
                    return;
            }
        }

        final BackWordEntity tempEntity = 4 == currentType ? reTestList.get(currentPosition) : studyList.get(currentPosition);
        // Deleted words are skipped by recursion. Each call advances one position, so a run of
        // deleted words at the end still reaches the stage switch.
        if (tempEntity.isDelete) {
            nextWord();
            return;
        }
        // position[0] is the 1-based number among non-deleted words and position[1] is their
        // count, both used for the progress bar.
        int[] position = computePositionAndLength();
        switch (currentType) {
            case 0:  //复习
            case 1:  //看单词选解释
            case 2:  //根据例句选单词
            case 3:  //听发音选解释
                BackWordEntity topic = preWordEntity = createTopic(tempEntity, currentType);
                binding.numberProgressBar.setMax(position[1]);
                binding.numberProgressBar.setProgress(position[0]);
                replaceFragment(MemorizingWordInWordFragment.getInstance(topic));
                break;
            case 4:  //错词重练
                // A retest question keeps the stage in which the word was missed, so the fragment
                // asks it the same way and errorWord still sees a type other than 5.
                topic = createTopic(tempEntity, tempEntity.currentType);
                binding.numberProgressBar.setMax(position[1]);
                binding.numberProgressBar.setProgress(position[0]);
                preWordEntity = topic;
                replaceFragment(MemorizingWordInWordFragment.getInstance(topic));
                break;
            case 5:  //单词听写
                // Phrases containing spaces are not dictated.
                if (tempEntity.word.contains(" ")) {
                    // 如果单词含有空格，直接跳过
                    nextWord();
                    return;
                }
                tempEntity.currentType = currentType;
                binding.numberProgressBar.setMax(position[1]);
                // The dictation bar starts empty rather than at the word's number.
                binding.numberProgressBar.setProgress(0);
                preWordEntity = tempEntity;

                // Reuses the existing dictation fragment by feeding it the new word, then updates
                // the title directly because no new fragment is created.
                if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) { //防止出现闪屏情况
                    ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(tempEntity);
                    ((MemorizingWordInPlayFragment) currentFragment).init();
                    setBottomTitle(tempEntity.currentType);
                } else {
                    replaceFragment(MemorizingWordInPlayFragment.getInstance(tempEntity));
                }
                break;
        }
    }

    /**
     * Shows the previous word and its meaning in a bar. Tapping it opens the detail page without
     * waiting for a result.
     */
    private void setPreWord(BackWordEntity preEntity) {
        if (preEntity == null) {
            binding.preWord.setVisibility(View.INVISIBLE);
        } else {
            binding.preWord.setVisibility(View.VISIBLE);
            binding.preWordContent.setText(preEntity.word + " " + preEntity.meaning);

            binding.preWord.setOnClickListener(v -> enterWordEntity(preEntity, false));
        }
    }

    private boolean isReplay() {
        return getIntent().getBooleanExtra(IS_REPLAY, false);
    }

    @Override
    public void nextType() {
        // Moves currentPosition to the end of the active list so that the following nextWord
        // switches stage. Exceptions, such as one from a null studyList, are printed and ignored.
        try {
            if (currentType == 4) {
                currentPosition = reTestList.size();
            } else {
                currentPosition = studyList.size();
            }
            nextWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorWord(AbsWord errorEntity) {
        // Words that are not BackWordEntity are ignored.
        if (errorEntity instanceof BackWordEntity) {
            final BackWordEntity entity = (BackWordEntity) errorEntity;
            // Opens the missed word's detail page and waits for request 200. enterWordEntity does
            // nothing for dictation words.
            enterWordEntity(entity, true);
            if (entity.getCurrentType() != 5) {  //听写阶段的错词不重练
                if (currentType != 4) {   //重练时保留原位置
                    // Records the word's index in the current list. During a retest, the value set
                    // when the word was first missed is kept.
                    entity.wordPosition = currentPosition;
                }
                tempErrorList.add(entity);  //临时可重练列表
            }
            // contains relies on BackWordEntity.equals, while the counting loop matches by word
            // text, so every entry with the same spelling is incremented.
            if (errorList.contains(entity)) {  //累加错词次数
                for (BackWordEntity tempEntity : errorList) {
                    if (tempEntity.word.equals(entity.word)) {
                        tempEntity.error_num++;
                    }
                }
            } else {
                entity.error_num++;
                errorList.add(entity);  //错词本
            }
        }
    }

    /**
     * 进入单词详情
     *
     * @param isError 是否是从错词进入
     */
    private void enterWordEntity(BackWordEntity entity, boolean isError) {
        // Wrong dictation answers do not open the detail page.
        if (isError && entity.currentType == 5) return;
        Intent intent = new Intent(this, WordInfoActivity.class);
        intent.putExtra("wordEntity", entity);
        //从错词进入时等待返回结果
        if (isError) {
            startActivityForResult(intent, 200);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
    }

    /**
     * Remaining countable milliseconds for the current question; nextWord refills it and the timer
     * in onResume spends it.
     */
    private int curCanUseTime = 15000;

    @Override
    public void setPosition(int position) {
        // Negative positions are clamped to 0.
        currentPosition = position < 0 ? 0 : position;
    }

    /**
     * Counts the deleted words in the active list, and in the local currentPosition those before
     * the field's position. For example, 15 words with deleted indices 2 and 10 and position 5
     * give one deleted before, so the result is {5, 13}.
     */
    private int[] computePositionAndLength() {
        int currentPosition = 0;
        int[] poistion = new int[2];
        if (currentType == 4) {
            int deleteNum = 0;
            for (int i = 0; i < reTestList.size(); i++) {
                final BackWordEntity deleteEntity = reTestList.get(i);
                if (deleteEntity.isDelete) {
                    deleteNum++;
                    if (i < this.currentPosition) {
                        currentPosition++;
                    }
                }
            }
            poistion[1] = reTestList.size() - deleteNum;
        } else {
            int deleteNum = 0;
            for (int i = 0; i < studyList.size(); i++) {
                final BackWordEntity deleteEntity = studyList.get(i);
                if (deleteEntity.isDelete) {
                    deleteNum++;
                    if (i < this.currentPosition) {
                        currentPosition++;
                    }
                }
            }
            poistion[1] = studyList.size() - deleteNum;
        }
        // Subtracting the deleted words before the current one keeps the numbering continuous.
        poistion[0] = this.currentPosition + 1 - currentPosition;
        return poistion;
    }

    @Override
    public void setBottomTitle(int currentType) {
        BackWordEntity curEntity = null;
        if (4 == this.currentType) {
            if (reTestList == null) return;
            if (reTestList.size() <= this.currentPosition) return;
            curEntity = reTestList.get(currentPosition);
        } else {
            if (studyList == null) return;
            if (studyList.size() <= this.currentPosition) return;
            curEntity = studyList.get(currentPosition);
        }
        if (curEntity != null) {
            // Refreshes the cached collect flag and the icon for the word on screen.
            if (wordIsCollect = newWordDbAdapter.wordExist(curEntity.word)) {
                binding.collect.setImageResource(R.drawable.word_collected);
            } else {
                binding.collect.setImageResource(R.drawable.word_collect);
            }
            String title = "";
            // The label follows the activity's currentType field.
            switch (this.currentType) {
                case 0:
                    title = "复习";
                    break;
                case 1:
                    title = "看单词选解释";
                    break;
                case 2:
                    // isMemorizingExampleWordNoData switches stage 2's label to choosing the word
                    // from its meaning.
                    title = isMemorizingExampleWordNoData ? "根据解释选单词" : "根据例句选单词";
                    break;
                case 3:
                    title = "听发音选解释";
                    break;
                case 4:
                    title = "错词重练";
                    break;
                case 5:
                    title = "单词听写";
                    break;
            }
            int[] position = computePositionAndLength();
            // l marks where "/total" begins, so only that part is colored. For example, "复习  3" is
            // followed by "/13".
            title += "  " + (position[0]);
            int l = title.length();
            title += "/" + position[1];
            SpannableString spannedString = new SpannableString(title);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.skin_text_color_2));
            spannedString.setSpan(span, l, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.wordDes.setText(spannedString);
        }
    }

    @Override
    public void correctlyWord(AbsWord nextEntity) {
        // Review and retest answers earn no coins.
        if (currentType == 0 || currentType == 4) return;
        // Coins depend on the stage recorded on the answered word: 15 for stages 1 and 3, 20 for
        // stage 2 and 50 for dictation. Any other value adds nothing.
        switch (nextEntity.getCurrentType()) {
            case 1:
            case 3:
                totalMoney += 15;
                break;
            case 2:
                totalMoney += 20;
                break;
            case 5:
                totalMoney += 50;
                break;
        }
    }

    /**
     * Fragment的切换
     *
     * @param fragment
     */
    private void replaceFragment(Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved. currentFragment is what nextWord checks when reusing the dictation fragment.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Deleting asks for confirmation first. Close goes through the back-key path, so it shows
        // the same exit dialog.
        if (v == binding.delete) { //删除
            new AlertDialog(this).builder().setMsg("删除该单词后，后续闯关将不会再出现").setNegativeButton("取消", null)
                    .setPositiveButton("确定", v1 -> deleteWord()).show();
        } else if (v == binding.close) { //关闭
            this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (v == binding.collect) { //收藏
            addToMyGlossary();
        }
    }

    /**
     * Removes the current word from the vocabulary database and sets isDelete on the in-memory
     * entry, which nextWord and computePositionAndLength skip, then advances. It is reached from
     * the delete dialog and from the detail page's RESULT_DELETE.
     */
    public void deleteWord() {
        BackWordEntity current = 4 == currentType ? reTestList.get(currentPosition) : studyList.get(currentPosition);
        LogUtil.e("被删除单词：" + current.word);
        MemorizingWordDbHelper.getInstance(vocabId).deleteWord(current.word);
        current.isDelete = true;
        nextWord();
    }

    @Override
    public void finish(boolean isNeedTip) {
        // Stores the accumulated time before every finish that goes through this overload.
        SPUtil.put("last_back_word_time_new" + userId + vocabId, saveTime);
        super.finish(isNeedTip);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted with a confirmation dialog; confirming saves progress and closes.
        // Returning false keeps the activity open while the dialog shows.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this).builder().setMsg("你要退出闯关吗？闯关进度会保存").setNegativeButton("取消", null)
                    .setPositiveButton("确定", v -> saveBackWordInfo()).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes progress as "type|position|todayZero" to match what readLastProgress parses, so it is
     * only restored on the same day. Coins, pending wrong words and, in stage 4, the retest list
     * go under keys with userId and vocabId, and onCreate and getWordListInDb read and then clear
     * them.
     */
    private void saveBackWordInfo() {
        //保存上次的背诵进度
        SPUtil.put("last_progress" + userId + vocabId,
                String.format(Locale.getDefault(), "%d|%d|%d", currentType, currentPosition, DateTools.getTodayZero()));
        //总金币数
        SPUtil.put("LAST_TOTAL_MONEY" + userId + vocabId, totalMoney);
        //保存临时错误列表
        if (tempErrorList.size() > 0) {
            final String tempJson = JsonFactory.toJson(tempErrorList);
            SPUtil.put("LAST_TEMP_JSON" + userId + vocabId, tempJson);
        }
        if (currentType == 4 && reTestList.size() > 0) { //如果是重练状态
            final String tempJson = JsonFactory.toJson(reTestList);
            SPUtil.put("LAST_RE_TEST_JSON" + userId + vocabId, tempJson);
        }
        SPUtil.put("last_back_word_time_new" + userId + vocabId, saveTime);
        finish();
    }

    /**
     * 加入或移出生词本
     */
    private void addToMyGlossary() {
        // Acts on the word at currentPosition in the active list. After adding or removing it
        // through NewWordSyncUtils, the local table is queried again to set the flag and the icon.
        final ArrayList<BackWordEntity> curList = 4 == currentType ? reTestList : studyList;
        if (curList != null && curList.size() > currentPosition) {
            final BackWordEntity curEntity = curList.get(currentPosition);
            if (curEntity != null) {
                if (wordIsCollect) {
                    NewWordSyncUtils.getInstance().deleteWord(curEntity.word);
                    this.showToast("已从生词本删除");
                } else {
                    final NewWordEntity newWordEntity = curEntity.toNewWord();
                    NewWordSyncUtils.getInstance().addWord(newWordEntity);
                    this.showToast("已添加到生词本");
                }
                if (wordIsCollect = newWordDbAdapter.wordExist(curEntity.word)) {
                    binding.collect.setImageResource(R.drawable.word_collected);
                } else {
                    binding.collect.setImageResource(R.drawable.word_collect);
                }
            }
        }
    }
}
