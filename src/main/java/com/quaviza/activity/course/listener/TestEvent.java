/*
 * Callbacks an exam screen implements: playing audio from a URL, reporting a show type, starting
 * and stopping recording, syncing a listening-test score and committing.
 */
package com.quaviza.activity.course.listener;

import com.quaviza.activity.course.listener.entity.TrainingEntity;

/**
 * 考试界面需要实现的事件
 */
public interface TestEvent {
    //播放录音
    void play(String url, boolean isBtn);

    int getShowType();

    //结束录音
    void exitSpeech();

    //开始录音
    void startSpeech();

    //同步听说考试分数
    void updateSyncTestScore(TrainingEntity entity);

    void commit(String name);
}
