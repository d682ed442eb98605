package com.quaviza.activity.articles.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quaviza.activity.articles.exam.TestEvent;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment;

/**
 * Base of a synchronous-test question page: reads the question (syncTestEntity) and showType from
 * the arguments, reports to its TestEvent host and plays the question's listening audio when the
 * page becomes visible.
 */
public abstract class BasePlayerFragment extends BaseTimeFragment {

    protected int showType;
    protected TestEvent event;
    protected SyncTestEntity syncTestEntity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (syncTestEntity != null && syncTestEntity.is_listen == 1) {
                play();
            }
        } else {
            pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            syncTestEntity = getArguments().getParcelable("syncTestEntity");
            showType = getArguments().getInt("showType", 0);
        }
        // Pages inside a MultipleExamFragment report to it, other pages to the activity.
        Fragment parent = getParentFragment();
        if (parent instanceof TestEvent) {
            event = (TestEvent) parent;
        } else {
            event = (TestEvent) getActivity();
        }
    }

    protected void play() {
        if (syncTestEntity != null && syncTestEntity.is_listen != 0 && !TextUtils.isEmpty(syncTestEntity.voice_url)) {
            event.play(syncTestEntity.voice_url);
        }
    }

    protected void pause() {

    }

    protected void initView() {
    }

    @Override
    protected void updateTime(int currentTime) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = currentTime;
        }
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }
}
