/*
 * Runs a sentence-repetition test that shows one sentence per pager page. It scores each spoken
 * attempt and unlocks the next page only after a pass or enough tries. Sentences come either from
 * a result passed in (review mode: every page is visible and nothing is saved) or from a network
 * request. onLoadSuccess builds the adapter, restores the saved page and elapsed seconds, and
 * starts a one-second counter. Fragments report back through the OralEvent callbacks, mainly
 * speechEnd, which advances currentRepeatPosition (this caps the page count), then plays a
 * feedback sound and animation. Progress is saved on pause until calculateScore stores the
 * averaged result and opens the result screen.
 */
package com.quaviza.activity.articles.oral;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.activity.MediaOralBaseActivity;
import com.quaviza.activity.articles.oral.entity.OralProgramDaoManager;
import com.quaviza.activity.articles.oral.entity.ProgramOralResultEntity;
import com.quaviza.activity.articles.oral.entity.ProgramOralSentence;
import com.quaviza.book.BookViewPager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ProgramOralActivity extends MediaOralBaseActivity implements OralEvent {

    /**
     * If a stored result already exists for this category and news id, the result screen opens
     * instead of a new test. Otherwise the activity starts without an oralResult extra, which puts
     * it in test mode.
     */
    public static void launch(Context context, String categoryId, String newsId) {
        ProgramOralResultEntity resultEntity = OralProgramDaoManager.getInstance().getResultEntity(categoryId, newsId);
        if (resultEntity != null) {
            OralResultActivity.launch(context, categoryId, newsId);
        } else {
            Intent intent = new Intent(context, ProgramOralActivity.class);
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("newsId", newsId);
            context.startActivity(intent);
        }
    }

    /**
     * Opens review mode on the page given by displayPosition. It returns without starting anything
     * when the result or its sentence list is missing or empty, so review mode always has
     * sentences to show.
     */
    public static void launchDisplay(Context context, String categoryId, String newsId, int displayPosition, ProgramOralResultEntity oralResult) {
        if (oralResult == null || oralResult.test_result == null || oralResult.test_result.size() == 0)
            return;
        Intent intent = new Intent(context, ProgramOralActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("newsId", newsId);
        intent.putExtra("displayPosition", displayPosition);
        intent.putExtra("oralResult", oralResult);
        context.startActivity(intent);
    }

    private String categoryId;
    private String newsId;
    private int displayPosition;
    private ProgramOralResultEntity oralResult;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the furthest unlocked page. In test mode getCount returns this plus one, so a value
     * of 2 makes pages 0 to 2 reachable.
     */
    private int currentRepeatPosition = 0;

    BookViewPager mVpPager;

    private TrainPagerAdapter simpleBaseFragmentAdapter;

    ImageView mAnimRightBackground;
    ImageView mAnimRightIcon;
    TextView mNext;
    View mBtnNext;
    ImageView mLeftBtn;

    private Player player;       //播放器
    private Timer timer;
    /**
     * Elapsed seconds, incremented once per second by MyTimerTask. It is restored from
     * OralProgramConfig, saved on pause, and becomes the result's usedTime.
     */
    private int timer_counting;
    /**
     * Set once calculateScore saves the result, so that the onPause that follows no longer writes
     * progress.
     */
    private boolean isCommit;

    TextView mTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Used only for the short feedback clips in play; it is separate from the Player that
        // fragments get through getPlayer, and it is released in onDestroy.
        mediaPlayer = new MediaPlayer();
        categoryId = getIntent().getStringExtra("categoryId");
        newsId = getIntent().getStringExtra("newsId");
        displayPosition = getIntent().getIntExtra("displayPosition", 0);
        oralResult = getIntent().getParcelableExtra("oralResult");
        setContentView(R.layout.activity_program_oral);
        mLeftBtn = findViewById(R.id.back_btn);
        mVpPager = findViewById(R.id.view_pager);
        mTitleContent = findViewById(R.id.title_content);
        mAnimRightBackground = findViewById(R.id.anim_right_background);
        mAnimRightIcon = findViewById(R.id.anim_right_icon);
        mNext = findViewById(R.id.next);
        mBtnNext = findViewById(R.id.btn_next);
        findViewById(R.id.next).setOnClickListener(this::onClick);
        findViewById(R.id.back_btn).setOnClickListener(this::onClick);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after every view is bound because onLoadSuccess uses mVpPager and mTitleContent,
        // and in review mode it runs immediately rather than after a request.
        processData();
        initPlayer();
        initRecord();
    }

    ArrayList<ProgramOralSentence> oralNewSentences;

    /**
     * Refreshes the next button and the progress title. For example, page index 2 of 5 sentences
     * shows (3/5).
     */
    void pageSelected(int position) {
        updateNextBtnStatus();
        try{
            mTitleContent.setText(MessageFormat.format("核心句复述({0}/{1})", (position + 1), oralNewSentences.size()));
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * A zero delay makes the first tick run at once, so each start adds a second straight away.
     * Callers check that timer is null first, so only one timer counts at a time.
     */
    private void startTimer() {
        timer = new Timer();
        MyTimerTask task = new MyTimerTask();
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    /**
     * Nulling the field is what lets onResume and onLoadSuccess start a fresh timer later.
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

    private void initPlayer() {
        // Progress updates every 100 ms. The player lives until finish calls releasePlayer, and
        // fragments reach it through getPlayer.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
    }

    @Override
    public void finish() {
        // The player is shut down as soon as the activity is finishing, before onDestroy.
        super.finish();
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.shutdown();
            player = null;
        }
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            timer_counting++;
        }
    }

    @Override
    public void speechStart() {
        // Locks swiping while a recording is in progress. startAnim's listener unlocks it again.
        mVpPager.setScrollable(false);
    }

    @Override
    public void speechEnd(int result, int replyCount) {

        // Only an attempt on the furthest unlocked page can unlock another page; re-scoring an
        // earlier page changes nothing here. Either a score of 70 or more, or a third attempt at
        // any score, unlocks the next page.
        if (currentRepeatPosition == mVpPager.getCurrentItem()) {
            if (result >= 70 || replyCount >= 3) {
                currentRepeatPosition++;
                simpleBaseFragmentAdapter.notifyDataSetChanged();
            }
        }
        startAnim(result);
        // No sound plays for a failed attempt on the third or later try, for example a score of 50
        // with replyCount 3. The animation still runs.
        if ((replyCount < 3 || result >= 70))
            play(result);
        updateNextBtnStatus();
    }

    private void updateNextBtnStatus() {
        // Guards against an index outside the sentence list before reading it.
        if (mVpPager.getCurrentItem() >= oralNewSentences.size())
            return;
        ProgramOralSentence sentence = oralNewSentences.get(mVpPager.getCurrentItem());
        if (sentence == null)
            return;
        // Because && binds tighter than ||, more than two replies shows the button on its own.
        // Otherwise a non-empty result list and a score of at least 70 are both needed. On the
        // last page the button label switches to viewing the grade.
        if (sentence.result != null && sentence.result.size() > 0 && sentence.score >= 70 || sentence.speechReplyCount1 > 2) {
            mBtnNext.setVisibility(View.VISIBLE);
            if (mVpPager.getCurrentItem() < oralNewSentences.size() - 1) {
                mNext.setText("下一句");
            } else {
                mNext.setText("查看成绩");
            }
        } else {
            mBtnNext.setVisibility(View.GONE);
        }
    }

    public void play(int result) {
        try {
            String file;
            // Thresholds: 85 and above plays excellent, 70 to 84 plays goodjob, and anything below
            // plays tryagain. startAnim uses the same thresholds.
            if (result >= 85) {
                file = "score/excellent.mp3";
            } else if (result >= 70) {
                file = "score/goodjob.mp3";
            } else {
                file = "score/tryagain.mp3";
            }
            AssetFileDescriptor afd = getAssets().openFd(file);
            // MediaPlayer accepts a new data source only after reset returns it to the idle state,
            // so a clip still playing is stopped first. The asset descriptor can be closed once
            // setDataSource has taken it.
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting after any failure leaves the player idle, so the next play call can set a
            // new source.
            mediaPlayer.reset();
        }
    }

    public void startAnim(int score) {
        int anim;
        // A passing score also shows the background flash. A failing score shows only the
        // try-again icon with the error animation.
        if (score >= 70) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation animBackground = AnimationUtils.loadAnimation(this, R.anim.anim_kouyu_right_background);
            animBackground.setFillAfter(true);
            mAnimRightBackground.startAnimation(animBackground);
            if (score >= 85) {
                mAnimRightIcon.setImageResource(R.drawable.ic_excellent);
            } else {
                mAnimRightIcon.setImageResource(R.drawable.ic_good);
            }
            anim = R.anim.anim_kouyu_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.ic_try_again);
            anim = R.anim.anim_kouyu_error_icon;
        }
        // Swiping stays locked until the icon animation ends. setFillAfter keeps the last frame
        // visible until the end listener hides both views.
        mVpPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation animIcon = AnimationUtils.loadAnimation(this, anim);
        animIcon.setFillAfter(true);
        mAnimRightIcon.startAnimation(animIcon);
        animIcon.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mVpPager.setScrollable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void nextPager() {
        // Before the last page, this unlocks the next page if the user is on the frontier and then
        // moves there; on the last page it finishes the test.
        if (mVpPager.getCurrentItem() < oralNewSentences.size() - 1) {
            if (currentRepeatPosition == mVpPager.getCurrentItem()) {
                currentRepeatPosition++;
                // This must run before setCurrentItem so that getCount already includes the new
                // page; otherwise the move would be clamped to the old count.
                simpleBaseFragmentAdapter.notifyDataSetChanged();
            }
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    private void processData() {
        // Review mode reuses the stored sentences. Test mode requests them by news_id, and since
        // only onSuccess is handled, a failed request leaves the pager empty.
        if (oralResult != null) {
            onLoadSuccess(oralResult.test_result);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        JVolleyUtils.getInstance().send("text_read_getexcellentkouyuexam", jsonObject, new RequestCallBack<ArrayList<ProgramOralSentence>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramOralSentence>> responseInfo) {
                onLoadSuccess(responseInfo.result);
            }
        });
    }

    private void onLoadSuccess(ArrayList<ProgramOralSentence> programOralSentences) {
        if (oralResult == null) {
            // Only in test mode: each sentence is stamped with the category id and passed to the
            // DAO, and a zero end on the last sentence is replaced with Integer.MAX_VALUE.
            for (ProgramOralSentence oralSentence : programOralSentences) {
                oralSentence.category_id = categoryId;
                OralProgramDaoManager.getInstance().updateSentenceScoreLevel2(oralSentence);
            }
            if (programOralSentences.size() > 0 && programOralSentences.get(programOralSentences.size() - 1).end == 0) {
                programOralSentences.get(programOralSentences.size() - 1).end = Integer.MAX_VALUE;
            }
        }

        this.oralNewSentences = programOralSentences;
        simpleBaseFragmentAdapter = new TrainPagerAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(simpleBaseFragmentAdapter);

        int pos;
        if (oralResult != null) {
            pos = displayPosition;
        } else {
            // Test mode resumes from the saved page and saved seconds. A saved page beyond the
            // list is clamped by getCount, so 7 with 5 sentences lands on page 4.
            pos = OralProgramConfig.getInstance().getPosition(categoryId, newsId);
            timer_counting = OralProgramConfig.getInstance().getUserTime(categoryId, newsId);
        }

        if (pos > 0) {
            currentRepeatPosition = pos;
            simpleBaseFragmentAdapter.notifyDataSetChanged();
            mVpPager.setCurrentItem(currentRepeatPosition, false);
        } else {
            // Setting an adapter at item 0 does not fire onPageSelected, so the title and button
            // are refreshed directly. A jump with setCurrentItem does fire it.
            pageSelected(0);
        }
        // The request may finish before or after onResume. The timer starts here only if the
        // activity is already resumed; otherwise onResume starts it once the data exists.
        if (timer == null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startTimer();
        }
    }

    /**
     * Clears reply counts, sets scores back to -1, and locks the test back to its first page.
     */
    private void resetData() {
        for (ProgramOralSentence oralSentence : oralNewSentences) {
            oralSentence.speechReplyCount1 = 0;
            oralSentence.score = -1;
        }

        currentRepeatPosition = 0;
        simpleBaseFragmentAdapter.notifyDataSetChanged();
        mVpPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Waits for loaded sentences, so time is not counted while the request is still pending.
        if (oralNewSentences != null && timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // 未提交成绩时保存当前进度和用时
        if (!isCommit) {
            // The saved page is the unlocked frontier, not necessarily the page being viewed.
            OralProgramConfig.getInstance().setPositionAndTime(categoryId, newsId, currentRepeatPosition, timer_counting);
        }
    }

    public void onClick(View v) {

        if (v.getId() == R.id.next) {
            nextPager();
        } else if (v.getId() == R.id.back_btn) {
            if (oralResult != null) {
                finish();
            } else {
                showExitDialog();
            }
        } else if (v.getId() == R.id.exit) {
            finish();
        }
    }

    private void calculateScore() {
        // Review mode never recomputes or saves; it just closes.
        if (oralResult != null) {
            finish();
            return;
        }
        ProgramOralResultEntity resultEntity = new ProgramOralResultEntity();
        resultEntity.category_id = categoryId;
        resultEntity.news_id = newsId;
        resultEntity.test_result = oralNewSentences;
        resultEntity.usedTime = timer_counting;
        resultEntity.time = JVolleyUtils.getInstance().currentTimeMillis();
        int total = 0;
        for (ProgramOralSentence s : oralNewSentences) {
            total += s.score;
        }
        // Integer average of the sentence scores; for example, 80, 65 and 90 sum to 235 and give
        // 78.
        resultEntity.point = total / (oralNewSentences.size());
        OralProgramDaoManager.getInstance().saveResult(resultEntity);
        isCommit = true;
        OralResultActivity.launch(this, categoryId, newsId);
        finish();
    }

    @Override
    public int getCurPageIndex() {
        return mVpPager.getCurrentItem();
    }

    /*这个是用来指定正在播放的题目*/
    private int curPlayPageIndex;

    @Override
    public void setCurPlayPageIndex(int curPlayPageIndex) {
        this.curPlayPageIndex = curPlayPageIndex;
    }

    @Override
    public int getCurPlayPageIndex() {
        return curPlayPageIndex;
    }

    private class TrainPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        TrainPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Builds the same tag format that FragmentPagerAdapter uses when it adds a page, so an
         * already-added fragment can be looked up by position.
         */
        @Nullable
        Fragment getExitFragment(ViewGroup viewPager, int position) {
            String tag = makeFragmentName(viewPager.getId(), position);
            return fragmentManager.findFragmentByTag(tag);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0 && !isUpdateFirst) {
                isUpdateFirst = true;
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {

            return getTestExamFragment(position);
        }

        private Fragment getTestExamFragment(int position) {
            // The last argument tells the fragment whether it is shown in review mode.
            return ProgramOralFragment.getInstance(position, 0, oralNewSentences.get(position), oralResult != null);
        }

        @Override
        public int getCount() {
            // Review mode shows every sentence. Test mode first clamps the frontier into the
            // list's range and then returns it plus one; with an empty list the count comes out as
            // 0.
            if (oralResult != null) {
                return oralNewSentences.size();
            }
            if (currentRepeatPosition < 0) {
                currentRepeatPosition = 0;
            }
            if (currentRepeatPosition > oralNewSentences.size() - 1) {
                currentRepeatPosition = oralNewSentences.size() - 1;
            }
            return currentRepeatPosition + 1;
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes ViewPager treat every page as changed on notifyDataSetChanged. The pages are
            // re-instantiated, with FragmentPagerAdapter looking up existing fragments by tag
            // before calling getItem.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In test mode Back asks for confirmation and consumes the key; in review mode Back closes
        // the screen normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (oralResult != null) {
                return super.onKeyDown(keyCode, event);
            }
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // Confirming calls finish, and the onPause that follows saves the page and time because
        // isCommit is still false.
        new AlertDialog(this).builder()
                .setTitle("退出闯关？")
                .setMsg("退出后会保存您当前进度")
                .setNegativeButton("继续闯关", null)
                .setPositiveButton("退出闯关", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }
}
