/*
 * Shows the full entry for one word during recitation and lets the user step through the list of
 * words it was started with. getData posts the current word, cid and sid to the word detail
 * endpoint, stores the reply in wordDetail and fills the header. It then builds two tab strips:
 * sentence-source tabs drive indicator1, container1 and the shared sentences list, and extension
 * tabs drive indicator2 and container. Each build selects tab 0 by calling the strip's click
 * listener directly, and that listener does the actual inflation. The Next button advances
 * position and calls getData again, or at the end of the list hands control back to a test screen
 * and finishes.
 */
package com.quaviza.beidanci

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.AISentenceAnalysisFollowUpAct
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.setting.DictSettingManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.WordDetailVariantAdapter
import com.quaviza.beidanci.adapter.AffiexGuideAdapter
import com.quaviza.beidanci.adapter.ExtendWordTitlesAdapter
import com.quaviza.beidanci.adapter.SampleSentenceAdapter
import com.quaviza.beidanci.adapter.WordDetailAffixesItemAdapter
import com.quaviza.beidanci.adapter.WordDetailCollinsItemAdapter
import com.quaviza.beidanci.adapter.WordDetailPhraseItemAdapter
import com.quaviza.beidanci.adapter.WordDetailanAlyseChildAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.dialog.AffixesSamplesDialog
import com.quaviza.beidanci.dialog.VipGuideWebDialog
import com.quaviza.beidanci.entity.Affixes
import com.quaviza.beidanci.entity.AffixesNew
import com.quaviza.beidanci.entity.ChildEntity
import com.quaviza.beidanci.entity.DeriveNew
import com.quaviza.beidanci.entity.ExtendWordTitle
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.beidanci.entity.WordDetail
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.SentenceEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.DictManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.search.WordSentenceDetailActivity
import com.quaviza.search.dialog.WordNoteListDialog
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.toPx
import com.quaviza.widget.AffixesLinearLayout
import com.quaviza.widget.DervieLinearLayout
import com.velviria.R
import com.velviria.databinding.ActReciteWordDetailBinding
import com.evbedor.lib.widget.AnimationImageView

import java.io.Serializable

/**
 * 学习中的词详
 */
class WordDetailActivity : BaseActivity(), WordNoteListDialog.OnNotePostListener {

    /**
     * Assigned in onCreate before any listener or request can touch a view, so every later access
     * finds it initialized.
     */
    internal lateinit var binding: ActReciteWordDetailBinding

    /**
     * Index into wordList of the word on screen. Only the Next button changes it, and it must stay
     * within the list while a word is being loaded.
     */
    private var position: Int = 0
    private var cid: Int = 0
    /**
     * Sent with every detail request. When moving to the next word it is replaced by that word's
     * own sid only if that sid is nonzero, so a zero keeps the previous value.
     */
    private var sid: Int = 0
    private var partId: Int = 0//上一个页面传过来的partId
    private var unitId: Int = 0
    /**
     * Forwarded unchanged to whichever test screen is launched when the list runs out.
     */
    private var type: Int = 0
    /**
     * Used only when launching ReciteWordTestActivity in the normal, non-special-test path.
     */
    private var redo_num: Int = 0
    /**
     * Decides what Next does past the last word: true presses Next on an already open test screen,
     * false starts a new test. onCreate defaults it to true when the extra is missing.
     */
    private var inTesting: Boolean = false
    /**
     * When true, Next closes this screen at once and never advances position.
     */
    private var lastWord: Boolean = false
    /**
     * trainType, wordNum and examType are read only when forSpecialTest is set, and are used only
     * to relaunch the special test.
     */
    private var trainType: Int = 0
    private var wordNum: Int = 0
    private var examType: IntArray = intArrayOf(0)

    /**
     * Read once when the activity is created. An accent of 0 makes auto-play press the UK voice
     * button, and any other value presses the US one.
     */
    private var accent: Int = ReciteWordSettingManager.Instance.accent
    /**
     * Read once at creation. When true, every successful load plays the word's audio without a
     * tap.
     */
    private var autoPlay = ReciteWordSettingManager.Instance.autoSpeak
    /**
     * The speaker icon that belongs to the sound now playing. Click handlers set it before calling
     * play, so onPrepared animates the right icon; onCompletion stops it and sets it back to null.
     */
    private var currentVoiceImageView: AnimationImageView? = null

