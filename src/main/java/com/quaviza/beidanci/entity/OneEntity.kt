/*
 * Named group keyed by one_id, holding a TwoEntity list and a mutable checked flag that starts
 * false.
 */
package com.quaviza.beidanci.entity

data class OneEntity(
    val child: List<TwoEntity>,
    val name: String,
    val one_id: Int,
    var checked: Boolean = false
)
