/*
 * Describes one title entry; isChecked is its only mutable field, so selection can change in
 * place.
 */
package com.quaviza.beikao.entity

data class BeikaoCateTitleEntity(
    val eid: Int,
    val bookid: Int,
    val term: Int,
    val name: String,
    val title: String,
    val searchtype: Int,
    val short_name: String,
    var isChecked:Boolean
)
