/*
 * Runs a paged after-lesson quiz for one lesson, in a taking, retaking or answer-review mode
 * chosen by the launching intent. The question list is fetched by lesson id and narrowed by
 * initExamList into a normal, reinforcement or error-retest set. multipleExam then groups it into
 * tree nodes, so a question with sub-questions fills a single pager page. In taking modes,
 * currentFillCount is the furthest unlocked page and the adapter's page count follows it, so
 * commit and onNext unlock pages one at a time as answers arrive. Elapsed seconds and the unlocked
 * page are saved on pause and restored on the next load, and finishing the last page runs
 * calculateScore, which stores a weighted result and opens the result screen.
 */
package com.quaviza.activity.articles.exam;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.articles.exam.entity.ExamCache;
import com.quaviza.activity.articles.exam.entity.ExamDetail;
import com.quaviza.activity.articles.exam.entity.SyncTestDbManager;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.articles.exam.entity.SyncTestResult;
import com.quaviza.activity.articles.exam.entity.TreeNode;
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment;
import com.quaviza.activity.articles.exam.fragment.ChooseFragment;
import com.quaviza.activity.articles.exam.fragment.ConjunctionFragment;
import com.quaviza.activity.articles.exam.fragment.ConnectionFragment;
import com.quaviza.activity.articles.exam.fragment.FillVacancyFragment;
import com.quaviza.activity.articles.exam.fragment.KouyuFragment;
import com.quaviza.activity.articles.exam.fragment.MultipleExamFragment;
import com.quaviza.activity.articles.exam.fragment.PicSortFragment;
import com.quaviza.activity.articles.exam.fragment.SentenceMatchFragment;
import com.quaviza.book.BookViewPager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.NumberProgressBar;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the question fragments and takes their callbacks through TestEvent: commit after an
 * answer, onNext to advance, play for question audio, and startSpeech/exitSpeech around recording.
 */
public class SyncTestDetailActivity extends MediaOralBaseActivity implements TestEvent {
    /**
     * Intent key for the mode; a missing extra reads as ACTION_EXAM.
     */
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final int ACTION_EXAM = 0;
    public static final int ACTION_DISPLAY = 1;
    /**
     * Only compared against, never put into an intent by the launchers here; in this mode every
     * page is shown and fragments are rebuilt on each data change.
     */
    public static final int ACTION_DIS_ERROR = 2;
    public static final int ACTION_RE_EXAM = 3;
    AudioStateImageView mIvPlay;
    TextView mTitleContent;
    BookViewPager mViewPager;
    ImageView mAnimRightBackground;
    ImageView mAnimRightIcon;
    View mBtnNext;

    /**
     * One node per pager page; a node holds the index of its first question in syncTestEntities,
     * and grouped questions also keep their sub-questions in childList.
     */
    private ArrayList<TreeNode> treeNodes;
    /**
     * Flat question list for the current run, in paging order.
     */
    ArrayList<SyncTestEntity> syncTestEntities;
    private boolean isKouyu;
    /**
     * Supplied only by a retake; it stays 0 on a first attempt, which steers initExamList's branch
     * choice.
     */
    private int prevPoint; //上次分数
    /**
     * Ids answered wrongly last time; initExamList may append related ids to this same list and
     * stores it in the cache.
     */
    private ArrayList<Integer> errorIds;
    /**
     * Ids restored from the cached run, used to rebuild the same question set when the screen is
     * reopened.
     */
    private ArrayList<Integer> currentIds;
    /**
     * Index of the furthest unlocked page; in taking modes getPagerCount shows pages 0 through
     * this index and clamps it into the page range.
     */
    private int currentFillCount;//填空题当前显示到第几页
    private NumberProgressBar numberProgressBar;
    private TextView tvTitle;

    private ExercisePagerAdapter pagerAdapter;
    private MediaPlayer mediaPlayer;
    private int showType;
    private Timer timer;
    private Player player;

