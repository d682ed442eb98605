/*
 * Shows the safe-login Compose dialog as a full-screen overlay added straight to the activity's
 * decor view instead of a separate window. The callers' callbacks are wrapped: sending a code
 * falls back to sendDefault when onSendCode is null, confirming runs onConfirm and then removes
 * the overlay, and dismissing only removes it. Removal disposes the composition and detaches the
 * view.
 */
package com.quaviza.dialog

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import cn.smssdk.SMSSDK
import kotlin.jvm.JvmStatic

object SafeLoginDialogHelper {

    @JvmStatic
    fun show(
        activity: Activity,
        phone: String,
        onSendCode: ((String) -> Unit)? = null,
        onConfirm: ((String) -> Unit)? = null
    ) {
        val composeView = ComposeView(activity)
        // The composition is also released if the view leaves the window by some other route.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        composeView.setContent {
            // Keyed by the callbacks so that each lambda keeps its identity across recompositions
            // and is rebuilt only when its keys change.
            val sendCodeCallback = remember(onSendCode) {
                { phoneNumber: String ->
                    if (onSendCode != null) {
                        onSendCode.invoke(phoneNumber)
                    } else {
                        sendDefault(phoneNumber)
                    }
                }
            }
            val confirmCallback = remember(onConfirm, composeView) {
                { code: String ->
                    onConfirm?.invoke(code)
                    // onConfirm runs first, while the overlay is still attached.
                    dismissOverlay(composeView)
                }
            }
            val cancelCallback = remember(composeView) {
                { dismissOverlay(composeView) }
            }
            SafeLoginDialog(
                phone = phone,
                onSendCode = sendCodeCallback,
                onLogin = confirmCallback,
                onDismiss = cancelCallback
            )
        }
        val decorView = activity.window.decorView as ViewGroup
        // The transparent, full-size view lets the activity show through around whatever
        // SafeLoginDialog draws.
        composeView.setBackgroundColor(Color.TRANSPARENT)
        decorView.addView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    private fun dismissOverlay(composeView: ComposeView) {
        // The parent is read before disposal, and the cast gives null once the view has been
        // removed, so a repeat call skips removeView.
        val parent = composeView.parent as? ViewGroup
        composeView.disposeComposition()
        parent?.removeView(composeView)
    }

    private fun sendDefault(phone: String) {
        // Requests a verification code through SMSSDK for the given phone with fixed arguments.
        SMSSDK.getVerificationCode("7760928", "86", phone)
    }
}
