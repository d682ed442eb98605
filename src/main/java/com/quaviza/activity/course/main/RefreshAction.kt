/*
 * Wraps viewModel.refresh as a function object that can be passed wherever a () -> Unit is
 * expected.
 */
package com.quaviza.activity.course.main

/**
 * 刷新动作，委托给ViewModel的refresh方法
 */
class RefreshAction(
    private val viewModel: SystemLearnViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
