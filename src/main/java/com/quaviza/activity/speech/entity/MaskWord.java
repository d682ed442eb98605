package com.quaviza.activity.speech.entity;

import com.quaviza.utils.Spannable;

/**
 * A span of a sentence that is covered (masked) while practising: characters start (inclusive)
 * to end (exclusive) of the sentence text. It carries no colour or typeface of its own; the mask
 * span that draws it decides the look.
 */
public class MaskWord implements Spannable {
    public int start;
    public int end;

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getTypeface() {
        return 0;
    }

    @Override
    public int getColor() {
        return 0;
    }
}
