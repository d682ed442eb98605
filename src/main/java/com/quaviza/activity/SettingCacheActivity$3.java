package com.quaviza.activity;

import rx.functions.Action1;

class SettingCacheActivity$3 implements Action1<String[]> {
    final SettingCacheActivity activity;

    SettingCacheActivity$3(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * These indexes must match the order SettingCacheActivity$4 fills: 0 picture, 1 total, 2 MP3,
     * 3 voice, 4 word, 5 exam.
     */
    final public void call(final String[] cacheSize) {
        activity.mTvPicCache.setText(cacheSize[0]);
        activity.mAllCache.setText(cacheSize[1]);
        activity.mTvMp3Cache.setText(cacheSize[2]);
        activity.mTvVoiceCache.setText(cacheSize[3]);
        activity.mTvWordCache.setText(cacheSize[4]);
        activity.mTvExamCache.setText(cacheSize[5]);
    }
}
