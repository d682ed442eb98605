/*
 * Groups ProgramMenu items with a KindEntity and a title; every property has a default value.
 */
package com.quaviza.entity

data class Excellent(
    var list: List<ProgramMenu> = listOf(),
    var params: KindEntity = KindEntity(),
    var title: String = "",
)
