/*
 * Shows one periodical lesson as a single scrolling list: a header container, its study steps, a
 * report entry, a notes title and the lesson's comments, all rendered by the inner
 * ContainerAdapter according to each item's type. A refresh loads the step data and the first
 * comment page together, and load-more appends further comment pages. Tapping a step or the study
 * button opens the screen for that step's category_type; steps 6 and 7 are first checked against
 * the user's VIP state. When a step reports a score back through refreshStepEnd, the step marks,
 * the header's average and the progress shown in the program list are updated. Replies share one
 * input box, and the reply target is held in activity fields that the comment click handlers set
 * before publishing.
 */
package com.quaviza.daily_spoken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.course.entity.CategoryContainer
import com.quaviza.activity.course.entity.PeriodicalCategory
import com.quaviza.activity.course.listener.TrainingCommitManager
import com.quaviza.activity.course.periodical.PeriodicalRankActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.ReportDialog
import com.quaviza.comment.adapter.FloorCommentAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.ShareDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.utils.LogUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalHomeBinding
import com.velviria.databinding.ItemCommentBinding
import com.velviria.databinding.PeriodicalHomeCageoryTitleBinding
import com.velviria.databinding.PeriodicalHomeCategoryItemBinding
import com.velviria.databinding.PeriodicalHomeGoResultBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.utils.SoftKeyboardStateHelper
import com.evbedor.lib.widget.RecyclerRefreshLayout

import rx.Observable

import kotlin.math.ceil
import kotlin.math.max

class DailySpokenPeriodicalHomeActivity : BaseActivity() {
    /**
     * Built lazily on first read, so news_id must already be set; onCreate assigns news_id before
     * reading the saved index. For a news_id of 123 the key is cur_study_step_index_key_123, so
     * each lesson keeps its own resume position.
     */
    private val CUR_STUDY_STEP_INDEX_KEY: String by lazy {
        val value = "cur_study_step_index_key_$news_id"
        value
    }
    /**
     * Taken from channel.catid in onCreate and sent with study-time and exam requests.
     */
    private var catid = 0
    private lateinit var channel: Channel
    private var dirType: Int = 0
    /**
     * Compared in stepClick with 1, 2 and 3 to pick which VIP flag a locked step 6 or 7 needs.
     */
    private var vip_type = 0
    /**
     * Overwritten from channel.vip_free in onCreate; only the value 0 turns on the VIP checks for
     * steps 6 and 7.
     */
    private var vip_free = 1
    private lateinit var news_id: String
    /**
     * Filled asynchronously by getChangxueVipPrice from the price entry whose id is 3; it stays 0
     * until that response arrives.
     */
    var changxueYearPrice = 0
    /**
     * Row of this lesson in the program list screen; -1 means no row, and refreshStepEnd then
     * skips the progress update.
     */
    private var programPosition = -1

    /**
     * Goes through the rank button's listener, so the same login check applies before the rank
     * screen opens.
     */
    fun goRank() {
        binding.goRank.performClick()
    }

    /**
     * Builds an insertion-ordered map from category_type to name for the scored types 5, 6 and 7
     * only. It returns an empty map before the first load or when type_list is empty. If a type
     * repeats, the later name replaces the earlier one while the key keeps its first position.
     */
    private fun getRankType(): Map<Int, String> {
        val map = linkedMapOf<Int, String>()
        if (outData != null && outData!!.type_list.isNotEmpty()) {
            outData!!.type_list.forEach {
                if (it.category_type == 5 || it.category_type == 6 || it.category_type == 7) {
                    map[it.category_type] = it.name
                }
            }
        }
        return map
    }

    /**
     * nextPosition is an adapter position, not a step number: the container sits at 0, so the
     * first step is at 1. When every step already counts as done, the report opens instead. A
     * position that holds anything other than a PeriodicalCategory does nothing.
     */
    fun getNextStep(nextPosition: Int) {
        if (adapter.isAllEnd()) {
            goResultClick()
            return
        }
        val item = adapter.getItem(nextPosition)
        if (item is PeriodicalCategory) {
            adapter.stepClick(nextPosition, item)
        }
    }

    /**
     * Adds this screen's news_id and catid so step screens only have to pass the type and the
     * time.
     */
    fun commitUseTime(type: Int, useTime: Int) {
        commitUseTime(type, useTime, news_id, catid)
    }

