/*
 * Opens the category home screen for a program menu entry. It passes the entry's catid converted
 * to a string, together with its type, dirType and isReverse values.
 */
package com.quaviza.activity.course.main

import com.quaviza.USTV.USTVCategoryHomeAct
import com.quaviza.entity.ProgramMenu

/**
 * 美剧口语项的点击动作，跳转到对应分类的详情页
 */
class SpeakingItemClick(
    private val fragment: SystemLearnFragment,
    private val menu: ProgramMenu
) : () -> Unit {
    override fun invoke() {
        // The menu's type value is what the launch call receives as its mid argument.
        val mid = menu.type
        val dirType = menu.dirType
        val isReverse = menu.isReverse
        USTVCategoryHomeAct.launch(
            fragment.requireContext(),
            menu.catid.toString(),
            mid,
            dirType,
            isReverse
        )
    }
}
