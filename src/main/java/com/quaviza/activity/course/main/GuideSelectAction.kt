/*
 * Handles a tap on a guide. A guide with vipType 2 opens a membership dialog when isBaijin is
 * false. Any other tap reports the guideId and then closes the picker.
 */
package com.quaviza.activity.course.main

import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.activity.course.entity.StudyGuideItem

/**
 * 处理指导方案选择动作，包含VIP类型检查逻辑
 */
class GuideSelectAction(
    private val guide: StudyGuideItem,
    private val isBaijin: Boolean,
    private val fragment: SystemLearnFragment,
    private val onGuideSelected: (Int) -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // vipType为2且不是白金用户时弹出VIP弹框，否则选中该方案并关闭弹框
        if (guide.vipType == 2 && !isBaijin) {
            ChangxueVipDialog(fragment.requireContext(), 3).show()
            // Returning here leaves the picker open and selects nothing.
            return
        }
        onGuideSelected(guide.guideId)
        onDismiss()
    }
}
