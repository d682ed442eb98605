/*
 * Two grid kinds a course grid can show: listening or dubbing.
 */
package com.quaviza.activity.course.main

enum class GridType {
    LISTENING, DUBBING
}
