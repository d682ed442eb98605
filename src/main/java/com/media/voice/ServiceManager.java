package com.media.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.quaviza.entity.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of MediaService, the player of the older article screens: binds the service at creation
 * and passes each call to its binder. Until the service is bound, getters return 0, "" or an empty
 * list, a speed of 1, and commands return false.
 */
public class ServiceManager {
    private final Context context;
    private MediaService.Binder_VoiceControl binder;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof MediaService.Binder_VoiceControl) {
                binder = (MediaService.Binder_VoiceControl) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    };

    public ServiceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        connectService();
    }

    public void connectService() {
        if (binder != null) return;
        try {
            context.bindService(new Intent(context, MediaService.class), connection, Context.BIND_AUTO_CREATE);
            bound = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectService() {
        if (!bound) return;
        bound = false;
        try {
            context.unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binder = null;
    }

    public boolean isBound() {
        return binder != null;
    }

    public int getPlayState() {
        return binder != null ? binder.getPlayState() : 0;
    }

    public int getPlayMode() {
        return binder != null ? binder.getPlayMode() : 0;
    }

    /**
     * A copy of the service's play list; empty while unbound.
     */
    public List<Channel> getMusicList() {
        List<Channel> list = new ArrayList<>();
        if (binder != null) binder.getMusicList(list);
        return list;
    }

    public void refreshMusicList(List<Channel> musicList) {
        if (binder != null && musicList != null) binder.refreshMusicList(musicList);
    }

    public String getCurMusicId() {
        return binder != null ? binder.getCurMusicId() : "";
    }

    public String getCurPlayCacheFilePath() {
        return binder != null ? binder.getCurPlayCacheFilePath() : "";
    }

    public boolean setCurPlayIndexById(String id) {
        return binder != null && binder.setCurPlayIndexById(id);
    }

    public boolean playById(String id) {
        return binder != null && binder.playById(id);
    }

    /**
     * Plays start..end of the current item times times.
     */
    public boolean playBySection(int start, int end, int times) {
        return binder != null && binder.playBySection(start, end, times);
    }

    public boolean playBySectionById(String id, int start, int end, int times) {
        return binder != null && binder.playBySectionById(id, start, end, times);
    }

    /**
     * Plays a local file or uri on its own through the service's Android player, outside the list.
     */
    public boolean playByUriIndie(String uri) {
        return binder != null && binder.playByUriIndieAndroid(uri);
    }

    public boolean pause() {
        return binder != null && binder.pause();
    }

    public boolean rePlay() {
        return binder != null && binder.rePlay();
    }

    public boolean prev() {
        return binder != null && binder.prev();
    }

    public boolean next() {
        return binder != null && binder.next();
    }

    public boolean seekTo(int progress) {
        return binder != null && binder.seekTo(progress);
    }

    public boolean seekToByMsec(int msec) {
        return binder != null && binder.seekToByMsec(msec);
    }

    /**
     * Sets the index of the current sentence (paragraph); gPara reads it back, 0 while unbound.
     */
    public void sPara(int sentenceIndex) {
        if (binder != null) binder.sPara(sentenceIndex);
    }

    public int gPara() {
        return binder != null ? binder.gPara() : 0;
    }

    /**
     * Turns the sentence cycle on or off with its repeat mode and interval; the service also stores
     * the three values.
     */
    public void configSentencesCycle(boolean isOpenCycle, int cycleMode, int interval) {
        if (binder != null) binder.configSentencesCycle(isOpenCycle, cycleMode, interval);
    }

    /**
     * Indexes of the sentences picked for the sentence cycle.
     */
    public void setSCchecked(ArrayList<Integer> positionList) {
        if (binder != null) binder.setSCchecked(positionList);
    }

    public int duration() {
        return binder != null ? binder.duration() : 0;
    }

    public int position() {
        return binder != null ? binder.position() : 0;
    }

    public float getPlaybackSpeed() {
        return binder != null ? binder.getPlaybackSpeed() : 1f;
    }

    public void setPlaybackSpeed(float speed, boolean isMemory) {
        if (binder != null) binder.setPlaybackSpeed(speed, isMemory);
    }

    public boolean stopAndRelease() {
        return binder != null && binder.stopAndRelease();
    }

    /**
     * Has the service broadcast its current play state again.
     */
    public void sendBroadcast() {
        if (binder != null) binder.sendPlayStateBrocast();
    }
}
