/*
 * Runs a spoken-English practice screen for one news item: it fetches the item's exercise
 * sentences, shows the current sentence (or an A/B pair when type is 6) in a RecyclerView, records
 * the user through OralManager and shows the score. launch must run first, because it fills the
 * companion's per-news preference keys and restores the role, word count and elapsed time that the
 * instance then reads. onCreate wires the buttons and calls requestData, which merges saved points
 * into oralDatas and fills the adapter. Recording results arrive in oralCallback, which sets the
 * sentence's point. The result row then decides whether the next button or the record button
 * shows. oralNext and oralLast move curExamIndex, and the last sentence saves everything and opens
 * the result activity.
 */
package com.quaviza.daily_spoken

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IntDef
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.periodical.PeriodicalOralJiuYinActivity
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.Type.IS_A
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.Type.IS_B
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.Type.IS_JIUYIN
import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity.Type.IS_RESULT
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.dubbing.entity.ErrorWordEntity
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
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.OralChangeDialogBinding
import com.velviria.databinding.OralCountDownDialogBinding
import com.velviria.databinding.OralItemBinding
import com.velviria.databinding.OralJiuyinItemBinding
import com.velviria.databinding.OralResultItemBinding
import com.velviria.databinding.PeriodicalOralActivityBinding
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A single instance holds the current index, role, rank flags and player, while progress that must
 * survive leaving the screen goes through saveData into SPUtil under the companion keys.
 */
class DailySpokenPeriodicalOralActivity : BaseActivity() {
    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Ordinals serve two purposes: IS_A (0) and IS_B (1) are compared with curUserRole as role
     * ids, and all values are used as adapter view types; onCreateViewHolder gives any type other
     * than A, B and RESULT the low-score-word layout.
     */
    enum class Type {
        IS_A, IS_B, IS_RESULT, IS_JIUYIN, IS_NEXT
    }

    /**
     * One exercise sentence as returned by the server. It is also used with only type set as the
     * placeholder result and low-score rows. point -1 means not yet scored, and start/end are the
     * millisecond range passed to the player's setAB. type has no default, so requestData assigns
     * it to each parsed item.
     */
    data class OralBean(
        var cn: String = "",
        var en: String = "",
        var end: Int = 0,
        var wordEntities: ArrayList<WordEntity>? = null,
        var enSpan: SpannableString? = null,
        var filling_word: List<String>? = ArrayList(),
        var id: Int = 0,
        var news_id: Int = 0,
        var start: Int = 0,
        var voice_url: String = "",
        var point: Int = -1,
        var isListening: Boolean = false,
        var isListeningSelf: Boolean = false,
        var isRecording: Boolean = false,
        var type: Type
    )

    lateinit var binding: PeriodicalOralActivityBinding
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null
    /**
     * Empty when the extra is missing; used in the request body, the sound file paths and the
     * score log.
     */
    private lateinit var news_id: String
    private var catid = 0
    private var title = ""
    /**
     * 6 is the two-role dialogue and 7 is single-sentence reading (see OralType); -1 when the
     * extra is missing, which matches neither branch of isLastExam.
     */
    private var type = -1
    /**
     * Not used for display; it is passed on to the home activity's refreshStepEnd and to the
     * result activity.
     */
    private var curPosition = -1
    /**
     * Index into oralDatas of the sentence on screen. For type 6 it always points at the A line of
     * a pair and moves in steps of 2, with the B line at curExamIndex + 1.
     */
    private var curExamIndex = 0

    /**
     * With the COMMON rank the English text is visible only before the first recording of a
     * sentence; this is set false when recording or the countdown starts and back to true whenever
     * the user moves to another sentence.
     */
    private var isFirstCommon = true


    /** 上一条按钮是否查看 */
    private var isReviewMode = false

    val RECORD_AUDIO_REQ_CODE = 11

    /**
     * Words from the latest result that scored below 41, or the list sent through EventBus;
     * element 0 feeds the low-score row and the pronunciation request.
     */
    private val jiuYinDatas = ArrayList<WordEntity>()
    /**
     * True while the countdown dialog covers the screen; bindData skips auto-play then, and
     * onResume restarts the timer if the screen was paused mid-countdown.
     */
    var showCoverDialog = false

    /**
     * Scored attempts on the current sentence. The result row keeps the record button up until the
     * point reaches 60 or this reaches 3, and it resets on every sentence change.
     */
    private var retryCount = 0

    private var isRecording = false

    /**
     * Sentence id mapped to the word count of its first scored result, so repeated attempts do not
     * add the same sentence to finishWordSize twice.
     */
    private val mapWOrdSize = mutableMapOf<Int, Int>()
    fun getOralCallback(): OralCallback {
        return oralCallback
    }

    private lateinit var player: LocalPlayer

