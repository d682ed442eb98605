/*
 * Callbacks the hosting activity must implement so exam fragments can ask it to play audio,
 * record, score and move to the next page.
 */
package com.quaviza.phonetic.fragment;

public interface BaseEvent {

    void playUrl(String url);

    void playRecord();

    void startRecord(String answer);

    void stop();

    void setPort(boolean isPort);

    void playScore(int score);

    void onNext();
}
