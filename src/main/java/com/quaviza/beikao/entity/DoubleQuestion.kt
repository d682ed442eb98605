/*
 * Mutable group of BeikaoChapter entries with an id, a name and a search type; every field has a
 * default.
 */
package com.quaviza.beikao.entity

data class DoubleQuestion(
    var eid:Int = 0,
    var list:List<BeikaoChapter> = emptyList(),
    var name:String = "",
    var searchtype:Int = 0
)
