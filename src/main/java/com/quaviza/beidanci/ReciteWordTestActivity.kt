/*
 * Runs a timed word quiz for one course part: questions are fetched from the server or restored
 * from a saved archive, shown one per page in a ViewPager2 that cannot be swiped, and scored when
 * the last page is passed. getData or loadArchive fills allWordCategories, questionCategories and
 * questionList, and initData then binds questionList to the adapter and starts a once-per-second
 * clock. Each answer returns through questionAnswered, which moves the pager, counts errors per
 * word and calls done on the last question. done builds up to two retry rounds from wrongly
 * answered words before submitTestResult posts the log and opens the result screen. Back press
 * stores the state as JSON in SharedPreferences under a per-user, per-part key, which a successful
 * submit removes.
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
import com.quaviza.entity.NewWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.DictManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.NewWordSyncUtils
import com.velviria.R
import com.velviria.databinding.ActReciteWordPracticeBinding
import com.evbedor.lib.widget.AnimationImageView
import com.news.utils.JsonFactory
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.Subscriber

/**
 * Receives its own view clicks through onClick and answer events from the adapter through
 * questionAnswered; the page moves that follow both reach done when the last page is passed.
 */
class ReciteWordTestActivity : BaseActivity(), View.OnClickListener,
    ReciteWordTestAdapter.OnQuestionAnsweredListener {

    /**
     * Questions of the current round in display order. The adapter is rebound to this list after
     * each build, deletion or restore, and done clears and refills it for a retry round.
     */
    internal var questionList = arrayListOf<QuestionEntity>()

    /**
     * Every word the server returned, including words later filtered out or deleted. The
     * errorCount values on these entries are what computeWordErrorCount reports, so this list is
     * only ever appended to.
     */
    internal var allWordCategories = arrayListOf<QuestionCategory>()

    internal lateinit var binding: ActReciteWordPracticeBinding
    private lateinit var testAdapter: ReciteWordTestAdapter
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Set only in getData's success callback or in loadArchive, so saveArchive checks
     * isInitialized before touching it. delWord replaces it with a copy that lacks the deleted
     * word.
     */
    internal lateinit var questionCategories: List<QuestionCategory>//没有被跳过的单词列表
    /**
     * Plays word pronunciations. LocalPlayerListener, registered in onCreate, animates voiceView
     * while it plays, and onDestroy releases the player.
     */
    private val localPlayer =
        LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    private var cid: Int = 0
    private var partId: Int = 0
    private var unitId: Int = 0
    private var type: Int = 0
    /**
     * Taken from the "repeat" extra. When true, the usage timer is neither started in onResume nor
     * stopped or counted in submitTestResult.
     */
    private var isRepeat = false
    /**
     * Read once when the activity is constructed. No code here reads the setting again, so a
     * change made elsewhere while this screen is open has no effect here.
     */
    private var playAnswerSound = ReciteWordSettingManager.Instance.soundEffect
    private var autoPlay = ReciteWordSettingManager.Instance.autoSpeak//朗读模式点击自动朗读
    /**
     * The ivPlay view of the page that playWord last started. The player listener starts and stops
     * its animation, so only the most recent page animates.
     */
    private var voiceView: View? = null
    /**
     * Starts as the number of words under test and drops by one per deleted word.
     * removeAllQuestionUnderTheSameWord refuses when it is 5 or less, so with 7 words two
     * deletions are allowed and the count stops at 5.
     */
    private var unMarkedWordCount: Int = 0//没有被跳过的单词个数
    /**
     * Number of retry rounds done has built. The check repeat < 2 limits the test to the first
     * round plus two retries.
     */
    private var repeat: Int = 0//单词重做次数
    /**
     * Key "recite_word_test_<userId>_<cid>_<partId>"; hasArchive builds the same string, so the
     * two formulas must stay identical.
     */
    private lateinit var archiveName: String
    /**
     * Background scope for archive I/O. job keeps the latest launched task so onDestroy can cancel
     * it.
     */
    private lateinit var scope: CoroutineScope
    private var job: Job? = null
    /**
     * The per-second clock started by initData; computeUsedTime and onDestroy cancel it.
     */
    private var timeSchedule: Job? = null

    /**
     * Updates the header, progress bar, auto-play and heart icon each time the page changes.
     */
    private val onPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The link to the previous word shows only past the first page and only while the
            // current question is unanswered; an answered page shows cardView instead.
            if (position > 0 && testAdapter.data[position].checked.not()) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvPrevious.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvPrevious.visibility = View.GONE
            }
            // Progress is 1-based, so page 0 of 20 shows 1 of 20.
            binding.progressBar.progress = position + 1

            // Auto-pronounces only question types 4, 7, 9 and 11, and only when the autoSpeak
            // setting is on.
            if (autoPlay
                && intArrayOf(4, 7, 9, 11).contains(testAdapter.data[position].type)
            ) {
                playWord(position)
            }

            // The title holds the previous question's word and meaning; moving to page 3 shows the
            // word from page 2.
            if (position > 0) {
                val data = testAdapter.data[position - 1]
                binding.tvTitle.text = "${data.word} ${data.meaning}"
            } else {
                binding.tvTitle.text = ""
            }

            setIvHearStatus(position)
            binding.cardView.visibility =
                if (testAdapter.getItem(position).checked) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * Fills the heart when the page's word is in the new-word store. A locked SQLite database is
     * caught, and the icon keeps its previous image.
     */
    private fun setIvHearStatus(position: Int) {
        try {
            val exists =
                NewWordSyncUtils.getInstance().wordExists(testAdapter.data[position].word)
            binding.ivHeart.setImageResource(
                if (exists) R.drawable.svg_heart_yellow_filled
                else R.drawable.svg_heart_gray
            )
        } catch (e: SQLiteDatabaseLockedException) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置竖直方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordPracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mediaPlayer = MediaPlayer()
        // Every missing extra defaults to 0.
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        redo_num = intent.getIntExtra("redo_num", 0)
        archiveName =
            "recite_word_test_" + JVolleyUtils.getInstance().userId + "_" + cid + "_" + partId
        scope = CoroutineScope(Dispatchers.Default)
        testAdapter = ReciteWordTestAdapter()
        binding.viewPager.adapter = testAdapter
        binding.viewPager.registerOnPageChangeCallback(onPagerChangeCallback)
        localPlayer.addListener(LocalPlayerListener())
        // Swiping is off, so pages change only through tvNext, questionAnswered, delWord, done or
        // a restored position.
        binding.viewPager.isUserInputEnabled = false
        binding.ivBack.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        testAdapter.onQuestionAnswered = this
        isRepeat = intent.getBooleanExtra("repeat", false)

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. A tap on voiceLayout
        // plays the word only when that page's ivPlay is visible.
        testAdapter.setOnItemChildClickListener { _, _, view, position ->
            val holder =
                (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(
                    position
                )
            val playView =
                holder!!.itemView.findViewById<View>(R.id.ivPlay)
            if (view.id == R.id.voiceLayout && playView.visibility == View.VISIBLE) {
                playWord(position)
            }
        }
        // loadArchive decides whether to restore saved progress or fetch a new question list.
        loadArchive()

    }

    /**
     * Looks up the page view through its ViewHolder, falling back to the layout manager, and keeps
     * that page's ivPlay in voiceView for the listener. The EN accent setting plays voice_url; any
     * other accent plays voice_us.
     */
    private fun playWord(position: Int) {
        val data = testAdapter.data[position]
        val holder = (binding.viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position)
        voiceView =
            holder?.itemView ?: (binding.viewPager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(
                position
            )
        voiceView = voiceView?.findViewById<View?>(R.id.ivPlay)
        if (ReciteWordSettingManager.Instance.accent == ReciteWordSettingManager.Accent.EN.accent) {
            localPlayer.play(Uri.parse(data.voice_url))
        } else {
            localPlayer.play(Uri.parse(data.voice_us))
        }
    }

    /**
     * Same rule as the tvNext click: advance one page, or finish through done on the last page.
     */
    fun tvNextPerformClick() {
        if (binding.viewPager.currentItem < testAdapter.data.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        } else {
            done()
        }
    }

    /**
     * Only a non-repeat test counts toward usage time; submitTestResult stops the timer under the
     * same condition.
     */
    override fun onResume() {
        if (!isRepeat) {
            UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).startTimer()
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPagerChangeCallback)
        timeSchedule?.cancel()
        mediaPlayer.release()
        job?.cancel()
    }

    /**
     * Seconds elapsed. Only the main-thread tick in initData increments it, and loadArchive
     * restores it from the archive.
     */
    internal var usedTime = 0
    /**
     * Adds up across rounds and sets the time limit at 15 s per question: 20 questions plus a
     * 6-question retry give 26, shown as "06:30".
     */
    private var totalQuestionCount = 0
    /**
     * Called once per load, from getData or loadArchive, after questionList is filled. It adds to
     * totalQuestionCount instead of replacing it.
     */
    internal fun initData() {
        totalQuestionCount += questionList.size
        testAdapter.bindData(true, questionList)
        binding.progressBar.max = testAdapter.data.size
        // The loop waits on IO and posts each tick to the main thread, where both the label update
        // and the increment run. The label shows the value before the increment, so the first tick
        // displays "00:00" on a fresh test.
        timeSchedule = GlobalScope.launch(Dispatchers.IO) {
            delay(1000L)
            while (true) {
                launch(Dispatchers.Main) {
                    binding.tvTime.text =
                        "${formatTime(usedTime * 1000L)}/${formatTime(totalQuestionCount * 15 * 1000L)}"
                    usedTime++
                }
                delay(1000L)
            }
        }

        // Guards an empty list, because setIvHearStatus indexes data[0].
        if (testAdapter.data.isNotEmpty()) setIvHearStatus(0)
    }

    /**
     * Plays score/exam_right.mp3 or score/exam_error.mp3 from assets on the shared mediaPlayer. It
     * stops and resets the player first, so quick answers restart the sound. On any failure the
     * player is reset so the next call starts from the idle state. use closes the asset descriptor
     * after start.
     */
    private fun playAnswerSoundEffect(isRight: Boolean) {
        try {
            var soundPath = "score/"
            soundPath += if (isRight) {
                "exam_right.mp3"
            } else {
                "exam_error.mp3"
            }
            assets.openFd(soundPath).use { afd ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    afd.fileDescriptor, afd.startOffset,
                    afd.length
                )
                mediaPlayer.prepare()
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer.reset()
        }
    }

    /**
     * Builds the first round. For cid 3001..5000 it adds choice questions plus the
     * randomOtherQuestionsForPupil set; for other cids it adds choice questions plus completion
     * questions. An empty word list yields no questions.
     */
    private fun randomQuestions() {
        if (questionCategories.isEmpty()) {
            return
        }
        when (cid) {
            in 3001..5000 -> {
                randomChooseQuestionList()
                randomOtherQuestionsForPupil()
            }
            else -> {
                randomChooseQuestionList()
                randomCompletionQuestionList()
            }
        }
    }

    /**
     * A null argument marks the first round: each word with is_black == 1 and completion questions
     * gets one. With a list, only words whose blankQuestionError is set get one. The picked entity
     * is reset because the same object can be picked again in a later round. The flag is cleared
     * on every word visited, so it never carries into the next retry.
     */
    private fun randomCompletionQuestionList(
        questionCategories: List<QuestionCategory>? = null
    ) {
        val categories = questionCategories ?: this.questionCategories
        categories.forEach {
            if (it.is_black == 1 && it.complement_question.isNotEmpty() && (questionCategories == null
                        || it.blankQuestionError)
            ) {
                val singleQuestion =
                    it.complement_question.random().apply {
                        correct = false
                        checked = false
                        error_num = 0
                        userAnswer = ""
                        option.forEach { it.status = 0 }
                    }
                questionList.add(singleQuestion)
            }
            it.blankQuestionError = false
        }
    }

    /**
     * Draws until the word has min(2, size) distinct questions: a word with 1 choice question gets
     * 1, a word with 5 gets 2. Resetting in apply mutates the shared entity, as in the completion
     * picker.
     */
    private fun randomChooseQuestionList(questionCategories: List<QuestionCategory>? = null) {
        val categories = questionCategories ?: this.questionCategories
        categories.forEach {
            val qs = ArrayList<QuestionEntity>()
            //每个单词最多随机两道不重复的选择题
            if (it.know_question.isNotEmpty() && (questionCategories == null || it.choiceQuestionError)) {
                while (qs.size < min(2, it.know_question.size)) {
                    val randomQuestion =
                        it.know_question.random().apply {
                            correct = false
                            checked = false
                            error_num = 0
                            userAnswer = ""
                            option.forEach { it.status = 0 }
                        }
                    if (!qs.contains(randomQuestion)) {
                        qs.add(randomQuestion)
                    }
                }
                questionList.addAll(qs)
            }
            it.choiceQuestionError = false
        }
        // Both callers run this first on an empty questionList, so only the choice questions are
        // shuffled. The other question kinds are appended after them.
        questionList.shuffle()
    }

    /**
     * Spelling questions collect in writeList and completion questions in spellList. The round
     * therefore ends with all completion questions and then all spelling questions, each group
     * shuffled. A question already in questionList is skipped.
     */
    private fun randomOtherQuestionsForPupil(questionCategories: List<QuestionCategory>? = null) {
        val categories = questionCategories ?: this.questionCategories
        //拼写题 默写题 拼写题和默写题各一个
        val writeList = arrayListOf<QuestionEntity>()
        val spellList = arrayListOf<QuestionEntity>()
        categories.forEach {
            //是否为骨干词
            //拼写题
            if (it.spell_question.isNotEmpty() &&
                (questionCategories == null && it.is_black == 1
                        || it.blankQuestionError && it.is_black == 1)
            ) {
                val spellQuestion =
                    it.spell_question.random().apply {
                        correct = false
                        checked = false
                        error_num = 0
                        userAnswer = ""
                        option.forEach { it.status = 0 }
                    }
                if (!questionList.contains(spellQuestion)) {
                    writeList.add(spellQuestion)
                }
            }

            //默写题
            if (it.complement_question.isNotEmpty() && (questionCategories == null
                        || it.blankQuestionError)
            ) {
                val writeQuestion =
                    it.complement_question.random().apply {
                        correct = false
                        checked = false
                        error_num = 0
                        userAnswer = ""
                        option.forEach { it.status = 0 }
                    }
                if (!questionList.contains(writeQuestion)) {
                    spellList.add(writeQuestion)
                }
            }
            //重置错题状态
            it.blankQuestionError = false
        }
        writeList.shuffle()
        spellList.shuffle()
        questionList.addAll(spellList)
        questionList.addAll(writeList)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> onBackPressed()
            binding.ivDelete -> {
                removeAllQuestionUnderTheSameWord()
            }
            // Opens the detail screen for the current question's word.
            binding.tvDetail -> {
                val data = testAdapter.data
                val entity = data[binding.viewPager.currentItem]
                WordDetailActivity.launch(
                    this,
                    arrayListOf(ReciteWord(word = entity.word)),
                    0,
                    entity.cid,
                    entity.sid,
                    partId,
                    unitId,
                    type,
                    redo_num,
                )
            }
            binding.tvNext -> {
                if (binding.viewPager.currentItem < testAdapter.data.size - 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                } else {
                    done()
                }
            }
            // These views are visible only when the current page is past the first, so currentItem
            // - 1 is a valid index. lastWord = true marks the opened word as the previous one.
            binding.tvPrevious,
            binding.tvTitle -> {
                val data = testAdapter.data
                val entity = data[binding.viewPager.currentItem - 1]
                WordDetailActivity.launch(
                    this,
                    arrayListOf(ReciteWord(word = entity.word)),
                    0,
                    entity.cid,
                    entity.sid,
                    partId,
                    unitId,
                    type,
                    redo_num,
                    lastWord = true,
                )
            }
            // Toggles the current word in the new-word collection.
            binding.ivHeart -> {
                val data = testAdapter.data
                val entity = data[binding.viewPager.currentItem]
                addOrDeleteWord(entity.word)
            }
        }
    }

    //删除单词所有题目
    private fun removeAllQuestionUnderTheSameWord() {
        val data = testAdapter.data
        val entity = data[binding.viewPager.currentItem]
        val listUnderTheSameWord = questionCategories.filter {
            it.word == entity.word
        }
        if (listUnderTheSameWord[0].level == 4) {
            showToast("该单词已被掌握或标熟")
            return
        }
        if (unMarkedWordCount <= 5) {
            showToast("切的太多了，最多切词5个哦")
            return
        }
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
        val data = testAdapter.data
        val entity = data[binding.viewPager.currentItem]
        // Collects every question of the current word, whatever its type.
        val listUnderTheSameWord = questionList.filter {
            it.word == entity.word
        }

        // Counters and pager change only when questions were actually removed. The pager jumps to
        // the first unanswered question, or to the last one if every remaining question is
        // answered. setWordKnown below is sent either way.
        if (questionList.removeAll(listUnderTheSameWord.toSet())) {
            // Each removed question takes 15 s off the time limit.
            totalQuestionCount -= listUnderTheSameWord.size
            unMarkedWordCount--
            questionCategories = questionCategories.filter { it.word != entity.word }
            //删除相关单词所有题型
            testAdapter.bindData(true, questionList)

            //确定单词当前第一个没有点亮的题目
            val entity =
                questionList.firstOrNull { it.checked.not() } ?: questionList.last()

            //选中当前题目
            val questionIndex = questionList.indexOf(entity)
            // The index comes from the rebound list, so it matches the adapter's positions.
            binding.viewPager.currentItem = questionIndex

            binding.progressBar.max = testAdapter.data.size
        }

        // This entity is the deleted word read at the top; the entity declared inside the if block
        // is out of scope here.
        setWordKnown(entity.word)
    }

    /**
     * Sends the word under the "word" property to word_setwordknowwell. The success callback is
     * empty, so the response is not used.
     */
    private fun setWordKnown(dictId: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("word", dictId)
        JVolleyUtils.getInstance().send("word_setwordknowwell", jsonObject,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                }
            })
    }

    /**
     * 词汇测试结果
     */
    private var testLog: TestLog? = null

    /**
     * 提交做题记录
     */
    private fun submitTestResult() {
        // Stops the clock and fills test_result before serialising. Both steps change testLog, so
        // they must come first.
        computeUsedTime()
        computeWordErrorCount()
        // The log goes as a one-element array. "meaning" is removed only from the JSON tree; the
        // TestResult objects keep it for the result screen.
        val data = JsonFactory.toJsonTree(arrayListOf(testLog))
        data.asJsonArray.iterator().forEach {
            val arr = it.asJsonObject.getAsJsonArray("test_result")
            arr.forEach { it.asJsonObject.remove("meaning") }
        }
        val jsonObject = JsonObject()
        jsonObject.add("log_list", data)
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_setwordstestlog", jsonObject,
            object : RequestCallBack<List<TestResultSubmit>>() {
                override fun onSuccess(info: ResponseInfo<List<TestResultSubmit>>?) {
                    // A null result returns without opening the result screen; onFinish still
                    // closes the progress dialog.
                    val result: List<TestResultSubmit> =
                        info?.result as List<TestResultSubmit>? ?: return
                    if (testLog != null) {
                        // Counts are read from the first element of the response list.
                        testLog!!.testCount = result[0].practice_num
                        testLog!!.passed_people = result[0].people_num
                        testLog!!.redo_num = this@ReciteWordTestActivity.redo_num
                        ReciteWordTestResultActivity.launch(
                            this@ReciteWordTestActivity,
                            cid,
                            partId,
                            unitId,
                            this@ReciteWordTestActivity.type,
                            testLog!!,
                            intent.getBooleanExtra("repeat", false)
                        )
                        // The archive is removed only after a successful response, so a failed
                        // submit leaves any stored archive in place.
                        deleteArchive()
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
        // Runs right after the request is sent, without waiting for the reply. Statistics are
        // recorded only for a non-repeat test with redo_num 0: word_true counts words with no
        // error, and word_num counts all words.
        if (!isRepeat) {
            if (redo_num == 0) {
                UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).word_true =
                    testLog?.test_result?.filter { it.error_num == 0 }?.size ?: 0
                UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).word_num =
                    testLog?.test_result?.size ?: 0
                UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).addCurrentNum()
            }
            UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).stopTimer()
        }
    }

    /**
     * Adds 1 to the first category with the same word. Every wrong answer counts, so two wrong
     * tries on one word give 2.
     */
    private fun addWordErrorCount(question: QuestionEntity) {
        val nameList = allWordCategories.filter {
            it.word == question.word
        }
        val category = nameList[0]
        category.errorCount += 1
    }

    /**
     * Builds one TestResult per word in allWordCategories, including words filtered out by level
     * or deleted; a word never answered wrong reports 0. It replaces test_result on each call.
     */
    private fun computeWordErrorCount() {
        val testResult = arrayListOf<TestResult>()
        allWordCategories.forEach {
            testResult.add(
                TestResult(
                    if (it.errorCount == 0) 0 else it.errorCount,
                    it.sid,
                    it.word,
                    it.meaning
                )
            )
        }
        testLog?.test_result = testResult
    }

    /**
     * Caps used time at 15 s per question across all rounds. With 26 questions and 500 counted
     * seconds it stores 390. It overwrites the used_time that computePoint* set from the current
     * round's size alone.
     */
    private fun computeUsedTime() {
        timeSchedule?.cancel()
        testLog?.used_time = min(totalQuestionCount * 15, usedTime)
    }

    /**
     * Read from the intent and passed on to the detail and result screens and to TestLog; 0
     * enables the statistics in submitTestResult.
     */
    private var redo_num: Int = 0

    /**
     * 答题回调
     */
    override fun questionAnswered(q: QuestionEntity) {
        // A correct answer advances unless it is on the last page. A wrong answer opens the
        // current word's details through tvDetail and adds one error to both the question and its
        // word.
        if (q.correct) {
            if (binding.viewPager.currentItem < testAdapter.data.size - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        } else {
            //自动显示详情
            binding.tvDetail.performClick()
            q.error_num += 1
            addWordErrorCount(q)
        }
        q.checked = true
        // post waits until the pager has applied the page change above, so the card check reads
        // the page now shown: after a correct answer that is usually the next, unanswered page.
        binding.viewPager.post {
            //已经被遮蔽
            if (testAdapter.data[binding.viewPager.currentItem].checked) {
                binding.cardView.visibility = View.VISIBLE
            } else {
                binding.cardView.visibility = View.INVISIBLE
            }
        }

        if (playAnswerSound) {
            playAnswerSoundEffect(q.correct)
        }
        //答对最后一道题目
        if (binding.viewPager.currentItem == testAdapter.data.size - 1
            && testAdapter.data[binding.viewPager.currentItem].checked && q.correct
        ) {
            done()
        }
    }

    private fun done() {
        // computePoint* return the cached testLog once it exists, so the score and flowers come
        // from the first round only; retry rounds do not change them.
        testLog = when (cid) {
            in 3001..5000 -> computePointPupil()
            else -> computePointAdult()
        }
        //没直接全对且做三次
        if (repeat < 2) {
            val categories = arrayListOf<QuestionCategory>()
            val list: List<QuestionEntity> =
                testAdapter.data.filter { a -> a.error_num > 0 }
            // For each word with a wrong question this round, a type above 9 sets
            // blankQuestionError and any other type sets choiceQuestionError. A word with several
            // wrong questions is added more than once, but each generator clears its flag on the
            // first visit, so later visits add nothing.
            this.questionCategories.forEach { categoriesItem ->
                list.forEach {
                    if (categoriesItem.word == it.word) {
                        if (it.type > 9)
                            categoriesItem.blankQuestionError = true
                        else categoriesItem.choiceQuestionError = true
                        categories.add(categoriesItem)
                    }
                }
            }

            if (categories.isNotEmpty()) {
                questionList.clear()
                when (cid) {
                    in 3001..5000 -> {
                        randomChooseQuestionList(categories)
                        randomOtherQuestionsForPupil(categories)
                    }
                    else -> {
                        randomChooseQuestionList(categories)
                        randomCompletionQuestionList(categories)
                    }
                }
                // If the wrong words yield no questions, control falls through to
                // submitTestResult.
                if (questionList.isNotEmpty()) {
                    totalQuestionCount += questionList.size
                    testAdapter.bindData(true, questionList)//对错题进行回显显示
                    // Deleting words is hidden during retry rounds.
                    binding.ivDelete.visibility = View.GONE
                    binding.progressBar.max = testAdapter.data.size
                    repeat++//错题做三次
                    binding.viewPager.currentItem = 0//从第一道题开始作答
                    return
                }

            }
        }
        submitTestResult()
    }

    /**
     * 计算测试结果
     */
    private fun computePointAdult(): TestLog {
        // Returns the cached log so later rounds keep the first score.
        if (testLog != null) return testLog!!
        var score = 0f
        var totalScore = 0
        testAdapter.data.forEach {
            when (it.type) {
                14 -> {
                    if (it.correct) {
                        score += 2
                    }
                    totalScore += 2
                }
                else -> {
                    if (it.correct) {
                        score += 1
                    }
                    totalScore++
                }
            }
        }
        testLog = TestLog()
        testLog!!.cid = cid
        testLog!!.partid = partId
        // Adult weights: type 14 counts 2 and every other type counts 1. Example: 8 of 10
        // one-point questions right plus 1 of 2 type-14 questions right gives 10/14 → 71 points, 1
        // flower. With no question, totalScore is 0 and the point is 0.
        testLog!!.point = if (totalScore == 0) 0 else (score / totalScore * 100).roundToInt()
        testLog!!.type = type
        // Capped by the current round only; submitTestResult later replaces this through
        // computeUsedTime.
        testLog!!.used_time = min(testAdapter.data.size * 15, usedTime)

        // Flower bands: below 60 → 0, 60–74 → 1, 75–89 → 2, 90 and above → 3.
        val flowers: Int = if (testLog!!.point < 60) {
            0
        } else if (testLog!!.point in 60..74) {
            1
        } else if (testLog!!.point in 75..89) {
            2
        } else {
            3
        }
        testLog!!.flowers = flowers
        testLog!!.redo_num = redo_num
        return testLog!!
    }

    /**
     * Same structure as computePointAdult with other weights: types 4–9 count 1, types 10–13 count
     * 3, type 14 counts 2, and other types count nothing. Example: 6 of 8 one-point questions
     * right and 2 of 3 three-point questions right give 12/17 → 71 points and 1 flower.
     */
    private fun computePointPupil(): TestLog {
        if (testLog != null) return testLog!!
        var score = 0f
        var totalScore = 0
        testAdapter.data.forEach {
            when (it.type) {
                4, 5, 6, 7, 8, 9 -> {
                    if (it.correct) {
                        score += 1
                    }
                    totalScore++
                }
                10, 11, 12, 13 -> {
                    if (it.correct) {
                        score += 3
                    }
                    totalScore += 3
                }
                14 -> {
                    if (it.correct) {
                        score += 2
                    }
                    totalScore += 2
                }
            }
        }
        testLog = TestLog()
        testLog!!.cid = cid
        testLog!!.partid = partId
        testLog!!.point = if (totalScore == 0) 0 else (score / totalScore * 100).roundToInt()
        testLog!!.type = type
        testLog!!.used_time = min(testAdapter.data.size * 15, usedTime)

        val flowers: Int = if (testLog!!.point < 60) {
            0
        } else if (testLog!!.point in 60..74) {
            1
        } else if (testLog!!.point in 75..89) {
            2
        } else {
            3
        }
        testLog!!.flowers = flowers
        testLog!!.redo_num = redo_num
        return testLog!!
    }

    /**
     * A stored word is removed locally at once. Otherwise its basic entry is fetched through
     * DictManager with a progress dialog, which closes on completion or error. onNext skips the
     * update if the screen is already finishing.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance()
                .getWordBasic(word, object : Subscriber<NewWordEntity>() {
                    override fun onStart() {
                        showProgressDialog()
                    }

                    override fun onCompleted() {
                        closeProgressDialog()
                    }

                    override fun onError(e: Throwable?) {
                        closeProgressDialog()
                        e?.printStackTrace()
                        showToast("网络异常，请稍候重试")
                    }

                    override fun onNext(result: NewWordEntity) {
                        if (isFinishing) return
                        NewWordSyncUtils.getInstance().addWord(result)
                        binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
                        showToast("收藏成功")
                    }
                })
        }
    }

    /**
     * Animates the current voiceView while the player runs; playWord replaces voiceView, so only
     * the latest page's icon is started or stopped.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            if (voiceView is com.evbedor.lib.widget.AnimationImageView) {
                (voiceView as AnimationImageView).start()
            }
        }

        override fun onCompletion(): Int {
            if (voiceView is com.evbedor.lib.widget.AnimationImageView) {
                (voiceView as AnimationImageView).stop()
            }
            return super.onCompletion()
        }
    }

    /**
     * Back asks for confirmation; confirming saves the archive and then finishes, and cancelling
     * stays on the test.
     */
    override fun onBackPressed() {
        AlertDialog(this).builder()
            .setMsg("退出后保留当前进度，你要退出闯关吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") {
                saveArchive()
            }.show()
    }

    /**
     * If no question list has loaded yet, the screen finishes with nothing saved. The snapshot
     * holds position, both word lists, questionList and usedTime. totalQuestionCount and repeat
     * are not in it, so after a restore they start again from the restored list size and 0.
     */
    private fun saveArchive() {
        if (!::questionCategories.isInitialized) {
            finish()
            return
        }
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            SPUtils.getInstance(RECITE_WORD_TEST_ARCHIVE).put(
                archiveName, JsonFactory.toJsonTree(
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
     * The stored string is read on IO; parsing succeeds or falls back to getData, and all view
     * work is then posted to the main thread.
     */
    private fun loadArchive() {
        showProgressDialog()
        job = scope.launch(Dispatchers.IO) {
            val archive =
                SPUtils.getInstance(RECITE_WORD_TEST_ARCHIVE)
                    .getString(archiveName)
            if (!TextUtils.isEmpty(archive)) {
                val testArchive = GsonUtils.fromJson(archive, ReciteWordTestArchive::class.java)
                launch(Dispatchers.Main) {
                    allWordCategories.addAll(testArchive.allWordCategories)
                    questionCategories = testArchive.questionCategories ?: arrayListOf()
                    questionList.addAll(testArchive.questionList ?: arrayListOf())
                    // Restored lists replace the empty initial state, and initData then binds them
                    // and adds their size to totalQuestionCount.
                    unMarkedWordCount = questionCategories.size
                    usedTime = testArchive.usedTime
                    initData()
                    val currentPosition = testArchive.position
                    // Repeats the header setup of onPageSelected for the restored position before
                    // the pager is moved there.
                    if (currentPosition > 0
                        && !testAdapter.data[currentPosition].checked
                    ) {
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.tvPrevious.visibility = View.VISIBLE
                    } else {
                        binding.tvTitle.visibility = View.GONE
                        binding.tvPrevious.visibility = View.GONE
                    }
                    binding.progressBar.progress = currentPosition + 1
                    if (currentPosition > 0) {
                        val data = testAdapter.data[currentPosition - 1]
                        binding.tvTitle.text = "${data.word} ${data.meaning}"
                    } else {
                        binding.tvTitle.text = ""
                    }

                    setIvHearStatus(currentPosition)
                    binding.cardView.visibility =
                        if (testAdapter.getItem(currentPosition).checked) View.VISIBLE else View.INVISIBLE
                    binding.viewPager.currentItem = currentPosition
                    closeProgressDialog()
                }
            } else {
                launch(Dispatchers.Main) {
                    getData()
                }
            }
        }
    }

    /**
     * Runs after a successful submit so hasArchive returns false for this part.
     */
    private fun deleteArchive() {
        SPUtils.getInstance(RECITE_WORD_TEST_ARCHIVE).remove(archiveName)
    }

    override fun isLightStatusBar(): Boolean = true

    /**
     * Requests the part's question list with cid, partid, unitid, type and the shield setting.
     */
    internal fun getData() {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        jsonObject.addProperty("partid", partId)
        jsonObject.addProperty("unitid", unitId)
        jsonObject.addProperty("type", type)
        jsonObject.addProperty("shield", ReciteWordSettingManager.Instance.shield)
        JVolleyUtils.getInstance().send("word_getquestionlistbypart", jsonObject,
            object : RequestCallBack<List<QuestionCategory>>() {
                override fun onSuccess(info: ResponseInfo<List<QuestionCategory>>?) {

                    val result: List<QuestionCategory>?
                    result = info?.result as List<QuestionCategory>? ?: return
                    allWordCategories.addAll(result)
                    // Words at level 3 or 4 are excluded. If that leaves none, every word is reset
                    // to level 0 and the whole part is tested.
                    this@ReciteWordTestActivity.questionCategories = result.filter {
                        it.level != 3 && it.level != 4
                    }
                    if (this@ReciteWordTestActivity.questionCategories.isEmpty()) {
                        result.forEach { it.level = 0 }
                        this@ReciteWordTestActivity.questionCategories =
                            result
                    }
                    unMarkedWordCount = this@ReciteWordTestActivity.questionCategories.size
                    // Questions must be built before initData binds questionList to the adapter.
                    randomQuestions()
                    initData()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    companion object {
        /**
         * SharedPreferences file that holds the per-user, per-part archives.
         */
        const val RECITE_WORD_TEST_ARCHIVE = "recite_word_test_archive"

        /**
         * The extra keys must match the ones onCreate reads; redo_num has no default, so callers
         * must pass it.
         */
        fun launch(
            c: Context,
            cid: Int,
            partId: Int,
            unitId: Int,
            type: Int,
            redo_num: Int,
            repeat: Boolean = false,
        ) {
            c.startActivity(
                Intent(c, ReciteWordTestActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("repeat", repeat)
                    .putExtra("redo_num", redo_num)
            )
        }

        /**
         * Builds the same key as archiveName; true when a non-empty string is stored under it.
         */
        fun hasArchive(cid: Int, partId: Int): Boolean {
            val name =
                "recite_word_test_" + JVolleyUtils.getInstance().userId + "_" + cid + "_" + partId
            return !TextUtils.isEmpty(SPUtils.getInstance(RECITE_WORD_TEST_ARCHIVE).getString(name))
        }
    }

}

/** Milliseconds as minutes:seconds, e.g. 75000 -> "01:15", for the used/allowed time of the test. */
private fun formatTime(ms: Long): String {
    // Minutes are not capped at 59: 3,900,000 ms gives "65:00".
    val seconds = ms / 1000
    return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
