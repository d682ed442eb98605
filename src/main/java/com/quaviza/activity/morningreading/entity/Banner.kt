/*
 * Holds one banner record as an immutable value, with text and links as strings and ids, counts,
 * flags and time bounds as Int; showcatids is typed Any, so it accepts a value of any shape.
 */
package com.quaviza.activity.morningreading.entity

/**
 * As a data class, equals, hashCode, copy and toString all cover every constructor field.
 */
data class Banner(
        val action: String,
        val banner: String,
        val banner_id: Int,
        val banner_type_id: Int,
        val bind_catid: String,
        val brand: String,
        val brand_type: String,
        val catid: Int,
        val click_count: Int,
        val dir_type: Int,
        val display: Int,
        val exam_type: Int,
        val from_type: Int,
        val id: Int,
        val is_book: Int,
        val is_newclass: Int,
        val is_web: Int,
        val lmpic: String,
        val num: Int,
        val params: String,
        val playcost: Int,
        val showcatids: Any,
        val sort_order: Int,
        val time_end: Int,
        val time_start: Int,
        val title: String,
        val type: Int,
        val url: String,
        val vip_free: Int,
        val vip_type: Int,
        val weight: Int
)
