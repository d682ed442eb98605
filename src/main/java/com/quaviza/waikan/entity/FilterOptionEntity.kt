/*
 * A named filter option with a mutable checked flag and an integer type.
 */
package com.quaviza.waikan.entity

data class FilterOptionEntity(val name: String, var checked: Boolean = false, var type: Int = 0)
