/*
 * Numbers the six aspect-ratio modes that JVideoView cycles through and gives each a display
 * label. Values 0 to 5 match their positions in JVideoView's mode array.
 */
package com.media.video.bilibili;

import android.content.Context;

/**
 * Names of the video aspect-ratio modes of JVideoView.
 */
public class MeasureHelper {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_ASPECT_WRAP_CONTENT = 2;
    public static final int AR_MATCH_PARENT = 3;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    /**
     * Modes 0 to 3 get fixed Chinese labels and the two fixed-ratio modes get their ratio text;
     * any other value gives an empty string.
     */
    public static String getAspectRatioText(Context context, int aspectRatio) {
        switch (aspectRatio) {
            case AR_ASPECT_FIT_PARENT:
                return "适应屏幕";
            case AR_ASPECT_FILL_PARENT:
                return "填充屏幕";
            case AR_ASPECT_WRAP_CONTENT:
                return "原始大小";
            case AR_MATCH_PARENT:
                return "拉伸全屏";
            case AR_16_9_FIT_PARENT:
                return "16:9";
            case AR_4_3_FIT_PARENT:
                return "4:3";
            default:
                return "";
        }
    }
}
