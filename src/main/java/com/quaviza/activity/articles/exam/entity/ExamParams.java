/*
 * Score thresholds held as interface constants. These are compile-time constants, so classes that
 * use them inline the values and must be recompiled when a value changes.
 */
package com.quaviza.activity.articles.exam.entity;

public interface ExamParams {
    /**
     * 课程闯关的及格分
     */
    int SYNC_PASS_LINE_POINT = 70;
    /**
     * 课程闯关的最低分
     */
    int SYNC_LOW_POINT = 50;
    /**
     * 口语闯关的通过分
     */
    int ORAL_PASS_LINE_POINT = 70;
}