    /**
     * Called with the position of a finished step and its score; a score of 0 or less changes
     * nothing. The item at position must be a PeriodicalCategory, or the cast throws.
     */
    fun refreshStepEnd(position: Int, point: Int) {
        Log.d("Logger", "refreshStepEnd:  position:$position point:$point")
        if (point > 0) {
            // Recounted over every step instead of adjusted by one, so repeating a step cannot
            // count it twice.
            var endLength = 0
            var scoreLength = 0
            var score = 0
            var categoryTemp: CategoryContainer? = null
            val item = adapter.getItem(position) as PeriodicalCategory
            item.point = point
            adapter.getItems().forEach { iArticleContent ->
                if (iArticleContent is PeriodicalCategory) {
                    // steps 5, 6 and 7 are scored and count as done from 60 points
                    if (iArticleContent.category_type == 5 || iArticleContent.category_type == 6 || iArticleContent.category_type == 7) {
                        scoreLength += 1
                        score += iArticleContent.point
                        if (iArticleContent.point >= 60) {
                            endLength++
                        }
                    } else {
                        if (iArticleContent.point > 0) {
                            endLength++
                        }
                    }
                }
                if (iArticleContent is CategoryContainer) {
                    categoryTemp = iArticleContent
                }
            }
            // The average only ever rises. For example, scores of 80, 50 and 0 on steps 5, 6 and 7
            // give 130 / 3 = 43.3, rounded to 43, and a stored average of 70 stays 70.
            if (scoreLength != 0 && categoryTemp != null) {
                categoryTemp!!.avg_point = max(categoryTemp!!.avg_point, Math.round((score.toFloat() / scoreLength).toFloat()))
            }
            // Rebinds every row, so step marks, the header's done/total text and the report
            // entry's visibility all pick up the new score.
            adapter.notifyDataSetChanged()
            if (programPosition == -1) {
                return
            }
            if (outData != null && outData!!.type_list != null && outData!!.type_list!!.size == 0) {
                return
            }
            // Percentage rounded up: 3 done steps out of 7 give 3 / 7 * 100 = 42.86, so 43 is
            // sent.
            val process = ceil(endLength.toDouble() / outData!!.type_list.size.toDouble() * 100).toInt()
            // The program list activity is looked up among running activities; if it is not open,
            // the safe call skips the update.
            val activity = AppManager.getActivity(DailySpokenPeriodicalProgramActivity::class.java)
            activity?.adaper?.refreshItemPorgress(programPosition, process)
        }
    }

    private lateinit var binding: ActivityPeriodicalHomeBinding
    private var skip_type = 0
    /**
     * Saves the last opened step so the next visit shows the continue label and resumes at that
     * position.
     */
    override fun onDestroy() {
        super.onDestroy()
        SPUtil.put(CUR_STUDY_STEP_INDEX_KEY, curStudyStepIndex)
    }

    lateinit var adapter: ContainerAdapter
    /**
     * Comment page number. A refresh resets it to 1, and load-more increments it before the
     * request.
     */
    private var pageIndex = 2
    /**
     * -1 means no step has been opened yet for this lesson; any other value is an adapter
     * position.
     */
    private var curStudyStepIndex = -1

