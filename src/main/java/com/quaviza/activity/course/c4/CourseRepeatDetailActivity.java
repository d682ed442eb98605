/*
 * Runs a sentence-by-sentence repeat-reading lesson: each entry of the article's contents becomes
 * one pager page, and the page's start and end times drive clipped playback of the article audio.
 * A broadcast receiver watches player state. Events for this article animate the play icon, and
 * all other ids update the progress ring for the user's own recording. The record button starts
 * scoring through OralManager, and oralCallback writes the words and score back into the page's
 * Content and refreshes its fragment. The fields start, end, isSpeaking, isDisableOral,
 * currentRepeatPosition and isSetCheck carry state between these paths. Passing the last page
 * records the elapsed time and opens the report.
 */
package com.quaviza.activity.course.c4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.IMediaPlayer;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.book.BookViewPager;
import com.quaviza.constant.KekeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.manager.SentenceManager;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.LogUtil;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * mArticleId, mArticleDetailsT34, app, courseType, userId and usedTime are not declared here, so
 * they are inherited from CourseBaseActivity.
 */
public class CourseRepeatDetailActivity extends CourseBaseActivity {

    private SimpleBaseFragmentAdapter simpleBaseFragmentAdapter;
    private ArrayList<CourseRepeatDetailFragment> fragmentList;

    private RateDialog rateDialog;

    /**
     * Stays true while code sets the star checkbox itself, so OnCheckedChanged returns early
     * instead of starring or unstarring the sentence again.
     */
    private boolean isSetCheck = false;

