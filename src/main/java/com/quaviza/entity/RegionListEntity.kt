/*
 * Pairs the full list of All entries with a separate hot list of Region.
 */
package com.quaviza.entity

data class RegionListEntity (
    val all: List<All>,
    val hot: List<Region>
)
