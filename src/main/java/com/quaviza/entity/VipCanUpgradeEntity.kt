/*
 * Mutable record of upgrade fields; the price fields are integers and up_id is a string, all
 * defaulting to zero or empty.
 */
package com.quaviza.entity

data class VipCanUpgradeEntity(
        var can_reduce_price: Int = 0,

        var canup: Int = 0,

        var des: String = "",

        var up_title: String = "",

        var from_id: Int = 0,

        var order_type: Int = 0,

        var price: Int = 0,

        var up_id: String = ""
)
