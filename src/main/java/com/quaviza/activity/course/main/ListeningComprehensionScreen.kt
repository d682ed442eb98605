/*
 * Renders the answering and review pages for a listening exercise from a sealed UI state, showing
 * a spinner, an error text or the question content. ListeningComprehensionScreen picks the branch
 * and owns the top bar. ComprehensionContent holds the per-screen audio state and registers a
 * player listener while the player stays in composition. It also builds the tab row, audio card,
 * stem, picture, options and analysis for the current index. Answers and navigation never change
 * state here: each tap goes out through the callbacks, and the new uiState that comes back redraws
 * the page. firstUnanswered gates which tabs can be opened, so outside review mode questions are
 * reached in order.
 */
package com.quaviza.activity.course.main

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.manager.ArticleManager
import com.quaviza.media.LocalPlayer
import com.velviria.R

/**
 * 听力理解答题页. One question at a time: its audio (the question's own voice, or its begin..end
 * part of the article audio, optionally at 0.8x), the stem when the exam shows stems, and lettered
 * options. Answering marks right/wrong at once (with a sound) and shows the explanation; swiping
 * or the tab row moves between questions. In review mode answers are only shown, not taken.
 */
@Composable
fun ListeningComprehensionScreen(
    uiState: ListeningComprehensionUiState,
    audioPlayer: LocalPlayer,
    isReviewMode: Boolean,
    onBack: () -> Unit,
    onNextQuestion: () -> Unit,
    onQuestionTabClick: (Int) -> Unit,
    onAnswerQuestion: (Int, String) -> Unit,
    onPlayAnswerSound: (Boolean) -> Unit,
    onFinishExam: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Progress text such as 3/5 for currentIndex 2 of five questions; it is empty while
        // loading, on error or when the list is empty.
        val progress = (uiState as? ListeningComprehensionUiState.Content)?.let {
            if (it.questions.isEmpty()) "" else "${it.currentIndex + 1}/${it.questions.size}"
        } ?: ""
        ComprehensionTopBar(if (isReviewMode) "答题回顾" else "听力理解", progress, onBack)
        // Content with no questions shows the empty view, which also keeps ComprehensionContent
        // from indexing into an empty list.
        when (uiState) {
            is ListeningComprehensionUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            is ListeningComprehensionUiState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(uiState.message, color = colorResource(R.color.skin_text_color_common), fontSize = 14.sp)
            }

            is ListeningComprehensionUiState.Content -> {
                if (uiState.questions.isEmpty()) {
                    NoDateView("本课暂无听力题")
                } else {
                    ComprehensionContent(
                        uiState, audioPlayer, isReviewMode, onBack, onNextQuestion, onQuestionTabClick,
                        onAnswerQuestion, onPlayAnswerSound, onFinishExam
                    )
                }
            }
        }
    }
}

/**
 * Back icon and progress text are both 44dp wide, which keeps the title centred between them.
 */
@Composable
private fun ComprehensionTopBar(title: String, progress: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.svg_back_btn),
            contentDescription = "",
            modifier = Modifier
                .size(44.dp)
                .clickable { onBack() }
        )
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = progress,
            modifier = Modifier.width(44.dp),
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 14.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Reads questions[currentIndex] directly, so the caller must pass a non-empty list and an index
 * inside it. A question counts as answered once userAnswers has an entry for its index.
 */
