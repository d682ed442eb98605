package com.quaviza.message;

/**
 * EventBus event: the collected sentences changed or a sync with the server finished.
 * isSuccess tells whether the lists should be reloaded; isShowToast whether the user is told the
 * sync result (a sync shows it, a local edit does not).
 */
public class SentenceUpdate {
    public final boolean isSuccess;
    public final boolean isShowToast;

    public SentenceUpdate(boolean isSuccess) {
        this(isSuccess, true);
    }

    public SentenceUpdate(boolean isSuccess, boolean isShowToast) {
        this.isSuccess = isSuccess;
        this.isShowToast = isShowToast;
    }
}
