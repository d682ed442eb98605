/*
 * Groups Region entries under one first_letter string; both fields are required and cannot be
 * reassigned.
 */
package com.quaviza.entity

data class All(
    val first_letter: String,
    val list: List<Region>
)
