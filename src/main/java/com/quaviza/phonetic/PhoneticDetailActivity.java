/*
 * Runs a phonetic training session for one soundmark item. It reads the item from the launching
 * intent and restores the saved page position and elapsed seconds from PhoneticConfig. It then
 * fetches detail info and exam items through two concurrent requests, and each callback calls
 * initData only when the other's result is already present. A ViewPager shows fixed intro pages
 * (two when the item type is 2, four otherwise) followed by one page per exam item, and the
 * adapter's page count grows with currentFillPosition, so onNext unlocks pages one at a time.
 * Pages reach the activity through the BaseEvent methods to play audio, start oral evaluation and
 * show score feedback, and evaluation results come back through oralCallback to whichever page is
 * shown; on the last page onNext computes a weighted score, stores it, clears saved progress and
 * opens the result screen.
 */
package com.quaviza.phonetic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.quaviza.activity.BaseActivity;
import com.quaviza.book.BookViewPager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.entity.ExamItem;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.PhoneticExamResult;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.quaviza.phonetic.entity.SoundmarkEntity;
import com.quaviza.phonetic.fragment.BaseEvent;
import com.quaviza.phonetic.fragment.BaseExamFragment;
import com.quaviza.phonetic.fragment.ListenChooseFragment;
import com.quaviza.phonetic.fragment.PhoneticExam1Fragment;
import com.quaviza.phonetic.fragment.PhoneticExam2Fragment;
import com.quaviza.phonetic.fragment.PhoneticExam3Fragment;
import com.quaviza.phonetic.fragment.PhoneticExam4Fragment;
import com.quaviza.phonetic.fragment.PhoneticExamDouble1Fragment;
import com.quaviza.phonetic.fragment.PhoneticExamDouble2Fragment;
import com.quaviza.phonetic.fragment.RepeatSentenceFragment;
import com.quaviza.phonetic.fragment.RepeatWordFragment;
import com.quaviza.phonetic.fragment.RepeatWordsFragment;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.BlockProgressBar;
import com.velviria.R;
import com.quaviza.observa.SimpleSubscriber;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 音标训练详情
 **/
public class PhoneticDetailActivity extends BaseActivity implements BaseEvent {
    /**
     * Progress bar with one block per page; its completion bits come from getProgressBlock and its
     * unlocked count from currentFillPosition.
     */
    BlockProgressBar mBlockProgressBar;
    TextView mTitleContent;
    TextView mExamPosition;
    TextView mTitlePhonetic;
    ImageView mAnimRightBackground;
    ImageView mAnimRightIcon;
    BookViewPager mViewPager;
    /**
     * Hidden, together with swiping, whenever setPort receives false.
     */
    View mTopLayout;

    /**
     * Item from the launching intent; its yid keys both requests, the saved config and the record
     * directory, and its type selects the two- or four-intro-page layout.
     */
    private SoundmarkEntity.ChildBean childBean;
    /**
     * Null until the info request succeeds; updateTitle and the intro fragments dereference it, so
     * pages are set up only after it arrives.
     */
    private PhoneticDetailEntity phoneticDetailEntity;
    private PhoneticPagerAdapter pagerAdapter;
    /**
     * Exam items in page order after the intro pages; the last one is flagged isLast when loaded.
     */
    private ArrayList<SoundExamEntity> soundExamEntities;
    /**
     * Highest page index unlocked so far; the adapter exposes this many pages plus one, and the
     * value is restored in onCreate and saved in onPause.
     */
    private int currentFillPosition;
    /**
     * Recreated in onResume and cancelled in onPause, so only time in the foreground is counted.
     */
    private Timer timer;
    /**
     * Seconds spent, incremented on the Timer thread and saved by yid together with the position.
     */
    private int timer_counting;
    /**
     * Plays question audio and recordings; registered with AppManager in initPlayer and shut down
     * in finish.
     */
    private Player player;
    /**
     * Set once the session completes, so the onPause that follows does not write back progress
     * that was just cleared.
     */
    boolean isNotSaveConfig;

