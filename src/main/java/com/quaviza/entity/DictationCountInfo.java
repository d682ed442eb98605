/*
 * Totals for one dictation session, kept as three public ints with no derived values such as an
 * accuracy rate.
 */
package com.quaviza.entity;

public class DictationCountInfo {
    /**
     * 所有单词数量 m*n
     */
    public int wordCount;

    /**
     * 正确的单词数量
     */
    public int wordRightCount;

    /**
     * 听写时间
     */
    public int seconds;
}
