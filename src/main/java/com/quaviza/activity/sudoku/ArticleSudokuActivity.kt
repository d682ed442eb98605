/*
 * Runs an article as a sentence-by-sentence Sudoku exercise: each page of a ViewPager holds one
 * SudokuFragment, and the audio slice for that sentence plays when the page is selected. The
 * static launch method opens this screen only when the database reports the article unfinished,
 * and opens the report screen otherwise. After the article details load, the sentences are
 * filtered, written to SudokuDbManager by index, and shown by a SudokuAdapter whose page count
 * grows by one each time nextPager advances currentPosition. The saved position and elapsed time
 * go to SudokuConfigManager on pause. commitResult sums the per-sentence counts into a
 * SudokuResult, clears the saved state and hands over to the report screen.
 */
package com.quaviza.activity.sudoku

import android.os.Parcelable
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.sudoku.dialog.SudokuSettingDialog
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.sudoku.entity.SudokuDbManager
import com.quaviza.activity.sudoku.fragment.SudokuFragment
import com.quaviza.arch.DatabaseCreator
import com.quaviza.arch.entity.SudokuResult
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.SentenceManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityPreviewBinding
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.observa.ProgressSubscriber

import kotlin.math.max

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ArticleSudokuActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before anything reads binding, so every view access below depends on
     * onCreate having run first.
     */
    private lateinit var _binding: ActivityPreviewBinding
    internal val binding get() = _binding
    /**
     * Set only when the details request succeeds; methods that read it (playPosition, onClick,
     * commitResult) are reached only after that.
     */
    lateinit var articleDetailsT34: ArticleDetailsT34
    lateinit var channel: Channel

    /**
     * True when the string holds at least one ASCII letter, for example "abc 1" but not "1234";
     * accented or non-Latin letters do not count.
     */
    internal fun containsEnglishLetter(str: String): Boolean {
        return str.contains(Regex("[a-zA-Z]"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        _binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The channel extra is required: launch always puts it, and a missing extra throws here.
        channel = intent?.getParcelableExtra<Channel>(KEY_CHANNEL)!!
        getArticleDetails()
    }

    private fun getArticleDetails() {
        // The request runs asynchronously; all page, player and view setup happens inside onNext,
        // so the screen stays empty until the details arrive.
        ArticleManager.getArticleDetailsT34(channel.news_id, object : ProgressSubscriber<ArticleDetailsT34>(this) {
            override fun onNext(t: ArticleDetailsT34) {
                super.onNext(t)
                articleDetailsT34 = t
                if (articleDetailsT34.contents != null) {
                    val contents = articleDetailsT34.contents
                    //过滤乱码
                    contents.removeAll { it.en.isBlank() || !containsEnglishLetter(it.en) }
                    // With no usable sentences left, the pager, player and views are never set up.
                    if (contents.isEmpty()) {
                        return
                    }
                    // Read after filtering, so the saved index counts only the sentences that
                    // survived the filter.
                    currentPosition = SudokuConfigManager.getInstance().getSudokuPosition(channel.catId,channel.news_id)
                    // A saved position past the last sentence means the article was already worked
                    // through, so the result is committed at once. On the last sentence it is still
                    // to be answered, as answering it commits the result.
                    if(currentPosition > articleDetailsT34.contents.size-1){
                        commitResult()
                    }
                    // Stores each sentence with its index in the filtered list, the same index the
                    // pager uses as its page number.
                    articleDetailsT34.contents.forEachIndexed { index, content ->
                        run {
                            SudokuDbManager.getInstance().updateSentence(content, channel.catId, channel.news_id,index)
                        }
                    }
                    // Colors must be ready before initView and updateProgress, which apply
                    // colorComment, colorHint and colorText1.
                    initColor()
                    // The player is created before the adapter exists; playPosition only needs
                    // articleDetailsT34, which is already set.
                    initPlayer()
                    initView()
                    // The adapter receives the saved position, so it first shows pages 0 to
                    // currentPosition; for example, position 3 gives 4 pages.
                    val adapter = SudokuAdapter(supportFragmentManager, articleDetailsT34, currentPosition)
                    binding.viewPager.adapter = adapter
                    binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        // Each page change updates the counter and star icon and starts that
                        // sentence's audio slice.
                        override fun onPageSelected(position: Int) {
                            updateProgress(position)
                            playPosition(position)
                        }
                    })
                    // Page 0 is already current, and playPosition(0) already ran in initPlayer; a
                    // later saved page triggers onPageSelected through this call.
                    if (currentPosition > 0) {
                        binding.viewPager.setCurrentItem(currentPosition)
                    }
                }
            }
        })
    }

    private var colorComment: Int = 0
    private lateinit var colorHint: ColorStateList
    private lateinit var colorText1: ColorStateList

    internal fun initColor() {
        colorComment = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        colorHint = BaseApplication.getThemeColorStateList(R.color.skin_text_color_hint)
        colorText1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1)
        // One dp converted to pixels, used as the stroke width of both paints.
        val dip2px = DensityUtil.dip2px(this, 1f)
        currentPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = dip2px.toFloat()  // 设置画笔粗细
            isAntiAlias = true
            color = BaseApplication.getThemeColor(R.color.blue_neutral)
        }
        strokePaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = dip2px.toFloat()  // 设置画笔粗细
            isAntiAlias = true
            color = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        }
    }
    private lateinit var studySettingDialog: SudokuSettingDialog

    internal fun initPlayer() {
        // Resets the application-wide player before this screen creates its own LocalPlayer with
        // listener and speed.
        BaseApplication.getInstance().player.reset()
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        player?.setClearAB(false)
        player?.setPlaybackSpeed(speed)
        player?.addListener(playerListener)
        // Starts the first sentence at once; a restored page replaces it through onPageSelected.
        playPosition(0)
    }

    /**
     * Set so that now minus startTime equals the total time spent on this article across visits.
     */
    var startTime: Long = 0

    override fun onResume() {
        super.onResume()
        // Moves the start back by the time saved earlier: with 30000 saved, startTime lies 30
        // seconds in the past, and timing continues from there.
        startTime = System.currentTimeMillis() - SudokuConfigManager.getInstance().getSudokuTime(channel.catId, channel.news_id)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
        player?.addListener(playerListener)
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        player?.removeListener(playerListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        // A position of 0 is not saved, so leaving on the first sentence keeps no position or
        // time.
        if (currentPosition > 0) {
            SudokuConfigManager.getInstance().setPosition(channel.catId, channel.news_id, currentPosition, System.currentTimeMillis() - startTime)
        }
    }

    /**
     * Shuts the player down and nulls it, so the same calls in onDestroy become no-ops through the
     * safe calls.
     */
    override fun finish() {
        super.finish()
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
    }

    override fun onDestroy() {
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        super.onDestroy()
    }

    internal fun initView() {
        binding.title.text = "九宫格"
        // The bar max is the sentence count, and updateProgress sets progress to position + 1, so
        // the last page fills the bar.
        binding.progressBar.max = articleDetailsT34.contents.size
        updateProgress(0)
        if (difficulty == 0) {
            binding.difficulty.text = "容易"
        } else {
            binding.difficulty.text = "困难"
        }
        binding.speed.text = speed.toString() + "X"
        updateLoopText()
        binding.backBtn.setOnClickListener(this)
        binding.enterList.setOnClickListener(this)
        binding.styleBackground.setOnClickListener(this)
        binding.backward.setOnClickListener(this)
        binding.forward.setOnClickListener(this)
        binding.showCn.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.prev.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        // Stars or unstars the sentence on the current page and flips isCollect; the handler
        // returns at once while continueListener is true.
        binding.collect.setOnClickListener {
            if (continueListener) {
                return@setOnClickListener
            }
            val content: Content = articleDetailsT34.contents[binding.viewPager.currentItem]
            if (!isCollect) {
                SentenceManager.starSentence(
                    content.id.toString() + "",
                    channel.news_id,
                    content.rownum,
                    articleDetailsT34.catid.toString() + ""
                )
                binding.collect.setImageResource(R.drawable.svg_exam_collected)
            } else {
                SentenceManager.unStarSentence(channel.news_id, content.id)
                binding.collect.setImageResource(R.drawable.svg_exam_collection)
            }
            isCollect = !isCollect
        }
        // The Chinese-translation button is tinted with colorText1 when showCn is 1 and with
        // colorHint when it is 0.
        ImageViewCompat.setImageTintList(
            binding.showCn,
            if (showCn == 1) colorText1 else colorHint
        )
    }

    private fun updateLoopText() {
        // A loop value of -1 means endless repetition, matching the LOOP_INFINITE branch in
        // playPosition.
        if (loop == -1) {
            binding.loop.text = "循环无限次"
        } else {
            binding.loop.text = "循环" + loop + "次"
        }
    }

    /**
     * difficulty, speed and loop are read from SudokuConfigManager once at construction and
     * afterwards change only through the settings dialog.
     */
    var difficulty = SudokuConfigManager.getInstance().getSudokuDiff()

    /**
     * The furthest page unlocked so far; it only grows through nextPager and is reset to 0 in
     * commitResult.
     */
    var currentPosition = 0

    var currentPaint: Paint? = null
    var strokePaint: Paint? = null

    /**
     * On the last sentence this commits instead of advancing. Otherwise it raises the adapter
     * count before moving: from position 2, currentPosition becomes 3, the count becomes 4, and
     * page 3 can be selected.
     */
    fun nextPager() {
        if (currentPosition < articleDetailsT34.contents.size - 1) {
            if (binding.viewPager.adapter is SudokuAdapter) {
                currentPosition++
                (binding.viewPager.adapter as SudokuAdapter).currentPosition = currentPosition
                // Without this, the pager would still hold the old page count and could not move
                // to the new page.
                binding.viewPager.adapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition)
            }
        } else {
            commitResult()
        }
    }

    internal fun commitResult() {
        // Runs on the io scheduler; only onCompleted, on the main thread, opens the report and
        // closes this screen.
        Observable.create(Observable.OnSubscribe<Void> { subscriber ->
            var wordNumAll = 0
            var correctAll = 0
            articleDetailsT34.contents.forEach {
                wordNumAll += it.wordNum
                correctAll += it.correct
            }
            // Integer percentage of correct words, rounded down: 45 of 60 gives 75, and 2 of 3
            // gives 66.
            val score = correctAll * 100 / wordNumAll
            val sudokuResult = SudokuResult()
            sudokuResult.article_id = channel.news_id
            sudokuResult.catid = channel.catid.toIntOrNull()?:0
            sudokuResult.score = score
            sudokuResult.sent_count = articleDetailsT34.contents.size
            // Completed and total sentence counts are both the full sentence count, as a result is
            // written only once the article is over.
            sudokuResult.sent_complete = articleDetailsT34.contents.size
            sudokuResult.words_true = correctAll
            sudokuResult.words_false = wordNumAll - correctAll
            sudokuResult.words_count = wordNumAll
            sudokuResult.accuracy = score.toFloat()
            // Elapsed whole seconds, including time restored from earlier visits in onResume.
            sudokuResult.used_time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            sudokuResult.syncStatus = 0
            DatabaseCreator.getInstance().insertSudokuResult(sudokuResult, articleDetailsT34)
            // Clears the saved position and the stored sentence records after the insert, so the
            // next start begins from the first sentence.
            currentPosition = 0
            SudokuConfigManager.getInstance().clearPosition(channel.catId, channel.news_id)
            SudokuDbManager.getInstance().clearRecord(channel.catId, channel.news_id)
            subscriber?.onCompleted()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : SimpleSubscriber<Void>() {
                    override fun onCompleted() {
                        SudokuReportActivity.launch(this@ArticleSudokuActivity, channel)
                        finish()
                    }
                }
            )
    }

    private var playUri: Uri? = null

    internal fun updateProgress(position: Int) {
        binding.progressBar.progress = position + 1
        // Builds text such as "10/25" for position 9, and colors only the digits of the current
        // number.
        val span = SpannableString("" + (position + 1) + "/" + articleDetailsT34.contents.size)
        span.setSpan(ForegroundColorSpan(colorComment), 0, (position + 1).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.progressText.text = span
        // continueListener is raised while the star status is read and the icon is set, and
        // lowered again right after.
        continueListener = true
        isCollect = SentenceStarDbManager.getInstance().sentenceIsStar(
            channel.news_id,
            "" + articleDetailsT34.contents[position].id
        ) == 1
        continueListener = false
        binding.collect.setImageResource(if (isCollect) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection)
    }

    var showCn: Int = 0
    var speed = SudokuConfigManager.getInstance().getSudokuSpeed()
    var loop = SudokuConfigManager.getInstance().getSudokuLoop()

    /**
     * Finds the fragment by the tag FragmentPagerAdapter gives it, using the current page as the
     * item id, so it is null until that page has been created.
     */
    fun getCurrentFragment(): SudokuFragment? {
        if (binding.viewPager.adapter is SudokuAdapter) {
            return (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                binding.viewPager,
                binding.viewPager.currentItem.toLong()
            )
        }
        return null
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> finish()
            binding.enterList -> {
                ArticlePreviewListActivity.launch(this, articleDetailsT34.contents, binding.viewPager.currentItem)
            }

            binding.styleBackground -> {
                // The dialog is created once, with the values current at that moment, and reused
                // for every later opening.
                if (!this::studySettingDialog.isInitialized) {
                    studySettingDialog = SudokuSettingDialog(this, difficulty, speed, loop)
                    studySettingDialog.setOnSettingListener(object : SudokuSettingDialog.OnSettingChange {
                        // Each change is saved to SudokuConfigManager, copied into this screen's
                        // field, and shown in the toolbar text.
                        override fun onSpeedChange(speed: Float) {
                            SudokuConfigManager.getInstance().setSudokuSpeed(speed)
                            this@ArticleSudokuActivity.speed = speed
                            binding.speed.text = "$speed X"
                            player?.setPlaybackSpeed(speed)
                        }

                        override fun onDifficultyChange(difficulty: Int) {
                            SudokuConfigManager.getInstance().setSudokuDiff(difficulty)
                            this@ArticleSudokuActivity.difficulty = difficulty
                            binding.difficulty.text = if (difficulty == 0) "容易" else "困难"
                            getCurrentFragment()?.updateDifficulty(difficulty)
                        }

                        override fun onLoopCountChange(loop: Int) {
                            SudokuConfigManager.getInstance().setSudokuLoop(loop)
                            this@ArticleSudokuActivity.loop = loop
                            updateLoopText()
                        }

                        override fun onSettingChangeListener() {
                            // Replays the current sentence so a changed loop count or speed takes
                            // effect.
                            playPosition(binding.viewPager.currentItem)
                        }
                    })
                }
                studySettingDialog.show()
            }

            binding.showCn -> {
                showCn = if (showCn == 1) 0 else 1
                ImageViewCompat.setImageTintList(
                    binding.showCn,
                    if (showCn == 1) colorText1 else colorHint
                )
                getCurrentFragment()?.updateShowCn(showCn)
            }

            binding.play -> {
                player?.apply {
                    // When nothing is playable yet, the current sentence is loaded again instead.
                    if (isPlayable) {
                        if (isPlaying) {
                            pause()
                        } else if (isAbEnabled) {
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            }

            binding.backward -> {
                player?.apply {
                    if (isPlayable) {
                        if (isPlaying) {
                            // Seeks 2000 back but not before start, so rewinding stays inside the
                            // current sentence.
                            seekTo(max(start, currentPosition - 2000))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(max(start, currentPosition - 2000))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            }

            binding.forward -> {
                player?.apply {
                    if (isPlayable) {
                        if (isPlaying) {
                            // Seeks 2000 ahead, capped at the track duration.
                            seekTo(duration().toLong().coerceAtMost(currentPosition + 2000))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(duration().toLong().coerceAtMost(currentPosition + 2000))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            }

            binding.prev -> {
                if (binding.viewPager.currentItem == 0) {
                    showToast("已经是第一句了")
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1);
                }
            }

            binding.next -> {
                // The result is read before the branch, since both the middle pages and the last
                // page test whether this sentence has been answered.
                val content = articleDetailsT34.contents[binding.viewPager.currentItem]
                var result = content.getResult()
                if (binding.viewPager.currentItem < articleDetailsT34.contents.size - 1) {
                    // Only the newest unlocked page requires an answer; earlier pages already
                    // answered just move forward.
                    if (binding.viewPager.currentItem >= currentPosition) {
                        if (!result.isNullOrEmpty()) {
                            nextPager()
                        } else {
                            showToast("请做完当前题")
                        }
                    } else {
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1);
                    }
                } else {
                    if (!result.isNullOrEmpty()) {
                        nextPager()
                    } else {
                        showToast("已经是最后一句了")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The D-pad up and left keys act as the previous button; down and right act as the next
     * button.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> {
                binding.prev.performClick()
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                binding.next.performClick()
                return true
            }

            else -> {
                super.onKeyUp(keyCode, event)
            }
        }
    }


    internal fun playPosition(position: Int) {
        // The audio address is parsed once and reused for every sentence.
        if (playUri == null) {
            playUri = Uri.parse(ArticleManager.extractPath(articleDetailsT34.getPlayUrl(), 0))
        }
        try {
            var content: Content = articleDetailsT34.contents[position]
            start = content.startPos
            var end = content.endPos
            // A missing end position falls back to the next sentence's start, or to Int.MAX_VALUE
            // for the last sentence.
            if (end <= 0) {
                end = if (position + 1 < articleDetailsT34.contents.size) articleDetailsT34.contents.get(position + 1).startPos else Int.MAX_VALUE.toLong()
            }
            // For the last sentence, the end becomes the track duration when that duration lies
            // past the sentence start.
            if (position == articleDetailsT34.contents.size - 1) {
                if (player?.duration()!! > start) {
                    end = player?.duration()!!.toLong()
                }
            }
            // loop -1 plays the section without end; 1 passes DEFAULT; any other count n passes n
            // - 1, so loop 3 passes 2.
            when (loop) {
                -1 -> {
                    player?.setAB(start, end, IPlayer.LOOP_INFINITE, IPlayer.DEFAULT)
                        ?.playWithProxy(playUri)
                }

                1 -> {
                    player?.setAB(start, end, IPlayer.DEFAULT, IPlayer.DEFAULT)?.playWithProxy(playUri)
                }

                else -> {
                    player?.setAB(start, end, loop - 1, IPlayer.DEFAULT)?.playWithProxy(playUri)
                }
            }
            // Speed is applied again after each new section starts playing.
            player?.setPlaybackSpeed(speed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var start: Long = 0
    private var player: LocalPlayer? = null
    private var continueListener = false
    private var isCollect = false

    /**
     * Swaps the play button icon as the player changes state and applies the chosen speed again
     * once playback is ready.
     */
    private val playerListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY -> if (player!!.isPlaying) {
                    binding.play.setImageResource(R.drawable.svg_exam_play)
                    player!!.setPlaybackSpeed(speed)
                } else {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                }

                IPlayer.STATE_ENDED -> binding.play.setImageResource(R.drawable.svg_exam_pause)
            }
        }
    }


    /**
     * Pages are limited to the unlocked range; the activity updates currentPosition here in
     * nextPager before notifying a change.
     */
    class SudokuAdapter(var fm: FragmentManager, var articleDetailsT34: ArticleDetailsT34, var currentPosition: Int) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Records the page index in the sentence's rownum, which the collect button later
            // sends with the star request.
            articleDetailsT34.contents[position].rownum = position
            return SudokuFragment.newInstance(
                articleDetailsT34.contents[position],
            )
        }

        fun getCurrentFragment(container: ViewGroup, itemId: Long): SudokuFragment? {
            val name = makeFragmentName(container.id, itemId)
            return fm.findFragmentByTag(name) as? SudokuFragment
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            // Matches the tag format FragmentPagerAdapter gives the fragments it adds, which
            // getCurrentFragment relies on.
            return "android:switcher:$viewId:$id"
        }

        override fun getCount(): Int {
            // An out-of-range position shows every page; otherwise pages 0 to currentPosition are
            // shown. With 10 sentences, position 3 gives 4 pages and position 12 gives 10.
            return if (currentPosition < 0 || currentPosition >= articleDetailsT34.contents.size) {
                articleDetailsT34.contents.size
            } else {
                currentPosition + 1
            }
        }
    }

    companion object {
        private const val KEY_CHANNEL = "channel"
        private const val KEY_ARTICLE_DETAILS = "article_details"
        @JvmStatic
        fun launch(
            context: Context,
            channel: Channel
        ) {
            // A finished flag of 0 opens the exercise; any other value goes straight to the report
            // screen.
            if (DatabaseCreator.getInstance().getSudokuIsFinish(channel.news_id) == 0) {
                val intent = Intent(context, ArticleSudokuActivity::class.java)
                // The cast to Parcelable selects the Parcelable overload of putExtra, which
                // getParcelableExtra in onCreate reads back.
                intent.putExtra(KEY_CHANNEL, channel as Parcelable)
                context.startActivity(intent)
            } else {
                SudokuReportActivity.launch(context, channel)
            }
        }
    }

}
