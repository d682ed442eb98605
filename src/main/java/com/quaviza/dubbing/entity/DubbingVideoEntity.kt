/*
 * Carries one dubbing video's data as an immutable value; no property has a default, so every
 * field must be supplied.
 */
package com.quaviza.dubbing.entity

/**
 * Generated equals and hashCode use all properties, so two records are equal only when every field
 * matches.
 */
data class DubbingVideoEntity(
        val icon: String,
        val id: String,
        val is_vip: Int,
        val mp4: String,
        val play_num: Int,
        val praise_num: Int,
        val thumb: String,
        val title: String,
        val user_id: Long,
        val user_name: String,
        val vid: Int,
        val point: Int,
        val dateline: String,
        val integrity: Int,
        val accuracy: Int,
        val fluency: Int,
        val catid: Int,
        val catname: String,
        val is_srt: Int,
        val video_id: Int
)