    /**
     * childBean must be non-null, because onCreate reads its yid without a check.
     */
    public static void launch(Context context, SoundmarkEntity.ChildBean childBean) {
        Intent intent = new Intent(context, PhoneticDetailActivity.class);
        intent.putExtra("childBean", childBean);
        context.startActivity(intent);
    }

    /**
     * Order matters: childBean must be read before the config lookups, getData and initRecord,
     * since all of them use its yid, and the evaluation engine is initialised before any page can
     * exist to call startRecord.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_phonetic_detail);
        mBlockProgressBar = (BlockProgressBar) findViewById(R.id.block_progress_bar);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mExamPosition = (TextView) findViewById(R.id.exam_position);
        mTitlePhonetic = (TextView) findViewById(R.id.title_phonetic);
        mAnimRightBackground = (ImageView) findViewById(R.id.anim_right_background);
        mAnimRightIcon = (ImageView) findViewById(R.id.anim_right_icon);
        mViewPager = (BookViewPager) findViewById(R.id.view_pager);
        mTopLayout = findViewById(R.id.top_layout);
        findViewById(R.id.back_btn).setOnClickListener(view -> onViewClicked());
        OralManager.getInstance().initKEngine(this);
        childBean = getIntent().getParcelableExtra("childBean");
        currentFillPosition = PhoneticConfig.getInstance().getCurrentPosition(childBean.yid);
        timer_counting = PhoneticConfig.getInstance().getUseTime(childBean.yid);
        //停止音频播放
        if (BaseApplication.getInstance().player != null) {
            BaseApplication.getInstance().player.pause();
        }
        initPlayer();
        getData();
        checkRequestPermission();
        initRecord();
    }

    /**
     * 检查动态权限
     **/
    public boolean checkRequestPermission() {
        // Returns true only when recording is already allowed; otherwise it starts the request
        // flow and returns false. When the system says a rationale should be shown, an explanation
        // dialog comes first, whose positive button requests the permission and whose negative
        // button closes the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // 打开显示录音权限解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder()
                        .setMsg("音标训练需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", v -> finish())
                        .setCancelable(false).show();
            } else {
                requestPermission();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tip shown next to the system prompt; it is dismissed in onRequestPermissionsResult on any
     * outcome.
     */
    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * 申请权限
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;

    /**
     * Both the rationale path and the direct path come here, so the tip dialog always accompanies
     * the system prompt.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(context, "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }

        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only the first result is checked because only one permission is requested; an empty
        // result array, as after an interrupted request, is ignored and leaves the screen open.
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // A denial shows a non-cancelable dialog whose only button closes the screen.
                new AlertDialog(this).builder()
                        .setMsg("由于权限限制，音标训练不能正常使用，请在设置-应用-" + getString(cn.smssdk.R.string.app_name) + "中开启录音权限")
                        .setPositiveButton("", view -> finish())
                        .setCancelable(false).show();
            }
        }
    }

    /**
     * Progress updates come every 100 ms and state changes go to LocalPlayerListener; registering
     * with AppManager lets finish shut the player down later.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100L);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }

    /**
     * Both requests send the same yid body and run concurrently. Whichever succeeds second finds
     * the other field already set and calls initData, so the pager is built once both succeed and
     * never if either fails. Each onFinish closes the progress dialog, so it can close when the
     * first request ends.
     */
    private void getData() {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("yid", childBean.yid);
        JVolleyUtils.getInstance().send("text_read_getsoundmarkinfo",
                jsonObject, new RequestCallBack<PhoneticDetailEntity>() {

                    @Override
                    public void onSuccess(ResponseInfo<PhoneticDetailEntity> response) {
                        phoneticDetailEntity = response.result;
                        if (soundExamEntities != null) {
                            initData();
                        }
                    }

                    @Override
                    public void onFinish(boolean isSucess) {
                        super.onFinish(isSucess);
                        closeProgressDialog();
                    }
                });

        JVolleyUtils.getInstance().send("text_read_getsoundmarkexam",
                jsonObject, new RequestCallBack<ArrayList<SoundExamEntity>>() {

                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<SoundExamEntity>> responseInfo) {
                        soundExamEntities = responseInfo.result;

                        // index is one-based, so it equals the list size on the last element;
                        // every item goes to PhoneticExamDbManager.updateSyncTest before initData
                        // reads the list.
                        int index = 1;
                        for (SoundExamEntity examEntity : soundExamEntities) {
                            if (index == soundExamEntities.size()) {
                                examEntity.isLast = true;
                            }
                            PhoneticExamDbManager.getInstance().updateSyncTest(examEntity);
                            index++;
                        }

                        if (phoneticDetailEntity != null) {
                            initData();
                        }
                    }

                    @Override
                    public void onFinish(boolean isSucess) {
                        super.onFinish(isSucess);
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Creates the per-user, per-item recording directory on the computation scheduler. The
     * observable emits nothing, so the subscriber only reacts when creation fails, and it shows
     * the exception message as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.create(o -> {
            String path = getSoundPath();
            File file = new File(path);
            if (!file.exists() && !file.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * 录音根目录 /userId
     */
    private String getSoundPath() {
        // Record root, then userId, then yid, with a trailing slash; for user 42 and item 7 this
        // gives root/42/7/.
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getPhoneticRecordPath(), JVolleyUtils.getInstance().userId, childBean.yid);
    }

    //当前录音sound_path
    private String getCurrentSoundPath() {
        // Recording file for the shown page: the page index plus the fragment's suffix, so page 5
        // with suffix "_a" gives .../5_a.mp3, while other fragments use the bare index.
        // startRecord passes the same index-plus-suffix string as the record key.
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof BaseExamFragment) {
            return String.format(Locale.getDefault(), "%s/%s%s.mp3", getSoundPath(), mViewPager.getCurrentItem(), ((BaseExamFragment) fragment).getSuffix());
        }
        return String.format(Locale.getDefault(), "%s/%s.mp3", getSoundPath(), mViewPager.getCurrentItem());
    }

    /**
     * Runs once both responses are in; the page listener keeps the title in step with swipes. A
     * non-zero saved position moves the pager there, and getCount already includes that page, so
     * the jump lands on it.
     */
    private void initData() {
        pagerAdapter = new PhoneticPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        if (currentFillPosition != 0) {
            mBlockProgressBar.setCurrentPosition(currentFillPosition + 1);
            mViewPager.setCurrentItem(currentFillPosition);
        }
        // The max depends on the exam count, so it is set only after the items are loaded and
        // before the blocks are drawn.
        mBlockProgressBar.setMax(getMaxPagerCount());
        mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
        updateTitle();
    }

    /**
     * Returns a bitmask with one bit per page, where bit i means page i counts as done. Intro
     * pages are always marked: 3 (bits 0 and 1) for type 2, 15 (bits 0 to 3) otherwise, and exam
     * bits start right after them. Example: type 1 with three ordinary items scoring 70, 50 and 90
     * sets bits 4 and 6, giving 15 | 16 | 64 = 95.
     */
    public int getProgressBlock() {
        int blockValue = 0;
        int start = 0;
        // 介绍页默认视为已完成
        if (childBean.type == 2) {
            blockValue = 3;
            start = 2;
        } else {
            blockValue = 15;
            start = 4;
        }
        if (soundExamEntities != null && soundExamEntities.size() != 0) {
            for (SoundExamEntity soundExamEntity : soundExamEntities) {
                // Type 35 adds its two scores and passes at a total of 120, for example 70 plus
                // 50.
                if (soundExamEntity.type == 35) {
                    if (soundExamEntity.point + soundExamEntity.point2 >= 120) {
                        blockValue |= (1 << start);
                    }
                } else if (soundExamEntity.type == 13 || soundExamEntity.type == 36) {
                    if (soundExamEntity.point >= 100 && soundExamEntity.replyCount == 0) {
                        blockValue |= (1 << start);
                    }
                } else if (soundExamEntity.point >= 60) {
                    blockValue |= (1 << start);
                }
                // Advances for every item, pass or fail, so each bit position stays equal to its
                // page position.
                start++;
            }

        }

        return blockValue;
    }


    /**
     * Shows "n/max" and moves the progress marker. The bracketed phonetic line uses the first two
     * titles for type 2 or the single title otherwise. Intro pages have fixed headings, and exam
     * pages show the questionTypeDesc of the item at the page index minus the intro count.
     */
    private void updateTitle() {
        int currentPosition = mViewPager.getCurrentItem();
        mExamPosition.setText(MessageFormat.format("{0}/{1}", currentPosition + 1, getMaxPagerCount()));
        mBlockProgressBar.setCurrentPosition(currentPosition + 1);
        if (childBean.type == 2) {
            if (phoneticDetailEntity.titles != null && phoneticDetailEntity.titles.size() >= 2) {
                mTitlePhonetic.setText(MessageFormat.format("[{0}][{1}]", phoneticDetailEntity.titles.get(0), phoneticDetailEntity.titles.get(1)));
            }
            if (currentPosition == 0) {
                mTitleContent.setText("发音要领");
                return;
            } else if (currentPosition == 1) {
                mTitleContent.setText("单词对比");
                return;
            } else {
                mTitleContent.setText(soundExamEntities.get(currentPosition - 2).questionTypeDesc);
            }
        } else {
            mTitlePhonetic.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.title));
            if (currentPosition == 0) {
                mTitleContent.setText("发音代言");
                return;
            } else if (currentPosition == 1) {
                mTitleContent.setText("发音要领");
                return;
            } else if (currentPosition == 2) {
                mTitleContent.setText("尝试发音");
                return;
            } else if (currentPosition == 3) {
                mTitleContent.setText("常见单词");
                return;
            } else {
                mTitleContent.setText(soundExamEntities.get(currentPosition - 4).questionTypeDesc);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer restarts on every resume, matching the cancel in onPause.
        startTimer();
    }

    private void startTimer() {
        timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        // The first tick runs at once, so each resume adds one second immediately and then one per
        // second.
        timer.scheduleAtFixedRate(myTimerTask, 0, 1000);
    }

    /**
     * Drops the reference after cancelling, because a cancelled Timer cannot take new tasks and
     * startTimer must build a fresh one.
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

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Elapsed time and unlocked position are stored by yid on every pause and read back in
        // onCreate, except after the session completed.
        if (!isNotSaveConfig) {
            PhoneticConfig.getInstance().setUseTime(childBean.yid, timer_counting);//保存用时
            PhoneticConfig.getInstance().setCurrentPosition(childBean.yid, currentFillPosition);//保存当前位置
        }
    }

    /**
     * Runs on the Timer's own thread; the counter is a plain int that onPause and onNext read on
     * the main thread.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            timer_counting++;
        }
    }

    /**
     * Intro pages plus one page per exam item; type 1 with 6 items gives 10. soundExamEntities
     * must already be loaded.
     */
    private int getMaxPagerCount() {
        if (childBean.type == 2) {
            return soundExamEntities.size() + 2;
        }
        return soundExamEntities.size() + 4;
    }

    /**
     * Pages the adapter exposes, up to and including currentFillPosition. A negative position is
     * reset to 0, and one past the last page is clamped so the full count is returned. With 10
     * pages, position 3 gives 4, and position 12 becomes 10 and returns 10.
     */
    private int getPagerCount() {
        int maxCount = getMaxPagerCount();
        if (currentFillPosition < 0) {
            currentFillPosition = 0;
        }
        if (currentFillPosition > maxCount - 1) {
            currentFillPosition = maxCount;
            return maxCount;
        }
        return currentFillPosition + 1;
    }


    /**
     * Fixed intro fragments built from the detail entity fill the first two or four indices, and
     * later indices use the exam item at index minus that count; for type 1, position 6 uses
     * soundExamEntities[2].
     */
    private Fragment getTestExamFragment(int position) {
        SoundExamEntity entity = null;
        if (childBean.type == 2) {
            if (position == 0) {
                return PhoneticExamDouble1Fragment.getInstance(phoneticDetailEntity);
            }
            if (position == 1) {
                return PhoneticExamDouble2Fragment.getInstance(phoneticDetailEntity);
            }
            entity = soundExamEntities.get(position - 2);
        } else {
            if (position == 0) {
                return PhoneticExam1Fragment.getInstance(phoneticDetailEntity);
            }
            if (position == 1) {
                return PhoneticExam2Fragment.getInstance(phoneticDetailEntity);
            }
            if (position == 2) {
                return PhoneticExam3Fragment.getInstance(phoneticDetailEntity);
            }
            if (position == 3) {
                return PhoneticExam4Fragment.getInstance(phoneticDetailEntity);
            }

            entity = soundExamEntities.get(position - 4);
        }

        // Types 13 and 36 share the listen-and-choose fragment, and an unlisted type falls back to
        // the first intro fragment.
        switch (entity.type) {
            case 33:
                return RepeatWordFragment.getInstance(entity);
            case 34:
                return RepeatSentenceFragment.getInstance(entity, childBean.type);
            case 35:
                return RepeatWordsFragment.getInstance(entity);
            case 13:
            case 36:
                return ListenChooseFragment.getInstance(entity);
            default:
                return PhoneticExam1Fragment.getInstance(phoneticDetailEntity);
        }
    }

    @Override
    public void setPort(boolean isPort) {
        if (isPort) {
            mTopLayout.setVisibility(View.VISIBLE);
            mViewPager.setScrollable(true);
        } else {
            mTopLayout.setVisibility(View.GONE);
            mViewPager.setScrollable(false);
        }
    }

    @Override
    public void onNext() {
        if (mViewPager != null) {
            int currentPosition = mViewPager.getCurrentItem();
            int maxCount = getMaxPagerCount();

            if (currentPosition < maxCount - 1) {
                if (currentPosition == currentFillPosition) {
                    currentFillPosition++;
                    pagerAdapter.notifyDataSetChanged();
                    mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
                }
                if (BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().isPlaying()) {
                    BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer().stop();
                }
                mViewPager.setCurrentItem(currentPosition + 1);
            } else {
                // On the last page the session ends: a result record is built from every exam item
                // and saved, saved progress is cleared and the result screen opens.
                currentFillPosition++;
                mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
                PhoneticExamResult result = new PhoneticExamResult();
                result.yid = childBean.yid;
                result.catid = childBean.catid;
                result.time = JVolleyUtils.getInstance().currentTimeMillis();
                result.used_time = timer_counting;
                result.test_result = new ArrayList<>();
                int point = 0;
                int total = 0;
                for (SoundExamEntity entity : soundExamEntities) {
                    ExamItem examItem = new ExamItem();
                    examItem.id = entity.id;
                    if (entity.type == 35) {
                        // Type 35 records the average of its two scores, so 70 and 50 give 60; a
                        // negative score is recorded as 0.
                        examItem.point = (entity.point + entity.point2) / 2;
                    } else {
                        examItem.point = entity.point;
                    }
                    if (examItem.point < 0) {
                        examItem.point = 0;
                    }
                    examItem.type = entity.type;
                    result.test_result.add(examItem);
                    // Weight comes from PhoneticConfig by item type and soundmark type. The item's
                    // own point earns the full weight at 80 or more, half rounded up from 60 to
                    // 79, and nothing below 60; a weight of 5 at 65 adds (5 + 1) / 2 = 3.
                    int eachPoint = PhoneticConfig.getExamPointByType(entity.type, childBean.type);
                    total += eachPoint;
                    if (entity.point < 80) {
                        if (entity.point >= 60) {
                            point += (eachPoint + 1) / 2;
                        }
                    } else {
                        point += eachPoint;
                    }
                }
                // A total other than 100 is scaled to a percentage with integer division; 27 of 40
                // gives 2700 / 40 = 67.
                if (total != 100) {
                    result.point = point * 100 / total;
                } else {
                    result.point = point;
                }
                PhoneticExamDbManager.getInstance().saveResult(result);
                // Set before clearing, so the onPause caused by finish does not store progress
                // again.
                isNotSaveConfig = true;
                PhoneticExamDbManager.getInstance().clearExam(childBean.yid);
                PhoneticConfig.getInstance().clearConfig(childBean.yid);
                PhoneticResultActivity.launch(getThis(), childBean, phoneticDetailEntity.finishContent);
                finish();
            }
        }
    }


    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment the FragmentManager
     * does not already hold, so each unlocked page is built once.
     */
    private class PhoneticPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;

        PhoneticPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Finds the fragment already attached for a position through the tag FragmentPagerAdapter
         * gives its fragments, so callers reach the live page; it returns null when that page has
         * not been built.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String mTag = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(mTag);
        }

        /**
         * The default keeps existing pages in place, so notifyDataSetChanged only appends newly
         * unlocked pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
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
    public void finish() {
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * While false, back opens the confirmation dialog instead of leaving.
     */
    boolean isExit = false;

    /**
     * Leaving from the dialog goes through finish, and onPause keeps the progress.
     */
    @Override
    public void onBackPressed() {
        if (isExit) {
            super.onBackPressed();
        } else {
            new AlertDialog(this).builder()
                    .setTitle("退出闯关？")
                    .setMsg("退出后会保存您当前进度")
                    .setNegativeButton("继续闯关", null)
                    .setPositiveButton("退出闯关", view -> finish()).show();
        }
    }

    @Override
    public void playUrl(String url) {
        if (player != null && !TextUtils.isEmpty(url)) {
            player.play(Uri.parse(url));
        }
    }

    @Override
    public void stop() {
        try {
            if (player == null) {
                return;
            }
            player.stop();
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BaseApplication.getInstance().player.reset();//停止播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playRecord() {
        if (player != null) {
            String path = getCurrentSoundPath();
            if (new File(path).exists()) {
                player.play(Uri.parse(path));
            }
        }
    }

    @Override
    public void playScore(int point) {
        play(point);
        startAnim(point);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    /**
     * Key events go first to the shown page when it is one of the two fragments with their own key
     * handling; the activity handles an event only when that fragment returns false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (pagerAdapter != null && mViewPager != null) {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof PhoneticExam2Fragment) {
                return ((PhoneticExam2Fragment) fragment).dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
            } else if (fragment instanceof PhoneticExamDouble1Fragment) {
                return ((PhoneticExamDouble1Fragment) fragment).dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * True from the evaluation onStart until onResult or onError; a startRecord call in that time
     * stops the recording instead of starting another.
     */
    boolean isSpeaking = false;

    /**
     * 开始录音
     **/
    @Override
    public void startRecord(String word) {
        if (TextUtils.isEmpty(word)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            return;
        }
        LogUtil.e("评测前的数据:" + word);
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof BaseExamFragment) {
            ((BaseExamFragment) fragment).onCompletion();
        }
        // For "first|second" only the first part is evaluated as a word, and the part after the
        // first bar waits in nextSentence for onResult; "cat|hat" evaluates "cat" and queues
        // "hat".
        if (word.contains("|")) {
            String[] sentences = word.split("\\|");
            nextSentence = sentences[1];
            if (fragment instanceof BaseExamFragment) {
                OralManager.getInstance().startRecord(sentences[0],
                        mViewPager.getCurrentItem() + ((BaseExamFragment) fragment).getSuffix(),
                        "word.eval", oralCallback);
            }
        } else {
            // Text containing a space is evaluated as a sentence, otherwise as a word, so "good
            // morning" uses sent.eval; the record key is the page index plus the suffix, or the
            // bare index for other fragments.
            String type = word.split(" ").length > 1 ? "sent.eval" : "word.eval";
            OralManager.getInstance()
                    .startRecord(word, fragment instanceof BaseExamFragment
                            ? mViewPager.getCurrentItem() + ((BaseExamFragment) fragment).getSuffix()
                            : String.valueOf(mViewPager.getCurrentItem()), type, oralCallback);
        }
    }

    /**
     * Queued second part of a bar-separated word; cleared once it is passed to the engine.
     */
    private String nextSentence;
    /**
     * Set when a start is requested and cleared by onStart, onResult and onError, so taps in
     * between are ignored.
     */
    boolean isDisableOral = false;
    /**
     * Each callback acts on whichever page is shown. onStart turns swiping off until
     * setSpeeching(false), so the page stays fixed while recording.
     */
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            isDisableOral = false;
            setSpeeching(true);
            mViewPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            // Recordings go to the per-user, per-item directory that initRecord creates.
            return getSoundPath();
        }

        @Override
        public void onVolume(int value) {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                ((BaseExamFragment) fragment).onVolume(value);
            }
        }

        @Override
        public void onResult(ArrayList<WordEntity> wordEntities, OralScore oralScore, double time) {
            isDisableOral = false;
            setSpeeching(false);
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                ((BaseExamFragment) fragment).onResult(wordEntities, oralScore, time);
                if (!TextUtils.isEmpty(nextSentence)) {
                    OralManager.getInstance()
                            .existsAudioTrans(nextSentence, mViewPager.getCurrentItem() +
                                    ((BaseExamFragment) fragment).getSuffix(), oralCallback);
                    nextSentence = null;
                    return;
                }
            }

            // Intro page count, matching getMaxPagerCount; intro pages have no exam item and get
            // no feedback here.
            int limit = childBean.type == 2 ? 2 : 4;
            if (mViewPager.getCurrentItem() >= limit) {
                SoundExamEntity examEntity = soundExamEntities.get(mViewPager.getCurrentItem() - limit);
                if (examEntity.type != 35) {
                    PhoneticDetailActivity.this.startAnim(oralScore.point);
                    PhoneticDetailActivity.this.play(oralScore.point);
                }
                mBlockProgressBar.setProgressAndBlock(currentFillPosition, getProgressBlock());
            }
        }

        @Override
        public void onError(String msg) {
            isDisableOral = false;
            showToast(msg);
            setSpeeching(false);
        }
    };

    /**
     * Keeps the page's recording state and isSpeaking in step; swiping returns only when recording
     * ends, because onStart turned it off.
     */
    private void setSpeeching(boolean speeching) {
        Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof BaseExamFragment) {
            ((BaseExamFragment) fragment).setSpeeching(speeching);
        }
        isSpeaking = speeching;
        if (!speeching) {
            mViewPager.setScrollable(true);
        }
    }


