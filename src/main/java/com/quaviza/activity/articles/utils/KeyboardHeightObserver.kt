/*
 * Measures the soft keyboard's height by comparing the content view's height with the window's
 * visible frame on each global layout pass. Changes go to onKeyboardHeightChanged. Call start to
 * begin listening and stop to end it.
 */
package com.quaviza.activity.articles.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardHeightObserver(
    private val activity: Activity
) {
    private var rootView: View = activity.window.decorView.findViewById(android.R.id.content)
    private var previousHeight = 0
    var onKeyboardHeightChanged: ((Int) -> Unit)? = null

    // The part of the content view hidden behind the visible frame is taken as the keyboard height
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - rect.height()
        // Only changes are reported. previousHeight starts at 0, so no callback fires while no
        // keyboard is shown. For example, a 2000-pixel root over a 1200-pixel visible frame
        // reports 800 once.
        if (previousHeight != keyboardHeight) {
            onKeyboardHeightChanged?.invoke(keyboardHeight)
            previousHeight = keyboardHeight
        }
    }

    fun start() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removal works because the listener is held in a field, so the same instance that start added
     * is removed.
     */
    fun stop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
