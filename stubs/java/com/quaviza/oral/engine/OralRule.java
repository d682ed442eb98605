// Stand-in for the pronunciation-scoring engine behind com.quaviza.oral.utils.OralManager (a
// vendor scoring service this build cannot reach): the plain rule KEngine scores by.
package com.quaviza.oral.engine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scores a recording against its reference text from the recording's levels alone; nothing is
 * recognised. The recording is cut into 100 ms frames; a frame is voiced when its peak reaches
 * VOICED (of 100). The reference's words are spread evenly over the span from the first to the
 * last voiced frame, and each word (and each letter group standing for its phonemes) scores the
 * voiced share of its part of that span, times the integrity. Integrity is the voiced time against
 * VOICED_MS_PER_WORD per word (capped at 100), fluency the voiced share of the span, pronunciation
 * the words' mean and the total the mean of these three. Silence scores 0 throughout.
 */
public final class OralRule {
    static final int VOICED = 6;
    static final int FRAME_MS = 100;
    static final int VOICED_MS_PER_WORD = 300;
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");
    private static final Pattern SENTENCE = Pattern.compile("[^.!?]+[.!?]*");
    private static final Pattern LETTER_GROUP = Pattern.compile("[aeiouyAEIOUY]+|[^aeiouyAEIOUY]+");

    private OralRule() {
    }

    /** Frame levels (0-100, peak of each 100 ms) of a recording, added as samples arrive. */
    public static final class Levels {
        final List<Integer> frames = new ArrayList<>();
        private final int frameSamples;
        private int peak;
        private int count;
        private int last;

        public Levels(int sampleRate) {
            frameSamples = sampleRate * FRAME_MS / 1000;
        }

        public void add(short[] samples, int n) {
            for (int i = 0; i < n; i++) {
                peak = Math.max(peak, Math.abs((int) samples[i]));
                if (++count == frameSamples) {
                    last = Math.min(100, peak * 100 / 32767);
                    frames.add(last);
                    peak = 0;
                    count = 0;
                }
            }
        }

        /** The level of the last whole frame, 0-100. */
        public int last() {
            return last;
        }

        /** The levels of a 16-bit PCM WAV file (the first channel). */
        static Levels ofWav(RandomAccessFile in) throws IOException {
            byte[] head = new byte[44];
            in.readFully(head);
            if (head[0] != 'R' || head[1] != 'I' || head[8] != 'W' || head[9] != 'A') throw new IOException("not a WAV file");
            int channels = le(head, 22, 2);
            Levels levels = new Levels(le(head, 24, 4));
            byte[] data = new byte[(int) (in.length() - 44)];
            in.readFully(data);
            short[] samples = new short[data.length / 2 / channels];
            for (int i = 0; i < samples.length; i++) samples[i] = (short) le(data, i * 2 * channels, 2);
            levels.add(samples, samples.length);
            return levels;
        }
    }

    /** Writes the 44-byte header of a 16-bit mono PCM WAV file whose data follows it. */
    static void writeWavHeader(RandomAccessFile out, int sampleRate) throws IOException {
        int data = (int) out.length() - 44;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putLe(h, 4, 36 + data, 4);
        put(h, 8, "WAVEfmt ");
        putLe(h, 16, 16, 4);
        putLe(h, 20, 1, 2);
        putLe(h, 22, 1, 2);
        putLe(h, 24, sampleRate, 4);
        putLe(h, 28, sampleRate * 2, 4);
        putLe(h, 32, 2, 2);
        putLe(h, 34, 16, 2);
        put(h, 36, "data");
        putLe(h, 40, data, 4);
        out.seek(0);
        out.write(h);
    }

