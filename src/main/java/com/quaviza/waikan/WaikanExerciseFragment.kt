/*
 * Shows a channel's exercise entry list followed by its paged comment thread, and lets the user
 * post comments or replies from an input bar at the bottom. A refresh zips the category request
 * with the first comment page into one ordered row list. Later pages come from a JSON request and
 * are appended. Click handlers record which comment or reply is targeted in fields shared by the
 * fragment, its adapter and the listener callbacks; the publish button then reads them.
 * onViewCreated must run first, since it assigns the channel, host, adapter and loading dialog
 * that all later calls use.
 */
package com.quaviza.waikan

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BindMobileActivity
import com.quaviza.activity.LoadingDialog
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.NotesDetailsActivity
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.course.entity.CategoryContainer
import com.quaviza.activity.onekeylogin.BindPhoneDialog
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.ReportDialog
import com.quaviza.comment.adapter.FloorCommentAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.BaseEntity
import com.quaviza.entity.Channel
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.LogUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.waikan.entity.WaikanExerciseCate
import com.velviria.R
import com.velviria.databinding.FragmentWaikanExerciseBinding
import com.velviria.databinding.ItemCommentBinding
import com.velviria.databinding.PeriodicalHomeCategoryItemBinding
import com.velviria.databinding.PeriodicalHomeNotesTitleBinding
import com.velviria.databinding.WaikanArticleHeaderViewBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.utils.SoftKeyboardStateHelper
import com.evbedor.lib.widget.RecyclerRefreshLayout

import rx.Observable

/**
 * Also acts as the reply-click listener for notes adapters; those callbacks set the same
 * reply-target fields as the row handlers, but open the input view through the host activity.
 */
class WaikanExerciseFragment : BaseFragment(), BaseContentNotesAdapter.OnReplyClickListener {

    /**
     * Comment page counter, starting at 1. A refresh resets it to 1 and load-more increments it
     * before requesting, so the second load-more asks for page 3.
     */
    private var pageIndex = 1
    lateinit var adapter: ContainerAdapter
    /**
     * Assigned by casting the host activity, so the activity must implement
     * WaikanFragment.IActivity or onViewCreated throws ClassCastException.
     */
    private lateinit var iActivity: WaikanFragment.IActivity
    private lateinit var binding: FragmentWaikanExerciseBinding
    private lateinit var channel: Channel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentWaikanExerciseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startColor = BaseApplication.getThemeColor(R.color.skin_background_inner)
        val endColor = Color.parseColor("#DEECFF")
        val endColorDark = Color.parseColor("#DFF6E5")
        // In dark mode both gradient ends get the theme background, so the backdrop is flat.
        // Otherwise two fixed light colors form a visible gradient.
        val darkMode = DarkModeManager.getCurrentMode()
        if (darkMode == DarkModeManager.DarkMode.DARK) {
            binding.root.startColor = startColor
            binding.root.endColor = startColor
        } else {
            binding.root.startColor = endColor
            binding.root.endColor = endColorDark
        }

        // Created here rather than at declaration because it needs the attached activity;
        // sendComments uses it.
        loadingDialog = LoadingDialog(activity as Activity)
        // The "channel" argument is a hard precondition. A missing bundle or a missing entry both
        // end in a NullPointerException through the !! operators, so create the fragment with
        // newInstance.
        channel = if (arguments != null) requireArguments().getParcelable<Channel>("channel")!! else null!!
        iActivity = activity as WaikanFragment.IActivity
        // The keyboard is hidden only after validation passes, so an empty field leaves the bar
        // open and shows the toast.
        binding.btPublish.setOnClickListener {
            val editable = binding.editContent.text
            if (checkCommentInfo(editable)) {
                editPublish(editable.toString())
                SystemUtils.hideSoftKeyBoard(activity, binding.editContent)
            }
        }

