/*
 * An entry with no data of its own that reports TYPE_ADD.
 */
package com.quaviza.book;

public class CourseBookAdd implements CourseBookBase {
    @Override
    public int getType() {
        return TYPE_ADD;
    }
}
