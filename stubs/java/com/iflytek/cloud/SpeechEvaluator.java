// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Pronunciation scoring through the iFlytek cloud, which this build cannot reach: an evaluation
 * starts and then ends in onError (ErrorCode.ERROR_NO_SERVICE).
 */
public class SpeechEvaluator {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) evaluator.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Scores the user reading text; params adds to the parameters set before.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        evaluating = true;
        main.post(() -> {
            if (!evaluating) return;
            evaluating = false;
            listener.onError(SpeechError.noService());
        });
        return ErrorCode.SUCCESS;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        evaluating = false;
    }

    public void cancel() {
        evaluating = false;
    }

    public boolean destroy() {
        evaluating = false;
        return true;
    }
}