        // While the keyboard is open, the input background's bottom margin equals the keyboard
        // height, which keeps it visible above the keyboard. Closing the keyboard resets the
        // margin and hides the input group and its shadow, so dismissing the keyboard also
        // dismisses the input bar.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(binding.root)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                val params = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = keyboardHeightInPx
                binding.editBg.requestLayout()
            }

            override fun onSoftKeyboardClosed() {
                val params = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = 0
                binding.editBg.requestLayout()
                binding.editGroup.visibility = View.GONE
                binding.bottomShadow.visibility = View.GONE
            }
        })

        // The adapter is attached before the refresh listener is registered, because both request
        // paths write their rows into it.
        adapter = ContainerAdapter(context)
        binding.rv.adapter = adapter
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                requestData(true)
            }

            override fun onLoadMore() {
                // The page is advanced before the request. A failed or empty load-more leaves the
                // counter on the new value until the next refresh resets it.
                pageIndex++
                requestData(false)
            }
        })
        // Starts the first load through the refresh listener and shows the spinner.
        binding.srLayout.onRefresh()
        binding.srLayout.isRefreshing = true
        // Only exercise rows react to clicks, and mtype picks the screen to open. Most branches
        // parse catid with Integer.parseInt, which throws NumberFormatException on non-numeric
        // text; mtype 5 passes it as a string. For mtype 4, kouyu_type 0 launches the oral screen
        // with the pair 5, 6 and an empty title, and any other kouyu_type uses 4, 7 and the
        // channel title.
        adapter.setOnItemClickListener { position, itemId ->
            val item = adapter.getItem(position)
            if (item is WaikanExerciseCate) {
                if (item.mtype == 0) {
                    WaikanWordExamActivity.launch(context, channel)
            } else  if (item.mtype == 4) {
                if (item.kouyu_type == 0) {
                    val catId = Integer.parseInt(channel.catid)
                    WaikanPeriodicalOralActivity.launch(context, catId, channel.news_id, 5, 6, "")
                } else {
                    val catId = Integer.parseInt(channel.catid)
                    val newsId = channel.news_id
                    WaikanPeriodicalOralActivity.launch(context, catId, newsId, 4, 7, channel.title)
                }
            } else  if (item.mtype == 5) {
                val catId = channel.catid
                WaikanParagraphReadingAct.launch(context, catId, channel.news_id)
            } else  if (item.mtype == 6) {
                val catId = Integer.parseInt(channel.catid)
                WaikanPeriodicalExamActivity.launch(context, catId, channel.news_id, 0, false, 0)
            }
        }
        }
    }

    /**
     * Refresh combines two requests and rebuilds the whole list. Load-more fetches only the next
     * comment page and appends it.
     */
    fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            val categoryObservable = RetrofitService.getInstance().requestWaikanCategoryData(channel.news_id)
            val notesObservable = RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex)
            // zip emits once both requests have produced a value. The combiner builds the rows in
            // a fixed order: the category container, a title, a locally built word exercise,
            // list[2], a second title, list[0], list[1], then the notes header and comments. The
            // category list therefore needs at least three WaikanExerciseCate items. A shorter or
            // differently typed list throws inside the combiner, and the error callback shows the
            // network toast.
            Observable.zip(categoryObservable, notesObservable) { list, info ->
                val dataTemps = java.util.ArrayList<IArticleContent>()
                if (list != null) {
                    dataTemps.add(CategoryContainer())
                    dataTemps.add(NotesTitle("课后练习"))
                    // This entry is created here, not taken from the response, so its name, intro
                    // and icon come only from these assignments.
                    val exercise1 = WaikanExerciseCate()
                    exercise1.name = "单词练习"
                    exercise1.intro = "自定义单词难度 测试巩固单词"
                    exercise1.iconResource = R.drawable.svg_danci
                    dataTemps.add(exercise1)
                    val category = list[2] as WaikanExerciseCate
                    category.intro = "巩固本课所学知识点"
                    category.iconResource = R.drawable.svg_yuedu
                    dataTemps.add(category)

                    dataTemps.add(NotesTitle("口语练习"))
                    val exercise3 = list[0] as WaikanExerciseCate
                    exercise3.intro = "智能实时纠音 提升口语（初级难度）"
                    exercise3.iconResource = R.drawable.periodical_yingshi
                    dataTemps.add(exercise3)

                    val exercise4 = list[1] as WaikanExerciseCate
                    exercise4.intro = "挑战一口气读下来吧（进阶难度）"
                    exercise4.iconResource = R.drawable.svg_duanluo
                    dataTemps.add(exercise4)
                }
                // Notes header row, added even when the category list is null. NoteTitleVH shows
                // the default label and the write-note button when a title has an empty name.
                dataTemps.add(NotesTitle(-1, -1))
                if (info != null) {
                    if (info.comment_list != null && !info.comment_list.isEmpty()) {
                        dataTemps.addAll(info.comment_list)
                        // A full page of 20 means more may follow. For example, 20 comments sets
                        // mHasMore and footer state 2, while 13 sets no more and state 1.
                        binding.srLayout.mHasMore = info.comment_list.size >= 20
                        adapter.setState((if (binding.srLayout.mHasMore) 2 else 1), true)
                    } else {
                        binding.srLayout.mHasMore = false
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                        // With no comments, a placeholder row takes the thread's place and the
                        // footer is set to no more.
                        dataTemps.add(EmptyComment())
                    }
                }
                dataTemps
            }.subscribe({
                // Replaces every row, so a refresh discards any pages appended earlier.
                adapter.refreshData(it)
                binding.srLayout.onComplete()
            }, {
                showToast("网络异常")
                binding.srLayout.onComplete()
            })
        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("from_id", channel.news_id)
            jsonObject.addProperty("type_flag", 1)
            jsonObject.addProperty("PageIndex", pageIndex)
            // Page size 20 matches the full-page threshold used to decide mHasMore in both paths.
            jsonObject.addProperty("PageSize", 20)
            JVolleyUtils.getInstance().send("comment_newscommentlist", jsonObject, object : RequestCallBack<NoteInfo?>() {
                override fun onSuccess(info: ResponseInfo<NoteInfo?>?) {
                    // A missing result returns without touching the footer state; onFinish still
                    // stops the spinner.
                    val data = info?.result ?: return
                    if (data.comment_list != null) {
                        adapter.appendData(data.comment_list)
                        binding.srLayout.mHasMore = data.comment_list.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    } else {
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Ends the refresh layout's loading state once the request finishes.
                    binding.srLayout.onComplete()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all rows when the user returns, so changes made to the held row objects while
        // away become visible.
        adapter.notifyDataSetChanged()
    }

    /**
     * Selects what the input bar publishes: 0 posts a new comment, 1 replies to a comment, 2
     * replies to a reply in a comment's floor list. Click handlers set it, and editPublish reads
     * it.
     */
    private var currentInputType = 0
    private fun showInputView(type: Int) {
        binding.editGroup.visibility = View.VISIBLE
        binding.bottomShadow.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        // Type 0 sets no hint, so the bar keeps whatever hint was last set.
        when (type) {
            1 -> binding.editContent.hint = "回复主贴"
            2 -> binding.editContent.hint = "回复评论"
        }
        SystemUtils.showSoftKeyBoard(activity as Activity)
    }

    /**
     * Dispatches on currentInputType; values other than 0, 1 and 2 publish nothing.
     */
    fun editPublish(content: String) {
        if (currentInputType == 0) {
            sendComments(content)
        } else if (currentInputType == 1) {
            replyCommentsHost(content)
        } else if (currentInputType == 2) {
            replyCommentsFloor(content)
        }
    }

    /**
     * Posts a new comment for the channel with the app's user name and the device brand. On
     * success the text is cleared through the host activity, not this fragment's field. A returned
     * entity is only tagged ACTION_ADD and is not inserted into this list. A null result triggers
     * a full refresh instead.
     */
    private fun sendComments(message: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message", message)
        jsonObject.addProperty("username", BaseApplication.getInstance().userName)
        jsonObject.addProperty("from_id", channel.news_id)
        jsonObject.addProperty("type_flag", 1)
        jsonObject.addProperty("brand", Build.BRAND)
        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send("comment_newscommentadd", jsonObject, object : RequestCallBack<CommentsEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity>) {
                iActivity.cleanInputText()
                loadingDialog.dismissWithSuccess()
                if (info.result != null) {
                    info.result.setEventAction(BaseEntity.EventAction.ACTION_ADD)
                } else {
                    pageIndex = 1
                    requestData(true)
                }
            }

            override fun onFailure(uError: UltimateError) {
                showToast(uError.message)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Runs after the request finishes and closes the loading dialog shown before the
                // send.
                loadingDialog.dismissWithFailure()
            }
        })
    }

    /**
     * Reply target state, filled by click handlers before publishing. commentsPosition is the
     * parent comment's adapter row, userCommentsPosition is the index inside that comment's reply
     * list, replyHostId is the parent's commentId, and replyFloorId is the replyid being answered.
     */
    private var commentsPosition = 0
    private var userCommentsPosition = 0
    private var replyHostId: Long = 0
    private var replyFloorId: Long = 0
    /**
     * Sends a reply to the comment in replyHostId, using the user name stored in SPUtil. On
     * success the reply is appended to the row at commentsPosition. Exceptions from that update,
     * such as the row no longer being a CommentsEntity after a refresh, are only logged. A null
     * result reloads the list.
     */
    private fun replyCommentsHost(message: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message", message)
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonObject.addProperty("comment_id", replyHostId)
        JVolleyUtils.getInstance().send("comment_newsreplyhost", jsonObject, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                cleanInputText()
                if (info?.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, info.result)
                    } catch (e: Exception) {
                        LogUtil.d("---->api desc error:$e")
                    }
                } else {
                    pageIndex = 1
                    requestData(true)
                }
            }
        })
    }

    /**
     * Like replyCommentsHost, but it also sends upid, the reply being answered. The new reply is
     * inserted right after that reply: answering index 2 inserts at index 3.
     */
    private fun replyCommentsFloor(message: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message", message)
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonObject.addProperty("comment_id", replyHostId)
        jsonObject.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance().send("comment_newsreply", jsonObject, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>?) {
                cleanInputText()
                if (info?.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, userCommentsPosition, info.result)
                    } catch (e: Exception) {
                        LogUtil.d("---->api desc error:$e")
                    }
                } else {
                    pageIndex = 1
                    requestData(true)
                }
            }
        })
    }

    private fun checkCommentInfo(s: CharSequence?): Boolean {
        // TextUtils.isEmpty treats both null and zero-length text as empty; whitespace-only text
        // passes.
        if (TextUtils.isEmpty(s)) {
            showToast("您还没输入内容")
            return false
        }
        return true
    }

    private fun cleanInputText() {
        binding.editContent.setText("")
    }

    /**
     * A footer-only adapter whose view type is each item's own type value: 8 is an exercise row, 2
     * a title, 3 a comment, 7 a header, and anything else an empty-notes placeholder. It is an
     * inner class so its holders can write the fragment's reply-target fields and call
     * showInputView.
     */
    inner class ContainerAdapter(context: Context?) : OSCBaseRecyclerAdapter<IArticleContent?>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {
        fun refreshData(dataTemps: List<IArticleContent>) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<IArticleContent>) {
            addAll(appendData)
        }

        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return when (type) {
                8 -> {
                    val binding = DataBindingUtil.inflate<PeriodicalHomeCategoryItemBinding>(LayoutInflater.from(context), R.layout.periodical_home_category_item, parent, false)
                    CategoryItemVH(binding)
                }
                2 -> {
                    val binding = DataBindingUtil.inflate<PeriodicalHomeNotesTitleBinding>(LayoutInflater.from(context), R.layout.periodical_home_notes_title, parent, false)
                    NoteTitleVH(binding)
                }
                3 -> {
                    val binding = DataBindingUtil.inflate<ItemCommentBinding>(LayoutInflater.from(context), R.layout.item_comment, parent, false)
                    CommentsVH(binding)
                }
                7 -> {
                    val binding = DataBindingUtil.inflate<WaikanArticleHeaderViewBinding>(LayoutInflater.from(context), R.layout.waikan_article_header_view, parent, false)
                    CategoryTitleVH(binding)
                }
                else -> {
                    val view = LayoutInflater.from(context)
                            .inflate(R.layout.item_empty_notes, parent, false)
                    (view.findViewById<View>(R.id.des) as TextView).text = "还没有人在这里留下笔记"
                    object : RecyclerView.ViewHolder(view) {}
                }
            }
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: IArticleContent?, position: Int) {
            // Null items and unlisted types are not bound at all.
            when (item?.type) {
                8 -> (holder as CategoryItemVH).bindData(position)
                2 -> (holder as NoteTitleVH).bindData(position)
                3 -> (holder as CommentsVH).bindData(position)
                7 -> (holder as CategoryTitleVH).bindData(position)
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // Falls back to the base adapter's type when getItem returns null for a position.
            return item?.type ?: super.getItemViewType(position)
        }

        inner class CategoryTitleVH(var binding: WaikanArticleHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Every text here is fixed; none of it is computed from the list.
             */
            fun bindData(position: Int) {
                binding.tipGroup.visibility = View.GONE
                binding.tv3.visibility = View.GONE
                binding.ivArrow.visibility = View.GONE
                binding.title.setText("综合练习")
                binding.tv2.setText("本课共 2 个口语练习  2 个课后练习")
            }
        }

        inner class CategoryItemVH(var binding: PeriodicalHomeCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindData(position: Int) {
                val item = getItem(position) as WaikanExerciseCate
                binding.icon.setImageResource(item.iconResource)
                binding.name.setText(item.name)
                binding.planTime.setText(item.intro)
                binding.ivPlayContainer.visibility = View.GONE
                // The finished badge shows for any point of 0 or more; -1 or lower hides it.
                if (item.point > -1) {
                    binding.studyEnd.visibility = View.VISIBLE
                } else {
                    binding.studyEnd.visibility = View.GONE
                }
            }
        }

        /**
         * The position is captured when the row is bound, and the row at that index is removed
         * once the server confirms.
         */
        private fun commentsDelete(position: Int) {
            val data = getItem(position) as CommentsEntity
            val jsonObject = JsonObject()
            jsonObject.addProperty("comment_id", data.commentId)
            JVolleyUtils.getInstance().send("comment_deletenewscomment", jsonObject, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    removeItem(position)
                }
            })
        }

        private fun praiseComments(position: Int, data: CommentsEntity?) {
            // Skips null data and comments already praised, so a second tap sends no request.
            if (data == null || data.ispraise == 1) {
                return
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("comment_id", data.commentId)
            JVolleyUtils.getInstance().send("comment_newscommentpraise", jsonObject, object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    if (info == null) {
                        return
                    }
                    // Updates the held entity in place and rebinds only that row.
                    data.ispraise = 1
                    data.praisecount++
                    notifyItemChanged(position)
                }

                override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                    // On failure the row is just rebound, which restores the icon and count from
                    // the unchanged entity.
                    notifyItemChanged(position)
                }
            })
        }

        /**
         * Creates the reply list on first use, then appends the reply and increments replynum so
         * the floor total stays in step.
         */
        fun addItemComment(position: Int, entity: CommentsEntity.ReplyEntity?) {
            if (entity == null) {
                return
            }
            val data = getItem(position) as CommentsEntity
            if (data.reply == null) {
                data.reply = java.util.ArrayList()
            }
            data.reply.add(entity)
            data.replynum++
            updateItem(position)
        }

        /**
         * Unlike the other overload, this one does not create the reply list. It relies on the
         * list existing, which holds when a floor item was clicked.
         */
        fun addItemComment(position: Int, toUserPosition: Int, entity: CommentsEntity.ReplyEntity?) {
            if (entity == null) {
                return
            }
            val data = getItem(position) as CommentsEntity
            data.reply.add(toUserPosition + 1, entity)
            data.replynum++
            updateItem(position)
        }

        inner class CommentsVH(var binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val data = getItem(position) as CommentsEntity
                val root = binding.root
                root.background = null
                val userIcon = binding.userIcon
                val userName = binding.userName
                val delete = binding.delete
                val commentOtherInfo = binding.commentOtherInfo
                val content = binding.content
                val reviewText = binding.reviewText
                val tvPraise = binding.tvPraise
                val ivReport = binding.ivReport
                Images.getInstance().displayHeader(data.icon, userIcon)
                userIcon.setOnClickListener {
                    UserHomeActivity.launch(context, data.uid)
                }
                ivReport.setOnClickListener {
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        val reportDialog = ReportDialog(context, data.commentId, data.message, data.flag, 1)
                        reportDialog.show()
                    }
                }
                userName.setText(data.username)
                // Delete is shown when deleteFlag is 1 or when the comment's uid, compared as a
                // string, equals the current user id. The report icon is shown exactly when delete
                // is hidden.
                if (data.deleteFlag != 1 && !TextUtils.equals(data.uid.toString(), JVolleyUtils.getInstance().userId)) {
                    delete.visibility = View.GONE
                } else {
                    delete.visibility = View.VISIBLE
                }
                ivReport.visibility = if (delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // Deletion goes through a confirmation dialog; only the positive button calls
                // commentsDelete.
                delete.setOnClickListener { v -> AlertDialog(context).builder().setMsg("确定要删除?").setNegativeButton("", null).setPositiveButton("") { view -> commentsDelete(position) }.show() }
                commentOtherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(data.dateline))
                content.setText(data.message)
                // The review notice shows only for comments whose flag is 0.
                reviewText.visibility = if (data.flag == 0) View.VISIBLE else View.GONE
                if (data.ispraise == 1) {
                    tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
                } else {
                    tvPraise.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
                }
                // A count of 0 or less displays as "0".
                tvPraise.text = if (data.praisecount > 0) "" + data.praisecount else "0"
                tvPraise.setOnClickListener {
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        praiseComments(position, data)
                    }
                }

                //内容回复
                binding.comment.setOnClickListener {
                    commentsPosition = position
                    currentInputType = 1
                    replyHostId = data.commentId
                    showInputView(currentInputType)
                }
                //楼层
                val floorList = binding.floorList
                floorList.background = null
                // Without replies, the floor list is hidden and binding returns early, so the
                // floor listeners below are never set for this row.
                if (data.reply == null || data.reply.isEmpty()) {
                    floorList.visibility = View.GONE
                    return
                }
                floorList.visibility = View.VISIBLE
                // The floor adapter is reused across binds. outPosition is updated each time so
                // the click handlers read the row the holder currently shows.
                var floorCommentAdapter = floorList.adapter as FloorCommentAdapter?
                if (floorCommentAdapter == null) {
                    floorCommentAdapter = FloorCommentAdapter()
                    floorList.adapter = floorCommentAdapter
                }
                floorCommentAdapter.bindData(true, data.reply)
                floorCommentAdapter.setTotalFloorLength(data.replynum)
                floorCommentAdapter.outPosition = position
                // Requires login. The lambda's position is the index inside the reply list and
                // shadows the outer row position; the row itself comes from outPosition.
                floorCommentAdapter.setOnItemClickListener { adapter, holder, view, position ->
                    if (BaseApplication.getInstance()
                                    .isLoginAndGoLogin()) {
                        commentsPosition = (adapter as FloorCommentAdapter).outPosition
                        userCommentsPosition = position
                        replyHostId = data.commentId
                        replyFloorId = data.reply[position].replyid
                        currentInputType = 2
                        showInputView(currentInputType)
                    }
                }
                floorCommentAdapter.setOnItemChildClickListener { floorAdapter, holder, view, pos ->
                    NotesDetailsActivity.launch(view.context, getItem((floorAdapter as FloorCommentAdapter).outPosition) as CommentsEntity?)
                }
            }
        }

        inner class NoteTitleVH(var binding: PeriodicalHomeNotesTitleBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val data = getItem(position) as NotesTitle
                if (!TextUtils.isEmpty(data.name)) {
                    binding.desTv.setText(data.name)
                    binding.btnNotes.visibility = View.GONE
                } else {
                    binding.desTv.setText("笔记")
                    binding.btnNotes.visibility = View.VISIBLE
                }
                // Starts a new top-level comment (type 0).
                binding.btnNotes.setOnClickListener { v ->
                    currentInputType = 0
                    showInputView(currentInputType)
                }
            }
        }
    }


    /**
     * Ignores rows that are not comments, then targets the whole comment the same way the row's
     * comment button does.
     */
    override fun replayHostClick(actionType: Int, position: Int) {
        if (adapter.getItem(position) !is CommentsEntity) {
            return
        }
        commentsPosition = position
        currentInputType = 1
        replyHostId = (adapter.getItem(position) as CommentsEntity).commentId
        iActivity.showInputView(currentInputType)
    }

    /**
     * Targets one reply in the comment's floor list. userPosition must be a valid index into that
     * comment's reply list.
     */
    override fun replayFloorClick(position: Int, userPosition: Int) {
        val data = adapter.getItem(position)
        if (data !is CommentsEntity) {
            return
        }
        commentsPosition = position
        userCommentsPosition = userPosition
        replyHostId = data.commentId
        replyFloorId = data.reply[userPosition].replyid
        currentInputType = 2
        iActivity.showInputView(currentInputType)
    }

    /**
     * Posting needs a stored phone number. Without one, a bind-phone dialog is shown instead, and
     * it leads to BindMobileActivity.
     */
    override fun onClickNotes() {
        if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            currentInputType = 0
            iActivity.showInputView(currentInputType)
        } else {
            BindPhoneDialog(requireActivity()).showDialog {
                BindMobileActivity.launch(context)
            }
        }
    }

    companion object {
        /**
         * Stores the three arguments under fixed keys; onViewCreated reads the "channel" entry,
         * which must be present.
         */
        fun newInstance(channel: Channel, articleDetails: ArticleDetailsT34, articleTitle: String): WaikanExerciseFragment {
            val fragment = WaikanExerciseFragment()
            val bundle = Bundle()
            bundle.putParcelable("article_details", articleDetails)
            bundle.putString("article_title", articleTitle)
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog

}
