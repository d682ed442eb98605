/*
 * Holds limit and num counters plus a list of ClassEntity that stays null unless set.
 */
package com.quaviza.entity

data class ClassListEntity(
    var limit: Int = 0,
    var num: Int = 0,
    var list: ArrayList<ClassEntity>? = null
)
