/*
 * Base for exam page fragments. It reads a SoundExamEntity from the arguments, binds to the
 * hosting activity as a BaseEvent, and forwards play, record and next requests to it. When the
 * page is visible at creation, or later becomes visible through setUserVisibleHint, it plays
 * whatever getFirstPlayUrl returns, if that is not empty. When the page is hidden it calls
 * stopAllAnimation. The player, scoring and volume hooks are empty defaults that subclasses
 * override.
 */
package com.quaviza.phonetic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.phonetic.entity.SoundExamEntity;
import com.quaviza.utils.RU;
import com.velviria.R;

import java.util.ArrayList;

public class BaseExamFragment extends BaseFragment {
    /**
     * Marker that subclasses store in their playId while the entry clip plays, so that
     * onCompletion can chain into the question audio.
     */
    public static final int FIRST_PLAY_ID = 1000;

    protected SoundExamEntity soundExamEntity;
    BaseEvent baseEvent;
    public boolean isFirstShow = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            soundExamEntity = arguments.getParcelable("soundExamEntity");
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseEvent) {
            baseEvent = (BaseEvent) activity;
        } else {
            // The hosting activity has to implement BaseEvent, or creating the fragment fails at
            // once.
            throw new RuntimeException("实现类");
        }
        // Handles a page that is already visible when created: setUserVisibleHint ignores calls
        // made while baseEvent is still null.
        if (getUserVisibleHint()) {
            String firstPlayUrl = getFirstPlayUrl();
            if (!TextUtils.isEmpty(firstPlayUrl)) {
                playUrl(firstPlayUrl);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (baseEvent != null) {
            if (!isVisibleToUser) {
                stopAllAnimation();
            } else {
                String firstPlayUrl = getFirstPlayUrl();
                if (!TextUtils.isEmpty(firstPlayUrl)) {
                    playUrl(firstPlayUrl);
                }
            }
        }
    }

    public void playUrl(String url) {
        if (baseEvent == null) return;
        baseEvent.playUrl(url);
    }

    public void playRecord() {
        if (baseEvent == null) return;
        baseEvent.playRecord();
    }

    public void startRecord(String answer) {
        if (baseEvent == null) return;
        baseEvent.startRecord(answer);
    }

    /**
     * The default has no audio to play automatically, and null makes both visibility paths skip
     * playback.
     */
    public String getFirstPlayUrl() {
        return null;
    }

    public void onCompletion() {
    }

    public void onStateChanged(int state, boolean playWhenReady) {
    }

    public void onResult(ArrayList<WordEntity> results, OralScore oralScore, double score) {
    }

    public void onVolume(int volume) {
    }

    public String getSuffix() {
        return "";
    }

    public void stopAllAnimation() {
    }

    public void setSpeeching(boolean speeching){
    }

    protected void bindNextButton(View view) {
        View nextView = view.findViewById(R.id.next_btn);
        if (nextView != null) {
            nextView.setOnClickListener(v -> onViewClicked());
        }
    }

    public void onViewClicked() {
        // Clicks that RU.isClickAllowed(RU.BEAR) rejects are dropped before the host is asked to
        // advance.
        if (!RU.isClickAllowed(RU.BEAR)) return;
        baseEvent.onNext();
    }
}
