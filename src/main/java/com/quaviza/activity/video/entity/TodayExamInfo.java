/*
 * Plain holder of two public int fields, read and set directly.
 */
package com.quaviza.activity.video.entity;

public class TodayExamInfo {
    public int todayCount;
    public int todayMinPoint;
}
