/*
 * Runs a sentence-by-sentence follow-reading screen. It loads an article's sentences from the
 * server and merges in sentences already scored and saved locally. It plays each sentence's slice
 * of the article audio, records the learner reading it aloud, and stores the oral-evaluation
 * scores on that sentence. The shared SpeechResult holds every sentence and its scores; the
 * adapter's currentPosition picks the sentence being played, and currentRepeatPosition marks the
 * sentence being recorded, or is -1 when none is. Two LocalPlayer instances split the work: player
 * plays A-B segments of the article audio and playerRepeat plays back a learner recording. Once
 * every sentence is scored, calculationScore averages the scores and merges the recordings, and
 * submitFollowReading posts the result and opens the result screen.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.MediaOralBaseActivity
import com.quaviza.activity.course.periodical.PeriodicalOralJiuYinActivity
import com.quaviza.activity.speech.TrainingCampSpeechAdapter
import com.quaviza.activity.speech.entity.MaskWord
import com.quaviza.activity.speech.entity.SpeechDbManager
import com.quaviza.activity.speech.entity.SpeechResult
import com.quaviza.activity.speech.entity.SpeechSentence
import com.quaviza.activity.sudoku.dialog.TrainingCampSettingDialog
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.arch.DatabaseCreator
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Content
import com.quaviza.entity.WordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.FilePathManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.FileUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.ActivityTrainingCampFollowReadingBinding
import com.evbedor.lib.utils.Mp3Utils
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.lib.widget.SineWave

import java.io.File
import java.util.Locale

import org.apache.commons.lang.RandomStringUtils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 训练营-跟读配音页面
 */
