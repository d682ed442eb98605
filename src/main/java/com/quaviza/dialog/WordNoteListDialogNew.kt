/*
 * Shows a bottom-anchored dialog for one word id: the note returned by word_getuserwordnote at the
 * top, and below it a paged list of notes fetched with type_flag 3. onCreate sizes the window,
 * wires the adapter and the refresh listener, then calls loadNotes. loadNotes sends two
 * independent requests: one fills the own-note area and installs its click handlers, the other
 * fills the page of the list given by pageIndex. Posting, deleting and replying each send a
 * request and, on success, reload through loadNotes or onRefreshing. pageIndex and hasMore are the
 * state that paging and every reload share.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.search.adapter.WordNotesAdapter
import com.quaviza.search.dialog.AddWordNoteDialog
import com.quaviza.utils.SPUtil
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordNoteListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * The dialog is its own listener for item clicks, pull-to-refresh and load-more, and the adapter's
 * reply clicks. id is sent as wid for the own note and as from_id for the list and new posts.
 */
class WordNoteListDialogNew(val c: Context, val id: String) : Dialog(c), BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener, WordNotesAdapter.OnReplyClickListener {
    lateinit var binding: DialogWordNoteListBinding
    private lateinit var notesAdapter: WordNotesAdapter
    /**
     * Set only from the last page's size, so a list of exactly 20 notes still allows one more
     * load-more, and that load returns fewer items.
     */
    private var hasMore = false
    /**
     * 1-based page number: onRefreshing resets it to 1, onLoadMore increments it, and a failed
     * load-more rolls it back.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordNoteListBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog fills the screen height minus Utils.dp2px(90), leaving that gap above it.
            window.attributes.height =
                Resources.getSystem().displayMetrics.heightPixels - Utils.dp2px(90)
            window.setGravity(Gravity.BOTTOM)
            // A ColorDrawable made with no color is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding.tvTitle.text = "笔记"
        binding.tvNoData.text = "暂无笔记"

        notesAdapter = WordNotesAdapter(c)
        notesAdapter.setOnReplyClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        binding.recyclerView.adapter = notesAdapter
        notesAdapter.setOnItemClickListener(this)
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.tvClassmateNote.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener { dismiss() }
        loadNotes()
    }

    /**
     * Result of the own-note request: the note text, and the comment id that deletion sends to the
     * server.
     */
    class UserNote {
        var note_info: String? = null
        var comment_id = 0
    }

