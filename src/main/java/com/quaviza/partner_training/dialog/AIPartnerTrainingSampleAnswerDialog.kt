/*
 * Shows a bottom-sheet dialog with suggested English answers for the current training scene, lets
 * the user play or translate each one, and can record a spoken reply. onCreate sets up the views,
 * starts the sentence request, starts an elapsed-time counter and creates the audio player.
 * Sentences arrive either as one JSON array or as a stream of server-sent events that keeps
 * rebuilding the list, and the per-row flags in each SubTask (playing, showTranslation,
 * translateLoading) drive how InnerSampleAdapter draws each row. A finished recording is handed to
 * the hosting AIPartnerTrainingDetailAct as base64, and dismiss releases the coroutine scope, the
 * player and the recorder.
 */
package com.quaviza.partner_training.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.partner_training.AIPartnerTrainingDetailAct
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.SubTask
import com.quaviza.partner_training.manager.AITrainingLevelSettingManager
import com.quaviza.partner_training.manager.Storage
import com.quaviza.partner_training.media.SseClient
import com.quaviza.partner_training.util.AudioRecorder
import com.quaviza.partner_training.util.RecordCallback
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.DialogAiPartnerTrainingSampleAnswerBinding
import com.evbedor.lib.widget.ExtractWordTextView
import com.news.utils.JsonFactory
import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context must be an AIPartnerTrainingDetailAct, because several handlers cast it to that type
 * and the permission code casts it to Activity. index and scene feed the sentence request, tid
 * keys the cached voice lookup, and showBtn controls whether the record bar is shown.
 */
