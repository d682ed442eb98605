package com.quaviza.activity.course.main

/**
 * 排名信息数据类
 */
data class RankInfo(
    val rank: Int,
    val beanNum: Int,
    val beanRes: Int,
    val type: Int = 0,
    val desc: String = ""
)
