/*
 * Gson target for a pronunciation-evaluation result: a version String and, per sentence line, a
 * score, the sample text and per-word scores, texts and types. getLinesBean looks up the line for
 * a given sentence.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationResult {
    @SerializedName("version")
    public String version;

    @SerializedName("lines")
    public List<LinesBean> lines;

    public static class LinesBean {
        @SerializedName("score")
        public double score;

        @SerializedName("sample")
        public String sample;

        @SerializedName("words")
        public List<WordsBean> words;

        public static class WordsBean {
            @SerializedName("score")
            public float score;

            @SerializedName("text")
            public String text;

            @SerializedName("type")
            public int type;
        }



    }
    /**
     * Returns the first line whose sample equals the sentence exactly, case-sensitive, so on
     * duplicates the earliest wins. It returns null for an empty sentence, a null or empty lines
     * list, or no match.
     */
    public LinesBean getLinesBean(String sentence){
        if (!TextUtils.isEmpty(sentence)&&lines!=null&&lines.size()!=0){
            for (LinesBean bean : lines) {
                if (bean.sample.equals(sentence)) return bean;
            }
        }
       return null;
    }
}
