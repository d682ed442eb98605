/*
 * A titled, checkable item with an integer point, all mutable.
 */
package com.quaviza.partner_training.entity

data class Child(
    var point: Int = 0,
    var title: String = "",
    var checked: Boolean = false,
)
