/*
 * Runs a timed multiple-choice review test for the words of one course id and submits the result.
 * On start it restores saved progress if there is any; otherwise it fetches the review word list,
 * splits it into batches of 20, builds question categories off the main thread and picks one
 * random question per word. A ViewPager2 shows one question per page and only moves in code: a
 * right answer advances, and a wrong one opens the word detail and counts an error against that
 * word. After the last page the score is fixed, and up to two extra rounds repeat the words
 * answered wrongly. The log is then stored locally and sent to the server before the statistics
 * screen opens, and backing out saves the progress under a key built from user id and course id.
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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.ReciteWordTestAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.dialog.DeleteWordTipDialog
import com.quaviza.beidanci.entity.QuestionCategory
import com.quaviza.beidanci.entity.QuestionEntity
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.ReciteWordTestArchive
import com.quaviza.beidanci.entity.TestLog
import com.quaviza.beidanci.entity.TestResult
import com.quaviza.beidanci.entity.TestResultSubmit
import com.quaviza.dialog.AlertDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.DictManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActReciteWordPracticeBinding
import com.evbedor.lib.widget.AnimationImageView
import com.news.utils.JsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscriber
import kotlin.math.roundToInt
import kotlin.sequences.sequence

class WordReviewTestActivity : BaseActivity(), View.OnClickListener,
    ReciteWordTestAdapter.OnQuestionAnsweredListener {
    companion object {
        /**
         * The extra keys must match the ones onCreate reads; any extra that is missing is read
         * there as 0.
         */
        fun launch(c: Context, cid: Int, partId: Int, unitId: Int, type: Int, redo_num: Int) {
            c.startActivity(
                Intent(c, WordReviewTestActivity::class.java).putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("redo_num", redo_num)
            )
        }
    }

    lateinit var binding: ActReciteWordPracticeBinding
    /**
     * The number of words still in the test. delWord lowers it, and
     * removeAllQuestionUnderTheSameWord refuses to remove a word once it is 5 or lower.
     */
    private var unMarkedWordCount = 0
    /**
     * The sum of question counts over every round, minus removed questions. computeUsedTime uses
     * it to cap the reported time at 15 seconds per question.
     */
    private var totalQuestionCount = 0
    private var voiceView: View? = null
    /**
     * Stays null until the last page of the first round is answered. After that computePoint
     * returns it unchanged, so later rounds never change the score.
     */
    private var testLog: TestLog? = null
    internal lateinit var questionCategories: List<QuestionCategory>
    internal var allWordCategories = ArrayList<QuestionCategory>()
    private var redo_num = 0
    /**
     * Read once when the activity is built, so a settings change takes effect only on the next
     * launch.
     */
    private val autoPlay = ReciteWordSettingManager.Instance.autoSpeak
    internal var usedTime: Int = 0
    internal var questionList = ArrayList<QuestionEntity>()
    internal var cid = 0
    private var partId = 0
    private var unitId = 0
    private var type = 0
    private var job: Job? = null
    private lateinit var scope: CoroutineScope
    private lateinit var archiveName: String
    private val playAnswerSound = ReciteWordSettingManager.Instance.soundEffect
    private lateinit var reviewTestAdapter: ReciteWordTestAdapter
    private var submitting = false
    private var timeSchedule: Job? = null
    /**
     * A separate MediaPlayer for the right/wrong effects, so they don't disturb localPlayer while
     * a word is being spoken.
     */
    private lateinit var mediaPlayer: MediaPlayer  //用于播放答对答错声音
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    private fun playAnswerSoundEffect(isRight: Boolean) {
        try {
            val fileName = when (isRight) {
                true -> "exam_right.mp3"
                else -> "exam_error.mp3"
            }
            // Closing the asset descriptor at the end of use is allowed because MediaPlayer takes
            // its own reference in setDataSource.
            assets.openFd("score/$fileName").use { fd ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // reset returns the player to the idle state, which setDataSource requires whether
                // or not a clip has played before.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                mediaPlayer.prepare()
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure can leave the player in an error state; reset lets the next effect start
            // over.
            mediaPlayer.reset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        mediaPlayer = MediaPlayer()
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        // Resends any submissions that submitTestResult stored but whose send never succeeded.
        WordReviewPendingLogStore.resendAll()
        redo_num = intent.getIntExtra("redo_num", 0)
        // User id and course id both go into the key, so each user and course pair keeps its own
        // saved progress.
        archiveName = "recite_word_review_test_${JVolleyUtils.getInstance().userId}_$cid"
        scope = CoroutineScope(Dispatchers.Default)
        reviewTestAdapter = ReciteWordTestAdapter()
        binding.viewPager.adapter = reviewTestAdapter
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        // Swiping is off, so pages change only through tvNext, delWord, the redo rounds and
        // archive restore.
        binding.viewPager.isUserInputEnabled = false
        reviewTestAdapter.onQuestionAnswered = this
        // ViewPager2's first child is its internal RecyclerView. The voice tap plays audio only
        // while the item's play icon is visible.
        reviewTestAdapter.setOnItemChildClickListener { _, _, view, position ->
            val holder =
                (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(
                    position
                )
            val ivPlay = holder!!.itemView.findViewById<View>(R.id.ivPlay)
            if (view.id == R.id.voiceLayout) {
                if (ivPlay.visibility == View.VISIBLE) {
                    playWord(position)
                }
            }
        }
        // Runs last, because restoring or fetching binds data to the adapter and listeners that
        // were set up above.
        loadArchive()
    }

    fun tvNextPerformClick() {
        binding.tvNext.performClick()
    }

    private val onPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The progress bar is one-based, so the first page shows 1 of max.
            binding.progressBar.progress = position + 1
            // Previous and title links appear only on later pages whose question is still
            // unanswered, and they point to the question before.
            if (position > 0 && !reviewTestAdapter.data[position].checked) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvPrevious.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvPrevious.visibility = View.GONE
            }
            binding.cardView.visibility =
                if (reviewTestAdapter.data[position].checked) View.VISIBLE else View.INVISIBLE
            // Question types 4 and 7 are the ones whose word audio plays automatically.
            if (autoPlay) {
                when (reviewTestAdapter.data[position].type) {
                    4 -> playWord(position)
                    7 -> playWord(position)
                }
            }
            if (position > 0) {
                val questionEntity = reviewTestAdapter.data[position - 1]
                binding.tvTitle.text = questionEntity.word + " " + questionEntity.meaning
            } else {
                binding.tvTitle.text = ""
            }
            setIvHearStatus(position)
            binding.cardView.visibility =
                if (!reviewTestAdapter.getItem(position).checked) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Finds the page's view so LocalPlayerListener can animate its play icon. If the view holder
     * isn't bound yet, it falls back to the layout manager.
     */
    private fun playWord(position: Int) {
        val data = reviewTestAdapter.data[position]
        val holder =
            ((binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(
                position
            ))
        var view = holder?.itemView
        if (view == null) {
            view =
                (binding.viewPager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(
                    position
                )
        }
        voiceView = view?.findViewById(R.id.ivPlay)
        // The EN accent setting plays voice_url; any other accent plays voice_us.
        if (ReciteWordSettingManager.Instance.accent == ReciteWordSettingManager.Accent.EN.accent) {
            localPlayer.play(Uri.parse(data.voice_url))
        } else {
            localPlayer.play(Uri.parse(data.voice_us))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        // Stops the one-second timer so it no longer touches the finished activity.
        timeSchedule?.cancel()
        mediaPlayer.release()
    }

    /**
     * Asks the server for the course's review words and turns them into question categories.
     */
    fun getReviewWords() {
        val json = JsonObject()
        json.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_getwordsreviewlist", json, object : RequestCallBack<List<ReciteWord>>(

        ) {
            override fun onSuccess(info: ResponseInfo<List<ReciteWord>>?) {
                if (info == null) return
                (info.result as List<ReciteWord>?)?.apply {
                    val wordList = this
                    // Each word gets its position in the list, which the batching loop below uses
                    // to drop words that are already batched.
                    wordList.forEachIndexed { index, reciteWord ->
                        reciteWord.index = index
                    }
                    val remainWords = wordList.toMutableList()
                    val wordListList: ArrayList<List<ReciteWord>> = arrayListOf()
                    var i = 0
                    // split the words into batches of 20
                    while (remainWords.size >= 20) {
                        i += 20
                        wordListList.add(wordList.subList(i - 20, i))
                        remainWords.removeAll { it.index < i }
                    }
                    if (remainWords.isNotEmpty()) {
                        wordListList.add(remainWords)
                    }
                    val t = arrayListOf<QuestionCategory>()
                    this@WordReviewTestActivity.showProgressDialog()
                    // Building the categories runs on IO behind the progress dialog. Only the
                    // final hand-off returns to the main thread, where the adapter may be touched.
                    CoroutineScope(Dispatchers.IO).launch {
                        simple(wordListList).forEach { t.addAll(it) }

                        withContext(Dispatchers.Main) {
                            closeProgressDialog()
                            collectQuestions(t)
                        }

                    }
                }
            }
        })
    }

    /**
     * The sequence is lazy, so consuming it with forEach runs WordListSequence's generation on the
     * caller's IO thread, one batch list at a time.
     */
    internal fun simple(wordListList: ArrayList<List<ReciteWord>>): Sequence<List<QuestionCategory>> =
        sequence {
            with(WordListSequence(wordListList, this@WordReviewTestActivity)) { generate() }
        }


    /**
     * Every category is kept for error reporting, but level 4 ones are left out of the questions.
     * If every word is level 4, all are reset to level 0 and used.
     */
    internal fun collectQuestions(t: List<QuestionCategory>) {
        allWordCategories.addAll(t)
        questionCategories = t.filter { it.level != 4 }
        if (questionCategories.isEmpty()) {
            t.forEach { it.level = 0 }
            questionCategories = t
        }
        unMarkedWordCount = questionCategories.size
        initData()
    }

    /**
     * Pass false when questionList was already restored from the archive, so no new questions are
     * drawn.
     */
    fun initData(produceQuestions: Boolean = true) {
        if (questionCategories.isEmpty()) return
        if (produceQuestions) randomChooseQuestionList()
        totalQuestionCount += questionList.size
        reviewTestAdapter.bindData(true, questionList)
        binding.progressBar.max = reviewTestAdapter.data.size
        // counts the used time once per second
        timeSchedule = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                this@launch.launch(Dispatchers.Main) {
                    usedTime++
                }
            }
        }
        setIvHearStatus(0)
    }

    /**
     * With no argument, it picks one random question from every category that has any. With a
     * list, only categories flagged choiceQuestionError are drawn, and a category listed twice is
     * drawn twice if it still has the flag. Each chosen question is cleared of earlier answers,
     * and every visited category has its flag cleared.
     */
    private fun randomChooseQuestionList(t: List<QuestionCategory>? = null) {
        (t ?: questionCategories).forEach {
            if (it.know_question.isNotEmpty() && (t == null || it.choiceQuestionError)) {
                val entity = it.know_question.random()
                entity.correct = false
                entity.checked = false
                entity.error_num = 0
                entity.userAnswer = ""
                entity.option.forEach { option -> option.status = 0 }
                questionList.add(entity)
            }
            it.choiceQuestionError = false
        }
        questionList.shuffle()
    }

    override fun onClick(v: View) {
        when {
            v === binding.ivBack -> onBackPressed()
            v === binding.ivDelete -> {
                removeAllQuestionUnderTheSameWord()
            }
            v === binding.tvDetail -> {
                // Opens the detail of the question on the current page.
                val question = reviewTestAdapter.data[binding.viewPager.currentItem]
                WordDetailActivity.launch(
                    this,
                    arrayListOf(ReciteWord(word = question.word)),
                    cid = question.cid,
                    sid = question.sid,
                    partId = partId,
                    unitId = unitId,
                    type = type,
                    redo_num = redo_num
                )
            }
            // On the last page this does nothing. Submission is started from questionAnswered
            // instead.
            v === binding.tvNext -> if (binding.viewPager.currentItem < reviewTestAdapter.data.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                binding.cardView.visibility = View.INVISIBLE
            }
            // Opens the previous question's word, marked with lastWord.
            v === binding.tvPrevious || v === binding.tvTitle -> if (binding.viewPager.currentItem > 0) {
                val questionEntity = reviewTestAdapter.data[binding.viewPager.currentItem - 1]
                WordDetailActivity.launch(
                    this,
                    arrayListOf(ReciteWord(word = questionEntity.word)),
                    cid = questionEntity.cid,
                    sid = questionEntity.sid,
                    partId = partId,
                    unitId = unitId,
                    type = type,
                    redo_num = redo_num,
                    lastWord = true
                )
            }
            v === binding.ivHeart -> {
                val question = reviewTestAdapter.data[binding.viewPager.currentItem]
                addOrDeleteWord(question.word)
            }
        }
    }

    /**
     * Public and only ever assigned here: false after a wrong answer, true when a redo round
     * starts.
     */
    var notToNext = false

    private fun removeAllQuestionUnderTheSameWord() {
        // Example: with 8 words, three removals are allowed before the count reaches 5 and further
        // taps only show the toast.
        if (unMarkedWordCount <= 5) {
            showToast("切的太多了，最多切词5个哦")
            return
        }
        // DeleteWordTipDialog.showTip decides whether to ask for confirmation first or remove the
        // word straight away.
        if (DeleteWordTipDialog.showTip()) {
            DeleteWordTipDialog(this, object : DeleteWordTipDialog.OnWordDeleteListener {
                override fun deleteWord() {
                    delWord()
                }
            }).show()
        } else {
            delWord()
        }
    }

    private fun delWord() {
        val questionEntity = reviewTestAdapter.data[binding.viewPager.currentItem]
        // Removes every question for the current word, then moves to the first unanswered
        // question, or to the last page if all are answered.
        val remains = questionList.filter { questionEntity.word == it.word }
        if (questionList.removeAll(remains.toSet())) {
            unMarkedWordCount--
            totalQuestionCount -= remains.size
            reviewTestAdapter.bindData(true, questionList)
            val position =
                questionList.indexOfFirst {
                    !it.checked
                }.let { if (it < 0) questionList.size - 1 else it }
            binding.viewPager.currentItem = position
            binding.progressBar.max = reviewTestAdapter.data.size
        }
        // Runs even if nothing was removed, and marks the word as known well on the server.
        this@WordReviewTestActivity.setWordKnown(questionEntity.word)
    }


    private fun setWordKnown(word: String) {
        val params = JsonObject().apply {
            addProperty("word", word)
        }
        // The server reply is ignored; nothing local depends on it.
        JVolleyUtils.getInstance().send("word_setwordknowwell", params, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
            }
        })
    }

    /**
     * Sends the finished test log. If no score has been computed yet, it just closes the screen.
     */
    private fun submitTestResult() {
        // Guards against a second submit while the request is in flight.
        if (submitting) return
        val log = testLog ?: run {
            finish()
            return
        }
        submitting = true
        showProgressDialog()
        computeUsedTime()
        computeWordErrorCount()
        val logs = JsonFactory.toJsonTree(arrayListOf(log))
        logs.asJsonArray.forEach {
            it.asJsonObject.getAsJsonArray("test_result").forEach {
                // Meaning is dropped from each result before sending; computeWordErrorCount still
                // stores it locally.
                it.asJsonObject.remove("meaning")
            }
        }
        val logId = "${cid}_${partId}_${unitId}_${type}_${System.currentTimeMillis()}"
        // Stored before sending so an interrupted or failed send can be resent by resendAll on the
        // next start. Only success removes it.
        WordReviewPendingLogStore.save(logId, logs.toString())
        val params = JsonObject().apply {
            add("log_list", logs)
        }
        JVolleyUtils.getInstance().send("word_setwordsreviewlog", params, object : RequestCallBack<List<TestResultSubmit>>() {
            override fun onSuccess(info: ResponseInfo<List<TestResultSubmit>>?) {
                submitting = false
                WordReviewPendingLogStore.remove(logId)
                // The archive is deleted on success and failure alike, so the finished test never
                // resumes.
                deleteArchive()
                info?.result?.let { result ->
                    val submit = (result as List<TestResultSubmit>).firstOrNull()
                    submit?.let {
                        // Only the first returned entry supplies the practice and pass counts
                        // shown on the statistics screen.
                        log.testCount = it.practice_num
                        log.passed_people = it.people_num
                    }
                }
                gotoStatistics(log)
            }

            override fun onFailure(uError: UltimateError?) {
                submitting = false
                // Statistics still open with the local score; the pending log stays stored for a
                // later resend.
                deleteArchive()
                gotoStatistics(log)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    private fun gotoStatistics(log: TestLog) {
        finish()
        ReciteWordReviewStatisticsActivity.launch(this, cid, partId, unitId, type, log)
    }

    private fun addWordErrorCount(question: QuestionEntity) {
        // Errors are counted per word on the first matching category, so these counts span every
        // round.
        val category = allWordCategories.filter { it.word == question.word }[0]
        category.errorCount += 1
    }

    /**
     * Builds one result for each category, including the level 4 words left out of the questions,
     * each with its error count.
     */
    private fun computeWordErrorCount() {
        testLog?.test_result = ArrayList<TestResult>().let {
            allWordCategories.forEach { category ->
                val count = if (category.errorCount == 0) 0 else category.errorCount
                it.add(TestResult(count, category.sid, category.word, category.meaning))
            }
            it
        }
    }

    private fun computeUsedTime() {
        timeSchedule?.cancel()
        // Example: with 10 questions and 400 counted seconds, the reported time is min(150, 400) =
        // 150.
        testLog?.used_time = minOf(totalQuestionCount * 15, usedTime)
    }

    /**
     * Type 14 questions are worth 2 points and all others 1. Example: two of three single-point
     * questions right plus one right type 14 gives (2+2)/(3+2) = 80%, so 2 flowers. 60–74 earns 1
     * flower, 75–89 earns 2, 90 and above earns 3, and under 60 earns none.
     */
    private fun computePoint(): TestLog {
        testLog?.let {
            return it
        }
        var score = .0f
        var total = 0
        reviewTestAdapter.data.forEach {
            if (it.type == 14) {
                score += if (it.correct) 2f else 0f
                total += 2
            } else {
                score += if (it.correct) 1f else 0f
                total += 1
            }
        }
        val log = TestLog().apply {
            cid = this@WordReviewTestActivity.cid
            partid = this@WordReviewTestActivity.partId
            point = (score / total * 100).roundToInt()
            type = this@WordReviewTestActivity.type
            flowers = if (point >= 60) {
                when (point) {
                    in 60..74 -> 1
                    in 75..89 -> 2
                    else -> 3
                }
            } else 0
        }
        return log
    }

    override fun questionAnswered(q: QuestionEntity) {
        // Set before checked is updated, then set again in the post below, once checked is true
        // and any page change from tvNext has happened.
        binding.cardView.visibility = if (reviewTestAdapter.data[binding.viewPager.currentItem].checked) View.VISIBLE else View.INVISIBLE
        if (q.correct) {
            // A right answer advances; on the last page tvNext does nothing and the end-of-round
            // check below takes over.
            binding.tvNext.performClick()
        } else {
            notToNext = false
            binding.tvDetail.performClick()
            q.error_num += 1
            addWordErrorCount(q)
        }
        q.checked = true
        binding.viewPager.post {
            binding.cardView.visibility =
                if (reviewTestAdapter.data[binding.viewPager.currentItem].checked)
                    View.VISIBLE else View.INVISIBLE
        }
        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }
        // The end of a round is reached only when the last page has been answered.
        if (binding.viewPager.currentItem == reviewTestAdapter.itemCount - 1
            && reviewTestAdapter.data[binding.viewPager.currentItem].checked
        ) {
            testLog = computePoint()
            if (repeat < 2) {
                // Words with any wrong question go into the next round. Only wrong questions below
                // type 14 flag the category, so if every miss was type 14, nothing is drawn and
                // the result is submitted.
                val wrongWords = reviewTestAdapter.data.filter { it.error_num > 0 }
                val t = ArrayList<QuestionCategory>()
                questionCategories.forEach { wordCategory ->
                    wrongWords.forEach { question ->
                        if (wordCategory.word == question.word) {
                            if (question.type < 14) wordCategory.choiceQuestionError = true
                            t.add(wordCategory)
                        }
                    }
                }
                if (t.isNotEmpty()) {
                    questionList.clear()
                    randomChooseQuestionList(t)
                    if (questionList.isNotEmpty()) {
                        totalQuestionCount += questionList.size
                        reviewTestAdapter.bindData(true, questionList)
                        notToNext = true
                        // Removing words is disabled during redo rounds.
                        binding.ivDelete.visibility = View.GONE
                        binding.viewPager.currentItem = 0
                        binding.progressBar.max = reviewTestAdapter.data.size
                        repeat++
                    } else {
                        submitTestResult()
                    }
                } else {
                    submitTestResult()
                }
            } else submitTestResult()
        }
    }

    /**
     * Counts redo rounds; questionAnswered allows at most two before it submits.
     */
    private var repeat = 0

    /**
     * Shows a filled heart when the word is in the new-word store. If the database is locked, the
     * icon is left as it was.
     */
    private fun setIvHearStatus(position: Int) {
        try {
            val isExistInNewWord = NewWordSyncUtils.getInstance()
                .wordExists(reviewTestAdapter.data[position].word)
            binding.ivHeart.setImageResource(if (isExistInNewWord) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
        } catch (e: SQLiteDatabaseLockedException) {
            e.printStackTrace()
        }
    }

    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            // AddOrDeleteWordSubscriber saves the fetched word and fills the heart.
            DictManager.getInstance().getWordBasic(word, AddOrDeleteWordSubscriber(this, binding.ivHeart))
        }
    }

    /**
     * Back never closes the screen directly: confirming saves the progress and finishes, while
     * cancelling keeps the test running.
     */
    override fun onBackPressed() {
        AlertDialog(this).builder()
            .setMsg("退出后保留当前进度，你要退出闯关吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton(
                "确定"
            ) { saveArchive() }.show()
    }

    /**
     * Saves the page position, both category lists, the current questions and the elapsed seconds
     * as JSON. The screen is closed on the main thread only after the write.
     */
    private fun saveArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            SPUtils.getInstance("recite_word_test_archive").put(
                archiveName,
                com.news.utils.JsonFactory.toJsonTree(
                    ReciteWordTestArchive(
                        binding.viewPager.currentItem,
                        allWordCategories,
                        questionCategories,
                        questionList,
                        usedTime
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
     * A non-empty archive restores the test without new questions and jumps to the saved page
     * without animation; otherwise a fresh list is fetched. The archive is kept after loading and
     * is deleted only on submit.
     */
    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val archiveStr =
                SPUtils.getInstance("recite_word_test_archive").getString(archiveName)
            if (!TextUtils.isEmpty(archiveStr)) {
                val archive = GsonUtils.fromJson(archiveStr, ReciteWordTestArchive::class.java)
                launch(Dispatchers.Main) {
                    closeProgressDialog()
                    usedTime = archive.usedTime
                    allWordCategories.addAll(archive.allWordCategories)
                    questionCategories = archive.questionCategories
                    unMarkedWordCount = questionCategories.size
                    questionList.addAll(archive.questionList)
                    initData(false)
                    binding.viewPager.setCurrentItem(archive.position, false)

                }
            } else {
                launch(Dispatchers.Main) {
                    closeProgressDialog()
                    getReviewWords()
                }
            }
        }
    }

    private fun deleteArchive() {
        SPUtils.getInstance("recite_word_test_archive").remove(archiveName)
    }

    /**
     * Animates voiceView from prepare until completion, and only when it is an AnimationImageView.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            (voiceView as? AnimationImageView)?.start()
        }

        override fun onCompletion(): Int {
            (voiceView as? AnimationImageView)?.stop()
            return super.onCompletion()
        }
    }
}
