/*
 * Composes the blind-listening screen from a BlindListenUiState: a top bar, then a spinner, an
 * error text or the article content. The content keeps its playback and display state in
 * remembered MutableState holders and passes most of them to a BlindListenScreenPlayerListener
 * registered on the LocalPlayer and to the BlindListenItemContent that draws each row.
 * BlindListenControls and the previous and next callbacks change the same holders, and a jump sets
 * isSeeking and the sentence index before a coroutine seeks. A completion flag kept per article in
 * MMKV decides whether the link to ListeningComprehensionActivity is shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.course.main

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.MMKVUtil
import com.velviria.R
import kotlinx.coroutines.launch

/** Speeds offered by the speed button, tapped through in this order. */
private val PLAYBACK_SPEEDS = floatArrayOf(0.75f, 1.0f, 1.25f, 1.5f)

/**
 * 盲听：plays the article without its text. Each sentence row hides its English until the user
 * taps the current row; the translation can be shown for all rows. Playback follows the audio
 * (highlight, auto-scroll), and a sentence can be looped. When the audio ends the first time, a
 * dialog leads on to the listening comprehension exercise of the same article.
 */
@Composable
fun BlindListenScreen(
    uiState: BlindListenUiState,
    player: LocalPlayer,
    onBack: () -> Unit,
    newsId: Int,
    catid: Int,
    guideId: Int,
    subId: Int,
) {
    // statusBarsPadding keeps the top bar below the system status bar, while the background still
    // fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
    ) {
        // Only Content carries a title, so Loading and Error pass an empty string and the bar
        // shows "盲听" instead.
        val title = (uiState as? BlindListenUiState.Content)?.title ?: ""
        BlindListenTopBar(title, onBack)
        // Each state replaces the whole area below the top bar.
        when (uiState) {
            is BlindListenUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            is BlindListenUiState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(uiState.message, color = colorResource(R.color.skin_text_color_common), fontSize = 14.sp)
            }

            is BlindListenUiState.Content -> BlindListenContent(uiState, player, newsId, catid, guideId, subId, onBack)
        }
    }
}

/**
 * Back icon on the left, a weighted centred title and a spacer on the right.
 */
@Composable
private fun BlindListenTopBar(title: String, onBack: () -> Unit) {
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
            text = title.ifEmpty { "盲听" },
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The spacer matches the back icon's width, so the centred title sits at the middle of the
        // row rather than shifted right.
        Spacer(modifier = Modifier.width(44.dp))
    }
}

/**
 * Holds all per-screen state in remember blocks, so it survives recomposition but not leaving
 * composition.
 */
