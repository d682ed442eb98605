/*
 * Shows a follow-reading result page built with Compose. onCreate reads the intent extras and
 * fetches the record from the server; when the data arrives it is stored, the record id is set and
 * audio playback starts. Playback state is kept in Compose state fields on the activity: the
 * player listener writes them and the screen reads them, so the progress and the highlighted
 * sentence update as audio plays. Screen buttons open the ranking or key-expression pages, claim a
 * coin reward through a second request, or open a share dialog. onPause pauses the audio, and
 * onDestroy releases both the sound-effect player and the main player.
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
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.Player
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.exo.ExoMediaPlayer
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.rank.CampRankingActivity
import com.quaviza.activity.rank.CampRankingParams
import com.quaviza.activity.speech.SpeechRecordDetailActivity
import com.quaviza.activity.speech.entity.SpeechResult
import com.quaviza.dialog.ShareDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.FilePathManager
import com.quaviza.utils.ToastUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.util.Locale

/**
 * 训练营 - 跟读结果页
 * 使用 Jetpack Compose 实现
 * 通过 guide_id / sub_id / catid 等参数从接口获取跟读详情
 */
class TrainingCampFollowReadingResultActivity : BaseActivity() {

    /**
     * Copy of the loaded data kept outside composition so onShare can read it; it stays null until
     * the fetch succeeds, so sharing does nothing before then.
     */
    private var _resultData: FollowReadingResultData? = null
    /**
     * Created only in initPlayer after data loads; until then every seek, play and pause call
     * through ?. does nothing.
     */
    private var player: Player? = null

