// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Progress and outcome of one evaluation, on the main thread.
 */
public interface EvaluatorListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(EvaluatorResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
