/*
 * Runs one word exercise: it shows the word coloured by des, its translation and its phonetic
 * transcription, plays the reference audio and records the user. Once a result arrives, it shows
 * the score and one coloured bar per phoneme. Views are inflated fresh on each onCreateView and
 * filled in onActivityCreated. Playback and recording callbacks follow the same playId and
 * isSpeaking rules as the sentence exercise.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.VerticalProgressBar;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class RepeatWordFragment extends BaseExamFragment {


    TextView mWordEn, mWordDesc, mPhonetic, mRecordDesc, mScore;
    AnimationImageView mIvPlay, mPlaySelf;
    View mRecordLayout;
    LinearLayout mItemLayout;
    AppCompatImageView mRecord;
    RoundedImageView mUserPic;
    SineWave mSineWave;
    View mNextBtn;

    /**
     * 0 none, 1 reference voiceUrl, 2 own recording, 1000 entry audio; read by onStateChanged and
     * onCompletion.
     */
    int playId;
    private boolean isSpeaking;

    public static RepeatWordFragment getInstance(SoundExamEntity entity) {
        RepeatWordFragment fragment = new RepeatWordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("soundExamEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call inflates a new layout; the text content is set later in onActivityCreated.
        View rootView = inflater.inflate(R.layout.fragment_repeat_word, container, false);
        mWordEn = rootView.findViewById(R.id.word_en);
        mWordDesc = rootView.findViewById(R.id.word_desc);
        mPhonetic = rootView.findViewById(R.id.phonetic);
        mSineWave = rootView.findViewById(R.id.sine_wave);
        mRecord = rootView.findViewById(R.id.record);
        mIvPlay = rootView.findViewById(R.id.iv_play);
        mUserPic = rootView.findViewById(R.id.user_pic);
        mPlaySelf = rootView.findViewById(R.id.play_self);
        mRecordDesc = rootView.findViewById(R.id.record_desc);
        mScore = rootView.findViewById(R.id.score);
        mRecordLayout = rootView.findViewById(R.id.record_layout);
        mItemLayout = rootView.findViewById(R.id.item_layout);
        mNextBtn = rootView.findViewById(R.id.next_btn);
        int ids[] = new int[]{R.id.sine_wave, R.id.record, R.id.iv_play, R.id.user_pic, R.id.play_self, R.id.score};
        for (int id : ids) rootView.findViewById(id).setOnClickListener(this::onViewClicked);
        bindNextButton(rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // questionHtml is dereferenced without a check, so a word exercise needs questionHtml to
        // be set.
        SpannableString spannableString = SpannableUtils.setTextForeground(soundExamEntity.questionHtml.cn, soundExamEntity.questionHtml.des);
        mWordEn.setText(spannableString);
        mWordDesc.setText(soundExamEntity.translate);
        // soundmark is wrapped in slashes before being converted into styled text.
        Spanned spanned = SpannableUtils.getPhoneticHtmlText("/" + soundExamEntity.soundmark + "/");
        mPhonetic.setText(spanned);
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, mUserPic);
        updateWordScore();
    }

    /**
     * Does nothing without an activity. Only the first WordEntity of result is used, and each of
     * its phonemes gets one bar item.
     */
    private void updateWordScore() {
        if (getActivity() != null) {
            if (soundExamEntity.result == null) {
                mItemLayout.setVisibility(View.INVISIBLE);
                mScore.setVisibility(View.GONE);
                mUserPic.setVisibility(View.GONE);
                mPlaySelf.setVisibility(View.VISIBLE);
                mNextBtn.setVisibility(View.INVISIBLE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mUserPic.setVisibility(View.VISIBLE);
                mScore.setText(String.valueOf(soundExamEntity.point));
                mPlaySelf.setVisibility(View.GONE);
                mNextBtn.setVisibility(View.VISIBLE);
                mItemLayout.setVisibility(View.VISIBLE);

                WordEntity wordEntity = soundExamEntity.result.get(0);
                if (wordEntity != null && wordEntity.wordPhonemes != null && wordEntity.wordPhonemes.size() > 0
                        && AppManager.getAppManager().currentActivity() != null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // Old items are cleared first so that repeated results do not stack up.
                    mItemLayout.removeAllViews();
                    for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {
                        View itemView = inflater.inflate(R.layout.item_repeat_word_phonics, mItemLayout, false);

                        VerticalProgressBar progressBar = itemView.findViewById(R.id.progress);
                        TextView mText = itemView.findViewById(R.id.text);
                        progressBar.setProgress(wordPhonemes.pronunciation);
                        // Colour bands: 85 is green, 70 is orange and 59 is red; 80 and 60 are the
                        // lowest scores of their bands.
                        if (wordPhonemes.pronunciation >= 80) {
                            progressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.green_neutral));
                        } else if (wordPhonemes.pronunciation >= 60) {
                            progressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.orange_neutral));
                        } else {
                            progressBar.setProgressColor(ContextCompat.getColor(getActivity(), R.color.red_neutral));
                        }
                        if (!TextUtils.isEmpty(wordPhonemes.phoneme)) {
                            // A phoneme of "ae" is shown as "/ae/"; an empty phoneme leaves the
                            // layout's default text.
                            mText.setText(MessageFormat.format("/{0}/", wordPhonemes.phoneme));
                        }
                        mItemLayout.addView(itemView);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.play_self:
            case R.id.user_pic:
            case R.id.score:
                // A point of 0 or more means a recording exists. onCompletion stops current
                // animations and resets playId first.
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
                // Unlike the sentence exercise, point and result are not reset here, so the old
                // score stays until onResult replaces it.
                isSpeaking = true;
                mNextBtn.setVisibility(View.INVISIBLE);
                startRecord(soundExamEntity.questionHtml.cn);
                break;
            case R.id.sine_wave:
                // The wave is shown only while recording; tapping it calls startRecord with an
                // empty reference text.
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
            // Without a score, play-self stays visible, matching updateWordScore.
            if (soundExamEntity.point >= 0) {
                mPlaySelf.setVisibility(View.GONE);
            }
            playId = 0;

        }
    }

    @Override
    public void stopAllAnimation() {
        playId = 0;
        // Checking mIvPlay for null guards calls made before views are bound.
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
        // While recording, the wave replaces the record layout; stopping restores it.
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
        updateWordScore();
    }

}
