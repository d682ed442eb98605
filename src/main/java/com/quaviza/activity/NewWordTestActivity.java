/*
 * Runs a multi-round vocabulary quiz over either a random word list read from the local database
 * or an article's words, whose wrong options come from the server. Both paths fill entityList and
 * then call init. init cuts a window of up to TEST_LENGTH words and starts nextWord. nextWord
 * steps currentType through word-to-explanation (1), explanation-to-word (6), listening (3),
 * retest rounds of missed words (4), dictation (5), then the result screen; an article run keeps
 * only its chosen modes. Fragments report back through the WordEvent callbacks, and a per-second
 * timer adds up review time while the screen is resumed.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

public class NewWordTestActivity extends BaseActivity implements WordEvent {
    /**
     * Intent extra keys: launch fills all three, and enterResult forwards them to the result
     * screen.
     */
    public static final String PARAMS_TYPE = "params_type";
    public static final String PARAMS_PARAM = "params_param";
    public static final String PARAMS_LEVEL = "params_level";

    /**
     * For request 200, this result code makes onActivityResult start the next window of words
     * instead of closing.
     */
    public static final int RESULT_NEXT_LIST = 300;
    /**
     * Pairs an exam mode code with a fixed weight, so article modes always run in the order 1, 6,
     * 3, 5 whatever order the preference stores them in.
     */
    class TypeTemp implements Comparable<TypeTemp>{
        int type;//按照选中的ViewId顺序排列
        int weight;

        public TypeTemp(int type, int weight) {
            this.type = type;
            this.weight = weight;
        }

        @Override
        public int compareTo(TypeTemp typeTemp) {
            // Plain subtraction cannot overflow here because the weights are only 1 to 4.
            return this.weight-typeTemp.weight;
        }
    }
    /**
     * Window size used by initCurrentWordList. It is static, so onCreate sets it on every launch:
     * Integer.MAX_VALUE for an article, so all its words form one window, and 15 otherwise.
     */
    public static int TEST_LENGTH = 15;
    private ArrayList<NewWordEntity> entityList = new ArrayList<>();//初始单词列表
    /**
     * Index in entityList where the next window starts. initCurrentWordList advances it, and it is
     * kept across init calls, so each new list continues after the last.
     */
    private int listIndex = 0;
    private int currentPosition = 0;//当前试题所处列表的位置
    /**
     * Codes match setBottomTitle's labels: 0 review, 1 word to explanation, 2 example to word, 3
     * pronunciation to explanation, 4 retest, 5 dictation, 6 explanation to word.
     */
    private int currentType = 1;//当前的练习模式
    private ArrayList<NewWordEntity> currentWordList;//当前的列表
    private ArrayList<NewWordEntity> reTestList;//重练的错误单词
    private ArrayList<NewWordEntity> tempReTestList;//临时重练的错误单词，完成后赋值给上边的reTestList，并清空tempReTestList
    private Fragment currentFragment;
    private ActivityNewWordTestBinding binding;
    private NewWordDbAdapter newWordDbAdapter;
    private Subscription timeSubscription;
    private ArrayList<LevelWordBean> articleWords;
    private int catid, newsid;//从文章中来的都会有id
    private boolean fromArticleExam=false;//从文章里面来的要特殊处理

    private List<LevelWordBean> examDatas;//考试的数据
    /**
     * Modes chosen for an article exam, sorted by TypeTemp weight; nextWord removes finished
     * modes, so its first element is the next mode to run.
     */
    private List<Integer> articleWordExamTypes = new ArrayList<>();
    /**
     * Kept apart from articleWordExamTypes because that list shrinks during the run, while
     * enterResult needs the original count.
     */
    private int articleCateTypeCount = 1;//文章类别的个数

    /**
     * Points added by correctlyWord; enterResult turns them into a percentage for articles and
     * divides them by 100 otherwise.
     */
    private int totalMoney = 0;
    /**
     * Milliseconds on screen, one second per timer tick; the result screen receives it in seconds.
     */
    private long reviewTime = 0;


    @Override
    public int getCurrentType() {
        return currentType;
    }

    public static void launch(Context context, int type, String param, int level) {
        // Only types 1 and 2 with a non-empty param are accepted; anything else returns without
        // starting the screen.
        if (TextUtils.isEmpty(param) || type <= 0 || type >= 3)
            return;
        Intent intent = new Intent(context, NewWordTestActivity.class);
        intent.putExtra(PARAMS_TYPE, type);
        intent.putExtra(PARAMS_PARAM, param);
        intent.putExtra(PARAMS_LEVEL, level);
        context.startActivity(intent);
    }
    /**
     * @param articleWords 文章里的词
     */
    public static void launchFromArticle(Context context, ArrayList<LevelWordBean> articleWords, int newsid,int catid) {
        // No type extras are put here; onCreate detects the article path by the non-empty
        // articleWords list alone.
        Intent intent = new Intent(context, NewWordTestActivity.class);
        intent.putParcelableArrayListExtra("articleWords", articleWords);
        intent.putExtra("newsid",newsid);
        intent.putExtra("catid",catid);
        context.startActivity(intent);
    }

    /**
     * 获取文章词考试的分类的type和weight
     */
    private void getArticleExamCategory(){
        // The preference holds selected view ids joined by underscores, and defaults to the
        // word-to-explanation id alone.
        String category=SPUtil.get(ArticleWordExamListActivity.ARTICLE_EXAM_CATEGORY,String.valueOf(R.id.category_word_explain));
        List<TypeTemp> tempList=new ArrayList<>();
        try {
            String[] categorys=category.split("_");
            for (int i = 0; i < categorys.length; i++) {
                // A non-number makes parseInt throw, and the catch below ends parsing but keeps
                // the modes already added; ids that match none of the four checks are skipped.
                int code=Integer.parseInt(categorys[i]);
                if (code==R.id.category_word_explain){
                    tempList.add(new TypeTemp(1,1));//看单词选解释
                    continue;
                }
                if (code==R.id.category_explain_word){
                    tempList.add(new TypeTemp(6,2));//根据解释选单词
                    continue;
                }
                if (code==R.id.category_listen_explain){
                    tempList.add(new TypeTemp(3,3));//听发音选解释
                    continue;
                }
                if (code==R.id.category_spell){
                    tempList.add(new TypeTemp(5,4));//单词听写
                    continue;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Falls back to mode 1, so articleWordExamTypes is never empty and onCreate's get(0) finds
        // an element.
        if (tempList.isEmpty()){
            tempList.add(new TypeTemp(1,1));//看单词选解释
        }
        // Example: stored ids for dictation and then word-to-explanation give TypeTemp(5,4) and
        // TypeTemp(1,1); sorting yields mode 1 and then mode 5.
        Collections.sort(tempList);
        for (TypeTemp temp:tempList){
            articleWordExamTypes.add(temp.type);
        }
        articleCateTypeCount=articleWordExamTypes.size();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_word_test);
        // Hides the percentage text so the bar shows only progress.
        binding.numberProgressBar.setProgressTextSize(0);
        binding.numberProgressBar.setProgressTextColor(getResources().getColor(R.color.transparent));
        binding.numberProgressBar.setReachedBarColor(getResources().getColor(R.color.green_light));
        binding.numberProgressBar.needRound();
        binding.close.setOnClickListener(v -> finish());
        newWordDbAdapter = NewWordDbAdapter.getInstance();

        articleWords = getIntent().getParcelableArrayListExtra("articleWords");
        catid=getIntent().getIntExtra("catid",0);
        newsid=getIntent().getIntExtra("newsid",0);
        // A non-empty article list selects the article exam; otherwise the launch extras drive a
        // database load.
        if (articleWords != null && articleWords.size() != 0) {
            fromArticleExam=true;
            TEST_LENGTH = Integer.MAX_VALUE;
            //考试的分类
            getArticleExamCategory();

            for (LevelWordBean word : articleWords) {
                entityList.add(word.toNewWord());//拿到要考的单词
            }
            // The quiz opens on the lowest-weight chosen mode.
            currentType = articleWordExamTypes.get(0);

            JsonObject jsonObject = new JsonObject();
            JsonArray sids = new JsonArray();
            for (LevelWordBean word : articleWords) {
                sids.add(word.sid);//发送请求拿具体例题和解答
            }
            jsonObject.add("sid", sids);
            // Only onSuccess is handled: init runs once examDatas arrives, because article
            // questions take their wrong options from it.
            JVolleyUtils.getInstance().send("word_getarticlewordexamlist", jsonObject, new RequestCallBack<List<LevelWordBean>>() {
                @Override
                public void onSuccess(ResponseInfo<List<LevelWordBean>> responseInfo) {
                    examDatas = responseInfo.result;
                    init();
                }
            });
            return;
        }
        // Reset here because TEST_LENGTH is static, and an earlier article run leaves it at
        // Integer.MAX_VALUE.
        TEST_LENGTH = 15;
        loadData();
    }

    private void loadData() {
        // The database query runs on an io thread and only signals; entityList is filled there and
        // read by init on the main thread after onNext.
        Observable.create(subscriber -> {
            Intent intent = getIntent();
            int type = intent.getIntExtra(PARAMS_TYPE, 1);
            String param = intent.getStringExtra(PARAMS_PARAM);
            int level = intent.getIntExtra(PARAMS_LEVEL, 1);

            ArrayList<NewWordEntity> list = newWordDbAdapter.getRandomListByCatId(type, param, level);

            if (list != null) {
                entityList.addAll(list);
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                // Only a null list counts as failure. An empty list still reaches init, which
                // rejects fewer than four words.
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
                        // onCompleted follows onNext, so the dialog closes after init has shown
                        // the first question.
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
    /**
     * Called on first load and again from onActivityResult for each further window. It resets both
     * retest lists and starts at position -1, so nextWord's pre-increment lands on 0.
     */
    private void init() {
        reTestList = new ArrayList<>();
        tempReTestList = new ArrayList<>();
        initCurrentWordList();
        // Non-article questions need one answer plus three wrong options from the same list, so
        // fewer than four words ends the screen; article questions draw their wrong options from
        // examDatas instead.
        if (currentWordList.size()<4&&!fromArticleExam) {
            showToast("单词数量小于4个");
            finish();
            return;
        }
        Collections.shuffle(currentWordList);
        currentPosition=-1;
        nextWord();
    }


    /**
     * Fills currentWordList with up to TEST_LENGTH non-null entries starting at listIndex. Each
     * skipped null bumps listIndex, which also moves the loop bound, so nulls don't shrink the
     * window. Example: 20 entries, index 3 null, listIndex 0: i runs 0 to 15, 15 words are added,
     * and listIndex ends at 1 + 15 = 16.
     */
    private void initCurrentWordList() {
        if (currentWordList == null)
            currentWordList = new ArrayList<>();
        else
            currentWordList.clear();
        for (int i = listIndex; i < TEST_LENGTH + listIndex && i < entityList.size(); i++) {
            NewWordEntity entity = entityList.get(i);
            if (entity == null) {
                listIndex++;
                continue;
            }
            currentWordList.add(entity);
        }
        listIndex += currentWordList.size();
    }

    /**
     * Builds the question at currentPosition for modes 1, 3 and 6. The returned item is a clone
     * that carries the options, while the list entity itself becomes the right option, so the
     * option objects are shared with currentWordList.
     */
    private NewWordEntity createTopic() {
        NewWordEntity entity = currentWordList.get(currentPosition);
        // A null slot is skipped by moving the position on and retrying.
        if (entity == null) {
            currentPosition++;
            return createTopic();
        }
        NewWordEntity item = entity.clone();
        item.optionList = new ArrayList<>();
        item.currentType = currentType;
        // isRight lives on the shared list objects, so it is set on every call: a word marked
        // wrong as another word's option is marked right again when its own turn comes.
        entity.isRight=true;
        item.optionList.add(entity);
        if (fromArticleExam){
            for (LevelWordBean bean:examDatas){
                if (bean.word.equals(item.word)){
                    // Wrong options come from the matching word's exam_list, at three indices from
                    // RandomUtil.randomSet with 0 as the third argument; if no word matches, the
                    // item holds only the right option.
                    Integer[] others=RandomUtil.randomSet(3,bean.exam_list.size(),0);
                    for (int i:others){
                        NewWordEntity bizEntity=bean.exam_list.get(i).toNewWord();
                        bizEntity.isRight=false;
                        item.optionList.add(bizEntity);
                    }
                    break;
                }
            }

        }else {
            // Three indices into the current list, with the answer's position passed as the third
            // argument; those entries are added as the wrong options.
            Integer[] rand = RandomUtil.randomSet(3, currentWordList.size(), currentPosition);
            for (Integer i : rand) {
                NewWordEntity temp = currentWordList.get(i);
                temp.isRight = false;
                item.optionList.add(temp);
            }
        }
        // Shuffling moves the right answer off the first slot.
        Collections.shuffle(item.optionList);
        return item;
    }

    /**
     * Retest variant: the answer is taken from fromList at currentPosition, and currentType stays
     * as cloned from that entity.
     */
    private NewWordEntity createTopic(ArrayList<NewWordEntity> fromList) {
        NewWordEntity e = fromList.get(currentPosition);
        NewWordEntity item = e.clone();
        item.optionList = new ArrayList<>();
        e.isRight = true;
        item.optionList.add(e);
        if (fromArticleExam){//是从文章来的
            for (LevelWordBean bean:examDatas){
                if (bean.word.equals(item.word)){
                    Integer[] others=RandomUtil.randomSet(3,bean.exam_list.size(),0);
                    for (int i:others){
                        NewWordEntity bizEntity=bean.exam_list.get(i).toNewWord();
                        bizEntity.isRight=false;
                        item.optionList.add(bizEntity);
                    }
                    break;
                }
            }

        }else {
            // Looks up the answer's index in currentWordList so it can be passed to randomSet, as
            // currentPosition is in the other overload.
            int index = currentWordList.indexOf(e);
            Integer[] rand = RandomUtil.randomSet(3, currentWordList.size(), index);
            for (Integer i : rand) {
                NewWordEntity temp = currentWordList.get(i);
                temp.isRight = false;
                item.optionList.add(temp);
            }
        }
        Collections.shuffle(item.optionList);
        return item;
    }


    @Override
    public void correctlyWord(AbsWord wordEntity) {
        // Review and retest answers earn nothing; all other answers are scored by the mode stored
        // on the answered word.
        if (currentType == 0 || currentType == 4)
            return;
        // Article answers score 10 in every listed mode. Otherwise modes 1 and 3 give 15, mode 2
        // gives 20, mode 5 gives 50, and mode 6 gives nothing.
        switch (wordEntity.getCurrentType()) {
            case 1:
                if (fromArticleExam){
                    totalMoney += 10;
                }else {
                    totalMoney += 15;
                }

                break;
            case 2:
                if (fromArticleExam){
                    totalMoney += 10;
                }else {
                    totalMoney += 20;
                }
                break;
            case 3:
                if (fromArticleExam){
                    totalMoney += 10;
                }else {
                    totalMoney += 15;
                }
                break;
            case 5:
                if (fromArticleExam){
                    totalMoney += 10;
                }else {
                    totalMoney += 50;
                }

                break;
            case 6:
                if (fromArticleExam){
                    totalMoney += 10;
                }
                break;
        }
    }

    /**
     * Moves to the next question. When the pre-incremented position runs past the list (or past
     * reTestList in retest), it first picks the next mode and restarts at 0. The non-article order
     * is 1, 6, 3, retest rounds while misses remain, then 5, then the result.
     */
    @Override
    public void nextWord() {
        if (++currentPosition >= currentWordList.size() || (currentType == 4 && currentPosition >= reTestList.size())) {
            switch (currentType) {
                case 1:
                    // An article run without mode 6 drops mode 1 and jumps to the next chosen
                    // mode. When none is left, it sets mode 3 and recurses; the position is still
                    // past the end, so the mode-3 branch then chooses between retest and the
                    // result.
                    if (fromArticleExam&&!articleWordExamTypes.contains(6)){
                        articleWordExamTypes.remove(new Integer(1));
                        if (articleWordExamTypes.size()==0){
                            currentType=3;
                            nextWord();
                            return;
                        }else {
                            currentType=articleWordExamTypes.get(0);
                        }
                    }else {
                        currentType = 6;
                    }
                    currentPosition = 0;
                    Collections.shuffle(currentWordList);
                    break;
                case 3:
                case 4:
                    // Words missed in the round just finished get another round in mode 4. With no
                    // misses, dictation follows, or the result for an article run that didn't
                    // choose dictation.
                    if (tempReTestList.size() == 0) {
                        if (fromArticleExam&&!articleWordExamTypes.contains(5)){
                            enterResult();
                            return;
                        }
                        currentType = 5;
                        currentPosition = 0;
                        Collections.shuffle(currentWordList);
                    } else {
                        // reTestList is replaced, not appended to, so each retest round holds only
                        // the previous round's misses.
                        reTestList.clear();
                        reTestList.addAll(tempReTestList);
                        tempReTestList.clear();
                        currentType = 4;
                        currentPosition = 0;
                    }
                    break;
                case 5:
                    enterResult();
                    return;
                case 6:
                    // Same pattern as case 1: an article run without mode 3 removes the finished
                    // modes and goes on with whatever remains, or recurses through the mode-3
                    // branch.
                    if (fromArticleExam&&!articleWordExamTypes.contains(3)){
                        // Boxed so that remove(Object) drops the values 1 and 6, not indexes.
                        articleWordExamTypes.remove(new Integer(1));
                        articleWordExamTypes.remove(new Integer(6));
                        if (articleWordExamTypes.size()==0){
                            currentType=3;
                            nextWord();
                            return;
                        }else {
                            currentType=articleWordExamTypes.get(0);
                        }
                    }else {
                        currentType = 3;
                    }
                    currentPosition = 0;
                    Collections.shuffle(currentWordList);
                    break;
                default:
                    enterResult();
                    return;
            }
        }
        // Modes 1, 3 and 6 share one question builder, which copies currentType onto the item it
        // passes to the fragment.
        switch (currentType) {
            case 1:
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
     * Resets the mode and position, then hands the score, the time and the word list with its
     * error counts to the result screen, and closes this one.
     */
    private void enterResult() {
        reTestList.clear();
        currentType = 1;
        currentPosition = 0;
        Intent intent = new Intent(this, NewWordResultActivity.class);
        if (fromArticleExam){
            // The article score becomes a percentage of 10 points per word per chosen mode.
            // Example: 2 modes, 5 words, 80 points gives 80 / (2 * 5 * 10) * 100 = 80.
            totalMoney = (int) (totalMoney / (articleCateTypeCount * examDatas.size() * 10f) * 100f);
            intent.putExtra("totalMoney",totalMoney);
        }else {
            // Example: 15 words answered right in modes 1, 3 and 5 give 15*15 + 15*15 + 15*50 =
            // 1200 points, which is sent as 12.
            intent.putExtra("totalMoney", totalMoney / 100);
        }
        intent.putExtra("reviewTime", reviewTime / 1000);
        // The extra named errorList holds the whole current window; the misses are recorded in
        // each entry's error_num.
        intent.putParcelableArrayListExtra("errorList", currentWordList);
        if (fromArticleExam){
            intent.putParcelableArrayListExtra("articleWords", articleWords);
            intent.putExtra("newsid",newsid);
            intent.putExtra("catid",catid);
        }
        // Forwarded unchanged; after an article launch these extras are absent, so the defaults
        // are sent (1 and a null param).
        intent.putExtra(PARAMS_TYPE, getIntent().getIntExtra(PARAMS_TYPE, 1));
        intent.putExtra(PARAMS_PARAM, getIntent().getStringExtra(PARAMS_PARAM));
        intent.putExtra(PARAMS_LEVEL, getIntent().getIntExtra(PARAMS_LEVEL, 1));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timeObservable != null) {
            // interval's first tick has no delay, so every resume adds a second at once; onPause
            // drops the subscription, so paused time isn't counted.
            timeSubscription = timeObservable.subscribe(o -> {
                reviewTime += 1000;
                binding.sumTime.setText(Utils.secondToString((int) (reviewTime / 1000)));
            });
        }
        // Paired with stopTimer in onPause.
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

    /**
     * Ticks are produced on an io thread and delivered on the main thread, where the time label is
     * updated.
     */
    private Observable timeObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 with RESULT_NEXT_LIST starts the next window of words through init; any
        // other result for that request closes the quiz.
        if (requestCode == 200) {
            if (resultCode == RESULT_NEXT_LIST) {
                init();
                return;
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void executeReTestTask() {
        NewWordEntity id = createTopic(reTestList);
        // Retest questions scale the progress bar to the retest list rather than the window.
        binding.numberProgressBar.setMax(reTestList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        replaceFragment(MemorizingWordInWordFragment.getInstance(id));
    }

    private void executeWordSpell() {
        NewWordEntity entity = currentWordList.get(currentPosition);
        entity.currentType = currentType;
        binding.numberProgressBar.setMax(currentWordList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        // A dictation fragment already on screen is reused with the new word, so setBottomTitle is
        // called here; otherwise a new fragment replaces the current one. The word handed over is
        // the list entity itself, not a clone.
        if (currentFragment != null && currentFragment instanceof MemorizingWordInPlayFragment) {
            ((MemorizingWordInPlayFragment) currentFragment).setWordEntity(entity);
            ((MemorizingWordInPlayFragment) currentFragment).init();
            setBottomTitle(currentType);
        } else {
            replaceFragment(MemorizingWordInPlayFragment.getInstance(entity));
        }
    }

    private void executeWordTask() {
        NewWordEntity wordEntity = createTopic();
        binding.numberProgressBar.setMax(currentWordList.size());
        binding.numberProgressBar.setProgress(currentPosition);
        replaceFragment(MemorizingWordInWordFragment.getInstance(wordEntity));
    }

    @Override
    public void errorWord(AbsWord wordEntity) {
        if (wordEntity instanceof NewWordEntity) {
            NewWordEntity entity = (NewWordEntity) wordEntity;
            // Dictation misses are counted but not queued for retest.
            if (entity.getCurrentType() != 5) {
                // During a retest, the position of the word's first miss is kept.
                if (currentType != 4) {
                    entity.wordPosition = currentPosition;//记录当前错误的位置
                }
                // tempReTestList collects this round's misses, and nextWord moves them to
                // reTestList when the round ends.
                tempReTestList.add(entity);
            }
            for (NewWordEntity item : currentWordList) {
                // The miss is counted on the first list entry with the same word, which may be a
                // different object from the one reported.
                if (item.word.equals(entity.word)) {
                    item.error_num++;
                    break;
                }
            }
            // The next question follows one second later through a Handler on the calling thread's
            // Looper; an answer that isn't a NewWordEntity doesn't advance at all.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextWord();
                }
            }, 1000);
        }
    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void setBottomTitle(int type) {
        String des = "";
        // The label follows currentType; the type argument is ignored.
        switch (currentType) {
            case 0:
                des = "复习";
                break;
            case 1:
                des = "看单词选解释";
                break;
            case 2:
                if (isMemorizingExampleWordNoData) {
                    des = "根据解释选单词";
                    break;
                }
                des = "根据例句选单词";
                break;
            case 3:
                des = "听发音选解释";
                break;
            case 4:
                des = "错词重练";
                break;
            case 5:
                des = "单词听写";
                break;
            case 6:
                des = "根据解释选单词";
                break;
        }
        // The text is the label, two spaces, the 1-based position and '/total', and only the
        // '/total' part is colored. Example: position 2 of 40 words shows the label followed by '
        // 3/40'. Outside retest the total is entityList's full size, not the window.
        des = des + "  " + (currentPosition + 1);
        int lastTextLen = des.length();
        if (currentType == 4) {
            des += "/" + reTestList.size();
        } else {
            des += "/" + entityList.size();
        }
        SpannableString spannableString = new SpannableString(des);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.skin_text_color_2)), lastTextLen
                , des.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.wordDes.setText(spannableString);
    }

    @Override
    public void nextType() {
        try {
            // Setting the position to the list end makes nextWord's increment overshoot, so the
            // current mode ends and the next one starts.
            if (currentType == 4)
                currentPosition = reTestList.size();
            else
                currentPosition = currentWordList.size();
            nextWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a fresh Bundle, so outState stays empty and nothing of this
        // screen or its fragments is saved for recreation.
        super.onSaveInstanceState(new Bundle());
    }

    private void replaceFragment(Fragment fragment) {
        try {
            // No transaction is made once the activity is finishing.
            if (isFinishing())
                return;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            // commitAllowingStateLoss doesn't throw if state was already saved, which can happen
            // when errorWord's delayed Handler runs nextWord.
            transaction.commitAllowingStateLoss();
            // executeWordSpell checks this field to reuse a dictation fragment.
            currentFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
