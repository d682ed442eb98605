/*
 * Shows a bottom-anchored dialog that lists other users' notes for one word id in pages of 20,
 * above the user's own note, which can be edited or deleted. showNoteList stores the user's note
 * and the listener, then calls show(), which runs onCreate to build the views. Only after that
 * does it call loadNotes, because the lateinit binding and notesAdapter do not exist before
 * onCreate. pageIndex and hasMore are shared by pull-to-refresh, load-more and the request
 * callbacks. Replies are written in AddWordNoteDialog, posted to the server, and then trigger a
 * reload from page 1. EventBus events keep the list in sync from registration in onCreate until
 * dismiss unregisters.
 */
package com.quaviza.search.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.BaseEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.search.adapter.WordNotesAdapter
import com.quaviza.utils.SPUtil
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordNoteListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WordNoteListDialog(val c: Context, private val wordId: String) : Dialog(c),
    BaseRecyclerAdapter.OnItemClickListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener,
    WordNotesAdapter.OnReplyClickListener {

    /**
     * Holds the user's own note. It is set by showNoteList before onCreate reads it, updated on
     * post and cleared on delete.
     */
    private var myNote: String? = null
    /**
     * Page number of the most recent request, starting at 1. Responses compare against it to drop
     * stale results.
     */
    private var pageIndex = 1
    /**
     * True only when the last page came back full (exactly 20 items), so a shorter page stops
     * load-more.
     */
    private var hasMore = false
    /**
     * Lets the owner save or delete the user's note; this dialog only updates its own views.
     */
    var onNotePostListener: OnNotePostListener? = null
    private lateinit var notesAdapter: WordNotesAdapter
    lateinit var binding: DialogWordNoteListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordNoteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        // Registered here and unregistered in dismiss, so events reach the list only while the
        // dialog is showing.
        EventBus.getDefault().register(this)
        window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fills the screen height minus 90dp; together with bottom gravity this leaves a gap
            // at the top.
            attributes.height = Resources.getSystem().displayMetrics.heightPixels -
                    Utils.dp2px(90)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable())
        }
        binding.tvTitle.text = "笔记"
        binding.tvNoData.text = "暂无笔记"
        notesAdapter = WordNotesAdapter(c).apply {
            setOnReplyClickListener(this@WordNoteListDialog)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        binding.recyclerView.adapter = notesAdapter
        notesAdapter.setOnItemClickListener(this)
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.tvClassmateNote.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivDelete.setOnClickListener {
            AlertDialog(c).builder()
                .setMsg("确认删除笔记？")
                .setPositiveButton("删除") {
                    // The listener handles the removal; locally the note text and delete icon are
                    // cleared right away, without waiting for a result.
                    onNotePostListener?.commentsDelete()
                    myNote = null
                    binding.ivDelete.visibility = View.GONE
                    binding.tvNote.text = null
                }
                .setNegativeButton("取消", null)
                .show()
        }
        binding.tvNote.setOnClickListener {
            val dialog = AddWordNoteDialog(c)
            dialog.postListener = object : AddWordNoteDialog.OnPostListener {
                override fun post(note: String) {
                    myNote = note
                    binding.tvNote.text = note
                    binding.ivDelete.visibility = View.VISIBLE
                    // The text and delete icon are updated before the listener is told, so the
                    // view shows the note even if saving fails.
                    onNotePostListener?.postNote(note)
                }
            }
            dialog.showNote(myNote)
        }
        // myNote was already set by showNoteList, because show() is what triggers onCreate.
        binding.tvNote.text = myNote
        binding.ivDelete.visibility = if (TextUtils.isEmpty(myNote)) View.GONE else View.VISIBLE
    }

    fun showNoteList(listener: OnNotePostListener?, note: String?) {
        myNote = note
        onNotePostListener = listener
        show()
        loadNotes()
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    fun loadNotes() {
        // Captured so the callbacks can tell whether pageIndex has moved on since this request was
        // sent.
        val requestPage = pageIndex
        val jsonObject = JsonObject().apply {
            addProperty("from_id", wordId)
            addProperty("type_flag", 3)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
        }
        JVolleyUtils.getInstance().send("comment_newscommentlist", jsonObject,
            object : RequestCallBack<NoteInfo>() {
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Rolls back a failed load-more so the next attempt asks for the same page
                    // again. For example, if page 3 fails, pageIndex returns to 2, and the next
                    // onLoadMore raises it back to 3. A failed page 1 is left alone.
                    if (!fromSuccess && requestPage > 1 && requestPage == pageIndex) pageIndex--
                    binding.refresh.onComplete()
                    // Runs on success and on failure, so the empty-state text always matches the
                    // adapter's contents.
                    binding.tvNoData.visibility =
                        if (notesAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility =
                        if (notesAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onSuccess(info: ResponseInfo<NoteInfo>?) {
                    // Drops responses that are out of date. For example, if a refresh resets
                    // pageIndex to 1 while page 2 is still loading, the page 2 result is ignored.
                    if (requestPage != pageIndex) return
                    info?.result?.let {
                        // The first argument is true only for page 1, which tells the adapter
                        // whether this is the first page or a following one.
                        notesAdapter.bindData(requestPage == 1, it.comment_list)
                        hasMore = it.comment_list != null && it.comment_list.size == 20
                    }
                }
            })
    }


    /**
     * Replies to one reply inside a note. upid is taken from the reply at userPosition in that
     * note's reply list. On success the list reloads from page 1.
     */
    private fun replyCommentsFloor(content: String?, position: Int, userPosition: Int) {
        val json = JsonObject()
        json.addProperty("message", content) //评论内容
        json.addProperty("username", SPUtil.get("set_user_name", ""))
        json.addProperty("comment_id", (notesAdapter.data[position] as CommentsEntity).commentId.toString())
        json.addProperty("upid", (notesAdapter.data[position] as CommentsEntity).reply[userPosition].replyid.toString())
        JVolleyUtils.getInstance().send("comment_newsreply", json,
            object : RequestCallBack<CommentsEntity.ReplyEntity>() {
                override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                    onRefreshing()
                }
            })
    }

    /**
     * Replies directly to the note at position. Only comment_id identifies the target, and the
     * list reloads on success.
     */
    private fun replyCommentsHost(content: String?, position: Int) {
        val json = JsonObject()
        json.addProperty("message", content) //评论内容
        json.addProperty("username", SPUtil.get("set_user_name", ""))
        json.addProperty("comment_id", (notesAdapter.data[position] as CommentsEntity).commentId.toString())
        JVolleyUtils.getInstance().send("comment_newsreplyhost", json,
            object : RequestCallBack<CommentsEntity.ReplyEntity>() {
                override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                    onRefreshing()
                }
            })
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View,
        position: Int
    ) {
        val item = notesAdapter.getData(position)
        if (item is CommentsEntity) {
            // Pauses the app-wide player before opening the note details screen.
            BaseApplication.getInstance().player.pause()
            NotesDetailsActivity.launch(c, item)
        }
    }

    override fun onRefreshing() {
        pageIndex = 1
        loadNotes()
    }

    override fun onLoadMore() {
        // With no further pages, the loading indicator is just stopped and no request is sent.
        if (hasMore) {
            pageIndex++
            loadNotes()
        } else {
            binding.refresh.onComplete()
        }
    }

    override fun onClickNotes() {

    }

    /**
     * actionType is not used; the reply always goes to the note itself.
     */
    override fun replayHostClick(actionType: Int, position: Int) {
        val dialog = AddWordNoteDialog(c)
        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
            override fun post(note: String) {
                replyCommentsHost(note, position)
            }
        }
        dialog.showNote("", "回复" + (notesAdapter.data[position] as CommentsEntity).username + "的笔记")
    }

    override fun replayFloorClick(position: Int, userPosition: Int) {
        val dialog = AddWordNoteDialog(c)
        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
            override fun post(note: String) {
                replyCommentsFloor(note, position, userPosition)
            }
        }
        dialog.showNote(
            "", "回复" + (notesAdapter.data[position] as CommentsEntity).reply[userPosition].username.toString() + "的笔记"
        )
    }

    @Subscribe
    fun onEventMainThread(entity: CommentsEntity?) {
        if (entity == null) return
        // Turns the event action into a local code: 1 add, 2 delete, 3 update, 4 reload. Any other
        // action maps to 0 and is ignored.
        val eventAction = entity.eventAction.let {
            when (it) {
                BaseEntity.EventAction.ACTION_ADD -> 1
                BaseEntity.EventAction.ACTION_UPDATE -> 3
                BaseEntity.EventAction.ACTION_DEL -> 2
                BaseEntity.EventAction.ACTION_REFRESH -> 4
                else -> 0
            }
        }
        when (eventAction) {
            1 -> {
                // New notes are put at the top of the list. The empty-state views are not
                // recalculated here.
                notesAdapter.addItem(0, entity)
            }
            2 -> {
                // Removing an item can empty the list, so visibility is recalculated the same way
                // as in onFinish.
                notesAdapter.removeItem(entity)
                binding.tvNoData.visibility =
                    if (notesAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility =
                    if (notesAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }
            3 -> {
                notesAdapter.updateItem(entity)
            }
            4 -> onRefreshing()
        }
    }

    @Subscribe
    fun onEventMainThread(entity: CommentsEntity.ReplyEntity?) {
        if (entity == null) return
        when (entity.eventAction) {
            // A newly added reply changes what a note shows, so the whole list is reloaded from
            // page 1.
            BaseEntity.EventAction.ACTION_ADD -> onRefreshing()
            else -> {}
        }
    }

    /**
     * Implemented by the owner to save or delete the user's own note for this word.
     */
    interface OnNotePostListener {
        fun postNote(note: String)
        fun commentsDelete()
    }
}
