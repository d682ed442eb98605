/*
 * Bundles three typed option lists: accents, lexile levels and speeds.
 */
package com.quaviza.entity

data class PodcastLevel(
    val language_list: List<PodcastAccent>,
    val lexile_list: List<PodcastLexile>,
    val speed_list: List<PodcastSpeed>
)
