/*
 * Shows a paged list of comments for one news item, named by the "newsId" argument, and fetches it
 * 20 at a time with the "comment_newscommentlist" request into a NotesAdapter. Tapping a comment
 * opens its details. A reply tap records the target comment, floor and input type on a T12Fragment
 * found by tag, then asks the host activity to show its input view. EventBus events for
 * CommentsEntity and ReplyEntity then add, remove, update or reload entries. Reply placement reads
 * back the state that the last reply tap left on T12Fragment.
 */
package com.quaviza.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.T12Activity
import com.quaviza.activity.articles.adapter.NotesAdapter
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.activity.articles.fragment.T12Fragment
import com.quaviza.activity.onekeylogin.BindPhoneDialog
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.comment.entity.CommentsEntity.ReplyEntity
import com.quaviza.entity.BaseEntity.EventAction.ACTION_ADD
import com.quaviza.entity.BaseEntity.EventAction.ACTION_DEL
import com.quaviza.entity.BaseEntity.EventAction.ACTION_REFRESH
import com.quaviza.entity.BaseEntity.EventAction.ACTION_UPDATE
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil
import com.velviria.databinding.FragmentArticleReadingListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * 讨论
 */
class NotesFragment : BaseFragment(), BaseRecyclerAdapter.OnItemClickListener,
    NotesAdapter.OnReplyClickListener {
    private var _binding: FragmentArticleReadingListBinding? = null
    private lateinit var binding: FragmentArticleReadingListBinding
    /**
     * One-based page number. Value 1 makes bindData replace the list instead of appending to it.
     */
    private var pageIndex = 1
    /**
     * True only when the last response held a full page of 20 comments.
     */
    private var hasMore = true
    /**
     * Read from the arguments in onViewCreated and sent as "from_id" in every request.
     */
    private lateinit var newsId: String
    private lateinit var notesAdapter: NotesAdapter
    /**
     * Found by its class-name tag. It holds the reply target and input type that the reply taps
     * write and the ReplyEntity handler reads.
     */
    private lateinit var t12Fragment: T12Fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleReadingListBinding.inflate(inflater)
        return binding.root
    }

    /**
     * newsId and the adapter are set before loadNotes runs, because the request body and the
     * success callback use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvContent.recyclerView.layoutManager = LinearLayoutManager(activity)
        newsId = requireArguments().getString("newsId")!!
        // Paired with the unregister in onDestroyView, so events are received only while this
        // fragment's view exists.
        EventBus.getDefault().register(this)

        binding.rcvContent.recyclerView.layoutManager = LinearLayoutManager(activity)
        notesAdapter = NotesAdapter(activity)
        binding.rcvContent.recyclerView.adapter = notesAdapter
        notesAdapter.setOnItemClickListener(this)
        notesAdapter.setOnReplyClickListener(this)
        loadNotes()
        t12Fragment = fragmentManager?.findFragmentByTag(
            T12Fragment::class.java.name
        ) as T12Fragment

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fails if the view binding was never created
        binding
        _binding = null
    }

    /**
     * Sends no request while userVisibleHint is false. Otherwise it asks for page pageIndex of
     * size 20 for this news item, with type_flag 1.
     */
    private fun loadNotes() {
        if (!userVisibleHint) return
        val body = JsonObject()
        body.addProperty("from_id", newsId)
        body.addProperty("type_flag", 1)
        body.addProperty("PageIndex", pageIndex)
        body.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send("comment_newscommentlist",
                body,
                object : RequestCallBack<NoteInfo?>() {
                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                    }

                    // A null result leaves the adapter and counts untouched, but still runs the
                    // hasMore and visibility updates below.
                    override fun onSuccess(info: ResponseInfo<NoteInfo?>?) {
                        val noteInfo = info?.result
                        noteInfo?.let {
                            notesAdapter.bindData(pageIndex == 1, it.comment_list)
                            t12Fragment.setNotesCount(it.hits, it.comment_num)
                        }

                        // For example, 20 returned comments set hasMore to true, while 7 comments
                        // or a null list set it to false.
                        hasMore = noteInfo?.comment_list != null && noteInfo.comment_list.size == 20
                        // The no-data layout and the list swap visibility based on what the
                        // adapter holds after binding, so an empty first page shows the
                        // placeholder.
                        binding.rcvContent.layoutNoData.visibility =
                            if (notesAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                        binding.rcvContent.recyclerView.visibility =
                            if (notesAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                    }
                })
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View?,
        position: Int
    ) {
        // Only CommentsEntity items react. The app player is paused before the details screen
        // opens.
        val item = notesAdapter.getData(position)
        if (item is CommentsEntity) {
            BaseApplication.getInstance().player.pause()
            NotesDetailsActivity.launch(activity, item)
        }
    }

    /**
     * Acts only when the host is a T12Activity. Input type 1 later tells the ReplyEntity handler
     * to insert the new reply directly under the comment at this position.
     */
    override fun replayHostClick(actionType: Int, position: Int) {
        if (activity is T12Activity) {
            val item = notesAdapter.getItem(position)
            if (item is CommentsEntity) {
                t12Fragment.commentsPosition = position
                t12Fragment.currentInputType = 1
                t12Fragment.replyHostId = item.commentId
                (activity as T12Fragment.I12Activity).showInputView(t12Fragment.currentInputType)
            }
        }
    }

    /**
     * Stores both the comment position and the position inside its reply list. The floor id is
     * taken from item.reply[userPosition], so userPosition must be a valid index into that list.
     */
    override fun replayFloorClick(position: Int, userPosition: Int) {
        if (activity is T12Activity) {
            val item = notesAdapter.getItem(position)
            if (item is CommentsEntity) {
                t12Fragment.commentsPosition = position
                t12Fragment.userCommentsPosition = userPosition
                t12Fragment.replyHostId = item.commentId
                t12Fragment.replyFloorId = item.reply[userPosition].replyid

                // Type 2 marks a floor reply, which the ReplyEntity handler places using both
                // stored positions.
                t12Fragment.currentInputType = 2
                (activity as T12Fragment.I12Activity).showInputView(t12Fragment.currentInputType)
            }
        }
    }

    /**
     * A new top-level comment (input type 0) needs a stored phone number. When "set_user_phone" is
     * empty, a bind-phone dialog appears, and its callback launches BindMobileActivity.
     */
    override fun onClickNotes() {
        if (activity is T12Activity) {
            if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
                t12Fragment.currentInputType = 0
                (activity as T12Fragment.I12Activity).showInputView(t12Fragment.currentInputType)
            } else {
                BindPhoneDialog(requireActivity()).showDialog { BindMobileActivity.launch(context) }
            }
        }
    }

    /**
     * Null events are ignored. ACTION_ADD puts the comment at index 0, the top of the list.
     * ACTION_REFRESH resets to page 1, so the reload replaces the list instead of appending.
     */
    @Subscribe
    fun onEventMainThread(entity: CommentsEntity?) {
        if (entity != null) {
            when (entity.eventAction) {
                ACTION_ADD -> notesAdapter.addItem(0, entity)
                ACTION_DEL -> notesAdapter.removeItem(entity)
                ACTION_UPDATE -> notesAdapter.updateItem(entity)
                ACTION_REFRESH -> {
                    pageIndex = 1
                    loadNotes()
                }

                else -> {}
            }
        }
    }

    /**
     * Only ACTION_ADD is handled. The target positions come from the most recent replayHostClick
     * or replayFloorClick.
     */
    @Subscribe
    fun onEventMainThread(entity: ReplyEntity?) {
        if (entity != null) {
            if (entity.eventAction == ACTION_ADD) {
                // The input type the reply was written in places it: a floor reply (2) goes under
                // that floor, a comment reply (1) under the comment. Otherwise it is not inserted.
                if (t12Fragment.currentInputType == 2) {
                    notesAdapter.addItemComment(
                        t12Fragment.commentsPosition,
                        t12Fragment.userCommentsPosition,
                        entity
                    )
                } else if (t12Fragment.currentInputType == 1) {
                    notesAdapter.addItemComment(t12Fragment.commentsPosition, entity)
                }
            }
        }
    }

    companion object {
        /**
         * Stores the "newsId" argument that onViewCreated reads with !!, so creating the fragment
         * without it makes onViewCreated throw.
         */
        fun newInstance(newsId: String): NotesFragment {
            val args = Bundle()
            args.putString("newsId", newsId)
            val fragment = NotesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
