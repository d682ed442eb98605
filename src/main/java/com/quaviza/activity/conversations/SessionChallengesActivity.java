/*
 * Runs a sentence-by-sentence speaking challenge for one article, with each sentence shown as a
 * page in a pager: the user plays that sentence's audio segment, records a repeat that is scored,
 * replays the recording and moves on until the last page opens a report. onCreate binds views,
 * calls initView and asks the base class to load the article, whose success callback builds the
 * pages in processData. Page changes set the shared start/end segment bounds and refresh the star,
 * button and recording state. Player state arrives through a broadcast receiver, and recording
 * results come back through oralCallback, tied to the page by currentRepeatPosition.
 */
package com.quaviza.activity.conversations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.course.CourseTimeConfig;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.book.BookViewPager;
import com.quaviza.constant.KekeConfig;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.dialog.RateDialog;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.DialogManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.manager.SentenceManager;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class SessionChallengesActivity extends RepeatBaseActivity {

    /**
     * Raised while the star checkbox is set from stored data, so its listener does not treat that
     * as a user star or unstar.
     */
    private boolean isSetCheck = false;
    /**
     * Page index of the sentence being recorded; stays -1 until the first record tap, and the
     * recording callbacks read it instead of the pager's current item.
     */
    private int currentRepeatPosition = -1;
    private SimpleBaseFragmentAdapter simpleBaseFragmentAdapter;
    private RateDialog rateDialog;
    private ArrayList<SessionChallengesFragment> fragmentList;
    /**
     * Segment bounds for the current sentence as read from its content entry; page changes update
     * them and the play button passes them to playConvert.
     */
    long start;
    long end;

    /**
     * Only the "articleId" extra is put on the intent; any other launch data must come from the
     * base activity.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, SessionChallengesActivity.class);
        intent.putExtra("articleId", id);
        context.startActivity(intent);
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

    /**
     * Playback whose id differs from the article id is routed to setRepeatProgress to drive the
     * recording replay ring; the article's own states drive the play icon animation, the speed
     * dialog, the progress dialog and the network tip.
     */
    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {

        @Override
        public void onPlayIdStateChange(int state, String musicId, Context passContext, Intent passIntent) {
            super.onPlayIdStateChange(state, musicId, passContext, passIntent);
            if (!TextUtils.equals(musicId, String.valueOf(mArticleId))) {//放重复语音的播放状态
                setRepeatProgress(state, passIntent);
                return;
            }
            switch (state) {
                case 6:
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                    }
                    break;
                case 2:
                    // The speed dialog stays disabled from initView until the article audio first
                    // reports state 2.
                    rateDialog.setEnabled(true);
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).start();
                    }
                    break;
                case 3:
                    if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) mIvPlay.getDrawable()).stop();
                    }
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                case -2:
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;

            }
        }

    };

    /**
     * View binding and click wiring must come before initView and loading, because those touch the
     * views and the load callback returns early while the progress bar is unbound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_challenges);
        mExit = (ImageView) findViewById(R.id.exit);

        mProgressBar = (HorizontalProgressBarWithNumber) findViewById(R.id.progress_bar);

        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mTvSelect = (TextView) findViewById(R.id.tv_select);

        mSentenceCollect = (CheckBox) findViewById(R.id.sentence_collect);

        mIcNotice = (ImageView) findViewById(R.id.ic_notice);

        mVpPager = (BookViewPager) findViewById(R.id.vp_pager2);

        mRecord = (RoundProgressBar) findViewById(R.id.record);

        mIvPlay = (ImageView) findViewById(R.id.iv_play);

        mRepeatPlay = (RoundProgressBar) findViewById(R.id.repeat_play);

        mRepeatPlayText = (TextView) findViewById(R.id.repeat_play_text);

        mNext = (TextView) findViewById(R.id.next);

        findViewById(R.id.check_error).setOnClickListener(this::onClick);

        findViewById(R.id.next).setOnClickListener(this::onClick);

        findViewById(R.id.repeat_play).setOnClickListener(this::onClick);

        findViewById(R.id.record).setOnClickListener(this::onClick);

        findViewById(R.id.ic_notice).setOnClickListener(this::onClick);

        findViewById(R.id.tv_select).setOnClickListener(this::onClick);

        findViewById(R.id.iv_play).setOnClickListener(this::onClick);

        findViewById(R.id.exit).setOnClickListener(this::onClick);

        startTime = System.currentTimeMillis();
        // A previously stored time is subtracted from the start, so the difference taken in
        // calculateScore includes it, e.g. a stored 30000 makes the later difference 30000 larger.
        long time = CourseTimeConfig.getInstance().getTime(mArticleId, courseType);
        if (time > 0) {
            startTime -= time;
        }
        initView();
        loadArticleData(true);
        try {
            // A registration failure is only logged, so the activity still opens.
            registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecord();
    }

    /**
     * The null check skips building pages if the views are not bound when the load callback runs.
     */
    @Override
    protected void loadArticleSuccess() {
        if (mProgressBar == null) return;
        processData();
        checkSpeechResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering stops a second onDestroy pass from unregistering
        // it again.
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
            musicPlayBroadcast = null;
        }
    }

    /**
     * Sets up the pager adapter, the speed dialog and the listeners, and must run before
     * processData, which binds pages into this adapter.
     */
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
                    // Maps the seek position to a speed label index by (progress - 5) / 10 with
                    // integer division, e.g. 25 gives 2 and 5 gives 0, and values 0 to 4 also give
                    // 0 because Java truncates toward zero. An index past the label array throws
                    // and is caught, which leaves the label unchanged.
                    mTvSelect.setText(KekeConfig.AUDIO_SPEED_STR[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            if (mIvPlay.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) mIvPlay.getDrawable()).stop();
            }
        } catch (Exception ignored) {

        }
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

        // Stars or unstars the sentence under the current page; the isSetCheck guard keeps the
        // programmatic setChecked calls in processData and pageSelected from writing back.
        mSentenceCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isSetCheck) return;
            int currentItem = mVpPager.getCurrentItem();
            Content content = mArticleDetailsT34.contents.get(currentItem);
            if (isChecked) {
                SentenceManager.starSentence("" + content.id, mArticleId, content.rownum, "" + mArticleDetailsT34.catid);
            } else {
                SentenceManager.unStarSentence(mArticleId, content.id);
            }
        });
    }

    /**
     * Returns without building pages when the article has no contents. Otherwise it loads the
     * first sentence's star state, makes one fragment per non-null sentence, sizes the progress
     * bar to the fragment count, takes the first sentence's segment bounds and jumps to the saved
     * page.
     */
    private void processData() {
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.isEmpty())
            return;
        boolean isStar;
        isSetCheck = true;
        isStar = 1 == SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, "" + mArticleDetailsT34.contents.get(0).id);
        mSentenceCollect.setChecked(isStar);
        isSetCheck = false;
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mArticleDetailsT34.contents.size(); i++) {
            Content dialog = mArticleDetailsT34.contents.get(i);
            if (dialog != null) {
                SessionChallengesFragment examTextFragment = SessionChallengesFragment.newInstance(dialog);
                fragmentList.add(examTextFragment);
            }
        }
        simpleBaseFragmentAdapter.bindData(true, fragmentList);
        mProgressBar.setMax(fragmentList.size());
        if (!fragmentList.isEmpty()) {
            try {
                start = mArticleDetailsT34.contents.get(0).millisecond;
                end = mArticleDetailsT34.contents.get(0).endMillisecond;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int record = CourseDaoManager.getInstance().queryCourseRecord(mArticleId, courseType);
            // The page saved in onPause is restored only when it is above 0. When it moves the
            // pager, pageSelected recomputes the bounds for that page.
            if (record > 0) {
                mVpPager.setCurrentItem(record, false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current page so processData can resume there, and cancels any recording in
        // progress so the speaking flag can be cleared.
        CourseDaoManager.getInstance().insertCourseRecord(mArticleId, courseType, mVpPager.getCurrentItem());
        OralManager.getInstance().cancelRecord();
        isSpeaking = false;
    }

    /**
     * 播放list名句时的A、B段
     */
    private void playConvert(long start, long end) {
        try {
            // Loads the article audio first when the player holds some other track, so the A-B
            // range applies to this article.
            if (!mArticleId.equals(app.player.getCurMusicId())) {
                prepareMusic();
            }
            app.player.playAB(mArticleId, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the page listener. It takes the new sentence's bounds, shows progress as
     * position + 1 (page 0 shows 1) and pauses playback. It then refreshes the star state and the
     * recording buttons, clears the page tip and relabels the next button.
     */
    void pageSelected(int position) {
        try {
            start = mArticleDetailsT34.contents.get(position).millisecond;
            end = mArticleDetailsT34.contents.get(position).endMillisecond;
            if (position == simpleBaseFragmentAdapter.getCount() - 1) {
                // On the last page the segment runs to the end of the track when the player's
                // duration is past start, e.g. start 50000, end 52000 and duration 55000 give end
                // 55000. A duration at or below start keeps the stored end.
                end = app.player.duration() > start ? app.player.duration() : end;
            }
            mProgressBar.setProgress(position + 1);
            app.player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isStar;
        isSetCheck = true;
        isStar = 1 == SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, "" + mArticleDetailsT34.contents.get(position).id);
        mSentenceCollect.setChecked(isStar);
        isSetCheck = false;
        checkSpeechResult();
        fragmentList.get(position).setIsTip(false);
        if (position == simpleBaseFragmentAdapter.getCount() - 1) {
            mNext.setText("查看闯关成绩");
        } else {
            mNext.setText("下一句>>");
        }
    }

    /**
     * Shows the replay and next controls only when a recording for the current page exists at
     * getSoundPath.
     */
    private void checkSpeechResult() {
        String soundPath = getSoundPath(mVpPager.getCurrentItem());
        if (new File(soundPath).exists()) {
            mRepeatPlay.setVisibility(View.VISIBLE);
            mRepeatPlayText.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mRepeatPlay.setVisibility(View.GONE);
            mRepeatPlayText.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        }
        if (mArticleDetailsT34 != null) {
            // Each period or question mark becomes one space, so the count equals the sentence's
            // full length. Sentences of 180 characters or more always get the next button, even
            // without a recording.
            if (mArticleDetailsT34.contents.get(mVpPager.getCurrentItem()).en.replaceAll("\\.", " ").replaceAll("\\?", " ").length() >= 180) {
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Dispatch for every click listener set in onCreate.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_error:
                showCheckErrorDialog();
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.next:
                toPager();
                break;
            case R.id.record:
                toRecord();
                break;
            case R.id.iv_play:
                // Listening is blocked while a recording is running.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    return;
                }
                try {
                    // A second tap while this article is in state 2 pauses it instead of
                    // restarting the segment.
                    if (app.player.getPlayState() == 2 && mArticleId.equals(app.player.getCurMusicId())) {
                        app.player.pause();
                        break;
                    }
                    try {
                        // Clears the replay button and pauses the player's media player 1 before
                        // the article segment plays.
                        mRepeatPlay.setSelected(false);
                        app.player.getMediaPlayer(1).pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playConvert(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.repeat_play:
                String soundPath = getSoundPath(mVpPager.getCurrentItem());
                File file = new File(soundPath);
                if (!file.exists()) {
                    showTipsDefault("没有录音文件");
                    return;
                }
                // The article audio is paused before the recording file is played.
                if (app.player.getPlayState() == 2) {
                    app.player.pause();
                }
                app.player.playByUriIndie(file.getAbsolutePath());
                break;
            case R.id.tv_select:
                if (rateDialog == null) return;
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.exit:
                finish();
                break;
        }
    }

    /**
     * 操作手册
     */
    private NiftyDialogBuilder noticeBuilder;

    private void showNotice() {
        // The guide dialog is built once and cached, and later taps only show it again. Alpha 1
        // and dim 0 leave the page behind it undimmed.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View notice = View.inflate(context, R.layout.dialog_course_guide_repeat, null);
            Window window = noticeBuilder.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            //透明度
            params.alpha = 1.0f;
            //背景黑暗度
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            noticeBuilder
                    .withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(notice, context).show();
        } else {
            noticeBuilder.show();
        }

    }


    /**
     * Advances one page, or on the last page ends the challenge and shows the score.
     */
    private void toPager() {
        if (mVpPager.getCurrentItem() < fragmentList.size() - 1) {
            mVpPager.setCurrentItem(mVpPager.getCurrentItem() + 1);
        } else {
            calculateScore();
        }

    }

    private void calculateScore() {
        // Integer division truncates to whole seconds, e.g. 90500 gives 90. The stored time is
        // reset and the seconds are saved before the report opens, and finish(false) then closes
        // this screen.
        long timeSecond = (System.currentTimeMillis() - startTime) / 1000;
        resetTime();
        CourseDaoManager.getInstance().insertCourseTime(mArticleId, courseType, (int) timeSecond);
        CourseBaseActivity.launchReport(getThis(), mArticleId, mArticleDetailsT34, (int) timeSecond, courseType, 1);
        finish(false);
    }

    /**
     * Pauses the article audio and fixes currentRepeatPosition before recording. An index outside
     * the contents, or missing contents, stops here without recording.
     */
    private void toRecord() {
        if (app.player.getPlayState() == 2) {
            app.player.pause();
        }
        //设置当前的跟读位置
        currentRepeatPosition = mVpPager.getCurrentItem();
        if (mArticleDetailsT34 == null || mArticleDetailsT34.contents == null || mArticleDetailsT34.contents.size() <= currentRepeatPosition || currentRepeatPosition < 0)
            return;
        startRecord(mArticleDetailsT34.contents.get(currentRepeatPosition).en);
    }

    /**
     * 开始/关闭跟读
     */
    private void setSpeeching(boolean b) {
        // The recorded page's fragment gets the flag, and the record button swaps background.
        // Stopping also zeroes the volume ring that onVolume drives.
        isSpeaking = b;
        fragmentList.get(currentRepeatPosition).setIsSpeeching(isSpeaking);
        mRecord.setBackgroundResource(b ? R.drawable.repeat_status : R.drawable.playing_status);
        if (!b) {
            mRecord.setProgress(0);
        }
    }

    /**
     * States 2, 3 and 6 set the replay button's selection. The intent's duration and position
     * extras default to 1 and 0. A position outside 0..duration is shown as 0 and deselects the
     * button, e.g. duration 3000 with position 3500.
     */
    private void setRepeatProgress(int state, Intent passIntent) {
        switch (state) {
            case 6:
                mRepeatPlay.setSelected(false);
                break;
            case 2:
                mRepeatPlay.setSelected(true);
                break;
            case 3:
                mRepeatPlay.setSelected(false);
                break;

        }
        if (passIntent != null) {
            int duration = passIntent.getIntExtra("duration", 1);
            int position = passIntent.getIntExtra("position", 0);
            mRepeatPlay.setMax(duration);
            if (position < 0 || position > duration) {
                position = 0;
                mRepeatPlay.setSelected(false);
            }
            mRepeatPlay.setProgress(position);
        }
    }

    /**
     * 获取跟读录音文件位置
     */
    private String getSoundPath(int position) {
        // Builds base/userId/articleId/position.mp3, e.g. page 2 gives .../2.mp3, and
        // checkSpeechResult and the replay button look for that file.
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getSessionChallengesPath(), userId, mArticleId, position);
    }

    /**
     * The same per-user, per-article directory with a trailing slash, handed to the recorder
     * through oralCallback.getOralPath.
     */
    @Override
    protected String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getSessionChallengesPath(), userId, mArticleId);
    }

    AlertDialog ad_content_correct;

    /**
     * 显示内容纠错Dialog
     */
    protected void showCheckErrorDialog() {

        // The dialog from DialogManager is stored back into the field, and the submit handler
        // reads its inputs from it. The three radio buttons map to types 1 to 3, with 0 when none
        // is checked. An empty free-text reason is replaced by a fixed text, and the URL-encoded
        // report, with the current page index appended, is sent before the success tip shows.
        ad_content_correct = DialogManager.adContentCorrect(this, ad_content_correct, v -> {
            EditText otherReason = (EditText) ad_content_correct.findViewById(R.id.et_chose4);
            RadioGroup radioGroup = (RadioGroup) ad_content_correct.findViewById(R.id.radioGroup);
            if (otherReason == null || radioGroup == null) return;
            String reason = otherReason.getText().toString();
            int radio = 0;

            if (TextUtils.isEmpty(reason)) {
                reason = "用户未填写";
            }
            switch (radioGroup.getCheckedRadioButtonId()) {

                case R.id.rb_chose1:
                    radio = 1;
                    break;
                case R.id.rb_chose2:
                    radio = 2;
                    break;
                case R.id.rb_chose3:
                    radio = 3;
                    break;
            }
            String userName = SPUtil.get("set_user_name", "可粉");
            String url = String.format(Locale.getDefault(), "http://feedback.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d",
                    mArticleId, Uri.encode(mArticleDetailsT34.shareurl), userId, Uri.encode(userName), Uri.encode(reason), radio);
            url = url + String.format(Locale.getDefault(), "&number=%d&classtype=1", mVpPager.getCurrentItem());
            ad_content_correct.dismiss();
            HttpRequestUtil.goUrl(url);
            showTips(R.drawable.tips_success, "您的纠错提交成功！");
        });
    }

    /**
     * Set by onStart and cleared by onResult, onError and onPause. While true, the play button
     * refuses to play and a record tap stops the recording.
     */
    boolean isSpeaking = false;//是否在录音中
    /**
     * Set on each record tap and cleared only by a callback, so taps between a request and the
     * recorder's answer are ignored.
     */
    boolean isDisableOral = false;//是否禁止点击录音

    /**
     * An empty sentence only stops any recording. Otherwise a tap while speaking stops the
     * recording, and the gate stays closed until onResult or onError clears it. A tap while idle
     * starts recording for currentRepeatPosition.
     */
    public void startRecord(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + sentence);
        OralManager.getInstance().startRecord(sentence, currentRepeatPosition, oralCallback);
    }

    OralCallback oralCallback = new OralCallback() {

        // Paging is locked for the length of the recording so currentRepeatPosition keeps matching
        // the visible page.
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
            mVpPager.setScrollable(false);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        // Volume drives the record ring; setSpeeching(false) zeroes it afterwards.
        @Override
        public void onVolume(int volume) {
            mRecord.setProgress(volume);
        }

        // Clears both flags. The words and score are stored on the sentence only when some words
        // came back, yet the toast still shows. Paging is then unlocked, the fragment redraws its
        // result and the replay controls are refreshed.
        @Override
        public void onResult(ArrayList<WordEntity> words, OralScore oralScore, double volume) {
            isDisableOral = false;
            isSpeaking = false;
            if (currentRepeatPosition < 0 || currentRepeatPosition >= mArticleDetailsT34.contents.size()) return;
            Content content = mArticleDetailsT34.contents.get(currentRepeatPosition);
            if (words.size() > 0) {
                content.setResult(words);
                content.setScore1(oralScore.point);
            }
            showToast("打分成功");
            mVpPager.setScrollable(true);
            setSpeeching(false);
            fragmentList.get(currentRepeatPosition).setResult();
            checkSpeechResult();
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            // Leaves the views alone when the activity is finishing; the flags were already reset
            // above.
            if (isFinishing()) return;
            mVpPager.setScrollable(true);
            showToast(error);
            setSpeeching(false);
        }
    };

    /**
     * Course type 5 keys the saved page, the stored time and the report for this challenge.
     */
    @Override
    protected int getCourseType() {
        return 5;
    }
}
