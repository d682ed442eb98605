package com.quaviza.activity.course.main

import kotlin.Function1
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SystemLearnTabSelector(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    SystemLearnViewModel::class.java,
    "selectTab",
    "selectTab(I)V",
    0
), Function1<Int, Unit> {
    /**
     * Casts the bound receiver, so a receiver that is not a SystemLearnViewModel throws
     * ClassCastException.
     */
    override fun invoke(p1: Int) {
        (receiver as SystemLearnViewModel).selectTab(p1)
    }
}
