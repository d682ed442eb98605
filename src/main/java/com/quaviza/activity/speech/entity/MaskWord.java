package com.quaviza.activity.speech.entity;

import com.quaviza.utils.Spannable;

/**
 * A word range [start, end) of a sentence that can be covered (masked) for listening or reading practice.
 * isMasked marks a word the user has uncovered; notNeedMask a word that is never covered.
 */
public class MaskWord implements Spannable {

    public int start;
    public int end;
    public boolean isMasked;
    public boolean notNeedMask;

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getEnd() {
        return end;
    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public int getTypeface() {
        return 0;
    }
}
