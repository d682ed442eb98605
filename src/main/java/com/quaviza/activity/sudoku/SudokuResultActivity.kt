/*
 * Shows the outcome of a finished sudoku round and drives the network calls and navigation that
 * follow from it. A launcher passes a parcelable result through the intent, and onCreate reads it
 * once. Inside a Compose effect it starts two requests in parallel: one fetches rank and coin
 * reward info, the other uploads the attempt log. Their callbacks are merged into local Compose
 * state that the result screen renders. Screen callbacks reset stored progress and restart the
 * puzzle, open speech review, the next reading step or the ranking, or claim the coin reward,
 * which also plays a coin sound through one reused MediaPlayer released in onDestroy.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.rank.CampRankingActivity
import com.quaviza.activity.rank.CampRankingParams
import com.quaviza.activity.speech.SpeechReviewActivity
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.sudoku.entity.SudokuDbManager
import com.quaviza.arch.DatabaseCreator
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.ToastUtils

class SudokuResultActivity : BaseActivity() {

    companion object {
        private const val EXTRA_RESULT_DATA = "result_data"

        /**
         * resultData may be null; the screen then opens with no data, sends no requests, and every
         * action that needs the data does nothing.
         */
        fun launch(context: Context, resultData: SudokuResultData?) {
            val intent = Intent(context, SudokuResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_DATA, resultData)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on the first reward click and reused for later clicks; freed in onDestroy.
     */
    private var coinSoundPlayer: MediaPlayer? = null

    override fun onDestroy() {
        super.onDestroy()
        coinSoundPlayer?.release()
    }

    private fun playCoinSound() {
        try {
            if (coinSoundPlayer == null) {
                coinSoundPlayer = MediaPlayer()
            }
            coinSoundPlayer?.apply {
                // A player that is still playing is stopped, then reset back to the idle state,
                // because setDataSource is only allowed from idle; this lets a repeat click replay
                // the sound.
                if (isPlaying) stop()
                reset()
                setDataSource(this@SudokuResultActivity, Uri.parse("http://upload.example/english/audio/cn/jinbi.mp3"))
                // prepareAsync returns before the stream is ready, so playback starts from this
                // listener rather than right after the call.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure during setup returns the player to idle so the next click can start
            // over.
            coinSoundPlayer?.reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation; null when launch was called with null.
        val data = intent.getParcelableExtra<SudokuResultData>(EXTRA_RESULT_DATA)

        setContent {
            var bean_res by remember { mutableStateOf(0) }
            var bean_num by remember { mutableStateOf(0) }
            var type by remember { mutableIntStateOf(0) }
            var desc by remember { mutableStateOf("") }
            // "..." marks that no rank has arrived yet; the submit callback checks for this exact
            // text.
            var rankInfo by remember { mutableStateOf("...") }
            // Stays true until submitResult reports back, which it does on every path, success or
            // failure.
            var isSubmitting by remember { mutableStateOf(true) }

            // Side effects
            LaunchedEffect(data) {
                // Keyed on data, so both requests fire once for this result and run concurrently;
                // their callbacks can land in either order.
                data?.let {
                    // Fetch Rank Info
                    fetchRankInfo(it) { info ->
                        rankInfo = if (info.rank > 99) "99+" else info.rank.toString()
                        // These fields are set only here, so until beat info arrives the claim
                        // sends type 0 and the toast shows 0 coins.
                        bean_res = info.beanRes
                        bean_num = info.beanNum
                        type = info.type
                        desc = info.desc
                    }

                    // Submit Result
                    submitResult(it) { info ->
                        if (rankInfo == "...") {
                            // Fills in the uploaded rank only if beat info has not delivered one
                            // yet; if beat info arrives later it overwrites this value, e.g. 150
                            // becomes "99+" and 42 stays "42".
                            rankInfo = info
                        }
                        isSubmitting = false
                    }
                }
            }

            // UI
            SudokuResultScreen(
                data = data,
                bean_res = bean_res,
                bean_num = bean_num,
                desc = desc,
                rankInfo = rankInfo,
                isSubmitting = isSubmitting,
                onBackClick = { finish() },
                onResetClick = {
                    data?.let {
                        // Clear saved progress and results, then restart the puzzle
                        SudokuConfigManager.getInstance().clearPosition(it.catId, it.newsId)
                        // The stored position and local record are cleared first. The two database
                        // results are then cleared one after the other, and only after the second
                        // one emits does the puzzle relaunch and this screen close.
                        SudokuDbManager.getInstance().clearRecord(it.catId, it.newsId)
                        DatabaseCreator.getInstance().clearSpeechResult(it.newsId, object : SimpleSubscriber<Int?>() {
                            override fun onNext(t: Int?) {
                                DatabaseCreator.getInstance().clearSudokuResult(it.newsId, object: SimpleSubscriber<Int?>(){
                                    override fun onNext(t: Int?) {
                                        super.onNext(t)
                                        TrainingCampSudokuActivity.launch(this@SudokuResultActivity, it.newsId, it.guideId, it.subId)
                                        finish()
                                    }
                                })
                            }
                        })
                    }
                },
                onSpeechClick = {
                    data?.let {
                        SpeechReviewActivity.launch(this@SudokuResultActivity, it.newsId, 1)
                    }
                },
                onNextFollowReadingClick = {
                    data?.let {
                        TrainingCampFollowReadingActivity.launch(this@SudokuResultActivity, it.newsId, it.guideId, it.subId)
                        // Finishing removes this result screen from the back stack once the next
                        // step opens.
                        finish()
                    }
                },
                onGetReward = {
                    playCoinSound()
                    data?.let {
                        // The sound plays on the click itself, whether or not the claim then
                        // succeeds.
                        claimReward(it, type) {
                            // bean_num is read when the claim returns, and bean_res is set to 1
                            // locally without fetching beat info again.
                            ToastUtils.showShortToast("可可豆+$bean_num")
                            bean_res = 1 // Update UI state
                        }
                    }
                },
                onRankingClick = {
                    data?.let {
                        // Opens with this result's ids and the SUDOKU ranking type, leaving this
                        // screen on the back stack.
                        CampRankingActivity.launch(
                            this@SudokuResultActivity,
                            CampRankingParams(
                                guideId = it.guideId,
                                subId = it.subId,
                                newsId = it.newsId,
                                catId = it.catId,
                                rankingType = "SUDOKU"
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Uploads this attempt (text_read_setarticlesudokulog) and hands back the rank it got, shown
     * as "99+" above 99 or when the upload fails.
     */
    private fun submitResult(data: SudokuResultData, onComplete: (String) -> Unit) {
        // A single log object, sent wrapped in a one-element logs array.
        val log = JsonObject()
        log.addProperty("guide_id", data.guideId)
        log.addProperty("sub_id", data.subId)
        log.addProperty("news_id", data.newsId)
        log.addProperty("catid", data.catId)
        log.addProperty("point", data.score)
        log.addProperty("sent_count", data.totalSentences)
        log.addProperty("sent_complete", data.completedSentences)
        log.addProperty("words_true", data.correctWords)
        // Wrong words are derived rather than stored: 20 total words with 17 correct sends
        // words_false = 3.
        log.addProperty("words_false", data.totalWords - data.correctWords)
        log.addProperty("words_count", data.totalWords)
        log.addProperty("accuracy", data.accuracy)
        log.addProperty("used_time", data.usedTime)
        val logs = JsonArray()
        logs.add(log)
        val params = JsonObject()
        params.add("logs", logs)
        JVolleyUtils.getInstance().send("text_read_setarticlesudokulog", params,
            object : RequestCallBack<JsonArray>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonArray>?) {
                    val result = responseInfo?.result
                    if (result != null && result.size() > 0) {
                        // Only the first array element is read. A missing rank defaults to 99,
                        // which shows as "99" rather than "99+", while an empty or null array is
                        // treated like a failure.
                        val rank = result[0].asJsonObject.get("rank")?.asInt ?: 99
                        onComplete(if (rank > 99) "99+" else rank.toString())
                    } else {
                        onComplete("99+")
                    }
                }

                override fun onFailure(error: UltimateError?) {
                    onComplete("99+")
                }
            })
    }

    /**
     * The rank, coin reward and its claim state for this score (text_read_getsudokubeatinfo);
     * onResult runs only when a result arrives.
     */
    private fun fetchRankInfo(data: SudokuResultData, onResult: (SudokuRankInfo) -> Unit) {
        // Carries the same ids as the upload minus catid, plus the score as point.
        val params = JsonObject()
        params.addProperty("guide_id", data.guideId)
        params.addProperty("sub_id", data.subId)
        params.addProperty("news_id", data.newsId)
        params.addProperty("point", data.score)
        JVolleyUtils.getInstance().send("text_read_getsudokubeatinfo", params,
            object : RequestCallBack<JsonObject>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonObject>?) {
                    // A null body drops the response silently, so the screen keeps its default
                    // state.
                    val response = responseInfo?.result ?: return
                    // Each missing field falls back to a default: rank 99, both coin fields 0,
                    // type 0 and an empty desc.
                    onResult(
                        SudokuRankInfo(
                            response.get("rank")?.asInt ?: 99,
                            response.get("bean_num")?.asInt ?: 0,
                            response.get("bean_res")?.asInt ?: 0,
                            response.get("type")?.asInt ?: 0,
                            response.get("desc")?.asString ?: ""
                        )
                    )
                }

                // Failures are ignored, so rankInfo stays "..." unless the upload supplies a rank.
                override fun onFailure(error: UltimateError?) {
                }
            })
    }

    /**
     * Sends the claim for this result's ids with the given type. onSuccess runs on any successful
     * response without reading its body, and nothing happens on failure.
     */
    private fun claimReward(data: SudokuResultData, type: Int, onSuccess: () -> Unit) {
        val params = JsonObject()
        params.addProperty("guide_id", data.guideId)
        params.addProperty("sub_id", data.subId)
        params.addProperty("news_id", data.newsId)
        params.addProperty("type", type)
        JVolleyUtils.getInstance().send("v9_news_setguidecurrency", params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
                    onSuccess()
                }

                override fun onFailure(error: UltimateError?) {
                }
            })
    }
}
