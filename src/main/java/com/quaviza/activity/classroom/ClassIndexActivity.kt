/*
 * Builds a class's home screen and routes the user's actions from it to other screens. The
 * activity reads the class number from its intent and hosts the composable screen. It passes the
 * screen callbacks that open the share dialog or other screens, then asks the view model to load
 * the class. The screen collects the view model's state and renders a title bar and a
 * pull-to-refresh body. That body shows a spinner, an error text, or a lazy list of the class
 * card, play lists, homework and a member ranking. The ranking is re-sorted on each recomposition
 * from a column and direction kept locally. Quitting passes through a confirm dialog into the
 * activity's quitClass.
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
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import com.quaviza.activity.MyClassListComposeActivity
import com.quaviza.activity.classroom.entity.ClassIndexEntity
import com.quaviza.dialog.ShareDialog
import com.velviria.R

/**
 * A class's home: its card (name, number, students, notice, invite), its play lists, its
 * homework and the classmates' ranking, sortable by listening time, listening check-ins and word
 * check-ins. The student can leave the class from the title bar.
 */
class ClassIndexActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes.
     */
    private val viewModel: ClassIndexViewModel by viewModels()
    /**
     * Set in onCreate before any callback can run. The launch lambdas read this property when they
     * are invoked, not when they are created.
     */
    private var classNum: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still passed on to getClassIndex,
        // quitClass and the list screens.
        classNum = intent.getStringExtra(KEY_CLASS_NUM) ?: ""
        setContent {
            ClassIndexScreen(
                onBack = { finish() },
                onInvite = { info ->
                    ShareDialog.getClassInviteDialog(this, null, null, info.className, info.classNum, info.shareUrl, info.classLogo)
                },
                onQuit = { quitClass() },
                onAllPlayLists = { ClassPlayListAct.launch(this, classNum) },
                onPlayListClick = { id, title -> ClassArticlePlaylistAct.launch(this, id, title) },
                onAllHomework = { ClassHomeworkListAct.launch(this, classNum) },
                onHomeworkClick = { hid -> ClassHomeworkDetailAct.launch(this, hid) },
                viewModel = viewModel
            )
        }
        // The first load is requested after setContent. onCreate runs again on recreation, so this
        // request repeats even when the retained view model already holds data.
        viewModel.getClassIndex(classNum)
    }

    /**
     * Goes through the same view model refresh path as the pull-to-refresh gesture.
     */
    fun refreshData() {
        viewModel.refresh()
    }

    private fun quitClass() {
        // On success it shows a toast, pokes the class list's refresh callback only if one is set,
        // and closes this screen. On error it only shows the message and the screen stays open.
        viewModel.quitClass(classNum, onSuccess = {
            showToast("已退出班级")
            MyClassListComposeActivity.onRefreshRequested?.invoke()
            finish()
        }, onError = { msg -> showToast(msg) })
    }

    companion object {
        /**
         * onCreate and launch must use this same key, or the class number arrives empty.
         */
        private const val KEY_CLASS_NUM = "class_num"

        @JvmStatic
        fun launch(context: Context, classNum: String) {
            // The class number is the only extra, so it is all this screen needs to load itself.
            val intent = Intent(context, ClassIndexActivity::class.java)
            intent.putExtra(KEY_CLASS_NUM, classNum)
            context.startActivity(intent)
        }
    }
}

