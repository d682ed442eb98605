/*
 * Runs a pronunciation drill for one phonetic symbol: it shows the symbol and its text, plays the
 * model sound, records the learner and shows the score, which PhoneticConfig stores under the
 * entity's yid. playId records what is playing (1000 for the intro, 1 for the model sound, 2 for
 * the learner's recording, 0 for nothing), and onStateChanged and onCompletion use it to animate
 * the matching icon or to chain the intro into the model sound. The recording callbacks
 * setSpeeching, onVolume and onResult switch between the microphone and the live sine wave and
 * store the new score. The next button becomes visible only once a score exists.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.entity.WordEntity;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.PhoneticConfig;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;
import java.util.ArrayList;

public class PhoneticExam3Fragment extends BaseExamFragment {
    TextView mWordEn;
    TextView mDesc;
    SineWave mSineWave;
    AppCompatImageView mRecord;
    AnimationImageView mIvPlay;
    RoundedImageView mUserPic;
    TextView mScore;
    AnimationImageView mPlaySelf;
    TextView mRecordDesc;
    View mRecordLayout;
    View mNextBtn;
    PhoneticDetailEntity phoneticDetailEntity;
    /**
     * 1000 intro, 1 model sound, 2 own recording, 0 nothing playing.
     */
    int playId;
    private boolean isSpeaking;
    /**
     * Any negative value means no score yet, which hides the score and blocks replaying the
     * learner's own recording.
     */
    private int phoneticScore = -1;

    public static PhoneticExam3Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam3Fragment fragment = new PhoneticExam3Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFirstPlayUrl() {
        if (phoneticDetailEntity != null) {
            // The enter_try intro is returned once with playId 1000; every later call returns the
            // model mp3 with playId 1, which is what onCompletion relies on to chain the intro
            // into the model sound.
            if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_try)) {
                playId = 1000;
                isFirstShow = false;
                return phoneticDetailEntity.enter_try;
            }
            playId = 1;
            return phoneticDetailEntity.mp3;
        }
        return super.getFirstPlayUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_exam_3, container, false);
        mWordEn = (TextView) view.findViewById(R.id.word_en);
        mDesc = (TextView) view.findViewById(R.id.desc);
        mSineWave = (SineWave) view.findViewById(R.id.sine_wave);
        mRecord = (AppCompatImageView) view.findViewById(R.id.record);
        mIvPlay = (AnimationImageView) view.findViewById(R.id.iv_play);
        mUserPic = (RoundedImageView) view.findViewById(R.id.user_pic);
        mScore = (TextView) view.findViewById(R.id.score);
        mPlaySelf = (AnimationImageView) view.findViewById(R.id.play_self);
        mRecordDesc = (TextView) view.findViewById(R.id.record_desc);
        mRecordLayout = view.findViewById(R.id.record_layout);
        mNextBtn = view.findViewById(R.id.next_btn);
        int[] clickIds = {R.id.sine_wave, R.id.record, R.id.iv_play, R.id.user_pic, R.id.play_self, R.id.score};
        for (int clickId : clickIds) {
            view.findViewById(clickId).setOnClickListener(this::onViewClicked);
        }
        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (phoneticDetailEntity != null && phoneticDetailEntity.behalfInfo != null) {
            phoneticScore = PhoneticConfig.getInstance().getPhoneticScore(phoneticDetailEntity.yid);
            // Wraps the title in brackets, for example a title of æ is shown as [æ].
            mWordEn.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.title));
            mDesc.setText(phoneticDetailEntity.mainContent);
            Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, mUserPic);
            updateScore();
        }
    }

    private void updateScore() {
        // With a score the avatar, score and next button are shown and the play-self icon hidden;
        // otherwise the next button is INVISIBLE, keeping its layout space but blocking progress.
        if (phoneticScore >= 0) {
            mUserPic.setVisibility(View.VISIBLE);
            mScore.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(phoneticScore));
            mPlaySelf.setVisibility(View.GONE);
            mNextBtn.setVisibility(View.VISIBLE);
        } else {
            mScore.setVisibility(View.GONE);
            mUserPic.setVisibility(View.GONE);
            mPlaySelf.setVisibility(View.VISIBLE);
            mNextBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sine_wave:
                // The wave is visible only while recording, so tapping it calls startRecord with
                // an empty string rather than the /title/ reference.
                startRecord("");
                break;
            case R.id.iv_play:
                // onCompletion runs first to stop any animation and reset playId before the model
                // sound starts.
                onCompletion();
                playId = 1;
                playUrl(phoneticDetailEntity.mp3);
                break;
            case R.id.record:
                mNextBtn.setVisibility(View.INVISIBLE);
                // Set before recording so an intro that finishes meanwhile does not chain into the
                // model sound. The reference text is the title between slashes, for example /æ/.
                isSpeaking = true;
                startRecord("/" + phoneticDetailEntity.title + "/");
                break;
            case R.id.user_pic:
            case R.id.play_self:
            case R.id.score:
                // The learner's recording can only be replayed once a score exists; otherwise a
                // toast says there is no recording yet.
                if (phoneticScore >= 0) {
                    onCompletion();
                    playId = 2;
                    playRecord();
                } else {
                    showToast("您还没有录音");
                }
                break;
        }
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // Only STATE_READY is handled; playWhenReady starts or stops the icon for the current
        // playId, and playIds 1000 and 0 animate nothing.
        if (playbackState == IPlayer.STATE_READY) {
            if (playId == 1) {
                if (playWhenReady) {
                    mIvPlay.start();
                } else
                    mIvPlay.stop();
            } else if (playId == 2) {
                if (playWhenReady) {
                    mPlaySelf.setVisibility(View.VISIBLE);
                    // For the learner's recording the play-self icon is swapped to the double-line
                    // animation and shown only while playing.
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
        // When the intro ends and no recording is in progress, playback continues with the model
        // sound, since getFirstPlayUrl now returns the mp3 and sets playId to 1.
        if (1000 == playId && !isSpeaking) {
            playId = 1;
            playUrl(getFirstPlayUrl());
            return;
        }
        mIvPlay.stop();
        mPlaySelf.stop();
        // Without a score the play-self icon stays visible as the placeholder that updateScore
        // set.
        if (phoneticScore >= 0) {
            mPlaySelf.setVisibility(View.GONE);
        }
        playId = 0;
    }

    @Override
    public void setSpeeching(boolean speeching) {
        isSpeaking = speeching;
        LogUtil.e("isSpeaking ==" + isSpeaking);
        // Recording swaps the microphone layout for the animated wave; stopping swaps them back.
        if (speeching) {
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
    public void onVolume(int v) {
        // Each volume reading from the recorder sets the wave's value.
        mSineWave.setValue(v);
    }

    @Override
    public void onResult(ArrayList<WordEntity> arrayList, OralScore oralScore, double voiceTime) {
        // The score is saved under yid so reopening this symbol shows it, then updateScore reveals
        // the next button.
        phoneticScore = oralScore.point;
        PhoneticConfig.getInstance().setPhoneticScore(phoneticDetailEntity.yid, phoneticScore);
        updateScore();
    }

}
