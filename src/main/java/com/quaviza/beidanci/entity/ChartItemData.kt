package com.quaviza.beidanci.entity

/**
 * Per-day counts for four colours plus a total; only columnHeight can change after construction.
 */
data class ChartItemData(val day: String = "", val green: Int = 0, val red: Int = 0, val total: Int = 0, val white: Int = 0, val yellow: Int = 0, var columnHeight:Int = 0)
