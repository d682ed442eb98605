/*
 * Category record with id, name, Cmenu children, integer type and a mutable checked flag.
 */
package com.quaviza.home.entity

data class Cate(
        var catid: Int = 0,
        var catname: String = "",
        var cmenu: List<Cmenu> = emptyList(),
        var type: Int = 0,
        var checked: Boolean = false
)
