// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * Result codes of the speech engine.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech cloud is not reachable from this build. */
    public static final int ERROR_NO_SERVICE = 20001;

    private ErrorCode() {
    }
}
