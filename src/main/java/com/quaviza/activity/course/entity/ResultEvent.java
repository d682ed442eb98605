/*
 * Carries a lesson id, a unit id and a point value together as one event, all set by the
 * constructor.
 */
package com.quaviza.activity.course.entity;

public class ResultEvent {

    public int lessonId;
    public int unitId;
    public int point;

    public ResultEvent(int lessonId, int unitId, int point) {
        this.lessonId = lessonId;
        this.unitId = unitId;
        this.point = point;
    }
}
