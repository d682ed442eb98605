/*
 * One question group: an id, a rank and a title over its exam_list of SyncTestEntity items;
 * ExamCache stores a list of these as JSON.
 */
package com.quaviza.activity.articles.exam.entity;

import java.util.ArrayList;

public class ExamDetail {
    public int id;
    public int rank;
    public String title;
    public ArrayList<SyncTestEntity> exam_list;

}
