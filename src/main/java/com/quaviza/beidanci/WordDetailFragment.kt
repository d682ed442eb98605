/*
 * Shows the full detail page for one word inside the study screen. newInstance packs the word and
 * cid into arguments, and onViewCreated unpacks them, borrows the host activity's shared
 * LocalPlayer and VIP price, wires the click handlers and calls getData. When the server reply
 * arrives, getData fills the header and builds two tab strips: sentence tabs on indicator1 and
 * extension tabs on indicator2. It then selects the first tab of each by calling the tab's click
 * handler directly. That handler rebuilds the matching container from the cached wordDetail, so
 * every tab depends on the reply already being stored. currentVoiceImageView is shared between the
 * play clicks and LocalPlayerListener, which starts and stops its animation as the player reports
 * events.
 */
package com.quaviza.beidanci

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.quaviza.beidanci.entity.AffixesNew
import com.quaviza.beidanci.entity.ChildEntity
import com.quaviza.beidanci.entity.DeriveNew
import com.quaviza.beidanci.entity.ExtendWordTitle
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.beidanci.entity.Syllabus
import com.quaviza.beidanci.entity.WordDetail
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.SentenceEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.DictManager
import com.quaviza.media.LocalPlayer
import com.quaviza.search.WordSentenceDetailActivity
import com.quaviza.search.dialog.WordNoteListDialog
import com.quaviza.utils.NewWordSyncUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.quaviza.widget.AffixesLinearLayout
import com.quaviza.widget.DervieLinearLayout
import com.velviria.R
import com.velviria.databinding.ItemWordStudyBinding
import com.evbedor.lib.widget.AnimationImageView
import rx.Subscriber

/**
 * Implements WordNoteListDialog.OnNotePostListener so the notes dialog opened from binding.notes
 * can call postNote and commentsDelete back on this fragment.
 */
class WordDetailFragment : BaseFragment(), WordNoteListDialog.OnNotePostListener {
    /**
     * Read from the arguments in onViewCreated and sent as "cid" in the detail request; it stays 0
     * until then.
     */
    private var cid = 0
    /**
     * Set in onViewCreated from the Parcelable argument. Its word string keys the detail request,
     * the derive-word highlight, the sentence adapter and every favourite lookup.
     */
    private lateinit var word: ReciteWord
    /**
     * Copied once from the host activity; the tvSee buttons open the VIP guide only when this is
     * above 0.
     */
    private var vipYearPrice = 0
    lateinit var binding: ItemWordStudyBinding

