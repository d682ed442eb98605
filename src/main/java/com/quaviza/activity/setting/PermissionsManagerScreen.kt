/*
 * Builds a Compose screen that lists app permissions, where each row sends the user to a system
 * settings page. PermissionsManagerScreen stacks a top bar, an explanatory banner and a scrolling
 * list. PermissionList pairs each permission label with a click action. That action calls one of
 * two private helpers, which launch the app-details page or the location-settings page through an
 * Intent. A failed launch is only logged, so the screen stays open.
 */
package com.quaviza.activity.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velviria.R

/**
 * 权限管理界面
 * 1. 顶部说明区域 (Description Section)
 * 2. 列表权限项 (List Items): 采用 59dp 高度，点击跳转对应的系统设置页。
 */

private fun openAppDetails(context: Context) {
    // If no activity can handle the intent, startActivity throws, for example
    // ActivityNotFoundException. The catch logs it and returns, so a tap does nothing instead of
    // crashing.
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Uri.fromParts("package", packageName, null) gives a "package:<name>" Uri, which
            // points the details page at this app rather than a generic list.
            data = Uri.fromParts("package", context.packageName, null)
            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the context is not an
            // Activity, such as an application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.e("PermissionsManager", "Failed to open app details", e)
    }
}

/**
 * Opens the device-wide location toggle page, not this app's page, so no package Uri is attached.
 */
private fun openLocationSettings(context: Context) {
    try {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        Log.e("PermissionsManager", "Failed to open location settings", e)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionsManagerScreen(onBack: () -> Unit) {
    // The Surface uses the same inner background color as the TopAppBar container, so the bar
    // blends into the page.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

            // 1. 顶部导航栏
            TopAppBar(
                title = { Text("权限管理", style = MaterialTheme.typography.titleLarge) },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back arrow is auto-mirrored, so it flips in right-to-left layouts;
                        // tapping it only calls onBack.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {},
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.skin_background_inner),
                    navigationIconContentColor = colorResource(R.color.skin_text_color_1),
                    titleContentColor = colorResource(R.color.skin_text_color_1)
                )
            )

            // 2. Description 区域
            DescriptionSection()

            // 3. 权限列表区域
            PermissionList()

        }
    }
}

/**
 * Draws a full-width banner on the outer background color, so it stands apart from the inner
 * background of the screen and list.
 */
@Composable
fun DescriptionSection() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.skin_background_outer))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = buildAnnotatedString {
                append("为保证产品与功能的使用，")
                // The style applies only to the middle append. It uses the same opaque ARGB blue
                // as SystemSettingsButton.
                withStyle(style = SpanStyle(color = Color(0xFF0080FF))) {
                    append("可可英语")
                }
                append("在特定场景下向你申请以下权限")
            },
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
    }
}

@Composable
fun PermissionList() {
    val context = LocalContext.current
    // remember has no keys, so the list and its lambdas are built once and keep the context from
    // the first composition. Location maps to the location settings page, while camera, album and
    // microphone all open the app-details page.
    val permissions = remember {
        listOf(
            "位置" to { openLocationSettings(context) },
            "照相机" to { openAppDetails(context) },
            "相册" to { openAppDetails(context) },
            "麦克风" to { openAppDetails(context) }
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp)
    ) {
        // Each Pair is destructured into the row label and its click action.
        items(permissions) { (name, onClick) ->
            PermissionItem(name, onClick)
        }

        // 底部追加页尾的功能按钮以及安全空间
        item {
            // The footer sits in a single lazy item, so it scrolls in after the last permission
            // row instead of staying pinned.
            Spacer(modifier = Modifier.height(24.dp))
            SystemSettingsButton { openAppDetails(context) }
            // This trailing spacer leaves room at the bottom so the button does not sit against
            // the navigation bar.
            Spacer(modifier = Modifier.height(40.dp).navigationBarsPadding())
        }
    }
}

@Composable
fun PermissionItem(name: String, onClick: () -> Unit) {
    Column {
        // The whole 59dp row is clickable, not just the text, so the tap target spans the full
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 16.sp
            )

            // weight(1f) takes all leftover width in the Row, which pushes the label and arrow to
            // the end edge.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            Text(
                text = "去设置",
                color = colorResource(R.color.skin_text_color_2),
                fontSize = 14.sp
            )

            // The icon is decorative, because the "去设置" text already names the action, so
            // contentDescription is null.
            Image(
                painter = painterResource(R.drawable.ic_small_next_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
            )
        }
        // 分隔线
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = Color(0x0A000000)
        )
    }
}

/**
 * clickable sits between the two padding calls. The ripple therefore excludes the 16dp horizontal
 * inset but includes the 8dp vertical padding.
 */
@Composable
fun SystemSettingsButton(onClick: () -> Unit) {
    // 列表底部的跳转按钮，文字采用链接蓝
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = "系统权限设置",
            color = Color(0xFF0080FF),
            fontSize = 15.sp
        )
    }
}
