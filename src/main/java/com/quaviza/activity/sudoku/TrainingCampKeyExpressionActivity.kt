/*
 * Runs a sentence-by-sentence speaking practice screen. It fetches a list of sentences that share
 * one audio track, lets the user play each sentence's segment, record a reading that OralManager
 * scores, and replay that recording, then builds a summary and opens the result screen. All
 * UI-facing values are Compose state fields, so the network callback, the player listeners and the
 * scoring callback only need to assign them for KeyExpressionScreen to redraw. Per-sentence scores
 * and word lists live in maps keyed by zero-based position, are persisted as JSON progress when a
 * result is scored or cleared and on back, and are restored on a later launch when no results
 * arrive in the intent. Startup order matters: extras and stored data are read before setContent,
 * and recording, original playback and page navigation return early until loadData has set
 * keyExpressionData.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaroria.kmedia.APlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.MediaOralBaseActivity
import com.quaviza.activity.sudoku.dialog.TrainingCampSettingDialog
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.utils.MMKVUtil
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

class TrainingCampKeyExpressionActivity : MediaOralBaseActivity() {

    /**
     * Stays null until loadData receives a non-empty list, and is never cleared afterwards.
     */
    private var keyExpressionData: KeyExpressionData? by mutableStateOf(null)
    /**
     * Zero-based index into keyExpressionData.list, shared by playback, recording, scoring and the
     * pager.
     */
    private var currentPosition by mutableIntStateOf(0)
    private var isSpeaking by mutableStateOf(false)
    private var isPlaying by mutableStateOf(false)
    private var isPlayingRepeat by mutableStateOf(false)
    private var oralScore: OralScore? by mutableStateOf(null)
    private var wordEntities: List<WordEntity> by mutableStateOf(emptyList())
    /**
     * Zero-based positions that currently hold a result; a position is both shown as scored and
     * counted as answered only while it is in this set.
     */
    private var recordedPositions by mutableStateOf<Set<Int>>(emptySet())
    /**
     * Keyed by the same zero-based positions as recordedPositions; unrecorded positions count as 0
     * in navigateToResult.
     */
    private var sentenceScores by mutableStateOf<Map<Int, OralScore>>(emptyMap())
    /**
     * Latest level from onVolume, passed to the screen as progress while recording.
     */
    private var volume by mutableIntStateOf(0)
    private var allWordEntities by mutableStateOf<Map<Int, List<WordEntity>>>(emptyMap())

    /**
     * Plays the shared original track in A-B segments, while playerRepeat plays the user's own
     * recording; the two are paused or reset against each other so only one sounds at a time.
     */
    private var player: LocalPlayer? = null
    private var playerRepeat: LocalPlayer? = null
    /**
     * Set in initPlayer only when playUrl is non-empty, so playOriginal does nothing when it stays
     * null.
     */
    private var playUri: Uri? = null
    private lateinit var newsId: String
    private lateinit var guideId: String
    private lateinit var subId: String

    /**
     * Elapsed seconds are computed as now minus this value, both for saved progress and for the
     * result.
     */
    private var startTimeMillis: Long = 0
    /**
     * Read only when no results were passed in the intent; loadData applies it once and then sets
     * it back to null.
     */
    private var savedProgress: JsonObject? = null
    private var startSentenceIndex: Int = 0
    private var sentenceResults: List<KeyExpressionSentenceResult> = emptyList()

    /**
     * True from the moment startRecord hands off to OralManager until onStart or an ending
     * callback, so a second tap inside that gap is ignored.
     */
    private var isDisableOral = false
    /**
     * Captured at the start of each recording so the result is filed under that sentence even if
     * the user pages away before it arrives.
     */
    private var recordingPosition = 0

    /**
     * Every ending path (result, cancel, error) clears both isDisableOral and isSpeaking so the
     * record button becomes usable again.
     */
    private val oralCallback = object : OralCallback {
        override fun onStart() {
            isDisableOral = false
            isSpeaking = true
        }

        override fun getOralPath(): String = getSoundParentPath()

        override fun onVolume(value: Int) {
            volume = value
        }

        override fun onResult(
            entities: ArrayList<WordEntity>?,
            score: OralScore?,
            duration: Double
        ) {
            isDisableOral = false
            isSpeaking = false
            // A null or empty entity list stores nothing and shows no toast; because startRecord
            // already cleared this position, it then stays unrecorded.
            if (entities != null && entities.isNotEmpty()) {
                val position = recordingPosition
                // Only refreshes the visible score when the user is still on the recorded page;
                // otherwise the page now shown keeps its own result.
                if (position == currentPosition) {
                    wordEntities = entities
                    oralScore = score
                }
                // Results are keyed by the position that was current when recording started.
                allWordEntities = allWordEntities + (position to entities)
                recordedPositions = recordedPositions + position
                score?.let { sentenceScores = sentenceScores + (position to it) }
                // Persists right after the maps change so a relaunch restores this score.
                saveProgress()
                showToast("打分成功")
            }
        }

        override fun onCancel() {
            isDisableOral = false
            isSpeaking = false
        }

        override fun onError(error: String?) {
            isDisableOral = false
            isSpeaking = false
            error?.let { showToast(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resets the application-wide player before this screen creates its own two players.
        BaseApplication.getInstance().player.reset()
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        playerRepeat = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)

        // Missing extras become empty strings, which still form part of the storage keys used
        // below.
        newsId = intent?.getStringExtra(KEY_NEWS_ID) ?: ""
        guideId = intent?.getStringExtra(KEY_GUIDE_ID) ?: ""
        subId = intent?.getStringExtra(KEY_SUB_ID) ?: ""
        startSentenceIndex = intent?.getIntExtra(KEY_START_SENTENCE_INDEX, 0) ?: 0
        val transferred = intent?.getParcelableArrayListExtra<KeyExpressionSentenceResult>(KEY_SENTENCE_RESULTS)
        if (transferred != null) {
            sentenceResults = transferred
            // Transferred sentenceIndex values are one-based; for example sentenceIndex 3 becomes
            // position 2.
            recordedPositions = transferred.map { it.sentenceIndex - 1 }.toSet()
            sentenceScores = transferred.associate { result ->
                (result.sentenceIndex - 1) to OralScore().apply {
                    point = result.score
                    fluency = result.fluency
                    pronunciation = result.pronunciation
                    integrity = result.integrity
                }
            }
            allWordEntities = transferred.associate { result ->
                (result.sentenceIndex - 1) to result.wordEntities
            }
        }

        // Only when nothing was transferred: a stored final result skips practice and opens the
        // result screen, otherwise any saved progress is kept for loadData.
        if (sentenceResults.isEmpty()) {
            loadSavedResult()?.let {
                KeyExpressionResultActivity.launch(this, it)
                finish()
                // Returning here skips initRecord, setContent and loadData, since the activity is
                // already finishing.
                return
            }
            savedProgress = loadProgress()
        }

        // Sets up recording before setContent and loadData; its behaviour lives outside this
        // class.
        initRecord()

        setContent {
            // Reading the state fields inside setContent is what subscribes the composition to
            // their changes.
            val data = keyExpressionData
            val position = currentPosition
            val speaking = isSpeaking
            // Computed from the current page, so switching pages flips the score display without
            // other bookkeeping.
            val recorded = recordedPositions.contains(currentPosition)
            val playing = isPlaying
            val repeatPlaying = isPlayingRepeat
            val score = oralScore
            val entities = wordEntities
            val recPositions = recordedPositions
            val vol = volume

            KeyExpressionScreen(
                data = data,
                currentIndex = position,
                isRecording = speaking,
                showScore = recorded,
                isPlaying = playing,
                isRepeatPlaying = repeatPlaying,
                score = score,
                list = entities,
                answered = recPositions,
                progress = vol,
                onBackClick = { saveProgress(); finish() },
                onRecordClick = ::toRecord,
                onPlayClick = ::playOriginal,
                onRepeatClick = ::playSelfRecording,
                onPageChange = { index ->
                    currentPosition = index
                    updateComposeState()
                },
                onShowResult = ::navigateToResult,
                onNextQuestion = ::goToNextSentence
            )
        }

        // Runs after setContent, so the screen first composes with null data until the response
        // arrives.
        loadData()
    }

    private fun loadData() {
        val params = JsonObject().apply {
            addProperty("guide_id", guideId)
            addProperty("sub_id", subId)
            addProperty("news_id", newsId)
        }
        JVolleyUtils.getInstance().send(
            "v9_news_getguideretelllist",
            params,
            object : RequestCallBack<KeyExpressionData>() {
                override fun onSuccess(info: ResponseInfo<KeyExpressionData>) {
                    val data = info.result
                    // A null result or empty list only shows a toast and leaves keyExpressionData
                    // null, which keeps most actions disabled.
                    if (data != null && data.list.isNotEmpty()) {
                        this@TrainingCampKeyExpressionActivity.keyExpressionData = data
                        savedProgress?.let { progress ->
                            currentPosition = progress.get("current_index").asInt.coerceIn(0, (data.list.size - 1).coerceAtLeast(0))
                            val elapsedSecs = progress.get("elapsed_time").asLong
                            // Shifts the start time back by the saved seconds so the timer
                            // continues; a saved 90 puts the start 90000 ms before now.
                            startTimeMillis = System.currentTimeMillis() - elapsedSecs * 1000
                            val positions = mutableListOf<Int>()
                            progress.getAsJsonArray("recorded_positions").forEach { positions.add(it.asInt) }
                            recordedPositions = positions.toSet()
                            val scores = mutableMapOf<Int, OralScore>()
                            progress.getAsJsonArray("sentence_scores").forEach {
                                val obj = it.asJsonObject
                                val k = obj.get("k").asInt
                                // Entries written by saveProgress carry all four sub-scores; an
                                // entry without point has a single v value that is copied into
                                // every field.
                                if (obj.has("point")) {
                                    scores[k] = OralScore().apply {
                                        point = obj.get("point").asInt
                                        fluency = obj.get("fluency").asInt
                                        pronunciation = obj.get("pronunciation").asInt
                                        integrity = obj.get("integrity").asInt
                                    }
                                } else {
                                    val score = obj.get("v").asInt
                                    scores[k] = OralScore().apply {
                                        point = score
                                        fluency = score
                                        pronunciation = score
                                        integrity = score
                                    }
                                }
                            }
                            sentenceScores = scores
                            // Cleared so a later call cannot apply the same progress again.
                            savedProgress = null
                        } ?: run {
                            startTimeMillis = System.currentTimeMillis()
                            // A fresh start opens at the requested sentence, clamped; for example
                            // index 5 with 3 sentences opens position 2.
                            currentPosition = startSentenceIndex.coerceIn(0, data.list.size - 1)
                        }
                        // Shows the restored page's result before the players and their listeners
                        // are created.
                        updateComposeState()
                        initPlayer(data)
                    } else {
                        showToast("暂无数据")
                    }
                }

                override fun onFailure(error: UltimateError) {
                    showToast("加载失败")
                }
            }
        )
    }

    private fun initPlayer(data: KeyExpressionData) {
        if (data.playUrl.isNotEmpty()) {
            // playUri stays null when playUrl is empty, and the player listeners below are then
            // never attached.
            playUri = Uri.parse(ArticleManager.extractPath(data.playUrl, 0))

            player?.addListener(object : PlayerListener() {
                override fun onStateChanged(state: Int) {
                    // Mirrors the player's real state on every change, so isPlaying also falls
                    // back to false when a segment ends.
                    this@TrainingCampKeyExpressionActivity.isPlaying = player?.isPlaying() == true
                }
            })
            AppManager.getAppManager().addPlayer(player as APlayer<*>?)

            playerRepeat?.addListener(object : PlayerListener() {
                override fun onStateChanged(state: Int) {
                    isPlayingRepeat = playerRepeat?.isPlaying() == true
                }
            })
        }
    }

    /**
     * Rebuilds the visible score and word list for currentPosition from the stored maps and stops
     * both players; it does nothing until data is loaded.
     */
    private fun updateComposeState() {
        val data = keyExpressionData ?: return
        if (currentPosition < data.list.size) {
            // Restore score/entities display for the current position
            if (recordedPositions.contains(currentPosition)) {
                val info = data.list[currentPosition]
                oralScore = sentenceScores[currentPosition]
                val score = oralScore?.point ?: 0
                val saved = allWordEntities[currentPosition]
                // Without stored entities, the sentence's pipe-separated words each get the
                // overall score; words "take|off" with point 72 give two entities scored 72, and
                // empty pieces are dropped.
                wordEntities = if (!saved.isNullOrEmpty()) saved
                    else info.words.split("|").filter { it.isNotEmpty() }.map { WordEntity(it, score, false) }
            } else {
                oralScore = null
                wordEntities = emptyList()
            }
            // Stopping playback here keeps the old page's audio from running over the new page.
            isPlaying = false
            isPlayingRepeat = false
            playerRepeat?.reset()
            player?.pause()
        }
    }

    /**
     * Acts as a toggle: while speaking it stops the recorder, otherwise it starts recording the
     * current sentence's en text.
     */
    private fun toRecord() {
        if (isSpeaking) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }

        val data = keyExpressionData ?: return
        if (currentPosition >= data.list.size) return
        startRecord(data.list[currentPosition].en)
    }

    fun startRecord(content: String) {
        // Empty content stops any recording instead of starting one.
        if (TextUtils.isEmpty(content)) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }
        if (isDisableOral) return
        
        // Drops the previous result for this sentence, including the persisted copy, before a new
        // attempt begins.
        clearCurrentResult()
        recordingPosition = currentPosition
        isDisableOral = true
        // Silences both players so playback is not running during the recording.
        player?.pause()
        playerRepeat?.reset()
        // Passes the position as text and the accent choice from TrainingCampSettingDialog.isUs;
        // results come back through oralCallback.
        OralManager.getInstance().startRecord(
            content,
            currentPosition.toString(),
            "sent.eval",
            TrainingCampSettingDialog.isUs(),
            oralCallback
        )
    }

    private fun clearCurrentResult() {
        // Removes this position from every result collection and the visible state, then persists,
        // so a failed attempt leaves the sentence unrecorded.
        recordedPositions = recordedPositions - currentPosition
        sentenceScores = sentenceScores - currentPosition
        allWordEntities = allWordEntities - currentPosition
        oralScore = null
        wordEntities = emptyList()
        saveProgress()
    }

    private fun playOriginal() {
        if (isSpeaking) {
            showToast("请跟读完再收听")
            return
        }

        val data = keyExpressionData ?: return
        if (currentPosition >= data.list.size) return
        val info = data.list[currentPosition]

        playerRepeat?.reset()
        isPlayingRepeat = false

        // Plays only the sentence's segment when begin is in 0 until end; a negative begin, or
        // begin equal to or above end, plays the whole track from the start.
        playUri?.let { uri ->
            val start = info.begin
            val end = info.end
            if (start in 0..<end) {
                player?.setAB(start, end)?.playWithProxy(uri)
            } else {
                player?.playWithProxy(uri)
            }
        }
    }

    private fun playSelfRecording() {
        if (isSpeaking) {
            showToast("请跟读完再收听")
            return
        }

        // Replay needs a file at this sentence's sound path; if none exists the user is told and
        // nothing plays.
        val file = File(getSoundPath(currentPosition))
        if (!file.exists()) {
            showToast("您还没有录音")
            return
        }

        // Pauses the original track first so the two players never sound together.
        player?.pause()
        isPlaying = false

        playerRepeat?.reset()
        playerRepeat?.play(Uri.parse(file.absolutePath))
    }

    /**
     * Builds the sound path for one sentence from the sound root, userId and newsId, with the
     * zero-based position as the file name.
     */
    private fun getSoundPath(position: Int): String {
        return String.format(
            Locale.getDefault(), "%s/%s/%s/%d.mp3",
            FilePathManager.getInstance().getSoundPath(), userId, newsId, position
        )
    }

    /**
     * Supplied to OralManager through getOralPath as the folder for this article's recordings.
     */
    override fun getSoundParentPath(): String {
        return String.format(
            Locale.getDefault(), "%s/%s/%s/",
            FilePathManager.getInstance().getSoundPath(), userId, newsId
        )
    }

    /**
     * Builds a result for every sentence, stores it, clears progress and opens the result screen.
     */
    private fun navigateToResult() {
        val data = keyExpressionData ?: return
        val elapsedSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000

        // Always build results from the full list, including unrecorded sentences as failed
        val scoreMap = sentenceScores
        val results = data.list.indices.map { i ->
            val score = scoreMap[i]
            // Unrecorded sentences get 0 for every score and an empty word list.
            val pointScore = score?.point ?: 0
            KeyExpressionSentenceResult(
                sentenceIndex = i + 1,
                id = data.list[i].id,
                score = pointScore,
                fluency = score?.fluency ?: 0,
                pronunciation = score?.pronunciation ?: 0,
                integrity = score?.integrity ?: 0,
                isPassed = pointScore >= 60,
                wordEntities = allWordEntities[i] ?: emptyList()
            )
        }

        val correctCount = results.count { it.isPassed }
        // Averages over all sentences with rounding; scores 80, 0 and 55 give 135 / 3 = 45, and 0
        // of 3 sentences at 60 or more means none passed.
        val averageScore = if (data.list.isNotEmpty()) results.sumOf { it.score }.toDouble().div(data.list.size).roundToInt() else 0

        val resultData = KeyExpressionResultData(
            score = averageScore,
            usedTime = elapsedSeconds,
            totalSentences = data.list.size,
            passedCount = correctCount,
            sentenceResults = results,
            beanNum = 0,
            beanRes = 0,
            catid = data.catid,
            guideId = data.guideId,
            subId = data.subId,
            newsId = data.newsId,
            categoryTitle = data.title,
            materialTitle = data.material
        )

        // The stored result makes later launches with the same ids go straight to the result
        // screen; progress is deleted so it cannot be restored alongside it.
        saveResultToLocal(resultData)
        deleteProgress()
        KeyExpressionResultActivity.launch(this, resultData)
        finish()
    }

    private fun goToNextSentence() {
        val data = keyExpressionData ?: return
        // Advances at most to the last index; on the last sentence it only shows a toast.
        if (currentPosition < data.list.size - 1) {
            currentPosition++
            updateComposeState()
        } else {
            showToast("已是最后一句")
        }
    }

    private fun goToPrevSentence() {
        if (currentPosition > 0) {
            currentPosition--
            updateComposeState()
        }
    }

    /**
     * The result key uses the same newsId, guideId and subId suffix as the progress key.
     */
    private fun saveResultToLocal(data: KeyExpressionResultData) {
        val key = "${SAVED_RESULT_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        MMKVUtil.putParcelable(key, data)
    }

    private fun loadSavedResult(): KeyExpressionResultData? {
        val key = "${SAVED_RESULT_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        return MMKVUtil.getParcelable(key, KeyExpressionResultData::class.java)
    }

    private fun deleteSavedResult() {
        val key = "${SAVED_RESULT_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        MMKVUtil.removeKey(key)
        deleteProgress()
    }

    // === Progress save / load / delete ===

    private fun saveProgress() {
        // Nothing is written before the list loads, so early back presses leave any earlier
        // progress as it was.
        if (keyExpressionData == null) return
        val key = "${SAVED_PROGRESS_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        val json = com.google.gson.JsonObject().apply {
            addProperty("current_index", currentPosition)
            // Stores whole seconds; loadData turns them back into a start time.
            addProperty("elapsed_time", (System.currentTimeMillis() - startTimeMillis) / 1000)
            val positionsArr = com.google.gson.JsonArray()
            recordedPositions.forEach { positionsArr.add(it) }
            add("recorded_positions", positionsArr)
            val scoresArr = com.google.gson.JsonArray()
            // Every score is written with all four sub-scores under its position key k.
            sentenceScores.forEach { (k, s) ->
                scoresArr.add(com.google.gson.JsonObject().apply {
                    addProperty("k", k)
                    addProperty("point", s.point)
                    addProperty("fluency", s.fluency)
                    addProperty("pronunciation", s.pronunciation)
                    addProperty("integrity", s.integrity)
                })
            }
            add("sentence_scores", scoresArr)
        }
        MMKVUtil.putString(key, Gson().toJson(json))
    }

    /**
     * Returns null for a missing key, an empty string or JSON that fails to parse.
     */
    private fun loadProgress(): com.google.gson.JsonObject? {
        val key = "${SAVED_PROGRESS_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        val raw = MMKVUtil.getString(key, "")
        if (raw.isEmpty()) return null
        return try {
            Gson().fromJson(raw, com.google.gson.JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun deleteProgress() {
        val key = "${SAVED_PROGRESS_KEY_PREFIX}${newsId}_${guideId}_${subId}"
        MMKVUtil.removeKey(key)
    }

    /**
     * Releases both players after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        playerRepeat?.release()
    }

    companion object {
        private const val SAVED_RESULT_KEY_PREFIX = "key_expression_result_"
        private const val SAVED_PROGRESS_KEY_PREFIX = "key_expression_progress_"
        private const val KEY_NEWS_ID = "news_id"
        private const val KEY_GUIDE_ID = "guide_id"
        private const val KEY_SUB_ID = "sub_id"
        private const val KEY_START_SENTENCE_INDEX = "start_sentence_index"
        private const val KEY_SENTENCE_RESULTS = "sentence_results"

        /**
         * The results extra is added only when the list is non-empty, so onCreate reads null and
         * falls back to stored result or progress.
         */
        @JvmStatic
        fun launch(context: Context, newsId: String, guideId: String, subId: String, startSentenceIndex: Int = 0, sentenceResults: List<KeyExpressionSentenceResult> = emptyList()) {
            context.startActivity(
                Intent(context, TrainingCampKeyExpressionActivity::class.java).apply {
                    putExtra(KEY_NEWS_ID, newsId)
                    putExtra(KEY_GUIDE_ID, guideId)
                    putExtra(KEY_SUB_ID, subId)
                    putExtra(KEY_START_SENTENCE_INDEX, startSentenceIndex)
                    if (sentenceResults.isNotEmpty()) {
                        putParcelableArrayListExtra(KEY_SENTENCE_RESULTS, ArrayList(sentenceResults))
                    }
                }
            )
        }
    }

    override fun isLightStatusBar(): Boolean = true
}
