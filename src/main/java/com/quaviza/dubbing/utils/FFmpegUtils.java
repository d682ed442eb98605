/*
 * createAudio checks the inputs on the calling thread and starts one worker, which runs merge. The
 * background music and then each sentence recording are decoded by decodeToMono and added by
 * mixInto into one mono 44.1 kHz sample array, which encodeAndMux turns into the output file. The
 * volatile running flag allows one merge at a time, and isCancel is polled between sentences and
 * inside every codec loop, so a cancel takes effect at the next check. Progress and results reach
 * the listener through a Handler on the main looper, and a merge that does not succeed deletes its
 * output file.
 */
package com.quaviza.dubbing.utils;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.List;
import java.util.Locale;

/**
 * Builds the dubbed work of a video: the learner's recording of every sentence ("<index>.mp3" in the
 * dubbing folder) is placed at the sentence's start time over the background music ("<vid>.mp3", when it was
 * downloaded), the mix is encoded to AAC and muxed with the picture of "<vid>.mp4" into "output.mp4". Runs on
 * a worker thread with Android's media codecs; the MergeVideoListener hears progress and the outcome on the
 * main thread. Setting isCancel stops a running merge.
 */
public class FFmpegUtils {

    private static final String TAG = "FFmpegUtils";
    /**
     * Every decoded track is resampled to this rate, so one index step in the mix array is one
     * sample at this rate; one second is 44100 entries.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 128000;
    /**
     * Waits up to 10 ms for a codec buffer; a timed-out dequeue just goes round the loop again and
     * rechecks isCancel.
     */
    private static final long TIMEOUT_US = 10000;
    /** Volume of the background music under the voice. */
    private static final float MUSIC_VOLUME = 0.6f;

    /** Progress and outcome of a merge, called on the main thread. */
    public interface MergeVideoListener {
        void onProgress(int progress, int total);

        void onSuccess();

        void onFailure();

        void onCancel();
    }

    /**
     * Double-checked locking; volatile makes other threads see a fully built instance.
     */
    private static volatile FFmpegUtils instance;

    public static FFmpegUtils getInstance() {
        if (instance == null) {
            synchronized (FFmpegUtils.class) {
                if (instance == null) {
                    instance = new FFmpegUtils();
                }
            }
        }
        return instance;
    }

    /** Set to stop the running merge; it then ends with onCancel. */
    public volatile boolean isCancel;
    /**
     * True from the start of a merge until its worker finishes; createAudio refuses a second merge
     * while it is set.
     */
    private volatile boolean running;
    private MergeVideoListener listener;
    /**
     * Posts progress and results from the worker thread to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FFmpegUtils() {
    }

    public void setListener(MergeVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the merge for the video's sentence recordings in parentPath.
     *
     * @return a message for the user when the merge cannot start, else null
     */
    public String createAudio(VideoEntity video, String parentPath) {
        // A second call during a merge only gets a busy message back and starts nothing.
        if (running) {
            return "作品正在生成中，请稍候";
        }
        if (video == null || video.sentence_list == null || video.sentence_list.isEmpty()) {
            return "没有可生成的配音";
        }
        File videoFile = new File(parentPath, video.vid + ".mp4");
        if (!videoFile.exists()) {
            return "视频正在缓冲中，请稍候...";
        }
        // Every sentence index needs its own recording: with three sentences and no "1.mp3", the
        // message names sentence 2.
        for (int i = 0; i < video.sentence_list.size(); i++) {
            if (!new File(parentPath, i + ".mp3").exists()) {
                return String.format(Locale.getDefault(), "第%d句还没有配音", i + 1);
            }
        }
        // Cleared before the worker starts, so a cancel left over from an earlier merge does not
        // stop this one.
        isCancel = false;
        running = true;
        final List<VideoSentence> sentences = video.sentence_list;
        final File musicFile = new File(parentPath, video.vid + ".mp3");
        final File outputFile = new File(parentPath, "output.mp4");
        new Thread(() -> {
            int result;
            try {
                result = merge(sentences, parentPath, videoFile, musicFile, outputFile);
            } catch (Exception e) {
                LogUtil.e(TAG, "merge failed", e);
                result = RESULT_FAILURE;
            }
            // Cleared before the result is posted, so the listener may start a new merge from its
            // callback.
            running = false;
            if (result != RESULT_SUCCESS) {
                // Any failed or cancelled merge removes output.mp4, so a half-written file is not
                // left under that name.
                outputFile.delete();
            }
            final int end = result;
            mainHandler.post(() -> {
                if (listener == null) return;
                if (end == RESULT_SUCCESS) listener.onSuccess();
                else if (end == RESULT_CANCEL) listener.onCancel();
                else listener.onFailure();
            });
        }, "dubbing-merge").start();
        return null;
    }

    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILURE = 1;
    private static final int RESULT_CANCEL = 2;

