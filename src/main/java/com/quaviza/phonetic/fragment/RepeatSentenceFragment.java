/*
 * Runs one sentence exercise: it plays a reference audio clip, records the user repeating the
 * sentence, and shows the score with the sentence words coloured by the result. getInstance packs
 * the entity and catType into the arguments, and onCreate reads catType back out. onCreateView
 * inflates the layout only once and reuses rootView on later calls. Player callbacks
 * (onStateChanged, onCompletion) use playId to decide which play animation to drive. Recording
 * callbacks (setSpeeching, onVolume, onResult) switch the wave on and off, store the score on
 * soundExamEntity, save it, and redraw the text; when catType is 2, DrawBackGroundSpan adds pop-up
 * views over marked words.
 */
package com.quaviza.phonetic.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.entity.De;
import com.quaviza.entity.WordEntity;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.quaviza.span.SingleLineHeightSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class RepeatSentenceFragment extends BaseExamFragment {
    TextView mSentenceEn, mSentenceCn, mRecordDesc, mScore;
    AnimationImageView mIvPlay, mPlaySelf;
    AppCompatImageView mRecord;
    RoundedImageView mUserPic;
    View mRecordLayout;
    SineWave mSineWave;
    TextView mNextBtn;
    FrameLayout mTextContent;
    /**
     * Tells which audio is playing: 0 none, 1 the reference voiceUrl, 2 the user's own recording,
     * 1000 the entry audio. onStateChanged and onCompletion read it to pick which animation to
     * update.
     */
    int playId;
    /**
     * Set true on a record click and changed by setSpeeching; while true, onCompletion does not
     * chain from the entry audio to the reference audio.
     */
    private boolean isSpeaking;
    /**
     * Kept across onCreateView calls, so initView runs only on the first inflation and later calls
     * only rebind the fields to the same views.
     */
    private View rootView;
    /**
     * Read from the arguments; only the value 2 turns on the line-height span and the pop-up views
     * in updateEnText.
     */
    private int catType;


    public static RepeatSentenceFragment getInstance(SoundExamEntity entity, int catType) {
        RepeatSentenceFragment fragment = new RepeatSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("soundExamEntity", entity);
        bundle.putInt("catType", catType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments, catType stays 0, so no pop-ups are drawn.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catType = bundle.getInt("catType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_repeat_sentence, container, false);
            // Fields must be bound before initView, which writes into them.
            bindViews(rootView);
            initView();
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    private void bindViews(View view) {
        mSentenceEn = view.findViewById(R.id.sentence_en);
        mTextContent = view.findViewById(R.id.text_content);
        mSentenceCn = view.findViewById(R.id.sentence_cn);
        mSineWave = view.findViewById(R.id.sine_wave);
        mRecord = view.findViewById(R.id.record);
        mIvPlay = view.findViewById(R.id.iv_play);
        mUserPic = view.findViewById(R.id.user_pic);
        mPlaySelf = view.findViewById(R.id.play_self);
        mRecordDesc = view.findViewById(R.id.record_desc);
        mScore = view.findViewById(R.id.score);
        mRecordLayout = view.findViewById(R.id.record_layout);
        mNextBtn = view.findViewById(R.id.next_btn);
        // All six views share onViewClicked; the next button is wired separately by
        // bindNextButton.
        int ids[] = new int[]{R.id.sine_wave, R.id.record, R.id.iv_play, R.id.user_pic, R.id.play_self, R.id.score};
        for (int id : ids) view.findViewById(id).setOnClickListener(this::onViewClicked);
        bindNextButton(view);
    }

    private void initView() {
        // updateScore sets what is visible from whether a result exists; updateEnText then builds
        // the coloured sentence.
        updateScore();
        updateEnText();
        mSentenceCn.setText(soundExamEntity.translate);
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, mUserPic);
        // The last exercise gets a different next-button label from the others.
        if (soundExamEntity.isLast) {
            mNextBtn.setText("查看报告");
        } else {
            mNextBtn.setText("下一关");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Pop-up views shown above each marked word, one per entry of questionHtml.des
    private View[] views;

    /**
     * Has three cases. With a result, it colours questionHtml.cn (or plain question) by the
     * result. With no result but questionHtml.cn, it colours by des. Otherwise it shows plain
     * question. Pop-up spans are added only when catType is 2.
     */
    private void updateEnText() {
        if (soundExamEntity.result != null && soundExamEntity.result.size() > 0) {
            if (soundExamEntity.questionHtml != null && !TextUtils.isEmpty(soundExamEntity.questionHtml.cn)) {
                SpannableString spannableString = SpannableUtils.setTextForeground(soundExamEntity.questionHtml.cn, soundExamEntity.result);
                if (spannableString != null && catType == 2 && soundExamEntity.questionHtml.des != null && soundExamEntity.questionHtml.des.size() > 0) {
                    spannableString.setSpan(new SingleLineHeightSpan(soundExamEntity.questionHtml.des, DensityUtil.dip2px(getContext(), 20)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (views == null) {
                        views = new View[soundExamEntity.questionHtml.des.size()];
                    }
                    // i ties each span to its own slot in views, in des order.
                    int i = 0;
                    for (De de : soundExamEntity.questionHtml.des) {
                        spannableString.setSpan(new DrawBackGroundSpan(i, de.mark), de.getStart(), de.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        i++;
                    }
                }
                mSentenceEn.setText(spannableString);
            } else {
                // Used when there is a result but no questionHtml.cn text.
                SpannableString spannableString = SpannableUtils.setTextForeground(soundExamEntity.question, soundExamEntity.result);
                mSentenceEn.setText(spannableString);
            }

        } else if (soundExamEntity.questionHtml != null && !TextUtils.isEmpty(soundExamEntity.questionHtml.cn)) {
            SpannableString spannableString = SpannableUtils.setTextForeground(soundExamEntity.questionHtml.cn, soundExamEntity.questionHtml.des);
            // With no result and catType 2, every des entry gets a span.
            if (spannableString != null && catType == 2) {
                spannableString.setSpan(new SingleLineHeightSpan(soundExamEntity.questionHtml.des, DensityUtil.dip2px(getContext(), 20)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (views == null) {
                    views = new View[soundExamEntity.questionHtml.des.size()];
                }
                int i = 0;
                for (De de : soundExamEntity.questionHtml.des) {
                    spannableString.setSpan(new DrawBackGroundSpan(i, de.mark), de.getStart(), de.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
            }
            mSentenceEn.setText(spannableString);
        } else {
            mSentenceEn.setText(soundExamEntity.question);
        }
    }


    /**
     * Builds a detached pop-up whose title is the word's mark; the caller places it.
     */
    private View inflatePopText(String answer) {
        LinearLayout popView = (LinearLayout) View.inflate(getActivity(), R.layout.item_sentence_pop, null);
        TextView titleTextView = popView.findViewById(R.id.title);
        titleTextView.setText(answer);
        return popView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A non-null result means the exercise has been scored: show the score, the avatar and the
     * next button. Otherwise show the play-self button and keep the next button invisible but
     * still laid out.
     */
    private void updateScore() {
        if (soundExamEntity.result != null) {
            mScore.setVisibility(View.VISIBLE);
            mUserPic.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(soundExamEntity.point));
            mPlaySelf.setVisibility(View.GONE);
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mScore.setVisibility(View.GONE);
            mUserPic.setVisibility(View.GONE);
            mPlaySelf.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A point of 0 or more means a recording exists, because a record click sets it to -1.
     * onCompletion is called first to stop running animations and reset playId before new playback
     * starts.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_self:
            case R.id.user_pic:
            case R.id.score:
                if (soundExamEntity.point >= 0) {
                    onCompletion();
                    playId = 2;
                    playRecord();
                } else showToast("您还没有录音");
                break;
            case R.id.iv_play:
                onCompletion();
                playId = 1;
                playUrl(soundExamEntity.voiceUrl);
                break;
            case R.id.record:
                // Clearing point and result makes updateEnText redraw without score colours and
                // blocks playing the old recording.
                soundExamEntity.point = -1;
                soundExamEntity.result = null;
                updateEnText();
                mNextBtn.setVisibility(View.INVISIBLE);
                isSpeaking = true;
                // The sentence text is the reference for scoring. Without questionHtml the plain
                // question is used.
                startRecord(soundExamEntity.questionHtml != null ? soundExamEntity.questionHtml.cn : soundExamEntity.question);
                break;
            case R.id.sine_wave:
                // The wave is visible only while recording (see setSpeeching), so tapping it calls
                // startRecord with an empty reference text.
                startRecord("");
                break;
            default:
                break;
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            if (isFirstShow) {
                //如果有进入音频就播放进入音频
                if (!TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                    playId = 1000;
                    isFirstShow = false;
                    return soundExamEntity.enter_mp3;
                }
            }
            playId = 1;
            return soundExamEntity.voiceUrl;
        }
        return null;
    }

    @Override
    public void onStateChanged(int playbackState, boolean isPlaying) {
        // 3: player ready
        if (playbackState == IPlayer.STATE_READY) {
            // Only ready-state events start or stop the animations.
            if (playId == 1) {
                if (isPlaying) {
                    mIvPlay.start();
                } else {
                    mIvPlay.stop();
                }
            } else if (playId == 2) {
                if (isPlaying) {
                    mPlaySelf.setVisibility(View.VISIBLE);
                    mPlaySelf.setImageResource(R.drawable.animation_svg_play_double_line);
                    mPlaySelf.start();
                } else {
                    mPlaySelf.stop();
                    mPlaySelf.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            this.playUrl(this.getFirstPlayUrl());
        } else {
            mIvPlay.stop();
            mPlaySelf.stop();
            // With no score, the play-self view stays visible, as updateScore shows it in that
            // state.
            if (soundExamEntity.point >= 0) {
                mPlaySelf.setVisibility(View.GONE);
            }
            playId = 0;
        }
    }

    @Override
    public void stopAllAnimation() {
        playId = 0;
        // Checking mIvPlay for null covers calls made before views are bound; the other views are
        // bound in the same pass.
        if (mIvPlay != null) {
            mIvPlay.stop();
            mPlaySelf.stop();
            mPlaySelf.setVisibility(View.GONE);
        }
    }


    @Override
    public void setSpeeching(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
        LogUtil.e("isSpeaking ==" + isSpeaking);
        // While recording, the wave replaces the record layout and its animation runs; stopping
        // reverses this.
        if (isSpeaking) {
            mRecordDesc.setText("点击波纹 完成录音");
            mSineWave.setVisibility(View.VISIBLE);
            mRecordLayout.setVisibility(View.GONE);
            mSineWave.startAni();
        } else {
            mRecordDesc.setText("点击话筒 开始录音");
            mSineWave.setVisibility(View.GONE);
            mRecordLayout.setVisibility(View.VISIBLE);
            mSineWave.stopAni();
        }
    }

    @Override
    public void onVolume(int volume) {
        mSineWave.setValue(volume);
    }

    @Override
    public void onResult(ArrayList<WordEntity> list, OralScore oralScore, double recording_duration) {
        soundExamEntity.replyCount++;
        soundExamEntity.point = oralScore.point;
        soundExamEntity.result = list;
        PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        updateScore();
        updateEnText();
    }


    /**
     * Replaces a marked word's text with the same text drawn in its foreground colour. On its
     * first draw it also adds a pop-up, centred over the word, into mTextContent.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private float textWidth;
        private int index;
        private String answer;

        DrawBackGroundSpan(int index, String answer) {
            this.index = index;
            this.answer = answer;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            LogUtil.e("text == " + text);
            textWidth = paint.measureText(text.toString().substring(start, end));
            return (int) (textWidth);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Takes the colour of the first ForegroundColorSpan in range, and only when the text
            // is a SpannedString; otherwise the paint keeps its current colour.
            if (text instanceof SpannedString) {
                ForegroundColorSpan[] spans = ((SpannedString) text).getSpans(start, end, ForegroundColorSpan.class);
                if (spans != null && spans.length > 0) {
                    paint.setColor(spans[0].getForegroundColor());
                }
            }
            canvas.drawText(text, start, end, x, y, paint);
            // Each index gets at most one pop-up, so redraws do not add duplicates.
            if (views[index] != null) return;
            // Place the pop-up view centred horizontally above the marked word
            View view = inflatePopText(answer);
            views[index] = view;
            // A zero (unspecified) measure spec gives the view's natural size.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = top;
            int halfWidth = width / 2;
            // For example, x = 100, textWidth = 60 and width = 80 give 100 + 30 - 40 = 90, which
            // puts the pop-up's centre at 130, the word's centre.
            int leftMargin = (int) (textWidth / 2 + x - halfWidth);
            layoutParams.leftMargin = leftMargin;
            mTextContent.addView(view, layoutParams);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