/**
 * Keeps the dialog flag and the sort choice in composition state, and leaves all data and loading
 * to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClassIndexScreen(
    onBack: () -> Unit,
    onInvite: (ClassIndexEntity.ClassInfo) -> Unit,
    onQuit: () -> Unit,
    onAllPlayLists: () -> Unit,
    onPlayListClick: (String, String?) -> Unit,
    onAllHomework: () -> Unit,
    onHomeworkClick: (String) -> Unit,
    viewModel: ClassIndexViewModel
) {
    // Each new state from the view model recomposes the screen, and that re-runs sortMembers with
    // the current choice.
    val uiState by viewModel.uiState.collectAsState()
    var showQuitDialog by remember { mutableStateOf(false) }
    // This uses remember, not rememberSaveable, so the sort resets to listening time descending
    // whenever the activity is recreated.
    var sortColumn by remember { mutableStateOf(SortColumn.TING_LEN) }
    var sortDirection by remember { mutableStateOf(SortDirection.DESC) }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // Until class info arrives, or if it never does, the title falls back to a fixed
                // default.
                Text(
                    text = uiState.classInfo?.className ?: "我的班级",
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Tapping here only opens the confirm dialog. No network call happens until the
                // user confirms.
                Text(
                    text = "退出班级",
                    modifier = Modifier
                        .clickable { showQuitDialog = true }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
            }

            // isLoading drives the pull indicator for every load, not only for loads started by
            // pulling.
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
            ) {
                val info = uiState.classInfo
                when {
                    // Branch order matters. The full-screen spinner appears only while no class
                    // info exists yet. A refresh over loaded data keeps the list visible.
                    uiState.isLoading && info == null -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    // Reached only when loading has finished without class info. A null error
                    // falls back to a default text. Once info exists, later errors are not shown
                    // here.
                    info == null -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = uiState.error ?: "加载失败",
                                color = colorResource(R.color.skin_text_color_common)
                            )
                        }
                    }

                    else -> {
                        // Computed on every recomposition. The sorted copy leaves uiState.members
                        // untouched.
                        val members = sortMembers(uiState.members, sortColumn, sortDirection)
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            item { ClassInfoCard(info) { onInvite(info) } }

                            // The count comes from the server's num field, not from the list size.
                            // A null playList shows 0 and no rows.
                            item { SectionHeader("班级播单（${uiState.playList?.num ?: 0}）", onAllPlayLists) }
                            // Each section prefixes its keys with its own letter, so an id shared
                            // between play lists, homework and members cannot collide. A duplicate
                            // id within one section would still make LazyColumn throw.
                            items(uiState.playList?.list ?: emptyList(), key = { "p" + it.id }) { item ->
                                PlayListRow(item) { onPlayListClick(item.id, item.title) }
                            }

                            item { SectionHeader("班级作业", onAllHomework) }
                            // For an empty list the placeholder is added here, and the items call
                            // below then adds nothing.
                            if (uiState.homework.isEmpty()) {
                                item {
                                    Text(
                                        text = "暂无作业",
                                        color = colorResource(R.color.skin_text_color_common),
                                        fontSize = 13.sp
                                    )
                                }
                            }
                            // className is passed as null because every homework here belongs to
                            // this class.
                            items(uiState.homework, key = { "h" + it.hid }) { item ->
                                HomeworkCard(
                                    title = item.workTitle,
                                    className = null,
                                    workEnd = item.workEnd,
                                    workPast = item.workPast,
                                    workFlag = item.workFlag,
                                    onClick = { onHomeworkClick(item.hid) }
                                )
                            }

                            // Passing null hides the "全部" link, because the ranking has no
                            // separate full list.
                            item { SectionHeader("班级排行", null) }
                            item {
                                // Tapping the active column flips its direction. Tapping another
                                // column selects it, with name starting ascending and numeric
                                // columns descending. For example, with TING_LEN↓ shown, tapping
                                // TING_LEN gives ↑, then tapping NAME gives NAME↑, and tapping
                                // NAME again gives ↓.
                                RankHeader(sortColumn, sortDirection) { column ->
                                    if (column == sortColumn) {
                                        sortDirection = if (sortDirection == SortDirection.DESC) SortDirection.ASC else SortDirection.DESC
                                    } else {
                                        sortColumn = column
                                        sortDirection = if (column == SortColumn.NAME) SortDirection.ASC else SortDirection.DESC
                                    }
                                }
                            }
                            items(members, key = { "m" + it.uid }) { member -> RankRow(member) }
                        }
                    }
                }
            }
        }

        // The dialog's cancel button and outside taps only close it. The confirm button closes the
        // dialog first, then calls onQuit.
        if (showQuitDialog) {
            AlertDialog(
                onDismissRequest = { showQuitDialog = false },
                title = { Text("退出班级") },
                text = { Text("确定要退出该班级吗？") },
                confirmButton = {
                    TextButton(onClick = {
                        showQuitDialog = false
                        onQuit()
                    }) { Text("退出") }
                },
                dismissButton = {
                    TextButton(onClick = { showQuitDialog = false }) { Text("取消") }
                }
            )
        }
    }
}

/**
 * sortedBy is stable and ascending, and descending simply reverses that result, so ties come out
 * in reverse input order. For example, A(30), B(10), C(30) by tingLen sort ascending to B, A, C
 * and descending to C, A, B. Names compare by plain String order, not by locale collation.
 */
