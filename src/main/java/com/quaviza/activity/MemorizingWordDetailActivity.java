/*
 * Runs one word-memorizing session for a word book. onCreate restores the saved elapsed time,
 * score, missed words and progress from SPUtil preferences keyed by user and book id. It then
 * starts either a review pass over earlier levels (mode 0) or the current level. nextWord is the
 * central step: it advances wordIndex and changes stage when a list runs out (1→2→3, then retest
 * passes of missed words, then dictation in mode 5), and shows a question fragment for the next
 * word that has not been deleted. The shown fragments report answers and advance the session
 * through the WordEvent callbacks. Leaving through the back dialog writes mode, index, score and
 * lists back; the mode and index are reused only when saved the same day.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.StudyProgramDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.StudyProgram;
import com.quaviza.activity.reciteWords.WordEvent;
import com.quaviza.fragment.MemorizingWordInPlayFragment;
import com.quaviza.fragment.MemorizingWordInWordFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;
import com.news.utils.JsonFactory;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Implementing WordEvent lets the question fragments drive the session, and the click listener
 * serves the back, delete and collect controls.
 */
public class MemorizingWordDetailActivity extends BaseActivity implements View.OnClickListener, WordEvent {

    public static final String EXTRA_VOCAB_ID = "VOCAB_ID";
    public static final String EXTRA_CURRENT_LEVEL = "CURRENT_LEVEL";
    /**
     * Level size: findList takes this many words per level, and a review range for levelIndex n
     * starts at (n - 1) * 15.
     */
    public static final int WORDS_PER_LEVEL = 15;
    public static final int DEFAULT_BATCH_SIZE = 10;
    private String vocabId;
    private int currentLevel;
    private Fragment currentFragment;
    /**
     * The words stages 0–3 and 5 walk. It is shuffled in place between stages, and its entries are
     * the same objects buildQuestion puts into option lists.
     */
    private ArrayList<BackWordEntity> words;
    private boolean isCollected;
    /**
     * Words answered wrong in the current pass, waiting for the next retest pass; saved as JSON on
     * a confirmed exit.
     */
    private ArrayList<BackWordEntity> pendingWords;
    /**
     * The list mode 4 walks, refilled from pendingWords each time a pass ends with errors.
     */
    private ArrayList<BackWordEntity> retestWords;
    /**
     * Each missed word once, with error_num counting its misses; handed to the result screen.
     */
    private ArrayList<BackWordEntity> wrongWords;
    private NewWordDbAdapter newWordDbAdapter;
    private int score = 0;
    /**
     * Index of the shown word in the current list. Callers decrement it before nextWord because
     * nextWord increments first.
     */
    private int wordIndex = 0;
    //0 复习 1 单词选解释 2 例句选解释 3 发音选解释 4 复测错误列表 5 单词听写
    private int mode = 1;

