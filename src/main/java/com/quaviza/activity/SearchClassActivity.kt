/*
 * Lets the user search for a class and join it under a name they enter. SearchClassScreen reports
 * a tapped result's code and name, which are stored in Compose state before the name dialog opens.
 * On confirm, the view model's joinClass receives that code, the entered name and an empty student
 * id. Its callback closes the class list screen if it is open, finishes this screen and opens the
 * joined class.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.quaviza.activity.classroom.ClassIndexActivity
import com.quaviza.manager.AppManager

class SearchClassActivity : BaseActivity() {

    private val viewModel: SearchClassViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Plain remember keeps these values across recompositions only, so they reset if the
            // activity is recreated.
            var showNameDialog by remember { mutableStateOf(false) }
            var classCode by remember { mutableStateOf("") }
            var className by remember { mutableStateOf("") }
            var showQuitDialog by remember { mutableStateOf(false) }

            if (showQuitDialog) {
                QuitClassConfirmDialog(
                    onDismiss = { showQuitDialog = false },
                    onConfirm = {
                        viewModel.signOutClass(classCode)
                        showQuitDialog = false
                    }
                )
            }
            if (showNameDialog) {
                NameInputDialog(
                    onDismiss = { showNameDialog = false },
                    onConfirm = { classRealName ->
                        viewModel.joinClass(classCode, realName = classRealName, studentId = "") {
                            // The class list activity is looked up and finished so that going back
                            // from the class does not return to a stale list.
                            AppManager.getActivity(MyClassListComposeActivity::class.java)?.finish()
                            finish()
                            // finish() only requests closing, so this activity still works as the
                            // context for starting the class screen.
                            ClassIndexActivity.launch(this, classCode)
                        }
                        showNameDialog = false
                    }
                )
            }

            SearchClassScreen(
                onBack = { finish() },
                onMessageClick = { code, name ->
                    classCode = code
                    className = name
                    showNameDialog = true
                },
                viewModel = viewModel
            )
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SearchClassActivity::class.java))
        }
    }
}
