/*
 * Shows the user's sentence notes in a paged pull-to-refresh list, and lets callers toggle edit
 * mode, select all notes and delete them. initData asks the "v9_news_getusersentencenote" endpoint
 * for page curPage with 20 items per page. A refresh replaces the adapter's data, and a load-more
 * appends to it and uses the page size to decide whether more pages exist. The refresh listener,
 * the request callbacks and delete share curPage and mDelete. The inner NotesAdapter reads
 * isEdited and renders either an empty-placeholder row or a note row grouped under date headers.
 */
package com.quaviza.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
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
import com.evbedor.lib.widget.RecyclerRefreshLayout
import java.util.ArrayList

class MySentenceNoteFragment : BaseFragment() {
    lateinit var adapter: NotesAdapter;
    lateinit var binding: NotesFragmentMySelfBinding
    /**
     * Set only through controlEdited; NotesAdapter reads it to show checkboxes and change margins.
     */
    private var isEdited = false
    /**
     * 1-based page index; it is reset by refresh, raised by load-more, and lowered again if a
     * load-more fails.
     */
    private var curPage = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.notes_fragment_my_self,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val rv = binding.rv
        adapter = NotesAdapter()
        rv.adapter = adapter
        // A refresh restarts at page 1 and sets mHasMore to true before requesting.
        binding.refreshContainer.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                curPage = 1
                binding.refreshContainer.mHasMore = true
                initData(true)
            }

            override fun onLoadMore() {
                // deleteRequest sets mDelete, so the first load-more after a delete only clears
                // the flag and fetches nothing; later load-mores page normally.
                if (mDelete) {
                    mDelete = false
                } else {
                    curPage++
                    initData(false)
                }
            }
        })
        initData(true)
    }
    /**
     * 是否删除数据
     */
    private var mDelete = false
    /**
     * 初始化数据
     *
     * @param isRefresh 是否刷新
     */
    private fun initData(isRefresh: Boolean) {
        val `object` = JsonObject()
        `object`.addProperty("PageIndex", curPage)
        `object`.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("v9_news_getusersentencenote", `object`,
            object : RequestCallBack<List<CommentsEntity>>() {
                override  fun onSuccess(info: ResponseInfo<List<CommentsEntity>>) {
                    // On refresh, an empty result becomes a single EmptyComment row, which the
                    // adapter draws with the empty-note layout instead of leaving the list blank.
                    if (isRefresh) {
                        if ((info.result as List<*>).isEmpty()) {
                            val emptyComment = EmptyComment()
                            adapter.bindData(true, mutableListOf<IArticleContent>(emptyComment))
                        } else {
                            adapter.bindData(true, info.result as List<IArticleContent>)
                        }
                    } else {
                        adapter.addItems(info.result as List<IArticleContent>?)
                        // A full page means more may follow. For example, 20 results keep mHasMore
                        // true and 13 results set it false. The adapter state gets 2 when more may
                        // follow, otherwise 1.
                        binding.refreshContainer.mHasMore = info.result != null && (info.result as List<*>).size >= 20
                        adapter.setState(if (binding.refreshContainer.mHasMore) 2 else 1, true)
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Undoes onLoadMore's increment on failure so the next load-more asks for the
                    // same page, e.g. curPage 3 fails and goes back to 2. onComplete ends the
                    // refresh indicator in every case.
                    if (!fromSuccess && !isRefresh) curPage--
                    binding.refreshContainer.onComplete()
                }
            })
    }

    /**
     * Rebinds every row so checkboxes and margins follow the new mode.
     */
    fun controlEdited(edited: Boolean) {
        isEdited = edited
        adapter.notifyDataSetChanged()
    }

    /**
     * 删除笔记，data 为 null 时删除全部选中项
     */
    fun delete(data: CommentsEntity?) {
        // Bulk path: the iterator removes checked notes from the list while their ids are
        // collected, then a single request deletes them all. Unchecked notes and the placeholder
        // stay.
        if (data == null) {
            val ids = ArrayList<Long>()
            val iterator = adapter.dataList.iterator()
            while (iterator.hasNext()) {
                val iArticleContent = iterator.next()
                if (iArticleContent is CommentsEntity) {
                    if (iArticleContent.isChecked) {
                        ids.add(iArticleContent.commentId)
                        iterator.remove()
                    }
                }
            }
            deleteRequest(ids.toLongArray())
        } else {
            // Single path: one-id request, then that note is removed from the adapter.
            deleteRequest(listOf(data.commentId).toLongArray())
            adapter.removeItem(data)
        }
        // If nothing is left, the placeholder row is put back so the list shows the empty-note
        // view.
        if (adapter.data.isEmpty()) {
            adapter.addItem(EmptyComment())
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 选择全部
     *
     * @param isChecked 是否选择
     */
    fun checkedAll(isChecked: Boolean) {
        // Only CommentsEntity rows carry a checked flag, so the EmptyComment placeholder is
        // skipped.
        for (content in adapter.dataList) {
            if (content is CommentsEntity) {
                content.isChecked = isChecked
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun deleteRequest(ids: LongArray) {
        // Sets the flag that makes the next onLoadMore skip its fetch.
        mDelete = true
        val params = JsonObject()
        val jsonArray = JsonArray()
        for (id in ids) {
            jsonArray.add(id)
        }
        // Sends the ids as a JSON array, e.g. ids 5 and 9 give {"comment_ids":[5,9]}. The response
        // is ignored, and the list has already changed locally.
        params.add("comment_ids", jsonArray)
        JVolleyUtils.getInstance()
            .send("comment_deletemanynewscomment", params, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {}
            })
    }

    /**
     * Inner class, so it reads the fragment's isEdited directly.
     */
    inner class NotesAdapter : BaseArrayRecyclerAdapter<IArticleContent>() {
        override fun getItemViewType(position: Int): Int {
            // View type 1 marks the placeholder and 0 marks a note, and bindView maps each type to
            // its layout.
            if (getItem(position) is EmptyComment) {
                return 1
            }
            return 0
        }

        override fun bindView(viewtype: Int): Int {
            if (viewtype == 1) {
                return R.layout.item_empty_note
            }
            return R.layout.item_my_sentence_note
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: IArticleContent, position: Int) {
            if(getItemViewType(position) == 0) {
                val tvDate = holder.obtainView(R.id.tvDate) as TextView
                val checkBox = holder.obtainView(cn.smssdk.R.id.checkbox) as CheckBox
                val tvWordName = holder.obtainView(R.id.word) as TextView
                val tvMessage = holder.obtainView(R.id.message) as TextView
                val tvCatName = holder.obtainView(R.id.link) as TextView
                val llContainer = holder.obtainView(R.id.ll_container) as LinearLayout
                val container = holder.obtainView(R.id.container) as ConstraintLayout
                val content = t as CommentsEntity
                val date = TimeUtils.formatYearMonthDay(content.dateline)
                // The date header shows only when this note's formatted day differs from the
                // previous row's, so notes on the same day share one header. The first row always
                // shows it.
                if (position > 0) {
                    val preContent = getItem(position - 1)
                    val preDate = TimeUtils.formatYearMonthDay((preContent as CommentsEntity).dateline)
                    if (preDate == date) {
                        tvDate.visibility = View.GONE
                    } else {
                        tvDate.visibility = View.VISIBLE
                    }
                } else {
                    tvDate.visibility = View.VISIBLE
                }
                tvDate.text = date
                checkBox.visibility = if (isEdited) View.VISIBLE else View.GONE
                // In edit mode the date is indented 72 instead of 32 and the right padding drops
                // to 0, which makes room for the checkbox.
                if (isEdited) {
                    (tvDate.layoutParams as LinearLayout.LayoutParams).marginStart = 72.toPx()
                    llContainer.setPadding(Utils.dp2px(16), Utils.dp2px(12), 0, 0)
                    container.setPadding(Utils.dp2px(16), Utils.dp2px(12), 0, Utils.dp2px(12))
                } else {
                    (tvDate.layoutParams as LinearLayout.LayoutParams).marginStart = 32.toPx()
                    llContainer.setPadding(Utils.dp2px(16), Utils.dp2px(12), Utils.dp2px(16), Utils.dp2px(0))
                    container.setPadding(Utils.dp2px(16), Utils.dp2px(12), Utils.dp2px(16), 0)
                }
                checkBox.isChecked = content.isChecked
                checkBox.setOnClickListener {
                    // Toggles the note's flag that delete and checkedAll use, then rebinds the row
                    // so the checkbox shows the new state.
                    content.isChecked = !content.isChecked
                    notifyItemChanged(position)
                }
                tvWordName.text = content.message
                tvMessage.text = content.en
                // indexOf returns 0, so the span runs from index 4 to the end. For catname "X" the
                // text "--摘自《X》" has 7 characters, and indexes 4 to 6, the bracketed name, get the
                // blue color.
                val catName = "--摘自《" + content.catname + "》"
                val spannableString = SpannableString(catName)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(
                        context,
                        R.color.blue_neutral
                    )),
                    catName.indexOf("--摘自《") + 4,
                    catName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvCatName.text = spannableString
                // Tapping a note copies its article fields into a Channel (catid turned into a
                // String) and hands it to ArticleManager.enterAD.
                holder.itemView.setOnClickListener {
                    val entity = Channel()
                    entity.type = content.channelType
                    entity.isPeriodical = content.vip_type
                    entity.periodicalTitle = content.title
                    entity.news_id = content.news_id
                    entity.catid = "" + content.catid
                    entity.title = content.title
                    entity.playurl = content.playurl
                    entity.vip_free = content.vip_free
                    entity.download = content.download
                    ArticleManager.enterAD(context, entity)
                }
            }
        }

}

    companion object {
        var TypeArticle = 0

        /**
         * Returns a fragment with an empty arguments Bundle.
         */
        fun newInstance(): MySentenceNoteFragment {
            val args = Bundle()
            val fragment = MySentenceNoteFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
