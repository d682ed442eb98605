package com.quaviza.utils.xml;

/** One word of a speech evaluation result, with its score from 0 to 100. */
public class Word {
    /** The word as the evaluator heard it against the reference text. */
    public String content;
    public int total_score;
    /** Where it was read, in 10 ms frames. */
    public int beg_pos;
    public int end_pos;
    /** 0 normal, 16 missed, 32 added, 64 repeated, 128 replaced (the evaluator's dp_message). */
    public int dp_message;

    @Override
    public String toString() {
        return content + "(" + total_score + ")";
    }
}
