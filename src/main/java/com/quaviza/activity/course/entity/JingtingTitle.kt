/*
 * Immutable value pairing an integer type code with a name.
 */
package com.quaviza.activity.course.entity

data class JingtingTitle(val type: Int,val name: String)
