/*
 * Ties a subscription's lifecycle to the given activity's progress dialog. The dialog is shown on
 * start and closed on each value, on completion or on error. On error the exception message is
 * also shown as a tip. A null activity makes every callback do nothing.
 */
package com.quaviza.observa;

import com.quaviza.activity.BaseActivity;
import com.velviria.R;

public class ProgressSubscriber<T> extends SimpleSubscriber<T> {
    private final BaseActivity activity;

    public ProgressSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity != null) {
            activity.showProgressDialog();
        }
    }

    @Override
    public void onCompleted() {
        if (activity != null) {
            activity.closeProgressDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity != null) {
            activity.closeProgressDialog();
            activity.showTips(R.drawable.tips_cry, e.getMessage());
        }
    }

    /**
     * Closing here as well hides the dialog for a stream that emits but never completes.
     */
    @Override
    public void onNext(T t) {
        if (activity != null) {
            activity.closeProgressDialog();
        }
    }
}
