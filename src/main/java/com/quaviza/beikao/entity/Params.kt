/*
 * Immutable category and operation values, with term and is_child held as Int.
 */
package com.quaviza.beikao.entity

data class Params(
    val catid: Int,
    val catname: String,
    val operation_type: Int,
    val operation_value: Int,
    val term: Int,
    val is_child: Int
)