private fun sortMembers(
    members: List<ClassIndexEntity.MemberItem>,
    column: SortColumn,
    direction: SortDirection
): List<ClassIndexEntity.MemberItem> {
    val sorted = when (column) {
        SortColumn.NAME -> members.sortedBy { it.realName }
        SortColumn.TING_LEN -> members.sortedBy { it.tingLen }
        SortColumn.TING_SIGN -> members.sortedBy { it.tingSign }
        SortColumn.WORD_SIGN -> members.sortedBy { it.wordSign }
    }
    return if (direction == SortDirection.DESC) sorted.reversed() else sorted
}

@Composable
private fun ClassInfoCard(info: ClassIndexEntity.ClassInfo, onInvite: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.skin_background_outer))
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12)),
                contentAlignment = Alignment.Center
            ) {
                // A null or empty logo never reaches the image loader. A text placeholder fills
                // the 56dp box instead.
                if (!info.classLogo.isNullOrEmpty()) {
                    AsyncImage(
                        model = info.classLogo,
                        contentDescription = info.className,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Text(text = "班级", color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp)
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Text(
                    text = info.className,
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "班级号：${info.classNum}  ·  ${info.studentCount}名同学",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp
                )
            }
            // The clip comes before clickable, so the ripple stays inside the pill. The padding
            // comes after clickable, so the padded area also takes taps.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(R.color.blue_neutral))
                    .clickable(onClick = onInvite)
                    .padding(horizontal = 14.dp, vertical = 6.dp)
            ) {
                Text(text = "邀请同学", color = colorResource(R.color.skin_background_inner), fontSize = 13.sp)
            }
        }
        // The spacer sits inside this check, so a card without a notice has no trailing gap.
        if (!info.announcement.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "公告：${info.announcement}",
                color = colorResource(R.color.skin_text_color_2),
                fontSize = 13.sp
            )
        }
    }
}

@Composable
private fun SectionHeader(title: String, onAll: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        if (onAll != null) {
            Text(
                text = "全部",
                modifier = Modifier.clickable(onClick = onAll),
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * The whole row is tappable. The title is cut to one line so the article count always stays
 * visible on the right.
 */
@Composable
private fun PlayListRow(item: ClassIndexEntity.PlayListItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 15.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = "共${item.articleNum}篇",
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 12.sp
        )
    }
}

@Composable
private fun RankHeader(column: SortColumn, direction: SortDirection, onSort: (SortColumn) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        listOf(
            SortColumn.NAME to "姓名",
            SortColumn.TING_LEN to "听力时长",
            SortColumn.TING_SIGN to "听力打卡",
            SortColumn.WORD_SIGN to "单词打卡"
        ).forEach { (c, label) ->
            val arrow = if (c == column) (if (direction == SortDirection.DESC) "↓" else "↑") else ""
            Text(
                text = label + arrow,
                modifier = Modifier
                    .weight(1f)
                    .clickable { onSort(c) }
                    .padding(vertical = 6.dp),
                color = colorResource(if (c == column) R.color.blue_neutral else R.color.skin_text_color_common),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun RankRow(member: ClassIndexEntity.MemberItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
    ) {
        listOf(member.realName, "${member.tingLen}分钟", "${member.tingSign}天", "${member.wordSign}天").forEach {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
