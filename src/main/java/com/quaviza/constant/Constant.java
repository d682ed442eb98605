package com.quaviza.constant;

import com.quaviza.activity.VideoPlayerActivity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.VideoReviewActivity;

/**
 * Build-wide switches shared by the screens that implement it.
 */
public interface Constant {

    /** The common build: WeChat login and WeChat pay are offered. */
    boolean isCommon = true;

    /** Pages that keep the screen on whatever the user's setting (video playback). */
    Class<?>[] screenLight = {VideoPlayerActivity.class, VideoFirstActivity.class, VideoReviewActivity.class};
}
