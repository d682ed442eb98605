/*
 * Bottom-anchored dialog in which the user records a Chinese phrase, gets it recognized and
 * translated, can hear the English read aloud, edit and retranslate the Chinese, or read the
 * English back for oral scoring. Which view groups are visible marks the current step: onCreate
 * shows the recording step, click listeners move between steps, and network callbacks show the
 * result or go back to the recording step. The followReading flag decides whether cancel, send and
 * dismiss act on OralManager or on the AudioRecorder. A main-thread coroutine ticks
 * recordingSeconds from onCreate until dismiss, and each new recording resets it to zero.
 */
package com.quaviza.partner_training.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.AIPartnerTrainingDetailAct
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.manager.Storage
import com.quaviza.partner_training.util.AudioRecorder
import com.quaviza.partner_training.util.RecordCallback
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.DialogSpeakChineseBinding
import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeakChineseDialog(private val c: Context, val detail: AITrainingSceneDetail, val position: Int) :
    Dialog(c) {
    lateinit var binding: DialogSpeakChineseBinding
    /**
     * Created fresh by each recordVoice call and stays null until the first recording, so every
     * use goes through a safe call.
     */
    private var audioRecorder: AudioRecorder? = null
    /**
     * Counted up once a second by startTimer and shown as mm:ss in tvTime; set back to 0 when a
     * recording starts or fails.
     */
    var recordingSeconds:Int = 0
    /**
     * Main dispatcher, so the timer loop can write to views directly; the scope itself is never
     * cancelled, only timerJob is.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var timerJob: Job? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * True only between a tvRead click and the oral result, an error-driven cancel or dismiss;
     * while true, ivCancel and ivSend drive OralManager instead of audioRecorder.
     */
    var followReading=false
    private val localListener: PlayerListener = object : PlayerListener() {

        // An idle state is treated like a finished track, so a stop() from stopAIVoice or
        // playAiVoice also resets the speaker icon.
        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            if (playbackState == IPlayer.STATE_IDLE) {
                onCompletion()
            }
        }

        // Stops the speaker animation only if it is running as an AnimationDrawable, then puts
        // back the static icon.
        override fun onCompletion(): Int {
            if (binding.ivVoice.getDrawable() is AnimationDrawable) {
                val drawable = (binding.ivVoice.getDrawable() as AnimationDrawable)
                drawable.stop()
            }
            binding.ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            return super.onCompletion()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSpeakChineseBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // With touch-outside and back both disabled, the dialog closes only through ivClose or the
        // end of a follow-reading result.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val window: Window? = getWindow()
        if (window != null) {
            //内容显示完整
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable())
        }
        initPlayer()
        // The timer starts here regardless of state; recordVoice and the oral onStart reset the
        // count when real recording begins.
        startTimer()
        binding.tvTitle.visibility = View.VISIBLE
        binding.linThinking.visibility = View.GONE
        binding.layoutText.visibility = View.GONE
        binding.tvInstantTranslation.visibility = View.GONE
        binding.tvEn.visibility = View.GONE
        binding.ivVoice.visibility = View.GONE
        binding.record.visibility = View.GONE
        binding.linBtn.visibility = View.GONE
        binding.linRecord.visibility = View.VISIBLE
        binding.tvTip.text = "录音中"
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Switches to the recording panel before asking for permission; recording starts only once
        // RECORD_AUDIO is granted.
        binding.linRecord.setOnClickListener {
            binding.tvTitle.visibility = View.VISIBLE
            binding.linThinking.visibility = View.GONE
            binding.layoutText.visibility = View.GONE
            binding.tvInstantTranslation.visibility = View.GONE
            binding.tvEn.visibility = View.GONE
            binding.ivVoice.visibility = View.GONE
            binding.record.visibility = View.VISIBLE
            binding.linRecord.visibility = View.GONE
            binding.linBtn.visibility = View.GONE
            requestPermission()
        }
        // In follow-reading mode it only returns to the button row and drops the oral recording.
        // Otherwise it restores the opening step, re-enables linRecord and discards the
        // AudioRecorder take.
        binding.ivCancel.setOnClickListener {
            if(followReading){
                followReading=false
                val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                drawable.stop()
                binding.linBtn.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                OralManager.getInstance().cancelRecord()
                return@setOnClickListener
            }
            binding.tvIntroduce.visibility = View.VISIBLE
            binding.linThinking.visibility = View.GONE
            binding.layoutText.visibility = View.GONE
            binding.tvInstantTranslation.visibility = View.GONE
            binding.tvEn.visibility = View.GONE
            binding.ivVoice.visibility = View.GONE
            binding.record.visibility = View.GONE
            binding.linBtn.visibility = View.GONE
            binding.linRecord.visibility = View.VISIBLE
            binding.linRecord.isEnabled = true
            audioRecorder?.cancelRecording()
            val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
            drawable.stop()
        }
        // Ends the current take; the result arrives asynchronously, through OralCallback.onResult
        // when following, or through RecordCallback.onStopRecording and then getAudioResult
        // otherwise.
        binding.ivSend.setOnClickListener {
            if(followReading){
                followReading=false
                OralManager.getInstance().stopRecord()
                return@setOnClickListener
            }
            val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
            drawable.stop()
            audioRecorder?.stopRecording()
        }
        // Enters edit mode: the text field unlocks, the cursor goes to the end and reRecording
        // becomes the confirm button.
        binding.ivEdit.setOnClickListener {
            binding.tvLimit.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.GONE
            binding.etContent.isEnabled = true
            binding.etContent.requestFocus()
            binding.reRecording.text = "确定"
            binding.etContent.setSelection(binding.etContent.text.length)
            KeyboardUtils.showSoftInput(binding.etContent)
        }
        // reRecording serves two roles, chosen by whether etContent is editable: confirm an edit
        // (reject empty text, lock the field, retranslate) or start a new recording through
        // linRecord's click handler.
        binding.reRecording.setOnClickListener {
            if (binding.etContent.isEnabled) {
                if (binding.etContent.text.length == 0) {
                    ToastUtils.showLongToast("请输入中文")
                    return@setOnClickListener
                }
                binding.etContent.isEnabled = false
                binding.reRecording.text = "重录中文"
                binding.ivEdit.visibility = View.VISIBLE
                binding.tvLimit.visibility = View.GONE
                KeyboardUtils.hideSoftInput(binding.etContent)
                translate()
            } else {
                binding.linRecord.performClick()
            }
        }
        // Toggles playback: a pause keeps the track for a later tap, while the play branch starts
        // the animation before the audio is fetched, so the listener or onFailure is what stops
        // it.
        binding.ivVoice.setOnClickListener {
            if (localPlayer.isPlaying) {
                localPlayer.pause()
                if (binding.ivVoice.getDrawable() is AnimationDrawable) {
                    val drawable = binding.ivVoice.getDrawable() as AnimationDrawable
                    drawable.stop()
                }
                binding.ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            } else {
                binding.ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable = binding.ivVoice.getDrawable() as AnimationDrawable
                drawable.start()
                getAndPlayAIVoice(binding.tvEn.text.toString())
            }
        }
        // Empty word taps are ignored; the word popup clears the text view's selection when it
        // closes.
        binding.tvEn.setOnClickWordListener { s, view ->
            if(TextUtils.isEmpty(s))return@setOnClickWordListener
            val extractWordDialog = ExtractWordDialog(view.context).builder()
            extractWordDialog.setOnDismissListener {
                view.dismissSelected()
            }
            extractWordDialog.show(s)
        }
        // Context must be an AIPartnerTrainingDetailAct, since the activity supplies the file
        // path, indexed by its chat item count, and receives the result.
        binding.tvRead.setOnClickListener {
            followReading=true
            binding.linBtn.visibility = View.GONE
            binding.record.visibility = View.VISIBLE
            val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
            drawable.start()
            val act = c as AIPartnerTrainingDetailAct
            val path = act.getMediaFilePath(act.chatDetailAdapter.itemCount)
            // The current English translation is the reference text scored against the user's
            // reading.
            OralManager.getInstance().startRecord(binding.tvEn.text.toString(), path, object : OralCallback {
                override fun onStart() {
                    recordingSeconds=0
                    binding.tvTime.setText("00:00")
                }

                override fun onVolume(volume: Int) {

                }

                override fun getOralPath(): String {
                    return FilePathManager.getInstance().getAITrainingPath()
                }

                // Clears followReading before dismiss so dismiss does not cancel the recording
                // that has just finished; the activity is told to send, given refText, and then
                // gets the same score through its own oralCallback.
                override fun onResult(resultEntities: ArrayList<WordEntity>?, oralScore: OralScore?, duration: Double) {
                    super.onResult(resultEntities, oralScore, duration)
                    followReading=false
                    (c as AIPartnerTrainingDetailAct).send(true)
                    val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                    drawable.stop()
                    val act = c as AIPartnerTrainingDetailAct
                    act.refText = binding.tvEn.text.toString()
                    act.oralCallback.onResult(resultEntities, oralScore, duration)
                    dismiss()
                }

                // followReading is still true here, so the simulated cancel click takes the
                // follow-reading branch: back to the button row and cancel the oral recording.
                override fun onError(errorMsg: String) {
                    super.onError(errorMsg)
                    ToastUtils.showLongToast("跟读出错,请重试：$errorMsg")
                    val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                    drawable.stop()
                    binding.ivCancel.performClick()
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
     * Stops any AI playback so it is not picked up by the microphone, then resets the timer and
     * starts a new AudioRecorder whose callbacks drive the rest of the flow.
     */
    fun recordVoice() {
        stopAIVoice()
        recordingSeconds=0
        binding.tvTime.setText("00:00")
        audioRecorder = AudioRecorder(object : RecordCallback {
            override fun onStartRecording() {
                val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                drawable.start()
            }

            // The encoded audio and its byte length go to recognition; the path argument is
            // computed from the same position as the recording file.
            override fun onStopRecording(base64: String, byteArraySize: Int) {
                getAudioResult(base64, byteArraySize, getMediaFilePath(position))
            }

            // A recording failure returns the UI to the opening recording step and shows the
            // recorder's message.
            override fun onError(error: String) {
                recordingSeconds=0
                binding.tvTime.setText("00:00")
                val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                drawable.stop()
                binding.tvTitle.visibility = View.VISIBLE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.GONE
                binding.tvInstantTranslation.visibility = View.GONE
                binding.tvEn.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.GONE
                binding.linRecord.visibility = View.VISIBLE
                binding.linRecord.isEnabled = true
                ToastUtils.showLongToast(error)
            }

        })
        // E.g. with dialog_id 12, topic_id 3, position 5 and user ID 42, the file is <AI training
        // path>/cn/12_3_5_42.aac.
        audioRecorder?.startRecording(FilePathManager.getInstance().getAITrainingPath() + "/" + getMediaFilePath(position) + ".aac")

    }

    /**
     * Joins the scene ids, the message position and the user ID with underscores under a "cn/"
     * prefix, giving one file name per user, scene and position; recording again at the same
     * position reuses the name.
     */
    private fun getMediaFilePath(position: Int): String {
        return "cn/" + detail.dialog_id + "_" + detail.topic_id + "_" + position + "_" + BaseApplication.getInstance().userID
    }

    /**
     * Context must be an Activity for RxPermissions. When permission is not yet held, an
     * explanation dialog stays up while the system prompt is shown and is dismissed on the answer;
     * only a grant leads to recordVoice.
     */
    private fun requestPermission() {
        val rxPermissions = RxPermissions(c as Activity)
        if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            val dialog: PermissionRequestTipDialog =
                PermissionRequestTipDialog(
                    c,
                    "权限使用说明",
                    "可可英语将申请获取您的录音，以启用AI陪练功能。"
                ).apply { show() }
            rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(object : SimpleSubscriber<Boolean>() {
                    override fun onNext(value: Boolean) {
                        dialog.dismiss()
                        if (value) {
                            recordVoice()
                        } else {
                            ToastUtils.showLongToast("没有录音权限！")  // 没有录音权限
                        }
                    }
                })
        } else {
            recordVoice()
        }
    }

    private fun initPlayer() {
        // 创建LocalPlayer实例
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
    }

    /**
     * Loops until timerJob is cancelled in dismiss, updating tvTime every second even when no
     * recording is running.
     */
    private fun startTimer() {
        timerJob = coroutineScope.launch {
            while (true) {
                delay(1000)
                recordingSeconds++
                withContext(Dispatchers.Main) {
                    updateTimerText(recordingSeconds)
                }
            }
        }
    }

    override fun dismiss() {
        // release rather than cancelRecording: a stop that fails on a short recording would
        // report onError and toast while the dialog closes.
        audioRecorder?.release()
        // An active follow-reading take is cancelled so no result reaches the activity after the
        // dialog is gone.
        if (followReading) {
            followReading = false
            OralManager.getInstance().cancelRecord()
        }
        super.dismiss()
        timerJob?.cancel()
    }

    /**
     * Minutes are not capped at 59: 75 gives "01:15", 3600 gives "60:00".
     */
    fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        val timeFormatted = String.format("%02d:%02d", minutes, remainingSeconds)
        binding.tvTime.text = timeFormatted
    }

    /**
     * Cache lookup uses detail.tid and the edited Chinese text; on a miss the server returns
     * encoded audio for enText, which Storage writes asynchronously, and playback starts only if a
     * path comes back.
     */
    private fun getAndPlayAIVoice(enText: String) {
        val cachedAITrainingSceneMedia = Storage.getAIVoiceMediaPath(detail.tid, binding.etContent.text.toString())
        if (cachedAITrainingSceneMedia != null) {
            playAiVoice(cachedAITrainingSceneMedia)
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("tid", detail.tid)
        jsonObject.addProperty("info", enText)
        JVolleyUtils.getInstance().send<JsonElement>("keke_ai_gettraintextaudio", jsonObject, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val result = info.result
                val audio = result.asJsonObject.get("info").asString
                Storage.saveBinaryDataAsync(audio, detail.tid, enText) { path, mediaType ->
                    if (path != null) {
                        playAiVoice(path)
                    }
                }
            }

            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                if (binding.ivVoice.getDrawable() is AnimationDrawable) {
                    val drawable = binding.ivVoice.getDrawable() as AnimationDrawable
                    drawable.stop()
                }
                binding.ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
        })
    }

    /**
     * Stopping first restarts playback from the new source instead of overlapping it.
     */
    private fun playAiVoice(media: String) {
        if (localPlayer.isPlaying) {
            localPlayer.stop()
        }
        localPlayer.play(Uri.parse(media))
    }

    /**
     * Sends the AAC recording as base64 with its byte length and lang 1; the reply's "info" is the
     * recognized text and "translate" its translation.
     */
    private fun getAudioResult(base64: String, size: Int, filePath: String) {
        val JSONObject = JsonObject()
        JSONObject.addProperty("type", "aac")
        JSONObject.addProperty("audio", base64)
        JSONObject.addProperty("length", size)
        JSONObject.addProperty("lang", 1)
        JVolleyUtils.getInstance().send<JsonElement>("keke_ai_getaudiorecognitioninfo", JSONObject, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val result = info.result
                val info1 = result.asJsonObject.get("info").asString
                val translate = result.asJsonObject.get("translate").asString
                var content: String = info1
                // Only the first character changes: "hello" becomes "Hello", while "你好" is not
                // lower case and stays as it is; empty text is skipped.
                if (content.isNotEmpty()) {
                    val firstChar = content[0]
                    content = if (Character.isLowerCase(firstChar)) {
                        firstChar.titlecase() + content.substring(1)
                    } else {
                        firstChar.toString() + content.substring(1)
                    }
                }
                // Shows the result step: recognized text locked in etContent, translation in tvEn
                // with its speaker icon, and the button row for follow reading or re-recording.
                binding.tvEn.text = translate
                binding.etContent.setText(content)
                binding.tvTitle.visibility = View.INVISIBLE
                binding.tvIntroduce.visibility = View.GONE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.VISIBLE
                binding.tvInstantTranslation.visibility = View.VISIBLE
                binding.tvEn.visibility = View.VISIBLE
                binding.ivVoice.visibility = View.VISIBLE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.VISIBLE
                binding.linRecord.visibility = View.GONE
                binding.ivEdit.visibility = View.VISIBLE
                binding.tvLimit.visibility = View.GONE
                binding.reRecording.text = "重录中文"
            }

            // On a failed request the wave animation stops, the timer resets and the opening
            // recording step returns, with no message shown.
            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                val drawable = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                drawable.stop()
                recordingSeconds=0
                binding.tvTime.setText("00:00")
                val drawable1 = (binding.ivVoiceWave.getDrawable() as AnimationDrawable)
                drawable1.stop()
                binding.tvTitle.visibility = View.VISIBLE
                binding.linThinking.visibility = View.GONE
                binding.layoutText.visibility = View.GONE
                binding.tvInstantTranslation.visibility = View.GONE
                binding.tvEn.visibility = View.GONE
                binding.ivVoice.visibility = View.GONE
                binding.record.visibility = View.GONE
                binding.linBtn.visibility = View.GONE
                binding.linRecord.visibility = View.VISIBLE
                binding.linRecord.isEnabled = true
            }
        })
    }

    /**
     * Sends the edited Chinese text with type 0 and writes the returned "result" into tvEn, which
     * is then the text used for playback and for follow reading.
     */
    private fun translate() {
        val json = JsonObject()
        json.addProperty("text", binding.etContent.text.toString())
        json.addProperty("type", 0)
        JVolleyUtils.getInstance().send<JsonElement>("word_gettexttmt", json, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                // A missing or non-string "result" throws here. It is logged and tvEn is cleared.
                try {
                    val result = info.result
                    val text = result.asJsonObject.get("result").asString
                    binding.tvEn.text = text
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.tvEn.text = ""
                    ToastUtils.showLongToast("翻译失败，请重试")
                }
            }

            // A failed request clears the old translation so tvEn no longer shows text for the
            // previous Chinese.
            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                binding.tvEn.text = ""
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
            }
        })
    }
}
