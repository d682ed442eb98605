/*
 * Returned from the screen's DisposableEffect, it removes the lifecycle observer from its owner on
 * disposal so the observer stops receiving events.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面的DisposableEffect结束时移除生命周期观察者
 */
class SystemLearnScreenObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Compose calls this when the effect leaves composition or its keys change.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
