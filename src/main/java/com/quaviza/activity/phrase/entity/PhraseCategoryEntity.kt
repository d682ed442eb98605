/*
 * A phrase category. Only checked is mutable, so it can record the pick in the move dialog.
 */
package com.quaviza.activity.phrase.entity

data class PhraseCategoryEntity(
    val cid: String,
    val catname: String,
    val defaultflag: Int,
    val num: Int,
    var checked: Boolean,
)
