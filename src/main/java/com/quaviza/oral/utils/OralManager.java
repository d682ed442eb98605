package com.quaviza.oral.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.oral.entity.Detail;
import com.quaviza.oral.entity.ParaOralResult;
import com.quaviza.oral.entity.SOralResult;
import com.quaviza.oral.entity.Sentence;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Follow-reading scoring: records the learner reading a word, sentence or paragraph into
 * "<dir>/<fileName>.mp3" (dir from OralCallback.getOralPath(), else the sound folder) while the
 * OralEngine scores it, or scores a file recorded before, and hands the parsed result to the
 * OralCallback on the main thread. A scored recording is also kept as "<dir>/<fileName>.wav",
 * the name the AI partner's follow-reading replays (the other callers replay and upload the
 * ".mp3"). The engine is the class named ENGINE_CLASS, loaded by initKEngine.
 */
public class OralManager {
    private static final String TAG = "OralManager";
    /** Implementation of OralEngine that initKEngine loads. */
    public static final String ENGINE_CLASS = "com.quaviza.oral.engine.KEngine";
    public static final String CORE_WORD = "word.eval";
    public static final String CORE_SENTENCE = "sent.eval";
    public static final String CORE_PARAGRAPH = "para.eval";

    private static volatile OralManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private OralEngine engine;
    private boolean engineReady;
    private OralCallback callback;
    private boolean recording;
    private EngineListener current;

    public static OralManager getInstance() {
        if (instance == null) {
            synchronized (OralManager.class) {
                if (instance == null) instance = new OralManager();
            }
        }
        return instance;
    }

    /**
     * Loads and starts the engine once; later calls do nothing while it is ready.
     */
    public synchronized void initKEngine(Context context) {
        if (engineReady) return;
        try {
            if (engine == null) {
                engine = (OralEngine) Class.forName(ENGINE_CLASS).getDeclaredConstructor().newInstance();
            }
            engineReady = engine.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        } catch (Exception e) {
            LogUtil.e(TAG, "scoring engine unavailable: " + e);
            engineReady = false;
        }
    }

    public void startRecord(String text, int index, OralCallback callback) {
        startRecord(text, String.valueOf(index), callback);
    }

    /**
     * Scores a word when text is one word, a sentence otherwise.
     */
    public void startRecord(String text, String fileName, OralCallback callback) {
        startRecord(text, fileName, defaultCoreType(text), callback);
    }

    public void startRecord(String text, String fileName, String coreType, OralCallback callback) {
        startRecord(text, fileName, coreType, true, callback);
    }

    public void startRecord(String text, String fileName, String coreType, boolean isUs, OralCallback callback) {
        if (recording) cancelRecord();
        if (!checkReady(text, callback)) return;
        this.callback = callback;
        String path = audioPath(fileName, callback);
        recording = true;
        callback.onStart();
        current = new EngineListener(callback, coreType, path);
        engine.start(text, coreType, isUs, path, current);
    }

    /**
     * Ends the recording; the score follows through the callback.
     */
    public void stopRecord() {
        if (!recording || engine == null) return;
        recording = false;
        engine.stop();
    }

    public void cancelRecord() {
        if (engine == null) return;
        boolean wasRecording = recording;
        recording = false;
        engine.cancel();
        final OralCallback cb = callback;
        callback = null;
        if (wasRecording && cb != null) mainHandler.post(cb::onCancel);
    }

    /**
     * Scores the recording made before under fileName (in the callback's folder).
     */
    public void existsAudioTrans(String text, String fileName, OralCallback callback) {
        evaluateFile(text, audioPath(fileName, callback), callback);
    }

    /**
     * Scores the audio file at filePath against refText. A bare file name is the recording made
     * under that name, with whatever extension its recorder gave it, in the callback's folder (the
     * AI partner's chat passes the name its recorder wrote "<name>.aac" under); the newest one
     * counts.
     */
    public void sentenceAudioTrans(String refText, String filePath, OralCallback callback) {
        evaluateFile(refText, recordingOf(filePath, callback), callback);
    }

    private static String recordingOf(String fileName, OralCallback callback) {
        if (fileName == null || fileName.contains(File.separator) || new File(fileName).exists()) return fileName;
        File newest = null;
        File[] recordings = new File(audioPath(fileName, callback)).getParentFile()
                .listFiles((dir, name) -> name.startsWith(fileName + "."));
        for (File f : recordings == null ? new File[0] : recordings) {
            if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
        }
        return newest == null ? fileName : newest.getAbsolutePath();
    }

