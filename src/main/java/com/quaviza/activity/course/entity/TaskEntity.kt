/*
 * Describes one task entry; itemType returns 2, separating it from the grouping item, and only
 * tips can be reassigned.
 */
package com.quaviza.activity.course.entity

data class TaskEntity(
    val get_num: Int,
    val ico: String,
    val res: Int,
    val summary: String,
    val title: String,
    var tips: String,
    val type: Int
) :ITaskItem{
    override fun itemType(): Int {
   return 2
    }

}
