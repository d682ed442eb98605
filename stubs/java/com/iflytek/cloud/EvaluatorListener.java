// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Progress and outcome of one evaluation, on the main thread.
 */
public interface EvaluatorListener {
    /**
     * The input level (0-30) and the audio just recorded; by default hands the level on to
     * onVolumeChanged(int).
     */
    default void onVolumeChanged(int volume, byte[] data) {
        onVolumeChanged(volume);
    }

    default void onVolumeChanged(int volume) {
    }

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