    /**
     * Updates the progress bar and the bottom buttons. For type 6 both values count pairs: with 10
     * sentences max is 5, and curExamIndex 4 gives progress 4/2+1 = 3.
     */
    private fun refreshProgress() {
        binding.numberProgressBar.max = if (type == 6) oralDatas.size / 2 else oralDatas.size
        binding.numberProgressBar.progress = if (type == 6) (curExamIndex / 2 + 1) else (curExamIndex + 1)
        binding.progressDes.text = "${binding.numberProgressBar.progress}/${binding.numberProgressBar.max}"

        // A recording file for the current sentence means it was already attempted, so the next
        // button replaces the record button; the previous button also needs isReviewMode and
        // progress past the first step.
        var soundFile = File(getSoundPath())
        if (soundFile.exists()) {
            binding.startRecord.visibility = View.GONE
            binding.stopRecord.visibility = View.GONE
            binding.oralNext.visibility = View.VISIBLE
            if (binding.numberProgressBar.progress > 1&&isReviewMode) {
                binding.oralLast.visibility = View.VISIBLE
            } else {
                binding.oralLast.visibility = View.GONE
            }

        } else {
            binding.startRecord.visibility = View.VISIBLE
            binding.stopRecord.visibility = View.GONE
            binding.oralNext.visibility = View.GONE
            binding.oralLast.visibility = View.GONE
        }
        if (isLastExam()) {
            binding.oralNext.text = "查看结果"
        } else {
            binding.oralNext.text = "下一句"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_oral_activity)
        // Registration is needed for onEventMainThread to receive the low-score word list;
        // onDestroy removes it.
        EventBus.getDefault().register(this)
        news_id = intent.getStringExtra("news_id") ?: ""
        catid = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        title = intent.getStringExtra("title") ?: ""
        isReviewMode = intent.getBooleanExtra("isReviewMode", false)


        binding.toolbartitle.text = title
        // curUserRole is static and was restored by launch, so the header reflects the saved role
        // even before any data arrives.
        if (type == 6) {
            if (curUserRole == IS_A.ordinal) {
                binding.titleDes.text = "请扮演角色A 完成对话"
            } else {
                binding.titleDes.text = "请扮演角色B 完成对话"
            }
        } else {
            binding.titleDes.text = "请跟读以下句子"
        }
        with(binding.numberProgressBar) {
            setProgressTextSize(0f)
            setProgressTextColor(resources.getColor(R.color.transparent))
            setReachedBarColor(resources.getColor(R.color.blue_neutral))
            needRound()
        }
        if (isReviewMode) {
            binding.change.visibility = View.GONE
        } else {
            binding.change.visibility = View.VISIBLE
        }
        binding.change.setOnClickListener {
            ChangeRankDialog().show()
        }
        binding.btnClose.setOnClickListener {
            finish()
        }
        // Stops all listening animations and sets firstPlay to 3 so no automatic playback starts
        // during recording. The permission check comes before any state change, so a denied click
        // leaves the screen untouched and the user must tap again after granting.
        binding.startRecord.setOnClickListener {
            firstPlay = 3
            adapter.datas.forEach {
                it.isListening = false
                it.isListeningSelf = false
            }
            adapter.notifyDataSetChanged()
            if (!checkRequestPermission()) {
                return@setOnClickListener
            }
            if (oralDatas.isEmpty()) {
                return@setOnClickListener
            }
            // Hides the pre-read text for COMMON from this attempt on; see isFirstCommon.
            if (getCurRank() == COMMON) {
                isFirstCommon = false
            }
            player.reset()
            val curData = getCurData()
            // Resetting point to -1 hides the previous score row and highlighting until the new
            // result arrives in onResult.
            curData.point = -1
            showJiuYin = false
            curErrorWordEntity = null
            binding.startRecord.visibility = View.GONE
            binding.stopRecord.visibility = View.VISIBLE
            binding.oralNext.visibility = View.GONE
            binding.sineWave.startAniIfNotStart()
            adapter.notifyDataSetChanged()

            isRecording = true
            // Must be cleared before recording starts so that only volume readings from this
            // attempt can mark it as audible.
            hasVoice = false
            OralManager.getInstance().startRecord(curData.en, curData.id, oralCallback)
        }
        // Only ends the recording; the score arrives later through oralCallback.onResult, and the
        // result row's binding then decides which button shows.
        binding.stopRecord.setOnClickListener {
            OralManager.getInstance().stopRecord()
            isRecording = false
            binding.stopRecord.visibility = View.GONE
            binding.sineWave.stopAni()
            if (isLastExam()) {
                binding.oralNext.text = "查看结果"
            }
        }
        binding.rv.adapter = adapter
        // Goes back one step. In type 6 role B is practised before role A, so backing up from role
        // A's first pair continues at role B's last pair: with 8 sentences curExamIndex becomes 6
        // and the countdown dialog shows for the role switch.
        binding.oralLast.setOnClickListener {
            firstPlay = 0
            retryCount = 0
            showJiuYin = false
            isFirstCommon = true
            binding.startRecord.visibility = View.GONE
            if (curUserRole == IS_A.ordinal && type == 6 && curExamIndex == 0) {
                curExamIndex = oralDatas.size - 2
                curUserRole = IS_B.ordinal
                adapter.refreshTowRole(oralDatas[curExamIndex], oralDatas[curExamIndex + 1])
                binding.titleDes.text = "请扮演角色B 完成对话"
                showCountdownDialog()
            } else if (type == 6) {
                curExamIndex -= 2
                adapter.refreshTowRole(oralDatas[curExamIndex], oralDatas[curExamIndex + 1])
            } else {
                curExamIndex -= 1
                adapter.refreshOneRole(oralDatas[curExamIndex])
            }
            // Going back clears the finished flag, so launch opens this screen again instead of
            // jumping straight to the result screen.
            SPUtil.put(FINISHED_KEY, false)
            refreshProgress()
        }
        binding.oralNext.setOnClickListener {
            // On the last step the finished flag and all progress are stored before the result
            // activity starts; the result activity receives the same identifiers that launch got.
            val lastExam = isLastExam()
            if (lastExam) {
                SPUtil.put(FINISHED_KEY, true)
                finish()
                saveData()
                DailySpokenPeriodicalOralResultActivity.launch(context, catid, news_id, curPosition, type, title)
                return@setOnClickListener
            }
            firstPlay = 0
            retryCount = 0
            showJiuYin = false
            isFirstCommon = true
            binding.oralNext.visibility = View.GONE
            binding.startRecord.visibility = View.VISIBLE
            if (!isReviewMode) {
                binding.startRecord.visibility = View.VISIBLE
            }

            // Type 6 moves one pair, other types one sentence.
            if (type == 6) {
                curExamIndex += 2
            } else {
                curExamIndex += 1
            }
            // After role B's last pair the index equals the list size, for example 6 + 2 = 8 with
            // 8 sentences, so role A starts again from pair 0 after a countdown.
            if (curUserRole == IS_B.ordinal && type == 6 && curExamIndex == oralDatas.size) {
                curExamIndex = 0
                curUserRole = IS_A.ordinal
                adapter.refreshTowRole(oralDatas[curExamIndex], oralDatas[curExamIndex + 1])
                binding.titleDes.text = "请扮演角色A 完成对话"
                showCountdownDialog()
            } else if (type == 6) {

                adapter.refreshTowRole(oralDatas[curExamIndex], oralDatas[curExamIndex + 1])
            } else {
                adapter.refreshOneRole(oralDatas[curExamIndex])
            }
            refreshProgress()

        }
        requestData()
        initPlayer()
    }

