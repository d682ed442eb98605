/*
 * Runs a two-word pronunciation exercise in which the user selects one of two words, hears its
 * reference audio, records it, and sees a rotating indicator lean toward the left or right
 * syllable taken from ymark. Taps go through onViewClicked, which sets currentSelectWord and
 * playId. playId then decides which play icon animates in onStateChanged, what onCompletion plays
 * next, and which suffix getSuffix returns. onResult treats the first result after a record tap
 * (resultIndex 0) differently from later ones. After every result the entity is saved, and
 * updateWordScore and updateWordStatus redraw scores, replay buttons, the next button and the
 * indicator.
 */
package com.quaviza.phonetic.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.entity.WordEntity;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.IndicatorScoreView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

import java.util.ArrayList;

public class RepeatWordsFragment extends BaseExamFragment {
    SineWave mSineWave;
    View mRecordLayout;
    TextView mRecordDesc;
    IndicatorScoreView mIndicatorLayout;
    AppCompatImageView mRecord;
    View mNextBtn;
    AppCompatImageView mIndicatorBackground, mIndicator;
    TextView mLeftText, mRightText;
    AnimationImageView mIvPlay1, mIvPlay2, mUserPlay1, mUserPlay2;
    View mUserPlayLayout1, mUserPlayLayout2;
    TextView mWord1, mScore1;
    /**
     * Selected word: 0 for the first word, 1 for the second. It picks the branch in onResult,
     * updateWordStatus and getSuffix.
     */
    int currentSelectWord = 0;
    AppCompatTextView mWord2;
    TextView mScore2;
    TextView mSpeechDesc;
    View mFollowBtnAnim;
    /**
     * Current audio source: 1 and 2 are the reference audio for word 1 and word 2, 3 and 4 are the
     * user's recordings of word 1 and word 2, 1000 is the intro audio, and 0 is idle (set by
     * onCompletion).
     */
    int playId;
    /**
     * True from a record tap until setSpeeching(false). While it is set, replay and word-select
     * taps are refused, and onCompletion does not chain from the intro audio to word 1.
     */
    private boolean isSpeaking;
    private ColorStateList mColorGreen, mColorGreen2, mColorWrite, mColorText1;
    private int mColorBlue;
    private int sp18;
    private int textColorRed, textColorGreen;
    private AnimationSet animationSet;

