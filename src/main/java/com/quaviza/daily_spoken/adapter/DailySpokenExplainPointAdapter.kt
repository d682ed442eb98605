/*
 * Turns a flat list of IArticleContent rows into a RecyclerView screen of explanation points, a
 * top background section, a notes title, user comments and a next button, choosing each row's
 * holder from the row's own type field. Each inner holder reads its row back through
 * getItem(position) and casts it to the class expected for that type, so a row's type and its
 * class must agree. Explanation rows can lock audio and text behind a membership prompt, colour
 * grammar roles with RadiusSpan and host a nested SentenceAdapter. Comment rows send delete and
 * praise requests through JVolleyUtils and patch the entity before refreshing the row. Clicks that
 * leave the list go out through childClick and through the reply listener set by
 * setOnReplyClickListener.
 */
package com.quaviza.daily_spoken.adapter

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
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.course.periodical.ExplainPoint
import com.quaviza.activity.course.periodical.ExplainPointContent
import com.quaviza.activity.course.periodical.Sentence
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.ReportDialog
import com.quaviza.comment.adapter.FloorCommentAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.media.LocalPlayerBinding
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.StringUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ExplainPointItemNotesBinding
import com.velviria.databinding.ExplainPointNotesTitleBinding
import com.velviria.databinding.ExplainPointSentenceItemBinding
import com.velviria.databinding.ItemExplainPointBinding
import com.velviria.databinding.ItemExplainPointTopBinding
import com.velviria.databinding.ItemNextBinding
import com.evbedor.lib.utils.Images

import java.net.URL

/**
 * isPeriodical picks the base adapter mode: ONLY_FOOTER when true, NEITHER otherwise. childClick
 * receives the adapter position, the row item and the id of the clicked view, and the voice
 * container and the next button both report through it, so a receiver tells them apart by that id.
 */
