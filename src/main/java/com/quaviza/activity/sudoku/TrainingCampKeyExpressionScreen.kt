/*
 * Renders a Compose screen for a sentence-retelling exercise. Each page of a horizontal pager
 * shows an English sentence with some target words hidden, its translation and an optional note,
 * with score readouts, record and play controls, and a next or result button below. Every piece of
 * state arrives as a parameter and every user action goes back through a callback, so the caller
 * owns the current index, the answered set, the recording and playback flags and the score. Two
 * LaunchedEffects keep the pager and currentIndex in step in both directions. MaskedWordsOverlay
 * hatches over matched words until a page is answered; after that, word scores recolour the text
 * through getWordScoreColor.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaviza.entity.WordEntity
import com.quaviza.oral.utils.OralScore
import com.quaviza.widget.RepeatVoicePlayingAnimation
import com.quaviza.widget.WordPlayingImage
import com.velviria.R
import java.util.Locale

/**
 * Nothing in this function changes currentIndex, answered or the flags, so the screen only moves
 * when the caller updates them in response to the callbacks. When data is null or its list is
 * empty, the header reads 0/0, the progress bar is hidden and a weighted spacer takes the pager's
 * place, which keeps the controls at the bottom.
 */
@Composable
fun KeyExpressionScreen(
    data: KeyExpressionData?,
    currentIndex: Int,
    isRecording: Boolean,
    showScore: Boolean,
    isPlaying: Boolean,
    isRepeatPlaying: Boolean,
    score: OralScore?,
    list: List<WordEntity>,
    answered: Set<Int>,
    progress: Int = 0,
    isLoading: Boolean = false,
    onBackClick: () -> Unit,
    onRecordClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onPageChange: (Int) -> Unit,
    onShowResult: () -> Unit,
    onNextQuestion: () -> Unit
) {
    // 渐变背景
    val gradient = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF004C68),
            Color(0xFF321235)
        )
    )
    // This only compares counts, so it becomes true once answered holds as many indices as there
    // are sentences. For example, five sentences with answered {0,1,2,3,4} gives true. With null
    // or empty data it stays false, so the button below never offers the result in that case.
    val isAllAnswered = data != null && data.list.isNotEmpty() && answered.size == data.list.size

    // Both insets are applied after the background, so the gradient fills behind the status and
    // navigation bars while the content is pushed inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // 顶部：返回按钮 + 标题 + 页码
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.svg_ic_back_white),
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { onBackClick() }
                )

                Text(
                    text = "关键表达复述",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )

                // The counter is one-based: currentIndex 0 in a five-sentence list reads 1/5.
                Text(
                    text = if (data != null) "${currentIndex + 1}/${data.list.size}" else "0/0",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // 圆角进度条
            if (data != null && data.list.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.Gray.copy(alpha = 0.5f))
                ) {
                    // The fill fraction is (currentIndex + 1) / size; for example, index 2 of 5
                    // fills 0.6 of the grey track. Converting the size to Float avoids integer
                    // division, which would give 0 on every page but the last.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth((currentIndex + 1) / data.list.size.toFloat())
                            .fillMaxSize()
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color(0xFF4CAF50))
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 提示文本
            Text(
                text = "请根据译文和已有英文复述对应句子",
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 分页区域：每页包含翻译和遮蔽文本，分页切换时改变题目
            if (data != null && data.list.isNotEmpty()) {
                // initialPage is only read when the pager state is first remembered. Later changes
                // to currentIndex reach the pager through the second effect below.
                val pagerState = rememberPagerState(
                    initialPage = currentIndex,
                    pageCount = { data.list.size }
                )

                // 当分页切换时，更新题目
                LaunchedEffect(pagerState.currentPage) {
                    // This runs on the first composition and again whenever currentPage changes,
                    // so a swipe reports the new page to the caller, which is expected to store it
                    // as currentIndex.
                    onPageChange(pagerState.currentPage)
                }

                // 当 currentIndex 变化时，跳转到对应页面
                LaunchedEffect(currentIndex) {
                    // After a swipe, the caller sends the page back as currentIndex, which already
                    // equals currentPage, so this guard skips a redundant scroll. scrollToPage
                    // jumps without any animation.
                    if (currentIndex != pagerState.currentPage) {
                        pagerState.scrollToPage(currentIndex)
                    }
                }

                // 水平分页区域：每页包含 en 和 cn
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top,
                    // 只有当前题目已回答时才允许滚动
                    userScrollEnabled = currentIndex in answered
                ) { page ->
                    val sentence = data.list[page]
                    // 使用 remember 缓存分割结果
                    val parts = remember(sentence.words) {
                        // words is a pipe-separated list of the words to hide, and the filter
                        // drops the empty pieces left by leading, trailing or doubled pipes. For
                        // example, "take||off|" becomes ["take", "off"]. The remember key means
                        // the split only runs again when the words string changes.
                        sentence.words.split("|").filter { it.isNotEmpty() }
                    }

                    Column(
                        verticalArrangement = Arrangement.Top
                    ) {
                        // 原句显示区域（可带遮蔽）
                        if (parts.isNotEmpty()) {
                            // The shared list of word entities is passed only on answered pages,
                            // and the same list goes to every answered page. Its start and end
                            // offsets therefore have to index into this page's sentence.en, or the
                            // colouring will fall on the wrong characters.
                            MaskedWordsOverlay(
                                text = sentence.en,
                                words = parts,
                                wordEntities = if (page in answered) list else emptyList(),
                                // 加载中或已回答时不显示遮蔽
                                showMask = !isLoading && page !in answered,
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            // With no words to hide, the sentence is drawn as plain text in the
                            // same size, weight and line height as the overlay, so pages look
                            // alike either way.
                            Text(
                                text = sentence.en,
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 28.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // 翻译
                        Text(
                            text = sentence.cn,
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 14.sp,
                            lineHeight = 20.sp
                        )

                        // 分析
                        if (sentence.analyse.isNotEmpty()) {
                            // The note label, its spacing and the analysis text are only added
                            // when analyse is non-empty, so sentences without a note leave no gap.
                            Spacer(modifier = Modifier.height(16.dp))

                            // 备注标签
                            Text(
                                text = "备注",
                                color = Color.White.copy(alpha = 0.8f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Color.White.copy(alpha = 0.2f))
                                    .padding(horizontal = 8.dp, vertical = 2.dp)
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                text = sentence.analyse,
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // 分数显示区域
            if (showScore && score != null) {
                // The score card appears only when showScore is set and a score exists.
                // SpaceBetween spreads the four items across the full width of the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    ScoreItem(
                        label = "综合分",
                        value = score.point
                    )
                    ScoreItem(
                        label = "流畅度",
                        value = score.fluency
                    )
                    ScoreItem(
                        label = "准确度",
                        value = score.pronunciation
                    )
                    ScoreItem(
                        label = "完整度",
                        value = score.integrity
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            // 录音状态或按钮
            if (isRecording) {
                // 录音时显示正弦波动画
                SineWaveAnimation(
                    progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .clickable { onRecordClick() }
                )
            } else {
                // 非录音时显示：播放、录音、重复原句按钮
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The play and repeat buttons only exist once a score is shown. Before that,
                    // 48dp spacers stand in their slots so the SpaceEvenly row keeps the record
                    // button centred.
                    if (showScore) {
                        // 每一句的声音 (播放按钮)
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .clip(CircleShape)
                                .background(Color(0x1A0080FF))
                                .clickable { onPlayClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            WordPlayingImage(
                                isPlaying = isPlaying,
                                color = Color.White,
                                modifier = Modifier
                                    .size(32.dp)
                            )
                        }
                    } else {
                        Spacer(modifier = Modifier.size(48.dp))
                    }

                    // 录音按钮
                    Image(
                        painter = painterResource(R.drawable.svg_btn_record),
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .alpha(if (isLoading) 0.5f else 1f)
                            .clickable(enabled = !isLoading) { onRecordClick() }
                    )

                    // This mirrors the left slot, so the row always has three equally spaced
                    // children of fixed size.
                    if (showScore) {
                        // 周围的声音 (重复原句)
                        RepeatVoicePlayingAnimation(
                            isRepeatPlaying,
                            Modifier
                                .size(48.dp)
                                .clickable { onRepeatClick() },
                            48.dp
                        )
                    } else {
                        Spacer(modifier = Modifier.size(48.dp))
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))
            }

            // 提示文本
            Text(
                text = if (isRecording) "点击波纹 完成录音" else "点击话筒 开始录音",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 操作按钮
            if (!isRecording && showScore && score != null) {
                // The action button is shown only after a scored answer and never while recording.
                // It offers the result screen once every sentence is answered and otherwise moves
                // on to the next question.
                val buttonText = if (isAllAnswered) "查看结果" else "下一题"
                // The chosen callback is handed to Button as it is, so a click calls onShowResult
                // or onNextQuestion directly.
                val buttonClick = if (isAllAnswered) onShowResult else onNextQuestion

                Button(
                    onClick = buttonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.blue_neutral)
                    )
                ) {
                    Text(
                        text = buttonText,
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

        }
    }
}

/**
 * Shows a score above its label and picks the number's colour by threshold: 70 and above uses
 * green_neutral, 60 to 69 uses skin_text_color_1 and anything lower uses red_neutral. For example,
 * 65 fails the first test and passes the second. The bands differ from those in getWordScoreColor.
 */
@Composable
fun ScoreItem(label: String, value: Int) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value.toString(),
            color = when {
                value >= 70 -> colorResource(R.color.green_neutral)
                value >= 60 -> colorResource(R.color.skin_text_color_1)
                else -> colorResource(R.color.red_neutral)
            },
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = label,
            color = colorResource(R.color.text_color_common),
            fontSize = 14.sp
        )
    }
}

/**
 * Draws the sentence and, when showMask is on, covers each word whose lowercase form appears in
 * words with a black block hatched by white diagonal lines. The Text writes its layout into state
 * from onTextLayout, and the Canvas reads it to find character boxes. On the first frame that
 * state is null, so no mask is drawn until the layout arrives and triggers recomposition.
 */
@Composable
fun MaskedWordsOverlay(
    text: String,
    words: List<String>,
    // 未回答时为空，回答后传递单词评分结果
    wordEntities: List<WordEntity> = emptyList(),
    showMask: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Lowercasing with Locale.ROOT here and on each match makes the comparison case-insensitive
    // and independent of the device locale. Because the result is a set, duplicate entries in
    // words collapse into one.
    val normalized = remember(words) {
        words.map { it.lowercase(Locale.ROOT) }.toSet()
    }
    // The layout is kept in MutableState so that writing it from onTextLayout recomposes the Box
    // and lets the mask branch run.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // 预先构建带颜色的 AnnotatedString
    val annotatedText = remember(text, wordEntities) {
        buildAnnotatedString {
            append(text)
            wordEntities.forEach { wordEntity ->
                val start = wordEntity.start
                val end = wordEntity.end
                // 确保索引在有效范围内
                if (start >= 0 && end <= text.length && start < end) {
                    addStyle(
                        style = SpanStyle(
                            color = getWordScoreColor(wordEntity.score)
                        ),
                        start = start,
                        end = end
                    )
                }
            }
        }
    }

    Box(modifier = modifier) {
        Text(
            text = annotatedText,
            modifier = Modifier.fillMaxWidth(),
            onTextLayout = { layoutResult -> textLayoutResult.value = layoutResult },
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 28.sp
            )
        )

        // 需要遮蔽且文本布局完成时，绘制遮蔽层
        if (showMask && textLayoutResult.value != null) {
            Canvas(modifier = Modifier.matchParentSize()) {
                val layoutResult = textLayoutResult.value!!
                // The stroke width and hatch spacing are converted to pixels for the current
                // screen density inside the draw scope.
                val width = 1.dp.toPx()
                // 斜线之间的间距
                val lineStep = 4.dp.toPx()
                // The pattern matches runs of ASCII letters, apostrophes and characters in the
                // listed Unicode range. So "don't" is one token, while spaces, digits and other
                // punctuation end a word.
                val regex = Regex("[a-zA-Z\u00C0-\u0249']+")

                regex.findAll(text).forEach { match ->
                    val word = match.value.lowercase(Locale.ROOT)
                    val cleanWord = word.removeSuffix(".").removeSuffix(",")
                        .removeSuffix("!").removeSuffix("?")

                    if (cleanWord in normalized) {
                        // range.last is inclusive, so the bounding box of the final character
                        // gives the right edge. For example, "tea" at offsets 7..9 spans from the
                        // left of index 7 to the right of index 9.
                        val startIndex = match.range.first
                        val endIndex = match.range.last

                        val startBox = layoutResult.getBoundingBox(startIndex)
                        val endBox = layoutResult.getBoundingBox(endIndex)
                        // The top and bottom come from the first character's line, so the
                        // rectangle covers that line's full height, including line spacing.
                        val line = layoutResult.getLineForOffset(startIndex)
                        val rect = Rect(
                            left = startBox.left,
                            top = layoutResult.getLineTop(line),
                            right = endBox.right,
                            bottom = layoutResult.getLineBottom(line)
                        )

                        // The mask fills 90% of the line height, centred vertically. For a 40px
                        // line it is 36px tall, running from top+2 to top+38.
                        val height = rect.height * 0.9f
                        val top = rect.top + (rect.height - height) / 2
                        val bottom = top + height

                        // Making the slant width equal to the band height means each hatch line
                        // drops one unit for each unit it moves across, which is a 45-degree
                        // stroke.
                        val slantWidth = height

                        // Clipping to the band keeps the black fill, which is drawn at full line
                        // height, and the hatch lines, which begin and end outside the word, from
                        // spreading onto neighbouring text.
                        clipRect(rect.left, top, rect.right, bottom) {
                            drawRect(
                                color = Color.Black,
                                topLeft = Offset(rect.left, rect.top),
                                size = Size(rect.width, rect.height)
                            )
                            // Starting one slant width to the left and stopping one slant width
                            // past the right edge lets diagonal lines reach both corners of the
                            // band. For example, a 60px word with a 36px slant sweeps 132px, which
                            // at an 8px step draws 17 lines.
                            var startX = rect.left - slantWidth

                            while (startX < rect.right + slantWidth) {
                                drawLine(
                                    color = Color.White,
                                    start = Offset(startX + slantWidth, top),
                                    end = Offset(startX, bottom),
                                    strokeWidth = width
                                )
                                startX += lineStep
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps a word score to one of three colours: 80 or above gets one colour, below 60 gets another,
 * and 60 to 79 keeps the text white. For example, 59 takes the second branch, while 80 takes the
 * first.
 */
fun getWordScoreColor(score: Int): Color {
    return when {
        score >= 80 -> Color(0xFF00A050)
        score < 60 -> Color(0xFFFF4D4D)
        else -> Color.White
    }
}