    /**
     * Seconds on screen, bumped once a second by MyTimerTask on the timer thread while the
     * activity is resumed.
     */
    private int timer_counting;// 累计用时
    private String categoryId;//所属tabId
    private String newsId;//课文Id
    private SyncTestResult syncTestResult;
    /**
     * 0 for the normal set and 1 for the reinforcement set; initExamList sets 2 after building an
     * error-retest set.
     */
    private int currentRank = 0;//当前试题等级 0 普通试题  1 强化试题
    /**
     * Set once the result is stored, so onPause stops saving progress for a finished run.
     */
    private boolean isInResult;

    /**
     * Receives what commit posts one second after an answer: 200 advances through onNext, and 100
     * is accepted and ignored. removeMessage clears both when the page changes.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                break;
            case 200:
                onNext();
                break;
            default:
                return false;
        }
        return true;
    });
    /**
     * Enters as a question index from launchDisplay; multipleExam turns it into a page index.
     */
    private int parentPosition;
    /**
     * Sub-question index, inside its grouped page, of the question parentPosition first pointed
     * at.
     */
    private int childPosition;

    /**
     * Opens the result screen directly when SyncTestDbManager's getResultIsEmpty returns true for
     * this lesson; otherwise opens this screen in taking mode.
     */
    public static void launch(Context context, String categoryId, String newsId, boolean isKouyu) {
        if (SyncTestDbManager.getInstance().getResultIsEmpty(categoryId, newsId)) {
            SyncTestResultActivity.launch(context, categoryId, newsId, isKouyu);
        } else {
            Intent intent = new Intent(context, SyncTestDetailActivity.class);
            intent.putExtra(SHOW_TYPE, ACTION_EXAM);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("newsId", newsId);
            intent.putExtra("isKouyu", isKouyu);
            context.startActivity(intent);
        }
    }

    //进入查看答案
    public static void launchDisplay(Context context, String categoryId, String newsId, int position, boolean isKouyu, SyncTestResult syncTestResult) {
        // Nothing opens without a stored result holding at least one question, because review mode
        // pages over exactly that list.
        if (syncTestResult == null) {
            return;
        }
        if (syncTestResult.test_result == null || syncTestResult.test_result.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_DISPLAY);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("position", position);
        intent.putExtra("isKouyu", isKouyu);
        intent.putExtra("syncTestResult", syncTestResult);
        context.startActivity(intent);
    }

    //进入重测
    public static void launchReTest(Context context, String categoryId, String newsId, int prevPoint
            , ArrayList<Integer> errorIds, boolean isKouyu) {
        // errorIds travels as an Integer list extra and is read back with getIntegerArrayListExtra
        // in onCreate.
        Intent intent = new Intent(context, SyncTestDetailActivity.class);
        intent.putExtra(SHOW_TYPE, ACTION_RE_EXAM);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("prevPoint", prevPoint);
        intent.putExtra("errorIds", errorIds);
        intent.putExtra("isKouyu", isKouyu);
        context.startActivity(intent);
    }