    /**
     * The engine's result JSON for the recording: words[] for "word.eval"/"sent.eval", sentences[]
     * for "para.eval".
     */
    public static String score(String refText, String coreType, Levels levels) {
        List<Integer> f = levels.frames;
        int first = -1, last = -1, voiced = 0;
        for (int i = 0; i < f.size(); i++) {
            if (f.get(i) >= VOICED) {
                if (first < 0) first = i;
                last = i;
                voiced++;
            }
        }
        List<int[]> words = new ArrayList<>();
        Matcher m = WORD.matcher(refText);
        while (m.find()) words.add(new int[]{m.start(), m.end()});
        int integrity = words.isEmpty() ? 0 : Math.min(100, voiced * FRAME_MS * 100 / (words.size() * VOICED_MS_PER_WORD));
        int span = first < 0 ? 0 : last - first + 1;
        first = Math.max(first, 0);
        int fluency = span == 0 ? 0 : voiced * 100 / span;
        try {
            JSONArray wordArray = new JSONArray();
            int sum = 0;
            for (int k = 0; k < words.size(); k++) {
                String word = refText.substring(words.get(k)[0], words.get(k)[1]);
                double from = first + (double) span * k / words.size();
                double to = first + (double) span * (k + 1) / words.size();
                int score = share(f, from, to) * integrity / 100;
                sum += score;
                JSONArray phonemes = new JSONArray();
                Matcher g = LETTER_GROUP.matcher(word);
                int start = 0;
                while (g.find()) {
                    double a = from + (to - from) * g.start() / word.length();
                    double b = from + (to - from) * g.end() / word.length();
                    phonemes.put(new JSONObject().put("phoneme", g.group().toLowerCase(Locale.ROOT))
                            .put("pronunciation", share(f, a, b) * integrity / 100)
                            .put("start", start).put("end", start += g.group().length()));
                }
                wordArray.put(new JSONObject().put("word", word).put("charType", 0)
                        .put("scores", new JSONObject().put("overall", score).put("pronunciation", score).put("prominence", 0))
                        .put("span", new JSONObject().put("start", (int) (from * FRAME_MS / 10)).put("end", (int) (to * FRAME_MS / 10)))
                        .put("phonemes", phonemes));
            }
            int pronunciation = words.isEmpty() ? 0 : sum / words.size();
            JSONObject result = new JSONObject()
                    .put("overall", (pronunciation + fluency + integrity) / 3)
                    .put("fluency", fluency)
                    .put("integrity", integrity)
                    .put("pronunciation", pronunciation)
                    .put("rhythm", fluency)
                    .put("speed", voiced == 0 ? 0 : words.size() * 60000 / (voiced * FRAME_MS))
                    .put("duration", String.format(Locale.ROOT, "%.2f", f.size() * FRAME_MS / 1000d))
                    .put("kernel_version", "stand-in")
                    .put("resource_version", "stand-in")
                    .put("warning", new JSONArray());
            if ("para.eval".equals(coreType)) result.put("sentences", sentences(refText, words, wordArray));
            else result.put("words", wordArray);
            return new JSONObject()
                    .put("applicationId", "stand-in")
                    .put("recordId", Long.toHexString(System.nanoTime()))
                    .put("tokenId", Long.toHexString(System.nanoTime()))
                    .put("dtLastResponse", String.valueOf(System.currentTimeMillis()))
                    .put("refText", refText)
                    .put("audioUrl", "")
                    .put("eof", 1)
                    .put("errId", 0)
                    .put("error", "")
                    .put("result", result)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sentences of the reference with their words (details), scored as above. */
    private static JSONArray sentences(String refText, List<int[]> words, JSONArray wordArray) throws JSONException {
        JSONArray sentences = new JSONArray();
        Matcher s = SENTENCE.matcher(refText);
        int k = 0;
        while (s.find()) {
            JSONArray details = new JSONArray();
            int sum = 0, n = 0, start = 0, end = 0;
            for (; k < words.size() && words.get(k)[1] <= s.end(); k++, n++) {
                JSONObject w = wordArray.getJSONObject(k);
                int score = w.getJSONObject("scores").getInt("overall");
                int from = w.getJSONObject("span").getInt("start"), to = w.getJSONObject("span").getInt("end");
                if (n == 0) start = from;
                end = to;
                sum += score;
                details.put(new JSONObject().put("word", w.getString("word")).put("charType", 0)
                        .put("start", from).put("end", to).put("overall", score).put("prominence", 0)
                        .put("word_parts", new JSONArray().put(new JSONObject().put("part", w.getString("word"))
                                .put("charType", 0).put("beginIndex", words.get(k)[0]).put("endIndex", words.get(k)[1]))));
            }
            if (n == 0) continue;
            sentences.put(new JSONObject().put("sentence", s.group().trim()).put("details", details)
                    .put("start", start).put("end", end).put("overall", sum / n)
                    .put("beginIndex", s.start()).put("endIndex", s.end()));
        }
        return sentences;
    }

    /** The voiced share (0-100) of the frames from..to (at least the frame at from). */
    private static int share(List<Integer> f, double from, double to) {
        int a = (int) from, b = Math.max(a + 1, (int) Math.ceil(to));
        if (a >= f.size()) return 0;
        b = Math.min(b, f.size());
        int voiced = 0;
        for (int i = a; i < b; i++) if (f.get(i) >= VOICED) voiced++;
        return voiced * 100 / (b - a);
    }

    private static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[at + i] & 0xff);
        return n == 2 ? (short) v : v;
    }

    private static void putLe(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }
}
