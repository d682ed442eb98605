/*
 * Mutable holder whose properties all have defaults, so it can be built with no arguments; each
 * instance gets its own fresh Excellent().
 */
package com.quaviza.entity

data class BeikaoHomeEntity(
        var column: List<BeikaoSpecialTrainingEntity> = emptyList(),
        var column_name: String = "",
        var exam_date: Int = 0,
        var excellent: Excellent = Excellent(),
        var general: List<BeikaoHomeGeneral> = emptyList()
)
