/*
 * Renders a mixed list of explanation rows, an article-background header, a next button and
 * comment rows, choosing each holder from the item's own type code. When hasVoice is set,
 * explanation rows past position 1 in non-free content are locked unless the user's membership
 * matches vip_type. A play tap clears isPlaying on every explanation item, reports through
 * childClick and rebinds the whole list. Comment rows send delete and praise requests through
 * JVolleyUtils and update their rows in the callbacks, while reply actions go out through the
 * listener given to setOnReplyClickListener. Sentence highlights and grammar analyses are drawn
 * with RadiusSpan, and header images are downloaded on a worker thread into the shared
 * drawableSource cache before the HTML is rebuilt.
 */
package com.quaviza.activity.course.periodical

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.quaviza.manager.AppManager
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

import java.io.IOException
import java.net.URL

/**
 * isPeriodical picks the base adapter mode: ONLY_FOOTER when true, NEITHER otherwise. vip_free,
 * vip_type and skip_type are only read during binding, to decide locking, prompt texts and the
 * header title. childClick receives the row position, the item and the clicked view's id for play
 * taps and next-button taps.
 */
class ExplainPointAdapter constructor(var context: Context, var isPeriodical: Boolean, val vip_free: Int, val vip_type: Int, val skip_type: Int, var childClick: ((position: Int, item: IArticleContent?, id: Int) -> (Unit))?) : OSCBaseRecyclerAdapter<IArticleContent>(context, if (isPeriodical) OSCBaseRecyclerAdapter.ONLY_FOOTER else OSCBaseRecyclerAdapter.NEITHER) {
    /**
     * When true, explanation rows show the voice bar and membership locks; when false they show a
     * two-digit index badge and are never locked.
     */
    var hasVoice = false
    var newsId = 0
    private var onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener? = null
    /**
     * Read on every SentenceVH bind, so a change shows once the sentence rows are rebound.
     */
    var showCn: Boolean = true
    /**
     * Paused when a floor reply opens the details screen; while it is null, the application-wide
     * player is paused instead.
     */
    var player: LocalPlayerBinding? = null

    /**
     * Replaces the whole content: the existing items are cleared before the new list is added, so
     * nothing from the previous list survives.
     */
    fun refreshData(dataTemps: List<IArticleContent>?) {
        this.clear()
        this.addAll(dataTemps)
    }

    /**
     * The view type is the item's own type code, so codes 0, 2, 3, 11 and 12 select the holders
     * created below. When getItem yields null, the base adapter's type is used instead.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.type ?: super.getItemViewType(position)
    }

    /**
     * Maps each type code to its layout. Any other code, including one supplied by the base
     * adapter, gets a placeholder holder with a fixed empty-comments message.
     */
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder? {
        when (type) {
            2 -> {
                return NoteTitleVH(DataBindingUtil.inflate<ExplainPointNotesTitleBinding>(
                        LayoutInflater.from(context), R.layout.explain_point_notes_title, parent, false))
            }
            0 -> {
                return ExplainPointVH(DataBindingUtil.inflate<ItemExplainPointBinding>(
                        LayoutInflater.from(context), R.layout.item_explain_point, parent, false))
            }
            3 -> {
                return NotesVH(DataBindingUtil.inflate<ExplainPointItemNotesBinding>(
                        LayoutInflater.from(context), R.layout.explain_point_item_notes, parent, false))
            }
            12 -> {
                return ExplainPointTopVH(DataBindingUtil.inflate<ItemExplainPointTopBinding>(
                        LayoutInflater.from(context), R.layout.item_explain_point_top, parent, false))
            }
            11 -> {
                return NextVH(DataBindingUtil.inflate<ItemNextBinding>(
                        LayoutInflater.from(context), R.layout.item_next, parent, false))
            }
            else -> {
                // The placeholder text is set once here at creation, and onBindDefaultViewHolder
                // has no branch for this holder, so it is never rebound.
                val view = LayoutInflater.from(context).inflate(R.layout.item_empty_notes, parent, false)
                view.findViewById<TextView>(R.id.des).text = "还没有人在这里留下评论"
                return object : RecyclerView.ViewHolder(view) {

                }
            }
        }
    }

