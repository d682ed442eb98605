package com.quaviza.entity;

import java.io.Serializable;

/**
 * A word of a sentence: its text and where it starts and ends in that sentence (character
 * offsets), the base of the scored and marked word entities.
 */
public class BaseWord implements Serializable {
    public int start;
    public int end;
    public String en;

    public BaseWord() {
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
