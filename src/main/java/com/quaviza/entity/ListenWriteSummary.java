/*
 * Plain holder of session totals (word, correct and news counts plus elapsed seconds) with a
 * toString that prints all four.
 */
package com.quaviza.entity;

public class ListenWriteSummary {
    public int word_count;
    public int right_count;
    public int seconds;
    public int news_count;

    @Override
    public String toString() {
        return "ListenWriteSummary{" +
                "word_count=" + word_count +
                ", right_count=" + right_count +
                ", seconds=" + seconds +
                ", news_count=" + news_count +
                '}';
    }
}
