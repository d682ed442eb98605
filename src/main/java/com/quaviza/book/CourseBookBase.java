/*
 * Type tags 1, 2 and 3 that list entries return from getType.
 */
package com.quaviza.book;

public interface CourseBookBase {

    int TYPE_TITLE = 1;
    int TYPE_CONTENT = TYPE_TITLE + 1;
    int TYPE_ADD = TYPE_CONTENT + 1;

    int getType();
}
