// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Progress and outcome of one recognition, on the main thread.
 */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