    /**
     * The entity travels in the argument bundle under the key "soundExamEntity", so Android
     * restores it with the arguments when the fragment is recreated.
     */
    public static RepeatWordsFragment getInstance(SoundExamEntity soundExamEntity) {
        RepeatWordsFragment fragment = new RepeatWordsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("soundExamEntity", soundExamEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repeat_words, container, false);
        mSineWave = view.findViewById(R.id.sine_wave);
        mRecord = view.findViewById(R.id.record);
        mRecordLayout = view.findViewById(R.id.record_layout);
        mRecordDesc = view.findViewById(R.id.record_desc);
        mIndicatorLayout = view.findViewById(R.id.indicator_layout);
        mNextBtn = view.findViewById(R.id.next_btn);
        mIndicatorBackground = view.findViewById(R.id.indicator_background);
        mIndicator = view.findViewById(R.id.indicator);
        mLeftText = view.findViewById(R.id.left_text);
        mRightText = view.findViewById(R.id.right_text);
        mWord1 = view.findViewById(R.id.word1);
        mIvPlay1 = view.findViewById(R.id.iv_play1);
        mWord2 = view.findViewById(R.id.word2);
        mIvPlay2 = view.findViewById(R.id.iv_play2);
        mScore1 = view.findViewById(R.id.score1);
        mUserPlay1 = view.findViewById(R.id.user_play1);
        mUserPlayLayout1 = view.findViewById(R.id.user_play_layout1);
        mScore2 = view.findViewById(R.id.score2);
        mUserPlay2 = view.findViewById(R.id.user_play2);
        mUserPlayLayout2 = view.findViewById(R.id.user_play_layout2);
        mSpeechDesc = view.findViewById(R.id.speech_desc);
        mFollowBtnAnim = view.findViewById(R.id.follow_btn_anim);
        // All six views share onViewClicked. The two word layouts get a click handler only here.
        int[] ids = new int[]{R.id.sine_wave, R.id.record, R.id.word_layout1, R.id.word_layout2,
                R.id.user_play_layout1, R.id.user_play_layout2};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing false lets each child animation keep its own interpolator. The result is a pulse
        // around the centre: width grows 1 to 1.15, height 1 to 1.34 and alpha fades 1 to 0 over
        // 1000 ms. It repeats forever, with each cycle offset by 500 ms.
        animationSet = new AnimationSet(false);
        Interpolator decelerateInterpolator = new DecelerateInterpolator();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.15f, 1, 1.34f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(decelerateInterpolator);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(500);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation animation = new AlphaAnimation(1F, 0f);
        animation.setDuration(1000);
        animation.setInterpolator(decelerateInterpolator);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);
        animation.setStartOffset(500);
        animationSet.addAnimation(animation);
        // 18 dp converted to pixels. updateWordStatus uses it as the text size of the highlighted
        // syllable.
        sp18 = DensityUtil.dip2px(getActivity(), 18);
        mColorGreen = BaseApplication.getThemeColorStateList(R.color.green_neutral);
        mColorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
        mColorWrite = BaseApplication.getThemeColorStateList(R.color.skin_background_inner);
        mColorGreen2 = BaseApplication.getThemeColorStateList(R.color.green_neutral_transparent);
        mColorText1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
        textColorRed = BaseApplication.getThemeColor(R.color.skin_text_red);
        textColorGreen = BaseApplication.getThemeColor(R.color.skin_text_green);
        // ymark must hold at least two '|'-separated parts. For example "a|b" puts "a" on the left
        // label and "b" on the right label. These labels are later matched against phonemes in
        // onResult.
        String[] yMark = this.soundExamEntity.ymark.split("\\|");
        mLeftText.setText(yMark[0]);
        mRightText.setText(yMark[1]);
        if (soundExamEntity.questionWords != null && soundExamEntity.questionWords.size() > 1) {

            // Braces are removed in place inside the entity's list, so the later startRecord calls
            // also receive the cleaned words. For example "{x}yz" becomes "xyz".
            soundExamEntity.questionWords.set(0, soundExamEntity.questionWords.get(0).replaceAll("[}{]", ""));
            soundExamEntity.questionWords.set(1, soundExamEntity.questionWords.get(1).replaceAll("[}{]", ""));
            mWord1.setText(soundExamEntity.questionWords.get(0));
            mWord2.setText(soundExamEntity.questionWords.get(1));
        }
        // Both calls paint from values already stored on the entity, so a question that was
        // answered before shows its earlier scores and indicator position.
        updateWordScore();
        updateWordStatus();
    }


    /**
     * A negative point means that word has not been recorded yet. For example, point 72 with
     * point2 -1 shows the first replay button but hides the second one and the next button. The
     * getActivity check skips the update once the fragment is detached.
     */
    private void updateWordScore() {
        if (getActivity() == null) return;
        setScore(soundExamEntity.point, mScore1);
        setScore(soundExamEntity.point2, mScore2);
        if (soundExamEntity.point >= 0) {
            mUserPlayLayout1.setVisibility(View.VISIBLE);
        } else {
            mUserPlayLayout1.setVisibility(View.INVISIBLE);
        }
        if (soundExamEntity.point2 >= 0) {
            mUserPlayLayout2.setVisibility(View.VISIBLE);
        } else {
            mUserPlayLayout2.setVisibility(View.INVISIBLE);
        }
        if (soundExamEntity.point >= 0 && soundExamEntity.point2 >= 0) {
            mNextBtn.setVisibility(View.VISIBLE);
        } else
            mNextBtn.setVisibility(View.INVISIBLE);
    }

    private void startBtnAnim() {
        mFollowBtnAnim.setVisibility(View.VISIBLE);
        mFollowBtnAnim.startAnimation(animationSet);
    }

    private void stopBtnAnim() {
        mFollowBtnAnim.clearAnimation();
        mFollowBtnAnim.setVisibility(View.GONE);
    }

    /**
     * Thresholds: 80 and above uses the green text colour, 60 to 79 the normal text colour, and
     * anything lower the red colour. For example 79 is normal and 59 is red.
     */
    private void setScore(int point, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(point));
        if (point >= 80) {
            textView.setTextColor(textColorGreen);
        } else if (point >= 60) {
            textView.setTextColor(mColorText1);
        } else {
            textView.setTextColor(textColorRed);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * In the replay branches onCompletion runs before playId is set, because onCompletion stops
     * every icon and resets playId to 0. The new id must be written after it so that
     * onStateChanged animates the right icon.
     */
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.user_play_layout1:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                if (soundExamEntity.point >= 0) {
                    onCompletion();
                    playId = 3;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
            case R.id.user_play_layout2:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                if (soundExamEntity.point2 >= 0) {
                    onCompletion();
                    playId = 4;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
            case R.id.record:
                // Resetting resultIndex makes the next onResult take the first-pass path. The
                // selected word goes first in the '|'-joined string. For example, with words "x"
                // and "y" and word 2 selected, the string is "y|x".
                resultIndex = 0;
                mSpeechDesc.setText("");
                mNextBtn.setVisibility(View.INVISIBLE);
                isSpeaking = true;
                if (currentSelectWord == 0) {
                    startRecord(soundExamEntity.questionWords.get(0) + "|" + soundExamEntity.questionWords.get(1));
                } else {
                    startRecord(soundExamEntity.questionWords.get(1) + "|" + soundExamEntity.questionWords.get(0));
                }
                break;
            // The wave is visible only while setSpeeching(true) is in effect. A tap on it calls
            // startRecord with an empty string instead of a word pair.
            case R.id.sine_wave:
                startRecord("");
                break;
            // Only this branch stops the pulse and sets isPlayedNextTipMusic. That stops the
            // delayed prompt that onResult posts from playing once the user has moved to word 2.
            // Without at least two audio URLs, the selection still switches but nothing plays.
            case R.id.word_layout2:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                stopBtnAnim();
                isPlayedNextTipMusic = true;
                currentSelectWord = 1;
                if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 1) {
                    onCompletion();
                    if (baseEvent != null)
                        baseEvent.stop();
                    playId = 2;
                    playUrl(soundExamEntity.vodeiourlWords.get(1));
                }
                updateWordStatus();
                break;
            case R.id.word_layout1:
                if (isSpeaking) {
                    showToast("正在录音");
                    return;
                }
                currentSelectWord = 0;
                if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 0) {
                    onCompletion();
                    if (baseEvent != null)
                        baseEvent.stop();
                    playId = 1;
                    playUrl(soundExamEntity.vodeiourlWords.get(0));
                }
                updateWordStatus();
                break;
        }
    }

    /**
     * The selected word gets the inner-background text colour and the solid green tint, and the
     * other word gets the normal text colour and the transparent green tint. setRotation takes
     * degrees. The hint appears only when the indicator leans toward the other syllable: a
     * positive indicatorScore1 names the right label, and a negative indicatorScore2 names the
     * left label.
     */
    private void updateWordStatus() {
        if (currentSelectWord == 0) {
            mWord1.setTextColor(mColorWrite);
            mWord2.setTextColor(mColorText1);
            ViewCompat.setBackgroundTintList(mWord1, mColorGreen);
            ViewCompat.setBackgroundTintList(mWord2, mColorGreen2);
            mIndicatorBackground.setImageResource(R.drawable.bg_hunyin_kedu_1);
        } else {
            mWord1.setTextColor(mColorText1);
            mWord2.setTextColor(mColorWrite);
            ViewCompat.setBackgroundTintList(mWord1, mColorGreen2);
            ViewCompat.setBackgroundTintList(mWord2, mColorGreen);
            mIndicatorBackground.setImageResource(R.drawable.bg_hunyin_kedu_2);
        }
        if (currentSelectWord == 0) {
            mIndicatorLayout.setRotation(soundExamEntity.indicatorScore1);
            if (soundExamEntity.indicatorScore1 > 0) {
                String text1 = "您音节的发音更像 " + mRightText.getText();
                // Index 9 skips the fixed prefix (eight characters plus a space), so only the
                // appended syllable label gets the blue colour and the 18 dp size.
                SpannableString ss1 = SpannableUtils.setTextForegroundAndSize(text1, 9, text1.length(), mColorBlue, sp18);
                mSpeechDesc.setText(ss1);
            } else {
                mSpeechDesc.setText("");
            }
        } else {
            mIndicatorLayout.setRotation(soundExamEntity.indicatorScore2);
            if (soundExamEntity.indicatorScore2 < 0) {
                String text1 = "您音节的发音更像 " + mLeftText.getText();
                SpannableString ss1 = SpannableUtils.setTextForegroundAndSize(text1, 9, text1.length(), mColorBlue, sp18);
                mSpeechDesc.setText(ss1);
            } else {
                mSpeechDesc.setText("");
            }
        }
    }

    @Override
    public String getFirstPlayUrl() {
        if (soundExamEntity != null) {
            if (isFirstShow && !TextUtils.isEmpty(soundExamEntity.enter_mp3)) {
                playId = 1000;
                isFirstShow = false;
                return soundExamEntity.enter_mp3;
            } else if (soundExamEntity.vodeiourlWords != null && soundExamEntity.vodeiourlWords.size() > 0) {
                playId = 1;
                return soundExamEntity.vodeiourlWords.get(0);
            }
        }
        return null;
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // 3: player ready
        if (playbackState == IPlayer.STATE_READY) {
            AnimationImageView playImageView;
            // Every case stops the icons of the other sources. The default case (idle or intro)
            // stops all four icons and returns, so no icon animates for the intro.
            switch (playId) {
                case 1:
                    playImageView = mIvPlay1;
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                case 2:
                    playImageView = mIvPlay2;
                    mIvPlay1.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    break;
                case 3:
                    playImageView = mUserPlay1;
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay2.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                case 4:
                    playImageView = mUserPlay2;
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    break;
                default:
                    mIvPlay1.stop();
                    mIvPlay2.stop();
                    mUserPlay1.stop();
                    mUserPlay2.stop();
                    mIvPlay1.setVisibility(View.GONE);
                    mIvPlay2.setVisibility(View.GONE);
                    return;
            }
            // When the player is ready but not set to play (paused), the matching icon stops
            // instead of starting.
            if (playWhenReady) {
                playImageView.setVisibility(View.VISIBLE);
                playImageView.start();
            } else {
                playImageView.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // The guard skips calls that arrive before onCreateView has bound the icons.
        if (mIvPlay1 == null || mIvPlay2 == null || mUserPlay1 == null || mUserPlay2 == null)
            return;
        mIvPlay1.stop();
        mIvPlay2.stop();
        mUserPlay1.stop();
        mUserPlay2.stop();
        // When the intro finishes and the user is not recording, word 1's reference audio plays
        // next. In that case playId is not reset to 0, so the new playback keeps its id.
        if (1000 == playId) {
            if (!isSpeaking) {
                playId = 1;
                playUrl(getFirstPlayUrl());
                return;
            }
        }
        mIvPlay1.setVisibility(View.GONE);
        mIvPlay2.setVisibility(View.GONE);
        playId = 0;
    }

    @Override
    public void stopAllAnimation() {
        onCompletion();
    }

    @Override
    public String getSuffix() {
        if (playId == 3) {
            return "_0";
        } else if (playId == 4) {
            return "_1";
        } else {
            return "_" + currentSelectWord;
        }
    }

    @Override
    public void setSpeeching(boolean isOpen) {
        isSpeaking = isOpen;
        LogUtil.e("isSpeaking ==" + isSpeaking);
        if (isOpen) {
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

    /**
     * -1 means no syllable score is held. It is set in the first pass and cleared after the
     * second.
     */
    public int firstPhoneticScore = -1;
    public int resultIndex = 0;
    public boolean isPlayedNextTipMusic;

    @Override
    public void onResult(ArrayList<WordEntity> result, OralScore oralScore, double realEndSilTime) {
        if (currentSelectWord == 0) {
            if (resultIndex == 0) {
                soundExamEntity.point = oralScore.point;
                String yinjie = mLeftText.getText().toString();
                F1:
                for (WordEntity oralWord : result) {
                    for (WordPhonemes wordPhoneme : oralWord.wordPhonemes) {
                        if (yinjie.equals(wordPhoneme.phoneme)) {
                            firstPhoneticScore = wordPhoneme.pronunciation;
                            break F1;
                        }
                    }
                }
                if (firstPhoneticScore < 0) {
                    firstPhoneticScore = oralScore.point;
                }
            } else {
                String yinjie = this.mRightText.getText().toString();
                boolean isFind = false;
                F2:
                for (WordEntity oralWord : result) {
                    for (WordPhonemes wordPhoneme : oralWord.wordPhonemes) {
                        if (yinjie.equals(wordPhoneme.phoneme)) {
                            isFind = true;
                            // The indicator swings positive (toward the right syllable) only when
                            // the right syllable scored higher than the left one and the word's
                            // point is under 95. For example, 80 becomes (int)(80 × 0.75) = 60
                            // degrees and playScore(0) is called. Otherwise the left score drives
                            // a negative angle: 90 gives -67, because 67.5 is truncated.
                            if (firstPhoneticScore < wordPhoneme.pronunciation
                                    && soundExamEntity.point < 95) {
                                soundExamEntity.indicatorScore1 = (int) (wordPhoneme.pronunciation * 75f / 100f);
                                baseEvent.playScore(0);
                            } else {
                                soundExamEntity.indicatorScore1 = (int) -(firstPhoneticScore * 75f / 100f);
                                baseEvent.playScore(firstPhoneticScore);
                            }
                            break F2;
                        }
                    }
                }
                // If the right syllable is missing from the result, the indicator falls back to
                // the left score's negative angle, as in the else branch above.
                if (!isFind) {
                    soundExamEntity.indicatorScore1 = (int) -(firstPhoneticScore * 75f / 100f);
                    baseEvent.playScore(firstPhoneticScore);
                }
                firstPhoneticScore = -1;
                // While word 2 is still unrecorded, the next-word pulse starts. After 2000 ms the
                // enter_two_mp3 prompt plays, but only if the user has not tapped word 2 in the
                // meantime. The flag is checked again inside the delayed task.
                if (soundExamEntity.point2 < 0) {
                    startBtnAnim();
                    if (!isPlayedNextTipMusic) {
                        new Handler().postDelayed(() -> {
                            if (!isPlayedNextTipMusic) {
                                isPlayedNextTipMusic = true;
                                playUrl(soundExamEntity.enter_two_mp3);
                            }
                        }, 2000);
                    }
                }
            }
        } else {
            // Mirrors word 1 with the labels swapped: the first pass stores point2 and the score
            // of the right syllable.
            if (resultIndex == 0) {
                soundExamEntity.point2 = oralScore.point;
                String yinjie = this.mRightText.getText().toString();
                F3:
                for (WordEntity oralWord : result) {
                    for (WordPhonemes wordPhoneme : oralWord.wordPhonemes) {
                        if (yinjie.equals(wordPhoneme.phoneme)) {
                            firstPhoneticScore = wordPhoneme.pronunciation;
                            break F3;
                        }
                    }
                }
                if (firstPhoneticScore < 0) {
                    firstPhoneticScore = oralScore.point;
                }
            } else {
                String yinjie = this.mLeftText.getText().toString();
                boolean isFind = false;
                F4:
                for (WordEntity oralWord : result) {
                    for (WordPhonemes wordPhoneme : oralWord.wordPhonemes) {
                        if (yinjie.equals(wordPhoneme.phoneme)) {
                            isFind = true;
                            // Same rule as for word 1, with the signs flipped: negative leans
                            // toward the left syllable, positive toward the right. The 95 check
                            // here reads point2, word 2's own point.
                            if (firstPhoneticScore < wordPhoneme.pronunciation
                                    && soundExamEntity.point2 < 95) {
                                soundExamEntity.indicatorScore2 = (int) -(wordPhoneme.pronunciation * 75f / 100f);
                                baseEvent.playScore(0);
                            } else {
                                soundExamEntity.indicatorScore2 = (int) (firstPhoneticScore * 75f / 100f);
                                baseEvent.playScore(firstPhoneticScore);
                            }
                            break F4;
                        }
                    }
                }
                // If the left syllable is not found, the indicator falls back to a positive angle
                // from the right syllable's score, and that score is played.
                if (!isFind) {
                    soundExamEntity.indicatorScore2 = (int) (firstPhoneticScore * 75f / 100f);
                    baseEvent.playScore(firstPhoneticScore);
                }
                firstPhoneticScore = -1;
            }
        }
        resultIndex++;
        // The entity is saved after every pass, including the first, so a stored point survives
        // even if no second result arrives.
        PhoneticExamDbManager.getInstance().saveSyncTestEntity(soundExamEntity);
        updateWordScore();
        updateWordStatus();
    }

}
