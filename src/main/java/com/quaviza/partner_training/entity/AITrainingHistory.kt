/*
 * Mutable data holder; every property has a default, so no-argument construction works.
 */
package com.quaviza.partner_training.entity

data class AITrainingHistory(
    var dateline: Long = 0L,
    var log_id: String = "",
    var point: Int = 0,
    var title_cn: String = "",
    var used_time: Int = 0
)
