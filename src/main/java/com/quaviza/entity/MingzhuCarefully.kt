/*
 * A titled category of program menus; every field has a default, so it can be built with no
 * arguments.
 */
package com.quaviza.entity

data class MingzhuCarefully(var catid: Int = 0, var list: List<ProgramMenu> = emptyList(), var title: String = "")
