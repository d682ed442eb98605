/*
 * Runs one read-aloud page of a video course: the learner records the English sentence, gets it
 * scored, and can replay their own recording. onCreateView inflates and wires the views once, and
 * registers a play-state receiver on every call; onDestroyView unregisters it. onActivityCreated
 * fills the texts from content. A record tap goes through toRecord and startRecord to OralManager
 * with oralCallback, whose onResult stores the word results and score on content, redraws the
 * highlights and score badge, and shows the replay and next controls. The fields isSpeaking and
 * isDisableOral are shared between the click handlers and the callback to reject or turn a
 * repeated record tap into a stop.
 */
package com.quaviza.activity.course.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 跟读
 */
public class VideoRepeatFragment extends VideoCourseBaseFragment implements ExtractWordEditText.OnClickWordListener {

    /**
     * View references are assigned in onCreateView only when rootView is first inflated, and then
     * kept for later calls.
     */
    ExtractWordEditText mWordsEn;
    TextView mWordsChinese;
    TextView mPagePosition;
    TextView mScore;
    RoundProgressBar mRecord;
    ImageView mIvPlay;
    RoundProgressBar mRepeatPlay;
    TextView mRepeatPlayText;
    TextView mNext;
    private ExtractWordDialog extractWordDialog;
    /**
     * Only broadcasts whose id differs from articleId move the replay ring, so playback tagged
     * with the article's own id leaves it untouched.
     */
    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int playState, String mId, Context context, Intent intent) {
            super.onPlayIdStateChange(playState, mId, context, intent);
            if (!TextUtils.equals(mId, String.valueOf(articleId))) {
                setRepeatProgress(playState, intent);
            }
        }
    };

    /**
     * State 2 marks the ring selected, 3 and 6 clear it, and any other state leaves the selection
     * as it is.
     */
    private void setRepeatProgress(int playState, Intent intent) {
        switch (playState) {
            case 2:
                mRepeatPlay.setSelected(true);
                break;
            case 3:
                mRepeatPlay.setSelected(false);
                break;
            case 6:
                mRepeatPlay.setSelected(false);
                break;
        }
        // A missing duration defaults to 1, so setMax never gets 0. A position outside
        // 0..duration, e.g. -1 with duration 5000, deselects the ring and is drawn as 0.
        if (intent != null) {
            int duration = intent.getIntExtra("duration", 1);
            int position = intent.getIntExtra("position", 0);
            mRepeatPlay.setMax(duration);
            if (position < 0 || position > duration) {
                mRepeatPlay.setSelected(false);
                position = 0;
            }
            mRepeatPlay.setProgress(position);
        }
    }

    /**
     * Built and configured on the first showNotice call and reused after that.
     */
    private NiftyDialogBuilder noticeBuilder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the views and listeners are bound only once
        // while the receiver below is registered each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_repeat, container, false);
            mWordsEn = rootView.findViewById(R.id.words_en);
            mWordsChinese = rootView.findViewById(R.id.words_chinese);
            mPagePosition = rootView.findViewById(R.id.pagePosition);
            mScore = rootView.findViewById(R.id.score);
            mRecord = rootView.findViewById(R.id.record);
            mIvPlay =  rootView.findViewById(R.id.re_play);
            mRepeatPlay = rootView.findViewById(R.id.repeat_play);
            mRepeatPlayText = rootView.findViewById(R.id.repeat_play_text);
            mNext = rootView.findViewById(R.id.next);
            mIvPlay.setOnClickListener(this::onClick);
            rootView.findViewById(R.id.ic_notice).setOnClickListener(this::onClick);
            mRecord.setOnClickListener(this::onClick);
            mRepeatPlay.setOnClickListener(this::onClick);
            mNext.setOnClickListener(this::onClick);
            mWordsEn.setOnClickWordListener(this);
        }
        // A failed registration is printed and swallowed so the view is still returned.
        try {
            if(getActivity()!=null)
                getActivity().registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView and is skipped once the fragment has no
        // activity.
        if (musicPlayBroadcast != null && getActivity() != null) {
            getActivity().unregisterReceiver(musicPlayBroadcast);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty stored result means the sentence was scored before, so words are highlighted
        // and the badge is shown; otherwise the plain sentence is shown.
        if (content.result != null && !content.result.isEmpty()) {
            mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.result));
            setScoreText();
        } else {
            mWordsEn.setText(content.en);
        }
        // The flag is true only for sentences under 180 characters: 179 gives true, 180 gives
        // false.
        content.setIs_join(content.en.length() < 180);
        mWordsChinese.setText(content.cn);
        // The label is one-based, so pagePosition 0 of 10 pages shows "1/10".
        mPagePosition.setText(String.format(Locale.getDefault(), "%d/%d", pagePosition + 1, totalSize));
        checkSpeechResult();
    }

    private void setScoreText() {
        if (content == null) return;
        // Score bands: below 60 is orange "Bad!", 60 to 79 is green "Good!", and 80 or more is
        // green "Great!". For example, 79 gives Good and 80 gives Great.
        if (content.score1 < 60) {
            mScore.setBackgroundResource(R.drawable.round_background_orange);
            mScore.setText(String.format(Locale.getDefault(), "%d分 Bad!", content.score1));
        } else if (content.score1 < 80) {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(String.format(Locale.getDefault(), "%d分 Good!", content.score1));
        } else {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(String.format(Locale.getDefault(), "%d分 Great!", content.score1));
        }
        AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, mScore, 0);
    }

    /**
     * Rebuilds the highlighted sentence from the latest result and refreshes the badge. Called
     * from oralCallback.onResult.
     */
    public void setResult() {
        mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.getResult()));
        setScoreText();
    }

    @Override
    public void onClickWord(String result, final ExtractWordEditText ewe, float offsetX, float offsetY) {
        // Created lazily and reused for every tapped word.
        if (extractWordDialog == null) extractWordDialog = new ExtractWordDialog(context).builder();
        // An empty result means the tap hit no word, so any open dialog is closed instead. In both
        // cases focus returns to the text, which is then made non-focusable.
        if (!"".equals(result)) {
            extractWordDialog.show(result);
            extractWordDialog.setOnDismissListener(di -> {
                mWordsEn.requestFocus();
                mWordsEn.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }

    }

    @Override
    public int calculateCorrectNum() {
        // This page always reports 0 correct answers.
        return 0;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.next:
                courseEvent.onNext();
                break;
            case R.id.re_play:
                // Listening to the original is refused while a recording is running.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    break;
                }
                replay();
                break;
            case R.id.record:
                toRecord();
                break;
            case R.id.repeat_play:
                // Plays the learner's recording for this page, and only if the mp3 at getSoundPath
                // exists.
                String path = getSoundPath(pagePosition);
                File file = new File(path);
                if (!file.exists()) {
                    showTipsDefault("没有录音文件");
                    break;
                }
                app.player.playByUriIndie(file.getAbsolutePath());
                break;
        }
    }

    /**
     * isSpeaking is true from onStart until onResult or onError. isDisableOral is set by
     * startRecord and cleared by those callbacks, blocking a second start while one is pending.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * Swaps the record button background, and clears its progress when stopping because onVolume
     * uses that progress as a live level meter.
     */
    private void setSpeeching(boolean b) {
        isSpeaking = b;
        mRecord.setBackgroundResource(b ? R.drawable.repeat_status : R.drawable.playing_status);
        if (!b) mRecord.setProgress(0);
    }

    private void toRecord() {
        // 录音前暂停正在进行的播放
        if (app.player.getPlayState() == 2) {
            app.player.pause();
        }
        startRecord(content.en);
    }

    private void checkSpeechResult() {
        String path = getSoundPath(pagePosition);
        File file = new File(path);
        // All three conditions must hold: the page's recording exists, content is present, and a
        // result was stored. Next becomes INVISIBLE, keeping its space, while the ring and its
        // label become GONE.
        if (file.exists() && content != null && content.getResult() != null) {
            mRepeatPlay.setVisibility(View.VISIBLE);
            mRepeatPlayText.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mRepeatPlay.setVisibility(View.GONE);
            mRepeatPlayText.setVisibility(View.GONE);
            mNext.setVisibility(View.INVISIBLE);
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            // Returns the directory that holds the per-page files named by getSoundPath.
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int v) {
            mRecord.setProgress(v);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double s) {
            isDisableOral = false;
            isSpeaking = false;
            // An empty result keeps the previous result and score, but the toast, reset and redraw
            // still run.
            if (result.size() > 0) {
                content.setResult(result);
                content.setScore1(oralScore.point);
            }
            showToast("打分成功");
            mRecord.setProgress(0);
            setSpeeching(false);
            setResult();
            checkSpeechResult();
        }

        @Override
        public void onError(String error) {
            isDisableOral = false;
            isSpeaking = false;
            showToast(error);
            setSpeeching(false);
        }
    };

    /**
     * For position 3 this builds "<repeat root>/<userId>/<articleId>/3.mp3".
     */
    private String getSoundPath(int pos) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getVideoRepeatPath(), userId, articleId, pos);
    }

    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getVideoRepeatPath(), userId, articleId);
    }

    private void showNotice() {
        // On the first tap the dialog gets full opacity and no background dim, closes on outside
        // touch, and slides in from the bottom over 500 ms; later taps just show it again.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View view = View.inflate(context, R.layout.dialog_course_guide_repeat, null);
            Window window = noticeBuilder.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                lp.dimAmount = 0f;
                window.setAttributes(lp);
                noticeBuilder
                        .withTitle(null)
                        .withMessage(null)
                        .isCancelableOnTouchOutside(true)
                        .withDuration(500)
                        .withEffect(Effectstype.SlideBottom)
                        .setCustomView(view, context)
                        .show();
            }
        } else {
            noticeBuilder.show();
        }
    }


    /**
     * An empty sentence stops any recording and clears isSpeaking. Otherwise isDisableOral rejects
     * taps until a callback clears it. A tap made while speaking stops the recording instead of
     * starting a new one, leaving isDisableOral set until the callback arrives.
     */
    public void startRecord(final String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        } else {
            isDisableOral = true;
        }
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + sentence);
        // pagePosition is passed along with the callback, and getOralPath supplies the directory
        // for this user and article.
        OralManager.getInstance().startRecord(sentence, pagePosition, oralCallback);
    }
}
