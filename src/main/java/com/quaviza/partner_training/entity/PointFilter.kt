package com.quaviza.partner_training.entity

/**
 * One category of the training point filter (keke_ai_gettrainselectlist): its name, the learn value
 * stored when it is picked, and its sub-options. checked is the dialog's selection state.
 */
data class PointFilter(
    var learn: Int = 0,
    var name: String = "",
    var child: List<Child> = emptyList(),
    var checked: Boolean = false,
)
