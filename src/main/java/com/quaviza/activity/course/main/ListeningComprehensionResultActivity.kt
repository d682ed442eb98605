/*
 * Shows the result of a listening comprehension exercise and keeps its rank and bean reward in
 * step with the server. On first display the activity posts the attempt log, shows the rank it
 * gets back, then asks for rank details that fill in the bean and card state. Screens opened from
 * cache, or rebuilt after recreation, skip the post and only ask for details. State held with
 * rememberSaveable feeds ListeningComprehensionResultScreen, whose callbacks relaunch the
 * exercise, open sudoku or ranking, or claim the reward using the type stored by the details
 * request.
 */
package com.quaviza.activity.course.main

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
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.rank.CampRankingActivity
import com.quaviza.activity.rank.CampRankingParams
import com.quaviza.activity.sudoku.TrainingCampSudokuActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.MMKVUtil
import com.quaviza.utils.ToastUtils

class ListeningComprehensionResultActivity : BaseActivity() {

    /**
     * Created on the first coin tap and reused for every later tap; released in onDestroy.
     */
    private var coinSoundPlayer: MediaPlayer? = null

    companion object {
        private const val EXTRA_RESULT_DATA = "result_data"

        /**
         * onCreate reads the data under EXTRA_RESULT_DATA and the flag under the literal
         * "from_cache", so both keys must match there; fromCache defaults to false, which makes
         * the screen submit the result.
         */
        fun launch(context: Context, resultData: ListeningComprehensionResultData, fromCache: Boolean = false) {
            val intent = Intent(context, ListeningComprehensionResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_DATA, resultData)
            intent.putExtra("from_cache", fromCache)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null when the extra is missing; every callback then checks for null and does
        // nothing, and the effect below sends no request.
        val resultData = intent.getParcelableExtra<ListeningComprehensionResultData>(EXTRA_RESULT_DATA)
        val fromCache = intent.getBooleanExtra("from_cache", false)

        setContent {
            // Only a cached screen shows a stored rank at once, and shows "..." if that rank is
            // null; otherwise "..." stays until submitResult or fetchRankInfo answers.
            var rank by rememberSaveable { mutableStateOf(if (fromCache) resultData?.rank ?: "..." else "...") }
            // Starts true only for a fresh submission; both branches of the effect below set it to
            // false.
            var isSubmitting by rememberSaveable { mutableStateOf(!fromCache) }
            var beanRes by rememberSaveable { mutableStateOf(resultData?.beanRes ?: 0) }
            var beanNum by rememberSaveable { mutableStateOf(resultData?.beanNum ?: 0) }
            // Holds the reward type from fetchRankInfo for claimReward; it stays 0 if that request
            // fails or returns no body.
            var submitType by rememberSaveable { mutableIntStateOf(0) }
            var cardDesc by rememberSaveable { mutableStateOf("") }

            LaunchedEffect(resultData) {
                if (resultData != null) {
                    // Define a shared callback for handling rank info results
                    val onRankInfoResult: (RankInfo) -> Unit = { rankInfo ->
                        rank = if (rankInfo.rank > 99) "99+" else rankInfo.rank.toString()
                        beanRes = rankInfo.beanRes
                        beanNum = rankInfo.beanNum
                        submitType = rankInfo.type
                        cardDesc = rankInfo.desc
                    }

                    // A recreated activity builds a new composition and reruns this effect, so
                    // without the savedInstanceState check a rotation would post the same attempt
                    // log a second time.
                    if (fromCache || savedInstanceState != null) {
                        // Data from cache or a recreated screen, skip submitResult
                        isSubmitting = false
                        // but still need to fetch rank info for detailed status
                        fetchRankInfo(resultData, onRankInfoResult)
                    } else {
                        // Every path in submitResult's callbacks calls onComplete, mapping
                        // failures and odd responses to "99+", so a failed post does not leave
                        // isSubmitting true.
                        submitResult(resultData) { rankStr ->
                            rank = rankStr
                            isSubmitting = false
                            // The detail request starts only after the post has answered, and its
                            // rank then overwrites the one just set.
                            fetchRankInfo(resultData, onRankInfoResult)
                        }
                    }
                }
            }

            ListeningComprehensionResultScreen(
                resultData = resultData,
                rank = rank,
                isSubmitting = isSubmitting,
                beanRes = beanRes,
                beanNum = beanNum,
                cardDescription = cardDesc,
                onFinish = { finish() },
                onRedo = { qid ->
                    // Launch ListeningComprehensionActivity with redo mode
                    if (resultData != null) {
                        // This path does not call finish, so the result screen stays beneath the
                        // review.
                        ListeningComprehensionActivity.launch(
                            context = this@ListeningComprehensionResultActivity,
                            newsId = resultData.newsId,
                            catid = resultData.catid,
                            guideId = resultData.guideId,
                            subId = resultData.subId,
                            startQuestionIndex = qid,
                            isReviewMode = true
                        )
                    }
                },
                onRestart = {
                    // Start the exercise over with fresh data (not using cache)
                    if (resultData != null) {
                        // Clear cache first
                        val cacheKey = "listening_comprehension_result_${resultData.newsId}_${resultData.guideId}_${resultData.subId}"
                        // The key joins newsId, guideId and subId; for example, ids 12, 3 and 4
                        // give listening_comprehension_result_12_3_4.
                        MMKVUtil.removeKey(cacheKey)
                        ListeningComprehensionActivity.launch(
                            context = this@ListeningComprehensionResultActivity,
                            newsId = resultData.newsId,
                            catid = resultData.catid,
                            guideId = resultData.guideId,
                            subId = resultData.subId,
                            startQuestionIndex = 0,
                            isReviewMode = false,
                            isRetry = true
                        )
                        // Finishing takes this result screen off the back stack, so going back
                        // from the retry does not land on the old result.
                        finish()
                    }
                },
                onToSudoku = {
                     if (resultData != null) {
                        // Ids are passed as strings; for example, newsId 12 becomes "12".
                        TrainingCampSudokuActivity.launch(
                            this@ListeningComprehensionResultActivity,
                            resultData.newsId.toString(),
                            resultData.guideId.toString(),
                            resultData.subId.toString()
                        )
                        finish()
                    }
                },
                onGetBean = {
                    playCoinSound()
                    if (resultData != null) {
                        // The sound fires before the claim request answers, whatever its
                        // outcome. The toast and beanRes = 1 follow only when the request succeeds.
                        // submitType stays 0 until fetchRankInfo has returned.
                        claimReward(resultData, submitType) {
                           // beanNum is the value last written by fetchRankInfo, or the one from
                           // resultData if that reply has not arrived.
                           ToastUtils.showShortToast("可可豆+${beanNum}")
                           // Runs only from claimReward's success callback; rememberSaveable keeps
                           // the flag across recreation.
                           beanRes = 1 // Mark as claimed
                        }
                    }
                },
                onGoToRank = {
                    if (resultData != null) {
                        // rankingType is a fixed literal that picks this exercise kind on the
                        // ranking screen.
                        CampRankingActivity.launch(
                            this@ListeningComprehensionResultActivity,
                            CampRankingParams(
                                guideId = resultData.guideId.toString(),
                                subId = resultData.subId.toString(),
                                newsId = resultData.newsId.toString(),
                                rankingType = "LISTENING_COMPREHENSION"
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Builds a log_list with one entry, holding the attempt totals plus one test_result item per
     * question. It posts this and hands onComplete a display string rather than a number.
     */
    fun submitResult(resultData: ListeningComprehensionResultData, onComplete: (String) -> Unit) {
        // Construct JSON body
        val rootJson = JsonObject()
        val logArray = JsonArray()
        val logItem = JsonObject()
        
        logItem.addProperty("guide_id", resultData.guideId)
        logItem.addProperty("sub_id", resultData.subId)
        logItem.addProperty("news_id", resultData.newsId)
        logItem.addProperty("point", resultData.score)
        logItem.addProperty("used_time", resultData.usedTime)
        // The time is epoch milliseconds as a string, taken when the request is built rather than
        // when the exercise ended.
        logItem.addProperty("time", System.currentTimeMillis().toString())
        logItem.addProperty("category_id", resultData.catid)
        
        val testResultArray = JsonArray()
        resultData.questionResults.forEach { qResult ->
            val qJson = JsonObject()
            // A question id that is not a whole number is sent as 0; for example, "7" gives 7 and
            // "q7" gives 0.
            qJson.addProperty("id", qResult.questionId.toIntOrNull() ?: 0)
            qJson.addProperty("used_time", qResult.usedTime.toInt())
            qJson.addProperty("type", 1)
            // Each question is scored all or nothing: a correct answer sends 100 and a wrong one
            // sends 0, and type is always 1.
            qJson.addProperty("point", if (qResult.isCorrect) 100 else 0)
            testResultArray.add(qJson)
        }
        logItem.add("test_result", testResultArray)
        
        logArray.add(logItem)
        rootJson.add("log_list", logArray)
        
        JVolleyUtils.getInstance().send("v9_news_setguidelistenlog", rootJson, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(response: ResponseInfo<JsonElement>?) {
                try {
                    // The server may answer with a bare array or with an object that holds the
                    // array under Data; any other shape counts as no data.
                    val dataArray = when (val result = response?.result) {
                        is JsonArray -> result
                        is JsonObject -> result.getAsJsonArray("Data")
                        else -> null
                    }
                    
                    if (dataArray != null && dataArray.size() > 0) {
                        val firstItem = dataArray[0].asJsonObject
                        // Only the first element is read. A missing rank becomes 99 and shows as
                        // "99"; 150 shows "99+" and 7 shows "7".
                        val rankStr = firstItem.get("rank")?.asInt ?: 99
                        val finalRank = if (rankStr > 99) "99+" else rankStr.toString()
                        onComplete(finalRank)
                    } else {
                        onComplete("99+")
                    }
                } catch (e: Exception) {
                    // A first element that is not an object, or a rank that is not numeric, throws
                    // and ends here, giving "99+" as on failure.
                    onComplete("99+")
                }
            }

            override fun onFailure(error: UltimateError) {
                // Failure still supplies "99+", so the spinner stops even without a real rank.
                onComplete("99+")
            }
        })
    }

    /**
     * Sends the attempt ids and score. Each missing field in the reply falls back to a default:
     * rank 99, beans 0, type 0 and an empty desc. If the response or its result is null, or the
     * request fails, onResult never runs and the screen keeps its current values.
     */
    fun fetchRankInfo(resultData: ListeningComprehensionResultData, onResult: (RankInfo) -> Unit) {
        val rootJson = JsonObject()
        rootJson.addProperty("guide_id", resultData.guideId)
        rootJson.addProperty("sub_id", resultData.subId)
        rootJson.addProperty("news_id", resultData.newsId)
        rootJson.addProperty("point", resultData.score)
        
        JVolleyUtils.getInstance().send("v9_news_getguidelistenbeatinfo", rootJson, object : RequestCallBack<JsonObject>() {
            override fun onSuccess(response: ResponseInfo<JsonObject>?) {
                if (response != null && response.result != null) {
                    val json = response.result
                    // The raw rank is passed on; onRankInfoResult applies the same cap, turning
                    // 100 and above into "99+".
                    val rank = json.get("rank")?.asInt ?: 99
                    val beanNum = json.get("bean_num")?.asInt ?: 0
                    val beanRes = json.get("bean_res")?.asInt ?: 0
                    val type = json.get("type")?.asInt ?: 0
                    val desc = json.get("desc")?.asString ?: ""
                    onResult(RankInfo(rank, beanNum, beanRes, type, desc))
                }
            }
            override fun onFailure(error: UltimateError?) {}
        })
    }

    private fun claimReward(resultData: ListeningComprehensionResultData, type: Int, onClaimed: () -> Unit) {
        val rootJson = JsonObject()
        rootJson.addProperty("guide_id", resultData.guideId)
        rootJson.addProperty("sub_id", resultData.subId)
        rootJson.addProperty("news_id", resultData.newsId)
        // type is whatever fetchRankInfo last stored, so a claim made before that reply sends 0.
        rootJson.addProperty("type", type)
        
        JVolleyUtils.getInstance().send("v9_news_setguidecurrency", rootJson, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(response: ResponseInfo<JsonElement>?) {
                // Any success response counts as a claim, whatever its body holds.
                onClaimed()
            }
            override fun onFailure(error: UltimateError) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources when the screen is destroyed.
        coinSoundPlayer?.release()
    }

    /**
     * Plays the coin sound on each tap, loading it from a remote URL into the one shared player.
     */
    private fun playCoinSound() {
        try {
            if (coinSoundPlayer == null) {
                coinSoundPlayer = MediaPlayer()
            }
            val player = coinSoundPlayer
            if (player != null) {
                // Stopping first lets a quick second tap restart the sound from the beginning.
                if (player.isPlaying) {
                    player.stop()
                }
                // reset puts the player back in the idle state, which setDataSource requires;
                // calling it on a player that is already prepared would throw.
                player.reset()
                val url = "http://media.learning-app.example/english/audio/cn/jinbi.mp3"
                player.setDataSource(this, Uri.parse(url))
                // prepareAsync loads in the background; playback starts once the sound is ready.
                player.setOnPreparedListener { it.start() }
                // Returns at once, so the tap never waits for the download; errors the player
                // reports later are not caught by this try.
                player.prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Resetting after a failure returns the player to idle, so the next tap can try again.
            coinSoundPlayer?.reset()
        }
    }
}
