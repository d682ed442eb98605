/*
 * Recursive tree node in which each DeriveNew may hold a nullable, mutable list of child DeriveNew
 * nodes. Alongside the fixed mean and nullable word, it carries mutable level, groupId, highLight
 * and RectF fields.
 */
package com.quaviza.beidanci.entity

import android.graphics.RectF

data class DeriveNew(
    var derivative_info_list: MutableList<DeriveNew>? = null,
    val mean: String,
    val word: String?,
    var level: Int,
    var groupId: Int,
    var highLight: Boolean,
    var rect: RectF
)
