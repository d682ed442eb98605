/*
 * Runs a sentence-by-sentence retelling challenge: once the article loads, each non-null content
 * item becomes one page in a pager, and the page saved on the last pause is restored. On each page
 * the learner can play the original audio clipped to that sentence's millisecond range, record
 * themselves through OralManager, replay the recording and see its scores. The flags isSpeaking,
 * isRepeating and isSlow are shared by the click handlers, the player listener and the oral
 * callback, and they decide which animation runs and at what speed playback starts. Leaving the
 * last page stores the elapsed time and opens the report screen with the scored article data.
 */
package com.quaviza.activity.conversations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.PlayerListener;
import com.quaviza.activity.course.CourseTimeConfig;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.book.BookViewPager;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ConversationChallengesActivity extends RepeatBaseActivity {

    /**
     * Starts this screen with the article id in the "articleId" extra.
     */
    public static void launch(Context mContext, String articleId) {
        Intent intent = new Intent(mContext, ConversationChallengesActivity.class);
        intent.putExtra("articleId", articleId);
        mContext.startActivity(intent);
    }

    ImageView mExit;
    HorizontalProgressBarWithNumber mProgressBar;
    TextView mTvTitle;
    TextView mIcNotice;
    BookViewPager mVpPager;
    ImageView mRecord;
    ImageView mIvPlay;
    ImageView mRepeatPlay;
    Button mNext;
    View controller;
    View sine;
    SineWave sineWave;
    TextView tvNotice;
    View layoutPoint;
    TextView tvTotal;
    TextView tvWhole;
    TextView tvFluency;
    TextView tvCorrect;
    TextView tvSpeed;
    /**
     * Page index captured when recording starts, so the oral callback writes scores to that page's
     * Content; stays -1 until the first recording, and onResult rejects it by its bounds check.
     */
    private int currentRepeatPosition = -1;
    /**
     * Millisecond A-B range of the current sentence, taken from its Content in processData and
     * pageSelected and passed to playConvert.
     */
    long start;
    long end;
    private boolean isRepeating;
    private boolean isSlow;
    private String playUrl;
    private LocalPlayer player;
    private AnimatedVectorDrawableCompat repeatingPlayAnim;
    private SimpleBaseFragmentAdapter simpleBaseFragmentAdapter;
    private ArrayList<ConversionChallengesFragment> fragmentList;

    /**
     * A single listener shared by original-audio playback and replay of the learner's recording;
     * isRepeating tells the two apart.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
            // Applies the slow setting each time a source is prepared, because a new source starts
            // at default speed; a recording being replayed always plays at 1x.
            player.setPlaybackSpeed(isRepeating || !isSlow ? 1f : 0.8f);
        }

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
            // Only original-audio playback drives the big play animation, so replaying a recording
            // never starts it.
            if (player.isPlaying() && !isRepeating) {
                // 正在播放
                startPlayAnim();
            } else {
                stopPlayAnim();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_conversation_challenges);
        // setClearAB(false) presumably keeps the A-B range set by playConvert in place between
        // plays.
        player = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false);
        mExit = findViewById(R.id.exit);
        mProgressBar = findViewById(R.id.progress_bar);
        mTvTitle = findViewById(R.id.tv_title);
        mIcNotice = findViewById(R.id.ic_notice);
        mVpPager = findViewById(R.id.vp_pager2);
        mRecord = findViewById(R.id.record);
        mIvPlay = findViewById(R.id.iv_play);
        mRepeatPlay = findViewById(R.id.repeat_play);
        mNext = findViewById(R.id.next);
        controller = findViewById(R.id.controller);
        sine = findViewById(R.id.sine_layout);
        sineWave = findViewById(R.id.sine_wave);
        layoutPoint = findViewById(R.id.layoutPoint);

        tvTotal = findViewById(R.id.tvTotal);
        tvWhole = findViewById(R.id.tvWhole);
        tvFluency = findViewById(R.id.tvFluency);
        tvCorrect = findViewById(R.id.tvCorrect);
        tvSpeed = findViewById(R.id.tvSpeed);

        findViewById(R.id.sine_wave).setOnClickListener(this::onClick);
        tvNotice = findViewById(R.id.ic_notice);
        tvNotice.setOnClickListener(this::onClick);
        findViewById(R.id.next).setOnClickListener(this::onClick);
        findViewById(R.id.repeat_play).setOnClickListener(this::onClick);
        findViewById(R.id.record).setOnClickListener(this::onClick);
        findViewById(R.id.tvSpeed).setOnClickListener(this::onClick);
        findViewById(R.id.iv_play).setOnClickListener(this::onClick);
        findViewById(R.id.exit).setOnClickListener(this::onClick);
        // This replaces the onClick listener set on tvSpeed just above, since a View holds one
        // click listener. Each tap flips isSlow and applies the new speed at once, for example
        // normal to 0.8x, or back to 1x. While a recording is replaying, the speed stays at 1x.
        tvSpeed.setOnClickListener((v) -> {
            if (!isSlow) {
                player.setPlaybackSpeed(isRepeating ? 1f : 0.8f);
                tvSpeed.setTextColor(ContextCompat.getColor(this, R.color.blue_neutral));
            } else {
                player.setPlaybackSpeed(1f);
                tvSpeed.setTextColor(ContextCompat.getColor(this, R.color.skin_text_color_common));
            }
            isSlow = !isSlow;
        });

        // startTime comes from the base class and is moved back by any time already stored for
        // this article, so calculateScore counts the earlier sessions too.
        startTime = System.currentTimeMillis();

        repeatingPlayAnim = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim);
        long timeE = CourseTimeConfig.getInstance().getTime(mArticleId, courseType);
        if (timeE > 0) {
            startTime -= timeE;
        }
        player.addListener(playerListener);
        initView();
        // Loading is asynchronous through the base class, which then calls loadArticleSuccess;
        // initView must run first so the adapter exists when processData binds pages.
        loadArticleData(false);
        try {
            // Registration failure is only logged; the receiver's state callbacks stop the play
            // animations when playback ends.
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecord();
    }

    @Override
    protected void loadArticleSuccess() {
        // Returns early if the views were never bound, for example when the load finishes before
        // onCreate reached findViewById.
        if (mProgressBar == null)
            return;
        processData();
        checkSpeechResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayBroadcast != null) {
            // Nulling the field after unregistering prevents a second unregister on a repeated
            // destroy path.
            unregisterReceiver(musicPlayBroadcast);
            musicPlayBroadcast = null;
        }
    }

    private void initView() {
        simpleBaseFragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mVpPager.setAdapter(simpleBaseFragmentAdapter);
        // Resets the play button to its idle image in case the drawable is an animation that is
        // still running.
        stopPlayAnim();
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for both swipes and the programmatic page changes made in processData and
                // toPager.
                pageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void processData() {
        if (mArticleDetailsT34 == null)
            return;
        if (mArticleDetailsT34.contents == null)
            return;
        // Null or empty content leaves the pager unbound and fragmentList null.
        if (mArticleDetailsT34.contents.isEmpty()) {
            return;
        }
        playUrl = mArticleDetailsT34.playurl;
        fragmentList = new ArrayList<>();   //生成Fragment集合
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content content = mArticleDetailsT34.contents.get(i);
            if (content == null)
                continue;
            ConversionChallengesFragment fragment = ConversionChallengesFragment.newInstance(content);
            fragmentList.add(fragment);
        }
        simpleBaseFragmentAdapter.bindData(true, fragmentList);
        // The progress bar counts pages, and pageSelected sets it to the 1-based page index.
        mProgressBar.setMax(fragmentList.size());

        if (fragmentList.isEmpty())
            return;
        try {
            // Starts with the first sentence's range; pageSelected replaces it if the restored
            // page is not the first.
            start = mArticleDetailsT34.contents.get(0).millisecond;
            end = mArticleDetailsT34.contents.get(0).endMillisecond;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resumes at the page saved in onPause. setCurrentItem is skipped for page 0, and the
        // title still uses the 1-based form: pos 2 of 10 shows 3/10.
        int pos = CourseDaoManager.getInstance().queryCourseRecord(mArticleId, courseType);
        if (pos > 0)
            mVpPager.setCurrentItem(pos, false);
        mTvTitle.setText(String.format("复述闯关%d/%d ", pos + 1, fragmentList.size()));
        fragmentList.get(pos).setTvRole(pos);
    }

    @Override
    protected int getCourseType() {
        return 5;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page so the next launch resumes there, and cancels any recording in
        // progress so the oral callback does not resume into a paused screen.
        CourseDaoManager.getInstance().insertCourseRecord(mArticleId, courseType, mVpPager.getCurrentItem());
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
    }

    private void playConvert(long milliseconds, long end) {
        try {
            // Plays only the sentence's slice of the article audio, from the path given by
            // ArticleManager.extractPath with index 0.
            player.setAB(milliseconds, end)
                    .playWithProxy(Uri.parse(ArticleManager.extractPath(playUrl, 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPlayAnim() {
        mIvPlay.setImageResource(R.drawable.animation_svg_big_voice);//背景动画
        // The animation starts only if the resource inflates to an AnimationDrawable.
        if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) mIvPlay.getDrawable();
            anim.start();
        }
    }

    private void stopPlayAnim() {
        if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) mIvPlay.getDrawable();
            // The idle image is restored only when an animation was running, so a static drawable
            // is left as it is.
            if (anim.isRunning()) {
                anim.stop();
                mIvPlay.setImageResource(R.drawable.svg_play_yuanyin_big_0);
            }
        }
    }

    private void stopRepeatPlayAnim() {
        // Clears isRepeating even when the animation is not running, so later original playback is
        // treated as normal again.
        isRepeating = false;
        if (repeatingPlayAnim.isRunning()) {
            repeatingPlayAnim.stop();
            mRepeatPlay.setImageResource(R.drawable.train_btn_replay);
        }
    }

    /**
     * Resets both animations, the score panel and the hint text for the new page, and recomputes
     * the sentence range. Any exception from the range lookup or the player is logged, and the
     * rest of the page setup still runs.
     */
    void pageSelected(int position) {
        stopPlayAnim();

        stopRepeatPlayAnim();
        try {
            start = mArticleDetailsT34.contents.get(position).millisecond;
            end = mArticleDetailsT34.contents.get(position).endMillisecond;
            if (position == simpleBaseFragmentAdapter.getCount() - 1) {
                // On the last page the clip extends to the end of the audio when the player
                // reports a duration past the start, for example start 50000 and duration 62000
                // gives end 62000; otherwise the sentence's own end is kept.
                end = player.duration() > start ? player.duration() : end;
            }
            mProgressBar.setProgress(position + 1);
            player.pause();
            layoutPoint.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The speed label keeps its colour across pages because isSlow is not reset here.
        tvSpeed.setTextColor(isSlow ? ContextCompat.getColor(this, R.color.blue_neutral) : ContextCompat.getColor(this, R.color.skin_text_color_common));
        // 检查当前页是否已有录音
        checkSpeechResult();
        // 隐藏文本
        fragmentList.get(position).setIsTip(false);
        tvNotice.setText("查看原文");
        fragmentList.get(position).setTvRole(position);
        // 最后一页显示查看成绩
        if (position == simpleBaseFragmentAdapter.getCount() - 1) {
            mNext.setText("查看闯关成绩");
        } else {
            mNext.setText("下一句");
        }
        mTvTitle.setText(String.format("复述闯关%d/%d ", position + 1, fragmentList.size()));
    }

    /**
     * Shows the replay and Next buttons only if this page's recording file is on disk, so the
     * learner must record before moving on. A sentence of 180 or more characters, after dots and
     * question marks are turned into spaces, shows Next anyway. A page that already has a result
     * shows its saved scores.
     */
    private void checkSpeechResult() {
        String path = getSoundPath(mVpPager.getCurrentItem());
        if (new File(path).exists()) {
            mRepeatPlay.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mRepeatPlay.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        }
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null
                && mVpPager.getCurrentItem() < mArticleDetailsT34.contents.size()) {
            Content contents = mArticleDetailsT34.contents.get(mVpPager.getCurrentItem());
            String replace = contents.en
                    .replaceAll("\\.", " ")
                    .replaceAll("\\?", " ");
            if (replace.length() >= 180) {
                mNext.setVisibility(View.VISIBLE);
            }
            if (contents.getResult() != null) {
                setOralPoints(contents.score1, contents.fluency, contents.integrity, contents.pronunciation);
            }
        }
    }

    /**
     * Each score view gets a two-line text with the number above its label. Only the digits are
     * styled: size 18 in dip, bold and coloured by getPointColor. For score 85, characters 0 to 2
     * get the spans.
     */
    private void setOralPoints(int score, int fluency, int integrity, int pronunciation) {
        layoutPoint.setVisibility(View.VISIBLE);
        String totalText = score + "\n综合分";
        String wholeTextt = integrity + "\n完整度";
        String fluencyText = fluency + "\n流畅度";
        String correctText = pronunciation + "\n准确度";
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, (score + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, (score + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getPointColor(score)), 0, (score + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(builder);

        SpannableStringBuilder builder1 = new SpannableStringBuilder(fluencyText);
        builder1.setSpan(new AbsoluteSizeSpan(18, true), 0, (fluency + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new StyleSpan(Typeface.BOLD), 0, (fluency + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(getPointColor(fluency)), 0, (fluency + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFluency.setText(builder1);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(wholeTextt);
        builder2.setSpan(new AbsoluteSizeSpan(18, true), 0, (integrity + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new StyleSpan(Typeface.BOLD), 0, (integrity + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ForegroundColorSpan(getPointColor(integrity)), 0, (integrity + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWhole.setText(builder2);

        SpannableStringBuilder builder3 = new SpannableStringBuilder(correctText);
        builder3.setSpan(new AbsoluteSizeSpan(18, true), 0, (pronunciation + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder3.setSpan(new StyleSpan(Typeface.BOLD), 0, (pronunciation + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder3.setSpan(new ForegroundColorSpan(getPointColor(pronunciation)), 0, (pronunciation + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCorrect.setText(builder3);
    }

    private int getPointColor(int score) {
        // Threshold at 60: a score of 59 is drawn in red_neutral, and 60 or higher uses the normal
        // text colour.
        return ContextCompat.getColor(this, score >= 60 ? R.color.skin_text_color_1 : R.color.red_neutral);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit:
                finish();
                break;
            // 查看文本
            case R.id.ic_notice:
                // Flips the current page's text visibility and sets the label to match the
                // fragment's new isTip state.
                ConversionChallengesFragment currentFragment = fragmentList.get(mVpPager.getCurrentItem());
                if (currentFragment != null) {
                    currentFragment.setIsTip(!currentFragment.isTip);
                    tvNotice.setText(currentFragment.isTip ? "隐藏原文" : "查看原文");
                }
                break;
            // 播放原音
            case R.id.iv_play:
                // Original audio cannot play while a recording is in progress.
                if (isSpeaking) {
                    this.showToast("请跟读完再收听");
                    return;
                }
                try {
                    // A second tap pauses only if the player is playing this article's id;
                    // otherwise it stops any recording replay and plays the sentence's A-B range.
                    if (player.isPlaying() && mArticleId.equals(player.getCurMusicId())) {
                        player.pause();
                        stopPlayAnim();
                    } else {
                        stopRepeatPlayAnim();
                        startPlayAnim();
                        playConvert(start, end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next:
                // 点击前往下一页
                toPager();
                break;
            // The sine wave shown during recording and the record button share one path, so
            // tapping the wave while speaking calls startRecord again, which stops the recording.
            case R.id.sine_wave:
            case R.id.record:
                stopPlayAnim();
                stopRepeatPlayAnim();
                toRecord();
                break;
            // 播放本地录音
            case R.id.repeat_play: {
                String path = getSoundPath(mVpPager.getCurrentItem());
                File file = new File(path);
                if (!file.exists()) {
                    this.showTipsDefault("没有录音文件");
                    return;
                }
                // Toggles replay of the learner's recording: pauses media player 1 if it is
                // already replaying. Otherwise clearAB removes the sentence range so the whole
                // file plays, and isRepeating is set so the player listener keeps 1x speed and
                // skips the big play animation.
                if (isRepeating) {
                    player.getMediaPlayer(1).pause();
                    stopRepeatPlayAnim();
                } else {
                    stopPlayAnim();
                    mRepeatPlay.setImageDrawable(repeatingPlayAnim);
                    repeatingPlayAnim.start();
                    isRepeating = true;
                    player.clearAB();
                    player.playWithProxy(Uri.parse(file.getAbsolutePath()));
                }
                break;
            }
        }
    }

    private void toPager() {
        // Before the last page this only advances the pager, and the page listener does the rest;
        // on the last page it finishes the challenge.
        if (mVpPager.getCurrentItem() < fragmentList.size() - 1) {
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
            return;
        }
        // 跳转评分界面
        calculateScore();
    }


    // 跳转评分界面
    private void calculateScore() {
        // Records one more completed oral session before timing is stored.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_ORAL).addCurrentNum();
        // 累计用时
        int totalTime = (int) ((System.currentTimeMillis() - startTime) / 1000L);
        resetTime();
        // 更新时间
        CourseDaoManager.getInstance().insertCourseTime(mArticleId, courseType, totalTime);
        // The article details passed on carry the scores that onResult wrote into each Content.
        ConversationReportActivity.launch(this,
                0L,
                mArticleId,
                mArticleDetailsT34,
                totalTime);
        finish(false);
    }

    private void toRecord() {
        // Pauses current playback first when the player reports state 2, so the microphone does
        // not pick up the audio.
        if (player.getPlayState() == 2) {
            player.pause();
        }
        currentRepeatPosition = mVpPager.getCurrentItem();
        // 开始录音
        if (mArticleDetailsT34 != null && mArticleDetailsT34.contents != null && mArticleDetailsT34.contents.size() > currentRepeatPosition && currentRepeatPosition >= 0) {
            startRecord(mArticleDetailsT34.contents.get(currentRepeatPosition).en);
        }
    }

    private void setSpeeching(boolean speeching) {
        isSpeaking = speeching;
        // Tells the page being recorded about the state, and swaps the playback controls for the
        // sine wave; Next stays hidden while speaking.
        fragmentList.get(currentRepeatPosition).setIsSpeeching(isSpeaking);
        controller.setVisibility(speeching ? View.GONE : View.VISIBLE);
        sine.setVisibility(speeching ? View.VISIBLE : View.GONE);
        mNext.setVisibility(!speeching ? View.VISIBLE : View.GONE);
    }


    private String getSoundPath(int currentItem) {
        // One file per page; for example page 3 resolves to the session-challenges path, then
        // userId, then mArticleId, then 3.mp3. checkSpeechResult and replay both rely on this
        // name.
        return String.format(
                Locale.getDefault(),
                "%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getSessionChallengesPath(),
                userId,
                mArticleId,
                currentItem);
    }


    @Override
    protected String getSoundParentPath() {
        // The same directory without the file name, handed to OralManager through the callback's
        // getOralPath.
        return String.format(
                Locale.getDefault(),
                "%s/%s/%s/",
                FilePathManager.getInstance().getSessionChallengesPath(),
                userId,
                mArticleId);
    }

    boolean isSpeaking = false;
    /**
     * Set when a start or stop request is sent and cleared by the callback's onStart, onResult or
     * onError, so repeated taps in between are ignored.
     */
    boolean isDisableOral = false;

    public void startRecord(final String s) {
        // Empty text cannot be scored, so it only closes the microphone and clears the speaking
        // flag.
        if (TextUtils.isEmpty(s)) {
            // 关闭麦克风
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        // 防止重复多次调用麦克风
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        // The same call acts as a toggle: while speaking it stops the recording, otherwise it
        // starts scoring against s for the current page.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + s);
            OralManager.getInstance().startRecord(s, currentRepeatPosition, oralCallback);
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Recording really began: the guard is released, swiping is locked so the page cannot
            // change under currentRepeatPosition, and the UI switches to the sine wave.
            isDisableOral = false;
            isSpeaking = true;
            sineWave.startAni();
            setSpeeching(true);
            mVpPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            sineWave.setValue(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double audioLength) {
            sineWave.stopAni();
            isDisableOral = false;
            isSpeaking = false;
            // Bounds check on the captured page, which also covers the initial -1.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= mArticleDetailsT34.contents.size())
                return;
            Content contents = mArticleDetailsT34.contents.get(currentRepeatPosition);
            // Scores are stored on the Content only for a non-empty word result, but the panel
            // below still shows whatever oralScore reports.
            if (!result.isEmpty()) {
                contents.setResult(result);
                contents.setScore1(oralScore.point);
                contents.fluency = oralScore.fluency;
                contents.integrity = oralScore.integrity;
                contents.pronunciation = oralScore.pronunciation;
            }

            ConversationChallengesActivity.this.showToast("打分成功");
            mVpPager.setScrollable(true);
            setSpeeching(false);
            // Order matters: the fragment shows its result, then checkSpeechResult finds the new
            // file and reveals replay and Next, then the panel shows the fresh scores.
            fragmentList.get(currentRepeatPosition).setResult();
            checkSpeechResult();
            setOralPoints(oralScore.point, oralScore.fluency, oralScore.integrity, oralScore.pronunciation);
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            sineWave.stopAni();
            // The flags are reset before this check, but the UI is left alone once the screen is
            // closing.
            if (isFinishing())
                return;
            mVpPager.setScrollable(true);
            showToast(error);
            setSpeeching(false);
            checkSpeechResult();
        }
    };
    int lastPlayState = 0;
    /**
     * Ignores repeated broadcasts with the same state. A change to -2 shows a network tip, 3 stops
     * the original-audio animation, 6 stops the replay animation, and 2019 closes the progress
     * dialog.
     */
    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {

        @Override
        public void onPlayIdStateChange(int state, String id, Context context, Intent intent) {
            super.onPlayIdStateChange(state, id, context, intent);
            if (state == lastPlayState) return;
            lastPlayState = state;
            if (state == -2) {
                showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
            } else if (state == 3) {
                // 播放结束则动画结束
                stopPlayAnim();
            } else if (state == 6) {
                stopRepeatPlayAnim();
            } else if (state == 2019) {
                closeProgressDialog();
            }

        }
    };
}
