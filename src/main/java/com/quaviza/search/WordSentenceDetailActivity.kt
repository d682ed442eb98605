/*
 * Shows a word's example sentences one per swipeable page, with listen, favorite, record-and-score
 * and replay controls. A caller fills the shared companion list and one fragment per sentence
 * through launch, then the activity pages over those same objects and tracks the visible sentence
 * in currentSentence and currentFragment. Playback state comes back through a broadcast receiver
 * that resets or starts the play animations. Recording runs through OralManager; its callback
 * locks paging, feeds the volume wave, then pushes scores to the visible fragment, a local record
 * store and an upload.
 */
package com.quaviza.search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonElement
import com.quaviza.BaseApplication
import com.quaviza.activity.MediaOralBaseActivity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.entity.SentenceEntity
import com.quaviza.entity.WordEntity
import com.quaviza.manager.FilePathManager
import com.quaviza.manager.SentenceManager
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.receiver.SimplePlayStateReceiver
import com.quaviza.search.dialog.WordSentenceReadingListDialog
import com.quaviza.search.entity.WordSentenceRecordEntity
import com.quaviza.search.entity.WordSentenceRecordManager
import com.quaviza.utils.LogUtil
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityWordSentenceDetailBinding
import java.io.File
import java.util.Locale

class WordSentenceDetailActivity : MediaOralBaseActivity(), View.OnClickListener {

    /**
     * Set from the "word" intent extra in onCreate; the `!!` means a launch without this extra
     * throws.
     */
    lateinit var word: String //单词
    /**
     * Page to open first, read from the "index" extra and applied to the pager at the end of
     * onCreate.
     */
    private var index: Int = 0
    private lateinit var binding: ActivityWordSentenceDetailBinding
    private lateinit var sentenceDetailPageAdapter: SentenceDetailPageAdapter

    private lateinit var repeatingPlayAnim: AnimatedVectorDrawableCompat // 重复播放录音的动画

    /**
     * True while a recording is running; the listen button refuses to play during this time, and
     * startRecord treats it as a request to stop.
     */
    var isSpeaking: Boolean = false
    /**
     * Tracks whether the replay button is playing the user's own recording, so a second tap on it
     * pauses instead of restarting.
     */
    private var isRepeating: Boolean = false

    /**
     * Set when recording starts; the result upload sends the elapsed whole seconds, so 4500 ms
     * becomes 4 because of integer division.
     */
    var startTime: Long = 0

