/*
 * Runs a timed series of exercise questions for one news item, with one fragment per question in a
 * ViewPager, then scores them and opens the result screen. Questions come from the network, or
 * from the stored result in TrainingDbManager when reviewing. setDataFromNetOrDB handles both
 * sources and picks the first page to show. Fragments report back through the TestEvent callbacks:
 * commit saves the answer, plays feedback and posts a delayed message that reaches onNext, and
 * onNext on the last page calls calculateScore. The answered count and elapsed seconds live in
 * currentFillCount and timerCounting; onPause saves them to TrainingConfig and the next load
 * restores them.
 */
package com.quaviza.daily_spoken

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
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DailySpokenPeriodicalExamActivity : BaseActivity(), TestEvent {

    lateinit var binding: ActivityPeriodicalExamDetailBinding

    /**
     * Counts elapsed seconds only while the screen is resumed. It is created in each onResume and
     * cancelled in onPause, so paused time is not counted.
     */
    private var timer: Timer? = null


    /**
     * True when opened from the result screen to review stored answers. It selects the database
     * source in requestData and skips restoring the resume record.
     */
    private var isFromResult = false

    private lateinit var news_id: String
    private var catid = 0
    private var vip_free = 0

    /**
     * curPosition and type do not affect the pages. They are passed on to the result activity and
     * to the home activity's refreshStepEnd. setCurrentPosition is the first page shown when
     * reviewing.
     */
    private var type = -1
    private var curPosition = -1
    private var setCurrentPosition = 0

    /**
     * Seconds spent on this exam. It is seeded from TrainingConfig on load, incremented by
     * MyTimerTask and stored as used_time in the result.
     */
    private var timerCounting: Int = 0

    /**
     * Number of questions answered so far. It also serves as the page to resume at, so it is
     * written to TrainingConfig on pause and reset to 0 after scoring.
     */
    private var currentFillCount = 0


    /**
     * Decides which lessonid goes into the result and which record type TrainingCommitManager
     * commits.
     */
    private var commitType = TrainingCommitManager.PERIODICAL_TYPE


    /**
     * Shared by the adapter, the page listener, commit and scoring; setDataFromNetOrDB fills it.
     */
    private val trainingEntities: MutableList<TrainingEntity> = ArrayList()
    /**
     * Only messages with what 200 act here, and they advance to the next page. Returning false
     * passes the message on to the default handling. removeMessage clears pending messages on
     * every page change, so a late message cannot skip the page the user has already moved to.
     */
    private val handler = Handler(Handler.Callback { msg: Message ->
        if (msg.what == 200) {
            onNext()
        }
        false
    })
    private lateinit var exercisePagerAdapter: ExercisePagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // These extras are written by launch. launch always sets commitType, so the
        // PERIODICAL_TYPE fallback applies only to intents built elsewhere.
        isFromResult = intent.getBooleanExtra("isFromResult", false)
        news_id = intent.getStringExtra("news_id") ?: ""

        catid = intent.getIntExtra("catid", 0)

        vip_free = intent.getIntExtra("vip_free", 0)

        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        setCurrentPosition = intent.getIntExtra("setCurrentPosition", 0)

        commitType = intent.getIntExtra("commitType", TrainingCommitManager.PERIODICAL_TYPE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_exam_detail)
        binding.btnClose.setOnClickListener { finish() }
        binding.btnNext.setOnClickListener { onNext() }
        // The bar shows position only, because its text is given zero size and a transparent
        // colour.
        binding.numberProgressBar.setProgressTextSize(0f)
        binding.numberProgressBar.setProgressTextColor(resources.getColor(R.color.transparent))
        binding.numberProgressBar.setReachedBarColor(resources.getColor(R.color.blue_neutral))
        binding.numberProgressBar.needRound()
        AndroidBug5497Workaround.assistActivity(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On the last page the button label switches to the view-results text, because onNext
            // there scores instead of paging.
            override fun onPageSelected(position: Int) {


                if (position == trainingEntities.size - 1) {
                    binding.btnNextDes.text = "查看结果"
                } else {
                    binding.btnNextDes.text = "下一题"
                }

                removeMessage()

                updateItem(position)
            }
        })
        exercisePagerAdapter = ExercisePagerAdapter()
        binding.viewPager.adapter = exercisePagerAdapter

        binding.tvBack.setOnClickListener {
            finish()
        }


        binding.ivUpgradeVip.setOnClickListener {
            VipHomeAct.launch(this, 2)
        }



        // Users who are not platinum see the lock overlay on items that are not free. Its empty
        // click listener keeps taps from reaching the views beneath it.
        if (BaseApplication.getInstance().is_platinum == 0 && vip_free == 0) {
            binding.deriveLock.visibility = View.VISIBLE
            binding.deriveLock.setOnClickListener {}
        } else {
            binding.deriveLock.visibility = View.GONE
        }

        binding.tvVipPrice.text = "加入白金会员，畅听深度讲解内容"
        // This lock has no free trial (the foreign-press exam's has).
        binding.tvRetrial.visibility = View.GONE



        requestData()
        initPlayer()
    }

    private var player: Player? = null


    /**
     * Resets the application-wide player, then builds this screen's own ExoMediaPlayer-backed
     * player that reports progress every 100 ms. Registering it with AppManager pairs with
     * shutdownPlayer in onDestroy.
     */
    private fun initPlayer() {
        BaseApplication.getInstance().player.reset()
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100)
        AppManager.getAppManager().addPlayer(player)
    }

    /**
     * Both branches end in setDataFromNetOrDB with a ResponseInfo. The review branch reads the
     * stored result on a computation thread and wraps its test_result list, or an empty list when
     * nothing is stored. An empty stored list therefore ends the activity the same way an empty
     * network reply does.
     */
    private fun requestData() {


        if (isFromResult) {
            Observable.create(Observable.OnSubscribe<ArrayList<TrainingEntity>> { subscriber: Subscriber<in ArrayList<TrainingEntity>> ->

                val result =
                    TrainingDbManager.getInstance().getResult(news_id.toInt(), news_id.toInt(), news_id.toInt())
                subscriber.onNext(result?.test_result)
            })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    val entities = mutableListOf<TrainingEntity>()

                    it?.let {
                        entities.addAll(it)
                    }


                    setDataFromNetOrDB(ResponseInfo(entities, null, false))
                }

        } else {

            val params = JsonObject()
            params.addProperty("news_id", news_id)



            // Fetches this news item's question list by news_id; only onSuccess is handled here.
            JVolleyUtils.getInstance().send("v9_news_getarticleintensifyexam",
                params,
                object : RequestCallBack<List<TrainingEntity>>() {

                    override fun onSuccess(info: ResponseInfo<List<TrainingEntity>>) {
                        setDataFromNetOrDB(info)
                    }
                })
        }


    }

    /**
     * Stamps each entity with news_id as term and lessonid and writes it to the database before
     * showing it. When reviewing, it opens on setCurrentPosition and sets currentFillCount to the
     * last index. Otherwise it resumes at the saved answered count and elapsed time; for example,
     * a record of 3 answered opens page index 3, the fourth question. A null or empty list shows a
     * toast and finishes.
     */
    private fun setDataFromNetOrDB(info: ResponseInfo<List<TrainingEntity>>?) {
        val result = info?.result


        if (result != null && result.isNotEmpty()) {

            for (entity in result) {
                entity.term = news_id.toInt()
                entity.lessonid = news_id.toInt()
                entity.term = news_id.toInt()

                TrainingDbManager.getInstance().updateTrainingEntity(entity)
            }

            trainingEntities.addAll(result)

            exercisePagerAdapter.notifyDataSetChanged()
            if (isFromResult) {
                currentFillCount = trainingEntities.size - 1
                binding.viewPager.setCurrentItem(setCurrentPosition)

            } else {
                currentFillCount = TrainingConfig.getInstance().getPosition(news_id.toInt(), news_id.toInt(), news_id.toInt())
                timerCounting = TrainingConfig.getInstance().getTime(news_id.toInt(), news_id.toInt(), news_id.toInt())

                // A negative stored time is clamped so the count starts from zero.
                if (timerCounting < 0) {
                    timerCounting = 0
                }
                binding.viewPager.setCurrentItem(currentFillCount)
            }
        } else {
            ToastUtils.showShortToast("试题正在编写中，即将开放。")
            finish()
        }
    }


    /**
     * Called by the current fragment when the user answers. The fragment is looked up by the
     * pager's tag so its own timer can be stopped. updateItem then re-evaluates the next button
     * now that a reply exists, and the entity is saved. A point of 100 or more counts as right.
     */
    override fun commit(userChoose: String) {


        val testEntity = trainingEntities[binding.viewPager.currentItem]

        currentFillCount++


        val exitFragment = exercisePagerAdapter.getExitFragment(binding.viewPager, binding.viewPager.currentItem)
        if (exitFragment is BaseTimeFragment) {
            exitFragment.endCTime()
        }

        updateItem(binding.viewPager.currentItem)

        TrainingDbManager.getInstance().saveTrainingEntity(testEntity)
        val isRight = testEntity.point >= 100
        startAnim(isRight)
        playResult(isRight)

        // After one second, a right answer auto-advances through the what 200 message. A wrong
        // answer posts what 100 carrying the entity, which the handler callback does not advance
        // on, so the page stays until the user moves on.
        if (!isRight) {
            val msg = handler.obtainMessage()
            msg.what = 100
            msg.obj = testEntity
            handler.sendMessageDelayed(msg, 1000)
        } else {
            val msg = handler.obtainMessage()
            msg.what = 200
            handler.sendMessageDelayed(msg, 1000)
        }

    }

    /**
     * Called by fragments to play audio. The player is reset first, so a new clip replaces the
     * previous one. The entity's info text is shown only once its reply is filled in.
     */
    override fun play(url: String?, isCurPageClick: Boolean) {
        player?.reset()
        val testEntity = trainingEntities[binding.viewPager.currentItem]


        val replyIsEmpty = testEntity.replyIsEmpty()
        if (!replyIsEmpty) {
            binding.info.text = testEntity.info
            binding.info.visibility = View.VISIBLE
        } else {
            binding.info.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(url)) {
            player?.play(Uri.parse(url))
        }
    }

    override fun exitSpeech() {

    }

    override fun startSpeech() {
    }

    /**
     * Pages forward, or scores when already on the last page. With 5 questions and currentItem 4,
     * nextPos is 5 and calculateScore runs. Nothing happens before the data has loaded.
     */
    fun onNext() {
        if (trainingEntities.isNotEmpty()) {
            removeMessage()
            val nextPos = binding.viewPager.currentItem + 1

            if (nextPos < trainingEntities.size) {
                binding.viewPager.setCurrentItem(nextPos, true)
            } else {
                calculateScore()
            }
        }
    }

    /**
     * The feedback sound goes through the shared dialog player rather than this screen's player,
     * so it does not reset the question audio. Failures are only logged.
     */
    private fun playResult(isRight: Boolean) {
        try {
            var rightPlayUri = "file:///android_asset/score/exam_error.mp3"
            if (isRight) {
                rightPlayUri = "file:///android_asset/score/exam_right.mp3"
            }
            val defaultPlayer = BaseApplication.getInstance().playerAssistDialog.defaultPlayer
            if (defaultPlayer.isPlaying) {
                defaultPlayer.stop()
            }
            defaultPlayer.play(Uri.parse(rightPlayUri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A right answer also animates the background view. Swiping is disabled while the icon
     * animates and re-enabled in onAnimationEnd, which also hides both views; fillAfter keeps the
     * last frame until then.
     */
    fun startAnim(isRight: Boolean) {
        var alphaAnim = 0
        if (isRight) {
            binding.animRightBackground.visibility = View.VISIBLE
            val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background)
            loadAnimation.fillAfter = true
            binding.animRightBackground.startAnimation(loadAnimation)
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon)
            alphaAnim = R.anim.anim_exam_right_icon
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon)
            alphaAnim = R.anim.anim_exam_error_icon
        }

        binding.viewPager.setScrollable(false)
        binding.animRightIcon.visibility = View.VISIBLE


        val anim = AnimationUtils.loadAnimation(this, alphaAnim)
        anim.fillAfter = true
        binding.animRightIcon.startAnimation(anim)

        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.animRightBackground.visibility = View.GONE
                binding.animRightIcon.visibility = View.GONE

                binding.viewPager.setScrollable(true)

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Drops pending feedback messages of both kinds.
     */
    private fun removeMessage() {
        handler.removeMessages(100)
        handler.removeMessages(200)
    }

    /**
     * Builds and saves the TrainingResult on a computation thread, then on the main thread clears
     * the resume record and opens the result screen. The score is the grade-weighted mean of
     * points, rounded up. For example, points 100 and 50 with grades 2 and 1 give 250/3 = 83.3,
     * which is stored as 84. Grades of 0 or less are raised to 1 first, so gradeSum is at least 1
     * for a non-empty list.
     */
    private fun calculateScore() {
        Observable.create(Observable.OnSubscribe<TrainingResult> { subscriber ->
            val trainingResult = TrainingResult()
            trainingResult.term = news_id.toInt()
            trainingResult.unitid = news_id.toInt()

            // Morning-reading results use the category id as lessonid; all other types use the
            // news id.
            if (commitType == TrainingCommitManager.MORNING_READING_TYPE) {
                trainingResult.lessonid = catid
            } else {
                trainingResult.lessonid = news_id.toInt()
            }

            trainingResult.used_time = timerCounting
            trainingResult.time = JVolleyUtils.getInstance().currentTimeMillis()
            trainingResult.test_result = ArrayList(trainingEntities)
            var pointSum = 0f
            var gradeSum = 0f
            val size = trainingEntities.size
            var trainingEntity: TrainingEntity
            for (i in 0 until size) {
                trainingEntity = trainingEntities[i]
                if (trainingEntity.grade <= 0) {
                    trainingEntity.grade = 1
                }
                pointSum += (trainingEntity.point * trainingEntity.grade).toFloat()
                gradeSum += trainingEntity.grade.toFloat()
            }


            trainingResult.point = Math.ceil((pointSum / gradeSum).toDouble()).toInt()
            TrainingDbManager.getInstance().saveResult(trainingResult)

            TrainingCommitManager.getInstance().apply {
                this.catid = this@DailySpokenPeriodicalExamActivity.catid
                commitRecordResult(this@DailySpokenPeriodicalExamActivity.commitType)
            }

            // A score of 60 or more marks this step as done on the home screen, if that screen is
            // open.
            if (trainingResult.point >= 60) {
                val activity =
                    AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java) as DailySpokenPeriodicalHomeActivity?
                activity?.refreshStepEnd(curPosition, trainingResult.point)
            }
            subscriber.onNext(trainingResult)
        })
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TrainingConfig.getInstance().clearRecord(news_id.toInt(), news_id.toInt(), news_id.toInt())
                currentFillCount = 0

                // Skips the launch when a result screen is already open, then finishes in either
                // case.
                if (AppManager.getActivity(DailySpokenPeriodicalExamResultActivity::class.java) == null) {
                    DailySpokenPeriodicalExamResultActivity.launch(
                        this@DailySpokenPeriodicalExamActivity,
                        this@DailySpokenPeriodicalExamActivity.catid,
                        news_id.toInt(),
                        curPosition,
                        type,
                        commitType
                    )
                }
                finish()
            }
    }

    /**
     * Refreshes the "current/total" title, the progress bar and the next button. For example,
     * position 0 of 5 shows 1/5. The button stays hidden while the entity's reply is empty.
     */
    private fun updateItem(position: Int) {
        val entity = trainingEntities[position]


        binding.title.text = String.format(Locale.CHINA, "%d/%d", position + 1, trainingEntities.size)

        updateProcess(position + 1, trainingEntities.size)


        val replyIsEmpty = entity.replyIsEmpty()
        binding.btnNext.visibility = if (replyIsEmpty) View.GONE else View.VISIBLE
    }

    private fun updateProcess(cur: Int, sum: Int) {
        binding.numberProgressBar.progress = cur
        binding.numberProgressBar.max = sum
    }

    /**
     * Runs the first tick at once and then one per second on the timer's own thread.
     */
    private fun startTimer() {
        timer = Timer()
        val myTimerTask = MyTimerTask()
        timer?.scheduleAtFixedRate(myTimerTask, 0, 1000)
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


    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // 启动定时器
        startTimer()
    }

    /**
     * Cancels the timer. If anything has been answered, it saves the answered count and elapsed
     * seconds so the next open resumes from there.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()

        if (currentFillCount > 0) {
            TrainingConfig.getInstance()
                .putRecord(news_id.toInt(), news_id.toInt(), news_id.toInt(), currentFillCount, timerCounting)
        }
    }

    /**
     * Clears pending messages so no delayed onNext runs after destruction, and releases the player
     * registered in initPlayer.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeMessage()
        AppManager.getAppManager().shutdownPlayer(player)
    }

    inner class MyTimerTask : TimerTask() {
        override fun run() {

            timerCounting++
        }
    }

    override fun getShowType(): Int {
        return 0
    }

    override fun updateSyncTestScore(trainingEntity: TrainingEntity?) {

    }

    /**
     * Builds one fragment per entity on demand; FragmentPagerAdapter keeps the created fragments
     * under a tag per page.
     */
    inner class ExercisePagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return getTestExamFragment(position)
        }

        override fun getCount(): Int {
            return trainingEntities.size
        }

        /**
         * Matches the tag FragmentPagerAdapter gives its fragments, where the default item id
         * equals the position. This lets getExitFragment find the live fragment for a page.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }

        fun getExitFragment(container: ViewGroup, itemId: Int): Fragment? {
            val tag = makeFragmentName(container.id, itemId.toLong())
            return supportFragmentManager.findFragmentByTag(tag)
        }

        /**
         * onPageSelected does not fire for the initial page 0, so updateItem runs here once, the
         * first time page 0 becomes primary.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            if (position == 0 && !isUpdateFirst) {
                updateItem(position)
                isUpdateFirst = true
            }
        }

        private var isUpdateFirst = false
        /**
         * Marks each entity as a listening item and picks its fragment by entity.type. Types 1, 3
         * and 5 go to ChooseFragment unchanged, and types 2, 4 and 14 go there after being
         * rewritten to 14. Type 7 becomes a sentence match and type 8 a fill-in. Types 6 and 42
         * become a fill-in with type 42, and any other type gets an empty Fragment.
         */
        private fun getTestExamFragment(position: Int): Fragment {
            val entity = trainingEntities[position]


            entity.isListen = 1
            return when (entity.type) {
                1 -> {
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                3 -> {
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                5 -> {
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                2 -> {
                    entity.type = 14
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                4 -> {
                    entity.type = 14
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                14 -> {
                    entity.type = 14
                    val instance = ChooseFragment.getInstance(entity, 1)
                    instance.isPeriodical = true
                    instance
                }
                7 -> {
                    // Type 7 options are the 1-based indices of the answer parts, so an answer
                    // split on "|" into three parts gives options 1, 2 and 3. Its grade is set to
                    // 0, which calculateScore later raises to 1.
                    val split = entity.answer?.split("\\|".toRegex())?.toTypedArray()

                    if (split != null && split.isNotEmpty()) {
                        val option: MutableList<String> = ArrayList()
                        for (i in split.indices) {
                            option.add((i + 1).toString())
                        }
                        entity.option = option
                    }
                    entity.grade = 0
                    entity.questionRead = entity.question
                    val instance = SentenceMatchFragment.getInstance(entity)
                    instance.isPeriodical = true
                    instance
                }
                8 -> {
                    val instance = FillVacancyFragment.getInstance(entity) as FillVacancyFragment
                    instance.isPeriodical = true
                    instance
                }
                42 -> {
                    entity.type = 42
                    val instance = FillVacancyFragment.getInstance(entity) as FillVacancyFragment
                    instance.isPeriodical = true
                    instance
                }
                6 -> {
                    entity.type = 42
                    val instance = FillVacancyFragment.getInstance(entity) as FillVacancyFragment
                    instance.isPeriodical = true
                    instance
                }
                else -> Fragment()
            }
        }
    }

    companion object {
        /**
         * Opens the result screen instead when a stored result exists and this is not a review
         * from it. Otherwise it starts this activity with every argument passed as an extra.
         */
        @JvmStatic
        fun launch(
            context: Context,
            vip_free: Int,
            catid: Int,
            news_id: String,
            curPosition: Int,
            type: Int,
            isFromResult: Boolean,
            setCurrentPosition: Int,
            commitType: Int = -1
        ) {
            val trainingResult =
                TrainingDbManager.getInstance().getResult(news_id.toInt(), news_id.toInt(), news_id.toInt())
            if (trainingResult != null && !isFromResult) {
                DailySpokenPeriodicalExamResultActivity.launch(
                    context,
                    catid, news_id.toInt(), curPosition, type, commitType
                )
            } else {
                val intent = Intent(context, DailySpokenPeriodicalExamActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("vip_free", vip_free)
                intent.putExtra("commitType", commitType)
                intent.putExtra("news_id", news_id)
                intent.putExtra("catid", catid)
                intent.putExtra("curPosition", curPosition)
                intent.putExtra("isFromResult", isFromResult)
                intent.putExtra("setCurrentPosition", setCurrentPosition)
                context.startActivity(intent)
            }
        }
    }
}
