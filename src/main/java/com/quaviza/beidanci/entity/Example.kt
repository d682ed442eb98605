/*
 * Example record in which cn and en default to empty strings but still accept null.
 */
package com.quaviza.beidanci.entity

data class Example(
    val cn: String? = "",
    val en: String? = "",
    val sid: Int,
    val voice: String
)
