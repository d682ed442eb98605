package com.quaviza.activity;

import rx.Observable;
import rx.Subscriber;

class SettingCacheActivity$4 implements Observable.OnSubscribe<String[]> {
    final SettingCacheActivity activity;

    SettingCacheActivity$4(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * Computes all six sizes in one pass on the io thread and emits them once.
     * SettingCacheActivity$3 reads them back by position.
     */
    final public void call(final Subscriber<? super String[]> subscriber) {
        String array[];

        array = new String[6];

        array[0] = activity.getPicCacheSize();
        array[1] = activity.getExternalCacheSize();
        array[2] = activity.getMp3CacheSize();
        array[3] = activity.getVoiceCacheSize();
        array[4] = activity.getWordCacheSize();
        array[5] = activity.getExamCacheSize();
        subscriber.onNext(array);
        subscriber.onCompleted();
    }
}