    // 播放状态
    private val _isPlaying = mutableStateOf(false)
    /**
     * These state holders live on the activity rather than in remember, so the player listener,
     * which runs outside composition, can write them and trigger recomposition.
     */
    private val _currentPosition = mutableLongStateOf(0L)
    private val _duration = mutableLongStateOf(0L)
    /**
     * -1 means no sentence has matched yet. The listener writes this only on a match, so between
     * subtitles the last matched index stays highlighted.
     */
    private val _currentSentenceIndex = mutableIntStateOf(-1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 接收参数
        val id = intent.getStringExtra(EXTRA_ID) ?: ""
        // A missing extra, here and for id above, becomes an empty string. An empty id makes
        // fetchFollowReadingDetail show a toast and finish without sending any request.
        val guideId = intent.getStringExtra(EXTRA_GUIDE_ID) ?: ""
        val subId = intent.getStringExtra(EXTRA_SUB_ID) ?: ""
        val catId = intent.getStringExtra(EXTRA_CAT_ID) ?: ""
        // Not sent to the server; it is used only when the response has no news_id.
        val newsId = getIntent().getStringExtra(EXTRA_NEWS_ID) ?: ""

        setContent {

            var resultData by remember { mutableStateOf<FollowReadingResultData?>(null) }
            // Reward state, coin count and submit type start from extras, which launch defaults to
            // 0; beanRes changes to 1 after a successful claim.
            var beanRes by remember { mutableIntStateOf(intent.getIntExtra(EXTRA_BEAN_RES, 0)) }
            var beanNum by remember { mutableIntStateOf(intent.getIntExtra(EXTRA_BEAN_NUM, 0)) }
            var submitType by remember { mutableIntStateOf(intent.getIntExtra(EXTRA_SUBMIT_TYPE, 0)) }
            var articleTitle by remember { mutableStateOf("") }
            var hintText by remember { mutableStateOf(value = "...") }
            // While true, the screen gets isVisible = false, hiding its content until the fetch
            // callback clears it.
            var isLoading by remember { mutableStateOf(true) }

            // 从接口获取数据
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once when this content enters composition, so
                // recomposition does not repeat the request. The isDestroyed check drops a
                // response that arrives after the activity is gone.
                fetchFollowReadingDetail(id, guideId, subId, catId,newsId) { data ->
                    if (isDestroyed) return@fetchFollowReadingDetail
                    _resultData = data
                    resultData = data
                    // The intent id becomes the record id that onShare passes on as the evaluation
                    // id.
                    _recordId = id
                    isLoading = false
                    // 初始化播放器
                    initPlayer(data)
                }
            }

            // Every player-related argument reads the activity-level state, so listener updates
            // redraw the progress and the sentence highlight.
            FollowReadingResultScreen(
                data = resultData,
                rewardState = beanRes,
                coins = beanNum,
                title = articleTitle,
                subtitle = hintText,
                isVisible = !isLoading,
                isPlaying = _isPlaying.value,
                positionMs = _currentPosition.longValue,
                durationMs = _duration.longValue,
                currentSentenceIndex = _currentSentenceIndex.intValue,
                onBack = { finish() },
                onShare = { onShare() },
                onPlayClick = { togglePlayback() },
                onSeek = { progress ->
                    player?.seekToProgress(progress, 100)
                },
                onLeftClick = {
                    resultData?.let { data ->
                        CampRankingActivity.launch(
                            this@TrainingCampFollowReadingResultActivity,
                            CampRankingParams(
                                data.guideId,
                                data.subId,
                                data.newsId,
                                data.catId,
                                "FOLLOW_READING"
                            )
                        )
                    }
                },
                onRewardClick = {
                    playCoinSound()
                    resultData?.let { data ->
                        claimReward(data, submitType) {
                            // The coin sound has already started before the request, whatever its
                            // outcome. Only a successful claim shows the toast with the coin count
                            // and sets beanRes to 1, which updates the rewardState passed to the
                            // screen.
                            ToastUtils.showShortToast("可可豆+${beanNum}")
                            beanRes = 1
                        }
                    }
                },
                onRightClick = {
                    resultData?.let { data ->
                        TrainingCampKeyExpressionActivity.launch(
                            this@TrainingCampFollowReadingResultActivity,
                            data.newsId,
                            data.guideId,
                            data.subId
                        )
                        // Finishing after the launch means going back from the key-expression page
                        // does not return here.
                        finish()
                    }
                }
            )
        }
    }

    /**
     * 分享
     */
    private fun onShare() {
        // Does nothing until the detail has loaded.
        val data = _resultData ?: return
        // 构建分享实体
        val shareEntity = AppShareEntity.getSpeechShareSelf(
            data.articleTitle,
            data.score,
            data.catId,
            _recordId
        )
        // Both onResult and onError open the record detail page and close this one. onStart and
        // onCancel do nothing, so a cancelled share leaves the user on this page.
        ShareDialog(this)
            .setAppShareEntity(shareEntity)
            .setShareListener(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {}
                override fun onResult(share_media: SHARE_MEDIA?) {
                    val catId = data.catId
                    val evaluationId = _recordId
                    SpeechRecordDetailActivity.launch(this@TrainingCampFollowReadingResultActivity, catId, evaluationId)
                    finish()
                }
                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                    val catId = data.catId
                    val evaluationId = _recordId
                    SpeechRecordDetailActivity.launch(this@TrainingCampFollowReadingResultActivity, catId, evaluationId)
                    finish()
                }
                override fun onCancel(share_media: SHARE_MEDIA?) {}
            })
            .show()
    }

    /**
     * Clearing the flag keeps the play button in step with the paused player; the next toggle then
     * calls play() to resume.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
        _isPlaying.value = false
    }

    /**
     * The main player is shut down through AppManager because initPlayer registered it there with
     * addPlayer.
     */
    override fun onDestroy() {
        super.onDestroy()
        coinSoundPlayer?.release()
        player?.let { AppManager.getAppManager().shutdownPlayer(it) }
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer(resultData: FollowReadingResultData?) {
        // Asks for progress callbacks every 100 ms, which sets how often the position and sentence
        // highlight refresh.
        player = Player()
            .init(ExoMediaPlayer(this))
            .setUpdatePlayProgressDelayMs(100)
        player?.addListener(object : PlayerListener() {
                override fun onStateChanged(playbackState: Int) {
                    super.onStateChanged(playbackState)
                }

                // Scans the subtitles in order, and the first one whose range contains the
                // position wins, with both ends inclusive. For example, with 0–1500 and 1500–3000,
                // a position of 1500 selects index 0. Both exits return true.
                override fun onPlayProgress(current: Long, duration: Long): Boolean {
                    _currentPosition.longValue = current
                    _duration.longValue = duration
                    // 更新当前句子索引
                    resultData?.subtitles?.let { items ->
                        items.forEachIndexed { index, item ->
                            if (item.startMs <= current && current <= item.endMs) {
                                _currentSentenceIndex.intValue = index
                                return true
                            }
                        }
                    }
                    return true
                }

                // Resets the flag so the next toggle calls play() instead of pause().
                override fun onCompletion(): Int {
                    _isPlaying.value = false
                    return super.onCompletion()
                }
            })

        // Paired with shutdownPlayer in onDestroy.
        AppManager.getAppManager().addPlayer(player)

        // 开始播放：优先网络音频，否则使用本地音频文件
        if (resultData?.audioUrl?.isNotEmpty() == true && (resultData?.audioUrl?.startsWith("http://") == true || resultData?.audioUrl?.startsWith("https://") == true)) {
            player?.play(Uri.parse(resultData?.audioUrl))
            _isPlaying.value = true
        } else {
            val filePath = getFilePath(resultData?.newsId?:"")
            val file = File(filePath)
            if (file.exists()) {
                player?.play(Uri.fromFile(file))
                _isPlaying.value = true
            }
        }
    }

    /**
     * 切换播放/暂停
     */
    private fun togglePlayback() {
        // Decides from the _isPlaying flag rather than asking the player, so every path that
        // starts or stops audio must keep that flag up to date.
        if (_isPlaying.value) {
            player?.pause()
            _isPlaying.value = false
        } else {
            player?.play()
            _isPlaying.value = true
        }
    }


    /**
     * Builds soundPath/userId/newsId/out.mp3; for example, newsId "42" gives a path ending in
     * /42/out.mp3. An empty newsId gives an empty folder segment.
     */
    private fun getFilePath(newsId: String): String {
        return String.format(
            Locale.getDefault(), "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().soundPath, userId, newsId, "out"
        )
    }

    /**
     * 领取可可豆奖励
     */
    private fun claimReward(
        resultData: FollowReadingResultData,
        type: Int,
        onSuccess: () -> Unit
    ) {
        // The type value is the submit type taken from the intent extras.
        val param = JsonObject()
        param.addProperty("guide_id", resultData.guideId)
        param.addProperty("sub_id", resultData.subId)
        param.addProperty("news_id", resultData.newsId)
        param.addProperty("type", type)

        // Only success reaches the caller's callback. A failure leaves beanRes unchanged and shows
        // no toast.
        JVolleyUtils.getInstance().send("v9_news_setguidecurrency", param, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                onSuccess()
            }

            override fun onFailure(uError: UltimateError) {
                // 静默失败
            }
        })
    }
    /**
     * Stays empty until the fetch callback sets it.
     */
    private var _recordId: String = ""


    /**
     * 从接口获取跟读详情
     */
    private fun fetchFollowReadingDetail(
        id: String,
        guideId: String,
        subId: String,
        catId: String,
        newsId: String,
        onSuccess: (FollowReadingResultData) -> Unit
    ) {
        // Without an id there is nothing to look up, so the page closes at once.
        if (id.isEmpty()) {
            ToastUtils.showShortToast("获取跟读记录失败")
            finish()
            return
        }

        // newsId is not sent; the server identifies the record by these four values.
        val param = JsonObject()
        param.addProperty("guide_id", guideId)
        param.addProperty("sub_id", subId)
        param.addProperty("catid", catId)
        param.addProperty("id", id)

        JVolleyUtils.getInstance().send(
            "text_read_getarticlefollowdetail",
            param,
            object : RequestCallBack<SpeechResult>() {
                override fun onSuccess(info: ResponseInfo<SpeechResult?>?) {
                    val result = info?.result
                    // An empty result is handled the same as a failed request: a toast, then
                    // finish.
                    if (result == null) {
                        ToastUtils.showShortToast("获取跟读记录失败")
                        finish()
                        return
                    }

                    val total = result.sentences?.size ?: 0
                    val correct = total
                    // One subtitle per sentence, in server order; a missing English text becomes
                    // an empty string, and start and end are passed on unchanged for the highlight
                    // scan.
                    val subtitles = ArrayList<SubtitleItem>()
                    result.sentences?.forEach { sentence ->
                        subtitles.add(
                            SubtitleItem(
                                sentence.en ?: "",
                                sentence.start,
                                sentence.end
                            )
                        )
                    }

                    // The response's news_id takes priority over the intent value, while guideId
                    // and subId always come from the intent.
                    val data = FollowReadingResultData(
                        result.point,
                        result.fluency,
                        result.integrity,
                        result.accuracy,
                        result.used_time.toLong(),
                        correct,
                        total,
                        result.title ?: "",
                        "",
                        result.catid.toString(),
                        result.news_id ?: newsId,
                        guideId,
                        subId,
                        result.title ?: "",
                        result.type,
                        result.audio_url ?: "",
                        subtitles
                    )
                    onSuccess(data)
                }

                // Any request error closes the page after the toast, so the screen never stays on
                // its hidden loading state.
                override fun onFailure(uError: UltimateError?) {
                    ToastUtils.showShortToast("获取跟读记录失败")
                    finish()
                }
            }
        )
    }


    /**
     * Created lazily on the first reward tap, reused for later taps, and released in onDestroy.
     */
    private var coinSoundPlayer: MediaPlayer? = null

    /**
     * 播放金币音效
     */
    private fun playCoinSound() {
        try {
            // Reuses one instance: a sound still playing is stopped and the player reset, so it
            // can take the data source again, and each tap restarts the sound from the beginning.
            if (coinSoundPlayer == null) {
                coinSoundPlayer = MediaPlayer()
            }
            coinSoundPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.stop()
                }
                mp.reset()
                mp.setDataSource(this, Uri.parse("http://upload.media-host.example/english/audio/cn/jinbi.mp3"))
                // prepareAsync loads in the background; playback starts once the sound is ready.
                mp.setOnPreparedListener { it.start() }
                mp.prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            coinSoundPlayer?.reset()
        }
    }

    /**
     * Keys shared by launch and onCreate; changing one on only one side makes that extra read back
     * as its default.
     */
    companion object {
        private const val EXTRA_BEAN_RES = "bean_res"
        private const val EXTRA_BEAN_NUM = "bean_num"
        private const val EXTRA_ID = "id"
        private const val EXTRA_CAT_ID = "catid"
        private const val EXTRA_GUIDE_ID = "guide_id"
        private const val EXTRA_SUB_ID = "sub_id"
        private const val EXTRA_NEWS_ID = "news_id"
        private const val EXTRA_SUBMIT_TYPE = "submit_type"

        /**
         * beanNum, beanRes and submitType default to 0 when the caller omits them, and onCreate
         * reads them back with 0 as the default too.
         */
        fun launch(
            context: Context,
            id: String,
            guideId: String,
            subId: String,
            catId: String,
            newsId: String,
            beanNum: Int = 0,
            beanRes: Int = 0,
            submitType: Int = 0
        ) {
            val intent = Intent(context, TrainingCampFollowReadingResultActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_GUIDE_ID, guideId)
                putExtra(EXTRA_SUB_ID, subId)
                putExtra(EXTRA_CAT_ID, catId)
                putExtra(EXTRA_NEWS_ID, newsId)
                putExtra(EXTRA_BEAN_NUM, beanNum)
                putExtra(EXTRA_BEAN_RES, beanRes)
                putExtra(EXTRA_SUBMIT_TYPE, submitType)
            }
            context.startActivity(intent)
        }
    }

}
