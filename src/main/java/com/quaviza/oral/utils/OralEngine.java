package com.quaviza.oral.utils;

import android.content.Context;

/**
 * The pronunciation-scoring engine OralManager works on. It records the microphone into a file
 * while scoring it against a reference text, or scores a recorded file, and answers with the
 * engine's result JSON (applicationId, recordId, tokenId, refText, audioUrl, eof, errId, error,
 * result {overall, fluency, integrity, pronunciation, ..., words[] for "word.eval"/"sent.eval",
 * sentences[] for "para.eval"}), the shape read by oral.entity.SOralResult and ParaOralResult.
 * Listener calls may come on any thread.
 */
public interface OralEngine {

    interface Listener {
        /** Input level while recording, 0-100. */
        void onVolume(int volume);

        void onResult(String resultJson);

        void onError(int code, String message);
    }

    /**
     * @return whether the engine is ready.
     */
    boolean init(Context context);

    /**
     * Starts recording into audioPath and scoring it.
     *
     * @param coreType "word.eval", "sent.eval" or "para.eval"
     * @param isUs     American (true) or British reference pronunciation
     */
    void start(String refText, String coreType, boolean isUs, String audioPath, Listener listener);

    /** Ends the recording; the result follows through the listener. */
    void stop();

    /** Ends the recording without a result. */
    void cancel();

    /** Scores a recorded file. */
    void evaluate(String refText, String coreType, boolean isUs, String audioPath, Listener listener);

    void release();
}
