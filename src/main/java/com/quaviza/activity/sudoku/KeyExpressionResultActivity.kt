/*
 * Shows the result of a key-expression training session and exchanges it with three server
 * endpoints. The activity reads a KeyExpressionResultData parcel from its launch intent. A
 * LaunchedEffect then starts fetchRankInfo and, on a first creation only, submitResult, and both
 * fill Compose state that KeyExpressionResultScreen renders. The button callbacks relaunch
 * TrainingCampKeyExpressionActivity for the next level or a retry, open CampRankingActivity, or
 * claim a bean reward through claimReward. playCoinSound creates the coin-sound MediaPlayer on
 * first use, and onDestroy releases it.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.rank.CampRankingActivity
import com.quaviza.activity.rank.CampRankingParams
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.utils.MMKVUtil
import com.quaviza.utils.ToastUtils

class KeyExpressionResultActivity : BaseActivity() {
    companion object {
        private const val EXTRA_RESULT_DATA = "result_data"

        /**
         * Stores the parcel under EXTRA_RESULT_DATA, the same key onCreate reads back, so the two
         * must stay in step.
         */
        fun launch(context: Context, resultData: KeyExpressionResultData) {
            val intent = Intent(context, KeyExpressionResultActivity::class.java)
            intent.putExtra(EXTRA_RESULT_DATA, resultData)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until the first reward tap; later taps reuse the same player.
     */
    private var coinSoundPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Is null when the activity is started without this extra; then no request is sent, every
        // button callback below does nothing, and the screen receives null with beans defaulting
        // to 0.
        val resultData = intent.getParcelableExtra<KeyExpressionResultData>(EXTRA_RESULT_DATA)

        setContent {
            // "..." marks that no rank has arrived yet; the submitResult callback writes its rank
            // only while this placeholder remains, so a rank already set by fetchRankInfo is kept.
            val rawRank = remember { mutableStateOf("...") }
            val isLoading = remember { mutableStateOf(true) }
            val beanRes = remember { mutableStateOf(resultData?.beanRes ?: 0) }
            val beanNum = remember { mutableStateOf(resultData?.beanNum ?: 0) }
            // Holds the type returned by fetchRankInfo and is later sent as claimReward's type; it
            // stays 0 if that fetch fails or returns no body.
            val rankType = remember { mutableIntStateOf(0) }
            val rankDesc = remember { mutableStateOf("") }
            
            // Keyed on resultData, so it runs once for this composition; a recreated activity
            // builds fresh state and fetches the rank again.
            LaunchedEffect(resultData) {
                if (resultData != null) {
                    // Both requests are sent at once, and either callback may arrive first. The
                    // rank is capped for display, so 150 shows as "99+" while 42 shows as "42".
                    fetchRankInfo(resultData) { rankInfo ->
                        rawRank.value = if (rankInfo.rank > 99) "99+" else rankInfo.rank.toString()
                        beanRes.value = rankInfo.beanRes
                        beanNum.value = rankInfo.beanNum
                        rankType.value = rankInfo.type
                        rankDesc.value = rankInfo.desc
                    }
                    
                    // A recreated screen has submitted already, so it only clears isLoading.
                    // Otherwise only this callback clears it. It runs on both success and failure,
                    // so the screen never stays in the submitting state.
                    if (savedInstanceState != null) {
                        isLoading.value = false
                    } else submitResult(resultData) { rank ->
                        if (rawRank.value == "...") {
                            rawRank.value = rank
                        }
                        isLoading.value = false
                    }
                }
            }
            
            KeyExpressionResultScreen(
                resultData = resultData,
                rawRank = rawRank.value,
                isSubmitting = isLoading.value,
                beanRes = beanRes.value,
                beanNum = beanNum.value,
                rankDesc = rankDesc.value,
                onExit = {
                    AppManager.getAppManager().finishActivity(TrainingCampKeyExpressionActivity::class.java)
                    finish()
                },
                onChallengeClick = { nextLevel ->
                    if (resultData != null) {
                        // Passes the chosen nextLevel and the finished session's sentenceResults,
                        // unlike the retry path, which uses the four-argument launch.
                        TrainingCampKeyExpressionActivity.launch(
                            this@KeyExpressionResultActivity,
                            resultData.newsId.toString(),
                            resultData.guideId.toString(),
                            resultData.subId.toString(),
                            nextLevel,
                            resultData.sentenceResults
                        )
                        finish()
                    }
                },
                onRetry = {
                    if (resultData != null) {
                        // Each key joins the three ids, so newsId 5, guideId 2 and subId 7 give
                        // "key_expression_result_5_2_7"; both entries are removed before the
                        // relaunch.
                        val resultKey = "key_expression_result_${resultData.newsId}_${resultData.guideId}_${resultData.subId}"
                        val progressKey = "key_expression_progress_${resultData.newsId}_${resultData.guideId}_${resultData.subId}"
                        MMKVUtil.removeKey(resultKey)
                        MMKVUtil.removeKey(progressKey)
                        
                        TrainingCampKeyExpressionActivity.launch(
                            this@KeyExpressionResultActivity,
                            resultData.newsId.toString(),
                            resultData.guideId.toString(),
                            resultData.subId.toString()
                        )
                        finish()
                    }
                },
                onClaimReward = {
                    playCoinSound()
                    if (resultData != null) {
                        // The coin sound comes before the request and does not wait for its
                        // outcome. The toast and beanRes = 1 follow only when the claim succeeds.
                        claimReward(resultData, rankType.value) {
                            // Uses beanNum as last set by fetchRankInfo; setting beanRes to 1
                            // changes the reward state the screen is given.
                            ToastUtils.showShortToast("可可豆+${beanNum.value}")
                            beanRes.value = 1
                        }
                    }
                },
                onRankingClick = {
                    if (resultData != null) {
                        CampRankingActivity.launch(
                            this@KeyExpressionResultActivity,
                            CampRankingParams(
                                guideId = resultData.guideId.toString(),
                                subId = resultData.subId.toString(),
                                newsId = resultData.newsId.toString(),
                                rankingType = "KEY_EXPRESSION"
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * Calls onComplete exactly once: with the capped rank on success, or with "99+" on an empty
     * array or a failure. For example, [{"rank":120}] gives "99+", [{"rank":3}] gives "3", and an
     * object without a rank field falls back to 99 and gives "99".
     */
    private fun submitResult(resultData: KeyExpressionResultData, onComplete: (String) -> Unit) {
        // 构建 API 请求参数
        val jsonObject = JsonObject()

        // log_list 数组
        val logList = JsonArray()
        // Only one log entry is sent, describing this single session.
        val logItem = JsonObject()

        logItem.addProperty("guide_id", resultData.guideId)
        logItem.addProperty("sub_id", resultData.subId)
        logItem.addProperty("news_id", resultData.newsId)
        logItem.addProperty("point", resultData.score)
        logItem.addProperty("used_time", resultData.usedTime)

        // test_result 数组
        val testResultArray = JsonArray()
        // Adds one item per sentence with its id and score; an empty sentence list sends an empty
        // test_result array.
        for (sentenceResult in resultData.sentenceResults) {
            val resultItem = JsonObject()
            resultItem.addProperty("id", sentenceResult.id)
            resultItem.addProperty("point", sentenceResult.score)
            testResultArray.add(resultItem)
        }
        logItem.add("test_result", testResultArray)
        
        logList.add(logItem)
        jsonObject.add("log_list", logList)

        // 发送 API 请求
        JVolleyUtils.getInstance().send(
            "v9_news_setguideretelllog",
            jsonObject,
            object : RequestCallBack<JsonArray>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonArray>?) {
                    val responseData = responseInfo?.result
                    if (responseData != null && responseData.size() > 0) {
                        // Only the first element of the response array is read.
                        val rankObj = responseData[0].asJsonObject
                        val rawRank = rankObj.get("rank")?.asInt ?: 99
                        val rank = if (rawRank > 99) "99+" else rawRank.toString()
                        onComplete(rank)
                    } else {
                        onComplete("99+")
                    }
                }

                override fun onFailure(error: UltimateError?) {
                    onComplete("99+")
                }
            }
        )
    }

    /**
     * Sends the ids and score, and calls onResult only when the request succeeds with a non-null
     * body. A failure changes nothing, so the screen keeps its placeholder and the bean values
     * from the intent.
     */
    private fun fetchRankInfo(resultData: KeyExpressionResultData, onResult: (KeyExpressionRankInfo) -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("guide_id", resultData.guideId)
        jsonObject.addProperty("sub_id", resultData.subId)
        jsonObject.addProperty("news_id", resultData.newsId)
        jsonObject.addProperty("point", resultData.score)

        JVolleyUtils.getInstance().send(
            "v9_news_getguideretellbeatinfo",
            jsonObject,
            object : RequestCallBack<JsonObject>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonObject>?) {
                    val response = responseInfo?.result
                    if (response != null) {
                        // Missing fields take defaults: rank 99, bean_num 0, bean_res 0, type 0
                        // and an empty desc.
                        val rank = response.get("rank")?.asInt ?: 99
                        
                        val beanNum = response.get("bean_num")?.asInt ?: 0
                        
                        val beanRes = response.get("bean_res")?.asInt ?: 0

                        val type = response.get("type")?.asInt ?: 0

                        val desc = response.get("desc")?.asString ?: ""
                        
                        onResult(KeyExpressionRankInfo(rank, beanNum, beanRes, type, desc))
                    }
                }
                
                override fun onFailure(error: UltimateError?) {
                }
            }
        )
    }

    /**
     * Calls onSuccess for any successful response without reading its body; on failure the
     * callback never runs, so there is no toast and beanRes is left as it was.
     */
    private fun claimReward(resultData: KeyExpressionResultData, type: Int, onSuccess: () -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("guide_id", resultData.guideId)
        jsonObject.addProperty("sub_id", resultData.subId)
        jsonObject.addProperty("news_id", resultData.newsId)
        jsonObject.addProperty("type", type)

        JVolleyUtils.getInstance().send(
            "v9_news_setguidecurrency",
            jsonObject,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
                    onSuccess()
                }
                
                override fun onFailure(error: UltimateError?) {
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's native resources when the screen is destroyed.
        coinSoundPlayer?.release()
    }

    /**
     * Plays the coin sound from a remote file on a single reused player. Playback is stopped if
     * running, then reset to the idle state so setDataSource is allowed again. prepareAsync loads
     * the file without blocking the main thread, and the prepared listener starts playback once
     * loading ends.
     */
    private fun playCoinSound() {
        try {
            if (coinSoundPlayer == null) {
                coinSoundPlayer = MediaPlayer()
            }
            coinSoundPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                reset()
                setDataSource(this@KeyExpressionResultActivity, Uri.parse("http://upload.media-host.example/english/audio/cn/jinbi.mp3"))
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns the player to idle after any exception, so the next tap can set the data
            // source again.
            coinSoundPlayer?.reset()
        }
    }
}
