package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.quaviza.utils.MMKVUtil

class RoleSelectionComposeActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RoleSelectionComposeActivity::class.java))
        }

        /**
         * Written and read under the same "role" key, so role() returns the last saved value.
         */
        fun saveRole(role: String) {
            // 保存到本地
            MMKVUtil.putString("role", role)
        }

        fun role():String{
            return MMKVUtil.getString("role")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RoleSelectionScreen(onBack = { finish() }) {
                saveRole(it)
                finish()
                // Only "teacher" opens another screen. Any other role just closes this one.
                if (it == "teacher") {
                    TeacherHomeWebAct.launch(this)
                }
            }
        }
    }
}
