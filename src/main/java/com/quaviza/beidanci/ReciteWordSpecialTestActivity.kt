/*
 * Runs a word test as a sequence of question pages in a ViewPager2 and reports the score to the
 * server. On creation it reads the test settings from the intent. loadArchive then either restores
 * saved progress from SPUtils or calls getData to fetch questions, and initData binds them and
 * starts a seconds counter. Answers arrive through questionAnswered, which moves between pages,
 * counts errors and plays sound effects; finishing the last page runs computePoint and then
 * submitTestResult, which posts the log and opens the result screen. Pressing back saves the page,
 * the questions and usedTime under a key per user and cid, so a later launch with the same
 * settings resumes there.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabaseLockedException
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.ReciteWordSpecialTestAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.entity.QuestionEntity
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.ReciteWordSpecialTestArchive
import com.quaviza.beidanci.entity.TestLog
import com.quaviza.beidanci.entity.TestResult
import com.quaviza.beidanci.entity.TestResultSubmit
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.NewWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.DictManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.observa.RxStation
import com.quaviza.oral.utils.OralManager
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R
import com.velviria.databinding.ActReciteWordPracticeBinding
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.AnimationImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Arrays
import kotlin.math.roundToInt

class ReciteWordSpecialTestActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActReciteWordPracticeBinding
    private var cid: Int = 0
    private var num: Int = 0
    private var type: Int = 0
    private var train_type: Int = 0
    /**
     * Replaced in onCreate by the intent's array; validateArchive compares it element by element
     * with a saved archive.
     */
    private var exam_type: IntArray = intArrayOf(0)

    @JvmField
    var usedTime: Int = 0
    private lateinit var testAdapter: ReciteWordSpecialTestAdapter
    private var voiceView: View? = null
    /**
     * Both settings are read once, when the activity is constructed, so changing them while the
     * test is open has no effect here.
     */
    private var playAnswerSound: Boolean = ReciteWordSettingManager.Instance.soundEffect
    private var autoPlay: Boolean = ReciteWordSettingManager.Instance.autoSpeak
    /**
     * Plays word pronunciations; LocalPlayerListener animates voiceView while a clip is playing.
     */
    private val localPlayer = LocalPlayer(
        BaseApplication.getInstance(),
        ILocalPlayer.FRAME_TYPE.SINGLE, 1
    )
    /**
     * The per-second counter started by initData; computeUsedTime and onDestroy cancel it.
     */
    private var timeSchedule: Job? = null
    /**
     * Stays null until computePoint first builds it; later calls return this same object, so the
     * score is fixed at the first completion.
     */
    private var testLog: TestLog? = null
    /**
     * The latest archive load or save coroutine, cancelled in onDestroy.
     */
    private var job: Job? = null
    private lateinit var scope: CoroutineScope
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * One archive per user and cid, for example user 42 and cid 7 give "recite_special_test_42_7";
     * the remaining settings are checked by validateArchive.
     */
    private var archiveName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater).also { setContentView(it.root) }
        scope = CoroutineScope(Dispatchers.Default)
        mediaPlayer = MediaPlayer()
        cid = intent.getIntExtra("cid", 0)
        num = intent.getIntExtra("num", 0)
        train_type = intent.getIntExtra("train_type", 0)
        // The non-null assertion requires the extra, which the companion launch always supplies.
        exam_type = intent.getIntArrayExtra("exam_type")!!
        type = intent.getIntExtra("type", 0)
        archiveName = "recite_special_test_${JVolleyUtils.getInstance().userId}_${cid}"
        // Only type 91 initializes the OralManager engine, before any page is shown.
        if (type == 91) {
            OralManager.getInstance().initKEngine(this)
        }
        testAdapter = ReciteWordSpecialTestAdapter()
        binding.viewPager.adapter = testAdapter
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())
        // Swiping is disabled, so pages change only through code: next, answered questions, or a
        // restored position.
        binding.viewPager.isUserInputEnabled = false
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        binding.ivDelete.visibility = View.INVISIBLE


        // ViewPager2 hosts a RecyclerView as child 0. The tapped page's holder is looked up so
        // that a tap on voiceLayout plays the word only while that page shows its ivPlay icon.
        testAdapter.setOnItemChildClickListener { _, _, view, position ->
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val fm = recyclerView.findViewHolderForAdapterPosition(position)!!
            val imageView = fm.itemView.findViewById<View>(R.id.ivPlay)
            if (view.id == R.id.voiceLayout) {
                if (imageView.visibility == View.VISIBLE) {
                    playWord(position)
                }
            }
        }

        // Decides between resuming a saved archive and fetching new questions; see loadArchive.
        loadArchive()
    }

    /**
     * Runs on every page change, including the jump made when an archive is restored.
     */
    private val onPagerChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // tvTitle and tvPrevious appear only when a previous page exists and the current one
            // is unanswered, which also keeps the currentItem - 1 lookup in onClick in range.
            if (position > 0 && !testAdapter.data[position].checked) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvPrevious.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvPrevious.visibility = View.GONE
            }
            // Progress is one-based, so page 0 shows 1 of max.
            binding.progressBar.progress = position + 1
            if (autoPlay) {
                // With auto-speak on, only questions of types 7, 9 and 11 play their word on
                // arrival.
                val trainList = intArrayOf(7, 9, 11)
                if (trainList.contains(testAdapter.data[position].type)) {
                    playWord(position)
                }
            }

            if (position > 0) {
                val previous = testAdapter.data[position - 1]
                // The title shows the previous question's word and meaning with "<br>" tags
                // stripped.
                binding.tvTitle.text = previous.word + " " + previous.meaning.replace("<br>", "")
            } else {
                binding.tvTitle.text = ""
            }
            setIvHearStatus(position)
            binding.cardView.visibility = if (testAdapter.getItem(position).checked) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Same logic as the tvNext branch of onClick: advance one page, or on the last page score and
     * submit.
     */
    fun tvNextPerformClick() {
        val current = binding.viewPager.currentItem
        if (current < testAdapter.data.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            binding.cardView.visibility = View.INVISIBLE
        } else {
            testLog = computePoint()
            submitTestResult()
        }
    }

    /**
     * Finds the page's view through its view holder and falls back to the layout manager if the
     * holder is gone. It keeps ivPlay in voiceView for the player listener, then plays voice_url
     * when the accent setting equals EN and voice_us otherwise.
     */
    private fun playWord(position: Int) {
        val item = testAdapter.data[position]
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val fm = recyclerView.findViewHolderForAdapterPosition(position)
        var itemView = fm?.itemView
        if (itemView == null) {
            itemView = (binding.viewPager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(position)
        }
        voiceView = itemView?.findViewById(R.id.ivPlay)
        if (ReciteWordSettingManager.Instance.accent == ReciteWordSettingManager.Accent.EN.accent) {
            localPlayer.play(Uri.parse(item.voice_url))
        } else {
            localPlayer.play(Uri.parse(item.voice_us))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        // Copied to a local so the cancel works on one stable reference to the var.
        val timeSchedule = timeSchedule
        timeSchedule?.cancel()
        mediaPlayer.release()
        job?.cancel()
    }

    /**
     * Shows a filled heart when the word is already in the new-word store; a locked database is
     * only printed, and the icon keeps its previous state.
     */
    private fun setIvHearStatus(pos: Int) {
        try {
            val wordExists = NewWordSyncUtils.getInstance().wordExists(testAdapter.data[pos].word)
            binding.ivHeart
                .setImageResource(if (wordExists) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
        } catch (e: SQLiteDatabaseLockedException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the test settings to "word_getwordtrainingexamlist", with exam_type as a JSON array. A
     * null result binds nothing, and onFinish closes the dialog whether or not the request
     * succeeded.
     */
    fun getData() {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        jsonObject.addProperty("train_type", train_type)
        jsonObject.addProperty("num", num)
        jsonObject.add("exam_type", JsonFactory.toJsonTree(exam_type))
        jsonObject.addProperty("type", type)
        JVolleyUtils.getInstance().send("word_getwordtrainingexamlist", jsonObject,
            object : RequestCallBack<List<QuestionEntity?>?>() {
                override fun onSuccess(info: ResponseInfo<List<QuestionEntity?>?>?) {
                    val questions = info?.result
                    if (questions != null) {
                        initData(questions)
                    }
                }

                override fun onFinish(isSuccess: Boolean) {
                    super.onFinish(isSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * An empty list shows noData and starts no timer.
     */
    private fun initData(questions: List<QuestionEntity?>) {
        if (questions.isEmpty()) {
            binding.noData.visibility = View.VISIBLE
        } else {
            binding.noData.visibility = View.GONE
            testAdapter.bindData(true, questions)
            // The progress bar max equals the question count, matching the one-based progress set
            // per page.
            binding.progressBar.max = testAdapter.data.size
            // counts elapsed seconds on the main thread
            timeSchedule = GlobalScope.launch(Dispatchers.IO) {
                // The first tick comes one second after binding. Each increment is posted to Main,
                // so usedTime is only written on the main thread while the loop sleeps on IO.
                delay(1000)
                while (true) {
                    launch(Dispatchers.Main) { usedTime++ }
                    delay(1000)
                }
            }
            // onPageSelected is not fired for the first page on initial binding, so its heart icon
            // is set here.
            setIvHearStatus(0)
        }
    }


    override fun onClick(v: View) {
        if (v === binding.ivBack) {
            onBackPressed()
        } else if (v === binding.tvDetail) {
            // Opens the detail screen for the current question with all test settings, so it can
            // return into the same test.
            val currentItem = binding.viewPager.currentItem
            val questionEntity = testAdapter.data[currentItem]
            WordDetailActivity.launchForSpecialTest(
                this,
                arrayListOf(ReciteWord(word = questionEntity.word)),
                0,
                questionEntity.cid, questionEntity.sid, train_type, num, exam_type, type
            )
        } else if (v === binding.tvNext) {
            val entity = testAdapter.data
            val current = binding.viewPager.currentItem
            if (current < entity.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                binding.cardView.visibility = View.INVISIBLE
            } else {
                testLog = computePoint()
                submitTestResult()
            }
        } else if (v === binding.tvPrevious || v === binding.tvTitle) {
            // Only reachable when tvPrevious or tvTitle is visible, meaning currentItem is at
            // least 1; the two extra flags are passed to WordDetailActivity.
            val currentItem = binding.viewPager.currentItem
            val previous = testAdapter.data[currentItem - 1]
            WordDetailActivity.launchForSpecialTest(
                this,
                arrayListOf(ReciteWord(word = previous.word)),
                0,
                previous.cid, previous.sid, train_type, num, exam_type, type, false, true
            )
        } else if (v === binding.ivHeart) {
            addOrDeleteWord(testAdapter.data[binding.viewPager.currentItem].word)
        }
    }

    /**
     * super.onBackPressed is never called, so back only leaves through the confirm button, which
     * saves the archive before finishing.
     */
    override fun onBackPressed() {
        AlertDialog(this).builder()
            .setMsg("退出后保留当前进度，你要退出闯关吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { view: View? -> saveArchive() }
            .show()
    }

    private fun saveArchive() {
        showProgressDialog()
        // Serializes the settings, current page, full question list with its answered and error
        // state, and usedTime on IO, then closes the dialog and finishes on Main.
        job = scope.launch(Dispatchers.IO) {
            SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE)
                .put(
                    archiveName,
                    JsonFactory.toJsonTree(
                        ReciteWordSpecialTestArchive(
                            train_type, exam_type, type, num,
                            binding.viewPager.currentItem,
                            testAdapter.data, usedTime
                        )
                    ).toString()
                )
            launch(Dispatchers.Main) {
                closeProgressDialog()
                finish()
            }
        }
    }

    /**
     * cid is already part of archiveName, so these four fields must also match for saved progress
     * to apply.
     */
    private fun validateArchive(archive: ReciteWordSpecialTestArchive): Boolean {
        return train_type == archive.trainType
                && Arrays.equals(exam_type, archive.examTypes)
                && type == archive.type
                && num == archive.num
    }

    /**
     * Has three outcomes: no archive fetches from the server; a mismatching archive is deleted and
     * then fetched; a matching one is rebuilt from its saved questions.
     */
    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val archiveStr = SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).getString(archiveName)
            if (!TextUtils.isEmpty(archiveStr)) {
                val archive = GsonUtils.fromJson(archiveStr, ReciteWordSpecialTestArchive::class.java)
                if (validateArchive(archive)) {
                    launch(Dispatchers.Main) {
                        initData(archive.questions)
                        // Must follow initData, since the pager can only move to a page after the
                        // adapter holds the questions.
                        binding.viewPager.setCurrentItem(archive.position)
                        // Set after initData's counter has started; its first tick comes a second
                        // later, so the restored value is not lost.
                        usedTime = archive.usedTime
                        closeProgressDialog()
                    }
                } else {
                    SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).remove(archiveName)
                    launch(Dispatchers.Main) {
                        closeProgressDialog()
                        getData()
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    closeProgressDialog()
                    getData()
                }
            }
        }
    }

    private fun deleteArchive() {
        SPUtils.getInstance(RECITE_WORD_SPECIAL_TEST_ARCHIVE).remove(archiveName)
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume; submitTestResult stops it after setting word_true.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
    }

    private fun submitTestResult() {
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).word_true = testLog?.test_result?.count { it.error_num == 0 } ?: 0
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        // Removed before submitting, so a finished test is not offered again as saved progress.
        deleteArchive()
        computeUsedTime()
        computeWordErrorCount()
        val jsonElement = JsonFactory.toJsonTree(arrayListOf(testLog))
        // The log list holds one log; "meaning" is removed from each of its test_result entries
        // before sending, and the local testLog keeps its meanings.
        for (element in jsonElement.asJsonArray) {
            for (element in element.asJsonObject.getAsJsonArray("test_result")) {
                element.asJsonObject.remove("meaning")
            }
        }

        val params = JsonObject()
        params.add("log_list", jsonElement)
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_setwordstrainingexamlog", params,
            object : RequestCallBack<List<TestResultSubmit?>?>() {
                override fun onSuccess(info: ResponseInfo<List<TestResultSubmit?>?>?) {
                    val result = info?.result
                    // Copies practice_num and people_num from the first returned entry into the
                    // log, opens the result screen, signals REFHRESH_HOME listeners and closes the
                    // test.
                    if (result != null && testLog != null) {
                        testLog!!.testCount = result[0]!!.practice_num
                        testLog!!.passed_people = result[0]!!.people_num
                        ReciteWordSpecialTestResultActivity.launch(
                            this@ReciteWordSpecialTestActivity,
                            cid, num, train_type, exam_type, this@ReciteWordSpecialTestActivity.type,
                            testLog!!
                        )
                        RxStation.bus<String>(REFHRESH_HOME).send(REFHRESH_HOME)
                        finish()
                    }
                }

                override fun onFinish(isSuccess: Boolean) {
                    super.onFinish(isSuccess)
                    closeProgressDialog()
                }
            })
    }


    /**
     * Builds one TestResult per question in page order, carrying the error_num that
     * questionAnswered has counted.
     */
    private fun computeWordErrorCount() {
        val testResults = ArrayList<TestResult>()
        for (questionEntity: QuestionEntity in testAdapter.data) {
            val testResult = TestResult(questionEntity.error_num, questionEntity.sid, questionEntity.word,
                questionEntity.meaning)
            testResults.add(testResult)
        }
        if (testLog != null) {
            testLog!!.test_result = testResults
        }
    }

    private fun computeUsedTime() {
        timeSchedule?.cancel()
        if (testLog != null) {
            // The cap is 15 seconds per question: with 20 questions and usedTime 400 the log gets
            // 300.
            testLog!!.used_time = (testAdapter.data.size * 15).coerceAtMost(usedTime)
        }
    }

    /**
     * 计算分数
     */
    private fun computePoint(): TestLog {
        // Returns the first computed log, so later completions do not rescore.
        if (testLog != null) {
            return testLog!!
        }
        // Type 14 questions are worth 2 points and the rest 1. For example, 8 one-point questions
        // with 6 correct plus 2 type 14 with 1 correct give 8 of 12, so 66.67 rounds to 67.
        var score = 0F
        var totalScore = 0
        for (i in testAdapter.data) {
            if (i.type == 14) {
                if (i.correct) score += 2F
                totalScore += 2
            } else {
                if (i.correct) score++
                totalScore++
            }
        }
        val testLog = TestLog()
        testLog.cid = this.cid
        // With no questions the point is 0, so nothing is divided by zero.
        testLog.point = if (totalScore == 0) 0 else (score / totalScore * 100).roundToInt()
        testLog.type = this.type
        testLog.train_type = this.train_type
        testLog.used_time = (testAdapter.data.size * 15).coerceAtMost(usedTime)
        // 60 to 74 points earn 1 flower, 75 to 89 earn 2, 90 and above earn 3, and anything below
        // 60 earns 0; the example's 67 earns 1.
        var flower: Int = 0
        if (testLog.point >= 60 && testLog.point in 60..74) flower = 1
        else if (testLog.point in 75..89) flower = 2
        else if (testLog.point >= 90) flower = 3
        testLog.flowers = flower
        return testLog
    }

    /**
     * 题目回答
     */
    fun questionAnswered(q: QuestionEntity) {
        // A correct answer moves on unless this is the last page. A wrong answer opens the detail
        // screen through tvDetail, stays on the page and adds one to error_num.
        if (q.correct) {
            val current = binding.viewPager.currentItem
            if (current < testAdapter.data.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                binding.cardView.visibility = View.INVISIBLE
            }
        } else {
            binding.tvDetail.performClick()
            q.error_num++
        }
        // Posted so that cardView reflects the page the pager shows after moving.
        binding.viewPager.post {
            binding.cardView.visibility =
                if (testAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.INVISIBLE
        }
        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }
        // Auto-submits only when the last question is answered correctly; after a wrong last
        // answer the user must press next to finish.
        if (binding.viewPager.currentItem == testAdapter.data.size - 1 && testAdapter.data[binding.viewPager.currentItem].checked && q.correct) {
            testLog = computePoint()
            submitTestResult()
        }
    }

    /**
     * Toggles the word in the new-word store. Adding first fetches the word's basic entry, and the
     * heart changes only if a non-null entry comes back.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance().getWordBasic(word, object : ProgressSubscriber<NewWordEntity?>(this) {
                override fun onNext(word: NewWordEntity?) {
                    if (word != null) {
                        NewWordSyncUtils.getInstance().addWord(word)
                        binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
                        showToast("收藏成功")
                    }
                }
            })
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Starts the voiceView animation when a clip is prepared and stops it on completion, but only
     * when that view is an AnimationImageView.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            if (voiceView != null) {
                if (voiceView is AnimationImageView) {
                    (voiceView as AnimationImageView).start()
                }
            }
        }

        override fun onCompletion(): Int {
            if (voiceView != null) {
                if (voiceView is AnimationImageView) {
                    (voiceView as AnimationImageView).stop()
                }
            }
            return super.onCompletion()
        }
    }

    private fun playAnswerSoundEffect(isRight: Boolean) {
        try {
            val name = if (isRight) "exam_right.mp3" else "exam_error.mp3"
            // Files come from the APK's assets under score/, so the source is given as a
            // descriptor with its offset and length. The player is stopped and reset first so each
            // effect starts clean.
            assets.openFd("score/$name").use { fd ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.reset()
                mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                mediaPlayer.prepare()
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed load or prepare resets the player, so the next effect can still start from
            // an idle state.
            mediaPlayer.reset()
        }
    }

    companion object {
        /**
         * Event name sent on RxStation after a successful submit, and the SPUtils file name that
         * holds every archive.
         */
        const val REFHRESH_HOME = "special_test_refresh_home"
        const val RECITE_WORD_SPECIAL_TEST_ARCHIVE = "recite_word_special_test_archive"
        fun launch(
            c: Context,
            cid: Int,
            num: Int,
            train_type: Int,
            exam_type: IntArray,
            type: Int
        ) {
            // Puts exactly the extras that onCreate reads; exam_type must not be null, since
            // onCreate asserts it.
            c.startActivity(
                Intent(c, ReciteWordSpecialTestActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("num", num)
                    .putExtra("train_type", train_type)
                    .putExtra("exam_type", exam_type)
                    .putExtra("type", type)
            )
        }
    }
}
