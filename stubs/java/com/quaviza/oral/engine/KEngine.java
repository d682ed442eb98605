// Stand-in for the pronunciation-scoring engine behind com.quaviza.oral.utils.OralManager (a
// vendor scoring service this build cannot reach), in the form OralManager loads by name.
package com.quaviza.oral.engine;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.quaviza.oral.utils.OralEngine;

import java.io.File;

/**
 * Records the learner into audioPath (AAC in an MPEG-4 file; players read it by its content, not
 * its ".mp3" name) and reports the input level while recording. No scoring service is reachable
 * from this build, so every scoring ends in onError(ERROR_NO_SERVICE) once the recording stops;
 * the recording stays on disk. cancel() drops the recording.
 */
public class KEngine implements OralEngine {
    public static final int ERROR_NO_SERVICE = 70001;
    public static final int ERROR_RECORDER = 70002;
    private static final String NO_SERVICE = "评测服务不可用";
    private static final int VOLUME_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String recordingPath;
    private Listener listener;
    private final Runnable volumePoll = new Runnable() {
        @Override
        public void run() {
            MediaRecorder r = recorder;
            Listener l = listener;
            if (r == null || l == null) return;
            try {
                // getMaxAmplitude is 0-32767 since the last call; reported as 0-100.
                l.onVolume(Math.min(100, r.getMaxAmplitude() * 100 / 32767));
            } catch (RuntimeException ignored) {
            }
            handler.postDelayed(this, VOLUME_INTERVAL_MS);
        }
    };

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public synchronized void start(String refText, String coreType, boolean isUs, String audioPath, Listener listener) {
        stopRecorder();
        this.listener = listener;
        recordingPath = audioPath;
        try {
            File parent = new File(audioPath).getParentFile();
            if (parent != null) parent.mkdirs();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            handler.post(volumePoll);
        } catch (Exception e) {
            releaseRecorder();
            this.listener = null;
            listener.onError(ERROR_RECORDER, "录音失败: " + e.getMessage());
        }
    }

    @Override
    public synchronized void stop() {
        Listener l = listener;
        stopRecorder();
        listener = null;
        if (l != null) l.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    @Override
    public synchronized void cancel() {
        String path = recordingPath;
        stopRecorder();
        listener = null;
        if (path != null) new File(path).delete();
    }

    @Override
    public void evaluate(String refText, String coreType, boolean isUs, String audioPath, Listener listener) {
        listener.onError(ERROR_NO_SERVICE, NO_SERVICE);
    }

    @Override
    public synchronized void release() {
        stopRecorder();
        listener = null;
    }

    private void stopRecorder() {
        handler.removeCallbacks(volumePoll);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop() throws when nothing was recorded yet.
            }
            releaseRecorder();
        }
        recordingPath = null;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