    /**
     * The page index taken when a recording starts, and -1 before the first one; onResult writes
     * the score to this sentence rather than whatever page is current.
     */
    private int currentRepeatPosition = -1;
    private NiftyDialogBuilder noticeBuilder;

    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int state, String id, Context context, Intent intent) {
            super.onPlayIdStateChange(state, id, context, intent);
            // Player events whose id differs from this article, including a null id, go to the
            // recording progress ring instead of the play icon.
            if (!TextUtils.equals(id, String.valueOf(mArticleId))){
                setRepeatProgress(state,intent);
                return;
            }
            // State 2 enables the speed dialog and animates the icon, -2 shows a network tip, 2019
            // closes the progress dialog, and 3 or 6 stop the animation; any other state is
            // ignored.
            switch (state) {
                case 2:
                    rateDialog.setEnabled(true);
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).start();
                    }
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                case 3:
                case 6:
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_repeat_detail);

        mExit = findViewById(R.id.exit);
        mProgressBar = findViewById(R.id.progress_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSelect = findViewById(R.id.tv_select);
        mSentenceCollect = findViewById(R.id.sentence_collect);
        mIcNotice = findViewById(R.id.ic_notice);
        mVpPager = findViewById(R.id.vp_pager2);

        mRecord = findViewById(R.id.record);
        mIvPlay = findViewById(R.id.iv_play);
        mRepeatPlay = findViewById(R.id.repeat_play);
        mRepeatPlayText = findViewById(R.id.repeat_play_text);
        mNext = findViewById(R.id.next);

        final int[] click_listener_ids = {R.id.exit, R.id.iv_play, R.id.tv_select, R.id.ic_notice, R.id.record, R.id.repeat_play, R.id.next, R.id.check_error};
        for (int id : click_listener_ids) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        mSentenceCollect.setOnCheckedChangeListener((buttonView, isChecked) -> OnCheckedChanged(isChecked));
        mVpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CourseRepeatDetailActivity.this.onPageSelected(position);
            }
        });

        // initView must run before loadArticleSuccess because processData binds fragments into the
        // adapter that initView creates.
        initView();
        loadArticleSuccess();

        try {
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores a pass entry with value 0 for this article and course type each time the screen
        // is created.
        CourseDaoManager.getInstance().insertCoursePass(mArticleId, courseType, 0);
        initRecord();
    }

    @Override
    protected void loadArticleSuccess() {
        // Does nothing until onCreate has looked up mProgressBar, so a call made before the layout
        // exists is skipped.
        if (null == mProgressBar) return;
        processData();
        checkSpeechResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != musicPlayBroadcast) {
            unregisterReceiver(musicPlayBroadcast);
            // Clearing the field makes a second onDestroy pass skip unregistering.
            musicPlayBroadcast = null;
        }
    }

    private void initView() {

        simpleBaseFragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(simpleBaseFragmentAdapter);

        rateDialog = new RateDialog(this);
        rateDialog.setEnabled(false);
        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Maps seek progress to a speed label by integer division: 5 gives index 0, 14
                    // gives 0, and 25 gives 2; an index outside the array throws and is only
                    // logged.
                    mTvSelect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void processData() {
        // With no contents, fragmentList stays null, which toPager checks before paging.
        if (null == mArticleDetailsT34 || null == mArticleDetailsT34.contents || mArticleDetailsT34.contents.isEmpty())
            return;

        isSetCheck = true;
        boolean isStar = 1 == SentenceStarDbManager.getInstance().
                sentenceIsStar(mArticleId, mArticleDetailsT34.contents.get(0).id + "");
        mSentenceCollect.setChecked(isStar);
        isSetCheck = false;

        fragmentList = new ArrayList<>();
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content contentsBean = mArticleDetailsT34.contents.get(i);
            // A null entry gets no page, so pager positions match contents indices only when the
            // list has no nulls.
            if (contentsBean == null) continue;
            CourseRepeatDetailFragment fragment = CourseRepeatDetailFragment.newInstance(contentsBean);
            fragmentList.add(fragment);
        }
        simpleBaseFragmentAdapter.bindData(true, fragmentList);
        // The bar runs from 1 to the page count, because onPageSelected sets it to position + 1.
        mProgressBar.setMax(fragmentList.size());
        if (fragmentList.isEmpty()) return;
        try {
            start = mArticleDetailsT34.contents.get(0).millisecond;
            end = mArticleDetailsT34.contents.get(0).endMillisecond;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page saved in onPause is restored. When sort > 0, the jump fires onPageSelected,
        // which plays that sentence. Page 0 fires no change event, so its progress and playback
        // are started here.
        int sort = CourseDaoManager.getInstance().queryCourseRecord(mArticleId, courseType);
        if (sort > 0) {
            mVpPager.setCurrentItem(sort, false);
        } else {
            mProgressBar.setProgress(1);
            playConvert(start, end);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page for the next visit and clears isSpeaking, so leaving during a
        // recording does not keep the play button blocked.
        CourseDaoManager.getInstance().insertCourseRecord(mArticleId, courseType, mVpPager.getCurrentItem());
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
    }

    /**
     * Clip bounds in milliseconds for the current sentence, reused by the play button.
     */
    long start;
    long end;

    /**
     * Loads the article's audio only when the player holds another track, then plays from start to
     * end; any exception is only logged.
     */
    private void playConvert(long start, long end) {
        try {
            if (!mArticleId.equals(app.player.getCurMusicId())) {
                prepareMusic();
            }
            app.player.playAB(mArticleId, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onPageSelected(int position) {
        try {
            start = mArticleDetailsT34.contents.get(position).millisecond;
            end = mArticleDetailsT34.contents.get(position).endMillisecond;
            // On the last page the clip runs to the end of the track when the duration passes
            // start. For example, with start 50000 and duration 60000, end becomes 60000; with
            // duration 0, end keeps endMillisecond.
            if (position == simpleBaseFragmentAdapter.getCount() - 1) {
                end = app.player.duration() > start ? app.player.duration() : end;
            }
            mProgressBar.setProgress(position + 1);
            app.player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it still runs with the previous start and end if the lookup
        // above threw.
        playConvert(start, end);
        isSetCheck = true;
        boolean isStar = 1 == SentenceStarDbManager.getInstance().
                sentenceIsStar(mArticleId, mArticleDetailsT34.contents.get(position).id + "");
        mSentenceCollect.setChecked(isStar);
        isSetCheck = false;
        checkSpeechResult();

        // The last page relabels the next button, whose tap then leads to scoring through toPager.
        if (position == simpleBaseFragmentAdapter.getCount() - 1) {
            mNext.setText("查看跟读成绩");
        } else {
            mNext.setText("下一句>>");
        }
    }

    /**
     * Uses the current page's Content: starring sends its id, rownum and the article's catid, and
     * unstarring sends the article id and sentence id.
     */
    void OnCheckedChanged(boolean isChecked) {
        if (isSetCheck) return;
        int currentItem = mVpPager.getCurrentItem();
        Content contentsBean = mArticleDetailsT34.contents.get(currentItem);
        if (isChecked) {
            SentenceManager.starSentence(contentsBean.id + "", mArticleId, contentsBean.rownum, mArticleDetailsT34.catid + "");
        } else {
            SentenceManager.unStarSentence(mArticleId, contentsBean.id);
        }
    }

    /**
     * The replay controls and next button appear only when a recording file exists for the current
     * page, so the button path forward needs a recording first.
     */
    private void checkSpeechResult() {
        int currentItem = mVpPager.getCurrentItem();
        String filePath = getSoundPath(currentItem);
        File file = new File(filePath);
        if (file.exists()) {
            mRepeatPlay.setVisibility(View.VISIBLE);
            mRepeatPlayText.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mRepeatPlay.setVisibility(View.GONE);
            mRepeatPlayText.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        }
    }

    ImageView mExit;
    HorizontalProgressBarWithNumber mProgressBar;
    TextView mTvTitle;
    TextView mTvSelect;
    CheckBox mSentenceCollect;
    ImageView mIcNotice;
    BookViewPager mVpPager;
    RoundProgressBar mRecord;
    ImageView mIvPlay;
    RoundProgressBar mRepeatPlay;
    TextView mRepeatPlayText;
    TextView mNext;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit:
                closeExit();
                break;
            case R.id.tv_select:
                if (null == rateDialog) break;
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.iv_play://播放
                // Listening is refused while a recording is in progress.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    break;
                }
                try {
                    // State 2 on this article pauses the audio. Every other case, whether state 3
                    // on this article or another track, restarts the current clip from start.
                    if (app.player.getPlayState() == 2 && mArticleId.equals(app.player.getCurMusicId())) {
                        app.player.pause();
                    } else if (app.player.getPlayState() == 3 && mArticleId.equals(app.player.getCurMusicId())) {
                        playConvert(start, end);
                    } else {
                        //收听
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.record:
                toRecord();
                break;
            case R.id.next:
                toPager();
                break;
            case R.id.repeat_play:
                try {
                    // If the player returned for index 2 is playing, a tap pauses it and deselects
                    // the button. Exceptions are ignored and fall through to playing the file.
                    IMediaPlayer mediaPlayer = app.player.getMediaPlayer(2);
                    if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        mRepeatPlay.setSelected(false);
                        break;
                    }
                } catch (Exception e) {

                }
                String filePath = getSoundPath(mVpPager.getCurrentItem());
                File file = new File(filePath);
                if (!file.exists()) {
                    showTipsDefault("没有录音文件");
                } else {
                    app.player.playByUriIndie(file.getAbsolutePath());
                }
                break;
            case R.id.check_error:
                showCheckErrorDialog();
                break;
        }
    }

    private void showNotice() {
        // The dialog is built once and reused. If the window is null, it returns without showing,
        // but the builder is kept, so the next call takes the else branch.
        if (null == noticeBuilder) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View noticeView = View.inflate(context, R.layout.dialog_course_guide_repeat, null);
            Window window = noticeBuilder.getWindow();
            if (null == window) return;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // alpha 1 with dimAmount 0 keeps the dialog opaque and leaves the screen behind it
            // undimmed.
            layoutParams.alpha = 1;
            layoutParams.dimAmount = 0;
            window.setAttributes(layoutParams);

            noticeBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(noticeView, context)
                    .show();
        } else {
            noticeBuilder.show();
        }
    }

    private void toPager() {
        if (fragmentList == null) return;
        // Moving forward one page fires onPageSelected, which plays the new sentence; on the last
        // page it scores instead.
        if (mVpPager.getCurrentItem() < fragmentList.size() - 1) {
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }
    }

    private void calculateScore() {
        // Whole seconds since usedTime, truncated, so 95400 ms gives 95. The timer is reset before
        // the time is stored and the report is launched.
        int time = (int) ((System.currentTimeMillis() - usedTime) / 1000);
        resetTime();
        CourseDaoManager.getInstance().insertCourseTime(mArticleId, courseType, time);
        launchReport(getThis(), mArticleId, mArticleDetailsT34, time, courseType);
        finish(false);
    }

    private void toRecord() {
        // Pauses the article audio when its state is 2 before the microphone starts.
        if (app.player.getPlayState() == 2) {
            app.player.pause();
        }
        currentRepeatPosition = mVpPager.getCurrentItem();
        Content contentsBean = mArticleDetailsT34.contents.get(currentRepeatPosition);
        // The sentence's en text is the script OralManager scores against.
        startRecord(contentsBean.en);
    }

    boolean isSpeaking = false;

    /**
     * Swaps the record button background and zeroes its volume ring when recording stops.
     */
    private void setSpeeching(boolean speeching) {
        isSpeaking = speeching;
        mRecord.setBackgroundResource(speeching ? R.drawable.repeat_status : R.drawable.playing_status);
        if (!speeching) {
            mRecord.setProgress(0);
        }
    }

    /**
     * Set by startRecord before it calls OralManager and cleared in each callback. Until a
     * callback arrives, further record taps are ignored.
     */
    boolean isDisableOral = false;
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
            // Locks paging during recording, so the current page stays the recorded one.
            mVpPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int progress) {
            mRecord.setProgress(progress);
        }

        @Override
        public void onResult(ArrayList<WordEntity> words, OralScore score, double recordTime) {
            isDisableOral = false;
            isSpeaking = false;
            // Drops a result whose position is outside contents, leaving the pager locked and the
            // record button in its recording state.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= mArticleDetailsT34.contents.size())
                return;
            Content contentsBean = mArticleDetailsT34.contents.get(currentRepeatPosition);
            // An empty word list keeps the earlier result and score, but the toast, unlock and
            // refresh still happen.
            if (words.size() > 0) {
                contentsBean.setResult(words);
                contentsBean.setScore1(score.point);
            }
            showToast("打分成功");
            mVpPager.setScrollable(true);
            setSpeeching(false);
            // Indexes fragmentList by the contents position, which matches only when no content
            // entry was skipped.
            fragmentList.get(currentRepeatPosition).setResult();
            checkSpeechResult();
        }

        @Override
        public void onError(String desc) {
            isDisableOral = false;
            isSpeaking = false;
            // Flags are reset first, so a finishing activity skips only the UI updates.
            if (isFinishing()) return;
            mVpPager.setScrollable(true);
            showToast(desc);
            setSpeeching(false);
        }
    };

    private void setRepeatProgress(int state, Intent intent) {
        switch (state) {
            case 2:
                mRepeatPlay.setSelected(true);
                break;
            case 3:
            case 6:
                mRepeatPlay.setSelected(false);
                break;
        }
        if (null == intent) return;
        // The defaults, duration 1 and position 0, keep the ring valid when extras are absent. An
        // out-of-range position, such as 3200 of 3000, resets to 0 and deselects the button.
        int duration = intent.getIntExtra("duration", 1);
        int position = intent.getIntExtra("position", 0);
        mRepeatPlay.setMax(duration);
        if (position < 0 || position > duration) {
            position = 0;
            mRepeatPlay.setSelected(false);
        }
        mRepeatPlay.setProgress(position);
    }

    private String getSoundPath(int position) {
        // Builds repeat path/userId/articleId/position.mp3, where the directory is the one
        // getSoundParentPath hands to the oral callback; checkSpeechResult and replay both look
        // here.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getCourseRepeatPath(), userId, mArticleId, position);
    }

    @Override
    protected int getCourseType() {
        return 3;
    }

    @Override
    protected String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getCourseRepeatPath(), userId, mArticleId);
    }

    @Override
    protected int getPagerIndex() {
        return mVpPager.getCurrentItem();
    }

    public void startRecord(String script) {
        // An empty script stops any recording and clears isSpeaking without touching
        // isDisableOral.
        if (TextUtils.isEmpty(script)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        // A tap during recording stops it, and isDisableOral stays set until OralManager calls
        // back.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + script);
        // Passes the recorded page index and oralCallback, whose getOralPath supplies the save
        // directory.
        OralManager.getInstance().startRecord(script, currentRepeatPosition, oralCallback);
    }

}
