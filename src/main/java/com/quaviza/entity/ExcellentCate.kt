/*
 * Holds a kind id and name plus a mutable checked flag that starts as false.
 */
package com.quaviza.entity

data class ExcellentCate(
    var kind_id: Int = 0,
    var kind_name: String = "",
    var checked: Boolean = false,
)
