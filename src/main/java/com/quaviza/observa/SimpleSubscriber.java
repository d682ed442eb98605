package com.quaviza.observa;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber whose callbacks all default to doing nothing (errors are logged), so callers override only
 * the ones they need.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("SimpleSubscriber", "stream failed", e);
    }

    @Override
    public void onNext(T t) {
    }
}
