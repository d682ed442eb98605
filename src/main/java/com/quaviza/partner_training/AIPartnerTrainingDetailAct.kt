/*
 * Runs one spoken-practice conversation with an AI partner, with AI turns and user turns shown as
 * rows of one chat list. getChatDetail asks the server for the next AI line and plays it. The user
 * records a reply, and send adds a loading row for it. The audio then goes to speech recognition
 * (getAudioResult) and to the oral scorer (oralCallback), after which the row is filled, uploaded,
 * translated and scored. getRemainTime then checks the user's quota and starts the next AI turn.
 * refText, the timer counters and the adapter's playingPosition are shared by these callbacks, and
 * commitScore turns the finished list into one result record.
 */
package com.quaviza.partner_training

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.alioss.PictureUpload
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.ali.OSSProvider
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.adapter.AIPartnerTrainingDetailAdapter
import com.quaviza.partner_training.dialog.AIChatFinishDialog
import com.quaviza.partner_training.dialog.AIPartTrainingSettingPopupWindow
import com.quaviza.partner_training.dialog.AIPartTrainingTasksPopupWindow
import com.quaviza.partner_training.dialog.AIPartnerTrainingPointDetailDialog
import com.quaviza.partner_training.dialog.AIServiceNoBalanceDialog
import com.quaviza.partner_training.dialog.SpeakChineseDialog
import com.quaviza.partner_training.entity.AITrainingResult
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.ChatItem
import com.quaviza.partner_training.entity.History
import com.quaviza.partner_training.entity.SubTask
import com.quaviza.partner_training.manager.AITrainingDetailSettingManager
import com.quaviza.partner_training.manager.AITrainingLevelSettingManager
import com.quaviza.partner_training.manager.Storage
import com.quaviza.partner_training.util.AudioRecorder
import com.quaviza.partner_training.util.RecordCallback
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActAiPartnerTrainingDetailBinding
import com.news.utils.JsonFactory
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIPartnerTrainingDetailAct : BaseActivity() {
    /**
     * Coroutines here run on the main thread, so the timer loop can touch views and counters
     * directly; onDestroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var timerJob: Job? = null
    /**
     * seconds is active practice time, sent as used_time in commitScore. seconds2 is the value of
     * seconds at the last dialog request, so getChatDetail can send the time spent since then.
     */
    private var seconds = 0
    private var seconds2 = 0
    /**
     * Counts seconds since the user last did something. Click handlers reset it to 0, and the
     * timer stops adding to seconds once it reaches 20.
     */
    private var pauseSeconds = 0
    /**
     * Counts seconds for the recording clock shown in tvTime. recordVoice resets it and the timer
     * advances it on every tick.
     */
    internal var recordingSeconds = 0
    private lateinit var localPlayer: LocalPlayer
    internal lateinit var binding: ActAiPartnerTrainingDetailBinding
    lateinit var chatDetailAdapter: AIPartnerTrainingDetailAdapter
    private lateinit var detail: AITrainingSceneDetail
    private var audioRecorder: AudioRecorder? = null

    /**
     * Keeps the list pinned to its newest row whenever rows are added or rebound. The scroll is
     * posted so it runs after the RecyclerView has laid out the change.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(chatDetailAdapter.itemCount - 1)
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            binding.recyclerView.post {
                binding.recyclerView.smoothScrollToPosition(chatDetailAdapter.itemCount - 1)
            }
        }
    }

    companion object {
        /**
         * Passes the scene as the parcelable extra "detail". onCreate reads it with !!, so
         * starting this screen any other way fails at once.
         */
        fun launch(context: Context, detail: AITrainingSceneDetail) {
            context.startActivity(
                Intent(context, AIPartnerTrainingDetailAct::class.java).putExtra("detail", detail)
            )
        }
    }

    /**
     * Read once when the activity is built, so a mode change while the screen is open does not
     * recolour it.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    private val localListener = object : PlayerListener() {
        // Clears every playing flag on the row that was playing so its icon stops animating.
        // playingPosition itself is left as is, and the next play overwrites it.
        override fun onCompletion(): Int {
            if (chatDetailAdapter.playingPosition != -1) {
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying = false
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiExamplePlaying = false
                chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying = false
                chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingDetailBinding.inflate(layoutInflater)
        // Light mode gets a two-colour vertical tint, and dark mode passes the same colour twice,
        // which gives a flat fill.
        binding.root.background = GradientDrawable().apply {
            setColors(
                intArrayOf(
                    if (night) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                    if (night) 0xFF111111.toInt() else 0xFFE6F2FF.toInt(),
                )
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        binding.tvTitle.setTextColor(if (night) 0xFFFFFFFF.toInt() else 0xFF26292C.toInt())
        setContentView(binding.root)
        // The oral scoring engine must be ready before oralCallback is first used by
        // sentenceAudioTrans.
        OralManager.getInstance().initKEngine(this)
        detail = intent.getParcelableExtra<AITrainingSceneDetail>("detail")!!
        binding.ivBack.setOnClickListener { showChatFinishDialog() }
        binding.ivSetting.setOnClickListener {
            pauseSeconds = 0
            AIPartTrainingSettingPopupWindow(this).showAsDropDown(binding.tvTitle)
        }
        binding.ivBookmark.setOnClickListener {
            pauseSeconds = 0
            AIPartTrainingTasksPopupWindow(this, detail).showAsDropDown(binding.tvTitle)
        }
        binding.tvTitle.text = detail.title_cn
        chatDetailAdapter = AIPartnerTrainingDetailAdapter()
        chatDetailAdapter.aiTeacherAvatar = detail.aiAvatar

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatDetailAdapter
        chatDetailAdapter.registerAdapterDataObserver(dataObserver)
        // Every row tap counts as activity, so pauseSeconds is reset before the tapped view is
        // dispatched.
        chatDetailAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = chatDetailAdapter.getItem(position)
            pauseSeconds = 0
            when (view.id) {
                R.id.ivVoice,
                R.id.ivAiVoice, R.id.tvAiVoice -> getAndPlayAIVoice(position, false)

                R.id.tvDetail -> {
                    // The score dialog opens only after oralCallback.onResult has stored both the
                    // word entities and the score on this row. Rows still loading, and AI rows,
                    // ignore the tap.
                    if (item.resultEntities != null && item.oralScore != null)
                        AIPartnerTrainingPointDetailDialog(
                            this,
                            detail.tid,
                            item.result, item.voice,
                            item.resultEntities!!, item.oralScore!!,
                            item.grammarCorrectInfo, item.batterResult
                        ).show()
                }

                R.id.ivExampleVoice -> getAndPlayAIVoice(position, true)
                R.id.ivTranslate -> {
                    item.showTranslation = !item.showTranslation
                    chatDetailAdapter.notifyItemChanged(position)
                    // A translation is fetched only the first time it is shown. Once cn is filled,
                    // toggling just hides or shows the cached text.
                    if (TextUtils.isEmpty(item.cn) && item.showTranslation) {
                        item.translateLoading = true
                        translate(item, position, false)
                    }
                }

                R.id.tvSample -> {
                    // Cancels any recording in progress. Then the whole chat so far becomes
                    // detail.histories, which getSampleSentence sends as the history for the
                    // suggested reply.
                    binding.ivCancel.performClick()
                    detail.histories = chatDetailAdapter.data.map { SubTask(en = it.result) }
                    getSampleSentence(position)
                }

                R.id.ivMyVoice, R.id.tvMyVoice -> {
                    // Clears the flags of whatever row was playing before, so only the tapped row
                    // shows as playing.
                    if (chatDetailAdapter.playingPosition != -1) {
                        chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying = false
                        chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying = false
                        chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
                    }
                    item.aiPlaying = false
                    item.userPlaying = true
                    chatDetailAdapter.notifyItemChanged(position)
                    chatDetailAdapter.playingPosition = position
                    // The user's own recording plays at normal speed, while AI voices use the
                    // speed from settings (see playAiVoice).
                    playVoice(item.voice)
                }

                R.id.ivExampleTranslate -> {
                    item.showExampleTranslation = !item.showExampleTranslation
                    chatDetailAdapter.notifyItemChanged(position)
                    if (TextUtils.isEmpty(item.exampleCn) && item.showExampleTranslation) {
                        item.exampleTranslateLoading = true
                        translate(item, position, true)
                    }
                }

                R.id.tvRecreate -> {
                    // Clears the cached example and its translation so the new suggestion replaces
                    // them, and a stale translation is not shown.
                    chatDetailAdapter.getItem(position).exampleResult = ""
                    chatDetailAdapter.getItem(position).exampleCn = ""
                    getSampleSentence(position)
                }
            }
        }

        binding.tvSpeakChinese.setOnClickListener {
            stopAIVoice()
            // Stops AI playback so it does not overlap the dialog's recording. The dialog gets the
            // index of the last row.
            SpeakChineseDialog(this, detail, chatDetailAdapter.itemCount - 1).show()
        }

        binding.linBtn.setOnClickListener {
            pauseSeconds = 0
            // Once the button shows the report label, the same button submits the results instead
            // of starting a recording.
            if (binding.tvConfirm.text.toString() == "查看报告") {
                commitScore()
                return@setOnClickListener
            }
            requestPermission()
        }
        // Discards the recording and puts the bottom bar back into its idle state without adding
        // any row.
        binding.ivCancel.setOnClickListener {
            pauseSeconds = 0
            audioRecorder?.cancelRecording()
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.tvSpeakChinese.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            chatDetailAdapter.isSpeeking = false
            chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
        }

        binding.ivSend.setOnClickListener {
            send(false)
        }
        getChatDetail()
        initPlayer()
        startTimer()
    }

    /**
     * Stops the recorder and appends a loading user row (type 1). That row is the data.last()
     * which oralCallback later fills, or which the error paths remove. The button stays disabled
     * until scoring succeeds or fails.
     */
    fun send(speakChinese: Boolean) {
        pauseSeconds = 0
        (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
        binding.linBtn.visibility = View.VISIBLE
        binding.tvSpeakChinese.visibility = View.VISIBLE
        binding.record.visibility = View.GONE
        chatDetailAdapter.isSpeeking = false
        chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
        binding.linBtn.isEnabled = false
        audioRecorder?.stopRecording()
        addChatItem(ChatItem(type = 1, loading = true).apply {
            this.speakChinese = speakChinese
        })
    }

    /**
     * Fetches a suggested reply for the row at position, using the level from settings and
     * detail.histories as context.
     */
    private fun getSampleSentence(position: Int) {
        // A single space makes the example field non-empty while the request is running. The real
        // text replaces it on success.
        chatDetailAdapter.getItem(position).exampleResult = " "
        chatDetailAdapter.getItem(position).sampleAnswerLoading = true
        chatDetailAdapter.notifyItemChanged(position)
        val json = JsonObject()
        json.addProperty("dialog_id", detail.dialog_id)
        json.addProperty("create", detail.create)
        json.addProperty("level", AITrainingLevelSettingManager.getLevel().level)
        json.add("history", JsonFactory.toJsonTree(detail.histories.map { it.en }))

        JVolleyUtils.getInstance().send(
            "keke_ai_gettrainmodelanswer", json,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    chatDetailAdapter.getItem(position).exampleResult =
                        info.result.asJsonObject["result"].asString
                    chatDetailAdapter.getItem(position).sampleAnswerLoading = false
                    chatDetailAdapter.notifyItemChanged(position)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    chatDetailAdapter.getItem(position).sampleAnswerLoading = false
                    chatDetailAdapter.notifyItemChanged(position)
                }
            })
    }

    fun stopAIVoice() {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
    }

    /**
     * Unlike getChatDetail, which adds its row without scrolling here, this also scrolls at once
     * to the new last row.
     */
    private fun addChatItem(chatItem: ChatItem) {
        chatDetailAdapter.addItem(chatItem)
        binding.recyclerView.smoothScrollToPosition(chatDetailAdapter.itemCount - 1)
    }

    /**
     * Adds a loading row first, so itemCount - 1 is that row's index. The same index then names
     * the media file used for scoring and later for upload.
     */
    fun addChatItemFromSampleDialog(base64: String, byteArraySize: Int) {
        addChatItem(ChatItem(0, 1, loading = true))
        getAudioResult(base64, byteArraySize, getMediaFilePath(chatDetailAdapter.itemCount - 1))
    }

    /**
     * Set from each dialog response's end value, and forced to 1 when the dialog request fails.
     * The change handler does nothing.
     */
    var end by Delegates.observable(
        initialValue = 0,
        onChange = { _, _, newValue ->
        }
    )

    /**
     * Resets the recording clock and starts a new recorder that writes AAC into the AI-training
     * folder. The file is named after itemCount, the index the user row will get once send appends
     * it. For example, with 3 rows (0 to 2) the file uses position 3, which is the row send adds
     * next.
     */
    internal fun recordVoice() {
        stopAIVoice()
        recordingSeconds = 0
        binding.tvTime.text = "00:00"

        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                binding.linBtn.visibility = View.GONE
                binding.tvSpeakChinese.visibility = View.GONE
                binding.record.visibility = View.VISIBLE
                (binding.ivVoiceWave.drawable as AnimationDrawable).start()
            }

            override fun onStopRecording(base64: String, byteArraySize: Int) {
                getAudioResult(base64, byteArraySize, getMediaFilePath(chatDetailAdapter.itemCount))
            }

            override fun onError(error: String) {
                // Drops the user row only if the last row is one (type 1), so an AI row is never
                // removed when the error comes before send.
                if ((chatDetailAdapter.data.last() as ChatItem).type == 1)
                    chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.tvSpeakChinese.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                chatDetailAdapter.isSpeeking = false
                chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
                binding.linBtn.isEnabled = true
                showToast(error)
            }
        })
        audioRecorder?.startRecording(
            FilePathManager.getInstance().aiTrainingPath + "/" + getMediaFilePath(chatDetailAdapter.itemCount) + ".aac"
        )
    }

    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        // Recording starts straight away when RECORD_AUDIO is already granted. Otherwise an
        // explanation dialog is shown and the request result goes to RequestPermissionSubscriber.
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val requestTipDialog = PermissionRequestTipDialog(
                this,
                "权限使用说明",
                "示例应用将申请获取您的录音，以启用AI陪练功能。"
            )
            requestTipDialog.show()
            rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(RequestPermissionSubscriber(requestTipDialog, this))
        } else {
            recordVoice()
        }
    }

    private fun initPlayer() {
        // One player built on the application instance is shared by AI voices, example voices and
        // the user's own recordings. Starting any of them stops the one before.
        localPlayer = LocalPlayer(
            BaseApplication.getInstance(),
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
        localPlayer.addListener(localListener)
    }

    /**
     * Marks the row as playing, either its example line or its main line, then plays that line's
     * speech. Audio comes from the Storage cache keyed by tid and the exact text; on a cache miss
     * it is fetched, saved and then played. A save that gives no path plays nothing, and the row
     * stays marked as playing.
     */
    private fun getAndPlayAIVoice(position: Int, example: Boolean) {
        if (chatDetailAdapter.playingPosition != -1) {
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).userPlaying = false
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiPlaying = false
            chatDetailAdapter.getItem(chatDetailAdapter.playingPosition).aiExamplePlaying = false
            chatDetailAdapter.notifyItemChanged(chatDetailAdapter.playingPosition)
        }
        val item = chatDetailAdapter.getItem(position)
        chatDetailAdapter.playingPosition = position
        item.userPlaying = false
        item.aiExamplePlaying = example
        item.aiPlaying = !example
        chatDetailAdapter.notifyItemChanged(position)

        val cachePath = Storage.getAIVoiceMediaPath(
            detail.tid,
            if (example) item.exampleResult else item.result
        )
        if (cachePath != null) {
            playAiVoice(cachePath)
            return
        }
        val json = JsonObject()
        json.addProperty("tid", detail.tid)
        // The text sent must match the cache key used above, or the saved file would never be
        // found again.
        json.addProperty("info", if (example) item.exampleResult else item.result)
        JVolleyUtils.getInstance().send(
            "keke_ai_gettraintextaudio",
            json,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    val audio = info.result.asJsonObject["info"].asString
                    Storage.saveBinaryDataAsync(
                        audio,
                        detail.tid,
                        if (example) item.exampleResult else item.result
                    ) { path, _ -> if (path != null) playAiVoice(path) }
                }
            })
    }

    private fun playVoice(media: String) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        localPlayer.setPlaybackSpeed(1F)
        localPlayer.play(Uri.parse(media))
    }

    private fun playAiVoice(media: String) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        updatePlaySpeed()
        localPlayer.play(Uri.parse(media))
    }

    /**
     * Base file name shared by recording, scoring and upload, built as
     * dialog_id_topic_id_position_userID. A row's index therefore decides which audio file belongs
     * to it.
     */
    fun getMediaFilePath(position: Int): String =
        detail.dialog_id + "_" + detail.topic_id + "_" + position + "_" + BaseApplication.getInstance().userID

    override fun onBackPressed() {
        showChatFinishDialog()
    }

    /**
     * The dialog is given the number of user turns. Its two actions either leave without saving or
     * submit the score.
     */
    private fun showChatFinishDialog() {
        AIChatFinishDialog(
            this@AIPartnerTrainingDetailAct,
            userSpeakCount(),
            { finish() },
            { commitScore() }).show()
    }

    /**
     * Appends a loading AI row and asks for the next AI line. The record button stays disabled
     * until the request ends, whether it succeeds or fails.
     */
    private fun getChatDetail() {
        val item = ChatItem()
        binding.linBtn.isEnabled = false
        item.loading = true
        chatDetailAdapter.addItem(item)
        val json = JsonObject()
        json.addProperty("tid", detail.tid)
        json.addProperty("dialog_id", detail.dialog_id)
        json.addProperty("create", detail.create)
        json.addProperty("level", AITrainingLevelSettingManager.getLevel().level)
        // Sends only the time since the last request. For example, with seconds = 45 and seconds2
        // = 30 it sends 15 and sets seconds2 to 45.
        json.addProperty("used_time", (seconds - seconds2))
        seconds2 = seconds
        // The new loading row has an empty result, so the filter leaves it out and only real lines
        // from earlier turns are sent as history.
        json.add("history",
            JsonFactory.toJsonTree(chatDetailAdapter.data
                .filter { it.result.isNotEmpty() }
                .map { it.result }))
        JVolleyUtils.getInstance()
            .send("keke_ai_gettraindialoglist", json, object : RequestCallBack<ChatItem>() {
                override fun onSuccess(info: ResponseInfo<ChatItem>) {
                    val chatItem = info.result
                    // The item captured above is the same object the adapter holds, so filling it
                    // and rebinding the last index updates the new row.
                    end = chatItem.end
                    item.result = chatItem.result
                    item.loading = false
                    chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
                    binding.recyclerView.smoothScrollToPosition(chatDetailAdapter.itemCount - 1)
                    if (AITrainingDetailSettingManager.getAutoTranslate()) {
                        item.showTranslation = true
                        translate(item, chatDetailAdapter.itemCount - 1, false)
                    }
                    getAndPlayAIVoice(chatDetailAdapter.itemCount - 1, false)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    // Removes the loading AI row. Code 80001 also removes the row before it. end
                    // is set to 1 either way.
                    refText = ""
                    chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                    if (uError?.code ?: 0 == 80001) {
                        chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                    }
                    end = 1
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.linBtn.isEnabled = true
                }
            })
    }

    var refText = ""
    /**
     * Receives the scorer's callbacks for the latest user recording and moves the conversation on.
     * Both onResult and onError act on the last row.
     */
    val oralCallback = object : OralCallback {
        override fun onVolume(volume: Int) {}
        override fun onStart() {}
        override fun onError(errorMsg: String, errorId: Int) {
            refText = ""
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.tvSpeakChinese.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            chatDetailAdapter.isSpeeking = false
            binding.linBtn.isEnabled = true
            if ((chatDetailAdapter.data.last() as ChatItem).type == 1)
                chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
            // For this error id a fixed message about an over-long recording is shown instead of
            // errorMsg.
            if (errorId == 40092) {
                showToast("您录音时长超长，请重新录音")
                return
            }
            showToast(errorMsg)
        }

        override fun getOralPath(): String {
            return FilePathManager.getInstance().aiTrainingPath
        }

        // Fills the loading user row with the scores and the recognised text, then, in order:
        // uploads the audio, translates when auto-translate is on, asks for grammar and usage
        // feedback, and checks the quota, which starts the next AI turn.
        override fun onResult(
            resultEntities: ArrayList<WordEntity>,
            oralScore: OralScore,
            duration: Double
        ) {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.tvSpeakChinese.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            chatDetailAdapter.isSpeeking = false
            val item = chatDetailAdapter.data.last() as ChatItem
            item.let {
                it.resultEntities = resultEntities
                it.oralScore = oralScore
                it.result = refText
                it.loading = false
                chatDetailAdapter.isSpeeking = true
                chatDetailAdapter.notifyItemChanged(chatDetailAdapter.itemCount - 1)
                binding.linBtn.isEnabled = true
                commitVoiceFile(item, chatDetailAdapter.itemCount - 1)

                if (AITrainingDetailSettingManager.getAutoTranslate()) {
                    item.showTranslation = true
                    translate(item, chatDetailAdapter.itemCount - 1, false)
                }
                // These requests read refText when they are built, so they must be sent before a
                // new recognition overwrites it.
                getGrammarScore(item)
                getBatterResult(item)
                getRemainTime()
            }
        }
    }

    /**
     * Requests a better wording for the recognised sentence. BatterResultCallBack receives the
     * chat row so it can store the answer there.
     */
    private fun getBatterResult(chatItem: ChatItem) {
        val json = JsonObject()
        json.addProperty("info", refText)
        json.addProperty("sse", 0)

        JVolleyUtils.getInstance().send(
            "keke_ai_gettrainusagebetter",
            json,
            BatterResultCallBack(chatItem)
        )
    }

    /**
     * Sends the recorded AAC (base64 plus its byte length) to speech recognition, then scores the
     * audio against the recognised text.
     */
    private fun getAudioResult(base64: String, size: Int, filePath: String) {
        val json = JsonObject()
        json.addProperty("type", "aac")
        json.addProperty("audio", base64)
        json.addProperty("length", size)
        JVolleyUtils.getInstance()
            .send("keke_ai_getaudiorecognitioninfo", json, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(t: ResponseInfo<JsonElement>) {
                    val info = t.result.asJsonObject["info"].asString
                    // Capitalises only the first letter, so "hello there" becomes "Hello there".
                    // An empty result is passed on as it is.
                    refText = if (info.isNotEmpty()) {
                        info.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase() else it.toString()
                        }
                    } else {
                        info
                    }
                    OralManager.getInstance()
                        .sentenceAudioTrans(refText, filePath, oralCallback)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    refText = ""
                    // On failure the loading user row is removed and the bar is reset, so the user
                    // can record again.
                    if ((chatDetailAdapter.data.last() as ChatItem).type == 1)
                        chatDetailAdapter.removeItem(chatDetailAdapter.itemCount - 1)
                    (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                    binding.linBtn.visibility = View.VISIBLE
                    binding.tvSpeakChinese.visibility = View.VISIBLE
                    binding.record.visibility = View.GONE
                    chatDetailAdapter.isSpeeking = false
                    binding.linBtn.isEnabled = true
                }
            })
    }

    /**
     * Asks for grammar corrections of the current refText, stored on chatItem by
     * GrammarCorrectResultCallBack. It is internal, and this class does not call it directly.
     */
    internal fun getGrammarCorrectResult(chatItem: ChatItem) {
        val json = JsonObject()
        json.addProperty("info", refText)
        json.addProperty("sse", 0)

        JVolleyUtils.getInstance().send(
            "keke_ai_gettraingrammarcorrect",
            json,
            GrammarCorrectResultCallBack(chatItem)
        )
    }

    /**
     * Asks for a grammar score of refText. GrammarScoreCallBack gets the row and this activity so
     * it can update the list.
     */
    private fun getGrammarScore(chatItem: ChatItem) {
        val json = JsonObject()
        json.addProperty("info", refText)
        JVolleyUtils.getInstance().send(
            "keke_ai_gettrainusagescore",
            json,
            GrammarScoreCallBack(chatItem, this)
        )
    }

    /**
     * Sends either the example line or the main line for translation. The callback is told which
     * field it is, plus the row position to rebind.
     */
    private fun translate(item: ChatItem, position: Int, example: Boolean) {
        val json = JsonObject()
        json.addProperty("text", if (example) item.exampleResult else item.result)
        json.addProperty("type", 7)
        JVolleyUtils.getInstance().send(
            "word_gettexttmt",
            json,
            TranslateCallBack(example, item, this, position)
        )
    }

    /**
     * Gates the next AI turn on the user's remaining time, using three tiers. Accounts with
     * is_changxue or is_platinum set always continue. VIP accounts compare used_time with
     * member_time, and everyone else compares it with common_time. When the limit is reached the
     * button is disabled and the no-balance dialog offers to leave or submit.
     */
    private fun getRemainTime() {
        JVolleyUtils.getInstance().send("keke_ai_gettraincustomertime",
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    val asJsonObject = info.result.asJsonObject
                    asJsonObject["total_time"].asInt
                    val used_time = asJsonObject["used_time"].asInt
                    val common_time = asJsonObject["common_time"].asInt
                    val member_time = asJsonObject["member_time"].asInt

                    if (BaseApplication.getInstance().is_changxue != 0 ||
                        BaseApplication.getInstance().is_platinum != 0
                    ) {
                        getChatDetail()
                        return
                    }
                    if (BaseApplication.getInstance().isVip != 0) {
                        if (used_time >= member_time) {
                            binding.linBtn.isEnabled = false
                            AIServiceNoBalanceDialog(
                                this@AIPartnerTrainingDetailAct,
                                { finish() },
                                { commitScore() }).show()
                            return
                        }
                        getChatDetail()
                        return
                    }
                    if (used_time >= common_time) {
                        binding.linBtn.isEnabled = false
                        AIServiceNoBalanceDialog(
                            this@AIPartnerTrainingDetailAct,
                            { finish() },
                            { commitScore() }).show()
                        return
                    }
                    getChatDetail()
                }
            })
    }

    /**
     * Counts user turns, which are rows of type 1.
     */
    private fun userSpeakCount(): Int {
        return chatDetailAdapter.data.filter { it.type == 1 }.size
    }

    /**
     * Builds one result record from the chat and submits it. On success it leaves, then opens the
     * result screen with that record.
     */
    fun commitScore() {
        val json = JsonObject()
        val aiTrainingResult = AITrainingResult()
        aiTrainingResult.dateline = (System.currentTimeMillis() / 1000).toInt()
        val size = chatDetailAdapter.data.filter { it.type == 1 }.size
        // Average pronunciation over user rows, rounded down. For example, scores 80 and 91 give
        // 171 / 2 = 85.5, so the value is 85.
        aiTrainingResult.pronounce = chatDetailAdapter.data.filter { it.type == 1 }
            .sumOf { it.oralScore?.pronunciation ?: 0 }.div(size.toFloat()).toInt()

        aiTrainingResult.grammar = chatDetailAdapter.data.filter { it.type == 1 }
            .sumOf { it.grammarScore }.div(size.toFloat()).toInt()

        // Overall point is the mean of all pronunciation and grammar scores. With pronunciation 80
        // and 91 and grammar 70 and 60 it is (171 + 130) / 4 = 75.25, which rounds to 75. maxOf
        // keeps the divisor at least 2.
        aiTrainingResult.point = (chatDetailAdapter.data.filter { it.type == 1 }
            .sumOf { it.oralScore?.pronunciation ?: 0 }
                + chatDetailAdapter.data.filter { it.type == 1 }
            .sumOf { it.grammarScore }).div(2.0f * maxOf(size, 1)).roundToInt()
        aiTrainingResult.used_time = seconds
        // Turns are counted as rows divided by 2, rounded down, so 7 rows give 3 rounds.
        aiTrainingResult.round_num = (chatDetailAdapter.itemCount / 2)
        aiTrainingResult.words_num = chatDetailAdapter.data.sumOf { it.resultEntities?.size ?: 0 }
        aiTrainingResult.term = detail.term
        aiTrainingResult.catid = detail.catid
        aiTrainingResult.topic_id = detail.topic_id
        aiTrainingResult.dialog_id = detail.dialog_id
        aiTrainingResult.tid = detail.tid
        aiTrainingResult.create = detail.create
        aiTrainingResult.level = AITrainingLevelSettingManager.getLevel().level
        // Every row goes into history, AI rows included. Missing scores become 0, and the grammar
        // flag is 1 only for scores of 90 or more.
        aiTrainingResult.history = chatDetailAdapter.data.map {
            History(
                it.oralScore?.integrity ?: 0,
                it.cn,
                it.result,
                it.oralScore?.fluency ?: 0,
                it.grammarCorrectInfo,
                if (it.grammarScore >= 90) 1 else 0,
                it.grammarScore,
                it.oralScore?.integrity ?: 0,
                it.oralScore?.pronunciation ?: 0,
                it.batterResult,
                0,
                it.voice,
            )
        }
        json.add("log_list", JsonFactory.toJsonTree(arrayOf(aiTrainingResult)))
        JVolleyUtils.getInstance()
            .send(
                "keke_ai_settraintestlog",
                json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>) {
                        showToast("提交成功")
                        finish()
                        AIPartnerTrainingResultAct.launch(this@AIPartnerTrainingDetailAct, result = aiTrainingResult)
                    }
                })
    }

    /**
     * Ticks once a second until the scope is cancelled in onDestroy. After an interaction resets
     * pauseSeconds, ticks 1 to 19 add to seconds and tick 20 onwards does not. The recording clock
     * always advances.
     */
    private fun startTimer() {
        timerJob = coroutineScope.launch {
            while (true) {
                delay(1000)
                pauseSeconds++
                // time only counts while the user has been active within the last 20 seconds
                if (pauseSeconds < 20)
                    seconds++
                recordingSeconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(recordingSeconds)
                }
            }
        }
    }

    private fun pauseTimer() {
        timerJob?.cancel()
    }

    /**
     * Shows whole minutes and leftover seconds, each as two digits, so 125 becomes "02:05".
     */
    internal fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        binding.tvTime.text = String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Cancelling the scope stops the timer loop. The observer, player and recorder are then
     * released so no callback reaches this destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
        chatDetailAdapter.unregisterAdapterDataObserver(dataObserver)
        localPlayer.removeListener(localListener)
        localPlayer.release()
        audioRecorder?.release()
    }

    /**
     * Uploads the row's recorded file if it exists and is larger than 1000 bytes. Rows from the
     * speak-Chinese path are looked up as .mp3, all others as .aac.
     */
    private fun commitVoiceFile(item: ChatItem, index: Int) {
        val receiveManage = PictureUpload.getInstance(
            BaseApplication.getInstance(),
            OSSProvider.getInstance(2), 2
        )
        val fileDatas: MutableMap<String, String> = HashMap()

        val extension = if (item.speakChinese) "mp3" else "aac"
        val filePath =
            FilePathManager.getInstance().aiTrainingPath + "/" + getMediaFilePath(index) + "." + extension
        val sound = File(filePath)
        if (sound.exists() && sound.length() > 1000) {
            // The remote name combines term, dialog_id, user id, the current Unix second and a
            // random six-digit number, so repeated uploads get different names.
            val fileName =
                "ai/train/" + detail.term + "/" + detail.dialog_id + "/" +
                        BaseApplication.getInstance().userID + "_" + System.currentTimeMillis() / 1000 + "_" +
                        Random.nextInt(100000, 1000000) + ".mp3"
            // voice is set before the upload finishes, and the upload callback ignores its result,
            // so this URL is stored even if the upload fails.
            item.voice = "http://voice.example/" + fileName
            fileDatas[fileName] = filePath
            receiveManage.setDatas("voicemp3", fileDatas) { _, _ -> }
        }
    }

    /**
     * Rebinds every row so a changed display setting applies to the whole list.
     */
    fun updateAIEnVisible() {
        chatDetailAdapter.notifyDataSetChanged()
    }

    fun updateFontSize() {
        chatDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the speed from settings. playAiVoice calls this before each AI clip, so it also
     * resets the speed after playVoice has set it to 1.
     */
    fun updatePlaySpeed() {
        localPlayer.setPlaybackSpeed(AITrainingDetailSettingManager.getSpeed())
    }
}