    @InjectView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.bottom_delete)
    TextView mBottomDelete;
    @InjectView(R.id.bottom_title)
    TextView mBottomTitle;
    @InjectView(R.id.collect)
    ImageView mCollect;

    /**
     * Nothing is started for a null or empty book id, since every preference key and database
     * lookup here depends on it.
     */
    public static void launch(Context context, String vocabId, int currentLevel) {
        if (!TextUtils.isEmpty(vocabId)) {
            Intent intent = new Intent(context, MemorizingWordDetailActivity.class);
            intent.putExtra(EXTRA_VOCAB_ID, vocabId);
            intent.putExtra(EXTRA_CURRENT_LEVEL, currentLevel);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_detail);

        ButterKnife.inject(this);
        mTitleGoback.setOnClickListener(this);
        mBottomDelete.setOnClickListener(this);
        mCollect.setOnClickListener(this);
        newWordDbAdapter = NewWordDbAdapter.getInstance();

        vocabId = getIntent().getStringExtra(EXTRA_VOCAB_ID);
        currentLevel = getIntent().getIntExtra(EXTRA_CURRENT_LEVEL, 0);

        //上次背诵耗时
        Long lastLongSpend = SPUtil.get("last_back_word_time" + userId + vocabId, 0L);
        // Backdates the start time by the time spent last session, so the offset saveProgress
        // computes covers both sessions; e.g. 120000 ms spent earlier puts the start 2 minutes in
        // the past. The stored spend is then zeroed so it counts once.
        SPUtil.put("start_back_word_time", System.currentTimeMillis() - lastLongSpend);
        SPUtil.put("last_back_word_time" + userId + vocabId, 0L);

        //上次累积分数
        score = SPUtil.get("LAST_TOTAL_MONEY" + userId + vocabId, 0);
        // Each saved value is consumed once: it is cleared right after being read, and only
        // saveProgress writes it back.
        SPUtil.put("LAST_TOTAL_MONEY" + userId + vocabId, 0);

        //累积知识点错误
        wrongWords = new ArrayList<>();
        //累积错误词
        pendingWords = new ArrayList<>();
        retestWords = new ArrayList<>();
        try {
            // Restores the missed words of the last session into pendingWords; a parse failure is
            // only printed and leaves the list empty.
            ArrayList<BackWordEntity> pendings = (ArrayList<BackWordEntity>) JsonFactory.fromJson(SPUtil.get("LAST_TEMP_JSON" + userId + vocabId, ""), new TypeToken<ArrayList<BackWordEntity>>() {
            }.getType());
            if (pendings != null && pendings.size() > 0) {
                pendingWords.addAll(pendings);
            }
            SPUtil.put("LAST_TEMP_JSON" + userId + vocabId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        StudyProgramDbAdapter studyProgramDbAdapter = StudyProgramDbAdapter.getInstance(this);
        // A null plan means no level has been recorded for this book yet, so the level words load
        // directly.
        StudyProgram studyProgram = studyProgramDbAdapter.getLastProgram(vocabId);
        //如果没有初始化过
        if (studyProgram == null) {
            boolean isComplete = loadLevelWords();
            if (isComplete) {
                showCompletedAndFinish();
                return;
            }
        } else {
            //如果初始化了，判断当前时间与初始化时间
            long timeIndex = studyProgram.timeIndex;
            long now = DateTools.getTodayIndex();
            // Same day as the latest plan: no review, the current level continues.
            if (timeIndex == now) {
                //如果是同一天，看进度来
                boolean isComplete = loadLevelWords();
                if (isComplete) {
                    showCompletedAndFinish();
                    return;
                }
            } else {//如果不是同一天
                //计算应该复习哪些关
                ArrayList<StudyProgram> reviews = selectReviewWords(studyProgramDbAdapter, studyProgram);

                //得到应该学习的单词保存起来
                if (reviews != null && reviews.size() > 0) {
                    words = new ArrayList<>();
                    MemorizingWordDbHelper memorizingWordDbHelper = MemorizingWordDbHelper.getInstance(vocabId);
                    for (StudyProgram review : reviews) {
                        // Each plan adds the range starting at (levelIndex - 1) * 15 with levelNum
                        // * 15 as second argument; e.g. levelIndex 3, levelNum 2 gives (30, 30).
                        ArrayList<BackWordEntity> wordList = memorizingWordDbHelper.findListInStart((review.levelIndex - 1) * WORDS_PER_LEVEL, review.levelNum * WORDS_PER_LEVEL);
                        if (wordList != null) {
                            words.addAll(wordList);
                        }
                    }
                }

                if (words != null && words.size() > 0) {
                    wordIndex = 0;//从上次退出的地方开始否则从头开始
                    // The review starts at index 0 unless restoreProgress finds progress saved
                    // today.
                    mode = 0;

                    restoreProgress();
                    //如果是复习
                    if (mode == 0) {
                        //清除保存的进度
                        SPUtil.put("last_progress" + userId + vocabId, "");
                        // Only a restored mode 0 resumes the review here; another mode saved today
                        // falls through to loadLevelWords, which restores it against the level
                        // words. The decrement offsets nextWord's increment.
                        wordIndex--;
                        nextWord();
                        return;
                    }
                }

                // Reached when no review words were found or the restored mode was not a review.
                boolean isComplete = loadLevelWords();
                if (isComplete) {
                    showCompletedAndFinish();
                    return;
                }
            }
        }
    }

    /**
     * Used when the level has fewer than four words, which ends the book.
     */
    private void showCompletedAndFinish() {
        showToast("恭喜，单词背诵结束，您可以更换单词本继续背诵");
        finish(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code openWordInfo uses for the word info screen.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // When the info screen closes with RESULT_OK, the next question appears after a
                // 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextWord();
                    }
                }, 500);
            } else if (resultCode == 10) {
                // Result code 10 deletes the word the session is on; an exception, such as an
                // index outside the list, is only printed.
                try {
                    deleteCurrentWord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 按学习进度选出需要复习的关卡
     */
    private ArrayList<StudyProgram> selectReviewWords(StudyProgramDbAdapter studyProgramDbAdapter, StudyProgram studyProgram) {
        ArrayList<StudyProgram> reviews;
        // Chooses plans at offsets 0, 2, 6 and 13 before progressIndex, dropping any offset that
        // would go below 1. For example, 14 asks for 14, 12, 8 and 1; 7 asks for 7, 5 and 1; 3
        // asks for 3 and 1; and 2 asks for 2 only.
        if (studyProgram.progressIndex >= 14) {
            reviews = studyProgramDbAdapter.getStudyProgram(vocabId, studyProgram.progressIndex, studyProgram.progressIndex - 2, studyProgram.progressIndex - 6, studyProgram.progressIndex - 13);
        } else if (studyProgram.progressIndex >= 7) {
            reviews = studyProgramDbAdapter.getStudyProgram(vocabId, studyProgram.progressIndex, studyProgram.progressIndex - 2, studyProgram.progressIndex - 6);
        } else if (studyProgram.progressIndex >= 3) {
            reviews = studyProgramDbAdapter.getStudyProgram(vocabId, studyProgram.progressIndex, studyProgram.progressIndex - 2);
        } else {
            reviews = studyProgramDbAdapter.getStudyProgram(vocabId, new int[]{studyProgram.progressIndex});
        }
        return reviews;
    }

    /**
     * 按照关卡查找单词
     *
     * @return 单词不足时返回true
     */
    private boolean loadLevelWords() {
        // Fewer than four words can't fill the one right and three wrong options buildQuestion
        // makes, so that counts as finished.
        words = MemorizingWordDbHelper.getInstance(vocabId).findList(currentLevel, WORDS_PER_LEVEL);
        if (words == null || words.size() < 4) {
            return true;
        }

        wordIndex = 0;
        // Defaults to mode 1 at the first word; restoreProgress overrides both when progress was
        // saved today, and the saved entry is cleared either way.
        mode = 1;
        restoreProgress();
        //清除保存的进度
        SPUtil.put("last_progress" + userId + vocabId, "");
        // A restored retest pass needs its list back. An empty or unreadable list throws into the
        // catch, which restarts the level at mode 1, index 0.
        if (mode == 4) {
            try {
                ArrayList<BackWordEntity> tests = (ArrayList<BackWordEntity>) JsonFactory.fromJson(SPUtil.get("LAST_RE_TEST_JSON" + userId + vocabId, ""), new TypeToken<ArrayList<BackWordEntity>>() {
                }.getType());
                SPUtil.put("LAST_RE_TEST_JSON" + userId + vocabId, "");
                if (tests != null && tests.size() > 0) {
                    retestWords.addAll(tests);
                    wordIndex--;
                    nextWord();
                    return false;
                } else {
                    throw new RuntimeException();
                }
            } catch (Exception e) {
                mode = 1;
                wordIndex = 0;
            }
        }

        // Decrement so nextWord lands on wordIndex; false tells callers words were available.
        wordIndex--;
        nextWord();
        return false;
    }

    private void restoreProgress() {
        try {
            // Stored as mode|index|dayIndex; e.g. 2|7 with today's day index resumes mode 2 at
            // word 7. Other days are ignored, and a missing or malformed entry throws while
            // parsing and is only logged, leaving the caller's defaults.
            String progressJson = SPUtil.get("last_progress" + userId + vocabId, "");
            String[] array = progressJson.split("\\|");
            int mode = Integer.parseInt(array[0]);
            int wordIndex = Integer.parseInt(array[1]);
            long lastTime = Long.parseLong(array[2]);
            if (lastTime == DateTools.getTodayIndex()) {
                this.mode = mode;
                this.wordIndex = wordIndex;
            }
        } catch (Exception e) {
            Log.i(e.getMessage());
        }
    }

    /**
     * 创建问题
     */
    private BackWordEntity buildQuestion(@NonNull BackWordEntity correct, int type) {
        // The question is a clone carrying the options and type, while the options themselves are
        // the list's own entries.
        BackWordEntity question = correct.clone();
        question.optionList = new ArrayList<>();
        question.currentType = type;

        // isRight lives on the shared entries, so every later question overwrites the flags set
        // here.
        correct.isRight = true;
        question.optionList.add(correct);
        int correctIndex = words.indexOf(correct);
        //加入四个选项
        Integer[] wrongIndexes = RandomUtil.randomSet(3, words.size(), correctIndex);
        for (int i : wrongIndexes) {
            BackWordEntity wrong = words.get(i);
            wrong.isRight = false;
            question.optionList.add(wrong);
        }
        // Shuffling puts the right option at a random position among the four.
        Collections.shuffle(question.optionList);
        return question;
    }

    @Override
    public int getCurrentType() {
        return mode;
    }

    @Override
    public void nextWord() {
        // Advances first, so a caller wanting index i sets wordIndex to i - 1 beforehand.
        wordIndex++;
        // The end of the list is measured against retestWords in mode 4 and against words
        // otherwise.
        if (4 == mode ? wordIndex >= retestWords.size() : wordIndex >= words.size()) {
            switch (mode) {
                case 0:
                    // After a review pass the current level starts, and if it has too few words
                    // the session ends with the results. Otherwise loadLevelWords has already
                    // shown its first question, so nothing more happens here.
                    if (loadLevelWords()) {
                        finish(false);
                        MemorizingWordResultActivity.launch(this, wrongWords, score);
                    }
                    return;
                case 1:
                    // Stages 1→2→3 walk the same words again, reshuffled, with the next question
                    // type.
                    mode = 2;
                    wordIndex = 0;
                    Collections.shuffle(words);
                    break;
                case 2:
                    mode = 3;
                    wordIndex = 0;
                    Collections.shuffle(words);
                    break;
                case 3:
                case 4:
                    //重试
                    if (pendingWords.size() == 0) {
                        if (SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true)) {
                            Collections.shuffle(words);
                            mode = 5;
                            wordIndex = 0;
                        } else {
                            finish(false);
                            MemorizingWordResultActivity.launch(this, wrongWords, score);
                            return;
                        }
                    } else {
                        //复测错误列表
                        retestWords.clear();
                        retestWords.addAll(pendingWords);
                        pendingWords.clear();
                        mode = 4;
                        wordIndex = 0;
                    }
                    break;
                case 5:
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Dictation is the last stage: the soft keyboard is toggled before the
                    // activity finishes and the results open.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    finish(false);
                    MemorizingWordResultActivity.launch(this, wrongWords, score);
                    return;
                default:
                    return;
            }
        }

        BackWordEntity wordEntity;
        if (mode == 4) {
            wordEntity = retestWords.get(wordIndex);
        } else {
            wordEntity = words.get(wordIndex);
        }
        // Deleted words stay in the lists but are skipped by recursing, which also runs the
        // end-of-list checks.
        if (wordEntity.isDelete) {
            nextWord();
            return;
        }

        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 0:
                // Stages 0–3 use the mode as question type; the bar counts positions in words.
                BackWordEntity wordInWord = buildQuestion(wordEntity, mode);
                mNumberProgressBar.setMax(words.size());
                mNumberProgressBar.setProgress(wordIndex);
                showFragment(MemorizingWordInWordFragment.getInstance(wordInWord));
                break;
            case 4:
                // A retest uses the type recorded on the missed entry, so the word is asked the
                // same kind of question again.
                BackWordEntity test = buildQuestion(wordEntity, wordEntity.currentType);
                mNumberProgressBar.setMax(retestWords.size());
                mNumberProgressBar.setProgress(wordIndex);
                showFragment(MemorizingWordInWordFragment.getInstance(test));
                break;
            case 5:
                // Words containing a space are skipped in dictation.
                if (wordEntity.word.contains(" ")) {
                    //听写跳过词组
                    nextWord();
                    return;
                }

                wordEntity.currentType = mode;
                mNumberProgressBar.setMax(words.size());
                mNumberProgressBar.setProgress(wordIndex);
                // A dictation fragment already shown is refilled and re-initialized instead of
                // replaced, so the title and collect icon are updated here.
                if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) {
                    ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(wordEntity);
                    ((MemorizingWordInPlayFragment) currentFragment).init();
                    setBottomTitle(wordEntity.currentType);
                } else {
                    showFragment(MemorizingWordInPlayFragment.getInstance(wordEntity));
                }
                break;
        }
    }

    @Override
    public void nextType() {
        try {
            // Setting the index to the list end makes nextWord take the stage change at once,
            // skipping the rest of this pass.
            if (mode == 4) {
                wordIndex = retestWords.size();
            } else {
                wordIndex = words.size();
            }
            nextWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorWord(@NonNull AbsWord wordEntity) {
        if (wordEntity instanceof BackWordEntity) {
            BackWordEntity wrongEntity = (BackWordEntity) wordEntity;
            openWordInfo(wrongEntity);
            // Dictation misses go into wrongWords only: they are not retested and open no info
            // screen.
            if (wrongEntity.getCurrentType() != 5) {
                if (mode != 4) {
                    // During a retest the position from the original pass is kept.
                    wrongEntity.wordPosition = wordIndex;
                }
                pendingWords.add(wrongEntity);
            }

            // contains relies on equals; then every entry with the same word text gets error_num
            // raised, while a first miss is counted once on the new entry.
            if (wrongWords.contains(wrongEntity)) {
                for (BackWordEntity backWordEntity : wrongWords) {
                    if (backWordEntity.word.equals(wrongEntity.word)) {
                        backWordEntity.error_num++;
                    }
                }
            } else {
                wrongEntity.error_num++;
                wrongWords.add(wrongEntity);
            }
        }
    }

    private void openWordInfo(@NonNull BackWordEntity wordEntity) {
        if (wordEntity.currentType != 5) {
            Intent intent = new Intent(MemorizingWordDetailActivity.this, MemorizingWordInfoActivity.class);
            intent.putExtra("wordEntity", wordEntity);
            // Request code 200 is matched in onActivityResult.
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        }
    }

    @Override
    public void setPosition(int wordIndex) {
        // Negative positions are clamped to 0.
        this.wordIndex = wordIndex < 0 ? 0 : wordIndex;
    }

    @Override
    public void setBottomTitle(int type) {
        switch (type) {
            case 1:
                mBottomTitle.setText("单词选解释");
                break;
            case 0:
                mBottomTitle.setText("复习");
                break;
            case 2:
                mBottomTitle.setText("例句选解释");
                break;
            case 3:
                mBottomTitle.setText("发音选解释");
                break;
            case 5:
                mBottomTitle.setText("单词听写");
                break;
            case 4:
                mBottomTitle.setText("复测错误列表");
                break;
        }

        //判断收藏状态
        ArrayList<BackWordEntity> list = currentWords();
        if (list != null && list.size() > wordIndex) {
            BackWordEntity entity = list.get(wordIndex);
            if (entity != null) {
                isCollected = newWordDbAdapter.wordExist(entity.word);
                if (isCollected) {
                    mCollect.setImageResource(R.drawable.bottom_collected);
                } else {
                    mCollect.setImageResource(R.drawable.bottom_collect);
                }
            }
        }
    }

    @Override
    public void correctlyWord(@NonNull AbsWord wordEntity) {
        // Review and retest answers score nothing. Types 1 and 3 give 15, 2 gives 20 and dictation
        // 50, so a word right in all four stages adds 100.
        if (mode != 0 && mode != 4) {
            switch (wordEntity.getCurrentType()) {
                case 1:
                    score += 15;
                    break;
                case 2:
                    score += 20;
                    break;
                case 3:
                    score += 15;
                    break;
                case 5:
                    score += 50;
                    break;
            }
            LogUtil.e("当前得分：" + score);
        }
    }

    private void showFragment(@NonNull Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Allows the swap after the activity state was saved, e.g. from the delayed nextWord, at
        // the cost of it missing from that saved state.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Kept so nextWord can reuse a dictation fragment.
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v == mBottomDelete) {
            new AlertDialog(this).builder()
                    .setMsg((CharSequence) "删除该单词后，后续闯关将不会再出现")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteCurrentWord();
                        }
                    })
                    .show();
        } else if (v == mTitleGoback) {
            // The title back button goes through the same confirmation as the back key.
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (v == mCollect) {
            toggleCollect();
        }
    }

    public void deleteCurrentWord() {
        // Deletes from the book by word text, then flags the in-memory entry so later passes skip
        // it, and moves on; a wordIndex outside the current list throws here.
        BackWordEntity current = currentWords().get(wordIndex);
        LogUtil.e("被删除单词：" + current.word);
        MemorizingWordDbHelper.getInstance(vocabId).deleteWord(current.word);
        current.isDelete = true;
        nextWord();
    }

    @Override
    public void finish(boolean immediately) {
        super.finish(immediately);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press and leaves only after confirmation, through saveProgress.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog(this).builder()
                    .setMsg((CharSequence) "你要退出闯关吗？闯关进度会保存")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveProgress();
                        }
                    })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void saveProgress() {
        //保存进度
        SPUtil.put("last_progress" + userId + vocabId,
                String.format(Locale.getDefault(), "%d|%d|%d", mode, wordIndex, DateTools.getTodayIndex()));
        //保存分数
        SPUtil.put("LAST_TOTAL_MONEY" + userId + vocabId, score);
        //保存单词
        if (pendingWords.size() > 0) {
            String json = JsonFactory.toJson(pendingWords);
            SPUtil.put("LAST_TEMP_JSON" + userId + vocabId, json);
        }
        //保存复测错误列表
        if (mode == 4 && retestWords.size() > 0) {
            String json = JsonFactory.toJson(retestWords);
            SPUtil.put("LAST_RE_TEST_JSON" + userId + vocabId, json);
        }
        // Elapsed time is now minus the backdated start from onCreate; a missing start defaults to
        // now, which gives 0.
        Long longSpend = SPUtil.get("start_back_word_time", System.currentTimeMillis());
        long offset = System.currentTimeMillis() - longSpend;
        SPUtil.put("last_back_word_time" + userId + vocabId, offset);
        finish();
    }

    /**
     * The list the current pass walks: the retest list in mode 4, else the level's words.
     */
    private ArrayList<BackWordEntity> currentWords() {
        return mode == 4 ? retestWords : words;
    }

    private void toggleCollect() {
        ArrayList<BackWordEntity> list = currentWords();
        if (list != null && list.size() > wordIndex) {
            BackWordEntity entity = list.get(wordIndex);
            if (entity != null) {
                // Adds or removes according to the cached flag, then re-reads the table instead of
                // flipping it, so the flag and icon follow what was stored.
                if (isCollected) {
                    NewWordSyncUtils.getInstance().deleteWord(entity.word);
                    showToast("已从生词本删除");
                } else {
                    NewWordEntity newWordEntity = entity.toNewWord();
                    NewWordSyncUtils.getInstance().addWord(newWordEntity);
                    showToast("已添加到生词本");
                }
                isCollected = newWordDbAdapter.wordExist(entity.word);
                if (isCollected) {
                    mCollect.setImageResource(R.drawable.bottom_collected);
                } else {
                    mCollect.setImageResource(R.drawable.bottom_collect);
                }
            }
        }
    }
}
