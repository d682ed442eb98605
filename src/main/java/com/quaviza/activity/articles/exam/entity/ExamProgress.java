/*
 * Plain field holder for exam progress: the rank, counts, points and pass values of the syn and
 * kouyu groups, overall time and average point, plus news sign and gold counters.
 */
package com.quaviza.activity.articles.exam.entity;

public class ExamProgress {

    public int rank;
    public int syn_exam_num;
    public int syn_point;
    public int used_time_all;
    public int avg_point;
    public int syn_pass;
    public int kouyu_exam_num;
    public int kouyu_point;
    public int kouyu_pass;
    public int news_sign;
    public int news_gold;
    public int news_sign_con;
}