class DailySpokenExplainPointAdapter(
    var context: Context,
    var isPeriodical: Boolean,
    val vip_free: Int,
    val vip_type: Int,
    var childClick: ((Int, IArticleContent?, Int) -> Unit)?
) :
    OSCBaseRecyclerAdapter<IArticleContent>(context, if (isPeriodical) OSCBaseRecyclerAdapter.ONLY_FOOTER else OSCBaseRecyclerAdapter.NEITHER) {

    var hasVoice = false
    var newsId = 0
    /**
     * Stays null until setOnReplyClickListener is called, and every use checks it first, so the
     * notes button and the reply clicks do nothing until a listener is set.
     */
    private var onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener? = null
    /**
     * Read by SentenceVH on each bind to show or hide the Chinese line. Changing it only affects
     * rows that are bound again afterwards.
     */
    var showCn = true
    /**
     * When set, this player is paused before note details open. When it is null, the application's
     * shared player is paused instead.
     */
    var player: LocalPlayerBinding? = null

    /**
     * Replaces the whole list: clear() followed by addAll(). Anything the base adapter does on
     * those calls happens twice, once for the empty list and once for the new one.
     */
    fun refreshData(dataTemps: List<IArticleContent>) {
        clear()
        addAll(dataTemps)
    }

    /**
     * The view type is the item's own type field. When getItem returns null, as it does for a
     * position with no item such as the footer, the base class decides the type.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position)?.let {
            return it.type
        }
        return super.getItemViewType(position)
    }

    /**
     * Type numbers map to holders here: 11 next button, 12 top section, 2 notes title, 3 comment,
     * 0 explanation point. Any other type gets a static placeholder. onBindDefaultViewHolder must
     * use the same mapping, or its casts fail.
     */
    override fun onCreateDefaultViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        when (viewType) {
            11 -> {
                val inflate = DataBindingUtil.inflate<ItemNextBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_next,
                    viewGroup,
                    false
                )
                return NextVH(inflate)
            }
            12 -> {
                val inflate = DataBindingUtil.inflate<ItemExplainPointTopBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_explain_point_top,
                    viewGroup,
                    false
                )
                return ExplainPointTopVH(inflate)
            }
            2 -> {
                val inflate = DataBindingUtil.inflate<ExplainPointNotesTitleBinding>(
                    LayoutInflater.from(context),
                    R.layout.explain_point_notes_title,
                    viewGroup,
                    false
                )
                return NoteTitleVH(inflate)
            }
            3 -> {
                val inflate = DataBindingUtil.inflate<ExplainPointItemNotesBinding>(
                    LayoutInflater.from(context),
                    R.layout.explain_point_item_notes,
                    viewGroup,
                    false
                )
                return NotesVH(inflate)
            }
            0 -> {
                val binding =
                    DataBindingUtil.inflate<ItemExplainPointBinding>(LayoutInflater.from(context), R.layout.item_explain_point, viewGroup, false)
                return ExplainPointVH(binding)
            }
            else -> {
                // The placeholder text is set once, at creation. Binding does nothing for unknown
                // types, so the message never changes after that.
                val view = LayoutInflater.from(context).inflate(R.layout.item_empty_notes, viewGroup, false)
                view.findViewById<TextView>(R.id.des).text = "还没有人在这里留下评论"
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    /**
     * Switches on item.type, not holder type, and casts the holder to match. This holds because
     * getItemViewType returns the same field that picked the holder.
     */
    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder?, item: IArticleContent, position: Int) {
        when (item.type) {
            11 -> {
                (holder as NextVH).bindData(position)
            }
            12 -> {
                (holder as ExplainPointTopVH).bindData(position)
            }
            2 -> {
                (holder as NoteTitleVH).bindData(position)
            }
            3 -> {
                (holder as NotesVH).bindData(position)
            }
            0 -> {
                (holder as ExplainPointVH).bindData(position)
            }
            else -> {
            }
        }
    }

    fun setOnReplyClickListener(onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener?) {
        this.onReplyClickListener = onReplyClickListener
    }

    /**
     * The row must be a CommentsEntity. The request has no failure handler, so the row stays in
     * the list when deletion fails.
     */
    private fun commentsDelete(position: Int) {
        getItem(position)?.let {
            val itemComment = it as CommentsEntity
            val params = JsonObject()
            params.addProperty("comment_id", itemComment.commentId)
            JVolleyUtils.getInstance()
                .send("comment_deletenewscomment", params, object : RequestCallBack<JsonElement?>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                        // Removes by object rather than by index, so the right comment goes even
                        // if rows shifted while the request was in flight.
                        removeItem(itemComment)
                    }

                })
        }

    }

    private fun praiseComments(position: Int, itemComment: CommentsEntity) {
        // A comment already praised (ispraise == 1) sends no request, so repeated taps cannot
        // raise the count twice.
        if (itemComment.ispraise == 1) {
            return
        }
        val params = JsonObject()
        params.addProperty("comment_id", itemComment.commentId)
        JVolleyUtils.getInstance()
            .send("comment_newscommentpraise", params, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    // A null response changes nothing and leaves the row as it was.
                    if (info == null) return
                    // The count is updated on the device, not reloaded. For example, 4 praises
                    // become 5 and the red praised icon appears on the next bind.
                    itemComment.ispraise = 1
                    itemComment.praisecount++
                    notifyItemChanged(position)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    // Rebinding after a failure redraws the row from the unchanged entity, so the
                    // praise state shown matches the data.
                    notifyItemChanged(position)
                }
            })
    }

    /**
     * Appends a top-level reply to the comment at position, creating the reply list the first
     * time. replynum is incremented as well, so it stays in step with the list for the floor
     * adapter's total.
     */
    fun addItemComment(position: Int, commentEntity: CommentsEntity.ReplyEntity) {
        val obj = getItem(position) as CommentsEntity
        if (obj.reply == null) obj.reply = ArrayList()
        obj.reply.add(commentEntity)
        obj.replynum++
        updateItem(position)
    }

    fun addItemComment(
        position: Int, floorPosition: Int,
        commentEntity: CommentsEntity.ReplyEntity,
    ) {
        val obj = getItem(position) as CommentsEntity
        // This inserts directly after the floor at floorPosition. The reply list must be non-null
        // and floorPosition + 1 must not exceed its size.
        obj.reply.add(floorPosition + 1, commentEntity)
        obj.replynum++
        updateItem(position)
    }

    /**
     * Maps an image source from article_background HTML to its loaded drawable. A null value means
     * the image was seen but is not loaded yet. The map is shared by every top-section bind in
     * this adapter.
     */
    private val drawableSource: MutableMap<String, Drawable?> = mutableMapOf()

    /**
     * Describes one grammar role. simplyKey is the one-character tag drawn in a circle with alpha
     * simplyBgAlpa. normalKey is the full label used in the legend. bgAlpa tints the highlighted
     * words. content holds the words that belong to the role.
     */
    private class AnalyseItem(
        var color: Int = 0,
        var simplyKey: String = "",
        var simplyBgAlpa: Float = 1f,
        var normalKey: String = "",
        var bgAlpa: Float = 1f,
        var content: String = ""
    ) {
        // Copies the role's styling onto new content, so the shared entries in colorMap are never
        // changed while the analyse text is parsed.
        fun cloneContent(content: String): AnalyseItem {
            return AnalyseItem(
                color = color,
                simplyKey = simplyKey,
                simplyBgAlpa = simplyBgAlpa,
                normalKey = normalKey,
                bgAlpa = bgAlpa,
                content = content
            )
        }
    }

    /**
     * Binds one ExplainPointContent: an audio header or a number badge depending on hasVoice, the
     * example sentences, HTML info, and a colour-coded grammar analysis with its translation.
     * Holders are recycled, so every branch resets the visibility, heights and margins it touches.
     */
    inner class ExplainPointVH(var binding: ItemExplainPointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val item = getItem(position) as ExplainPointContent
            if (hasVoice) {
                binding.voicePosition.visibility = View.GONE
                binding.voicePositionBg.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
                binding.voiceBg.visibility = View.VISIBLE
                // start and end are divided by 1000 before formatting, so they are treated as
                // milliseconds. For example, start 2000 and end 65000 give 63, which getFormatMS
                // formats.
                binding.voiceTime.text = TimeUtils.getFormatMS((item.end - item.start) / 1000)

                // Positions 0 and 1 are never locked. From position 2 on, a user whose is_platinum
                // is 0 gets lock overlays.
                if (position > 1 && getItem(position) != null) {
                    if (BaseApplication.getInstance().is_platinum == 0) {
                        binding.lock1.visibility = View.VISIBLE
                        binding.lock2.visibility = View.VISIBLE
                        binding.voiceAni.visibility = View.GONE
                        binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                        // The prompt that replaces the duration depends on vip_type: 2 and 3 each
                        // have their own membership text, and any other value gets the generic VIP
                        // text.
                        when (vip_type) {
                            2 -> {
                                binding.voiceTime.text = "加入畅学会员，畅听深度讲解内容"
                            }
                            3 -> {
                                binding.voiceTime.text = "加入白金会员，畅听深度讲解内容"
                            }
                            else -> {
                                binding.voiceTime.text = "加入VIP，畅听深度讲解内容"
                            }
                        }

                        (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 20.toPx()
                        // Locked rows cap both text containers at 400dp so only part of the
                        // content shows under the lock overlays. The unlocked branches set them
                        // back to WRAP_CONTENT.
                        binding.infoContainer.layoutParams.height = 400.toPx()
                        binding.analyseTranslateContainer.layoutParams.height = 400.toPx()
                    } else {
                        binding.lock1.visibility = View.GONE
                        binding.lock2.visibility = View.GONE
                        binding.voiceAni.visibility = View.VISIBLE
                        binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                        binding.voiceTime.text = TimeUtils.getFormatMS((item.end - item.start) / 1000)
                        binding.infoContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.analyseTranslateContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                    }
                } else {
                    binding.lock1.visibility = View.GONE
                    binding.lock2.visibility = View.GONE
                    binding.voiceAni.visibility = View.VISIBLE
                    binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    binding.voiceTime.text = TimeUtils.getFormatMS((item.end - item.start) / 1000)
                    binding.infoContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.analyseTranslateContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                }
                // isPlaying is kept on the item, not the view, so the animation state survives
                // recycling and is applied again on each bind.
                if (item.isPlaying) {
                    binding.voiceAni.start()
                } else {
                    binding.voiceAni.stop()
                }

                binding.voiceContainer.setOnClickListener {
                    // Repeats the lock check at click time, so a locked row opens the membership
                    // dialog and never reaches childClick.
                    if (position > 1 && getItem(position) != null) {
                        if (BaseApplication.getInstance().is_platinum == 0) {
                            ChangxueVipDialog(context, vip_type).show()

                            return@setOnClickListener
                        }
                    }
                    // Only one explanation point is marked as playing. All the others are cleared
                    // first, and notifyDataSetChanged then redraws every row so the old animation
                    // stops.
                    items.filterIsInstance<ExplainPointContent>().forEach {
                        it.isPlaying = false
                    }
                    // childClick is called before isPlaying is set, so the receiver still sees the
                    // item as not playing.
                    childClick?.invoke(position, item, binding.voiceContainer.id)
                    item.isPlaying = true
                    notifyDataSetChanged()

                }

                // Shared by both lock overlays. vip_type 2 or 3 opens ChangxueVipDialog; any other
                // value uses VipTipDialog.
                val listener = View.OnClickListener {
                    when (vip_type) {
                        2, 3 -> {
                            ChangxueVipDialog(context, vip_type).show()
                        }
                        else -> {
                            VipTipDialog.showDialog()
                        }
                    }
                }
                // Sets the lock titles on every bind in voice mode, even when the locks are
                // hidden, so a recycled view never keeps text from another vip_type.
                when (vip_type) {
                    2 -> {
                        binding.tvTitle1.text = "加入畅学会员，查看全部讲解内容"
                        binding.tvTitle2.text = "加入畅学会员，查看全部讲解内容"
                    }
                    3 -> {
                        binding.tvTitle1.text = "加入白金会员，查看全部讲解内容"
                        binding.tvTitle2.text = "加入白金会员，查看全部讲解内容"
                    }
                    else -> {
                        binding.tvTitle1.text = "加入VIP，查看全部讲解内容"
                        binding.tvTitle2.text = "加入VIP，查看全部讲解内容"
                    }
                }


                binding.lock1.setOnClickListener(listener)
                binding.lock2.setOnClickListener(listener)
            } else {
                // Without voice, the row is never locked and shows a position badge instead of the
                // audio header.
                binding.lock1.visibility = View.GONE
                binding.lock2.visibility = View.GONE
                binding.infoContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.analyseTranslateContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.voicePosition.visibility = View.VISIBLE
                binding.voicePositionBg.visibility = View.VISIBLE
                binding.header.visibility = View.GONE
                binding.voiceBg.visibility = View.GONE
                // Pads to two characters: position 3 shows "03" and position 12 shows "12".
                if (position < 10) {
                    binding.voicePosition.text = "0$position"
                } else {
                    binding.voicePosition.text = "$position"
                }
                binding.voiceAni.stop()
            }
            // A new SentenceAdapter is made on each bind and given this item's filling_word, split
            // on "|", for highlighting. A null or empty list hides the nested list.
            item.sentence_list?.let {
                if (it.isNotEmpty()) {
                    val sentenceAdapter = SentenceAdapter(item.filling_word ?: "")
                    binding.sentenceRv.visibility = View.VISIBLE
                    binding.sentenceRv.adapter = sentenceAdapter
                    sentenceAdapter.refreshData(it.toMutableList())
                } else {
                    binding.sentenceRv.visibility = View.GONE
                }
            } ?: let {
                binding.sentenceRv.visibility = View.GONE
            }

            // An empty or null info string hides the whole info block.
            if (TextUtils.isEmpty(item.info)) {
                binding.infoContainer.visibility = View.GONE
            } else {
                binding.infoContainer.visibility = View.VISIBLE
                // The HTML is passed through removeLastPTag before rendering. A tapped word opens
                // ExtractWordDialog, and dismissing it clears the selection in the text view.
                binding.info.text = Html.fromHtml(StringUtils.removeLastPTag(item.info))
                binding.info.setOnClickWordListener { string, view ->
                    if (TextUtils.isEmpty(string)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener { view.dismissSelected() }
                    dialog.show(string)
                }
            }


            // The analysis block needs both analyse and translate. If either is empty, the whole
            // container is hidden.
            if (!TextUtils.isEmpty(item.analyse) && !TextUtils.isEmpty(item.translate)) {
                val color主 = Color.parseColor("#FF4D4D")
                val color主_Alpa = 0.12f
                val color主_Radius_Alpa = 0.24f
                val simplyColor主 = "主"
                val normalColor主 = "主语"

                val color谓 = Color.parseColor("#FF9900")
                val color谓_Alpa = .12f
                val color谓_Radius_Alpa = .24f
                val simplyColor谓 = "谓"
                val normalColor谓 = "谓语"

                val color宾 = Color.parseColor("#0BA95C")
                val color宾_Alpa = .12f
                val color宾_Radius_Alpa = .24f
                val simplyColor宾 = "宾"
                val normalColor宾 = "宾语"

                val color定 = Color.parseColor("#0080FF")
                val color定_Alpa = .12f
                val color定_Radius_Alpa = .12f
                val simplyColor定 = "定"
                val normalColor定 = "定语"

                val color状 = Color.parseColor("#BF5AF2")
                val color状_Alpa = .12f
                val color状_Radius_Alpa = .06f
                val simplyColor状 = "状"
                val normalColor状 = "状语"

                val color补 = Color.parseColor("#5E5CE6")
                val color补_Alpa = .1f
                val color补_Radius_Alpa = .1f
                val simplyColor补 = "补"
                val normalColor补 = "补语"

                val color表 = Color.parseColor("#EB3434")
                val color表_Alpa = .1f
                val color表_Radius_Alpa = .1f
                val simplyColor表 = "表"
                val normalColor表 = "表语"

                val color同 = Color.parseColor("#64D2FF")
                val color同_Alpa = .1f
                val color同_Radius_Alpa = .1f
                val simplyColor同 = "同"
                val normalColor同 = "同位语"

                // Maps each one-character role tag to its style. A linked map keeps insertion
                // order, so the legend always lists the eight roles in this order. Note the
                // positional order: the *_Alpa value becomes simplyBgAlpa (the tag circle) and the
                // *_Radius_Alpa value becomes bgAlpa (legend and content).
                val colorMap = linkedMapOf(
                    simplyColor主 to AnalyseItem(
                        color主,
                        simplyColor主,
                        color主_Alpa,
                        normalColor主,
                        color主_Radius_Alpa
                    ),
                    simplyColor谓 to AnalyseItem(
                        color谓,
                        simplyColor谓,
                        color谓_Alpa,
                        normalColor谓,
                        color谓_Radius_Alpa
                    ),
                    simplyColor宾 to AnalyseItem(
                        color宾,
                        simplyColor宾,
                        color宾_Alpa,
                        normalColor宾,
                        color宾_Radius_Alpa
                    ),
                    simplyColor定 to AnalyseItem(
                        color定,
                        simplyColor定,
                        color定_Alpa,
                        normalColor定,
                        color定_Radius_Alpa
                    ),
                    simplyColor状 to AnalyseItem(
                        color状,
                        simplyColor状,
                        color状_Alpa,
                        normalColor状,
                        color状_Radius_Alpa
                    ),
                    simplyColor补 to AnalyseItem(
                        color补,
                        simplyColor补,
                        color补_Alpa,
                        normalColor补,
                        color补_Radius_Alpa
                    ),
                    simplyColor表 to AnalyseItem(
                        color表,
                        simplyColor表,
                        color表_Alpa,
                        normalColor表,
                        color表_Radius_Alpa
                    ),
                    simplyColor同 to AnalyseItem(
                        color同,
                        simplyColor同,
                        color同_Alpa,
                        normalColor同,
                        color同_Radius_Alpa
                    )
                )
                binding.analyseTranslateContainer.visibility = View.VISIBLE
                val analyseTitle = SpannableStringBuilder()
                // Builds the legend. Each character of a role's full name gets its own RadiusSpan,
                // and the spans together form one pill. For the first role, bgAlpa 0.24 gives
                // alpha (255 * 0.24).toInt() = 61.
                colorMap.forEach { (_, it) ->
                    it.normalKey.forEachIndexed { index, c ->
                        val location = when (index) {
                            // Location 1 rounds the left edge and 2 rounds the right edge. A
                            // one-character label hits index 0 first, so it gets 1 and is rounded
                            // only on the left.
                            0 -> 1
                            it.normalKey.lastIndex -> 2
                            else -> 0
                        }
                        val span = SpannableString(c.toString())
                        span.setSpan(
                            RadiusSpan(ColorUtils.setAlphaComponent(it.color, (255 * it.bgAlpa).toInt()), locationChar = location),
                            0,
                            1,
                            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        analyseTitle.append(span)
                    }
                    // The space separates one role's pill from the next.
                    analyseTitle.append(" ")
                }
                binding.analyseTitle.text = analyseTitle

                //解析框：
                val analyse = item.analyse!!
                val analyseContent = SpannableStringBuilder()
                // The analyse text is a run of "prefix tag{words}" groups. Splitting on "}" gives
                // one group per piece. For example, "I 主{He} 谓{runs}." splits into "I 主{He", "
                // 谓{runs" and ".".
                analyse.split("}").forEach {
                    // Empty pieces, such as the one after a trailing "}", are skipped.
                    if (TextUtils.isEmpty(it)) {
                        return@forEach
                    } else if (it.split("{").size != 2) {
                        analyseContent.append(it)
                        return@forEach
                    }
                    val split = it.split("{")
                    // The last character before "{" is the role tag, and anything before it is
                    // plain text. For "I 主{He", "I " is appended and "主" is looked up.
                    val items = if (split[0].length > 1) {
                        analyseContent.append(split[0].subSequence(0, split[0].length - 1))
                        // The !! means every tag in the analyse text must be one of the eight
                        // colorMap keys, or binding throws.
                        colorMap[split[0].last().toString()]!!.cloneContent(split[1])
                    } else {
                        // With a one-character prefix, the whole prefix is the tag. A prefix of
                        // length 0 is also looked up here, as an empty key.
                        colorMap[split[0]]!!.cloneContent(split[1])
                    }
                    // The tag is drawn as a small circle badge in the role colour with 10sp text.
                    // For the first role, simplyBgAlpa 0.12 gives alpha (0.12 * 255).toInt() = 30.
                    val span = SpannableString(items.simplyKey)
                    span.setSpan(
                        RadiusSpan(
                            bgColor = ColorUtils.setAlphaComponent(items.color, (items.simplyBgAlpa * 255).toInt()),
                            textSizePx = Utils.sp2px(10).toFloat(),
                            textColor = items.color,
                            isCircle = true
                        ),
                        0,
                        items.simplyKey.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    analyseContent.append(span)
                    // Each word character gets its own span so the highlight can be rounded at the
                    // ends only. In "He", H gets location 1 and e gets location 2.
                    items.content
                        .forEachIndexed { index, c ->
                            val value = when (index) {
                                0 -> 1
                                items.content.lastIndex -> 2
                                else -> 0
                            }
                            val spans = SpannableString(c.toString())
                            spans.setSpan(
                                RadiusSpan(
                                    locationChar = value,
                                    bgColor = ColorUtils.setAlphaComponent(items.color, (items.bgAlpa * 255).toInt())
                                ),
                                0,
                                1,
                                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            analyseContent.append(spans)
                        }
                    // The trailing space keeps neighbouring highlighted groups apart.
                    analyseContent.append(" ")
                }
                binding.analyse.text = analyseContent
                binding.analyse.setOnClickWordListener { string, view ->
                    if (TextUtils.isEmpty(string)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener { view.dismissSelected() }
                    dialog.show(string)
                }
                // The translation uses the same HTML cleanup and the same word-lookup dialog as
                // the info text.
                binding.translate.text = Html.fromHtml(StringUtils.removeLastPTag(item.translate))
                binding.translate.setOnClickWordListener { string, view ->
                    if (TextUtils.isEmpty(string)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener { view.dismissSelected() }
                    dialog.show(string)
                }
            } else {
                binding.analyseTranslateContainer.visibility = View.GONE
            }
        }
    }

    /**
     * A nested adapter for one explanation point's example sentences. filling_word holds
     * "|"-separated phrases to highlight in the English text.
     */
    inner class SentenceAdapter(var filling_word: String) : RecyclerView.Adapter<SentenceAdapter.SentenceVH>() {
        private val datas = mutableListOf<Sentence>()
        /**
         * Copies the given list into its own storage, so later changes to the caller's list do not
         * affect the rows.
         */
        fun refreshData(tempDatas: List<Sentence>) {
            datas.clear()
            datas.addAll(tempDatas)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceVH {
            val binding = DataBindingUtil.inflate<ExplainPointSentenceItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.explain_point_sentence_item, parent, false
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
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val sentence = datas[position]
                val span = SpannableString(sentence.en)
                // With no filling words, the English text is shown without highlights.
                if (!TextUtils.isEmpty(filling_word)) {
                    filling_word.split("|").forEach {
                        val indexOf = sentence.en!!.indexOf(it)
                        if (indexOf != -1) {
                            // One span per character, with the first rounded on the left and the
                            // last on the right, so the phrase forms one pill.
                            it.forEachIndexed { index2, c ->
                                val value = when (index2) {
                                    0 -> 1
                                    it.lastIndex -> 2
                                    else -> 0
                                }
                                // Alpha 61 out of 255 gives the fixed colour a translucent
                                // background.
                                span.setSpan(
                                    RadiusSpan(
                                        ColorUtils.setAlphaComponent(Color.parseColor("#0080FF"), 61),
                                        locationChar = value
                                    ),
                                    indexOf + index2,
                                    indexOf + index2 + 1,
                                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
                binding.en.text = span
                binding.cn.text = sentence.cn
                // showCn is read at bind time, so toggling it needs a rebind of the sentences to
                // take effect.
                if (showCn) {
                    binding.cn.visibility = View.VISIBLE
                } else {
                    binding.cn.visibility = View.GONE
                }
                binding.en.setOnClickWordListener { string, view ->
                    if (TextUtils.isEmpty(string)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener { view.dismissSelected() }
                    dialog.show(string)
                }
            }
        }
    }

    /**
     * Shows the item's article_background as HTML under a fixed title and loads its images in two
     * passes. The first render records the image sources, a background thread downloads them, and
     * a second render on the UI thread shows them.
     */
    inner class ExplainPointTopVH(var binding: ItemExplainPointTopBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val item = getItem(position) as ExplainPoint
            // With no background text, both the text and its title are hidden.
            if (!TextUtils.isEmpty(item.article_background)) {
                binding.articleBg.visibility = View.VISIBLE
                binding.articleBgTitle.visibility = View.VISIBLE
                binding.tvBackgroundTitle.text = "美剧场景"
                binding.articleBg.setOnClickWordListener { string, view ->
                    if (TextUtils.isEmpty(string)) return@setOnClickWordListener
                    ExtractWordDialog(view.context).also {
                        it.builder().also {
                            it.setOnDismissListener { view.dismissSelected() }
                        }.show(string)
                    }
                }
                // On the first pass the getter returns null for each image and records its source
                // with a null value. On the second pass it returns the drawables that have been
                // loaded.
                val getter: Html.ImageGetter = Html.ImageGetter {
                    if (TextUtils.isEmpty(it)) return@ImageGetter null
                    if (drawableSource.containsKey(it) && drawableSource[it] != null) {
                        return@ImageGetter drawableSource[it]
                    } else {
                        drawableSource[it] = null
                    }
                    null
                }
                // This first render runs only to fill drawableSource with the sources. Images that
                // are not loaded yet are left out.
                binding.articleBg.text = Html.fromHtml(item.article_background, getter, null)
                // A copy of the keys is taken so the worker thread never reads the map while the
                // UI thread changes it. It contains every source seen by this adapter, not only
                // this item's.
                val sources = drawableSource.keys.toList()
                Thread {
                    val loaded = mutableMapOf<String, Drawable>()
                    sources.forEach {
                        // A source that fails to open or decode yields null and is skipped, so its
                        // entry stays null and that image is simply left out.
                        runCatching { URL(it).openStream().use { stream -> Drawable.createFromStream(stream, it) } }.getOrNull()?.also { draw ->
                            val imageWidth = (ScreenUtils.getScreenWidth(context) * .5).toInt()
                            //获取图片的宽高比
                            val aspectRatio = draw.intrinsicHeight.toFloat() / draw.intrinsicWidth.toFloat()
                            //图片宽度为屏幕宽度的一半，高度按宽高比缩放
                            draw.setBounds(0, 0, imageWidth, (aspectRatio * imageWidth).toInt())
                            // Images are scaled to half the screen width, keeping their aspect
                            // ratio. On a 1080px screen a 600x400 image gets width 540 and height
                            // (0.6667 * 540).toInt() = 360.
                            loaded[it] = draw
                        }
                    }
                    // The map is updated and the text rendered again on the UI thread through
                    // post, so the second fromHtml finds the loaded drawables.
                    binding.articleBg.post {
                        drawableSource.putAll(loaded)
                        binding.articleBg.text = Html.fromHtml(item.article_background, getter, null)
                    }

                }.start()
            } else {
                binding.articleBg.visibility = View.GONE
                binding.articleBgTitle.visibility = View.GONE
            }
        }

    }

    /**
     * Draws a coloured background behind the characters it covers. Either it is a rectangle, with
     * the left or right end rounded according to locationChar, or it is a circle badge with
     * centred text. The width is measured in getSize and kept in mWidth for draw, so each instance
     * must be measured before it is drawn.
     */
    inner class RadiusSpan(
        var bgColor: Int,
        var textColor: Int = Color.WHITE,
        var textSizePx: Float = -1f,
        var isCircle: Boolean = false,
        var locationChar: Int = 0, //该字所处的位置 0中间 1开头 2结尾
    ) : ReplacementSpan() {
        private var mWidth = 0
        /**
         * The 4dp padding is added to the line height below the text. It is also added to the
         * width on a rounded end, or on both sides of a circle.
         */
        private val padding = Utils.dp2px(4)
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Extends descent and bottom by padding so the background has room below the text and
            // lines do not overlap it.
            val fontMetrics = paint.fontMetrics
            if (fm != null) {
                fm.top = fontMetrics.top.toInt()
                fm.ascent = fontMetrics.ascent.toInt()
                fm.bottom = fontMetrics.bottom.toInt() + padding
                fm.descent = fontMetrics.descent.toInt() + padding
            }
            // Middle characters (0) keep their own width so the pieces join up. Ends (1 or 2) add
            // one padding, and circles add two. For example, a 20px glyph with 8px padding is 20,
            // 28 or 36px wide.
            mWidth = if (!isCircle) {
                if (locationChar <= 0) {
                    paint.measureText(text, start, end).toInt()
                } else {
                    paint.measureText(text, start, end).toInt() + padding
                }
            } else {
                paint.measureText(text, start, end).toInt() + padding * 2
            }
            return mWidth
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            paint.isAntiAlias = true
            val fontMetricsInt = paint.fontMetrics
            // fontMetrics.top is negative, so this top lies above the baseline y and the
            // background covers the full glyph height.
            val top = y + fontMetricsInt.top
            val bottom = y + fontMetricsInt.bottom
            if (isCircle) {
                // The badge is a circle with an 8dp radius whose top edge sits at the line top.
                // Its centre is 8dp right of x and 8dp below top.
                val dp2px = Utils.dp2px(8)
                paint.color = bgColor
                canvas.drawCircle((x + dp2px), (top + dp2px).toFloat(), dp2px.toFloat(), paint)
                paint.color = textColor
                paint.textSize = textSizePx
                val fm = paint.fontMetrics
                val fontHeight = fm.bottom - fm.top
                val textWidth = paint.measureText(text, start, end)
                // The text is centred on the circle: x is shifted left by half the text width, and
                // the baseline is placed so the font's top-to-bottom height is centred on the
                // circle's centre.
                canvas.drawText(
                    text, start, end, x + (dp2px - textWidth / 2),
                    top.toFloat() - fm.top + (dp2px - fontHeight / 2), paint
                )
            } else {
                // The text colour is saved before the background is painted and put back
                // afterwards, so the characters are drawn in the paint's original colour.
                val tempColor = paint.color
                paint.color = bgColor
                // Uses the mWidth from getSize, so the background includes the end padding.
                val oval = RectF(x, (top).toFloat(), x + mWidth, (bottom).toFloat())
                val radius = Utils.dp2px(4).toFloat()
                if (locationChar != 0) {
                    when (locationChar) {
                        // Start piece: arcs of radius 4dp (8dp boxes) round the top-left and
                        // bottom-left corners, and the right side stays square to join the next
                        // character.
                        1 -> {
                            val tempPath = Path()
                            val radius2 = radius * 2
                            tempPath.arcTo(
                                RectF(oval.left, oval.top, (oval.left + radius2), oval.top + radius2),
                                180f, 90f, false
                            )
                            tempPath.lineTo(oval.right, oval.top)
                            tempPath.lineTo(oval.right, oval.bottom)
                            tempPath.lineTo((oval.left + radius2), oval.bottom)
                            tempPath.arcTo(
                                RectF(oval.left, (oval.bottom - radius2), oval.left + radius2, oval.bottom),
                                90f, 90f, false
                            )
                            tempPath.close()
                            canvas.drawPath(tempPath, paint)
                        }
                        // End piece: the mirror of the start piece, rounding the top-right and
                        // bottom-right corners and leaving the left side square.
                        2 -> {
                            val tempPath = Path()
                            val radius2 = radius * 2
                            tempPath.arcTo(
                                RectF((oval.right - radius2), oval.top, oval.right, oval.top + radius2),
                                270f, 90f, false
                            )
                            tempPath.lineTo(oval.right, oval.bottom - radius2)
                            tempPath.arcTo(
                                RectF((oval.right - radius2), (oval.bottom - radius2), oval.right, oval.bottom),
                                0f, 90f, false
                            )
                            tempPath.lineTo(oval.left, oval.bottom)
                            tempPath.lineTo(oval.left, oval.top)
                            tempPath.close()
                            canvas.drawPath(tempPath, paint)
                        }
                    }
                } else {
                    // Middle characters get a plain rectangle so they join with both neighbours.
                    canvas.drawRect(oval, paint)
                }
                paint.color = tempColor
                // On a start piece the text is shifted right by padding so the padding sits on the
                // rounded side. On end and middle pieces the text starts at x, and on the end
                // piece the padding falls to the right.
                when (locationChar) {
                    1 -> {
                        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
                    }
                    2, 0 -> {
                        canvas.drawText(text, start, end, x, y.toFloat(), paint)
                    }
                }
            }

        }
    }

    /**
     * The notes button only forwards to onClickNotes, and only when a reply listener has been set.
     */
    inner class NoteTitleVH(var binding: ExplainPointNotesTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            binding.btnNotes.setOnClickListener {
                if (onReplyClickListener != null) {
                    val listener: BaseContentNotesAdapter.OnReplyClickListener? = onReplyClickListener
                    listener!!.onClickNotes()
                }
            }
        }
    }

    /**
     * Binds one CommentsEntity: avatar, name, time, text, moderation flag, praise state, delete or
     * report action, and a nested list of floor replies.
     */
    inner class NotesVH(var binding: ExplainPointItemNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            val item = getItem(position) as CommentsEntity

            Images.getInstance().displayHeader(item.icon, binding.userIcon)

            binding.userIcon.setOnClickListener {
                UserHomeActivity.launch(context, item.uid)
            }
            binding.ivReport.setOnClickListener {
                ReportDialog(context, item.commentId, item.message, item.flag, 1).show()
            }

            binding.userName.text = item.username
            // Delete shows when deleteFlag is 1 or the comment's uid matches the logged-in user
            // id, compared as strings.
            binding.delete.visibility =
                if (item.deleteFlag == 1 || TextUtils.equals(item.uid.toString(), JVolleyUtils.getInstance().userId))
                    View.VISIBLE
                else View.GONE
            binding.delete.setOnClickListener {
                AlertDialog(it.context).builder()
                    .setMsg("确定要删除?").setNegativeButton("", null).setPositiveButton("") { commentsDelete(position) }.show()
            }
            // Report and delete swap places: exactly one of them is visible.
            binding.ivReport.visibility = if (binding.delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(item.dateline)
            binding.content.text = item.message
            // flag 0 shows the reviewText notice. Any other value hides it.
            binding.reviewText.visibility = if (item.flag == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 点赞
            val csl = BaseApplication.getThemeColorStateList(R.color.red_neutral)
            val hintCsl = BaseApplication.getThemeColor(R.color.skin_text_color_1)
            // Colour and icon follow ispraise, so a successful praise followed by
            // notifyItemChanged switches both.
            if (item.ispraise == 1) {
                binding.tvPraise.setTextColor(csl)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
            } else {
                binding.tvPraise.setTextColor(hintCsl)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
            }
            // Counts of zero or less display as "0".
            binding.tvPraise.text = if (item.praisecount <= 0) "0" else "" + item.praisecount
            // The praise request is sent only when isLoginAndGoLogin returns true.
            binding.tvPraise.setOnClickListener {
                if (BaseApplication.getInstance()
                        .isLoginAndGoLogin
                ) {
                    praiseComments(position, item)
                }
            }
            // replayHostClick receives 1 and this row's position, and only after the same login
            // check.
            binding.comment.setOnClickListener {
                if (BaseApplication.getInstance()
                        .isLoginAndGoLogin && onReplyClickListener != null
                ) onReplyClickListener!!.replayHostClick(
                    1, position
                )
            }
            // The early return skips the floor adapter setup, so a comment with no replies keeps
            // only the listeners set above.
            if (item.reply == null || item.reply.isEmpty()) {
                binding.floorList.visibility = View.GONE
                return
            }
            binding.floorList.visibility = View.VISIBLE
            // A recycled view keeps its floor adapter, so it is reused and given fresh data
            // instead of being made again.
            var mAdapter = binding.floorList.adapter as FloorCommentAdapter?
            if (mAdapter == null) {
                mAdapter = FloorCommentAdapter()
                binding.floorList.adapter = mAdapter
            }
            // The total passed is replynum, which can differ from the size of the reply list.
            mAdapter!!.bindData(true, item.reply)
            mAdapter.setTotalFloorLength(item.replynum)
            // The outer position is stored on the floor adapter so its click callbacks can tell
            // which comment they belong to.
            mAdapter.outPosition = position
            // The lambda's position is the reply's index within the floor list. The comment's row
            // comes from outPosition.
            mAdapter.setOnItemClickListener { adapter: BaseRecyclerAdapter<*>, holder: RecyclerView.ViewHolder?, view: View?, position: Int ->
                val outPosition = (adapter as FloorCommentAdapter).outPosition
                if (onReplyClickListener != null) onReplyClickListener!!.replayFloorClick(
                    outPosition, position
                )
            }
            // Playback is paused before NotesDetailsActivity opens with the outer comment.
            mAdapter.setOnItemChildClickListener { adapter: BaseRecyclerAdapter<*>, holder: RecyclerView.ViewHolder?, view: View, position: Int ->
                if (player != null) {
                    player!!.pause()
                } else {
                    BaseApplication.getInstance().player.pause()
                }
                NotesDetailsActivity.launch(
                    view.context,
                    getItem((adapter as FloorCommentAdapter).outPosition) as CommentsEntity?
                )
            }
        }

    }

    /**
     * The next button reports through childClick with its own view id, so the receiver can tell it
     * from the voice clicks.
     */
    inner class NextVH(var binding: ItemNextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            binding.goNext.setOnClickListener {
                childClick?.invoke(position, getItem(position), it.id)
            }
        }

    }
}
