/*
 * Runs a timed periodical quiz: it loads the questions, shows one fragment per question in a
 * ViewPager, reacts to each answer with a sound and an animation, and finally computes a weighted
 * score and opens the result screen. Questions come from the server, or from the local training
 * database when the screen is opened to review an earlier result. While the screen is resumed, a
 * one-second timer counts elapsed time. On pause, the number of answered questions and the elapsed
 * seconds are saved, and they are read back on the next load to resume. A lock overlay tied to the
 * detail activity's canUse flag covers the questions until a trial unlock is requested.
 */
package com.quaviza.waikan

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
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.Player
import com.quaroria.kmedia.exo.ExoMediaPlayer
import com.quaviza.BaseApplication
import com.quaviza.activity.AndroidBug5497Workaround
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.activity.course.listener.TestEvent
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
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ceil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class WaikanPeriodicalExamActivity : BaseActivity(), TestEvent {

    /**
     * View binding inflated in onCreate; every UI method below uses it, so none of them may run
     * before setContentView.
     */
    private lateinit var binding: ActivityPeriodicalExamDetailBinding
    private var newsId: String = ""
    private var catId = 0
    /**
     * Read from the intent in onCreate; nothing else in this class uses it.
     */
    private var curPosition = -1
    /**
     * Questions in page order. The adapter's count, the scoring loop and every index lookup read
     * this list, so it must be filled before the pager shows pages.
     */
    private val trainingEntities = mutableListOf<TrainingEntity>()
    /**
     * Per-screen player for question audio. It is created in initPlayer, registered with
     * AppManager, and shut down in onDestroy.
     */
    private var player: Player? = null
    /**
     * Number of questions answered this session, raised in commit. It is saved as the resume page
     * in onPause, restored from TrainingConfig on load, and gates whether a record is written.
     */
    private var currentFillCount = 0
    private var exercisePagerAdapter: ExercisePagerAdapter? = null
    /**
     * Page to open when reviewing a stored result; only used when isFromResult is true.
     */
    private var setCurrentPosition//跳转到对应的第几题
            = 0
    /**
     * True when opened from the result screen. Questions are then read from the local result
     * instead of the network, and no resume state is restored.
     */
    private var isFromResult = false
    private var timer: Timer? = null
    /**
     * Seconds spent, raised once per second by MyTimerTask while resumed. It is restored from
     * TrainingConfig on load and becomes used_time in the result.
     */
    private var timerCounting = 0//统计练习耗时，提交服务器
    /**
     * Shared with the detail activity: ids of articles already unlocked by trial. The tvRetrial
     * handler checks its size against 3.
     */
    private var retrialList = mutableListOf<Int>()

    override fun getShowType(): Int {
        return 0
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * The callback only reacts to what == 200, which advances to the next page. commit posts 200
     * after a correct answer and 100 after a wrong one, so the auto-advance happens only for
     * correct answers.
     */
    private val handler: Handler = Handler(Handler.Callback { msg: Message ->
        if (msg.what == 200) {
            onNext()
        }
        false
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromResult = intent.getBooleanExtra("isFromResult", false)
        newsId = intent.getStringExtra("news_id") ?: ""
        catId = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        setCurrentPosition = intent.getIntExtra("setCurrentPosition", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_exam_detail)
        // Both close and next also run without the overlay check, so they work while the lock is
        // shown.
        binding.btnClose.setOnClickListener({ finish() })
        binding.btnNext.setOnClickListener({ onNext() })

        binding.numberProgressBar.setProgressTextSize(0f)
        binding.numberProgressBar.setProgressTextColor(resources.getColor(R.color.transparent))
        binding.numberProgressBar.setReachedBarColor(resources.getColor(R.color.blue_neutral))
        binding.numberProgressBar.needRound()
        AndroidBug5497Workaround.assistActivity(this)

        // On each page change, the button label turns into a results prompt on the last page. Any
        // pending auto-advance is also cancelled, so a manual swipe followed by a queued 200 does
        // not skip a page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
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
        // Takes the same list object the detail activity holds, so ids added there in retrial's
        // callback are seen here.
        retrialList = AppManager.getActivity(WaikanDetailAct::class.java).retrialList
        val act = AppManager.getActivity(WaikanDetailAct::class.java)
        // The overlay's empty click listener consumes taps, so questions under it cannot be
        // touched until a trial or upgrade hides it.
        if (act != null && !act.canUse) {
            binding.deriveLock.visibility = View.VISIBLE
            binding.deriveLock.setOnClickListener { }
        } else {
            binding.deriveLock.visibility = View.GONE
        }
        binding.tvVipPrice.text = "加入白金会员，畅听深度讲解内容"

        // Trial rule: once three or more articles are unlocked, only an article already in the
        // list may reopen. For example, with ids [5, 8, 9] and newsId 7, a toast is shown; with
        // newsId 8, the lock is removed again. Under three, any article may unlock.
        binding.tvRetrial.setOnClickListener {
            if (retrialList.size >= 3) {
                if (!retrialList.contains(newsId.toInt())) {
                    showToast("已经达到试用上限了")
                } else {
                    retrial()
                    binding.deriveLock.visibility = View.GONE//移除限制
                }
            } else {
                retrial()
                binding.deriveLock.visibility = View.GONE//移除限制
            }
        }
        binding.tvBack.setOnClickListener { finish() }
        binding.ivUpgradeVip.setOnClickListener { VipHomeAct.launch(this, 2) }

        // requestData may finish asynchronously; the pager stays empty until setDataFromNetOrDB
        // adds entries and notifies the adapter.
        this.requestData()
        initPlayer()
    }

    private fun initPlayer() {
        // Resets the app-wide player so its audio does not overlap the one created here. The 100
        // ms setting is how often playback progress is reported.
        BaseApplication.getInstance().player.reset()
        player = Player()
            .init(ExoMediaPlayer(this))
            .setUpdatePlayProgressDelayMs(100)
        AppManager.getAppManager().addPlayer(player)
    }

    private fun requestData() {
        if (isFromResult) {
            // Review path: reads the stored result on a computation thread and returns to the main
            // thread before touching views. A missing result or missing test_result turns into an
            // empty list, which ends in the "being written" toast and finish.
            Observable.create<ArrayList<TrainingEntity>> { t ->
                t!!.onNext(
                    TrainingDbManager.getInstance()
                        .getResult(newsId.toInt(), newsId.toInt(), newsId.toInt())
                        ?.test_result
                )
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    var list: MutableList<TrainingEntity> = ArrayList()
                    if (it != null) {
                        list.addAll(it)
                    }
                    setDataFromNetOrDB(ResponseInfo(list, null, false))
                }
        } else {
            val params = JsonObject()
            params.addProperty("news_id", newsId)
            JVolleyUtils.getInstance().send(
                "v9_news_getarticleintensifyexam",
                params,
                object : RequestCallBack<List<TrainingEntity>>() {
                    override fun onSuccess(info: ResponseInfo<List<TrainingEntity>>?) {
                        setDataFromNetOrDB(info)
                    }
                })
        }
    }

    /**
     * Shared sink for both sources. Each question is stamped with newsId and written back to the
     * database before the pager is filled. A null or empty result closes the screen.
     */
    private fun setDataFromNetOrDB(info: ResponseInfo<List<TrainingEntity>>?) {
        if (info?.result != null && info.result.size > 0) {
            info.result.forEach {
                it.term = newsId.toInt()
                it.lessonid = newsId.toInt()
                it.term = newsId.toInt()
                TrainingDbManager.getInstance().updateTrainingEntity(it)
            }
            trainingEntities.addAll(info.result)
            exercisePagerAdapter!!.notifyDataSetChanged()
            // Review opens at the requested page and marks all but one as answered. A live exam
            // resumes at the saved position and saved time; a negative stored time is treated as
            // zero.
            if (isFromResult) {
                currentFillCount = trainingEntities.size - 1
                binding.viewPager.currentItem = setCurrentPosition
            } else {
                currentFillCount =
                    TrainingConfig.getInstance().getPosition(newsId.toInt(), newsId.toInt(), newsId.toInt())
                timerCounting =
                    TrainingConfig.getInstance().getTime(newsId.toInt(), newsId.toInt(), newsId.toInt())
                if (timerCounting < 0) timerCounting = 0
                binding.viewPager.currentItem = currentFillCount
            }
        } else {
            ToastUtils.showShortToast("试题正在编写中，即将开放。")
            finish()
        }
    }

    /**
     * Called by the active question fragment when the user answers. The order matters: count the
     * answer, stop the fragment's own timer, refresh the header (the next button appears once a
     * reply exists), and persist the entity. Only then is feedback given.
     */
    override fun commit(userChoose: String) {
        val entity = trainingEntities[binding.viewPager.currentItem]
        currentFillCount++
        val activeFragment =
            exercisePagerAdapter!!.getExitFragment(binding.viewPager, binding.viewPager.currentItem)
        if (activeFragment is BaseTimeFragment) {
            activeFragment.endCTime()
        }
        updateItem(binding.viewPager.currentItem)
        TrainingDbManager.getInstance().saveTrainingEntity(entity)
        // A question counts as correct only with a full 100 points; partial credit plays the error
        // feedback.
        val trueResult = (entity.point >= 100)
        startAnim(trueResult)
        playResult(trueResult)
        if (!trueResult) {
            val message = handler.obtainMessage()
            message.what = 100
            message.obj = entity
            handler.sendMessageDelayed(message, 1000)
        } else {
            val message = handler.obtainMessage()
            message.what = 200
            handler.sendMessageDelayed(message, 1000)
        }
    }

    /**
     * Stops any current question audio first. If the current entity has a reply, its info text is
     * shown. Empty URLs only update that text.
     */
    override fun play(url: String, isCurPageClick: Boolean) {
        if (player != null)
            player!!.reset()
        val entity = trainingEntities[binding.viewPager.currentItem]
        if (!entity.replyIsEmpty()) {
            binding.info.text = entity.info
            binding.info.visibility = View.VISIBLE
        } else binding.info.visibility = View.GONE
        if (!TextUtils.isEmpty(url)) {
            player?.play(Uri.parse(url))
        }
    }

    override fun exitSpeech() {
    }

    override fun startSpeech() {
    }

    override fun updateSyncTestScore(trainingEntity: TrainingEntity?) {
    }

    /**
     * Cancels queued messages first, so that a tap plus a pending 200 cannot advance twice. On the
     * last page it scores instead of moving. With an empty list it does nothing, which also keeps
     * calculateScore from dividing by zero.
     */
    fun onNext() {
        if (trainingEntities.size > 0) {
            removeMessage()
            val nextItem = binding.viewPager.currentItem + 1
            if (nextItem < trainingEntities.size) {
                binding.viewPager.setCurrentItem(nextItem, true)
            } else {//完成考点，计算得分
                calculateScore()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh Timer is started on every resume and cancelled on every pause, so time only
        // counts while the screen is visible.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
        // Saves resume state only after at least one answer. For example, after answering 3
        // questions in 95 seconds, the next launch opens page 3 with the clock at 95.
        if (currentFillCount > 0) {
            TrainingConfig.getInstance()
                .putRecord(
                    newsId.toInt(),
                    newsId.toInt(),
                    newsId.toInt(),
                    currentFillCount,
                    timerCounting
                )
        }
    }

    override fun onDestroy() {
        // Queued advances are dropped before teardown so that onNext cannot run against a finished
        // activity's views.
        removeMessage()
        super.onDestroy()
        AppManager.getAppManager().shutdownPlayer(player)
    }

    /**
     * Plays the right or wrong sound from app assets through the application's shared player,
     * stopping a sound that is still playing first. Failures are only logged, so feedback audio
     * never breaks answering.
     */
    private fun playResult(isRight: Boolean) {
        try {
            val urlStr =
                if (isRight) "file:///android_asset/score/exam_right.mp3" else "file:///android_asset/score/exam_error.mp3"
            val player = BaseApplication.getInstance().playerAssistDialog.defaultPlayer
            if (player.isPlaying) player.stop()
            player.play(Uri.parse(urlStr))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A correct answer also fades in a background layer. Paging is disabled while the icon
     * animates and re-enabled in onAnimationEnd, so the user cannot swipe away mid-feedback.
     * fillAfter keeps the final frame until the views are hidden.
     */
    fun startAnim(isRight: Boolean) {
        val anim: Int
        if (isRight) {
            binding.animRightBackground.visibility = View.VISIBLE
            val animBg = AnimationUtils.loadAnimation(this, R.anim.anim_exam_right_background)
            animBg.fillAfter = true
            binding.animRightBackground.startAnimation(animBg)
            binding.animRightIcon.setImageResource(R.drawable.exam_right_icon)
            anim = R.anim.anim_exam_right_icon
        } else {
            binding.animRightIcon.setImageResource(R.drawable.exam_error_icon)
            anim = R.anim.anim_exam_error_icon
        }
        binding.viewPager.setScrollable(false)
        binding.animRightIcon.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(this, anim)
        animation.fillAfter = true
        binding.animRightIcon.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.animRightBackground.visibility = View.GONE
                binding.animRightIcon.visibility = View.GONE
                binding.viewPager.setScrollable(true)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    private fun removeMessage() {
        handler.removeMessages(100)
        handler.removeMessages(200)
    }

    /**
     * Builds and saves the result on a computation thread, then on the main thread refreshes the
     * detail screen, clears the resume record, opens the result screen and finishes.
     */
    private fun calculateScore() {
        Observable.create<TrainingResult> { t ->
            val result = TrainingResult()
            result.news_id = newsId.toInt()
            result.category_id = catId
            result.term = newsId.toInt()
            result.unitid = newsId.toInt()
            result.lessonid = newsId.toInt()
            result.used_time = timerCounting
            result.time = JVolleyUtils.getInstance().currentTimeMillis()
            result.test_result = ArrayList(trainingEntities)
            val total = trainingEntities.size
            var score = 0f//总得分
            var _score = 0f//总权重分数
            // Weighted average with grades as weights; a grade of zero or less counts as 1. For
            // example, points 100 and 50 with grades 1 and 2 give (100 + 100) / 3 = 66.67, and
            // ceil makes that 67.
            for (index in 0 until total) {
                val trainingEntity = trainingEntities[index]
                if (trainingEntity.grade <= 0) {
                    trainingEntity.grade = 1
                }
                score += trainingEntity.point * trainingEntity.grade
                _score += trainingEntity.grade
            }
            result.point = ceil((score / _score)).toInt()
            TrainingDbManager.getInstance().saveResult(result)

            // Correct count uses point == 100 exactly, matching the correctNum passed to the
            // result screen.
            submitPoint(
                result.point, result.used_time,
                trainingEntities.filter { it.point == 100 }.size,
                trainingEntities.size
            )
            t!!.onNext(result)
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val act = AppManager.getActivity(WaikanDetailAct::class.java)
                act?.refreshExerciseProgress()//刷新目录状态
                TrainingConfig.getInstance()
                    .clearRecord(newsId.toInt(), newsId.toInt(), newsId.toInt())
                val params = JsonObject()
                params.addProperty("newsId", newsId)
                params.addProperty("catId", catId)
                params.addProperty("point", it.point)
                params.addProperty("usedTime", it.used_time)
                params.addProperty("questionNum", trainingEntities.size)
                params.addProperty(
                    "correctNum",
                    trainingEntities.filter { item -> item.point == 100 }.size
                )
                WaikanExamResultActivity.launch(this, GsonUtils.toJson(params))
                finish()
                return@subscribe
            }
    }

    /**
     * Posts a single log entry with the score also sent as accuracy. The response is ignored.
     */
    private fun submitPoint(score: Int, used_time: Int, true_num: Int, exam_num: Int) {
        val uploadModel = JsonObject()
        val data = JsonArray()
        val item = JsonObject()
        item.addProperty("time", JVolleyUtils.getInstance().currentTimeMillis())
        item.addProperty("category_id", catId)
        item.addProperty("point", score)
        item.addProperty("news_id", newsId)
        item.addProperty("accuracy", score)
        item.addProperty("true_num", true_num)
        item.addProperty("used_time", used_time)
        item.addProperty("exam_num", exam_num)
        data.add(item)
        uploadModel.add("log_list", data)
        JVolleyUtils.getInstance().send(
            "v9_news_setarticleexamlog",
            uploadModel,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {

                }
            })
    }

    /**
     * Refreshes the header for a page, for example "3/10", sets the progress bar to the same
     * fraction, and hides the next button until the question has a reply.
     */
    private fun updateItem(position: Int) {
        val entity = trainingEntities[position]
        binding.title.text = String.format(Locale.CHINA, "%d/%d", (position + 1), trainingEntities.size)
        updateProcess((position + 1), trainingEntities.size)
        binding.btnNext.visibility = if (entity.replyIsEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateProcess(cur: Int, sum: Int) {
        binding.numberProgressBar.progress = cur
        binding.numberProgressBar.max = sum
    }

    /**
     * The fixed-rate task fires immediately and then every 1000 ms on the Timer's own thread,
     * adding one second each run.
     */
    private fun startTimer() {
        timer = Timer()
        val timerTask: TimerTask = MyTimerTask()
        timer?.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    private fun stopTimer() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the server to grant free access to this article. On success, the article is recorded in
     * the detail activity's list and its canUse is set, unless the id was already listed. The lock
     * is hidden by the caller without waiting for the response.
     */
    private fun retrial() {
        val params = JsonObject()
        params.addProperty("news_id", newsId)
        params.addProperty("jump_type", 1)
        JVolleyUtils.getInstance().send(
            "v9_news_setusermagazinefreeinfo",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    if (!retrialList.contains(newsId.toInt())) {
                        AppManager.getActivity(WaikanDetailAct::class.java)?.also {
                            it.retrialList?.add(newsId.toInt())
                        }
                        AppManager.getActivity(WaikanDetailAct::class.java)?.also {
                            it.canUse = true
                        }
                    }
                }
            })
    }

    /**
     * Builds question fragments from trainingEntities. Its count follows the list, so
     * notifyDataSetChanged after filling the list is what creates pages.
     */
    inner class ExercisePagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        /**
         * Rebuilds the tag FragmentPagerAdapter gives its fragments (container id plus position)
         * to find the live fragment for a page, or null if it is not attached.
         */
        fun getExitFragment(container: ViewGroup, itemId: Int): Fragment? {
            val name = makeFragmentName(container.id, itemId.toLong())
            return supportFragmentManager.findFragmentByTag(name)
        }

        private var isUpdateFirst = false
        /**
         * Runs the header update once for page 0, the page the pager starts on without a page
         * change.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            if (position == 0 && !isUpdateFirst) {
                updateItem(position)
                isUpdateFirst = true
            }
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return getTestExamFragment(position)
        }

        override fun getCount(): Int {
            return trainingEntities.size
        }

        /**
         * Chooses the fragment by question type and rewrites the entity to fit it. Types 2 and 4
         * become 14 and use the choice view. Type 7 gets numbered options, while types 6 and 42
         * merge their options. Any other type gets an empty Fragment. Every question is marked
         * isListen = 1 and flagged as periodical.
         */
        private fun getTestExamFragment(pos: Int): androidx.fragment.app.Fragment {
            val trainingEntity = trainingEntities[pos]
            trainingEntity.isListen = 1
            when (trainingEntity.type) {
                1, 3, 5 -> return ChooseFragment.getInstance(trainingEntity, 1).also {
                    it.isPeriodical = true
                }
                2, 4 -> {
                    trainingEntity.type = 14
                    return ChooseFragment.getInstance(trainingEntity, 1).also {
                        it.isPeriodical = true
                    }
                }
                7 -> {
                    //排序
                    val answers = trainingEntity.answer?.split("|")
                    if (answers != null && !answers.isEmpty()) {
                        val options: MutableList<String> = ArrayList()
                        for (index in answers.indices) {
                            options.add((index + 1).toString())
                        }
                        trainingEntity.option = options
                    }
                    // Grade zero here is raised to 1 when scoring, so ordering questions weigh the
                    // same as others.
                    trainingEntity.grade = 0
                    trainingEntity.questionRead = trainingEntity.question
                    return SentenceMatchFragment.getInstance(trainingEntity).also {
                        it.isPeriodical = true
                    }
                }
                8 -> {
                    return FillVacancyFragment.getInstance(trainingEntity).also {
                        (it as FillVacancyFragment).isPeriodical = true
                    }
                }
                14 -> {
                    trainingEntity.type = 14
                    return ChooseFragment.getInstance(trainingEntity, 1).also {
                        it.isPeriodical = true
                    }
                }
                6, 42 -> {
                    trainingEntity.type = 42
                    // Folds all options into the first slot joined by "|", leaving the others in
                    // place. For example, ["x", "y", "z"] becomes ["x|y|z", "y", "z"].
                    if (trainingEntity.option != null && trainingEntity.option.size > 0) {
                        var sub = trainingEntity.option[0]
                        trainingEntity.option.forEachIndexed { index, option ->
                            if (index != 0) sub = "$sub|$option"
                        }
                        trainingEntity.option[0] = sub
                    }
                    return FillVacancyFragment.getInstance(trainingEntity).also {
                        (it as FillVacancyFragment).isPeriodical = true
                    }
                }
            }
            return Fragment()
        }
    }

    /**
     * Runs on the Timer thread and only counts seconds. onPause reads the total and saves it.
     */
    inner class MyTimerTask : TimerTask() {
        override fun run() {
            timerCounting++
        }
    }

    companion object {
        /**
         * Entry point. If a finished result is already stored and this is not a review, it skips
         * the exam and opens the result screen with the stored score, time and counts. Otherwise
         * it starts this activity with the given extras.
         */
        @JvmStatic
        fun launch(
            context: Context,
            catid: Int,
            news_id: String,
            curPosition: Int,
            isFromResult: Boolean,
            setCurrentPosition: Int,
            commitType: Int = -1
        ) {
            val result: TrainingResult? =
                TrainingDbManager.getInstance()
                    .getResult(news_id.toInt(), news_id.toInt(), news_id.toInt())
            if (result != null && !isFromResult) {
                val params = JsonObject()
                params.addProperty("newsId", news_id)
                params.addProperty("catId", catid)
                params.addProperty("usedTime", result.used_time)
                params.addProperty("point", result.point)
                params.addProperty("questionNum", result.test_result.size)
                params.addProperty(
                    "correctNum",
                    result.test_result.filter { it.point == 100 }.size
                )
                WaikanExamResultActivity.launch(context, GsonUtils.toJson(params))
            } else {
                val intent = Intent(context, WaikanPeriodicalExamActivity::class.java)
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
