/*
 * Shows one class homework and lets the user open its exercises. The activity reads the hid extra,
 * asks ClassHomeworkDetailViewModel to load it, and renders HomeworkDetailScreen from the model's
 * uiState flow. The screen shows a spinner, an error text, or a header with a lazy list of
 * PlanDetailItemCard rows, and a pull gesture calls refresh on the same model. A tapped row goes
 * back through onItemClick to openItem, which reads the current detail's workType to decide
 * whether it can launch anything. Each row's title, subtitle, thumbnail and section header are all
 * chosen from that same workType by the small private lookup functions at the end.
 */
package com.quaviza.activity.classroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.speech.ArticleSpeechActivity
import com.quaviza.activity.classroom.entity.HomeworkDetailEntity
import com.velviria.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One homework of a class (by hid): its plan items, each opening its exercise. Article
 * follow-reading items (work type 14) open the reading with the homework id, so the result is
 * handed in for this homework; refreshData reloads after a hand-in.
 */
class ClassHomeworkDetailAct : BaseActivity() {

    /**
     * Obtained through viewModels(), so the model belongs to this activity, and loadDetail,
     * refresh and openItem all read the same instance and its uiState.
     */
    private val viewModel: ClassHomeworkDetailViewModel by viewModels()
    /**
     * Raw id from the launching intent, kept as a string because loadDetail and launchForHomework
     * both take it in that form.
     */
    private var hid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null, so every later use of hid sees
        // "" in that case.
        hid = intent.getStringExtra(KEY_HID) ?: ""
        setContent {
            // The id argument is hid parsed as a Long, falling back to 0 for an empty or
            // non-numeric value; for example, "abc" gives 0L.
            HomeworkDetailScreen(
                id = hid.toLongOrNull() ?: 0L,
                onBack = { finish() },
                onItemClick = { item -> openItem(item) },
                model = viewModel
            )
        }
        // Loading starts after setContent, so the screen first draws whatever uiState holds and
        // recomposes once the model publishes the loaded detail or an error.
        viewModel.loadDetail(hid)
    }

    /**
     * Public entry point that uses the same viewModel.refresh call as the pull gesture, so both
     * reload paths behave the same.
     */
    fun refreshData() {
        viewModel.refresh()
    }

    private fun openItem(item: HomeworkDetailEntity.PlanDetailItem) {
        // Reads the latest state snapshot. If no detail has loaded yet, or loading failed, the tap
        // is ignored without any message.
        val detail = viewModel.uiState.value.detail ?: return
        // Only article follow-reading (workType 14) with a non-empty newsId can be opened here.
        // Any other type, or a type 14 item whose newsId is null or empty, ends in the toast. For
        // example, a workType 3 item always shows the toast.
        if (detail.workType == 14 && !item.newsId.isNullOrEmpty()) {
            // Passes hid as the original string, not the Long parsed for the screen, so an empty
            // or non-numeric hid is forwarded unchanged.
            ArticleSpeechActivity.launchForHomework(this, item.newsId, item.newsTitle, hid)
        } else {
            showToast("暂不支持在此完成该类作业")
        }
    }

    companion object {
        /**
         * This single key is used both by launch to write the extra and by onCreate to read it, so
         * the two always agree.
         */
        private const val KEY_HID = "hid"

        @JvmStatic
        fun launch(context: Context, hid: String) {
            // Only the hid extra is attached; no intent flags are set here.
            val intent = Intent(context, ClassHomeworkDetailAct::class.java)
            intent.putExtra(KEY_HID, hid)
            context.startActivity(intent)
        }
    }
}

