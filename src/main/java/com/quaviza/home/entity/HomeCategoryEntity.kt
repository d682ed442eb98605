/*
 * Collects the home screen lists into one record: Cate, Hot and Rank lists plus three ProgramMenu
 * lists, each an empty list by default.
 */
package com.quaviza.home.entity

import com.quaviza.entity.ProgramMenu

data class HomeCategoryEntity(
        var cate_list: List<Cate> = emptyList(),
        var hot_list: List<Hot> = emptyList(),
        var rank_list: List<Rank> = emptyList(),
        var hot_menu_list: List<ProgramMenu> = emptyList(),
        var newest_menu_list: List<ProgramMenu> = emptyList(),
        var list: List<ProgramMenu> = emptyList()
)
