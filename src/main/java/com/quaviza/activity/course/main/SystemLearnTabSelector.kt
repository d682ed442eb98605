/*
 * Int callback that casts its receiver to SystemLearnViewModel and forwards the index to
 * selectTab.
 */
package com.quaviza.activity.course.main

import kotlin.Function1
import kotlin.Unit

internal class SystemLearnTabSelector(
    private val receiver: Any?
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as SystemLearnViewModel).selectTab(p1)
    }
}
