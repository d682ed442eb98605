package com.quaviza.activity;

import com.quaviza.manager.DownloadExaminationManager;

import rx.Observable;
import rx.Subscriber;

class SettingCacheActivity$6 implements Observable.OnSubscribe<String> {
    final SettingCacheActivity activity;

    SettingCacheActivity$6(SettingCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * Each step has its own try, so one failure does not skip the later steps. resultTip is
     * overwritten, not appended, so only the last failure survives.
     */
    final public void call(final Subscriber<? super String> subscriber) {
        String resultTip = "";
        //        清除离线文件
        try {
            activity.clearMp3Cache();
        } catch (Exception e) {
            resultTip = "离线文件删除失败\n";
        }
        //        清除Image缓存
        try {
            activity.clearPicCache();
        } catch (Exception e) {
            resultTip = "图片缓存删除失败\n";
        }
        try {
            activity.clearVoiceCache();
        } catch (Exception e) {
            resultTip = "音频缓存删除失败";
        }
        //            清除试题缓存
        if (activity.mToggleExamCache.toggleOn) {
            try {
                activity.deletePath(DownloadExaminationManager.getUserChoosePath());
                activity.deletePath(DownloadExaminationManager.EXAMPATHROOT);
            } catch (Exception e) {
                resultTip = "试题缓存删除失败";
            }
        }

        try {
            activity.clearWordCache();
        } catch (Exception e) {
            resultTip = "背单词缓存删除失败";
        }

        subscriber.onNext(resultTip);
        subscriber.onCompleted();
    }
}