    companion object {

        /**
         * Shared through the companion object so launch can hand over the list without putting it
         * in the intent; the pager adapter reads its size for the page count.
         */
        var sentenceList = arrayListOf<SentenceEntity>()

        /**
         * Built in launch with exactly one fragment per sentence in the same order, so a position
         * indexes both lists.
         */
        private val fragments = ArrayList<WordSentenceDetailFragment>()

        private lateinit var currentSentence: SentenceEntity

        private lateinit var currentFragment: WordSentenceDetailFragment

        /**
         * The caller must pass a non-empty list, because the first element is read right away. Old
         * contents of both shared lists are cleared first, so each launch replaces the previous
         * set.
         */
        fun launch(context: Context, word: String, sentenceList: ArrayList<SentenceEntity>, index: Int) {
            this.sentenceList.clear()
            this.sentenceList.addAll(sentenceList)
            currentSentence = this.sentenceList[0]
            fragments.clear()
            this.sentenceList.forEach {
                fragments.add(
                    WordSentenceDetailFragment.newInstance(
                        it, word
                    )
                )
            }
            currentFragment = fragments[0]
            context.startActivity(Intent(context, WordSentenceDetailActivity::class.java)
                .putExtra("word", word)
                .putExtra("index", index)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordSentenceDetailBinding.inflate(layoutInflater)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(binding.root)
        word = intent.getStringExtra("word")!!
        index = intent.getIntExtra("index", 0)
        registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter())
        // If the shared list is empty there is nothing to page, so the activity closes at once.
        // The receiver is already registered by then, which keeps the unregister in onDestroy
        // balanced.
        if (sentenceList.isEmpty()) {
            finish()
            return
        }
        sentenceDetailPageAdapter = SentenceDetailPageAdapter(
            supportFragmentManager, lifecycle
        )
        binding.viewPager.setAdapter(sentenceDetailPageAdapter)
        repeatingPlayAnim = AnimatedVectorDrawableCompat.create(this, R.drawable.svg_train_play_anim)!!
        initRecord()
        // Registering this before the jump to index lets the page handler set the title, the
        // favorite icon and the playback state for the first page shown.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.ivBack.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivPlay.setOnClickListener(this)
        binding.repeatPlay.setOnClickListener(this)
        binding.record.setOnClickListener(this)
        binding.sineWave.setOnClickListener(this)
        binding.tvOthers.setOnClickListener(this)
        binding.viewPager.setCurrentItem(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(musicPlayBroadcast)
    }

    /**
     * Runs on each page change. It moves currentSentence and currentFragment to the new position,
     * picks the title label and favorite visibility from the sentence type, and stops any audio
     * and animations that belong to the previous page.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (sentenceList.size == 0) {
                return
            }
            currentSentence = sentenceList[position]
            currentFragment = fragments[position]
            val s = when (currentSentence.type) {
                7 -> { // 视频例句
                    "视频例句"
                }
                3 -> {
                    "原声例句"
                }
                else -> {
                    "真题例句"
                }
            }
            // Only types 7 and 3 can be starred; for the others the heart is made INVISIBLE, so it
            // still keeps its space in the layout.
            if (currentSentence.type != 7 && currentSentence.type != 3) { //隐藏收藏
                binding.ivFavorite.setVisibility(View.INVISIBLE)
            } else {
                binding.ivFavorite.setVisibility(View.VISIBLE)
            }
            // With several sentences the label gets a 1-based counter, e.g. current item 1 of 5
            // gives the label followed by "2/5". A single sentence shows the bare label.
            binding.tvTitle.setText(if (sentenceList.size > 1) s + (binding.viewPager.getCurrentItem() + 1) + "/" + sentenceList.size else s)
            binding.ivFavorite.setImageResource(
                if (SentenceStarDbManager.getInstance()
                        .sentenceIsStar(currentSentence.article_id.toString(), currentSentence.sentence_id.toString())
                    == 1
                ) R.drawable.svg_ic_heart_sel
                else R.drawable.svg_ic_heart_unsel
            )
            if (app.player.isPlaying) {
                app.player.stop()
            }
            stopPlayAnim()
            stopRepeatPlayAnim()
        }
    }

    /**
     * Resets the icon only when a frame animation is actually running, so calling it while idle
     * leaves the icon as it is.
     */
    fun stopPlayAnim() {
        if (binding.ivPlay.drawable is AnimationDrawable) {
            val drawable: AnimationDrawable = binding.ivPlay.drawable as AnimationDrawable
            if (drawable.isRunning) {
                drawable.stop()
                binding.ivPlay.setImageResource(R.drawable.svg_play_yuanyin_big_0)
            }
        }
    }


    /**
     * The flag is always cleared, but the icon is reset only if the animation was running.
     */
    private fun stopRepeatPlayAnim() {
        this.isRepeating = false
        if (repeatingPlayAnim.isRunning) {
            repeatingPlayAnim.stop()
            binding.repeatPlay.setImageResource(R.drawable.train_btn_replay)
        }
    }

    private fun toRecord() {
        // Pauses the player when it reports state 2 before recording, so playback does not overlap
        // the recording.
        if (app.player.getPlayState() == 2) {
            app.player.pause()
        }
        startRecord(currentSentence.en)
    }

    /**
     * Last play state handled by the receiver; broadcasts that repeat the same state are ignored.
     */
    private var lastPlayState: Int = 0

    //播放状态变化监听
    private val musicPlayBroadcast: BroadcastReceiver = object : SimplePlayStateReceiver() {
        // States 3, 6 and 0 all reset both animations, state 1 swaps in and starts the voice
        // animation, -2 shows a network tip, and 2019 closes the progress dialog. Other values do
        // nothing except update lastPlayState.
        override fun onPlayIdStateChange(playState: Int, mId: String, context: Context, intent: Intent) {
            super.onPlayIdStateChange(playState, mId, context, intent)
            if (playState != lastPlayState) {
                lastPlayState = playState
                when (playState) {
                    -2 -> {
                        showTips(
                            R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈"
                        )
                    }
                    3 -> {
                        stopPlayAnim()
                        stopRepeatPlayAnim()
                    }
                    6 -> {
                        stopPlayAnim()
                        stopRepeatPlayAnim()
                    }
                    2019 -> {
                        closeProgressDialog()
                    }
                    0 -> {
                        stopPlayAnim()
                        stopRepeatPlayAnim()
                    }
                    1 -> {
                        binding.ivPlay.setImageResource(R.drawable.animation_svg_big_voice)
                        if (binding.ivPlay.drawable is AnimationDrawable) {
                            val drawable: AnimationDrawable = binding.ivPlay.drawable as AnimationDrawable
                            drawable.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves the prebuilt fragments from the shared list instead of creating new ones, so
     * positions match the entries in sentenceList.
     */
    private inner class SentenceDetailPageAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return sentenceList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onClick(v: View) {
        val position = binding.viewPager.getCurrentItem()
        if (v === binding.ivBack) {
            finish()
        } else if (v === binding.ivFavorite) {
            // The star state is read again from the database at tap time, so the toggle follows
            // the stored state rather than the icon.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (SentenceStarDbManager.getInstance().sentenceIsStar(
                        currentSentence.article_id.toString(), currentSentence.sentence_id.toString()
                    ) == 1
                ) {
                    SentenceManager.unStarSentence(currentSentence.article_id.toString(), currentSentence.sentence_id)
                    binding.ivFavorite.setImageResource(R.drawable.svg_ic_heart_unsel)
                } else {
                    SentenceManager.starSentence(
                        currentSentence.sentence_id.toString(),
                        currentSentence.article_id.toString(),
                        currentSentence.sort,
                        currentSentence.catId.toString()
                    )
                    binding.ivFavorite.setImageResource(R.drawable.svg_ic_heart_sel)
                }
            }
        } else if (v === binding.ivPlay) {
            if (isSpeaking) {
                showToast("请跟读完再收听")
            } else {
                // A second tap pauses only when the player's current id equals this sentence's
                // article id. Otherwise a type 7 sentence plays its video inside the visible
                // fragment and any other type plays sentenceVoice through the shared player.
                if (app.player.isPlaying() && (currentSentence.article_id.toString() == app.player.getCurMusicId())) {
                    app.player.pause()
                    stopPlayAnim()
                } else {
                    stopRepeatPlayAnim()
                    if (currentSentence.type == 7) { // Video
                        shownFragment().playVideo()
                    } else {
                        app.player.playSingleAudio(currentSentence.sentenceVoice)
                    }
                }
            }
        } else if (v === binding.record || v === binding.sineWave) {
            // Before recording, all playback and both animations are stopped so the mic does not
            // pick up audio and the icons do not show a stale state.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (app.player.isPlaying()) {
                    app.player.stop()
                }
                stopPlayAnim()
                stopRepeatPlayAnim()
                toRecord()
            }
        } else if (v === binding.repeatPlay) {
            // The replay file is looked up by the current page index, the same index that
            // startRecord passes to OralManager.
            val pathStr = getSoundPath(position)
            val file = File(pathStr)
            if (!file.exists()) {
                showTipsDefault("没有录音文件")
                return
            }
            if (isRepeating) {
                app.player.getMediaPlayer(1).pause()
                stopRepeatPlayAnim()
                return
            } else {
                stopPlayAnim()
                binding.repeatPlay.setImageDrawable(repeatingPlayAnim)
                repeatingPlayAnim.start()
                isRepeating = true
            }
            app.player.playByUriIndieAndroid(file.absolutePath)
        } else if (v === binding.tvOthers) {
            WordSentenceReadingListDialog(context, currentSentence.sentence_id).showReadingList()
        }
    }

    /**
     * Swaps the control bar for the wave layout while recording, and back again afterwards.
     */
    private fun setSpeeching(b: Boolean) {
        isSpeaking = b
        binding.controller.visibility = if (b) View.GONE else View.VISIBLE
        binding.sineLayout.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Builds base/userId/sentenceId/position.mp3; for example, sentence 42 on page 3 gives
     * base/userId/42/3.mp3.
     */
    private fun getSoundPath(position: Int): String {
        return java.lang.String.format(
            Locale.getDefault(), "%s/%s/%s/%d.mp3",
            FilePathManager.getInstance().videoSpeechSoundPath,
            userId,
            currentSentence.sentence_id,
            position
        )
    }

    /**
     * The folder part of getSoundPath, handed to the recorder through getOralPath.
     */
    override fun getSoundParentPath(): String {
        return java.lang.String.format(
            Locale.getDefault(), "%s/%s/%s/",
            FilePathManager.getInstance().videoSpeechSoundPath,
            userId,
            currentSentence.sentence_id
        )
    }

    /**
     * An empty sentence stops any recording and returns. isDisableOral blocks repeat taps until a
     * callback clears it, and a tap during recording stops it instead of starting a new one.
     */
    private fun startRecord(sentence: String) {
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }
        if (isDisableOral) return
        isDisableOral = true
        if (isSpeaking) {
            OralManager.getInstance().stopRecord()
            isSpeaking = false
            return
        }

        LogUtil.e("评测前的数据:" + sentence)
        OralManager.getInstance().startRecord(sentence, binding.viewPager.getCurrentItem(), oralCallback);
    }

    /**
     * Set just before a recording is requested and cleared in onStart, onResult and onError.
     */
    var isDisableOral: Boolean = false

    var oralCallback: OralCallback = object : OralCallback {
        override fun onStart() {
            startTime = System.currentTimeMillis()
            isDisableOral = false
            isSpeaking = true
            binding.sineWave.startAni()
            setSpeeching(true)
            // Swiping is disabled while recording, so currentSentence and the page index used in
            // the file paths cannot change until a result or an error arrives.
            binding.viewPager.setUserInputEnabled(false)
        }

        override fun getOralPath(): String {
            return getSoundParentPath()
        }

        override fun onVolume(volume: Int) {
            binding.sineWave.setValue(volume)
        }

        override fun onResult(resultEntities: ArrayList<WordEntity>, oralScore: OralScore, duration: Double) {
            binding.sineWave.stopAni()
            isDisableOral = false
            isSpeaking = false
            showToast("打分成功")
            binding.viewPager.setUserInputEnabled(true)
            setSpeeching(false)
            // Shows the replay button only if the recording file for this page now exists, and
            // hides it otherwise.
            checkSpeechResult()
            shownFragment().setOralPoints(
                oralScore.point,
                oralScore.fluency,
                oralScore.integrity,
                oralScore.pronunciation,
                resultEntities
            )
            WordSentenceRecordManager.instance.insertRecord(
                WordSentenceRecordEntity(
                    currentSentence.sentence_id.toString(),
                    word,
                    oralScore.point,
                    oralScore.pronunciation,
                    oralScore.fluency,
                    oralScore.integrity,
                    resultEntities
                )
            )
            // The upload sends the local recording path with the scores and the elapsed seconds.
            WordSentenceReadingResultSubmit.getInstance().commitResult(
                object : WordSentenceReadingResultSubmit.UploadCallback {
                    override fun onSuccess(recordId: JsonElement?) {

                    }

                    override fun onFailed() {

                    }

                    override fun onFinished() {

                    }
                },
                currentSentence.sentence_id.toString(),
                getSoundPath(binding.viewPager.getCurrentItem()),
                oralScore.pronunciation,
                oralScore.integrity,
                oralScore.fluency,
                ((System.currentTimeMillis() - startTime) / 1000).toInt(),
                oralScore.point
            )

        }

        override fun onError(errorMsg: String) {
            isDisableOral = false
            isSpeaking = false
            binding.sineWave.stopAni()
            // The flags and the wave animation are reset before this check, so the state stays
            // consistent even while the activity is finishing; only the UI updates are skipped.
            if (isFinishing()) {
                return
            }
            binding.viewPager.setUserInputEnabled(true)
            showToast(errorMsg)
            setSpeeching(false)
        }
    }

    /**
     * Looks up the live fragment by the "f" + item id tag that FragmentStateAdapter gives its
     * pages. If none is found, it falls back to the fragment tracked at the last page change.
     */
    private fun shownFragment(): WordSentenceDetailFragment {
        val tag = "f" + sentenceDetailPageAdapter.getItemId(binding.viewPager.getCurrentItem())
        return supportFragmentManager.findFragmentByTag(tag) as? WordSentenceDetailFragment ?: currentFragment
    }

    private fun checkSpeechResult() {
        val path = getSoundPath(binding.viewPager.getCurrentItem())
        val file = File(path)
        if (file.exists()) {
            binding.repeatPlay.visibility = View.VISIBLE
        } else {
            binding.repeatPlay.visibility = View.GONE
        }
    }


}
