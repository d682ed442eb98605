// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quaviza.oral.engine.KEngine;
import com.quaviza.oral.utils.OralEngine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pronunciation scoring as the iFlytek cloud gives it, done here by the scoring stand-in behind
 * OralManager (com.quaviza.oral.engine.KEngine): startEvaluating records the microphone, and
 * stopEvaluating scores the recording against the text and answers with the engine's XML
 * (xml_result / read_sentence / rec_paper / read_chapter / sentence / word, English scores 0-5).
 * The recording is left as 16 kHz mono 16-bit PCM at the "ise_audio_path" parameter.
 */
public class SpeechEvaluator {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private KEngine engine;
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        // Always reports ErrorCode.SUCCESS, because nothing here sets up or checks an engine,
        // whereas the iFlytek engine can report a failed initialisation through this callback.
        if (listener != null) evaluator.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Scores the user reading text; params adds to the parameters set before.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        if (engine != null) engine.cancel();
        engine = new KEngine();
        String pcm = parameters.get("ise_audio_path");
        File wav = new File(pcm != null ? pcm + ".wav" : new File(System.getProperty("java.io.tmpdir"), "ise.wav").getPath());
        String category = parameters.containsKey("category") ? parameters.get("category") : "read_sentence";
        boolean english = !"zh_cn".equals(parameters.get("language"));
        evaluating = true;
        engine.start(text, "read_word".equals(category) ? "word.eval" : "sent.eval", true, wav.getPath(), new OralEngine.Listener() {
            @Override
            public void onVolume(int volume) {
                listener.onVolumeChanged(volume * 30 / 100, new byte[0]);
            }

            @Override
            public void onResult(String resultJson) {
                evaluating = false;
                // The PCM copy is made only when ise_audio_path is set, and keepPcm drops any read
                // or write failure, so the file can be missing with no onError.
                if (pcm != null) keepPcm(wav, new File(pcm));
                wav.delete();
                listener.onEndOfSpeech();
                try {
                    listener.onResult(new EvaluatorResult(xml(text, category, english, new JSONObject(resultJson))), true);
                } catch (JSONException e) {
                    listener.onError(new SpeechError(ErrorCode.ERROR_NO_SERVICE, "评测结果无效"));
                }
            }

            @Override
            public void onError(int code, String message) {
                evaluating = false;
                listener.onError(new SpeechError(code, message));
            }
        });
        if (evaluating) main.post(listener::onBeginOfSpeech);
        return ErrorCode.SUCCESS;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    /** Ends the recording; the result follows through the listener. */
    public void stopEvaluating() {
        if (engine != null) engine.stop();
    }

    public void cancel() {
        evaluating = false;
        if (engine != null) engine.cancel();
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /** The PCM samples of the recorded WAV file (after its 44-byte header), as the engine saves them. */
    private static void keepPcm(File wav, File pcm) {
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            byte[] data = new byte[(int) Math.max(0, in.length() - 44)];
            in.seek(44);
            in.readFully(data);
            File parent = pcm.getParentFile();
            if (parent != null) parent.mkdirs();
            try (FileOutputStream out = new FileOutputStream(pcm)) {
                out.write(data);
            }
        } catch (IOException ignored) {
        }
    }

    /** The scoring stand-in's result (OralEngine JSON) as the engine's XML. */
    private static String xml(String text, String category, boolean english, JSONObject json) throws JSONException {
        JSONObject result = json.getJSONObject("result");
        StringBuilder words = new StringBuilder();
        JSONArray list = result.optJSONArray("words");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject w = list.getJSONObject(i);
            words.append("<word content=\"").append(escape(w.getString("word")))
                    .append("\" total_score=\"").append(score(w.getJSONObject("scores").getInt("overall"), english))
                    .append("\" beg_pos=\"").append(w.getJSONObject("span").getInt("start"))
                    .append("\" end_pos=\"").append(w.getJSONObject("span").getInt("end"))
                    .append("\" dp_message=\"0\"/>");
        }
        String total = score(result.getInt("overall"), english);
        String inner = "read_word".equals(category) ? "read_word" : "read_chapter";
        return "<?xml version=\"1.0\" ?><xml_result><" + category + " lan=\"" + (english ? "en" : "cn") + "\" type=\"study\">"
                + "<rec_paper><" + inner + " content=\"" + escape(text) + "\" total_score=\"" + total
                + "\" fluency_score=\"" + score(result.getInt("fluency"), english)
                + "\" integrity_score=\"" + score(result.getInt("integrity"), english)
                + "\" is_rejected=\"false\" except_info=\"0\">"
                + "<sentence content=\"" + escape(text) + "\" total_score=\"" + total + "\">" + words + "</sentence>"
                + "</" + inner + "></rec_paper></" + category + "></xml_result>";
    }

    /** English scores run 0-5, Chinese 0-100. */
    private static String score(int percent, boolean english) {
        return english ? String.format(Locale.ROOT, "%.2f", percent / 20f) : String.valueOf(percent);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
