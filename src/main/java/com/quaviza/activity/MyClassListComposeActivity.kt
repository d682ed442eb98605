/*
 * Routes the user by stored role: no role goes to role selection, "student" opens this class list,
 * and any other role opens the teacher web home. The activity hosts a Compose screen bound to
 * MyClassListViewModel and reloads it on every resume. A companion refresh hook lets other code
 * trigger a reload while the activity exists; it is set in onCreate and cleared in onDestroy.
 * Screen callbacks open class detail, search, role selection or the invite share dialog.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaviza.activity.classroom.ClassIndexActivity
import com.quaviza.dialog.ShareDialog

class MyClassListComposeActivity : BaseActivity() {
    companion object {
        var onRefreshRequested: (() -> Unit)? = null
        fun launch(context: Context) {
            // 检查身份
            val role = RoleSelectionComposeActivity.role()
            // A null or empty role must be chosen first, and the return keeps the list from
            // opening without one.
            if (TextUtils.isEmpty(role)) {
                RoleSelectionComposeActivity.launch(context)
                return
            }

            // 根据role跳转
            if (role == "student") {
                context.startActivity(Intent(context, MyClassListComposeActivity::class.java))
            } else {
                // Any non-empty role other than exactly "student" lands here.
                TeacherHomeWebAct.launch(context)
            }
        }
    }

    private val viewModel: MyClassListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook captures this activity's view model, so it stays callable from the companion
        // only while this instance lives.
        onRefreshRequested = { viewModel.refresh() }

        setContent {
            MyClassListScreen(
                onBackClick = { finish() },
                onClassClick = { cls ->
                    ClassIndexActivity.launch(this, cls)
                },
                onSearchClick = {
                    SearchClassActivity.launch(this)
                },
                onSwitchRoleClick = {
                    RoleSelectionComposeActivity.launch(this)
                },
                onInviteClick = { className, classNum, shareUrl ->
                    shareClass(className, classNum, shareUrl)
                },
                viewModel = viewModel
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate too; refresh skips the call if a load is already
        // in flight.
        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference so the destroyed activity's view model is not kept reachable.
        onRefreshRequested = null
    }

    /**
     * 分享班级给同学
     * 使用原生的ShareDialog
     */
    private fun shareClass(className: String, classNum: String, shareUrl: String) {
        ShareDialog.getClassInviteDialog(
            this,
            null,
            null,
            className,
            classNum,
            shareUrl,
            null
        )
    }
}
