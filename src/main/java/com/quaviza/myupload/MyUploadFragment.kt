/*
 * Shows the signed-in user's uploaded columns as a Compose list inside a fragment, and shows
 * upload instructions with copyable links when the list is empty. loadData fetches pages of 20
 * into the shared allItems list, then bumps refreshTrigger. UploadPage watches that counter and
 * copies allItems and hasMore into its own Compose state. Each time the visible item count
 * changes, UploadPage asks for the next page, so pages keep loading one after another until a
 * short page arrives. ColumnRow draws one entry and opens its article list when tapped.
 */
package com.quaviza.myupload

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.myupload.entity.MyUploadColumn
import com.quaviza.utils.ToastUtils
import com.velviria.R

class MyUploadFragment : BaseFragment() {
    /**
     * Next page to request. It is 1-based, reset by a refresh, and advanced only after a
     * successful response.
     */
    var pageIndex = 1
    /**
     * False once a page comes back with fewer than 20 items. UploadPage reads it only through the
     * refreshTrigger effect.
     */
    var hasMore = true
    /**
     * Plain mutable list that Compose does not observe. UI state sees it only as a copy taken when
     * refreshTrigger changes.
     */
    val allItems = mutableListOf<MyUploadColumn>()

    /**
     * Compose-observable counter. Incrementing it in either network callback restarts the
     * LaunchedEffect keyed on it.
     */
    private var refreshTrigger by mutableIntStateOf(0)
    private var loadMoreTrigger by mutableIntStateOf(0)