class TrainingCampFollowReadingActivity : MediaOralBaseActivity(),
    BaseRecyclerAdapter.OnItemClickListener,
    BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Intent extra keys; launch writes them and onCreate reads them back, falling back to an empty
     * string when an extra is absent.
     */
    companion object {
        private const val KEY_NEWS_ID = "news_id"
        private const val KEY_GUIDE_ID = "guide_id"
        private const val KEY_SUB_ID = "sub_id"

        /**
         * Starts the screen with the article id, guide id and sub id that are later sent both to
         * the content request and to the submission request.
         */
        @JvmStatic
        fun launch(context: Context, newsId: String, guideId: String, subId: String) {
            val intent = Intent(context, TrainingCampFollowReadingActivity::class.java)
            intent.putExtra(KEY_NEWS_ID, newsId)
            intent.putExtra(KEY_GUIDE_ID, guideId)
            intent.putExtra(KEY_SUB_ID, subId)
            context.startActivity(intent)
        }
    }

    // ==================== ViewBinding ====================
    private lateinit var binding: ActivityTrainingCampFollowReadingBinding

    // ==================== 成员变量 ====================
    var player: LocalPlayer? = null
    /**
     * Article audio URI, resolved once on the first playPosition call and reused for every
     * sentence segment after that.
     */
    private var playUri: Uri? = null
    /**
     * Read from the intent in onCreate before initData runs, so it is always set by the time the
     * network request uses it.
     */
    private lateinit var subId: String
    /**
     * Holds every sentence with its recognition result and scores; it stays null until the article
     * has loaded, and many methods return early while it is null.
     */
    var speechResult: SpeechResult? = null
    /**
     * Also used by getViewHolder and getViewHolderItem to turn an adapter position into a child
     * index.
     */
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var mArticleId: String
    private lateinit var guideId: String
    /**
     * Filled from the article's catid when the content request succeeds; it stays empty if that
     * request fails.
     */
    private var catId: String = ""
    var title: String = "跟读配音"
    /**
     * The adapter's currentPosition is the sentence selected for playback, and several listeners
     * read it to find the row to update.
     */
    val followReadingAdapter = TrainingCampSpeechAdapter()

    /**
     * Index of the sentence being recorded, or -1; setSpeeching(false) resets it to -1, so callers
     * copy it before that call.
     */
    private var currentRepeatPosition = -1
    /**
     * When true, onPause skips saving the elapsed time to the local store.
     */
    var isCommit = false
    /**
     * True while a recording is in progress; taps on playback, rows and other sentences are
     * refused while it is set.
     */
    var isSpeaking = false
    /**
     * Set when startRecord issues a start or stop request and cleared by every OralCallback
     * method, so repeated taps are ignored until the recorder answers.
     */
    var isDisableOral = false
    /**
     * Wall-clock start of the session in milliseconds; used_time is derived as (now - startTime) /
     * 1000, and onResume moves it back by the stored used_time.
     */
    var startTime: Long = 0

    // ==================== OralCallback ====================
    private val oralCallback = object : OralCallback {
        // Recording began: it clears the tap guard and switches the recording row to the sine-wave
        // view.
        override fun onStart() {
            isDisableOral = false
            isSpeaking = true
            setSpeeching(true)
        }

        // Directory where the recorder keeps files for this article; the playback and merge code
        // look for the recordings at <this directory>/<sentence index>.mp3.
        override fun getOralPath(): String? =
            this@TrainingCampFollowReadingActivity.getSoundParentPath()

        // Feeds the microphone level to the sine wave of the row being recorded; when that row is
        // off screen, the lookup returns null and nothing is drawn.
        override fun onVolume(volume: Int) {
            try {
                val wave = getViewHolderItem<SineWave>(currentRepeatPosition)
                wave?.setValue(volume)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Stores the evaluation on the recorded sentence, but only when the recognizer returned
        // words; an empty result still ends recording and refreshes the row.
        override fun onResult(
            resultEntities: ArrayList<WordEntity>?,
            bean: OralScore?,
            second: Double
        ) {
            isDisableOral = false
            isSpeaking = false

            // Guards against a result arriving after currentRepeatPosition was reset to -1 or
            // after the sentence list changed size.
            if (currentRepeatPosition >= 0) {
                val posSize = speechResult?.sentences?.size ?: 0
                if (currentRepeatPosition < posSize) {
                    val sentence = speechResult!!.sentences[currentRepeatPosition]
                    if (resultEntities?.isNotEmpty() == true) {
                        sentence.result = resultEntities
                        sentence.point = bean?.point ?: 0
                        sentence.fluency = bean?.fluency ?: 0
                        sentence.integrity = bean?.integrity ?: 0
                        sentence.accuracy = bean?.pronunciation ?: 0
                        // The recorder reports seconds, and duration is kept in milliseconds: 2.35
                        // s becomes 2350 ms, which calculationScore later uses to place the
                        // sentence on the merged timeline.
                        sentence.duration = (second * 1000L).toLong()
                        // Marks the saved result as modified.
                        speechResult?.isChange = 1

                        // The correction list is rebuilt on every attempt, so only words from the
                        // latest recording are kept.
                        if (sentence.jiuyinCache == null) {
                            sentence.jiuyinCache = ArrayList()
                        }
                        sentence.jiuyinCache?.clear()
                        // 得分低于 60 的单词加入纠音列表
                        sentence.result.forEach { entity ->
                            if (entity.score < 60) {
                                // Each word that scored below 60 is copied with its phonemes, span
                                // and text, and its score is set to -1, for the
                                // pronunciation-correction screen.
                                val js = WordEntity()
                                js.wordPhonemes = entity.wordPhonemes
                                js.span = entity.span
                                js.score = -1
                                js.value = entity.value
                                sentence.jiuyinCache?.add(js)
                            }
                        }
                    }
                    showToast("打分成功")
                    refreshPosition()
                    // Copied before setSpeeching(false), because that call resets
                    // currentRepeatPosition to -1 and the row could not be refreshed afterwards.
                    val position = currentRepeatPosition
                    setSpeeching(false)
                    followReadingAdapter.notifyItemChanged(position)
                }
            }
        }

        // Restores the controller view without touching the sentence's stored scores.
        override fun onCancel() {
            isDisableOral = false
            isSpeaking = false
            setSpeeching(false)
        }

        // Errors that arrive after the screen has begun finishing are dropped without touching any
        // view.
        override fun onError(error: String?) {
            isDisableOral = false
            isSpeaking = false
            if (isFinishing) return
            error?.let { showToast(it) }
            // Copied for the same reason as in onResult: setSpeeching(false) clears
            // currentRepeatPosition.
            val position = currentRepeatPosition
            setSpeeching(false)
            followReadingAdapter.notifyItemChanged(position)
        }
    }

    // ==================== 生命周期 ====================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Stops the app-wide player so its audio does not overlap this screen's players.
        super.onCreate(savedInstanceState)
        BaseApplication.getInstance().player.reset()

        // The main player keeps its A-B bounds (setClearAB(false)), which lets the iv_play button
        // resume the current sentence's segment with start().
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        playerRepeat = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)

        binding = ActivityTrainingCampFollowReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ids must be read before initData, because the local lookup and the network request
        // both use them.
        mArticleId = intent?.getStringExtra(KEY_NEWS_ID) ?: ""
        guideId = intent?.getStringExtra(KEY_GUIDE_ID) ?: ""
        subId = intent?.getStringExtra(KEY_SUB_ID) ?: ""

        initView()
        initData()
        initRecord()
    }

    /**
     * Wires the list and buttons. Row clicks reach this screen only through the child-click
     * listener registered here.
     */
    private fun initView() {
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        followReadingAdapter.setOnItemChildClickListener(this)
        followReadingAdapter.useCollapsedBackground = false
        // Semi-transparent black (alpha 0x66) behind the expanded row.
        followReadingAdapter.expandedBackgroundColor = 0x66000000
        binding.recyclerView.adapter = followReadingAdapter

        binding.backBtn.setOnClickListener { finish() }

        // The settings dialog passes every change back at once; text size, difficulty, translation
        // and playback speed are applied straight away, while the accent is read from
        // TrainingCampSettingDialog.isUs() when recording starts.
        binding.tvSetting.setOnClickListener {
            TrainingCampSettingDialog(
                this@TrainingCampFollowReadingActivity,
                object : TrainingCampSettingDialog.OnSettingChangeListener {
                    override fun onSettingChange(
                        showTranslation: Boolean,
                        difficultyLevel: Int,
                        isUS: Boolean,
                        voiceSpeed: Float,
                        textSize: Int
                    ) {
                        followReadingAdapter.setCurrentTextSize(textSize)
                        followReadingAdapter.setCurrentDiff(difficultyLevel)
                        player?.setPlaybackSpeed(voiceSpeed)
                        followReadingAdapter.setShowTranslated(showTranslation)
                    }
                }
            ).show()
        }
    }

    /**
     * Looks up the locally saved result first; a missing or empty one, or a failed lookup, leads
     * to the same fetch without merging.
     */
    private fun initData() {
        SpeechDbManager.getInstance().getSpeechResult(mArticleId,
            object : SimpleSubscriber<SpeechResult?>() {
                override fun onNext(speechResult: SpeechResult?) {
                    getFirstData(if (SpeechResult.checkIsNull(speechResult)) null else speechResult)
                }

                override fun onError(e: Throwable?) {
                    getFirstData(null)
                }
            }
        )
    }

    /**
     * Fetches the article, builds a fresh SpeechResult on an IO thread, merges in sentences
     * already scored locally, then hands over to loadArticleSuccess on the main thread.
     */
    private fun getFirstData(savedSpeechResult: SpeechResult?) {
        val jsonObject = JsonObject().apply {
            addProperty("id", mArticleId)
            addProperty("guide_id", guideId)
            addProperty("sub_id", subId)
            addProperty("version_flag", 1)
        }

        JVolleyUtils.getInstance().send("v9_news_getcontent", jsonObject,
            object : RequestCallBack<ArticleDetailsT34>() {
                override fun onSuccess(responseInfo: ResponseInfo<ArticleDetailsT34>?) {
                    // A null result or an article with no contents returns quietly: no toast, and
                    // speechResult stays null.
                    val article = responseInfo?.result ?: return
                    if (article.contents.isNullOrEmpty()) return
                    catId = "${article.catid}"

                    Observable.just(article)
                        .map<Any?> {
                            // Runs on the IO scheduler; the map returns null only to signal
                            // completion, and the subscriber acts in onCompleted.
                            title = it.title

                            val speechResult = SpeechResult()
                            // -1 marks a result that has not been scored yet.
                            speechResult.point = -1
                            speechResult.title = title
                            speechResult.file_code = RandomStringUtils.randomAlphabetic(4)
                            // Article types 5 and above are stored as type 1, all lower types as
                            // 0; submission sends this value.
                            speechResult.type = if (it.type >= 5) 1 else 0
                            speechResult.news_id = mArticleId
                            speechResult.catid = it.catid
                            speechResult.playUrl = it.playUrl
                            speechResult.sentences = ArrayList()

                            // Called before the loop, which reads content.subtitles for each
                            // sentence.
                            Content.addSubtitles(it.contents)

                            it.contents.forEach { content ->
                                val sentence = SpeechSentence(
                                    content.en,
                                    content.cn,
                                    content.millisecond.toLong(),
                                    content.endMillisecond.toLong()
                                )
                                // Key words come from the content's word list and are turned into
                                // case-insensitive character ranges within the English text.
                                if (!content.words.isNullOrEmpty()) {
                                    val keyWords = content.words.map { it.word }
                                    sentence.keyWords = keyWords
                                    sentence.maskWords = getKeyWordsMask(
                                        sentence.en,
                                        keyWords
                                    )
                                }
                                if (!content.subtitles.isNullOrEmpty()) {
                                    sentence.subtitles = content.subtitles
                                }
                                speechResult.sentences.add(sentence)
                            }

                            this@TrainingCampFollowReadingActivity.speechResult = speechResult

                            // 用本地已跟读的句子替换文本相同的句子
                            if (savedSpeechResult != null) {
                                // Each saved sentence that has a result replaces every fetched
                                // sentence whose English text is equal to it, so two identical
                                // sentences both take the same saved object.
                                savedSpeechResult.sentences.filter { it.result != null }
                                    .forEach { item ->
                                        for (i in 0 until this@TrainingCampFollowReadingActivity.speechResult!!.sentences.size) {
                                            if (this@TrainingCampFollowReadingActivity.speechResult!!.sentences[i].en == item.en) {
                                                this@TrainingCampFollowReadingActivity.speechResult!!.sentences[i] = item
                                            }
                                        }
                                    }
                            }
                            null
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<Any?>() {
                            override fun onCompleted() {
                                // The timer starts only after the data is ready; onResume may
                                // later move it back by a stored used_time.
                                startTime = System.currentTimeMillis()
                                loadArticleSuccess()
                            }
                        })
                }

                override fun onFailure(error: UltimateError?) {
                    showToast("加载失败")
                }
            }
        )
    }

    /**
     * Applies the saved settings (translation on, text size 18 and speed 1.0 by default), binds
     * the sentences, starts the current sentence and sets the progress title.
     */
    fun loadArticleSuccess() {
        val showTranslated = SPUtil.get<Boolean>("training_camp_setting_show_translation", true)
        // Only called from the load path after speechResult has been assigned, so the non-null
        // assertion holds there.
        val speechResult = this.speechResult!!
        followReadingAdapter.bindData(true, speechResult.sentences)
        followReadingAdapter.setCurrentTextSize(
            SPUtil.get<Int>("training_camp_setting_text_size", 18)
        )
        followReadingAdapter.setShowTranslated(showTranslated)
        player?.setPlaybackSpeed(
            SPUtil.get<Float>("training_camp_setting_voice_speed", 1.0f)
        )
        // Shows a warning only; the sentences still load and can be read, and calculationScore
        // refuses to build a work from them later.
        if (speechResult.sentences.size > 150) {
            AlertDialog(this).builder()
                .setMsg("文章句子超过150句不支持生成作品")
                .setCancelable(false)
                .setPositiveButton("确认") { }
                .show()
        }
        // setTitlePosition(1) shows a provisional value that refreshPosition replaces with the
        // real count of scored sentences.
        playPosition(followReadingAdapter.currentPosition)
        setTitlePosition(1)
        refreshPosition()
    }

    /**
     * Counts scored sentences on a computation thread and emits the running count after each
     * sentence, so the title's last update shows the total; for results on sentences 0 and 2 of
     * four, it emits 1, 1, 2, 2.
     */
    private fun refreshPosition() {
        if (speechResult == null || speechResult!!.sentences.isNullOrEmpty()) return
        Observable.create<Any> { subscriber ->
            var position = 0
            speechResult!!.sentences.forEach { item ->
                if (item.result != null) position++
                subscriber.onNext(position)
            }
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any?>() {
                override fun onNext(item: Any?) {
                    if (item is Int) setTitlePosition(item)
                }
            })
    }

    /**
     * The denominator is the adapter's item count minus one: with 3 scored and 11 items, the title
     * reads 跟读配音(3/10).
     */
    private fun setTitlePosition(position: Int) {
        binding.titleContent.text = String.format(
            Locale.getDefault(),
            "跟读配音(%d/%d)",
            position,
            followReadingAdapter.itemCount - 1
        )
    }

    /**
     * Pauses both players and resets their icons before recording, then records the sentence
     * currently selected in the adapter.
     */
    private fun toRecord() {
        player?.pause()
        playerListener.onStateChanged(IPlayer.STATE_ENDED)
        playerRepeat?.reset()
        playerRepeatListener.onStateChanged(IPlayer.STATE_ENDED)

        currentRepeatPosition = followReadingAdapter.currentPosition
        // Returns early when the result or that index is not usable; currentRepeatPosition has
        // already been set by then.
        if (SpeechResult.checkIsNull(speechResult, currentRepeatPosition)) return

        val text = speechResult!!.sentences[currentRepeatPosition].en
        startRecord(text)
    }

    /**
     * Switches the recording row between the sine-wave view and the controls. Exceptions are
     * swallowed because the row may be recycled or missing.
     */
    private fun setSpeeching(speeching: Boolean) {
        isSpeaking = speeching
        try {
            // Checked against the adapter's item count rather than the sentence count.
            if (currentRepeatPosition < 0 || currentRepeatPosition >= followReadingAdapter.itemCount) return
            val holder = getViewHolder(currentRepeatPosition) ?: return
            val repeat_controller = holder.obtainView<RelativeLayout>(R.id.controller)
            val sineLayout = holder.obtainView<View>(R.id.sine_layout)
            val sine_wave = holder.obtainView<SineWave>(R.id.sine_wave)
            holder.obtainView<AnimationImageView>(R.id.iv_play).stop()
            val repeat_play_animal = holder.obtainView<AnimationImageView>(R.id.repeat_play_animal)
            repeat_play_animal.stop()
            repeat_play_animal.visibility = View.GONE

            if (isSpeaking) {
                repeat_controller.visibility = View.GONE
                sineLayout.visibility = View.VISIBLE
                sine_wave.startAni()
                // While recording, the main player's icon is reset to its ended state.
                playerListener.onStateChanged(IPlayer.STATE_ENDED)
            } else {
                repeat_controller.visibility = View.VISIBLE
                sineLayout.visibility = View.GONE
                sine_wave.stopAni()
                // Clearing the position here is what ends the recording state for row lookups;
                // callbacks capture the index before calling this.
                currentRepeatPosition = -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a recording for text, or stops the current one. An empty or null text (the sine-wave
     * tap passes null) only stops recording, without checking the tap guard.
     */
    fun startRecord(text: String?) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }
        // The guard stays set until an OralCallback method clears it, so a second tap before the
        // recorder answers does nothing.
        if (isDisableOral) return
        isDisableOral = true
        // A tap while recording is a stop request. The guard stays set until onResult, onCancel or
        // onError clears it.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }
        // The sentence index is passed as a string alongside the sentence-evaluation mode; the
        // accent comes from the saved setting.
        OralManager.getInstance().startRecord(
            text, currentRepeatPosition.toString(), "sent.eval",
            TrainingCampSettingDialog.isUs(), oralCallback
        )
    }

    // ==================== OnItemClickListener / OnItemChildClickListener ====================
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View?,
        position: Int
    ) {
        // Selecting another sentence is refused while recording so that currentRepeatPosition
        // stays valid.
        if (isSpeaking) { showToast("等待当前听写结束"); return }
        playerRepeat?.reset()
        playerRepeatListener.onStateChanged(IPlayer.STATE_ENDED)
        setSpeeching(false)
        followReadingAdapter.setCurrentPosition(position)
        playPosition(followReadingAdapter.currentPosition)
    }

    /**
     * Handles every button inside a row. Most branches stop or reset one player before starting
     * the other, so only one audio source plays at a time.
     */
    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.sine_wave -> startRecord(null)
            R.id.record -> toRecord()
            R.id.next -> calculationScore()
            R.id.re_start -> {
                // Confirming clears the saved result from both local stores, then restart wipes
                // the in-memory scores and recording files.
                AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("重新跟读将清空本页面所有跟读的记录，确定重新跟读嘛？")
                    .setNegativeButton("", null)
                    .setPositiveButton("确定") {
                        DatabaseCreator.getInstance().clearSpeechResult(mArticleId)
                        SpeechDbManager.getInstance().clearSpeechResult(mArticleId)
                        restart()
                    }
                    .show()
            }
            // One button toggles playback: it pauses when playing, resumes the existing A-B
            // segment when one is set, and otherwise plays from the start.
            R.id.iv_play -> {
                if (isSpeaking) { showToast("请跟读完再收听"); return }
                playerListener.onStateChanged(IPlayer.STATE_ENDED)
                playerRepeat?.reset()
                playerRepeatListener.onStateChanged(IPlayer.STATE_ENDED)
                when {
                    player != null && player!!.isPlaying -> player!!.pause()
                    player != null && player!!.isAbEnabled -> player!!.start()
                    else -> player?.play()
                }
            }
            // Tapping the sentence text selects it and plays its segment; currentRepeatPosition is
            // set first so that setSpeeching resets that row's controls.
            R.id.content -> {
                if (isSpeaking) { showToast("等待当前听写结束"); return }
                if (player != null && player!!.isPlaying) player!!.pause()
                playerRepeat?.reset()
                playerRepeatListener.onStateChanged(IPlayer.STATE_ENDED)
                currentRepeatPosition = position
                setSpeeching(false)
                followReadingAdapter.setCurrentPosition(position)
                playPosition(followReadingAdapter.currentPosition)
            }
            // Plays back this row's recording, for example <soundPath>/<userId>/<articleId>/3.mp3
            // for row 3, and shows a toast instead when no file exists yet.
            R.id.repeat_container, R.id.repeat_play_animal -> {
                if (isSpeaking) { showToast("请跟读完再收听"); return }
                val soundPath = getSoundPath(position)
                val file = File(soundPath)
                if (!file.exists()) { showToast("您还没有录音"); return }
                player?.pause()
                playerListener.onStateChanged(IPlayer.STATE_ENDED)
                playerRepeat?.reset()
                playerRepeatListener.onStateChanged(IPlayer.STATE_ENDED)
                playerRepeat?.play(Uri.parse(file.absolutePath))
            }
            // Opens the correction screen for the currently selected sentence, using its list of
            // low-scoring words and a directory name built from the class name and article id.
            R.id.go_jiuyin -> {
                if (player!!.isPlaying) {
                    player!!.pause()
                    playerListener.onStateChanged(IPlayer.STATE_ENDED)
                }
                playerRepeat!!.reset()
                playerRepeat!!.onStateChanged(IPlayer.STATE_ENDED)
                val sentence = speechResult!!.sentences[followReadingAdapter.currentPosition]
                PeriodicalOralJiuYinActivity.launch(
                    this@TrainingCampFollowReadingActivity,
                    sentence.jiuyinCache, jiuyinParentPath, position
                )
            }
        }
    }

    // ==================== 播放控制 ====================
    private fun playPosition(position: Int) {
        // Plays one sentence's slice of the article audio through A-B bounds, then scrolls to it
        // 100 ms later; any exception is swallowed and nothing plays.
        if (SpeechResult.checkIsNull(speechResult, position)) return
        if (playUri == null) {
            playUri = Uri.parse(ArticleManager.extractPath(speechResult?.playUrl, 0))
        }
        try {
            val sentence = speechResult?.sentences?.get(position)
            if (sentence != null) {
                val startTime = sentence.startTime
                var endTime = sentence.endTime
                // 没有结束时间时以下一句的开始时间为准，最后一句播到结尾
                if (endTime <= 0) {
                    val nextIndex = position + 1
                    endTime = if (nextIndex < (speechResult?.sentences?.size ?: 0)) {
                        speechResult?.sentences?.get(nextIndex)?.startTime ?: 0L
                    } else {
                        Int.MAX_VALUE.toLong()
                    }
                }
                // For the last adapter row, the player's known duration becomes the end bound if
                // it is past the start, so the final sentence plays to the end of the audio.
                if (position == followReadingAdapter.itemCount - 1) {
                    val duration = player?.duration()?.toLong() ?: 0L
                    if (duration > startTime) endTime = duration
                }
                player?.setAB(startTime, endTime)?.playWithProxy(playUri)
                moveHandler.postDelayed({ move(position) }, 100)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Ignores indexes outside the adapter; otherwise it marks the row current and stops any fling
     * before scrolling.
     */
    private fun move(n: Int) {
        if (n < 0 || n >= followReadingAdapter.itemCount) return
        followReadingAdapter.setCurrentPosition(n)
        binding.recyclerView.stopScroll()
        smoothMoveToPosition(n)
    }

    /**
     * Off-screen rows are scrolled into view; a row already visible with its top on screen is
     * scrolled to the middle of the list.
     */
    private fun smoothMoveToPosition(n: Int) {
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstItemPosition = lm.findFirstVisibleItemPosition()
        val lastItemPosition = lm.findLastVisibleItemPosition()
        when {
            n <= firstItemPosition -> binding.recyclerView.smoothScrollToPosition(n)
            n > lastItemPosition -> binding.recyclerView.smoothScrollToPosition(n)
            else -> {
                // 可见时滚动到列表中间
                val childIndex = n - firstItemPosition
                val itemView = binding.recyclerView.getChildAt(childIndex) ?: return
                val top = itemView.top
                if (top >= 0) {
                    val viewH = binding.recyclerView.height
                    val childH = itemView.height
                    // Example: list height 1000, row height 200 and row top 600 scroll by 600 -
                    // (1000 - 200) / 2 = 200, leaving the row's top at 400, centred.
                    binding.recyclerView.smoothScrollBy(0, top - (viewH - childH) / 2)
                }
            }
        }
    }

    // ==================== PlayerListener ====================
    private val moveHandler = Handler(Looper.getMainLooper()) { false }

    /**
     * Updates the play icon of the current row. On STATE_ENDED it also clears subtitle
     * highlighting and redraws the English text with score colouring.
     */
    private fun updatePlayStatus(playbackState: Int, viewHolder: BaseRecyclerAdapter.ViewHolder) {
        val ivPlay = viewHolder.obtainView<AnimationImageView>(R.id.iv_play) ?: return
        when (playbackState) {
            IPlayer.STATE_READY -> {
                if (player != null && player!!.isPlaying) ivPlay.start() else ivPlay.stop()
            }
            IPlayer.STATE_ENDED -> {
                ivPlay.stop()
                val pos = followReadingAdapter.currentPosition
                val sentence = speechResult?.sentences?.getOrNull(pos)
                if (sentence != null && sentence.subtitlePlayingIndex > 0) {
                    sentence.subtitlePlayingIndex = 0
                    val tvEn = viewHolder.obtainView<TextView>(R.id.text_en)
                    if (tvEn != null) {
                        val spanned = SpannableUtils.setTextForeground(sentence.en, sentence.result)
                        tvEn.text = spanned
                    }
                }
            }
        }
    }

    /**
     * Player state changes always target the current adapter row. When that row has no view yet,
     * the update is deferred to the adapter's visibility callback and the row is rebound.
     */
    private val playerListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            val viewHolder = getViewHolder(followReadingAdapter.currentPosition)
            if (viewHolder == null) {
                // ViewHolder 未创建时，注册回调，等数据绑定完成后更新 UI
                followReadingAdapter.setOnCurrentPositionVisibleListener { vh ->
                    this@TrainingCampFollowReadingActivity.updatePlayStatus(playbackState, vh)
                }
                try {
                    followReadingAdapter.notifyItemChanged(followReadingAdapter.currentPosition)
                } catch (e: Exception) { }
                return
            }
            this@TrainingCampFollowReadingActivity.updatePlayStatus(playbackState, viewHolder)
        }

        // Moves the word highlight as playback advances; once the position passes the sentence's
        // end time, it clears the highlight and redraws the scored text.
        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            updateSubtitlePlayingIndex(position)
            val currentPosition = followReadingAdapter.currentPosition
            val sentence = speechResult?.sentences?.getOrNull(currentPosition)
            if (sentence != null && sentence.subtitlePlayingIndex > 0 && position >= sentence.endTime) {
                sentence.subtitlePlayingIndex = 0
                getViewHolder(currentPosition)?.let { holder ->
                    holder.obtainView<TextView>(R.id.text_en)?.let { textView ->
                        val spanned = SpannableUtils.setTextForeground(sentence.en, sentence.result)
                        textView.text = spanned
                    }
                }
            }
            return false
        }
    }

    /**
     * Walks the current sentence's subtitles from last to first and takes the first one that has
     * started. Example: s=0 (startIndex 0, length 5) and s=800 (startIndex 6, length 4) at
     * position 900 give index 10. The row is rebound with a "subtitle_update" payload only when
     * that index changes.
     */
    private fun updateSubtitlePlayingIndex(position: Long) {
        val currentPosition = followReadingAdapter.currentPosition
        if (currentPosition < 0) return
        if (currentPosition >= (speechResult?.sentences?.size ?: 0)) return
        val sentence = speechResult?.sentences?.get(currentPosition)
        if (sentence?.subtitles.isNullOrEmpty()) return
        for (i in sentence!!.subtitles.size - 1 downTo 0) {
            val subtitle = sentence.subtitles!![i]
            if (position >= subtitle.s) {
                val lastWordEnd = subtitle.startIndex + subtitle.length
                if (lastWordEnd != sentence.subtitlePlayingIndex) {
                    sentence.subtitlePlayingIndex = lastWordEnd
                    followReadingAdapter.notifyItemChanged(currentPosition, "subtitle_update")
                }
                break
            }
        }
    }

    // ==================== playerRepeat（跟读录音回放） ====================
    private var playerRepeat: LocalPlayer? = null

    /**
     * STATE_READY while playing shows the playback animation and hides the initial icon and score.
     * Any other READY or ENDED state hides the animation and shows the score again.
     */
    private fun updateRepeatPlayStatus(playbackState: Int, viewHolder: BaseRecyclerAdapter.ViewHolder) {
        val repeatPlayLy = viewHolder.obtainView<AnimationImageView>(R.id.repeat_play_animal) ?: return
        val repeatInitIcon = viewHolder.obtainView<ImageView>(R.id.repeat_init_icon)
        val repeatScore = viewHolder.obtainView<AppCompatTextView>(R.id.repeat_score2)

        when (playbackState) {
            IPlayer.STATE_READY -> {
                if (playerRepeat != null && playerRepeat!!.isPlaying) {
                    repeatPlayLy.visibility = View.VISIBLE
                    repeatInitIcon?.visibility = View.GONE
                    repeatScore?.visibility = View.GONE
                    repeatPlayLy.start()
                } else {
                    repeatPlayLy.stop()
                    repeatPlayLy.visibility = View.GONE
                    repeatScore?.visibility = View.VISIBLE
                }
            }
            IPlayer.STATE_ENDED -> {
                repeatPlayLy.stop()
                repeatPlayLy.visibility = View.GONE
                repeatScore?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same deferral as playerListener, applied to the recording-playback controls of the current
     * row.
     */
    private val playerRepeatListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            val viewHolder = getViewHolder(followReadingAdapter.currentPosition)
            if (viewHolder == null) {
                // ViewHolder 未创建时，注册回调，等数据绑定完成后更新 UI
                followReadingAdapter.setOnCurrentPositionVisibleListener { vh ->
                    this@TrainingCampFollowReadingActivity.updateRepeatPlayStatus(playbackState, vh)
                }
                try {
                    followReadingAdapter.notifyItemChanged(followReadingAdapter.currentPosition)
                } catch (e: Exception) { }
                return
            }
            updateRepeatPlayStatus(playbackState, viewHolder)
        }
    }

    // ==================== 工具方法 ====================
    private fun getSoundPath(position: Int): String =
        String.format(
            Locale.getDefault(), "%s/%s/%s/%d.mp3",
            FilePathManager.getInstance().soundPath, userId, mArticleId, position
        )

    /**
     * Target of the merged recording in the same per-user, per-article directory. Its path is also
     * sent as audio_url on submission.
     */
    private fun getFilePath(): String =
        String.format(
            Locale.getDefault(), "%s/%s/%s/%s.mp3",
            FilePathManager.getInstance().soundPath, userId, mArticleId, "out"
        )

    /**
     * 当前跟读配音录音文件父目录
     */
    override fun getSoundParentPath(): String =
        String.format(
            Locale.getDefault(), "%s/%s/%s/",
            FilePathManager.getInstance().soundPath, userId, mArticleId
        )

    /**
     * 纠音目录名：类名加文章 id
     */
    private val jiuyinParentPath: String by lazy {
        "${javaClass.simpleName}${mArticleId}"
    }

    /**
     * Maps an adapter position to an on-screen child by subtracting the first visible position:
     * with first visible 3, position 5 is child 2. Off-screen rows, other holder types and any
     * exception give null.
     */
    private fun getViewHolder(position: Int): BaseRecyclerAdapter.ViewHolder? {
        return try {
            val firstItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: return null
            val childIndex = position - firstItemPosition
            val itemView = binding.recyclerView.getChildAt(childIndex) ?: return null
            val viewHolder = binding.recyclerView.getChildViewHolder(itemView)
            viewHolder as? BaseRecyclerAdapter.ViewHolder
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Uses the same position-to-child mapping but always looks up R.id.sine_wave, whatever VIEW
     * type the caller asks for.
     */
    private fun <VIEW : View> getViewHolderItem(position: Int): VIEW? {
        return try {
            val firstItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: return null
            val childIndex = position - firstItemPosition
            val itemView = binding.recyclerView.getChildAt(childIndex) ?: return null
            val viewHolder = binding.recyclerView.getChildViewHolder(itemView)
            if (viewHolder is BaseRecyclerAdapter.ViewHolder) {
                viewHolder.obtainView<VIEW>(R.id.sine_wave)
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 计算关键词挖空位置
     */
    fun getKeyWordsMask(text: String, keyWords: List<String>): List<MaskWord> {
        // Finds every case-insensitive, non-overlapping occurrence of each key word and records
        // its [start, end) range; ranges of different keys may overlap and are not sorted.
        val result = ArrayList<MaskWord>()
        if (text.isEmpty()) return result
        if (keyWords.isNullOrEmpty()) return result
        for (key in keyWords) {
            var start = 0
            while (start < text.length) {
                // Example: text "Go go GO" with key "go" matches at 0, 3 and 6, giving ranges 0-2,
                // 3-5 and 6-8.
                val index = text.indexOf(key, start, true)
                if (index >= 0) {
                    val maskWord = MaskWord().apply {
                        this.start = index
                        this.end = index + key.length
                    }
                    result.add(maskWord)
                    start = index + key.length
                } else break
            }
        }
        return result
    }

    // ==================== 提交与重启 ====================
    private fun calculationScore() {
        // Validates, merges and scores on a computation thread, then submits on the main thread;
        // each rejection reaches onError and is shown as a toast.
        if (speechResult == null || speechResult!!.sentences.isNullOrEmpty()) return

        Observable.create<Any> { subscriber ->
            var totalPoint = 0
            var totalFluency = 0
            var totalIntegrity = 0
            var totalAccuracy = 0
            var num = 0
            val oralPaths = ArrayList<String>()
            var currentLength: Long = 0
            // Only scored sentences add to the totals and to the merge list, in sentence order.
            speechResult!!.sentences.forEachIndexed { index, item ->
                if (item.result != null) {
                    num++
                    totalPoint += item.point
                    totalFluency += item.fluency
                    totalIntegrity += item.integrity
                    totalAccuracy += item.accuracy
                    oralPaths.add(getSoundPath(index))
                }
            }
            val speechSize = speechResult!!.sentences.size
            // The total is divided by all sentences, not only the scored ones, with integer
            // division. Example: 80, 70 and 50 with one unscored of four give 200 / 4 = 50. The
            // score check runs before the completeness check, so that case gets the score message.
            val points = totalPoint / speechSize
            // 239 / 4 truncates to 59, which is rejected.
            if (points < 60) {
                subscriber.onError(Exception("大于等于60分才可以提交"))
                return@create
            }
            if (num < speechSize) {
                subscriber.onError(Exception(
                    String.format(Locale.CHINA, "跟读配音未完成(%d/%d)", num, speechSize)
                ))
                return@create
            }
            // 按录音时长依次排列每句在合成音频中的起止时间
            speechResult!!.sentences.forEach {
                it.start = currentLength
                it.end = it.start + it.duration
                currentLength = it.end
            }

            val sentenceCount = speechResult!!.sentences.size
            val defSize = 150
            // Enforced here, after scoring, while loadArticleSuccess only warned.
            if (sentenceCount > defSize) {
                subscriber.onError(Exception("文章句子超过${defSize}句不支持生成作品"))
                return@create
            }

            val filePath = getFilePath()
            try {
                // Any earlier merged file is deleted first so the merge writes a fresh output.
                File(filePath).delete()
            } catch (e: Exception) { }
            try {
                Mp3Utils.heBingMP3(oralPaths, filePath, false)
            } catch (e: Exception) {
                e.printStackTrace()
                subscriber.onError(Exception("合成失败：${e.message}"))
                return@create
            }
            if (speechResult != null) {
                // Seconds since startTime, stored with the averages and saved locally before the
                // upload is attempted.
                speechResult!!.used_time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            }
            val avgPoint = points
            val avgFluency = totalFluency / speechSize
            val avgIntegrity = totalIntegrity / speechSize
            val avgAccuracy = totalAccuracy / speechSize
            speechResult?.point = avgPoint
            speechResult?.fluency = avgFluency
            speechResult?.integrity = avgIntegrity
            speechResult?.accuracy = avgAccuracy
            SpeechDbManager.getInstance().updateResult(speechResult)

            val usedTime = (System.currentTimeMillis() - startTime) / 1000
            val results = ArrayList<SubtitleItem>()
            speechResult!!.sentences.forEach { s ->
                results.add(SubtitleItem(s.en ?: "", s.start, s.end))
            }
            // The merged-timeline positions of each sentence are carried as subtitles into the
            // request body.
            val resultData = FollowReadingResultData(
                score = avgPoint, fluency = avgFluency, integrity = avgIntegrity,
                accuracy = avgAccuracy, usedTime = usedTime, totalSentences = sentenceCount, completedSentences = num,
                materialTitle = title, categoryTitle = "", catId = catId, newsId = mArticleId, guideId = guideId,
                subId = subId, articleTitle = title, type = speechResult?.type ?: 0,
                subtitles = results
            )
            subscriber.onNext(resultData)
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any?>() {
                override fun onNext(item: Any?) {
                    if (item is FollowReadingResultData) {
                        submitFollowReading(item)
                    }
                }

                override fun onError(e: Throwable?) {
                    showToast(e?.message ?: "生成作品失败")
                }
            })
    }

    /**
     * Posts one log entry under "logs" with the scores, the merged-audio path and each sentence's
     * text and timing; only a non-empty response array counts as success.
     */
    private fun submitFollowReading(resultData: FollowReadingResultData) {
        val jsonObject = JsonObject().apply {
            val logs = JsonArray()
            val item = JsonObject().apply {
                addProperty("guide_id", resultData.guideId)
                addProperty("sub_id", resultData.subId)
                addProperty("is_publish", 1)
                addProperty("type", resultData.type)
                addProperty("news_id", resultData.newsId)
                addProperty("title", resultData.articleTitle)
                addProperty("catid", resultData.catId)
                addProperty("used_time", resultData.usedTime)
                addProperty("point", resultData.score)
                addProperty("accuracy", resultData.accuracy)
                addProperty("fluency", resultData.fluency)
                addProperty("integrity", resultData.integrity)
                addProperty("audio_url", getFilePath())
            }
            val sentences = JsonArray()
            resultData.subtitles.forEach { subtitle ->
                val sentence = JsonObject().apply {
                    addProperty("en", subtitle.text)
                    addProperty("start", subtitle.startMs)
                    addProperty("end", subtitle.endMs)
                }
                sentences.add(sentence)
            }
            item.add("sentences", sentences)
            logs.add(item)
            add("logs", logs)
        }
        JVolleyUtils.getInstance().send("text_read_setarticlefollownewlog", jsonObject,
            object : RequestCallBack<JsonArray>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonArray>?) {
                    if (responseInfo?.result != null && responseInfo.result!!.size() > 0) {
                        val responseJson = responseInfo.result!!.get(0).asJsonObject
                        // Missing response fields fall back to an empty id, zero beans and the
                        // locally computed type.
                        val recordId = responseJson.get("id")?.asString ?: ""
                        val beanNum = responseJson.get("bean_num")?.asInt ?: 0
                        val beanRes = responseJson.get("bean_res")?.asInt ?: 0
                        val type = responseJson.get("type")?.asInt ?: resultData.type
                        // The record id is saved into the local store before the result screen
                        // opens and this one finishes.
                        if (speechResult != null) {
                            speechResult?.recordId = recordId
                        }
                        if (speechResult != null) {
                            SpeechDbManager.getInstance().updateResult(speechResult)
                        }
                        TrainingCampFollowReadingResultActivity.launch(
                            this@TrainingCampFollowReadingActivity, recordId,
                            resultData.guideId, resultData.subId, resultData.catId,
                            resultData.newsId, beanNum, beanRes, type
                        )
                        finish()
                    } else {
                        showToast("提交失败")
                    }
                }

                override fun onFailure(error: UltimateError?) {
                    showToast("提交失败")
                }
            })
    }

    /**
     * On an IO thread, it zeroes each sentence's point and, for scored sentences, clears the
     * result and deletes its recording. It then rebinds the list at position 0 with the saved
     * settings.
     */
    private fun restart() {
        Observable.create<Any?> { subscriber ->
            speechResult!!.sentences.forEachIndexed { index, item ->
                item.point = 0
                if (item.result != null) {
                    item.result.clear()
                    item.result = null
                    // The recording path is built with the same index that playback and merging
                    // use.
                    FileUtils.deleteFilesInfo(getSoundPath(index))
                }
            }
            subscriber.onNext(null)
            subscriber.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any?>() {
                override fun onCompleted() {
                    val showTranslated = SPUtil.get<Boolean>("training_camp_setting_show_translation", true)
                    followReadingAdapter.setCurrentTextSize(
                        SPUtil.get<Int>("training_camp_setting_text_size", 18)
                    )
                    followReadingAdapter.setShowTranslated(showTranslated)
                    followReadingAdapter.bindData(true, speechResult!!.sentences)
                    player?.setPlaybackSpeed(
                        SPUtil.get<Float>("training_camp_setting_voice_speed", 1.0f)
                    )
                    // Only selects row 0 and scrolls to it; it does not start playback.
                    followReadingAdapter.setCurrentPosition(0)
                    binding.recyclerView.smoothScrollToPosition(0)
                    setTitlePosition(1)
                    refreshPosition()
                }
            })
    }

    // ==================== 生命周期 ====================
    override fun onResume() {
        // Listeners are attached here and removed in onPause, so player events update rows only
        // while the screen is in the foreground.
        super.onResume()
        player?.addListener(playerListener)
        playerRepeat?.addListener(playerRepeatListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
        // Before the article loads there is no session to resume.
        if (speechResult == null) return
        SpeechDbManager.getInstance().getSpeechResult(mArticleId,
            object : SimpleSubscriber<SpeechResult?>() {
                override fun onNext(result: SpeechResult?) {
                    if (!SpeechResult.checkIsNull(result)) {
                        // Moves the start back by the saved seconds so elapsed time keeps
                        // accumulating: a stored used_time of 90 sets startTime to now - 90000.
                        startTime = System.currentTimeMillis() - ((result?.used_time ?: 0) * 1000L)
                    }
                }
            })
    }

    /**
     * Cancels any recording, then saves elapsed seconds to the local store unless isCommit is set.
     */
    override fun onPause() {
        super.onPause()
        player?.removeListener(playerListener)
        playerRepeat?.removeListener(playerRepeatListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        OralManager.getInstance().cancelRecord()
        isSpeaking = false
        if (!isCommit && speechResult != null) {
            speechResult!!.used_time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            SpeechDbManager.getInstance().updateResult(speechResult)
        }
    }

    /**
     * Both players are shut down and set to null here, so the same calls in onDestroy do nothing
     * after finish.
     */
    override fun finish() {
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        playerRepeat?.removeListener(playerRepeatListener)
        playerRepeat?.shutdown()
        playerRepeat = null
        super.finish()
    }

    /**
     * Repeats the shutdown for cases where the activity is destroyed without going through finish.
     */
    override fun onDestroy() {
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        playerRepeat?.removeListener(playerRepeatListener)
        playerRepeat?.shutdown()
        playerRepeat = null
        super.onDestroy()
    }

    /**
     * Requests a light status bar from the base activity.
     */
    override fun isLightStatusBar(): Boolean = true

}
