/*
 * Mutable answer choice: option text, linked quiz indices, and a checked state.
 */
package com.quaviza.beikao.entity

class BeikaoOption {
    var option = ""
    val quizzIndexList = ArrayList<Int>()
    var checked = false
}
