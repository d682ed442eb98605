/*
 * A named indicator entry whose checked flag stores whether it is selected.
 */
package com.quaviza.waikan.entity

data class IndicatorEntity(val name: String, var checked: Boolean)
