/*
 * Callbacks a course page uses to move to the next item or replay a clip section.
 */
package com.quaviza.activity.course.video;

public interface CourseEvent {
    void onNext();

    void play(int millisecond, int endMillisecond);
}
