// Stand-in for the pronunciation-scoring engine behind com.quaviza.oral.utils.OralManager (a
// vendor scoring service this build cannot reach), in the form OralManager loads by name.
package com.quaviza.oral.engine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.quaviza.oral.utils.OralEngine;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the learner into audioPath (16 kHz mono 16-bit PCM in a WAV file; players read it by its
 * content, not its ".mp3" name), reports the input level while recording and, once the recording
 * stops, scores it by OralRule: a plain rule on the recording's own levels (no speech is
 * recognised). evaluate() scores a WAV file recorded here the same way. cancel() drops the
 * recording.
 */
public class KEngine implements OralEngine {
    public static final int ERROR_NO_SERVICE = 70001;
    public static final int ERROR_RECORDER = 70002;
    static final int SAMPLE_RATE = 16000;
    private static final int TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioRecord recorder;
    private RandomAccessFile out;
    private String recordingPath;
    private String refText;
    private String coreType;
    private Listener listener;
    private OralRule.Levels levels;
    private short[] buffer;
    private long lastRead;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            readAvailable();
            handler.postDelayed(this, TICK_MS);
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
        this.refText = refText;
        this.coreType = coreType;
        recordingPath = audioPath;
        levels = new OralRule.Levels(SAMPLE_RATE);
        try {
            File parent = new File(audioPath).getParentFile();
            if (parent != null) parent.mkdirs();
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2);
            buffer = new short[size / 2];
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("no microphone");
            out = new RandomAccessFile(audioPath, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            recorder.startRecording();
            lastRead = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        } catch (Exception e) {
            releaseRecorder();
            this.listener = null;
            listener.onError(ERROR_RECORDER, "录音失败: " + e.getMessage());
        }
    }

    /**
     * Reads what the microphone gave since the last read (non-blocking, at most the time that
     * passed), appends it to the file and reports its level.
     */
    private void readAvailable() {
        long now = SystemClock.uptimeMillis();
        int want = (int) Math.min(buffer.length, (now - lastRead) * SAMPLE_RATE / 1000);
        lastRead = now;
        if (want <= 0) return;
        int n = recorder.read(buffer, 0, want, AudioRecord.READ_NON_BLOCKING);
        if (n <= 0) return;
        byte[] bytes = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            bytes[2 * i] = (byte) buffer[i];
            bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
        }
        try {
            out.write(bytes);
        } catch (IOException ignored) {
        }
        levels.add(buffer, n);
        if (listener != null) listener.onVolume(levels.last());
    }

    @Override
    public synchronized void stop() {
        Listener l = listener;
        OralRule.Levels recorded = levels;
        if (recorder != null) readAvailable();
        stopRecorder();
        listener = null;
        if (l != null) l.onResult(OralRule.score(refText, coreType, recorded));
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
        try (RandomAccessFile in = new RandomAccessFile(audioPath, "r")) {
            listener.onResult(OralRule.score(refText, coreType, OralRule.Levels.ofWav(in)));
        } catch (IOException e) {
            listener.onError(ERROR_NO_SERVICE, "无法评测该录音: " + e.getMessage());
        }
    }

    @Override
    public synchronized void release() {
        stopRecorder();
        listener = null;
    }

    private void stopRecorder() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (IllegalStateException ignored) {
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
        if (out != null) {
            try {
                OralRule.writeWavHeader(out, SAMPLE_RATE);
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