    private int merge(List<VideoSentence> sentences, String parentPath, File videoFile, File musicFile, File outputFile)
            throws IOException {
        // One step for the music, one per sentence and one for encoding: with five sentences total
        // is 7, and the steps posted are 1, then 2 to 6, then 7.
        int total = sentences.size() + 2;
        long durationUs = videoDurationUs(videoFile);
        if (durationUs <= 0) {
            return RESULT_FAILURE;
        }
        // Sized from the longest track of the video: 3,000,000 µs gives 3 × 44100 + 1 = 132301
        // samples, starting as silence.
        short[] mix = new short[(int) (durationUs * SAMPLE_RATE / 1000000L) + 1];
        // Music is optional; without the file, or without an audio track in it, the voices are
        // mixed over silence.
        if (musicFile.exists()) {
            short[] music = decodeToMono(musicFile);
            if (music != null) {
                mixInto(mix, music, 0, MUSIC_VOLUME);
            }
        }
        postProgress(1, total);
        for (int i = 0; i < sentences.size(); i++) {
            if (isCancel) return RESULT_CANCEL;
            short[] voice = decodeToMono(new File(parentPath, i + ".mp3"));
            if (voice == null) {
                // decodeToMono returns null either on a cancel or when the file has no audio
                // track; the flag tells the two apart.
                return isCancel ? RESULT_CANCEL : RESULT_FAILURE;
            }
            // The start is read as milliseconds: 1500 ms gives sample 1500 × 44100 / 1000 = 66150.
            int offset = (int) ((long) sentences.get(i).start * SAMPLE_RATE / 1000L);
            mixInto(mix, voice, offset, 1f);
            postProgress(i + 2, total);
        }
        if (isCancel) return RESULT_CANCEL;
        boolean ok = encodeAndMux(mix, videoFile, outputFile);
        // encodeAndMux also returns false when cancelled, so the flag is checked again to report a
        // cancel and not a failure.
        if (isCancel) return RESULT_CANCEL;
        postProgress(total, total);
        return ok ? RESULT_SUCCESS : RESULT_FAILURE;
    }

    private void postProgress(int progress, int total) {
        mainHandler.post(() -> {
            if (listener != null) listener.onProgress(progress, total);
        });
    }

