/*
 * Holds one input item of type VOICE, TEXT or EMOJI: either an Editable text, or a path with len
 * and score. Java serialization is customized because the Editable is transient. writeObject
 * stores it as a plain String after the default fields, and readObject reads that String back and
 * wraps it in a new SpannableStringBuilder.
 */
package com.quaviza.entity;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class InputDataEntity implements Serializable {
    private static final long serialVersionUID = 6165455706022275359L;
    public INPUTTYPE inputtype;
    /**
     * Transient because Editable does not extend Serializable. Its content is saved by hand in
     * writeObject.
     */
    public transient Editable text;
    public String path;
    public int len;
    public int score;

    /**
     * Sets only inputtype and text, leaving path null and len and score at 0.
     */
    public InputDataEntity(INPUTTYPE inputtype, Editable data) {
        this.inputtype = inputtype;
        this.text = data;
    }

    public InputDataEntity(INPUTTYPE inputtype, String path, int len, int score) {
        this.inputtype = inputtype;
        this.path = path;
        this.len = len;
        this.score = score;
    }

    public enum INPUTTYPE {
        VOICE, TEXT, EMOJI
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes the text as a String, so spans and styling are dropped. Null is written as null
        // and read back as null.
        out.writeObject(text == null ? null : text.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must read the default fields first and then the String, the same order writeObject wrote
        // them.
        in.defaultReadObject();
        String s = (String) in.readObject();
        text = s == null ? null : new SpannableStringBuilder(s);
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
