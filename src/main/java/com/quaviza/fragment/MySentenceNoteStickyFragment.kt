/*
 * Shows the user's saved sentence notes as a paged list topped by a horizontal strip of note
 * categories, and lets the user filter, open, copy and delete them. After the view is created, the
 * category list is fetched into stickyList, and only then is the first page of sentences for
 * tipsId loaded. Page 1 replaces the adapter's data with stickyList itself as the header row,
 * followed by the sentences or an EmptyComment placeholder; later pages are appended. Picking a
 * category, pulling to refresh and loading more all go back through getSentenceData and share the
 * curPage and tipsId fields. Edit mode, check-all and deletion are driven from outside through the
 * public methods, and a deletion makes the next load-more callback do nothing through the delete
 * flag.
 */
package com.quaviza.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.entity.Channel
import com.quaviza.http.InitConfig
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.NotesFragmentMySelfBinding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout

class MySentenceNoteStickyFragment : BaseFragment() {

    private lateinit var binding: NotesFragmentMySelfBinding
    /**
     * When true, each sentence row shows its checkbox and uses the edit-mode margins; it changes
     * only through controlEdited.
     */
    private var isEdited = false
    /**
     * Filled by getTipsData; this same list instance becomes the first item of the notes adapter
     * and is handed to the header's StickyAdapter as its data.
     */
    private val stickyList = ArrayList<InitConfig.NoteSticky>()
    /**
     * Category sent as tips_id; it starts at -1, the value StickyAdapter renders as the all entry,
     * and changes when a category is tapped.
     */
    private var tipsId = -1
    /**
     * One-based page index sent as PageIndex; reset to 1 on refresh and on category change.
     */
    private var curPage = 1
    /**
     * Index of the highlighted category; kept on the fragment because the header row builds a
     * fresh StickyAdapter every time it is bound.
     */
    var stickySelectPosition = 0

    companion object {
        fun newInstance(): MySentenceNoteStickyFragment {
            // The bundle stays empty; nothing in this fragment reads arguments.
            val args = Bundle()
            val fragment = MySentenceNoteStickyFragment()
            fragment.setArguments(args)
            return fragment
        }

    }