/**
 * The opt-in is needed because PullToRefreshBox and rememberPullToRefreshState are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeworkDetailScreen(
    id:Long,
    onBack: () -> Unit,
    onItemClick: (HomeworkDetailEntity.PlanDetailItem) -> Unit,
    model: ClassHomeworkDetailViewModel
) {

    // collectAsState makes every new uiState emission recompose this function. Only isLoading,
    // detail and error are read from it.
    val uiState by model.uiState.collectAsState()
    val pullRefreshState = rememberPullToRefreshState()
    // Dialog visibility is local remembered UI state, not part of the view model. It lasts only as
    // long as this composition does.
    var showDialog by remember { mutableStateOf(false) }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.blue_percent_12)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Top navigation bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp)
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(id = R.drawable.back),
                        contentDescription = "返回",
                        tint = colorResource(R.color.skin_text_color_1),
                        modifier = Modifier.size(24.dp)
                    )
                }
                // Shows a generic title until detail arrives. weight(1f) gives it the width left
                // between the back button and the requirements link.
                Text(
                    text = uiState.detail?.workTitle ?: "作业详情",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.skin_text_color_1),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "作业要求",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable {
                            // The link can be tapped before detail has loaded; the dialog then
                            // shows its fallback text instead of workRequire.
                            showDialog = true
                        },
                    fontSize = 14.sp,
                    color = colorResource(R.color.skin_text_color_common)
                )
            }

            // The refresh indicator follows isLoading, so it reflects any load the model reports,
            // including the first loadDetail call, not only pull gestures.
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { model.refresh() },
                modifier = Modifier.fillMaxSize(),
                state = pullRefreshState
            ) {
                // The branch order matters. The full-screen spinner appears only while loading
                // with no data yet. A reload over an existing detail (isLoading true, detail set,
                // error null) keeps the list and shows only the pull indicator. Because error is
                // checked before detail, an error hides any detail already loaded.
                if (uiState.isLoading && uiState.detail == null) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (uiState.error != null) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shown only when error is non-null. The fallback string only covers the
                        // case where the value read a second time comes back null.
                        Text(
                            text = uiState.error ?: "加载失败",
                            color = colorResource(R.color.skin_text_color_common)
                        )
                    }
                } else {
                    // When not loading, with no error and no detail, this renders nothing, so the
                    // box stays empty.
                    uiState.detail?.let { detail ->
                        Column {
                            // Homework title section
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                            ) {
                                Text(
                                    text = detail.workTitle,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    color = colorResource(R.color.skin_text_color_1)
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // workEnd is treated as seconds since the epoch; formatTimestamp
                                // does the conversion to milliseconds.
                                Text(
                                    text = "截止：${formatTimestamp(detail.workEnd)}",
                                    fontSize = 14.sp,
                                    color = colorResource(R.color.skin_text_color_common)
                                )
                            }

                            // Items list (rounded inner background, scrollable)
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        colorResource(R.color.skin_background_inner),
                                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                    ),
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // Header row: workType name + count

                                item {
                                    // The header is the first lazy item, so it scrolls away
                                    // together with the rows instead of staying pinned.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 8.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = getSectionHeader(detail.workType),
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Medium,
                                            color = colorResource(R.color.skin_text_color_1)
                                        )

                                        Spacer(modifier = Modifier.weight(1f))
                                        // The count is the plan list's size, or 0 when planDetail
                                        // is null. In that case no item rows follow the header.
                                        Text(
                                            text = "${detail.planDetail?.size ?: 0}个作业",
                                            fontSize = 14.sp,
                                            color = colorResource(R.color.skin_text_color_common)
                                        )
                                    }
                                }

                                // Individual item rows
                                detail.planDetail?.let { planDetail ->
                                    items(planDetail) { item ->
                                        PlanDetailItemCard(
                                            item = item, workType = detail.workType
                                        ) { onItemClick(item) }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // The dialog reads uiState on each recomposition, so a refresh that changes workRequire
        // while the dialog is open updates its text.
        if (showDialog) {
            // Both closing paths, a dismiss request (outside tap or back) and the confirm text,
            // clear the same showDialog flag.
            AlertDialog(
                onDismissRequest = {
                    showDialog = false
                },
                // 标题（可选）
                title = {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "作业要求",
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                },
                // 内容
                text = {
                    Text(
                        text = uiState.detail?.workRequire ?: "暂无作业要求",
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.skin_text_color_2)
                    )
                },
                // 确认按钮（必须）
                confirmButton = {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A clickable Text is used in place of a button. clip comes before
                        // background and clickable so the ripple stays rounded, and padding comes
                        // after clickable so the padded area is also tappable.
                        Text(
                            text = "知道了",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(R.color.skin_text_color_common),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(colorResource(R.color.skin_background_outer))
                                .clickable {
                                    showDialog = false
                                }
                                .padding(vertical = 12.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                },
                shape = RoundedCornerShape(16.dp),
                containerColor = colorResource(R.color.skin_background_inner)
            )
        }
    }


}

/**
 * One homework row: thumbnail box, title with an optional subtitle, and a status pill. The whole
 * row calls onClick, and the activity decides whether that opens anything.
 */
