/*
 * Mutable holder grouping display strings with a nested BeikaoTraniningParams; every property
 * defaults, so no-argument construction works.
 */
package com.quaviza.entity

data class BeikaoSpecialTrainingEntity(
    var eid: Int = 0,
    var icon: String = "",
    var name: String = "",
    var params: BeikaoTraniningParams = BeikaoTraniningParams(),
    var tips: String = ""
)
