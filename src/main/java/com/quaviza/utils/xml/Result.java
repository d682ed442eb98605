package com.quaviza.utils.xml;

import java.util.ArrayList;

/**
 * A speech evaluation result as {@link com.quaviza.utils.XmlResultParser} reads it from the
 * evaluator's XML: the overall score from 0 to 100 and the scored sentences.
 */
public class Result {
    /** The evaluation kind, e.g. "read_sentence" or "read_word". */
    public String category;
    /** The language of the evaluation, "en" or "cn". */
    public String language;
    /** The reference text. */
    public String content;
    public int total_score;
    /** Whether the evaluator found the reading unrelated to the text. */
    public boolean is_rejected;
    /** The evaluator's exception code, 0 when the reading was normal. */
    public int except_info;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        return "[" + category + "/" + language + "] " + content + " total_score=" + total_score
                + (is_rejected ? " rejected" : "") + " except_info=" + except_info + " " + sentences;
    }
}
