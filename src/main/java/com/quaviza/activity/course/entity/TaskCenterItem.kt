/*
 * Groups a list of task entries under a title and tips, and reports item type 1.
 */
package com.quaviza.activity.course.entity

data class TaskCenterItem(val list: List<TaskEntity>, val tips: String, val title: String) : ITaskItem {
    override fun itemType(): Int {
        return 1
    }
}
