/*
 * Shows the full detail page for one word and lets the user favourite it, play its pronunciations
 * and sentence audio, and post or delete notes. getData fetches the detail using the word, cid and
 * sid from the launch intent and stores it in wordDetail; click handlers check that field and do
 * nothing useful until it is set. The reply fills the header and builds two tab strips. The
 * sentence strip (types 0 to 2) refills the shared sentences list and rebuilds rcvSentence; the
 * extension strip (types 0 to 4) swaps one section into binding.container. One LocalPlayer plays
 * all audio, and currentVoiceImageView names the icon that LocalPlayerListener animates. Some
 * sections stay locked for non-VIP users unless a three-day trial, stored per user in SPUtil, is
 * still running.
 */
package com.quaviza.waikan

import android.content.Context
import android.content.Intent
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
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.WordDetailVariantAdapter
import com.quaviza.beidanci.adapter.AffiexGuideAdapter
import com.quaviza.beidanci.adapter.ExtendWordTitlesAdapter
import com.quaviza.beidanci.adapter.SampleSentenceAdapter
import com.quaviza.beidanci.adapter.WordDetailCollinsItemAdapter
import com.quaviza.beidanci.adapter.WordDetailPhraseItemAdapter
import com.quaviza.beidanci.adapter.WordDetailanAlyseChildAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.dialog.AffixesSamplesDialog
import com.quaviza.beidanci.dialog.VipGuideWebDialog
import com.quaviza.beidanci.entity.AffixesNew
import com.quaviza.beidanci.entity.ChildEntity
import com.quaviza.beidanci.entity.DeriveNew
import com.quaviza.beidanci.entity.ExtendWordTitle
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.beidanci.entity.WordDetail
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.NewWordEntity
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

import rx.Subscriber

/**
 * Implements WordNoteListDialog.OnNotePostListener so the notes dialog can call back into postNote
 * and commentsDelete, which send the requests and refresh the note badge here.
 */
class WaikanWordDetailActivity: BaseActivity(), WordNoteListDialog.OnNotePostListener{
    lateinit var binding: ActReciteWordDetailBinding
    /**
     * cid and sid are read from the intent with a default of 0 and only forwarded as parameters of
     * the detail request.
     */
    private var cid  =0
    private var sid  =0
    /**
     * The icon for the audio now starting or playing. It is set before play() so onPrepared
     * animates the right icon, and startOrStopAnim clears it when playback completes.
     */
    private var currentVoiceImageView: AnimationImageView? = null
    private lateinit var sampleSentenceAdapter: SampleSentenceAdapter
    private lateinit var titlesAdapter1: ExtendWordTitlesAdapter
    private  lateinit var titlesAdapter2: ExtendWordTitlesAdapter
    /**
     * Set once in onCreate from the "word" extra. It is the request key, the value derived words
     * are compared against for highlighting, and the key used for favouriting.
     */
    private lateinit var word : String
    /**
     * Null until the detail request succeeds. Notes, pronunciation and tab handlers all return
     * early or skip their work while it is null.
     */
    private var wordDetail: WordDetail? = null
    /**
     * Stays 0 until getVipPrice returns, and the "see" links in the locked sections open the guide
     * only when it is above 0.
     */
    private var vipYearPrice = 0
    /**
     * Kept so that posting or deleting a note can reload the list if this dialog is still showing.
     */
    private var wordNoteListDialog: WordNoteListDialog? = null

