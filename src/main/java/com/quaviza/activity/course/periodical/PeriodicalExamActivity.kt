/*
 * Runs a periodical exam as a swipeable set of question pages. Questions come from the server, or,
 * when reviewing, from the saved result in the local training database. A fragment chosen by
 * question type shows each page. Fragments report answers through the TestEvent callbacks: commit
 * saves the answer, plays right-or-wrong feedback and, after a correct answer, advances one second
 * later through the handler. The answered count and the seconds counted by a one-second timer are
 * saved on pause and restored on the next load. Moving past the last page computes a weighted
 * score off the main thread, saves and submits it, and opens the result screen.
 */
package com.quaviza.activity.course.periodical

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.quaroria.kmedia.APlayer
import com.quaroria.kmedia.Player
import com.quaroria.kmedia.exo.ExoMediaPlayer
import com.quaviza.BaseApplication
import com.quaviza.activity.AndroidBug5497Workaround
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.activity.course.listener.TestEvent
import com.quaviza.activity.course.listener.TrainingCommitManager
import com.quaviza.activity.course.listener.TrainingConfig
import com.quaviza.activity.course.listener.entity.TrainingDbManager
import com.quaviza.activity.course.listener.entity.TrainingEntity
import com.quaviza.activity.course.listener.entity.TrainingResult
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment
import com.quaviza.activity.course.listener.fragment.ChooseFragment
import com.quaviza.activity.course.listener.fragment.FillVacancyFragment
import com.quaviza.activity.course.listener.fragment.SentenceMatchFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalExamDetailBinding
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PeriodicalExamActivity : BaseActivity(), TestEvent {
    lateinit var binding: ActivityPeriodicalExamDetailBinding

    private lateinit var exercisePagerAdapter: ExercisePagerAdapter

    private val trainingEntities: MutableList<TrainingEntity> = mutableListOf()

    /**
     * Number of questions answered so far. It also marks the page to reopen on the next load, and
     * progress is stored on pause only when it is above zero.
     */
    private var currentFillCount = 0

    private var timer: Timer? = null

    /**
     * Seconds of foreground time, incremented by MyTimerTask on the timer thread and stored as the
     * result's used_time.
     */
    private var timerCounting = 0

    /**
     * Step index handed to PeriodicalHomeActivity.refreshStepEnd and to the result screen; -1 when
     * the extra is absent.
     */
    private var curPosition: Int = -1

    private var type: Int = -1

    /**
     * Must parse as an integer, because it serves as the term, unit and lesson key for the
     * database and the progress store.
     */
    private lateinit var news_id: String

    private var catid: Int = 0

    /**
     * Passed to the submit call; for MORNING_READING_TYPE the result's lessonid becomes catid
     * instead of news_id.
     */
    private var commitType: Int = TrainingCommitManager.PERIODICAL_TYPE


    /**
     * True when reopening a finished exam to review it; setCurrentPosition then picks the starting
     * page.
     */
    private var isFromResult: Boolean = false
    private var setCurrentPosition: Int = 0

    private var player: Player? = null

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromResult = intent.getBooleanExtra("isFromResult", false)
        news_id = intent.getStringExtra("news_id") ?: ""
        catid = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        setCurrentPosition = intent.getIntExtra("setCurrentPosition", 0)
        commitType = intent.getIntExtra("commitType", TrainingCommitManager.PERIODICAL_TYPE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_exam_detail)
        binding.btnClose.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener { onNext() }
        binding.numberProgressBar.setProgressTextSize(0f)
        binding.numberProgressBar.setProgressTextColor(resources.getColor(R.color.transparent))
        binding.numberProgressBar.reachedBarColor = resources.getColor(R.color.blue_neutral)
        binding.numberProgressBar.needRound()
        AndroidBug5497Workaround.assistActivity(this)
        // Relabels the bottom button (the last page gets the result label) and refreshes the
        // header. It also cancels any pending auto-advance, so a manual swipe during the
        // one-second delay does not skip another page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == trainingEntities.size - 1) {
                    binding.btnNextDes.text = ("查看结果")
                } else {
                    binding.btnNextDes.text = ("下一题")
                }
                removeMessage()
                updateItem(position)
            }
        })

        exercisePagerAdapter = ExercisePagerAdapter()
        binding.viewPager.adapter = exercisePagerAdapter
        // The lock applies only to users without platinum, and only while an open
        // PeriodicalHomeActivity reports vipCanUse as false.
        val vip = if (BaseApplication.getInstance().is_platinum == 0) AppManager.getActivity(PeriodicalHomeActivity::class.java) else null
        if (vip != null && !vip.vipCanUse) {
            binding.deriveLock.visibility = View.VISIBLE
            // The empty listener makes the overlay consume taps, so the pager beneath cannot be
            // used while it shows.
            binding.deriveLock.setOnClickListener { }
        } else {
            binding.deriveLock.visibility = View.GONE
        }
        binding.tvVipPrice.text = ("加入白金会员，畅听深度讲解内容")
        // This lock has no free trial (the foreign-press exam's has).
        binding.tvRetrial.visibility = View.GONE
        binding.tvBack.setOnClickListener { finish() }
        binding.ivUpgradeVip.setOnClickListener {
            VipHomeAct.launch(this@PeriodicalExamActivity, 2)
        }

        // The data request is asynchronous, so the player is ready long before any fragment asks
        // play to start audio.
        requestData()
        initPlayer()
    }

    private fun initPlayer() {
        // Resets the app-wide player so its audio does not overlap this screen's own player.
        BaseApplication.getInstance().player.reset()
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        // Registered with AppManager so onDestroy can shut the same instance down.
        AppManager.getAppManager().addPlayer(player as APlayer<*>)
    }


    @SuppressLint("CheckResult")
    private fun requestData() {
        if (isFromResult) {
            // Review path: reads the saved result's question list on a computation thread; a
            // missing result yields an empty list, which the setter treats as no questions.
            Observable.create(Observable.OnSubscribe<ArrayList<TrainingEntity>> { subscriber: Subscriber<in ArrayList<TrainingEntity>?> ->
                subscriber.onNext(TrainingDbManager.getInstance().getResult(news_id.toInt(), news_id.toInt(), news_id.toInt())?.test_result)
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { o ->
                val list: ArrayList<TrainingEntity> = arrayListOf()
                if (o != null) {
                    list.addAll(o)
                }
                // Wrapped in a ResponseInfo so both sources go through setDataFromNetOrDB.
                setDataFromNetOrDB(ResponseInfo(list, null, false))
            }
        } else {
            val params = JsonObject()
            params.addProperty("news_id", news_id)
            JVolleyUtils.getInstance().send("v9_news_getarticleintensifyexam", params, object : RequestCallBack<MutableList<TrainingEntity>>() {

                override fun onSuccess(info: ResponseInfo<MutableList<TrainingEntity>>?) {
                    setDataFromNetOrDB(info)
                }
            })
        }
    }

    private fun setDataFromNetOrDB(info: ResponseInfo<MutableList<TrainingEntity>>?) {
        // A null response or an empty list shows the not-ready toast and closes the screen.
        if (info?.result != null && info.result.size > 0) {
            // Stamps each question with the news_id keys and writes it back, so later saves and
            // the review path find it under the same keys.
            info.result.forEach {
                it.term = news_id.toInt()
                it.lessonid = news_id.toInt()
                it.term = news_id.toInt()
                TrainingDbManager.getInstance().updateTrainingEntity(it)
            }
            trainingEntities.addAll(info.result)
            exercisePagerAdapter.notifyDataSetChanged()
            if (isFromResult) {
                currentFillCount = trainingEntities.size - 1
                binding.viewPager.currentItem = setCurrentPosition
            } else {
                // Restores progress stored by onPause; negative stored times are clamped to zero.
                currentFillCount = TrainingConfig.getInstance().getPosition(news_id.toInt(), news_id.toInt(), news_id.toInt())
                timerCounting = TrainingConfig.getInstance().getTime(news_id.toInt(), news_id.toInt(), news_id.toInt())
                if (timerCounting < 0) {
                    timerCounting = 0
                }
                // Reopens at the first unanswered page: with 3 of 10 answered, the pager opens at
                // index 3, the fourth question.
                binding.viewPager.currentItem = currentFillCount
            }

        } else {
            ToastUtils.showShortToast("试题正在编写中，即将开放。")
            finish()
        }
    }

    override fun updateSyncTestScore(trainingEntity: TrainingEntity?) {
    }

    override fun commit(userChoose: String) {
        // Called by the current page's fragment once the user answers; it grades the entity that
        // the pager currently shows.
        val trainingEntity = trainingEntities[binding.viewPager.currentItem]
        currentFillCount += 1
        val fragment = exercisePagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.currentItem)
        if (fragment is BaseTimeFragment) {
            // Stops the fragment's own answer timer before the entity is saved.
            fragment.endCTime()
        }
        // Refreshing shows the next button, since the reply is now filled.
        updateItem(binding.viewPager.currentItem)
        TrainingDbManager.getInstance().saveTrainingEntity(trainingEntity)
        // Only a full score of 100 counts as right; partial points count as wrong.
        val isRight = trainingEntity.point >= 100
        startAnim(isRight)
        playResult(isRight)
        // After one second, what 200 makes the handler call onNext; onPageSelected and onNext
        // cancel both codes first.
        if (!isRight) {
            val message = handler.obtainMessage()
            message.what = 100
            message.obj = trainingEntity
            handler.sendMessageDelayed(message, 1000)
        } else {
            val message = handler.obtainMessage()
            message.what = 200
            handler.sendMessageDelayed(message, 1000)
        }
    }

    override fun getShowType(): Int {
        return 0
    }

    override fun play(url: String?, isCurPageClick: Boolean) {
        // Stops whatever the screen's player was playing before showing the current question's
        // info and starting the new url; an empty url only stops it.
        player?.reset()
        val trainingEntity: TrainingEntity = trainingEntities[binding.viewPager.currentItem]
        // The info text appears only once the current question has a reply.
        if (!trainingEntity.replyIsEmpty()) {
            binding.info.text = (trainingEntity.info)
            binding.info.visibility = View.VISIBLE
        } else {
            binding.info.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(url)) {
            player?.play(Uri.parse(url))
        }
    }

    override fun startSpeech() {
    }

    override fun exitSpeech() {
    }

    fun onNext() {
        // Does nothing until questions have loaded. From the last page, for example page 9 of 10,
        // nextItem is 10 and scoring starts.
        if (trainingEntities.size > 0) {
            removeMessage()
            val nextItem = binding.viewPager.currentItem + 1
            if (nextItem < trainingEntities.size) {
                binding.viewPager.setCurrentItem(nextItem, true)
            } else {
                calculateScore()
            }
        }
    }

    private fun playResult(isRight: Boolean) {
        try {
            // Asset sound chosen by correctness, played on the app's shared dialog player; any
            // failure is printed and swallowed.
            val source = if (isRight) {
                "file:///android_asset/score/exam_right.mp3"
            } else {
                "file:///android_asset/score/exam_error.mp3"
            }
            val defaultPlayer = BaseApplication.getInstance().playerAssistDialog.defaultPlayer
            // Stopped first so rapid answers restart the sound rather than overlap it.
            if (defaultPlayer.isPlaying) {
                defaultPlayer.stop()
            }
            defaultPlayer.play(Uri.parse(source))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAnim(isRight: Boolean) {
        val resource: Int
        if (isRight) {
            // Only a correct answer also animates the background layer.
            binding.animRightBackground.visibility = View.VISIBLE
            val animRowBackground: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background)
            animRowBackground.fillAfter = true
            binding.animRightBackground.startAnimation(animRowBackground)
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon)
            resource = R.anim.anim_exam_right_icon
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon)
            resource = R.anim.anim_exam_error_icon
        }
        // Swiping stays disabled until the icon animation ends, and the listener below turns it
        // back on.
        binding.viewPager.setScrollable(false)
        binding.animRightIcon.visibility = View.VISIBLE
        val animIcon: Animation = AnimationUtils.loadAnimation(this, resource)
        animIcon.fillAfter = true
        binding.animRightIcon.startAnimation(animIcon)
        animIcon.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                binding.animRightBackground.visibility = View.GONE
                binding.animRightIcon.visibility = View.GONE
                binding.viewPager.setScrollable(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    private fun removeMessage() {
        // Cancels both pending auto-advance codes.
        handler.removeMessages(100)
        handler.removeMessages(200)
    }

    @SuppressLint("CheckResult")
    private fun calculateScore() {
        // Builds and saves the result on a computation thread, then moves to the result screen on
        // the main thread.
        Observable.create(Observable.OnSubscribe<TrainingResult> { subscriber: Subscriber<in TrainingResult?> ->
            val result = TrainingResult()
            result.term = news_id.toInt()
            result.unitid = news_id.toInt()
            if (commitType == TrainingCommitManager.MORNING_READING_TYPE) {
                result.lessonid = catid
            } else {
                result.lessonid = news_id.toInt()
            }
            result.used_time = timerCounting
            result.time = JVolleyUtils.getInstance().currentTimeMillis()
            // A copy of the list, so the saved result is not the live list.
            result.test_result = ArrayList(trainingEntities)
            val size: Int = trainingEntities.size
            var totleRadio = 0f
            var totleGrader = 0f
            for (i in 0 until size) {
                val trainingEntity: TrainingEntity = trainingEntities[i]
                // Grades of zero or less count as one. Type 7 questions set grade 0, so they weigh
                // one, and the divisor is never below the question count.
                if (trainingEntity.grade <= 0) {
                    trainingEntity.grade = 1
                }
                totleRadio += (trainingEntity.point * (trainingEntity.grade)).toFloat()
                totleGrader += (trainingEntity.grade).toFloat()
            }
            // Weighted mean rounded up: points 100 with grade 2 and 50 with grade 1 give 250 / 3 =
            // 83.3, stored as 84.
            result.point = ceil((totleRadio / totleGrader).toDouble()).toInt()
            TrainingDbManager.getInstance().saveResult(result)
            TrainingCommitManager.getInstance().catid = catid
            TrainingCommitManager.getInstance().commitRecordResult(commitType)
            // A score of 60 or more marks the step as finished on the home screen, if that screen
            // is open.
            if (result.point >= 60) {
                val trainingHomeActivity = AppManager.getActivity(PeriodicalHomeActivity::class.java)
                trainingHomeActivity?.refreshStepEnd(curPosition, result.point)
            }
            subscriber.onNext(result)
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            TrainingConfig.getInstance().clearRecord(news_id.toInt(), news_id.toInt(), news_id.toInt())
            // Avoids opening a second result screen when one is already on the stack; this screen
            // finishes either way.
            val resultNotOpen = AppManager.getActivity(PeriodicalExamResultActivity::class.java) == null
            if (resultNotOpen) {
                PeriodicalExamResultActivity.launch(this@PeriodicalExamActivity, catid, news_id.toInt(), curPosition, type, commitType)
            }
            finish()
        }
    }

    private fun updateItem(position: Int) {
        val trainingEntity: TrainingEntity = this.trainingEntities[position]
        // Header reads "n/total" with a one-based page number, and the progress bar gets the same
        // values.
        binding.title.text = (String.format(Locale.CHINA, "%d/%d", position + 1, trainingEntities.size))
        updateProcess(position + 1, trainingEntities.size)
        // The next button appears only after the question has a reply, so moving forward needs an
        // answer or a swipe.
        binding.btnNext.visibility = if (trainingEntity.replyIsEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateProcess(cur: Int, sum: Int) {
        binding.numberProgressBar.progress = cur
        binding.numberProgressBar.max = sum
    }

    // 200: go on to the next question after a correct answer
    private val handler: Handler = Handler { msg: Message ->
        when (msg.what) {
            200 -> onNext()
        }
        false
    }

    /**
     * Supplies one fragment per loaded question and keeps pages alive by the pager's fragment
     * tags.
     */
    inner class ExercisePagerAdapter : FragmentPagerAdapter(supportFragmentManager) {

        private var isUpdateFirst: Boolean = false

        /**
         * Rebuilds the tag FragmentPagerAdapter gives a page with its default position-based item
         * id, to find the live fragment for that position; null if it has not been created.
         */
        fun getExitFragment(container: ViewGroup, itemId: Int): Fragment? {
            val tag = makeFragmentName(container.id, itemId.toLong())
            return supportFragmentManager.findFragmentByTag(tag)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // onPageSelected does not fire for the initial page 0, so it is refreshed here once,
            // guarded by isUpdateFirst.
            if (position == 0) {
                if (isUpdateFirst) return
                updateItem(position)
                isUpdateFirst = true
            }
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:" + viewId + ":" + id
        }

        override fun getItem(position: Int): Fragment {
            return getTestExamFragment(position)
        }

        override fun getCount(): Int {
            return trainingEntities.size
        }

        private fun getTestExamFragment(position: Int): Fragment {
            // Marks the entity as a listening question, then picks the fragment by type. Types 2
            // and 4 are rewritten to 14 and type 6 to 42, so building the page again for the same
            // entity still selects the same fragment kind.
            val entity = trainingEntities[position]
            entity.isListen = 1
            when (entity.type) {
                1, 3, 5 -> {
                    return ChooseFragment.getInstance(entity, 1).apply {
                        isPeriodical = true
                    }
                }
                2, 4 -> {
                    entity.type = 14
                    return ChooseFragment.getInstance(entity, 1).apply {
                        isPeriodical = true
                    }
                }
                6 -> {
                    entity.type = 42
                    return (FillVacancyFragment.getInstance(entity) as FillVacancyFragment).apply {
                        isPeriodical = true
                    }
                }
                14 -> {
                    entity.type = 14
                    return ChooseFragment.getInstance(entity, 1).apply {
                        isPeriodical = true
                    }
                }
                7 -> {
                    // Options become the numbers of the answer parts: an answer of three parts
                    // separated by "|" gives options "1", "2" and "3".
                    val answer = entity.answer?.split("|")
                    if (answer != null && answer.isNotEmpty()) {
                        val option = ArrayList<String>()
                        for (n in answer.indices) {
                            option.add((n + 1).toString())
                        }
                        entity.option = option
                    }
                    // Grade 0 is raised to weight one when the score is calculated.
                    entity.grade = 0
                    entity.questionRead = entity.question
                    return SentenceMatchFragment.getInstance(entity).apply {
                        isPeriodical = true
                    }
                }
                8 -> {
                    return (FillVacancyFragment.getInstance(entity) as FillVacancyFragment).apply {
                        isPeriodical = true
                    }
                }
                42 -> {
                    entity.type = 42
                    return (FillVacancyFragment.getInstance(entity) as FillVacancyFragment).apply {
                        isPeriodical = true
                    }
                }
            }
            // Unknown types get a blank page, which still counts toward the total.
            return Fragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer runs only while resumed, so time spent in the background is not counted.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // Progress is stored only after at least one answer; the saved count and time are what
        // setDataFromNetOrDB restores.
        stopTimer()
        if (currentFillCount > 0) {
            TrainingConfig.getInstance().putRecord(news_id.toInt(), news_id.toInt(), news_id.toInt(), currentFillCount, timerCounting)
        }
    }

    private fun startTimer() {
        // Each resume builds a fresh Timer, since stopTimer cancels and drops the old one; the
        // first tick comes at once, then one per second.
        timer = Timer()
        val timerTask: TimerTask = MyTimerTask()
        timer?.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    private fun stopTimer() {
        try {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MyTimerTask : TimerTask() {
        /**
         * Runs on the Timer's thread, not the main thread.
         */
        override fun run() {
            timerCounting++
        }
    }

    companion object {
        /**
         * Entry point for the exam. If a saved result already exists and this is not a review, it
         * opens the result screen instead of the exam. news_id must be numeric, since it is parsed
         * here.
         */
        @JvmStatic
        fun launch(context: Context, catid: Int, news_id: String, curPosition: Int, type: Int, isFromResult: Boolean, setCurrentPosition: Int, commitType: Int = -1) {
            val resultEntity = TrainingDbManager.getInstance().getResult(news_id.toInt(), news_id.toInt(), news_id.toInt())
            if (resultEntity != null && !isFromResult) {
                PeriodicalExamResultActivity.launch(context, catid, news_id.toInt(), curPosition, type, commitType)
                return
            }
            val intent = Intent(context, PeriodicalExamActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("commitType", commitType)
            intent.putExtra("news_id", news_id)
            intent.putExtra("catid", catid)
            intent.putExtra("curPosition", curPosition)
            intent.putExtra("isFromResult", isFromResult)
            intent.putExtra("setCurrentPosition", setCurrentPosition)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Cancels pending auto-advance messages so onNext cannot run after the screen is gone.
        removeMessage()
        super.onDestroy()
        // Shuts down the player registered in initPlayer.
        AppManager.getAppManager().shutdownPlayer(player as APlayer<*>?)
    }
}
