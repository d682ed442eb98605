/*
 * Feeds a RecyclerView with the pages of one lesson: a header card (type 12), one card per
 * explained point (type 0), a notes title bar (type 2), user notes (type 3), and an empty-notes
 * placeholder for any other type. The item's own type picks both the layout in
 * onCreateDefaultViewHolder and the holder in onBindDefaultViewHolder, so each type must match the
 * class that holder casts to. Fields set from outside (hasVoice, voiceDuration, newsId, catid,
 * player, showCn) are read at bind time, so they must be set before the list is bound. Taps on
 * text, voice, praise, delete and rating send requests through JVolleyUtils or raise callbacks to
 * the host activity. RadiusSpan draws the coloured chip backgrounds that mark sentence parts and
 * filled-in words.
 */
package com.quaviza.waikan.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.ArticleBaseActivity
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.course.periodical.ExplainPoint
import com.quaviza.activity.course.periodical.ExplainPointContent
import com.quaviza.activity.course.periodical.Sentence
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.ReportDialog
import com.quaviza.comment.adapter.FloorCommentAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.AppManager
import com.quaviza.media.LocalPlayerBinding
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.StringUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.quaviza.waikan.WaiKanHomeAct
import com.quaviza.waikan.WaikanDetailAct
import com.quaviza.waikan.dialog.WaikanChangxueRetrialDialog
import com.velviria.R
import com.velviria.databinding.ExplainPointNotesTitleBinding
import com.velviria.databinding.ExplainPointSentenceItemBinding
import com.velviria.databinding.WaikanExplainPointItemNotesBinding
import com.velviria.databinding.WaikanItemExplainPointBinding
import com.velviria.databinding.WaikanItemExplainPointTopBinding
import com.evbedor.lib.utils.Images
import java.net.URL

/** 重难知识点列表*/
class WaikanExplainPointAdapter(context: Context, childClick: Function3<in Int, in IArticleContent, in Int, Unit>?) : OSCBaseRecyclerAdapter<IArticleContent>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {
    /**
     * Used to inflate layouts and open dialogs. Click handlers also cast it to ArticleBaseActivity
     * or WaikanDetailAct, so those buttons work only when the adapter was built with such an
     * activity.
     */
    var context: Context

    /**
     * Called with the row position, its ExplainPointContent and the voice container's view id each
     * time a voice row starts playing. When null, only the local isPlaying flags change.
     */
    var childClick: Function3<Int, IArticleContent, Int, Unit>?

    @JvmField
    var commentType: Int = 0

    /**
     * Sent with the rating and completion requests and parsed with toInt() in the retrial checks,
     * so it must hold an integer string before a locked voice row is tapped.
     */
    var newsId = ""
    /**
     * Read only by testCompleted, where it goes into the completion payload.
     */
    var catid = ""

    /**
     * Receives the notes button, host-reply and floor-reply clicks. While it is null, those taps
     * do nothing.
     */
    private var onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener? = null

    /**
     * Fixed when the adapter is created, so the used_time reported by testCompleted counts from
     * construction and not from when the page was shown.
     */
    private val startTimeMillis = System.currentTimeMillis()
    /**
     * Read by SentenceVH on each bind, so a change shows only after the sentence rows are rebound.
     */
    var showCn = true
    /**
     * Image cache for the background HTML, keyed by image source. A key mapped to null means the
     * source has been seen but not yet downloaded. The ImageGetter fills it and the download
     * thread completes it, and it lasts across binds.
     */
    private val drawableSource = mutableMapOf<String, Drawable?>()

    init {
        this.context = context
        this.childClick = childClick
    }

    /**
     * Replaces the whole list with the given items, in the order given.
     */
    fun refreshData(dataTemps: List<IArticleContent>) {
        clear()
        addAll(dataTemps)
    }

