/*
 * Reads the training item and display mode from the fragment arguments and finds the TestEvent
 * host that receives playback requests. Audio for listening items is requested each time the page
 * becomes visible to the user.
 */
package com.quaviza.activity.course.listener.fragment;

import android.os.Bundle;

import com.quaviza.activity.course.listener.TestEvent;
import com.quaviza.activity.course.listener.entity.TrainingEntity;

import java.io.File;

public abstract class BasePlayerFragment extends BaseTimeFragment {

    protected int showType;
    protected TestEvent event;
    protected TrainingEntity trainingEntity;
    private File fileAudio;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before onCreate, while trainingEntity is still null,
            // so the null check keeps it from playing before the arguments are read.
            if (trainingEntity != null && trainingEntity.isListen == 1) {
                play();
            }
        } else {
            pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) return;
        trainingEntity = getArguments().getParcelable("trainingEntity");
        showType = getArguments().getInt("showType", 0);
        // Child fragments report to their parent fragment, others to the activity
        if (this instanceof ChildChooseFragment || this instanceof ChildFillVacancyFragment) {
            // The parent fragment or activity must implement TestEvent, otherwise this cast throws
            // a ClassCastException.
            event = (TestEvent) getParentFragment();
        } else {
            event = (TestEvent) getActivity();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void play() {
        if (trainingEntity != null && trainingEntity.isListen != 0) {
            // Sends the item's voice URL to the host. isListen is compared with 1 in
            // setUserVisibleHint but with 0 here, so other non-zero values play only when play is
            // called directly.
            event.play(trainingEntity.voiceUrl, false);
        }
    }

    protected void pause() {

    }

    protected void initView() {
    }

    @Override
    protected void updateTime(int currentTime) {
    }

    @Override
    protected boolean isOver() {
        return trainingEntity != null;
    }
}
