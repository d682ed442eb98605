package com.quaviza;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Robolectric's MediaExtractor finds tracks only in sources a test registered. This one reads the file it is given
 * (HostClips): a WAV sound is one raw 16-bit PCM track (audio/raw with its rate, channels and duration; Robolectric's
 * codecs pass samples through, so a decoder hands the PCM on), and the stand-in's clips, WAV under a ".mp4" name
 * (ShadowClipMediaMuxer writes them the same way), also have a picture track of that duration with no frames, as
 * the host has no video. A file the host can't read has no extractor. A sample read is left as Android (API 21 on)
 * leaves it: from the offset to the limit.
 */
@Implements(MediaExtractor.class)
public class ShadowClipMediaExtractor extends ShadowMediaExtractor {
    private static int opened;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        HostClips.Clip clip = HostClips.read(path);
        if (clip == null || clip.pcm == null) throw new IllegalArgumentException("no extractor for " + path);
        // a source of its own for each opening: the file may have been written again since
        String key = path + "#" + (++opened);
        DataSource source = DataSource.toDataSource(key);
        if (path.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
            MediaFormat picture = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 180);
            picture.setLong(MediaFormat.KEY_DURATION, clip.durationUs);
            addTrack(source, picture, new byte[0]);
        }
        MediaFormat sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, clip.rate, clip.channels);
        sound.setLong(MediaFormat.KEY_DURATION, clip.durationUs);
        addTrack(source, sound, clip.pcm);
        super.setDataSource(key);
    }

    @Implementation
    @Override
    protected int readSampleData(ByteBuffer buffer, int offset) {
        buffer.clear().position(offset);
        int size = super.readSampleData(buffer, offset);
        if (size >= 0) buffer.limit(offset + size).position(offset);
        return size;
    }
}
