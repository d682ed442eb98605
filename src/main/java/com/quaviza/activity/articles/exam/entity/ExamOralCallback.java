/*
 * Carries a point value together with the ExamType it belongs to.
 */
package com.quaviza.activity.articles.exam.entity;

public class ExamOralCallback {
    public int point;
    public ExamType type;

    public ExamOralCallback(ExamType type, int point) {
        this.type = type;
        this.point = point;
    }
}
