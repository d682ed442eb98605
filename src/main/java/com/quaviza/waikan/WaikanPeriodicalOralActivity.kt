/*
 * Runs a sentence-by-sentence spoken English practice screen for one article, identified by
 * `news_id`. `launch` first points the companion's preference keys at that article and restores
 * its saved state. `onCreate` then fetches the sentence list and shows either one sentence
 * (follow-reading) or an A/B pair (type 6 dialogue) in `OralAdapter`. Each recording goes to
 * `OralManager`, whose `oralCallback` stores the score on `curData` and fills the result and
 * pronunciation-correction rows. In dialogue mode the user plays role B through every pair, then
 * role A, with a countdown dialog at each role switch. Scores, role, word count and elapsed
 * seconds are written to `SPUtil` on pause and when the last sentence finishes, and the result
 * screen is opened from there.
 */
package com.quaviza.waikan

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.activity.course.periodical.PeriodicalOralJiuYinActivity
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
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.OralChangeDialogBinding
import com.velviria.databinding.OralCountDownDialogBinding
import com.velviria.databinding.OralItemBinding
import com.velviria.databinding.OralJiuyinItemBinding
import com.velviria.databinding.OralResultItemBinding
import com.velviria.databinding.PeriodicalOralActivityBinding
import com.evbedor.lib.utils.Images
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Depends on `launch` having run first in the same process, because the companion's preference
 * keys and restored counters are set only there. `onCreate` reads only the intent extras.
 */
class WaikanPeriodicalOralActivity : BaseActivity() {
    private lateinit var player: LocalPlayer
    lateinit var binding: PeriodicalOralActivityBinding
    /**
     * `IS_A` and `IS_B` serve twice: as the speaker of a sentence and, through their ordinal, as
     * the value of `curUserRole`. `IS_RESULT` and `IS_JIUYIN` mark the two trailing adapter rows,
     * and `getItemViewType` returns these ordinals directly.
     */
    enum class Type {
        IS_A,
        IS_B,
        IS_RESULT,
        IS_JIUYIN,
        IS_NEXT
    }

    /**
     * The value 6 selects dialogue training, where sentences come in A/B pairs; every other value
     * is handled as single-role follow-reading.
     */
    private var type = -1
    private var curPosition = -1
    private lateinit var news_id: String
    private var catid = 0
    /**
     * In dialogue mode this always points at the role-A line of the visible pair and moves in
     * steps of two; in follow-reading mode it moves in steps of one.
     */
    private var curExamIndex = 0//当前题目的索引
    private var title = ""
    private var isReviewMode = false
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null

    override fun isLightStatusBar(): Boolean = true
    var countDownTimer: CountDownTimer? = null
    var showCoverDialog = false
    var isCancelCountDown = false

    private var timeSubscription: Subscription? = null
    /**
     * Emits immediately and then once a second, with delivery on the main thread, so `saveTime` is
     * only changed on the UI thread.
     */
    private val timeObservable =
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    var adapter = OralAdapter()
    /**
     * Holds the full sentence list in server order; in dialogue mode even indices are role A lines
     * and odd indices are role B lines.
     */
    private val oralDatas = mutableListOf<OralBean>()

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in `onCreate`, so this removes the subscriber that
        // `onEventMainThread` relies on.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        //保存需要的数据
        private var POINT_KEY = ""
        /**
         * These keys are static and are overwritten by every `launch`, so they always refer to the
         * most recently launched article.
         */
        private var FINISHED_KEY = ""
        private var CUR_ROLE_KEY = ""
        private var WORD_SIZE_KEY = ""
        private var SAVE_TIME_KEY = ""
        private var SAVE_DATA_KEY = ""

        /**
         * Each key is the article id plus a fixed suffix, so each article keeps its own
         * independent set of saved values.
         */
        fun pointKey(news_id: String) = "${news_id}_oral_point"
        fun finishedKey(news_id: String) = "${news_id}_oral_finished"
        fun curRoleKey(news_id: String) = "${news_id}_oral_role"
        fun wordSizeKey(news_id: String) = "${news_id}_oral_word_size"
        fun saveTimeKey(news_id: String) = "${news_id}_oral_save_time"
        fun saveDataKey(news_id: String) = "${news_id}_oral_data"

        /**
         * These are static rather than per-instance; `launch` loads them and `saveData` and
         * `onResult` update them for the current article.
         */
        private var finished = false//是否完成了该口语配音
        private var finishWordSize = 0//记录完成该口语练习的总单词个数，以便上报阅读记录
        private var saveTime = 0L//记录完成该试卷的耗时
        /**
         * Static role of the user: `IS_B.ordinal` while working through the B lines,
         * `IS_A.ordinal` after the switch. Dialogue sessions start as B unless a saved role says
         * otherwise.
         */
        var curUserRole = Type.IS_B.ordinal//当前用户的角色

        /**
         * Resets every saved value for an article so the next `launch` starts fresh. The starting
         * role follows the same type-6 rule as `launch`'s default: B for dialogue, A otherwise.
         */
        fun clearAll(news_id: String,type: Int) {
            SPUtil.put(pointKey(news_id), -1)
            SPUtil.put(finishedKey(news_id), false)
            if (type == 6) {
                SPUtil.put(curRoleKey(news_id), Type.IS_B.ordinal)
            } else {
                SPUtil.put(curRoleKey(news_id), Type.IS_A.ordinal)
            }
            SPUtil.put(wordSizeKey(news_id), 0)
            SPUtil.put(saveTimeKey(news_id), 0L)
            SPUtil.put(saveDataKey(news_id), "")
            SPUtil.put(finishedKey(news_id), false)
        }

