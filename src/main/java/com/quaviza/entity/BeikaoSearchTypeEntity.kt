/*
 * Mutable pair of a name and an integer searchtype; defaults let it be built with no arguments.
 */
package com.quaviza.entity

data class BeikaoSearchTypeEntity(
        var name: String = "",
        var searchtype: Int = 0
)