class AIPartnerTrainingSampleAnswerDialog(
    val c: Context,
    private val tid: Int,
    private val scene: AITrainingSceneDetail,
    private val index: Int,
    private val showBtn: Boolean
) :
    Dialog(c) {
    internal lateinit var binding: DialogAiPartnerTrainingSampleAnswerBinding
    internal lateinit var sampleAdapter: InnerSampleAdapter
    /**
     * Assigned in initPlayer at the end of onCreate, so dismiss and the play handlers depend on
     * onCreate having run.
     */
    private lateinit var localPlayer: LocalPlayer
    /**
     * Stays null until the first recording starts, and is replaced by a new recorder on every
     * recordVoice call.
     */
    private var audioRecorder: AudioRecorder? = null
    /**
     * Elapsed seconds shown in tvTime; the timer coroutine increments it and recordVoice resets
     * it, so the display restarts from zero when recording begins.
     */
    internal var seconds: Int = 0
    private var timerJob: Job? = null
    /**
     * Runs on the main thread; once cancelled, by dismiss or by a finished recording, it accepts
     * no new coroutines.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Read once when the dialog is built, so a theme change while it is open does not repaint it.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSampleAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val color = BaseApplication.getThemeColor(R.color.skin_background_inner)
        window?.apply {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(GradientDrawable().apply {
                // Eight radii as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the top corners are rounded, which suits a sheet fixed to the bottom
                // edge.
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 0f, 0f, 0f, 0f
                )
                // Both gradient stops use the same colour, giving a solid fill: near-black at
                // night, otherwise the theme's inner background.
                setColors(intArrayOf(if (night) 0xff111111.toInt() else color, if (night) 0xff111111.toInt() else color))
                gradientType = GradientDrawable.LINEAR_GRADIENT
            })
        }

        binding.linBottom.visibility = if (showBtn) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { dismiss() }
        binding.linBtn.setOnClickListener { requestPermission() }
        // Discards the recording and restores the record button without sending anything or
        // closing the dialog.
        binding.ivCancel.setOnClickListener {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            audioRecorder?.cancelRecording()
        }
        binding.ivSend.setOnClickListener {
            (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
            binding.linBtn.visibility = View.VISIBLE
            binding.record.visibility = View.GONE
            // Disabling the button blocks a second tap between stopping the recorder and the
            // dialog closing.
            binding.linBtn.isEnabled = false
            audioRecorder?.stopRecording()
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        sampleAdapter = InnerSampleAdapter()
        binding.recyclerView.adapter = sampleAdapter
        sampleAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = sampleAdapter.getItem(position)
            when (view.id) {
                R.id.ivVoice -> {
                    (c as AIPartnerTrainingDetailAct).stopAIVoice()
                    // playingPosition is -1 when nothing is playing; otherwise the previous row's
                    // flag is cleared so only one row animates.
                    if (sampleAdapter.playingPosition != -1) {
                        sampleAdapter.getItem(sampleAdapter.playingPosition).playing = false
                        sampleAdapter.notifyItemChanged(sampleAdapter.playingPosition)
                    }
                    // Playback starts before the row is marked as playing.
                    getAndPlayAIVoice(item.en)
                    item.playing = true
                    sampleAdapter.playingPosition = position
                    sampleAdapter.notifyItemChanged(position)
                }

                R.id.ivTranslate -> {
                    item.showTranslation = !item.showTranslation
                    sampleAdapter.notifyItemChanged(position)
                    // The text is fetched only the first time a row is expanded and only when no
                    // translation is cached; collapsing and reopening reuses the stored cn.
                    if (TextUtils.isEmpty(item.cn) && item.showTranslation) {
                        item.translateLoading = true
                        translate(position)
                    }
                }
            }
        }
        // Passing 1 selects the streaming branch of getSampleSentence.
        getSampleSentence(1)
        // The timer starts with the dialog, not with recording, so seconds climbs even before the
        // user presses record.
        startTimer()
        initPlayer()
    }

    /**
     * When permission is already granted, recording starts at once. Otherwise an explanation
     * dialog stays visible during the system prompt and is closed when the result arrives.
     */
    private fun requestPermission() {
        val rxPermission = RxPermissions((c as Activity))
        if (rxPermission.isGranted(Manifest.permission.RECORD_AUDIO)) {
            recordVoice()
        } else {
            val dialog = PermissionRequestTipDialog(
                c, "权限使用说明",
                "示例应用将申请获取您的录音，以启用AI陪练功能。"
            )
            dialog.show()
            rxPermission.request(
                Manifest.permission.RECORD_AUDIO
            ).subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onNext(t: Boolean) {
                    dialog.dismiss()
                    if (t) {
                        recordVoice()
                    } else {
                        ToastUtils.showLongToast("没有录音权限！")
                    }
                }
            })
        }
    }

    private fun stopAIVoice() {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
    }

    /**
     * Stops both this dialog's player and the activity's AI voice so neither plays into the
     * microphone, then records to a file in the training audio folder.
     */
    internal fun recordVoice() {
        stopAIVoice()
        (c as AIPartnerTrainingDetailAct).stopAIVoice()
        seconds = 0
        binding.tvTime.text = "00:00"
        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                binding.linBtn.visibility = View.GONE
                binding.record.visibility = View.VISIBLE
                (binding.ivVoiceWave.drawable as AnimationDrawable).start()
            }

            // Clears the counter, cancels the scope so the timer stops, passes the base64 audio
            // and its byte size to the activity, and closes the dialog.
            override fun onStopRecording(
                base64: String,
                byteArraySize: Int
            ) {
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                binding.linBtn.isEnabled = true
                seconds = 0
                coroutineScope.cancel()
                (c as AIPartnerTrainingDetailAct).addChatItemFromSampleDialog(base64, byteArraySize)
                dismiss()
            }

            // Restores the record button and shows the message, but leaves the dialog open so the
            // user can try again.
            override fun onError(error: String) {
                (binding.ivVoiceWave.drawable as AnimationDrawable).stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                ToastUtils.showShortToast(error)
            }
        })
        audioRecorder?.startRecording(FilePathManager.getInstance().aiTrainingPath + "/" + getVoiceFileName() + ".aac")
    }

    /**
     * Treats an idle state like a completion, so the playing row is cleared both when a clip ends
     * and when playback is stopped.
     */
    private val localListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            if (playbackState == IPlayer.STATE_IDLE) {
                onCompletion()
            }
        }

        override fun onCompletion(): Int {
            if (sampleAdapter.playingPosition != -1) {
                sampleAdapter.getItem(sampleAdapter.playingPosition).playing = false
                sampleAdapter.notifyItemChanged(sampleAdapter.playingPosition)
            }
            return super.onCompletion()
        }
    }

    private fun initPlayer() {
        // Uses the application context rather than the dialog's, with a single-frame player type.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
    }

    private fun startTimer() {
        timerJob = coroutineScope.launch {
            // Loops until coroutineScope is cancelled; delay is the cancellation point that ends
            // the loop.
            while (true) {
                delay(1000) // 每秒更新一次
                seconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(seconds)
                }
            }
        }
    }

    /**
     * Cancels only the timer job and leaves the rest of the scope running.
     */
    private fun pauseTimer() {
        timerJob?.cancel()
    }

    /**
     * Releases the player and recorder after the window closes; because the scope is cancelled
     * here, the timer and any later launches stop.
     */
    override fun dismiss() {
        super.dismiss()
        coroutineScope.cancel()
        localPlayer.removeListener(localListener)
        localPlayer.release()
        audioRecorder?.release()
    }

    /**
     * Splits the count into minutes and seconds, each padded to two digits; for example 125
     * becomes 2 minutes and 5 seconds and shows as 02:05.
     */
    internal fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        binding.tvTime.text = String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Inner class so rows can read the dialog's night flag; rows are drawn purely from each
     * SubTask's flags, which the click handlers change before calling notifyItemChanged.
     */
    inner class InnerSampleAdapter : BaseArrayRecyclerAdapter<SubTask>() {
        /**
         * Created on the first word tap and reused for every later tap in any row.
         */
        private var extractWordDialog: ExtractWordDialog? = null
        var playingPosition: Int = -1
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: SubTask,
            position: Int
        ) {
            val tvEn = holder.obtainView(R.id.tvEn) as ExtractWordTextView
            val tvCn = holder.obtainView(R.id.tvCn) as TextView
            val ivVoice = holder.obtainView(R.id.ivVoice) as ImageView
            val ivTranslate = holder.obtainView(R.id.ivTranslate) as ImageView
            val ivTranslateLoading = holder.obtainView(R.id.ivTranslateLoading) as ImageView
            // The spinner shows while a translation request for this row is in flight and stops
            // when translate clears the flag.
            if (t.translateLoading) {
                ivTranslateLoading.setVisibility(View.VISIBLE)
                (ivTranslateLoading.drawable as AnimationDrawable).start()
            } else {
                ivTranslateLoading.setVisibility(View.GONE)
                (ivTranslateLoading.drawable as AnimationDrawable).stop()
            }
            tvEn.text = t.en
            tvCn.text = t.cn
            // The translation line appears only when text exists and the row is expanded, and the
            // icon switches to match.
            if (!TextUtils.isEmpty(t.cn) && t.showTranslation) {
                tvCn.visibility = View.VISIBLE
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
            } else {
                tvCn.visibility = View.GONE
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
            }
            holder.bindChildClick(R.id.ivVoice)
            holder.bindChildClick(R.id.ivTranslate)
            if (t.playing) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                (ivVoice.getDrawable() as AnimationDrawable).start()
            } else {
                // The view may be recycled from a row that was animating, so its animation is
                // stopped before the static icon replaces it.
                if (ivVoice.getDrawable() is AnimationDrawable) {
                    (ivVoice.getDrawable() as AnimationDrawable).stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            tvEn.setOnClickWordListener { word, view ->
                if (extractWordDialog == null) {
                    extractWordDialog = ExtractWordDialog(tvEn.getContext()).builder()
                }
                // An empty word means the selection was cleared, so the word dialog closes and the
                // text view gives up focus.
                if ("" == word) {
                    extractWordDialog!!.dismiss()
                    view.requestFocus()
                    view.setFocusable(false)
                } else {
                    extractWordDialog!!.show(word)
                    extractWordDialog!!.setOnDismissListener { dialog ->
                        view.requestFocus()
                        view.setFocusable(false)
                        view.dismissSelected()
                    }
                }
            }
            holder.itemView.background = GradientDrawable().apply {
                setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
            }
        }

        public override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_sample
        }
    }

    /**
     * With sse 0 the server returns the sentences as a JSON array of strings; with any other value
     * it returns a request_url whose event stream supplies the text. The loading indicator is
     * hidden on request failure, on the first stream event or on a stream error.
     */
    private fun getSampleSentence(sse: Int = 0) {
        binding.linLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        val json =
            JsonObject().apply {
                addProperty("dialog_id", scene.dialog_id)
                addProperty("create", scene.create)
                addProperty("level", AITrainingLevelSettingManager.getLevel().level)
                addProperty("index", index)
                addProperty("sse", sse)
                add("history", JsonFactory.toJsonTree(scene.histories.map { it.en }))
            }
        val jVolleyUtils: JVolleyUtils = JVolleyUtils.getInstance()
        jVolleyUtils.send("keke_ai_gettrainrecommendationlist", json, object :
            RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val result = info.result
                if (sse == 0) {
                    val subTasks = result.asJsonArray.map { SubTask(en = it.asString) }
                    sampleAdapter.bindData(true, subTasks)
                } else {
                    // In the streaming branch the loading view stays up after this request
                    // succeeds, until the first event arrives.
                    val url = result.asJsonObject.get("request_url").asString
                    // Collects every streamed fragment; each event rebuilds the whole list from
                    // this buffer.
                    val content = StringBuilder()
                    SseClient().connect(
                        url,
                        object : SseClient.OnEvent {
                            override fun onCompleted() {
                                super.onCompleted()
                            }

                            override fun onEvent(eventData: String?) {
                                eventData?.let {
                                    Log.e("eventData", it)
                                    // Keeps only the text from the first opening brace to the last
                                    // closing brace, so any prefix before the JSON, such as an
                                    // event label, is dropped.
                                    val json = it.substring(it.indexOf("{"), it.lastIndexOf("}") + 1)
                                    // A null content field is skipped, so events without text
                                    // still refresh the list.
                                    val element = JsonParser.parseString(json)
                                        .asJsonObject["Data"].asJsonObject["content"]
                                    if (element !is JsonNull) {
                                        content.append(element.asString)
                                    }
                                    // Each newline-separated line becomes a row. For example, when
                                    // the buffer grows from "Hi\nHow are" to "Hi\nHow are you",
                                    // row 0 is reused as it is and row 1 is rebuilt with its old
                                    // flags copied, so an expanded or playing row stays that way
                                    // while its text grows.
                                    val list = content.split("\n").mapIndexed { i, line ->
                                        val old = if (i < sampleAdapter.itemCount) sampleAdapter.getItem(i) else null
                                        if (old != null && old.en == line) old
                                        else SubTask(en = line).apply {
                                            if (old != null) {
                                                playing = old.playing
                                                showTranslation = old.showTranslation
                                                translateLoading = old.translateLoading
                                            }
                                        }
                                    }
                                    // Replaces the adapter data on every event, with the true flag
                                    // passed for a refresh.
                                    sampleAdapter.bindData(true, list)
                                    (binding.ivLoading.drawable as AnimationDrawable).stop()
                                    binding.linLoading.visibility = View.GONE
                                }
                            }

                            // Hides the spinner only; rows already received remain.
                            override fun onError(e: Exception?) {
                                (binding.ivLoading.drawable as AnimationDrawable).stop()
                                binding.linLoading.visibility = View.GONE
                            }
                        }
                    )
                }
            }

            // On success the branches above handle the spinner, so only a failed request hides it
            // here.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (!fromSuccess) {
                    (binding.ivLoading.drawable as AnimationDrawable).stop()
                    binding.linLoading.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Joins the scene's dialog_id and topic_id, the activity's current chat item count and the
     * user ID with underscores, so each recording in one chat gets a distinct name.
     */
    private fun getVoiceFileName(): String {
        return scene.dialog_id + "_" + scene.topic_id + "_" + (c as AIPartnerTrainingDetailAct).chatDetailAdapter.itemCount + "_" + BaseApplication.getInstance()
            .userID
    }

    /**
     * The row is looked up by position both when the request is built and when the response
     * arrives.
     */
    private fun translate(position: Int) {
        val json = JsonObject()
        json.addProperty("text", sampleAdapter.getItem(position).en)
        json.addProperty("type", 7)
        JVolleyUtils.getInstance().send("word_gettexttmt", json, object :
            RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val result = info.result
                // Stores the translation on the row but does not redraw it; onFinish does the
                // redraw.
                sampleAdapter.getItem(position).cn = result.asJsonObject["result"].asString
            }

            // Runs after success or failure, so the spinner always stops; on failure cn stays
            // empty and the row shows no translation.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                sampleAdapter.getItem(position).translateLoading = false
                sampleAdapter.notifyItemChanged(position)
            }
        })
    }

    /**
     * Plays the clip stored for this tid and sentence, stopping any clip already playing first.
     */
    private fun getAndPlayAIVoice(en: String) {
        val path = Storage.getAIVoiceMediaPath(tid, en)
        if (path != null) {
            if (localPlayer.isPlaying) {
                localPlayer.stop()
            }
            localPlayer.play(Uri.parse(path))
            return
        }
        // Built only when no stored clip is found.
        val json = JsonObject().apply {
            addProperty("tid", tid)
            addProperty("info", en)
        }
    }
}