        /**
         * Must be used to open this screen, because it binds the static keys and restores the
         * counters before any instance exists. A finished article opens the result screen instead
         * of this one.
         */
        @JvmStatic
        fun launch(
            context: Context,
            catid: Int,
            news_id: String,
            curPosition: Int,
            type: Int,
            title: String,
            isReviewMode: Boolean = false,
        ) {
            WaikanPeriodicalOralActivity.POINT_KEY = pointKey(news_id)
            WaikanPeriodicalOralActivity.FINISHED_KEY = finishedKey(news_id)
            WaikanPeriodicalOralActivity.CUR_ROLE_KEY = curRoleKey(news_id)
            WaikanPeriodicalOralActivity.WORD_SIZE_KEY = wordSizeKey(news_id)
            WaikanPeriodicalOralActivity.SAVE_TIME_KEY = saveTimeKey(news_id)
            WaikanPeriodicalOralActivity.SAVE_DATA_KEY = saveDataKey(news_id)
            // Review mode ignores the finished flag, so a completed article can still be reopened
            // here for replay.
            finished = SPUtil.get(FINISHED_KEY, false) && !isReviewMode//是否完成过该口语
            // The fallback applies only when nothing has been saved yet. For example, a new
            // dialogue article with type 6 starts as role B.
            curUserRole = SPUtil.get(
                CUR_ROLE_KEY, if (type == 6) Type.IS_B.ordinal else Type.IS_A.ordinal
            ) as Int
            finishWordSize = SPUtil.get(WORD_SIZE_KEY, 0) as Int//该口语完成的总单词个数
            saveTime = SPUtil.get(SAVE_TIME_KEY, 0L) as Long//该口语的耗时数据
            if (finished) {
                //如果完成过，显示结果界面
                WaikanPeriodicalOralResultActivity.launch(
                    context, catid, news_id, curPosition, type, title
                )
            } else {
                // The extras mirror the parameters so that `onCreate` can rebuild the same state
                // from the intent.
                val intent = Intent(context, WaikanPeriodicalOralActivity::class.java)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.periodical_oral_activity)
        EventBus.getDefault().register(this)
        news_id = intent.getStringExtra("news_id") ?: ""
        catid = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        title = intent.getStringExtra("title") ?: ""
        isReviewMode = intent.getBooleanExtra("isReviewMode", false)
        // The heading tells the user which role they are voicing, based on the role restored by
        // `launch`.
        if (type == 6) {
            //对话训练
            if (curUserRole == Type.IS_A.ordinal) {
                binding.titleDes.text = "请扮演角色A 完成对话"
            } else {
                binding.titleDes.text = "请扮演角色B 完成对话"
            }
        } else {
            binding.titleDes.text = "请跟读以下句子"
        }
        binding.numberProgressBar.setProgressTextSize(0F)
        binding.numberProgressBar.setProgressTextColor(resources.getColor(R.color.transparent))
        binding.numberProgressBar.reachedBarColor =
            resources.getColor(R.color.blue_neutral)
        binding.numberProgressBar.needRound()
        // Difficulty cannot be changed while reviewing, so the button is hidden in that mode.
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
        // Starts an attempt on the user's current sentence; every recording path, including the
        // per-row retry button, goes through this listener.
        binding.startRecord.setOnClickListener {
            //开始录制的点击事件
            firstPlay = 3
            adapter.datas.forEach {
                it.isListening = false
                it.isListeningSelf = false
            }
            adapter.notifyDataSetChanged()
            // When permission is missing, the request or rationale dialog is started and this tap
            // is dropped; the user has to tap again after granting.
            if (!checkRequestPermission()) {
                return@setOnClickListener
            }
            if (oralDatas.isEmpty()) {
                return@setOnClickListener
            }
            // In intermediate mode, the first recording ends the preview, after which `OralVH`
            // hides the sentence text of unscored lines.
            if (curRank == COMMON) {
                isFirstCommon = false
            }
            player.reset()
            // Captured once, because `curData` is recalculated from the index and role on every
            // read.
            val curData = curData
            // A point of -1 means "not scored", which hides the result row and makes `OralVH` show
            // plain text instead of highlighted text.
            curData.point = -1//进入录制状态，清除上一次的口语评分结果
            showJiuYin = false
            curErrorWordEntity = null
            binding.startRecord.visibility = View.GONE
            binding.stopRecord.visibility = View.VISIBLE
            binding.oralNext.visibility = View.GONE
            binding.sineWave.startAniIfNotStart()
            adapter.notifyDataSetChanged()
            isRecording = true
            // The sentence id is passed along with the text, and the recording is then found by
            // `soundPath` under the same id.
            OralManager.getInstance().startRecord(curData.en, curData.id, oralCallback)
        }

        // Only stops capture. The score arrives later through `oralCallback.onResult`, which
        // updates the rows and buttons.
        binding.stopRecord.setOnClickListener {
            //结束录制的点击事件
            OralManager.getInstance().stopRecord()
            isRecording = false
            binding.stopRecord.visibility = View.GONE
            binding.sineWave.stopAni()
            if (isLastExam()) {
                //是最后一题
                binding.oralNext.text = "查看结果"
            }
        }

        binding.rv.adapter = adapter
        // Steps back one sentence, or one pair in dialogue mode. Per-sentence state is reset so
        // the earlier item auto-plays and is treated as newly shown.
        binding.oralLast.setOnClickListener {
            firstPlay = if (type == 6) 0 else 0
            retryCount = 0
            showJiuYin = false
            isFirstCommon = true
            binding.startRecord.visibility = View.GONE
            // Going back from the first A pair re-enters role B. The index is set to size here and
            // then reduced by two below. For example, with 8 lines it becomes 6, which shows pair
            // 6/7 as B.
            if (curUserRole == Type.IS_A.ordinal && type == 6 && curExamIndex == 0) {
                //角色A的第一题回退到角色B的最后一题
                curExamIndex = oralDatas.size
                curUserRole = Type.IS_B.ordinal
                adapter.refreshTowRole(
                    oralDatas[curExamIndex - 2],
                    oralDatas[curExamIndex - 1]
                )
                binding.titleDes.text = "请扮演角色B 完成对话"
                showCountdownDialog()
            } else {
                if (type == 6) {
                    adapter.refreshTowRole(
                        oralDatas[curExamIndex - 2],
                        oralDatas[curExamIndex - 1]
                    )
                } else {
                    adapter.refreshOneRole(oralDatas[curExamIndex - 1])
                }
            }
            // The adapter was already refreshed with the earlier item above, so the index is
            // decreased afterwards to match it.
            if (type == 6) {
                curExamIndex -= 2
            } else {
                curExamIndex--
            }
            // Going back clears the finished flag, so the next `launch` does not skip straight to
            // the result screen.
            SPUtil.put(FINISHED_KEY, false)
            refreshProgress()
        }

        // Moves to the next sentence or pair. On the last one it saves and opens the result
        // screen, leaving this screen open beneath it.
        binding.oralNext.setOnClickListener {
            if (isLastExam()) {
                //保存本次口语的完成状态，已经完成了该口语练习
                SPUtil.put(FINISHED_KEY, true)
                saveData()
                WaikanPeriodicalOralResultActivity.launch(
                    context, catid, news_id, curPosition, type, title
                )
                return@setOnClickListener
            }
            firstPlay = 0
            retryCount = 0
            showJiuYin = false
            isFirstCommon = true
            binding.oralNext.visibility = View.GONE
            // Review mode never shows the record button, so a reviewed sentence can only be
            // listened to.
            if (!isReviewMode) {
                binding.startRecord.visibility = View.VISIBLE
            }
            if (type == 6) {
                curExamIndex += 2
            } else {
                curExamIndex++
            }
            // The B pass ends when the index runs past the last pair. For example, with 8 lines,
            // stepping from 6 to 8 resets to index 0 as role A and shows the countdown.
            if (curUserRole == Type.IS_B.ordinal && type == 6 && curExamIndex == oralDatas.size) {
                //说明要弹出下一题
                //这里展示的时候需要做角色切换，同时需要带自定义的弹出框倒计时显示
                curExamIndex = 0
                curUserRole = Type.IS_A.ordinal
                adapter.refreshTowRole(
                    oralDatas[curExamIndex],
                    oralDatas[curExamIndex + 1]
                )
                binding.titleDes.text = "请扮演角色A 完成对话"
                showCountdownDialog()
            } else {
                if (type == 6) {
                    adapter.refreshTowRole(
                        oralDatas[curExamIndex],
                        oralDatas[curExamIndex + 1]
                    )
                } else {
                    adapter.refreshOneRole(oralDatas[curExamIndex])
                }
            }
            refreshProgress()
        }
        //请求试题数据
        requestData()
        initPlayer()

        binding.toolbartitle.text = ""
        val detailAct: WaikanDetailAct? = AppManager.getActivity(WaikanDetailAct::class.java)
        // The overlay covers the content when the detail screen reports the article is not usable;
        // its empty click listener keeps taps from reaching the views under it.
        if (detailAct != null && !detailAct.canUse) {
            binding.deriveLock.visibility = View.VISIBLE
            //拦截遮罩下方的点击
            binding.deriveLock.setOnClickListener {
            }
        } else {
            binding.deriveLock.visibility = View.GONE
        }
        binding.tvRetrial.setOnClickListener {
            // A trial is allowed while fewer than three articles have been tried, or again for an
            // article already in the list.
            if (retrialList.size < 3 || retrialList.contains(news_id.toInt())) {
                retrial()
                binding.deriveLock.visibility = View.GONE
            } else {
                showToast("已经达到试用上限了")
            }
        }
        binding.ivUpgradeVip.setOnClickListener {
            VipHomeAct.launch(this, 2)
        }
        binding.tvBack.setOnClickListener {
            finish()
        }
        //试用变量初始化：
        retrialList = AppManager.getActivity(WaikanDetailAct::class.java).retrialList
        // The span starts at index 2, so in a label such as "试用（1/3篇）" everything from the opening
        // bracket on gets the theme colour and the smaller size.
        val retrialText = "试用（${retrialList.size}/3篇）"
        binding.tvRetrial.text = SpannableUtils.setTextForegroundAndSize(
            retrialText, 2,
            retrialText.length, BaseApplication.getThemeColor(R.color.skin_text_color_common),
            12.toPx()
        )

        binding.tvVipPrice.text = "加入白金会员，畅听深度讲解内容"
    }

