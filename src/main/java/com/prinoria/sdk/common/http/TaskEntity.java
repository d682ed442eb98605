package com.prinoria.sdk.common.http;

/**
 * One POST request run by {@link JHPostTaskRunnable}: where it goes, its parameters, how its
 * answer is parsed, and who hears of the outcome. After the run, outObject holds the parsed
 * answer or errorMsg the failure.
 */
public class TaskEntity {

    /** Told on the main thread when the task ended; both get the TaskEntity. */
    public interface OnResultListener {
        void onResult(Object taskEntity);

        void onError(Object taskEntity);
    }

    /** Turns the answer's text into an object, on the request's thread. */
    public interface ParseInfo {
        Object parseInBackgroud(String result);
    }

    public String baseUrl;
    public String jhPostParams;
    public ParseInfo parseInfo;
    public OnResultListener resultCallBack;
    public Object outObject;
    public ErrorMsg errorMsg;
}
