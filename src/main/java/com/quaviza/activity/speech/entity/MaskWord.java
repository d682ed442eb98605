package com.quaviza.activity.speech.entity;

/**
 * A span of a sentence that is covered (masked) while practising: characters start (inclusive)
 * to end (exclusive) of the sentence text.
 */
public class MaskWord {
    public int start;
    public int end;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
