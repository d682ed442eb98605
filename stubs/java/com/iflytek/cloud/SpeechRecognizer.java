// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Speech-to-text through the iFlytek cloud, which this build cannot reach: a session starts and
 * then ends in onError (ErrorCode.ERROR_NO_SERVICE).
 */
public class SpeechRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) recognizer.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        listening = true;
        // Never records or recognises: the posted task always ends the session with
        // ERROR_NO_SERVICE, and after stopListening or cancel it does nothing, so the listener
        // hears nothing.
        main.post(() -> {
            if (!listening) return;
            listening = false;
            listener.onError(SpeechError.noService());
        });
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
    }

    public boolean destroy() {
        listening = false;
        return true;
    }
}