    /**
     * One player shared by the header voices and the sentence rows, built on the application
     * context. It is released in onDestroy.
     */
    private val localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)

    /**
     * titlesAdapter1 holds the sentence-source tabs and titlesAdapter2 the extension tabs. Both
     * are rebound with new titles on every successful load.
     */
    private lateinit var titlesAdapter1: ExtendWordTitlesAdapter
    private lateinit var titlesAdapter2: ExtendWordTitlesAdapter
    /**
     * Stays 0 until getVipPrice succeeds. While it is 0, the tvSee links in the affix and phrase
     * panels do nothing.
     */
    private var vipYearPrice = 0

    /**
     * The word now shown. Its text is sent in the request, decides the highlighted derive row, is
     * given to the sentence adapter and is the key for the favourite toggle.
     */
    private lateinit var word: ReciteWord
    private lateinit var wordList: ArrayList<ReciteWord>
    /**
     * Null until the first response arrives, then replaced by each later response. The AI, voice,
     * note and tab handlers all null-check it first.
     */
    private var wordDetail: WordDetail? = null

    /**
     * Returns the theme blue resolved at construction. addDeriveItemView uses it to mark the
     * derive row that matches the current word.
     */
    fun getColorBlue(): Int {
        return colorBlue
    }


    /**
     * Theme colours resolved once. Blue marks the highlighted derive word and any affix that has
     * samples to open; black marks the rest.
     */
    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_light)
    private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    /**
     * The derive tree flattened into display order. inflateDeriveNewContent clears and refills it,
     * and DervieLinearLayout receives it through setData.
     */
    val list: ArrayList<DeriveNew> = ArrayList()
    private val dictSettingManager = DictSettingManager.Instance
    /**
     * The most recent note dialog. It is kept so that a successful post or delete can reload its
     * list while it is still showing.
     */
    private var wordNoteListDialog: WordNoteListDialog? = null

    /**
     * Reads the launch extras, wires every button and both tab strips, then starts the word
     * request and the VIP price request. Both requests return asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this as Activity?)

        position = intent.getIntExtra("position", 0)
        cid = intent.getIntExtra("cid", 0)
        sid = intent.getIntExtra("sid", 0)
        // Required extra: the !! throws if the caller did not supply a list.
        wordList = intent.getParcelableArrayListExtra("wordList")!!
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        redo_num = intent.getIntExtra("redo_num", 0)
        inTesting = intent.getBooleanExtra("inTesting", true)
        lastWord = intent.getBooleanExtra("lastWord", false)

        // The special-test extras exist only when launchForSpecialTest was used. Otherwise the
        // defaults from the field declarations stay in place.
        if (intent.getBooleanExtra("forSpecialTest", false)) {
            trainType = intent.getIntExtra("trainType", 0)
            wordNum = intent.getIntExtra("word_num", 0)
            examType = intent.getIntArrayExtra("examType")!!
        }

        // Picks the starting word. position must be a valid index into wordList, or this line
        // throws.
        word = wordList[position]
        binding.ivBack.setOnClickListener { finish() }
        binding.ivHeart.setOnClickListener {
            addOrDeleteWord(word.word)
        }
        // Opens the AI follow-up screen for the loaded word, passing its id as a string.
        binding.ivAi.setOnClickListener {
            AISentenceAnalysisFollowUpAct.launch(context, "0", wordDetail?.word?.id.toString(), 1, null)
        }
        // Stops whichever icon is animating and records this one before playing, so the listener
        // animates the UK icon. Nothing plays if no detail has loaded yet or it has no UK voice
        // URL.
        binding.ivVoiceEn.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceEn
            wordDetail?.word?.voice_uk?.let { localPlayer.play(Uri.parse(it)) }
        }
        // Same as the UK button, using the US voice URL and the US icon.
        binding.ivVoiceUs.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceUs
            wordDetail?.word?.voice_us?.let { localPlayer.play(Uri.parse(it)) }
        }
        // Next has three outcomes. On the last word it simply closes. Otherwise it loads the
        // following word, or, once the list is used up, hands control to a test screen and closes.
        binding.tvNext.setOnClickListener {
            if (lastWord) {
                finish()
                return@setOnClickListener
            }
            // Incremented before the bounds check. Past the end it is never reset, because every
            // branch below that point finishes the activity.
            position++
            if (position <= wordList.size - 1) {
                word = wordList[position]
                // Example: the current sid is 5 and the next word has sid 0, so the request still
                // sends 5; a next word with sid 8 switches it to 8.
                if (word.sid != 0) {
                    sid = word.sid
                }
                getData()
            } else {
                // Reads the flag from the intent again rather than from a field. It is the same
                // value onCreate checked.
                if (intent.getBooleanExtra("forSpecialTest", false)) {//专项测试
                    // Presses Next on both possible test screens that AppManager can find. A
                    // screen that is not open returns null and is skipped by the safe call.
                    if (inTesting) {
                        AppManager.getActivity(ReciteWordTestActivity::class.java)?.tvNextPerformClick()
                        AppManager.getActivity(ReciteWordSpecialTestActivity::class.java)?.tvNextPerformClick()
                    } else {
                        // Starts a new special test, passing the values saved from the launch
                        // extras.
                        ReciteWordSpecialTestActivity.launch(
                            this@WordDetailActivity,
                            cid,
                            trainType,
                            wordNum,
                            examType,
                            type
                        )
                    }
                } else {
                    // Normal path: presses Next on the recite or review test screen if either is
                    // open, or otherwise launches a fresh recite test for the same part and unit.
                    if (inTesting) {
                        AppManager.getActivity(ReciteWordTestActivity::class.java)?.tvNextPerformClick()
                        AppManager.getActivity(WordReviewTestActivity::class.java)?.tvNextPerformClick()
                    } else {
                        ReciteWordTestActivity.launch(
                            this@WordDetailActivity,
                            cid,
                            partId,
                            unitId,
                            type,
                            redo_num
                        )
                    }
                }
                // Runs after either hand-off, so this screen never stays open once the list is
                // exhausted.
                finish()
            }
        }


        titlesAdapter1 = ExtendWordTitlesAdapter()
        titlesAdapter2 = ExtendWordTitlesAdapter()
        // Both tab strips scroll horizontally. indicator1 holds sentence sources and indicator2
        // holds extension panels.
        binding.indicator1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.indicator2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.indicator1.adapter = titlesAdapter1
        binding.indicator2.adapter = titlesAdapter2
        // Marks only the tapped title as checked, comparing titles with equality. It then refills
        // sentences from the matching source: type 0 paper sentences, type 1 audio sentences, type
        // 2 video sentences.
        titlesAdapter1.setOnItemClickListener { adapter, _, _, position ->
            val extendWordTitle = titlesAdapter1.getItem(position)
            for (extendWordTitle1 in titlesAdapter1.dataList) {
                extendWordTitle1.checked = (extendWordTitle == extendWordTitle1)
            }
            adapter.notifyDataSetChanged()

            // Cleared even when no detail has loaded, so an empty tab never shows the previous
            // source's rows.
            sentences.clear()
            wordDetail?.let {
                when (extendWordTitle.type) {
                    0 -> {
                        sentences.addAll(it.sentence_paper)
                    }
                    1 -> {
                        sentences.addAll(it.sentence_mp3!!)
                    }
                    2 -> {
                        sentences.addAll(it.sentence_mp4!!)
                    }
                }
                // inflateSentenceContainer reads sentences[0] when not expanded, so it may only
                // run when the list is non-empty. An empty source hides the whole sentence area
                // instead.
                if (sentences.isNotEmpty()) {
                    binding.indicator1.visibility = View.VISIBLE
                    binding.container1.visibility = View.VISIBLE
                    inflateSentenceContainer(extendWordTitle)
                } else {
                    binding.indicator1.visibility = View.GONE
                    binding.container1.visibility = View.GONE
                }
            }
        }
        // Checks the tapped extension title and rebuilds the single extension container from it.
        titlesAdapter2.setOnItemClickListener { adapter, _, _, position ->
            val extendWordTitle = titlesAdapter2.getItem(position)
            for (extendWordTitle1 in titlesAdapter2.dataList) {
                extendWordTitle1.checked = (extendWordTitle == extendWordTitle1)
            }
            adapter.notifyDataSetChanged()

            inflateWordExtendContainer(extendWordTitle)
        }

        // The listener starts and stops the icon stored in currentVoiceImageView, keeping the
        // animation in step with the player.
        localPlayer.addListener(LocalPlayerListener())
        // Stays hidden until getData finds at least one extension panel to offer.
        binding.indicator2.visibility = View.GONE

        // Builds a new note dialog each time for the loaded word's id and shows its saved note
        // text. Nothing happens before the first load.
        binding.notes.setOnClickListener {
            wordDetail?.let {notes->
                wordNoteListDialog = WordNoteListDialog(context, notes.word.id.toString())
                wordNoteListDialog?.showNoteList(this, notes.note_info)
            }
        }

        // getData fills the page. getVipPrice only sets vipYearPrice, which the panel links read
        // later.
        getData()
        getVipPrice()
    }

    /**
     * Empties container first so that only the selected tab's panel is shown. The type codes match
     * those given to ExtendWordTitle in getData: 0 derive, 1 root and affix, 2 word analysis, 3
     * Collins, 4 phrases.
     */
    private fun inflateWordExtendContainer(extendWordTitle: ExtendWordTitle) {
        binding.container.removeAllViews()
        when (extendWordTitle.type) {
            0 -> {//派生词
                inflateDeriveNewContent(extendWordTitle)
            }
            1 -> {//词根词缀
                // The newer affix format wins. The older extends list is used only when
                // affixes_new is empty, and if both are empty the panel stays blank.
                if (!extendWordTitle.affixes_new.isNullOrEmpty()) {
                    inflateAffixesNewContent(extendWordTitle)
                } else if (!extendWordTitle.extends.isNullOrEmpty()) {
                    inflateAffixesContent(extendWordTitle)
                }
            }
            2 -> {//词汇辨析
                inflateAnalyseContent(extendWordTitle)
            }
            3 -> {//柯林斯
                inflateCollinsContent(extendWordTitle)
            }
            4 -> {//短语
                inflatePhraseContent(extendWordTitle)
            }
        }
    }

    /**
     * Does nothing when the title carries no derive tree. Otherwise it flattens the tree into
     * list, highlights the current word and adds one row per entry.
     */
    private fun inflateDeriveNewContent(extendWordTitle: ExtendWordTitle) {
        list.clear()
        extendWordTitle.derive_new?.let {
            // With attachToRoot true, inflate returns binding.container itself, so the lookups
            // below search the whole container, which was just emptied.
            val frame = layoutInflater.inflate(R.layout.item_word_dervie, binding.container, true)
            val head = frame.findViewById<View>(R.id.head)
            val viewVerticalIndicator =
                frame.findViewById<View>(R.id.viewVerticalBar)
            viewVerticalIndicator.visibility = View.GONE

            val tvEn = frame.findViewById<TextView>(R.id.tvEn)
            val tvCn = frame.findViewById<TextView>(R.id.tvCn)
            head.visibility = View.VISIBLE
            tvCn.visibility = View.GONE
            // The heading uses the exam name that initSyllabus stored. getData runs initSyllabus
            // before selecting the first extension tab, so the name belongs to this word.
            if (syllabusName.isBlank()) {
                tvEn.visibility = View.GONE
            } else {
                tvEn.visibility = View.VISIBLE
                tvEn.text = "${syllabusName}真题派生词："
            }

            val linearLayout = frame.findViewById<DervieLinearLayout>(R.id.frame)
            addDeriveNew(it)
            // Highlights every entry whose text equals the current word's, whichever level it sits
            // at.
            list.forEach { deriveNew -> deriveNew.highLight = deriveNew.word == word.word }
            addDeriveItemView(linearLayout, list)
        }
    }

    /**
     * Exam name taken from the first syllabus entry; initSyllabus clears it when a word
     * has none.
     */
    private var syllabusName = ""

    /**
     * Adds one row per flattened entry, in list order. Each row is indented by 20 converted to
     * pixels times its level, so level 0 has no indent and level 2 gets twice the indent of level
     * 1. The same list is then handed to the layout through setData.
     */
    private fun addDeriveItemView(frame: DervieLinearLayout, list: ArrayList<DeriveNew>) {
        list.forEach {
            val view = layoutInflater.inflate(R.layout.item_word_detail_derive, frame, false)
            val tvEn = view.findViewById<TextView>(R.id.tvEn)
            val tvCn = view.findViewById<TextView>(R.id.tvCn)
            tvEn.text = it.word
            tvCn.text = it.mean
            // Rows use the shared theme colours: blue for the highlighted entry, black for the
            // rest.
            if (it.highLight) {
                tvEn.setTextColor(getColorBlue())
            } else {
                tvEn.setTextColor(colorBlack)
            }
            (view.layoutParams as LinearLayout.LayoutParams).marginStart = 20.toPx() * it.level
            frame.addView(view)
        }
        frame.setData(list)
    }

    /**
     * Flattens the tree in pre-order, at most two levels below the root. Each child list is sorted
     * by word and written back sorted. Example: root act with children react and action, where
     * action has child actionable, yields act, action (level 1), actionable (level 2), react
     * (level 1).
     */
    private fun addDeriveNew(deriveNew: DeriveNew) {
        list.add(deriveNew)
        deriveNew.derivative_info_list?.let { it ->
            if (it.isNotEmpty()) {
                val sortedFirst = it.sortedBy { derive -> derive.word }
                deriveNew.derivative_info_list = sortedFirst.toMutableList()
                // Reset to 1 for every first-level entry, so all second-level entries get level 2
                // and no deeper level is ever assigned. Grandchildren of second-level entries are
                // not added.
                var level = 1
                sortedFirst.forEach { first ->
                    level = 1
                    first.level = level
                    list.add(first)
                    first.derivative_info_list?.let { second ->
                        if (second.isNotEmpty()) {
                            level++
                            val sortedSecond = second.sortedBy { derive -> derive.word }
                            first.derivative_info_list = sortedSecond.toMutableList()
                            sortedSecond.forEach { sub ->
                                sub.level = level
                                list.add(sub)
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Shows only the first analysis entry: its words and meaning go in the header, and its child
     * list goes in the list below. Nothing is added when extends is null or empty.
     */
    private fun inflateAnalyseContent(extendWordTitle: ExtendWordTitle) {
        if (!extendWordTitle.extends.isNullOrEmpty()) {
            val frame = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
            val head = frame.findViewById<View>(R.id.head)
            val tvEn = frame.findViewById<TextView>(R.id.tvEn)
            val tvCn = frame.findViewById<TextView>(R.id.tvCn)
            (tvEn.layoutParams as LinearLayout.LayoutParams).marginStart = 10.toPx()
            (tvCn.layoutParams as ConstraintLayout.LayoutParams).marginStart = 10.toPx()
            head.visibility = View.VISIBLE
            // Uses only index 0 of extends.
            tvEn.text = extendWordTitle.extends!![0].words
            tvCn.text = extendWordTitle.extends!![0].meaning

            val recyclerView = frame.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(this)

            val adapter = WordDetailanAlyseChildAdapter()
            recyclerView.adapter = adapter
            adapter.bindData(true, extendWordTitle.extends!![0].child)
        }
    }

    /**
     * Older root-and-affix layout. The entries are always bound, and the lock view covers them for
     * users who are not VIP and are outside their trial.
     */
    private fun inflateAffixesContent(extendWordTitle: ExtendWordTitle) {
        val frame = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = frame.findViewById<RecyclerView>(R.id.recyclerView)
        val lockView = frame.findViewById<View>(R.id.deriveLock)
        val tvRetrial = frame.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = frame.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = frame.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "升级VIP解锁「词根词缀」"
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = WordDetailAffixesItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, extendWordTitle.extends)
        // isVip 0 means not VIP. Such a user sees the content only within 3 days of the trial
        // start, which is 259,200,000 ms. Example: a trial started 4 days ago, or never, shows the
        // lock and raises the minimum height to 300 converted to pixels.
        if (BaseApplication.getInstance().isVip == 0) {
            // This key is shared with inflateAffixesNewContent, so one trial unlocks both affix
            // layouts. It is stored per user id.
            val retrialTime = SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (retrialTime > 0) {
                if (System.currentTimeMillis() - retrialTime < 3 * 24 * 60 * 60 * 1000L) {
                    lockView.visibility = View.GONE
                } else {
                    frame.minimumHeight = 300.toPx()
                    recyclerView.minimumHeight = 300.toPx()
                    lockView.visibility = View.VISIBLE
                }
            } else {
                frame.minimumHeight = 300.toPx()
                recyclerView.minimumHeight = 300.toPx()
                lockView.visibility = View.VISIBLE
            }
        } else {
            lockView.visibility = View.GONE
        }

        // The trial can be started once per user. If any start time is already stored, the tap
        // only shows a toast; otherwise it unlocks now and records the current time.
        tvRetrial.setOnClickListener {
            if (SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L) > 0) {
                showToast("已试用过了")
            } else {
                lockView.visibility = View.GONE
                SPUtil.put("affixes_retrial_start_" + BaseApplication.getInstance().userID, System.currentTimeMillis())
            }
        }
        tvUpgrade.setOnClickListener {
            VipTipDialog.showDialog()
        }

    }


    /**
     * Newer root-and-affix layout. It shows an optional guide list, the word's breakdown text, up
     * to three top-level affixes joined by plus signs, and the children of the first affix on a
     * second row, under the same VIP lock as the older layout.
     */
    private fun inflateAffixesNewContent(extendWordTitle: ExtendWordTitle) {
        val frame = layoutInflater.inflate(R.layout.item_word_detail_affixes_new, binding.container, true)
        val lockView = frame.findViewById<View>(R.id.deriveLock)
        val tvRetrial = frame.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = frame.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = frame.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "升级VIP解锁「词根词缀」"

        val tvTag1 = frame.findViewById<TextView>(R.id.tvTag1)
        val recyclerView = frame.findViewById<RecyclerView>(R.id.recyclerView)
        val tvExplosion = frame.findViewById<TextView>(R.id.tvCn)
        val tv1 = frame.findViewById<TextView>(R.id.tv1)
        val tvAdd1 = frame.findViewById<TextView>(R.id.tvAdd1)
        val tv2 = frame.findViewById<TextView>(R.id.tv2)
        val tvAdd2 = frame.findViewById<TextView>(R.id.tvAdd2)
        val tv3 = frame.findViewById<TextView>(R.id.tv3)

        val tv21 = frame.findViewById<TextView>(R.id.tv21)
        val tvAdd21 = frame.findViewById<TextView>(R.id.tvAdd21)
        val tv22 = frame.findViewById<TextView>(R.id.tv22)
        val tvAadd22 = frame.findViewById<TextView>(R.id.tvAdd22)
        val tv23 = frame.findViewById<TextView>(R.id.tv23)

        val affixesLinearLayout = frame.findViewById<AffixesLinearLayout>(R.id.linChart)
        val tvSee = frame.findViewById<TextView>(R.id.tvSee)

        recyclerView.layoutManager = LinearLayoutManager(this)

        val guide = extendWordTitle.affix_guide
        // The guide heading and its list are shown together and hidden together.
        if (!guide.isNullOrEmpty()) {
            tvTag1.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            val adapter = AffiexGuideAdapter()
            recyclerView.adapter = adapter
            adapter.bindData(true, guide)
        } else {
            tvTag1.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
        tvExplosion.text = extendWordTitle.dismantle
        // All affix and separator views start hidden, and the when below reveals only as many as
        // there are affixes. A list longer than three matches no branch, so that row stays empty.
        tv1.visibility = View.GONE
        tvAdd1.visibility = View.GONE
        tv2.visibility = View.GONE
        tvAdd2.visibility = View.GONE
        tv3.visibility = View.GONE
        tv21.visibility = View.GONE
        tvAdd21.visibility = View.GONE
        tv22.visibility = View.GONE
        tvAadd22.visibility = View.GONE
        tv23.visibility = View.GONE

        extendWordTitle.affixes_new?.let {
            if (it.isNotEmpty()) {
                when (it.size) {
                    // Example: one affix shows tv1 alone; two show tv1, a plus and tv2; three add
                    // a second plus and tv3. The children row always comes from the first affix.
                    1 -> {
                        tv1.visibility = View.VISIBLE
                        val affixesNew = it[0]
                        setAffixesColorfulSpan(tv1, affixesNew)

                        setAffixesChildren(tv21, tvAdd21, tv22, tvAadd22, tv23, affixesNew.child_list)
                    }
                    2 -> {
                        tv1.visibility = View.VISIBLE
                        tvAdd1.visibility = View.VISIBLE
                        tv2.visibility = View.VISIBLE
                        val affixesNew = it[0]
                        val affixesNew2 = it[1]
                        setAffixesColorfulSpan(tv1, affixesNew)
                        setAffixesColorfulSpan(tv2, affixesNew2)
                        setAffixesChildren(tv21, tvAdd21, tv22, tvAadd22, tv23, affixesNew.child_list)
                    }
                    3 -> {
                        tv1.visibility = View.VISIBLE
                        tvAdd1.visibility = View.VISIBLE
                        tv2.visibility = View.VISIBLE
                        tvAdd2.visibility = View.VISIBLE
                        tv3.visibility = View.VISIBLE
                        val affixesNew = it[0]
                        val affixesNew2 = it[1]
                        val affixesNew3 = it[2]
                        setAffixesColorfulSpan(tv1, affixesNew)
                        setAffixesColorfulSpan(tv2, affixesNew2)
                        setAffixesColorfulSpan(tv3, affixesNew3)
                        setAffixesChildren(tv21, tvAdd21, tv22, tvAadd22, tv23, affixesNew.child_list)
                    }
                }
            }
        }

        // Same trial rule and shared storage key as the older affix layout. Here the minimum
        // height is applied to the affix chart.
        if (BaseApplication.getInstance().isVip == 0) {
            val retrialTime = SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (retrialTime > 0) {
                if (System.currentTimeMillis() - retrialTime < 3 * 24 * 60 * 60 * 1000L) {
                    lockView.visibility = View.GONE
                } else {
                    frame.minimumHeight = 300.toPx()
                    affixesLinearLayout.minimumHeight = 300.toPx()
                    lockView.visibility = View.VISIBLE
                }
            } else {
                frame.minimumHeight = 300.toPx()
                affixesLinearLayout.minimumHeight = 300.toPx()
                lockView.visibility = View.VISIBLE
            }
        } else {
            lockView.visibility = View.GONE
        }

        tvRetrial.setOnClickListener {
            if (SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L) > 0) {
                showToast("已试用过了")
            } else {
                lockView.visibility = View.GONE
                SPUtil.put("affixes_retrial_start_" + BaseApplication.getInstance().userID, System.currentTimeMillis())
            }
        }
        tvUpgrade.setOnClickListener {
            VipTipDialog.showDialog()
        }

        // Opens the VIP guide with mode 1 only once a price has arrived; the phrase panel uses
        // mode 0.
        tvSee.setOnClickListener {
            if (vipYearPrice > 0) {
                VipGuideWebDialog(this, vipYearPrice, 1).show()
            }
        }

    }

    /**
     * The text is the affix, followed on a new line by its meaning when that is not blank. Only
     * the first affix.length characters get colour and a size of 18 converted to pixels. Example:
     * affix re with meaning again gives re, a newline and again, with characters 0 to 2 styled.
     */
    private fun setAffixesColorfulSpan(tv: TextView, affixesNew: AffixesNew) {
        val span =
            if (affixesNew.affix_mean.isNullOrBlank()) affixesNew.affix else "${affixesNew.affix}\n${affixesNew.affix_mean}"
        tv.text = SpannableUtils.setTextForegroundAndSize(
            span, 0, affixesNew.affix.length,
            if (affixesNew.samples_list.isEmpty()) colorBlack else colorBlue, 18.toPx()
        )
        // Only affixes that have samples are blue and respond to a tap, which opens the samples
        // dialog.
        if (affixesNew.samples_list.isNotEmpty()) {
            tv.setOnClickListener {
                AffixesSamplesDialog(this, affixesNew).show()
            }
        }
    }

    /**
     * Fills the second row from up to three child affixes with the same pattern as the top row. An
     * empty or longer list leaves the row hidden, as inflateAffixesNewContent set it.
     */
    private fun setAffixesChildren(
        tv21: TextView,
        tvAdd21: TextView,
        tv22: TextView,
        tvAadd22: TextView,
        tv23: TextView,
        childList: List<AffixesNew>,
    ) {
        if (childList.isNotEmpty()) {
            when (childList.size) {
                1 -> {
                    tv21.visibility = View.VISIBLE
                    setAffixesColorfulSpan(tv21, childList[0])
                }
                2 -> {
                    tv21.visibility = View.VISIBLE
                    tvAdd21.visibility = View.VISIBLE
                    tv22.visibility = View.VISIBLE
                    setAffixesColorfulSpan(tv21, childList[0])
                    setAffixesColorfulSpan(tv22, childList[1])
                }
                3 -> {
                    tv21.visibility = View.VISIBLE
                    tvAdd21.visibility = View.VISIBLE
                    tv22.visibility = View.VISIBLE
                    tvAadd22.visibility = View.VISIBLE
                    tv23.visibility = View.VISIBLE
                    setAffixesColorfulSpan(tv21, childList[0])
                    setAffixesColorfulSpan(tv22, childList[1])
                    setAffixesColorfulSpan(tv23, childList[2])
                }
            }
        }
    }

    /**
     * Collins entries are shown in a plain list with no lock.
     */
    private fun inflateCollinsContent(extendWordTitle: ExtendWordTitle) {
        val frame = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = frame.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = WordDetailCollinsItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, extendWordTitle.extends)
    }

    /**
     * Phrase panel with its own trial key, separate from the affix key. A phrase trial and an
     * affix trial are therefore started and timed independently.
     */
    private fun inflatePhraseContent(extendWordTitle: ExtendWordTitle) {
        val frame = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = frame.findViewById<RecyclerView>(R.id.recyclerView)
        val lockView = frame.findViewById<View>(R.id.deriveLock)
        val tvRetrial = frame.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = frame.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = frame.findViewById<TextView>(R.id.tvTitle)
        val tvSee = frame.findViewById<TextView>(R.id.tvSee)
        tvTitle.text = "升级VIP解锁「真题短语」"
        recyclerView.layoutManager = LinearLayoutManager(this)

        val adapter = WordDetailPhraseItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, extendWordTitle.extends)

        // Same 3-day trial window as the affix panels, computed from the phrase start time.
        if (BaseApplication.getInstance().isVip == 0) {
            val retrialTime = SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (retrialTime > 0) {
                if (System.currentTimeMillis() - retrialTime < 3 * 24 * 60 * 60 * 1000L) {
                    lockView.visibility = View.GONE
                } else {
                    frame.minimumHeight = 300.toPx()
                    recyclerView.minimumHeight = 300.toPx()
                    lockView.visibility = View.VISIBLE
                }
            } else {
                frame.minimumHeight = 300.toPx()
                recyclerView.minimumHeight = 300.toPx()
                lockView.visibility = View.VISIBLE
            }
        } else {
            lockView.visibility = View.GONE
        }

        tvRetrial.setOnClickListener {
            if (SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L) > 0) {
                showToast("已试用过了")
            } else {
                lockView.visibility = View.GONE
                SPUtil.put("phrase_retrial_start_" + BaseApplication.getInstance().userID, System.currentTimeMillis())
            }
        }
        tvUpgrade.setOnClickListener {
            VipTipDialog.showDialog()
        }

        tvSee.setOnClickListener {
            if (vipYearPrice > 0) {
                VipGuideWebDialog(this, vipYearPrice, 0).show()
            }
        }
    }


    /**
     * Recreated every time a sentence tab is selected, so its listeners always hold that tab's
     * title.
     */
    private lateinit var sampleSentenceAdapter: SampleSentenceAdapter
    /**
     * Holds the sentences of the selected source tab. The tab listener clears and refills it, and
     * the adapter is bound to either the whole list or only its first entry.
     */
    private val sentences = ArrayList<SentenceMp3>()

    /**
     * Binds the selected source's sentences to rcvSentence. Expanding is offered only when there
     * is more than one sentence.
     */
    private fun inflateSentenceContainer(extendWordTitle: ExtendWordTitle) {
        sampleSentenceAdapter = SampleSentenceAdapter(word.word)
        binding.rcvSentence.layoutManager = LinearLayoutManager(this)
        sampleSentenceAdapter.canExpand = sentences.size > 1
        binding.rcvSentence.adapter = sampleSentenceAdapter
        // The RecyclerView outlives tab and word changes. Without this check each rebuild would
        // add another decoration and the gaps would keep growing.
        if (binding.rcvSentence.itemDecorationCount == 0) {
            // 例句之间的间距
            binding.rcvSentence.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = 10.toPx()
                }
            })
        }
        // Copies the tapped sentence into a SentenceEntity and opens the sentence detail screen
        // with that single entry at index 0. A null news_id becomes article 0.
        sampleSentenceAdapter.setOnItemClickListener { _, _, _, position ->
            val item = sampleSentenceAdapter.getItem(position)
            val sentenceEntity = SentenceEntity()
            sentenceEntity.sentence_id = item.sid
            sentenceEntity.article_id = item.news_id?.toInt() ?: 0
            sentenceEntity.type = item.type
            sentenceEntity.en = item.en
            sentenceEntity.sort = item.sort
            sentenceEntity.catId = item.catid
            sentenceEntity.sentenceVoice = item.voice
            sentenceEntity.cn = item.cn
            sentenceEntity.title = item.title
            sentenceEntity.source = item.source
            sentenceEntity.catname = item.catname
            sentenceEntity.lmpic = item.picture
            sentenceEntity.thumb = item.thumb
            sentenceEntity.voice = item.playurl
            val sentences = ArrayList<SentenceEntity>()
            sentences.add(sentenceEntity)
            WordSentenceDetailActivity.launch(context, word.word, sentences, 0)
        }
        sampleSentenceAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = sampleSentenceAdapter.getItem(position)
            // Stops both header icons and the icon of every row that currently has a view holder;
            // rows not laid out return null and are skipped. It then marks the tapped icon as
            // current and plays the sentence voice.
            if (view.id == R.id.ivVoice) {
                binding.ivVoiceEn.stop()
                binding.ivVoiceUs.stop()
                val itemCount = sampleSentenceAdapter.itemCount
                for (i in 0 until itemCount) {
                    val itemView = binding.rcvSentence.findViewHolderForAdapterPosition(i)?.itemView
                    itemView?.apply {
                        val ivVoice = findViewById<AnimationImageView>(R.id.ivVoice)
                        ivVoice?.stop()
                    }
                }
                currentVoiceImageView = view as AnimationImageView
                localPlayer.play(Uri.parse(item.voice))
            } else if (view.id == R.id.tvExpand) {
                // The expand flag is stored on the tab's title object, so returning to the same
                // tab for the same word restores its expanded or collapsed state.
                extendWordTitle.expand = !extendWordTitle.expand
                if (extendWordTitle.expand) {
                    sampleSentenceAdapter.bindData(true, sentences)
                } else {
                    sampleSentenceAdapter.bindData(true, sentences[0])
                }
            }
        }
        // The first bind follows the title's saved flag. A collapsed list binds only sentences[0],
        // which the non-empty check in the tab listener guarantees exists.
        if (extendWordTitle.expand) {
            sampleSentenceAdapter.bindData(true, sentences)
        } else {
            sampleSentenceAdapter.bindData(true, sentences[0])
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the shared player after the base class has finished its own teardown.
        localPlayer.release()
    }

    /**
     * Connects the player's events to the speaker animation, so the icon animates only while audio
     * is actually playing.
     */
    inner class LocalPlayerListener : PlayerListener() {

        override fun onPrepared() {
            super.onPrepared()
            //开始播放，开始动画
            startOrStopAnim(true)
        }

        /**
         * Stops the animation before passing the base class's return value back to the player.
         */
        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }
    }

    /**
     * Stopping also clears the stored icon, so a later event cannot restart an icon that no longer
     * belongs to the sound.
     */
    private fun startOrStopAnim(start: Boolean) {
        if (start) {
            currentVoiceImageView?.start()
        } else {
            currentVoiceImageView?.stop()
            currentVoiceImageView = null
        }
    }

    /**
     * Hides the sentence and extension areas and empties the container before the request, so
     * content from the previous word is not shown while the new one loads. A reply without a
     * result returns early and leaves those areas hidden.
     */
    private fun getData() {
        binding.indicator1.visibility = View.GONE
        binding.container1.visibility = View.GONE
        binding.indicator2.visibility = View.GONE
        binding.container.removeAllViews()
        val jsonObject = JsonObject()
        jsonObject.addProperty("word", word.word)
        jsonObject.addProperty("cid", cid)
        jsonObject.addProperty("sid", sid)
        // snum is sent as a fixed 3 with every request.
        jsonObject.addProperty("snum", 3)
        JVolleyUtils.getInstance()
            .send("word_getworddetail", jsonObject, object : RequestCallBack<WordDetail>() {
                override fun onSuccess(responseInfo: ResponseInfo<WordDetail>?) {
                    val result = responseInfo?.result ?: return
                    wordDetail = result
                    binding.tvWord.text = result.word.word
                    // Each accent's phonetic text and speaker button are shown together only when
                    // that phonetic is present.
                    if (TextUtils.isEmpty(result.word.uk)) {
                        binding.tvVoiceEn.visibility = View.GONE
                        binding.ivVoiceEn.visibility = View.GONE
                    } else {
                        binding.tvVoiceEn.visibility = View.VISIBLE
                        binding.ivVoiceEn.visibility = View.VISIBLE
                        binding.tvVoiceEn.text = "英" + result.word.uk
                    }
                    if (TextUtils.isEmpty(result.word.us)) {
                        binding.tvVoiceUs.visibility = View.GONE
                        binding.ivVoiceUs.visibility = View.GONE
                    } else {
                        binding.tvVoiceUs.visibility = View.VISIBLE
                        binding.ivVoiceUs.visibility = View.VISIBLE
                        binding.tvVoiceUs.text = "美" + result.word.us
                    }
                    binding.tvMeaning.text = result.word.meaning
                    // Frequency is hidden when the count is empty or the string 0.
                    if (TextUtils.isEmpty(result.word.number) || "0" == result.word.number) {
                        binding.tvFrequency.visibility = View.GONE
                    } else {
                        binding.tvFrequency.visibility = View.VISIBLE
                        binding.tvFrequency.text = "真题词频：${result.word.number}次"
                    }
                    if (TextUtils.isEmpty(result.word.root)) {
                        binding.tvTag1.visibility = View.GONE
                        binding.tvRememberHelp.visibility = View.GONE
                    } else {
                        binding.tvTag1.visibility = View.VISIBLE
                        binding.tvRememberHelp.visibility = View.VISIBLE
                        binding.tvRememberHelp.text = result.word.root
                    }

                    if (result.word.variant.isNotEmpty()) {
                        binding.tvTag2.visibility = View.VISIBLE
                        binding.rcvVariant.visibility = View.VISIBLE
                        val adapter = WordDetailVariantAdapter()
                        binding.rcvVariant.adapter = adapter
                        adapter.bindData(true, result.word.variant)
                    } else {
                        binding.tvTag2.visibility = View.GONE
                        binding.rcvVariant.visibility = View.GONE
                    }

                    // Sentence tabs are added in a fixed order: audio, paper, then video. Calling
                    // the listener for position 0 both checks the first tab and fills the sentence
                    // area. With no sentences the area stays hidden from the start of this method.
                    val list: ArrayList<ExtendWordTitle> = ArrayList()

                    if (result.sentence_mp3!!.isNotEmpty()) {
                        list.add(ExtendWordTitle("原声例句", 1))
                    }
                    if (result.sentence_paper.isNotEmpty()) {
                        list.add(ExtendWordTitle("真题例句", 0))
                    }
                    if (result.sentence_mp4!!.isNotEmpty()) {
                        list.add(ExtendWordTitle("视频例句", 2))
                    }
                    if (list.isNotEmpty()) {
                        titlesAdapter1.bindData(true, list)
                        titlesAdapter1.onItemClickListener.onItemClick(titlesAdapter1, null, null, 0)
                    }

                    val list2: ArrayList<ExtendWordTitle> = ArrayList()
                    //真题短语
                    if (result.phrase.isNotEmpty()) {
                        // Tags each phrase with type 4 before handing the list to the title.
                        // Affixes, analysis and Collins entries get their own codes below in the
                        // same way.
                        result.phrase.forEach { it.mType = 4 }
                        list2.add(ExtendWordTitle("真题短语", 4, result.phrase, null, null, null, null, true))
                    }
                    //派生词
                    if (result.derive_new?.word != null) {
                        // A derive tab is offered only when the tree's root carries a word.
                        list2.add(
                            ExtendWordTitle(
                                "派生词",
                                0,
                                null,
                                result.derive_new
                            )
                        )
                    }
                    //词根词缀
                    if (result.affixes_new.isNotEmpty()) {
                        // The newer affix data takes priority. The older affixes list is used only
                        // when affixes_new is empty.
                        val affixes_new = result.affixes_new
                        val affix_guide = result.affix_guide
                        val dismantle = result.dismantle
                        list2.add(
                            ExtendWordTitle(
                                "词根词缀",
                                1,
                                null,
                                null,
                                affix_guide,
                                dismantle,
                                affixes_new
                            )
                        )
                    } else if (result.affixes.isNotEmpty()) {
                        result.affixes.forEach { it.mType = 1 }
                        list2.add(ExtendWordTitle("词根词缀", 1, result.affixes))
                    }
                    //词汇辨析
                    if (dictSettingManager.showBianxi && !TextUtils.isEmpty(result.analyse.words)) {
                        // The single analysis entry is wrapped in a one-item list, because
                        // inflateAnalyseContent reads extends[0]. The tab also depends on a
                        // dictionary setting.
                        val b = ArrayList<Affixes>()
                        b.add(result.analyse)
                        b.forEach { it.mType = 2 }
                        list2.add(ExtendWordTitle("词汇辨析", 2, b))
                    }

                    // The Collins tab appears only when the setting allows it and there is at
                    // least one entry.
                    if (dictSettingManager.showCollins && result.collins_meaning.isNotEmpty()) {
                        result.collins_meaning.forEach { it.mType = 3 }
                        list2.add(ExtendWordTitle("柯林斯", 3, result.collins_meaning))
                    }

                    // Must run before the first extension tab is selected on the next lines,
                    // because the derive panel reads syllabusName for its heading.
                    initSyllabus(result)
                    if (list2.isNotEmpty()) {
                        binding.indicator2.visibility = View.VISIBLE
                        titlesAdapter2.bindData(true, list2)
                        titlesAdapter2.onItemClickListener.onItemClick(titlesAdapter2, null, null, 0)
                    }
                    // Reuses the voice buttons' click handlers, so auto-play tracks the animated
                    // icon the same way a tap does.
                    if (autoPlay) {
                        if (accent == 0) {
                            binding.ivVoiceEn.performClick()
                        } else {
                            binding.ivVoiceUs.performClick()
                        }
                    }
                    // Note count and favourite icon are refreshed last, for the word just loaded.
                    setNotesInfo(result)
                    setIvHearStatus()
                }
            })
    }

    /**
     * Counts above 99 display as 99+. Example: 150 shows 99+, 7 shows 7, and 0 hides the count and
     * switches to the empty notes icon.
     */
    private fun setNotesInfo(wordDetail: WordDetail?) {
        if (wordDetail == null) return
        if (wordDetail.note_num > 0) {
            binding.tvNotesCount.visibility = View.VISIBLE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count)
            binding.tvNotesCount.text = if (wordDetail.note_num > 99) {
                "99+"
            } else {
                "" + wordDetail.note_num
            }
        } else {
            binding.tvNotesCount.visibility = View.GONE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count0)
        }
    }

    /**
     * Uses only the first syllabus entry. An empty list clears syllabusName so the derive heading
     * is hidden for this word.
     */
    private fun initSyllabus(wordDetail: WordDetail) {
        if (wordDetail.syllabus_list.isNullOrEmpty()) {
            syllabusName = ""
            binding.groupSyllabus.visibility = View.GONE
        } else {
            binding.groupSyllabus.visibility = View.VISIBLE
            val syllabus = wordDetail.syllabus_list!![0]
            syllabusName = syllabus.exam_name
            binding.tvSyllabus.text = "${syllabus.exam_name}考纲分布"
            binding.tvAriseTimes.text =
                SpannableUtils.setNumberColor(
                    BaseApplication.getThemeColor(R.color.blue_neutral),
                    "近${syllabus.year}年出现 ${syllabus.number} 次"
                )
            // The number of stars and the rating are set to the same value, so every drawn star
            // appears filled.
            binding.ratingBar.setNumStars(syllabus.star)
            binding.ratingBar.setRating(syllabus.star.toFloat())
            binding.rcvSyllabus.layoutManager = LinearLayoutManager(this)
            val adapter = SyllabusAdapter()
            binding.rcvSyllabus.adapter = adapter
            adapter.bindData(true, syllabus.child)
        }
    }

    /**
     * Each row shows a child entry's ratio both as bar progress and as text. Example: ratio 35
     * sets progress to 35 and shows 35%.
     */
    private inner class SyllabusAdapter : BaseArrayRecyclerAdapter<ChildEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChildEntity, position: Int) {
            val progressBar = holder.obtainView(R.id.progress) as ProgressBar
            val tvPercent = holder.obtainView(R.id.tvPercent) as TextView
            val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
            progressBar.progress = t.ratio
            tvPercent.text = t.ratio.toString() + "%"
            tvMeaning.text = t.meaning
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_syllabus
        }
    }

    /**
     * Checks the current list word's text, not the word returned by the server.
     */
    private fun setIvHearStatus() {
        val sync = NewWordSyncUtils.getInstance()
        val exists = sync.wordExists(word.word)
        if (exists) {
            binding.ivHeart.setImageResource(R.drawable.svg_heart_yellow_filled)
        } else {
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
        }
    }

    /**
     * Removal happens at once, with the icon and a toast updated here. Adding is handed to
     * DictManager along with a subscriber that receives the heart view.
     */
    private fun addOrDeleteWord(word: String) {
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance().getWordBasic(word, AddOrDeleteWordSubscriber(this, binding.ivHeart))
        }
    }

    /**
     * Deletes the comment whose id came with the loaded detail. On success it clears the stored
     * note text, refreshes the count area and reloads the note dialog if it is showing.
     */
    override fun commentsDelete() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("comment_id", wordDetail?.comment_id)
        JVolleyUtils.getInstance().send("comment_deletenewscomment", jsonObject,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
                    wordDetail?.note_info = ""
                    setNotesInfo(wordDetail)
                    wordNoteListDialog?.let {
                        if (it.isShowing) {
                            it.loadNotes()
                        }
                    }
                }
            }
        )
    }

    /**
     * Posts a note for the loaded word under the user's name. The progress dialog shown here is
     * closed in onFinish, which runs after success or failure.
     */
    override fun postNote(note: String) {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("location", "")
        jsonObject.addProperty("type_flag", 3)
        jsonObject.addProperty("from_id", wordDetail?.word?.id)
        jsonObject.addProperty("message", note)
        jsonObject.addProperty("username", BaseApplication.getInstance().userName)
        JVolleyUtils.getInstance().send("comment_newscommentadd", jsonObject,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
                    showToast("发布成功")
                    // Clears the stored draft, whose key is built from the word text followed by
                    // the user id.
                    SPUtil.put("user_word_note_daft_" + wordDetail?.word?.word + BaseApplication.getInstance().userID, "")
                    wordDetail?.note_info = note ?: ""
                    setNotesInfo(wordDetail)
                    wordNoteListDialog?.let {
                        if (it.isShowing) {
                            it.loadNotes()
                        }
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            }
        )
    }

    /**
     * Takes the money field of the second price entry, index 1, as the yearly price that the VIP
     * guide dialogs receive.
     */
    private fun getVipPrice() {
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(responseInfo: ResponseInfo<VipPricesInfo>?) {
                vipYearPrice = responseInfo!!.result.mVipPrices[1].money
            }
        }, 0)
    }

    /**
     * The two entry points write the extras that onCreate reads. launch sets forSpecialTest false
     * and supplies partId, unitId and redo_num.
     */
    companion object {
        fun launch(
            context: Context, wordList: ArrayList<ReciteWord>, position: Int = 0, cid: Int,
            sid: Int, partId: Int, unitId: Int, type: Int, redo_num: Int,
            inTesting: Boolean = true, lastWord: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, WordDetailActivity::class.java)
                    .putExtra("wordList", wordList as Serializable)
                    .putExtra("position", position)
                    .putExtra("cid", cid)
                    .putExtra("sid", sid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("redo_num", redo_num)
                    .putExtra("inTesting", inTesting)
                    .putExtra("lastWord", lastWord)
                    .putExtra("forSpecialTest", false)
            )
        }

        /**
         * Sets forSpecialTest true and supplies trainType, word_num and examType in place of the
         * part, unit and redo values.
         */
        fun launchForSpecialTest(
            context: Context, wordList: ArrayList<ReciteWord>, position: Int = 0, cid: Int, sid: Int,
            trainType: Int, wordNum: Int, examType: IntArray, type: Int, inTesting: Boolean = true,
            lastWord: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, WordDetailActivity::class.java)
                    .putExtra("wordList", wordList as Serializable)
                    .putExtra("position", position)
                    .putExtra("cid", cid)
                    .putExtra("sid", sid)
                    .putExtra("trainType", trainType)
                    .putExtra("word_num", wordNum)
                    .putExtra("examType", examType)
                    .putExtra("type", type)
                    .putExtra("inTesting", inTesting)
                    .putExtra("lastWord", lastWord)
                    .putExtra("forSpecialTest", true)
            )
        }


    }


}
