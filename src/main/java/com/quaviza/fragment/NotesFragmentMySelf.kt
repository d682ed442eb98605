/*
 * Shows the user's own notes in a paged pull-to-refresh list, with the notes kept either by
 * article or by word depending on the type argument. initData posts a page index and a page size
 * of 20 to one of two endpoints, then either replaces the adapter's items on refresh or appends
 * them on load-more. The host drives edit mode, select-all and deletion through controlEdited,
 * checkedAll and delete, which change the shared isEdited flag or the adapter items and then
 * rebind the rows. Deletion removes items locally and sends the request without waiting for its
 * result. The delete flag links deleteRequest to the next onLoadMore call.
 */
package com.quaviza.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.WordDetailActivity
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.NotesFragmentMySelfBinding
import com.velviria.databinding.NotesMySelfItemBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class NotesFragmentMySelf : BaseFragment() {
    /**
     * Read by every bound row to show the checkboxes and shift the layout; it changes only through
     * controlEdited.
     */
    private var isEdited = false
    /**
     * Set by deleteRequest and cleared by the next onLoadMore call, whether or not that call
     * fetched a page.
     */
    private var delete = false
    lateinit var binding: NotesFragmentMySelfBinding
    /**
     * Only TypeArticle selects the article endpoint and article navigation; any other value,
     * including TypeNote and TypeSticky, uses the word endpoint and the word detail screen.
     */
    private var type = TypeArticle
    /**
     * Page numbers start at 1. Refresh resets this value, and each fetching load-more increments
     * it before the request.
     */
    private var curPage =  1
    lateinit var adapter: NotesAdapter
    companion object {
        var TypeArticle = 0
        var TypeWord = 1
        var TypeNote = 2
        var TypeSticky = 3

        /**
         * Stores the type under the "type" key, which onCreate reads back.
         */
        fun newInstance(type: Int): NotesFragmentMySelf {
            val arguments = Bundle().apply {
                putInt("type", type)
            }
            val fragment = NotesFragmentMySelf()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the default stays. A Bundle that lacks the key gives getInt's 0, which
        // also equals TypeArticle.
        type = arguments?.getInt("type")?: type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.notes_fragment_my_self, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lateinit adapter is only assigned here, so calling controlEdited, delete or
        // checkedAll before this point throws.
        adapter = NotesAdapter()
        binding.rv.adapter = adapter
        binding.refreshContainer.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener{
            override fun onRefreshing() {
                curPage = 1
                // A short earlier page may have cleared mHasMore, so a refresh turns further
                // loading back on.
                binding.refreshContainer.mHasMore = true
                initData(true)
            }

            override fun onLoadMore() {
                // a load-more triggered right after a delete does not fetch the next page
                if (!delete){
                    curPage ++
                    initData(false)
                }
                // Clearing this even when no page was fetched means only one load-more is skipped
                // for each delete.
                delete = false
            }
        })
        initData(true)
    }

    private fun initData(isRefresh: Boolean) {
        val url = if (type == TypeArticle)
            "v9_news_getuserarticlenote"
        else
            "v9_news_getuserwordnote"
        val json = JsonObject().apply {
            addProperty("PageIndex", curPage)
            // This size must match the threshold of 20 used below to decide whether more pages
            // exist.
            addProperty("PageSize", 20)
        }
        JVolleyUtils.getInstance().send(url, json, object : RequestCallBack<List<CommentsEntity>>(){
            override fun onSuccess(info: ResponseInfo<List<CommentsEntity>>) {
                // A refresh neither recomputes mHasMore nor calls setState; only appends do.
                if (isRefresh){
                    if (info.result.size == 0)
                        // A lone placeholder item makes the adapter inflate the empty-note layout,
                        // because only type 3 gets a note row.
                        adapter.refreshData(mutableListOf(EmptyComment()))
                    else
                        adapter.refreshData(info.result)
                }else{
                    adapter.appendData(info.result)
                    // Example: a page of 20 items leaves more to load and passes state 2, while a
                    // page of 7 items stops paging and passes state 1.
                    binding.refreshContainer.mHasMore = info.result != null && info.result.size >= 20
                    adapter.setState(if (binding.refreshContainer.mHasMore) 2 else 1, true)
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Runs after success or failure, so the refresh or load indicator always stops.
                binding.refreshContainer.onComplete()
            }
        })
    }

    fun controlEdited(isEdited: Boolean) {
        this.isEdited = isEdited
        // A full rebind is needed because every row's checkbox visibility, margins and padding
        // depend on isEdited.
        adapter.notifyDataSetChanged()
    }

    fun delete(data: CommentsEntity?) {
        // A null argument means "delete every checked row"; otherwise only the given entity is
        // deleted.
        if(data == null){
            val array = mutableListOf<Long>()
            val iterator = adapter.items.iterator()
            // The iterator's remove drops items during traversal without a
            // ConcurrentModificationException.
            while (iterator.hasNext()){
                val next = iterator.next()
                if (next is CommentsEntity && next.isChecked){
                    array.add(next.commentId)
                    iterator.remove()
                }
            }
            // When nothing is checked, the method returns before any request and before any
            // rebind.
            if (array.size == 0)
                return
            deleteRequest(array.toLongArray())
        }else{
            deleteRequest(longArrayOf(data.commentId))
            // The item is removed locally whatever the server replies, since the request callback
            // ignores the response.
            adapter.items.remove(data)
        }
        if (adapter.items.size == 0){
            // Emptying the list puts the placeholder back so the empty-note view appears.
            adapter.addItem(EmptyComment())
        }
        adapter.notifyDataSetChanged()
    }

    fun checkedAll(isChecked: Boolean) {
        adapter.items.forEach {
            // Only real notes carry a check state, so the placeholder is skipped.
            if (it is CommentsEntity)
                it.isChecked = isChecked
        }
        adapter.notifyDataSetChanged()
    }

    private fun deleteRequest(commentIds: LongArray) {
        // Raised before the send so that a load-more fired by the list shrinking does not fetch
        // the next page.
        delete = true
        val param = JsonObject()
        val asJsonArray = JsonArray()
        // For example, ids 12 and 15 produce {"comment_ids":[12,15]}.
        commentIds.forEach { asJsonArray.add(it) }
        param.add("comment_ids", asJsonArray)
        JVolleyUtils.getInstance().send("comment_deletemanynewscomment", param, object : RequestCallBack<JsonElement>(){
            override fun onSuccess(info: ResponseInfo<JsonElement>) {}
        })
    }

    inner class NotesAdapter: OSCBaseRecyclerAdapter<IArticleContent>(context, OSCBaseRecyclerAdapter.NEITHER) {
        fun refreshData(tempData: List<IArticleContent>) {
            // Clearing first makes a refresh replace the whole list, placeholder included.
            clear()
            addAll(tempData)
        }

        fun appendData(tempData: List<IArticleContent>) {
            addAll(tempData)
        }

        override fun onCreateDefaultViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Type 3 is a note row; every other view type gets the empty-note layout with a holder
            // that binds nothing.
            if (viewType == 3) {
                val binding = DataBindingUtil.inflate<NotesMySelfItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.notes_my_self_item,
                    parent,
                    false
                )
                return NotesVH(binding)
            }
            val mView = LayoutInflater.from(this@NotesFragmentMySelf.context).inflate(R.layout.item_empty_note, parent, false)
            return object : RecyclerView.ViewHolder(mView){}
        }

        override fun getItemViewType(position: Int): Int {
            // Uses the item's own type, falling back to the base class when getItem returns null.
            return getItem(position)?.type ?:super.getItemViewType(position)
        }

        override fun onBindDefaultViewHolder(
            holder: RecyclerView.ViewHolder,
            item: IArticleContent,
            position: Int
        ) {
            if (item.type == 3)
                (holder as NotesVH).bindData(position)
        }

        private inner class NotesVH(var binding: NotesMySelfItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                // This cast relies on only type 3 items reaching this holder.
                val entity = getItem(position) as CommentsEntity
                val curDate = TimeUtils.formatYearMonthDay(entity.dateline)
                // The date header appears only on a row whose day differs from the row above. For
                // two notes from the same day, the second row hides it.
                if (position > 0){
                    val lastDate = TimeUtils.formatYearMonthDay((getItem(position - 1) as CommentsEntity).dateline)
                    if (lastDate == curDate){
                        binding.tvDate.visibility = View.GONE
                    }else{
                        binding.tvDate.visibility = View.VISIBLE
                    }
                }else{
                    binding.tvDate.visibility = View.VISIBLE
                }
                binding.tvDate.text = curDate

                binding.checkbox.visibility = if (isEdited) View.VISIBLE else View.GONE
                if (isEdited){
                    // Both branches set the margin and padding because recycled rows would
                    // otherwise keep the values from the other mode.
                    val p = binding.tvDate.layoutParams as LinearLayout.LayoutParams
                    p.marginStart = 72.toPx()
                    binding.llContainer.setPadding(Utils.dp2px(16), Utils.dp2px(12), 0, 0)
                    binding.container.setPadding(Utils.dp2px(16), Utils.dp2px(12), 0, Utils.dp2px(12))
                }else{
                    val p = binding.tvDate.layoutParams as LinearLayout.LayoutParams
                    p.marginStart = 32.toPx()
                    binding.llContainer.setPadding(Utils.dp2px(16), Utils.dp2px(12), Utils.dp2px(16), Utils.dp2px(0))
                    binding.container.setPadding(Utils.dp2px(16), Utils.dp2px(12), Utils.dp2px(16), 0)
                }
                binding.checkbox.isChecked = entity.isChecked
                // Toggles the model's flag and rebinds only this row, using the position captured
                // when the row was bound.
                binding.checkbox.setOnClickListener {
                    entity.isChecked = !entity.isChecked
                    notifyItemChanged(position)
                }

                binding.word.visibility = if (type == TypeWord) View.VISIBLE else View.GONE
                binding.link.visibility = if (type == TypeArticle) View.VISIBLE else View.GONE
                binding.word.text = entity.word ?: ""
                binding.message.text = entity.message?: ""
                binding.link.text = entity.title ?: ""
                binding.replyCount.text = if (entity.replynum == 0) "" else entity.replynum.toString()
                // With zero replies the count is blank and the icon keeps its space but is hidden.
                if (entity.replynum == 0){
                    binding.comment.visibility = View.INVISIBLE
                }else{
                    binding.comment.visibility = View.VISIBLE
                }
                // Article notes rebuild a Channel from the entity. vip_type 1 opens the periodical
                // home, and any other value goes through ArticleManager.enterAD.
                binding.root.setOnClickListener {
                    if (type == TypeArticle) {
                        val channel = Channel().apply {
                            this.type = entity.channelType
                            isPeriodical = entity.vip_type
                            periodicalTitle = entity.title
                            news_id = entity.news_id
                            catid = entity.catid.toString()
                            title = entity.title
                            playurl = entity.playurl
                            vip_free = entity.vip_free
                            download = entity.download
                        }
                        if (entity.vip_type == 1)
                            PeriodicalHomeActivity.launch(this@NotesFragmentMySelf.context, channel, 0, 0, entity.vip_type, -1)
                        else ArticleManager.enterAD(this@NotesFragmentMySelf.context, channel)
                    }else{
                        WordDetailActivity.launch(this@NotesFragmentMySelf.getContext(), entity.word)
                    }
                }
                binding.copy.setOnClickListener {
                    // The non-null assertion throws if the fragment is detached when the copy
                    // button is tapped.
                    val cma = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cma.text = entity.message?: ""
                    showToast("复制完毕")
                }
                // This passes the entity itself, so it takes the single-item branch of delete.
                binding.delete.setOnClickListener { delete(entity) }
                binding.dateline.text = TimeUtils.getStandardNoticeTimeStamp(entity.dateline)
            }

        }
    }
}
