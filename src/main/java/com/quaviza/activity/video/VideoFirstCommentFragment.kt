/*
 * Shows a paged list of comments for one video in one category and lets the user post, reply to,
 * praise, report and delete them. Every server call goes through JVolleyUtils with a JsonObject
 * body, and replies come back on RequestCallBack methods that update the adapters and views. The
 * fragment keeps one `pageIndex`, which pull-to-refresh, load-more, EventBus events and host
 * replies all change before calling `getData`. `onViewCreated` must parse the arguments and create
 * `commentAdapter` before the first request, because the request callbacks use both. Each comment
 * row holds its own nested floor-reply adapter, and `replyAdapter` records which of these a new
 * floor reply is added to.
 */
package com.quaviza.activity.video

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.BaseApplication
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.course.comment.CommentsDetailsActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.comment.ReportDialog
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.search.dialog.AddWordNoteDialog
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.FragmentRecyclerviewBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be created through `newInstance` (or given an equal "params" argument), because
 * `onViewCreated` reads `cateId` and `videoId` from that JSON string.
 */
class VideoFirstCommentFragment : BaseFragment() {
    /**
     * One-based page number of the next list request. Refresh, EventBus events and host replies
     * set it to 1, load-more raises it, and a failed request lowers it again.
     */
    private var pageIndex = 1
    /**
     * Parsed from the "params" argument in `onViewCreated`. If `cateId` or `videoId` is missing or
     * not a number, that method throws.
     */
    private lateinit var params: JsonObject
    private var cateId = 0
    private var videoId = 0
    private lateinit var binding: FragmentRecyclerviewBinding
     /**
      * `binding` is lateinit and is set only here, and the `getData` callbacks read it, so no
      * request may start before the view exists.
      */
     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         binding = FragmentRecyclerviewBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Pairs with the register call in `onViewCreated`, so the bus never holds a fragment whose
     * view is gone, and a rebuilt view can register again without EventBus throwing for a second
     * registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // `requireArguments` throws when the fragment has no arguments, and parsing fails when the
        // "params" string is absent.
        params = JsonParser.parseString(requireArguments().getString("params")).asJsonObject
        cateId = params["cateId"].asInt
        videoId = params["videoId"].asInt
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter must exist before the first `getData` call, because `onSuccess` and
        // `onFinish` use the lateinit `commentAdapter`.
        commentAdapter = CommentAdapter()
        binding.recyclerView.adapter = commentAdapter
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getData()
            }

            // The page is raised before the request is sent. If the request fails, `onFinish`
            // lowers it again, so a failed page 3 leaves `pageIndex` at 2 and the next load-more
            // asks for page 3 again.
            override fun onLoadMore() {
                pageIndex++
                getData()
            }
        })
        getData()
    }

    /**
     * Any `CommentsEntity` posted on the default bus, null included, reloads the list from page 1.
     * The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(commentsEntity: CommentsEntity?) {
        pageIndex = 1
        getData()
    }

    /**
     * Requests page `pageIndex` with 20 items for the current category and video. On success the
     * adapter is bound, and on finish the refresh spinner stops and the empty view is toggled.
     */
    private fun getData() {
        val `object` = JsonObject()
        `object`.addProperty("PageIndex", pageIndex)
        `object`.addProperty("PageSize", 20)
        `object`.addProperty("catid", cateId)
        `object`.addProperty("vid", videoId)
        `object`.addProperty("type_flag", 41)
        JVolleyUtils.getInstance().send("course_categroycommentlist", `object`, object : RequestCallBack<ArrayList<CommentsEntity>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<CommentsEntity>>) {
                try {
                    // The first argument is true only for page 1, and this is all that separates a
                    // refresh from a load-more for `bindData`. The page number is read when the
                    // reply arrives, not when the request was sent.
                    commentAdapter.bindData(pageIndex == 1, info.result)
                } catch (e: Exception) {
                    // Any exception thrown while binding, for example from an unusable `result`,
                    // is only printed and goes no further.
                    e.printStackTrace()
                }
            }
            override fun onFinish(fromSuccess: Boolean) {
                // Only pages above 1 are rolled back, so `pageIndex` never falls below 1 after a
                // failure.
                if (!fromSuccess && pageIndex > 1) pageIndex--
                binding.srLayout.isRefreshing = false
                // The empty state depends on the adapter's whole list, not on the page just
                // loaded, so an empty later page still leaves the list shown.
                if (commentAdapter.dataList.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }
        })
    }
    /**
     * 回复评论
     *
     * @param replyHostId
     * @param content
     */
    internal fun replyCommentsHost(replyHostId: String?, content: String, position: Int) {
        // Every reply or post method opens the progress dialog first and closes it in `onFinish`,
        // so the dialog also closes when the request fails.
        showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("username", BaseApplication.getInstance().userName)
        `object`.addProperty("comment_id", replyHostId)
        `object`.addProperty("message", content)
        `object`.addProperty("contentflag", 0)
        JVolleyUtils.getInstance().send("course_replyhost", `object`, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>) {
                // The new host reply is not added locally. The whole list is reloaded from page 1,
                // so the reply appears wherever the server places it.
                pageIndex = 1
                getData()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * 回复楼层评论
     *
     * @param replyHostId  评论的唯一id
     * @param replyFloorId 楼层id
     * @param content
     */
    internal fun replyCommentsFloor(content: String?, replyHostId: String, replyFloorId: String) {
        showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("message", content)
        `object`.addProperty("contentflag", 0)
        `object`.addProperty("username", BaseApplication.getInstance().userName)
        `object`.addProperty("comment_id", replyHostId)
        // `upid` carries the id of the floor reply being answered, and `comment_id` carries the id
        // of the top comment that holds it.
        `object`.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance().send("course_reply", `object`, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>) {
                // The reply is added at row 0 of the floor adapter stored just before this call by
                // the floor click handler. If `replyAdapter` is null, nothing is added.
                commentAdapter.replyAdapter?.addItem(0, info.result)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * 发表评论
     *
     * @param content
     */
    private fun sendComments(content: String?) {
        // Posts a top-level comment with the same category, video and type values used by the list
        // query. On success the returned comment is added at row 0 with no reload.
        showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty("message", content)
        `object`.addProperty("username", BaseApplication.getInstance().userName)
        `object`.addProperty("brand", Build.BRAND)
        `object`.addProperty("catid", cateId)
        `object`.addProperty("vid", videoId)
        `object`.addProperty("type_flag", 41)
        JVolleyUtils.getInstance().send("course_addcategroycomment", `object`, object : RequestCallBack<CommentsEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity>) {
                if (info.result != null) {
                    commentAdapter.addItem(0, info.result)
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Public way to start a new top-level comment. Unlike the reply icon in each row, this path
     * does not check login first.
     */
    fun addComment(context: Context) {
        val dialog = AddWordNoteDialog(context)
        dialog.postListener = object : AddWordNoteDialog.OnPostListener {
            override fun post(note: String) {
                sendComments(note)
            }
        }
        dialog.showNote(null, "评论被精选后，将对所有人公开")
    }

    /**
     * Assigned in `onViewCreated`. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var commentAdapter: CommentAdapter

    /**
     * An inner class, so row clicks can call the fragment's reply methods and set `replyAdapter`.
     */
    inner class CommentAdapter : BaseArrayRecyclerAdapter<CommentsEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_notes
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, entity: CommentsEntity, position: Int) {
            val userIcon = holder.obtainView<RoundedImageView>(R.id.user_icon)
            val userName = holder.obtainView<TextView>(R.id.user_name)
            val delete = holder.obtainView<View>(R.id.delete)
            val commentOtherInfo = holder.obtainView<TextView>(R.id.comment_other_info)
            val content = holder.obtainView<TextView>(R.id.content)
            val comment = holder.obtainView<ImageView>(R.id.comment)
            val reviewText = holder.obtainView<TextView>(R.id.review_text)
            val tvPraise = holder.obtainView<TextView>(R.id.tv_praise)
            val ivReport = holder.obtainView<ImageView>(R.id.ivReport)
            Images.getInstance().displayHeader(entity.icon, userIcon)
            // Listeners are set again on each bind, and each one captures the entity and position
            // of that bind.
            content.setOnClickListener {
                CommentsDetailsActivity.launch(context, entity.commentId)
            }
            userIcon.setOnClickListener {
                UserHomeActivity.launch(context, entity.uid)
            }
            ivReport.setOnClickListener {
                ReportDialog(context, entity.commentId, entity.message, entity.catid, 1).show()
            }
            delete.setOnClickListener {
                // Deletion runs only after the user confirms in the dialog.
                AlertDialog(context).builder().setMsg("确定要删除?").setNegativeButton("", null).setPositiveButton("") {
                    commentsDelete(position)
                }.show()
            }
            tvPraise.setOnClickListener {
                // The praise check runs first, so an already-praised comment never starts a login
                // prompt.
                if (entity.ispraise != 1 && BaseApplication.getInstance().isLoginAndGoLogin) {
                    praiseComments(position)
                }
            }
            comment.setOnClickListener {
                if (!BaseApplication.getInstance().isLoginAndGoLogin) {
                    return@setOnClickListener
                }
                val dialog = AddWordNoteDialog(context)
                dialog.postListener = object : AddWordNoteDialog.OnPostListener {
                    override fun post(note: String) {
                        replyCommentsHost(entity.commentId.toString(), note, position)
                    }
                }
                dialog.showNote(null, "评论被精选后，将对所有人公开")
            }
            userName.text = entity.username
            // Delete is shown when the server marks the comment as deletable or when its `uid`
            // text equals the current user id. Report is shown exactly when delete is hidden.
            delete.visibility = if (entity.deleteFlag == 1 || TextUtils.equals(entity.uid.toString(), JVolleyUtils.getInstance().userId)
            ) View.VISIBLE else View.GONE
            ivReport.visibility = if (delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(entity.dateline)
            content.text = entity.message
            reviewText.visibility = if (entity.flag == 0) View.VISIBLE else View.GONE
            if (entity.ispraise == 1) {
                tvPraise.setTextColor(textColorRed)
                tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
            } else {
                tvPraise.setTextColor(skinTextColor1)
                tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
            }
            // Counts above zero are shown as numbers, and zero or a negative count is shown as
            // "0".
            tvPraise.text = if (entity.praisecount > 0) "" + entity.praisecount else "0"
            val floorList = holder.obtainView<RecyclerView>(R.id.floor_list)
            // The nested list is hidden when `reply` is null or empty, so no floor adapter is
            // built for it.
            if (entity.reply == null || entity.reply.isEmpty()) {
                floorList.visibility = View.GONE
            } else {
                floorList.visibility = View.VISIBLE
                // A fresh floor adapter is built on every bind; the one a reply is posted from is
                // kept in replyAdapter, which replyCommentsFloor inserts new replies into.
                val floorAdapter = FloorCommentAdapter().apply {
                    floorList.adapter = this
                    setHostUid(entity.uid)
                    bindData(true, entity.reply)
                    setTotalFloorLength(entity.replynum)
                }
                // Stores the outer row position on the floor adapter.
                floorAdapter.outPosition = position
                floorAdapter.setOnItemChildClickListener { adapter, holder, view, floorPosition ->
                    when (view.id) {
                        R.id.floor_content -> {
                            val dialog = AddWordNoteDialog(context)
                            dialog.postListener = object : AddWordNoteDialog.OnPostListener {
                                override fun post(note: String) {
                                    // Stored just before the request, so `replyCommentsFloor` adds
                                    // the server's result to this comment's floor list.
                                    replyAdapter = floorAdapter
                                    // The floor item's `replyid` becomes `upid`. The cast assumes
                                    // the clicked row holds a `ReplyEntity`.
                                    replyCommentsFloor(note, entity.commentId.toString(), (floorAdapter.getItem(floorPosition) as CommentsEntity.ReplyEntity).replyid.toString())
                                }
                            }
                            dialog.showNote(null, "评论被精选后，将对所有人公开")
                        }
                        // The "more" link opens the same details screen that tapping the comment
                        // text opens.
                        R.id.move_view -> {
                            CommentsDetailsActivity.launch(context, entity.commentId)
                        }
                    }
                }
            }
        }

        /**
         * 删除
         *
         * @param position
         */
        private fun commentsDelete(position: Int) {
            // Looks up the row again when the user confirms. If `getItem` gives null, nothing is
            // sent.
            val entity = getItem(position) as CommentsEntity? ?: return
            val `object` = JsonObject()
            `object`.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance().send("course_deletecategroycomment", `object`, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    // Removes by entity, not by position, so the right row goes even if the list
                    // has shifted since the click.
                    removeItem(entity)
                }
            })
        }

        /**
         * 给评论点赞
         *
         * @param position
         */
        private fun praiseComments(position: Int) {
            val entity = getItem(position) as CommentsEntity? ?: return
            val `object` = JsonObject()
            `object`.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance().send("course_categroycommentpraise", `object`, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    // Changed only after the server accepts. A count of 4 becomes 5, and
                    // `notifyItemChanged` rebinds the row, which then shows the red colour and the
                    // praised icon.
                    entity.ispraise = 1
                    entity.praisecount++
                    notifyItemChanged(position)
                }

                // A failure goes no further than the base callback, and the row stays unchanged.
                override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                }
            })
        }

        /**
         * The floor adapter that the next floor reply was started from. It is set by the floor
         * click handler and read by `replyCommentsFloor`.
         */
        var replyAdapter: FloorCommentAdapter? = null
        private val textColorRed: ColorStateList
        private val skinTextColor1: Int

        /**
         * Theme colours are read once per adapter, not on every bind.
         */
        init {
            textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral)
            skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        }
    }

    /**
     * Shows the replies under one comment. It is built again each time the parent row is bound,
     * and it is filled from that comment's `reply` list.
     */
    inner class FloorCommentAdapter : BaseArrayRecyclerAdapter<CommentsEntity.ReplyEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_floor_comment
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, replyEntity: CommentsEntity.ReplyEntity, position: Int) {
            val floorContent = holder.obtainView<TextView>(R.id.floor_content)
            val moreView = holder.obtainView<TextView>(R.id.move_view)
            floorContent.movementMethod = LinkMovementMethod.getInstance()
            // Grade 1 shows "name: message " with the name coloured. Other grades put a
            // two-character link between the two names and colour both of them. For "Ann" and
            // "Bo", the second coloured range runs from index 5 to index 7.
            if (replyEntity.grade == 1) {
                floorContent.text = SpannableUtils.setTextForegroundAndType(replyEntity.username + ": " + replyEntity.message + " ", 0, replyEntity.username.length, 0, -0xff7701)
            } else {
                floorContent.text = SpannableUtils.setTextForegroundAndType(SpannableUtils.setTextForegroundAndType(replyEntity.username + "回复" + replyEntity.tousername + ": " + replyEntity.message + " ", 0, replyEntity.username.length, 0, -0xff7701), replyEntity.username.length + 2, replyEntity.username.length + replyEntity.tousername.length + 2, 0, -0xff7701)
            }
            moreView.text = "查看更多>"
            // The "more" link is shown only on the last loaded row, and only when the total is
            // higher than the number loaded. With 3 loaded and a total of 8, the third row shows
            // it.
            moreView.visibility = if (position == dataList.size - 1 && length > dataList.size) View.VISIBLE else View.GONE
            // This registers the "more" view for child clicks, so the listener set in
            // `CommentAdapter` gets its clicks.
            holder.bindChildClick(moreView)
        }
        /**
         * The total reply count, taken from `replynum`. While it stays 0, the "more" link is never
         * shown.
         */
        private var length = 0

        fun setTotalFloorLength(length: Int) {
            this.length = length
        }

        private var hostUid: Long = 0
        fun setHostUid(hostUid: Long) {
            this.hostUid = hostUid
        }

        var outPosition =0
    }

    companion object {
        /**
         * The JSON is stored as a string because Bundle has no JSON type, and `onViewCreated`
         * parses it back. It must contain integer `cateId` and `videoId`.
         */
        fun newInstance(params: JsonObject): VideoFirstCommentFragment {
            val bundle = Bundle()
            bundle.putString("params", params.toString())
            val fragment = VideoFirstCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