    private lateinit var adapter: NotesAdapter
    /**
     * Set by deleteRequest so that the next onLoadMore does nothing; onLoadMore clears it again in
     * either case.
     */
    private var delete = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.notes_fragment_my_self,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = NotesAdapter()
        binding.rv.adapter = adapter
        binding.refreshContainer.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // Refresh restarts from page 1 and reopens paging; the page-1 response replaces
                // every row.
                curPage = 1
                binding.refreshContainer.mHasMore = true
                getSentenceData()
            }

            override fun onLoadMore() {
                // After a deletion, one load-more callback is swallowed and the flag is cleared,
                // so only the following callback advances the page.
                if (!delete) {
                    curPage++
                    getSentenceData()
                }
                delete = false
            }

        })
        // Sentences are requested from getTipsData's success callback, so stickyList is filled
        // before page 1 puts it in the header row.
        getTipsData()
    }

    private fun getSentenceData() {
        val `object` = JsonObject()
        `object`.addProperty("tips_id", tipsId)
        `object`.addProperty("PageIndex", curPage)
        // The page size of 20 is also the threshold used below to decide whether more pages may
        // exist.
        `object`.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send(
                "sentence_getnotesentencetipslist",
                `object`,
                object : RequestCallBack<List<CommentsEntity>>() {
                    override fun onSuccess(info: ResponseInfo<List<CommentsEntity>>) {
                        // Page 1 rebuilds the whole list: index 0 is stickyList (view type 0),
                        // then the sentences, or a single EmptyComment when the category has none.
                        if (curPage == 1) {
                            if (info.result.isEmpty()) {
                                adapter.bindData(
                                    true,
                                    mutableListOf(stickyList, EmptyComment())
                                )
                                return
                            }
                            val list = mutableListOf<Any>(stickyList)
                            list.addAll(info.result)
                            adapter.bindData(true, list)
                        } else {
                            adapter.addItems(info.result)
                            // A full page means more may exist: with 20 results mHasMore stays
                            // true and the footer state is 2; with 13 it becomes false and the
                            // state is 1.
                            binding.refreshContainer.mHasMore =
                                info.result != null && info.result!!.size >= 20
                            adapter.setState(
                                if (!binding.refreshContainer.mHasMore) 1 else 2,
                                true
                            )
                        }

                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        // A failed later page rolls curPage back, so the next load-more asks for
                        // the same page again: page 3 failing leaves curPage at 2, and the next
                        // onLoadMore raises it back to 3.
                        if (!fromSuccess && curPage > 1) curPage--
                        binding.refreshContainer.onComplete()
                    }
                })
    }

    private fun getTipsData() {
        JVolleyUtils.getInstance().send(
            "sentence_getsentencetipscatelist",
            object : RequestCallBack<List<InitConfig.NoteSticky>>() {
                override fun onSuccess(info: ResponseInfo<List<InitConfig.NoteSticky>>) {
                    // Appends without clearing, then starts the first sentence load; sentences are
                    // requested only when this call succeeds.
                    stickyList.addAll(info.result)
                    getSentenceData()
                }

            })
    }


    /**
     * Renders one category of the header strip; the highlight depends on the fragment's
     * stickySelectPosition, not on adapter state.
     */
    private inner class StickyAdapter :
        BaseArrayRecyclerAdapter<InitConfig.NoteSticky>() {
        override fun onBindHolder(
            holder: ViewHolder?,
            t: InitConfig.NoteSticky,
            position: Int
        ) {
            val ivSticky = holder!!.obtainView(R.id.ivSticky) as ImageView
            val layoutParams = ivSticky.layoutParams
            // The icon is forced to a 40.toPx() square, whatever size the layout declares.
            layoutParams.height = 40.toPx()
            layoutParams.width = 40.toPx()
            val tvAll = holder.obtainView(R.id.tvAll) as TextView
            val tvCount = holder.obtainView(R.id.tvCount) as TextView
            // tips_id -1 marks the all entry: it shows tvAll and hides the icon with INVISIBLE,
            // which still reserves the icon's space.
            tvAll.visibility = if (t.tips_id == -1) View.VISIBLE else View.GONE
            tvCount.visibility = View.VISIBLE
            ivSticky.visibility = if (t.tips_id == -1) View.INVISIBLE else View.VISIBLE
            Images.getInstance().display(t.big_img, ivSticky)
            tvCount.setText("${t.num}")
            // The background is set or cleared on every bind because item views are recycled, so a
            // reused view cannot keep an old highlight.
            if (position == stickySelectPosition) {
                val contentView = holder.itemView
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setColor(Color.parseColor("#F0F7FF"))
                drawable.setStroke(1.toPx(), Color.parseColor("#0080FF"))
                // GradientDrawable takes an x and a y radius for each corner, so eight equal
                // values round all four corners alike.
                drawable.cornerRadii = floatArrayOf(
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat()
                )
                contentView.background = drawable
            } else {
                holder.itemView.background = null
            }

        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_sticky_note
        }

    }

    private inner class NotesAdapter :
        BaseArrayRecyclerAdapter<Any>() {
        override fun onBindHolder(
            holder: ViewHolder?,
            t: Any,
            position: Int
        ) {
            if (getItemViewType(position) == 0) {
                // Each bind of the header creates a new horizontal StickyAdapter over the shared
                // stickyList.
                val recycleView = holder!!.obtainView(R.id.recycleView) as RecyclerView
                recycleView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = StickyAdapter()
                recycleView.adapter = adapter
                adapter.bindData(true, t as MutableList<InitConfig.NoteSticky>)
                // Inside this lambda, adapter is the StickyAdapter, not the fragment's
                // NotesAdapter. A tap switches tipsId, restarts at page 1, redraws the strip's
                // highlight and reloads; the page-1 response then replaces every sentence row.
                adapter.setOnItemClickListener { adapter2, holder1, view, position ->
                    val item = adapter.getItem(position) as InitConfig.NoteSticky
                    tipsId = item.tips_id
                    curPage = 1
                    stickySelectPosition = position
                    adapter.notifyDataSetChanged()
                    getSentenceData()
                }
            } else if (getItemViewType(position) == 1) {
                val tvDate = holder!!.obtainView(R.id.tvDate) as TextView
                val checkbox = holder.obtainView(R.id.checkbox) as CheckBox
                val word = holder.obtainView(R.id.word) as TextView
                val message = holder.obtainView(R.id.message) as TextView
                val link_small = holder.obtainView(R.id.link) as TextView
                val delete = holder.obtainView(R.id.delete) as ImageView
                val copy = holder.obtainView(R.id.copy) as ImageView
                val llContainer = holder.obtainView(R.id.ll_container) as LinearLayout
                val container = holder.obtainView(R.id.container) as ConstraintLayout
                if (t is CommentsEntity) {
                    val comment = t
                    val date = TimeUtils.formatYearMonthDay(comment.dateline)
                    // The date label works as a day header: position 1 is the first sentence after
                    // the header row, so its date always shows; a later row hides it when the
                    // previous row formats to the same day, so two notes from one day show the
                    // date once.
                    if (position > 1) {
                        val item = getItem(position - 1) as CommentsEntity
                        val date1 = TimeUtils.formatYearMonthDay(item.dateline)
                        tvDate.visibility = if (date1 == date) View.GONE else View.VISIBLE
                    } else {
                        tvDate.visibility = View.VISIBLE
                    }
                    tvDate.text = date
                    checkbox.visibility =
                        if (isEdited) View.VISIBLE else View.GONE
                    // Both branches set every margin and padding value, so a recycled row never
                    // keeps the other mode's spacing; edit mode moves the date to 72 instead of 32
                    // and drops the right padding.
                    if (isEdited) {
                        val tvDateLayoutParams =
                            tvDate.layoutParams as LinearLayout.LayoutParams
                        tvDateLayoutParams.marginStart = 72.toPx()
                        llContainer.setPadding(
                            Utils.dp2px(16),
                            Utils.dp2px(12),
                            0,
                            0
                        )
                        container.setPadding(
                            Utils.dp2px(16),
                            Utils.dp2px(12),
                            0,
                            Utils.dp2px(12)
                        )
                    } else {
                        val tvDateLayoutParams =
                            tvDate.layoutParams as LinearLayout.LayoutParams
                        tvDateLayoutParams.marginStart = 32.toPx()
                        llContainer.setPadding(
                            Utils.dp2px(16),
                            Utils.dp2px(12),
                            Utils.dp2px(16),
                            Utils.dp2px(0)
                        )
                        container.setPadding(
                            Utils.dp2px(16),
                            Utils.dp2px(12),
                            Utils.dp2px(16),
                            0
                        )
                    }
                    checkbox.isChecked = comment.isChecked
                    // The toggle writes into the entity itself, where delete(null) and checkedAll
                    // later read it; the row is then rebound to show the new state.
                    checkbox.setOnClickListener { v ->
                        (t as CommentsEntity).isChecked =
                            !(t as CommentsEntity).isChecked
                        notifyItemChanged(position)
                    }
                    word.text = comment.en
                    message.text = comment.cn
                    // The prefix is five characters long and the colour span starts at index 4, so
                    // it covers the opening bracket, the category name and the closing bracket:
                    // for catname "X", s has length 7 and the span runs from 4 to 7.
                    val s = "--摘自《" + comment.catname + "》"
                    val spannable = SpannableString(s)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context!!,
                                R.color.blue_neutral
                            )
                        ), s.indexOf("--摘自《") + 4, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    link_small.text = spannable
                    // A tap copies the note's article fields into a Channel and passes it to
                    // ArticleManager.enterAD.
                    holder.itemView
                        .setOnClickListener {
                            val channel = Channel()
                            channel.type = (t as CommentsEntity).channelType
                            channel.isPeriodical = (t as CommentsEntity).vip_type
                            channel.periodicalTitle = (t as CommentsEntity).title
                            channel.news_id = (t as CommentsEntity).news_id
                            channel.catid = ((t as CommentsEntity).catid.toString())
                            channel.title = (t as CommentsEntity).title
                            channel.playurl = (t as CommentsEntity).playurl
                            channel.vip_free = (t as CommentsEntity).vip_free
                            channel.download = (t as CommentsEntity).download
                            ArticleManager.enterAD(context, channel)
                        }
                    // Passing the entity takes the single-row branch of delete.
                    delete.setOnClickListener { v -> delete(t as CommentsEntity?) }
                    copy.setOnClickListener { v ->
                        val myClipboard =
                            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A null en puts an empty string on the clipboard.
                        val myClip = ClipData.newPlainText(
                            "句子",
                            (t as CommentsEntity).en ?: ""
                        )
                        myClipboard.setPrimaryClip(myClip)
                        showToast("复制完毕")
                    }

                }
            }
        }

        /**
         * The type follows the item's class: EmptyComment is 2, CommentsEntity is 1, and anything
         * else, here the stickyList header, is 0.
         */
        override fun getItemViewType(position: Int): Int {
            if (getItem(position) is EmptyComment) {
                return 2
            } else if (getItem(position) is CommentsEntity) {
                return 1
            }
            return 0
        }

        /**
         * Any type other than 0 and 1 gets the empty-note layout; onBindHolder binds nothing for
         * it.
         */
        override fun bindView(viewType: Int): Int {
            if (viewType == 0) {
                return R.layout.item_my_sentence_note_sticky_head
            } else if (viewType == 1) {
                return R.layout.item_my_sentence_note_sticky
            }
            return R.layout.item_empty_note
        }
    }

    /**
     * A full redraw is needed because every sentence row changes its checkbox visibility and
     * spacing.
     */
    fun controlEdited(edited: Boolean) {
        isEdited = edited
        adapter.notifyDataSetChanged()
    }

    /**
     * With null, every checked sentence is collected and removed in one pass, using the iterator's
     * own remove so the list can shrink while it is walked; with an entity, only that one is sent
     * and removed. In both cases rows leave the list before the server answers.
     */
    fun delete(data: CommentsEntity?) {
        if (data == null) {//批量删除
            val commentIds = ArrayList<CommentDeleteRequestEntity>()
            val iterator = adapter.dataList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is CommentsEntity) {
                    if (next.isChecked) {
                        commentIds.add(
                            CommentDeleteRequestEntity(
                                sid = next.sid,
                                newsid = next.news_id
                            )
                        )
                        iterator.remove()
                    }
                }
            }
            // The whole batch goes out as one request.
            deleteRequest(commentIds)
        } else {
            deleteRequest(mutableListOf(CommentDeleteRequestEntity(data.sid, data.news_id)))
            adapter.removeItem(data)
        }
        // Once no sentence is left, the empty placeholder is shown below the header.
        if (adapter.data.none { it is CommentsEntity || it is EmptyComment }) {
            adapter.addItem(EmptyComment())
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets or clears the check on every loaded sentence, skipping the header and the placeholder,
     * then redraws so the checkboxes match.
     */
    fun checkedAll(checked: Boolean) {
        for (commentsEntity in adapter.dataList) {
            if (commentsEntity is CommentsEntity) {
                commentsEntity.isChecked = checked
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun deleteRequest(commentIds: List<CommentDeleteRequestEntity>) {
        showProgressDialog()
        // Raised for single and batch deletion alike.
        delete = true
        val `object` = JsonObject()
        // The entries go under the list key as a JSON tree.
        `object`.add("list", JsonFactory.toJsonTree(commentIds))
        JVolleyUtils.getInstance()
            .send("sentence_deletesentencetips", `object`,
                object : RequestCallBack<JsonElement>() {
                    // The callback only closes the progress dialog; delete has already removed the
                    // rows.
                    override fun onSuccess(info: ResponseInfo<JsonElement>) {}
                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        closeProgressDialog()
                    }
                })
    }

    /**
     * One entry per sentence to delete; delete fills it either by name or by position, in the
     * order sid then newsid.
     */
    private data class CommentDeleteRequestEntity(var sid: Int, var newsid: String)
}