    companion object {
        /**
         * Every extra read in onCreate is supplied here. The forSpecialTest flag is also put, but
         * nothing in this class reads it.
         */
        fun launch(context: Context, cid: Int, sid: Int, word: String) {
            context.startActivity(Intent(context, WaikanWordDetailActivity::class.java)
                    .putExtra("word", word)
                    .putExtra("cid", cid)
                    .putExtra("sid", sid)
                    .putExtra("forSpecialTest", false))
        }

    }
    /**
     * A single player serves both word pronunciations and sentence audio. It is released in
     * onDestroy.
     */
    private val localPlayer: LocalPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    /**
     * accent and autoPlay are read once when the activity is constructed, so setting changes made
     * while it is open are not picked up.
     */
    private var accent = ReciteWordSettingManager.Instance.accent
    private var autoPlay = ReciteWordSettingManager.Instance.autoSpeak
    val colorBlue = BaseApplication.getThemeColor(R.color.blue_light)
    private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)

    /**
     * The flattened derive tree, holding the root followed by its descendants in display order.
     * inflateDeriveNewContent clears and rebuilds it each time the derive tab is chosen.
     */
    val list = ArrayList<DeriveNew>()
    /**
     * Holds the sentences of the currently selected sentence tab. The tab handler clears and
     * refills it, and the expand toggle rebinds from it.
     */
    private val sentences = ArrayList<SentenceMp3>()
    /**
     * Filled by initSyllabus from the first exam entry. While it is blank, the derive section
     * hides its heading.
     */
    private var syllabusName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        sid = intent.getIntExtra("sid", 0)
        // The !! throws if the activity is started without a "word" extra. launch always supplies
        // one.
        word = intent.getStringExtra("word")!!
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivHeart.setOnClickListener {
            addOrDeleteWord(word)
        }
        // Stops any running icon animation and records this icon before playing, so onPrepared
        // animates it. If the detail or its UK voice URL is missing, nothing plays, but the icon
        // still stays recorded.
        binding.ivVoiceEn.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceEn
            wordDetail?.word?.voice_uk?.let { localPlayer.play(Uri.parse(it)) }
        }
        binding.ivVoiceUs.setOnClickListener {
            currentVoiceImageView?.stop()
            currentVoiceImageView = binding.ivVoiceUs
            wordDetail?.word?.voice_us?.let { localPlayer.play(Uri.parse(it)) }
        }
        // Finishes, then asks WaikanNewWordTestActivity to move on to its next word if AppManager
        // still holds one. onBackPressed does the same.
        binding.tvNext.setOnClickListener {
            finish()
           val activity =  AppManager.getActivity(WaikanNewWordTestActivity::class.java)
            activity?.nextWord()
        }
        titlesAdapter1 = ExtendWordTitlesAdapter()
        titlesAdapter2 = ExtendWordTitlesAdapter()
        binding.indicator1.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.indicator2.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.indicator1.adapter = titlesAdapter1
        binding.indicator2.adapter = titlesAdapter2
        // Marks only the clicked title as checked, comparing with ==, and refills sentences by
        // type: 0 from sentence_paper, 1 from sentence_mp3, 2 from sentence_mp4. Any other type
        // leaves the list empty. The mp3 and mp4 lists are asserted non-null with !!.
        titlesAdapter1.setOnItemClickListener { adapter, holder, view, position ->
            val item = titlesAdapter1.getItem(position)
            titlesAdapter1.dataList.forEach {
                it.checked = item == it
            }
            adapter.notifyDataSetChanged()
            sentences.clear()
            // The list has already been cleared at this point. Returning here leaves sentences
            // empty and the visibility as it was.
            val wordDetail = wordDetail?:return@setOnItemClickListener
            when (item.type) {
                0 -> {
                    sentences.addAll(wordDetail.sentence_paper)
                }
                1 -> {
                    sentences.addAll(wordDetail.sentence_mp3!!)
                }
                2 -> {
                    sentences.addAll(wordDetail.sentence_mp4!!)
                }
            }
            // inflateSentenceContainer reads sentences[0] when collapsed, so it is only called
            // when at least one sentence exists.
            if (!sentences.isEmpty()) {
                binding.indicator1.visibility = View.VISIBLE
                binding.container1.visibility = View.VISIBLE
                inflateSentenceContainer(item)
            } else {
                binding.indicator1.visibility = View.GONE
                binding.container1.visibility = View.GONE
            }
        }
        // Marks the clicked extension title as checked, then replaces the section shown in
        // binding.container with that title's content.
        titlesAdapter2.setOnItemClickListener { adapter, holder, view, position ->
            val item = titlesAdapter2.getItem(position)
            titlesAdapter2.dataList.forEach {
                it.checked = item == it
            }
            adapter.notifyDataSetChanged()
            inflateWordExtendContainer(item)

        }
        // This listener is what starts and stops the speaker icon animation around playback.
        localPlayer.addListener(LocalPlayerListener())
        // Stays hidden until getData finds at least one extension section to show.
        binding.indicator2.visibility = View.GONE
        // Opens the note list for the word, keyed by the word's numeric id as a string. The dialog
        // is stored so later note requests can reload it.
        binding.notes.setOnClickListener {
            val wordDetail = wordDetail?:return@setOnClickListener
            val word = wordDetail.word.id.toString()
            val dialog = WordNoteListDialog(context, word)
            wordNoteListDialog = dialog
            dialog.showNoteList(this@WaikanWordDetailActivity, wordDetail.note_info)
        }
        // The AI button is visible for every aiCheck value except 1.
        binding.ivAi.visibility = if (BaseApplication.getInstance().aiCheck == 1) View.GONE else View.VISIBLE
        // The detail request and the price request are independent. vipYearPrice is only read on
        // click, so the order in which the replies arrive does not matter.
        getData()
        getVipPrice()
    }

    /**
     * 加载不同种类的语境信息
     */
    private fun inflateWordExtendContainer(item: ExtendWordTitle) {
        // Clearing the container first means exactly one section is shown at a time. Each inflate
        // function attaches its layout to the container directly.
        binding.container.removeAllViews()
        when (item.type) {
            0 ->//派生词
            {
                inflateDeriveNewContent(item)
            }
            1 ->//词根词缀
            {
                inflateAffixesNewContent(item)
            }
            2 -> {// 词汇辨析
                inflateAnalyseContent(item)
            }
            3 -> {//柯林斯
                inflateCollinsContent(item)
            }
            4 -> {//真题短语
                inflatePhraseContent(item)
            }

        }
    }

    /**
     * Rebuilds the shared list from item.derive_new, highlights entries whose word equals the
     * current word exactly, and adds one row per entry. When derive_new is null, nothing is
     * inflated and the container stays empty.
     */
    private fun inflateDeriveNewContent(item: ExtendWordTitle) {
        list.clear()
        if(item.derive_new != null){
            // With attachToRoot set to true, inflate returns binding.container itself. The lookups
            // below therefore search the container, which only holds this layout because it was
            // just emptied.
            val inflate = layoutInflater.inflate(R.layout.item_word_dervie, binding.container, true)
            val viewVerticalBar = inflate.findViewById<View>(R.id.head)
            val head = inflate.findViewById<View>(R.id.viewVerticalBar)
            val tvEn = inflate.findViewById<TextView>(R.id.tvEn)
            val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
            head.visibility = View.GONE
            viewVerticalBar.visibility = View.VISIBLE
            tvCn.visibility = View.GONE
            // initSyllabus runs before getData selects the first extension tab, so syllabusName is
            // already filled when this is first shown.
            if (syllabusName.isBlank()) {
                tvEn.visibility = View.GONE
            } else {
                tvEn.visibility = View.VISIBLE
                tvEn.text = syllabusName + "真题派生词："
            }
            val linearLayout = inflate.findViewById<DervieLinearLayout>(R.id.frame)
            addDeriveNew(item.derive_new!!)
            for (deriveNew in list) {
                deriveNew.highLight = deriveNew.word == word
            }
            addDeriveItemView(linearLayout, list)
        }
    }

    /**
     * Adds the rows in list order, so parents come before their children. The list is then also
     * handed to the layout through setData.
     */
    private fun addDeriveItemView( linearLayout: DervieLinearLayout,dervies: ArrayList<DeriveNew>) {
        for (next in dervies) {
            val item = layoutInflater.inflate(R.layout.item_word_detail_derive, linearLayout, false)
            val tvEn = item.findViewById<TextView>(R.id.tvEn)
            val tvCn = item.findViewById<TextView>(R.id.tvCn)
            tvEn.text = next.word
            tvCn.text = next.mean
            if(next.highLight){
                tvEn.setTextColor(colorBlue)
            }else{
                tvEn.setTextColor(colorBlack)
            }
            (item.layoutParams as LinearLayout.LayoutParams).marginStart = 20.toPx() * next.level
            linearLayout.addView(item)
        }
        linearLayout.setData(dervies)
    }

    /**
     * Flattens at most two levels below the root: the root, then each child, with that child's own
     * children straight after it. Deeper descendants are not added. Each level is sorted by the
     * level values it arrived with, before those values are overwritten below.
     */
    private fun addDeriveNew(deriveNew: DeriveNew) {
        list.add(deriveNew)
        val level1 = deriveNew.derivative_info_list
        if (!level1.isNullOrEmpty()) {
            //按等级排序的1级
            deriveNew.derivative_info_list = level1.sortedBy { it.level }.toMutableList()
            // Level is 1 for each first-level entry and 2 for its children. For children A (none),
            // B (b1, b2) and C, the levels come out as A=1, B=1, b1=2, b2=2, C=1.
            var level = 1
            for (level2 in deriveNew.derivative_info_list!!) {
                // The reset keeps one child's increment from carrying over to the next sibling.
                level = 1
                level2.level = level
                list.add(level2)
                val level2List = level2.derivative_info_list
                if (!level2List.isNullOrEmpty()) {
                    level++
                    //按等级排序的2级
                    level2.derivative_info_list = level2List.sortedBy { it.level }.toMutableList()
                    for (level3 in level2.derivative_info_list!!) {
                        level3.level = level
                        list.add(level3)
                    }
                }
            }
        }
    }


    /**
     * 加载短语
     */
    private fun inflatePhraseContent(item: ExtendWordTitle) {
        // The phrase list is bound even when the section is locked; the lock view is just made
        // visible on top of it.
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        val deriveLock = inflate.findViewById<View>(R.id.deriveLock)
        val btnRetrial = inflate.findViewById<View>(R.id.tvRetrial)
        val btnUpgrade = inflate.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        val tvSee = inflate.findViewById<TextView>(R.id.tvSee)
        tvTitle.text = "升级VIP解锁「真题短语」"
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = WordDetailPhraseItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, item.extends)
        // A user whose isVip is non-zero is never locked. Otherwise the section unlocks only
        // within 3*24*3600*1000 = 259,200,000 ms of the stored trial start. A trial started 2 days
        // ago (172,800,000 ms) unlocks it; one started 4 days ago does not.
        if (BaseApplication.getInstance().isVip == 0) {
             val trialAuth: Long = SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (trialAuth > 0) {
                if (System.currentTimeMillis() - trialAuth < 3 * 24 * 3600 * 1000) {
                    deriveLock.visibility = View.GONE;
                } else {
                    //没有权限显示锁子
                    inflate.minimumHeight = 300.toPx()
                    recyclerView.minimumHeight = 300.toPx()
                    deriveLock.visibility = View.VISIBLE
                }
            } else {
                //没有权限显示锁子
                inflate.minimumHeight = 300.toPx()
                recyclerView.minimumHeight = 300.toPx()
                deriveLock.visibility = View.VISIBLE
            }
        } else {
            deriveLock.visibility = View.GONE
        }
        // Any stored timestamp counts as a used trial, even one that is still running. Otherwise
        // the start time is saved under a per-user key for phrases, separate from the affixes key,
        // so each section has its own single trial.
        btnRetrial.setOnClickListener {
            val trialAuth: Long = SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (trialAuth > 0) {
                showToast("已试用过了")
            } else {
                deriveLock.visibility = View.GONE
                SPUtil.put("phrase_retrial_start_" + BaseApplication.getInstance().userID, System.currentTimeMillis())
            }
        }
        btnUpgrade.setOnClickListener { VipTipDialog.showDialog() }
        tvSee.setOnClickListener {
            // This passes 0 as the last argument; the affixes section passes 1.
            if (vipYearPrice > 0) VipGuideWebDialog(this, vipYearPrice, 0).show()
        }
    }

    /**
     * 加载句子
     */
    private fun inflateSentenceContainer(extendWordTitle: ExtendWordTitle) {
        // A new adapter is created on every tab selection. Expanding is offered only when there
        // are two or more sentences.
        sampleSentenceAdapter = SampleSentenceAdapter(word)
        binding.rcvSentence.layoutManager = LinearLayoutManager(this)
        sampleSentenceAdapter.canExpand = sentences.size > 1
        binding.rcvSentence.adapter = sampleSentenceAdapter
        // RecyclerView adds up the offsets of all its decorations. Because rcvSentence is reused
        // across tab clicks, the check keeps the bottom gap from growing each time.
        if (binding.rcvSentence.itemDecorationCount == 0) binding.rcvSentence.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = 10.toPx()
            }
        })
        // Copies the tapped sentence into a SentenceEntity and opens the sentence page with a
        // one-item list at index 0. A null news_id becomes article_id 0.
        sampleSentenceAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = sampleSentenceAdapter.getItem(position)
            val sentence_paper =SentenceEntity()
            sentence_paper.sentence_id = item.sid
            sentence_paper.article_id = item.news_id?.toInt()?:0
            sentence_paper.type = item.type
            sentence_paper.en = item.en
            sentence_paper.sort = item.sort
            sentence_paper.catId = item.catid
            sentence_paper.sentenceVoice = item.voice
            sentence_paper.cn = item.cn
            sentence_paper.title = item.title
            sentence_paper.source = item.source
            sentence_paper.catname = item.catname
            sentence_paper.lmpic = item.picture
            sentence_paper.thumb = item.thumb
            sentence_paper.voice = item.playurl
            val list = ArrayList<SentenceEntity>()
            list.add(sentence_paper)
            WordSentenceDetailActivity.launch(context, word,list , 0)
        }
        // For the voice icon, it stops both pronunciation icons and every sentence icon that has a
        // bound holder. Off-screen positions give null and are skipped. It then records this icon
        // and plays the sentence's voice.
        sampleSentenceAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            val item = sampleSentenceAdapter.getItem(position)
            if (view.id == R.id.ivVoice) {
                binding.ivVoiceEn.stop()
                binding.ivVoiceUs.stop()
                val itemCount = sampleSentenceAdapter.itemCount
                for (index in 0 until itemCount) {
                    binding.rcvSentence.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<AnimationImageView>(R.id.ivVoice)?.stop()
                }
                currentVoiceImageView = view as AnimationImageView
                localPlayer.play(Uri.parse(item.voice))
            } else if (view.id == R.id.tvExpand) {
                // The expand flag is stored on the title object. That object stays in
                // titlesAdapter1, so reselecting the tab restores the expanded or collapsed state
                // at the bind below.
                extendWordTitle.expand = !extendWordTitle.expand
                if (extendWordTitle.expand) {
                    sampleSentenceAdapter.bindData(true, sentences)
                } else {
                    // When collapsed, only the first sentence is bound.
                    sampleSentenceAdapter.bindData(true, sentences.get(0))
                }
            }
        }
        if (extendWordTitle.expand) {
            sampleSentenceAdapter.bindData(true, sentences)
        } else {
            sampleSentenceAdapter.bindData(true, sentences[0])
        }
    }

    /**
     * Pressing back also tells the test activity to advance, just like the next button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val activity =  AppManager.getActivity(WaikanNewWordTestActivity::class.java)
        activity?.nextWord()
    }

    /**
     * Releases the shared player so audio does not outlive the page.
     */
    override fun onDestroy() {
        super.onDestroy()
        localPlayer.release()
    }

    /**
     * 词根词缀
     */
    private fun inflateAffixesNewContent(item: ExtendWordTitle) {
        // When the tab was built from the older data.affixes list, affix_guide and affixes_new are
        // both null. In that case the guide list is hidden and every chart cell stays hidden,
        // while the lock logic still runs.
        val inflate =layoutInflater.inflate(R.layout.item_word_detail_affixes_new, binding.container, true)
        val deriveLock = inflate.findViewById<View>(R.id.deriveLock)
        val btnRetrial = inflate.findViewById<View>(R.id.tvRetrial)
        val btnUpgrade = inflate.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)

        tvTitle.text = "升级VIP解锁「词根词缀」"
        val tvTag1 = inflate.findViewById<TextView>(R.id.tvTag1)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)

        val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
        val tv1 = inflate.findViewById<TextView>(R.id.tv1) //第一层的词缀词根
        val tvAdd1 = inflate.findViewById<TextView>(R.id.tvAdd1) //加号1
        val tv2 = inflate.findViewById<TextView>(R.id.tv2) //第一层的词缀词根、
        val tvAdd2 = inflate.findViewById<TextView>(R.id.tvAdd2) //加号2
        val tv3 = inflate.findViewById<TextView>(R.id.tv3) //第一层的词缀词根
        val tv21 = inflate.findViewById<TextView>(R.id.tv21)//子词缀、词根 第一列
        val tvAdd21 = inflate.findViewById<TextView>(R.id.tvAdd21) //加号21
        val tv22 = inflate.findViewById<TextView>(R.id.tv22)//子词缀、词根 第二列
        val tvAdd22 = inflate.findViewById<TextView>(R.id.tvAdd22) //加号22
        val tv23 = inflate.findViewById<TextView>(R.id.tv23)//子词缀、词根 第三列
        val linChart = inflate.findViewById<AffixesLinearLayout>(R.id.linChart)
        val tvSee = inflate.findViewById<TextView>(R.id.tvSee)

        recyclerView.layoutManager = LinearLayoutManager(this)
        val affixGuise = item.affix_guide
        if (affixGuise != null && affixGuise.isNotEmpty()) {
            tvTag1.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            val adapter = AffiexGuideAdapter()
            recyclerView.adapter = adapter
            adapter.bindData(true, affixGuise)
        } else {
            tvTag1.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }

        tvCn.text = item.dismantle
        // All cells are hidden first, and then only as many as there are entries are shown again.
        tv1.visibility = View.GONE
        tvAdd1.visibility = View.GONE
        tv2.visibility = View.GONE
        tvAdd2.visibility = View.GONE
        tv3.visibility = View.GONE
        tv21.visibility = View.GONE
        tvAdd21.visibility = View.GONE
        tv22.visibility = View.GONE
        tvAdd22.visibility = View.GONE
        tv23.visibility = View.GONE

        val affixesNews = item.affixes_new
        if(!affixesNews.isNullOrEmpty()){
            val size = affixesNews.size

            // Shows one to three top-level parts with plus signs between them. Sizes above three
            // match no branch, so every cell stays hidden. The second row always comes from the
            // first part's child_list: with two parts, tv1 and tv2 are filled and the children of
            // part 0 go below.
            when (size) {
                1 -> {
                    tv1.visibility = View.VISIBLE
                    val news = affixesNews[0]
                    setAffixesColorfulSpan(tv1, news)
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, news.child_list)
                }
                2 -> {
                    tv1.visibility = View.VISIBLE
                    tvAdd1.visibility = View.VISIBLE
                    tv2.visibility = View.VISIBLE
                    val news = affixesNews[0]
                    setAffixesColorfulSpan(tv1, news)
                    setAffixesColorfulSpan(tv2, affixesNews[1])
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, news.child_list)
                }
                3 -> {
                    tv1.visibility = View.VISIBLE
                    tvAdd1.visibility = View.VISIBLE
                    tv2.visibility = View.VISIBLE
                    tvAdd2.visibility = View.VISIBLE
                    tv3.visibility = View.VISIBLE
                    val news = affixesNews[0]
                    setAffixesColorfulSpan(tv1, news)
                    setAffixesColorfulSpan(tv2, affixesNews[1])
                    setAffixesColorfulSpan(tv3, affixesNews[2])
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, news.child_list)
                }
            }
        }

        // This uses the same three-day trial rule as the phrase section, but with its own key, and
        // it sets the minimum height on the chart.
        if (BaseApplication.getInstance().isVip == 0) {
             val trialAuth: Long = SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (trialAuth > 0) {
                if (System.currentTimeMillis() - trialAuth < 3 * 24 * 3600 * 1000) {
                    deriveLock.visibility = View.GONE;
                } else {
                    inflate.minimumHeight = 300.toPx()
                    linChart.minimumHeight = 300.toPx()
                    deriveLock.visibility = View.VISIBLE
                }
            } else {
                inflate.minimumHeight = 300.toPx()
                linChart.minimumHeight = 300.toPx()
                deriveLock.visibility = View.VISIBLE
            }
        } else {
            deriveLock.visibility = View.GONE
        }

        btnRetrial.setOnClickListener(View.OnClickListener {
            val trialAuth: Long = SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (trialAuth > 0) {
                showToast("已试用过了")
            } else {
                deriveLock.visibility = View.GONE
                SPUtil.put("affixes_retrial_start_" + BaseApplication.getInstance().userID, System.currentTimeMillis())
            }
        })
        btnUpgrade.setOnClickListener(View.OnClickListener { VipTipDialog.showDialog() })
       tvSee.setOnClickListener( View.OnClickListener {
            if (vipYearPrice > 0) VipGuideWebDialog(this, vipYearPrice, 1).show()
        })
    }

    /**
     * The text is the affix plus a newline and its meaning when the meaning is not blank. Size and
     * colour apply only to the affix span. For affix "re" with meaning "again", the text is
     * "re\nagain" and the span covers indices 0 to 2. Blue marks, and only blue parts get a click
     * that opens, the samples dialog.
     */
    private fun setAffixesColorfulSpan(tv: TextView, affixesNew: AffixesNew) {
        val affix = if (!affixesNew.affix_mean.isNullOrBlank()) affixesNew.affix + "\n" + affixesNew.affix_mean else affixesNew.affix
        val color = if(!affixesNew.samples_list.isNullOrEmpty()) colorBlue else colorBlack
        tv.text = SpannableUtils.setTextForegroundAndSize(affix, 0, affixesNew.affix.length, color, 18.toPx())
        if(!affixesNew.samples_list.isNullOrEmpty()){
            tv.setOnClickListener { AffixesSamplesDialog(this,affixesNew).show() }
        }
    }

    /**
     * Fills one to three child cells from left to right. An empty list, or one with more than
     * three entries, leaves every child cell hidden, as the caller set it.
     */
    private fun setAffixesChildren(tv21: TextView, tvAdd21: TextView, tv22: TextView, tvAdd22: TextView, tv23: TextView, childList: List<AffixesNew>) {
        if(childList.isNotEmpty()) {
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
                    tvAdd22.visibility = View.VISIBLE
                    tv23.visibility = View.VISIBLE
                    setAffixesColorfulSpan(tv21, childList[0])
                    setAffixesColorfulSpan(tv22, childList[1])
                    setAffixesColorfulSpan(tv23, childList[2])
                }
            }
        }
    }

    /**
     * 词汇辨析
     */
    private fun inflateAnalyseContent(item: ExtendWordTitle) {
        // Only the first element of extends is shown. An empty or null list returns before
        // anything is inflated, so the container stays empty.
        val extends = item.extends
        if(extends.isNullOrEmpty()){
            return
        }
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val head = inflate.findViewById<View>(R.id.head)
        val tvEn = inflate.findViewById<TextView>(R.id.tvEn)
        val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
        (tvEn.layoutParams as LinearLayout.LayoutParams).marginStart = 10.toPx()
        (tvCn.layoutParams as ConstraintLayout.LayoutParams).marginStart = 10.toPx()
        head.visibility = View.VISIBLE
        tvEn.text = extends[0].words
        tvCn.text = extends[0].meaning
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = WordDetailanAlyseChildAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, extends[0].child)
    }

    /**
     * 柯林斯
     */
    private fun inflateCollinsContent(item: ExtendWordTitle) {
        // Binds every entry of item.extends as is. Unlike the phrase and affixes sections, this
        // one has no VIP lock.
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = WordDetailCollinsItemAdapter()
        recyclerView.adapter = adapter
        val list = item.extends
        adapter.bindData(true, list)
    }

    /**
     * Hides both tab areas and clears the container before the request, so a failed or empty reply
     * leaves the page without sections. snum is sent as a fixed 3.
     */
    private fun getData() {
        binding.indicator1.visibility = View.GONE
        binding.container1.visibility = View.GONE
        binding.indicator2.visibility = View.GONE
        binding.container.removeAllViews()
        val params = JsonObject()
        params.addProperty("word", word)
        params.addProperty("cid", cid)
        params.addProperty("sid", sid)
        params.addProperty("snum", 3)
        JVolleyUtils.getInstance().send("word_getworddetail", params, object : RequestCallBack<WordDetail>() {
            override fun onSuccess(info: ResponseInfo<WordDetail>?) {
                // A missing result returns right away. wordDetail then stays null, and the
                // handlers that depend on it do nothing.
                val data = info?.result?:return
                wordDetail = data
                binding.tvWord.text = data.word.word
                if (TextUtils.isEmpty(data.word.uk)) {
                    binding.tvVoiceEn.visibility = View.GONE
                    binding.ivVoiceEn.visibility = View.GONE
                } else {
                    binding.tvVoiceEn.visibility = View.VISIBLE
                    binding.ivVoiceEn.visibility = View.VISIBLE
                    binding.tvVoiceEn.text = "英" + data.word.uk
                }
                if (TextUtils.isEmpty(data.word.us)) {
                    binding.tvVoiceUs.visibility = View.GONE
                    binding.ivVoiceUs.visibility = View.GONE
                } else {
                    binding.tvVoiceUs.visibility = View.VISIBLE
                    binding.ivVoiceUs.visibility = View.VISIBLE
                    binding.tvVoiceUs.text = "美" + data.word.us
                }
                binding.tvMeaning.text = data.word.meaning
                //真题词频
                if (TextUtils.isEmpty(data.word.number) || "0" == data.word.number) {
                    binding.tvFrequency.visibility = View.GONE
                } else {
                    binding.tvFrequency.visibility = View.VISIBLE
                    binding.tvFrequency.text = "真题词频：" + data.word.number + "次"
                }
                //学习技巧
                if (TextUtils.isEmpty(data.word.root)) {
                    binding.tvTag1.visibility = View.GONE
                    binding.tvRememberHelp.visibility = View.GONE
                } else {
                    binding.tvTag1.visibility = View.VISIBLE
                    binding.tvRememberHelp.visibility = View.VISIBLE
                    binding.tvRememberHelp.text = data.word.root

                }
                val variant = data.word.variant
                if(!variant.isNullOrEmpty()){
                    binding.tvTag2.visibility = View.VISIBLE
                    binding.rcvVariant.visibility = View.VISIBLE
                    val adapterVariant = WordDetailVariantAdapter()
                    binding.rcvVariant.adapter = adapterVariant
                    adapterVariant.bindData(true,variant)
                }else{
                    binding.tvTag2.visibility = View.GONE
                    binding.rcvVariant.visibility = View.GONE
                }
                val indicator = ArrayList<ExtendWordTitle>()
                if(!data.sentence_paper.isNullOrEmpty()) indicator.add(ExtendWordTitle("真题例句", 0))
                // sentence_paper is null-checked, but sentence_mp3 and sentence_mp4 are asserted
                // non-null and throw if absent.
                if(data.sentence_mp3!!.isNotEmpty()) indicator.add(ExtendWordTitle("原声例句", 1))
                if(data.sentence_mp4!!.isNotEmpty()) indicator.add(ExtendWordTitle("视频例句", 2))
                if(indicator.isNotEmpty()){
                    titlesAdapter1.bindData(true, indicator)
                    // Simulates a tap on position 0 to select and fill the first available
                    // sentence tab. Passing null for the holder and view works because the
                    // listener only uses the position.
                    titlesAdapter1.onItemClickListener.onItemClick(titlesAdapter1, null, null, 0)
                }
                //语境板块
                val wordExtentIndicator = ArrayList<ExtendWordTitle>()
                val phrases = data.phrase
                if (!phrases.isNullOrEmpty()) {
                    for (phrase in phrases) phrase.mType = 4
                    // Tabs are added in a fixed order: phrases, derive, affixes, analyse, then
                    // type 3. The first one present becomes position 0 and is selected
                    // automatically. Each entry's mType is set to its section type.
                    wordExtentIndicator.add(ExtendWordTitle("真题短语", 4, phrases, null, null, null, null, true))
                }
                if(data.derive_new?.word != null){
                    wordExtentIndicator.add(ExtendWordTitle("派生词", 0,null,data.derive_new))
                }
                val affixesNew = data.affixes_new
                // The structured affixes_new data takes priority. The plain affixes list is used
                // only when affixes_new is null or empty.
                if(!affixesNew.isNullOrEmpty()) {
                    val affixGuise = data.affix_guide
                    val dismantle = data.dismantle
                    wordExtentIndicator.add(ExtendWordTitle("词根词缀", 1, affix_guide = affixGuise,dismantle = dismantle, affixes_new = affixesNew))
                }else{
                    val affixes = data.affixes
                    //词根词缀
                    if (!affixes.isNullOrEmpty()) {
                        for (affix in affixes) affix.mType = 1
                        wordExtentIndicator.add(ExtendWordTitle("词根词缀", 1, affixes))
                    }
                }
                // data.analyse is read without a null check. It is wrapped in a one-element list
                // because inflateAnalyseContent reads index 0.
                if (!TextUtils.isEmpty(data.analyse.words)) {
                    val analyse = arrayListOf(data.analyse)
                    for (affix in analyse) affix.mType = 2
                    wordExtentIndicator.add(ExtendWordTitle("词汇辨析", 2, analyse))
                }
                //柯林斯
                val collins = data.collins_meaning
                if (!collins.isNullOrEmpty()) {
                    for (affix in collins) affix.mType = 3
                    wordExtentIndicator.add(ExtendWordTitle("柯林斯", 3, collins))
                }
                // This must run before the first extension tab is selected, because the derive
                // section reads syllabusName.
                initSyllabus(data)
                if (wordExtentIndicator.isNotEmpty()) {
                    binding.indicator2.visibility = View.VISIBLE
                    titlesAdapter2.bindData(true, wordExtentIndicator)
                    titlesAdapter2.onItemClickListener.onItemClick(titlesAdapter2, null, null,0)
                }
                // Autoplay goes through performClick so that it reuses the handler's icon
                // bookkeeping. Accent 0 plays the UK voice; any other value plays the US voice.
                if (autoPlay) {
                    if (accent == 0) {
                        binding.ivVoiceEn.performClick()
                    } else {
                        binding.ivVoiceUs.performClick()
                    }
                }
                setNotesInfo(data)
                setIvHearStatus()
            }
        })
    }

    /**
     * Shows the note count, capped as text: 5 shows "5" and 120 shows "99+". A count of 0 hides
     * the badge and switches to the empty-notes icon.
     */
    private fun setNotesInfo(wordDetail: WordDetail?) {
        if(wordDetail == null) return
        if (wordDetail.note_num > 0) {
            binding.tvNotesCount.visibility = View.VISIBLE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count)
            binding.tvNotesCount.text = if (wordDetail.note_num <= 99) "" + (wordDetail.note_num) else "99+"
        } else {
            binding.tvNotesCount.visibility = View.GONE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count0)
        }
    }

    /**
     * 考纲
     */
    private fun initSyllabus(wordDetail: WordDetail) {
        // Only the first syllabus entry is used. When the list is empty, the group is hidden and
        // syllabusName keeps its earlier value.
        val syllabusList = wordDetail.syllabus_list
        if (syllabusList.isNullOrEmpty()) {
            binding.groupSyllabus.visibility = View.GONE
            return
        }
        binding.groupSyllabus.visibility = View.VISIBLE
        val syllabus = syllabusList[0]
        syllabusName = syllabus.exam_name
        binding.tvSyllabus.text = syllabus.exam_name + "考纲分布"
        binding.tvAriseTimes.text = SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.blue_neutral), "近" + syllabus.year + "年出现 " + syllabus.number + " 次")
        // numStars and rating are set to the same value, so every star that is shown is filled.
        binding.ratingBar.numStars = syllabus.star
        binding.ratingBar.rating = syllabus.star.toFloat()
        binding.rcvSyllabus.layoutManager = LinearLayoutManager(this)
        val syllabusAdapter = SyllabusAdapter()
        binding.rcvSyllabus.adapter = syllabusAdapter
        syllabusAdapter.bindData(true, syllabus.child)
    }

    /**
     * Starts the current icon's animation when the player is prepared, and stops it and clears the
     * reference when playback completes.
     */
    inner class LocalPlayerListener: PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            startOrStopAnim(true)
        }

        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }
    }

    /**
     * Clearing on stop means a later onPrepared only animates an icon that a click has recorded
     * again.
     */
    private fun startOrStopAnim(start: Boolean) {
        if (start) {
            currentVoiceImageView?.start()
        } else {
            currentVoiceImageView?.stop()
            currentVoiceImageView = null
        }
    }

    private inner class SyllabusAdapter : BaseArrayRecyclerAdapter<ChildEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChildEntity, position: Int) {
            val progress = holder.obtainView<ProgressBar>(R.id.progress)
            val tvPercent = holder.obtainView<TextView>(R.id.tvPercent)
            val tvMeaning = holder.obtainView<TextView>(R.id.tvMeaning)
            // ratio is used both as the bar progress and as the label, so 35 shows a bar at 35 and
            // the text "35%".
            progress.progress = t.ratio
            tvPercent.text = t.ratio.toString() + "%"
            tvMeaning.text = t.meaning
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_syllabus
        }
    }

    /**
     * The heart is drawn filled or grey from NewWordSyncUtils.wordExists for the launch word.
     */
    private fun setIvHearStatus() {
        val syllabusUtils = NewWordSyncUtils.getInstance()
        val wordExitst = syllabusUtils.wordExists(word)
        binding.ivHeart.setImageResource(if (wordExitst) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
    }

    /**
     * If the word is already saved, it is deleted right away. Otherwise the basic entry is
     * requested from DictManager, and the heart is only re-read once that stream completes, so it
     * shows filled only if the word exists by then. Errors leave the heart unchanged.
     */
    private fun addOrDeleteWord(word: String) {
        val syllabusUtils = NewWordSyncUtils.getInstance()
        if (syllabusUtils.wordExists(word)) {
            syllabusUtils.deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
        } else {
            DictManager.getInstance().getWordBasic(word, object : Subscriber<NewWordEntity>() {
                override fun onCompleted() {
                    setIvHearStatus()
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: NewWordEntity) {
                }
            })
        }
    }

    /**
     * On success, clears the cached note text, refreshes the badge from note_num, and reloads the
     * dialog if it is still open.
     */
    override fun commentsDelete() {
        val params = JsonObject()
        params.addProperty("comment_id", wordDetail?.comment_id)
        JVolleyUtils.getInstance().send("comment_deletenewscomment", params, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                wordDetail?.note_info = ""
                setNotesInfo(wordDetail)
                wordNoteListDialog?.let {
                    if(it.isShowing){
                        it.loadNotes()
                    }
                }
            }
        })
    }

    override fun postNote(note: String) {
        // The progress dialog is closed in onFinish, which runs after both successful and failed
        // requests.
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("location", "")
        params.addProperty("type_flag", 3)
        params.addProperty("from_id", wordDetail?.word?.id)
        params.addProperty("message", note)
        params.addProperty("username", BaseApplication.getInstance().userName)
        JVolleyUtils.getInstance().send("comment_newscommentadd", params, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                showToast("发布成功")
                val word = wordDetail?.word?.word
               // Clears the saved draft, stored under a key made of the prefix, the word and the
               // user id, once the note has been posted.
               SPUtil.put("user_word_note_daft_" + word + BaseApplication.getInstance().userID, "")
                wordDetail?.note_info = note
                setNotesInfo(wordDetail)
                wordNoteListDialog?.let{
                    if(it.isShowing){
                        it.loadNotes()
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Takes the price at index 1 of mVipPrices as the yearly price, so the list must hold at least
     * two entries.
     */
    private fun getVipPrice() {
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(info: ResponseInfo<VipPricesInfo>) {
                val vipPrices = info.result
                vipYearPrice = vipPrices.mVipPrices[1].money;
            }
        }, 0)
    }
}
