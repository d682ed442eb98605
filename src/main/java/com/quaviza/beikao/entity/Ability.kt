/*
 * Holds one ability entry's fields; itemType() reports 0 under IBeikaoHome.
 */
package com.quaviza.beikao.entity

data class Ability(
    val eid: Int,
    val icon: String,
    val name: String,
    val num: Int,
    val params: Params,
    val support: Int,
    val type: Int
) :IBeikaoHome{
    override fun itemType() = 0
}
