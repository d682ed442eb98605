/*
 * A plain value holder for a rank, bean count, bean resource, type and description.
 */
package com.quaviza.activity.sudoku

data class KeyExpressionRankInfo(
    val rank: Int,
    val beanNum: Int,
    val beanRes: Int,
    val type: Int = 0, // 类型
    val desc: String = "" // 描述信息
)