    /**
     * The player is created once per screen and registered with `AppManager`. Its listener clears
     * every row's playing flags when playback ends, which stops the row animations.
     */
    private fun initPlayer() {
        OralManager.getInstance().initKEngine(this)
        player = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        player.setVolume(1.0f)
        AppManager.getAppManager().addPlayer(player)
        player.addListener(object : PlayerListener() {
            override fun onABProgress(position: Long, duration: Long, abState: Int) {
                super.onABProgress(position, duration, abState)
                // Segment playback uses A-B bounds, so reaching the B point is treated the same as
                // completing the segment.
                if (abState == IPlayer.AB_STATE_END) {
                    adapter.datas.forEach {
                        it.isListeningSelf = false//结束后设置播放状态为未播放状态
                        it.isListening = false//结束后设置播放状态为未播放状态
                    }
                    adapter.notifyDataSetChanged()

                }
            }

            override fun onCompletion(): Int {
                adapter.datas.forEach {
                    it.isListeningSelf = false//结束后设置播放状态为未播放状态
                    it.isListening = false//结束后设置播放状态为未播放状态
                }
                adapter.notifyDataSetChanged()
                return super.onCompletion()
            }
        })
    }

    /**
     * One sentence as returned by the server. `start`/`end` bound its segment in `voice_url`, `id`
     * names the recording file, and `point` is -1 until scored. The playback flags drive the row
     * animations, and `type` is set locally after download.
     */
    data class OralBean(
        var cn: String = "",//中文解释
        var en: String = "",//英文原句
        var end: Int = 0,//结束时间
        var wordEntities: ArrayList<WordEntity>? = null,
        var enSpan: SpannableString? = null,
        var filling_word: List<String>? = mutableListOf(),//关键词
        var id: Int = 0,//保存的录音文件的名字
        var news_id: Int = 0,
        var start: Int = 0,//开始时间
        var voice_url: String = "",//音频播放的链接
        var point: Int = -1,//分数
        var isListening: Boolean = false,//是否正在播放音频
        var isListeningSelf: Boolean = false,//是否正在播放录音
        var isRecording: Boolean = false,//是否正在录音
        var type: Type,
    )

    /**
     * Restores scores from the saved JSON by matching sentence ids. Saved entries still at -1 are
     * skipped, so unscored items keep the -1 set by `requestData`. The list is then appended to
     * `oralDatas`.
     */
    private fun handleFinishData(list: List<OralBean>) {
        //有已经完成的数据
        val dataStr: String = SPUtil.get(SAVE_DATA_KEY, "") as String
        if (!TextUtils.isEmpty(dataStr)) {
            val typeToken = object : TypeToken<List<OralBean>>() {}.type
            val finishList = Gson().fromJson<List<OralBean>>(dataStr, typeToken)
            val finishDataMap = mutableMapOf<Int, OralBean>()
            finishList.forEach {
                finishDataMap[it.id] = it
            }
            list.forEachIndexed { index, oralBean ->
                if (finishDataMap.containsKey(oralBean.id) && finishDataMap[oralBean.id]!!.point != -1) {
                    oralBean.point = finishDataMap[oralBean.id]!!.point
                }
            }
        }
        oralDatas.addAll(list)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription starts on every resume and is cancelled in `onPause`, so `saveTime`
        // only counts seconds while the screen is in front. Because the first tick comes at once,
        // each resume adds one second immediately.
        timeSubscription = timeObservable.subscribe {
            saveTime++
        }
        // `CountDownTimer.start` restarts from the full three seconds, so a countdown interrupted
        // by leaving the screen starts over when the user returns.
        if (showCoverDialog) {
            countDownTimer?.start()
        }
    }

    /**
     * Stops the time counter and audio, then saves, so progress survives if the screen is killed
     * while in the background.
     */
    override fun onPause() {
        timeSubscription?.unsubscribe()
        player.reset()
        //这里需要保存当前的口语训练进度
        saveData()
        super.onPause()
    }

    /**
     * Writes the current article's progress to the keys bound by `launch`. Scores are kept per
     * sentence inside the JSON, while role, word count and time are stored as separate values.
     */
    private fun saveData() {
        //保存口语的完成情况
        if (oralDatas.size > 0) {
            val json = Gson().toJson(oralDatas)
            SPUtil.put(SAVE_DATA_KEY, json)
        }
        // Cancelling here stops the countdown while the screen is left; onResume starts it again.
        countDownTimer?.cancel()
        SPUtil.put(CUR_ROLE_KEY, curUserRole)
        SPUtil.put(WORD_SIZE_KEY, finishWordSize)
        SPUtil.put(SAVE_TIME_KEY, saveTime)
    }