@Composable
private fun ComprehensionContent(
    state: ListeningComprehensionUiState.Content,
    audioPlayer: LocalPlayer,
    isReviewMode: Boolean,
    onBack: () -> Unit,
    onNextQuestion: () -> Unit,
    onQuestionTabClick: (Int) -> Unit,
    onAnswerQuestion: (Int, String) -> Unit,
    onPlayAnswerSound: (Boolean) -> Unit,
    onFinishExam: () -> Unit,
) {
    val context = LocalContext.current
    val data = state.data
    val questions = state.questions
    val currentIndex = state.currentIndex
    val question = questions[currentIndex]
    val userAnswer = state.userAnswers[currentIndex]
    val isAnswered = userAnswer != null

    // These holders survive recomposition but are not keyed to the question index, so the
    // LaunchedEffect below has to reset the playing flag and swap the play count on every index
    // change.
    val isPlaying = remember { mutableStateOf(false) }
    val isSlowMode = remember { mutableStateOf(false) }
    val isPlayingOriginal = remember { mutableStateOf(false) }
    val endPosition = remember { mutableIntStateOf(0) }
    val audioPlayCount = remember { mutableIntStateOf(0) }
    // Plain map of play counts per question index, kept across recompositions; it is not
    // observable state, so writing it alone never redraws the screen.
    val playCounts = remember { mutableMapOf<Int, Int>() }
    // Index whose count audioPlayCount currently holds, so the count can be saved under the right
    // question before switching.
    val countIndex = remember { mutableIntStateOf(currentIndex) }
    val dragOffset = remember { mutableStateOf(0f) }

    // The listener is handed the same state holders the UI reads, so whatever it writes into them
    // shows up here. Keyed on the player, it is removed and re-added if the player instance
    // changes, and removed when the screen leaves composition.
    DisposableEffect(audioPlayer) {
        val listener = ListeningComprehensionScreenPlayerListener(
            audioPlayer, isPlaying, isSlowMode, isPlayingOriginal, endPosition, audioPlayCount
        )
        audioPlayer.addListener(listener)
        onDispose { audioPlayer.removeListener(listener) }
    }

    // A new question stops the old audio and keeps its own play count.
    LaunchedEffect(currentIndex) {
        // Order matters: the count of the question being left is saved under countIndex before
        // countIndex moves, and only then is the new question's saved count loaded. E.g. leaving
        // question 1 after 2 plays and coming back shows 2 again. On the first run both indexes
        // are equal, so it stores and reloads the same value.
        if (audioPlayer.isPlaying) audioPlayer.pause()
        isPlaying.value = false
        playCounts[countIndex.intValue] = audioPlayCount.intValue
        countIndex.intValue = currentIndex
        audioPlayCount.intValue = playCounts[currentIndex] ?: 0
    }

    // audio_num caps how often a question's audio may be played; -1 (or 0) means no cap. Review
    // mode is never capped.
    val playLimitReached = !isReviewMode && data.audioNum > 0 && audioPlayCount.intValue >= data.audioNum

    // Tapping while playing always pauses, even at the limit; a new start is only tried below it,
    // e.g. audioNum 2 with 2 counted plays blocks a new start. The question's own voiceUrl wins.
    // Only when it is empty is the article playurl used, with begin as the start and end stored as
    // the end position. When both URLs are empty the tap does nothing.
    val playQuestionAudio: () -> Unit = {
        if (isPlaying.value) {
            audioPlayer.pause()
        } else if (!playLimitReached) {
            if (question.voiceUrl.isNotEmpty()) {
                // Clears the original flag and end position left over from an earlier article clip
                // before the question's own file starts.
                isPlayingOriginal.value = false
                endPosition.intValue = 0
                audioPlayer.play(Uri.parse(ArticleManager.extractPath(question.voiceUrl, 0)))
            } else if (data.playurl.isNotEmpty()) {
                isPlayingOriginal.value = true
                endPosition.intValue = question.end
                // The start offset is handed over before play is called, so it belongs to the
                // article file that play then opens.
                audioPlayer.seekToPending(question.begin.toLong())
                audioPlayer.play(Uri.parse(ArticleManager.extractPath(data.playurl, 0)))
            }
        }
    }

    // Rebuilt whenever the index, the answered flag or the question list changes, so the handler
    // never holds stale values; dragOffset is the same holder across rebuilds.
    val dragHandler = remember(currentIndex, isAnswered, questions) {
        ListeningComprehensionDragHandler(currentIndex, onQuestionTabClick, questions, isAnswered, dragOffset)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // E.g. with five questions and answers for indexes 0 and 1, firstUnanswered is 2, so tabs
        // 1 to 3 open and tabs 4 and 5 stay closed; review mode opens all of them.
        QuestionTabRow(
            count = questions.size,
            currentIndex = currentIndex,
            answers = state.userAnswers,
            questions = questions,
            // Tabs ahead of the first unanswered question stay closed outside review mode.
            canOpen = { index -> isReviewMode || index <= firstUnanswered(questions.size, state.userAnswers) },
            onClick = onQuestionTabClick
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .pointerInput(currentIndex, isAnswered, dragHandler)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(12.dp))
            // Review mode passes -1 as the limit, so the card shows no remaining-plays line there.
            AudioCard(
                isPlaying = isPlaying.value,
                isSlowMode = isSlowMode.value,
                playCount = audioPlayCount.intValue,
                playLimit = if (isReviewMode) -1 else data.audioNum,
                onPlay = playQuestionAudio,
                onToggleSlow = { isSlowMode.value = !isSlowMode.value }
            )
            Spacer(Modifier.height(16.dp))
            if (question.questionDesc.isNotEmpty()) {
                Text(question.questionDesc, color = colorResource(R.color.skin_text_color_common), fontSize = 13.sp)
                Spacer(Modifier.height(8.dp))
            }
            // stem_status 1 shows the question text; otherwise it is heard only, until answered.
            if (data.stemStatus == 1 || isAnswered) {
                // The number comes from the 0-based index, so currentIndex 0 reads 1.
                Text(
                    text = "${currentIndex + 1}. ${question.question}",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(12.dp))
            }
            // The picture needs both isPicture 1 and a non-empty URL.
            if (question.isPicture == 1 && question.picture.isNotEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(question.picture).crossfade(true).build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                )
                Spacer(Modifier.height(12.dp))
            }
            // Options get letters by position, so index 0 is A and 2 is C. Chosen and correct are
            // matched case-insensitively, so a stored answer of c still marks option C.
            question.option.orEmpty().forEachIndexed { optionIndex, option ->
                val letter = ('A' + optionIndex).toString()
                OptionRow(
                    letter = letter,
                    text = option,
                    isAnswered = isAnswered,
                    isChosen = letter.equals(userAnswer, ignoreCase = true),
                    isCorrect = letter.equals(question.answer, ignoreCase = true),
                    onClick = {
                        if (!isAnswered && !isReviewMode) {
                            // Both calls are skipped once answered or in review mode. The sound
                            // flag comes from the same letter compare that drives the green mark.
                            onAnswerQuestion(currentIndex, letter)
                            onPlayAnswerSound(letter.equals(question.answer, ignoreCase = true))
                        }
                    }
                )
                Spacer(Modifier.height(10.dp))
            }
            // Review mode shows the analysis even for a question that was never answered.
            if (isAnswered || isReviewMode) {
                AnalysisCard(question)
            }
            Spacer(Modifier.height(16.dp))
        }

        // On the last question, review goes back and a live exam finishes; earlier questions just
        // advance.
        val isLast = currentIndex == questions.size - 1
        Button(
            onClick = {
                when {
                    !isLast -> onNextQuestion()
                    isReviewMode -> onBack()
                    else -> onFinishExam()
                }
            },
            // A question must be answered before moving on; review mode can always move.
            enabled = isAnswered || isReviewMode,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .height(48.dp)
        ) {
            Text(
                text = when {
                    !isLast -> "下一题"
                    isReviewMode -> "返回"
                    else -> "查看结果"
                },
                color = colorResource(R.color.white),
                fontSize = 16.sp
            )
        }
    }
}

