/*
 * Callback contract through which an implementer receives an updated integer point value.
 */
package com.quaviza.activity.course.periodical;

public interface RefreshPoint {
    void refreshPoint(int point);
}
