/*
 * Renders a lesson handout screen in Jetpack Compose and turns taps on its paragraph text into
 * whole-word lookups. T5HandoutScreen stacks a fixed top bar, a weighted scrolling body and a
 * bottom download button. Each T5NoteLine in the body becomes an AnnotatedString through
 * toAnnotatedString, which clamps its styled spans and, in dark theme, passes span colours through
 * nightSafeColor. A tap yields a character offset that findWordAt resolves to a word for
 * onWordClick. Back, download and word taps are only forwarded to the caller's lambdas.
 */
package com.quaviza.activity.t5index

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.R

/** 单词字符集（含重音字母、撇号与连字符） */
private val WORD_PATTERN = Regex("[a-zA-Z’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ-]+")

/** 将段落文本与标注区间（颜色、加粗）转换为带样式的文本 */
private fun T5NoteLine.toAnnotatedString(isNight: Boolean): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(text)
    for (span in spans) {
        // Spans are clamped rather than trusted: end into 0..text.length, then start into 0..end,
        // so start never exceeds end; for a 10-character text, span 8..15 becomes 8..10.
        val end = span.end.coerceIn(0, text.length)
        val start = span.start.coerceIn(0, end)
        // Spans that collapse to nothing are skipped; start 12 with end 5 clamps to 5..5 and adds
        // no style.
        if (end > start) {
            builder.addStyle(
                SpanStyle(
                    color = Color(nightSafeColor(span.color, isNight)),
                    fontWeight = if (span.bold) FontWeight.Bold else FontWeight.Normal,
                ),
                start,
                end,
            )
        }
    }
    return builder.toAnnotatedString()
}

/** 夜间模式下，亮度低于 0.45 的标注色向白色提亮，避免在深色背景上看不清 */
private fun nightSafeColor(color: Int, isNight: Boolean): Int {
    if (isNight) {
        val red = color shr 16 and 0xff
        val green = color shr 8 and 0xff
        val blue = color and 0xff
        // Brightness uses the 0.299/0.587/0.114 luma weights scaled to 0..1; only colours below
        // 0.45 change, lighter ones are returned untouched.
        if ((red * 0.299 + green * 0.587 + blue * 0.114) / 255.0 < 0.45) {
            // Each channel moves 55% of its distance toward 255, so 0 becomes 140 and 100 becomes
            // 185.
            val lighten = { channel: Int -> (channel + (255 - channel) * 0.55f).toInt().coerceIn(0, 255) }
            // Alpha is forced opaque, dropping any transparency; black 0xFF000000 comes out as
            // 0xFF8C8C8C.
            return 0xff000000.toInt() or (lighten(red) shl 16) or (lighten(green) shl 8) or lighten(blue)
        }
    }
    return color
}

/** 返回字符偏移处所在的整个单词；该处不是单词字符时返回 null */
fun findWordAt(text: String, offset: Int): String? {
    // Guards the coercion below, whose range 0..-1 would be empty for empty text and make coerceIn
    // throw.
    if (text.isEmpty()) {
        return null
    }
    // An offset past the end is treated as the last character, a negative one as the first.
    var end = offset.coerceIn(0, text.length - 1)
    var start = end
    // Regex.matches must match the whole one-character string, so this walks left over word
    // characters only.
    while (start > 0 && WORD_PATTERN.matches(text[start - 1].toString())) {
        start--
    }
    // The do-while always takes the character at the offset, even a non-word one, then extends
    // right; in "l'école est" offset 3 gives start 0, end 7 and "l'école".
    do {
        end++
    } while (end < text.length && WORD_PATTERN.matches(text[end].toString()))
    val word = text.substring(start, end)
    // Rejects ranges that took in a non-word character: tapping the space in "ab cd" collects "ab
    // cd", which fails the pattern and yields null.
    return if (WORD_PATTERN.matches(word)) word else null
}

/**
 * 讲义页面：顶部返回与标题、讲义标题、段落文本（点击单词查词）与段落配图，
 * 加载中居中转圈，底部为“下载本课讲义”按钮。
 */
@Composable
fun T5HandoutScreen(
    title: String,
    lines: List<T5NoteLine>,
    loading: Boolean,
    onBack: () -> Unit,
    onDownload: () -> Unit,
    onWordClick: (String) -> Unit,
) {
    // Read from the current context on each composition; it only decides whether span colours are
    // lightened, not the resource colours.
    val darkTheme = DarkModeManager.isDarkTheme(LocalContext.current)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 顶部导航：返回 + 标题“本课讲义”
        TopBar(onBack)

        // 中间：内容 +（叠加）加载态
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The scroll state belongs to this inner column, so the spinner drawn later in the
            // same Box stays fixed over the content instead of scrolling with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 讲义标题：顶部单独一行
                Spacer(Modifier.height(6.dp))
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height(12.dp))
                }

                // Each line draws its image first and its text below it.
                lines.forEach { line ->
                    // 段落配图：按宽度铺满，保持宽高比，上下各留 6dp
                    if (!line.imageUrl.isNullOrEmpty()) {
                        AsyncImage(
                            model = line.imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 6.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    if (line.text.isEmpty()) {
                        // An empty paragraph becomes a 27dp gap, the same number as the 27sp line
                        // height used for text, keeping paragraph spacing.
                        Spacer(Modifier.height(27.dp))
                    } else {
                        // 夜间模式下提亮暗色标注；点击时按字符偏移反查整词
                        // （字体 16sp / 行高 27sp）
                        val annotated = line.toAnnotatedString(darkTheme)
                        val textStyle = TextStyle(
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 16.sp,
                            lineHeight = 27.sp,
                        )
                        // The offset indexes annotated, whose text is exactly line.text, so
                        // findWordAt can use it on line.text directly; taps off a word send
                        // nothing.
                        ClickableText(
                            text = annotated,
                            style = textStyle,
                            onClick = { offset ->
                                findWordAt(line.text, offset)?.let(onWordClick)
                            },
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
            }

            // Drawn on top of the lines already shown; the content is neither hidden nor disabled
            // while loading.
            if (loading) {
                // 加载中：居中转圈
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(28.dp),
                )
            }
        }

        // 底部按钮栏：四周留白 + 导航栏 inset
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp)
                .navigationBarsPadding(),
        ) {
            // 底部大圆角按钮：title_background 背景 / 白字 / 24dp 圆角
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(colorResource(R.color.title_background))
                    .clickable(onClick = onDownload),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "下载本课讲义",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/** 顶部返回 + 居中标题“本课讲义”（返回键用 svg_back_small） */
@Composable
private fun TopBar(onBack: () -> Unit) {
    // statusBarsPadding comes before height, so the 48dp bar sits below the status bar inset
    // rather than inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(48.dp),
    ) {
        // 返回：44dp 纯图标按钮，距屏幕左缘 6dp
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 6.dp)
                .size(44.dp)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            // The icon fills the whole 44dp touch box and takes the text colour as its tint.
            Image(
                painter = painterResource(R.drawable.svg_back_small),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.skin_text_color_1)),
            )
        }
        // 居中标题
        Text(
            text = "本课讲义",
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
