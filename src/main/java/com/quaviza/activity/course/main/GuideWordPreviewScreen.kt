/*
 * Renders a lesson's core-word preview page in Jetpack Compose: a gradient column with a header,
 * an optional video player, and a body that depends on the UI state. All playback state lives with
 * the caller. The screen only receives values such as isPlaying, progress, begin/end and
 * selectedWord/selectedIndex, and reports taps back through its callback parameters. Each WordItem
 * compares those shared values with its own fields to decide whether its play icon, pronunciation
 * icons and progress bar look active. The caller must therefore pass the same begin/end values it
 * used for the item that is playing.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.quaroria.kmedia.video.PlayerView
import com.quaviza.activity.WordDetailActivity
import com.quaviza.activity.course.entity.GuideWordItem
import com.quaviza.manager.ArticleManager
import com.quaviza.media.LocalPlayer
import com.quaviza.widget.WordPlayingImage
import com.velviria.R
import kotlinx.coroutines.delay

/**
 * 导学课 - 核心词预习界面
 */

@Composable
fun GuideWordPreviewScreen(
    state: GuideWordPreviewUiState,
    title: String,
    player: LocalPlayer,
    isPlaying: Boolean = false,
    progress: Float = 0f,
    begin: Long = 0,
    end: Long = 0,
    selectedWord: String = "",
    selectedIndex: Int = 0,
    onBack: () -> Unit,
    onPlayClick: () -> Unit,
    onWordClick: (GuideWordItem) -> Unit,
    onWordPlay: (GuideWordItem, Int) -> Unit,
    onStartClick: () -> Unit
) {
    // With default offsets the gradient runs from the top-left corner to the bottom-right.
    // statusBarsPadding comes after background, so the colour also fills behind the status bar
    // while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    0.0f to Color(0xFF004C68),
                    1.0f to Color(0xFF321235)
                )
            )
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.svg_ic_back_white),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clickable(onClick = onBack),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the title all the width between the back icon and the trailing
            // spacer.
            Text(
                "核心词预习",
                modifier = Modifier.weight(1f),
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // Matches the 44dp back icon on the left, so the weighted title is centred on the
            // screen rather than in the leftover space.
            Spacer(Modifier.size(44.dp))
        }
        // The video block appears only for Content whose type is 5 or more and whose playurl is
        // non-empty. For example, type 4 or an empty playurl shows the word list with no player.
        // Loading and Error states cast to null and skip this block.
        when (val content = state as? GuideWordPreviewUiState.Content) {
            null -> Unit
            else -> if (content.type >= 5 && content.playurl.isNotEmpty()) {
                // Guards the one-time binding below. AndroidView runs its update lambda after
                // creating the view and again when state read inside it changes, so without this
                // flag setPlayer and play would repeat. Once the flag is true, later calls do
                // nothing, even if playerUpdate is recreated for a new player or content.
                val playerInitialized = remember { mutableStateOf(false) }
                // Controls start visible when nothing is playing, and hidden when playback is
                // already running on first composition.
                val showVideoControls = remember { mutableStateOf(!isPlaying) }

                // The effect is keyed on both values, so each toggle or change in play state
                // cancels the pending delay and starts a new one. Controls shown during playback
                // hide after 5000 ms; while paused, this effect never hides them.
                LaunchedEffect(showVideoControls.value, isPlaying) {
                    if (showVideoControls.value && isPlaying) {
                        delay(5000)
                        showVideoControls.value = false
                    }
                }

                // Recreated when isPlaying changes, so the lambda always captures the current
                // flag. A tap on the video area flips control visibility only during playback and
                // is ignored while paused.
                val toggleControls = remember(isPlaying) {
                    {
                        if (isPlaying) {
                            showVideoControls.value = !showVideoControls.value
                        }
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(211.dp)
                        .clickable(onClick = toggleControls),
                    contentAlignment = Alignment.Center
                ) {
                    // AndroidView calls the factory only when it first creates its view.
                    // Remembering the lambda keeps the same instance across recompositions.
                    val playerFactory = remember {
                        { context: Context ->
                            PlayerView(context)
                        }
                    }
                    val playerUpdate = remember(player, content) {
                        { view: PlayerView ->
                            if (!playerInitialized.value) {
                                view.setPlayer(player)
                                playerInitialized.value = true
                                val playurl = content.playurl
                                if (playurl.isNotEmpty()) {
                                    // The stored playurl goes through ArticleManager.extractPath
                                    // with 0, and the resulting string is parsed into a Uri for
                                    // the player. Playback starts here on first binding, without
                                    // onPlayClick.
                                    player.play(
                                        Uri.parse(
                                            ArticleManager.extractPath(
                                                playurl,
                                                0
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                    AndroidView(
                        factory = playerFactory,
                        modifier = Modifier.fillMaxSize(),
                        update = playerUpdate
                    )
                    // The overlay shows the stop icon while playing and the play icon otherwise.
                    // Its own click forwards to onPlayClick and, because it sits on top, takes the
                    // tap instead of the surrounding toggle.
                    if (showVideoControls.value) {
                        Image(
                            painterResource(if (isPlaying) R.drawable.svg_player_btn_big_stop else R.drawable.svg_ic_play_trans_bg),
                            contentDescription = "",
                            Modifier
                                .size(44.dp)
                                .clickable { onPlayClick() })
                    }
                }
            }
        }
        // Loading and Error fill the remaining space with centred grey text. Content places the
        // word list and the start button below the header, and below the player when one is shown.
        when (state) {
            is GuideWordPreviewUiState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text("加载中...", color = Color.Gray)
                }
            }
            is GuideWordPreviewUiState.Error -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(state.message, color = Color.Gray)
                }
            }
            is GuideWordPreviewUiState.Content -> {
                val wordList = state.wordList
                // weight(1f) lets the list take whatever height is left after the header, player
                // and button. This keeps the button pinned at the bottom instead of pushed off
                // screen.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                ) {
                    // Every row receives the same playback values and decides for itself whether
                    // it is the active one, so no per-item state is kept here. onClick is wrapped
                    // to pass the item, while onPlay is passed through unchanged.
                    items(wordList) { item ->
                        WordItem(
                            item,
                            onClick = { onWordClick(item) },
                            onPlay = onWordPlay,
                            isPlaying = isPlaying,
                            begin = begin,
                            end = end,
                            progress = progress,
                            selectedWord = selectedWord,
                            selectedIndex = selectedIndex
                        )
                    }
                }
                Button(
                    onClick = onStartClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .height(46.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.blue_neutral)
                    )
                ) {

                }
            }
        }
    }
}

