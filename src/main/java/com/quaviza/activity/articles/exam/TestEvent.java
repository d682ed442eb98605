/*
 * Callbacks a test screen implements for its show type, speech, answer commit, playback, score
 * updates and advancing.
 */
package com.quaviza.activity.articles.exam;

import com.quaviza.activity.articles.exam.entity.SyncTestEntity;

public interface TestEvent {
    int getShowType();
    void startSpeech();
    void exitSpeech();
    void commit(String result );
    void play(String url);
    void updateSyncTestScore(SyncTestEntity syncTestEntity);
    void onNext();
}
