/*
 * Pairs two CourseEntity lists; both must be passed in, since neither has a default.
 */
package com.quaviza.entity

import java.util.ArrayList

data class SyncCourseEntity(
    val audio: ArrayList<CourseEntity>,
    val conversation: ArrayList<CourseEntity>
)
