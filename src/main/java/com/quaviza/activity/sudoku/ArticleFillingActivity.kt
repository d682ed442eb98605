/*
 * Runs a sentence-by-sentence dictation exercise for one article, passed in as a Channel extra. It
 * fetches the article details and keeps only sentences that contain Latin letters. A range picked
 * in OnlineDictationRangeActivity can replace the sentence list. It shows one FillingFragment per
 * sentence in a ViewPager, and the SudokuAdapter count keeps pages after currentPosition
 * unreachable until the current sentence is done. Each page plays its A-B slice of the article
 * audio through player, or fetched Chinese speech through cnPlayer. The reached position and
 * elapsed time are saved in onPause, and the last sentence commits a FillingResult and opens the
 * report.
 */
package com.quaviza.activity.sudoku

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.OnlineDictationRangeActivity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.sudoku.dialog.OnlineDictationSettingDialog
import com.quaviza.activity.sudoku.entity.FillingDbManager
import com.quaviza.activity.sudoku.entity.FillingResult
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.sudoku.fragment.FillingFragment
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.SentenceManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.partner_training.manager.Storage
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.LogUtil
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.SystemUtils
import com.velviria.R
import com.velviria.databinding.ActivityPreviewBinding
import com.quaviza.observa.SimpleSubscriber
import com.evbedor.lib.utils.SoftKeyboardStateHelper
import java.io.File
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ArticleFillingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in onCreate before anything reads binding; every later view access goes through the
     * binding getter.
     */
    private lateinit var _binding: ActivityPreviewBinding
    private val binding get() = _binding
    /**
     * Read from the intent in onCreate with a non-null assertion, so launching without the
     * "channel" extra throws there.
     */
    lateinit var channel: Channel
    /**
     * Assigned only in the load callback. Click listeners are wired in initView, which runs after
     * that assignment, so user-driven reads find it set.
     */
    internal lateinit var articleDetailsT34: ArticleDetailsT34
    /**
     * Back-dated by the time already saved for this article, so now minus startTime is cumulative
     * time across sessions. E.g. saved 60000 ms, resumed at T gives startTime T-60000, and 30 s
     * later the elapsed time is 90000.
     */
    var startTime: Long = 0
    /**
     * English audio player; null until initPlayer runs and again after finish or onDestroy.
     */
    private var player: LocalPlayer? = null
    private var cnPlayer: LocalPlayer? = null//中文播放
    /**
     * Non-null only when that range screen is still open; it switches loading into range mode.
     */
    internal var rangeActivity: OnlineDictationRangeActivity? = null
    private lateinit var color1: ColorStateList
    private lateinit var colorHint: ColorStateList
    private var isCollect: Boolean = false
    /**
     * Parsed from the first extracted play path on the first English play, then reused for every
     * sentence.
     */
    private var playUri: Uri? = null
    /**
     * Start of the current English segment in ms, used as the floor for the backward seek.
     */
    private var start: Long = 0
    /**
     * Counts completed Chinese plays of the current page for the loop rule in cnPlayerListener.
     */
    private var playCount = 0
    private var studySettingDialog: OnlineDictationSettingDialog? = null
    /**
     * Read once from the config when the activity is created. The settings dialog later updates
     * both these fields and the config.
     */
    var difficulty = SudokuConfigManager.getInstance().fillingDiff
    var speed = SudokuConfigManager.getInstance().fillingSpeed
    var loop = SudokuConfigManager.getInstance().fillingLoop
    var showCn = 0
    /**
     * Index of the furthest page the learner has reached. The adapter exposes pages
     * 0..currentPosition, and onPause saves it.
     */
    var currentPosition: Int = 0
    private var colorComment: Int = 0
    /**
     * True only while updateProgress refreshes the star icon; the collect click handler ignores
     * clicks while it is set.
     */
    private var continueListener = false
    /**
     * 1 routes play, seek and replay through the English player; any other value set by the dialog
     * routes them through cnPlayer.
     */
    private var language = 1

    /**
     * Keeps the play button icon in step with the English player. While READY and playing it shows
     * svg_exam_play and reapplies the chosen speed; READY while paused, and ENDED, show
     * svg_exam_pause.
     */
    private val playerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY -> {
                    if (player!!.isPlaying) {
                        binding.play.setImageResource(R.drawable.svg_exam_play)
                        player!!.playbackSpeed = speed
                    } else {
                        binding.play.setImageResource(R.drawable.svg_exam_pause)
                    }
                }
                IPlayer.STATE_ENDED -> {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                }
            }
        }
    }
    /**
     * Mirrors the icon logic for the Chinese player. Repeats are counted here, because Chinese
     * audio is played whole rather than as an A-B slice.
     */
    private val cnPlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY -> {
                    if (cnPlayer!!.isPlaying) {
                        binding.play.setImageResource(R.drawable.svg_exam_play)
                        LogUtil.e("updatePlayStatus == Player.STATE_READY")
                    } else {
                        binding.play.setImageResource(R.drawable.svg_exam_pause)
                        LogUtil.e("updatePlayStatus == Player.STATE_READY pause")
                    }
                }
            }
        }

        override fun onCompletion(): Int {
            binding.play.setImageResource(R.drawable.svg_exam_pause)
            // -1 means loop without end. Otherwise playCount starts at 0, so with loop 2 the
            // completions replay, replay, then reset and press next: three plays in all. Next
            // advances only if its own checks pass.
            if (loop != -1 && playCount >= loop) {
                playCount = 0
                binding.next.performClick()
            } else {
                playPosition(binding.viewPager.currentItem)
                playCount++
            }
            return super.onCompletion()
        }
    }

    /**
     * Pager that grows one page at a time. While currentPosition is a valid index the count is
     * currentPosition+1, otherwise the full list. E.g. 10 sentences and currentPosition 3 give 4
     * pages; -1 or 10 gives 10.
     */
    internal class SudokuAdapter(var fm: FragmentManager, var articleDetailsT34: ArticleDetailsT34, var currentPosition: Int) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


        override fun getItem(position: Int): Fragment {
            // Stamps each Content with its page index before the fragment receives it.
            articleDetailsT34.contents[position].rownum = position
            return FillingFragment.newInstance(articleDetailsT34.contents[position])
        }

        override fun getCount(): Int {
            return if (currentPosition >= 0 && currentPosition < articleDetailsT34.contents.size) {
                currentPosition + 1
            } else {
                articleDetailsT34.contents.size
            }
        }

        fun getCurrentFragment(container: ViewGroup, itemId: Long): FillingFragment? {
            // FragmentPagerAdapter tags its fragments "android:switcher:<containerId>:<itemId>",
            // and the default item id is the position. Passing currentItem therefore finds the
            // shown page, or null if it is not created yet.
            val name = makeFragmentName(container.id, itemId)
            return fm.findFragmentByTag(name) as? FillingFragment
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        _binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up from the activity stack; null unless that range screen is open.
        rangeActivity =
            AppManager.getActivity(OnlineDictationRangeActivity::class.java) as? OnlineDictationRangeActivity
        val softKeyboardStateHelper = SoftKeyboardStateHelper(binding.root)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            // Lifts the bottom bar by the keyboard height so it stays visible above the keyboard,
            // and drops it back to 0 when the keyboard closes.
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                (binding.bottomShadow.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.bottomMargin = keyboardHeightInPx
                }
                binding.bottomShadow.requestLayout()
            }

            override fun onSoftKeyboardClosed() {
                (binding.bottomShadow.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.bottomMargin = 0
                }
                binding.bottomShadow.requestLayout()
            }
        })
        colorComment = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        colorHint = BaseApplication.getThemeColorStateList(R.color.skin_text_color_hint)
        color1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1)
        val intent = intent
        // Channel supplies news_id and catId, which key the network load, saved position, time,
        // records and stars.
        this.channel = intent.getParcelableExtra<Channel>(KEY_CHANNEL)!!
        this.getArticleDetails()
    }

    private fun getArticleDetails() {
        // The ProgressSubscriber ties loading progress to this activity; all setup below waits for
        // the article to arrive.
        ArticleManager.getArticleDetailsT34(channel.news_id, object : ProgressSubscriber<ArticleDetailsT34?>(this) {

            override fun onNext(t: ArticleDetailsT34?) {
                super.onNext(t)
                articleDetailsT34 = t!!
                // An article with no sentence list stops here, so no pager, listeners or players
                // are set up.
                if (articleDetailsT34.contents == null) return
                if (rangeActivity != null) {
                    // Range mode: the user's checked sentences replace the fetched list wholesale.
                    articleDetailsT34.contents = rangeActivity!!.checkedList as ArrayList<Content>
                }
                //移除非英文的句子
                articleDetailsT34.contents.removeAll { content -> content.en.isBlank() || !containsEnglishLetter(content.en) }
                // The filter drops blank text and text without an A–Z letter, e.g. "123" goes and
                // "Hi!" stays. If nothing survives, setup stops here as well.
                if (articleDetailsT34.contents.isEmpty()) return

                // Resumes at the sentence saved for this catId and news_id.
                currentPosition = SudokuConfigManager.getInstance()
                    .getFillingPosition(channel.catId, channel.news_id)
                if (rangeActivity != null) {
                    //选段重学
                    currentPosition = 0
                }
                // Writes each kept sentence with its index to the filling database, but only
                // outside range mode, so a range session leaves the saved records alone.
                for ((i, c) in articleDetailsT34.contents.withIndex()) {
                    if (rangeActivity == null)
                        FillingDbManager.getInstance()
                            .updateSentence(c, channel.catId, channel.news_id, i)
                }
                // initView runs before the adapter is set, because it sizes the progress bar and
                // shows 1/N from the filtered list.
                initView()
                // The page listener is added before the restore jump, so jumping to a saved page
                // also refreshes progress and starts its audio.
                binding.viewPager.adapter =
                    SudokuAdapter(supportFragmentManager, articleDetailsT34, currentPosition)
                binding.viewPager.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        updateProgress(position)
                        playPosition(position)
                    }
                })

                // Page 0 is already current, so only a later saved page needs an explicit jump.
                if (currentPosition > 0) {
                    binding.viewPager.setCurrentItem(currentPosition)
                }
                // Players are created last; initPlayer then starts the audio of whatever page is
                // now current.
                initPlayer()
            }
        })
    }

    /**
     * Only ASCII letters count, so accented-only text such as "é" is treated as having no English.
     */
    internal fun containsEnglishLetter(str: String): Boolean {
        val pattern = Pattern.compile("[a-zA-Z]")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    /**
     * Both players use a single frame, with clearing of the A-B range turned off so the segment
     * survives between plays. Only the English player takes the speed setting.
     */
    internal fun initPlayer() {
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        player!!.setClearAB(false)
        cnPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1).setClearAB(false)
        player!!.playbackSpeed = speed
        player?.addListener(playerListener)
        cnPlayer?.addListener(cnPlayerListener)
        playPosition(binding.viewPager.currentItem)
    }

    /**
     * Re-attaches the listeners that onPause removed. On the first resume the players are still
     * null, so these calls do nothing.
     */
    override fun onResume() {
        super.onResume()
        player?.addListener(playerListener)
        cnPlayer?.addListener(cnPlayerListener)
        // Rebuilt on every resume from the saved time. Pausing at position 0 saves nothing, so
        // time spent there is not carried over.
        startTime =
            System.currentTimeMillis() - SudokuConfigManager.getInstance()
                .getFillingTime(channel.catId, channel.news_id)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
    }

    /**
     * Stops audio and detaches listeners so no icon updates run while in the background. It then
     * stops the usage timer and saves position and cumulative time.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
        player?.removeListener(playerListener)
        cnPlayer?.pause()
        cnPlayer?.removeListener(cnPlayerListener)
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        // Nothing is saved while still on the first sentence. commitResult resets currentPosition
        // to 0, so the pause that follows finishing does not rewrite the position it just cleared.
        if (currentPosition > 0)
            SudokuConfigManager.getInstance().setFillingPosition(
                channel.catId,
                channel.news_id,
                currentPosition,
                System.currentTimeMillis() - startTime
            )
    }

    /**
     * Releases both players as soon as the activity finishes. onDestroy repeats this for exits
     * that skip finish, and the nulled fields make the second pass do nothing.
     */
    override fun finish() {
        super.finish()
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null

        cnPlayer?.removeListener(cnPlayerListener)
        cnPlayer?.shutdown()
        cnPlayer = null
    }

    override fun onDestroy() {
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        cnPlayer?.removeListener(cnPlayerListener)
        cnPlayer?.shutdown()
        cnPlayer = null
        super.onDestroy()
    }

    internal fun initView() {
        binding.tip.visibility = View.VISIBLE
        // Fixed Chinese title and difficulty labels. Difficulty 0 shows the medium label, and any
        // other value shows the hard label.
        binding.title.text = "听写"
        binding.progressBar.max = articleDetailsT34.contents.size
        updateProgress(0)
        if (difficulty == 0)
            binding.difficulty.text = "中等"
        else
            binding.difficulty.text = "困难"
        binding.speed.text = speed.toString() + "X"
        updateLoopText()
        binding.tip.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.enterList.setOnClickListener(this)
        binding.styleBackground.setOnClickListener(this)
        binding.backward.setOnClickListener(this)
        binding.showCn.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.prev.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.forward.setOnClickListener(this)
        // Toggles the star for the current sentence, sending its 1-based number with the ids, and
        // flips the icon to match. The local flag changes without waiting for the call to finish.
        binding.collect.setOnClickListener { view ->
            if (continueListener) return@setOnClickListener
            val content = articleDetailsT34.contents[binding.viewPager.currentItem]
            if (!isCollect) {
                SentenceManager.starSentence(
                    "" + content.id, channel.news_id,
                    binding.viewPager.currentItem + 1, "" + articleDetailsT34.catid
                )
                binding.collect.setImageResource(R.drawable.svg_exam_collected)
            } else {
                SentenceManager.unStarSentence(channel.news_id, content.id)
                binding.collect.setImageResource(R.drawable.svg_exam_collection)
            }
            isCollect = !isCollect
        }
        // Tint shows whether Chinese is on: color1 when showCn is 1, the hint color otherwise.
        ImageViewCompat.setImageTintList(binding.showCn, if (showCn == 1) color1 else colorHint)
    }

    private fun updateLoopText() {
        // -1 shows the endless-loop label; any other value shows the count.
        if (loop == -1)
            binding.loop.text = "循环无限次"
        else
            binding.loop.text = "循环${loop}次"
    }

    /**
     * Unlocks and moves to the next sentence, or commits the session from the last one. E.g. with
     * 5 sentences and currentPosition 4, it commits.
     */
    fun nextPager() {
        if (currentPosition < articleDetailsT34.contents.size - 1) {
            if (binding.viewPager.adapter is SudokuAdapter) {
                // An unanswered sentence may pass only if its fragment exists and its editTexts
                // list is non-null and empty; a missing fragment or any remaining field stops the
                // advance.
                if (articleDetailsT34.contents[currentPosition].result == null) {
                    val fragment = currentFragment ?: return
                    val editTexts = fragment.editTexts
                    if (editTexts == null || editTexts.size != 0) return
                }
                // The adapter count must grow before the notify, so the new page exists when
                // setCurrentItem moves to it.
                currentPosition++
                (binding.viewPager.adapter as SudokuAdapter).currentPosition = currentPosition
                binding.viewPager.adapter!!.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(currentPosition)
            }
        } else {
            commitResult()
        }
    }

    /**
     * Totals the session off the main thread, saves it, and clears progress for this article. Back
     * on the main thread it opens the report and closes this screen.
     */
    private fun commitResult() {
        SystemUtils.hideSoftKeyBoard(this)
        Observable.create(Observable.OnSubscribe<Void> {
            var wordNum = 0
            var correct = 0
            for (content in articleDetailsT34.contents) {
                wordNum += content.wordNum
                correct += content.correct
            }
            // Integer percent, rounded down: 37 correct of 50 words gives 3700/50 = 74.
            val accuracy = correct * 100 / wordNum

            val fillingResult = FillingResult()
            fillingResult.article_id = channel.news_id
            fillingResult.catid = channel.catid
            fillingResult.score = accuracy
            // Both counts are the full list size, because the session reaches here only from the
            // last sentence.
            fillingResult.sent_count = articleDetailsT34.contents.size//练习句子
            fillingResult.sent_complete = articleDetailsT34.contents.size//完成句子数
            fillingResult.words_true = correct//正确单词数
            fillingResult.words_false = wordNum - correct//错误单词数
            fillingResult.words_count = wordNum//总单词数

            fillingResult.accuracy = accuracy.toFloat()
            // Cumulative whole seconds, using the back-dated startTime.
            fillingResult.used_time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            fillingResult.syncStatus = 0
            fillingResult.articleDetailsT34 = articleDetailsT34
            FillingDbManager.getInstance().saveFillingResult(fillingResult)
            // Reset here so the onPause triggered by finish sees 0 and skips saving the position
            // that is cleared next.
            currentPosition = 0
            SudokuConfigManager.getInstance()
                .clearFillingPosition(channel.catId, channel.news_id)
            //移除记录数据
            FillingDbManager.getInstance().clearRecord(channel.catId, channel.news_id)
            it.onCompleted()
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Void>() {
                // Runs on the main thread after the save completes, so the report can read the
                // stored result.
                override fun onCompleted() {
                    FillingReportActivity.launch(this@ArticleFillingActivity, channel)
                    finish()
                }
            })
    }

    /**
     * Called on the first show and on every page change; it refreshes the counter and the star
     * state for that page.
     */
    internal fun updateProgress(position: Int) {
        binding.progressBar.progress = position + 1
        // Shows "n/total" with only n colored. E.g. position 2 of 10 gives "3/10" with a span of
        // length 1, and position 9 gives "10/10" with length 2.
        val string = SpannableString("" + (position + 1) + "/" + articleDetailsT34.contents.size)
        string.setSpan(ForegroundColorSpan(colorComment), 0, (position + 1).toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.progressText.text = string
        // Raised around the icon refresh so the collect handler ignores clicks during the refresh.
        continueListener = true
        isCollect = SentenceStarDbManager.getInstance().sentenceIsStar(
            channel.news_id,
            "" + articleDetailsT34.contents[position].id
        ) == 1
        binding.collect.setImageResource(if (isCollect) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection)
        continueListener = false
    }

    /**
     * The D-pad left or up presses prev, and right or down presses next, so keys follow the same
     * rules as the buttons. Other keys go to the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP ->
                binding.prev.performClick()
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN ->
                binding.next.performClick()
            else -> return super.onKeyUp(keyCode, event)
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> {
                SystemUtils.hideSoftKeyBoard(this)
                finish()
            }

            binding.enterList -> {
                // Passes the current index if that sentence has a result, otherwise the one before
                // it. E.g. unanswered page 3 passes 2, and unanswered page 0 passes -1.
                val finish =
                    articleDetailsT34.contents[binding.viewPager.currentItem].result != null
                ArticlePreviewListActivity.launch(
                    this, articleDetailsT34.contents,
                    if (finish) binding.viewPager.currentItem
                    else binding.viewPager.currentItem - 1
                )
            }

            binding.styleBackground -> {
                // Created once and reused, so its starting values are the settings at the first
                // open; later changes flow back through the listener.
                if (studySettingDialog == null) {
                    studySettingDialog = OnlineDictationSettingDialog(
                        this, difficulty, speed.toFloat(), loop
                    )
                    studySettingDialog!!.setOnSettingListener(object :
                        OnlineDictationSettingDialog.OnSettingChange {
                        override fun onSpeedChange(speed: Float) {
                            this@ArticleFillingActivity.speed = speed
                            SudokuConfigManager.getInstance().fillingSpeed = speed
                            binding.speed.text = "$speed X"
                            // Changes speed on the playing English player right away. The READY
                            // state also reapplies it on later plays.
                            player!!.playbackSpeed = speed
                        }

                        override fun onLanguageChange(en: Int) {
                            super.onLanguageChange(en)
                            language = en
                        }

                        override fun onDifficultyChange(diff: Int) {
                            SudokuConfigManager.getInstance().fillingDiff = diff
                            this@ArticleFillingActivity.difficulty = diff
                            binding.difficulty.text = if (diff == 0) "中等" else "困难"
                            currentFragment?.updateDifficulty(diff)
                        }

                        override fun onLoopCountChange(loop: Int) {
                            SudokuConfigManager.getInstance().fillingLoop = loop
                            this@ArticleFillingActivity.loop = loop
                            updateLoopText()
                        }

                        override fun onSettingChangeListener() {
                            // Replays the current page after any setting change, so the new loop
                            // count, speed or language takes effect.
                            playPosition(binding.viewPager.currentItem)
                        }
                    })

                }
                studySettingDialog!!.show()
            }

            binding.showCn -> {
                // Flips between 0 and 1, retints the icon, and tells only the shown fragment.
                // Other pages learn of it from their own state.
                showCn = if (showCn == 1) 0 else 1
                ImageViewCompat.setImageTintList(binding.showCn, if (showCn == 1) color1 else colorHint)
                (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                    binding.viewPager,
                    binding.viewPager.currentItem.toLong()
                )?.updateShowCn(showCn)
            }
            binding.play -> {
                if (language == 1) {
                    if (player == null)
                        return
                    // A playable player toggles: pause if playing, start if an A-B range is set,
                    // plain play otherwise. An unplayable player reloads the page's segment
                    // instead.
                    if (player!!.isPlayable) {
                        if (player!!.isPlaying) player!!.pause()
                        else if (player!!.isAbEnabled)
                            player!!.start()
                        else
                            player!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                } else {
                    if (cnPlayer == null)
                        return
                    if (cnPlayer!!.isPlayable) {
                        if (cnPlayer!!.isPlaying) cnPlayer!!.pause()
                        else if (cnPlayer!!.isAbEnabled)
                            cnPlayer!!.start()
                        else
                            cnPlayer!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                }
            }
            binding.forward -> {
                if (language == 1) {
                    if (player == null)
                        return
                    if (player!!.isPlayable) {
                        if (player!!.isPlaying) {
                            // Seeks 2000 ms ahead, capped at the duration: at 5000 of 6000 it
                            // lands at 6000. A player that is neither playing nor in A-B mode just
                            // plays.
                            val position = min(
                                player!!.duration().toLong(),
                                player!!.currentPosition + 2000
                            )
                            player!!.seekTo(position)
                            player!!.start()
                        } else if (player!!.isAbEnabled) {
                            val position = min(
                                player!!.duration().toLong(),
                                player!!.currentPosition + 2000
                            )
                            player!!.seekTo(position)
                            player!!.start()
                        } else
                            player!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                } else {
                    if (cnPlayer == null)
                        return
                    if (cnPlayer!!.isPlayable) {
                        if (cnPlayer!!.isPlaying) {
                            val position = min(
                                cnPlayer!!.duration().toLong(),
                                cnPlayer!!.currentPosition + 2000
                            )
                            cnPlayer!!.seekTo(position)
                            cnPlayer!!.start()
                        } else if (cnPlayer!!.isAbEnabled) {
                            val position = min(
                                cnPlayer!!.duration().toLong(),
                                cnPlayer!!.currentPosition + 2000
                            )
                            cnPlayer!!.seekTo(position)
                            cnPlayer!!.start()
                        } else
                            cnPlayer!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                }
            }
            binding.backward -> {
                if (language == 1) {
                    if (player == null)
                        return
                    if (player!!.isPlayable) {
                        if (player!!.isPlaying) {
                            // English steps back 2000 ms but not before the sentence start: start
                            // 12000 at 13000 gives 12000. The Chinese branch below floors at 0,
                            // since its audio is the sentence alone.
                            val position = max(
                                start,
                                player!!.currentPosition - 2000
                            )
                            player!!.seekTo(position)
                            player!!.start()
                        } else if (player!!.isAbEnabled) {
                            val position = max(
                                start,
                                player!!.currentPosition - 2000
                            )
                            player!!.seekTo(position)
                            player!!.start()
                        } else
                            player!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                } else {
                    if (cnPlayer == null)
                        return
                    if (cnPlayer!!.isPlayable) {
                        if (cnPlayer!!.isPlaying) {
                            val position = max(
                                0L,
                                cnPlayer!!.currentPosition - 2000
                            )
                            cnPlayer!!.seekTo(position)
                            cnPlayer!!.start()
                        } else if (cnPlayer!!.isAbEnabled) {
                            val position = max(
                                0L,
                                cnPlayer!!.currentPosition - 2000
                            )
                            cnPlayer!!.seekTo(position)
                            cnPlayer!!.start()
                        } else
                            cnPlayer!!.play()
                    } else
                        playPosition(binding.viewPager.currentItem)
                }
            }
            binding.prev -> {
                // Already on the first page, so it only shows a toast.
                if (binding.viewPager.currentItem == 0) {
                    showToast("已经是第一句了")
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                }
            }
            binding.next -> {
                // On the furthest page it tries to unlock more. Either the fragment's isNotFill()
                // must be true or the sentence must have a result, and nextPager checks again. On
                // an earlier page it simply moves forward.
                if (currentPosition == binding.viewPager.currentItem) {
                    if (currentFragment?.isNotFill() == true ||
                        articleDetailsT34.contents[binding.viewPager.currentItem].result != null
                    )
                        nextPager()
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                }
            }
            binding.tip -> {
                // Defers the hint to the shown FillingFragment, if one exists.
                currentFragment?.helpPass()
            }
        }
    }

    /**
     * Null before the adapter is set or before the shown page's fragment is created, so callers
     * use safe calls.
     */
    val currentFragment: FillingFragment?
        get() = if (binding.viewPager.adapter is SudokuAdapter) {
            (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                binding.viewPager,
                binding.viewPager.currentItem.toLong()
            )
        } else
            null

    /**
     * Plays one sentence: an A-B slice of the article audio in English mode, or the sentence's own
     * Chinese audio otherwise.
     */
    internal fun playPosition(position: Int) {
        if (language == 1) {
            if (playUri == null) playUri =
                Uri.parse(ArticleManager.extractPath(articleDetailsT34.playUrl, 0))
            try {
                val content = articleDetailsT34.contents[position]
                start = content.startPos
                var end = content.endPos
                // A missing end falls back to the next sentence's start. The last sentence with no
                // end gets Int.MAX_VALUE. E.g. sentence 2 of 5 with endPos 0 ends where sentence 3
                // starts.
                if (end <= 0) {
                    if (position + 1 < articleDetailsT34.contents.size) {
                        end = articleDetailsT34.contents[position + 1].startPos
                    } else {
                        end = Int.MAX_VALUE.toLong()
                    }
                }
                // The last sentence ends at the track duration whenever the duration is past its
                // start.
                if (position == articleDetailsT34.contents.size - 1 && player!!.duration() > start) {
                    end = player!!.duration().toLong()
                }
                // Maps loop to the player's repeat argument: -1 gives LOOP_INFINITE, 1 gives
                // DEFAULT, and other counts give loop-1, e.g. 3 gives 2. Errors while setting up
                // are caught and printed.
                if (loop == -1)
                    player!!.setAB(start, end, IPlayer.LOOP_INFINITE, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
                else if (loop == 1) {
                    player!!.setAB(start, end, IPlayer.DEFAULT, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
                } else
                    player!!.setAB(start, end, loop - 1, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A saved audio path is played straight from disk; without one the speech is requested
            // first.
            if (!TextUtils.isEmpty(articleDetailsT34.contents[position].cnVoice)) {
                cnPlayer?.play(Uri.fromFile(File(articleDetailsT34.contents[position].cnVoice)))
            } else {
                getCnVoice(articleDetailsT34.contents[position].cn)
            }
        }
    }

    private fun getCnVoice(cn: String) {
        // The page index is captured now, because the reply arrives later and the user may have
        // paged away.
        val index = binding.viewPager.currentItem
        val jsonObject = JsonObject()
        jsonObject.addProperty("info", cn)
        jsonObject.addProperty("rate", 1.0)
        // Sends the Chinese text with rate 1.0. The audio data from the reply's info field is
        // saved through Storage under the article id and text.
        JVolleyUtils.getInstance().send("keke_ai_gettexttospeech", jsonObject, object :
            RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val audioToUpload = info.result.asJsonObject["info"].asString
                // If no path comes back, nothing is stored or played, and the next play of this
                // page requests again.
                Storage.saveBinaryDataAsync(
                    audioToUpload, channel.news_id.toInt(), cn
                ) { cnVoice, error ->
                    if (cnVoice != null) {
                        // The saved file path is stored on the sentence of the page current when
                        // the request was sent, so later plays skip the request. It plays only if
                        // that page is still shown.
                        articleDetailsT34.contents[index].cnVoice = cnVoice
                        if (index == binding.viewPager.currentItem) cnPlayer?.play(Uri.fromFile(File(cnVoice)))
                    }
                }
            }
        })
    }

    companion object {
        private const val KEY_CHANNEL = "channel"

        @JvmStatic
        fun launch(context: Context, channel: Channel) {
            // An article with a saved result opens its report directly. Otherwise this screen
            // starts with the channel under KEY_CHANNEL, which onCreate reads back.
            if (FillingDbManager.getInstance().getFillingResult(channel.news_id) == null) {
                val intent = Intent(context, ArticleFillingActivity::class.java)
                intent.putExtra(KEY_CHANNEL, channel as Parcelable)
                context.startActivity(intent)
            } else
                FillingReportActivity.launch(context, channel)
        }
    }
}
