/*
 * Hosts the permissions manager Compose screen. Callers start it through launch, which needs only
 * a Context, and the screen's back action finishes the activity.
 */
package com.quaviza.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaviza.activity.BaseActivity

class PermissionsManagerAct : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PermissionsManagerAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PermissionsManagerScreen(
                onBack = { finish() }
            )
        }
    }
}
