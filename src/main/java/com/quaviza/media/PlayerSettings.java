/*
 * Reads stored player choices from SPUtil preferences and maps their integer codes to display
 * labels. Each getter returns 0 when the stored read throws. Each label method treats any unknown
 * code like 0 through its default branch.
 */
package com.quaviza.media;

import com.quaviza.utils.SPUtil;

public class PlayerSettings {
    /**
     * Video player codes are stored under their own key, separate from the player type read by
     * getPlayerType.
     */
    public static final String pref_key_player_video = "pref_key_player_video";
    public static final int PV_PLAYER__Auto = 0;
    public static final int PV_PLAYER__ExoMediaPlayer = 1;
    public static final int PV_PLAYER__AndroidMediaPlayer = 2;

    public static final String pref_key_player = "pref_key_player_v3";
    public static final String pref_key_player_renderer = "pref_key_player_renderer";

    /**
     * Background play is always enabled; no preference is read.
     */
    public static boolean getEnableBackgroundPlay() {
        return true;
    }

    public static int getPlayerType() {
        int retval = 0;
        try {
            retval = SPUtil.get(pref_key_player, 0);
        } catch (Exception e) {
        }
        return retval;
    }

    public static int getPlayerVideoType() {
        int ret = 0;
        try {
            ret = SPUtil.get(pref_key_player_video, 0);
        } catch (Exception e) {
        }
        return ret;
    }

    public static String getPlayer() {
        return getPlayer(getPlayerType());
    }

    public static String getPlayer(int index) {
        switch (index) {
            // default shares the branch of code 0, so for example code 7 returns the Auto Select
            // label.
            default:
            case PV_PLAYER__Auto:
                return "Auto Select";
            case PV_PLAYER__ExoMediaPlayer:
                return "ExoMediaPlayer";
            case PV_PLAYER__AndroidMediaPlayer:
                return "AndroidMediaPlayer";
        }
    }

    /**
     * Renderer codes stored under pref_key_player_renderer and labelled by getPlayerRenderer.
     */
    public static final int PLAYER_RENDERER_MEDIACODEC = 0;
    public static final int PLAYER_RENDERER_FFMPEG = 1;

    public static int getPlayerRendererType() {
        int retval = 0;
        try {
            retval = SPUtil.get(pref_key_player_renderer, 0);
        } catch (Exception e) {
        }
        return retval;
    }

    public static String getPlayerRenderer() {
        return getPlayerRenderer(getPlayerRendererType());
    }

    public static String getPlayerRenderer(int index) {
        switch (index) {
            default:
            case PLAYER_RENDERER_MEDIACODEC:
                return "MediaCodec";
            case PLAYER_RENDERER_FFMPEG:
                return "FFmpeg";
        }
    }
}