    companion object {

        /**
         * The extras written here are read back in onCreate under the same keys; channel has no
         * default and must be present.
         */
        @JvmStatic
        fun launch(
            context: Context,
            channel: Channel,
            dirType: Int = 0,
            skip_type: Int = 0,
            vip_type: Int = 0,
            programPosition: Int = -1
        ) {
            val intent = Intent(context, DailySpokenPeriodicalHomeActivity::class.java)
            intent.putExtra("channel", channel as Parcelable)
            intent.putExtra("dirType", dirType)
            intent.putExtra("skip_type", skip_type)
            intent.putExtra("vip_type", vip_type)
            intent.putExtra("programPosition", programPosition)
            context.startActivity(intent)
        }

        /**
         * Nothing is sent unless useTime is positive. The request carries news_id, type, catid and
         * used_time, and the response is ignored.
         */
        @JvmStatic
        fun commitUseTime(type: Int, useTime: Int, news_id: String, catid: Int) {
            //提交任务完成时间
            if (useTime > 0) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("news_id", news_id)
                jsonObject.addProperty("type", type)
                jsonObject.addProperty("catid", catid)
                jsonObject.addProperty("used_time", useTime)
                JVolleyUtils.getInstance()
                    .send("v9_news_setarticlestudytime", jsonObject, object : RequestCallBack<JsonElement?>() {
                        override fun onSuccess(info: ResponseInfo<JsonElement?>) {

                        }
                    })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the intent has no channel extra.
        channel = intent.getParcelableExtra("channel")!!
        news_id = channel.news_id
        catid = channel.catid.toInt()
        dirType = intent.getIntExtra("dirType", 0)
        vip_type = intent.getIntExtra("vip_type", 0)
        programPosition = intent.getIntExtra("programPosition", -1)
        vip_free = channel.vip_free
        skip_type = intent.getIntExtra("skip_type", 0)
        // Reads the saved resume position for this lesson; it must come after news_id is set
        // because the key depends on it.
        curStudyStepIndex = SPUtil.get(CUR_STUDY_STEP_INDEX_KEY, -1).toInt()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_home)
        // The label depends on whether this lesson was started before.
        binding.goStudy.text = if (curStudyStepIndex == -1) "开始学习" else "继续学习"
        binding.titleGoback.setOnClickListener { finish() }
        binding.share.setOnClickListener {
            ShareDialog(context).setShareType(-1).show()
        }
        binding.goRank.setOnClickListener {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                return@setOnClickListener
            }
            PeriodicalRankActivity.launch(this, getRankType(), news_id)
        }
        // Opens the saved step, or the first step at position 1 on a first visit. getNextStep may
        // go to the report instead when all steps are done.
        binding.goStudy.setOnClickListener {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                return@setOnClickListener
            }
            if (curStudyStepIndex == -1) {
                curStudyStepIndex = 1
            }
            getNextStep(curStudyStepIndex)
        }
        // Empty text is refused with a toast; otherwise editPublish sends it to the host or floor
        // target chosen earlier.
        binding.btPublish.setOnClickListener {
            val text = binding.editContent.text
            if (checkCommentInfo(text)) {
                editPublish(text.toString())
                SystemUtils.hideSoftKeyBoard(this@DailySpokenPeriodicalHomeActivity, binding.editContent)
            }
        }
        // Lifts the input box by the keyboard height while the keyboard is open. Closing the
        // keyboard resets the margin and hides the whole input group.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(binding.root)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = keyboardHeightInPx
                binding.editBg.requestLayout()
            }

            override fun onSoftKeyboardClosed() {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                binding.editBg.requestLayout()
                binding.editGroup.visibility = View.GONE
            }

        })
        // Posted so the bottom container has been measured; the shadow is made 20dp taller than
        // it.
        binding.bottomContainer.post {
            val edLayoutParams = binding.bottomShadow.layoutParams
            edLayoutParams.height = binding.bottomContainer.height + Utils.dp2px(20)
            binding.bottomShadow.layoutParams = edLayoutParams
        }
        // Moves the toolbar down by the status bar height so it does not sit under the status bar.
        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        binding.toolbar.layoutParams = params
        binding.title2.alpha = 0f
        adapter = ContainerAdapter(this@DailySpokenPeriodicalHomeActivity)
        binding.rv.adapter = adapter
        // A pull refresh reloads steps and comments from page 1, while load-more fetches the next
        // comment page only.
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                requestData(true)
            }

            override fun onLoadMore() {
                pageIndex++
                requestData(false)

            }

        })
        // Starts the first load through the refresh path and shows the spinner while it runs.
        binding.srLayout.onRefresh()
        binding.srLayout.setRefreshing(true)
        getChangxueVipPrice()
    }

    /**
     * Inner class, so it reads and writes activity state such as curStudyStepIndex, news_id and
     * the reply target fields. Each row's view type is its item's type: 8 step, 7 header
     * container, 2 notes title, 3 comment, 9 report entry, anything else the empty-comments
     * placeholder.
     */
    inner class ContainerAdapter(context: Context) : OSCBaseRecyclerAdapter<IArticleContent>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        /**
         * Replaces every row; used only by the refresh path.
         */
        fun refreshData(dataTemps: List<IArticleContent?>) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<IArticleContent?>) {
            addAll(appendData)
        }

        /**
         * Scored types 5, 6 and 7 count as done only from 60 points, and other steps once their
         * point is no longer -1. Non-step rows are skipped, so a list with no steps counts as all
         * done.
         */
        fun isAllEnd(): Boolean {
            getItems().forEach {
                if (it is PeriodicalCategory) {
                    if (it.category_type == 5 || it.category_type == 6 || it.category_type == 7) {
                        if (it.point < 60) {
                            return false
                        }
                    } else {
                        if (it.point == -1) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Counts every step whose point is not -1, without the 60-point rule. A step 5 with 40
         * points is counted here but still blocks isAllEnd.
         */
        fun getEndNumber(): Int {
            var end = 0
            getItems().forEach {
                if (it is PeriodicalCategory) {
                    if (it.point != -1) {
                        end++
                    }
                }
            }
            return end
        }

        override fun onCreateDefaultViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                8 -> {
                    return CategoryItemVH(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context),
                            R.layout.periodical_home_category_item,
                            parent,
                            false
                        )
                    )
                }
                2 -> {
                    // The notes title has no bound data, so a plain holder is enough and the bind
                    // switch has no case for type 2.
                    return object : RecyclerView.ViewHolder(
                        LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context).inflate(
                            R.layout.periodical_home_notes_title, parent,
                            false
                        )
                    ) {}
                }
                7 -> {
                    return CategoryTitleVH(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context),
                            R.layout.periodical_home_cageory_title,
                            parent,
                            false
                        )
                    )
                }
                3 -> {
                    return CommentsVH(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context),
                            R.layout.item_comment,
                            parent,
                            false
                        )
                    )
                }
                9 -> {
                    return GoResultVH(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context),
                            R.layout.periodical_home_go_result,
                            parent,
                            false
                        )
                    )
                }
                else -> return object : RecyclerView.ViewHolder(
                    LayoutInflater.from(this@DailySpokenPeriodicalHomeActivity.context).inflate(
                        R.layout.item_empty_notes, parent,
                        false
                    )
                ) {
                    // The placeholder text is set once when the holder is created; its row is
                    // never rebound.
                    init {
                        itemView.findViewById<TextView>(R.id.des).text = "还没有人在这里留下评论"
                    }
                }
            }
        }

        /**
         * item!! assumes every bound row holds an item. Types 2 and the placeholder have static
         * content, so nothing is bound for them.
         */
        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: IArticleContent?, position: Int) {
            when (item!!.type) {
                8 -> {
                    (holder as CategoryItemVH).bindData(position)
                }
                7 -> {
                    (holder as CategoryTitleVH).bindData(position)
                }
                3 -> {
                    (holder as CommentsVH).bindData(position)
                }
                9 -> {
                    (holder as GoResultVH).bindData(position)
                }
            }
        }

        /**
         * Rows without an item fall back to the base class's view type, which covers the footer in
         * ONLY_FOOTER mode.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return item?.type ?: super.getItemViewType(position)
        }

        /**
         * Nothing happens unless the user is logged in. The tapped position becomes the resume
         * position, and the step's name is put on the shared channel before the step's screen
         * opens.
         */
        fun stepClick(position: Int, data: PeriodicalCategory) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                curStudyStepIndex = position
                binding.goStudy.text = "继续学习"
                channel.periodicalTitle = data.name
                when (data.category_type) {
                    1 -> {
                        DailySpokenPeriodicalPreviewWordActivity.launch(this@DailySpokenPeriodicalHomeActivity.context, news_id, position, 1)
                    }
                    2 -> {
                        // Any playing audio is stopped before the audio-based steps 2 and 3 open.
                        if (BaseApplication.getInstance().player.isPlaying) {
                            BaseApplication.getInstance().player.stop()
                        }
                        // The shared channel object is changed in place to tell the next screen
                        // which step, type and previous point it belongs to; its later steps
                        // overwrite these fields each time.
                        channel.periodicalPosition = position
                        channel.periodicalType = 2
                        channel.periodicalPoint = data.point
                        channel.sentenceSort = -1
                        channel.vip_free = vip_free
                        ArticleManager.enterAD(this@DailySpokenPeriodicalHomeActivity.context, channel, dirType)
                    }
                    3 -> {
                        if (BaseApplication.getInstance().player.isPlaying) {
                            BaseApplication.getInstance().player.stop()
                        }
                        channel.periodicalPosition = position
                        channel.periodicalType = 3
                        channel.periodicalPoint = data.point
                        channel.vip_free = vip_free
                        channel.isPeriodical = 1
                        DailySpokenT12Activity.launch(this@DailySpokenPeriodicalHomeActivity, channel)
                    }
                    4 -> {
                        channel.periodicalPosition = position
                        channel.periodicalType = 4
                        channel.periodicalPoint = data.point
                        channel.vip_free = vip_free
                        DailySpokenPeriodicalExplainPointActivity.launch(this@DailySpokenPeriodicalHomeActivity.context, channel, vip_type)
                    }
                    5 -> {
                        DailySpokenPeriodicalExamActivity.launch(
                            this@DailySpokenPeriodicalHomeActivity.context,
                            vip_free,
                            catid,
                            news_id,
                            position,
                            data.category_type,
                            false,
                            0,
                            TrainingCommitManager.PERIODICAL_TYPE
                        )
                    }
                    // Checks run only when vip_free is 0. vip_type 2 needs is_changxue, while 3
                    // and 1 need is_platinum; when a check fails, a dialog is shown and the step
                    // does not open. Any other vip_type opens the step without a check.
                    6, 7 -> {
                        if (vip_free == 0) {
                            if (vip_type == 2 && BaseApplication.getInstance().is_changxue == 0) {
                                ChangxueVipDialog(this@DailySpokenPeriodicalHomeActivity, vip_type).show()
                                return
                            }
                            if (vip_type == 3 && BaseApplication.getInstance().is_platinum == 0) {
                                ChangxueVipDialog(this@DailySpokenPeriodicalHomeActivity, vip_type).show()
                                return
                            }
                            if (vip_type == 1 && BaseApplication.getInstance().is_platinum == 0) {
                                VipTipDialog.showDialog()
                                return
                            }
                        }
                        DailySpokenPeriodicalOralActivity.launch(
                            this@DailySpokenPeriodicalHomeActivity.context,
                            catid,
                            news_id,
                            position,
                            data.category_type,
                            data.name
                        )
                    }

                }
            }
        }

        /**
         * position is the one captured when the row was bound; the row is removed only after the
         * server confirms the delete.
         */
        private fun commentsDelete(position: Int) {
            val entity = getItem(position) as CommentsEntity
            val jsonObject = JsonObject()
            jsonObject.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance()
                .send("comment_deletenewscomment", jsonObject, object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        removeItem(position)
                    }
                })
        }

        /**
         * Does nothing when the comment is already praised. After success the flag and count
         * change locally and the row is redrawn; a failure also redraws the row.
         */
        private fun praiseComments(position: Int, entity: CommentsEntity?) {
            if (entity == null || entity.ispraise == 1) {
                return
            }
            val jsonObject = JsonObject()
            jsonObject.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance()
                .send("comment_newscommentpraise", jsonObject, object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        if (info == null) {
                            return
                        }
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
         * A reply to the main comment is added at the end of its reply list. The list is created
         * first if it is null, and replynum grows by one.
         */
        fun addItemComment(position: Int, replyEntity: CommentsEntity.ReplyEntity?) {
            if (replyEntity == null) {
                return
            }
            val entity = getItem(position) as CommentsEntity
            if (entity.reply == null) {
                entity.reply = ArrayList()
            }
            entity.reply.add(replyEntity)
            entity.replynum++
            updateItem(position)
        }

        /**
         * Floor replies are only offered when the reply list is non-empty, so it is not
         * null-checked here. Answering the entry at index 2 inserts the new reply at index 3.
         */
        fun addItemComment(position: Int, toUserPosition: Int, replyEntity: CommentsEntity.ReplyEntity?) {
            if (replyEntity == null) {
                return
            }
            val entity = getItem(position) as CommentsEntity
            // the reply goes right below the floor entry it answers
            entity.reply.add(toUserPosition + 1, replyEntity)
            entity.replynum++
            updateItem(position)
        }

        /**
         * Icons are looked up by category_type 1 to 7, and 6 and 7 share one icon. Any other type
         * makes the !! in bindData throw.
         */
        inner class CategoryItemVH(var binding: PeriodicalHomeCategoryItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val iconSource = mutableMapOf(
                Pair(1, R.drawable.periodical_cihui),
                Pair(2, R.drawable.periodical_yingshi),
                Pair(3, R.drawable.periodical_mingzhujingting_zhubojiangjie),
                Pair(4, R.drawable.periodical_zhongdian),
                Pair(5, R.drawable.periodical_kehou),
                Pair(6, R.drawable.periodical_kouyushizhan_mingzhugendu),
                Pair(7, R.drawable.periodical_kouyushizhan_mingzhugendu)
            )

            /**
             * The done mark uses the same rule as isAllEnd. The playing animation replaces the
             * icon only when the player is playing, its current track's periodicalType equals this
             * step's type, and the track belongs to this lesson.
             */
            fun bindData(position: Int) {
                val category = getItem(position) as PeriodicalCategory
                binding.ivPlay.enableClick = false
                val list = mutableListOf(5, 6, 7)
                if ((list.contains(category.category_type) && category.point >= 60) || (!list.contains(category.category_type) && category.point != -1)) {
                    binding.studyEnd.visibility = View.VISIBLE
                    binding.name.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                } else {
                    binding.name.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    binding.studyEnd.visibility = View.GONE
                }
                binding.name.text = category.name
                binding.planTime.text = category.subtitle
                binding.icon.setImageResource(iconSource[category.category_type]!!)
                binding.root.setOnClickListener {
                    stepClick(position, category)
                }
                val player = BaseApplication.getInstance().player
                val curMusic = player.curMusic
                if (player.isPlaying && curMusic != null && curMusic.periodicalType == category.category_type) {
                    if (curMusic.news_id == news_id) {
                        binding.ivPlayContainer.visibility = View.VISIBLE
                        binding.icon.visibility = View.INVISIBLE
                        binding.ivPlay.start()
                        preListeningPosition = position
                    } else {
                        binding.ivPlay.stop()
                        binding.ivPlayContainer.visibility = View.GONE
                        binding.icon.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivPlay.stop()
                    binding.ivPlayContainer.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The report entry is visible only when every step counts as done. When hidden, its size
         * is also set to 0, and it is restored to full width and wrapped height when shown.
         */
        inner class GoResultVH(var binding: PeriodicalHomeGoResultBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                if (isAllEnd()) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams = layoutParams
                } else {
                    binding.root.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                    binding.root.layoutParams = layoutParams
                }
                binding.root.setOnClickListener { goResultClick() }
            }
        }

        inner class CategoryTitleVH(var binding: PeriodicalHomeCageoryTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val container = getItem(position) as CategoryContainer
                // Shows done steps over all steps, for example 3/7, using getEndNumber's count, so
                // an unscored-but-opened step already counts.
                binding.studyProgress.text = this@DailySpokenPeriodicalHomeActivity.adapter.getEndNumber().toString() + "/" + container.type_list.size
                // The average shows only when it is at least 60 and every step is done.
                binding.avgPoint.visibility = if (container.avg_point >= 60 && isAllEnd()) View.VISIBLE else View.GONE
                binding.avgPoint.text = container.avg_point.toString() + "分"
            }

        }

        /**
         * Binds one main comment, including its floor replies and the click handlers that set the
         * reply target fields used by editPublish.
         */
        inner class CommentsVH(var binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val entity = getItem(position) as CommentsEntity
                val userIcon = binding.userIcon
                val userName = binding.userName
                val delete = binding.delete
                val commentOtherInfo = binding.commentOtherInfo
                val content = binding.content
                val reviewText = binding.reviewText
                val tvPraise = binding.tvPraise
                val ivReport = binding.ivReport
                Images.getInstance().displayHeader(entity.icon, userIcon)
                userIcon.setOnClickListener {
                    UserHomeActivity.launch(
                        this@DailySpokenPeriodicalHomeActivity.context, entity.uid
                    )
                }
                ivReport.setOnClickListener {
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        ReportDialog(
                            this@DailySpokenPeriodicalHomeActivity.context,
                            entity.commentId,
                            entity.message,
                            entity.flag,
                            2
                        ).show()
                    }
                }
                userName.text = entity.username
                // Delete is offered when the entity's deleteFlag is 1 or the comment is the
                // current user's; report is shown exactly when delete is not.
                delete.visibility =
                    if (entity.deleteFlag == 1 || TextUtils.equals(entity.uid.toString(), JVolleyUtils.getInstance().userId)) View.VISIBLE else View.GONE
                ivReport.visibility = if (delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                delete.setOnClickListener {
                    AlertDialog(this@DailySpokenPeriodicalHomeActivity.context).builder().setMsg("确定要删除?")
                        .setNegativeButton("", null)
                        .setPositiveButton(
                            ""
                        ) { v: View? -> commentsDelete(position) }
                        .show()
                }
                commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(entity.dateline)
                content.text = entity.message
                // A flag of 0 shows the review notice on the comment.
                reviewText.visibility = if (entity.flag == 0) View.VISIBLE else View.GONE
                if (entity.ispraise == 1) {
                    tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
                } else {
                    tvPraise.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
                }
                // Counts of 0 or below are shown as 0.
                tvPraise.text = if (entity.praisecount > 0) entity.praisecount.toString() + "" else "0"
                tvPraise.setOnClickListener {
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        praiseComments(position, entity)
                    }
                }
                val comment = binding.comment
                // Sets up a reply to the main comment: the row's position and the comment id
                // become the target, and the input type becomes 1.
                comment.setOnClickListener {
                    commentsPosition = position
                    currentInputType = 1
                    replyHostId = entity.commentId
                    showInputView(currentInputType)
                }
                val floorList = binding.floorList
                if (entity.reply == null || entity.reply.isEmpty()) {
                    floorList.visibility = View.GONE
                } else {
                    floorList.visibility = View.VISIBLE
                    // The floor adapter is kept on the nested list and reused when the holder is
                    // rebound.
                    var adapter = floorList.adapter as FloorCommentAdapter?
                    if (adapter == null) {
                        adapter = FloorCommentAdapter()
                        floorList.adapter = adapter
                    }
                    adapter.bindData(true, entity.reply)
                    adapter.setTotalFloorLength(entity.replynum)
                    // Stored on the floor adapter so its click handler can recover the outer
                    // comment's position.
                    adapter.outPosition = position
                    // Sets up a reply to one floor entry: outer position, floor index, comment id
                    // and the entry's replyid become the target, and the input type becomes 2.
                    adapter.setOnItemClickListener { floorAdapter, holder, view, floorPosition ->
                        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                            commentsPosition = (floorAdapter as FloorCommentAdapter).outPosition
                            userCommentsPosition = floorPosition
                            replyHostId = entity.commentId
                            replyFloorId = entity.reply[floorPosition].replyid
                            currentInputType = 2
                            showInputView(currentInputType)
                        }
                    }
                }
            }

        }
    }

    /**
     * Opens the report screen for this lesson; the report row and getNextStep lead here once all
     * steps count as done.
     */
    private fun goResultClick() {
        DailySpokenPeriodicalReportActivity.launch(context, news_id)
    }

    /**
     * 0 until a reply button is tapped, then 1 for the main comment or 2 for a floor entry;
     * editPublish sends nothing while it is 0.
     */
    private var currentInputType = 0

    /**
     * List item of type 9 that the adapter renders as the report entry.
     */
    data class GoResult(var primaryParam: Boolean = false) : IArticleContent {
        override fun getType(): Int {
            return 9
        }
    }


    /**
     * Ensures the header text and background height are set only from the first successful load.
     */
    private var isFirst = true
    /**
     * Latest step container from a refresh, read by getRankType and refreshStepEnd.
     */
    private var outData: CategoryContainer? = null
    /**
     * One instance is reused as the report row on every refresh.
     */
    private val goResul = GoResult()
    /**
     * Set to the row showing the playing animation while it binds.
     */
    private var preListeningPosition = -1

    /**
     * true reloads everything from page 1, and false appends the next comment page. A page of 20
     * or more means more may follow and sets footer state 2; otherwise the state is 1.
     */
    private fun requestData(isUpData: Boolean) {
        if (isUpData) {
            pageIndex = 1
            // zip waits for both the steps and the first comment page, builds one list from them,
            // and reports failure if either request fails.
            Observable.zip(
                RetrofitService.getInstance().requestCategoryData(news_id),
                RetrofitService.getInstance().requestcommentData(news_id, pageIndex)
            ) { data, comments ->
                val dataTemp = arrayListOf<IArticleContent?>()
                // The header, steps and report row are added only when there is at least one step.
                if (data != null && data.type_list.size != 0) {
                    outData = data
                    refreshHeadMsg(data)
                    dataTemp.add(data)
                    dataTemp.addAll(data.type_list)
                    dataTemp.add(goResul)
                }
                // The notes title is always added. It is followed by the comments, or by the
                // placeholder when the page is empty; a null page adds neither.
                dataTemp.add(NotesTitle(-1, -1))
                comments?.let {
                    if (it.size > 0) {
                        dataTemp.addAll(comments)
                        binding.srLayout.mHasMore = it.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    } else {
                        dataTemp.add(EmptyComment())
                    }
                }
                dataTemp
            }.subscribe({ a ->
                adapter.refreshData(a!!)
                binding.srLayout.onComplete()
            }) { t ->
                showToast(t.message)
                binding.srLayout.onComplete()
            }
        } else {
            // Load-more uses a different request from the refresh path, with page size 20 to match
            // the hasMore threshold.
            val jsonObject = JsonObject()
            jsonObject.addProperty("from_id", news_id)
            jsonObject.addProperty("type_flag", 40)
            jsonObject.addProperty("PageIndex", pageIndex)
            jsonObject.addProperty("PageSize", 20)
            JVolleyUtils.getInstance().send(
                "comment_commentlist", jsonObject,
                object :
                    RequestCallBack<List<CommentsEntity>>() {
                    override fun onSuccess(info: ResponseInfo<List<CommentsEntity>>?) {
                        if (info == null) return
                        val result = info.result ?: return
                        adapter.appendData(result)
                        binding.srLayout.mHasMore = result.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        // The page was not loaded, so the next load-more asks for it again.
                        if (pageIndex > 1) {
                            pageIndex--
                        }
                    }

                    // Runs after either outcome, so the load-more spinner always stops.
                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        binding.srLayout.onComplete()
                    }
                })
        }
    }

    /**
     * Sets the title, the learner count and the top background height once. The height is measured
     * after layout, to 48dp below the count text.
     */
    private fun refreshHeadMsg(data: CategoryContainer) {
        if (isFirst) {
            binding.title.text = data.title
            binding.title2.text = data.title
            binding.peopleNum.text = "已学完：${data.people_num}"
            binding.peopleNum.post {
                val layoutParams = binding.topBg.layoutParams
                layoutParams.height = binding.peopleNum.bottom + Utils.dp2px(48)
                binding.topBg.layoutParams = layoutParams
            }
            isFirst = false
        }
    }

    /**
     * Rebinds every row on return from a step screen, so the done marks and the playing animation,
     * which read state at bind time, are current.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the input group, focuses it and opens the keyboard; type 1 and 2 only choose the hint.
     */
    private fun showInputView(type: Int) {
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        when (type) {
            1 -> binding.editContent.setHint("回复主贴")
            2 -> binding.editContent.setHint("回复评论")
        }
        SystemUtils.showSoftKeyBoard(this)
    }

    /**
     * Sends to whichever target the last reply tap chose; the target fields stay as they are after
     * sending.
     */
    private fun editPublish(content: String) {
        if (currentInputType == 1) { //回复楼主评论
            replyCommentsHost(content)
        } else if (currentInputType == 2) { //回复楼层评论
            replyCommentsFloor(content)
        }
    }

    /**
     * The reply target is read when the server answers, not when the request is sent, so the reply
     * lands in the row these fields name at that moment.
     */
    private var commentsPosition = 0
    private var userCommentsPosition = 0//楼层中子条目的位置
    private var replyHostId = 0L
    private var replyFloorId = 0L
    /**
     * Sends a reply to the main comment with the stored username. The input is cleared on any
     * success, even with no result, and a failed local insert is only logged.
     */
    private fun replyCommentsHost(message: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message", message)
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonObject.addProperty("comment_id", replyHostId)
        JVolleyUtils.getInstance()
            .send("comment_newsreplyhost", jsonObject,
                object : RequestCallBack<CommentsEntity.ReplyEntity?>() {
                    override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity?>?) {
                        cleanInputText()
                        if (info?.result == null) {
                            return
                        }
                        try {
                            adapter.addItemComment(commentsPosition, info.result)
                        } catch (e: Exception) {
                            LogUtil.d("---->api desc error:$e")
                        }
                    }
                })
    }

    /**
     * Same as the main-comment reply, but also sends the floor entry's id as upid and inserts the
     * result after that entry.
     */
    private fun replyCommentsFloor(message: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("message", message)
        jsonObject.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonObject.addProperty("comment_id", replyHostId)
        jsonObject.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance()
            .send("comment_newsreply", jsonObject,
                object : RequestCallBack<CommentsEntity.ReplyEntity?>() {
                    override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity?>?) {
                        cleanInputText()
                        if (info?.result == null) {
                            return
                        }
                        try {
                            adapter.addItemComment(commentsPosition, userCommentsPosition, info.result)
                        } catch (e: Exception) {
                            LogUtil.d("---->api desc error:$e")
                        }
                    }
                })
    }

    /**
     * Null or empty text is refused with a toast.
     */
    private fun checkCommentInfo(s: CharSequence?): Boolean {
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
     * Asks for prices with argument 1 and keeps the money of the entry whose id is 3; if several
     * match, the last one wins.
     */
    private fun getChangxueVipPrice() {
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(info: ResponseInfo<VipPricesInfo>) {
                val vipPrices = info.result.mVipPrices
                for (vipPrice in vipPrices) {
                    if (vipPrice.id == 3) {
                        changxueYearPrice = vipPrice.money
                    }
                }
            }
        }, 1)
    }
}
