/*
 * Lets an implementer report its maximum horizontal and vertical scroll offsets.
 */
package com.quaviza.utils;

public interface ScrollSize {
    int getMaxScrollX();
    int getMaxScrollY();
}
