package com.quaviza;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * What the host's media classes know of a sound or clip: Robolectric decodes nothing and plays only the sources it
 * was told of. The back-end stand-in serves every media address (".mp3", ".wav" and its ".mp4" clips alike) as
 * 16-bit PCM in a WAV container, and ShadowRecordingMediaRecorder records into one; the app's assets are MP3. This
 * reads such a source (a file path, a file: URI, an asset's file:///android_asset/ address as the players give it,
 * or an http address, e.g. through the caching proxy) and tells
 * Robolectric's MediaPlayer its real duration (TestBaseApplication installs mediaInfo for the tests and the start
 * command), and ShadowClipMediaExtractor its tracks. A source that can't be read stays unknown, so the player fails
 * on it as a phone's would.
 */
final class HostClips {
    private static final String ASSET = "file:///android_asset/";
    private static final int[] MP3_KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MP3_KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** A sound: its length, and for a WAV its 16-bit PCM with rate and channels (pcm null for an MP3). */
    static final class Clip {
        long durationUs;
        int rate;
        int channels;
        byte[] pcm;
    }

    private HostClips() {
    }

    /** Robolectric's MediaPlayer: the real duration of a source this host can read, prepared at once. */
    static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        Clip clip = read(ReflectionHelpers.getField(source, "dataSource"));
        return clip == null ? null : new ShadowMediaPlayer.MediaInfo((int) (clip.durationUs / 1000), 0);
    }

    static Clip read(String source) {
        byte[] b;
        try {
            b = bytes(source);
        } catch (IOException e) {
            return null;
        }
        return b == null ? null : b.length >= 12 && "RIFF".equals(ascii(b, 0)) && "WAVE".equals(ascii(b, 8)) ? wav(b) : mp3(b);
    }

    private static byte[] bytes(String source) throws IOException {
        if (source == null) return null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        }
        if (source.startsWith(ASSET)) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(source.substring(ASSET.length()))) {
                return in.readAllBytes();
            } catch (IOException e) {
                return null;
            }
        }
        File f = new File(source.startsWith("file://") ? source.substring(7) : source);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static Clip wav(byte[] b) {
        ByteBuffer w = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        Clip clip = new Clip();
        for (int at = 12; at + 8 <= b.length; ) {
            String id = ascii(b, at);
            int size = w.getInt(at + 4);
            if (id.equals("fmt ")) {
                clip.channels = w.getShort(at + 10);
                clip.rate = w.getInt(at + 12);
            } else if (id.equals("data") && clip.rate > 0 && clip.channels > 0) {
                int n = Math.max(0, Math.min(size, b.length - at - 8));
                clip.pcm = new byte[n];
                System.arraycopy(b, at + 8, clip.pcm, 0, n);
                clip.durationUs = n / 2L / clip.channels * 1000000L / clip.rate;
                return clip;
            }
            at += 8 + size + (size & 1);
        }
        return null;
    }

    /** An MP3's length from its first frame's bitrate (the assets are constant-rate). */
    private static Clip mp3(byte[] b) {
        int at = "ID3".equals(new String(b, 0, Math.min(3, b.length), StandardCharsets.US_ASCII)) && b.length > 10
                ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f)) : 0;
        for (; at + 3 < b.length; at++) {
            if ((b[at] & 0xff) != 0xff || (b[at + 1] & 0xe0) != 0xe0 || (b[at + 1] >> 1 & 3) != 1) continue;
            int index = (b[at + 2] >> 4) & 0xf;
            if (index == 0 || index == 15) continue;
            int kbps = ((b[at + 1] >> 3) & 3) == 3 ? MP3_KBPS_V1[index] : MP3_KBPS_V2[index];
            Clip clip = new Clip();
            clip.durationUs = (b.length - at) * 8000L / kbps;
            return clip;
        }
        return null;
    }

    private static String ascii(byte[] b, int at) {
        return at + 4 <= b.length ? new String(b, at, 4, StandardCharsets.US_ASCII) : "";
    }
}