    /**
     * At 80 or above the excellent icon shows, and from 60 to 79 the good icon, both with the
     * background animation; below 60 only the try-again icon shows, with the error animation. A
     * score of 72 gives the good icon. Swiping stays off until the icon animation ends and both
     * views are hidden.
     */
    public void startAnim(int point) {
        int resId;
        if (point >= 60) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation mRightBgAnim1 = AnimationUtils.loadAnimation(this, R.anim.anim_kouyu_right_background);
            mRightBgAnim1.setFillAfter(true);
            mAnimRightBackground.startAnimation(mRightBgAnim1);
            if (point >= 80) {
                mAnimRightIcon.setImageResource(R.drawable.ic_excellent);
            } else {
                mAnimRightIcon.setImageResource(R.drawable.ic_good);
            }
            //正确动画
            resId = R.anim.anim_kouyu_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.ic_try_again);
            //错误动画
            resId = R.anim.anim_kouyu_error_icon;
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation mRightIconAnim1 = AnimationUtils.loadAnimation(this, resId);
        mRightIconAnim1.setFillAfter(true);
        mAnimRightIcon.startAnimation(mRightIconAnim1);
        mRightIconAnim1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mViewPager.setScrollable(true);
            }
        });
    }

    /**
     * Picks a bundled clip by the same thresholds as startAnim, so 65 plays the good-job clip. It
     * plays on the shared default player after stopping anything already playing, and errors are
     * only logged.
     */
    public void play(int point) {
        try {
            String url = "";
            if (point >= 80) {
                url = "file:///android_asset/score/excellent.mp3";
            } else if (point >= 60) {
                url = "file:///android_asset/score/goodjob.mp3";
            } else {
                url = "file:///android_asset/score/tryagain.mp3";
            }
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
            defaultPlayer.play(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes player events on to the page currently shown.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            // 3: 播放器就绪
            if (playbackState == IPlayer.STATE_READY) {
                Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
                if (fragment instanceof BaseExamFragment) {
                    ((BaseExamFragment) fragment).onStateChanged(playbackState, player.isPlaying());
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public int onCompletion() {
            Fragment fragment = pagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
            if (fragment instanceof BaseExamFragment) {
                ((BaseExamFragment) fragment).onCompletion();
            }
            return super.onCompletion();
        }
    }
}