    companion object {
        fun newInstance(): MyUploadFragment {
            return MyUploadFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so a recreated
            // view starts a fresh UploadPage and a fresh initial load.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UploadPage()
            }
        }
        return composeView
    }

    /**
     * With refresh true, this restarts from page 1 and clears allItems only once the response
     * arrives, so old rows stay visible until new data replaces them.
     */
    private fun loadData(refresh: Boolean) {
        if (refresh) {
            pageIndex = 1
            hasMore = true
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)

        JVolleyUtils.getInstance().send("v9_news_getuseruploadmenulist", jsonObject, object : RequestCallBack<List<MyUploadColumn>>() {
            override fun onSuccess(info: ResponseInfo<List<MyUploadColumn>>) {
                // A null result is treated as an empty page, which then sets hasMore to false.
                val items = (info.result as List<MyUploadColumn>?) ?: emptyList()
                if (refresh) allItems.clear()
                allItems.addAll(items)
                // Only a full page of 20 suggests more data. For example, 45 items load as pages
                // of 20, 20 and 5, after which loading stops and pageIndex is 4.
                hasMore = items.size >= 20
                // Not reached on failure, so the next request after an error asks for the same
                // page again.
                pageIndex++
                refreshTrigger++
                loadMoreTrigger++
            }

            override fun onFailure(uError: UltimateError) {
                // Still bumps the trigger so the loading flag clears. Items keep their old size,
                // so the load-more effect does not fire again and no automatic retry happens.
                refreshTrigger++
                loadMoreTrigger++
            }
        })
    }

    @Composable
    private fun UploadPage() {
        // Snapshot state that recomposes the list. It is replaced wholesale from allItems rather
        // than mutated.
        var items by remember { mutableStateOf(allItems.toList()) }
        var loading by remember { mutableStateOf(false) }
        var hasMoreState by remember { mutableStateOf(true) }
        val context = LocalContext.current

        val uploadInfo = "1.英语音视频节目上传及维护需【登录示例学堂官网】来完成，以下2个方法任选其一：\n" +
                "\n" +
                "\t\t•\t方法一：访问 learnsite.example，点击右上角【登录】成功后，再点击【头像】进入个人中心，点击【我的上传】进入即可上传。\n" +
                "\t\t•\t方法二：直接访问网址 https://user.learnsite.example/#/mymenu\n" +
                "\n" +
                "2.上传的资源说明：\n" +
                "\n" +
                "\t\t支持音视频格式mp3,mp4\n" +
                "\t\t支持单个文件最大100MB\n" +
                "\t\t支持字幕格式lrc和srt\n" +
                "\t\t支持智能生成音视频字幕 (VIP权益)\n" +
                "\t\t支持将英文字幕智能翻译中文 (VIP权益)"

        // 监听刷新触发器
        LaunchedEffect(refreshTrigger) {
            // This effect is declared before the initial-load effect, so on first composition it
            // runs first. The initial load then sets loading to true instead of being reset by
            // this effect.
            loading = false
            items = allItems.toList()
            hasMoreState = hasMore
        }

        // 初始加载
        LaunchedEffect(Unit) {
            loading = true
            loadData(true)
        }

        // The instructions appear when nothing has loaded and no request is pending, including
        // after a failed first load.
        if (items.isEmpty() && !loading) {
            val proColor = Color(BaseApplication.getThemeColor(R.color.blue_neutral))
            // Both searches are run against the fixed text above. The bare site name first occurs
            // earlier than the full address, so the two highlighted spans do not overlap.
            val urlAnnotationIndex = uploadInfo.indexOf("https://user.learnsite.example/#/mymenu")
            val kekeIndex = uploadInfo.indexOf("learnsite.example")
            val annotatedString = buildAnnotatedString {
                append(uploadInfo)
                // A negative index means the text no longer contains the substring, and the span
                // is skipped so that no out-of-range style is added.
                if (urlAnnotationIndex >= 0) {
                    addStyle(
                        SpanStyle(color = proColor),
                        urlAnnotationIndex,
                        urlAnnotationIndex + "https://user.learnsite.example/#/mymenu".length
                    )
                    // The annotation carries the address that the tap handler copies. Its range
                    // matches the colored span exactly.
                    addStringAnnotation(
                        "url", "https://user.learnsite.example/#/mymenu",
                        urlAnnotationIndex, urlAnnotationIndex + "https://user.learnsite.example/#/mymenu".length
                    )
                }
                if (kekeIndex >= 0) {
                    addStyle(
                        SpanStyle(color = proColor),
                        kekeIndex,
                        kekeIndex + "learnsite.example".length
                    )
                    // The short name is displayed, but the annotation stores a full https address,
                    // so the copied value differs from the visible text.
                    addStringAnnotation(
                        "url", "https://learnsite.example",
                        kekeIndex, kekeIndex + "learnsite.example".length
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.skin_background_inner))
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.skin_background_outer), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 20.dp)
                ) {
                    Text(
                        "上传说明",
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ClickableText(
                        text = annotatedString,
                        style = TextStyle(
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp,
                            lineHeight = 22.sp
                        ),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations("url", offset, offset).firstOrNull()?.let { annotation ->
                                try {
                                    // Any tap inside an annotated range copies that annotation's
                                    // address to the clipboard and shows a success toast. Taps
                                    // elsewhere find no annotation and do nothing.
                                    val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clip = ClipData.newPlainText("网址复制成功", annotation.item)
                                    clipboard.setPrimaryClip(clip)
                                    ToastUtils.showTips(com.velviria.R.drawable.tips_success, "网址复制成功")
                                } catch (e: Exception) {
                                    // A clipboard failure is only logged, and the toast is not
                                    // shown.
                                    e.printStackTrace()
                                }
                            }
                        },
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.skin_background_inner))
            ) {
                // Every loaded row is composed at once in a plain Column, not in a lazy list.
                items.forEach { item ->
                    ColumnRow(item)
                }
            }

            // 加载更多
            LaunchedEffect(items.size) {
                // The key is items.size, so this effect reruns after each page that adds rows. It
                // then chains the next request until hasMoreState turns false.
                if (hasMoreState && items.isNotEmpty()) {
                    loadData(false)
                }
            }
        }
    }

    @Composable
    private fun ColumnRow(item: MyUploadColumn) {
        val context = LocalContext.current
        // Read once per composition and used to highlight the unpublished count.
        val themeColor = BaseApplication.getThemeColor(R.color.blue_neutral)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable {
                    // Passes the column's catid to the article screen for that column.
                    MyUploadArticleAct.launch(context, item.catid)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // 缩略图
            val request = ImageRequest.Builder(LocalContext.current)
                .data(item.lmpic)
                .crossfade(true)
                .build()
            // The image is cropped to a fixed 90dp rounded square that matches the height of the
            // text column beside it.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(10.dp))
            // 右侧内容区域
            Column(
                modifier = Modifier.weight(1f).height(90.dp),
            ) {
                // 标题
                Text(
                    text = item.catname,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.skin_text_color_1),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.height(6.dp))

                // 期数和订阅数信息
                Text(
                    text = "期数：${item.num}    订阅：${item.guanzhu}",
                    fontSize = 12.sp,
                    color = colorResource(R.color.skin_text_color_common)
                )
                // Takes the leftover height in the 90dp column, which pushes the unpublished
                // notice to the bottom edge.
                Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
                // The notice is shown only for a positive count.
                if (item.unpublished_num > 0) {
                    val unPublishedNumStr = item.unpublished_num.toString()
                    val unPublishedText = "还有${unPublishedNumStr}篇定时文章未发布"
                    // The count is the first run of digits in the sentence, so indexOf finds the
                    // count itself. For example, with a count of 3, only the "3" is colored.
                    val textIndex = unPublishedText.indexOf(unPublishedNumStr)
                    Text(
                        text = buildAnnotatedString {
                            append(unPublishedText)
                            if (textIndex >= 0) {
                                addStyle(
                                    style = SpanStyle(color = Color(themeColor)), start = textIndex, end = textIndex + unPublishedNumStr.length
                                )
                            }
                        },
                        fontSize = 12.sp,
                    )
                }

            }
            // A check_status of 1 shows the public label. Any other value, including unknown ones,
            // shows the private label.
            val searchText = if (item.check_status == 1) "公开" else "私有"
            // 公开或私有状态
            Text(
                text = searchText,
                fontSize = 12.sp,
                color = colorResource(R.color.skin_text_color_common),
            )
        }
    }

}
