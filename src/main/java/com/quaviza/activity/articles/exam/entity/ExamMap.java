/*
 * Pairs an ExamType with its score and pass values, both set once through the constructor.
 */
package com.quaviza.activity.articles.exam.entity;

public class ExamMap {
    public ExamType examType;
    public int score;
    public int pass;

    public ExamMap(ExamType examType, int score, int pass) {
        this.examType = examType;
        this.score = score;
        this.pass = pass;
    }
}
