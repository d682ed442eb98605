package com.quaviza.utils.xml;

import java.util.ArrayList;

/** One sentence of a speech evaluation result with its words. */
public class Sentence {
    public String content;
    public int total_score;
    public ArrayList<Word> words = new ArrayList<>();

    @Override
    public String toString() {
        return content + "(" + total_score + ") " + words;
    }
}
