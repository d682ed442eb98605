/*
 * Spannable range whose start, end and colour come straight from public fields, with typeface
 * fixed at 0.
 */
package com.quaviza.entity;

import com.quaviza.utils.Spannable;

public class WordResultEntity implements Spannable {
    public int startIndex;
    public int endIndex;
    public int color;

    @Override
    public int getStart() {
        return startIndex;
    }

    @Override
    public int getEnd() {
        return endIndex;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getTypeface() {
        return 0;
    }
}
