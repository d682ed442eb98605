package com.quaviza.entity;

import android.text.Editable;

import java.io.Serializable;

/**
 * One input entry, tagged by INPUTTYPE. Only the fields set by the chosen constructor are filled.
 */
public class InputDataEntity implements Serializable {
    private static final long serialVersionUID = 6165455706022275359L;
    public INPUTTYPE inputtype;
    public Editable text;
    public String path;
    public int len;
    public int score;

    /**
     * Sets only inputtype and text; path stays null and len and score stay 0.
     */
    public InputDataEntity(INPUTTYPE inputtype, Editable data) {
        this.inputtype = inputtype;
        this.text = data;
    }

    /**
     * Sets path, len and score; text stays null.
     */
    public InputDataEntity(INPUTTYPE inputtype, String path, int len, int score) {
        this.inputtype = inputtype;
        this.path = path;
        this.len = len;
        this.score = score;
    }

    public enum INPUTTYPE {
        VOICE, TEXT, EMOJI
    }

    public INPUTTYPE getInputtype() {
        return inputtype;
    }

    public void setInputtype(INPUTTYPE inputtype) {
        this.inputtype = inputtype;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public Editable getText() {
        return text;
    }

    public void setText(Editable text) {
        this.text = text;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return "InputDataEntity{"
                + "inputtype=" + inputtype
                + ", text=" + text
                + ", path='" + path + '\''
                + ", len=" + len
                + ", score=" + score
                + '}';
    }
}