    /**
     * Registers the player with AppManager. Its listener clears every listening flag when the A/B
     * segment ends or playback completes, which stops the icon animations and lets the next
     * auto-play in bindData start because isListening() turns false.
     */
    private fun initPlayer() {
        OralManager.getInstance().initKEngine(this)
        player = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        AppManager.getAppManager().addPlayer(player)
        player.addListener(object : PlayerListener() {
            override fun onABProgress(position: Long, duration: Long, abState: Int) {
                super.onABProgress(position, duration, abState)
                if (abState == IPlayer.AB_STATE_END) {
                    adapter.datas.forEach {
                        it.isListeningSelf = false
                        it.isListening = false
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onCompletion(): Int {
                adapter.datas.forEach {
                    it.isListeningSelf = false
                    it.isListening = false
                }
                adapter.notifyDataSetChanged()
                return super.onCompletion()
            }
        })
    }

    private val oralCallback = object : OralCallback {
        // The recording directory is per user and news item; getSoundPath expects the file for
        // each sentence inside it, named by the sentence id.
        override fun getOralPath(): String {
            return getSoundParentPath()
        }

        override fun onVolume(volume: Int) {
            // hasVoice records whether any volume reading of the current recording was above 3.
            // onResult uses it to tell silence from a real zero score.
            if (volume > 3) {
                hasVoice = true
            }
            binding.sineWave.setValue(volume)
        }

        // A zero point with no volume reading above 3 is treated as silence: a toast is shown, the
        // attempt is not counted, and point stays at the -1 set when recording began, so the
        // result row stays hidden.
        override fun onResult(resultEntities: ArrayList<WordEntity>?, oralScore: OralScore?, duration: Double) {
            if (oralScore != null) {
                if (oralScore.point == 0 && !hasVoice) {
                    showToast("不好意思，没有听清，请再读一次")
                    adapter.notifyDataSetChanged()
                    return
                }
                retryCount++

                getCurData().point = oralScore.point
            }
            // Runs only when the engine returned word results; the word count is added once per
            // sentence id.
            resultEntities?.apply {
                if (!mapWOrdSize.containsKey(getCurData().id)) {
                    mapWOrdSize[getCurData().id] = resultEntities.size
                    finishWordSize += resultEntities.size
                }
                // Runs on every scored result of the last sentence, so each retry there recomputes
                // the average and sends the log again.
                if (isLastExam()) {
                    SPUtil.put(FINISHED_KEY, true)
                    calculateResult()
                }
                // The list is replaced on each result; if no word scored below 41, showJiuYin
                // stays false from startRecord and the low-score row remains collapsed.
                jiuYinDatas.clear()
                jiuYinDatas.addAll(resultEntities.filter { it.score < 41 })
                if (jiuYinDatas.isNotEmpty()) {
                    getFirstWordInfo()
                    showJiuYin = true
                }

            }
            adapter.notifyDataSetChanged()
        }

        // Passing nulls skips scoring and word handling; only the adapter refresh runs, which
        // redraws the rows for the stopped recording.
        override fun onError(errorMsg: String?) {
            onResult(null, null, .0)
        }

        override fun onStart() {
        }

    }
    /**
     * Starts true; startRecord sets it false before each recording, and only onVolume sets it
     * back.
     */
    var hasVoice = true
    private var timeSubscription: Subscription? = null
    /**
     * Emits immediately and then once per second, so each resume adds one at once and one more per
     * second while the screen stays resumed; saveTime is therefore seconds spent on screen.
     */
    private val timeObservable = Observable.interval(0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    /**
     * CountDownTimer.start begins again from the full 3 seconds, because saveData cancelled the
     * timer when the screen paused.
     */
    override fun onResume() {
        super.onResume()
        timeSubscription = timeObservable.subscribe {
            saveTime++
        }
        if (showCoverDialog) {
            countDownTimer?.start()
        }
    }

    /**
     * Stopping the ticker and player first keeps saveTime and playback from running while the
     * activity is in the background; saveData then writes the current progress.
     */
    override fun onPause() {
        timeSubscription?.unsubscribe()
        player.reset()
        saveData()
        super.onPause()
    }

    /**
     * Stores the full sentence list as JSON, including the points, so that handleFinishData can
     * restore scores on the next visit. The role, word count and seconds are stored as well; the
     * list is skipped when nothing was loaded.
     */
    private fun saveData() {

        if (oralDatas.size > 0) {
            val saveDataStr = Gson().toJson(oralDatas)
            SPUtil.put(SAVE_DATA_KEY, saveDataStr)

        }
        countDownTimer?.cancel()
        SPUtil.put(CUR_ROLE_KEY, curUserRole)
        SPUtil.put(WORD_SIZE_KEY, finishWordSize)
        SPUtil.put(SAVE_TIME_KEY, saveTime)
    }

    /**
     * The server returns a list of OralBean. An empty or missing result closes the screen, and
     * otherwise the list is typed, merged with saved points and shown.
     */
    private fun requestData() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send(
            "v9_news_getarticlekouyuexam", jsonObject, object : RequestCallBack<List<OralBean>>() {
                override fun onSuccess(info: ResponseInfo<List<OralBean>>?) {
                    if (info?.result == null || info.result.size <= 0) {
                        showToast("试题正在筹备中...")
                        finish()
                        return
                    }
                    // In type 6 even indices are role A and odd indices role B, forming pairs
                    // (0,1), (2,3) and so on; every point starts at -1 before saved points are
                    // merged.
                    info.result.forEachIndexed { index, oralBean ->
                        if (this@DailySpokenPeriodicalOralActivity.type == 6 && index % 2 != 0) {
                            oralBean.type = IS_B
                        } else {
                            oralBean.type = IS_A
                        }
                        oralBean.point = -1
                    }
                    handleFinishData(info.result)
                    refreshProgress()
                    // Role B is the default first role for type 6, so a fresh start there opens
                    // with the countdown dialog.
                    if (this@DailySpokenPeriodicalOralActivity.type == 6) {
                        if (curUserRole == IS_B.ordinal && curExamIndex == 0) {
                            showCountdownDialog()
                        }
                        if (curUserRole == IS_B.ordinal&&curExamIndex==oralDatas.size) {
                            curUserRole = IS_A.ordinal
                            curExamIndex = 0
                            binding.titleDes.text = "请扮演角色A 完成对话"

                        }
                        adapter.refreshTowRole(oralDatas[curExamIndex], oralDatas[curExamIndex + 1])

                    } else {
                        adapter.refreshOneRole(oralDatas[curExamIndex])

                    }

                }
            })
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it starts the request
     * flow, either through a rationale dialog whose negative button closes the screen or directly,
     * and returns false; the caller then abandons the click.
     */
    fun checkRequestPermission(): Boolean {
        var ret = true
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ret = false
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                AlertDialog(this).builder()
                    .setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("") {
                        requestPermission()
                    }
                    .setNegativeButton("") { finish() }
                    .setCancelable(false)
                    .show()
            } else {
                requestPermission()
            }
        }
        return ret
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        doNext(requestCode, grantResults)
    }

    /**
     * Dismisses the tip shown by requestPermission. Only a definite denial for this request code
     * shows the settings hint; an empty result array, as from a cancelled request, shows nothing.
     */
    private fun doNext(requestCode: Int, grantResult: IntArray) {
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog!!.dismiss()
        }
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResult.isNotEmpty() && grantResult[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog(this).builder()
                .setMsg(
                    "由于权限限制，口语配音不能正常使用，请在设置-应用-" +
                            getString(cn.smssdk.R.string.app_name) + "中开启录音权限"
                )
                .setPositiveButton("", null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * The tip dialog stays above the system permission prompt until doNext dismisses it.
     */
    private fun requestPermission() {
        permissionRequestTipDialog =
            PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。")
        permissionRequestTipDialog!!.show()

        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.RECORD_AUDIO),
            RECORD_AUDIO_REQ_CODE
        )
    }

    private val oralDatas = mutableListOf<OralBean>()//数据源

    /**
     * Restores earlier scores by sentence id: a saved id 12 with point 75 sets the fetched
     * sentence 12 to 75. Saved entries with point -1 and ids missing from the saved list leave the
     * fetched -1 in place, and with duplicate saved ids the later entry wins.
     */
    private fun handleFinishData(list: List<OralBean>) {
        val saveDataStr: String = SPUtil.get(SAVE_DATA_KEY, "")
        if (!TextUtils.isEmpty(saveDataStr)) {
            val saveData =
                Gson().fromJson<List<OralBean>>(saveDataStr, object : TypeToken<List<OralBean>>() {}.type)
            val mapData = mutableMapOf<Int, OralBean>()
            saveData.forEach {
                mapData[it.id] = it
            }
            list.forEachIndexed { index, oralBean ->
                if (mapData.containsKey(oralBean.id) && mapData[oralBean.id]!!.point != -1) {
                    oralBean.point = mapData[oralBean.id]!!.point
                }
            }
        }
        oralDatas.addAll(list)
    }

    /** 获取当前播放的数据 */
    private fun getCurData(): OralBean {
        var curData = oralDatas[curExamIndex]
        // In type 6 role B speaks the second line of the pair, so recording, scoring and the sound
        // path all use index + 1 then.
        if (type == 6 && curUserRole == IS_B.ordinal) {
            curData = oralDatas[curExamIndex + 1]
        }
        return curData
    }

    var adapter = OralAdapter()

    /**
     * Rows are one sentence (or an A/B pair) followed by a result placeholder and a low-score
     * placeholder; refreshOneRole and refreshTowRole rebuild this list each time the sentence
     * changes.
     */
    inner class OralAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val datas = mutableListOf<OralBean>()

        // Used by auto-play so that a new line never starts while another is still playing.
        fun isListening(): Boolean {
            return datas.any {
                it.isListening
            }
        }

        inner class OralVH(var binding: OralItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                var data = datas[position]
                // Only the user's own row is highlighted, and only after scoring and while not
                // recording; the low-score words are passed to SpannableUtils.setTextForeground
                // together with the sentence.
                if (curUserRole == data.type.ordinal && data.point != -1 && !isRecording) {
                    binding.en.text = SpannableUtils.setTextForeground(data.en, jiuYinDatas)
                } else {
                    binding.en.text = data.en
                }
                binding.cn.text = data.cn
                if (data.filling_word.isNullOrEmpty()) {
                    var fillingWords = arrayListOf<String>()
                    var fillingWordArray = data.en.split(" ")
                    if (fillingWordArray.size > 2) {
                        fillingWords.addAll(fillingWordArray.subList(0, 2).toList())

                    } else if (fillingWordArray.isNotEmpty()) {
                        fillingWords.addAll(fillingWordArray)

                    } else {
                        fillingWords.add(data.en)
                    }
                    data.filling_word = fillingWords

                }

                if (data.filling_word!!.isNotEmpty()) {
                    var fillingWordStr = "关键词："
                    for (w in data.filling_word!!) {
                        fillingWordStr += " $w"
                    }
                    binding.fillingWord.text = fillingWordStr
                }
                // The user's own row gets the blue frame and a right-side avatar, which is the
                // role icon in type 6 and otherwise the user's picture; the other role's row uses
                // the left default icon.
                if (curUserRole == data.type.ordinal) {
                    binding.content.setBackgroundResource(R.drawable.rect_blue_neutral_transparent_8)
                    binding.imgLeft.visibility = View.GONE
                    binding.imgRight.visibility = View.VISIBLE
                    if (type == 6) {
                        binding.imgRight.setImageResource(if (data.type == IS_A) R.drawable.oral_role_first else R.drawable.oral_role_second)

                    } else
                        Images.getInstance().displayOrDefaultResource(
                            BaseApplication.getInstance().userIcon, binding.imgRight, R.drawable.default_head
                        )
                } else {
                    binding.content.background =
                        BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8)
                    binding.imgRight.visibility = View.GONE
                    binding.imgLeft.visibility = View.VISIBLE
                    binding.imgLeft.setImageResource(if (data.type == IS_A) R.drawable.oral_default_first else R.drawable.oral_default_second)
                }

                // Text visibility for the user's row follows the rank. SIMPLE always shows the
                // English. COMMON shows keywords while recording and the English before the first
                // attempt or after scoring. HARD shows keywords until scored and the English only
                // after scoring, never while recording.
                if (curUserRole == data.type.ordinal) {
                    binding.controlEn.visibility = View.GONE
                    binding.enMask.visibility = View.GONE
                    val curRank = getCurRank()
                    if (curRank == SIMPLE) {
                        binding.en.visibility = View.VISIBLE
                        binding.fillingWord.visibility = View.GONE
                    } else if (curRank == COMMON) {
                        binding.fillingWord.visibility = if (isRecording) View.VISIBLE else View.GONE
                        binding.en.visibility =
                            if (!isRecording && (isFirstCommon || data.point != -1)) View.VISIBLE else View.GONE
                    } else if (curRank == HARD) {
                        binding.en.visibility = if (data.point != -1&&!isRecording) View.VISIBLE else View.GONE
                        binding.fillingWord.visibility = if (!isRecording && data.point != -1) View.GONE else View.VISIBLE
                    }
                } else {
                    // The other role's row can show or hide its English; notCurRoleShowEn is one
                    // flag shared by all such rows, and a tap rebinds only this row.
                    binding.fillingWord.visibility = View.GONE
                    binding.controlEn.visibility = View.VISIBLE
                    if (notCurRoleShowEn) {
                        binding.en.visibility = View.VISIBLE
                        binding.enMask.visibility = View.GONE
                        binding.controlEnIcon.setImageResource(R.drawable.diss_en_icon)
                        binding.controlEnDes.text = "隐藏原文"
                    } else {
                        binding.en.visibility = View.INVISIBLE
                        binding.enMask.visibility = View.VISIBLE
                        binding.controlEnIcon.setImageResource(R.drawable.show_en_icon)
                        binding.controlEnDes.text = "显示原文"
                    }
                    binding.controlEnIcon.setOnClickListener {
                        notCurRoleShowEn = !notCurRoleShowEn
                        adapter.notifyItemChanged(position)
                    }
                    binding.controlEnDes.setOnClickListener {
                        binding.controlEnIcon.performClick()
                    }

                }
                // Auto-play works as a small state machine on firstPlay. At 0 the A line plays and
                // firstPlay becomes 1 in type 6, otherwise 3. At 1 the B line plays once the A
                // line has stopped, because the player listener clears isListening and rebinds the
                // rows. At 3 nothing plays automatically.
                if (firstPlay == 0 && data.type == IS_A && !showCoverDialog && !isListening()) {
                    firstPlay = if (type == 6) 1 else 3
                    datas.forEach {
                        it.isListening = false
                        it.isListeningSelf = false
                    }
                    data.isListening = true
                    player.reset()
                    // An end that is non-positive or not after start plays to the end of the file:
                    // start 1200 with end 0 gives a B point of Long.MAX_VALUE.
                    var bPoint = if (data.end <= data.start || data.end <= 0) {
                        Long.MAX_VALUE
                    } else {
                        data.end.toLong()
                    }
                    player.setAB(data.start.toLong(), bPoint).playWithProxy(Uri.parse(data.voice_url))
                    // RecyclerView throws if notifyDataSetChanged is called while it computes a
                    // layout, which happens when bindData runs inside a layout pass, so the
                    // refresh is posted instead.
                    if (this@DailySpokenPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@DailySpokenPeriodicalOralActivity.binding.rv.post {
                            notifyDataSetChanged()
                        }

                    } else {
                        notifyDataSetChanged()
                    }
                } else if (firstPlay == 1 && data.type == IS_B && !showCoverDialog && !isListening()) {
                    firstPlay = 3
                    datas.forEach {
                        it.isListening = false
                        it.isListeningSelf = false
                    }
                    data.isListening = true
                    player.reset()
                    var bPoint = if (data.end <= data.start || data.end <= 0) {
                        Long.MAX_VALUE
                    } else {
                        data.end.toLong()
                    }
                    player.setAB(data.start.toLong(), bPoint).playWithProxy(Uri.parse(data.voice_url))

                    if (this@DailySpokenPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@DailySpokenPeriodicalOralActivity.binding.rv.post {
                            notifyDataSetChanged()
                        }

                    } else {
                        notifyDataSetChanged()
                    }
                }
                // Manual playback of the original line sets firstPlay to 3, so it also ends any
                // pending auto-play; the request is refused while recording.
                binding.listenEnIcon.setOnClickListener {
                    if (isRecording) {
                        showToast("请完成录音后再进行操作")
                        return@setOnClickListener
                    }
                    firstPlay = 3
                    datas.forEach {
                        it.isListening = false
                        it.isListeningSelf = false
                    }
                    data.isListening = true
                    player.reset()
                    var bPoint = if (data.end <= data.start || data.end <= 0) {
                        Long.MAX_VALUE
                    } else {
                        data.end.toLong()
                    }
                    player.setAB(data.start.toLong(), bPoint).playWithProxy(Uri.parse(data.voice_url))

                    if (this@DailySpokenPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@DailySpokenPeriodicalOralActivity.binding.rv.post {
                            notifyDataSetChanged()
                        }
                    } else {
                        notifyDataSetChanged()
                    }
                }
                binding.listenEnDes.setOnClickListener {
                    binding.listenEnIcon.performClick()
                }

                // Replay and re-record controls appear only on the user's own row, or on every row
                // when isReviewMode is set. They stay hidden until the sentence has a point or at
                // least one attempt.
                if (isReviewMode || curUserRole == data.type.ordinal) {
                    if (isReviewMode) {
                        binding.controlEn.visibility = View.GONE
                    }
                    if (data.point == -1 && retryCount <= 0) {
                        binding.userRecord.visibility = View.GONE
                        binding.revertRecord.visibility = View.GONE
                    } else {
                        if (curUserRole == data.type.ordinal) {
                            binding.userRecord.visibility = View.VISIBLE
                        } else {
                            binding.userRecord.visibility = View.GONE
                        }
                        if (!isReviewMode) {
                            binding.revertRecord.visibility = View.VISIBLE
                        } else {
                            binding.revertRecord.visibility = View.GONE
                        }

                    }
                    // Plays the recording file of the current sentence from getSoundPath,
                    // whichever row was tapped. clearAB removes the original-audio segment limit
                    // so the whole recording plays.
                    binding.userRecordIcon.setOnClickListener {
                        if (isRecording) {
                            showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        if (!File(getSoundPath()).exists()) {
                            showToast("暂时没有您的录音")
                            return@setOnClickListener
                        }
                        datas.forEach {
                            it.isListening = false
                            it.isListeningSelf = false
                        }
                        data.isListeningSelf = true
                        adapter.notifyDataSetChanged()
                        if (player.isPlaying) {
                            player.stop()
                        }
                        player.clearAB()
                        player.reset()
                        player.play(Uri.parse(getSoundPath()))
                    }
                    binding.userRecordDes.setOnClickListener {
                        binding.userRecordIcon.performClick()
                    }
                    // Re-recording goes through the activity's start button, so the permission
                    // check and state resets run the same way as a normal recording.
                    binding.revertRecordIcon.setOnClickListener {
                        if (isRecording) {
                            showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        this@DailySpokenPeriodicalOralActivity.binding.startRecord.performClick()
                    }
                    binding.revertRecordDes.setOnClickListener {
                        binding.revertRecordIcon.performClick()
                    }

                } else {
                    binding.userRecord.visibility = View.GONE
                    binding.revertRecord.visibility = View.GONE

                }

                // The icons animate from the bean flags, so any notifyDataSetChanged after a flag
                // change starts or stops them.
                if (data.isListening) {
                    binding.listenEnIcon.start()
                } else {
                    binding.listenEnIcon.stop()
                }
                if (data.isListeningSelf) {
                    binding.userRecordIcon.start()
                } else {
                    binding.userRecordIcon.stop()

                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Sentence rows of either role share one layout; IS_RESULT gets the score layout, and
            // every other type gets the low-score-word layout.
            return if (viewType == IS_A.ordinal || viewType == IS_B.ordinal) {
                var binding = DataBindingUtil.inflate<OralItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.oral_item, parent, false
                )
                OralVH(binding)
            } else if (viewType == IS_RESULT.ordinal) {
                var binding = DataBindingUtil.inflate<OralResultItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.oral_result_item, parent, false
                )
                OralResultVH(binding)
            } else {
                var binding = DataBindingUtil.inflate<OralJiuyinItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.oral_jiuyin_item, parent, false
                )
                OralJiuYinVH(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                IS_A.ordinal, IS_B.ordinal -> (holder as OralVH).bindData(
                    position
                )
                IS_JIUYIN.ordinal -> (holder as OralJiuYinVH).bindData(position)
                IS_RESULT.ordinal -> (holder as OralResultVH).bindData(position)
            }

        }

        override fun getItemCount(): Int {
            return datas.size
        }

        fun refreshOneRole(roleData: OralBean) {
            datas.clear()
            datas.add(roleData)
            addCommon()
            notifyDataSetChanged()
        }

        fun refreshTowRole(roleA: OralBean, roleB: OralBean) {
            datas.clear()
            datas.add(roleA)
            datas.add(roleB)
            addCommon()
            notifyDataSetChanged()
        }

        // The placeholders carry only a type; their bind code reads getCurData and the activity
        // state, not the bean.
        fun addCommon() {
            datas.add(OralBean(type = IS_RESULT))
            datas.add(OralBean(type = IS_JIUYIN))
        }

        // Row types come straight from the bean's Type ordinal, which matches the branches in
        // onCreateViewHolder and onBindViewHolder.
        override fun getItemViewType(position: Int): Int {
            return datas[position].type.ordinal
        }

        // Shows the score of getCurData rather than of a row. It also sets the activity's next and
        // record buttons. A point under 60 with fewer than 3 attempts keeps the record button, for
        // example 55 on attempt 2; the third attempt at 55 allows the next button.
        inner class OralResultVH(
            var binding: OralResultItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val data = getCurData()
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                val activityBinding = this@DailySpokenPeriodicalOralActivity.binding
                // GONE alone leaves the row's space in the list, so the layout params are also set
                // to zero size to collapse it; the else branch restores them.
                if (data.point == -1 || isRecording) {
                    if (data.point == -1 && !isRecording) {
                        activityBinding.oralNext.visibility = View.GONE
                        if (!isReviewMode) {
                            activityBinding.startRecord.visibility = View.VISIBLE
                        }
                        binding.root.visibility = View.GONE
                        layoutParams.height = 0
                        layoutParams.width = 0

                    } else {
                        binding.root.visibility = View.GONE
                        layoutParams.height = 0
                        layoutParams.width = 0
                    }
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.root.visibility = View.VISIBLE
                    if (data.point < 60 && retryCount < 3) {
                        activityBinding.oralNext.visibility = View.GONE
                        activityBinding.startRecord.visibility = View.VISIBLE
                    } else {
                        activityBinding.oralNext.visibility = View.VISIBLE
                        activityBinding.startRecord.visibility = View.GONE
                    }

                    // The message bands are below 60, from 60 to 89, and 90 or more, matching the
                    // retry threshold above.
                    val des = if (data.point < 60) {
                        "再重新读一遍试试，你会读的更好的！"
                    } else if (data.point < 90) {
                        "读的很棒，但是还要继续努力哦！"
                    } else {
                        "读的真棒，可以和原音媲美了！"
                    }
                    binding.resultDes.text = "${data.point}分，$des"
                }
                binding.root.layoutParams = layoutParams
            }
        }

        // Shows the first low-scoring word, collapsed to zero size like the result row when
        // showJiuYin is false. The pronunciation details appear only when the fetched entry's word
        // occurs in the current sentence text, and the button opens the practice screen with the
        // whole low-score list.
        inner class OralJiuYinVH(var binding: OralJiuyinItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                if (!showJiuYin) {
                    binding.root.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.root.visibility = View.VISIBLE
                    var data = jiuYinDatas[0]
                    binding.en.text = data.en

                    if (curErrorWordEntity != null && getCurData().en.contains(curErrorWordEntity!!.word)) {
                        binding.phonetic.text = curErrorWordEntity!!.spell
                        binding.des.text = curErrorWordEntity!!.meaning
                    }
                    binding.goJiuyin.setOnClickListener {
                        PeriodicalOralJiuYinActivity.launch(context, jiuYinDatas, news_id, position)
                    }

                }
                binding.root.layoutParams = layoutParams
            }
        }
    }

    /**
     * Replaces the low-score list with one posted on EventBus, delivered on the main thread; no
     * refresh is triggered, so rows show it on their next bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(jiuYinDatas: List<WordEntity>) {
        this.jiuYinDatas.clear()
        this.jiuYinDatas.addAll(jiuYinDatas)


    }

    /**
     * For type 6 the last step is role A's last pair, since role B goes first: with 8 sentences
     * that is role A at index 6. For type 7 it is the final index.
     */
    fun isLastExam(): Boolean {
        return type == 6 && curUserRole == IS_A.ordinal && curExamIndex == oralDatas.size - 2 || type == 7 && curExamIndex == oralDatas.size - 1
    }

    /**
     * The score is the integer mean of all points, with unscored -1 values included: points 80, 70
     * and -1 give 149 / 3 = 49. It is stored under POINT_KEY and sent as both point and accuracy.
     * A score of 60 or more also updates the home screen's step if that activity is open.
     */
    private fun calculateResult() {
        var countScore = 0
        oralDatas.forEach {
            countScore += it.point
        }
        val score = countScore / oralDatas.size
        SPUtil.put(POINT_KEY, score)
        val log = JsonObject()
        log.addProperty("used_time", saveTime)
        log.addProperty("news_id", news_id)
        log.addProperty("category_id", catid)
        log.addProperty("point", score)
        log.addProperty("exam_num", oralDatas.size)
        log.addProperty("word_num", finishWordSize)
        log.addProperty("accuracy", score)//正确率
        log.addProperty("time", System.currentTimeMillis())
        val logs = JsonArray()
        logs.add(log)
        val params = JsonObject()
        params.add("log_list", Gson().toJsonTree(logs))
        if (score >= 60) {
            AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.refreshStepEnd(
                curPosition,
                score
            )
        }

        // The upload response is ignored; the stored point does not depend on it.
        JVolleyUtils.getInstance().send("v9_news_setarticlekouyutestlog", params,
            object : RequestCallBack<Any>() {
                override fun onSuccess(info: ResponseInfo<Any>?) {

                }

            })

    }

    private var curErrorWordEntity: ErrorWordEntity? = null

    /**
     * Requests pronunciation data for the first low-scoring word's value, then refreshes the rows
     * so the low-score row can show the spelling and meaning.
     */
    private fun getFirstWordInfo() {
        val array = JsonArray()
        array.add(jiuYinDatas[0].value)
        val jsonObject = JsonObject()
        jsonObject.add("word", array)
        JVolleyUtils.getInstance().send("word_getbatchpronounce", jsonObject, object : RequestCallBack<ArrayList<ErrorWordEntity>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<ErrorWordEntity>>?) {
                curErrorWordEntity = info!!.result[0]
                adapter.notifyDataSetChanged()
            }
        })

    }


    /**
     * Starts true, so the other role's English is visible until the user hides it; the flag is not
     * saved.
     */
    private var notCurRoleShowEn = true
    /**
     * Directory of this user's recordings for the news item, ending in a slash; getSoundPath
     * builds the same path without the trailing slash and adds the sentence id, so sentence 12 is
     * stored as 12.mp3 there.
     */
    private fun getSoundParentPath(): String {
        return String.format(
                Locale.getDefault(),
                "%s/%s/%s/",
                FilePathManager.getInstance().periodicalOralPath,
                BaseApplication.getInstance().userID,
                news_id
        )
    }

    private fun getSoundPath(): String {
        return String.format(
                Locale.getDefault(),
            "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().periodicalOralPath,
            BaseApplication.getInstance().userID,
            news_id,
            getCurData().id
        )
    }

    /**
     * The rank is stored under one fixed key shared by all news items and defaults to SIMPLE.
     */
    fun getCurRank(): Int {
        return SPUtil.get("ORAL_CHOOSE", SIMPLE)
    }

    /**
     * Bottom-aligned, full-width, non-cancelable picker. Each tap saves the rank immediately, and
     * only the close button rebinds the rows with it.
     */
    private inner class ChangeRankDialog() : Dialog(this@DailySpokenPeriodicalOralActivity) {
        lateinit var binding: OralChangeDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.oral_change_dialog, null, false
            )
            setContentView(binding.root)
            val window = window
            if (window != null) {
                setCancelable(false)

                val params = window.attributes
                window.decorView.setPadding(0, 0, 0, 0)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.BOTTOM)
                // A ColorDrawable without a color is transparent, so only the layout's own
                // background shows.
                window.setBackgroundDrawable(ColorDrawable())
            }
            changeChoose(SPUtil.get("ORAL_CHOOSE", SIMPLE))
            binding.simple.setOnClickListener {
                changeChoose(SIMPLE)
            }
            binding.common.setOnClickListener {
                changeChoose(COMMON)
            }
            binding.hard.setOnClickListener {
                changeChoose(HARD)
            }
            binding.close.setOnClickListener {
                adapter.notifyDataSetChanged()
                dismiss()
            }

        }

        /**
         * Resets all three options to the plain theme, then highlights the chosen one and shows
         * its descriptions; an unknown value leaves all three plain.
         */
        fun changeChoose(choose: Int) {
            SPUtil.put("ORAL_CHOOSE", choose)
            binding.simple.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            binding.common.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            binding.hard.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            binding.simple.background = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8)
            binding.common.background = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8)
            binding.hard.background = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8)
            if (choose == SIMPLE) {
                binding.des1.text = "英语口语初学者"
                binding.des2.text = "英文原声、原文"
                binding.des3.text = "根据原文内容进行朗读，训练对英文单词和句型的熟悉，跟着原音增加对英语口语朗读训练"
                binding.simple.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                binding.simple.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_8)

            } else if (choose == COMMON) {
                binding.des1.text = "英语口语熟练者"
                binding.des2.text = "英文原声、原文关键词"
                binding.des3.text = "根据译文以及关键词示，进行口述原文，完成口语提高的训练"
                binding.common.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                binding.common.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_8)
            } else if (choose == HARD) {
                binding.des1.text = "英语口语进阶者"
                binding.des2.text = "英文原声、原文关键词"
                binding.des3.text = "预览原文，并根据原文关键词提示，进行口述原文，完成口语提高的训练"
                binding.hard.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                binding.hard.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_8)

            }
        }
    }

    /**
     * Rank values as stored under the ORAL_CHOOSE key: 0 is SIMPLE, 1 is COMMON and 2 is HARD.
     */
    val COMMON = 1
    val HARD = 2
    var SIMPLE = 0
        private set
    var countDownTimer: CountDownTimer? = null
    /**
     * While true, the countdown's tick and finish skip every screen update except dismissing the
     * dialog and clearing showCoverDialog.
     */
    var isCancelCountDown = false
    private var showJiuYin = false

    /**
     * Auto-play state read by bindData: 0 plays the A line, 1 plays the B line, and 3 stops
     * auto-play; see the branch in bindData.
     */
    var firstPlay = 0

    /**
     * Non-cancelable centered dialog that pulses the countdown digit to twice its size and back in
     * 400 ms on every update, and announces which role the user plays.
     */
    inner class CountdownDialog : Dialog(this@DailySpokenPeriodicalOralActivity) {

        // Stays null until onCreate, so setCountdown may be called before show()
        private var binding: OralCountDownDialogBinding? = null
        private var animatorX: ObjectAnimator? = null
        private var animatorY: ObjectAnimator? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate<OralCountDownDialogBinding>(
                layoutInflater,
                R.layout.oral_count_down_dialog,
                null,
                false
            )
            setContentView(binding!!.root)
            binding!!.des.text = if (curUserRole == IS_B.ordinal) "请先扮演角色B完成对话" else "请先扮演角色A完成对话"
            val window = window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable())

            setCancelable(false)
            animatorX = ObjectAnimator.ofFloat(binding!!.countDown, "scaleX", 1.0f, 2.0f, 1.0f)
            animatorY = ObjectAnimator.ofFloat(binding!!.countDown, "scaleY", 1.0f, 2.0f, 1.0f)
            animatorX?.duration = 400
            animatorY?.duration = 400


        }

        fun setCountdown(countdown: String) {
            binding?.countDown?.text = countdown
            animatorX?.start()
            animatorY?.start()

        }


        /**
         * The animators are cancelled before the dialog closes so they stop changing the view.
         */
        override fun dismiss() {
            animatorX?.cancel()
            animatorY?.cancel()
            super.dismiss()
        }
    }

    /**
     * Does nothing when isReviewMode is set. Otherwise the sentence area is hidden and a 3-second
     * timer runs that updates the dialog once per second with millisUntilFinished / 1000, so 2400
     * ms left shows 2.
     */
    private fun showCountdownDialog() {
        if (isReviewMode) return
        showCoverDialog = true
        binding.content.visibility = View.INVISIBLE

        var countdownDialog = CountdownDialog()
        countdownDialog.setCountdown("3")
        countdownDialog.show()
        countDownTimer = object : CountDownTimer(3000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isCancelCountDown) {
                    countdownDialog.setCountdown((millisUntilFinished / 1000).toString())
                }
            }

            // Waits 400 ms, the length of one pulse, on the main thread before dismissing. It then
            // reveals the content and, when the list is scrolled to the top, sets firstPlay to 1
            // so the B line auto-plays on its next bind, with row 0 rebound after layout.
            override fun onFinish() {
                SystemClock.sleep(400)
                countdownDialog.dismiss()
                if (!isCancelCountDown) {
                    binding.content.visibility = View.VISIBLE
                    if (getCurRank() == COMMON) {
                        isFirstCommon = false
                    }
                    val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                    val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (findFirstVisibleItemPosition == 0) {
                        firstPlay = 1
                        binding.rv.post {
                            adapter.notifyItemChanged(0)
                        }
                    }
                }
                // Cleared whether or not the countdown was cancelled, so auto-play in bindData is
                // no longer blocked.
                showCoverDialog = false
            }
        }
        isCancelCountDown = false
        countDownTimer?.start()
    }

    /**
     * State shared by all instances: launch fills the per-news keys and restores the role, word
     * count, seconds and finished flag before starting the activity, and onCreate, saveData and
     * the scoring code use them.
     */
    companion object {
        /** The oral exercise kinds launch and the result screen take: 6 = dialogue in roles B and A, 7 = reading alone. */
        @IntDef(6, 7)
        @Retention(AnnotationRetention.SOURCE)
        annotation class OralType

        private var POINT_KEY = ""
        private var FINISHED_KEY = ""
        private var CUR_ROLE_KEY = ""
        private var WORD_SIZE_KEY = ""
        /**
         * Sum of per-sentence word counts across visits, restored by launch and stored by
         * saveData; it is sent as word_num.
         */
        private var finishWordSize = 0
        private var finished = false
        private var SAVE_TIME_KEY = ""
        /**
         * Seconds spent on the screen across visits; the interval ticker adds to it and it is sent
         * as used_time.
         */
        private var saveTime = 0L
        private var SAVE_DATA_KEY = ""
        /**
         * Per-news keys are the news id plus a fixed suffix, so news id "305" uses
         * "305_oral_point".
         */
        fun pointKey(news_id: String): String {
            return "${news_id}_oral_point"
        }

        fun finishedKey(news_id: String): String {
            return "${news_id}_oral_finished"
        }

        fun curRoleKey(news_id: String): String {
            return "${news_id}_oral_role"
        }

        fun wordSizeKey(news_id: String): String {
            return "${news_id}_oral_word_size"
        }

        fun saveTimeKey(news_id: String): String {
            return "${news_id}_oral_save_time"
        }

        fun saveDataKey(news_id: String): String {
            return "${news_id}_oral_data"
        }

        /**
         * Role the user currently plays, as an IS_A or IS_B ordinal. It is static, stored by
         * saveData, and restored by launch with role B as the default for type 6.
         */
        var curUserRole = IS_B.ordinal
        /**
         * Resets every stored value for one news item. Type 6 restarts as role B, matching
         * launch's default.
         */
        fun clearAll(news_id: String, type: Int) {
            SPUtil.put(pointKey(news_id), -1)
            SPUtil.put(finishedKey(news_id), false)
            if (type == 6) {
                SPUtil.put(curRoleKey(news_id), IS_B.ordinal)
            } else
                SPUtil.put(curRoleKey(news_id), IS_A.ordinal)
            SPUtil.put(wordSizeKey(news_id), 0)
            SPUtil.put(saveTimeKey(news_id), 0L)
            // An empty saved-data string makes handleFinishData skip the merge, so every sentence
            // starts unscored again.
            SPUtil.put(saveDataKey(news_id), "")
            SPUtil.put(finishedKey(news_id), false)
        }

        @JvmStatic
        fun launch(context: Context, catid: Int, news_id: String, curPosition: Int, type: Int, title: String, isReviewMode: Boolean = false) {
            POINT_KEY = pointKey(news_id)
            FINISHED_KEY = finishedKey(news_id)
            CUR_ROLE_KEY = curRoleKey(news_id)
            WORD_SIZE_KEY = wordSizeKey(news_id)
            SAVE_TIME_KEY = saveTimeKey(news_id)
            SAVE_DATA_KEY = saveDataKey(news_id)
            finished = SPUtil.get(FINISHED_KEY, false) && !isReviewMode
            // Type 6 without a saved role starts as role B; other types always default to role A.
            curUserRole = SPUtil.get(CUR_ROLE_KEY, if (type == 6) IS_B.ordinal else IS_A.ordinal)
            finishWordSize = SPUtil.get(WORD_SIZE_KEY, 0)
            saveTime = SPUtil.get(SAVE_TIME_KEY, 0L)
            if (finished) {
                DailySpokenPeriodicalOralResultActivity.launch(context, catid, news_id, curPosition, type, title)
            } else {
                val intent = Intent(context, DailySpokenPeriodicalOralActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("title", title)
                intent.putExtra("news_id", news_id)
                intent.putExtra("catid", catid)
                intent.putExtra("curPosition", curPosition)
                intent.putExtra("isReviewMode", isReviewMode)
                context.startActivity(intent)

            }
        }
    }
}
