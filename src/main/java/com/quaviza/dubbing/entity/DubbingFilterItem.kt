/*
 * One selectable filter option with a string id; checked is mutable and defaults to false.
 */
package com.quaviza.dubbing.entity

data class DubbingFilterItem(var catname: String = "", var id: String = "", var checked: Boolean = false)
