/*
 * Shows an article's paragraphs for reading aloud, records the user through OralManager, and shows
 * the score and per-word results under each paragraph. onCreate reads the category and article
 * ids, loads the paragraphs into ReadingParagraphAdapter and starts the microphone permission
 * flow. Recording joins every paragraph's English text into one string and stores each paragraph's
 * character range. The scored words are then split back into the paragraphs by those ranges. The
 * recorded mp3 can be replayed with LocalPlayer or uploaded by submit. A lock overlay and a
 * three-article trial limit depend on WaikanDetailAct's canUse flag and on its retrialList, which
 * both screens share.
 */
package com.quaviza.waikan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.waikan.WaikanPeriodicalOralActivity
import com.quaviza.activity.morningreading.FollowReadingResultSubmit
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.quaviza.waikan.adapter.ReadingParagraphAdapter
import com.velviria.R
import com.velviria.databinding.ActParagraphReadingBinding
import java.util.ArrayList
import java.util.Locale

class WaikanParagraphReadingAct : BaseActivity() {
    companion object {
        /**
         * Both extras must be set, because onCreate reads them with !! and throws if either one is
         * missing.
         */
        fun launch(context: Context, catid: String, newsId: String) {
            context.startActivity(
                Intent(context, WaikanParagraphReadingAct::class.java)
                    .putExtra("catid", catid)
                    .putExtra("newsId", newsId)
            )
        }
    }

