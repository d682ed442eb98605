/*
 * Named node of ThreeEntity children with an id and a mutable checked flag.
 */
package com.quaviza.beidanci.entity

data class TwoEntity(
    val child: List<ThreeEntity>,
    val name: String,
    val two_id: Int,
    var checked: Boolean,
)