/**
 * Lays out one word card. It shows the word with a pill that triggers onClick, and UK and US
 * phonetics whose icons call onPlay with index 1 or 2. Below come the first line of the meaning
 * with a details link, then a divider with an optional progress bar above it.
 */
@Composable
fun WordItem(
    item: GuideWordItem,
    onClick: () -> Unit,
    onPlay: (GuideWordItem, Int) -> Unit,
    isPlaying: Boolean = false,
    begin: Long = 0,
    end: Long = 0,
    progress: Float = 0f,
    selectedWord: String = "",
    selectedIndex: Int = 0
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read here because LocalContext.current is only available in composable code, not inside
        // the click lambda below that opens the detail screen.
        val activityCtx = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                ,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.word,
                modifier = Modifier.weight(1f),
                color = Color(0xFFFFFFFF),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFFFFFFF))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows pause only when isPlaying is true and both the item's begin and end equal
                // the screen's current segment. For example, an item at 1200..3400 shows pause
                // while the screen holds 1200..3400 and is playing; every other item keeps the
                // play icon.
                Image(
                    painter = painterResource(
                        if (isPlaying && item.begin == begin && item.end == end)
                            R.drawable.svg_pause_stroke
                        else
                            R.drawable.svg_play_stroke
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "原文发音",
                    fontSize = 12.sp,
                    color = colorResource(R.color.text_color_1),
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                ,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "英 ${item.uk}",
                color = Color(0xB2FFFFFF),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The flag is true only when selectedWord matches this word's text and selectedIndex
            // is 1. Index 2 marks the US icon below, so the two icons of one word are never
            // flagged together. The match is by text, so any row with the same spelling also
            // matches.
            WordPlayingImage(
                selectedWord == item.word && selectedIndex == 1,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onPlay(item, 1) },
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(text = "美 ${item.us}", color = Color(0xB2FFFFFF), fontSize = 14.sp)
            Spacer(modifier = Modifier.width(8.dp))
            WordPlayingImage(
                selectedWord == item.word && selectedIndex == 2,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onPlay(item, 2) },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the text before the first newline is shown, cut to one line with an ellipsis.
            // split always returns at least one element, so index 0 exists even for an empty
            // meaning.
            Text(
                text = item.meaning.split("\n")[0],
                modifier = Modifier.fillMaxWidth() .weight(1f),
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.width(4.dp))
            // Opens WordDetailActivity for this word directly with the captured context, rather
            // than through a callback to the screen.
            Text(
                text = "单词详情>", modifier = Modifier.clickable( onClick = {
                    WordDetailActivity.launch(activityCtx, item.word)
                })
                , color = Color(0xFFFFFFFF), fontSize = 12.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar appears only for the row whose begin and end match the current segment, and
            // only while progress and begin are both non-negative, so a caller can hide it by
            // passing a negative value. progress is the filled fraction: 0.25 fills a quarter of
            // the row width.
            if (progress >= 0f && item.begin == begin && item.end == end && begin >= 0L) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(Color.Transparent),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(progress)
                            .fillMaxHeight()
                            .background(colorResource(R.color.blue_neutral))
                    )
                }
            }
            // A 1dp divider closes every card, whether or not the progress bar is shown above it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = Color(0xFF3D3D5C))
                    .clipToBounds()
            )
        }
    }
}
