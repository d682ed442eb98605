/*
 * Declares the playback contract of a local player: starting media by queue id, URI string, file
 * descriptor or proxied URI, optionally with a frame type and a numeric player type, plus
 * transport, prev_sentences/next_sentences stepping, playAB looping, play mode, volume, speed and
 * state queries. LocalPlayerBinding implements every method by forwarding it to a LocalPlayer.
 */
package com.quaviza.media;

import android.net.Uri;

import com.quaroria.kmedia.IMediaPlayer;
import com.quaviza.entity.Channel;

import java.io.FileDescriptor;

public interface ILocalPlayer {
    /**
     * Passed to initMedia and playById to choose the context playback runs in; LocalPlayerBinding
     * uses SINGLE for standalone URI playback and ARTICLE_LIST for queued items played by id.
     */
    enum FRAME_TYPE {
        // 列表
        ARTICLE_LIST,
        // 单篇
        ARTICLE_SINGLE,
        // 独立
        SINGLE

    }

    // ==================== Media Controls =====================

    Channel getCurMusic();

    boolean initMedia(FRAME_TYPE fragmentObject, int playerType);

    void setPlayerType(int playerType);

    void setPlayerRendererType(int playerRendererType);

    boolean playByUriIndieAndroid(String uriString);

    boolean playByUriIndieAndroid(FileDescriptor fdContext);

    void playAB(String mediaId, long posA, long posB, int loopMode, int loopInterval);

    boolean playWithProxy(Uri uri);

    boolean playById(String musicId, FRAME_TYPE frame, int playerType);

    boolean playById(String musicId, FRAME_TYPE frame);

    boolean playById(String musicId, int playerType);

    boolean playById(String musicId);

    boolean start();

    boolean pause();

    boolean stopAndRelease();

    boolean stopAndRelease(boolean isResetData);

    boolean prev();

    boolean prev_sentences();

    boolean next();

    boolean next_sentences();

    int position();

    int duration();

    int getPlayState();

    void setPlayMode(int playMode, int articleCycleMode);

    void setPlayMode(int playMode);

    boolean isInPlaybackState();

    boolean isSupportLrcShow();

    void setVolume(float leftVolume, float rightVolume);

    float getVolume();

    boolean setPlaybackSpeed(float playSpeed);

    void setPlaybackSpeed(float playSpeed, boolean saveSetting);

    float getPlaybackSpeed();

    int getPlayMode();

    String getCurMusicId();

    String getCurPlayUri();

    IMediaPlayer getMediaPlayer(int type);


}