    /**
     * The item's own type field decides the layout. A position with no item, such as the footer,
     * falls back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val baseContent = getItem(position) ?: return super.getItemViewType(position)
        return baseContent.type
    }

    /**
     * Maps 0, 2, 3 and 12 to their binding holders. Every other type gets a plain placeholder view
     * showing the no-notes message.
     */
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val binding = DataBindingUtil.inflate<WaikanItemExplainPointBinding>(LayoutInflater.from(context), R.layout.waikan_item_explain_point, parent, false)
                return ExplainPointVH(binding)
            }

            2 -> {
                val binding2 = DataBindingUtil.inflate<ExplainPointNotesTitleBinding>(LayoutInflater.from(context), R.layout.explain_point_notes_title, parent, false)
                return NoteTitleVH(binding2)
            }

            3 -> {
                val binding3 = DataBindingUtil.inflate<WaikanExplainPointItemNotesBinding>(LayoutInflater.from(context), R.layout.waikan_explain_point_item_notes, parent, false)
                return NotesVH(binding3)
            }

            12 -> {
                val binding4 = DataBindingUtil.inflate<WaikanItemExplainPointTopBinding>(LayoutInflater.from(context), R.layout.waikan_item_explain_point_top, parent, false)
                return ExplainPointTopVH(binding4)
            }

            else -> {
                // The anonymous holder has no bind method. onBindDefaultViewHolder has no branch
                // for other types, so the text set here is all this row ever shows.
                return object : RecyclerView.ViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_empty_notes,
                        parent,
                        false
                    )
                ) {}.apply {
                    itemView.findViewById<TextView>(R.id.des).text = "还没有人在这里留下笔记"
                }
            }
        }
    }

    /**
     * Dispatches on item.type and casts the holder to match onCreateDefaultViewHolder. Each holder
     * then casts the item itself: ExplainPointContent for 0, CommentsEntity for 3 and ExplainPoint
     * for 12.
     */
    override fun onBindDefaultViewHolder(
        holder: RecyclerView.ViewHolder,
        item: IArticleContent,
        position: Int
    ) {

        when (item.type) {
            0 -> (holder as ExplainPointVH)
                .bindData(position)


            3 -> (holder as NotesVH).bindData(position)


            2 -> (holder as NoteTitleVH).bindData(position)


            12 -> (holder as ExplainPointTopVH).bindData(position)
        }
    }

    /**
     * Reports the elapsed time in whole seconds together with catid and newsId. For example,
     * 95,400 ms after construction gives used_time 95. The response is ignored. Only the goNext
     * button calls this.
     */
    private fun testCompleted() {
        val json = JsonObject()
        json.addProperty("catid", catid)
        json.addProperty("news_id", newsId)
        json.addProperty("used_time", (System.currentTimeMillis() - startTimeMillis) / 1000)
        json.addProperty("type", 3)
        JVolleyUtils.getInstance().send<JsonElement>("v9_news_setarticletypecomplete", json, object :
            RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {

            }
        })
    }

    /**
     * Header card: optional thumbnail, point count with total duration, optional PDF link, speaker
     * profile with a praise button, and optional background HTML with inline images.
     */
    inner class ExplainPointTopVH(var binding: WaikanItemExplainPointTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val data = getItem(position) as ExplainPoint
            // The thumbnail starts hidden and is shown only when AppManager holds a WaiKanHomeAct
            // whose headThumb is non-empty.
            binding.ivThumb.visibility = View.GONE
            AppManager.getActivity(WaiKanHomeAct::class.java)?.apply {
                headThumb?.takeIf { it.isNotEmpty() }?.let {
                    this@ExplainPointTopVH.binding.ivThumb.visibility = View.VISIBLE
                    Images.getInstance().display(it, this@ExplainPointTopVH.binding.ivThumb)
                }
            }
            // Counts the ExplainPointContent items in the whole list and converts voiceDuration
            // from ms to seconds. For example, 3 items and 185000 ms give getFormatMS(185).
            binding.tv2.text =
                "本课共 ${items.count { it is ExplainPointContent }} 个重难知识点 预计用时${
                    TimeUtils.getFormatMS(
                        voiceDuration / 1000
                    )
                }"
            if (data.is_pdf() == 1) {
                binding.tvPdfDownload.visibility = View.VISIBLE
            } else {
                binding.tvPdfDownload.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(data.speaker_icon)) {
                Images.getInstance().display(data.speaker_icon, binding.userIcon)
            }
            binding.userName.text = data.speaker_name
            binding.content.text = data.speaker_intro
            binding.tvPraise.text = data.speaker_praise_num.toString()

            // Praise state comes from the local PraiseDbManager record for this speaker id, not
            // from the server data.
            if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_WAIKAN_PRAISE_SPEAKER, data.speaker_id.toString()) == 1) {
                binding.tvPraise.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.svg_list_yizan,
                    0
                )
            } else {
                binding.tvPraise.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.svg_list_weizan,
                    0
                )
            }
            if (!TextUtils.isEmpty(data.article_background)) {
                binding.articleBg.visibility = View.VISIBLE
                binding.articleBgTitle.visibility = View.VISIBLE
                // Tapping a word opens the word dialog for it. Dismissing the dialog clears the
                // selection in the text view.
                binding.articleBg.setOnClickWordListener { searchString, textView ->
                    if (TextUtils.isEmpty(searchString)) return@setOnClickWordListener
                    ExtractWordDialog(textView.context).builder().apply {
                        setOnDismissListener { textView.dismissSelected() }
                    }.show(searchString)
                }
                // On the first render, each image source is recorded in drawableSource with a null
                // value and no image is returned, so nothing is drawn for it. Once the thread
                // below has stored a loaded drawable, the same getter returns it on the next
                // render.
                val imageGetter = Html.ImageGetter {
                    if( TextUtils.isEmpty(it)) return@ImageGetter null
                    if (!drawableSource.containsKey(it) || drawableSource[it] == null) {
                        drawableSource[it] = null
                        return@ImageGetter null
                    }
                    drawableSource[it]
                }

                // The first render strips the paragraph tags. Rendering it also fills
                // drawableSource with every image source the HTML contains.
                binding.articleBg.text = Html.fromHtml(
                    data.article_background?.replace("<p>", "")?.replace("</p>", ""),
                    imageGetter,
                    null
                )

                // Downloads every recorded source on a background thread. A source whose stream or
                // decode fails is skipped through runCatching and keeps its null entry.
                if (!drawableSource.isEmpty()){
                    val urls = drawableSource.keys.toList()
                    Thread{
                        val loaded = mutableMapOf<String, Drawable>()
                        urls.forEach{ url ->
                            val draw = runCatching { URL(url).openStream().use { Drawable.createFromStream(it, url) } }.getOrNull() ?: return@forEach
                            // Each image is scaled to half the screen width while keeping its
                            // aspect ratio. For example, a 1080 px screen and an 800x600 image
                            // give bounds of 540x405.
                            val newWidth = (ScreenUtils.getScreenWidth(context) * 0.5).toInt()
                            draw.setBounds(
                                0,
                                0,
                                newWidth,
                                (draw.intrinsicHeight.toFloat() / draw.intrinsicWidth * newWidth).toInt()
                            )
                            loaded[url] = draw
                        }

                        // The results are applied on the view's thread, so drawableSource is
                        // changed there. The HTML is then rendered again, and this time the getter
                        // finds the loaded drawables.
                        binding.articleBg.post {
                            drawableSource.putAll(loaded)
                            binding.articleBg.text = Html.fromHtml(
                                data.article_background,
                                imageGetter,
                                null
                            )
                        }
                    }.start()
                }

            } else {
                binding.articleBg.visibility = View.GONE
                binding.articleBgTitle.visibility = View.GONE
            }

            // Assumes the hosting context is an ArticleBaseActivity.
            binding.tvPdfDownload.setOnClickListener {
                (context as ArticleBaseActivity).downloadPdf()
            }
            // Ignored when the speaker is already praised locally. On success, the count shown is
            // the bound value plus one rather than a server value, and the local record is saved,
            // so later binds show the praised state.
            binding.tvPraise.setOnClickListener {
                if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_WAIKAN_PRAISE_SPEAKER, data.speaker_id.toString()) == 1) return@setOnClickListener
                val json = JsonObject()
                json.addProperty("speaker_id", data.speaker_id)
                JVolleyUtils.getInstance()
                    .send<JsonElement>(
                        "v9_news_setmagazinespeakerpraise",
                        json,
                        object : RequestCallBack<JsonElement>() {
                            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                                binding.tvPraise.text = (data.speaker_praise_num + 1).toString()
                                binding.tvPraise.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, 0, R.drawable.svg_list_yizan,
                                    0
                                )

                                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_WAIKAN_PRAISE_SPEAKER,data.speaker_id.toString(),1)
                            }
                        })
            }
        }
    }

    /**
     * Point card. Depending on hasVoice, it shows either a voice header, which may be locked, or a
     * numbered badge, followed by example sentences, info HTML, and a colour-coded analysis with a
     * translation.
     */
    inner class ExplainPointVH(var binding: WaikanItemExplainPointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val content = getItem(position) as ExplainPointContent
            if (hasVoice) {
                binding.voicePosition.visibility = View.GONE
                binding.voicePositionBg.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
                binding.voiceBg.visibility = View.VISIBLE
                // Only positions above 1 can be locked, and only when a WaikanDetailAct is
                // registered and its canUse is false. Positions 0 and 1 are always bound unlocked.
                val waikanDetailAct =
                    if (position > 1) AppManager.getActivity(WaikanDetailAct::class.java) else null
                if (waikanDetailAct != null && !waikanDetailAct.canUse) {
                    binding.voiceAni.visibility = View.GONE
                    binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                    binding.voiceTime.text = "加入白金会员，畅听深度讲解内容"
                    binding.lock1.visibility = View.VISIBLE
                    binding.lock2.visibility = View.VISIBLE
                    // Locked rows get a fixed 400 dp height for both containers, so only the top
                    // of their content shows under the lock icons. Unlocked rows go back to
                    // WRAP_CONTENT.
                    binding.infoContainer.layoutParams.height = 400.toPx()
                    binding.analyseTranslateContainer.layoutParams.height = 400.toPx()
                    (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart =
                        20.toPx()
                } else {
                    binding.lock1.visibility = View.GONE
                    binding.lock2.visibility = View.GONE
                    binding.voiceAni.visibility = View.VISIBLE
                    binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    // The duration is the point's end minus its start, converted from ms to
                    // seconds for getFormatMS.
                    binding.voiceTime.text = TimeUtils.getFormatMS((content.end - content.start) / 1000)
                    binding.infoContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.analyseTranslateContainer.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                }
                // The animation follows the item's isPlaying flag, so notifyDataSetChanged after a
                // flag change starts and stops the right rows.
                if (content.isPlaying) {
                    binding.voiceAni.start()
                } else {
                    binding.voiceAni.stop()
                }
                // When the row is locked, this follows the retrial rules. If three or more
                // retrials are used and newsId is not among them, the VIP dialog opens. Otherwise
                // the retrial dialog opens, and its left button starts playback. For example, with
                // retrialList [11,12,13], newsId "14" gets the VIP dialog and "12" gets the
                // retrial dialog.
                binding.voiceContainer.setOnClickListener {
                    if (position > 1) {
                        val waikanDetailAct2 =
                            AppManager.getActivity(WaikanDetailAct::class.java)
                        if (waikanDetailAct2 != null) {
                            if (!waikanDetailAct2.canUse) {
                                val list =
                                    AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList
                                        ?: ArrayList()
                                if (list.size >= 3 && !list.contains(newsId.toInt())) {
                                    ChangxueVipDialog(context, 3).show()
                                } else {
                                    WaikanChangxueRetrialDialog(
                                        context,
                                        0,
                                        newsId.toInt(),
                                        object : WaikanChangxueRetrialDialog.OnBtnClickListener {
                                            override fun leftClick() {
                                                items.filterIsInstance<ExplainPointContent>().forEach {
                                                    it.isPlaying = false
                                                }
                                                childClick?.invoke(
                                                    position,
                                                    content,
                                                    binding.voiceContainer.id
                                                )
                                                content.isPlaying = true
                                                notifyDataSetChanged()
                                            }
                                        }).show()
                                }
                                return@setOnClickListener
                            }
                        }
                    }
                    // Only one point plays at a time: every flag is cleared, the host is told,
                    // this flag is set, and the full refresh redraws all animations.
                    items.filterIsInstance<ExplainPointContent>().forEach {
                        it.isPlaying = false
                    }
                    childClick?.invoke(position, content, binding.voiceContainer.id)
                    content.isPlaying = true
                    notifyDataSetChanged()
                }
                // The shared handler for both lock icons. It skips the canUse check because the
                // icons are visible only on locked rows, and otherwise uses the same retrial rule
                // as the voice container.
                val listener = View.OnClickListener {
                    val list =
                        AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList
                            ?: ArrayList()
                    if (list.size >= 3 && !list.contains(newsId.toInt())) {
                        ChangxueVipDialog(context, 3).show()
                    } else {
                        WaikanChangxueRetrialDialog(
                            context,
                            0,
                            newsId.toInt(),
                            object : WaikanChangxueRetrialDialog.OnBtnClickListener {
                                override fun leftClick() {
                                    items.filterIsInstance<ExplainPointContent>().forEach {
                                        it.isPlaying = false
                                    }
                                    childClick?.invoke(
                                        position,
                                        content,
                                        binding.voiceContainer.id
                                    )
                                    content.isPlaying = true
                                    notifyDataSetChanged()
                                }
                            }).show()
                    }
                }
                binding.lock1.setOnClickListener(listener)
                binding.lock2.setOnClickListener(listener)
            } else {
                binding.lock1.visibility = View.GONE
                binding.lock2.visibility = View.GONE
                binding.voicePosition.visibility = View.VISIBLE
                binding.voicePositionBg.visibility = View.VISIBLE
                binding.header.visibility = View.GONE
                binding.voiceBg.visibility = View.GONE
                // Pads the position to two digits. For example, 5 shows "05" and 12 shows "12".
                if (position < 10) {
                    binding.voicePosition.text = "0$position"
                } else {
                    binding.voicePosition.text = "" + position
                }
                binding.voiceAni.stop()
            }
            // Each bind creates a new SentenceAdapter carrying this point's filling_word. Both a
            // null list and an empty list hide the list.
            if (content.sentence_list == null) {
                binding.sentenceRv.visibility = View.GONE
            } else if (!content.sentence_list!!.isEmpty()) {
                val sentenceAdapter = SentenceAdapter(content.filling_word ?: "")
                binding.sentenceRv.visibility = View.VISIBLE
                binding.sentenceRv.setAdapter(sentenceAdapter)
                sentenceAdapter.refreshData(content.sentence_list!!.toMutableList())
            } else {
                binding.sentenceRv.visibility = View.GONE
            }
            // The info HTML has its trailing paragraph tag removed by StringUtils before
            // rendering, and its words are tappable like the header background.
            if (TextUtils.isEmpty(content.info)) {
                binding.infoContainer.visibility = View.GONE
            } else {
                binding.infoContainer.visibility = View.VISIBLE
                binding.info.text =
                    Html.fromHtml(StringUtils.removeLastPTag(content.info))
                binding.info.setOnClickWordListener { searchString, textView ->
                    if (TextUtils.isEmpty(searchString)) return@setOnClickWordListener
                    ExtractWordDialog(textView.context).builder().apply {
                        setOnDismissListener { textView.dismissSelected() }
                    }.show(searchString)
                }
            }
            // The analysis block appears only when both analyse and translate are non-empty. If
            // either is missing, both are hidden.
            if (TextUtils.isEmpty(content.analyse) || TextUtils.isEmpty(content.translate)) {
                binding.analyseTranslateContainer.visibility = View.GONE
            } else {
                // Each key is the one-character marker used in the analyse markup. Each value
                // holds the colour, the short label with its badge alpha, and the full label with
                // its chip alpha. The linked map keeps this order for the legend.
                val analyseMap: LinkedHashMap<String, AnalyseItem> = linkedMapOf(
                    "主" to AnalyseItem(
                        Color.parseColor("#FF4D4D"),
                        "主",
                        0.12f,
                        "主语",
                        0.24f
                    ),
                    "谓" to AnalyseItem(
                        Color.parseColor("#FF9900"),
                        "谓",
                        0.12f,
                        "谓语",
                        0.24f
                    ),
                    "宾" to AnalyseItem(
                        Color.parseColor("#0BA95C"),
                        "宾",
                        0.12f,
                        "宾语",
                        0.24f
                    ),
                    "定" to AnalyseItem(
                        Color.parseColor("#0080FF"),
                        "定",
                        0.12f,
                        "定语",
                        0.12f
                    ),
                    "状" to AnalyseItem(
                        Color.parseColor("#BF5AF2"),
                        "状",
                        0.12f,
                        "状语",
                        0.06f
                    ),
                    "补" to AnalyseItem(
                        Color.parseColor("#5E5CE6"),
                        "补",
                        0.1f,
                        "补语",
                        0.1f
                    ),
                    "表" to AnalyseItem(
                        Color.parseColor("#EB3434"),
                        "表",
                        0.1f,
                        "表语",
                        0.1f
                    ),
                    "同" to AnalyseItem(
                        Color.parseColor("#64D2FF"),
                        "同",
                        0.1f,
                        "同位语",
                        0.1f
                    ),
                )
                binding.analyseTranslateContainer.visibility = View.VISIBLE
                // Builds the legend from the full labels. Each character gets its own chip:
                // location 1 for the first (rounded left), 2 for the last (rounded right) and 0 in
                // between. For example, "同位语" gets 1, 0, 2. Together the chips form one pill per
                // label.
                val sb = SpannableStringBuilder()
                analyseMap.forEach {
                    it.value.normalKey.forEachIndexed { index, c ->
                        val location = if (index == 0) {
                            1
                        } else if (index == it.value.normalKey.lastIndex) {
                            2
                        } else {
                            0
                        }
                        val span = SpannableString(c.toString())
                        span.setSpan(
                            RadiusSpan(
                                bgColor = ColorUtils.setAlphaComponent(
                                    it.value.color,
                                    (255 * it.value.bgAlpa).toInt()
                                ), locationChar = location,
                            ), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sb.append(span)
                    }
                    sb.append(" ")
                }
                binding.analyseTitle.text = sb
                val sbAnalyse = SpannableStringBuilder()
                content.analyse!!.split("}").forEach {
                    if (!TextUtils.isEmpty(it)) {
                        val split = it.split("{")
                        if (split.size != 2) {
                            sbAnalyse.append(it)
                        } else {
                            val item =
                                if (split[0].length > 1) {
                                    sbAnalyse.append(split[0].subSequence(0, split[0].length - 1))
                                    analyseMap[split[0].last().toString()]!!.cloneContent(split[1])
                                } else {
                                    analyseMap[split[0]]!!.cloneContent(split[1])
                                }
                            // The short label is drawn as a filled circle badge with coloured 10sp
                            // text, and it uses the badge alpha rather than the chip alpha.
                            val span = SpannableString(item.simplyKey)
                            span.setSpan(
                                RadiusSpan(
                                    ColorUtils.setAlphaComponent(
                                        item.color,
                                        (item.simplyBgAlpa * 255).toInt()
                                    ), item.color, Utils.sp2px(10).toFloat(), true, 0
                                ), 0, item.simplyKey.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            sbAnalyse.append(span)
                            // The tagged content gets per-character chips, located as in the
                            // legend, so it reads as a single pill in the part's colour.
                            item.content.forEachIndexed { index, c ->
                                val location = if (index == 0) {
                                    1
                                } else if (index == item.content.lastIndex) {
                                    2
                                } else {
                                    0
                                }
                                val span = SpannableString(c.toString())
                                span.setSpan(
                                    RadiusSpan(
                                        bgColor = ColorUtils.setAlphaComponent(
                                            item.color,
                                            (255 * item.bgAlpa).toInt()
                                        ), locationChar = location,
                                    ), 0, 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                sbAnalyse.append(span)
                            }
                            sbAnalyse.append(" ")
                        }
                    }
                }

                binding.analyse.text = sbAnalyse
                binding.analyse.setOnClickWordListener { searchString, textView ->
                    if (TextUtils.isEmpty(searchString)) return@setOnClickWordListener
                    ExtractWordDialog(textView.context).builder().apply {
                        setOnDismissListener { textView.dismissSelected() }
                    }.show(searchString)
                }

                // The translation HTML is rendered like info and gets the same word-tap dialog.
                binding.translate.text = Html.fromHtml(StringUtils.removeLastPTag(content.translate))
                binding.translate.setOnClickWordListener { searchString, textView ->
                    if (TextUtils.isEmpty(searchString)) return@setOnClickWordListener
                    ExtractWordDialog(textView.context).builder().apply {
                        setOnDismissListener { textView.dismissSelected() }
                    }.show(searchString)
                }
            }
        }
    }

    /**
     * Stores the target for the notes, host-reply and floor-reply callbacks. Passing null turns
     * them off.
     */
    fun setOnReplyClickListener(onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener?) {
        this.onReplyClickListener = onReplyClickListener
    }

    /**
     * One user note: author, time, text, review marker, praise and reply buttons, and a floor list
     * of replies.
     */
    inner class NotesVH(var binding: WaikanExplainPointItemNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val item = getItem(position) as CommentsEntity

            Images.getInstance().displayHeader(item.icon, binding.userIcon)
            binding.userIcon.setOnClickListener { UserHomeActivity.launch(context, item.uid) }
            binding.ivReport.setOnClickListener {
                ReportDialog(context, item.commentId, item.message, item.flag, 1).show()
            }
            binding.userName.text = item.username
            // Delete shows when the server flags the note as deletable or the author is the
            // current user. The report icon shows only when delete is hidden.
            binding.delete.visibility =
                if (item.deleteFlag == 1 || item.uid.toString() == JVolleyUtils.getInstance().userId) View.VISIBLE else View.GONE
            // Deleting needs a confirmation. The positive button deletes the note at the position
            // bound here.
            binding.delete.setOnClickListener { v ->
                AlertDialog(v.context).builder()
                    .setMsg("确定要删除?")
                    .setNegativeButton("", null)
                    .setPositiveButton("") { commentsDelete(position) }
                    .show()
            }
            binding.ivReport.visibility =
                if (binding.delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(item.dateline)
            binding.content.text = item.message
            // A flag of 0 shows the review marker. The report dialog also receives this flag.
            if (item.flag == 0) {
                binding.reviewText.visibility = View.VISIBLE
            } else {
                binding.reviewText.visibility = View.GONE
            }
            val redCSL = BaseApplication.getThemeColorStateList(R.color.red_neutral)
            val grayCSL = BaseApplication.getThemeColor(R.color.skin_text_color_1)
            if (item.ispraise == 1) {
                binding.tvPraise.setTextColor(redCSL)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.svg_list_yizan, 0, 0, 0
                )
            } else {
                binding.tvPraise.setTextColor(grayCSL)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.svg_list_weizan,
                    0, 0, 0
                )
            }
            // A count of zero or less shows "0".
            binding.tvPraise.text = if (item.praisecount > 0) "" + item.praisecount else "0"
            binding.tvPraise.setOnClickListener {
                // Praise and reply need a login. isLoginAndGoLogin is checked first, and only a
                // true result lets the action run.
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    praiseComments(position, item)
                }
            }
            binding.comment.setOnClickListener {
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    onReplyClickListener?.replayHostClick(1, position)
                }
            }
            // The floor adapter is created once and reused across binds. outPosition stores this
            // note's position, so floor callbacks can map back to the outer item.
            if (item.reply == null || item.reply.isEmpty()) {
                binding.floorList.visibility = View.GONE
            } else {
                binding.floorList.visibility = View.VISIBLE
                var adapter = binding.floorList.adapter as FloorCommentAdapter?
                if (adapter == null) {
                    adapter = FloorCommentAdapter()
                    binding.floorList.setAdapter(adapter)
                }
                adapter.bindData(true, item.reply)
                adapter.setTotalFloorLength(item.replynum)
                adapter.outPosition = position
                adapter.setOnItemClickListener { adapter_, holder_, v, position_ ->
                    onReplyClickListener?.replayFloorClick(
                        (adapter_ as FloorCommentAdapter).outPosition,
                        position_
                    )
                }
                // Pauses the adapter's player, or the app-wide player when none is set, then opens
                // the detail screen for the outer note found through outPosition.
                adapter.setOnItemChildClickListener { adapter_, holder_, v, position_ ->
                    player?.pause() ?: BaseApplication.getInstance().player.pause()
                    NotesDetailsActivity.launch(
                        v.context,
                        getItem((adapter_ as FloorCommentAdapter).outPosition) as CommentsEntity
                    )
                }
            }
        }
    }

    /**
     * Notes header: a one-time difficulty rating card, a write-note button and a next-step button.
     */
    @SuppressLint("SetTextI18n")
    inner class NoteTitleVH(var binding: ExplainPointNotesTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // The rating card hides once the adapter's commentType is above zero.
            if (commentType > 0) {
                binding.judgeCard.visibility = View.GONE
            } else {
                binding.judgeCard.visibility = View.VISIBLE
            }
            binding.btnNotes.setOnClickListener {
                onReplyClickListener?.onClickNotes()
            }

            // The local commentType shadows the field: tvGood sends 1, tvHard sends 3 and any
            // other view (tvSimple) sends 2. Success hides the card and shows a thank-you toast.
            val listener = View.OnClickListener { v: View ->
                var commentType = when (v) {
                    binding.tvGood -> 1
                    binding.tvHard -> 3
                    else -> 2
                }
                val json = JsonObject()
                json.addProperty("news_id", newsId)
                json.addProperty("comment_type", commentType)
                JVolleyUtils.getInstance().send<JsonElement>(
                    "v9_news_setmagazinecomment",
                    json,
                    object : RequestCallBack<JsonElement>() {
                        override fun onSuccess(info: ResponseInfo<JsonElement>) {
                            binding.judgeCard.visibility = View.GONE
                            ToastUtils.showLongToast("感谢您对我们课程的支持")
                        }
                    })
            }
            binding.tvGood.setOnClickListener(listener)
            binding.tvSimple.setOnClickListener(listener)
            binding.tvHard.setOnClickListener(listener)

            // Assumes the context is a WaikanDetailAct. It switches to page 3 first, then reports
            // completion.
            binding.goNext.visibility = View.VISIBLE
            binding.goNext.setOnClickListener {
                (context as WaikanDetailAct).switchPage(3)
                testCompleted()
            }
        }
    }


    /**
     * On success, removes the note by object rather than by position, so a list that shifted
     * during the request still loses the right item.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun commentsDelete(position: Int) {
        val item = getItem(position) ?: return
        item as CommentsEntity
        val json = JsonObject()
        json.addProperty("comment_id", item.commentId)
        JVolleyUtils.getInstance()
            .send<JsonElement>("comment_deletenewscomment", json, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    removeItem(item)
                }
            })
    }

    /**
     * Skips notes already praised. On success with a non-null response, it marks the note, adds
     * one to the count and redraws the row. On failure it only redraws the row.
     */
    private fun praiseComments(position: Int, entity: CommentsEntity) {
        if (entity.ispraise == 1) return
        val json = JsonObject()
        json.addProperty("comment_id", entity.commentId)
        JVolleyUtils.getInstance()
            .send<JsonElement>("comment_newscommentpraise", json, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    info ?: return
                    entity.ispraise = 1
                    entity.praisecount++
                    notifyItemChanged(position)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    notifyItemChanged(position)
                }
            })
    }

    /**
     * Total audio length in ms, read by the header card when it binds.
     */
    var voiceDuration = 0L


    /**
     * Appends a reply to the note at position, creating the list if it is null. It then increments
     * replynum and rebinds the row.
     */
    fun addItemComment(position: Int, replyEntity: CommentsEntity.ReplyEntity) {
        val entity = getItem(
            position
        ) as CommentsEntity
        if (entity.reply == null) {
            entity.reply = ArrayList()
        }
        entity.reply.add(replyEntity)
        entity.replynum++
        updateItem(position)
    }

    /**
     * Inserts the reply right after the replied-to entry. For example, toUserPosition 1 puts it at
     * index 2. The reply list must already exist and hold at least toUserPosition + 1 entries.
     */
    fun addItemComment(
        position: Int,
        toUserPosition: Int,
        entity: CommentsEntity.ReplyEntity
    ) {
        val entityTemp = getItem(
            position
        ) as CommentsEntity
        entityTemp.reply.add(toUserPosition + 1, entity)
        entityTemp.replynum++
        updateItem(position)
    }

    /**
     * Chooses between the voice header and the numbered badge in ExplainPointVH.
     */
    var hasVoice = false

    /**
     * Preferred over the app-wide player when a floor item opens note details.
     */
    var player: LocalPlayerBinding? = null

    var currentIndex = 0

    /**
     * Style template for one sentence part. cloneContent copies the styling and attaches the
     * marked text from the analyse markup.
     */
    private class AnalyseItem(
        var color: Int = 0,
        var simplyKey: String = "",
        var simplyBgAlpa: Float = 1f,
        var normalKey: String = "",
        var bgAlpa: Float = 1f,
        var content: String = "",
    ) {
        fun cloneContent(content: String): AnalyseItem {
            return AnalyseItem(
                this.color,
                this.simplyKey,
                this.simplyBgAlpa,
                this.normalKey,
                this.bgAlpa,
                content
            )
        }
    }

    /**
     * Replaces text with a coloured background. It has two modes: a circle badge when isCircle is
     * true, or a chip segment whose locationChar picks the rounded left end (1), a plain middle
     * (0) or the rounded right end (2).
     */
    inner class RadiusSpan(
        var bgColor: Int,
        var textColor: Int = -0x1,
        var textSizePx: Float = -1f,
        var isCircle: Boolean = false,
        var locationChar: Int = 0
    ) :
        ReplacementSpan() {
        private var mWidth = 0
        private val padding: Int

        init {
            // Padding of 4 dp, used for both the extra line height and the extra width.
            padding = Utils.dp2px(4)
        }

        /**
         * Adds padding below the line so chips do not touch the next line. The width adds one
         * padding to end chips, two paddings to circles, and none to middle chips. The width is
         * kept in mWidth for draw.
         */
        override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            val metrics = paint.fontMetrics
            if (fm != null) {
                fm.top = metrics.top.toInt()
                fm.ascent = metrics.ascent.toInt()
                fm.bottom = metrics.bottom.toInt() + padding
                fm.descent = metrics.descent.toInt() + padding
            }
            if (!isCircle) {
                mWidth = if (locationChar > 0) {
                    paint.measureText(text, start, end).toInt() + padding
                } else {
                    paint.measureText(text, start, end).toInt()
                }
            } else {
                mWidth = paint.measureText(text, start, end).toInt() + padding * 2
            }
            return mWidth
        }

        /**
         * Draws the background first and then the text. It relies on mWidth being set by getSize
         * beforehand.
         */
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            paint.isAntiAlias = true
            val originTop = paint.fontMetrics.top
            val originBottom = paint.fontMetrics.bottom
            // The circle radius is 8 dp, with the top of the circle at the font's top edge. The
            // text is centred in it using textSizePx and textColor, which only this mode uses.
            if (isCircle) {
                val radio = Utils.dp2px(8)
                paint.color = bgColor
                canvas.drawCircle(
                    x + radio.toFloat(), y + originTop + radio,
                    radio.toFloat(), paint
                )
                paint.color = textColor
                paint.textSize = textSizePx
                val metrics = paint.fontMetrics
                val textHeight = metrics.bottom - metrics.top
                val textWidth = paint.measureText(text, start, end)
                canvas.drawText(
                    text, start, end, x + (radio - textWidth / 2),
                    y + originTop - metrics.top + (radio - textHeight / 2), paint
                )
                return
            }
            // Saves the paint colour, because the same paint draws the text and must get its
            // original colour back.
            val currentColor = paint.color
            paint.color = bgColor

            // The rectangle spans the font's top to bottom around baseline y, and is as wide as
            // getSize measured.
            val rect = RectF(
                x,
                y + originTop,
                x + mWidth,
                y + originBottom
            )

            val corners = Utils.dp2px(4).toFloat()
            // Only the left corners are rounded for 1 and only the right corners for 2, with
            // radius 4 dp. Middle chips are square, so neighbouring characters merge into one
            // pill.
            when (locationChar) {
                1 -> {
                    val path = Path()
                    path.arcTo(
                        RectF(rect.left, rect.top, rect.left + corners * 2, rect.top + corners * 2),
                        180f,
                        90f,
                        false
                    );
                    path.lineTo(rect.right, rect.top);
                    path.lineTo(rect.right, rect.bottom);
                    path.lineTo(rect.left + corners * 2, rect.bottom);
                    path.arcTo(
                        RectF(
                            rect.left,
                            rect.bottom - 2 * corners,
                            rect.left + 2 * corners,
                            rect.bottom
                        ), 90f, 90f, false
                    );
                    path.close()
                    canvas.drawPath(path, paint)
                }

                0 ->
                    canvas.drawRect(rect, paint)

                2 ->
                //圆角矩形
                {
                    val path = Path()
                    path.arcTo(
                        RectF(
                            rect.right - 2 * corners,
                            rect.top,
                            rect.right,
                            rect.top + 2 * corners
                        ),
                        270f,
                        90f,
                        false
                    );
                    path.lineTo(rect.right, rect.bottom - 2 * corners);
                    path.arcTo(
                        RectF(
                            rect.right - 2 * corners,
                            rect.bottom - 2 * corners,
                            rect.right,
                            rect.bottom
                        ), 0f, 90f, false
                    );
                    path.lineTo(rect.left, rect.bottom);
                    path.lineTo(rect.left, rect.top);
                    path.close()
                    canvas.drawPath(path, paint)

                }
            }

            paint.color = currentColor



            // First chips shift their text right by the padding added to their width. Last chips
            // draw at x and leave the padding trailing.
            when (locationChar) {
                1 ->

                    canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)

                0 ->
                    canvas.drawText(text, start, end, x, y.toFloat(), paint)

                2 ->
                    canvas.drawText(text, start, end, x, y.toFloat(), paint)

            }
        }
    }

    /**
     * Inner class, so it reads the outer showCn and builds RadiusSpan. Each instance highlights
     * the words in its filling_word.
     */
    inner class SentenceAdapter(var filling_word: String) :
        RecyclerView.Adapter<SentenceAdapter.SentenceVH>() {
        private val datas: MutableList<Sentence> = ArrayList()

        @SuppressLint("NotifyDataSetChanged")
        fun refreshData(tempDatas: List<Sentence>) {
            datas.clear()
            datas.addAll(tempDatas)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceVH {
            val binding = DataBindingUtil.inflate<ExplainPointSentenceItemBinding>(
                LayoutInflater.from(parent.context), R.layout.explain_point_sentence_item,
                parent, false
            )
            return SentenceVH(binding)
        }

        override fun onBindViewHolder(holder: SentenceVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class SentenceVH(var binding: ExplainPointSentenceItemBinding) :
            RecyclerView.ViewHolder(
                binding.getRoot()
            ) {
            fun bindData(position: Int) {
                val sentence = datas[position]
                val span = SpannableString(sentence.en)
                if (!TextUtils.isEmpty(filling_word)) {
                    // Words are separated by '|'. Only the first occurrence of each is
                    // highlighted, and words not found are skipped. For example, "take|off" in
                    // "take it off" highlights 0-3 and 8-10. A non-empty filling_word requires en
                    // to be non-null.
                    val split = filling_word.split("|")
                    for (s in split) {
                        val start = sentence.en!!.indexOf(s)
                        if (start == -1) continue
                        s.forEachIndexed { index, c ->
                            val location =
                                if (index == 0) {
                                    1
                                } else if (index == s.lastIndex) {
                                    2
                                } else {
                                    0
                                }
                            span.setSpan(
                                RadiusSpan(
                                    bgColor = ColorUtils.setAlphaComponent(
                                        Color.parseColor
                                            ("#0080FF"), (0.24f * 255).toInt()
                                    ), locationChar = location,
                                ), start + index, start + index + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }

                binding.en.text = span
                binding.cn.text = sentence.cn
                // The Chinese line follows the adapter-wide showCn flag at each bind.
                if (showCn) {
                    binding.cn.visibility = View.VISIBLE
                } else {
                    binding.cn.visibility = View.GONE
                }
                binding.en.setOnClickWordListener { searchString, textView ->
                    if (TextUtils.isEmpty(searchString)) return@setOnClickWordListener
                    ExtractWordDialog(textView.context).builder().apply {
                        setOnDismissListener { textView.dismissSelected() }
                    }.show(searchString)
                }
            }
        }
    }

}
