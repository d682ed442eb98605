/*
 * Runs a staged review over a word list passed in by Intent. The list is quizzed three times as
 * multiple choice (stages 1 to 3), wrongly answered words are retested (stage 4), and an optional
 * dictation pass (stage 5) runs before the result screen opens. nextWord is the single driver: it
 * advances currentIndex, changes stage when the active list runs out, and picks the step method
 * that builds the fragment. Fragments report back through the WordEvent callbacks. currentStage
 * decides whether currentIndex points into wordList or errorWordList, and every method that reads
 * the current word repeats that choice.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.activity.reciteWords.WordEvent;
import com.quaviza.fragment.MemorizingWordInPlayFragment;
import com.quaviza.fragment.MemorizingWordInWordFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 功能：复习详情
 */
public class MemorizeWordReviewDetailActivity extends BaseActivity
        implements View.OnClickListener, WordEvent {
    /**
     * Used by every stage except 4. It is shuffled before stages 1, 2, 3 and 5, and its entries
     * carry error_num and isDelete to the result screen.
     */
    private ArrayList<BackWordEntity> wordList;//当前的主wordList
    /**
     * Filled by errorWord during stages 1 to 4. A word that fails more than once is added once per
     * failure. The whole list moves into errorWordList when stage 3 or 4 ends.
     */
    private ArrayList<BackWordEntity> retryWordList;//临时的retrywordList，每次答错的单词会被收录进去
    /**
     * Only indexed while currentStage is 4, and refilled from retryWordList each time a retest
     * round starts.
     */
    private ArrayList<BackWordEntity> errorWordList;//临时的errorWordList，复测阶段使用的答错单词list

    /**
     * Index into errorWordList in stage 4 and into wordList otherwise. It is -1 before the first
     * nextWord, so the first increment lands on 0.
     */
    private int currentIndex = 0;//当前的index
    /**
     * Stages 1 to 3 are choice rounds over wordList, 4 is the retest of errorWordList and 5 is
     * dictation. setBottomTitle gives each stage its label.
     */
    private int currentStage = 1;//当前的type

    private Fragment currentFragment;
    /**
     * Set from newWordDbAdapter by setBottomTitle and toggleCollect. toggleCollect uses it to
     * choose between removing and adding the word.
     */
    private boolean isCurrentWordCollected;
    private int level;//大关

    /**
     * Does nothing for a null or empty list, so no review opens. The extra keys used here must
     * match the ones read in onCreate.
     */
    public static void start(Context context,
                             ArrayList<BackWordEntity> studyList,
                             String vocabularyId, int level){
        if (studyList == null || studyList.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, MemorizeWordReviewDetailActivity.class);
        intent.putParcelableArrayListExtra("studyList", studyList);
        intent.putExtra("vocabId", vocabularyId);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v){
        // Deletion only happens after the dialog's confirm button is pressed. Cancel has a null
        // listener and leaves the word in place.
        if(v == mBottomDelete){
            new AlertDialog(this).builder()
                    .setMessage((CharSequence) "删除该单词后，后续闯关将不会再出现")
                    .setNegativeButton("取消",null).setPositiveButton("确定",new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    deleteCurrentWord();
                }
            }).show();
        }else if(v == mTitleGoback){
            finish();
        }else if(v == mCollect){
            toggleCollect();
        }
    }
    private NewWordDbAdapter newWordDbAdapter;
    private String vocabularyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorize_word_review_detail);
        ButterKnife.inject(this);
        //先通过intent获取单词的集合
        wordList = getIntent().getParcelableArrayListExtra("studyList");
        vocabularyId = getIntent().getStringExtra("vocabId");
        level = getIntent().getIntExtra("level", 0);
        // initReviewLists shows the first word right away, so wordList must already have been read
        // from the Intent.
        initReviewLists();
        mTitleGoback.setOnClickListener(this);
        mBottomDelete.setOnClickListener(this);
        mCollect.setOnClickListener(this);

        newWordDbAdapter = NewWordDbAdapter.getInstance();
    }

    /**
     * 回到当前页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode,resultCode,resultData);
        // 200 is the request code openWordInfo uses. RESULT_OK advances to the next word after a
        // 500 ms delay. Result code 10 deletes the word that was just shown, and any exception is
        // only printed.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        nextWord();//进入下一个单词
                    }
                },500);
            }else if (resultCode == 10) {
                try {
                    deleteCurrentWord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Works on the word at currentIndex in the list the current stage uses. The word is removed
     * from the vocabulary's database. Every wordList entry with the same text is only flagged
     * isDelete, so list sizes and indexes stay unchanged and the result screen still receives the
     * word.
     */
    public void deleteCurrentWord(){
        BackWordEntity current = currentStage == 4 ? errorWordList.get(currentIndex) : wordList.get(currentIndex);
        LogUtil.e("被删除单词："+current.word);
        MemorizingWordDbHelper.getInstance(vocabularyId).deleteWord(current.word);
        for (BackWordEntity item : wordList) {
            if (item.word.equals(current.word)) {
                item.isDelete = true;
            }
        }
        nextWord();
    }

    @InjectView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;
    @InjectView(R.id.title_goback)
    ImageView       mTitleGoback;
    @InjectView(R.id.bottom_title)
    TextView        mBottomTitle;
    @InjectView(R.id.bottom_delete)
    TextView        mBottomDelete;
    @InjectView(R.id.collect)
    ImageView       mCollect;
    private void initReviewLists() {

        errorWordList = new ArrayList<>();
        retryWordList = new ArrayList<>();

        // Shuffling gives stage 1 a random order. Setting currentIndex to -1 lets nextWord's
        // increment start at 0 without triggering a stage change.
        Collections.shuffle(wordList);

        currentIndex = -1;

        nextWord();
    }

    @Override
    public void nextType(){
        try {
            if (currentStage == 4) {//错误词列表
                currentIndex = errorWordList.size();
            } else {
                currentIndex = wordList.size();
            }
            nextWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentType() {
        return currentStage;
    }

    @Override
    public void nextWord() {

        currentIndex++;

        if ((currentStage != 4 && currentIndex >= wordList.size())
                || (currentStage == 4 && currentIndex >= errorWordList.size())) {
            switch (currentStage) {
                case 1:
                    currentStage = 2;
                    currentIndex = 0;
                    Collections.shuffle(wordList);
                    break;
                case 2:
                    currentStage = 3;
                    currentIndex = 0;
                    Collections.shuffle(wordList);
                    break;
                case 3:
                case 4:
                    // Reached after stage 3 or a retest round. With no new failures, a per-user
                    // preference (default true) chooses between dictation and finishing. Otherwise
                    // the failures become the next retest list, so stage 4 repeats while words
                    // keep being added to retryWordList.
                    if (retryWordList.size() == 0) {

                        boolean isAutoGenerated = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true);

                        if (isAutoGenerated) {
                            Collections.shuffle(wordList);
                            currentStage = 5;
                            currentIndex = 0;
                        } else {
                            finishReview();
                            return;
                        }
                    } else {
                        // errorWordList is cleared before copying so the previous round's words do
                        // not carry over. retryWordList is cleared so it collects only this
                        // round's failures.
                        errorWordList.clear();
                        errorWordList.addAll(retryWordList);
                        retryWordList.clear();
                        currentStage = 4;
                        currentIndex = 0;
                    }
                    break;
                // Stage 5 is last: the soft keyboard is toggled and the review finishes without
                // showing another word.
                case 5:
                     // 隐藏键盘
                  ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                          .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                  finishReview();
                  return;
                // An unknown stage leaves the screen unchanged.
                default:
                    return;
            }
        }

        // Stages 0 and 6 share the choice screen with stages 1 to 3. Only stages 4 and 5 have
        // their own step methods.
        switch (currentStage) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
                showWordStep();
                break;
            case 4:
                showErrorWordStep();
                break;
            case 5:
                showDictationStep();
                break;
        }
    }

    /**
     * Retests a word using the question type stored on the entity itself rather than 4, so the
     * word returns as the same kind of question. A null entry is skipped by moving on.
     */
    private void showErrorWordStep() {

        BackWordEntity wordEntity = errorWordList.get(currentIndex);

        if (wordEntity == null) {
            nextWord();
            return;
        }

        BackWordEntity optionsEntity = buildOptionsEntity(wordEntity, wordEntity.currentType);

        // Progress is counted against errorWordList here, so the bar restarts for each retest
        // round.
        mNumberProgressBar.setMax(errorWordList.size());
        mNumberProgressBar.setProgress(currentIndex);
        SwitchFragment(MemorizingWordInWordFragment.getInstance(optionsEntity));
    }

    private void showDictationStep() {

        // Each skipped word costs one recursive nextWord call. If the skipped words are the last
        // ones, the review finishes from inside this call.
        BackWordEntity wordEntity = wordList.get(currentIndex);

        //注意，此处会跳过含空格的单词
        if (wordEntity.word.contains(" ")) {
            nextWord();
            return;
        }

        // errorWord and openWordInfo compare currentType with 5 to keep dictation failures out of
        // retryWordList and to skip the word screen.
        wordEntity.currentType = currentStage;

        mNumberProgressBar.setMax(wordList.size());
        mNumberProgressBar.setProgress(currentIndex);

        // An existing dictation fragment is reused: it gets the new word and is re-initialised,
        // and the title and collect icon are refreshed here. Otherwise a new fragment replaces the
        // current one.
        if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) {
            ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(wordEntity);
            ((MemorizingWordInPlayFragment) currentFragment).init();
            setBottomTitle(wordEntity.currentType);
        } else {
            SwitchFragment(MemorizingWordInPlayFragment.getInstance(wordEntity));
        }
    }


    /**
     * Serves the choice stages. The quiz entity carries currentStage as its type, and isShowReview
     * is set to false before the fragment is attached.
     */
    private void showWordStep() {

        BackWordEntity wordEntity = wordList.get(currentIndex);

        if (wordEntity == null) {
            nextWord();
            return;
        }

        BackWordEntity optionsEntity = buildOptionsEntity(wordEntity, currentStage);

        mNumberProgressBar.setMax(wordList.size());
        mNumberProgressBar.setProgress(currentIndex);
        MemorizingWordInWordFragment fragment = MemorizingWordInWordFragment.getInstance(optionsEntity);
        fragment.isShowReview = false;
        SwitchFragment(fragment);
    }

    /**
     * 将单词实体额外封装，加入每个单词的type及选项.
     *
     * @param wordEntity 单词实体
     * @param type       任务类型
     */
    private BackWordEntity buildOptionsEntity(BackWordEntity wordEntity, int type) {
        BackWordEntity entity = wordEntity.clone();
        entity.optionList = new ArrayList<>();
        entity.currentType = type;
        wordEntity.isRight = true;
        entity.optionList.add(wordEntity);

        int nowIndex = wordList.indexOf(wordEntity);

        Integer[] wrongNumbers = RandomUtil.randomSet(3, wordList.size(), nowIndex);
        BackWordEntity tempEntity;
        for (int optionNumber : wrongNumbers) {
            tempEntity = wordList.get(optionNumber);
            tempEntity.isRight = false;
            entity.optionList.add(tempEntity);
        }

        Collections.shuffle(entity.optionList);
        return entity;
    }

    /**
     * 完成整个复习流程，进入结果页
     */
    private void finishReview() {
        errorWordList.clear();
        currentStage = 1;
        currentIndex = 0;

        MemorizeWordReviewResultActivity.launch(this,wordList,vocabularyId,level);
        finish(false);
    }

    @Override
    public void correctlyWord(AbsWord word) {

    }

    @Override
    public void errorWord(AbsWord word) {
        if (word instanceof BackWordEntity) {
            BackWordEntity wordEntity = (BackWordEntity) word;

            openWordInfo(wordEntity);
            if (wordEntity.getCurrentType() != 5) {//只有在一——四环节失败过才记录
                retryWordList.add(wordEntity);
            }

            for (BackWordEntity fillItem : wordList) {
                if (fillItem.word.equals(wordEntity.word)) {
                    fillItem.error_num++;
                    break;
                }
            }
        }
    }

    @Override
    public void setPosition(int wordPauseLength) {

    }

    @Override
    public void setBottomTitle(int currentType) {

        switch (currentType) {
            case 0:
                mBottomTitle.setText("复习");
                break;
            case 1:
                mBottomTitle.setText("单词选解释");
                break;
            case 2:
                mBottomTitle.setText("例句选解释");
                break;
            case 3:
                mBottomTitle.setText("发音选解释");
                break;
            case 4:
                mBottomTitle.setText("复测错误列表");
                break;
            case 5:
                mBottomTitle.setText("单词听写");
                break;
        }

        if ((currentType != 4 && currentIndex >= wordList.size()) || (currentType == 4 && currentIndex >= errorWordList.size())) {
            return;
        }
        BackWordEntity entity;
        if (currentType == 4) {
            entity = errorWordList.get(currentIndex);
        } else {
            entity = wordList.get(currentIndex);
        }

        if (entity != null) {
            isCurrentWordCollected = newWordDbAdapter.wordExist(entity.word);
            if (isCurrentWordCollected) {
                mCollect.setImageResource(R.drawable.bottom_collected);
            } else {
                mCollect.setImageResource(R.drawable.bottom_collect);
            }
        }
    }


    /**
     * Dictation failures (type 5) open nothing. Other failures open the word screen with request
     * code 200, which onActivityResult handles.
     */
    private void openWordInfo(BackWordEntity wordItem) {

        if (wordItem.currentType != 5) {

            Intent intent = new Intent(this, MemorizingWordInfoActivity.class);
            intent.putExtra("wordEntity", wordItem);
            startActivityForResult(intent,200);
            overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
        }
    }

    /**
     * 收藏或取消收藏单词
     */
    private void toggleCollect() {

        if ((currentStage != 4 && currentIndex >= wordList.size()) || (currentStage == 4 && currentIndex >= errorWordList.size())) {
            return;
        }

        BackWordEntity entity;
        if (currentStage == 4) {
            entity = errorWordList.get(currentIndex);
        } else {
            entity = wordList.get(currentIndex);
        }

        if (entity != null) {
            if (isCurrentWordCollected) {//已收藏

                NewWordSyncUtils.getInstance().deleteWord(entity.word);
                showToast("已从生词本删除");
            } else {
                NewWordEntity newWord = entity.toNewWord();

                NewWordSyncUtils.getInstance().addWord(newWord);

                showToast("已添加到生词本");
            }

            isCurrentWordCollected = newWordDbAdapter.wordExist(entity.word);
            if (isCurrentWordCollected) {
                mCollect.setImageResource(R.drawable.bottom_collected);
            } else {
                mCollect.setImageResource(R.drawable.bottom_collect);
            }
        }
    }
    /**
     * commitAllowingStateLoss lets the replace go through even after the activity's state is
     * saved, for example from the delayed Handler in onActivityResult. currentFragment records the
     * new fragment for showDictationStep's reuse check.
     */
    private void SwitchFragment(@NonNull Fragment finalFragment) {
        FragmentManager supportManager      = getSupportFragmentManager();
        FragmentTransaction transaction = supportManager.beginTransaction();
        transaction.replace(R.id.container, finalFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = finalFragment;
    }
}
