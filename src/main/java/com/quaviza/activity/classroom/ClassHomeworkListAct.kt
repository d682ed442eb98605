/*
 * Lists homework in Compose. The activity builds HomeworkListScreen over a retained
 * ClassHomeworkListViewModel and starts the first load from the class number in its intent. The
 * view model keeps the chosen class, the class filters and the homework in one StateFlow. Each
 * refresh sends an uncached teacher_getmyhomework request, and its answer is dropped if a newer
 * request has started. The screen shows filters when there are at least two classes, then a
 * pull-to-refresh area with a spinner, a message or cards. Tapping a card passes its hid back to
 * the activity, which opens ClassHomeworkDetailAct.
 */
package com.quaviza.activity.classroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.classroom.entity.HomeworkListEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.velviria.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The student's homework (teacher_getmyhomework), optionally of one class: a row of class
 * filters, then one card per homework that opens its detail. refreshData reloads after a
 * hand-in.
 */
class ClassHomeworkListAct : BaseActivity() {

    private val viewModel: ClassHomeworkListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HomeworkListScreen(
                onBack = { finish() },
                onHomeworkClick = { hid -> ClassHomeworkDetailAct.launch(this, hid) },
                viewModel = viewModel
            )
        }
        // Only a state still equal to the default starts a load, so a recreated activity with a
        // retained view model doesn't reload. A finished load that left every field at its default
        // (all classes, nothing returned, no error) equals UiState() again, and then recreation
        // does load once more.
        if (viewModel.uiState.value == ClassHomeworkListViewModel.UiState()) {
            viewModel.load(intent.getStringExtra(KEY_CLASS_NUM) ?: "")
        }
    }

    /**
     * Repeats the last request with the stored class number.
     */
    fun refreshData() {
        viewModel.refresh()
    }

    companion object {
        private const val KEY_CLASS_NUM = "class_num"

        /**
         * An empty class number lists the homework of all the user's classes.
         */
        @JvmStatic
        fun launch(context: Context, classNum: String) {
            val intent = Intent(context, ClassHomeworkListAct::class.java)
            intent.putExtra(KEY_CLASS_NUM, classNum)
            context.startActivity(intent)
        }
    }
}

/**
 * Loads the homework list for the chosen class ("" = all classes); choosing another class reloads.
 */
class ClassHomeworkListViewModel : ViewModel() {
    data class UiState(
        val isLoading: Boolean = false,
        val classNum: String = "",
        val classes: List<HomeworkListEntity.ClassInfoItem> = emptyList(),
        val homework: List<HomeworkListEntity.HomeworkListItem> = emptyList(),
        val error: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Counts requests so that only the newest one's callbacks touch the state.
     */
    private var requestSeq = 0

    fun load(classNum: String) {
        // The class number is stored first because refresh reads it from the state rather than
        // taking a parameter.
        _uiState.value = _uiState.value.copy(classNum = classNum)
        refresh()
    }

    fun refresh() {
        val classNum = _uiState.value.classNum
        val params = JsonObject()
        // An empty class number leaves class_num out of the request, which the launch doc ties to
        // all classes.
        if (classNum.isNotEmpty()) params.addProperty("class_num", classNum)
        params.addProperty("version_flag", 1)
        // The homework and classes stay in the state, so the list remains visible under the
        // refresh indicator.
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        // Example: choosing class A then class B quickly makes requests 1 and 2. When A's answer
        // arrives, requestSeq is 2, so it is ignored.
        val seq = ++requestSeq

        JVolleyUtils.getInstance().send("teacher_getmyhomework", params,
            object : RequestCallBack<HomeworkListEntity>() {
                override fun onSuccess(info: ResponseInfo<HomeworkListEntity>) {
                    if (seq != requestSeq) return
                    val result = info.result
                    // A null result keeps the filters but empties the homework list.
                    _uiState.value = _uiState.value.copy(
                        // The class filters keep the full list once it has been seen.
                        classes = result?.classList ?: _uiState.value.classes,
                        homework = result?.homeworkList ?: emptyList()
                    )
                }

                override fun onFailure(uError: UltimateError?) {
                    // super runs before the sequence check, so the base class handles every
                    // failure, even a stale one.
                    super.onFailure(uError)
                    if (seq != requestSeq) return
                    _uiState.value = _uiState.value.copy(error = uError?.responseEntity?.msg ?: "加载失败")
                }

                override fun onFinish(fromSuccess: Boolean) {
                    // A stale request leaves isLoading alone, so the indicator stays on until the
                    // newest request finishes.
                    if (seq != requestSeq) return
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }, JVolleyUtils.CACHE_OFF)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeworkListScreen(
    onBack: () -> Unit,
    onHomeworkClick: (String) -> Unit,
    viewModel: ClassHomeworkListViewModel
) {
    val uiState by viewModel.uiState.collectAsState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp)
                    .padding(end = 44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text(
                    text = "班级作业",
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            // With a single class, or none, there is nothing to choose between, so the filter row
            // is hidden.
            if (uiState.classes.size > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The all-classes chip counts as selected exactly when the stored class number
                    // is empty. Like any chip, it reloads through load.
                    FilterChip("全部", uiState.classNum.isEmpty()) { viewModel.load("") }
                    uiState.classes.forEach { cls ->
                        FilterChip(cls.className, uiState.classNum == cls.classNum) { viewModel.load(cls.classNum) }
                    }
                }
            }

            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
            ) {
                when {
                    // The spinner shows only while loading with no cards. A reload over existing
                    // cards relies on the refresh indicator instead.
                    uiState.isLoading && uiState.homework.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    // An error shows only when there are no cards. An error after cards have been
                    // shown leaves them on screen with no message.
                    uiState.homework.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = uiState.error ?: "暂无作业",
                                color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp
                            )
                        }
                    }

                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Keying by hid keeps each card's identity stable when a reload
                            // reorders or filters the list.
                            items(uiState.homework, key = { it.hid }) { item ->
                                HomeworkCard(
                                    title = item.workTitle,
                                    className = item.className,
                                    workEnd = item.workEnd,
                                    workPast = item.workPast,
                                    workFlag = item.workFlag,
                                    onClick = { onHomeworkClick(item.hid) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A clickable rounded label whose background and text colours swap when selected.
 */
@Composable
private fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(if (selected) R.color.blue_neutral else R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(
            text = text,
            color = colorResource(if (selected) R.color.skin_background_inner else R.color.skin_text_color_1),
            fontSize = 13.sp
        )
    }
}

/**
 * One homework card: title, class, deadline and its state (done, overdue or to do).
 */
@Composable
fun HomeworkCard(
    title: String,
    className: String?,
    workEnd: Long,
    workPast: Int,
    workFlag: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            // workEnd is taken as seconds and multiplied by 1000 for Date's milliseconds, so 90
            // gives 90000 ms. The time is formatted in the device's time zone.
            val end = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(workEnd * 1000))
            Text(
                text = if (className.isNullOrEmpty()) "截止：$end" else "$className  截止：$end",
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp
            )
        }
        // A finished homework shows the done label even when its deadline has passed, because
        // workFlag is checked before workPast. The to-do label is used only when neither flag
        // equals 1.
        val (label, color) = when {
            workFlag == 1 -> "已完成" to R.color.green_light
            workPast == 1 -> "已过期" to R.color.skin_text_color_hint
            else -> "去完成" to R.color.blue_neutral
        }
        Text(
            text = label,
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
