/*
 * Immutable value for one rank entry; only type and desc have defaults.
 */
package com.quaviza.activity.sudoku

data class SudokuRankInfo(
    val rank: Int,
    val beanNum: Int,
    val beanRes: Int,
    val type: Int = 0,
    val desc: String = ""
)
