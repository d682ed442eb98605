// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * A pronunciation score, as the XML the engine returns.
 */
public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
