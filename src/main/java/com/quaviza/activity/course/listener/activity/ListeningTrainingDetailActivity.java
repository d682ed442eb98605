/*
 * Runs a paged listening exercise for one lesson. The questions come either from a network request
 * or from a stored result, and are grouped into one page per question or question group. A
 * ViewPager adapter builds each page's fragment from the question's type. play() drives an audio
 * Player, counting down before each new prompt, and blocks answers until the audio is ready;
 * commit() reads the entity's point to show right or wrong feedback, may unlock the next page and
 * schedules an automatic advance through the Handler. Progress and elapsed seconds are saved on
 * pause and cleared once calculateScore() stores the final result.
 */
package com.quaviza.activity.course.listener.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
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
import com.quaviza.BaseApplication;
import com.quaviza.activity.AndroidBug5497Workaround;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.entity.ListenerTrainEntity;
import com.quaviza.activity.course.entity.ResultEvent;
import com.quaviza.activity.course.listener.TestEvent;
import com.quaviza.activity.course.listener.TrainingConfig;
import com.quaviza.activity.course.listener.entity.OneSoundEvent;
import com.quaviza.activity.course.listener.entity.TrainingDbManager;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.course.listener.entity.TrainingResult;
import com.quaviza.activity.course.listener.entity.TreeNode;
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment;
import com.quaviza.activity.course.listener.fragment.ChooseFragment;
import com.quaviza.activity.course.listener.fragment.ConnectionFragment;
import com.quaviza.activity.course.listener.fragment.FillVacancyFragment;
import com.quaviza.activity.course.listener.fragment.OneSoundMoreSubjectMianFragment;
import com.quaviza.activity.course.listener.fragment.PicMatchFragment;
import com.quaviza.activity.course.listener.fragment.PicSortFragment;
import com.quaviza.activity.course.listener.fragment.SentenceMatchFragment;
import com.quaviza.activity.course.listener.fragment.TableFillBlankFragment;
import com.quaviza.book.BookViewPager;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements TestEvent, so play, commit, canCommit and updateSyncTestScore are the hooks through
 * which question pages report back to this activity.
 */
public class ListeningTrainingDetailActivity extends BaseActivity implements TestEvent {

