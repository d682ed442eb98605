package com.quaviza;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric's MediaRecorder writes no file. This one records the microphone (ShadowAudioRecord's source: silence
 * unless a test sets one) from start() to stop(), as long as the clock ran, and writes it to the output file as a
 * phone's recorder would. The host has no AAC or AMR encoder, so the file holds 16-bit mono PCM in a WAV container
 * whatever format was asked for; the players and the speech-scoring stand-in read it by its content.
 */
@Implements(MediaRecorder.class)
public class ShadowRecordingMediaRecorder extends ShadowMediaRecorder {
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
        int samples = (int) ((SystemClock.uptimeMillis() - startedAt) * rate / 1000);
        short[] pcm = new short[samples];
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(2 * samples, 2));
        mic.startRecording();
        mic.read(pcm, 0, samples);
        mic.stop();
        mic.release();
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (short s : pcm) wav.putShort(s);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(wav.array());
        } catch (IOException e) {
            throw new RuntimeException("recording not written: " + e.getMessage(), e);
        }
    }
}
