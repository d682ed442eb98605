/*
 * Home page data in three groups: carefully holds titled categories, and the other two hold menus
 * directly.
 */
package com.quaviza.entity

data class MingzhuHomeEntity(var boutique: List<ProgramMenu> = emptyList(),
                             var carefully: List<MingzhuCarefully> = emptyList(),
                             var concise: List<ProgramMenu> = emptyList())
