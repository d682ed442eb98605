/*
 * SearchClassScreen collects the view model's uiState and keeps the typed class number in
 * remembered local state. The search button sends the trimmed entry to searchClass, and the when
 * block draws the latest Loading, Error or Success state. NameInputDialog and
 * QuitClassConfirmDialog only report confirm or dismiss through their lambdas. Whether either
 * dialog is shown is decided by the caller.
 */
package com.quaviza.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The search-a-class page of SearchClassActivity: a class number is searched (teacher_getclassmsg) and the
 * class found is shown with a join button, which hands its number and name to onMessageClick (status 0: not yet a
 * member, as ClassDetailsActivity reads it).
 */
@Composable
fun SearchClassScreen(onBack: () -> Unit, onMessageClick: (String, String) -> Unit, viewModel: SearchClassViewModel) {
    // Recomposes each time the view model emits a new state.
    val state by viewModel.uiState.collectAsState()
    // Kept across recompositions; it only holds the text field's content.
    var classNum by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("加入班级")
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = classNum, onValueChange = { classNum = it }, label = { Text("班级号") },
                singleLine = true, modifier = Modifier.weight(1f))
            // Blank input is ignored, and surrounding spaces are trimmed, so " 1234 " searches
            // "1234".
            Button(onClick = { if (classNum.isNotBlank()) viewModel.searchClass(classNum.trim()) },
                modifier = Modifier.padding(start = 8.dp)) { Text("搜索") }
        }
        // The state is copied into s because a delegated property cannot be smart-cast. A Success
        // with no classInfo or class_msg draws nothing, and any other state also falls to the
        // empty else.
        when (val s = state) {
            is SearchUiState.Loading -> Text("搜索中…")
            is SearchUiState.Error -> Text(s.message)
            is SearchUiState.Success -> s.classInfo?.class_msg?.let { c ->
                Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Null fields are shown as empty text.
                    Text(c.class_name ?: "")
                    Text("老师：${c.teacher_name ?: ""}")
                    Text("学校：${c.organization ?: ""}")
                    Text("人数：${c.student_count ?: ""}")
                    // A status other than 0 shows an already-joined note. Otherwise the join
                    // button passes class_num, or the typed number when that is null, together
                    // with the class name or an empty string.
                    if (s.classInfo.status != 0) Text("已加入该班级")
                    else Button(onClick = { onMessageClick(c.class_num ?: classNum, c.class_name ?: "") }) { Text("加入班级") }
                }
            }
            else -> {}
        }
    }
}

/** Asks for the real name a student joins a class under; onConfirm gets the name typed. */
@Composable
fun NameInputDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The name starts empty each time the dialog enters composition.
    var name by remember { mutableStateOf("") }
    // Confirm does nothing while the name is blank and otherwise passes it trimmed. An outside tap
    // or back press calls onDismiss, just like cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("请输入真实姓名") },
        text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
        confirmButton = { TextButton(onClick = { if (name.isNotBlank()) onConfirm(name.trim()) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}

/** Asks whether to leave the class. */
@Composable
fun QuitClassConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm only calls onConfirm and does not close the dialog itself. The caller must stop
    // showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text("确定退出该班级吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