@Composable
private fun BlindListenContent(
    content: BlindListenUiState.Content,
    player: LocalPlayer,
    newsId: Int,
    catid: Int,
    guideId: Int,
    subId: Int,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val sentences = content.sentences

    val isPlaying = remember { mutableStateOf(false) }
    val isPlayerPrepared = remember { mutableStateOf(false) }
    // Duration and position are in milliseconds, which is what formatPlayTime and the slider
    // expect.
    val duration = remember { mutableStateOf(0L) }
    val currentPosition = remember { mutableStateOf(0L) }
    val playbackSpeed = remember { mutableFloatStateOf(1.0f) }
    val singleLoop = remember { mutableStateOf(false) }
    // Index of the highlighted sentence; previous and next compute their targets from it.
    val currentSentenceIndex = remember { mutableIntStateOf(0) }
    // Set true before each jump and passed on to the seek helpers and the listener.
    val isSeeking = remember { mutableStateOf(false) }
    // Starts at -1, which matches no sentence index.
    val pendingSeekSentenceIndex = remember { mutableIntStateOf(-1) }
    // Reset to false on every jump, so the newly current sentence starts covered again.
    val showCurrentEnglish = remember { mutableStateOf(false) }
    val showTranslation = remember { mutableStateOf(false) }
    val lastUiUpdateTime = remember { mutableLongStateOf(0L) }
    // A finished article remembers it, so the comprehension link is offered at once next time.
    val hasCompletedOnce = remember { mutableStateOf(MMKVUtil.getBoolean("blind_listen_completed_$newsId", false)) }
    // The dialog shows while this is true; both buttons and an outside dismissal set it back to
    // false.
    val showEndDialog = remember { mutableStateOf(false) }

    // One listener per loaded article, removed again when the content leaves composition.
    DisposableEffect(player, sentences) {
        // Keyed on player and sentences: a new player or sentence list removes the old listener
        // before a new one is added, so only one listener per pair stays registered.
        val listener = BlindListenScreenPlayerListener(
            player, isPlaying, isPlayerPrepared, duration, playbackSpeed, sentences, coroutineScope,
            singleLoop, currentSentenceIndex, isSeeking, pendingSeekSentenceIndex, showCurrentEnglish,
            listState, lastUiUpdateTime, currentPosition, newsId, hasCompletedOnce, showEndDialog
        )
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Playback starts as soon as the article's audio is known.
    LaunchedEffect(content.playurl) {
        // With an empty playurl nothing starts; the play button's last branch then makes the same
        // check.
        if (content.playurl.isNotEmpty()) {
            // Keyed on playurl, so this runs once per URL rather than on every recomposition.
            player.play(Uri.parse(ArticleManager.extractPath(content.playurl, 0)))
        }
    }

    // The row content is rebuilt only when sentences, player or context change; the state holders
    // go in as objects, so rows read their current values without a rebuild.
    val itemContent = remember(sentences, player, context) {
        BlindListenItemContent(
            sentences, player, context, currentSentenceIndex, showTranslation, showCurrentEnglish, isPlaying
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height left above the link and the controls.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The key lambda returns the index, so each row is keyed by its position in sentences.
            items(
                count = sentences.size,
                key = ItemsIndexedKey({ index, _ -> index }, sentences),
                contentType = ItemsIndexedContentType(sentences)
            ) { index ->
                itemContent(this, index)
            }
        }

        // Shown when the stored flag is already set, or once the listener, which holds
        // hasCompletedOnce, sets it during playback.
        if (hasCompletedOnce.value) {
            Text(
                text = "已完成盲听，去做听力理解 >",
                color = colorResource(R.color.blue_neutral),
                fontSize = 14.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The comprehension screen opens first, then onBack closes this one.
                        ListeningComprehensionActivity.launch(context, newsId, catid, guideId, subId)
                        onBack()
                    }
                    .padding(vertical = 8.dp),
                textAlign = TextAlign.Center
            )
        }

        // Position, duration and speed go in as plain values read here; the toggles go in as
        // MutableState so the controls can flip them directly.
        BlindListenControls(
            player = player,
            sentences = sentences,
            isPlaying = isPlaying,
            isPlayerPrepared = isPlayerPrepared.value,
            position = currentPosition.value,
            duration = duration.value,
            playbackSpeed = playbackSpeed.floatValue,
            onSpeedChange = { speed ->
                playbackSpeed.floatValue = speed
                player.setPlaybackSpeed(speed)
            },
            singleLoop = singleLoop,
            showTranslation = showTranslation,
            onPrevious = {
                val target = currentSentenceIndex.intValue - 1
                if (target in sentences.indices) {
                    // At index 0 the target is -1 and nothing happens; otherwise the flag,
                    // highlight and covering change at once, before the coroutine seeks.
                    isSeeking.value = true
                    currentSentenceIndex.intValue = target
                    showCurrentEnglish.value = false
                    coroutineScope.launch {
                        seekToPreviousSentence(listState, target, player, sentences[target], isPlaying, isSeeking)
                    }
                }
            },
            onNext = {
                val target = currentSentenceIndex.intValue + 1
                if (target in sentences.indices) {
                    // At the last sentence the target is past the end and nothing happens.
                    isSeeking.value = true
                    currentSentenceIndex.intValue = target
                    showCurrentEnglish.value = false
                    coroutineScope.launch {
                        seekToNextSentence(listState, target, player, sentences[target], isPlaying, isSeeking)
                    }
                }
            },
            onPlayUrl = {
                if (content.playurl.isNotEmpty()) {
                    // Reached only from the play button, when the player is neither playing nor
                    // playable.
                    player.play(Uri.parse(ArticleManager.extractPath(content.playurl, 0)))
                }
            }
        )
    }

    // Confirming opens the comprehension screen and closes this one; "再听一遍" only closes the
    // dialog.
    if (showEndDialog.value) {
        AlertDialog(
            onDismissRequest = { showEndDialog.value = false },
            title = { Text("盲听完成") },
            text = { Text("你已听完整篇文章，接下来做听力理解检验一下吧！") },
            confirmButton = {
                TextButton(onClick = {
                    showEndDialog.value = false
                    ListeningComprehensionActivity.launch(context, newsId, catid, guideId, subId)
                    onBack()
                }) { Text("去做听力理解") }
            },
            dismissButton = {
                TextButton(onClick = { showEndDialog.value = false }) { Text("再听一遍") }
            }
        )
    }
}

/**
 * Seek bar with times, then loop, previous, play, next and speed, then the translation toggle.
 */