    fun loadNotes() {
        // This request goes out on every loadNotes call, including load-more pages, so the
        // handlers below are reinstalled each time.
        JVolleyUtils.getInstance().send("word_getuserwordnote", JsonObject().apply {
            addProperty("wid", id)
        }, object : RequestCallBack<UserNote>() {
            override fun onSuccess(info: ResponseInfo<UserNote>?) {
                info?.result?.apply {
                    // The handlers are attached only inside a successful response, so until one
                    // arrives, tapping the note or delete icon does nothing.
                    binding.ivDelete.setOnClickListener {
                        AlertDialog(c)
                            .builder().setMsg("确认删除笔记？")
                            .setPositiveButton("删除") {
                                // The view is hidden and cleared before the server answers; when
                                // commentsDelete succeeds it reloads.
                                commentsDelete(comment_id.toString())
                                binding.ivDelete.visibility = View.GONE
                                binding.tvNote.text = null
                            }.setNegativeButton("取消", null).show()
                    }
                    binding.tvNote.setOnClickListener {
                        val dialog = AddWordNoteDialog(c)
                        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
                            override fun post(note: String) {
                                binding.tvNote.text = note
                                binding.ivDelete.visibility = View.VISIBLE
                                postNote(note)
                            }
                        }
                        // The existing note, possibly null, is passed as the editor's starting
                        // text.
                        dialog.showNote(note_info)
                    }
                    binding.tvNote.text = note_info
                    binding.ivDelete.visibility =
                        if (TextUtils.isEmpty(note_info)) View.GONE else View.VISIBLE
                }
            }
        })
        // Records which page this request belongs to, so the callbacks can spot responses that are
        // no longer current.
        val requestPage = pageIndex
        JVolleyUtils.getInstance().send("comment_newscommentlist",
            JsonObject().apply {
                addProperty("from_id", id)
                addProperty("type_flag", 3)
                addProperty("PageIndex", pageIndex)
                addProperty("PageSize", 20)
            }, object : RequestCallBack<NoteInfo>() {
                override fun onSuccess(info: ResponseInfo<NoteInfo>?) {
                    // Example: page 2 is in flight and the user pulls to refresh, so pageIndex
                    // becomes 1. The late page 2 response has requestPage 2, which is not 1, so it
                    // is dropped.
                    if (requestPage != pageIndex) return
                    info?.result?.apply {
                        // The first argument is true only for page 1.
                        notesAdapter.bindData(requestPage == 1, comment_list)
                        // A null list compares as null == 20, which is false, so paging stops.
                        hasMore = comment_list?.size == 20
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Undoes onLoadMore's increment so the same page is asked for again. Example:
                    // page 3 fails, pageIndex goes back to 2, and the next load-more asks for 3
                    // again. Page 1 and stale requests leave pageIndex alone.
                    if (!fromSuccess && requestPage > 1 && requestPage == pageIndex) pageIndex--
                    binding.refresh.onComplete()
                    // The empty state is recomputed after every list request, whether it succeeded
                    // or failed.
                    binding.tvNoData.visibility =
                        if (notesAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility =
                        if (notesAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                }
            })
    }

    /**
     * On success this reloads with the current pageIndex, not page 1.
     */
    fun commentsDelete(comment_id: String) {
        val params = JsonObject()
        params.addProperty("comment_id", comment_id)
        JVolleyUtils.getInstance().send("comment_deletenewscomment", params, object : RequestCallBack<JsonElement>() {

            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                loadNotes()
            }

        })
    }

    /**
     * The progress dialog is shown through the host when c is a BaseActivity.
     */
    fun postNote(note: String) {
        if (c is BaseActivity) {
            c.showProgressDialog()
        } else if ((c as Any) is BaseFragment) {
            ((c as Any as Fragment).activity as BaseActivity).showProgressDialog()
        }
        val params = JsonObject()
        // type_flag 3 and from_id match the list request, so the new note belongs to the list
        // being shown.
        params.addProperty("location", "")
        params.addProperty("type_flag", 3)
        params.addProperty("from_id", id)
        params.addProperty("message", note)
        params.addProperty("username", BaseApplication.getInstance().userName)
        JVolleyUtils.getInstance().send("comment_newscommentadd", params, object : RequestCallBack<JsonElement>() {

            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                if (c is BaseActivity) {
                    c.showToast("发布成功")
                } else if ((c as Any) is BaseFragment) {
                    ((c as Any as Fragment).activity as BaseActivity).showToast("发布成功")
                }
                // Clears the stored draft for this user id once the post succeeds.
                SPUtil.put("user_word_note_daft_null" + BaseApplication.getInstance().userID, "")
                loadNotes()
            }

            // The progress dialog is closed in onFinish, so it is hidden after a failure too.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (c is BaseActivity) {
                    c.closeProgressDialog()
                } else if ((c as Any) is BaseFragment) {
                    ((c as Any as Fragment).activity as BaseActivity).closeProgressDialog()
                }
            }
        })
    }

    /**
     * Replies to one reply inside a note. position indexes the adapter data and userPosition
     * indexes that item's reply list. Both must be in range, and the item at position must be a
     * CommentsEntity, or the cast throws.
     */
    private fun replyCommentsFloor(message: String, position: Int, userPosition: Int) {
        val params = JsonObject()
        params.addProperty("message", message)
        // The username comes from the set_user_name preference, whereas postNote uses
        // BaseApplication's userName.
        params.addProperty("username", SPUtil.get("set_user_name", ""))
        params.addProperty("comment_id",
            (notesAdapter.data[position] as CommentsEntity).commentId.toString())
        params.addProperty("upid",
            (notesAdapter.data[position] as CommentsEntity).reply[userPosition].replyid.toString())
        JVolleyUtils.getInstance().send("comment_newsreply", params, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                // Success resets to page 1 and reloads, so the new reply appears in a freshly
                // loaded first page.
                onRefreshing()
            }
        })
    }

    /**
     * Replies to the note itself: only comment_id is sent, with no upid.
     */
    private fun replyCommentsHost(message: String, position: Int) {
        val params = JsonObject()
        params.addProperty("message", message)
        params.addProperty("username", SPUtil.get("set_user_name", ""))
        params.addProperty("comment_id",
            (notesAdapter.data[position] as CommentsEntity).commentId.toString())
        JVolleyUtils.getInstance().send("comment_newsreplyhost", params, object : RequestCallBack<CommentsEntity.ReplyEntity>() {

            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                onRefreshing()
            }
        })
    }

    /**
     * Items that are not a CommentsEntity are ignored. The player is paused before the details
     * screen opens.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int) {
        val entity = notesAdapter.getData(position)
        if (entity is CommentsEntity) {
            BaseApplication.getInstance().player.pause()
            NotesDetailsActivity.launch(c, entity)
        }
    }

    override fun onRefreshing() {
        pageIndex = 1
        loadNotes()
    }

    override fun onLoadMore() {
        if (hasMore) {
            pageIndex++
            loadNotes()
        } else {
            // With no further page, only the loading indicator is stopped.
            binding.refresh.onComplete()
        }
    }

    override fun replayHostClick(actionType: Int, position: Int) {
        val dialog = AddWordNoteDialog(c)
        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
            override fun post(note: String) {
                replyCommentsHost(note, position)
            }
        }
        // Opens an empty editor whose hint names the note's author; the text is sent through
        // replyCommentsHost.
        dialog.showNote("", "回复" + (notesAdapter.data[position] as CommentsEntity).username + "的笔记")
    }

    override fun replayFloorClick(position: Int, userPosition: Int) {
        val dialog = AddWordNoteDialog(c)
        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
            override fun post(note: String) {
                replyCommentsFloor(note, position, userPosition)
            }
        }
        // Same flow as replayHostClick, but the hint names the author of the chosen reply, and the
        // text is sent to replyCommentsFloor.
        dialog.showNote("",
            "回复" + (notesAdapter.data[position] as CommentsEntity).reply[userPosition].username + "的笔记")
    }

    override fun onClickNotes() {}
}
