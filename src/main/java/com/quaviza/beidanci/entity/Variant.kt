/*
 * Immutable pair of a variant's type name and its word form.
 */
package com.quaviza.beidanci.entity

data class Variant(
    val type_name: String,
    val word: String
)
