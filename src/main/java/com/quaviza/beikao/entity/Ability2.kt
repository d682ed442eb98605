/*
 * Same fields as Ability plus a mutable index; itemType() reports 2 instead of 0.
 */
package com.quaviza.beikao.entity

data class Ability2(
    val eid: Int,
    val icon: String,
    val name: String,
    val num: Int,
    val params: Params,
    val support: Int,
    val type: Int,
    var index: Int
) : IBeikaoHome {
    override fun itemType() = 2
}
