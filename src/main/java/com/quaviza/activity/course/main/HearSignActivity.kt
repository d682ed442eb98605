/*
 * Shows the daily sign screen as a Compose view driven by the view model's state flow, and decides
 * what the sign button does. While the state is neither signing nor signed, the button goes to the
 * sign-in flow; otherwise it opens VideoSignInActivity. After a successful sign-in, a
 * SignShareDialog is built with the result and shown over this activity.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.video.sign.VideoSignInActivity
import com.quaviza.dialog.SignShareDialog

class HearSignActivity() : BaseActivity() {

    private lateinit var viewModel: HearSignViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same view model when the activity is recreated, so the
        // load started in its init runs once and not on every onCreate.
        viewModel = ViewModelProvider(this)[HearSignViewModel::class.java]
        val composeView = ComposeView(this).apply {
            // Disposes the composition when the activity's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value from the flow recomposes the screen, so the state checked in
                // onSign is the one from the latest composition.
                val state by viewModel.uiState.collectAsState()
                HearSignScreen(state = state, onBack = { finish() }, onSign = {
                    if (!state.signing && !state.signed) {
                        // Only an idle, unsigned state reaches sign-in. When isLoginAndGoLogin is
                        // false, only the login screen opens.
                        if (BaseApplication.getInstance().isLoginAndGoLogin) {
                            // Runs only after the sign request succeeds, and the entity passed to
                            // it may be null.
                            viewModel.signIn {
                                SignShareDialog(this@HearSignActivity, it).build().show()
                            }
                        }
                        // The return keeps a started sign-in or the login screen from also
                        // opening VideoSignInActivity.
                        return@HearSignScreen
                    }
                    VideoSignInActivity.launch(this@HearSignActivity)
                })
            }
        }
        setContentView(composeView)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, HearSignActivity::class.java))
        }
    }
}
