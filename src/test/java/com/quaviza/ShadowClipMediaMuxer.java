package com.quaviza;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric's MediaMuxer writes the samples one after another, which nothing can read back. This one writes a
 * clip as the back-end stand-in serves them: the sound track in a WAV container (16-bit PCM, which is what the
 * host's pass-through AAC encoder hands on, at the track's rate and channels), so the host's players and
 * ShadowClipMediaExtractor read the made clip like any other. Picture samples are left out (the host has none).
 */
@Implements(MediaMuxer.class)
public class ShadowClipMediaMuxer {
    private String path;
    private int tracks;
    private int soundTrack = -1;
    private MediaFormat soundFormat;
    private final ByteArrayOutputStream sound = new ByteArrayOutputStream();

    @Implementation
    protected void __constructor__(String path, int format) {
        this.path = path;
    }

    @Implementation
    protected int addTrack(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (soundTrack < 0 && mime != null && mime.startsWith("audio/")) {
            soundTrack = tracks;
            soundFormat = format;
        }
        return tracks++;
    }

    @Implementation
    protected void start() {
    }

    @Implementation
    protected void setOrientationHint(int degrees) {
    }

    @Implementation
    protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (track != soundTrack) return;
        ByteBuffer sample = data.duplicate();
        sample.limit(info.offset + info.size).position(info.offset);
        byte[] bytes = new byte[info.size];
        sample.get(bytes);
        sound.write(bytes, 0, bytes.length);
    }

    @Implementation
    protected void stop() {
        int rate = soundFormat == null ? 44100 : soundFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = soundFormat == null ? 1 : soundFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int size = sound.size();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(2 * channels * rate)
                .putShort((short) (2 * channels)).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            sound.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException("clip not written: " + e.getMessage(), e);
        }
    }

    @Implementation
    protected void release() {
    }
}