    private static long videoDurationUs(File videoFile) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoFile.getPath());
            long duration = 0;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // The longest track wins; a file with no duration on any track gives 0, and
                    // merge then fails.
                    duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            return duration;
        } finally {
            extractor.release();
        }
    }

    /** Adds src into dst from offset on, scaled by volume, clipping to 16 bits. */
    private static void mixInto(short[] dst, short[] src, int offset, float volume) {
        for (int i = 0; i < src.length; i++) {
            int pos = offset + i;
            // Samples before the start of the array are skipped, and whatever runs past its end is
            // dropped.
            if (pos < 0) continue;
            if (pos >= dst.length) break;
            int value = dst[pos] + Math.round(src[i] * volume);
            // Clipping keeps overlapping loud parts in range: 30000 plus 10000 becomes 32767, not
            // a wrapped negative value.
            dst[pos] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
        }
    }

    /** Decodes the first audio track of the file to 16-bit mono PCM at SAMPLE_RATE; null when it has none. */
    private short[] decodeToMono(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(file.getPath());
            int track = selectTrack(extractor, "audio/");
            if (track < 0) {
                return null;
            }
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.start();
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // Starts with room for ten seconds of samples at the source rate, counted over all
            // channels, and grows as needed.
            ShortBuffer pcm = ShortBuffer.allocate(sampleRate * 10);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (isCancel) return null;
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer in = decoder.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(in, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's real output format can differ from the extractor's, so channels
                // and rate are taken from it.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = decoder.getOutputFormat();
                    channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (outIndex >= 0) {
                    ByteBuffer out = decoder.getOutputBuffer(outIndex);
                    if (out != null && info.size > 0) {
                        out.position(info.offset).limit(info.offset + info.size);
                        // Limits the view to this output's bytes and reads them as 16-bit samples
                        // in native order.
                        ShortBuffer samples = out.order(ByteOrder.nativeOrder()).asShortBuffer();
                        // Growth example: with capacity 441000 and 1000 incoming samples that no
                        // longer fit, the new buffer holds (441000 + 1000) × 2 = 884000 and keeps
                        // what was already decoded.
                        if (pcm.remaining() < samples.remaining()) {
                            ShortBuffer bigger = ShortBuffer.allocate((pcm.capacity() + samples.remaining()) * 2);
                            pcm.flip();
                            bigger.put(pcm);
                            pcm = bigger;
                        }
                        pcm.put(samples);
                    }
                    decoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            pcm.flip();
            short[] interleaved = new short[pcm.remaining()];
            pcm.get(interleaved);
            // At least one channel is assumed, so toMono never divides by zero.
            return toMono(interleaved, Math.max(1, channels), sampleRate);
        } finally {
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception ignored) {
                }
                decoder.release();
            }
            extractor.release();
        }
    }

    /** Averages the channels and resamples linearly to SAMPLE_RATE. */
    private static short[] toMono(short[] interleaved, int channels, int sampleRate) {
        int frames = interleaved.length / channels;
        short[] mono = new short[frames];
        for (int f = 0; f < frames; f++) {
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += interleaved[f * channels + c];
            }
            // Integer average: a stereo frame of 101 and 100 becomes 100.
            mono[f] = (short) (sum / channels);
        }
        if (sampleRate == SAMPLE_RATE || frames == 0) {
            return mono;
        }
        // 48000 Hz with 96000 frames gives 88200 output frames; output frame 1 reads source
        // position 1.088, 8.8% of the way from frame 1 to frame 2.
        int outFrames = (int) ((long) frames * SAMPLE_RATE / sampleRate);
        short[] resampled = new short[outFrames];
        for (int i = 0; i < outFrames; i++) {
            double src = (double) i * sampleRate / SAMPLE_RATE;
            int i0 = (int) src;
            // The last frame is used twice rather than reading past the end of the array.
            int i1 = Math.min(i0 + 1, frames - 1);
            double t = src - i0;
            resampled[i] = (short) Math.round(mono[i0] * (1 - t) + mono[i1] * t);
        }
        return resampled;
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Encodes the PCM mix to AAC and writes it with the video track of videoFile into outputFile. */
    private boolean encodeAndMux(short[] mix, File videoFile, File outputFile) throws IOException {
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            videoExtractor.setDataSource(videoFile.getPath());
            int videoTrack = selectTrack(videoExtractor, "video/");
            // A video file without a picture track gives no output.
            if (videoTrack < 0) {
                return false;
            }
            videoExtractor.selectTrack(videoTrack);
            MediaFormat videoFormat = videoExtractor.getTrackFormat(videoTrack);

            // One channel at SAMPLE_RATE, matching the layout of the mix array.
            MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, 1);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            // Any old output is removed first, so the muxer writes a new file.
            outputFile.delete();
            muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The video track is added now, and the audio track once the encoder reports its
            // format; the muxer is started only after both are in, as MediaMuxer needs every track
            // before start.
            int muxVideoTrack = muxer.addTrack(videoFormat);
            int muxAudioTrack = -1;

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int position = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (isCancel) return false;
                if (!inputDone) {
                    int inIndex = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer in = encoder.getInputBuffer(inIndex);
                        in.clear();
                        // If the buffer holds 16384 bytes, 8192 samples go in per buffer; the
                        // second buffer starts at 8192 × 1000000 / 44100 = 185759 µs.
                        int count = Math.min(in.remaining() / 2, mix.length - position);
                        long ptsUs = (long) position * 1000000L / SAMPLE_RATE;
                        // Once the mix is used up, an empty buffer carries the end-of-stream flag
                        // so the encoder drains what it still holds.
                        if (count <= 0) {
                            encoder.queueInputBuffer(inIndex, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            in.order(ByteOrder.nativeOrder()).asShortBuffer().put(mix, position, count);
                            position += count;
                            encoder.queueInputBuffer(inIndex, 0, count * 2, ptsUs, 0);
                        }
                    }
                }
                int outIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The encoder's output format carries the codec setup the muxer needs to add
                    // the audio track.
                    muxAudioTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (outIndex >= 0) {
                    ByteBuffer out = encoder.getOutputBuffer(outIndex);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    // Codec config buffers are left out since their data is already in the track
                    // format, and nothing is written before the muxer has started.
                    if (out != null && info.size > 0 && !config && muxerStarted) {
                        out.position(info.offset).limit(info.offset + info.size);
                        muxer.writeSampleData(muxAudioTrack, out, info);
                    }
                    encoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            // Without a format change the muxer never started, and nothing usable was written.
            if (!muxerStarted) {
                return false;
            }
            // The picture is copied unchanged.
            ByteBuffer buffer = ByteBuffer.allocate(videoFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024);
            MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
            // Copies the picture sample by sample with the extractor's times; the buffer holds one
            // sample, sized by the track's max input size or 1 MiB when the format gives none.
            while (true) {
                if (isCancel) return false;
                int size = videoExtractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                videoInfo.offset = 0;
                videoInfo.size = size;
                videoInfo.presentationTimeUs = videoExtractor.getSampleTime();
                // The extractor's sync flag marks key frames for the muxer; other samples carry no
                // flags.
                videoInfo.flags = (videoExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxVideoTrack, buffer, videoInfo);
                videoExtractor.advance();
            }
            return true;
        } finally {
            if (encoder != null) {
                try {
                    // stop can throw when the codec never ran, so its failure is ignored and
                    // release still happens.
                    encoder.stop();
                } catch (Exception ignored) {
                }
                encoder.release();
            }
            if (muxer != null) {
                try {
                    // A muxer that never started is only released, not stopped.
                    if (muxerStarted) muxer.stop();
                } catch (Exception ignored) {
                }
                muxer.release();
            }
            videoExtractor.release();
        }
    }
}