    /**
     * Dispatches on item.type, the same value getItemViewType returned, so each cast matches the
     * holder onCreateDefaultViewHolder built for that code.
     */
    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder?, item: IArticleContent, position: Int) {
        when (item.type) {
            2 -> {
                (holder as NoteTitleVH).bindData(position)
            }
            0 -> {
                (holder as ExplainPointVH).bindData(position)
            }
            12 -> {
                (holder as ExplainPointTopVH).bindData(position)
            }
            3 -> {
                (holder as NotesVH).bindData(position)
            }
            11 -> {
                (holder as NextVH).bindData(position)
            }
        }
    }

    /**
     * The listener receives notes-button taps, host replies and floor taps; while it is null,
     * those taps do nothing.
     */
    fun setOnReplyClickListener(onReplyClickListener: BaseContentNotesAdapter.OnReplyClickListener?) {
        this.onReplyClickListener = onReplyClickListener
    }

    /**
     * The row is removed only after the server confirms the deletion, at the position the comment
     * holds when the response arrives.
     */
    private fun commentsDelete(position: Int) {
        val item = getItem(position)
        if (null != item) {
            // The row at this position must hold a CommentsEntity. The callback uses the entity
            // reference, not the position.
            val entity = item as CommentsEntity
            val `object` = JsonObject()
            `object`.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance().send("comment_deletenewscomment", `object`, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    val index = getItems().indexOf(entity)
                    if (index >= 0) {
                        removeItem(index)
                    }
                }
            })
        }
    }

    /**
     * A comment that is already praised returns before any request is sent. On success the flag
     * and count are updated locally, so the row shows the new state without a refetch. On failure
     * the row is rebound with its state unchanged. Both callbacks rebind the position captured
     * when the row was bound.
     */
    private fun praiseComments(position: Int, entity: CommentsEntity) {
        if (entity.ispraise == 1) {
            return
        }
        val `object` = JsonObject()
        `object`.addProperty("comment_id", entity.commentId)

        JVolleyUtils.getInstance().send("comment_newscommentpraise", `object`, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                // A null response returns before the entity is changed or the row is rebound.
                if (info == null) return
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
     * Appends the reply to the comment at position, creating the reply list if it is null.
     * replynum is incremented so the floor total passed to setTotalFloorLength stays in step with
     * the list.
     */
    fun addItemComment(position: Int, replyEntity: CommentsEntity.ReplyEntity) {
        val entity: CommentsEntity = getItem(position) as CommentsEntity
        if (entity.reply == null) {
            entity.reply = ArrayList()
        }
        entity.reply.add(replyEntity)
        entity.replynum++
        updateItem(position)
    }

    /**
     * Inserts the reply right after the reply it answers: toUserPosition 0 puts the new entry at
     * index 1. Unlike the other overload, it needs reply to already be non-null.
     */
    fun addItemComment(position: Int, toUserPosition: Int, entity: CommentsEntity.ReplyEntity) {
        val comment: CommentsEntity = getItem(position) as CommentsEntity
        comment.reply.add(toUserPosition + 1, entity)
        comment.replynum++
        updateItem(position)
    }

    /**
     * Only wires the notes button; the title row carries no per-item data.
     */
    inner class NoteTitleVH constructor(var binding: ExplainPointNotesTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            binding.btnNotes.setOnClickListener {
                if (onReplyClickListener != null) {
                    onReplyClickListener!!.onClickNotes()
                }
            }
        }
    }

    /**
     * Binds one explanation point: the voice bar and membership lock, the nested sentence list,
     * the info text, and the grammar analysis with its translation.
     */
    inner class ExplainPointVH constructor(var binding: ItemExplainPointBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(position: Int) {
            // Rows of type 0 must hold an ExplainPointContent.
            val content = getItem(position) as ExplainPointContent
            if (hasVoice) {
                binding.voicePosition.visibility = View.GONE
                binding.voicePositionBg.visibility = View.GONE
                binding.header.visibility = View.VISIBLE
                binding.voiceBg.visibility = View.VISIBLE
                // end minus start, divided by 1000, is formatted for display. For example, start
                // 5000 and end 65000 pass 60.
                binding.voiceTime.text = TimeUtils.getFormatMS((content.end - content.start) / 1000)
                // Positions 0 and 1 are never locked, and neither is free content (vip_free != 0).
                // From position 2 on, access depends on membership.
                if (position > 1 && vip_free == 0) {
                    // vip_type 2 and 3 each accept their own membership flag, or a running
                    // PeriodicalHomeActivity whose vipCanUse is set while isVip is nonzero. Any
                    // other vip_type needs only isVip. For example, vip_type 3 with is_platinum 0
                    // and no such activity gives false.
                    val canLookSeriesChillVip = when (vip_type) {
                        2 -> {
                            if (BaseApplication.getInstance().is_changxue != 0) {
                                true
                            } else AppManager.getActivity(PeriodicalHomeActivity::class.java)?.let {
                                kotlin.run {
                                    if (it.vipCanUse && BaseApplication.getInstance().isVip != 0) {
                                        true
                                    } else false

                                }
                            } ?: false
                        }
                        3 -> {
                            if (BaseApplication.getInstance().is_platinum != 0) {
                                true
                            } else AppManager.getActivity(PeriodicalHomeActivity::class.java)?.let {
                                kotlin.run {
                                    if (it.vipCanUse && BaseApplication.getInstance().isVip != 0) {
                                        true
                                    } else false

                                }
                            } ?: false
                        }
                        else -> {
                            if (BaseApplication.getInstance().isVip!= 0) {
                                true
                            } else {
                                false
                            }
                        }
                    }
                    if (canLookSeriesChillVip) {
                        binding.lock1.visibility = View.GONE
                        binding.lock2.visibility = View.GONE
                        binding.voiceAni.visibility = View.VISIBLE
                        binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                        binding.voiceTime.text = TimeUtils.getFormatMS((content.end - content.start) / 1000)
                        // Restores wrap_content heights and zero margin, undoing a locked layout
                        // that an earlier bind may have left on this recycled holder.
                        binding.infoContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        binding.analyseTranslateContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                    } else {
                        // A locked row shows both lock overlays, hides the animation, and clamps
                        // both containers to 400 converted by toPx. The voice label becomes a
                        // membership prompt matching vip_type and is moved 20 in from its start.
                        binding.lock1.visibility = View.VISIBLE
                        binding.lock2.visibility = View.VISIBLE
                        binding.voiceAni.visibility = View.GONE
                        binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                        when (vip_type) {
                            2 -> binding.voiceTime.text = "加入畅学会员，畅听深度讲解内容"
                            3 -> binding.voiceTime.text = "加入白金会员，畅听深度讲解内容"
                            else -> binding.voiceTime.text = "加入VIP，畅听深度讲解内容"
                        }
                        (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 20.toPx()
                        binding.infoContainer.layoutParams.height = 400.toPx()
                        binding.analyseTranslateContainer.layoutParams.height = 400.toPx()
                    }
                } else {
                    // Same reset as the unlocked branch, for positions and content with no
                    // restriction.
                    binding.lock1.visibility = View.GONE
                    binding.lock2.visibility = View.GONE
                    binding.voiceAni.visibility = View.VISIBLE
                    binding.voiceTime.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    binding.voiceTime.text = TimeUtils.getFormatMS((content.end - content.start) / 1000)
                    binding.infoContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.analyseTranslateContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    (binding.voiceTime.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                }

                // The animation follows isPlaying, which the click handler below sets on one item
                // only before rebinding every row.
                if (content.isPlaying) {
                    binding.voiceAni.start()
                } else {
                    binding.voiceAni.stop()
                }
                // The membership check runs again at tap time, so membership gained after binding
                // unlocks playback without waiting for a rebind.
                binding.voiceContainer.setOnClickListener {
                    if (position > 1 && vip_free == 0) {
                        val canLookSeriesChillVip = when (vip_type) {
                            2 -> {
                                if (BaseApplication.getInstance().is_changxue != 0) {
                                    true
                                } else AppManager.getActivity(PeriodicalHomeActivity::class.java)?.let {
                                    kotlin.run {
                                        if (it.vipCanUse && BaseApplication.getInstance().isVip != 0) {
                                            true
                                        } else false

                                    }
                                } ?: false
                            }
                            3 -> {
                                if (BaseApplication.getInstance().is_platinum != 0) {
                                    true
                                } else AppManager.getActivity(PeriodicalHomeActivity::class.java)?.let {
                                    kotlin.run {
                                        if (it.vipCanUse && BaseApplication.getInstance().isVip != 0) {
                                            true
                                        } else false

                                    }
                                } ?: false
                            }
                            else -> {
                                if (BaseApplication.getInstance().isVip!= 0) {
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                        if (canLookSeriesChillVip) {
                            // Every ExplainPointContent is cleared first so at most one item is
                            // marked playing. childClick then fires once with this row's position
                            // and content.
                            this@ExplainPointAdapter.getItems().filterIsInstance(ExplainPointContent::class.java).forEach {
                                it.isPlaying = false
                            }
                            childClick?.invoke(position, content, binding.voiceContainer.id)
                            content.isPlaying = true
                            // A full rebind is needed so that the previously playing row also
                            // stops its animation, not just the tapped one.
                            this@ExplainPointAdapter.notifyDataSetChanged()
                        } else {
                            // A locked tap opens ChangxueVipDialog for vip_type 2 or 3 and the
                            // generic VIP tip otherwise, the same choice goBuyListener makes for
                            // the lock overlays.
                            when (vip_type) {
                                2, 3 -> {
                                    ChangxueVipDialog(context, vip_type).show()
                                }
                                else -> {
                                    VipTipDialog.showDialog()
                                }
                            }
                        }
                    } else {
                        // Unrestricted rows follow the same reset, report and mark sequence as
                        // unlocked ones.
                        this@ExplainPointAdapter.getItems().filterIsInstance(ExplainPointContent::class.java).forEach {
                            it.isPlaying = false
                        }
                        childClick?.invoke(position, content, binding.voiceContainer.id)
                        content.isPlaying = true
                        this@ExplainPointAdapter.notifyDataSetChanged()
                    }
                }

                val goBuyListener = View.OnClickListener {
                    when (vip_type) {
                        2, 3 -> {
                            ChangxueVipDialog(context, vip_type).show()
                        }
                        else -> {
                            VipTipDialog.showDialog()
                        }
                    }
                }
                // Lock titles are set on every voice bind, even when the locks are hidden, so they
                // are already correct if a later rebind locks the row.
                when (vip_type) {
                    2 -> {
                        binding.tvTitle1.setText("加入畅学会员，查看全部讲解内容")
                        binding.tvTitle2.setText("加入畅学会员，查看全部讲解内容")
                    }
                    3 -> {
                        binding.tvTitle1.setText("加入白金会员，查看全部讲解内容")
                        binding.tvTitle2.setText("加入白金会员，查看全部讲解内容")
                    }
                    else -> {
                        binding.tvTitle1.setText("加入VIP，查看全部讲解内容")
                        binding.tvTitle2.setText("加入VIP，查看全部讲解内容")
                    }
                }
                binding.lock1.setOnClickListener(goBuyListener)
                binding.lock2.setOnClickListener(goBuyListener)
            } else {
                // Without voice no lock applies, so the containers return to wrap_content and the
                // voice bar is swapped for the index badge.
                binding.lock1.visibility = View.GONE
                binding.lock2.visibility = View.GONE
                binding.infoContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.analyseTranslateContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                binding.voicePosition.visibility = View.VISIBLE
                binding.voicePositionBg.visibility = View.VISIBLE
                binding.header.visibility = View.GONE
                binding.voiceBg.visibility = View.GONE
                // Pads single-digit positions to two digits: position 7 shows "07", while 12 shows
                // "12".
                if (position < 10) {
                    binding.voicePosition.text = "0" + position
                } else {
                    binding.voicePosition.text = position.toString() + ""
                }
                // The voice bar is hidden in this mode, so any animation left from a recycled
                // voice row is stopped.
                binding.voiceAni.stop()
            }
            // A new SentenceAdapter is created on every bind, carrying this item's filling_word
            // (an empty string when null) for highlighting.
            if (content.sentence_list != null && content.sentence_list!!.isNotEmpty()) {
                val adapter: SentenceAdapter = SentenceAdapter(content.filling_word ?: "")
                binding.sentenceRv.visibility = View.VISIBLE
                binding.sentenceRv.adapter = adapter
                adapter.refreshData(content.sentence_list!!.toMutableList())
            } else {
                binding.sentenceRv.visibility = View.GONE
            }

            if (TextUtils.isEmpty(content.info)) {
                binding.infoContainer.visibility = View.GONE
            } else {
                binding.infoContainer.visibility = View.VISIBLE
                // removeLastPTag runs before Html.fromHtml. A tapped word opens ExtractWordDialog,
                // and the text selection is cleared when the dialog is dismissed.
                binding.info.text = Html.fromHtml(StringUtils.removeLastPTag(content.info))

                binding.info.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.dismissSelected()
                    }
                    dialog.show(word)
                }
            }

            // Analysis and translation share one container, so both must be non-empty for either
            // to show.
            if (TextUtils.isEmpty(content.analyse) || TextUtils.isEmpty(content.translate)) {
                binding.analyseTranslateContainer.visibility = View.GONE
            } else {
                // Each entry holds a colour, the one-character key with its badge alpha, the full
                // name, and the alpha drawn behind characters. linkedMapOf keeps insertion order,
                // so the legend lists entries in this order, and the parser below looks entries up
                // by the one-character key.
                val map: Map<String, AnalyseItem> = linkedMapOf(
                        "主" to AnalyseItem(Color.parseColor("#FF4D4D"), "主", 0.12f, "主语", 0.24f),
                        "谓" to AnalyseItem(Color.parseColor("#FF9900"), "谓", 0.12f, "谓语", 0.24f),
                        "宾" to AnalyseItem(Color.parseColor("#0BA95C"), "宾", 0.12f, "宾语", 0.24f),
                        "定" to AnalyseItem(Color.parseColor("#0080FF"), "定", 0.12f, "定语", 0.12f),
                        "状" to AnalyseItem(Color.parseColor("#BF5AF2"), "状", 0.12f, "状语", 0.06f),
                        "补" to AnalyseItem(Color.parseColor("#5E5CE6"), "补", 0.1f, "补语", 0.1f),
                        "表" to AnalyseItem(Color.parseColor("#EB3434"), "表", 0.1f, "表语", 0.1f),
                        "同" to AnalyseItem(Color.parseColor("#64D2FF"), "同", 0.1f, "同位语", 0.1f),
                        "系" to AnalyseItem(Color.parseColor("#64D2FF"), "系", 0.1f, "系动词", 0.1f),
                )
                binding.analyseTranslateContainer.visibility = View.VISIBLE
                val titleBuilder = SpannableStringBuilder()
                // Builds the legend. Each character of a full name gets its own background; the
                // first character has a rounded left edge and the last a rounded right edge, so
                // the name reads as one pill. A three-character name gets locations 1, 0, 2.
                map.forEach {
                    it.value.normalKey.forEachIndexed { index, char ->
                        val locationChar = when (index) {
                            0 -> 1
                            it.value.normalKey.lastIndex -> 2
                            else -> 0
                        }
                        val charSpan =
                                SpannableString(char.toString()).apply {
                                    // Alpha is 255 times the fraction, truncated: 0.24 gives 61
                                    // and 0.12 gives 30.
                                    setSpan(RadiusSpan(ColorUtils.setAlphaComponent(it.value.color, (255 * it.value.bgAlpa).toInt()), locationChar = locationChar), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                        titleBuilder.append(charSpan)
                    }
                    titleBuilder.append(" ")
                }
                binding.analyseTitle.text = titleBuilder
                val builder = SpannableStringBuilder()
                // 格式: 前文 + 成分简称{内容}
                content.analyse!!.split("}").forEachIndexed { index, s ->
                    if (TextUtils.isEmpty(s)) return@forEachIndexed
                    // Each piece ends at a "}". For example, "xx主{He}谓{runs}" gives "xx主{He",
                    // "谓{runs" and a trailing empty piece, which is skipped.
                    var analyseItem: AnalyseItem? = null
                    s.split("{")
                            .let { split ->
                                if (split.size != 2) {
                                    builder.append(s)
                                    null
                                } else {
                                    // When text comes before the key, all but its last character
                                    // is appended as plain text and the last character selects the
                                    // map entry: "xx主" appends "xx" and uses 主. A one-character
                                    // prefix is the key itself.
                                    if (split[0].length > 1) {
                                        builder.append(split[0].subSequence(0, split[0].length - 1))
                                        analyseItem = map[split[0].last().toString()]!!.cloneContent(split[1])
                                    } else {
                                        analyseItem = map[split[0]]!!.cloneContent(split[1])
                                    }
                                    split
                                }
                            }?.let { split ->

                                builder.append(SpannableString(analyseItem!!.simplyKey).apply {
                                    // The key is drawn as a filled circle with coloured 10 sp
                                    // text, through RadiusSpan's isCircle branch.
                                    setSpan(
                                            RadiusSpan(ColorUtils.setAlphaComponent(analyseItem!!.color, (255 * analyseItem!!.simplyBgAlpa).toInt()), analyseItem!!.color, Utils.sp2px(10).toFloat(), true, 0),
                                            0,
                                            analyseItem!!.simplyKey.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                })
                                // Content characters get the same edge rounding as the legend. A
                                // single-character content gets location 1, because index 0 is
                                // matched before lastIndex.
                                analyseItem!!.content.forEachIndexed { index, char ->
                                    val locationChar = when (index) {
                                        0 -> 1
                                        analyseItem!!.content.lastIndex -> 2
                                        else -> 0
                                    }
                                    builder.append(SpannableString(char.toString()).apply {
                                        setSpan(RadiusSpan(ColorUtils.setAlphaComponent(analyseItem!!.color, (255 * analyseItem!!.bgAlpa).toInt()), locationChar = locationChar), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    })
                                }
                                // A space separates each analysed segment from the next.
                                builder.append(" ")
                            }

                }
                binding.analyse.text = builder
                binding.analyse.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.dismissSelected()
                    }
                    dialog.show(word)
                }

                // The translation is rendered from HTML after the last paragraph tag is removed,
                // with the same word-lookup taps as the info text.
                binding.translate.text = Html.fromHtml(StringUtils.removeLastPTag(content.translate))
                binding.translate.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.dismissSelected()
                    }
                    dialog.show(word)
                }
            }

        }
    }

    inner class NotesVH constructor(var binding: ExplainPointItemNotesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // Rows of type 3 must hold a CommentsEntity.
            val entity: CommentsEntity = getItem(position) as CommentsEntity
            //头像
            Images.getInstance().displayHeader(entity.icon, binding.userIcon)
            binding.userIcon.setOnClickListener { v: View? -> UserHomeActivity.launch(context, entity.uid) }
            binding.ivReport.setOnClickListener { view: View? -> ReportDialog(context, entity.commentId, entity.message, entity.flag, 1).show() }
            //用户名
            binding.userName.text = entity.username
            //是否可删
            val manageable = entity.deleteFlag == 1 || TextUtils.equals(entity.uid.toString(), JVolleyUtils.getInstance().userId)
            // Delete is offered when deleteFlag is 1 or when the comment's uid, as a string,
            // equals the current userId from JVolleyUtils.
            binding.delete.visibility = if (manageable) View.VISIBLE else View.GONE
            //删除按钮点击
            binding.delete.setOnClickListener { v: View ->
                AlertDialog(v.context).builder()
                        .setMsg("确定要删除?")
                        .setNegativeButton("", null)
                        .setPositiveButton("") { _: View? -> commentsDelete(position) }.show()
            }

            // Report and delete are mutually exclusive: the report icon shows only when delete is
            // hidden, so this must run after the delete visibility is set.
            binding.ivReport.visibility = if (binding.delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            //时间
            binding.commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(entity.dateline)
            //内容
            binding.content.text = entity.message
            //审核中标识
            binding.reviewText.visibility = if (entity.flag == 0) View.VISIBLE else View.GONE

            //点赞
            val colorPraised = BaseApplication.getThemeColorStateList(R.color.red_neutral)
            // A praised comment uses the red colour state list and the yizan drawable; otherwise
            // the row uses the theme text colour and the weizan drawable.
            val colorUnPraised = BaseApplication.getThemeColor(R.color.skin_text_color_1)
            if (entity.ispraise == 1) {
                binding.tvPraise.setTextColor(colorPraised)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
            } else {
                binding.tvPraise.setTextColor(colorUnPraised)
                binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
            }
            // The count is shown as-is when positive, and "0" otherwise, including for negative
            // values.
            binding.tvPraise.text = if (entity.praisecount > 0) "" + entity.praisecount else "0"
            binding.tvPraise.setOnClickListener { v: View? ->
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    praiseComments(position, entity)
                }
            }
            //回复
            binding.comment.setOnClickListener { view: View? ->
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    // Passes 1 and this row's position to replayHostClick, only when
                    // isLoginAndGoLogin is true.
                    onReplyClickListener?.replayHostClick(1, position)
                }
            }
            if (entity.reply == null || entity.reply.isEmpty()) {
                binding.floorList.visibility = View.GONE
            } else {
                binding.floorList.visibility = View.VISIBLE
                // Reuses the floor adapter already attached to a recycled holder, creating one
                // only the first time.
                var floorAdapter = binding.floorList.adapter as FloorCommentAdapter?
                if (floorAdapter == null) {
                    floorAdapter = FloorCommentAdapter()
                    binding.floorList.adapter = floorAdapter
                }
                floorAdapter.bindData(true, entity.reply)
                floorAdapter.setTotalFloorLength(entity.replynum)
                // outPosition is stored on the floor adapter so both click handlers read the host
                // row from the adapter they come from, not from a captured variable.
                floorAdapter.outPosition = position
                floorAdapter.setOnItemClickListener { adapter, holder, view, floorPosition ->
                    val outPosition: Int = (adapter as FloorCommentAdapter).outPosition
                    onReplyClickListener?.replayFloorClick(outPosition, floorPosition)
                }
                // Playback is paused before the details screen opens, and the host comment is read
                // again by outPosition at tap time.
                floorAdapter.setOnItemChildClickListener { adapter, holder, view, floorPosition ->
                    if (player != null) {
                        player!!.pause()
                    } else {
                        BaseApplication.getInstance().player.pause()
                    }
                    val outPosition: Int = (adapter as FloorCommentAdapter).outPosition
                    NotesDetailsActivity.launch(view.context, getItem(outPosition) as CommentsEntity?)
                }

            }
        }
    }

    /**
     * Shows the article background HTML with its inline images when there is any, and hides both
     * views otherwise.
     */
    inner class ExplainPointTopVH constructor(var binding: ItemExplainPointTopBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(position: Int) {
            val point = getItem(position) as ExplainPoint
            if (!TextUtils.isEmpty(point.article_background)) {
                binding.articleBg.visibility = View.VISIBLE
                binding.articleBgTitle.visibility = View.VISIBLE
                // When skip_type is 2, the title keeps whatever text the layout gives it.
                if (skip_type != 2) {
                    binding.tvBackgroundTitle.text = "美剧场景"
                }
                binding.articleBg.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.dismissSelected()
                    }
                    dialog.show(word)
                }
                // 未加载的图片先记下地址，加载完成后重新设置文本
                val imageGetter = Html.ImageGetter { source ->
                    if (TextUtils.isEmpty(source)) {
                        // A blank source gets no image and is not recorded.
                        return@ImageGetter null
                    }
                    // A cached drawable is returned directly. Otherwise the source is recorded
                    // with a null value and no image is placed, which marks it for download.
                    return@ImageGetter if (drawableSource.containsKey(source) && drawableSource[source] != null) {
                        drawableSource[source]
                    } else {
                        drawableSource[source!!] = null
                        null
                    }
                }
                binding.articleBg.text = Html.fromHtml(point.article_background, imageGetter, null)
                // The key list is copied on this thread before the worker starts, so the worker
                // never walks the live map.
                val sources = drawableSource.keys.toList()
                Thread {
                    // This walks a copy of every recorded entry, including ones loaded by earlier
                    // binds, since drawableSource belongs to the whole adapter.
                    val loaded = mutableMapOf<String, Drawable>()
                    sources.forEach { key ->
                        try {
                            // Each source is opened as a URL and decoded. An IOException yields
                            // null, and that image is left out of loaded.
                            URL(key).openStream().use { stream -> Drawable.createFromStream(stream, key) }
                        } catch (e: IOException) {
                            null
                        }?.let { drawable ->
                            val imgMaxWidth = (ScreenUtils.getScreenWidth(context) * 0.5).toInt()
                            // Scales to half the screen width and keeps the aspect ratio. For
                            // example, a 1080 px screen gives 540, so a 200×100 image becomes
                            // 540×270.
                            drawable.setBounds(0, 0, imgMaxWidth, (imgMaxWidth * (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth)).toInt())
                            loaded[key] = drawable
                        }
                    }
                    // Results are merged and the text rebuilt on the view's thread. The second
                    // fromHtml finds the drawables in the cache, so the images now render.
                    binding.articleBg.post {
                        drawableSource.putAll(loaded)
                        binding.articleBg.text = Html.fromHtml(point.article_background, imageGetter, null)
                    }
                }.start()
            } else {
                binding.articleBg.visibility = View.GONE
                binding.articleBgTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards taps with the row's position, its item and the goNext view id, so childClick can
     * tell them apart from voice-container taps.
     */
    inner class NextVH constructor(var binding: ItemNextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            binding.goNext.setOnClickListener {
                childClick?.invoke(position, getItem(position), (it.id))
            }
        }
    }

    /**
     * Nested adapter for one explanation row's sentences; filling_word holds "|"-separated words
     * to highlight in each English sentence.
     */
    inner class SentenceAdapter constructor(var filling_word: String) : RecyclerView.Adapter<SentenceAdapter.SentenceVH>() {
        private val datas: MutableList<Sentence> = mutableListOf()

        /**
         * Copies the given list, treating null as empty, then rebinds every row.
         */
        fun refreshData(tempDatas: MutableList<Sentence>?) {
            this.datas.clear()
            this.datas.addAll(tempDatas ?: mutableListOf())
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceVH {
            val binding = DataBindingUtil.inflate<ExplainPointSentenceItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.explain_point_sentence_item, parent, false)
            return SentenceVH(binding)
        }

        override fun onBindViewHolder(holder: SentenceVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class SentenceVH constructor(var binding: ExplainPointSentenceItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val sentence = datas[position]
                val spanableStr = SpannableString(sentence.en)
                if (!TextUtils.isEmpty(filling_word)) {
                    // Only the first occurrence of each word is highlighted, because indexOf
                    // returns the first match, and words not found are skipped. For example,
                    // "take|off" over "take it off" spans 0–3 with locations 1, 0, 0, 2, and "off"
                    // spans 8–10 with 1, 0, 2.
                    filling_word.split("|").forEach {
                        val indexOfWord = sentence.en!!.indexOf(it)
                        if (indexOfWord == -1) {
                            return@forEach
                        }
                        it.forEachIndexed { charIndex, c ->
                            val locationChar = when (charIndex) {
                                0 -> 1
                                it.lastIndex -> 2
                                else -> 0
                            }
                            // Each span covers one character at indexOfWord + charIndex, with
                            // alpha 61 behind it.
                            spanableStr.setSpan(RadiusSpan(ColorUtils.setAlphaComponent(Color.parseColor("#0080FF"), (255 * 0.24f).toInt()), locationChar = locationChar), indexOfWord + charIndex, indexOfWord + charIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                }
                binding.en.text = spanableStr
                binding.cn.text = sentence.cn
                if (showCn) {
                    binding.cn.visibility = View.VISIBLE
                } else {
                    binding.cn.visibility = View.GONE
                }
                binding.en.setOnClickWordListener { word, view ->
                    if (TextUtils.isEmpty(word)) {
                        return@setOnClickWordListener
                    }
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.dismissSelected()
                    }
                    dialog.show(word)
                }
            }
        }

    }

    /**
     * Template for one sentence component. The map entries hold the styling, and cloneContent
     * copies that styling with the parsed content, so the shared entries are never changed.
     */
    private class AnalyseItem(var color: Int = 0, var simplyKey: String = "", var simplyBgAlpa: Float = 1f, var normalKey: String = "", var bgAlpa: Float = 1f, var content: String = "") {
        fun cloneContent(content: String): AnalyseItem {
            return AnalyseItem(color, simplyKey, simplyBgAlpa, normalKey, bgAlpa, content)
        }
    }

    /**
     * Shared by every bind of every top row and keyed by image source. A null value means the
     * source is recorded but not loaded, and the map keeps insertion order.
     */
    private val drawableSource = linkedMapOf<String, Drawable?>()

    /**
     * @param isCircle  是否为圆形
     * @param locationChar  圆形无效  0 整体 1 左边一个圆弧 2 右边一个圆弧
     */
    inner class RadiusSpan(
        @ColorInt var bgColor: Int,
        @ColorInt var textColor: Int = -1,
        var textSizePx: Float = -1f,
        var isCircle: Boolean = false,
        var locationChar: Int = 0,
    ) : ReplacementSpan() {
        // Written by getSize and read by draw as the background width, so draw depends on getSize
        // having measured this span first.
        private var mWidth = 0
        private val padding: Int = Utils.dp2px(4)
        // Extends bottom and descent by padding to leave room under the text. Width for 20 px of
        // text: a circle adds two paddings, an edge character (location 1 or 2) adds one, and a
        // middle character stays 20.
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            if (null != fm) {
                fm.top = fontMetrics.top.toInt()
                fm.ascent = fontMetrics.ascent.toInt()
                fm.bottom = fontMetrics.bottom.toInt() + padding
                fm.descent = fontMetrics.descent.toInt() + padding
            }
            mWidth = if (isCircle) {
                paint.measureText(text, start, end).toInt() + padding * 2
            } else {
                if (locationChar <= 0) {
                    paint.measureText(text, start, end).toInt()
                } else {
                    paint.measureText(text, start, end).toInt() + padding
                }
            }
            return mWidth
        }

        // Circle mode draws a badge with its own text style. Otherwise the background is filled
        // with the chosen edge shape, and the text is drawn in the paint's original colour.
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            paint.isAntiAlias = true
            val topArea = paint.fontMetrics.top
            val bottomArea = paint.fontMetrics.bottom
            if (isCircle) {
                // The circle is 16 dp across and starts at the font's top line, centred on x +
                // radius.
                val radius = Utils.dp2px(8)
                paint.color = bgColor
                canvas.drawCircle(x + radius, y + topArea + radius, radius.toFloat(), paint)
                paint.color = textColor
                paint.textSize = textSizePx
                val m = paint.fontMetrics
                val totalHeight = (m.bottom - m.top)
                val textWidth = paint.measureText(text, start, end)
                // x + radius − textWidth/2 centres the text horizontally. The baseline (y +
                // topArea) − m.top puts the text's top at the circle's top, and half the gap
                // between the diameter and the text height centres it vertically.
                canvas.drawText(text, start, end, x + (radius - textWidth / 2), ((y + topArea) - m.top) + ((radius * 2 - totalHeight) / 2), paint)
            } else {
                val color = paint.color
                paint.color = bgColor
                // The rectangle runs from the font's top to its bottom around baseline y, with
                // width mWidth, which includes the padding for edge characters.
                val drawRectF = RectF(x, y + topArea, x + mWidth, y + bottomArea)
                val radiusPx = Utils.dp2px(4).toFloat()
                when (locationChar) {
                    // Location 1 rounds the top-left and bottom-left corners with quarter arcs and
                    // keeps a straight right edge, so it joins the next character's background.
                    1 -> {
                        val path = Path()
                        path.arcTo(RectF(drawRectF.left, drawRectF.top, drawRectF.left + radiusPx * 2, drawRectF.top + radiusPx * 2), 180f, 90f, false)
                        path.lineTo(drawRectF.right, drawRectF.top)
                        path.lineTo(drawRectF.right, drawRectF.bottom)
                        path.lineTo(drawRectF.left + radiusPx * 2, drawRectF.bottom)
                        path.arcTo(RectF(drawRectF.left, drawRectF.bottom - radiusPx * 2, drawRectF.left + radiusPx * 2, drawRectF.bottom), 90f, 90f, false)
                        path.close()
                        canvas.drawPath(path, paint)
                    }
                    // Location 2 mirrors that, rounding the top-right and bottom-right corners
                    // with a straight left edge.
                    2 -> {
                        val path = Path()
                        path.arcTo(RectF(drawRectF.right - radiusPx * 2, drawRectF.top, drawRectF.right, drawRectF.top + radiusPx * 2), 270f, 90f, false)
                        path.lineTo(drawRectF.right, drawRectF.bottom - radiusPx * 2)
                        path.arcTo(RectF(drawRectF.right - radiusPx * 2, drawRectF.bottom - radiusPx * 2, drawRectF.right, drawRectF.bottom), 0f, 90f, false)
                        path.lineTo(drawRectF.left, drawRectF.bottom)
                        path.lineTo(drawRectF.left, drawRectF.top)
                        path.close()
                        canvas.drawPath(path, paint)
                    }
                    0 -> {
                        canvas.drawRect(drawRectF, paint)
                    }
                }
                // The paint's colour is restored before the text is drawn, so the text keeps the
                // TextView's colour instead of the background colour.
                paint.color = color
                when (locationChar) {
                    1 -> {
                        // A left-edge character has its extra padding on the left, so its text is
                        // shifted right by padding; a right-edge character has the padding after
                        // its text.
                        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
                    }
                    2 -> {
                        canvas.drawText(text, start, end, x, y.toFloat(), paint)
                    }
                    0 -> {
                        canvas.drawText(text, start, end, x, y.toFloat(), paint)
                    }
                }
            }
        }

    }
}
