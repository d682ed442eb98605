/*
 * A plain class rather than a data class, so equality compares references. It carries a required
 * name and type, optional nullable payloads (extends, derive_new, affix_guide, dismantle,
 * affixes_new), and mutable checked and expand flags that start false.
 */
package com.quaviza.beidanci.entity

class ExtendWordTitle(
    val name: String,
    val type: Int,
    val extends: List<Affixes>? = null,
    val derive_new: DeriveNew? = null,
    val affix_guide: List<AffixGuide>? = null,
    val dismantle: String? = null,
    val affixes_new: List<AffixesNew>? = null,
    var checked: Boolean = false,
    var expand: Boolean = false,
    val isVip: Boolean = false
)