    /**
     * Empty until initSyllabus stores the first syllabus's exam name. The derive tab shows its
     * heading only when this is not blank, which is why getData calls initSyllabus before
     * selecting the first extension tab.
     */
    private var syllabusName = ""
    /**
     * Owned by the host activity and shared with it. This fragment only adds and removes its own
     * listener, starts playback and resets the player on pause.
     */
    private lateinit var localPlayer: LocalPlayer
    private var playerListener: LocalPlayerListener? = null
    /**
     * Read once when the fragment is constructed, so a setting changed later does not reach an
     * existing instance. A value of 0 picks ivVoiceEn, and any other value picks ivVoiceUs.
     */
    private var accent = ReciteWordSettingManager.Instance.accent //0英音1美音
    /**
     * Read once at construction; onResume and getData consult it before simulating a click on a
     * pronunciation button.
     */
    private var autoPlay: Boolean = ReciteWordSettingManager.Instance.autoSpeak
    /**
     * Null until the detail request succeeds, and null again after onDestroyView. The click
     * handlers check it, so taps made before the data loads do nothing.
     */
    private var wordDetail: WordDetail? = null
    /**
     * Kept after the dialog is shown so that commentsDelete and postNote can reload its list if it
     * is still on screen.
     */
    private var wordNoteListDialog: WordNoteListDialog? = null  //单词笔记列表的dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and the fragment's container decides where its
        // root goes.
        binding = ItemWordStudyBinding.inflate(inflater)
        return binding.root
    }

    /**
     * titlesAdapter1 drives the sentence-source tabs on indicator1, and titlesAdapter2 drives the
     * extension tabs on indicator2.
     */
    private lateinit var titlesAdapter1: ExtendWordTitlesAdapter
    private lateinit var titlesAdapter2: ExtendWordTitlesAdapter
    /**
     * Recreated each time a sentence tab is chosen, in inflateSentenceContainer.
     */
    private lateinit var sampleSentenceAdapter: SampleSentenceAdapter
    /**
     * Used for the highlighted derive word and for affix labels that have samples to open;
     * colorBlack is used for the rest.
     */
    val colorBlue: Int = BaseApplication.getThemeColor(R.color.blue_light)

    private val colorBlack: Int = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    /**
     * The icon whose animation follows the player. It is set before play is called, so
     * LocalPlayerListener.onPrepared animates the right icon. startOrStopAnim(false) stops it and
     * clears the reference.
     */
    private var currentVoiceImageView: AnimationImageView? = null
    /**
     * Holds the sentences of the sentence tab that is currently selected. Each tab click clears
     * and refills it, and inflateSentenceContainer and the expand toggle read from it.
     */
    private val sentences = ArrayList<SentenceMp3>()

    companion object {

        // This is the only way the arguments get set. onViewCreated reads both of them with !!, so
        // a fragment created any other way crashes there.
        fun newInstance(word: ReciteWord, cid: Int): WordDetailFragment {
            val args = Bundle()
            args.putParcelable("word", word)
            args.putInt("cid", cid)
            val fragment = WordDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, the !! throws a NullPointerException.
        cid = arguments?.getInt("cid", 0)!!
        word = arguments?.getParcelable("word")!!
        // The host must be a ReciteWordStudyActivity, because this cast and the localPlayer lookup
        // below throw ClassCastException under any other activity.
        vipYearPrice = (context as ReciteWordStudyActivity).vipYearPrice
        binding.ivHeart.setOnClickListener {
            addOrDeleteWord(word.word)
        }
        // The AI entry is hidden when aiCheck equals 1 and shown for any other value.
        binding.ivAi.visibility = if (BaseApplication.getInstance().aiCheck == 1) View.GONE else View.VISIBLE
        binding.ivAi.setOnClickListener {
            // Before the detail loads, the id expression evaluates to the text "null", because
            // Kotlin's toString on a null receiver returns that text.
            AISentenceAnalysisFollowUpAct.launch(
                context,
                "0",
                wordDetail?.word?.id.toString(),
                1,
                null
            )
        }
        //释义包括单词、语音
        localPlayer = (context as ReciteWordStudyActivity).localPlayer
        binding.ivVoiceEn.setOnClickListener {
            // A null or empty URL is ignored. Otherwise the running icon animation is stopped and
            // this icon becomes the current one before play, so onPrepared animates it.
            val url = wordDetail?.word?.voice_uk
            if (!TextUtils.isEmpty(url)) {
                currentVoiceImageView?.stop()
                currentVoiceImageView = binding.ivVoiceEn
                localPlayer.play(Uri.parse(wordDetail?.word?.voice_uk))
            }
        }

        binding.ivVoiceUs.setOnClickListener {
            val url = wordDetail?.word?.voice_us
            if (!TextUtils.isEmpty(url)) {
                currentVoiceImageView?.stop()
                currentVoiceImageView = binding.ivVoiceUs
                localPlayer.play(Uri.parse(wordDetail?.word?.voice_us))
            }
        }

        // The two adapters share a class but get separate click handlers, because one fills the
        // sentence area and the other the extension container.
        titlesAdapter1 = ExtendWordTitlesAdapter()
        titlesAdapter2 = ExtendWordTitlesAdapter()

        binding.indicator1.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.indicator2.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.indicator1.adapter = titlesAdapter1
        binding.indicator2.adapter = titlesAdapter2

        // Besides user taps, getData calls this handler directly with position 0 and null views to
        // select the first tab. The tapped tab is marked checked by equality and every other tab
        // unchecked. The type then picks the source list: 0 reads sentence_paper, 1 reads
        // sentence_mp3 and 2 reads sentence_mp4, matching the types getData gives the titles.
        titlesAdapter1.onItemClickListener =
            BaseRecyclerAdapter.OnItemClickListener { adapter: BaseRecyclerAdapter<*>, view: BaseRecyclerAdapter.ViewHolder?, itemView: View?, position: Int ->
                val item: ExtendWordTitle = titlesAdapter1.getItem(position)
                for (title in titlesAdapter1.dataList) {
                    title.checked = item == title
                }
                adapter.notifyDataSetChanged()
                sentences.clear()
                // The sentences list is already cleared at this point, so after onDestroyView a
                // tap empties the list and leaves the views unchanged.
                if (wordDetail == null) {
                    return@OnItemClickListener
                }
                when (item.type) {
                    0 -> {
                        sentences.addAll(wordDetail!!.sentence_paper)
                    }
                    1 -> {
                        sentences.addAll(wordDetail!!.sentence_mp3!!)
                    }
                    2 -> {
                        sentences.addAll(wordDetail!!.sentence_mp4!!)
                    }
                }
                // inflateSentenceContainer reads sentences[0], so it runs only when the list is
                // non-empty. An empty source hides the whole sentence area, tab strip included.
                if (sentences.isEmpty()) {
                    binding.indicator1.visibility = View.GONE
                    binding.container1.visibility = View.GONE
                } else {
                    binding.indicator1.visibility = View.VISIBLE
                    binding.container1.visibility = View.VISIBLE
                    inflateSentenceContainer(item)
                }
            }

        // Marks the tapped extension tab as checked and rebuilds the single shared container for
        // its type; getData also invokes this for position 0.
        titlesAdapter2.onItemClickListener =
            BaseRecyclerAdapter.OnItemClickListener { adapter: BaseRecyclerAdapter<*>, view: BaseRecyclerAdapter.ViewHolder?, itemView: View?, position: Int ->
                val item: ExtendWordTitle = titlesAdapter2.getItem(position)
                for (title in titlesAdapter2.dataList) {
                    title.checked = item == title
                }
                adapter.notifyDataSetChanged()
                inflateWordExtendContainer(item)
            }
        // Registered here and removed in onDestroyView, so the shared player stops calling into a
        // destroyed view.
        playerListener = LocalPlayerListener().also { localPlayer.addListener(it) }
        // Stays hidden until getData has at least one extension tab to show.
        binding.indicator2.visibility = View.GONE
        // A new dialog is built on each tap from the cached note_info. The reference is kept so
        // the note callbacks can refresh it.
        binding.notes.setOnClickListener {
            if (wordDetail != null) {
                val wordId = wordDetail!!.word.id.toString()
                wordNoteListDialog = WordNoteListDialog(context, wordId)
                wordNoteListDialog!!.showNoteList(this@WordDetailFragment, wordDetail!!.note_info)
            }
        }
        getData()
    }

    /**
     * The container is cleared first, so only one tab's content is ever shown. Type 0 shows derive
     * words and 2 shows the word analysis. Type 1 uses the newer affix layout when affixes_new is
     * filled, falls back to the plain extends list, and otherwise shows nothing. Type 3 shows
     * inflateCollinsContent and 4 shows phrases. Any other type leaves the container empty.
     */
    private fun inflateWordExtendContainer(item: ExtendWordTitle) {
        binding.container.removeAllViews()
        when (item.type) {
            0 -> inflateDeriveNewContent(item)
            1 -> if (!item.affixes_new.isNullOrEmpty()) inflateAffixesNewContent(
                item
            ) else if (!item.extends.isNullOrEmpty()) inflateAffixesContent(item)
            2 -> inflateAnalyseContent(item) //词汇辨析
            3 -> inflateCollinsContent(item)
            4 -> inflatePhraseContent(item)
        }
    }

    /**
     * Empties the shared list, inflates the header layout attached to the container, flattens the
     * derive tree with addDeriveNew and highlights every entry whose word equals this fragment's
     * word. It then adds one row per entry. Nothing is added when derive_new is null.
     */
    private fun inflateDeriveNewContent(item: ExtendWordTitle) {
        list.clear()
        if (item.derive_new != null) {
            val inflate =
                layoutInflater.inflate(R.layout.item_word_dervie, binding.container, true)
            val deriveLayout1 = inflate.findViewById<View>(R.id.head)
            val line2 = inflate.findViewById<View>(R.id.viewVerticalBar)
            val tvEn = inflate.findViewById<TextView>(R.id.tvEn)
            val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
            line2.visibility = View.GONE
            deriveLayout1.visibility = View.VISIBLE
            tvCn.visibility = View.GONE
            // Without a syllabus name the heading is hidden; with one, the name is shown followed
            // by a fixed suffix.
            if (syllabusName.isBlank()) {
                tvEn.visibility = View.GONE
            } else {
                tvEn.visibility = View.VISIBLE
                tvEn.text = syllabusName + "真题派生词："
            }
            val frameLayout = inflate.findViewById<DervieLinearLayout>(R.id.frame)
            addDeriveNew(item.derive_new!!)
            for (deriveNew in list) {
                // The comparison is exact and case-sensitive.
                deriveNew.highLight = deriveNew.word == word.word
            }
            addDeriveItemView(frameLayout, list)
        }
    }

    /**
     * Adds one row per entry, in list order, and indents each row by 20.toPx() times its level.
     * For example, level 0 gets no margin, level 1 gets 20.toPx() and level 2 gets 40.toPx(). The
     * cast expects frameLayout to produce LinearLayout.LayoutParams for views inflated against it.
     * The same list is then handed to setData.
     */
    private fun addDeriveItemView(
        frameLayout: DervieLinearLayout,
        list: java.util.ArrayList<DeriveNew>
    ) {
        for (deriveNew in list) {
            val inflate =
                layoutInflater.inflate(R.layout.item_word_detail_derive, frameLayout, false)
            val tvEn = inflate.findViewById<TextView>(R.id.tvEn)
            val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
            tvEn.text = deriveNew.word
            tvCn.text = deriveNew.mean
            if (deriveNew.highLight) {
                tvEn.setTextColor(colorBlue)
            } else {
                tvEn.setTextColor(colorBlack)
            }
            val layoutParams = inflate.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = 20.toPx() * deriveNew.level
            frameLayout.addView(inflate)
        }
        frameLayout.setData(list)
    }

    /**
     * The flat, pre-order form of the derive tree. It is filled by addDeriveNew and cleared at the
     * start of each inflateDeriveNewContent call.
     */
    val list = ArrayList<DeriveNew>()

    /**
     * Appends the root, then each child and each grandchild, and stops there: nodes more than two
     * levels below the root are never added. Each child list is sorted by word with String
     * ordering (uppercase before lowercase), and the sorted list is written back into the node.
     * For example, a root "act" with children [react, action], where action has [actionable],
     * yields act, action(1), actionable(2), react(1). The root keeps whatever level it arrived
     * with.
     */
    private fun addDeriveNew(derive: DeriveNew) {
        list.add(derive)
        if (derive.derivative_info_list.isNullOrEmpty()) {

        } else {
            derive.derivative_info_list = derive.derivative_info_list!!.sortedBy { it.word }.toMutableList()//level 1
            for (deriveNew1 in derive.derivative_info_list!!) {
                deriveNew1.level = 1
                list.add(deriveNew1)
                if (deriveNew1.derivative_info_list == null || deriveNew1.derivative_info_list!!.isEmpty()) {

                } else {
                    deriveNew1.derivative_info_list = deriveNew1.derivative_info_list!!.sortedBy { it.word }.toMutableList()//level 2
                    for (deriveNew2 in deriveNew1.derivative_info_list!!) {
                        deriveNew2.level = 2
                        list.add(deriveNew2)
                    }
                }
            }
        }
    }

    /**
     * Only the first element of extends is shown: its words and meaning go in the header and its
     * child list goes in the RecyclerView. An empty or null list adds nothing.
     */
    private fun inflateAnalyseContent(item: ExtendWordTitle) {
        if (item.extends.isNullOrEmpty()) return
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val deriveLayout1 = inflate.findViewById<View>(R.id.head)
        val tvEn = inflate.findViewById<TextView>(R.id.tvEn)
        val tvCn = inflate.findViewById<TextView>(R.id.tvCn)
        (tvEn.layoutParams as LinearLayout.LayoutParams).marginStart =
            10.toPx()
        (tvCn.layoutParams as ConstraintLayout.LayoutParams).marginStart =
            10.toPx()
        deriveLayout1.visibility = View.VISIBLE

        tvEn.text = item.extends?.get(0)?.words
        tvCn.text = item.extends?.get(0)?.meaning

        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WordDetailanAlyseChildAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, item.extends[0].child)
    }

    /**
     * The list is always bound, and the lock overlay only covers it. A VIP user (isVip not 0)
     * never sees the lock. For others, the preference stores the millisecond time at which the
     * one-time trial started, and 0 means no trial yet.
     */
    private fun inflateAffixesContent(item: ExtendWordTitle) {
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        val deriveLock = inflate.findViewById<View>(R.id.deriveLock)
        val tvRetrial = inflate.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = inflate.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "升级VIP解锁「词根词缀」"
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WordDetailAffixesItemAdapter()
        recyclerView.adapter = adapter
        // The data is bound before the lock decision, so unlocking only has to hide deriveLock.
        adapter.bindData(true, item.extends)

        if (BaseApplication.getInstance().isVip == 0) {
            val affixesTime =
                SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            // 259200000 ms is 3 × 24 × 3600 × 1000. A trial started two days ago (172,800,000 ms)
            // stays unlocked, and one started four days ago is locked again. The 300.toPx()
            // minimum heights give the lock overlay room even when the list is short.
            if (affixesTime > 0) {
                // 试用期3天
                if ((System.currentTimeMillis() - affixesTime) < 259200000L) {
                    deriveLock.visibility = View.GONE
                } else {
                    inflate.minimumHeight = 300.toPx()
                    recyclerView.minimumHeight = 300.toPx()
                    deriveLock.visibility = View.VISIBLE
                }
            } else {
                inflate.minimumHeight = 300.toPx()
                recyclerView.minimumHeight = 300.toPx()
                deriveLock.visibility = View.VISIBLE
            }
        } else {
            deriveLock.visibility = View.GONE
        }
        // The trial can start only once per user. A second press only shows a toast. The key is
        // shared with inflateAffixesNewContent, so one trial covers both affix layouts, while
        // phrases keep their own key.
        tvRetrial.setOnClickListener {
            val affixesTime =
                SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (affixesTime > 0) {
                showToast("已试用过了")
                return@setOnClickListener
            }
            deriveLock.visibility = View.GONE
            SPUtil.put(
                "affixes_retrial_start_" + BaseApplication.getInstance().userID,
                System.currentTimeMillis()
            )
        }
        tvUpgrade.setOnClickListener { //触发升级的事件
            VipTipDialog.showDialog()
        }
    }

    /**
     * Inflates the newer affix layout. The optional guide list comes first. Then comes a formula
     * row: up to three top-level affixes in tv1 to tv3, joined by tvAdd1 and tvAdd2, with the
     * children of the first affix in tv21 to tv23. The layout ends with the same three-day lock
     * and trial logic as inflateAffixesContent, sharing its preference key.
     */
    private fun inflateAffixesNewContent(item: ExtendWordTitle) {
        val inflate = layoutInflater.inflate(R.layout.item_word_detail_affixes_new,
            binding.container,
            true)


        val deriveLock = inflate.findViewById<View>(R.id.deriveLock)
        val tvRetrial = inflate.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = inflate.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "升级VIP解锁「词根词缀」"

        val tvTag1 = inflate.findViewById<TextView>(R.id.tvTag1)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)

        val tvCn = inflate.findViewById<TextView>(R.id.tvCn)

        val tv1 = inflate.findViewById<TextView>(R.id.tv1)
        val tvAdd1 = inflate.findViewById<TextView>(R.id.tvAdd1)
        val tv2 = inflate.findViewById<TextView>(R.id.tv2)
        val tvAdd2 = inflate.findViewById<TextView>(R.id.tvAdd2)
        val tv3 = inflate.findViewById<TextView>(R.id.tv3)

        val tv21 = inflate.findViewById<TextView>(R.id.tv21)
        val tvAdd21 = inflate.findViewById<TextView>(R.id.tvAdd21)
        val tv22 = inflate.findViewById<TextView>(R.id.tv22)
        val tvAdd22 = inflate.findViewById<TextView>(R.id.tvAdd22)
        val tv23 = inflate.findViewById<TextView>(R.id.tv23)
        val linChart = inflate.findViewById<AffixesLinearLayout>(R.id.linChart)
        val tvSee = inflate.findViewById<TextView>(R.id.tvSee)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The guide label and its list are hidden together when affix_guide is null or empty.
        if (item.affix_guide.isNullOrEmpty()) {
            tvTag1.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            tvTag1.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            val adapter = AffiexGuideAdapter()
            recyclerView.adapter = adapter
            adapter.bindData(true, item.affix_guide)
        }


        tvCn.text = item.dismantle

        // All ten formula views are hidden first, and each size branch below re-shows only what it
        // fills.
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
        if (item.affixes_new.isNullOrEmpty()) {

        } else {
            // Only sizes 1 to 3 match a branch. For example, size 2 shows tv1, tvAdd1 and tv2,
            // while tvAdd2 and tv3 stay hidden. A size above 3 matches nothing, and the whole row
            // stays hidden. Children are always taken from the first affix only.
            when (item.affixes_new.size) {
                1 -> {
                    tv1.visibility = View.VISIBLE
                    val affixesNew = item.affixes_new.get(0)
                    setAffixesColorfulSpan(tv1, affixesNew)
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, affixesNew.child_list)
                }
                2 -> {
                    tv1.visibility = View.VISIBLE
                    tvAdd1.visibility = View.VISIBLE
                    tv2.visibility = View.VISIBLE
                    val affixesNew = item.affixes_new.get(0)
                    setAffixesColorfulSpan(tv1, affixesNew)
                    setAffixesColorfulSpan(tv2, item.affixes_new.get(1))
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, affixesNew.child_list)
                }
                3 -> {
                    tv1.visibility = View.VISIBLE
                    tvAdd1.visibility = View.VISIBLE
                    tv2.visibility = View.VISIBLE
                    tvAdd2.visibility = View.VISIBLE
                    tv3.visibility = View.VISIBLE
                    val affixesNew = item.affixes_new.get(0)
                    setAffixesColorfulSpan(tv1, affixesNew)
                    setAffixesColorfulSpan(tv2, item.affixes_new.get(1))
                    setAffixesColorfulSpan(tv3, item.affixes_new.get(2))
                    setAffixesChildren(tv21, tvAdd21, tv22, tvAdd22, tv23, affixesNew.child_list)
                }
            }
        }

        if (BaseApplication.getInstance().isVip == 0) {
            val affixesTime =
                SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (affixesTime > 0) {
                // 试用期3天
                if ((System.currentTimeMillis() - affixesTime) < 259200000L) {
                    deriveLock.visibility = View.GONE
                } else {
                    inflate.minimumHeight = 300.toPx()
                    // Here linChart gets the minimum height, not the guide list, so the overlay
                    // covers the formula area.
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
        // This shares the "affixes_retrial_start_" key with inflateAffixesContent, so a trial
        // started from either layout blocks a second one in the other.
        tvRetrial.setOnClickListener {
            val affixesTime =
                SPUtil.get("affixes_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (affixesTime > 0) {
                showToast("已试用过了")
                return@setOnClickListener
            }
            deriveLock.visibility = View.GONE
            SPUtil.put(
                "affixes_retrial_start_" + BaseApplication.getInstance().userID,
                System.currentTimeMillis()
            )
        }
        tvUpgrade.setOnClickListener { //触发升级的事件
            VipTipDialog.showDialog()
        }
        // Mode 1 is passed here and the phrase tab passes 0. The dialog opens only when a positive
        // yearly price was read from the host.
        tvSee.setOnClickListener {
            if (vipYearPrice > 0) {
                VipGuideWebDialog(context as Activity, vipYearPrice, 1).show()
            }
        }
    }

    /**
     * The label is the affix, plus a newline and affix_mean when that meaning is not blank. The
     * first affix.length characters are coloured and sized at 18.toPx(). For example, an affix
     * "re" with meaning "again" becomes "re\nagain", styled over characters 0 to 2. Affixes with
     * samples are blue and open AffixesSamplesDialog when tapped. Those without are black and get
     * no listener.
     */
    private fun setAffixesColorfulSpan(tv: TextView, affixesNew: AffixesNew) {
        var text = affixesNew.affix
        if (!affixesNew.affix_mean.isBlank()) {
            text = "${affixesNew.affix}\n${affixesNew.affix_mean}"
        }
        val color = if (affixesNew.samples_list.isNullOrEmpty()) {
            colorBlack
        } else {
            colorBlue
        }

        tv.text = SpannableUtils.setTextForegroundAndSize(
            text,
            0,
            affixesNew.affix.length,
            color, 18.toPx()
        )

        if (!affixesNew.samples_list.isNullOrEmpty()) {
            tv.setOnClickListener {
                //弹出弹窗了
                AffixesSamplesDialog(context as Activity, affixesNew).show()
            }
        }
    }

    /**
     * A list of 1 fills tv21. A list of 2 fills tv21 and tv22 joined by tvAdd21. A list of 3 or
     * more fills the first three and ignores the rest. An empty list returns, leaving all five
     * views hidden.
     */
    private fun setAffixesChildren(
        tv21: TextView,
        tvAdd21: TextView,
        tv22: TextView,
        tvAdd22: TextView,
        tv23: TextView,
        list: List<AffixesNew>
    ) {
        if (list.isNullOrEmpty()) return
        when (list.size) {
            1 -> {
                tv21.visibility = View.VISIBLE
                setAffixesColorfulSpan(tv21, list[0])
            }
            2 -> {
                tv21.visibility = View.VISIBLE
                tvAdd21.visibility = View.VISIBLE
                tv22.visibility = View.VISIBLE
                setAffixesColorfulSpan(tv21, list[0])
                setAffixesColorfulSpan(tv22, list[1])
            }
            else -> {
                tv21.visibility = View.VISIBLE
                tvAdd21.visibility = View.VISIBLE
                tv22.visibility = View.VISIBLE
                tvAdd22.visibility = View.VISIBLE
                tv23.visibility = View.VISIBLE
                setAffixesColorfulSpan(tv21, list[0])
                setAffixesColorfulSpan(tv22, list[1])
                setAffixesColorfulSpan(tv23, list[2])
            }
        }
    }


    /**
     * Binds the extends list into a plain list, with no lock or trial logic.
     */
    private fun inflateCollinsContent(item: ExtendWordTitle) {
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WordDetailCollinsItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, item.extends)
    }

    /**
     * Follows the same lock pattern as the affix tabs but stores its trial under
     * "phrase_retrial_start_" plus the user id. A phrase trial and an affix trial are therefore
     * counted separately, each lasting 259200000 ms.
     */
    private fun inflatePhraseContent(item: ExtendWordTitle) {
        val inflate = layoutInflater.inflate(R.layout.item_word_detail, binding.container, true)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recyclerView)
        val deriveLock = inflate.findViewById<View>(R.id.deriveLock)
        val tvRetrial = inflate.findViewById<View>(R.id.tvRetrial)
        val tvUpgrade = inflate.findViewById<View>(R.id.tvUpgrade)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvTitle)
        val tvSee = inflate.findViewById<TextView>(R.id.tvSee)
        tvTitle.text = "升级VIP解锁「真题短语」"
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WordDetailPhraseItemAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, item.extends)

        if (BaseApplication.getInstance().isVip == 0) {
            val affixesTime =
                SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (affixesTime > 0) {
                // 试用期3天
                if ((System.currentTimeMillis() - affixesTime) < 259200000L) {
                    deriveLock.visibility = View.GONE
                } else {
                    inflate.minimumHeight = 300.toPx()
                    recyclerView.minimumHeight = 300.toPx()
                    deriveLock.visibility = View.VISIBLE
                }
            } else {
                inflate.minimumHeight = 300.toPx()
                recyclerView.minimumHeight = 300.toPx()
                deriveLock.visibility = View.VISIBLE
            }
        } else {
            deriveLock.visibility = View.GONE
        }
        tvRetrial.setOnClickListener {
            val affixesTime =
                SPUtil.get("phrase_retrial_start_" + BaseApplication.getInstance().userID, 0L)
            if (affixesTime > 0) {
                showToast("已试用过了")
                return@setOnClickListener
            }
            deriveLock.visibility = View.GONE
            SPUtil.put(
                "phrase_retrial_start_" + BaseApplication.getInstance().userID,
                System.currentTimeMillis()
            )
        }
        tvUpgrade.setOnClickListener { //触发升级的事件
            VipTipDialog.showDialog()
        }
        tvSee.setOnClickListener {
            if (vipYearPrice > 0) {
                VipGuideWebDialog(context as Activity, vipYearPrice, 0).show()
            }
        }
    }

    /**
     * Requires sentences to be non-empty, because the collapsed view binds sentences[0]. The
     * expand state lives on the tab's ExtendWordTitle, so switching tabs and coming back keeps
     * each tab's state. The expand control is enabled only when the tab has more than one
     * sentence. Each call builds a new adapter around the current word string.
     */
    private fun inflateSentenceContainer(extendWordTitle: ExtendWordTitle) {
        sampleSentenceAdapter = SampleSentenceAdapter(word.word)
        binding.rcvSentence.layoutManager = LinearLayoutManager(context)
        sampleSentenceAdapter.canExpand = sentences.size > 1
        binding.rcvSentence.adapter = sampleSentenceAdapter

        // The count check keeps repeated tab switches from stacking another decoration on the same
        // RecyclerView.
        if (binding.rcvSentence.itemDecorationCount == 0) {
            binding.rcvSentence.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        // Copies the tapped sentence into a SentenceEntity and opens the sentence detail with a
        // one-element list at index 0. A null news_id becomes article_id 0.
        sampleSentenceAdapter.onItemClickListener =
            BaseRecyclerAdapter.OnItemClickListener { adapter, view, itemView, position ->
                val item = sampleSentenceAdapter.getItem(position)
                val entity = SentenceEntity()
                entity.sentence_id = item.sid
                entity.article_id = item.news_id?.toInt() ?: 0
                entity.type = item.type
                entity.en = item.en
                entity.sort = item.sort
                entity.catId = item.catid
                entity.sentenceVoice = item.voice
                entity.cn = item.cn
                entity.title = item.title
                entity.source = item.source
                entity.catname = item.catname
                entity.lmpic = item.picture
                entity.thumb = item.thumb
                entity.voice = item.playurl
                val list = ArrayList<SentenceEntity>()
                list.add(entity)
                WordSentenceDetailActivity.launch(
                    context,
                    word.word,
                    list,
                    0
                )
            }
        // Item child clicks are routed by view id.
        sampleSentenceAdapter.setOnItemChildClickListener(BaseRecyclerAdapter.OnItemChildClickListener { adapter, itemView, view, position ->
            val item = sampleSentenceAdapter.getItem(position)
            val id = view.id
            when (id) {
                //播放例句
                R.id.ivVoice -> {
                    // Every other animation is stopped first: the two header icons, then the icon
                    // on each row that currently has a bound view holder.
                    // findViewHolderForAdapterPosition returns null for rows that are not laid
                    // out, and those rows are skipped. The tapped icon then becomes current before
                    // playback starts.
                    binding.ivVoiceEn.stop()
                    binding.ivVoiceUs.stop()
                    val itemCount: Int = sampleSentenceAdapter.itemCount
                    for (i in 0 until itemCount) {
                        val vh =
                            binding.rcvSentence.findViewHolderForAdapterPosition(i)
                        if (vh != null) {
                            val item1 =
                                vh.itemView
                                    .findViewById<AnimationImageView>(R.id.ivVoice)
                            item1?.stop()
                        }
                    }
                    currentVoiceImageView = view as AnimationImageView
                    localPlayer.play(Uri.parse(item.voice))

                }
                // Flips the tab's expand flag and rebinds either the full list or only the first
                // sentence.
                R.id.tvExpand -> {
                    //展开和折叠 逻辑
                    extendWordTitle.expand = !extendWordTitle.expand
                    if (extendWordTitle.expand) {
                        sampleSentenceAdapter.bindData(true, sentences)
                    } else {
                        sampleSentenceAdapter.bindData(true, sentences[0])
                    }
                }
            }
        })
        // The initial binding honours the expand flag the tab already carries.
        if (extendWordTitle.expand) {
            sampleSentenceAdapter.bindData(true, sentences)
        } else {
            sampleSentenceAdapter.bindData(true, sentences[0])
        }
    }

    /**
     * Auto-play runs only once the loaded detail belongs to this fragment's word, and performClick
     * reuses the pronunciation handlers. Together with the isResumed check in getData, this covers
     * both orders: data arriving before the fragment resumes, and resuming before the data
     * arrives.
     */
    override fun onResume() {
        super.onResume()
        if (autoPlay && wordDetail?.word?.word == word.word) {
            if (accent == 0) {
                binding.ivVoiceEn.performClick()
            } else {
                binding.ivVoiceUs.performClick()
            }
        }
    }

    /**
     * Resets the shared player and stops the current icon, so no playback continues after this
     * page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        localPlayer.reset()
        startOrStopAnim(false)
    }

    /**
     * Removing the listener keeps the shared player from animating views of this fragment after
     * they are gone. Clearing wordDetail turns the tab and note handlers into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerListener?.let { localPlayer.removeListener(it) }
        playerListener = null
        wordDetail = null
    }

    /**
     * Maps player events to the current icon: preparation starts its animation, and completion or
     * error stops it and clears the reference. Each override returns the value from super
     * unchanged.
     */
    inner class LocalPlayerListener : PlayerListener() {
        override fun onCompletion(): Int {
            startOrStopAnim(false)
            return super.onCompletion()
        }

        override fun onPrepared() {
            super.onPrepared()
            startOrStopAnim(true)
        }

        override fun onError(what: Int, extra: Int, e: java.lang.Exception?): Boolean {
            startOrStopAnim(false)
            return super.onError(what, extra, e)
        }
    }

    /**
     * Stopping also clears the reference, so later stop calls do nothing until a click sets a new
     * icon.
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
     * Hides both extension areas and empties the container before sending the request. That way a
     * reply with no sentence or extension data leaves them hidden rather than showing stale
     * content. The detail is stored first, then the header, tabs, syllabus, auto-play, notes and
     * favourite state are filled in that order. A null response or result changes nothing.
     */
    private fun getData() {
        binding.indicator1.visibility = View.GONE
        binding.container1.visibility = View.GONE
        binding.indicator2.visibility = View.GONE
        binding.container.removeAllViews()
        val params = JsonObject()
        params.addProperty("word", word.word)
        params.addProperty("cid", cid)
        params.addProperty("sid", word.sid)
        params.addProperty("snum", 3)//例句获取条数
        JVolleyUtils.getInstance().send("word_getworddetail", params, object :
            RequestCallBack<WordDetail>() {
            override fun onSuccess(info: ResponseInfo<WordDetail>?) {
                info?.result?.also {
                    wordDetail = it
                }?.also { detail ->
                    binding.tvWord.text = detail.word.word

                    if (TextUtils.isEmpty(detail.word.uk)) {
                        binding.tvVoiceEn.visibility = View.GONE
                        binding.ivVoiceEn.visibility = View.GONE
                    } else {
                        binding.tvVoiceEn.visibility = View.VISIBLE
                        binding.ivVoiceEn.visibility = View.VISIBLE
                        binding.tvVoiceEn.text = "英" + detail.word.uk
                    }
                    if (TextUtils.isEmpty(detail.word.us)) {
                        binding.tvVoiceUs.visibility = View.GONE
                        binding.ivVoiceUs.visibility = View.GONE
                    } else {
                        binding.tvVoiceUs.visibility = View.VISIBLE
                        binding.ivVoiceUs.visibility = View.VISIBLE
                        binding.tvVoiceUs.text = "美" + detail.word.us
                    }
                    // Only tvVoiceEnW is compared. When the British phonetic is wider than the
                    // screen, the American one is moved below it: its start is aligned to
                    // tvVoiceEn, its top is attached to tvVoiceEn's bottom, and the side-by-side
                    // constraints are cleared with NO_ID.
                    val tvVoiceEnW = binding.tvVoiceEn.measuredWidth
                    val ivVoiceEnW = binding.ivVoiceEn.measuredWidth
                    val tvVoiceUsW = binding.tvVoiceUs.measuredWidth
                    val ivVoiceUsW = binding.ivVoiceUs.measuredWidth
                    if (tvVoiceEnW > ScreenUtils.getScreenWidth(context)) {
                        val layoutParams =
                            binding.tvVoiceUs.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.startToStart = R.id.tvVoiceEn
                        layoutParams.topToBottom = R.id.tvVoiceEn
                        layoutParams.startToEnd = View.NO_ID
                        layoutParams.topToTop = View.NO_ID
                    }

                    binding.tvMeaning.text = detail.word.meaning
                    // The frequency line is hidden both for an empty value and for the text "0".
                    if (TextUtils.isEmpty(detail.word.number) || detail.word.number == "0") {
                        binding.tvFrequency.visibility = View.GONE
                    } else {
                        binding.tvFrequency.visibility = View.VISIBLE
                        binding.tvFrequency.text = "真题词频：${detail.word.number}次"
                    }
                    if (TextUtils.isEmpty(detail.word.root)) {
                        binding.tvTag1.visibility = View.GONE
                        binding.tvRememberHelp.visibility = View.GONE
                    } else {
                        binding.tvTag1.visibility = View.VISIBLE
                        binding.tvRememberHelp.visibility = View.VISIBLE
                        binding.tvRememberHelp.text = detail.word.root
                    }

                    if (detail.word.variant.isEmpty()) {
                        binding.tvTag2.visibility = View.GONE
                        binding.rcvVariant.visibility = View.GONE
                    } else {
                        binding.tvTag2.visibility = View.VISIBLE
                        binding.rcvVariant.visibility = View.VISIBLE
                        val adapter = WordDetailVariantAdapter()
                        binding.rcvVariant.adapter = adapter
                        adapter.bindData(true, detail.word.variant)
                    }

                    // Tab order is mp3 (type 1), then paper (type 0), then mp4 (type 2), so the
                    // position is not the type. For example, with no mp3 sentences the tabs are
                    // [paper, mp4], and selecting position 0 picks paper. The first tab is
                    // selected by calling the click handler with null views.
                    val indicatorList = java.util.ArrayList<ExtendWordTitle>()
                    if (detail.sentence_mp3!!.isNotEmpty()) {
                        indicatorList.add(
                            ExtendWordTitle(
                                "原声例句",
                                1
                            )
                        )
                    }
                    if (detail.sentence_paper.isNotEmpty()) {
                        indicatorList.add(
                            ExtendWordTitle(
                                "真题例句",
                                0
                            )
                        )
                    }
                    if (detail.sentence_mp4!!.isNotEmpty()) {
                        indicatorList.add(
                            ExtendWordTitle(
                                "视频例句",
                                2
                            )
                        )
                    }
                    if (indicatorList.isNotEmpty()) {
                        titlesAdapter1.bindData(true, indicatorList)
                        titlesAdapter1.onItemClickListener.onItemClick(
                            titlesAdapter1,
                            null,
                            null,
                            0
                        )
                    }

                    // Extension tabs are added in this order: phrase (4), derive (0), affixes (1),
                    // analysis (2), then the type 3 list. Each item is stamped with mType equal to
                    // its tab type before being handed over. The phrase tab is the only one
                    // created with isVip set.
                    val indicatorList1 = java.util.ArrayList<ExtendWordTitle>()
                    if (detail.phrase.isNotEmpty()) {
                        detail.phrase.forEach {
                            it.mType = 4
                        }
                        indicatorList1.add(
                            ExtendWordTitle(
                                "真题短语", 4, detail.phrase,
                                isVip = true
                            )
                        )
                    }
                    // The derive tab appears only when the root node has a word.
                    if (detail.derive_new?.word != null) {
                        indicatorList1.add(
                            ExtendWordTitle(
                                "派生词", 0,
                                derive_new = detail.derive_new
                            )
                        )
                    }
                    // The newer affix data wins. The old affixes list becomes the tab only when
                    // affixes_new is null or empty, matching the check in
                    // inflateWordExtendContainer.
                    if (detail.affixes_new.isNullOrEmpty()) {
                        if (!detail.affixes.isNullOrEmpty()) {
                            detail.affixes.forEach {
                                it.mType = 1
                            }
                            indicatorList1.add(
                                ExtendWordTitle(
                                    "词根词缀", 1, detail.affixes
                                )
                            )
                        }
                    } else {
                        indicatorList1.add(
                            ExtendWordTitle(
                                "词根词缀", 1,
                                affix_guide = detail.affix_guide,
                                dismantle = detail.dismantle,
                                affixes_new = detail.affixes_new
                            )
                        )
                    }
                    // The analysis is included only when its words are non-empty, and it is
                    // wrapped in a one-element list because inflateAnalyseContent reads index 0.
                    if (TextUtils.isEmpty(detail.analyse.words)) {

                    } else {
                        detail.analyse.mType = 2
                        indicatorList1.add(
                            ExtendWordTitle(
                                "词汇辨析", 2, arrayListOf(detail.analyse)
                            )
                        )
                    }
                    if (detail.collins_meaning.isNotEmpty()) {
                        detail.collins_meaning.forEach {
                            it.mType = 3
                        }
                        indicatorList1.add(
                            ExtendWordTitle(
                                "柯林斯", 3, detail.collins_meaning
                            )
                        )
                    }
                    // Must run before the first extension tab is selected, so that syllabusName is
                    // ready for the derive heading.
                    initSyllabus(detail)
                    if (indicatorList1.isNotEmpty()) {
                        binding.indicator2.visibility = View.VISIBLE
                        titlesAdapter2.bindData(true, indicatorList1)
                        titlesAdapter2.onItemClickListener.onItemClick(
                            titlesAdapter2,
                            null,
                            null,
                            0
                        )
                    }
                    // This covers data that arrives while the fragment is already resumed.
                    // onResume handles the opposite order.
                    if (autoPlay && isResumed) {
                        if (accent == 0) {
                            binding.ivVoiceEn.performClick()
                        } else {
                            binding.ivVoiceUs.performClick()
                        }
                    }
                    setNotesInfo(detail)
                    setIvHearStatus()
                }
            }
        })
    }

    //设置notes数量等信息
    private fun setNotesInfo(wordDetail: WordDetail?) {
        // The badge caps at 99. For example, 150 notes show "99+" and 7 show "7". A count of 0 or
        // below hides the badge and switches to the empty-notes icon.
        if (wordDetail == null)
            return
        if (wordDetail.note_num > 0) {
            binding.tvNotesCount.visibility = View.VISIBLE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count)
            binding.tvNotesCount.text =
                if (wordDetail.note_num <= 99) ("" + wordDetail.note_num) else "99+"
        } else {
            binding.tvNotesCount.visibility = View.GONE
            binding.ivNotes.setImageResource(R.drawable.svg_ic_notes_count0)
        }
    }

    /**
     * Only the first syllabus entry is shown. Its star value sets both numStars and rating, so
     * every drawn star is filled. Its child list feeds SyllabusAdapter.
     */
    private fun initSyllabus(detail: WordDetail) {
        if (detail.syllabus_list.isNullOrEmpty()) {
            binding.groupSyllabus.visibility = View.GONE
        } else {
            binding.groupSyllabus.visibility = View.VISIBLE
            val syllabus: Syllabus = detail.syllabus_list[0]
            syllabusName = syllabus.exam_name
            binding.tvSyllabus.text = syllabus.exam_name + "考纲分布"
            binding.tvAriseTimes.text = SpannableUtils.setNumberColor(
                BaseApplication.getThemeColor(R.color.blue_neutral),
                "近" + syllabus.year + "年出现" + " " + syllabus.number.toString() + " 次"
            )
            binding.ratingBar.numStars = syllabus.star
            binding.ratingBar.rating = syllabus.star.toFloat()
            binding.rcvSyllabus.layoutManager = LinearLayoutManager(context)
            val adapter = SyllabusAdapter()
            binding.rcvSyllabus.adapter = adapter
            adapter.bindData(true, syllabus.child)
        }
    }

    //生词本状态
    private fun setIvHearStatus() {
        // Looks up this fragment's word argument, not the loaded detail's word.
        val exists = NewWordSyncUtils.getInstance().wordExists(word.word)
        binding.ivHeart.setImageResource(if (exists) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray)
    }

    private fun addOrDeleteWord(word: String) {
        // A word already saved is removed at once. Otherwise the basic entry is fetched from
        // DictManager and handed to the subscriber below.
        if (NewWordSyncUtils.getInstance().wordExists(word)) {
            NewWordSyncUtils.getInstance().deleteWord(word)
            binding.ivHeart.setImageResource(R.drawable.svg_heart_gray)
            showToast("取消收藏成功")
            return
        }
        val databaseManager = DictManager.getInstance()
        // AddOrDeleteWordSubscriber saves the fetched word and fills the heart.
        databaseManager.getWordBasic(word, AddOrDeleteWordSubscriber(requireActivity() as BaseActivity, binding.ivHeart))
    }

    //在单词列表页面删除留言
    override fun commentsDelete() {
        // Sends the cached detail's comment_id. On success it empties note_info, redraws the badge
        // from the detail and reloads the dialog's list only if it is still showing.
        val params = JsonObject()
        params.addProperty("comment_id", wordDetail?.comment_id)
        JVolleyUtils.getInstance().send(
            "comment_deletenewscomment",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    wordDetail?.note_info = ""
                    setNotesInfo(wordDetail)
                    if (wordNoteListDialog != null && wordNoteListDialog!!.isShowing) {
                        wordNoteListDialog!!.loadNotes()
                    }


                }
            })
    }

    //在单词列表页面发布留言
    override fun postNote(note: String) {
        // The progress dialog opened here is closed in onFinish, not in onSuccess. The note is
        // sent with type_flag 3 against the loaded word's id.
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("location", "")
        params.addProperty("type_flag", 3)
        params.addProperty("from_id", wordDetail?.word?.id)
        params.addProperty("message", note)
        params.addProperty("username", BaseApplication.getInstance().userName)
        JVolleyUtils.getInstance().send(
            "comment_newscommentadd",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    showToast("发布成功")
                    val word = wordDetail?.word?.word
                    // On success, the preference under "user_word_note_daft_" plus the word plus
                    // the user id is emptied. The posted note becomes note_info, and the open
                    // dialog reloads.
                    SPUtil.put("user_word_note_daft_" + word + BaseApplication.getInstance().userID, "")
                    wordDetail?.note_info = note ?: ""
                    setNotesInfo(wordDetail)
                    if (wordNoteListDialog != null && wordNoteListDialog!!.isShowing) {
                        wordNoteListDialog!!.loadNotes()
                    }

                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * Binds each ChildEntity into item_syllabus. Its ratio sets both the bar's progress and the
     * percent label; for example, a ratio of 35 gives progress 35 and the text "35%".
     */
    private inner class SyllabusAdapter : BaseArrayRecyclerAdapter<ChildEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChildEntity, position: Int) {
            val progress = holder.obtainView(R.id.progress) as ProgressBar
            val tvPercent = holder.obtainView(R.id.tvPercent) as TextView
            val tvMeaning = holder.obtainView(R.id.tvMeaning) as TextView
            progress.progress = t.ratio
            tvPercent.text = t.ratio.toString() + "%"
            tvMeaning.text = t.meaning
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_syllabus
        }
    }
}