/** Index of the first question without an answer, or the last index when all are answered. */
private fun firstUnanswered(count: Int, answers: Map<Int, String>): Int {
    // Checks indexes 0 until count in order, so map entries at or beyond count are never seen; for
    // count 0 the loop is skipped and -1 comes back.
    for (i in 0 until count) {
        if (answers[i] == null) return i
    }
    return count - 1
}

@Composable
private fun QuestionTabRow(
    count: Int,
    currentIndex: Int,
    answers: Map<Int, String>,
    questions: List<ExamQuestion>,
    canOpen: (Int) -> Boolean,
    onClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)
    ) {
        // questions must have at least count entries, since each tab looks up its own answer by
        // index.
        items(count) { index ->
            val answer = answers[index]
            // Unanswered tabs keep the card background with dark text; answered ones turn green
            // when right and red when wrong, with white text. The current tab adds a blue ring on
            // top of either.
            val color = when {
                answer == null -> R.color.skin_background_outer
                answer.equals(questions[index].answer, ignoreCase = true) -> R.color.green_neutral
                else -> R.color.red_neutral
            }
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(color))
                    .then(
                        if (index == currentIndex) Modifier.border(2.dp, colorResource(R.color.blue_neutral), CircleShape)
                        else Modifier
                    )
                    .clickable(enabled = canOpen(index)) { onClick(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "${index + 1}",
                    color = colorResource(if (answer == null) R.color.skin_text_color_1 else R.color.white),
                    fontSize = 13.sp
                )
            }
        }
    }
}

