/*
 * Runs a bottom sheet where the user reads an article's read_info aloud, gets a scored and
 * colour-marked result, plays the recording back and posts it. show() pauses the app-wide player,
 * builds a fresh LocalPlayer, creates the recording directory, starts the oral engine and restores
 * any stored result for newsId; dismiss() undoes each of these steps. Recording runs from onClick
 * through checkPermission and startRecord, and an OralCallback then feeds recordDone,
 * saveSpeechResult or recordError. point, usedTime and voiceDuration are filled either by a live
 * result or by a restored one, and submit reads them. show() must run before playback or dismiss()
 * because localPlayer is assigned there.
 */
package com.quaviza.activity.morningreading.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.gson.JsonElement
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.morningreading.FollowReadingResultSubmit
import com.quaviza.activity.speech.entity.SpeechDbManager
import com.quaviza.activity.speech.entity.SpeechResult
import com.quaviza.activity.speech.entity.SpeechSentence
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.entity.ArticleDetailsT12
import com.quaviza.entity.BaseEntity
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.DialogFollowReadingBinding
import com.tbruyelle.rxpermissions.RxPermissions
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

/**
 * context is also cast to BaseActivity in submit, so posting requires a BaseActivity host.
 */
class FollowReadingDialog(
    val context: Activity,
    val newsId: String,
    val article: ArticleDetailsT12
) : Dialog(context),
    View.OnClickListener {

    private lateinit var binding: DialogFollowReadingBinding
    private lateinit var localPlayer: LocalPlayer
    /**
     * Latest score, from a live result or a restored one; submit sends it.
     */
    private var point = 0
    /**
     * Whole seconds sent as used_time; a live result rounds up, a restored one uses the stored
     * value.
     */
    private var usedTime = 0
    /**
     * Set only when show() paused the app-wide player, so dismiss() resumes only in that case.
     */
    private var hasPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs on the first show(), so binding exists before show() uses it.
        binding = DialogFollowReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Anchors the window to the bottom, full width, with a transparent background.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        binding.ivRecord.setOnClickListener(this)
        binding.tvReRecord.setOnClickListener(this)
        binding.sineWave.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvPost.setOnClickListener(this)
        binding.playVoiceView.setOnClickListener(this)
        binding.tvContent.text = article.read_info
        // Lets a long read_info scroll inside the TextView.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvRecordCtrl.text = "点击话筒，开始录音"
    }

    override fun onClick(v: View?) {
        if (v == binding.ivRecord) {
            checkPermission()
        } else if (v === binding.tvReRecord) {
            // Deletes the stored result first, so reopening the dialog will not restore the old
            // score.
            SpeechDbManager.getInstance().clearSpeechResult(newsId)
            checkPermission()
        } else if (v === binding.sineWave) {
            // Only asks the engine to stop; the score arrives later through onResult or onError.
            OralManager.getInstance().stopRecord()
        } else if (v === binding.ivClose) {
            dismiss()
        } else if (v === binding.tvPost) {
            submit(point)
        } else if (v === binding.playVoiceView) {
            // Pauses the app-wide player so it does not overlap the recording; the path matches
            // the one saved and submitted.
            BaseApplication.getInstance().player.pause()
            localPlayer.play(Uri.parse(getTempVoiceDir() + newsId + ".mp3"))
        }

    }

    /**
     * mkdirs also creates missing parents; show() calls this before any recording.
     */
    private fun initRecordPath() {
        val path = File(getTempVoiceDir())
        if (!path.exists()) {
            path.mkdirs()
        }
    }

    // Per-user recording directory under the external cache
    private fun getTempVoiceDir(): String {
        // Example: cache "/c" and user "42" give "/c/follow_reading/42/", and the trailing slash
        // lets callers append newsId plus ".mp3".
        return String.format(
            Locale.getDefault(),
            "%s/%s/%s/",
            context.externalCacheDir,
            "follow_reading",
            JVolleyUtils.getInstance().userId
        )
    }

    /**
     * Passes read_info as the reference text and newsId; all callbacks update binding, so the
     * dialog must have been created first.
     */
    internal fun startRecord() {
        OralManager.getInstance()
            .startRecord(
                article.read_info, newsId, "para.eval",
                object : OralCallback {
                    // Switches to the recording layout, clears earlier word colouring and resets
                    // the player so an older recording is not left prepared.
                    override fun onStart() {
                        binding.layoutPost.visibility = View.GONE
                        binding.layoutCtrl.visibility = View.VISIBLE
                        binding.tvRecordCtrl.visibility = View.VISIBLE
                        binding.ivRecord.visibility = View.GONE
                        binding.sineWave.visibility = View.VISIBLE
                        binding.tvRecordCtrl.text = "点击波纹，结束录音"
                        binding.tvContent.text = article.read_info
                        binding.sineWave.startAni()
                        localPlayer.reset()
                    }

                    // Playback, saveSpeechResult and submit all expect the recording in this
                    // directory as newsId plus ".mp3".
                    override fun getOralPath(): String {
                        return getTempVoiceDir()
                    }

                    override fun onVolume(volume: Int) {
                        binding.sineWave.setValue(volume)
                    }

                    override fun onResult(
                        resultEntities: java.util.ArrayList<WordEntity>,
                        oralScore: OralScore?,
                        totalTime: Double
                    ) {
                        // For totalTime 12.4, voiceDuration becomes 12 and usedTime becomes 13.
                        voiceDuration = totalTime.toLong()
                        usedTime = kotlin.math.ceil(totalTime).toInt()
                        // oralScore must be non-null here; the !! throws otherwise.
                        point = oralScore!!.point
                        recordDone(oralScore.point)
                        binding.tvContent.text =
                            SpannableUtils.setTextForeground(article.read_info, resultEntities)
                        // Saving lets a later show() restore this result; the stored used_time is
                        // truncated, so 12.4 is restored as 12, not 13.
                        saveSpeechResult(resultEntities, oralScore, totalTime)
                    }

                    override fun onError(errorMsg: String?) {
                        ToastUtils.showLongToast(errorMsg)
                        // Returns to the idle microphone state so the user can try again.
                        recordError()
                    }
                }
            )
    }

    private fun recordError() {
        binding.apply {
            ivRecord.visibility = View.VISIBLE
            sineWave.visibility = View.GONE
            tvRecordCtrl.text = "点击话筒，开始录音"
            sineWave.stopAni()
        }
    }

    /**
     * Hides the microphone and leaves the wave visible with its animation stopped; recordDone
     * calls this before switching layouts.
     */
    private fun stopRecord() {
        binding.apply {
            ivRecord.visibility = View.GONE
            sineWave.visibility = View.VISIBLE
            tvRecordCtrl.text = "点击波纹，结束录音"
            sineWave.stopAni()
        }
    }

    /**
     * Whole seconds; multiplied by 1000 wherever playVoiceView receives it.
     */
    private var voiceDuration = 0L
    /**
     * Reads voiceDuration, so callers set it first. A score below 60 is red and 60 or more is
     * green: 59 is red, 60 is green.
     */
    private fun recordDone(point: Int) {
        stopRecord()

        binding.apply {
            tvRecordCtrl.visibility = View.GONE
            layoutCtrl.visibility = View.GONE
            layoutPost.visibility = View.VISIBLE
            playVoiceView.setVoiceLength(voiceDuration * 1000)
            tvPoint.text = "- ${point}分 -"
            tvPoint.setTextColor(
                if (point < 60) ContextCompat.getColor(
                    context,
                    R.color.red_neutral
                ) else ContextCompat.getColor(
                    context,
                    R.color.green_neutral
                )
            )
        }
    }

    /**
     * With permission already granted, recording starts at once; otherwise a tip dialog stays up
     * while the system prompt is pending.
     */
    private fun checkPermission() {
        val permissions = RxPermissions(context)
        if (permissions.isGranted(android.Manifest.permission.RECORD_AUDIO)) {
            startRecord()
        } else {
            val dialog = PermissionRequestTipDialog(
                context,
                "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。"
            )
            dialog.show()
            permissions.request(android.Manifest.permission.RECORD_AUDIO).subscribe(object :
                SimpleSubscriber<Boolean?>() {
                override fun onNext(o: Boolean?) {
                    dialog.dismiss()
                    // The result must be non-null; denial only shows a toast and leaves the idle
                    // state.
                    if (o!!) {
                        startRecord()
                    } else {
                        ToastUtils.showTipsDefault("您拒绝了app使用设备录音权限，请到设置中手动开启")
                    }
                }
            })
        }
    }

    /**
     * super.show() comes first so onCreate has built binding; showSpeechResult needs both binding
     * and the new localPlayer, so it runs last.
     */
    override fun show() {
        super.show()
        if (BaseApplication.getInstance().player.isPlaying) {
            hasPlaying = true
            BaseApplication.getInstance().player.pause()
        }
        // A new player is created on each show() and released in dismiss().
        localPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
        initRecordPath()
        OralManager.getInstance().initKEngine(context)
        showSpeechResult()
    }

    /**
     * Releases what show() acquired and resumes the app-wide player only if show() paused it.
     */
    override fun dismiss() {
        super.dismiss()
        OralManager.getInstance().recycle()
        localPlayer.release()
        if (hasPlaying) {
            BaseApplication.getInstance().player.start()
        }
    }

    /**
     * Sends type 0 with the current usedTime and the given score, along with the recording path
     * and read_info.
     */
    private fun submit(point: Int) {
        val result = SpeechResult()
        result.type = 0
        result.title = article.title
        result.news_id = newsId
        result.catid = article.catid.toInt()
        result.used_time = usedTime
        result.point = point
        (context as BaseActivity).showProgressDialog()
        FollowReadingResultSubmit.getInstance()
            .commitResult(object : FollowReadingResultSubmit.UploadCallback {
                override fun onSuccess(jsonElement: JsonElement?) {
                    (context as BaseActivity).closeProgressDialog()
                    dismiss()
                    // The success dialog appears once per user; the flag is keyed by userId and
                    // set right after showing.
                    if (!((SPUtil.get(
                            "shown_reading_wx_follow_dialog_" + JVolleyUtils.getInstance().userId,
                            false
                        )) as Boolean)
                    ) {
                        // A null response is replaced by JsonNull so the dialog always gets an
                        // element.
                        MorningReadingPostSuccessDialog(context, jsonElement ?: com.google.gson.JsonNull.INSTANCE)
                            .show()
                        SPUtil.put(
                            "shown_reading_wx_follow_dialog_" + JVolleyUtils.getInstance().userId,
                            true
                        )
                    }
                    // Broadcasts a refresh and clears the stored result, so the next open starts
                    // from the microphone.
                    val entity = BaseEntity()
                    entity.setEventAction(BaseEntity.EventAction.ACTION_REFRESH)
                    EventBus.getDefault().post(entity)
                    SpeechDbManager.getInstance().clearSpeechResult(newsId)
                }

                // The dialog stays open on failure, so the user can post again.
                override fun onFailed() {
                    (context as BaseActivity).closeProgressDialog()
                    ToastUtils.showLongToast("发布失败")
                }

                override fun onFinished() {
                    (context as BaseActivity).closeProgressDialog()
                }
            }, result, getTempVoiceDir() + newsId + ".mp3", article.read_info)
    }

    /**
     * All word results go into a single sentence; showSpeechResult reads them back from
     * sentences[0].
     */
    private fun saveSpeechResult(
        resultEntities: ArrayList<WordEntity>,
        oralScore: OralScore?,
        totalTime: Double
    ) {
        val speechResult = SpeechResult()
        val sentence = SpeechSentence()
        sentence.result = resultEntities
        speechResult.news_id = newsId
        speechResult.point = oralScore!!.point
        speechResult.playUrl = getTempVoiceDir() + newsId + ".mp3"
        speechResult.catid = article.catid.toInt()
        speechResult.fluency = oralScore.fluency
        speechResult.used_time = totalTime.toInt()
        speechResult.sentences = arrayListOf(sentence)
        SpeechDbManager.getInstance().updateResult(speechResult)
    }

    /**
     * Runs asynchronously; when nothing is stored, the early return leaves the idle microphone
     * state from onCreate.
     */
    private fun showSpeechResult() {
        SpeechDbManager.getInstance()
            .getSpeechResult(newsId, object : SimpleSubscriber<SpeechResult?>() {
                override fun onNext(speechResult: SpeechResult?) {
                    if (SpeechResult.checkIsNull(speechResult)) return
                    recordDone(speechResult!!.point)
                    // recordDone used the old voiceDuration, so the length is set again from the
                    // stored seconds.
                    binding.playVoiceView.setVoiceLength(speechResult.used_time * 1000L)
                    usedTime = speechResult.used_time
                    voiceDuration = speechResult.used_time.toLong()
                    binding.playVoiceView.stopAnim()
                    binding.tvPoint.text = "- ${speechResult.point}分 -"
                    point = speechResult.point
                    binding.tvPoint.setTextColor(
                        if (speechResult.point < 60) ContextCompat.getColor(
                            context,
                            R.color.red_neutral
                        ) else ContextCompat.getColor(context, R.color.green_neutral)
                    )
                    // Prepares the stored file so the play button can start it.
                    localPlayer.prepare(Uri.parse(speechResult.playUrl))
                    binding.tvContent.text = SpannableUtils.setTextForeground(
                        article.read_info,
                        speechResult.sentences[0].result
                    )
                }
            })
    }

    /**
     * Keeps playVoiceView in step with local playback.
     */
    private val localListener: PlayerListener = object : PlayerListener() {
        override fun onCompletion(): Int {
            binding.playVoiceView.stopAnim()
            // After playback ends, the full length is shown again, such as 12000 for 12 seconds.
            binding.playVoiceView.setDuration(voiceDuration * 1000)
            return super.onCompletion()
        }

        override fun onPrepared() {
            super.onPrepared()
            binding.playVoiceView.startAnim()
        }

        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            // Shows the time remaining: duration 12000 at position 3000 gives 9000.
            binding.playVoiceView.setDuration(duration - position)
            return super.onPlayProgress(position, duration)
        }
    }

}
