/*
 * Runs a timed review session over a shuffled word list passed in through launch, moving through
 * stages held in currentType: 1, 2 and 3 are choice questions over the whole list, 4 re-asks words
 * answered wrongly, and 5 is dictation. nextWord drives everything. It advances currentPosition,
 * switches stage when the active list runs out, skips deleted words and hands each question to a
 * fragment. The fragment reports back through the WordEvent callbacks correctlyWord, errorWord,
 * nextWord and nextType. Wrong answers collect in tempReTestList and are replayed as new stage-4
 * rounds until a round ends with none. At the end, the score, per-word error counts and counted
 * time go to MemorizeWordReviewResultActivity.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.MemorizingWordInPlayFragment;
import com.quaviza.fragment.MemorizingWordInWordFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.AppManager;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityMemorizeWordReviewDetailBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the WordEvent target for the question fragments. The entityList entries themselves are
 * changed in place (isRight, isDelete, error_num, currentType), and that same list is later handed
 * to the result screen, so those changes travel with it.
 */
public class MemorizeWordReviewDetailActivity extends BaseActivity implements View.OnClickListener, WordEvent {

  private ActivityMemorizeWordReviewDetailBinding binding;

  /**
   * 当前位置
   */
  private int currentPosition = 0;

  /**
   * 当前类型
   */
  private int currentType = 1;

  /**
   * 错误的单词列表
   */
  private ArrayList<BackWordEntity> reTestList;
  /**
   * Wrong answers gathered in the current pass. Errors from stages 1 to 3 all pile up here and are
   * only moved into reTestList when stage 3 or a stage-4 round ends.
   */
  private ArrayList<BackWordEntity> tempReTestList;

  private NewWordDbAdapter newWordDbAdapter;
  /**
   * Cached by setBottomTitle for the word on screen. addToMyGlossary uses it to decide whether a
   * tap adds or removes the word.
   */
  private boolean wordIsCollect;

  /**
   * The session's words in shuffled order. Stages 1, 2, 3 and 5 index it with currentPosition, and
   * enterResult passes it on carrying error_num and isDelete.
   */
  private ArrayList<BackWordEntity> entityList;
  private String vocabId;
  /**
   * Score added by correctlyWord. Stage 4 never adds to it.
   */
  private int totalMoney = 0;
  private int level;
  private int redo_num;
  /**
   * Milliseconds counted by the one-second timer, at most 15 s per question because of
   * curCanUseTime.
   */
  private long reviewTime = 0;//复习任务时间

  /**
   * Entity of the question now showing, which nextWord shows as the previous word before moving
   * on. For choice questions it is the clone built by createTopic.
   */
  private BackWordEntity preWordEntity;

  /**
   * Kept so executeWordSpell can refill a dictation fragment already on screen instead of
   * replacing it.
   */
  private Fragment currentFragment;

  @Override
  public int getCurrentType() {
    return currentType;
  }