    public boolean isDisplay() {
        return showType == ACTION_DISPLAY;
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_sync_test_detail);
        mIvPlay = findViewById(R.id.iv_play);
        mTitleContent = findViewById(R.id.title_content);
        mViewPager = findViewById(R.id.viewPager);
        mAnimRightBackground = findViewById(R.id.anim_right_background);
        mAnimRightIcon = findViewById(R.id.anim_right_icon);
        mBtnNext = findViewById(cn.smssdk.gui.R.id.btn_next);
        numberProgressBar = findViewById(R.id.number_progress_bar);
        tvTitle = findViewById(cn.smssdk.R.id.title);
        findViewById(R.id.iv_play).setOnClickListener(this::onViewClicked);
        findViewById(cn.smssdk.gui.R.id.btn_next).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);

        // 设置进度条样式
        numberProgressBar.setProgressTextSize(0);
        numberProgressBar.setProgressTextColor(getColor(R.color.transparent));
        numberProgressBar.setReachedBarColor(getColor(R.color.blue_neutral));
        //进度条半圆角
        numberProgressBar.needRound();
        // This MediaPlayer plays only the right/wrong sound effects; question audio goes through
        // player.
        mediaPlayer = new MediaPlayer();
        showType = getIntent().getIntExtra(SHOW_TYPE, 0);
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        // isKouyu defaults to true when the extra is missing.
        isKouyu = getIntent().getBooleanExtra("isKouyu", true);
        initRecord();
        initPlayer();
        // Every handled mode reloads questions from the network. Review mode also restores the
        // page to open and the stored answers, and retake mode restores the last score and wrong
        // ids. Any other mode value fetches nothing.
        switch (showType) {
            case ACTION_EXAM://正常进入答题界面
                getDataInNet();
                break;
            case ACTION_DISPLAY://正常进入查看答案
                parentPosition = getIntent().getIntExtra("position", 0);
                syncTestResult = getIntent().getParcelableExtra("syncTestResult");
                getDataInNet();
                break;
            case ACTION_RE_EXAM://重新测试
                prevPoint = getIntent().getIntExtra("prevPoint", 0);
                errorIds = getIntent().getIntegerArrayListExtra("errorIds");
                getDataInNet();
                break;
        }
        // A page change cancels any pending auto-advance from the previous answer, then refreshes
        // the toolbar for the new page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateItem(position);
            }
        });
    }

    /**
     * Question audio uses the ExoMediaPlayer backend with progress callbacks every 100 ms;
     * LocalPlayerListener keeps the play icon in step.
     */
    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);// 设置进度监听间隔

        player.addListener(new LocalPlayerListener());
    }

    /**
     * Animates the play icon only while the player is ready and actually playing, and stops it on
     * every other state and on completion.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            if (playbackState == IPlayer.STATE_READY) {// 就绪
                if (player.isPlaying()) mIvPlay.start();
                else mIvPlay.stop();
            } else {
                mIvPlay.stop();
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            mIvPlay.stop();
            return super.onCompletion();
        }
    }

    /**
     * Refreshes the title, audio button, next button and progress for a page, with the page's
     * first question deciding the buttons. Grouped pages (those with a childList) skip the title
     * here because updateChildItem sets it per sub-question.
     */
    private void updateItem(int position) {
        if (syncTestEntities == null || treeNodes == null) return;
        if (position < treeNodes.size()) {
            TreeNode node = treeNodes.get(position);
            SyncTestEntity entity = syncTestEntities.get(node.firstPosition);
            if (node.childList == null) {
                mTitleContent.setText(String.format(Locale.CHINA, "%s(%d/%d)", "课后测试", node.firstPosition + 1, syncTestEntities.size()));
            }
            // A question with is_listen 0 hides the audio button and stops any audio still playing
            // from an earlier page.
            if (entity.is_listen == 0) {
                mIvPlay.setVisibility(View.INVISIBLE);
                //有些题目听说读写一个听力都没有 但是is_listen字段却有值，可能是脏数据，所以需要stop一下
                if (player != null) {
                    player.stop();
                }
            } else {
                mIvPlay.setVisibility(View.VISIBLE);
            }

            // getItem asks getTestExamFragment for a fragment instead of looking up the attached
            // one, so this only tests the current page's type. Grouped pages hide the next button,
            // and other pages show it once their question has a reply.
            if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MultipleExamFragment) {
                mBtnNext.setVisibility(View.GONE);
            } else {
                mBtnNext.setVisibility(entity.replyIsEmpty() ? View.GONE : View.VISIBLE);
            }

        }
        // The counter and bar use the question count as the total, not the page count; with 12
        // questions on 10 pages, page index 3 shows 4/12.
        tvTitle.setText(String.format(Locale.CHINA, "%d/%d", position + 1, syncTestEntities.size()));
        updateProcess(position + 1, syncTestEntities.size());
    }

    private void updateProcess(int cur, int sum) {
        numberProgressBar.setProgress(cur);
        numberProgressBar.setMax(sum);
    }

    /**
     * Takes a sub-question index within the current grouped page. The shown number is the page's
     * first question index plus that index plus one, so first index 4 and sub-question 2 show
     * 练习(7/N).
     */
    public void updateChildItem(int position) {
        if (syncTestEntities == null || treeNodes == null) return;
        int index = mViewPager.getCurrentItem();
        if (index < treeNodes.size()) {
            TreeNode node = treeNodes.get(index);
            mTitleContent.setText(String.format(Locale.CHINA, "%s(%d/%d)", "练习", node.firstPosition + position + 1, syncTestEntities.size()));
        }
    }

    /**
     * Loads both question sets for the lesson. On a non-empty reply, the cached run's ids and rank
     * are restored first so initExamList can resume the same set; an empty reply or a failure goes
     * to readCache instead.
     */
    private void getDataInNet() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);

        showProgressDialog();
        JVolleyUtils.getInstance().send("text_read_getexcellentsynexam", jsonObject, new RequestCallBack<ArrayList<ExamDetail>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ExamDetail>> responseInfo) {
                closeProgressDialog();
                if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                    ExamCache examDetails = SyncTestDbManager.getInstance().getExamDetails(categoryId, newsId);
                    if (examDetails != null) {
                        currentIds = examDetails.currentIds;
                        currentRank = examDetails.currentRank;
                    }
                    initExamList(responseInfo.result);

                } else {
                    readCache();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                closeProgressDialog();
                super.onFailure(uError);
                readCache();
            }
        });

    }

    /**
     * Picks the questions to show and caches the choice, with branches tried in order. Review mode
     * uses the stored answers, and a cached run reuses its ids. A lesson without a usable second
     * set uses set 0; otherwise prevPoint picks set 0, set 1 or an error retest. Index 0 of result
     * is the normal set and index 1 the reinforcement set, matching currentRank.
     */
    private void initExamList(final ArrayList<ExamDetail> result) {
        if (isDisplay()) {
            if (syncTestResult != null && syncTestResult.test_result != null && !syncTestResult.test_result.isEmpty()) {
                syncTestEntities = syncTestResult.test_result;
            }
        } else if (currentIds != null && !currentIds.isEmpty()) {   //从缓存加载
            syncTestEntities = new ArrayList<>();
            for (ExamDetail examDetail : result) {
                if (examDetail.exam_list != null) {
                    for (SyncTestEntity test : examDetail.exam_list) {
                        if (currentIds.contains((int) test.id)) {
                            syncTestEntities.add(test);
                        }
                    }
                }
            }
            errorIds = currentIds;
        } else if (result.size() == 1 || result.get(1).exam_list == null || result.get(1).exam_list.isEmpty()) { // 答案没有 显示普通试题
            syncTestEntities = result.get(0).exam_list;
            currentRank = 0;
            errorIds = null;
        } else if (prevPoint < 50) { //重听
            //当前显示 强化试题
            if (currentRank != 0 && currentRank <= 1) {
                syncTestEntities = result.get(1).exam_list;
            } else {
                syncTestEntities = result.get(0).exam_list;
            }
            errorIds = null;
        } else if (prevPoint >= 70) { // 显示强化试题
            if (showType == ACTION_RE_EXAM) {
                currentRank = (currentRank  == 0) ? 1 : 0; //切换试题
            }
            syncTestEntities = result.get(currentRank).exam_list;
            errorIds = null;
        } else {// 显示错题重测
            if (currentRank > 1) {
                syncTestEntities = result.get(0).exam_list;
                currentRank = 0;
                errorIds = null;
            } else {
                int otherRank = (currentRank == 0) ? 1 : 0; //另一等级的试题，用来补充关联题
                syncTestEntities = new ArrayList<>();
                // Wrong questions come from the current rank's set in errorIds order; an id not
                // found there is skipped.
                for (int id : errorIds) {
                    for (SyncTestEntity test : result.get(currentRank).exam_list) {
                        if (test.id == id) {
                            syncTestEntities.add(test);
                            break;
                        }
                    }
                }
                int errorCount = syncTestEntities.size();
                // With fewer than 10 questions, each wrong question pulls in the first question of
                // the other set whose id equals its relate_id. A related id already in errorIds is
                // skipped, and filling stops once the list reaches 10. Example: 3 wrong ids, each
                // with a new related question, give 6 questions.
                if (errorCount < 10) {
                    out:
                    for (int i = 0; i < errorCount; i++) {
                        SyncTestEntity test = syncTestEntities.get(i);
                        for (SyncTestEntity replaceTest : result.get(otherRank).exam_list) {
                            if (test.relate_id == replaceTest.id) {
                                if (!errorIds.contains((int) replaceTest.id)) {
                                    errorIds.add((int) replaceTest.id);
                                    syncTestEntities.add(replaceTest);
                                    if (syncTestEntities.size() >= 10) {
                                        break out;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                // Marks the run as an error retest, so the next middle-score retake resets to the
                // normal set.
                currentRank = 2;
            }
        }

        // Taking modes cache the full reply, rank and ids so a reopened screen can rebuild the
        // same set. Each question is also written with its category before paging starts.
        if (!isDisplay()) {
            ExamCache cache = new ExamCache(newsId, categoryId, 0, currentRank, errorIds, result);
            SyncTestDbManager.getInstance().saveExamDetails(cache);
            if (syncTestEntities != null && !syncTestEntities.isEmpty()) {
                SyncTestDbManager syncTestDbManager = SyncTestDbManager.getInstance();
                for (SyncTestEntity test : syncTestEntities) {
                    test.category_id = categoryId;
                    syncTestDbManager.updateSyncTest(test);
                }

                mTitleContent.setText(MessageFormat.format("强化习题({0}/{1})", 1, syncTestEntities.size()));
            }
        }
        multipleExam();
    }


    /**
     * Groups the flat list into pages and opens the pager. A grouped type (3, 4, 22, 27, 29) with
     * parent_qid 0 gets one page whose childList starts with itself; every other type gets its own
     * page.
     */
    public void multipleExam() {
        if (syncTestEntities == null || syncTestEntities.size() <= 0) {
            return;
        }
        // Clamps an out-of-range review position to the last question before reading it.
        if (parentPosition > syncTestEntities.size() - 1){
            parentPosition = syncTestEntities.size() - 1;
        }
        SyncTestEntity currentEntity = syncTestEntities.get(parentPosition);

        treeNodes = new ArrayList<>();
        for (int i = 0; i < syncTestEntities.size(); i++) {
            SyncTestEntity syncTestEntity = syncTestEntities.get(i);
            if (syncTestEntity.type == 3
                    || syncTestEntity.type == 4
                    || syncTestEntity.type == 22
                    || syncTestEntity.type == 27
                    || syncTestEntity.type == 29) {
                // 带子题的类型
                if (syncTestEntity.parent_qid == 0) {
                    // 是 父节点
                    TreeNode treeNode = new TreeNode(i, syncTestEntity.id);
                    treeNode.childList = new ArrayList<>();
                    treeNode.childList.add(new TreeNode(i, syncTestEntity.id));
                    treeNodes.add(treeNode);
                } else {
                    // 是 子节点
                    for (TreeNode treeNode : treeNodes) {
                        if (treeNode.firstId == syncTestEntity.parent_qid) {
                            // 是否和父类id相同
                            treeNode.childList.add(new TreeNode(i, syncTestEntity.id));
                            if (currentEntity.id == syncTestEntity.id){
                                childPosition = treeNode.childList.size() - 1;
                            }
                        }
                    }
                }
            } else {
                // 是 其他类型
                treeNodes.add(new TreeNode(i, syncTestEntity.id));
            }

            // Turns the question index into a page index: when the loop reaches the target
            // question, parentPosition becomes the newest page. Example: questions [A, P, C], with
            // C a child of P and parentPosition 2, give pages [A, P], parentPosition 1 and
            // childPosition 1.
            if (currentEntity.id == syncTestEntity.id) {
                parentPosition = treeNodes.size() - 1;
            }
        }
        LogUtil.e("parentPosition == " + parentPosition);
        LogUtil.e("childPosition == " + childPosition);
        // Review mode unlocks every page and opens the requested one.
        if (showType == ACTION_DISPLAY) {
            currentFillCount = (treeNodes.size() - 1);
            pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(parentPosition);
        } else {

            // Taking modes resume the saved unlocked page and elapsed seconds; getPagerCount
            // clamps the restored page into range.
            currentFillCount = ProgramSyncExamConfig.getInstance().getPosition(this.categoryId, this.newsId);
            pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            timer_counting = ProgramSyncExamConfig.getInstance().getTime(this.categoryId, this.newsId);
            if (timer_counting < 0) {
                timer_counting = 0;
            }
            mViewPager.setCurrentItem(currentFillCount);
        }
    }

    /**
     * Creates question pages on demand; the page count comes from getPagerCount, so in taking
     * modes it grows as pages unlock.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter gives an attached page, from the container id and
         * item id (the position by default), to find that page's live fragment without creating a
         * new one.
         */
        Fragment getExitFragment(ViewGroup container, int id) {
            String name = makeFragmentName(container.getId(), id);
            return fragmentManager.findFragmentByTag(name);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Page 0 gets its toolbar state here once, because the first page shown is not reached
            // through a page change.
            if(position == 0 && !isUpdateFirst){
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // In ACTION_DIS_ERROR every page is dropped and rebuilt on notifyDataSetChanged; other
            // modes keep existing fragments and only add newly unlocked pages.
            if (SyncTestDetailActivity.this.showType == SyncTestDetailActivity.ACTION_DIS_ERROR) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {

    }

    /**
     * RU.isClickAllowed throttles repeated taps. With no questions loaded, any tap closes the
     * screen.
     */
    public void onViewClicked(View view) {
        if (!RU.isClickAllowed(RU.BEAR)) {
            return;
        }
        if (syncTestEntities == null) {
            finish();
            return;
        }
        int id = view.getId();
        if (id == R.id.back_btn) {
            if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
                showExitDialog();
            } else {
                finish();
            }
        } else if (id == cn.smssdk.gui.R.id.btn_next) {
            // Pressing next during the answer animation hides the overlay and re-enables swiping
            // early, as the animation's end would.
            if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
                if (mAnimRightIcon.getVisibility() == View.VISIBLE) {
                    mAnimRightBackground.setVisibility(View.GONE);
                    mAnimRightIcon.setVisibility(View.GONE);
                    mViewPager.setScrollable(true);
                }
            }
            onNext();
        } else if (id == R.id.iv_play) {
            //监听播放音频
            if (player.isPlaying()) {
                player.stop();
            } else {
                int index = mViewPager.getCurrentItem();
                TreeNode node = treeNodes.get(index);
                play(syncTestEntities.get(node.firstPosition).voice_url);
            }
        }
    }

    private void removeMessage() {
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    /**
     * Called by a fragment after an answer is submitted. It may unlock the next page, ends the
     * fragment's timing and stores the answer. It then shows right or wrong feedback and schedules
     * the follow-up one second later.
     */
    @Override
    public void commit(String score) {
        //需要记录答题数据，然后自动滑到下一条
        if (treeNodes == null || syncTestEntities == null) {
            return;
        }
        TreeNode node = treeNodes.get(mViewPager.getCurrentItem());
        SyncTestEntity entity = syncTestEntities.get(node.firstPosition);
        // Unlocks one more page only when the answer is on the furthest unlocked page and that
        // question scored 100 or has two replies. Example: with 10 questions and furthest page 3,
        // a score of 100 makes it 4, giving five pages.
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < syncTestEntities.size() - 1) {//增加一个试题最深度
            if (entity.score == 100 || entity.replyCount >= 2) {
                currentFillCount++;
                pagerAdapter.notifyDataSetChanged();
            }
        }

        if (pagerAdapter != null) {
            Fragment exitFragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (exitFragment instanceof BaseTimeFragment) {
                ((BaseTimeFragment) exitFragment).endCTime();
            }

            updateItem(mViewPager.getCurrentItem());
            // A first save stores the whole entity; later saves only update the reply count, which
            // a full score raises to at least 2, matching the unlock rule above.
            if (entity.replyCount == 0) {
                SyncTestDbManager.getInstance().saveSyncTestEntity(entity);
            } else {
                if (entity.score >= 100 && entity.replyCount < 2) {
                    entity.replyCount = 2;
                }
                SyncTestDbManager.getInstance().updateReplyCount(entity, entity.replyCount);
            }
            boolean isRight = entity.score >= 100;
            startAnim(isRight);
            play(isRight);
            // Only a right answer auto-advances; the wrong-answer message is ignored by the
            // handler.
            if (!isRight) {
                Message message = handler.obtainMessage();
                message.what = 100;
                message.obj = entity;
                handler.sendMessageDelayed(message, 1000L);
            } else {
                Message message = handler.obtainMessage();
                message.what = 200;
                handler.sendMessageDelayed(message, 1000L);
            }
        }
    }

    /**
     * Shows the feedback overlay and blocks swiping until the icon animation ends; a right answer
     * also animates the background. fillAfter holds the last frame until the views are hidden.
     */
    public void startAnim(boolean isRight) {
        int resId;
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            resId = R.anim.anim_exam_right_background;
            Animation anim = AnimationUtils.loadAnimation(this, resId);
            anim.setFillAfter(true);
            mAnimRightBackground.startAnimation(anim);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            resId = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            resId = R.anim.anim_exam_error_icon;
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, resId);
        anim.setFillAfter(true);
        mAnimRightIcon.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mViewPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves to the next unlocked page if there is one, and review modes close at the last page. In
     * taking modes an answered frontier question unlocks the next page and moves there, while an
     * unanswered one leaves the user in place. Past the last page the run is scored.
     */
    @Override
    public void onNext() {
        // Clears the pending one-second auto-advance, so pressing next early does not advance
        // twice.
        removeMessage();

        //如果切换不成功，就看下一页的等级是否满足，不满足计算成绩
        if (mViewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            pageNextCheckAnimation();
        } else if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            finish();
        } else if (currentFillCount < treeNodes.size() - 1) {
            TreeNode node = treeNodes.get(currentFillCount);
            SyncTestEntity test = syncTestEntities.get(node.firstPosition);
            if (test.replyIsEmpty()) {
                return;
            }
            currentFillCount++;
            pagerAdapter.notifyDataSetChanged();
            pageNextCheckAnimation();
        } else {
            calculateScore();
        }
    }

    /**
     * Stops at the second-to-last question index, counted over questions rather than pages.
     */
    private void pageNextCheckAnimation() {
        if (mViewPager == null || syncTestEntities == null) {
            return;
        }
        int index = mViewPager.getCurrentItem();
        if (index < 0 || index > syncTestEntities.size() - 2) {
            return;
        }
        mViewPager.setCurrentItem(index + 1, true);
    }

    /**
     * Scores the run off the main thread, then opens the result screen on the main thread. The
     * point is the grade-weighted average of question scores, rounded up; a grade of 0 or less is
     * set to 1 on the question. Example: scores 100 and 50 with grades 2 and 1 give 250/3 = 83.3,
     * so 84.
     */
    private void calculateScore() {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            SyncTestResult syncTestResult = new SyncTestResult();
            syncTestResult.used_time = timer_counting;
            syncTestResult.time = JVolleyUtils.getInstance().currentTimeMillis() / 1000;
            syncTestResult.test_result = syncTestEntities;
            syncTestResult.category_id = categoryId;
            syncTestResult.news_id = newsId;
            syncTestResult.isLocal = 1;
            // 计算本次成绩
            float score = 0;
            float totleGrade = 0;
            for (int i = 0; i < syncTestEntities.size(); i++) {
                SyncTestEntity entity = syncTestEntities.get(i);
                // The last question is written again if it has any reply.
                if (i == syncTestEntities.size() - 1) {//最后一条试题保存
                    if (entity.replyCount > 0) {
                        SyncTestDbManager.getInstance().updateSyncTest(entity);
                    }
                }

                if (entity.grade <= 0) {
                    entity.grade = 1;
                }
                score += entity.score * entity.grade;
                totleGrade += entity.grade;
            }
            syncTestResult.point = (int) Math.ceil(score / totleGrade);
            SyncTestDbManager.getInstance().saveResult(syncTestResult);
            // Clears the saved question ids so the next run picks a set afresh instead of resuming
            // this one.
            SyncTestDbManager.getInstance().clearCurrentId(categoryId, newsId);
            subscriber.onNext(null);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Set before finish so onPause stores no progress for the finished run;
                        // the saved page and time record is cleared too.
                        isInResult = true;
                        ProgramSyncExamConfig.getInstance().clearRecord(categoryId, newsId);
                        SyncTestResultActivity.launch(getThis(), categoryId, newsId, isKouyu);
                        finish();
                    }
                });
    }

    /**
     * A new Timer on each resume, ticking every second from now. stopTimer cancels it on pause, so
     * only time on screen is counted.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
    }

    private void stopTimer() {
        try {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) player.stop();
        stopTimer();
        // Only taking modes save progress, and only while a page beyond the first is unlocked and
        // the run is unfinished. The record holds the furthest page and elapsed seconds that
        // multipleExam restores.
        if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
            if (currentFillCount > 0 && !isInResult) {
                ProgramSyncExamConfig.getInstance().putRecord(categoryId, newsId, currentFillCount, timer_counting);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
            startTimer();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the effect player and shuts down the question player, then nulls player so
        // later checks skip it.
        super.onDestroy();
        mediaPlayer.release();
        if (player == null) return;
        try {
            player.shutdown();
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the right or wrong effect from the score asset folder, resetting and preparing
     * synchronously each time. Any error resets the player so the next call starts clean.
     */
    public void play(boolean isRight) {
        String name = "score/";
        name += isRight ? "exam_right.mp3" : "exam_error.mp3";
        try (AssetFileDescriptor fileDescriptor = getAssets().openFd(name)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    /**
     * Swiping is blocked while a fragment records speech and restored by exitSpeech.
     */
    @Override
    public void startSpeech() {
        mViewPager.setScrollable(false);
    }

    @Override
    public void exitSpeech() {
        mViewPager.setScrollable(true);
    }

    @Override
    public void play(String url) {
        player.play(Uri.parse(url));
    }

    /**
     * Builds a page's fragment from its first question's type code; grouped types also get the
     * page's sub-questions and childPosition. Positions beyond the question count and unknown
     * types get an empty Fragment.
     */
    private Fragment getTestExamFragment(int position) {
        if (position >= syncTestEntities.size()) {
            return new Fragment();
        }
        TreeNode node = treeNodes.get(position);
        SyncTestEntity entity = syncTestEntities.get(node.firstPosition);
        int type = entity.type;
        switch (type) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
                return ChooseFragment.getInstance(entity, showType);
            case 2:
            case 8:
            case 9:
            case 20:
                return FillVacancyFragment.getInstance(entity);
            case 3:
            case 4:
            case 22:
            case 27:
            case 29:
                return MultipleExamFragment.newInstance(entity, node.getListByChildList(syncTestEntities), showType, childPosition);
            case 5:
                return ConjunctionFragment.getInstance(entity);
            case 6:
            case 19:
                return ConnectionFragment.getInstance(entity);
            case 7:
            case 11:
            case 15:
            case 28:
                return SentenceMatchFragment.getInstance(entity);
            case 10:
                return KouyuFragment.getInstance(entity);
            case 16:
                return PicSortFragment.getInstance(entity, showType);
            default:
                return new Fragment();
        }
    }

    /**
     * Review modes show every page, while taking modes clamp currentFillCount into the page range
     * and show pages up to it. Example: 5 pages with currentFillCount 7 clamp it to 4 and show 5
     * pages; currentFillCount 2 shows 3.
     */
    public int getPagerCount() {
        if (treeNodes == null || treeNodes.isEmpty()) {
            return 0;
        }
        if (showType == ACTION_DISPLAY || showType == ACTION_DIS_ERROR) {
            return treeNodes.size();
        }
        if (currentFillCount < 0) {
            currentFillCount = 0;
        }
        if (currentFillCount >= treeNodes.size()) {
            currentFillCount = treeNodes.size() - 1;
            return treeNodes.size();
        } else {
            return currentFillCount + 1;
        }
    }

    /**
     * In taking modes the back key asks for confirmation, as the back button does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (showType == ACTION_EXAM || showType == ACTION_RE_EXAM) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Choosing to leave finishes the activity; onPause then stores the unlocked page and elapsed
     * time.
     */
    private void showExitDialog() {
        new AlertDialog(this).builder()
                .setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", v -> finish())
                .show();
    }

    private void readCache() {
    }
}