@Composable
fun PlanDetailItemCard(
    item: HomeworkDetailEntity.PlanDetailItem,
    workType: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Thumbnail image, or a "1:1" label when there is none
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.blue_percent_12)),
            contentAlignment = Alignment.Center
        ) {
            // Only types 3 and 14 try an image, and they read different fields (backThumb or
            // thumb). A null or empty URL, and any other type, shows the same text placeholder.
            when (workType) {
                3 -> {
                    // 口语闯关 - use backThumb
                    item.backThumb?.let { url ->
                        if (url.isNotEmpty()) {
                            // Coil loads the URL asynchronously, and the image is cropped to fill
                            // the 60dp square.
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Text("1:1", fontSize = 16.sp, color = colorResource(R.color.skin_text_color_common))
                        }
                    } ?: Text("1:1", fontSize = 16.sp, color = colorResource(R.color.skin_text_color_common))
                }
                // Same fallback logic as type 3, but reading item.thumb instead of backThumb.
                14 -> {
                    // 文章跟读
                    item.thumb?.let { url ->
                        if (url.isNotEmpty()) {
                            AsyncImage(
                                model = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Text("1:1", fontSize = 16.sp, color = colorResource(R.color.skin_text_color_common))
                        }
                    } ?: Text("1:1", fontSize = 16.sp, color = colorResource(R.color.skin_text_color_common))
                }
                else -> {
                    Text(
                        "1:1",
                        fontSize = 16.sp,
                        color = colorResource(R.color.skin_text_color_common)
                    )
                }
            }
        }

        // Text column: title + optional secondary line
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            // Title lookup depends on workType. Long titles are cut to two lines with an ellipsis.
            Text(
                text = resolveTitle(item, workType),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.skin_text_color_1),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // resolveCategory never returns null. An empty result means the spacer and the second
            // line are both skipped, so the title sits alone.
            val category = resolveCategory(item, workType)
            if(category.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = category,
                    fontSize = 12.sp,
                    color = colorResource(R.color.skin_text_color_common)
                )
            }
        }

        // Status badge
        val isFinished = item.finishFlag == 1
        // A null point counts as 0. The score is only shown or compared when the item is finished.
        val score = item.point ?: 0
        val statusText = if (isFinished) "${score}分" else "做作业"
        // Gives three visual states. finishFlag other than 1 means not done, whatever the point.
        // finishFlag 1 with point 60 or more is green. Otherwise it is red: for example, point 59,
        // or point null (read as 0), with finishFlag 1.
        val statusBgColor = when {
            !isFinished -> colorResource(R.color.blue_neutral)
            score >= 60 -> colorResource(R.color.green_percent_12)
            else -> colorResource(R.color.red_neutral_transparent)
        }
        val statusTextColor = when {
            // The unfinished label uses the inner background color as text color, set against the
            // blue_neutral pill.
            !isFinished -> colorResource(R.color.skin_background_inner)
            score >= 60 -> colorResource(R.color.green_light)
            else -> colorResource(R.color.red_neutral)
        }

        // Padding is applied after background, so the 14dp sits inside the coloured pill, and the
        // clip gives the pill its round ends.
        Box(
            modifier = Modifier
                .height(32.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(statusBgColor)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = statusText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = statusTextColor
            )
        }
    }
}

/**
 * Picks the title field by workType: type 1 uses threeUnitName, type 2 unitName, type 14
 * newsTitle, and every other type, known or not, uses title. A null field gives the fallback
 * string. For example, workType 2 with unitName null shows the fallback even when title is set.
 */
private fun resolveTitle(item: HomeworkDetailEntity.PlanDetailItem, workType: Int): String {
    return when (workType) {
        1 -> item.threeUnitName  // 同步测试
        2 -> item.unitName     // 背单词
        3 -> item.title      // 口语闯关
        5 -> item.title  // 背句子
        6 -> item.title      // 口语配音
        10, 11 -> item.title      // 可可宝贝数学
        8, 9 -> item.title      // 可可宝贝语文
        14 -> item.newsTitle       // 文章跟读
        12-> item.title
        13-> item.title
        else -> item.title
    } ?: "未知练习"
}

/**
 * Picks the subtitle field by workType. Types 10 and 11 use levelTitle, and 6, 8, 9, 12 and 13
 * share twoUnitName. An unlisted type such as 4 or 7, or a null field, gives "", which hides the
 * subtitle line.
 */
private fun resolveCategory(item: HomeworkDetailEntity.PlanDetailItem, workType: Int): String {
    return when (workType) {
        1 -> item.topTitle
        2 -> item.partName
        3 -> item.topUnitName
        14 -> item.catname
        5 -> item.twoUnitTitle
        6 -> item.twoUnitName
        8 -> item.twoUnitName
        12 -> item.twoUnitName
        13 -> item.twoUnitName
        9 -> item.twoUnitName
        10 -> item.levelTitle
        11-> item.levelTitle
        else -> ""
    } ?: ""
}

/**
 * Types 1, 12 and 13 share one header, as do 8 with 9 and 10 with 11. Any unlisted type gets the
 * generic fallback header.
 */
private fun getSectionHeader(workType: Int): String {
    return when (workType) {
        1 -> "同步测试"
        12 -> "同步测试"
        13 -> "同步测试"
        2 -> "背单词"
        3 -> "口语闯关"
        14 -> "文章跟读"
        5 -> "背句子"
        6 -> "口语配音"
        8, 9 -> "可可宝贝语文"
        10, 11 -> "可可宝贝数学"
        else -> "练习"
    }
}

/**
 * A new formatter is built on each call, using the device's default locale and time zone.
 */
private fun formatTimestamp(timestamp: Long): String {
    val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
    // The input is in seconds and is multiplied by 1000 because Date takes milliseconds; for
    // example, 60 becomes 60000 ms.
    return sdf.format(Date(timestamp * 1000))
}