  /**
   * Returns without starting anything for a null or empty list. The extra keys must match those
   * read in onCreate.
   */
  public static void launch(Context context, ArrayList<BackWordEntity> beans, String vocabId, int level, int redo_num) {
    if (beans == null || beans.size() == 0) return;
    Intent starter = new Intent(context, MemorizeWordReviewDetailActivity.class);
    starter.putParcelableArrayListExtra("studyList", beans);
    starter.putExtra("vocabId", vocabId);
    starter.putExtra("level", level);
    starter.putExtra("redo_num", redo_num);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_memorize_word_review_detail);
    // Posted so the bar has been measured. Its height becomes the larger of the system status bar
    // height and its laid-out height.
    binding.topStatusBar.post(() -> {
      LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) binding.topStatusBar.getLayoutParams();
      ps.height = Math.max(getStatusBarHeight(), binding.topStatusBar.getHeight());
      binding.topStatusBar.setLayoutParams(ps);
    });
    // Text size 0 and a transparent text colour hide the progress number, leaving only the bar.
    binding.numberProgressBar.setProgressTextSize(0);
    binding.numberProgressBar.setProgressTextColor(getResources().getColor(R.color.transparent));
    binding.numberProgressBar.setReachedBarColor(getResources().getColor(R.color.green_light));
    binding.numberProgressBar.needRound();

    //关闭单词学习选择等级页
    AppManager.getAppManager().finishActivity(ReciteWordSelectLevelActivity.class);

    redo_num = getIntent().getIntExtra("redo_num", 0);
    entityList = getIntent().getParcelableArrayListExtra("studyList");
    vocabId = getIntent().getStringExtra("vocabId");
    level = getIntent().getIntExtra("level", 0);
    // Must run after the extras are read, since it shuffles entityList and shows the first
    // question.
    initDate();

    binding.close.setOnClickListener(this);
    binding.delete.setOnClickListener(this);
    binding.collect.setOnClickListener(this);

    // setBottomTitle reads this adapter, so it must not run before this assignment.
    newWordDbAdapter = NewWordDbAdapter.getInstance();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 200 comes from the detail page opened after a wrong answer. RESULT_OK moves on after
    // a 500 ms delay; result code 10 deletes the word instead.
    if (requestCode == 200) {
      if (resultCode == RESULT_OK) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            nextWord();
          }
        }, 500);
      } else if (resultCode == 10) {
        try {
          deleteWord();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void deleteWord() {
    // Takes the word from whichever list the stage uses. Only the flag is set and the entry stays
    // in place, so positions do not shift, and nextWord and computePositionAndLength skip or
    // discount it.
    BackWordEntity current = (currentType == 4 ? reTestList : entityList).get(currentPosition);
    LogUtil.e("被删除单词：" + current.word);
    MemorizingWordDbHelper.getInstance(vocabId).deleteWord(current.word);//删除单词
    current.isDelete = true;
    nextWord();
  }

  private void initDate() {
    reTestList = new ArrayList<>();
    tempReTestList = new ArrayList<>();

    Collections.shuffle(entityList);
    // Starts at -1 because nextWord increments before reading, so the first question is index 0 of
    // stage 1.
    currentPosition = -1;
    nextWord();
  }

  @Override
  public void onClick(View v) {
    if (v == binding.delete) {
      new AlertDialog(this).builder().setMsg("删除该单词后，后续闯关将不会再出现")
          .setNegativeButton("取消", null)
          .setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              deleteWord();
            }
          }).show();
    } else if (v == binding.close) {
      finish();
    } else if (v == binding.collect) {
      addToMyGlossary();
    }
  }

  @Override
  public void correctlyWord(AbsWord entity) {
    // No score in stage 4. Otherwise the amount follows the entity's own question type; for
    // example, one correct answer each in types 1, 2, 3 and 5 gives 15 + 20 + 15 + 50 = 100.
    if (currentType == 0 || currentType == 4)
      return;
    switch (entity.getCurrentType()) {
      case 1:
      case 3:
        //看单词选解释
        //听发音选解释
        totalMoney += 15;
        break;
      case 2:
        //根据例句选单词
        totalMoney += 20;
        break;
      case 5:
        //单词听写
        totalMoney += 50;
        break;
    }
  }

  /**
   * 下一词
   */
  @Override
  public void nextWord() {
    // Each new question restores the 15-second allowance that the timer in onResume counts down.
    curCanUseTime = 15 * 1000;
    setPreWord(preWordEntity);
    currentPosition += 1;
    // && binds tighter than ||, so this tests whether the active list (reTestList in stage 4, else
    // entityList) is used up.
    if (4 != currentType && currentPosition >= entityList.size() || currentType == 4 && currentPosition >= reTestList.size()) {
      //如果完成了一组，开始下一组
      switch (currentType) {
        // Stages 1 and 2 just move on to the next stage over a reshuffled entityList.
        case 1:
          currentType = 2;
          currentPosition = 0;
          Collections.shuffle(entityList);
          break;
        case 2:
          currentType = 3;
          currentPosition = 0;
          Collections.shuffle(entityList);
          break;
        case 3:
        case 4:
          // Reached after stage 3 or any stage-4 round. With no pending errors, a per-user
          // preference defaulting to true picks dictation over the result page. Otherwise the
          // pending errors become a new stage-4 round, so rounds repeat until one ends with no
          // wrong answers.
          if (tempReTestList.size() == 0) {
            //如果错误列表已经没有数据，进入单词听写或结果页
            boolean wordIsSpelliing = SPUtil.get("word_is_spelling_" + JVolleyUtils.getInstance().userId, true);
            if (!wordIsSpelliing) {
              enterResult();
              return;
            } else {
              Collections.shuffle(entityList);
              currentType = 5;
              currentPosition = 0;
            }
          } else {
            //如果还有错误列表存在，则延续错误列表
            reTestList.clear();
            reTestList.addAll(tempReTestList);
            tempReTestList.clear();

            currentType = 4;
            currentPosition = 0;
          }
          break;
        case 5:
          // Hides the soft keyboard before the result page opens.
          InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          m.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
          enterResult();//进入结果页
          return;
        default:
          return;
      }
    }
    List<BackWordEntity> topics = currentType == 4 ? reTestList : entityList;
    BackWordEntity entity = topics.get(currentPosition);
    // Skips a deleted word by recursing, which re-runs the end-of-list check when the skipped word
    // was the last one.
    if (entity.isDelete) {
      //数据已经删除，执行下一词.
      nextWord();
      return;
    }
    switch (currentType) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 6:
        executeWordTask();
        break;
      case 4:
        executeReTestTask();
        break;
      case 5:
        executeWordSpell();
        break;
    }
  }

  /**
   * Hidden while there is no previous question. Otherwise a tap opens the previous word's detail
   * page without waiting for a result.
   */
  private void setPreWord(BackWordEntity preWordEntity) {
    if (preWordEntity == null) {
      binding.preWord.setVisibility(View.INVISIBLE);
    } else {
      binding.preWord.setVisibility(View.VISIBLE);
      binding.preWordContent.setText(preWordEntity.word + " " + preWordEntity.meaning);
      binding.preWord.setOnClickListener((v) -> enterWordEntity(preWordEntity, false));
    }
  }

  private void executeReTestTask() {
    BackWordEntity backWordEntity = reTestList.get(currentPosition);
    if (backWordEntity == null) {
      nextWord();
      return;
    }
    // Uses the question type stored on the retested entity, not stage 4 itself.
    preWordEntity = createTopic(backWordEntity, backWordEntity.currentType);
    int[] maxAndProgress = computePositionAndLength();
    binding.numberProgressBar.setMax(maxAndProgress[1]);
    binding.numberProgressBar.setProgress(maxAndProgress[0]);

    replaceFragment(MemorizingWordInWordFragment.getInstance(preWordEntity));
  }

  private void executeWordSpell() {
    BackWordEntity backWordEntity = entityList.get(currentPosition);
    // Entries containing a space are skipped in dictation.
    if (backWordEntity.word.contains(" ")) {
      nextWord();
      return;
    }
    backWordEntity.currentType = currentType;
    int[] maxAndProgress = computePositionAndLength();
    binding.numberProgressBar.setMax(maxAndProgress[1]);
    binding.numberProgressBar.setProgress(maxAndProgress[0]);

    preWordEntity = backWordEntity;
    // An existing dictation fragment is refilled and re-initialised in place, and the title is
    // refreshed here directly.
    if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) {
      ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(backWordEntity);
      ((MemorizingWordInPlayFragment) currentFragment).init();
      setBottomTitle(backWordEntity.currentType);
    } else {
      replaceFragment(MemorizingWordInPlayFragment.getInstance(backWordEntity));
    }
  }

  private void executeWordTask() {
    BackWordEntity backWordEntity = entityList.get(currentPosition);
    if (backWordEntity == null) {
      nextWord();
      return;
    }
    preWordEntity = createTopic(backWordEntity, currentType);
    int[] maxAndProgress = computePositionAndLength();
    binding.numberProgressBar.setMax(maxAndProgress[1]);
    binding.numberProgressBar.setProgress(maxAndProgress[0]);

    MemorizingWordInWordFragment fragment = MemorizingWordInWordFragment.getInstance(preWordEntity);
    fragment.isShowReview = false;

    replaceFragment(fragment);
  }

  /**
   * Returns a clone of the correct word holding four options in shuffled order. They are the
   * original correct entity, marked isRight, plus the entityList entries at the three indices
   * RandomUtil.randomSet returns for the correct word's index, each marked not right. The flags
   * are written on the shared entityList objects, so they only describe the latest question.
   */
  private BackWordEntity createTopic(BackWordEntity rightEntity, int currentType) {
    BackWordEntity entity = rightEntity.clone();
    entity.optionList = new ArrayList<>();
    entity.currentType = currentType;
    rightEntity.isRight = true;
    entity.optionList.add(rightEntity);
    int position = entityList.indexOf(rightEntity);
    Integer[] randoms = RandomUtil.randomSet(3, entityList.size(), position);
    for (int i : randoms) {
      BackWordEntity backWordEntity = entityList.get(i);
      backWordEntity.isRight = false;
      entity.optionList.add(backWordEntity);
    }
    Collections.shuffle(entity.optionList);
    return entity;
  }

  /**
   * Resets stage and position, then hands the words, score and counted time to the result screen
   * and closes this one.
   */
  private void enterResult() {
    reTestList.clear();
    currentType = 1;
    currentPosition = 0;
    MemorizeWordReviewResultActivity.launch(this, this.entityList, vocabId, level, totalMoney, reviewTime, redo_num);

    finish(false);
  }

  //hope to check time every 1s
  private Subscription timeSubscription;
  /**
   * Emits at once on subscribe and then every second, delivered on the main thread so the handler
   * can update views.
   */
  private Observable timeObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
  private int curCanUseTime = (int) (15 * 1000);

  @Override
  protected void onResume() {
    super.onResume();
    // A new subscription is made on each resume and dropped in onPause, so time spent on the
    // detail page or in the background is not counted.
    if (timeObservable != null)
      timeSubscription = timeObservable.subscribe(o -> {
        //暂停计时
        if (curCanUseTime == 0)
          return;
        // Only reached while allowance remains. For example, 40 s on one question adds just 15 s
        // to reviewTime until nextWord resets the allowance.
        reviewTime += 1000;
        binding.sumTime.setText(Utils.secondToString((int) (reviewTime / 1000)));//秒转时分秒

        curCanUseTime -= 1000;
      });
    UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).startTimer();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (timeSubscription != null)
      timeSubscription.unsubscribe();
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

  /**
   * Opens the detail page for result 200, except in dictation. It queues the entity for retesting
   * unless it came from dictation, then adds one to error_num on the first entityList entry with
   * the same word, returning after that first match.
   */
  @Override
  public void errorWord(AbsWord entity) {
    //如果答错则添加进入重测列表
    if (entity instanceof BackWordEntity) {
      BackWordEntity backWordEntity = (BackWordEntity) entity;
      enterWordEntity(backWordEntity, true);
      if (backWordEntity.getCurrentType() != 5)
        tempReTestList.add(backWordEntity);//单词听写不计入错误列表
      for (BackWordEntity entity1 : entityList) {
        if (entity1.word.equals(backWordEntity.word)) {
          entity1.error_num += 1;
          return;
        }
      }
    }
  }

  /**
   * Returns {1-based position, total}, ignoring deleted entries. For example, five words with
   * index 1 deleted and currentPosition 3 give pro 1, so {3 + 1 - 1, 5 - 1} = {3, 4}.
   */
  private int[] computePositionAndLength() {
    int[] ints = new int[2];
    int pro = 0;
    int deleteNum = 0;
    if (currentType == 4) {
      for (int i = 0; i < reTestList.size(); i++) {
        if (reTestList.get(i).isDelete) {
          deleteNum++;
          if (i < currentPosition)
            pro++;
        }
      }
      ints[1] = reTestList.size() - deleteNum;
    } else {
      for (int i = 0; i < entityList.size(); i++) {
        if (entityList.get(i).isDelete) {
          deleteNum++;
          if (i < currentPosition)
            pro++;
        }
      }
      ints[1] = entityList.size() - deleteNum;
    }
    ints[0] = (currentPosition + 1) - pro;
    return ints;
  }

  @Override
  public void setBottomTitle(int cType) {
    String word_name = "";
    switch (currentType) {
      case 0:
        word_name = "复习";
        break;
      case 1:
        word_name = "看单词选解释";
        break;
      case 2:
        String type;
        // Stage 2 falls back to a choose-the-word-from-meaning label when
        // isMemorizingExampleWordNoData is set.
        if (isMemorizingExampleWordNoData) {
          type = "根据解释选单词";
        } else {
          type = "根据例句选单词";
        }
        word_name = type;
        break;
      case 3:
        word_name = "听发音选解释";
        break;
      case 4:
        word_name = "错词重练";
        break;
      case 5:
        word_name = "单词听写";
        break;
    }
    BackWordEntity entity;
    // Nothing is shown for a position past the end of the active list.
    if ((currentType == 4 && currentPosition >= reTestList.size()) || (currentType != 4 && currentPosition >= entityList.size()))
      return;
    if (currentType == 4) {
      entity = reTestList.get(currentPosition);
    } else {
      entity = entityList.get(currentPosition);
    }
    if (null == entity)
      return;
    int[] positionAndLength = computePositionAndLength();
    word_name += "  " + positionAndLength[0];
    // firstLength marks the end of the label and position, so only the "/total" part gets the
    // secondary colour; for a label followed by "  3/4", only "/4" is coloured.
    int firstLength = word_name.length();
    word_name += "/" + positionAndLength[1];
    SpannableString spannableString = new SpannableString(word_name);
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.skin_text_color_2)), firstLength, word_name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    binding.wordDes.setText(spannableString);
    // Also refreshes the collect icon from the new-word database for the word now shown.
    wordIsCollect = newWordDbAdapter.wordExist(entity.word);
    if (wordIsCollect) {
      binding.collect.setImageResource(R.drawable.word_collected);
    } else {
      binding.collect.setImageResource(R.drawable.word_collect);
    }
  }

  /**
   * 跳到下一题型
   */
  @Override
  public void nextType() {
    try {
      if (currentType == 4) {
        // Setting the position to the list size makes nextWord's increment overshoot it, which
        // forces the switch to the next stage. Any exception is only printed.
        currentPosition = reTestList.size();
      } else {
        currentPosition = entityList.size();
      }
      nextWord();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void enterWordEntity(BackWordEntity backWordEntity, boolean isResult) {
    // Dictation mistakes do not open the detail page, so no result 200 comes back for them.
    if (isResult && backWordEntity.currentType == 5) return;
    Intent intent = new Intent(this, WordInfoActivity.class);
    intent.putExtra("wordEntity", backWordEntity);
    if (isResult) {
      startActivityForResult(intent, 200);
    } else {
      startActivity(intent);
    }
    overridePendingTransition(R.anim.lewan_view_right_in, R.anim.lewan_view_left_out);
  }

  private void addToMyGlossary() {
    if ((currentType == 4 && currentPosition >= reTestList.size()) || (currentType != 4 && currentPosition >= entityList.size()))
      return;
    BackWordEntity entity;
    if (currentType == 4) {
      entity = reTestList.get(currentPosition);
    } else {
      entity = entityList.get(currentPosition);
    }
    if (null == entity)
      return;
    // Chooses from the cached flag, then re-reads the database so the icon matches what was
    // actually stored.
    if (wordIsCollect) {
      //之前已收藏，再此点击表示取消收藏
      NewWordSyncUtils.getInstance().deleteWord(entity.word);
      showToast("已从生词本删除");
    } else {
      //之前未收藏，收藏该单词
      NewWordEntity newWordEntity = entity.toNewWord();
      NewWordSyncUtils.getInstance().addWord(newWordEntity);
      showToast("已添加到生词本");
    }
    wordIsCollect = newWordDbAdapter.wordExist(entity.word);
    if (wordIsCollect) {
      binding.collect.setImageResource(R.drawable.word_collected);
    } else {
      binding.collect.setImageResource(R.drawable.word_collect);
    }
  }

  @Override
  public void setPosition(int index) {

  }

  public void setExampleWordTitle(boolean bookMark) {

  }

  private void replaceFragment(Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.container, fragment);
    // commitAllowingStateLoss lets the swap go through even after the activity state has been
    // saved. The transaction itself runs later, not before this method returns.
    transaction.commitAllowingStateLoss();
    // Recorded at once, before the transaction has run, so executeWordSpell sees the new fragment
    // straight away.
    currentFragment = fragment;
  }
}
