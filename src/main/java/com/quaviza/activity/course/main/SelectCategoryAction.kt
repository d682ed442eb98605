/*
 * Function object that passes the chosen category index unchanged to viewModel.selectCategory,
 * with no range check here.
 */
package com.quaviza.activity.course.main

/**
 * 选择分类动作，委托给ViewModel的selectCategory方法
 */
class SelectCategoryAction(
    private val viewModel: SystemLearnViewModel
) : (Int) -> Unit {
    override fun invoke(categoryIndex: Int) {
        viewModel.selectCategory(categoryIndex)
    }
}
