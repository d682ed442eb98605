/*
 * Serves as a DisposableEffect's result and detaches the given lifecycle observer from its owner
 * when the effect is disposed.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 签到头部的DisposableEffect结束时移除生命周期观察者
 */
class CheckInHeaderObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Compose calls dispose when the effect's keys change or it leaves composition, so the
        // observer stops receiving events from then on.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