@Composable
private fun BlindListenControls(
    player: LocalPlayer,
    sentences: List<Content>,
    isPlaying: MutableState<Boolean>,
    isPlayerPrepared: Boolean,
    position: Long,
    duration: Long,
    playbackSpeed: Float,
    onSpeedChange: (Float) -> Unit,
    singleLoop: MutableState<Boolean>,
    showTranslation: MutableState<Boolean>,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onPlayUrl: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.skin_background_outer))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The shared track draws its fill from the slider value, so the slider runs from 0 to 1.
        val fraction = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
        // Each drag step seeks to the same fraction of the duration: 0.25 of 200000 ms seeks to
        // 50000 ms. The bar stays disabled until the player is prepared.
        Slider(
            value = fraction,
            onValueChange = { value ->
                if (duration > 0) player.seekTo((value * duration).toLong())
            },
            enabled = isPlayerPrepared,
            thumb = if (isPlaying.value) blueDot else blueRingDot,
            track = sliderTrack,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )
        // Elapsed time on the left, total on the right, both as m:ss.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(formatPlayTime(position), color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp)
            Text(formatPlayTime(duration), color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label names the current mode, and tapping switches between looping one sentence
            // and playing in order.
            ControlText(
                text = if (singleLoop.value) "单句循环" else "顺序播放",
                selected = singleLoop.value,
                onClick = { singleLoop.value = !singleLoop.value }
            )
            Image(
                painter = painterResource(R.drawable.svg_btn_play_prev),
                contentDescription = "上一句",
                modifier = Modifier
                    .size(36.dp)
                    .clickable(enabled = sentences.isNotEmpty()) { onPrevious() }
            )
            // Pauses while playing, resumes when the player can play, and otherwise starts again
            // from the article URL.
            Image(
                painter = painterResource(if (isPlaying.value) R.drawable.svg_btn_play_pause else R.drawable.svg_btn_play_play),
                contentDescription = if (isPlaying.value) "暂停" else "播放",
                modifier = Modifier
                    .size(56.dp)
                    .clickable {
                        when {
                            player.isPlaying -> player.pause()
                            player.isPlayable -> player.start()
                            else -> onPlayUrl()
                        }
                    }
            )
            Image(
                painter = painterResource(R.drawable.svg_btn_play_next),
                contentDescription = "下一句",
                modifier = Modifier
                    .size(36.dp)
                    .clickable(enabled = sentences.isNotEmpty()) { onNext() }
            )
            // Steps through PLAYBACK_SPEEDS and wraps around: 1.25 is at index 2 and gives 1.5,
            // while 1.5 at index 3 gives (4 % 4) = 0, so 0.75. A speed not in the list gives index
            // -1 and then 0.75. The label reads "1.0x" at normal speed and is highlighted at any
            // other speed.
            ControlText(
                text = "${playbackSpeed}x",
                selected = playbackSpeed != 1.0f,
                onClick = {
                    val index = PLAYBACK_SPEEDS.indexOfFirst { it == playbackSpeed }
                    onSpeedChange(PLAYBACK_SPEEDS[(index + 1) % PLAYBACK_SPEEDS.size])
                }
            )
        }
        Spacer(Modifier.height(8.dp))
        // Clipping before clickable keeps the touch ripple inside the rounded shape.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(14.dp))
                .clickable { showTranslation.value = !showTranslation.value }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.svg_ic_translate), null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(
                if (showTranslation.value) "隐藏中文" else "显示中文",
                color = colorResource(R.color.skin_text_color_3),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The fixed 64 dp width keeps the row from shifting when a label changes, such as "单句循环" and
 * "顺序播放".
 */
@Composable
private fun ControlText(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        color = colorResource(if (selected) R.color.blue_neutral else R.color.skin_text_color_3),
        fontSize = 13.sp,
        modifier = Modifier
            .width(64.dp)
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * One sentence of the blind-listening list. The English stays covered until it is revealed on the
 * current sentence; a long press on revealed English opens the word-extraction dialog.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BlindListenSentenceItem(
    item: Content,
    isCurrentSentence: Boolean,
    showTranslation: Boolean,
    showEnglish: Boolean,
    onClick: () -> Unit,
    onPlayClick: () -> Unit,
    onCopyText: (String) -> Unit,
) {
    // The current sentence gets the light blue background, and every other row the outer
    // background.
    val background = if (isCurrentSentence) R.color.blue_percent_12 else R.color.skin_background_outer
    // A long press passes the English on only while it is shown, so covered text cannot reach the
    // dialog; a null English becomes "".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(background))
            .combinedClickable(
                onClick = onClick,
                onLongClick = { if (showEnglish) onCopyText(item.en ?: "") }
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Revealed rows show the English, and covered rows a grey bar.
            if (showEnglish) {
                Text(
                    text = item.en ?: "",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 16.sp
                )
            } else {
                // A grey bar stands in for the hidden sentence; the current one invites a tap.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(R.color.gray)),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the current row's bar carries the tap hint.
                    if (isCurrentSentence) {
                        Text("点击查看原文", color = colorResource(R.color.white), fontSize = 11.sp)
                    }
                }
            }
            // The translation and its spacer appear only when the toggle is on and the sentence
            // has a non-empty cn.
            if (showTranslation && !item.cn.isNullOrEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = item.cn,
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 13.sp
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The play icon has its own click handler, apart from the row's tap and long press.
        Image(
            painter = painterResource(R.drawable.svg_exam_play),
            contentDescription = "播放本句",
            modifier = Modifier
                .size(28.dp)
                .clickable(onClick = onPlayClick)
        )
    }
}

/** m:ss of a millisecond position; 83000 gives 1:23. */
private fun formatPlayTime(ms: Long): String {
    // Negative positions clamp to 0, so -500 ms shows 0:00. Minutes are not wrapped into hours:
    // 3725000 ms gives 3725 s and "62:05".
    val totalSeconds = (ms / 1000).coerceAtLeast(0)
    return "%d:%02d".format(totalSeconds / 60, totalSeconds % 60)
}
