package com.quaroria.kmedia.assist;

import android.content.Context;
import android.media.AudioManager;

/**
 * Music-stream volume and audio focus through the AudioManager. One instance for the process;
 * the first player built with a Context initialises it.
 */
public class AudioMgrHelper {
    private static volatile AudioMgrHelper instance;
    private AudioManager audioManager;

    public static AudioMgrHelper i() {
        if (instance == null) {
            synchronized (AudioMgrHelper.class) {
                if (instance == null) instance = new AudioMgrHelper();
            }
        }
        return instance;
    }

    public AudioMgrHelper init(Context context) {
        if (audioManager == null && context != null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return this;
    }

    public boolean isInit() {
        return audioManager != null;
    }

    public int getMaxVolume() {
        return audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getVolume() {
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sets the music volume, clamped to 0..max.
     *
     * @param value       the new volume, or the step to add when isIncrement is true
     * @param flags       AudioManager flags, e.g. AudioManager.FLAG_SHOW_UI
     * @param isIncrement whether value is added to the current volume
     * @return the volume now set
     */
    public int setVolume(int value, int flags, boolean isIncrement) {
        if (audioManager == null) return 0;
        int volume = isIncrement ? getVolume() + value : value;
        volume = Math.max(0, Math.min(getMaxVolume(), volume));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags);
        return volume;
    }

    /**
     * @return whether the focus was granted.
     */
    public boolean requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (audioManager == null) return false;
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (audioManager != null && listener != null) audioManager.abandonAudioFocus(listener);
    }
}
