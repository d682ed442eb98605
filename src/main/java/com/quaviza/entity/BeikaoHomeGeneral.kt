/*
 * Mutable group of ProgramMenu items tagged by catid and channel; defaults let it be built with no
 * arguments.
 */
package com.quaviza.entity

data class BeikaoHomeGeneral(
        var catid: Int = 0,
        var channel: String = "",
        var list: List<ProgramMenu> = emptyList()
)
