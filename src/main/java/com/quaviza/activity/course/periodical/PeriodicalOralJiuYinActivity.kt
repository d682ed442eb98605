/*
 * Shows a list of words passed in by intent, fetches their pronunciation data from the server, and
 * lets the user hear the reference audio, record their own reading, replay it and see per-phoneme
 * scores. onCreate reads the extras, wires the adapter and player, then calls requestData; its
 * success callback merges each server item with the matching incoming word through coverData and
 * hands the list to the adapter. Row state lives only in the flags of ErrorWordEntityWrapper: each
 * click handler clears flags across all rows, sets its own, and calls notifyDataSetChanged so
 * bindData redraws every row from those flags. Scores from a recording are written back into
 * errordatas and posted on the EventBus.
 */
package com.quaviza.activity.course.periodical

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quaroria.kmedia.APlayer
import com.quaroria.kmedia.Player
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.exo.ExoMediaPlayer
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.WordEntity
import com.quaviza.dubbing.entity.ErrorWordEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.manager.FilePathManager
import com.quaviza.oral.utils.OralCallback
import com.quaviza.oral.utils.OralManager
import com.quaviza.oral.utils.OralScore
import com.quaviza.utils.SPUtil
import com.quaviza.widget.VerticalProgressBar
import com.velviria.R
import com.velviria.databinding.PeriodicalOralJiuyinActivityBinding
import com.velviria.databinding.PeriodicalOralJiuyinItemBinding
import com.evbedor.lib.utils.Images
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.MessageFormat
import java.util.Locale

class PeriodicalOralJiuYinActivity : BaseActivity() {
    private lateinit var binding: PeriodicalOralJiuyinActivityBinding
    /**
     * Taken from the intent, defaulting to 0; it becomes the middle part of every recording name
     * and record key, and clearAllSoundFile filters on the same value.
     */
    private var outPosition: Int = 0
    private lateinit var player: Player
    /**
     * Incoming words in intent order; onSuccess pairs them with server items by index, and
     * onResult writes into it by adapter position, so both rely on the three lists sharing one
     * order.
     */
    val errordatas: MutableList<WordEntity> = ArrayList()

