/*
 * Holds one activity-feed record; the adapter reads its fields to fill a row and to choose the
 * screen that a tap on the row opens.
 */
package com.quaviza.activity.zone

data class ZoneDynamicEntity(
        val catid: String,
        val dateline: Long,
        val icon: String,
        val img: String,
        val is_vip: Int,
        val is_changxue: Int,
        val log_id: String,
        val mode: Int,
        val news_id: String,
        val news_title: String,
        val playurl: String,
        val read_type: Int,
        val thumb: String,
        val title: String,
        val type: Int,
        val user_name: String,
        val is_platinum: Int,
        val uid: String
)
