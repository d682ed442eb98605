/*
 * Runs a sentence-by-sentence listening exercise for one article. It fetches the article's
 * sentences from the server and keeps only those with enough English words. It then shows one
 * fragment per sentence in a ViewPager and plays each sentence's audio range on a LocalPlayer.
 * Setup happens only inside the network success callback, in this order: colours, player, views,
 * then the pager adapter. The shared `currentPosition` marks the furthest page reached; the
 * adapter exposes only pages up to it, and `nextPager` moves it forward. After the last sentence
 * the result is scored, stored through DatabaseCreator and shown on SudokuResultActivity. onPause
 * saves the position and elapsed time, and onResume rebuilds `startTime` from them.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.sudoku.dialog.SudokuSettingDialog
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.sudoku.entity.SudokuDbManager
import com.quaviza.activity.sudoku.fragment.TrainingCampSudokuFragment
import com.quaviza.arch.DatabaseCreator
import com.quaviza.arch.entity.SudokuResult
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.SentenceManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityTrainingCampSudokuBinding
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.observa.SimpleSubscriber

import kotlin.math.max
import kotlin.math.min

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TrainingCampSudokuActivity : BaseActivity(), View.OnClickListener {
    /**
     * How many times each sentence's range plays; -1 means without limit, as both updateLoopText
     * and playPosition treat it.
     */
    var loop: Int = SudokuConfigManager.getInstance().getSudokuLoop()
    /**
     * Start offset of the sentence being played, in the player's position unit; backward seeks
     * never go below it.
     */
    private var start: Long = 0
    /**
     * 0 is shown as the easy level, and any other value as the hard level.
     */
    var difficulty: Int = SudokuConfigManager.getInstance().getSudokuDiff()
    var speed = SudokuConfigManager.getInstance().getSudokuSpeed()
    var catId = ""
    lateinit var newsId: String
    private lateinit var guideId: String
    private lateinit var subId: String
    private var playUri: Uri? = null
    /**
     * Toggled between 0 and 1; 1 gives the blue tint and is passed on to the current fragment.
     */
    var showCn = 0
    private var player: LocalPlayer? = null
    private lateinit var articleDetailsT34: ArticleDetailsT34
    private var studySettingDialog: SudokuSettingDialog? = null
    private lateinit var colorBlue: ColorStateList
    private lateinit var colorHint: ColorStateList
    private var colorComment = 0
    /**
     * Index of the furthest sentence reached. The adapter's page count is this value plus one, so
     * later pages stay unreachable until nextPager raises it.
     */
    var currentPosition = 0
    /**
     * Both paints are built in initColor with a 1dp stroke width and are public for other code
     * holding this activity.
     */
    var currentPaint: Paint? = null
    var strokePaint: Paint? = null
    /**
     * A wall-clock time moved back by the elapsed time stored earlier, so now minus startTime
     * counts every session: with 30000 stored, 10 seconds after resuming the elapsed time reads
     * 40000.
     */
    var startTime: Long = 0

    /**
     * Mirrors whether the sentence on the visible page is starred; the collect button toggles it.
     */
    private var isCollect = false
    /**
     * True only while updateProgress recomputes isCollect; the collect click handler returns early
     * while it is set.
     */
    private var continueListener = false

    private lateinit var _binding: ActivityTrainingCampSudokuBinding
    private val binding get() = _binding

    private fun containsEnglishLetter(str: String): Boolean {
        return Regex("[a-zA-Z]").containsMatchIn(str)
    }

    // On the easy level only words of four or more characters become blanks
    private fun countBlanks(en: String): Int {
        // A token is a run of letters or digits, optionally joined by one apostrophe, colon, bar
        // or hyphen to more. "It's a well-known fact" gives It's, a, well-known and fact: 4 on the
        // hard level, 3 on the easy one.
        val words = Regex("[A-Za-z0-9]+['':|-]?[A-Za-z0-9]*").findAll(en).map { it.value }.toList()
        if (words.isEmpty()) {
            return 0
        }
        // Reads the stored difficulty, not the field; onDifficultyChange updates both together.
        if (SudokuConfigManager.getInstance().getSudokuDiff() == 0) {
            return words.count { it.length >= 4 }
        }
        return words.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        newsId = intent.getStringExtra(KEY_NEWS_ID) ?: ""
        guideId = intent.getStringExtra(KEY_GUIDE_ID) ?: ""
        subId = intent.getStringExtra(KEY_SUB_ID) ?: ""
        // The binding is inflated before the request is sent, so the success callback can reach
        // the views.
        _binding = ActivityTrainingCampSudokuBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        //数据获取
        newsId = intent?.getStringExtra(KEY_NEWS_ID) ?: ""
        guideId = intent?.getStringExtra(KEY_GUIDE_ID) ?: ""
        subId = intent?.getStringExtra(KEY_SUB_ID) ?: ""
        // The request is asynchronous; the pager, player and click listeners are all set up only
        // when it succeeds.
        getArticleDetails()
    }

    private fun getArticleDetails() {
        val params: JsonObject = JsonObject()
        params.addProperty("id", newsId)
        params.addProperty("guide_id", guideId)
        params.addProperty("sub_id", subId)
        params.addProperty("version_flag", 1)
        JVolleyUtils.getInstance().send<ArticleDetailsT34?>(
            "v9_news_getcontent",
            params,
            object : RequestCallBack<ArticleDetailsT34?>() {
                override fun onSuccess(info: ResponseInfo<ArticleDetailsT34?>?) {
                    // Returns when the response carries no result, before any view is set up.
                    articleDetailsT34 = info?.result ?: return
                    catId = articleDetailsT34.catid.toString()
                    // Rebuilds startTime from the elapsed time stored under this category and
                    // article.
                    startTime =
                        System.currentTimeMillis() - SudokuConfigManager.getInstance().getSudokuTime(catId, newsId)
                    if (articleDetailsT34.contents != null) {
                        articleDetailsT34.contents.removeAll {
                            if (!it.en.isBlank() && containsEnglishLetter(it.en)) {
                                val words = it.en.trim().split(Regex("\\s+"))
                                return@removeAll words.size <= 2 || countBlanks(it.en) <= 2
                            }
                            true
                        }
                        // Read after filtering, so the saved position indexes the filtered list.
                        currentPosition =
                            SudokuConfigManager.getInstance().getSudokuPosition(catId, newsId)
                        // Each kept sentence is stored with its index in the filtered list.
                        articleDetailsT34.contents.forEachIndexed { index, content ->
                            SudokuDbManager.getInstance()
                                .updateSentence(content, catId, newsId, index)
                        }
                        // initView uses the tints set here, and updateProgress uses colorComment,
                        // so initColor must run first. initPlayer's playPosition(0) needs
                        // articleDetailsT34, which is already assigned.
                        initColor()
                        initPlayer()
                        initView()
                        val adapter: SudokuAdapter = SudokuAdapter(
                            supportFragmentManager,
                            articleDetailsT34,
                            currentPosition
                        )
                        binding.viewPager.setAdapter(adapter)
                        // Each page change refreshes the progress and star icon and replays that
                        // page's sentence range.
                        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                updateProgress(position)
                                playPosition(position)
                            }
                        })
                        // Position 0 is already selected and its audio started by initPlayer, so
                        // only a saved later position needs to be applied.
                        if (currentPosition > 0) {
                            binding.viewPager.currentItem = currentPosition
                        }
                    }
                }
            })
    }

    private val playerListener: PlayerListener = object : PlayerListener() {
        // On READY it picks the play button icon from whether the player is playing and reapplies
        // the current speed; on ENDED it sets the icon used when not playing.
        public override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY ->
                    if (player!!.isPlaying) {
                        binding.play.setImageResource(R.drawable.svg_exam_play)
                        player!!.setPlaybackSpeed(speed)
                    } else {
                        binding.play.setImageResource(R.drawable.svg_exam_pause)
                    }

                IPlayer.STATE_ENDED -> binding.play.setImageResource(R.drawable.svg_exam_pause)
            }
        }
    }

    private fun initColor() {
        colorComment = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        colorHint = BaseApplication.getThemeColorStateList(R.color.skin_text_color_hint)
        colorBlue = BaseApplication.getThemeColorStateList(R.color.blue_neutral)
        val lineWidthInDp = 1f
        // Turns 1dp into pixels for the stroke width of both paints.
        val lineWidthInPx = DensityUtil.dip2px(this, lineWidthInDp)
        var p = Paint()
        p.setStyle(Paint.Style.FILL)
        p.setStrokeWidth(lineWidthInPx.toFloat())
        p.setAntiAlias(true)
        p.setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
        currentPaint = p
        p = Paint()
        p.setStyle(Paint.Style.FILL)
        p.setStrokeWidth(lineWidthInPx.toFloat())
        p.setAntiAlias(true)
        p.setColor(BaseApplication.getThemeColor(R.color.white))
        strokePaint = p
    }

    private fun initPlayer() {
        // The application-wide player is reset before this screen creates its own LocalPlayer.
        BaseApplication.getInstance().player.reset()
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        player!!.setClearAB(false)
        player!!.setPlaybackSpeed(speed)
        player?.addListener(playerListener)
        // Starts the first sentence's range at once; the pager's listener handles later pages.
        playPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the base time from what onPause just stored and re-adds the listener that
        // onPause removed.
        startTime =
            System.currentTimeMillis() - SudokuConfigManager.getInstance().getSudokuTime(catId, newsId)
        player?.addListener(playerListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        player?.removeListener(playerListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        // Nothing is stored while the position is 0; commitResult resets it to 0, so the pause
        // that follows finishing saves nothing.
        if (currentPosition > 0) {
            SudokuConfigManager.getInstance().setPosition(
                catId,
                newsId,
                currentPosition,
                System.currentTimeMillis() - startTime
            )
        }
    }

    public override fun finish() {
        super.finish()
        // onDestroy repeats this release; because player is set to null here, its safe calls then
        // do nothing.
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
    }

    private fun initView() {
        binding.title.setText("九宫格")
        // The bar's maximum is the number of sentences left after filtering.
        binding.progressBar.setMax(articleDetailsT34.contents.size)
        updateProgress(0)
        if (difficulty == 0) {
            binding.difficulty.setText("容易")
        } else {
            binding.difficulty.setText("困难")
        }
        binding.speed.setText("${speed}X")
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
        // Stars or unstars the sentence on the visible page (currentItem, which can be below
        // currentPosition) and flips the icon and isCollect.
        binding.collect.setOnClickListener(View.OnClickListener { v: View? ->
            if (continueListener) {
                return@OnClickListener
            }
            val content = articleDetailsT34.contents[binding.viewPager.currentItem]
            if (!isCollect) {
                SentenceManager.starSentence("" + content.id, newsId, content.rownum, "" + articleDetailsT34.catid)
                binding.collect.setImageResource(R.drawable.svg_exam_collected)
            } else {
                SentenceManager.unStarSentence(newsId, content.id)
                binding.collect.setImageResource(R.drawable.svg_exam_collection)
            }
            isCollect = !isCollect
        })
        // Applies the initial showCn tint; the showCn click handler changes it afterwards.
        ImageViewCompat.setImageTintList(
            binding.showCn,
            if (showCn == 1) colorBlue else colorHint
        )
    }

    private fun updateLoopText() {
        if (loop == -1) {
            binding.loop.setText("循环无限次")
        } else {
            binding.loop.setText("循环$loop" + "次")
        }
    }

    fun nextPager() {
        // With 5 sentences and currentPosition 2, it becomes 3, the adapter count grows to 4 and
        // page 3 is shown. At index 4 it calls commitResult instead.
        if (currentPosition < articleDetailsT34.contents.size - 1) {
            if (binding.viewPager.adapter is SudokuAdapter) {
                (++currentPosition)
                (binding.viewPager.adapter as SudokuAdapter?)!!.currentPosition = currentPosition
                // notifyDataSetChanged makes the pager re-read getCount, so the new page exists
                // before currentItem is set to it.
                binding.viewPager.adapter!!.notifyDataSetChanged()
                binding.viewPager.currentItem = currentPosition
            }
        } else {
            commitResult()
        }
    }

    private fun commitResult() {
        // Totals are computed and the row inserted on an io thread; the main-thread callback then
        // computes the same totals again to open the result screen.
        Observable.create<Void?> { subscriber: Subscriber<in Void?>? ->
            var sumWords: Int = 0
            var sumTrue: Int = 0
            for (item in articleDetailsT34.contents) {
                sumWords += item!!.wordNum
                sumTrue += item.correct
            }
            // Integer percent: 7 correct of 9 words gives 700 / 9 = 77; with no words the score is
            // 0, which avoids dividing by zero.
            val score = if (sumWords > 0) (sumTrue * 100 / sumWords) else 0
            val sudokuResult = SudokuResult()
            sudokuResult.article_id = newsId
            sudokuResult.catid = catId.toIntOrNull() ?: 0
            sudokuResult.score = score
            sudokuResult.sent_count = articleDetailsT34.contents.size
            // Every sentence counts as completed, because this runs only after the last one is
            // answered.
            sudokuResult.sent_complete = articleDetailsT34.contents.size
            sudokuResult.words_true = sumTrue
            sudokuResult.words_false = sumWords - sumTrue
            sudokuResult.words_count = sumWords
            sudokuResult.accuracy = score.toFloat()
            // Milliseconds are turned into whole seconds.
            sudokuResult.used_time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            sudokuResult.syncStatus = 0
            DatabaseCreator.getInstance().insertSudokuResult(sudokuResult, articleDetailsT34)
            // Resetting here keeps onPause from saving a position once the exercise is finished.
            currentPosition = 0
            subscriber!!.onCompleted()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Void?>() {
                override fun onCompleted() {
                    val usedTime = (System.currentTimeMillis() - startTime) / 1000
                    var sumWords: Int = 0
                    var sumTrue: Int = 0
                    for (t in articleDetailsT34.contents) {
                        sumWords += t.wordNum
                        sumTrue += t.correct
                    }
                    // The float accuracy keeps the fraction: 7 of 9 gives about 77.78, while the
                    // integer score below gives 77.
                    val accuracy = if (sumWords > 0) sumTrue * 100f / sumWords else 0f
                    val data = SudokuResultData(
                        if (sumWords > 0) sumTrue * 100 / sumWords else 0,
                        usedTime,
                        articleDetailsT34.contents.size,
                        articleDetailsT34.contents.size,
                        sumTrue,
                        sumWords,
                        accuracy,
                        articleDetailsT34.title ?: "",
                        articleDetailsT34.en_title ?: "",
                        catId,
                        newsId,
                        guideId,
                        subId
                    )
                    // The result screen is opened before this activity finishes, which shuts down
                    // the player.
                    SudokuResultActivity.launch(this@TrainingCampSudokuActivity, data)
                    this@TrainingCampSudokuActivity.finish()
                }
            })
    }

    fun updateProgress(position: Int) {
        binding.progressBar.setProgress(position + 1)
        // Position 2 of 10 shows "3/10", and the span covers only "3"; position 9 shows "10/10"
        // with the span over its first two characters.
        val progressText = SpannableString("" + (position + 1) + "/" + articleDetailsT34.contents.size)
        progressText.setSpan(
            ForegroundColorSpan(colorComment),
            0,
            (position + 1).toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.progressText.setText(progressText)
        continueListener = true
        // The star table is looked up by article id and sentence id, and 1 means starred; an
        // out-of-range position counts as not starred.
        isCollect = position < articleDetailsT34.contents.size &&
            SentenceStarDbManager.getInstance().sentenceIsStar(newsId, "" + articleDetailsT34.contents[position].id) == 1
        continueListener = false
        binding.collect.setImageResource(if (isCollect) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection)
    }

    /**
     * FragmentPagerAdapter tags each fragment "android:switcher:<container id>:<item id>", and its
     * default item id is the position, so currentItem finds the live fragment. It returns null if
     * the page is not created yet.
     */
    fun getCurrentFragment(): TrainingCampSudokuFragment? {
        if (binding.viewPager.adapter is SudokuAdapter) {
            return (binding.viewPager.adapter as SudokuAdapter?)!!
                .getCurrentFragment(binding.viewPager, binding.viewPager.currentItem.toLong())
        }
        return null
    }

    public override fun onClick(v: View) {
        if (v === binding.backBtn) {
            finish()
        } else if (v === binding.enterList) {
            ArticlePreviewListActivity.launch(this, articleDetailsT34.contents, binding.viewPager.currentItem)
        } else if (v === binding.styleBackground) {
            // The dialog is created once and reused, and it keeps the values it was built with.
            if (studySettingDialog == null) {
                studySettingDialog = SudokuSettingDialog(this, difficulty, speed, loop)
                studySettingDialog!!.setOnSettingListener(object : SudokuSettingDialog.OnSettingChange {
                    public override fun onSpeedChange(speed: Float) {
                        // Speed is stored, shown and applied to a playing player at once.
                        SudokuConfigManager.getInstance().setSudokuSpeed(speed)
                        this@TrainingCampSudokuActivity.speed = speed
                        binding.speed.setText("$speed X")
                        player?.setPlaybackSpeed(speed)
                    }

                    public override fun onDifficultyChange(difficulty: Int) {
                        SudokuConfigManager.getInstance().setSudokuDiff(difficulty)
                        this@TrainingCampSudokuActivity.difficulty = difficulty
                        binding.difficulty.setText(if (difficulty == 0) "容易" else "困难")
                        val currentFragment = getCurrentFragment()
                        // Only the visible fragment is told about the new difficulty; countBlanks
                        // reads the stored value on later requests.
                        currentFragment?.updateDifficulty(difficulty)
                    }

                    public override fun onLoopCountChange(loop: Int) {
                        SudokuConfigManager.getInstance().setSudokuLoop(loop)
                        this@TrainingCampSudokuActivity.loop = loop
                        updateLoopText()
                    }

                    public override fun onSettingChangeListener() {
                        // Called after any setting change, it restarts the current page's range so
                        // the new loop count takes effect.
                        playPosition(binding.viewPager.currentItem)
                    }
                })
            }
            studySettingDialog!!.show()
        } else if (v === binding.showCn) {
            showCn = (if (showCn == 1) 0 else 1)
            ImageViewCompat.setImageTintList(
                binding.showCn,
                if (showCn == 1) colorBlue else colorHint
            )
            val currentFragment = getCurrentFragment()
            currentFragment?.updateShowCn(showCn)
        } else if (v === binding.play) {
            if (player == null) {
                return
            }
            // A playable player is paused or resumed: start() when an A-B range is set, play()
            // otherwise. A player that cannot play reloads the current page's range.
            if (player!!.isPlayable) {
                if (player!!.isPlaying) {
                    player!!.pause()
                } else {
                    if (player!!.isAbEnabled) {
                        player!!.start()
                    } else {
                        player!!.play()
                    }
                }
            } else {
                playPosition(binding.viewPager.currentItem)
            }
        } else if (v === binding.backward) {
            if (player == null) {
                return
            }
            if (player!!.isPlayable) {
                if (player!!.isPlaying) {
                    // Goes back 2000 but never before the sentence start: at 3500 with start 2500,
                    // max(2500, 1500) gives 2500.
                    player!!.seekTo(max(start, (player!!.currentPosition - 2000)))
                    player!!.start()
                } else {
                    if (player!!.isAbEnabled) {
                        player!!.seekTo(max(start, (player!!.currentPosition - 2000)))
                        player!!.start()
                    } else {
                        player!!.play()
                    }
                }
            } else {
                playPosition(binding.viewPager.currentItem)
            }
        } else if (v === binding.forward) {
            if (player == null) {
                return
            }
            if (player!!.isPlayable) {
                if (player!!.isPlaying) {
                    // Goes forward 2000, capped at the player's duration.
                    player!!.seekTo(min(player!!.duration().toLong(), (player!!.currentPosition + 2000)))
                    player!!.start()
                } else {
                    if (player!!.isAbEnabled) {
                        player!!.seekTo(min(player!!.duration().toLong(), (player!!.currentPosition + 2000)))
                        player!!.start()
                    } else {
                        player!!.play()
                    }
                }
            } else {
                playPosition(binding.viewPager.currentItem)
            }
        } else if (v === binding.prev) {
            if (binding.viewPager.currentItem == 0) {
                showToast("已经是第一句了")
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            }
        } else if (v === binding.next) {
            // A null or empty result means the current sentence is not answered yet.
            val contents = articleDetailsT34.contents[binding.viewPager.currentItem].result
            // On the last page an answer leads to nextPager, which commits the result, because
            // there is no later page.
            if (binding.viewPager.currentItem >= articleDetailsT34.contents.size - 1) {
                if (contents == null || contents.isEmpty()) {
                    showToast("已经是最后一句了")
                } else {
                    nextPager()
                }
            } else {
                // On the furthest page reached, an answer is required before the next page
                // unlocks. Earlier pages are revisits and move forward freely.
                if (binding.viewPager.currentItem >= currentPosition) {
                    if (contents == null || contents.isEmpty()) {
                        showToast("请做完当前题")
                    } else {
                        nextPager()
                    }
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                }
            }
        }
    }

    public override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // D-pad keys reuse the next and prev button logic, including their checks.
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN -> {
                binding.next.performClick()
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP -> {
                binding.prev.performClick()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    fun playPosition(position: Int) {
        if (playUri == null) {
            // The play URL is parsed once and reused for every sentence of the article.
            playUri = Uri.parse(ArticleManager.extractPath(articleDetailsT34.getPlayUrl(), 0))
        }
        try {
            val content = articleDetailsT34.contents[position]
            start = content!!.getStartPos()
            var end: Long = content.getEndPos()
            // Without an end, the range runs to the next sentence's start or, for the last
            // sentence, to Int.MAX_VALUE.
            if (end <= 0) {
                end = if (position + 1 < articleDetailsT34.contents.size) {
                    articleDetailsT34.contents[position + 1].getStartPos()
                } else Int.MAX_VALUE.toLong()
            }
            // The last sentence ends at the player's duration, when that lies after its start.
            if (position == articleDetailsT34.contents.size - 1 && player!!.duration() > start) {
                end = player!!.duration().toLong()
            }
            // loop -1 plays the range without limit and 1 uses the default; any other n passes n -
            // 1, so 3 passes 2.
            if (loop == -1) {
                player!!.setAB(start, end, IPlayer.LOOP_INFINITE, IPlayer.DEFAULT)
                    .playWithProxy(playUri)
            } else if (loop == 1) {
                player!!.setAB(start, end, IPlayer.DEFAULT, IPlayer.DEFAULT)
                    .playWithProxy(playUri)
            } else {
                player!!.setAB(start, end, loop - 1, IPlayer.DEFAULT)
                    .playWithProxy(playUri)
            }
            player!!.setPlaybackSpeed(speed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the pager's own copy of currentPosition, which nextPager must update before
     * notifyDataSetChanged.
     */
    private class SudokuAdapter(
        var fm: FragmentManager,
        var articleDetailsT34: ArticleDetailsT34,
        var currentPosition: Int
    ) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        public override fun getItem(position: Int): Fragment {
            // The row number is set to the page index before the fragment is built from that
            // sentence.
            articleDetailsT34.contents[position].rownum = position
            return TrainingCampSudokuFragment.newInstance(articleDetailsT34.contents[position])
        }

        fun getCurrentFragment(container: ViewGroup, itemId: Long): TrainingCampSudokuFragment? {
            val name: String? = makeFragmentName(container.getId(), itemId)
            val fragment: Fragment? = fm.findFragmentByTag(name)
            if (fragment is TrainingCampSudokuFragment) return fragment
            return null
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:" + viewId + ":" + id
        }

        public override fun getCount(): Int {
            // With 10 sentences and currentPosition 3 there are 4 pages; a negative or too-large
            // position exposes all 10.
            if (currentPosition >= 0 && currentPosition < articleDetailsT34.contents.size) {
                return currentPosition + 1
            }
            return articleDetailsT34.contents.size
        }
    }

    companion object {
        private const val KEY_NEWS_ID = "news_id"
        private const val KEY_GUIDE_ID = "guide_id"
        private const val KEY_SUB_ID = "sub_id"

        @JvmStatic
        fun launch(context: Context?, newsId: String?, guideId: String?, subId: String?) {

            if (DatabaseCreator.getInstance().getSudokuIsFinish(newsId) != 0) {
                DatabaseCreator.getInstance().getSudokuResult(
                    newsId,
                    object : SimpleSubscriber<SudokuResult?>() {
                    public override fun onNext(result: SudokuResult?) {
                        if (result != null && result.articleDetailsT34 != null) {
                            val articleDetailsT34 = result.articleDetailsT34
                            val data = SudokuResultData(
                                result.score,
                                result.used_time.toLong(),
                                result.sent_count,
                                result.sent_complete,
                                result.words_true,
                                result.words_count,
                                result.accuracy,
                                articleDetailsT34.title ?: "",
                                articleDetailsT34.en_title ?: "",
                                java.lang.String.valueOf(result.catid),
                                newsId ?: "",
                                guideId ?: "",
                                subId ?: ""
                            )

                            // A null context throws here, inside the subscriber's callback.
                            SudokuResultActivity.launch(context!!, data)
                        } else {
                            //跳转到答题页面
                            val intent: Intent = Intent(
                                context,
                                TrainingCampSudokuActivity::class.java
                            )
                            intent.putExtra(KEY_NEWS_ID, newsId)
                            intent.putExtra(KEY_GUIDE_ID, guideId)
                            intent.putExtra(KEY_SUB_ID, subId)
                            context!!.startActivity(intent)
                        }
                    }
                })
            } else {
                //跳转到答题页面
                val intent: Intent = Intent(
                    context,
                    TrainingCampSudokuActivity::class.java
                )
                intent.putExtra(KEY_NEWS_ID, newsId)
                intent.putExtra(KEY_GUIDE_ID, guideId)
                intent.putExtra(KEY_SUB_ID, subId)
                context!!.startActivity(intent)
            }
        }
    }
}