    /**
     * Replaced wholesale by the server result in onSuccess; the adapter keeps its own copy in
     * datas.
     */
    private var newErrorDatas: MutableList<ErrorWordEntityWrapper> = ArrayList()
    private val adapter = ErrorWordAdapter()
    /**
     * Must be supplied: onCreate reads it with !!, so an intent without "parentPath" throws before
     * the layout is set.
     */
    private var parentPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra = intent.getParcelableArrayListExtra<WordEntity>("errorWords")
        extra?.let {
            errordatas.addAll(it)
        }
        parentPath = intent.getStringExtra("parentPath")!!
        outPosition = intent.getIntExtra("outPosition", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_oral_jiuyin_activity)
        binding.titleGoback.setOnClickListener { finish() }
        // Checked means the American pronunciation and spelling; unchecked, the default, means
        // British.
        binding.voiceSetting.isChecked = SPUtil.get(PHONETIC_SETTINGS_KEY, false)
        binding.voiceSetting.setOnCheckedChangeListener { _, isChecked ->
            SPUtil.put(PHONETIC_SETTINGS_KEY, isChecked)
            // Rebinding is what applies the change, because bindData rereads the setting on every
            // bind to choose the spell prefix and the audio URL.
            adapter.notifyDataSetChanged()
        }
        binding.rv.adapter = this.adapter
        // The player has to exist before any row can be clicked; rows only appear after
        // requestData's callback fills the adapter.
        initPlayer()
        requestData()
    }

    private fun initPlayer() {
        OralManager.getInstance().initKEngine(this)
        // Progress updates every 50 ms; the same player plays both reference URLs and the user's
        // own recordings.
        player = Player().init(ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(50)
        AppManager.getAppManager().addPlayer(player as APlayer<*>)
        player.addListener(object :
            PlayerListener() {
            // When any clip ends, every row's listening flags are cleared so the speaker and
            // replay animations stop on rebind; recording flags are left alone.
            override fun onCompletion(): Int {
                for (errorWordEntity in adapter.datas) {
                    errorWordEntity.isListeningSelf = false
                    errorWordEntity.isListening = false
                    adapter.notifyDataSetChanged()
                }
                return super.onCompletion()
            }
        })
    }

    /**
     * Server items deserialized with these extra UI flags: isShowAll marks the single expanded
     * row, isListening the row whose reference audio plays, isListeningSelf the row whose own
     * recording plays, and isRecording the row being recorded.
     */
    data class ErrorWordEntityWrapper(
        var isShowAll: Boolean = false,
        var isListening: Boolean,
        var isListeningSelf: Boolean = false,
        var isRecording: Boolean = false
    ) : ErrorWordEntity()

    inner class ErrorWordAdapter : RecyclerView.Adapter<ErrorWordAdapter.ErrorVH>() {
        val datas: MutableList<ErrorWordEntityWrapper> = ArrayList()
        /**
         * Replaces the whole list and redraws; there is no partial update path.
         */
        fun refreshData(tempData: List<ErrorWordEntityWrapper>) {
            datas.clear()
            datas.addAll(tempData)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorVH {
            var inflate: PeriodicalOralJiuyinItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.periodical_oral_jiuyin_item,
                parent,
                false
            )
            return ErrorVH(inflate)
        }

        override fun onBindViewHolder(holder: ErrorVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class ErrorVH(var binding: PeriodicalOralJiuyinItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val phonetic = SPUtil.get(PHONETIC_SETTINGS_KEY, false)
                var wordEntityWrapper = datas[position]
                var layoutParams = binding.root.layoutParams
                // A row missing either the UK or the US voice URL is collapsed to 0x0 and hidden
                // instead of removed, so adapter positions still match errordatas indexes.
                if (!TextUtils.isEmpty(wordEntityWrapper.voice_uk) && !TextUtils.isEmpty(
                        wordEntityWrapper.voice_us
                    )
                ) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.root.visibility = View.VISIBLE
                } else {
                    binding.root.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                }
                binding.root.layoutParams = layoutParams
                binding.value.text = wordEntityWrapper.word
                // The prefix character marks which accent is shown and follows the same setting as
                // the audio choice.
                binding.spell.text =
                    if (phonetic) "美" + wordEntityWrapper.americanSpell else "英" + wordEntityWrapper.spell
                binding.meaning.text = wordEntityWrapper.meaning
                Images.getInstance().displayHeader(
                    BaseApplication.getInstance().userIcon,
                    binding.userRecordHead
                )
                // The animation only reflects the flag; actual playback is started by the click
                // handler below.
                if (wordEntityWrapper.isListening) {
                    binding.listenEnIcon.start()
                } else {
                    binding.listenEnIcon.stop()
                }
                // Tapping the spelling behaves exactly like tapping the speaker icon.
                binding.spell.setOnClickListener { binding.listenEnIcon.performClick() }
                // Refused while this row records; otherwise all rows drop their listening flags,
                // this row is marked, the player is reset and the US or UK URL is played according
                // to the setting read at bind time.
                binding.listenEnIcon.setOnClickListener {
                    if (wordEntityWrapper.isRecording) {
                        showToast("请完成录音后再进行操作")
                        return@setOnClickListener
                    }
                    for (errorWordEntityWrapper in datas) {
                        errorWordEntityWrapper.isListening = false
                        errorWordEntityWrapper.isListeningSelf = false
                    }
                    wordEntityWrapper.isListening = true
                    player.reset()
                    if (phonetic) {
                        player.play(Uri.parse(wordEntityWrapper.voice_us))
                    } else {
                        player.play(Uri.parse(wordEntityWrapper.voice_uk))
                    }
                    adapter.notifyDataSetChanged()
                }
                // Refused if any row is recording. Otherwise this becomes the only expanded row,
                // and the reference audio starts through the speaker icon's handler, which also
                // triggers the rebind.
                binding.root.setOnClickListener {
                    for (errorWordEntityWrapper in datas) {
                        if (errorWordEntityWrapper.isRecording) {
                            showToast("请停止录音后再进行操作")
                            return@setOnClickListener
                        }
                    }
                    for (errorWordEntityWrapper in datas) {
                        errorWordEntityWrapper.isShowAll = false
                    }
                    wordEntityWrapper.isShowAll = true
                    binding.listenEnIcon.performClick()
                }
                // Everything from here to the matching else is the expanded-row view: replay,
                // recording controls, score and phoneme bars.
                if (wordEntityWrapper.isShowAll) {
                    if (wordEntityWrapper.isListening) {
                        binding.listenEnIcon2.start()
                    } else {
                        binding.listenEnIcon2.stop()
                    }
                    binding.listenEnIcon2.setOnClickListener {
                        binding.listenEnIcon.performClick()
                    }
                    // Replays the user's own recording for this row, found by word, outPosition
                    // and position; with no file it only shows a toast and changes no state.
                    binding.userRecordContainer.setOnClickListener {
                        if (wordEntityWrapper.isRecording) {
                            showToast("请完成录音后再进行操作")
                            return@setOnClickListener
                        }
                        val soundPath = getSoundPath(wordEntityWrapper.word, position)
                        if (!File(soundPath).exists()) {
                            showToast("暂时没有您的录音")
                            return@setOnClickListener
                        }
                        for (errorWordEntityWrapper in datas) {
                            errorWordEntityWrapper.isListening = false
                            errorWordEntityWrapper.isListeningSelf = false
                        }
                        wordEntityWrapper.isListeningSelf = true
                        player.reset()
                        player.play(Uri.parse(soundPath))
                        adapter.notifyDataSetChanged()
                    }
                    // The retry icon, score and replay animation all route to the same replay
                    // handler.
                    binding.repeatCenterIcon.setOnClickListener {
                        binding.userRecordContainer.performClick()
                    }
                    binding.score.setOnClickListener {
                        binding.userRecordContainer.performClick()
                    }
                    binding.userRecord.setOnClickListener {
                        binding.userRecordContainer.performClick()
                    }
                    binding.root.setBackgroundColor(
                        BaseApplication.getThemeColor(
                            R.color.skin_background_outer
                        )
                    )
                    // A score of -1 is treated as "not scored", so the phoneme bars need both a
                    // recording file on disk and a real score.
                    if (File(getSoundPath(wordEntityWrapper.word, position)).exists() && wordEntityWrapper.score != -1) {
                        binding.itemLayout.visibility = View.VISIBLE
                    } else {
                        binding.itemLayout.visibility = View.GONE
                    }
                    // Runs even when the bar layout is hidden, so the bars are already built when
                    // it becomes visible.
                    refreshItems(wordEntityWrapper, binding.itemLayout)
                    binding.recordContainer.visibility = View.VISIBLE
                    // Score visibility set here is overridden by the file check below; for
                    // example, with no recording file the score stays invisible even when
                    // isListeningSelf is set.
                    if (wordEntityWrapper.isListeningSelf) {
                        binding.userRecord.visibility = View.VISIBLE
                        binding.userRecord.start()
                        binding.repeatCenterIcon.visibility = View.GONE
                        binding.score.visibility = View.INVISIBLE
                    } else {
                        binding.userRecord.visibility = View.GONE
                        binding.userRecord.stop()
                        binding.score.visibility = View.VISIBLE
                    }
                    // No recording yet: the replay area is dimmed to half opacity and the retry
                    // icon stands in for the score.
                    if (!File(getSoundPath(wordEntityWrapper.word, position)).exists()) {
                        binding.userRecordContainer.alpha = 0.5f
                        binding.repeatCenterIcon.visibility = View.VISIBLE
                        binding.score.visibility = View.INVISIBLE
                    } else {
                        binding.userRecordContainer.alpha = 1f
                        binding.repeatCenterIcon.visibility = View.GONE
                        if (wordEntityWrapper.isListeningSelf) {
                            binding.score.visibility = View.INVISIBLE
                        } else {
                            binding.score.visibility = View.VISIBLE
                        }
                    }
                    if (wordEntityWrapper.isRecording) {
                        // 正在录音
                        binding.startRecordContainer.visibility = View.GONE
                        binding.stopRecordContainer.visibility = View.VISIBLE
                        binding.sineWave.startAniIfNotStart()
                        // Stopping clears every flag on every row, including isRecording, before
                        // asking the engine to stop, so the rebind shows the start button again.
                        binding.stopRecordContainer.setOnClickListener {
                            for (errorWordEntityWrapper in datas) {
                                errorWordEntityWrapper.isListening = false
                                errorWordEntityWrapper.isListeningSelf = false
                                errorWordEntityWrapper.isRecording = false
                            }
                            OralManager.getInstance().stopRecord()
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        // Starting clears all rows' flags, marks only this row as recording and
                        // rebinds first, so the stop button and wave appear at once; the player is
                        // reset so no clip keeps playing.
                        binding.startRecord.setOnClickListener {
                            for (errorWordEntityWrapper in datas) {
                                errorWordEntityWrapper.isListening = false
                                errorWordEntityWrapper.isListeningSelf = false
                                errorWordEntityWrapper.isRecording = false
                            }
                            wordEntityWrapper.isRecording = true
                            adapter.notifyDataSetChanged()
                            player.reset()
                            // The record key is word_outPosition_position, the same stem
                            // getSoundPath looks for; for word "apple", outPosition 2 and row 0
                            // the key is "apple_2_0".
                            OralManager.getInstance().startRecord(
                                wordEntityWrapper.word,
                                wordEntityWrapper.word + "_" + outPosition + "_" + position,
                                "word.eval",
                                SPUtil.get(
                                    PHONETIC_SETTINGS_KEY,
                                    false
                                ), object : OralCallback {
                                    // The directory handed to the engine is the same one
                                    // getSoundPath points into.
                                    override fun getOralPath(): String {
                                        return getSoundParentPath()

                                    }

                                    override fun onStart() {

                                    }

                                    override fun onResult(
                                        resultEntities: ArrayList<WordEntity>?,
                                        oralScore: OralScore?,
                                        duration: Double
                                    ) {
                                        // Takes the first result whose value matches this row's
                                        // word ignoring case; coverData copies its phonemes and
                                        // score into the row, and the score and phonemes are then
                                        // copied into errordatas at the same position and the
                                        // whole list is posted. Later results are skipped by the
                                        // return.
                                        resultEntities?.forEach {
                                            if (coverData(it, wordEntityWrapper)) {
                                                // Relies on adapter position being the same index as
                                                // errordatas, which holds because onSuccess builds
                                                // the list in errordatas order and hidden rows are
                                                // collapsed, not removed.
                                                errordatas[position].score = it.score
                                                errordatas[position].wordPhonemes =
                                                    it.wordPhonemes
                                                EventBus.getDefault()
                                                    .post(errordatas)
                                                adapter.notifyDataSetChanged()
                                                return
                                            }
                                        }
                                    }


                                    override fun onError(errorMsg: String?) {

                                    }

                                    override fun onVolume(volume: Int) {
                                    }
                                }
                            )
                        }
                        binding.startRecordContainer.visibility = View.VISIBLE
                        binding.stopRecordContainer.visibility = View.GONE
                        binding.sineWave.stopAni()
                    }
                    // Only a real score replaces the score text; -1 means the word has not been
                    // scored.
                    if (wordEntityWrapper.score != -1) {
                        binding.score.text = wordEntityWrapper.score.toString()
                    }
                } else {
                    // Collapsed rows stop their animations and hide the bars and recording
                    // controls, with the inner background colour marking them as not expanded.
                    binding.listenEnIcon2.stop()
                    binding.userRecord.stop()
                    binding.sineWave.stopAni()
                    binding.root.setBackgroundColor(
                        BaseApplication.getThemeColor(
                            R.color.skin_background_inner
                        )
                    )
                    binding.itemLayout.visibility = View.GONE
                    binding.recordContainer.visibility = View.GONE

                }

            }

            /**
             * Joins the base path, user id and parentPath; with base "P", user "u1" and parentPath
             * "x" it gives "P/u1/x/".
             */
            private fun getSoundParentPath() =
                String.format(
                    Locale.getDefault(), "%s/%s/%s/",
                    FilePathManager.getInstance().periodicalOralJiuYinPath,
                    BaseApplication.getInstance().userID,
                    parentPath
                )

            /**
             * Same directory as getSoundParentPath plus word_outPosition_innerPosition.mp3; for
             * "apple", outPosition 2 and row 0 that is "P/u1/x/apple_2_0.mp3".
             */
            private fun getSoundPath(value: String, innerPosition: Int): String {
                return String.format(
                    Locale.getDefault(), "%s/%s/%s/%s.mp3",
                    FilePathManager.getInstance().periodicalOralJiuYinPath,
                    BaseApplication.getInstance().userID,
                    parentPath,
                    value + "_" + outPosition + "_" + innerPosition
                )
            }

            /**
             * Rebuilds one bar per phoneme, but only when phonemes exist; with null or empty
             * phonemes the layout keeps whatever children it already had.
             */
            private fun refreshItems(
                errorWordEntity: ErrorWordEntityWrapper,
                itemLayout: LinearLayout
            ) {
                if (errorWordEntity.wordPhonemes != null
                    && errorWordEntity.wordPhonemes.size > 0
                ) {
                    itemLayout.removeAllViews()
                    for (phone in errorWordEntity.wordPhonemes) {
                        var newView = layoutInflater.inflate(
                            R.layout.item_phonics,
                            itemLayout,
                            false
                        )
                        val progressBar: VerticalProgressBar =
                            newView.findViewById(R.id.progress)
                        val textView = newView.findViewById<TextView>(R.id.text)
                        // Bar height follows the phoneme's pronunciation value directly.
                        progressBar.setProgressNoRefresh(phone.pronunciation)
                        // Colour bands: 80 and above is green, 60 to 79 orange, below 60 red; a
                        // value of 75 gives orange.
                        if (phone.pronunciation >= 80) {
                            progressBar.setProgressColor(
                                ContextCompat.getColor(
                                    this@PeriodicalOralJiuYinActivity.getThis(),
                                    R.color.green_neutral
                                )
                            )
                        } else if (phone.pronunciation >= 60) {
                            progressBar.setProgressColor(
                                ContextCompat.getColor(
                                    this@PeriodicalOralJiuYinActivity.getThis(),
                                    R.color.orange_neutral
                                )
                            )
                        } else {
                            progressBar.setProgressColor(
                                ContextCompat.getColor(
                                    this@PeriodicalOralJiuYinActivity.getThis(),
                                    R.color.red_neutral
                                )
                            )
                        }
                        if (!TextUtils.isEmpty(phone.phoneme)) {
                            // Wraps the phoneme in slashes; an empty phoneme leaves the inflated
                            // text as it is.
                            textView.text = MessageFormat.format("/{0}/", phone.phoneme)
                        }
                        itemLayout.addView(newView)
                    }
                }
            }

        }
    }

    /**
     * Returns false and changes nothing unless the wrapper's word equals the entity's value
     * ignoring case. On a match it copies phonemes, span and score, then finds each phoneme in the
     * spell in order, starting after the previous match so repeated phonemes land on later
     * positions.
     */
    fun coverData(wordEntity: WordEntity, newWordEntity: ErrorWordEntityWrapper): Boolean {
        if (newWordEntity.word.equals(wordEntity.value, true)) {
            //合并word item中的发音等
            newWordEntity.wordPhonemes = wordEntity.wordPhonemes
            newWordEntity.span = wordEntity.span
            newWordEntity.score = wordEntity.score
            var start = 0
            for (phonemes in newWordEntity.wordPhonemes) {
                // Case-sensitive search from start; for spell "ˈæpl" with phonemes "æ", "p", "l"
                // the matches are 1–2, 2–3 and 3–4. A phoneme not found keeps its old start and
                // end and does not move start forward.
                val index = newWordEntity.spell.indexOf(phonemes.phoneme, start, false)
                if (index > -1) {
                    phonemes.start = index
                    phonemes.end = index + phonemes.phoneme.length
                    start = phonemes.end
                }
            }
            return true
        }
        return false;
    }

    /**
     * Playback stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        player.reset()
    }

    companion object {
        /**
         * Packs the extras under the same keys onCreate reads; the list is copied into an
         * ArrayList because the parcelable extra needs one.
         */
        @JvmStatic
        fun launch(
            context: Context,
            errorWords: List<WordEntity>,
            parentPath: String,
            outPosition: Int
        ) {
            var intent = Intent(context, PeriodicalOralJiuYinActivity::class.java)
            intent.putParcelableArrayListExtra("errorWords", ArrayList(errorWords))
            intent.putExtra("parentPath", parentPath)
            intent.putExtra("outPosition", outPosition)
            context.startActivity(intent)
        }

        /**
         * Deletes recordings of one outPosition from a parentPath directory; a missing directory
         * means nothing happens.
         */
        @JvmStatic
        fun clearAllSoundFile(parentPath: String, outPosition: Int) {
            val directory = File(
                String.format(
                    Locale.getDefault(), "%s/%s/%s/",
                    FilePathManager.getInstance().periodicalOralJiuYinPath,
                    BaseApplication.getInstance().userID,
                    parentPath
                )
            )
            if (directory.exists() && directory.isDirectory) {
                // Names are split on "_" and the second field compared; "apple_2_0.mp3" gives "2",
                // so it is deleted for outPosition 2. A word that itself contains "_" shifts the
                // fields, so its file is compared using part of the word.
                directory.listFiles { _, name ->
                    name.split("_")[1] == outPosition.toString()
                }?.forEach {
                    it.delete()
                }
            }
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Per-user key built once when the activity is constructed; false, the default, means British
     * pronunciation.
     */
    private val PHONETIC_SETTINGS_KEY = "phonetic_select_" + BaseApplication.getInstance().userID
    /**
     * With no incoming words no request is sent and the list stays empty; otherwise the body is
     * {"word": [values in errordatas order]}. On failure the adapter is never filled.
     */
    private fun requestData() {
        if (errordatas.isNotEmpty()) {
            val word = JsonArray()
            for (errorWordEntity in errordatas) {
                word.add(errorWordEntity.value)
            }
            val jsonParams = JsonObject()
            jsonParams.add("word", word)

            JVolleyUtils.getInstance()
                .send("word_getbatchpronounce", jsonParams, object :
                    RequestCallBack<ArrayList<ErrorWordEntityWrapper>>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                    }

                    override fun onSuccess(info: ResponseInfo<ArrayList<ErrorWordEntityWrapper>>) {
                        var index = 0
                        var first = true
                        // The server list must have no more items than errordatas, since each item
                        // is paired with errordatas by index; a pair whose words differ keeps the
                        // server data unmerged.
                        for (wordEntityWrapper: ErrorWordEntityWrapper in info.result) {
                            // The first row starts expanded so its recording controls show without
                            // a tap.
                            if (first) {
                                wordEntityWrapper.isShowAll = true
                                first = false
                            }
                            // 覆盖掉原来的数据
                            coverData(errordatas[index++], wordEntityWrapper)
                        }
                        // The adapter copies this list into its own datas, so later flag changes
                        // act on the same wrapper objects through both references.
                        newErrorDatas = info.result
                        adapter.refreshData(newErrorDatas)
                    }
                })
        }
    }
}