    private void evaluateFile(String text, String path, OralCallback callback) {
        if (!checkReady(text, callback)) return;
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onError("录音文件不存在", -2);
            callback.onError("录音文件不存在");
            return;
        }
        String core = defaultCoreType(text);
        this.callback = callback;
        engine.evaluate(text, core, true, path, new EngineListener(callback, core, null));
    }

    /**
     * Stops any recording and releases the engine; initKEngine starts it again.
     */
    public synchronized void recycle() {
        if (engine != null) {
            if (recording) engine.cancel();
            engine.release();
        }
        recording = false;
        callback = null;
        engineReady = false;
    }

    private boolean checkReady(String text, OralCallback callback) {
        if (callback == null) return false;
        if (engine == null || !engineReady) {
            callback.onError("评测引擎未初始化", -1);
            callback.onError("评测引擎未初始化");
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            callback.onError("评测内容为空", -3);
            callback.onError("评测内容为空");
            return false;
        }
        return true;
    }

    private static String defaultCoreType(String text) {
        return text != null && text.trim().contains(" ") ? CORE_SENTENCE : CORE_WORD;
    }

    private static String audioPath(String fileName, OralCallback callback) {
        String dir = callback == null ? null : callback.getOralPath();
        if (TextUtils.isEmpty(dir)) dir = FilePathManager.getInstance().getSoundPath();
        File folder = new File(dir);
        if (!folder.exists()) folder.mkdirs();
        return new File(folder, fileName + ".mp3").getAbsolutePath();
    }

    /**
     * Turns the engine's answer into the callback's calls, on the main thread.
     */
    private class EngineListener implements OralEngine.Listener {
        private final OralCallback cb;
        private final String core;
        /** The recording made for this result (null when a file recorded before is scored). */
        private final String recordedPath;
        private final long startTime = System.currentTimeMillis();

        EngineListener(OralCallback cb, String core, String recordedPath) {
            this.cb = cb;
            this.core = core;
            this.recordedPath = recordedPath;
        }

        @Override
        public void onVolume(final int volume) {
            mainHandler.post(() -> cb.onVolume(volume));
        }

        @Override
        public void onError(final int code, final String message) {
            if (current == this) recording = false;
            mainHandler.post(() -> {
                cb.onError(message, code);
                cb.onError(message);
            });
        }

        @Override
        public void onResult(final String resultJson) {
            if (current == this) recording = false;
            if (recordedPath != null) {
                FileUtils.copy(new File(recordedPath), new File(recordedPath.replaceFirst("\\.mp3$", ".wav")));
            }
            mainHandler.post(() -> deliver(resultJson));
        }

        private void deliver(String json) {
            try {
                if (CORE_PARAGRAPH.equals(core)) {
                    ParaOralResult result = gson.fromJson(json, ParaOralResult.class);
                    if (result == null || result.getErrId() != 0 || result.getResult() == null) {
                        String error = result == null ? "评测失败" : result.getError();
                        cb.onError(error, result == null ? -4 : result.getErrId());
                        cb.onError(error);
                        return;
                    }
                    cb.onParagraphResult(result);
                    // The callers read a paragraph's words and scores as they read a sentence's.
                    ArrayList<WordEntity> words = new ArrayList<>();
                    for (Sentence sentence : result.getResult().getSentences()) {
                        for (Detail detail : sentence.getDetails()) {
                            words.add(new WordEntity(detail.getWord(), detail.getWord(), detail.getOverall(), detail.getCharType() == 1));
                        }
                    }
                    place(words, result.getRefText());
                    OralScore score = new OralScore();
                    score.point = result.getResult().getOverall();
                    score.fluency = result.getResult().getFluency();
                    score.integrity = result.getResult().getIntegrity();
                    score.pronunciation = result.getResult().getPronunciation();
                    cb.onResult(words, score, seconds(result.getResult().getDuration()));
                    return;
                }
                SOralResult result = gson.fromJson(json, SOralResult.class);
                if (result == null || result.errId != 0 || result.result == null) {
                    String error = result == null ? "评测失败" : result.error;
                    cb.onError(error, result == null ? -4 : result.errId);
                    cb.onError(error);
                    return;
                }
                ArrayList<WordEntity> words = new ArrayList<>();
                if (result.result.words != null) {
                    for (SOralResult.ResultBean.WordsBean bean : result.result.words) {
                        int score = bean.scores == null ? 0 : bean.scores.overall;
                        // Punctuation (charType 1) is joined to the word before it.
                        WordEntity word = new WordEntity(bean.word, bean.word, score, bean.charType == 1);
                        word.wordPhonemes = bean.phonemes;
                        word.span = bean.span;
                        words.add(word);
                    }
                }
                place(words, result.refText);
                OralScore score = new OralScore();
                score.point = result.result.overall;
                score.fluency = result.result.fluency;
                score.integrity = result.result.integrity;
                score.pronunciation = result.result.pronunciation;
                double duration = seconds(result.result.duration);
                cb.onResult(result, words, score, duration);
                cb.onResult(words, score, duration);
            } catch (Exception e) {
                LogUtil.e(TAG, "result: " + e);
                cb.onError("评测结果解析失败", -5);
                cb.onError("评测结果解析失败");
            }
        }

        private double seconds(String duration) {
            try {
                return Double.parseDouble(duration);
            } catch (Exception e) {
                return (System.currentTimeMillis() - startTime) / 1000d;
            }
        }

        /**
         * Sets each word's start and end to where it stands in the reference text (searched in
         * order), so the callers can colour the text by the words.
         */
        private void place(ArrayList<WordEntity> words, String text) {
            if (text == null) return;
            int from = 0;
            for (WordEntity word : words) {
                int at = word.en == null ? -1 : text.indexOf(word.en, from);
                if (at < 0) continue;
                word.start = at;
                word.end = at + word.en.length();
                from = word.end;
            }
        }
    }
}
