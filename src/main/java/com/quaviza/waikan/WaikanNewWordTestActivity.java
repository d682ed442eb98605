/*
 * Runs a vocabulary quiz in stages over one group of words. The group is either up to TEST_LENGTH
 * words loaded from the local database by the launch parameters, or every word of an article plus
 * distractors sent by the server. nextWord drives the quiz: it advances currentPosition, moves
 * currentType to the next stage when a list is used up, and calls a task method that builds a
 * question and swaps in a fragment. The fragments report back through the WordEvent callbacks,
 * which add to the score, collect wrong answers for retest rounds and call nextWord again. When
 * the stages end, enterResult hands the score, time and group to the result screen and closes this
 * one.
 */
package com.quaviza.waikan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.ArticleWordExamListActivity;
import com.quaviza.activity.reciteWords.WordEvent;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.MemorizingWordInPlayFragment;
import com.quaviza.fragment.MemorizingWordInWordFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityNewWordTestBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaikanNewWordTestActivity extends BaseActivity implements WordEvent {
    public static final String PARAMS_PARAM = "params_param";
    public static final String PARAMS_LEVEL = "params_level";
    public static final String PARAMS_TYPE = "params_type";

    /**
     * Does nothing unless param is non-empty and type is 1 or 2. parent_id travels as
     * PARAMS_LEVEL; loadData reads it and enterResult copies it to the result screen.
     */
    public static void launch(Context context, int type, String param, int parent_id) {
        if (TextUtils.isEmpty(param) || type <= 0 || type >= 3) return;
        Intent intent = new Intent(context, WaikanNewWordTestActivity.class);
        intent.putExtra(PARAMS_TYPE, type);
        intent.putExtra(PARAMS_PARAM, param);
        intent.putExtra(PARAMS_LEVEL, parent_id);
        context.startActivity(intent);
    }

    /**
     * Starts article mode, which onCreate picks whenever the articleWords list is non-empty;
     * newsid and catid are only passed on to the result screen.
     */
    public static void launchFromArticle(Context context, ArrayList<LevelWordBean> data, int newsid, int catid) {
        Intent intent = new Intent(context, WaikanNewWordTestActivity.class);
        intent.putParcelableArrayListExtra("articleWords", data);
        intent.putExtra("newsid", newsid);
        intent.putExtra("catid", catid);
        context.startActivity(intent);
    }

    /**
     * Result code for request 200 that makes onActivityResult start the next group instead of
     * closing.
     */
    public static final int RESULT_NEXT_LIST = 300;//下一组
    /**
     * Static, so every instance shares it. onCreate sets it to 15 for database groups, or to
     * Integer.MAX_VALUE in article mode so the whole article forms one group.
     */
    public static int TEST_LENGTH = 15;
    private ArrayList<NewWordEntity> entityList = new ArrayList<>();//总单词列表
    private ArrayList<NewWordEntity> currentWordList;//当前单词组
    private NewWordDbAdapter newWordDbAdapter;//数据库
    /**
     * Index in entityList where the next group starts; it survives init calls, so each new group
     * continues after the last one.
     */
    private int listIndex = 0;           //记录当前分组
    private int currentPosition = 0;     //记录当前单词
    /**
     * Current stage, going by the labels in setBottomTitle: 1 word to meaning, 6 meaning to word,
     * 3 pronunciation to meaning, 5 spelling, 4 retest of wrong words.
     */
    private int currentType = 1;//当前界面

    /**
     * Words asked in the current type-4 round.
     */
    private ArrayList<NewWordEntity> reTestList;//当前组错题重试列表
    /**
     * Wrong answers collected since the last retest round began; nextWord moves them into
     * reTestList when the listening stage or a retest round ends.
     */
    private ArrayList<NewWordEntity> tempReTestList;//错题重试列表

    private ArrayList<LevelWordBean> articleWords;
    private boolean fromArticleExam = false;
    private int newsid;
    private int catid;
    /**
     * Server response per article word, each with an exam_list of distractors; it is null until
     * the request returns, which is why article mode calls init only from the callback.
     */
    private List<LevelWordBean> examDatas;

    /**
     * Article stages chosen by the user, ordered by weight; nextWord removes stages as they finish
     * and reads the head to find the next one.
     */
    private List<Integer> articleWordExamTypes = new ArrayList<>();

    @Override
    public int getCurrentType() {
        return currentType;
    }

    /**
     * Pairs a question type with a sort weight, so the chosen categories always run in the order
     * 1, 6, 3, 5, whatever order they were stored in.
     */
    class TypeTemp implements Comparable<TypeTemp> {
        int type;
        int weight;

        public TypeTemp(int type, int weight) {
            this.type = type;
            this.weight = weight;
        }

        @Override
        public int compareTo(@NonNull TypeTemp o) {
            // Plain subtraction cannot overflow here because the weights are 1 to 4.
            return weight - o.weight;
        }
    }

    /**
     * Number of chosen article stages, taken before nextWord starts removing entries, and used as
     * a divisor in the percentage score.
     */
    private int articleCateTypeCount = 1;

    private void getArticleExamCategory() {
        String type = SPUtil.get(ArticleWordExamListActivity.ARTICLE_EXAM_CATEGORY, String.valueOf(R.id.category_word_explain));
        List<TypeTemp> typeArray = new ArrayList<>();
        try {
            // The stored value is view ids joined by "_" and defaults to the word-explain id
            // alone. Ids that match none of the four categories are ignored, and each repeated id
            // adds another entry.
            String[] temp = type.split("_");
            for (int i = 0; i < temp.length; i++) {
                int category = Integer.parseInt(temp[i]);
                if (category == R.id.category_word_explain) {
                    typeArray.add(new TypeTemp(1, 1));
                } else if (category == R.id.category_explain_word) {
                    typeArray.add(new TypeTemp(6, 2));
                } else if (category == R.id.category_listen_explain) {
                    typeArray.add(new TypeTemp(3, 3));
                } else if (category == R.id.category_spell) {
                    typeArray.add(new TypeTemp(5, 4));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A parse error keeps the entries read before it; if none were read, type 1 is used alone.
        if (typeArray.isEmpty()) {
            typeArray.add(new TypeTemp(1, 1));
        }

        Collections.sort(typeArray);

        for (TypeTemp t : typeArray) {
            articleWordExamTypes.add(t.type);
        }

        articleCateTypeCount = articleWordExamTypes.size();
    }

    private ActivityNewWordTestBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_word_test);
        binding.numberProgressBar.setProgressTextSize(0);
        binding.numberProgressBar.setProgressTextColor(getResources().getColor(R.color.transparent));
        binding.numberProgressBar.setReachedBarColor(getResources().getColor(R.color.green_light));
        binding.numberProgressBar.needRound();
        binding.close.setOnClickListener((view) -> finish());
        newWordDbAdapter = NewWordDbAdapter.getInstance();
        articleWords = getIntent().getParcelableArrayListExtra("articleWords");
        catid = getIntent().getIntExtra("catid", 0);
        newsid = getIntent().getIntExtra("newsid", 0);
        // An absent or empty article list means a database quiz.
        if (articleWords == null || articleWords.size() == 0) {
            TEST_LENGTH = 15;
            loadData();
        } else {
            fromArticleExam = true;
            TEST_LENGTH = Integer.MAX_VALUE;
            getArticleExamCategory();
            for (LevelWordBean lb : articleWords) {
                entityList.add(lb.toNewWord());
            }
            // Article mode starts at the first chosen stage rather than the default 1.
            currentType = articleWordExamTypes.get(0);

            JsonObject object = new JsonObject();
            JsonArray array = new JsonArray();
            for (LevelWordBean lb : articleWords) {
                array.add(lb.sid);
            }
            object.add("sid", array);
            // Requests distractors for every word by its sid; init waits for this response because
            // createTopic reads examDatas in article mode.
            JVolleyUtils.getInstance().send("word_getarticlewordexamlist", object, new RequestCallBack<List<LevelWordBean>>() {
                @Override
                public void onSuccess(ResponseInfo<List<LevelWordBean>> responseInfo) {
                    examDatas = responseInfo.result;
                    init();
                }
            });
        }
    }

    private void loadData() {
        // The database query runs on an io thread and appends to entityList, and init then runs on
        // the main thread from onNext. A null list is reported as an error, which shows a toast
        // and closes the screen.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            Intent intent = getIntent();
            int type = intent.getIntExtra(PARAMS_TYPE, 1);
            String param = intent.getStringExtra(PARAMS_PARAM);
            int parent_id = intent.getIntExtra(PARAMS_LEVEL, 1);
            ArrayList<NewWordEntity> temp = newWordDbAdapter.getRandomListByCatId(type, param, parent_id);
            if (temp != null) {
                entityList.addAll(temp);
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new RuntimeException("无单词列表"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgressDialog();
                        showToast("错误信息：" + e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        init();
                    }
                });
    }

    private void init() {
        // init is also called from onActivityResult for the next group, so the retest lists are
        // reset and the group is rebuilt from listIndex.
        reTestList = new ArrayList<>();
        tempReTestList = new ArrayList<>();
        initCurrentWordList();
        Collections.shuffle(currentWordList);
        // Set to -1 because nextWord pre-increments, so the first question lands on position 0.
        currentPosition = -1;
        nextWord();
    }

    private void initCurrentWordList() {
        if (currentWordList == null) {
            currentWordList = new ArrayList<>();
        } else {
            currentWordList.clear();
        }
        int i = listIndex;
        // The loop bound includes listIndex, which grows by one for each null skipped, so nulls do
        // not shrink the group. Example: listIndex 0, TEST_LENGTH 15 and a null at index 3 make
        // listIndex 1, so indexes 0 to 15 are scanned, 15 words are added and listIndex ends at
        // 16.
        while (i < TEST_LENGTH + listIndex && i < entityList.size()) {
            NewWordEntity temp = entityList.get(i);
            if (temp == null) {
                listIndex++;
            } else {
                currentWordList.add(temp);
            }
            i++;
        }
        listIndex += currentWordList.size();
    }


    /**
     * Builds a multiple-choice question from the word at currentPosition. A clone carries the
     * stage type and the option list, and the options are the real group entity marked right plus
     * up to three distractors, in random order.
     */
    private NewWordEntity createTopic() {
        NewWordEntity word;
        int size = currentWordList.size();
        word = currentWordList.get(currentPosition);
        if (word == null) {
            currentPosition++;
            return createTopic();
        }
        NewWordEntity newWordEntity = word.clone();
        newWordEntity.optionList = new ArrayList<>();
        newWordEntity.currentType = currentType;
        // isRight lives on the shared group entities, which also serve as distractors for other
        // words, so it is set again each time a word becomes the answer and cleared each time it
        // is picked as a distractor.
        word.isRight = true;
        newWordEntity.optionList.add(word);
        if (fromArticleExam) {
            // Article distractors come from the matching word's exam_list, converted to new
            // entities; if no entry in examDatas matches, the question has only the correct
            // option.
            for (LevelWordBean b : examDatas) {
                if (b.word.equals(newWordEntity.word)) {
                    int count = b.exam_list.size();
                    for (int index : RandomUtil.randomSet(3, count, 0)) {
                        NewWordEntity addoption = b.exam_list.get(index).toNewWord();
                        addoption.isRight = false;
                        newWordEntity.optionList.add(addoption);
                    }
                    break;
                }
            }
        } else {
            // Database distractors are other words of the same group, chosen by index, with the
            // answer's position passed to randomSet.
            for (int index : RandomUtil.randomSet(3, size, currentPosition)) {
                NewWordEntity addoption = currentWordList.get(index);
                addoption.isRight = false;
                newWordEntity.optionList.add(addoption);
            }
        }
        Collections.shuffle(newWordEntity.optionList);
        return newWordEntity;
    }


    /**
     * Same as createTopic but for the retest list; unlike createTopic, it does not set currentType
     * on the clone.
     */
    private NewWordEntity createTopic(ArrayList<NewWordEntity> reTestList) {
        NewWordEntity word = reTestList.get(currentPosition);
        NewWordEntity newWordEntity = word.clone();
        newWordEntity.optionList = new ArrayList<>();
        word.isRight = true;
        newWordEntity.optionList.add(word);
        if (fromArticleExam) {
            for (LevelWordBean b : examDatas) {
                if (b.word.equals(newWordEntity.word)) {
                    for (int index : RandomUtil.randomSet(3, b.exam_list.size(), 0)) {
                        NewWordEntity addoption = b.exam_list.get(index).toNewWord();
                        addoption.isRight = false;
                        newWordEntity.optionList.add(addoption);
                    }
                    break;
                }
            }
        } else {
            // indexOf gives -1 when the entity is not found in the group.
            int indexOf = currentWordList.indexOf(word);
            for (int index : RandomUtil.randomSet(3, currentWordList.size(), indexOf)) {
                NewWordEntity addoption = currentWordList.get(index);
                addoption.isRight = false;
                newWordEntity.optionList.add(addoption);
            }
        }
        Collections.shuffle(newWordEntity.optionList);
        return newWordEntity;
    }

    private int totalMoney = 0;

    @Override
    public void correctlyWord(AbsWord wordEntity) {
        if (currentType == 0 || currentType == 4)
            return;
        switch (wordEntity.getCurrentType()) {
            case 1:
            case 3:
                if (fromArticleExam) {
                    totalMoney += 10;
                } else {
                    totalMoney += 15;
                }
                break;
            case 2:
                if (fromArticleExam) {
                    totalMoney += 10;
                } else {
                    totalMoney += 20;
                }
                break;

            case 5:
                if (fromArticleExam) {
                    totalMoney += 10;
                } else {
                    totalMoney += 50;
                }
                break;
            case 6:
                if (fromArticleExam) {
                    totalMoney += 10;
                }
                break;
        }
    }

    private void enterResult() {
        reTestList.clear();
        currentType = 1;
        currentPosition = 0;
        Intent intent = new Intent(this, WaikanNewWordResultActivity.class);
        if (fromArticleExam) {
            // Article score as a percentage of the maximum: 2 stages, 5 words and 80 points give
            // 80 / (2 * 5 * 10) * 100 = 80.
            totalMoney = (int) ((float) totalMoney / (articleCateTypeCount * examDatas.size() * 10f) * 100);
            intent.putExtra("totalMoney", totalMoney);
        } else {
            // Integer division, so 450 points become 4.
            intent.putExtra("totalMoney", totalMoney / 100);
        }
        intent.putExtra("reviewTime", reviewTime / 1000);
        // The group entities carry the error_num counts added in errorWord.
        intent.putParcelableArrayListExtra("errorList", currentWordList);
        if (fromArticleExam) {
            intent.putParcelableArrayListExtra("articleWords", articleWords);
            intent.putExtra("newsid", newsid);
            intent.putExtra("catid", catid);
        }
        // The launch parameters are copied on so the result screen has them; each defaults to 1
        // when absent.
        Intent test = getIntent();
        intent.putExtra(PARAMS_TYPE, test.getIntExtra(PARAMS_TYPE, 1));
        intent.putExtra(PARAMS_PARAM, test.getStringExtra(PARAMS_PARAM));
        intent.putExtra(PARAMS_LEVEL, test.getIntExtra(PARAMS_LEVEL, 1));
        startActivity(intent);
        finish();
    }

    @Override
    public void nextWord() {
        // Pre-increments, then tests whether the current list is used up; a retest round instead
        // ends at reTestList's size.
        if ((++currentPosition) >= currentWordList.size() || (currentType == 4 && currentPosition >= reTestList.size())) {
            // For database groups the stage order is 1, 6, 3, then retest rounds while wrong
            // answers remain, then 5, then the result. Article mode follows articleWordExamTypes
            // instead, removing finished stages and reading the next one from its head.
            switch (currentType) {
                case 1:
                    if (fromArticleExam) {
                        if (!articleWordExamTypes.contains(6)) {
                            articleWordExamTypes.remove(new Integer(1));
                            // Example: only type 1 was chosen. The list empties and currentType
                            // becomes 3. The recursive call is still past the end, so it goes
                            // straight to the retest-or-finish branch and no listening stage is
                            // shown.
                            if (articleWordExamTypes.size() == 0) {
                                currentType = 3;
                                nextWord();
                                return;
                            } else {
                                currentType = articleWordExamTypes.get(0);
                            }
                        } else {
                            currentType = 6;
                        }
                    } else {
                        currentType = 6;
                    }
                    currentPosition = 0;
                    Collections.shuffle(currentWordList);
                    break;
                case 6:
                    // In article mode without listening, stages 1 and 6 are removed so the head is
                    // the next chosen stage.
                    if (fromArticleExam && !articleWordExamTypes.contains(3)) {
                        articleWordExamTypes.remove(new Integer(1));
                        articleWordExamTypes.remove(new Integer(6));
                        if (articleWordExamTypes.size() == 0) {
                            currentType = 3;
                            nextWord();
                            return;
                        } else {
                            currentType = articleWordExamTypes.get(0);
                        }
                    } else {
                        currentType = 3;
                    }
                    currentPosition = 0;
                    Collections.shuffle(currentWordList);
                    break;
                case 3:
                case 4:
                    // Retest rounds repeat while the last round left wrong answers, because
                    // errorWord keeps adding to tempReTestList during type 4.
                    if (tempReTestList.size() == 0) {
                        if (fromArticleExam && !articleWordExamTypes.contains(5)) {
                            enterResult();
                            return;
                        } else {
                            currentType = 5;
                        }
                        currentPosition = 0;
                        Collections.shuffle(currentWordList);
                    } else {
                        reTestList.clear();
                        reTestList.addAll(tempReTestList);
                        tempReTestList.clear();
                        currentType = 4;
                        currentPosition = 0;
                    }
                    break;
                // Spelling and any other stage end the quiz.
                default:
                    enterResult();
                    return;
            }
        }

        // Stages 1, 3 and 6 are multiple choice built by createTopic; 5 is spelling and 4 is the
        // retest round.
        switch (currentType) {
            case 1:
            case 3:
            case 6:
                executeWordTask();
                break;
            case 5:
                executeWordSpell();
                break;
            case 4:
                executeReTestTask();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (timeObservable != null) {
            // interval starts with zero delay, so every resume counts one second at once. Each
            // tick adds 1000 ms and updates the clock, and ticks stop in onPause, so only visible
            // time is counted.
            timeSubscription = timeObservable.subscribe(aLong -> {
                reviewTime += 1000;
                binding.sumTime.setText(Utils.secondToString((int) (reviewTime / 1000)));
            });
        }
        // The word-study timer runs between this call and the stop in onPause.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
        }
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
    protected void onSaveInstanceState(Bundle outState) {
        // super writes into a new Bundle that is then dropped, so nothing the framework saves
        // reaches outState.
        super.onSaveInstanceState(new Bundle());
    }


    /**
     * Each subscribe in onResume starts a fresh count.
     */
    private Observable timeObservable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    private Subscription timeSubscription;
    /**
     * Milliseconds of visible quiz time; the result screen receives it in seconds.
     */
    private long reviewTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_NEXT_LIST continues with the next group from listIndex; any other result for
        // request 200 closes this screen.
        if (requestCode == 200) {
            if (resultCode == RESULT_NEXT_LIST) {
                init();
                return;
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Last fragment shown, kept so the spelling stage can reuse its fragment.
     */
    private Fragment currentFragment;

    //错词重试
    private void executeReTestTask() {
        NewWordEntity wordEntity = createTopic(reTestList);
        // Progress counts through the retest round, not the group.
        binding.numberProgressBar.setMax(reTestList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        replaceFragment(MemorizingWordInWordFragment.getInstance(wordEntity));
    }

    //拼写
    private void executeWordSpell() {
        // Spelling uses the group entity itself, not a clone, and sets the stage on it.
        NewWordEntity wordEntity = currentWordList.get(currentPosition);
        wordEntity.currentType = currentType;
        binding.numberProgressBar.setMax(currentWordList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        // Consecutive spelling words update the fragment already shown instead of replacing it.
        if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) {
            ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(wordEntity);
            ((MemorizingWordInPlayFragment) currentFragment).init();
        } else {
            replaceFragment(MemorizingWordInPlayFragment.getInstance(wordEntity));
        }
    }

    //词库任务
    private void executeWordTask() {
        NewWordEntity wordEntity = createTopic();
        binding.numberProgressBar.setMax(currentWordList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        replaceFragment(MemorizingWordInWordFragment.getInstance(wordEntity));
    }

    @Override
    public void errorWord(AbsWord absWord) {
        if (absWord instanceof NewWordEntity) {
            NewWordEntity newWordEntity = (NewWordEntity) absWord;
            // Spelling mistakes are not retested but still count in error_num. wordPosition is
            // recorded only outside retest rounds, so a retest keeps the first-pass position.
            if (newWordEntity.getCurrentType() != 5) {
                if (currentType != 4) {
                    newWordEntity.wordPosition = currentPosition;
                }
                tempReTestList.add(newWordEntity);
            }
            // Counts the error on the first group entity with the same word text.
            for (NewWordEntity entity : currentWordList) {
                if (entity.word.equals(newWordEntity.word)) {
                    entity.error_num++;
                    break;
                }
            }
            // Opens the word's detail screen after each wrong answer.
            WaikanWordDetailActivity.Companion.launch(this, newWordEntity.level, newWordEntity.sid, newWordEntity.word);
        }
    }

    @Override
    public void setPosition(int position) {
    }


    @Override
    public void setBottomTitle(int type) {
        String wordDes;
        switch (currentType) {
            case 4:
                wordDes = "错词重练";
                break;
            case 0:
                wordDes = "复习";
                break;
            case 5:
                wordDes = "单词听写";
                break;
            case 6:
                wordDes = "根据解释选单词";
                break;
            case 1:
                wordDes = "看单词选解释";
                break;
            case 3:
                wordDes = "听发音选解释";
                break;
            case 2:
                if (isMemorizingExampleWordNoData) {
                    wordDes = "根据解释选单词";
                } else {
                    wordDes = "根据例句选单词";
                }
                break;
            default:
                wordDes = "";
                break;
        }
        // The label, two spaces and the 1-based position come first, then "/" and a total coloured
        // from start onward. Outside retest rounds the total is entityList's size, not the
        // group's.
        wordDes = wordDes + "  " + (currentPosition + 1);
        int start = wordDes.length();
        if (currentType == 4) {
            wordDes += "/" + reTestList.size();
        } else {
            wordDes += "/" + entityList.size();
        }
        SpannableString spannableString = new SpannableString(wordDes);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.skin_text_color_2)), start, wordDes.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.wordDes.setText(spannableString);
    }

    @Override
    public void nextType() {
        // Skips the rest of the current stage: setting the position to the list's size makes
        // nextWord's pre-increment pass the end and take the stage transition. Any exception is
        // printed and dropped.
        try {
            if (currentType == 4) {
                currentPosition = reTestList.size();
            } else {
                currentPosition = currentWordList.size();
            }
            nextWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while finishing; commitAllowingStateLoss lets the swap go through even after
     * state has been saved.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            if (isFinishing()) return;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