    BookViewPager mViewPager;
    TextView mTitle;
    View mBtnNext;
    TextView btnNextDes;
    ImageView mAnimRightBackground;
    ImageView mAnimRightIcon;
    NumberProgressBar numberProgressBar;
    TextView voiceStatusTv;
    TextView info;
    AnimationImageView voiceIcon;
    /**
     * Supplies the term, unitid and lessonid used as the key for both the TrainingDbManager result
     * and the TrainingConfig progress record.
     */
    ListenerTrainEntity.UnitInfoBean.ChildBean childBean;
    private ExercisePagerAdapter exercisePagerAdapter;
    /**
     * Index of the furthest unlocked node. In showType 1 it caps the page count, and it is raised
     * only by onNext and commit.
     */
    private int currentFillCount = 0;
    private ArrayList<TrainingEntity> trainingEntities;
    /**
     * One node per page: either a single question, or a group whose childList holds the group
     * entity followed by its child questions.
     */
    private ArrayList<TreeNode> treeNodes;
    /**
     * Arrives as an index into the entity list and is rewritten by setDataFromNetOrDb into the
     * index of the matching node.
     */
    private int parentPosition;
    /**
     * Index inside a group's childList of the entity named by the launch position; it is passed to
     * the group fragment so that it opens on that child.
     */
    private int childPosition;
    /**
     * 1 loads questions from the network and restores saved progress; 2 replays a stored result
     * with every page reachable.
     */
    private int showType;
    private Fragment[] fragmentArray;
    /**
     * Seconds spent answering. It is restored from the saved record, incremented by MyTimerTask
     * while the activity is resumed, and written into the progress record and the final result.
     */
    private int timer_counting;
    private Timer timer;
    private Player player;
    /**
     * Last prompt URL that started a countdown. play() with the same URL skips the countdown and
     * plays at once.
     */
    public String preUrl = "";
    private Subscription timeSubscription;
    /**
     * True while the pre-play countdown is running. Play clicks are ignored and play() will not
     * start audio during it.
     */
    private boolean inTiming = false;
    /**
     * Set just before play() stops the player for a new prompt, so that the resulting idle or
     * ended state does not show the replay hint.
     */
    private boolean changeSource = false;
    /**
     * Set by a pause click, so that the next READY state is shown as paused instead of enabling
     * answers.
     */
    private boolean isPause = false;
    /**
     * Only what 200 is handled here: commit() sends it one second after a right answer to advance
     * automatically. Messages with other codes are not consumed by this callback.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 200) {
            onNext();
            return true;
        }
        return false;
    });

    //需要注意:不能播放时禁止提交
    private boolean canCommit = false;

    /**
     * Skips the exercise when showType is 1 and a stored result already exists for this lesson,
     * opening the result screen instead. Otherwise it starts at entity position 0.
     */
    public static void launch(Context context, ListenerTrainEntity.UnitInfoBean.ChildBean childBean, int showType) {
        if (childBean == null) {
            return;
        }
        if (showType == 1) {
            if (TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid) != null) {
                ListeningTrainingResultActivity.launch(context, childBean);
                return;
            }
        }
        launch(context, childBean, showType, 0);
    }

    /**
     * The position extra is an index into the entity list, not a page index; setDataFromNetOrDb
     * converts it.
     */
    public static void launch(Context context, Parcelable childBean, int showType, int position) {
        Intent intent = new Intent(context, ListeningTrainingDetailActivity.class);
        intent.putExtra("childBean", childBean);
        intent.putExtra("showType", showType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
        childBean = getIntent().getParcelableExtra("childBean");
        // Falls back to the field's current value, 0, which makes initData load nothing.
        showType = getIntent().getIntExtra("showType", showType);
        parentPosition = getIntent().getIntExtra("position", 0);
        setContentView(R.layout.activity_listening_training_detail);
        mViewPager = findViewById(R.id.viewPager);
        mTitle = findViewById(R.id.title);
        mBtnNext = findViewById(R.id.btn_next);
        btnNextDes = findViewById(R.id.btn_next_des);
        mAnimRightBackground = findViewById(R.id.anim_right_background);
        mAnimRightIcon = findViewById(R.id.anim_right_icon);
        numberProgressBar = findViewById(R.id.number_progress_bar);
        voiceStatusTv = findViewById(R.id.voice_status_tv);
        info = findViewById(R.id.info);
        voiceIcon = findViewById(R.id.voice_icon);
        findViewById(R.id.btn_close).setOnClickListener(this::onViewClicked);
        mBtnNext.setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_play).setOnClickListener(this::onViewClicked);
        AndroidBug5497Workaround.assistActivity(this);
        // Hides the bar's numeric label by zeroing its text size and making the text transparent,
        // so only the bar is drawn.
        numberProgressBar.setProgressTextSize(0);
        numberProgressBar.setProgressTextColor(getResources().getColor(R.color.transparent));
        numberProgressBar.setReachedBarColor(getResources().getColor(R.color.blue_neutral));
        numberProgressBar.needRound();
        // Loading is asynchronous, so treeNodes and trainingEntities stay null until data arrives;
        // that is why most methods below check for null first.
        initData();
        initPlayer();
        // Clearing pending messages here stops a queued auto-advance from a previous page from
        // firing after the user has already swiped.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (lastQuestion()) {
                    btnNextDes.setText("查看结果");
                } else {
                    btnNextDes.setText("下一题");
                }
                removeMessage();
                updateItem(position);
            }
        });
        // Starts the app's listening use-time counter, which onDestroy stops; it is separate from
        // timer_counting.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so that its callback cannot call the player after it has
        // been shut down.
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
        AppManager.getAppManager().shutdownPlayer(player);
        EventBus.getDefault().unregister(this);
        player = null;
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer();
    }


    private void initPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    /**
     * Turns player states into the status text, the icon animation and the canCommit flag.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            // 3: ready
            if (playbackState == IPlayer.STATE_READY) {
                // A READY state reached after a pause click counts as paused. The flag is cleared
                // so that the next READY counts as playback again.
                if (isPause) {
                    voiceIcon.stop();
                    voiceStatusTv.setText("点击继续播放");
                    isPause = false;
                } else {
                    voiceStatusTv.setText("题目播放中");
                    voiceIcon.start();
                    // Answers become allowed only once audio for the current prompt has reached
                    // READY at least once.
                    canCommit = true;
                }
            }
            // 1: idle, 4: ended
            if (playbackState == IPlayer.STATE_IDLE || playbackState == IPlayer.STATE_ENDED) {
                voiceIcon.stop();
                // When play() stopped the player to switch prompts, the flag swallows this one
                // stop notification and resets itself.
                if (!changeSource)
                    voiceStatusTv.setText("点击重播题目");
                else
                    changeSource = false;
            }
            super.onStateChanged(playbackState);
        }
    }

    /**
     * Compares against the node count, not the entity count, because each page is one node.
     */
    public boolean lastQuestion() {
        return mViewPager.getCurrentItem() + 1 == treeNodes.size();
    }

    @Override
    public void play(String path, boolean click) {
        // Every call blocks answers again until the listener sees READY for the new audio.
        canCommit = false;
        TreeNode treeNode = treeNodes.get(mViewPager.getCurrentItem());
        TrainingEntity exampleBean = trainingEntities.get(treeNode.firstPosition);
        // The info text is shown only once the first entity of the node already holds a reply.
        if (!exampleBean.replyIsEmpty()) {
            info.setText(exampleBean.info);
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }
        // Group types get a longer lead-in depending on the number of entities: 1 stays at 3
        // seconds, 2 gives 5, and 3 or more give 8. For example, a group with a parent and two
        // children (3 entities) waits 8 seconds.
        int secondTime = 3;
        if (exampleBean.type == 22 || exampleBean.type == 27) {
            ArrayList<TrainingEntity> childList = treeNode.getListByChildList(trainingEntities);
            if (childList == null || childList.size() == 0) {
                secondTime = 3;
            } else if (childList.size() == 2) {
                secondTime = 5;
            } else if (childList.size() > 2) {
                secondTime = 8;
            }
        }

        // Only an automatic call with a new URL starts a countdown; a click, or a repeat of the
        // same URL, goes straight to playback.
        if (!click && !preUrl.equals(path)) {
            if (timeSubscription != null && !timeSubscription.isUnsubscribed())
                timeSubscription.unsubscribe();
            preUrl = path;
            int delaySecond = secondTime;
            // interval emits 0, 1, 2, and so on, once per second. With delaySecond 3, ticks 0 to 2
            // show 3, 2 and 1 seconds left, and tick 3 plays the audio and unsubscribes.
            timeSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (!timeSubscription.isUnsubscribed()) {
                            if (aLong >= delaySecond) {
                                inTiming = false;
                                player.play(Uri.parse(path));
                                timeSubscription.unsubscribe();
                                return;
                            }
                            inTiming = true;
                            voiceStatusTv.setText("题目" + (delaySecond - aLong) + "秒后播放");
                        }
                    });
            // The current audio is stopped while the countdown runs; the flag keeps that stop from
            // showing the replay text.
            changeSource = true;
            player.stop();
            return;
        } else {
            // A click during a countdown does nothing, because the countdown will start playback
            // itself.
            if (!inTiming)
                player.play(Uri.parse(path));
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        // Mode 1 fetches from the network and caches every entity in the database first; mode 2
        // reads the saved result off the main thread. Any other mode leaves the pager empty.
        switch (showType) {
            case 1:
                JsonObject param = new JsonObject();
                param.addProperty("lessonid", childBean.lessonid);
                JVolleyUtils.getInstance().send("xueba_getoutsidelistenexaminfo",
                        param,
                        new RequestCallBack<ArrayList<TrainingEntity>>() {
                            @Override
                            public void onSuccess(ResponseInfo<ArrayList<TrainingEntity>> info) {
                                // A null result means no questions are available, so the screen
                                // closes after a toast.
                                if (info.result == null) {
                                    ToastUtils.showShortToast("试题正在编写中，即将开放。");
                                    finish();
                                    return;
                                }
                                for (TrainingEntity entity : info.result) {
                                    TrainingDbManager.getInstance().updateTrainingEntity(entity);
                                }
                                setDataFromNetOrDb(info.result);
                            }
                        });
                break;
            case 2:
                // Reads the stored result on a computation thread and hands its entity list to the
                // main thread.
                Observable.create((Observable.OnSubscribe<ArrayList<TrainingEntity>>) subscriber -> {
                    TrainingResult trainingResult = TrainingDbManager.getInstance().getResult(childBean.term, childBean.unitid, childBean.lessonid);
                    ArrayList<TrainingEntity> ret = trainingResult.test_result;
                    subscriber.onNext(ret);
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<ArrayList<TrainingEntity>>() {
                            @Override
                            public void onNext(ArrayList<TrainingEntity> trainingEntities) {
                                setDataFromNetOrDb(trainingEntities);
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void setDataFromNetOrDb(ArrayList<TrainingEntity> trainingEntities) {
        // A null or empty list leaves treeNodes null, so the pager stays empty and the null guards
        // elsewhere return early.
        if (trainingEntities != null && trainingEntities.size() > 0) {
            //position不能比list长
            if (parentPosition > trainingEntities.size() - 1) {
                parentPosition = trainingEntities.size() - 1;
            }
            //根据position获取trainingEntitie
            TrainingEntity value = trainingEntities.get(parentPosition);
            //初始化treeNode
            treeNodes = new ArrayList<>();
            // Builds the nodes in list order. A child entity is attached only to a parent node
            // already built, so each parent must come before its children in the list.
            for (int i = 0; i < trainingEntities.size(); i++) {
                TrainingEntity trainingEntity = trainingEntities.get(i);
                if (trainingEntity.type != 22 && trainingEntity.type != 27) {
                    treeNodes.add(new TreeNode(i, trainingEntity.id));
                } else {
                    //添加父节点
                    if (trainingEntity.parentQid == 0) {
                        // A group node lists itself as the first child, so a childList of size n
                        // holds n entities including the parent.
                        TreeNode treeNode = new TreeNode(i, trainingEntity.id);
                        treeNode.childList = new ArrayList<>();
                        treeNode.childList.add(new TreeNode(i, trainingEntity.id));
                        treeNodes.add(treeNode);
                    } else {
                        //添加子节点
                        for (TreeNode treeNode : treeNodes) {
                            if (treeNode.firstId == trainingEntity.parentQid) {
                                treeNode.childList.add(new TreeNode(i, trainingEntity.id));
                                // Example: the entities are A(type 1), G(type 22, parent 0),
                                // C(type 22, parent G) and B, and the position is 2. C is added as
                                // G's second child, so childPosition becomes 1.
                                if (value.id == trainingEntity.id)
                                    childPosition = treeNode.childList.size() - 1;
                            }
                        }
                    }
                }
                //如果id相同找到对应的parentPosition
                if (value.id == trainingEntity.id) {
                    // Maps the entity index to a node index. In the example above, after C the
                    // list holds A and G, so parentPosition becomes 1.
                    parentPosition = treeNodes.size() - 1;
                }
            }
            // Sized once per load; the adapter caches fragments in it by page index.
            fragmentArray = new Fragment[treeNodes.size()];
            LogUtil.e("parentPosition == " + parentPosition);
            LogUtil.e("childPosition == " + childPosition);
            this.trainingEntities = trainingEntities;
            // Review mode unlocks every page and opens on the node of the launched entity.
            if (showType == 2) {
                currentFillCount = treeNodes.size() - 1;
                exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(exercisePagerAdapter);
                mViewPager.setCurrentItem(parentPosition);
            } else {
                // Practice mode resumes from the saved page and saved elapsed time for this
                // lesson. The adapter count already depends on currentFillCount, so that value is
                // set before setAdapter.
                currentFillCount = TrainingConfig.getInstance().getPosition(childBean.term, childBean.unitid, childBean.lessonid);
                exercisePagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(exercisePagerAdapter);
                timer_counting = TrainingConfig.getInstance().getTime(childBean.term, childBean.unitid, childBean.lessonid);
                if (timer_counting < 0) {
                    timer_counting = 0;
                }
                mViewPager.setCurrentItem(currentFillCount);
            }
            if (lastQuestion()) {
                btnNextDes.setText("查看结果");
            } else {
                btnNextDes.setText("下一题");
            }
        }
    }

    /**
     * @param scrollable 父布局禁止滑动
     */
    public void controlViewPager(boolean scrollable) {
        mViewPager.setScrollable(scrollable);
    }

    /**
     * 更新progressbar
     *
     * @param position
     */
    private void updateItem(int position) {
        // Returns early before data loads and for indexes past the last node.
        if (trainingEntities == null || treeNodes == null || position >= treeNodes.size()) {
            return;
        }
        TreeNode treeNode = treeNodes.get(position);
        TrainingEntity trainingEntity = trainingEntities.get(treeNode.firstPosition);
        //只有不含子题的节点在此更新标题和进度
        if (treeNode.childList == null) {
            // Shows the entity's position among all entities, not the node's position among pages.
            // For example, with entities A, G, C and B, the page for B reads 4/4. Group pages are
            // skipped here, and updateChildItem does the same update without that check.
            mTitle.setText(String.format(Locale.CHINA, "%d/%d", treeNode.firstPosition + 1,
                    trainingEntities.size()));
            updateProcess(treeNode.firstPosition + 1, trainingEntities.size());
        }

        // getItem builds a new fragment on each call, and here it is used only to test the page's
        // type. Group pages always hide the shared next button.
        if (exercisePagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof OneSoundMoreSubjectMianFragment) {
            mBtnNext.setVisibility(View.GONE);
        } else {
            mBtnNext.setVisibility(trainingEntity.replyIsEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 更新进度条
     *
     * @param currentPosition
     */
    private void updateProcess(int currentPosition, int count) {
        // Progress is set in entity units against the total entity count, for example 3 of 10.
        numberProgressBar.setProgress(currentPosition);
        numberProgressBar.setMax(count);
    }

    /**
     * 只需要刷新item即可
     */
    public void updateChildItem() {
        // Same title and progress update as updateItem, but applied even to group nodes.
        if (trainingEntities == null || treeNodes == null) return;
        int position = mViewPager.getCurrentItem();
        if (position >= treeNodes.size()) return;
        TreeNode treeNode = treeNodes.get(position);
        mTitle.setText(String.format(Locale.CHINA, "%d/%d", treeNode.firstPosition + 1,
                trainingEntities.size()));
        updateProcess(treeNode.firstPosition + 1, trainingEntities.size());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_next:
                onNext();
                break;
            case R.id.iv_play:
                // Taps are ignored during the countdown, because playback is already scheduled.
                if (inTiming)
                    return;
                if (player.isPlaying()) {
                    // Marks the pause so that the listener shows the continue hint instead of
                    // re-enabling answers.
                    isPause = true;
                    player.pause();
                } else {
                    if (trainingEntities == null || treeNodes == null)
                        return;
                    int currentItem = mViewPager.getCurrentItem();
                    String play = trainingEntities.get(treeNodes.get(currentItem).firstPosition).voiceUrl;
                    // Passing true bypasses the countdown and replays the current node's audio
                    // immediately.
                    play(play, true);
                }
                break;
            default:
                break;
        }
    }

    public void onNext() {
        // Removes the delayed auto-advance, so that a manual next, or the event that calls this,
        // does not advance twice.
        removeMessage();
        // First moves within the pages already unlocked. At the last unlocked page, it unlocks one
        // more node and refreshes the adapter so that the new page exists before moving.
        if (mViewPager.getCurrentItem() + 1 < exercisePagerAdapter.getCount()) {
            pageNextCheckAnimation();
        } else {
            // Example: 5 nodes with currentFillCount 2 give 3 pages. Calling this on page 2 raises
            // currentFillCount to 3, which makes a 4th page, then moves to it. With
            // currentFillCount 4 on the last page it scores instead.
            if (currentFillCount < treeNodes.size() - 1) {
                currentFillCount++;
                exercisePagerAdapter.notifyDataSetChanged();
                pageNextCheckAnimation();
            } else {
                calculateScore();
            }
        }
    }

    private void calculateScore() {
        // Scores, saves and builds the result on a computation thread, then switches to the main
        // thread to notify and navigate.
        Observable.create(subscriber -> {
            TrainingResult trainingResult = new TrainingResult();
            trainingResult.term = childBean.term;
            trainingResult.unitid = childBean.unitid;
            trainingResult.lessonid = childBean.lessonid;
            trainingResult.used_time = timer_counting;
            trainingResult.time = JVolleyUtils.getInstance().currentTimeMillis();
            trainingResult.test_result = trainingEntities;
            float point = 0, grade_tmp = 0;
            for (int i = 0; i < trainingEntities.size(); i++) {
                TrainingEntity entity = trainingEntities.get(i);
                // A grade of zero or less is stored back as 1, so every entity counts with weight
                // at least 1.
                if (entity.grade <= 0)
                    entity.grade = 1;
                point += entity.point * entity.grade;
                grade_tmp += entity.grade;
            }
            // Weighted mean rounded up. For example, point 100 with grade 1 plus point 50 with
            // grade 2 give (100 + 100) / 3 = 66.67, which becomes 67.
            trainingResult.point = (int) Math.ceil(point / grade_tmp);
            TrainingDbManager.getInstance().saveResult(trainingResult);
            subscriber.onNext(trainingResult);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (o instanceof TrainingResult) {
                    // Posts the lesson and unit ids with the score so that subscribers to
                    // ResultEvent can update.
                    EventBus.getDefault().post(new ResultEvent(childBean.lessonid, childBean.unitid, ((TrainingResult) o).point));
                }
                // Clears the saved progress, so that launching again starts fresh or, in mode 1,
                // goes to the stored result.
                TrainingConfig.getInstance().clearRecord(childBean.term, childBean.unitid, childBean.lessonid);
                // Opens the result screen only if no instance of it is already tracked, then
                // closes this screen.
                if (AppManager.getActivity(ListeningTrainingResultActivity.class) == null) {
                    ListeningTrainingResultActivity.launch(getThis(), childBean);
                }
                finish();
            }
        });
    }

    private void startTimer() {
        // 设置并开启定时器
        timer = new Timer();
        // Ticks once per second on the Timer's own thread, starting immediately.
        MyTimerTask myTimerTask = new MyTimerTask();
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
    }

    /**
     * Cancelling stops the ticks, so time is counted only between onResume and onPause.
     */
    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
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
    protected void onResume() {
        super.onResume();
        // Restarts counting each time the screen returns to the foreground.
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Stores the unlocked page and elapsed seconds only after at least one page beyond the
        // first has been unlocked.
        if (currentFillCount > 0) {
            TrainingConfig.getInstance().putRecord(childBean.term, childBean.unitid, childBean.lessonid, currentFillCount, timer_counting);
        }
    }


    /**
     * Delivered on the main thread; it moves on exactly as the next button would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(OneSoundEvent event) {
        onNext();
    }

    /**
     * Page count follows getPagerCount, so notifyDataSetChanged after currentFillCount changes
     * adds or removes pages.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private boolean isUpdateFirst;
        private final FragmentManager fragmentManager;

        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        Fragment getExitFragment(ViewGroup container, int viewId) {
            // FragmentPagerAdapter tags each attached fragment with the container id and item id,
            // and the default item id is the position. Rebuilding that tag finds the fragment
            // actually shown instead of creating a new one.
            final String name = makeFragmentName(container.getId(), viewId);
            return fragmentManager.findFragmentByTag(name);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // No page-selected callback arrives when the pager first shows page 0, so the first
            // update is done here once.
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getTestExamFragment(position);
            // Keeps the first fragment built for each position; the returned instance is the newly
            // built one.
            if (fragmentArray[position] == null) {
                fragmentArray[position] = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    private void pageNextCheckAnimation() {
        if (mViewPager == null || trainingEntities == null || treeNodes == null) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        // Moves only when a later node exists, that is, when position is at most the
        // second-to-last index; the page listener then refreshes the screen.
        if (position < 0 || position > treeNodes.size() - 2) {
            return;
        }
        mViewPager.setCurrentItem(position + 1, true);
    }

    private void removeMessage() {
        // Clears both the wrong-answer message (100) and the auto-advance message (200) that
        // commit() can queue.
        handler.removeMessages(100);
        handler.removeMessages(200);
    }

    public void startAnim(boolean isRight) {
        int rightIcon;
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background);
            anim.setFillAfter(true);
            mAnimRightBackground.startAnimation(anim);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            rightIcon = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            rightIcon = R.anim.anim_exam_error_icon;
        }
        // Swiping is disabled during the feedback and re-enabled in onAnimationEnd.
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation iconAnim = AnimationUtils.loadAnimation(this, rightIcon);
        // fillAfter keeps the icon at its final frame until onAnimationEnd hides it.
        iconAnim.setFillAfter(true);
        mAnimRightIcon.startAnimation(iconAnim);
        iconAnim.setAnimationListener(new Animation.AnimationListener() {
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
     * 更新总分，同步测试
     *
     * @param entity
     */
    @Override
    public void updateSyncTestScore(TrainingEntity entity) {
    }

    /**
     * 是否改提交
     *
     * @return
     */
    public boolean canCommit() {
        // Warns only when the audio for the current prompt has not yet reached READY.
        if (!canCommit) {
            showToast("播放音频后才可答题");
        }
        return canCommit;
    }

    /**
     * 提交试题的答案
     *
     * @param userChoose
     */
    @Override
    public void commit(String userChoose) {
        TreeNode treeNode = treeNodes.get(mViewPager.getCurrentItem());
        TrainingEntity entity = trainingEntities.get(treeNode.firstPosition);
        // Unlocks the next node only when this page is the furthest unlocked and more nodes
        // remain, and only for a full score or a second attempt. A first wrong answer keeps the
        // next page locked.
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < treeNodes.size() - 1) {
            if (entity.point == 100 || entity.replyCount >= 2) {
                currentFillCount++;
                exercisePagerAdapter.notifyDataSetChanged();
            }
        }
        if (exercisePagerAdapter == null) {
            return;
        }

        // Ends timing on the fragment actually shown, found by its pager tag.
        Fragment exitFragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (exitFragment instanceof BaseTimeFragment)
            ((BaseTimeFragment) exitFragment).endCTime();
        updateItem(mViewPager.getCurrentItem());
        // Stores the answered entity, so that its point and reply remain in the database.
        TrainingDbManager.getInstance().saveTrainingEntity(entity);
        // The answer counts as right only at point 100 or more.
        boolean isRight = entity.point >= 100;
        startAnim(isRight);
        play(isRight);
        // A wrong answer queues message 100 with the entity and no advance, so the user stays on
        // the page.
        if (!isRight) {
            Message message = handler.obtainMessage();
            message.what = 100;
            message.obj = entity;
            handler.sendMessageDelayed(message, 1000);
            return;
        }
        // A right answer advances one second later, after the feedback animation has started.
        Message message = handler.obtainMessage();
        message.what = 200;
        handler.sendMessageDelayed(message, 1000);
    }


    @Override
    public void startSpeech() {

    }

    @Override
    public void exitSpeech() {

    }

    @Override
    public int getShowType() {
        return 0;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 播放是否正确
     *
     * @param isRight
     */
    public void play(boolean isRight) {
        try {
            String path = isRight ? "file:///android_asset/score/exam_right.mp3" : "file:///android_asset/score/exam_error.mp3";
            // Uses the application's shared default player, so the feedback sound does not
            // interrupt the question audio; it restarts if that player is already busy.
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
            defaultPlayer.play(Uri.parse(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建fragment
     *
     * @param position
     * @return
     */
    private Fragment getTestExamFragment(int position) {
        // Positions past the node list get a blank fragment.
        if (position >= treeNodes.size()) {
            return new Fragment();
        }
        TreeNode treeNode = treeNodes.get(position);
        TrainingEntity trainingEntity = this.trainingEntities.get(treeNode.firstPosition);
        int type = trainingEntity.type;
        Fragment fragment;
        switch (type) {
            case 26:
                fragment = PicMatchFragment.getInstance(trainingEntity, showType);
                break;
            case 22:
            case 27:
                // Group pages receive the ordered child entity list and the child index to open
                // on.
                fragment = OneSoundMoreSubjectMianFragment.newInstance(trainingEntity, treeNode.getListByChildList(trainingEntities), showType, childPosition);
                break;
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
                fragment = ChooseFragment.getInstance(trainingEntity, 1);
                break;
            case 2:
            case 8:
            case 9:
            case 20:
                fragment = FillVacancyFragment.getInstance(trainingEntity);
                break;
            case 6:
            case 19:
                fragment = ConnectionFragment.getInstance(trainingEntity);
                break;
            case 7:
            case 11:
            case 15:
                fragment = SentenceMatchFragment.getInstance(trainingEntity);
                break;
            case 16:
                fragment = PicSortFragment.getInstance(trainingEntity, showType);
                break;
            case 24:
                fragment = TableFillBlankFragment.newInstance(trainingEntity, showType);
                break;
            default:
                // Unknown types get a blank fragment.
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    /**
     * In showType 1 only pages up to currentFillCount are reachable, so the count is
     * currentFillCount + 1. Example: 5 nodes with currentFillCount 2 give 3 pages. A value above
     * the last node index is clamped and written back. Every other showType shows all nodes.
     */
    public int getPagerCount() {
        // Returns 0 before data loads, so the pager shows nothing until setDataFromNetOrDb has
        // built the nodes.
        if (treeNodes == null || treeNodes.size() == 0) {
            return 0;
        }
        if (showType == 1) {
            if (currentFillCount < 0) {
                currentFillCount = 0;
            }
            if (currentFillCount > treeNodes.size() - 1) {
                currentFillCount = treeNodes.size() - 1;
            }
            return currentFillCount + 1;
        } else {
            return treeNodes.size();
        }
    }
}
