/*
 * Named node of WordContent children with an id and a mutable checked flag.
 */
package com.quaviza.beidanci.entity

import com.quaviza.entity.WordContent

data class ThreeEntity(
    val child: List<WordContent>,
    val name: String,
    val three_id: Int,
    var checked: Boolean = false,
)