    private lateinit var binding: ActParagraphReadingBinding
    private lateinit var readingParagraphAdapter: ReadingParagraphAdapter
    private lateinit var localPlayer: LocalPlayer
    private var catid = ""
    private var news_id = ""
    /**
     * resultEntities, voiceDuration and oralScore are only set in onResult, so they stay null or 0
     * until a recording has been scored.
     */
    private var resultEntities: List<WordEntity>? = null
    private var voiceDuration = 0L
    private var oralScore: OralScore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActParagraphReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseApplication.getInstance().player.pause()
        // The engine is set up here, before any button can call startRecord.
        OralManager.getInstance().initKEngine(this)
        catid = intent.getStringExtra("catid")!!
        news_id = intent.getStringExtra("newsId")!!
        with(binding) {
            backBtn.setOnClickListener { finish() }
            ivTranslate.setOnCheckedChangeListener { _, isChecked ->
                readingParagraphAdapter.showCn = isChecked
            }
            recyclerView.layoutManager = LinearLayoutManager(this@WaikanParagraphReadingAct)
            readingParagraphAdapter = ReadingParagraphAdapter()
            recyclerView.adapter = readingParagraphAdapter
            // The permission is checked again on every tap; if it is missing, the user only sees a
            // toast and no new request is made.
            startRecord.setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        this@WaikanParagraphReadingAct,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showToast("没有录音权限")
                } else {
                    this@WaikanParagraphReadingAct.startRecord()
                }
            }
            stopRecord.setOnClickListener { OralManager.getInstance().stopRecord() }
            // Re-recording stops playback and empties each paragraph's word results so the old
            // marks go away. It then clicks the record button, so the same permission check runs.
            tvRecord.setOnClickListener {
                if (localPlayer.isPlaying)
                    localPlayer.stop()
                readingParagraphAdapter.data.forEach {
                    it.wordEntities?.clear()
                }
                readingParagraphAdapter.notifyDataSetChanged()
                binding.startRecord.performClick()
            }
            tvSubmit.setOnClickListener { submit() }
            // The file played here is inside the directory passed to the engine through
            // getOralPath, and submit uploads the same path.
            play.setOnClickListener {
                localPlayer.play(Uri.parse(getSoundPath()))
            }
            // The Boolean result is ignored; the call only starts the dialog and request flow,
            // while requestData loads content at the same time.
            checkRequestPermission()
            requestData()
            // The player is created after the click lambdas that use it, but those lambdas only
            // run on a later tap, and onPause comes after onCreate.
            localPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
            localPlayer.addListener(localListener)
            val waikanDetailAct =
                AppManager.getActivity(WaikanDetailAct::class.java)
            // The lock is shown only when WaikanDetailAct is open and its canUse is false; if that
            // activity is not found, the lock stays hidden. The empty click listener makes the
            // overlay take taps that would reach the views beneath it.
            if (waikanDetailAct != null && !waikanDetailAct.canUse) {
                deriveLock.visibility = View.VISIBLE
                deriveLock.setOnClickListener { }
            } else
                deriveLock.visibility = View.GONE
            tvVipPrice.text = "加入白金会员，畅听深度讲解内容"
            tvRetrial.setOnClickListener {
                // At most three different articles can be on trial, and an article already in the
                // list can be unlocked again without counting. With list [5, 8, 9], article 12
                // gets the toast and article 8 goes through. news_id.toInt() needs a numeric id.
                if (retrialList.size >= 3 && !retrialList.contains(news_id.toInt())) {
                    showToast("已经达到试用上限了")
                    return@setOnClickListener
                }
                retrial()
                // The lock is hidden as soon as the request is sent, without waiting for the
                // server's reply.
                binding.deriveLock.visibility = View.GONE
            }
            tvBack.setOnClickListener { finish() }
            ivUpgradeVip.setOnClickListener { VipHomeAct.launch(this@WaikanParagraphReadingAct, 2) }
            // This takes the same MutableList object that WaikanDetailAct holds, so ids added in
            // retrial() appear here too. The !! requires WaikanDetailAct to be registered in
            // AppManager.
            retrialList =
                AppManager.getActivity(WaikanDetailAct::class.java)!!.retrialList
            // The span starts at index 2, the opening bracket, so with two trials used it styles
            // "（2/3篇）" and leaves "试用" as it is.
            val text = "试用（${retrialList.size}/3篇）"
            tvRetrial.text = SpannableUtils.setTextForegroundAndSize(
                text,
                2,
                text.length,
                BaseApplication.getThemeColor(R.color.skin_text_color_common),
                12.toPx()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen loses the foreground.
        localPlayer.stop()
    }

    /**
     * Drives the playing animation and a countdown during playback.
     */
    private val localListener = object : PlayerListener() {
        override fun onCompletion(): Int {
            binding.ivPlayStatus.stop()
            // On completion the countdown is replaced by the full recording length again.
            binding.tvDuration.text = TimeUtils.getFormatMS(voiceDuration)
            return super.onCompletion()
        }

        override fun onPrepared() {
            super.onPrepared()
            binding.ivPlayStatus.start()
        }

        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            // Shows the time left. Dividing by 1000 puts it in the unit voiceDuration uses:
            // duration 45000 and position 15000 give 30.
            binding.tvDuration.text = TimeUtils.getFormatMS((duration - position) / 1000)
            return super.onPlayProgress(position, duration)
        }
    }

    override fun isLightStatusBar(): Boolean = true


    // 定义权限请求回调的请求码
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null
    /**
     * This is the only request code doNext reacts to.
     */
    private val RECORD_AUDIO_REQ_CODE = 11

    /**
     * 检查请求权限
     */
    private fun checkRequestPermission(): Boolean {
        // 判断权限是否已经被授予
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 判断是否需要对权限请求作出解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                AlertDialog(this).builder()
                    .setMsg("段落朗读功能需要录音权限，请勾选该权限").setPositiveButton("") {
                        requestPermission()
                    }.setNegativeButton("") {
                        finish()
                    }.setCancelable(false).show()
            } else {
                requestPermission()
                // 没有给出任何解释，可以直接申请权限
            }
            return false
        }
        return true
    }

    /**
     * The tip dialog stays open on top while the system permission prompt is shown.
     * onRequestPermissionsResult closes it when the answer comes back.
     */
    private fun requestPermission() {
        permissionRequestTipDialog = PermissionRequestTipDialog(
            this,
            "为跟读开启麦克风权限吧～",
            "方便您使用语音输入、语音跟读等功能进行口语练习。"
        )
        permissionRequestTipDialog!!.show()
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            RECORD_AUDIO_REQ_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 收回权限弹窗
        permissionRequestTipDialog?.dismiss()
        doNext(requestCode, grantResults)

    }

    /**
     * 动态授权
     * @param requestCode Int
     * @param grantResults IntArray
     */
    private fun doNext(requestCode: Int, grantResults: IntArray?) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            if (grantResults != null && grantResults.size != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被拒绝，显示相关信息
                AlertDialog(this@WaikanParagraphReadingAct).builder()
                    .setMsg("由于权限限制，段落朗读功能不能正常使用，请在设置-应用-${getString(cn.smssdk.R.string.app_name)}中开启录音权限").setPositiveButton("") {
                        finish()
                    }.setCancelable(false).show()
            }
        }
    }

    /**
     * Builds base/userId/catid/newsId.mp3; for example catid "3" and newsId "120" give
     * ".../<userId>/3/120.mp3".
     */
    private fun getSoundPath(): String {
        return String.format(
            Locale.getDefault(), "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().waikanParagraphReadingPath,
            JVolleyUtils.getInstance().userId,
            catid,
            news_id
        )
    }

    /**
     * Gives the same directory as getSoundPath without the file name, ending with a slash.
     */
    private fun getParentPath(): String {
        return String.format(
            Locale.getDefault(), "%s/%s/%s/",
            FilePathManager.getInstance().waikanParagraphReadingPath,
            JVolleyUtils.getInstance().userId,
            catid
        )
    }

    /**
     * Besides returning the joined text, this sets start (inclusive) and end (exclusive) offsets
     * on each paragraph, with no separator between paragraphs. For "Hi. " and "Bye." the
     * paragraphs get 0..4 and 4..8 and the result is "Hi. Bye.". Must run before onResult uses
     * those offsets.
     */
    private fun getParagraphString(): String {
        val sb = StringBuilder()
        var maxSize = 0
        readingParagraphAdapter.data.forEach {
            it.start = maxSize
            maxSize += it.en.length
            it.end = maxSize
            sb.append(it.en)
        }
        return sb.toString()
    }

    fun startRecord() {
        // The whole paragraph text is scored in a single request, in the "para.eval" mode and tied
        // to news_id.
        OralManager.getInstance().startRecord(getParagraphString(), news_id, "para.eval",
            object : OralCallback {
                override fun getOralPath(): String {
                    return getParentPath()
                }

                // Shows only the stop button and starts the wave animation while recording.
                override fun onStart() {
                    binding.startRecord.visibility = View.GONE
                    binding.stopRecord.visibility = View.VISIBLE
                    binding.playVoice.visibility = View.GONE
                    binding.sineWave.startAniIfNotStart();
                }

                // Each volume update from the engine sets the wave's amplitude.
                override fun onVolume(volume: Int) {
                    binding.sineWave.setValue(volume)
                }

                // Puts back the record button so the user can try again; earlier results stay as
                // they were.
                override fun onError(errorMsg: String?) {
                    binding.startRecord.visibility = View.VISIBLE
                    binding.stopRecord.visibility = View.GONE
                    binding.playVoice.visibility = View.GONE
                    binding.sineWave.stopAni()
                }

                override fun onResult(
                    resultEntities: ArrayList<WordEntity>,
                    oralScore: OralScore,
                    duration: Double
                ) {
                    // Keeps the score, words and duration for submit and for the playback
                    // countdown, and shows only the playback controls.
                    super.onResult(resultEntities, oralScore, duration)
                    this@WaikanParagraphReadingAct.oralScore = oralScore
                    this@WaikanParagraphReadingAct.resultEntities = resultEntities
                    this@WaikanParagraphReadingAct.voiceDuration = duration.toLong()
                    binding.startRecord.visibility = View.GONE
                    binding.stopRecord.visibility = View.GONE
                    binding.playVoice.visibility = View.VISIBLE
                    binding.tvDuration.text = TimeUtils.getFormatMS(duration.toLong())
                    binding.sineWave.stopAni()
                    binding.tvScore.text = SpannableUtils.setNumberSize(
                        16.toPx(),
                        oralScore.point.toString() + "分"
                    )
                    // Each paragraph gets a fresh list holding only the words that lie fully
                    // inside its range. Their offsets are then made relative to the paragraph: in
                    // a paragraph at 4..8, a word at 4..7 becomes 0..3. A word that crosses a
                    // paragraph boundary goes into no paragraph. The entities are changed in
                    // place, so resultEntities holds the rebased offsets too.
                    readingParagraphAdapter.data.forEach {
                        it.wordEntities = ArrayList()
                        val list = resultEntities.filter { entity ->
                            entity.start >= it.start && entity.end <= it.end
                        }
                        list.forEach { entity ->
                            entity.start = entity.start - it.start
                            entity.end = entity.end - it.start
                        }
                        it.wordEntities!!.addAll(list)
                    }
                    readingParagraphAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun requestData() {
        val params = JsonObject()
        params.addProperty(
            "news_id",
            news_id
        )
        JVolleyUtils.getInstance()
            .send(
                "v9_news_getarticlekouyuexam",
                params,
                object : RequestCallBack<List<WaikanPeriodicalOralActivity.OralBean>>() {
                    override fun onSuccess(info: ResponseInfo<List<WaikanPeriodicalOralActivity.OralBean>>?) {
                        // A null or empty list shows a "being prepared" toast and closes the
                        // screen, so the activity never stays open with no paragraphs.
                        if (info?.result != null && info.result.size > 0) {
                            readingParagraphAdapter.bindData(true, info.result)
                        } else {
                            showToast("试题正在筹备中...")
                            finish()
                        }
                    }
                })
    }

    /**
     * Does nothing until a recording has been scored. Inside apply, point and integrity come from
     * oralScore.
     */
    private fun submit() {
        oralScore?.apply {
            showProgressDialog()
            FollowReadingResultSubmit.getInstance()
                .commitWaikanParagraphReadingResult(
                    object : FollowReadingResultSubmit.UploadCallback {
                        // The upload succeeded. The parameters for the result screen are built
                        // from the stored score, duration, paragraph count and word count, and
                        // WaikanDetailAct is asked to refresh its progress if it is open. This
                        // screen then finishes before the result screen starts.
                        override fun onSuccess(jsonElement: JsonElement?) {
                            closeProgressDialog()
                            val params = JsonObject()
                            params.addProperty(
                                "newsId",
                                news_id
                            )
                            params.addProperty(
                                "catId",
                                catid
                            )
                            params.addProperty("point", oralScore!!.point)
                            params.addProperty("usedTime", voiceDuration.toInt())
                            params.addProperty("sentenceNum", readingParagraphAdapter.itemCount)
                            params.addProperty("wordNum", resultEntities?.size ?: 0)
                            AppManager.getActivity(WaikanDetailAct::class.java)
                                ?.refreshExerciseProgress()
                            finish()
                            WaikanOralResultActivity.launch(
                                this@WaikanParagraphReadingAct,
                                GsonUtils.toJson(params)
                            )
                        }

                        // The progress dialog is closed on every outcome, including onFinished, so
                        // the calls overlap with no harm.
                        override fun onFailed() {
                            closeProgressDialog()
                            ToastUtils.showLongToast("提交失败")
                        }

                        override fun onFinished() {
                            closeProgressDialog()
                        }
                    },
                    news_id,
                    catid,
                    getSoundPath(),
                    oralScore!!.integrity,
                    voiceDuration.toInt(),
                    point,
                    resultEntities?.size ?: 0,
                    readingParagraphAdapter.itemCount
                )
        }
    }
    /**
     * onCreate replaces this empty list with WaikanDetailAct's own list.
     */
    private var retrialList: MutableList<Int> = mutableListOf()

    /**
     * Asks the server to record a free trial of this article, with jump_type 1. On success, an id
     * not yet in the shared list is added to it and WaikanDetailAct's canUse is set to true, so
     * its lock stays open.
     */
    private fun retrial() {
        val params = JsonObject()
        params.addProperty(
            "news_id",
            news_id
        )
        params.addProperty("jump_type", 1)
        JVolleyUtils.getInstance()
            .send(
                "v9_news_setusermagazinefreeinfo",
                params,
                object : RequestCallBack<JsonElement?>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                        if (!retrialList.contains(news_id.toInt())) {
                            AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList?.add(
                                news_id.toInt()
                            )
                            AppManager.getActivity(WaikanDetailAct::class.java)?.canUse = true
                        }
                    }
                })
    }
}
