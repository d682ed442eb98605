/*
 * Mutable record whose fields default to zero or empty strings, so it can be built bare and filled
 * later.
 */
package com.quaviza.activity.course.entity

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor on the JVM.
 */
data class Newest(
        var cid: Int=0,
        var count: Int=0,
        var dburl: String="",
        var hits_num: Int=0,
        var img: String="",
        var intro: String="",
        var is_vip: Int=0,
        var level: Int=0,
        var mp3url: String="",
        var mp3usurl: String="",
        var passcount: Int=0,
        var title: String="",
        var type: Int=0,
        var word_study: Int=0,
        var word_total: Int=0
)