    /**
     * Updates the progress bar and chooses the buttons. The choice depends on whether a recording
     * file already exists for the current sentence and whether it is the last one.
     */
    private fun refreshProgress() {
        // Dialogue progress counts pairs. For example, with 8 lines and index 4, the max is 4,
        // progress is 4/2+1 = 3, and the label reads "3/4".
        binding.numberProgressBar.max = if (type == 6) {
            oralDatas.size / 2
        } else {
            oralDatas.size
        }
        if (type == 6) {
            binding.numberProgressBar.progress = curExamIndex / 2 + 1
        } else {
            binding.numberProgressBar.progress = curExamIndex + 1
        }
        binding.progressDes.text =
            "${binding.numberProgressBar.progress}/${binding.numberProgressBar.max}"
        // An existing recording from an earlier session lets the user move on without recording
        // again; the back button only appears in review mode after the first item.
        if (File(soundPath).exists()) {
            binding.startRecord.visibility = View.GONE
            binding.stopRecord.visibility = View.GONE
            binding.oralNext.visibility = View.VISIBLE
            if (binding.numberProgressBar.progress > 1 && isReviewMode) {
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
        // Only the button label changes here. `oralNext`'s listener checks `isLastExam` again to
        // decide whether to open the result screen.
        if (isLastExam()) {
            //是最后一个口语
            binding.oralNext.text = "查看结果"
        } else {
            binding.oralNext.text = "下一句"
        }
    }

    /**
     * Fetches the article's sentences. An empty or missing result shows a toast and closes the
     * screen, so code reached after this always has at least one sentence.
     */
    private fun requestData() {
        val json = JsonObject()
        json.addProperty("news_id", news_id)
        JVolleyUtils.getInstance().send(
            "v9_news_getarticlekouyuexam", json, object : RequestCallBack<List<OralBean>>() {
                override fun onSuccess(info: ResponseInfo<List<OralBean>>?) {
                    if (info == null || info.result == null || info.result.size <= 0) {
                        showToast("试题正在筹备中...")
                        finish()
                        return
                    }
                    // Roles alternate by position only in dialogue mode; follow-reading tags every
                    // sentence as A, which matches the A role that `launch` gives non-dialogue
                    // articles.
                    info.result.forEachIndexed { index, oralBean ->
                        if (this@WaikanPeriodicalOralActivity.type == 6 && index % 2 != 0) {
                            //对话训练
                            oralBean.type = Type.IS_B
                        } else {
                            oralBean.type = Type.IS_A
                        }
                        oralBean.point = -1
                    }
                    // Saved scores must be merged before `refreshProgress` and the first adapter
                    // refresh, because both read `curData` and its point.
                    handleFinishData(info.result)
                    refreshProgress()
                    if (this@WaikanPeriodicalOralActivity.type == 6) {
                        //题目为对话训练
                        if (curUserRole == Type.IS_B.ordinal && curExamIndex == 0) {
                            //展示正在开始倒计时
                            showCountdownDialog()
                        }
                        // If the saved role is B and the index already sits past the last pair,
                        // the B pass is treated as done and the session continues as role A.
                        if (curUserRole == Type.IS_B.ordinal && curExamIndex == oralDatas.size) {
                            curUserRole = Type.IS_A.ordinal
                            curExamIndex = 0
                            binding.titleDes.text = "请扮演角色A 完成对话"
                        }
                        // The pair starting at the current even index is shown; this needs an even
                        // number of lines, since index+1 is read directly.
                        adapter.refreshTowRole(
                            oralDatas[curExamIndex],
                            oralDatas[curExamIndex + 1]
                        )
                    } else {
                        //单人跟读
                        adapter.refreshOneRole(oralDatas[curExamIndex])
                    }
                }
            }
        )
    }

    /**
     * Returns true only when recording permission is already granted. Otherwise it starts the
     * rationale dialog or the system request and returns false, and the caller stops.
     */
    fun checkRequestPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("") { requestPermission() }
                    .setNegativeButton("") { finish() }.setCancelable(false).show()
            } else {
                requestPermission()
            }
            return false
        }
        return true
    }

    /**
     * Request code that `doNext` matches to know the answer belongs to the recording permission
     * request.
     */
    val RECORD_AUDIO_REQ_CODE = 11

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        doNext(requestCode, grantResults)
    }

    /**
     * Always closes the tip dialog shown during the request. When recording is denied, it shows a
     * dialog pointing the user to the app settings.
     */
    private fun doNext(requestCode: Int, grantResults: IntArray) {
        permissionRequestTipDialog?.dismiss()
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog(this).builder().setMsg(
                    "由于权限限制，口语配音不能正常使用，请在设置-应用-" + getString(cn.smssdk.R.string.app_name) + "中开启录音权限"
                ).setPositiveButton("", null).setCancelable(false).show()
            }
        }
    }

    /**
     * The tip dialog is shown alongside the system request and is dismissed in `doNext` once the
     * result arrives.
     */
    private fun requestPermission() {
        permissionRequestTipDialog = PermissionRequestTipDialog(
            this,
            "为跟读开启麦克风权限吧～",
            "方便您使用语音输入、语音跟读等功能进行口语练习。"
        )
        permissionRequestTipDialog!!.show()
        //申请录音权限
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            RECORD_AUDIO_REQ_CODE
        )
    }

    /**
     * The sentence the user is currently voicing. In dialogue as role B this is the odd line after
     * `curExamIndex`; otherwise it is the line at `curExamIndex`.
     */
    private val curData: OralBean
        get() {
            val data = oralDatas[curExamIndex]
            return if (type == 6 && curUserRole == Type.IS_B.ordinal) {
                //说明这是对话训练，同时是B
                oralDatas[curExamIndex + 1]
            } else {
                data
            }
        }

    /**
     * Read by every row binding to hide text, keywords and results during capture, and by the row
     * buttons to block other actions until recording stops.
     */
    private var isRecording = false//是否正在录音
    /**
     * Updated on each volume report, so it reflects the last level seen before the result arrives.
     */
    var hasVoice = true//录音时是否有声音
    /**
     * Receives recording and scoring events from `OralManager`. It writes the score into
     * `curData`, counts words and fills the correction list that the adapter rows display.
     */
    val oralCallback = object : OralCallback {
        override fun getOralPath(): String {
            //录音存储路径
            return soundParentPath
        }

        override fun onStart() {
            //开始录音回调
            binding.sineWave.startAni()
        }

        override fun onVolume(volume: Int) {
            // A reported level of 3 or below counts as silence, which lets `onResult` reject a
            // zero score given for an empty recording.
            hasVoice = volume > 3
            binding.sineWave.setValue(volume)
        }

        // A null score, including the `onError` path, skips scoring but still redraws. A zero
        // score with silence asks the user to read again and leaves the point at -1. Any other
        // score counts as an attempt.
        override fun onResult(
            resultEntities: ArrayList<WordEntity>?,
            evalResultEntitys: OralScore?,
            duration: Double
        ) {
            //评测结果回调
            binding.sineWave.stopAni()
            // `return@run` leaves only this block, while the plain `return` below leaves
            // `onResult` entirely, skipping the word counting and the correction steps.
            run {
                if (evalResultEntitys == null) {
                    return@run
                }
                if (evalResultEntitys.point == 0 && !hasVoice) {
                    showToast("不好意思，没有听清，请再读一次")
                    adapter.notifyDataSetChanged()
                    return
                }
                // `OralResultVH` compares this with 3 to decide whether a low score still forces
                // another attempt.
                retryCount++
                curData.point = evalResultEntitys.point
            }
            // Word results are present only for an online evaluation; without them the score is
            // kept but the word count and correction list stay as they were.
            if (resultEntities != null) {
                //是线上评测，联网才返回数据
                //设置结果的显示
                if (!mapWOrdSize.containsKey(curData.id)) {
                    //将答案数据记录到答案集合中
                    mapWOrdSize[curData.id] = resultEntities.size
                    // `mapWOrdSize` is keyed by sentence id, so retrying a sentence in the same
                    // session does not add its words twice. For example, two attempts at an 8-word
                    // line add 8 once.
                    finishWordSize += resultEntities.size
                }
                // Finishing the last item here saves the finished flag and reports the result
                // right away, before the user taps the button that opens the result screen.
                if (isLastExam()) {
                    //完成整篇对话的最后一个评测，修改完成状态，计算结果
                    SPUtil.put(FINISHED_KEY, true)
                    calculateResult()
                }
                //分数低于41的单词需要纠音
                resultWords.clear()
                jiuYinDatas.clear()
                resultWords.addAll(resultEntities)
                // Words scoring below 41 become correction candidates. Only the first one is
                // looked up and shown in the correction row.
                jiuYinDatas.addAll(resultEntities.filter {
                    it.score < 41
                })
                if (jiuYinDatas.isNotEmpty()) {
                    getFirstWordInfo()
                    showJiuYin = true
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Errors are routed into `onResult` with null data, so the wave stops and the rows redraw
        // without changing any score.
        override fun onError(string: String?) {
            //评测错误回调
            onResult(null, null, 0.0)
        }
    }

    /**
     * Replaces the correction list with words posted on the EventBus, delivered on the main
     * thread; the row shows the first of them on its next bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(entities: List<WordEntity>) {
        jiuYinDatas.clear()
        jiuYinDatas.addAll(entities)
    }

    /**
     * Difficulty levels stored under the preference key "ORAL_CHOOSE" and compared with `curRank`
     * when a row is bound.
     */
    val COMMON = 1//进阶模式
    val HARD = 2//高级模式
    val SIMPLE = 0//基础模式
    //总共有两位角色，A/B
    var firstPlay = 0//第一次播放需要播放A,因为默认显示A
    /**
     * One shared flag for the other speaker's line; the toggle in `OralVH` flips it for every row.
     */
    private var notCurRoleShowEn = true//对方口语展示原文还是遮罩
    /**
     * Set only when an online result has low-scoring words, and cleared on navigation and on each
     * new recording; it controls whether the correction row takes space.
     */
    private var showJiuYin = false//是否展示纠音
    /**
     * True until the first recording of the current sentence in intermediate mode. While true, an
     * unscored sentence's text stays visible as a preview.
     */
    private var isFirstCommon = true//是否第一次进入进阶模式
    private val jiuYinDatas: MutableList<WordEntity> = mutableListOf()
    private val resultWords: MutableList<WordEntity> = mutableListOf()

    /**
     * In dialogue mode the end is the last pair in the A pass. For example, with 6 lines it is
     * role A at index 4. For type 7 it is the final index. Any other type never reaches an end
     * here.
     */
    fun isLastExam(): Boolean {
        return type == 6 && curUserRole == Type.IS_A.ordinal && curExamIndex == oralDatas.size - 2 ||
                type == 7 && curExamIndex == oralDatas.size - 1
    }

    /**
     * Maps sentence id to the number of words already counted in `finishWordSize` during this
     * screen's lifetime.
     */
    private val mapWOrdSize = mutableMapOf<Int, Int>()
    /**
     * Counts scored attempts on the current sentence; navigation resets it to 0.
     */
    private var retryCount = 0//当前重试的次数
    /**
     * Averages the points over all sentences with integer division and stores the result under
     * `POINT_KEY`. It then sends one log entry with time, counts and the score.
     */
    private fun calculateResult() {
        var totalScore = 0
        oralDatas.forEach {
            totalScore += it.point
        }
        // Sentences still at -1 count as -1. For example, points 80, 60 and -1 give 139/3 = 46.
        // The list is non-empty here because recording requires loaded data.
        val correct = totalScore / oralDatas.size
        SPUtil.put(WaikanPeriodicalOralActivity.POINT_KEY, correct)
        val jsonObj = JsonObject()
        jsonObj.addProperty("used_time", saveTime)
        jsonObj.addProperty("news_id", news_id)
        jsonObj.addProperty("category_id", catid)
        jsonObj.addProperty("point", correct)
        jsonObj.addProperty("exam_num", oralDatas.size)
        jsonObj.addProperty("word_num", finishWordSize)
        jsonObj.addProperty("accuracy", correct)
        // The timestamp comes from the request helper rather than the device clock.
        jsonObj.addProperty("time", JVolleyUtils.getInstance().currentTimeMillis())
        val jsonArray = JsonArray()
        jsonArray.add(jsonObj)
        val array = JsonObject()
        array.add("log_list", Gson().toJsonTree(jsonArray))
        // The response is ignored; the score is already stored locally under `POINT_KEY` before
        // the request is sent.
        JVolleyUtils.getInstance().send(
            "v9_news_setarticlereadsentencelog",
            array,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                }
            }
        )
    }

    private var curErrorWordEntity: ErrorWordEntity? = null

    /**
     * Requests pronunciation details for the first low-scoring word only. The correction row shows
     * them once they arrive, if they still match the current sentence.
     */
    private fun getFirstWordInfo() {
        val wordList = JsonArray()
        wordList.add(jiuYinDatas[0].value)
        val json = JsonObject()
        json.add("word", wordList)
        JVolleyUtils.getInstance().send(
            "word_getbatchpronounce",
            json,
            object : RequestCallBack<ArrayList<ErrorWordEntity?>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ErrorWordEntity?>>) {
                    // Only the first returned entry is kept; a later result from another sentence
                    // would replace it, which is why the row checks the word against `curData.en`.
                    curErrorWordEntity = info.result[0]
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Directory handed to `OralManager` for recordings: the periodical oral path, then user id,
     * then article id, so recordings are kept per user and article.
     */
    private val soundParentPath: String
        get() = String.format(
            Locale.getDefault(),
            "%s/%s/%s/",
            FilePathManager.getInstance().periodicalOralPath,
            BaseApplication.getInstance().userID,
            news_id
        )

    /**
     * The current sentence's recording inside `soundParentPath`, named by `curData.id`. It is
     * recalculated on each read, so it follows navigation and role changes.
     */
    private val soundPath: String
        get() = String.format(
            Locale.getDefault(),
            "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().periodicalOralPath,
            BaseApplication.getInstance().userID,
            news_id,
            curData.id
        )

    /**
     * Read fresh on every call, so a change saved by `ChangeRankDialog` affects the very next row
     * binding.
     */
    val curRank: Int
        get() {
            return SPUtil.get("ORAL_CHOOSE", SIMPLE) as Int
        }

    /**
     * A full-width dialog at the bottom of the screen for choosing difficulty. Each tap saves the
     * choice at once, and closing it rebinds the rows so the new visibility rules take effect.
     */
    private inner class ChangeRankDialog :
        Dialog(this@WaikanPeriodicalOralActivity) {
        lateinit var binding: OralChangeDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.oral_change_dialog, null, false
            )
            setContentView(binding.root)
            val window = window
            // Window settings are applied only when a window is available. Cancel is turned off so
            // that the close button, which refreshes the list, is the only way out.
            if (window != null) {
                setCancelable(false)
                val params: WindowManager.LayoutParams = window.attributes
                window.decorView.setPadding(0, 0, 0, 0)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawable(ColorDrawable())
            }
            // Highlights the stored level when the dialog opens, and defaults to basic if none has
            // been saved.
            changeChoose(SPUtil.get("ORAL_CHOOSE", SIMPLE) as Int)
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
         * Saves the choice, then resets all three buttons before highlighting the chosen one, so
         * exactly one appears selected. The descriptions change to match.
         */
        fun changeChoose(choose: Int) {
            SPUtil.put("ORAL_CHOOSE", choose)
            //重置所有颜色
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
                binding.des1.text = "英语口语进阶者"
                binding.des2.text = "英文原声、原文关键词"
                binding.des3.text = "预览原文，并根据原文关键词提示，进行口述原文，完成口语提高的训练"
                binding.common.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                binding.common.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_8)
            } else if (choose == HARD) {
                binding.des1.text = "英语口语熟练者"
                binding.des2.text = "英文原声、原文关键词"
                binding.des3.text = "根据译文以及关键词示，进行口述原文，完成口语提高的训练"
                binding.hard.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                binding.hard.background = BaseApplication.getThemeDrawable(R.drawable.rect_blue_neutral_transparent_8)
            }
        }
    }

    //角色切换前的倒计时弹框
    inner class CountdownDialog :
        Dialog(this@WaikanPeriodicalOralActivity) {

        /**
         * The animators are created in `onCreate`, so calls to `setCountdown` made before the
         * dialog is shown only set the text.
         */
        private var binding: OralCountDownDialogBinding? = null
        private var animatorX: ObjectAnimator? = null
        private var animatorY: ObjectAnimator? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.oral_count_down_dialog, null, false
            )
            setContentView(binding!!.root)
            binding!!.des.text =
                if (curUserRole == Type.IS_B.ordinal) "请先扮演角色B完成对话" else "请先扮演角色A完成对话"
            val window = window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                window.setBackgroundDrawable(ColorDrawable())
            }
            setCancelable(false)
            // Each tick scales the number up to double size and back over 400 ms, which fits
            // within the one-second tick.
            animatorX = ObjectAnimator.ofFloat(binding!!.countDown, "scaleX", 1f, 2f, 1f)
            animatorY = ObjectAnimator.ofFloat(binding!!.countDown, "scaleY", 1f, 2f, 1f)
            animatorX?.setDuration(400)
            animatorY?.setDuration(400)
        }

        fun setCountdown(countDown: String?) {
            binding?.countDown?.text = countDown
            animatorX?.start()
            animatorY?.start()
        }

        /**
         * Animations are cancelled before dismissal so none keeps running on a closed dialog's
         * view.
         */
        override fun dismiss() {
            animatorX?.cancel()
            animatorY?.cancel()
            super.dismiss()
        }
    }

    /**
     * Shows a three-second countdown before a role's turn, with the content hidden.
     * `showCoverDialog` blocks auto-play until it ends. Review mode skips the countdown entirely.
     */
    private fun showCountdownDialog() {
        if (isReviewMode) {
            return
        }
        showCoverDialog = true
        // INVISIBLE keeps the layout size while hiding the rows, so nothing shifts when they
        // return.
        binding.content.visibility = View.INVISIBLE
        val dialog = CountdownDialog()
        dialog.setCountdown("3")
        dialog.show()
        // Stored in a field so that `saveData` can cancel it and `onResume` can restart it while
        // `showCoverDialog` is still true.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds. For example, 2999 ms left shows 3, 1999 shows 2 and
                // 999 shows 1.
                dialog.setCountdown(((millisUntilFinished + 999) / 1000).toString())
            }

            // Clearing the flag and rebinding lets `OralVH` start auto-play for the new role's
            // pair.
            override fun onFinish() {
                dialog.dismiss()
                showCoverDialog = false
                binding.content.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        }
        isCancelCountDown = false
        countDownTimer?.start()
    }

    /**
     * Shows the visible sentence rows followed by a result row and a correction row. Each refresh
     * rebuilds this small list, and the view type comes from each item's `Type` ordinal.
     */
    inner class OralAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val datas = mutableListOf<OralBean>()

        /**
         * Used to keep auto-play from starting while any row is already playing its original
         * audio.
         */
        fun isListening(): Boolean {
            return datas.any {
                it.isListening
            }
        }

        /**
         * One sentence plus the result and correction rows, used in follow-reading mode.
         */
        fun refreshOneRole(roleData: OralBean) {
            datas.clear()
            datas.add(roleData)
            addCommon()
            notifyDataSetChanged()
        }

        /**
         * The A and B lines of one pair plus the result and correction rows, used in dialogue
         * mode.
         */
        fun refreshTowRole(roleA: OralBean, roleB: OralBean) {
            datas.clear()
            datas.add(roleA)
            datas.add(roleB)
            addCommon()
            notifyDataSetChanged()
        }

        /**
         * The placeholders carry only a type; their holders read `curData` and the shared lists
         * instead of the item.
         */
        fun addCommon() {
            datas.add(OralBean(type = Type.IS_RESULT))
            datas.add(OralBean(type = Type.IS_JIUYIN))
        }

        /**
         * Binds one sentence row. Its text, keywords and visibility depend on whose line it is,
         * the difficulty level and the recording state. It can also start original-audio playback
         * as part of the auto-play sequence.
         */
        inner class OralVH(var binding: OralItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val bean = datas[position]
                val vh = this
                // The user's own scored line is coloured using the last evaluation's word results;
                // the other line and unscored lines show plain text.
                if (curUserRole == bean.type.ordinal &&
                    bean.point != -1 && !isRecording
                ) {
                    //说明已经录制过音了
                    binding.en.text =
                        SpannableUtils.setTextForeground(bean.en, resultWords)
                } else {
                    binding.en.text = bean.en
                }
                binding.cn.text = bean.cn
                //设置关键词
                if (bean.filling_word.isNullOrEmpty()) {
                    val filling = mutableListOf<String>()
                    //默认取前两个单词作为关键词
                    val words = bean.en.split(" ")
                    if (words.size > 2) {
                        filling.addAll(words.subList(0, 2))
                    } else if (words.isNotEmpty()) {
                        filling.addAll(words)
                    } else {
                        filling.add(bean.en)
                    }
                    bean.filling_word = filling
                }
                //开始设置填词
                if (bean.filling_word!!.isNotEmpty()) {
                    // The keywords are joined with spaces after a fixed label; the result is
                    // stored on the bean, so later binds reuse it.
                    var fillingWord = "关键词："
                    bean.filling_word!!.forEachIndexed { index, i ->
                        fillingWord += " $i"
                    }
                    binding.fillingWord.text = fillingWord
                }
                // The user's own line sits on the right with a highlighted background; the other
                // speaker's line sits on the left.
                if (curUserRole == bean.type.ordinal) {
                    //说明是本人
                    binding.content.setBackgroundResource(R.drawable.rect_blue_neutral_transparent_8)
                    binding.imgLeft.visibility = View.GONE
                    binding.imgRight.visibility = View.VISIBLE
                    // Dialogue lines show a fixed role icon, while follow-reading shows the user's
                    // avatar with a default image as fallback.
                    if (type == 6) {
                        //对话训练
                        binding.imgRight.setImageResource(if (bean.type == Type.IS_A) R.drawable.oral_role_first else R.drawable.oral_role_second)
                    } else {
                        Images.getInstance().displayOrDefaultResource(
                            BaseApplication.getInstance().userIcon,
                            binding.imgRight,
                            R.drawable.default_head
                        )
                    }
                } else {
                    //说明是另一个人
                    binding.content.background = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8)
                    binding.imgRight.visibility = View.GONE
                    binding.imgLeft.visibility = View.VISIBLE
                    binding.imgLeft.setImageResource(if (bean.type == Type.IS_A) R.drawable.oral_default_first else R.drawable.oral_default_second)
                }
                if (curUserRole == bean.type.ordinal) {
                    //只有轮到我回答的时候才需要控制英文原文的显示与隐藏
                    binding.controlEn.visibility = View.GONE
                    binding.enMask.visibility = View.GONE
                    // Basic shows the full text. Intermediate shows keywords only while recording.
                    // Advanced hides the text until the line is scored and shows keywords until
                    // then.
                    if (curRank == SIMPLE) {
                        binding.en.visibility = View.VISIBLE
                        binding.fillingWord.visibility = View.GONE
                    } else if (curRank == COMMON) {
                        if (isRecording) {
                            binding.fillingWord.visibility = View.VISIBLE
                        } else {
                            binding.fillingWord.visibility = View.GONE
                        }
                        // In intermediate mode the text stays hidden while recording, and also for
                        // unscored lines once the preview has ended.
                        if (isRecording || !isFirstCommon && bean.point == -1) {
                            //是未读新句子的时候，不要展示原文
                            binding.en.visibility = View.GONE
                        } else {
                            binding.en.visibility = View.VISIBLE
                        }
                    } else if (curRank == HARD) {
                        if (bean.point == -1 || isRecording) {
                            //是未读新句子的时候，不要展示原文
                            binding.en.visibility = View.GONE
                        } else {
                            binding.en.visibility = View.VISIBLE
                        }
                        if (isRecording || bean.point == -1) {
                            //未读或录音中时展示关键词
                            binding.fillingWord.visibility = View.VISIBLE
                        } else {
                            binding.fillingWord.visibility = View.GONE
                        }
                    }
                } else {
                    //如果是对手的角色，用于控制显示原文还是遮罩英文原文
                    binding.fillingWord.visibility = View.GONE
                    // The other speaker's text can be swapped for a mask. Both the icon and the
                    // label toggle the shared flag and redraw this row.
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
                        vh.binding.controlEnIcon.performClick()
                    }
                }
                //firstPlay用于初始化第一次播放对话，当firstPlay=0时，播放第一个人的回答，当firstPlay=1时，播放第二个人的回答
                if (firstPlay == 0 && bean.type == Type.IS_A && !showCoverDialog && !isListening()) {
                    // In dialogue mode A plays first and then hands over to B by setting 1.
                    // Follow-reading sets 3 right away, so only one automatic play happens per
                    // sentence.
                    firstPlay = if (type == 6) 1 else 3
                    datas.forEach {
                        it.isListening = false
                        it.isListeningSelf = false
                    }
                    bean.isListening = true
                    player.reset()
                    // An end that is not after the start, or is not positive, means the segment
                    // plays to the end of the file.
                    val end = if (bean.end > bean.start && bean.end > 0) bean.end.toLong() else Long.MAX_VALUE
                    player.setAB(bean.start.toLong(), end)
                        .playWithProxy(Uri.parse(bean.voice_url))
                    // RecyclerView does not allow data-change notifications while it is computing
                    // a layout, which is the case during binding, so the refresh is posted for
                    // later.
                    if (this@WaikanPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@WaikanPeriodicalOralActivity.binding.rv.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                } else if (firstPlay == 1 && bean.type == Type.IS_B && !showCoverDialog && !isListening()) {
                    // B is auto-played only after A has started. The check against `isListening`
                    // keeps it from starting until A's playback flags are cleared by the player
                    // listener.
                    firstPlay = 3
                    datas.forEach {
                        it.isListening = false
                        it.isListeningSelf = false
                    }
                    bean.isListening = true
                    player.reset()
                    val end = if (bean.end > bean.start && bean.end > 0) bean.end.toLong() else Long.MAX_VALUE
                    player.setAB(bean.start.toLong(), end)
                        .playWithProxy(Uri.parse(bean.voice_url))
                    if (this@WaikanPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@WaikanPeriodicalOralActivity.binding.rv.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                }
                // Manual replay of the original segment. Setting 3 stops any pending auto-play so
                // that the two cannot overlap.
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
                    bean.isListening = true
                    player.reset()
                    val end = if (bean.end > bean.start && bean.end > 0) bean.end.toLong() else Long.MAX_VALUE
                    player.setAB(bean.start.toLong(), end)
                        .playWithProxy(Uri.parse(bean.voice_url))
                    if (this@WaikanPeriodicalOralActivity.binding.rv.isComputingLayout) {
                        this@WaikanPeriodicalOralActivity.binding.rv.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                }
                binding.listenEnDes.setOnClickListener {
                    vh.binding.listenEnIcon.performClick()
                }
                // Outside review mode the other speaker's line has no record buttons. In review
                // mode both lines pass through here, though only the user's line shows the
                // play-own-recording button.
                if (!isReviewMode && curUserRole != bean.type.ordinal) {
                    binding.userRecord.visibility = View.GONE
                    binding.revertRecord.visibility = View.GONE
                } else {
                    //当前是回顾模式，不需要显示听原文的播放
                    if (isReviewMode) {
                        binding.controlEn.visibility = View.GONE
                    }
                    // The buttons appear once the line has a score or at least one attempt has
                    // been counted, so they stay available during retries.
                    if (bean.point != -1 || retryCount > 0) {
                        if (curUserRole == bean.type.ordinal) {
                            //只有当前才有听自己录音的展示
                            binding.userRecord.visibility = View.VISIBLE
                        } else {
                            binding.userRecord.visibility = View.GONE
                        }
                        if (!isReviewMode) {
                            binding.revertRecord.visibility = View.VISIBLE
                        } else {
                            binding.revertRecord.visibility = View.GONE
                        }
                    } else {
                        binding.userRecord.visibility = View.GONE
                        binding.revertRecord.visibility = View.GONE
                    }
                    binding.userRecordIcon.setOnClickListener {
                        if (isRecording) {
                            showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        // Plays the recording of `curData`, which is the line these buttons appear
                        // on outside review mode.
                        val file = File(soundPath)
                        if (file.exists()) {
                            datas.forEach {
                                it.isListeningSelf = false
                                it.isListening = false
                            }
                            bean.isListeningSelf = true
                            notifyDataSetChanged()
                            if (player.isPlaying) {
                                player.stop()
                            }
                            // A-B bounds left over from segment playback are cleared first, so the
                            // whole recording plays.
                            player.clearAB()
                            player.reset()
                            player.play(Uri.parse(soundPath))
                        } else {
                            showToast("暂时没有您的录音")
                        }
                    }
                    binding.userRecordDes.setOnClickListener {
                        vh.binding.userRecordIcon.performClick()
                    }
                    binding.revertRecordIcon.setOnClickListener {
                        if (isRecording) {
                            showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        // Reuses the main record button's listener, so a retry follows the same
                        // permission check and reset steps.
                        this@WaikanPeriodicalOralActivity.binding.startRecord.performClick()
                    }
                    binding.revertRecordDes.setOnClickListener {
                        vh.binding.revertRecordIcon.performClick()
                    }
                }
                // The animated icons follow the flags set above and cleared by the player listener
                // when playback ends.
                if (bean.isListening) {
                    binding.listenEnIcon.start()
                } else {
                    binding.listenEnIcon.stop()
                }
                if (bean.isListeningSelf) {
                    binding.userRecordIcon.start()
                } else {
                    binding.userRecordIcon.stop()
                }
            }
        }

        /**
         * Shows the score for `curData` and controls the main record and next buttons. While no
         * score is shown, the row is reduced to zero size so it takes no space.
         */
        inner class OralResultVH(var binding: OralResultItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val bean = curData
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                if (bean.point != -1 && !isRecording) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.root.visibility = View.VISIBLE
                    // A score under 60 requires another attempt until three have been counted. For
                    // example, a 45 on the second attempt shows record again, while a 45 on the
                    // third shows next.
                    if (bean.point < 60 && retryCount < 3) {
                        this@WaikanPeriodicalOralActivity.binding.oralNext.visibility = View.GONE
                        if (!isReviewMode) {
                            this@WaikanPeriodicalOralActivity.binding.startRecord.visibility = View.VISIBLE
                        }
                    } else {
                        this@WaikanPeriodicalOralActivity.binding.oralNext.visibility = View.VISIBLE
                        this@WaikanPeriodicalOralActivity.binding.startRecord.visibility = View.GONE
                    }
                    // Score bands: under 60 asks for another try, 60 to 89 gives praise with
                    // encouragement, and 90 or more gives top praise.
                    val resultTxt = if (bean.point < 60) {
                        "再重新读一遍试试，你会读的更好的！"
                    } else if (bean.point < 90) {
                        "读的很棒，但是还要继续努力哦！"
                    } else {
                        "读的真棒，可以和原音媲美了！"
                    }
                    binding.resultDes.text = "${bean.point}分，${resultTxt}"
                } else if (bean.point == -1 && !isRecording) {
                    //显示录音内容
                    this@WaikanPeriodicalOralActivity.binding.oralNext.visibility = View.GONE
                    if (!isReviewMode) {
                        this@WaikanPeriodicalOralActivity.binding.startRecord.visibility = View.VISIBLE
                    }
                    binding.root.visibility = View.GONE
                    // Zero width and height, in addition to GONE, keep the recycled row from
                    // taking space in the list.
                    params.height = 0
                    params.width = 0
                } else {
                    binding.root.visibility = View.GONE
                    params.height = 0
                    params.width = 0
                }
                binding.root.layoutParams = params
            }
        }

        /**
         * Shows the first low-scoring word and a button that opens the correction screen with the
         * whole list. It shows only while `showJiuYin` is set.
         */
        inner class OralJiuYinVH(var binding: OralJiuyinItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                if (showJiuYin) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.root.visibility = View.VISIBLE
                    val word = jiuYinDatas[0]
                    binding.en.text = word.en
                    // Phonetics and meaning are shown only when the looked-up word appears in the
                    // current sentence, so details from an earlier sentence are not shown.
                    if (curErrorWordEntity != null && curData.en.contains(
                            curErrorWordEntity!!.word
                        )
                    ) {
                        binding.phonetic.text = curErrorWordEntity!!.spell
                        binding.des.text = curErrorWordEntity!!.meaning
                    }
                    binding.goJiuyin.setOnClickListener {
                        PeriodicalOralJiuYinActivity.launch(context, jiuYinDatas, news_id, position)
                    }
                } else {
                    binding.root.visibility = View.GONE
                    params.height = 0
                    params.width = 0
                }
                binding.root.layoutParams = params
            }
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        /**
         * Item types map one-to-one onto holder kinds through the `Type` ordinal.
         */
        override fun getItemViewType(position: Int): Int {
            return datas[position].type.ordinal
        }

        /**
         * Type A and B get sentence rows, the result type gets the score row, and any other type
         * gets the correction row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == Type.IS_A.ordinal || viewType == Type.IS_B.ordinal) {
                OralVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.oral_item, parent, false
                    )
                )
            } else if (viewType == Type.IS_RESULT.ordinal) {
                OralResultVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.oral_result_item, parent, false
                    )
                )
            } else {
                OralJiuYinVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.oral_jiuyin_item, parent, false
                    )
                )
            }
        }

        /**
         * Each holder reads the shared activity state when bound, so `notifyDataSetChanged` is how
         * every state change reaches the screen.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = getItemViewType(position)
            if (type == Type.IS_A.ordinal || type == Type.IS_B.ordinal) {
                val vh = holder as OralVH
                vh.bindData(position)
            } else if (type == Type.IS_RESULT.ordinal) {
                val vh = holder as OralResultVH
                vh.bindData(position)
            } else if (type == Type.IS_JIUYIN.ordinal) {
                val vh = holder as OralJiuYinVH
                vh.bindData(position)
            }
        }
    }

    /**
     * Records a trial for this article on the server. On success it adds the article to the detail
     * screen's trial list and marks it usable; the overlay is already hidden by the click handler.
     */
    private fun retrial() {
        val json = JsonObject()
        json.addProperty("news_id", news_id)
        json.addProperty("jump_type", 1)
        JVolleyUtils.getInstance().send(
            "v9_news_setusermagazinefreeinfo",
            json,
            object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                    // The check against the local copy keeps the same article from being added to
                    // the detail screen's list twice.
                    if (!retrialList.contains(news_id.toInt())) {
                        AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList?.add(news_id.toInt())
                        AppManager.getActivity(WaikanDetailAct::class.java)?.canUse = true
                    }
                }
            })
    }

    /**
     * Replaced in `onCreate` by the detail screen's own list, so trials added there are visible to
     * the limit check.
     */
    private var retrialList = mutableListOf<Int>()
}