@Composable
private fun AudioCard(
    isPlaying: Boolean,
    isSlowMode: Boolean,
    playCount: Int,
    playLimit: Int,
    onPlay: () -> Unit,
    onToggleSlow: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.skin_background_outer))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(if (isPlaying) R.drawable.svg_exam_pause else R.drawable.svg_exam_play),
            contentDescription = if (isPlaying) "暂停" else "播放",
            modifier = Modifier
                .size(44.dp)
                .clickable { onPlay() }
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text("播放题目音频", color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp)
            // Remaining plays show only for a positive limit; e.g. limit 3 with 1 play reads
            // 还可播放2次, and 3 plays read 播放次数已用完. The icon still calls onPlay at the limit, leaving
            // the caller's lambda to refuse.
            if (playLimit > 0) {
                Text(
                    text = if (playCount >= playLimit) "播放次数已用完" else "还可播放${playLimit - playCount}次",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp
                )
            }
        }
        // The toggle only flips the flag through onToggleSlow; its blue text and border follow
        // isSlowMode.
        Text(
            text = "慢速",
            color = colorResource(if (isSlowMode) R.color.blue_neutral else R.color.skin_text_color_3),
            fontSize = 13.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(
                    1.dp,
                    colorResource(if (isSlowMode) R.color.blue_neutral else R.color.gray),
                    RoundedCornerShape(12.dp)
                )
                .clickable { onToggleSlow() }
                .padding(horizontal = 10.dp, vertical = 4.dp)
        )
    }
}

@Composable
private fun OptionRow(
    letter: String,
    text: String,
    isAnswered: Boolean,
    isChosen: Boolean,
    isCorrect: Boolean,
    onClick: () -> Unit,
) {
    // After answering, the right option turns green and a wrong choice red.
    val borderColor = when {
        // The correct check comes first, so a right choice is green, not red; an unchosen wrong
        // option keeps the gray border.
        isAnswered && isCorrect -> R.color.green_neutral
        isAnswered && isChosen -> R.color.red_neutral
        else -> R.color.gray
    }
    // Once answered the whole row stops taking taps, so a second answer cannot be sent from it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(borderColor), RoundedCornerShape(8.dp))
            .clickable(enabled = !isAnswered) { onClick() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The letter takes the border colour only for the correct or the chosen option after
        // answering.
        Text(
            text = letter,
            color = colorResource(if (isAnswered && (isCorrect || isChosen)) borderColor else R.color.skin_text_color_1),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(10.dp))
        Text(text = text, color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp)
    }
}

@Composable
private fun AnalysisCard(question: ExamQuestion) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.blue_percent_12))
            .padding(12.dp)
    ) {
        // The correct answer always shows; analysis, translation and source text appear only when
        // present, and info is the one field that may be null.
        Text("正确答案：${question.answer}", color = colorResource(R.color.green_neutral), fontSize = 14.sp, fontWeight = FontWeight.Medium)
        if (question.analyze.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text("解析：${question.analyze}", color = colorResource(R.color.skin_text_color_1), fontSize = 13.sp)
        }
        if (question.translate.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text("翻译：${question.translate}", color = colorResource(R.color.skin_text_color_common), fontSize = 13.sp)
        }
        if (!question.info.isNullOrEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text("原文：${question.info}", color = colorResource(R.color.skin_text_color_common), fontSize = 13.sp)
        }
    }
}
