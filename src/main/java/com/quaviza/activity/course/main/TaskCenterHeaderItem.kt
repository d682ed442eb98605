/*
 * List item with view type 0, which getData always places first in the task list.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.course.entity.ITaskItem

class TaskCenterHeaderItem : ITaskItem {
    override fun itemType(): Int = 0
}
