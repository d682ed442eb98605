/*
 * Shows the full word table of one word book, chosen by the id in the "cid" extra, with counters
 * and filter tabs by study status, sorting, chapter jumping, per-word pronunciation, known-word
 * marking and a word picker for an AI essay. onCreate wires the views, then sends three
 * independent requests: getWordBooks stores grade terms, getWordTables fills the counters and the
 * adapter's originalData, and getChapterList flattens the book's chapters. Both of the last two
 * end in filterDialogChapters, which keeps only the chapters that have words in the current list.
 * Filter tabs rebind the adapter from originalData and record filterMode, which the quick-listen
 * buttons pass on with the adapter's sort mode. A book change received on the RxStation bus resets
 * cid and reloads chapters and words.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.VipPayActivity
import com.quaviza.activity.pdf.AIWord2EssayPdfAct
import com.quaviza.activity.pdf.dialog.AIWord2EssayChooseWordsDialog
import com.quaviza.activity.pdf.dialog.AIWord2EssaySettingDialog
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.adapter.ReciteWordTableAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.config.WordPlayConfigManager
import com.quaviza.beidanci.dialog.SwitchWordChapterDialog
import com.quaviza.beidanci.dialog.WordTableFilterPopupWindow
import com.quaviza.beidanci.entity.ChapterEntity
import com.quaviza.beidanci.entity.Child
import com.quaviza.beidanci.entity.GradeTerm
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.WordTableEntity
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.WordContent
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.RxStation
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActReciteWordTableBinding
import com.news.utils.JsonFactory

class ReciteWordTableActivity : BaseActivity(), View.OnClickListener,
    BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Last selection reported by the adapter's onCheckedListener; stays null until the first
     * report, and tvCreate needs at least 5 entries in it.
     */
    private var checkedList: List<ReciteWord>? = null
    private lateinit var binding: ActReciteWordTableBinding
    /**
     * Book id from the "cid" extra (default 0), replaced when the bus delivers another book; it
     * keys every request and the saved last play index.
     */
    private var cid = 0

    private var level = 0
    /**
     * Other values: 1 unrecited (dateline 0), 2 recited (dateline > 0), 3 level 3, 4 level 4; set
     * by the tabs in onClick and passed to WordAutoPlayActivity.
     */
    private var filterMode = 0 //0:表示不过滤
    /**
     * Seeded from word_know_well on each table load, then moved by one on each successful mark or
     * cancel, without reloading the table.
     */
    private var markedKnownCount = 0 // 标熟的单词数量（显示在"标熟"文本中）
    /**
     * Grade terms from getWordBooks; each book inside already carries its parent's term and
     * kind_id.
     */
    private var terms: ArrayList<GradeTerm>? = null
    private lateinit var wordTableAdapter: ReciteWordTableAdapter

    /**
     * 发音口音配置
     */
    private val accent = ReciteWordSettingManager.Instance.accent

    /**
     * Built on the application context and released in onDestroy; LocalPlayerListener turns its
     * prepare and completion events into the adapter's voice animation.
     */
    private val localPlayer = LocalPlayer(
        BaseApplication.getInstance() as Context,
        ILocalPlayer.FRAME_TYPE.SINGLE, 1
    )

    /**
     * Kept as a field because the scroll listener asks it for the first visible position.
     */
    private val layoutManager = LinearLayoutManager(this as Context?)
    private val localPlayerListener = LocalPlayerListener()
    /**
     * Every Child from every ChapterEntity of the chapter response, flattened in response order;
     * dialogChapterList is the subset that has words in the adapter's current data, sorted by
     * partid.
     */
    private val chapterList: MutableList<Child> = ArrayList()
    private val dialogChapterList: MutableList<Child> = ArrayList()
    /**
     * Chapter last picked in the chapter dialog, starting at 1; written into the chapter label
     * after each table load.
     */
    private var partId = 1
    /**
     * Last mode picked in the sort popup; the quick-listen launches read the adapter's own
     * sortMode instead.
     */
    private var sortMode = WordTableFilterPopupWindow.SortMode.CHAPTER
    /**
     * Green marks the active filter tab; every other tab is reset to textColor.
     */
    val textColor = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    private val textGreenColor = BaseApplication.getThemeColor(R.color.green_light)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        // Missing extras fall back to 0; a term of 0 still passes the term > -1 check in
        // getWordBooks.
        cid = intent.getIntExtra("cid", 0)
        level = intent.getIntExtra("level", 0)
        term = intent.getIntExtra("term", 0)
        localPlayer.addListener(localPlayerListener)
        binding.ivBack.setOnClickListener(this)
        binding.ivSwitch.setOnClickListener(this)
        binding.ivSort.setOnClickListener(this)
        binding.tvBookName.setOnClickListener(this)
        binding.tvChapterName.setOnClickListener(this)
        binding.tvBuyVip.setOnClickListener(this)
        binding.tvBuyVip2.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvNext2.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.tvUnRecite.setOnClickListener(this)
        binding.tvRecited.setOnClickListener(this)
        binding.tvMasterCount.setOnClickListener(this)
        binding.tvMaster.setOnClickListener(this)
        binding.tvKnown.setOnClickListener(this)
        binding.tvAi.setOnClickListener(this)
        binding.tvCreate.setOnClickListener(this)
        // Unticking leaves edit mode: every item's checked flag is cleared and the listen bar
        // comes back; ticking does nothing here, since the box is only ticked by
        // onCheckedListener.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                binding.listen.visibility = View.VISIBLE
                binding.checkAll.visibility = View.GONE
                wordTableAdapter.dataList.forEach { it.checked = false }
                wordTableAdapter.isEditMode = false
                wordTableAdapter.notifyDataSetChanged()
            }
        }
        binding.rcvWord.layoutManager = layoutManager
        val itemAnimator = binding.rcvWord.itemAnimator
        if (itemAnimator != null) {
            // A zero change duration makes row updates such as marking or the voice animation
            // redraw without a fade.
            itemAnimator.changeDuration = 0
        }
        wordTableAdapter = ReciteWordTableAdapter()
        binding.rcvWord.adapter = wordTableAdapter
        wordTableAdapter.setOnItemChildClickListener(this)
        // Stores the selection and shows its size; when the selection becomes empty the box
        // unticks, which fires the listener above and leaves edit mode.
        wordTableAdapter.onCheckedListener = { list: List<ReciteWord> ->
            this.checkedList = list
            binding.tvCheckAll.text = "已选${list.size}个单词"
            binding.checkbox.isChecked = list.isNotEmpty()
        }
        // Once scrolling stops, the chapter label follows the first visible word, e.g. a first
        // visible word with partid 3 gives "第3关".
        binding.rcvWord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //当RecyclerView的滚动状态为闲置时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个可见项的position
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    //显示第一个可见项所在的关卡
                    binding.tvChapterName.text =
                        "第" + wordTableAdapter.data[firstVisibleItemPosition].partid + "关"
                }
            }
        })
        // A book chosen elsewhere arrives here: the title gets a trailing space, the string cid is
        // parsed to Int, and chapters and words are reloaded for it.
        RxStation.bus<WordContent>("recite_word_library_change_book")
            .receive(object : RxStation.BuSubscriber<WordContent>() {
                override fun onReceive(content: WordContent?) {
                    if (content != null) {
                        binding.tvBookName.text = content.title + " "
                        cid = Integer.parseInt(content.cid)
                        getChapterList(cid)
                        getWordTables()
                    }
                }
            })
        // Both purchase buttons share one visibility: hidden when isVip is 1 or when no item in
        // the adapter's data has a number above zero.
        binding.tvBuyVip.visibility =
            if (BaseApplication.getInstance().isVip == 1 || wordTableAdapter.data.count { Integer.parseInt(it.number) > 0 }==0
            ) View.GONE else View.VISIBLE
        binding.tvBuyVip2.visibility = binding.tvBuyVip.visibility
        // Responses can come back in any order; because both getWordTables and getChapterList call
        // filterDialogChapters, the dialog list ends up matching whichever finishes last.
        getWordBooks()
        getWordTables()
        getChapterList(cid)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only after the activity's own teardown.
        localPlayer.release()
    }

    /**
     * Loads the book's words and counters for cid; the progress dialog opened here is closed in
     * onFinish whatever the outcome.
     */
    private fun getWordTables() {
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        JVolleyUtils.getInstance()
            .send("word_getbookallwordslist", jsonObject, object : RequestCallBack<WordTableEntity>() {
                override fun onSuccess(info: ResponseInfo<WordTableEntity>?) {
                    if (info != null) {
                        val wordTableEntity = info.result
                        if (wordTableEntity != null) {
                            binding.tvBookName.text = wordTableEntity.name
                            binding.tvStudyProgress.text = "闯关完成" + wordTableEntity.part_percent + "%"
                            // 用ssb包裹单词数量（首先转string，然后设置span，最后放到对应的TextView里）
                            var ssb = SpannableString(wordTableEntity.word_total.toString() + "\n全部")
                            ssb.setSpan(
                                AbsoluteSizeSpan(18, true), 0,
                                wordTableEntity.word_total.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvAll.text = ssb
                            ssb = SpannableString(wordTableEntity.word_no_study.toString() + "\n未背")
                            ssb.setSpan(
                                AbsoluteSizeSpan(18, true), 0,
                                wordTableEntity.word_no_study.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvUnRecite.text = ssb
                            ssb = SpannableString(wordTableEntity.word_study.toString() + "\n已背")
                            ssb.setSpan(
                                AbsoluteSizeSpan(18, true), 0,
                                wordTableEntity.word_study.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvRecited.text = ssb
                            markedKnownCount = wordTableEntity.word_know_well
                            setTvKnownText(markedKnownCount)
                            binding.tvMasterCount.text = wordTableEntity.word_complete.toString()
                            // An empty list shows the no-data layout and keeps the previous
                            // originalData; otherwise originalData is replaced and sorted by
                            // chapter, whatever sortMode holds.
                            if (wordTableEntity.words_list.isEmpty()) {
                                showNoData()
                            } else {
                                showDataList()
                                wordTableAdapter.originalData.clear()
                                wordTableAdapter.originalData.addAll(wordTableEntity.words_list)
                                wordTableAdapter.sort(
                                    this@ReciteWordTableActivity,
                                    WordTableFilterPopupWindow.SortMode.CHAPTER, binding.ivSort, binding.tvChapterName
                                )
                                // Uses the partId picked earlier in the dialog, 1 before any pick.
                                binding.tvChapterName.text = "第" + partId + "关"
                                showLastListening()
                            }
                        }
                    }
                    // Runs even when info or its result is null, so the dialog list is rebuilt
                    // from whatever the adapter holds.
                    filterDialogChapters()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * With a saved play index above 0 for cid, shows "重新速听" (start over) plus tvNext2 to continue;
     * otherwise only "单词速听". The sort popup callback repeats this same check.
     */
    fun showLastListening() {
        if (WordPlayConfigManager.Instance.getLastPlayIndex(cid) > 0) {
            binding.tvNext.visibility = View.VISIBLE
            binding.tvNext2.visibility = View.VISIBLE
            binding.tvNext.text = "重新速听"
        } else {
            binding.tvNext.visibility = View.VISIBLE
            binding.tvNext2.visibility = View.GONE
            binding.tvNext.text = "单词速听"
        }
    }

    /**
     * From the "term" extra; below 0 the book list request is skipped.
     */
    private var term = 0

    /**
     * The span covers the digits of the count, e.g. 7 gives a span over 0 to 1, and -1 one over 0
     * to 2.
     */
    private fun setTvKnownText(masterCount: Int) {
        val ssb = SpannableString("$masterCount\n标熟")
        ssb.setSpan(
            AbsoluteSizeSpan(18, true), 0, masterCount.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvKnown.text = ssb
    }

    /**
     * Requests the textbook list for term and level with the fixed flag 1 and version_flag 3, then
     * copies each group's term and kind_id onto its books so each book carries them on its own.
     */
    private fun getWordBooks() {
        if (term > -1) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("term", term)
            jsonObject.addProperty("level", level)
            jsonObject.addProperty("flag", 1)
            jsonObject.addProperty("version_flag", 3)
            JVolleyUtils.getInstance()
                .send("text_read_gettextbooklist", jsonObject, object : RequestCallBack<ArrayList<GradeTerm>>() {
                    override fun onSuccess(info: ResponseInfo<ArrayList<GradeTerm>>?) {
                        if (info != null) {
                            val gradeTerms = info.result
                            if (gradeTerms != null) {
                                for (gradeTerm in gradeTerms) {
                                    for (book in gradeTerm.list) {
                                        book.term = gradeTerm.term
                                        book.kind_id = gradeTerm.kind_id
                                    }
                                }
                                terms = gradeTerms
                            }
                        }
                    }
                })
        }
    }

    /**
     * Takes cid as a parameter so the bus handler can pass the new book; the list is cleared only
     * when a result arrives, so a failed request keeps the previous chapters.
     */
    private fun getChapterList(cid: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_getwordspartlist", jsonObject, object : RequestCallBack<List<ChapterEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<ChapterEntity>>?) {
                if (info != null) {
                    val chapterEntities = info.result
                    if (chapterEntities != null) {
                        chapterList.clear()
                        for (chapterEntity in chapterEntities) {
                            chapterList.addAll(chapterEntity.child)
                        }
                        filterDialogChapters()
                    }
                }
            }
        })
    }

    /**
     * Reads the word at position when called; the callbacks reuse that word and position. Only the
     * word text is sent. On success the word's level becomes 4 (known) or 0, the row is updated
     * and the known counter moves by one.
     */
    private fun setOrCancelKnownStatus(isMark: Boolean, position: Int) {
        val word = wordTableAdapter.data[position]
        val jsonObject = JsonObject()
        jsonObject.addProperty("word", word!!.word)
        if (isMark) {
            JVolleyUtils.getInstance()
                .send("word_setwordknowwell", jsonObject, object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        word.level = 4
                        wordTableAdapter.markAsKnown(position)
                        markedKnownCount = markedKnownCount + 1
                        setTvKnownText(markedKnownCount)
                    }
                })
        } else {
            JVolleyUtils.getInstance()
                .send("word_cancelwordknowwell", jsonObject, object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        word.level = 0
                        wordTableAdapter.unMarkAsKnown(position)
                        markedKnownCount = markedKnownCount - 1
                        setTvKnownText(markedKnownCount)
                    }
                })
        }
    }

    /**
     * Keeps chapters whose partid occurs in the current list; the HashSet drops repeats when
     * chapterList has the same partid twice. Example: shown partids {2, 2, 5} and chapters 1 to 6
     * give a dialog of 2 and 5 and the label "第2关"; with no match the label is left as it was.
     */
    private fun filterDialogChapters() {
        val currentChapterIds = wordTableAdapter.data.map { it.partid }
        val totalChapterIds = chapterList.map { it.partid }
        val chaptersToShow = HashSet<Child>()
        for (id in totalChapterIds) {
            if (currentChapterIds.contains(id)) {
                chaptersToShow.add(chapterList.find { it.partid == id } ?: continue)
            }
        }
        dialogChapterList.clear()
        dialogChapterList.addAll(chaptersToShow.sortedBy { it.partid })
        // 显示当前关卡
        if (dialogChapterList.isNotEmpty()) {
            binding.tvChapterName.text = "第${dialogChapterList[0].partid}关"
        }
    }

    /**
     * Views are told apart by identity; each branch handles one button.
     */
    override fun onClick(v: View) {
        if (v === binding.ivBack) {
            finish()
        } else if (v == binding.tvCreate) {
            // The essay needs at least 5 selected words.
            if (checkedList == null || checkedList!!.size < 5) {
                showToast("请选择至少5个单词")
                return
            }
            // The British pronunciation goes into spell and the American one into americanSpell.
            val list = checkedList?.map { word ->
                NewWordEntity().apply {
                    this.word = word.word
                    this.spell = word.uk
                    this.americanSpell = word.us
                    this.meaning = word.meaning
                }
            }
            // Once the settings dialog confirms, the words go to the PDF screen as JSON and edit
            // mode is left the same way the checkbox does.
            AIWord2EssaySettingDialog(this) {
                AIWord2EssayPdfAct.launch(this, JsonFactory.toJson(list))
                wordTableAdapter.dataList.forEach { it.checked = false }
                wordTableAdapter.isEditMode = false
                wordTableAdapter.notifyDataSetChanged()
                binding.listen.visibility = View.VISIBLE
                binding.checkAll.visibility = View.GONE
            }.show()

        } else if (v == binding.tvAi) {
            // A user with isVip 0 sees the choose-words dialog first and enters edit mode only
            // from its callback; others enter it at once.
            if (BaseApplication.getInstance().isVip == 0) {
                AIWord2EssayChooseWordsDialog(this) {
                    binding.listen.visibility = View.GONE
                    binding.checkAll.visibility = View.VISIBLE
                    wordTableAdapter.isEditMode = true
                    wordTableAdapter.notifyDataSetChanged()
                }.show()
            } else {
                binding.listen.visibility = View.GONE
                binding.checkAll.visibility = View.VISIBLE
                wordTableAdapter.isEditMode = true
                wordTableAdapter.notifyDataSetChanged()
            }
        } else if (v === binding.ivSwitch) {
            wordTableAdapter.switchShowMode(binding.ivSwitch)
        } else if (v === binding.ivSort) {
            // The popup stores the mode, re-sorts the adapter and refreshes the quick-listen
            // buttons as showLastListening does.
            val menu = WordTableFilterPopupWindow(this, object : WordTableFilterPopupWindow.OnItemClickListener {
                override fun onItemClick(mode: WordTableFilterPopupWindow.SortMode) {
                    sortMode = mode
                    wordTableAdapter.sort(this@ReciteWordTableActivity, mode, binding.ivSort, binding.tvChapterName)
                    if (WordPlayConfigManager.Instance.getLastPlayIndex(cid) > 0) {
                        binding.tvNext.visibility = View.VISIBLE
                        binding.tvNext2.visibility = View.VISIBLE
                        binding.tvNext.text = "重新速听"
                    } else {
                        binding.tvNext.visibility = View.VISIBLE
                        binding.tvNext2.visibility = View.GONE
                        binding.tvNext.text = "单词速听"
                    }
                }
            })
            menu.showAsDropDown(binding.ivSort)
        } else if (v === binding.tvBookName) {
            ChooseWordBookAct.launch(this, true)
        } else if (v === binding.tvChapterName) {
            // With no chapters for the current list there is nothing to jump to; otherwise the
            // dialog opens at the first chapter and a pick stores partId and scrolls to it.
            if (dialogChapterList.isEmpty()) {
                showToast("该分类下没有单词")
                return
            }
            val dialog = SwitchWordChapterDialog(
                this,
                dialogChapterList[0].partid,
                dialogChapterList,
                object : SwitchWordChapterDialog.OnChapterSelectListener {
                    override fun chapterSelected(book: Child) {
                        partId = book.partid
                        locationChapter(book.partid)
                    }
                }
            )
            dialog.show()
        } else if (v === binding.tvBuyVip || v === binding.tvBuyVip2) {
            VipPayActivity.launch(this, 0)
        } else if (v === binding.tvNext) {
            // Clears the saved play index for cid before launching; tvNext2 launches with the
            // index kept. Both pass the adapter's sort mode and filterMode.
            WordPlayConfigManager.Instance.removeLastPlayIndex(cid)
            WordAutoPlayActivity.launch(this, cid, wordTableAdapter.sortMode.mode, filterMode)
        } else if (v === binding.tvNext2) {
            WordAutoPlayActivity.launch(this, cid, wordTableAdapter.sortMode.mode, filterMode)
        } else if (v === binding.tvAll) {
            // The "all" tab restores originalData; the other tabs below rebind a filtered copy and
            // hide the chapter label when it is empty.
            binding.tvChapterName.visibility = View.VISIBLE
            wordTableAdapter.bindData(true, wordTableAdapter.originalData)
            binding.tvAll.setTextColor(textGreenColor)
            binding.tvUnRecite.setTextColor(textColor)
            binding.tvRecited.setTextColor(textColor)
            binding.tvMaster.setTextColor(textColor)
            binding.tvMasterCount.setTextColor(textColor)
            binding.tvKnown.setTextColor(textColor)
            filterMode = 0
            filterDialogChapters()
        } else if (v === binding.tvUnRecite) {
            // A dateline of 0 counts as not yet recited.
            val list = wordTableAdapter.originalData.filter { d -> d.dateline == 0 }
            if (list.isEmpty()) {
                binding.tvChapterName.visibility = View.GONE
            } else {
                binding.tvChapterName.visibility = View.VISIBLE
            }
            wordTableAdapter.bindData(true, list)
            binding.tvUnRecite.setTextColor(textGreenColor)
            binding.tvAll.setTextColor(textColor)
            binding.tvRecited.setTextColor(textColor)
            binding.tvMaster.setTextColor(textColor)
            binding.tvMasterCount.setTextColor(textColor)
            binding.tvKnown.setTextColor(textColor)
            filterMode = 1
            filterDialogChapters()
        } else if (v === binding.tvRecited) {
            // Any dateline above 0 counts as recited.
            val list = wordTableAdapter.originalData.filter { d -> d.dateline > 0 }
            if (list.isEmpty()) {
                binding.tvChapterName.visibility = View.GONE
            } else {
                binding.tvChapterName.visibility = View.VISIBLE
            }
            wordTableAdapter.bindData(true, list)

            binding.tvRecited.setTextColor(textGreenColor)
            binding.tvUnRecite.setTextColor(textColor)
            binding.tvAll.setTextColor(textColor)
            binding.tvMaster.setTextColor(textColor)
            binding.tvMasterCount.setTextColor(textColor)
            binding.tvKnown.setTextColor(textColor)
            filterMode = 2
            filterDialogChapters()
        } else if (v === binding.tvMaster || v === binding.tvMasterCount) {
            // Level 3 is the mastered filter.
            val list = wordTableAdapter.originalData.filter { d -> d.level == 3 }
            if (list.isEmpty()) {
                binding.tvChapterName.visibility = View.GONE
            } else {
                binding.tvChapterName.visibility = View.VISIBLE
            }
            wordTableAdapter.bindData(true, list)
            binding.tvMaster.setTextColor(textGreenColor)
            binding.tvMasterCount.setTextColor(textGreenColor)
            binding.tvUnRecite.setTextColor(textColor)
            binding.tvRecited.setTextColor(textColor)
            binding.tvAll.setTextColor(textColor)
            binding.tvKnown.setTextColor(textColor)
            filterMode = 3
            filterDialogChapters()
        } else if (v === binding.tvKnown) {
            // Level 4 is the known filter, the same value setOrCancelKnownStatus writes.
            val list = wordTableAdapter.originalData.filter { d -> d.level == 4 }
            if (list.isEmpty()) {
                binding.tvChapterName.visibility = View.GONE
            } else {
                binding.tvChapterName.visibility = View.VISIBLE
            }
            wordTableAdapter.bindData(true, list)
            binding.tvKnown.setTextColor(textGreenColor)
            binding.tvUnRecite.setTextColor(textColor)
            binding.tvRecited.setTextColor(textColor)
            binding.tvMaster.setTextColor(textColor)
            binding.tvMasterCount.setTextColor(textColor)
            binding.tvAll.setTextColor(textColor)
            filterMode = 4
            filterDialogChapters()
        }
    }

    /**
     * Jumps to the first word of the chapter without animation; if no word has that partid, first
     * throws, the exception is printed, and neither the label nor the scroll changes.
     */
    private fun locationChapter(partId: Int) {
        try {
            val word = wordTableAdapter.data.first { o -> o?.partid == partId }
            binding.tvChapterName.text = "第" + partId + "关"
            binding.rcvWord.scrollToPosition(wordTableAdapter.data.indexOf(word))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the word list and hides the empty-state layout.
     */
    fun showDataList() {
        binding.layoutNoData.visibility = View.GONE
        binding.rcvWord.visibility = View.VISIBLE
    }

    /**
     * Shows the empty-state layout and hides the word list.
     */
    fun showNoData() {
        binding.layoutNoData.visibility = View.VISIBLE
        binding.rcvWord.visibility = View.GONE
    }

    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>,
        holder: BaseRecyclerAdapter.ViewHolder,
        view: View,
        position: Int
    ) {
        // Actions are told apart by the id of the clicked child view.
        val item: ReciteWord = wordTableAdapter.getItem(position)
        if (view.id == R.id.tvMark) {
            // A word at level 4 is unmarked; any other level is marked as known.
            setOrCancelKnownStatus(item.level != 4, position)
        } else if (view.id == R.id.ivVoice) {
            // The previous row's animation is stopped before playingPosition moves to this row.
            wordTableAdapter.stopVoiceAnim()
            wordTableAdapter.playingPosition = position
            var url: String? = ""
            // The British url is used when the accent setting equals the EN accent, the American
            // one otherwise.
            url = if (accent == ReciteWordSettingManager.Accent.EN.accent) {
                item.voice_uk
            } else {
                item.voice_us
            }
            if (!TextUtils.isEmpty(url)) {
                localPlayer.play(Uri.parse(url))
            } else {
                // With no url, the completion handler is called directly so the animation started
                // for this row is stopped without playing.
                localPlayerListener.onCompletion()
            }
        } else if (view.id == R.id.layout1) {
            // The current list, filtered and sorted, is handed to the study screen through the
            // memory cache under "wordList", with the tapped position as the start.
            CacheMemoryStaticUtils.put("wordList", wordTableAdapter.dataList)
            ReciteWordStudyActivity.launch(this, cid, 0, 0, -1, 0, position)
        }
    }

    /**
     * Starts the voice animation when playback is prepared and stops it on completion, returning
     * the base class's value.
     */
    private inner class LocalPlayerListener : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            wordTableAdapter.startVoiceAnim()
        }

        override fun onCompletion(): Int {
            wordTableAdapter.stopVoiceAnim()
            return super.onCompletion()
        }


    }

    companion object {
        /**
         * Extra keys match the reads in onCreate.
         */
        fun launch(context: Context, cid: Int, level: Int, term: Int) {
            context.startActivity(
                Intent(context, ReciteWordTableActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("level", level)
                    .putExtra("term", term)
            )
        }
    }
}
