/*
 * Recursive menu node: cmenu holds child Cmenu nodes, so entries can nest to any depth.
 */
package com.quaviza.home.entity

data class Cmenu(
        var catid: Int = 0,
        var catname: String = "",
        var cmenu: List<Cmenu> = emptyList(),
        var checked: Boolean = false
)
