/*
 * Phonetic example-word page. It shows a picture, a styled word, a transcription and a description
 * from a PhoneticDetailEntity, and plays the word audio. getInstance sets the entity directly on
 * the fragment, not through the arguments, so the base class finds no arguments and leaves
 * soundExamEntity null. On first show an entry clip plays, and its completion chains into the word
 * audio. The play icon animates with the player state.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.phonetic.entity.PhoneticDetailEntity;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam1Fragment extends BaseExamFragment {


    RoundedImageView mTopImage;
    TextView mWordEn;
    TextView mWordCn;
    TextView mPhonetic;
    AnimationImageView mIcPlay;

    PhoneticDetailEntity phoneticDetailEntity;
    /**
     * Holds FIRST_PLAY_ID while the entry clip plays, otherwise 0.
     */
    int playId;

    public static PhoneticExam1Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam1Fragment fragment = new PhoneticExam1Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFirstPlayUrl() {
        // The entry clip plays only on first show. After that the word audio plays, or the base
        // default of null when behalfInfo is missing.
        if (isFirstShow && phoneticDetailEntity != null && !TextUtils.isEmpty(phoneticDetailEntity.enter_delegate)) {
            playId = FIRST_PLAY_ID;
            isFirstShow = false;
            return phoneticDetailEntity.enter_delegate;
        } else if (phoneticDetailEntity != null && phoneticDetailEntity.behalfInfo != null) {
            return phoneticDetailEntity.behalfInfo.wordMp3;
        } else {
            return super.getFirstPlayUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_exam_1, container, false);
        mTopImage = (RoundedImageView) view.findViewById(R.id.top_image);
        mWordEn = (TextView) view.findViewById(R.id.word_en);
        mWordCn = (TextView) view.findViewById(R.id.word_cn);
        mPhonetic = (TextView) view.findViewById(R.id.phonetic);
        mIcPlay = (AnimationImageView) view.findViewById(R.id.ic_play);

        mTopImage.setOnClickListener(this::onViewClicked);
        mPhonetic.setOnClickListener(this::onViewClicked);
        mIcPlay.setOnClickListener(this::onViewClicked);

        bindNextButton(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (phoneticDetailEntity != null && phoneticDetailEntity.behalfInfo != null) {
            Images.getInstance().display(phoneticDetailEntity.behalfInfo.picUrl, mTopImage);
            if (phoneticDetailEntity.behalfInfo.word != null) {
                // Built from word.cn and its des list by SpannableUtils.setTextForeground.
                SpannableString text = SpannableUtils.setTextForeground(phoneticDetailEntity.behalfInfo.word.cn, phoneticDetailEntity.behalfInfo.word.des);
                mWordEn.setText(text);
            }
            // The soundmark is wrapped in slashes before HTML rendering, so "æ" is shown as "/æ/".
            Spanned text = SpannableUtils.getPhoneticHtmlText("/" + phoneticDetailEntity.behalfInfo.soundmark + "/");
            mPhonetic.setText(text);

            mWordCn.setText(phoneticDetailEntity.behalfInfo.abstractX);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        // Only the play icon and the phonetic text have a case here; both replay the word audio.
        switch (view.getId()) {
            case R.id.ic_play:
            case R.id.phonetic:
                playUrl(phoneticDetailEntity.behalfInfo.wordMp3);
                break;
        }
    }

    @Override
    public void onStateChanged(int state, boolean playWhenReady) {
        // The animation follows the player: it starts when the player is ready and playing, and
        // stops when it is ready but paused. Other states leave it as it is.
        if (state == IPlayer.STATE_READY) {
            if (playWhenReady) {
                mIcPlay.start();
            } else {
                mIcPlay.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // Entry clip finished: isFirstShow is now false, so getFirstPlayUrl returns the word
        // audio.
        if (FIRST_PLAY_ID == playId) {
            playId = 0;
            playUrl(getFirstPlayUrl());
            return;
        }
        mIcPlay.stop();
    }

}
