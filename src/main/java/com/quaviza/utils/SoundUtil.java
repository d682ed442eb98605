package com.quaviza.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.quaviza.widget.audio.AudioPlayer;
import com.quaviza.widget.audio.BaseAudioView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Voice messages: recording to AMR files in the app's record folder (with the loudness for a level
 * meter), and playing a clip for one audio view at a time through the shared {@link AudioPlayer}.
 */
public class SoundUtil {
    private static final double EMA_FILTER = 0.6;

    private static SoundUtil instance;

    private MediaRecorder recorder;
    private double ema = 0.0;

    public static synchronized SoundUtil getInstance() {
        if (instance == null) {
            instance = new SoundUtil();
        }
        return instance;
    }

    private SoundUtil() {
    }

    /** A new file name for a recording, from the current time. */
    public String getRecordFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
    }

    /** Same as {@link #getRecordFileName()}. */
    public String newRecordFileName() {
        return getRecordFileName();
    }

    /** The file the recording called name is kept in. */
    public File getFilePath(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null)
                : context.getFilesDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".amr");
    }

    /** Same as {@link #getFilePath(Context, String)}. */
    public File getRecordFile(Context context, String name) {
        return getFilePath(context, name);
    }

    /** Starts recording the microphone into the file of name; a recording under way is stopped first. */
    public void startRecord(Context context, String name) {
        stopRecord();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(getFilePath(context, name).getAbsolutePath());
            recorder.prepare();
            recorder.start();
            ema = 0.0;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopping right after starting throws; the file is then empty.
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Loudness since the last call, about 0 (silence) to 12; 0 when not recording. */
    public double getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude() / 2700.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The loudness smoothed over the last calls. */
    public double getAmplitudeEMA() {
        ema = EMA_FILTER * getAmplitude() + (1.0 - EMA_FILTER) * ema;
        return ema;
    }

    /** Length in milliseconds of the recording at path; 0 when it cannot be read. */
    public int getRecordTime(String path) {
        return getDuration(path);
    }

    /** Length in milliseconds of the audio file at path; 0 when it cannot be read. */
    public int getDuration(String path) {
        if (path == null || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Plays the view's clip, or pauses it when that view's clip is already playing. */
    public static void playAudio(BaseAudioView audioView) {
        AudioPlayer player = AudioPlayer.getIntance();
        if (player.getSingleAudioView() == audioView && isPlaying(player)) {
            player.pause();
            return;
        }
        play(audioView);
    }

    /** Plays the view's clip from the start; the view hears of buffering, start, end and errors. */
    public static void play(BaseAudioView audioView) {
        AudioPlayer player = AudioPlayer.getIntance();
        try {
            player.reset();
            player.setSingleAudioView(audioView);
            player.setDataSource(audioView.getAudioPath());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            audioView.onException(player, e);
        }
    }

    /** Pauses the clip that plays, if any. */
    public static void pauseAudio() {
        AudioPlayer player = AudioPlayer.getIntance();
        if (isPlaying(player)) {
            player.pause();
        }
    }

    /** Stops the clip that plays and tells its view. */
    public static void stopPlay() {
        AudioPlayer player = AudioPlayer.getIntance();
        try {
            if (isPlaying(player)) {
                player.stop();
            }
            player.reset();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        BaseAudioView view = player.getSingleAudioView();
        if (view != null) {
            view.onCompletion(player);
        }
    }

    private static boolean isPlaying(MediaPlayer player) {
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
