/*
 * Lets items of different kinds report an integer type code.
 */
package com.quaviza.activity.course.entity

interface ITaskItem {
    fun itemType(): Int
}
