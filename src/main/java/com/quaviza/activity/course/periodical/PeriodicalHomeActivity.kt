/*
 * Shows the study home for one periodical article: a header with title and completion count, a
 * list of study steps, a results entry and a paged comment section, all in one RecyclerView.
 * requestData zips the category request with the first comment page into one ordered list: the
 * CategoryContainer header, its PeriodicalCategory steps, a GoResult row, a notes title, then
 * comments or an EmptyComment row. ContainerAdapter binds those rows by their type number and
 * routes step clicks through stepClick, which checks membership flags, records the step index and
 * opens the matching study screen. Step results come back through refreshStepEnd, which updates
 * the scores, the header average and the progress shown in an open program list. Comment replies
 * depend on shared fields: a click stores the target comment, floor and input type, and the
 * publish button later reads them to choose the request and to insert the server's reply into the
 * right row.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.USTV.USTVCategoryHomeAct
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.course.entity.CategoryContainer
import com.quaviza.activity.course.entity.PeriodicalCategory
import com.quaviza.activity.course.listener.TrainingCommitManager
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
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog
import com.quaviza.partner_training.entity.AITeacher
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.manager.AITrainingTeacherManager
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.utils.LogUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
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
import com.makeramen.roundedimageview.RoundedImageView

import kotlin.math.ceil
import kotlin.math.roundToInt

import rx.Observable

/**
 * The list positions used throughout depend on the row order built in requestData: position 0 is
 * the CategoryContainer and positions 1 to n are the steps, so curStudyStepIndex, programPosition
 * callbacks and refreshStepEnd all treat a step's adapter position as its identity.
 */
class PeriodicalHomeActivity : BaseActivity() {

    private lateinit var news_id: String
    private var catid = 0

    lateinit var adapter: ContainerAdapter
    private lateinit var channel: Channel
    private var outData: CategoryContainer? = null
    /**
     * Adapter position of the comment being replied to; set by a click and read only when the
     * reply request succeeds.
     */
    private var commentsPosition = 0
    /**
     * Index inside the comment's reply list of the floor being answered; the new floor reply is
     * inserted just after it.
     */
    private var userCommentsPosition = 0
    private var replyHostId: Long = 0
    private var replyFloorId: Long = 0
    /**
     * Selects the reply route in editPublish: 1 replies to the comment itself, 2 replies to one of
     * its floors, and any other value makes publishing do nothing.
     */
    private var currentInputType = 0
    private var dirType = 0
    private var skip_type = 0
    var changxueYearPrice = 0
    var vipCanUse = false
    private var vip_type = 0
    /**
     * Copied from the channel in onCreate; 1 makes every step free, and it is ORed into vipCanUse
     * in both branches that set it.
     */
    private var vip_free = 1
    /**
     * Row of this article in a program list screen, or -1 when it was not opened from one; with
     * -1, refreshStepEnd does not push progress anywhere.
     */
    private var programPosition = -1
    /**
     * Starts at 2 but is reset to 1 by every full refresh, so the first load-more asks for page 2.
     */
    private var pageIndex = 2
    /**
     * Adapter position of the last step the user opened, or -1 if none yet; restored from SPUtil
     * in onCreate and saved again in onDestroy.
     */
    private var curStudyStepIndex = -1
    /**
     * A single shared GoResult row is added after the steps on every full refresh.
     */
    private val goResul: GoResult = GoResult()
    /**
     * Guards refreshHeadMsg so the header text and background height are set from the first
     * successful load only.
     */
    private var isFirst = true
    /**
     * Written by CategoryItemVH with the row whose step is currently playing audio.
     */
    private var preListeningPosition = -1
    /**
     * Per-article preference key, so each news_id keeps its own resume step.
     */
    private lateinit var CUR_STUDY_STEP_INDEX_KEY: String
    private lateinit var binding: ActivityPeriodicalHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets may rotate, which is what onConfigurationChanged
        // handles.
        if(!ScreenUtils.isPad(this)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The channel extra is required; launch always puts one, and without it the screen fails
        // here.
        channel = intent.getParcelableExtra<Channel>("channel")!!
        news_id = channel.news_id
        catid = channel.catid.toInt()
        dirType = intent.getIntExtra("dirType", 0)
        vip_type = intent.getIntExtra("vip_type", 0)
        programPosition = intent.getIntExtra("programPosition", -1)
        vip_free = channel.vip_free
        skip_type = intent.getIntExtra("skip_type", 0)//2 名著
        //记录当前步骤的key
        CUR_STUDY_STEP_INDEX_KEY = "cur_study_step_index_key_$news_id"
        // SPUtil.get returns an untyped value, so it is read as Number before narrowing to Int; -1
        // is the default when nothing has been saved for this article.
        curStudyStepIndex = (SPUtil.get(CUR_STUDY_STEP_INDEX_KEY, -1) as Number).toInt()


        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_home)
        // The button text depends on whether a step has ever been opened for this article.
        binding.goStudy.text = if (curStudyStepIndex == -1) "开始学习" else "继续学习"

        binding.titleGoback.setOnClickListener { finish() }
        binding.share.setOnClickListener {
            ShareDialog(context).setShareType(-1).show()
        }

        //排行榜
        binding.goRank.setOnClickListener {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return@setOnClickListener
            // Only step types 5 to 8 are listed in the rank screen; see rankType.
            val rankType = rankType
            PeriodicalRankActivity.launch(this, rankType, news_id)
        }
        //继续学习
        binding.goStudy.setOnClickListener {
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) return@setOnClickListener
            // With no saved step, the first step row is used; position 1 because position 0 holds
            // the CategoryContainer header.
            if (curStudyStepIndex == -1) curStudyStepIndex = 1
            getNextStep(curStudyStepIndex)
        }
        // Publishing an empty field only shows a toast; otherwise the text goes to the reply route
        // chosen by currentInputType, and the field is cleared only when the server accepts it.
        binding.btPublish.setOnClickListener {
            val content = binding.editContent.text
            if (checkCommentInfo(content)) {
                editPublish(content.toString())
                SystemUtils.hideSoftKeyBoard(this, binding.editContent)
            }
        }
        //评论相关编辑Bg布局调整
        val root = binding.root
        // Pushes the comment input bar up by the keyboard height while the keyboard is open, and
        // hides the whole input group when the keyboard closes, so closing the keyboard also
        // abandons the reply.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(root)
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
        //底部拿出20pt空间，为了显示一些弥散阴影
        binding.bottomContainer.post {
            val layoutParams = binding.bottomShadow.layoutParams
            layoutParams.height = binding.bottomContainer.height + Utils.dp2px(20)
            binding.bottomShadow.layoutParams = layoutParams
        }
        val actionBarLayout = binding.toolbar
        val layoutParams = actionBarLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The toolbar is shifted below the status bar by its height.
        layoutParams.topMargin = statusBarHeight
        actionBarLayout.layoutParams = layoutParams
        binding.title2.alpha = 0f
        adapter = ContainerAdapter(this)
        binding.rv.adapter = adapter

        // Pull-to-refresh reloads the article and the first comment page; load-more fetches only
        // the next comment page.
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                requestData(true)
            }

            override fun onLoadMore() {
                // Incremented before the request, so the page number is already advanced when
                // requestData(false) reads it.
                pageIndex++
                requestData(false)
            }
        })
        binding.srLayout.onRefresh()
        binding.srLayout.isRefreshing = true
        // For skip_type 2, vipCanUse stays false until the free-info request returns; steps opened
        // before then are gated as if the user had no free access.
        if (skip_type == 2) {
            //如果是名著
            mingzhuRetrialInfo()
        } else {
            vipCanUse = vip_free == 1
        }
        // Fetches membership prices in the background; only changxueYearPrice is updated from the
        // reply.
        getChangxueVipPrice()
        //如果老师还没有请求则请求
        if (TextUtils.isEmpty(AITrainingTeacherManager.getTeacherAvatar())) {
            // The teacher list is requested only when no teacher avatar is cached; AI steps later
            // copy this teacher into the scene detail.
            getTeacherList()
        }
    }

    /**
     * Portrait shows one row per item; landscape uses a 3-column grid.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rv.layoutManager = LinearLayoutManager(this)
        } else {
            val spanCount = 3
            val manager = GridLayoutManager(this, spanCount)
            // Step rows take one cell each, so three steps share a row; the header, result row and
            // comment rows span all three columns.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = adapter.getItem(position)
                    return if (data is PeriodicalCategory) {
                        1
                    } else {
                        spanCount
                    }
                }
            }
            binding.rv.layoutManager = manager
        }
    }


    fun goRank() {
        binding.goRank.performClick()
    }


    /**
     * Builds the step-type-to-name map passed to the rank screen from the loaded category list,
     * keeping only types 5 to 8. LinkedHashMap keeps the server's order, and a repeated type keeps
     * its first position but takes the last name. Before any data loads the map is empty.
     */
    private val rankType: Map<Int, String>
        //显示的排行列表
        get() {
            val map: MutableMap<Int, String> = LinkedHashMap()
            if (outData != null && outData!!.type_list.isNotEmpty()) {
                for (category in outData!!.type_list) {
                    val type = category.category_type
                    //声音、小口语、大口语、AI
                    if (type == 5 || type == 6 || type == 7 || type == 8) {
                        map[category.category_type] = category.name
                    }
                }
            }
            return map
        }

    /**
     * Opens the step at the given adapter position, or the report screen if every step already
     * counts as finished; a position that does not hold a step does nothing.
     */
    fun getNextStep(nextPosition: Int) {
        //如果做完所有
        if (adapter.isAllEnd) {
            goResultClick()
            return
        }
        val itemPostion = nextPosition
        // nextPosition is an adapter position, not an index into type_list; the header row shifts
        // steps by one.
        val data: IArticleContent? = adapter.getItem(itemPostion)
        if (data is PeriodicalCategory) {
            adapter.stepClick(itemPostion, data)
        }
    }

    /**
     * Reports seconds spent on a step type for this article; zero or negative times are not sent,
     * and the response is ignored.
     */
    fun commitUseTime(type: Int, useTime: Int) {
        if (useTime <= 0) return
        val body = JsonObject()
        body.addProperty("news_id", news_id)
        body.addProperty("type", type)
        body.addProperty("catid", catid)
        body.addProperty("used_time", useTime)
        JVolleyUtils.getInstance().send("v9_news_setarticlestudytime", body, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
            }
        })
    }


    /**
     * Called with a step's adapter position and its new score; a score of zero or less changes
     * nothing.
     */
    fun refreshStepEnd(position: Int, point: Int) {
        Log.d("Logger", "refreshStepEnd:  position:$position point:$point")
        // Example: steps of types 5 and 6 scoring 80 and 50, plus a type 1 step at 10 and a type 2
        // step at 0, give end = 2, allScore = 130 and average round(65.0) = 65; continuous_end is
        // 2, counting the 80 and the 10.
        if (point > 0) {
            val data = adapter.getItem(position)
            (data as PeriodicalCategory).point = point
            // end counts scored steps (types 5 to 8) and allScore sums their points for the
            // average.
            var end = 0
            var allScore = 0
            val endFuncScore = 60
            // continuous_end counts completed steps: a scored step needs 60 or more, any other
            // step needs a point above 0.
            var continuous_end = 0
            var parentItem: CategoryContainer? = null
            // The last CategoryContainer in the list receives the average; with the layout from
            // requestData there is exactly one, at position 0.
            for (item in adapter.getItems()) {
                if(item is PeriodicalCategory){
                    //跟读、朗读、口述算分阶梯
                    if(item.category_type == 5||item.category_type == 6||item.category_type == 7||item.category_type == 8){
                        end++
                        allScore += item.point
                        if(item.point >= endFuncScore) continuous_end++
                    }else if(item.point > 0) continuous_end++
                }
                if (item is CategoryContainer) {
                    parentItem = item
                }
            }
            if (end != 0 && parentItem != null) {
                // The stored average only rises: coerceAtLeast keeps the higher of the old value
                // and the new mean, so a worse retake does not lower it.
                parentItem.avg_point = parentItem.avg_point.coerceAtLeast(((allScore).toFloat() / end).roundToInt())
            }
            adapter.notifyDataSetChanged()
            //刷新课程列表里的进度
            if (programPosition != -1) {
                if (outData?.type_list?.size == 0) return
                // Progress is the percentage of completed steps over the server's step count,
                // rounded up; 1 of 3 gives 33.33, which becomes 34.
                val progress = ceil((continuous_end.toDouble() / outData!!.type_list.size) * 100).toInt()
                // Pushes the new progress into whichever program list screens are still open, at
                // the row this article came from.
                var activity: PeriodicalProgramActivity? = AppManager.getActivity(PeriodicalProgramActivity::class.java)
                if (activity != null && activity.adapter != null) activity.adapter.refreshItemProgress(programPosition, progress)

                var activity2: USTVCategoryHomeAct? = AppManager.getActivity(USTVCategoryHomeAct::class.java)
                if (activity2 != null && activity2.adaper != null) activity2.adaper.refreshItemPorgress(programPosition, progress)
            }
        }
    }

    /**
     * Saving here means the resume step survives closing the screen, and the next onCreate reads
     * it under the same key.
     */
    override fun onDestroy() {
        super.onDestroy()
        //记录当前步骤
        SPUtil.put(CUR_STUDY_STEP_INDEX_KEY, curStudyStepIndex)
    }

    /**
     * isFirst here is the parameter and shadows the field of the same name; true means a full
     * reload of the article and comment page 1.
     */
    private fun requestData(isFirst: Boolean) {
        if (isFirst) {
            // A full reload restarts paging so the next load-more requests page 2.
            pageIndex = 1
            val dataApi = RetrofitService.getInstance().requestCategoryData(news_id)
            val commentsApi = RetrofitService.getInstance().requestcommentData(news_id, pageIndex)
            // The zip waits for both requests and builds the whole list at once; if either fails,
            // the error branch shows a toast and leaves the old list in place.
            val zip = Observable.zip(dataApi, commentsApi) { data, commentsData ->
                val resultData = mutableListOf<IArticleContent>()
                if (data != null && data.type_list.size != 0) {
                    outData = data
                    refreshHeadMsg(data);
                    resultData.add(data)
                    resultData.addAll(data.type_list)
                    resultData.add(goResul)
                }
                resultData.add(NotesTitle(-1, -1))//评论标题
                commentsData?.let {
                    if (it.isNotEmpty()) {
                        resultData.addAll(it)
                        // A page of 20 or more comments means another page may exist; fewer ends
                        // paging. The adapter footer gets state 2 in the first case and 1
                        // otherwise.
                        binding.srLayout.mHasMore = it.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    } else {
                        resultData.add(EmptyComment())//空评论标题
                    }
                }
                resultData
            }
            // refreshData replaces every row, so previously appended comment pages are dropped on
            // refresh.
            zip.subscribe({
                adapter.refreshData(it)
                binding.srLayout.onComplete()
            }, { t ->
                showToast(t.message)
                binding.srLayout.onComplete()
            })
        } else {
            // Load-more uses a separate comment request with the same page size of 20 that the
            // full reload uses to decide mHasMore.
            val body = JsonObject()
            body.addProperty("from_id", news_id)
            body.addProperty("type_flag", 40)
            body.addProperty("PageIndex", pageIndex)
            body.addProperty("PageSize", 20)
            // Rows are appended after the existing comments; the refresh layout is completed in
            // onFinish whether the request succeeded or not.
            JVolleyUtils.getInstance().send("comment_commentlist", body, object : RequestCallBack<List<CommentsEntity?>?>() {
                override fun onSuccess(info: ResponseInfo<List<CommentsEntity?>?>) {
                    info?.let {
                        it.result?.let {
                            adapter.appendData(it as List<IArticleContent>)
                            binding.srLayout.mHasMore = it.size >= 20
                            adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                        }
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.srLayout.onComplete()
                }
            })
        }
    }

    /**
     * Fills the header only on the first load; later refreshes keep the first title and
     * finished-people count.
     */
    private fun refreshHeadMsg(data: CategoryContainer?) {
        if (isFirst) {
            binding.title.text = data!!.title
            binding.title2.text = data.title
            binding.peopleNum.text = "已学完：" + data.people_num
            // After layout, the top background is sized to end 48dp below the people count text.
            binding.peopleNum.post {
                val layoutParams = binding.topBg.layoutParams
                layoutParams!!.height = binding.peopleNum.bottom + Utils.dp2px(48)
                binding.topBg.layoutParams = layoutParams
            }
            isFirst = false
        }
    }

    /**
     * Rebinding on resume lets completion marks, the header average and the playing indicator
     * reflect changes made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged();
    }

    /**
     * Item view types come from each row's IArticleContent type: 3 comment, 2 notes title, 7
     * category header, 8 study step, 9 result row, and anything else the empty-comments row.
     */
    inner class ContainerAdapter(context: Context) : OSCBaseRecyclerAdapter<IArticleContent?>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        /**
         * Clears before adding, so the list holds exactly the rows built by the latest full load.
         */
        fun refreshData(dataTemps: List<IArticleContent?>) {
            clear()
            addAll(dataTemps)
        }

        /**
         * Adds the rows after whatever is already in the list, which is the comment section's end.
         */
        fun appendData(appendData: List<IArticleContent>) {
            addAll(appendData)
        }

        /**
         * Walks every row and returns false on the first unfinished step; with no step rows at all
         * it returns true.
         */
        val isAllEnd: Boolean
            get() {
                val iterator = getItems().iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is PeriodicalCategory) {
                        // Types 5, 6, 7 and 8 need at least 60 to count as finished. Every other
                        // type only needs a point other than -1.
                        if((item.category_type == 5 || item.category_type == 6 || item.category_type == 7 || item.category_type == 8) && item.point < 60){
                            return false
                        }else if(item.point == -1){
                            return false
                        }
                    }
                }
                return true
            }
        /**
         * Counts steps with any recorded point, including scored types below 60, so it can be
         * higher than the number isAllEnd treats as finished.
         */
        val endNumber: Int
            get() {
                var end = 0
                val iterator = getItems().iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is PeriodicalCategory && item.point != -1) {
                        end++
                    }
                }
                return end
            }

        /**
         * Comment, step, header and result rows use binding-backed holders with their own
         * bindData; the notes title and empty row are static views inflated once per holder.
         */
        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            when (type) {
                3 -> {
                    val binding = DataBindingUtil.inflate<ItemCommentBinding>(LayoutInflater.from(this@PeriodicalHomeActivity.context), R.layout.item_comment, parent, false)
                    return CommentsVH(binding)
                }
                2 -> {
                    val notesTitle = LayoutInflater.from(this@PeriodicalHomeActivity.context).inflate(R.layout.periodical_home_notes_title, parent, false)
                    return object : RecyclerView.ViewHolder(notesTitle) {}
                }
                7 -> {
                    val binding = DataBindingUtil.inflate<PeriodicalHomeCageoryTitleBinding>(LayoutInflater.from(this@PeriodicalHomeActivity.context), R.layout.periodical_home_cageory_title, parent, false)
                    return CategoryTitleVH(binding)
                }
                8 -> {
                    val binding = DataBindingUtil.inflate<PeriodicalHomeCategoryItemBinding>(LayoutInflater.from(this@PeriodicalHomeActivity.context), R.layout.periodical_home_category_item, parent, false)
                    return CategoryItemVH(binding)
                }
                9 -> {
                    val binding = DataBindingUtil.inflate<PeriodicalHomeGoResultBinding>(LayoutInflater.from(this@PeriodicalHomeActivity.context), R.layout.periodical_home_go_result, parent, false)
                    return GoResultVH(binding)
                }
                else -> {
                    val view = LayoutInflater.from(this@PeriodicalHomeActivity.context).inflate(R.layout.item_empty_notes, parent, false)
                    val description = view.findViewById<TextView>(R.id.des)
                    description.text = "还没有人在这里留下评论"
                    return object : RecyclerView.ViewHolder(view) {}
                }
            }
        }

        /**
         * Only types 3, 7, 8 and 9 need per-position binding; the other rows show fixed content.
         */
        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, `object`: IArticleContent?, position: Int) {
            when (`object`!!.type) {
                3 -> {
                    val commentsVH = holder as CommentsVH
                    commentsVH.bindData(position)
                }
                7 -> {
                    val categoryVh = holder as CategoryTitleVH
                    categoryVh.bindData(position)
                }
                9 -> {
                    val goResultVH = holder as GoResultVH
                    goResultVH.bindData(position)
                }
                8 -> {
                    val itemVH = holder as CategoryItemVH
                    itemVH.bindData(position)
                }
            }
        }


        /**
         * Rows without data fall back to the base adapter's type, which covers rows that are not
         * items.
         */
        override fun getItemViewType(position: Int): Int {
            val data = getItem(position)
            return data?.type ?: super.getItemViewType(position)
        }

        /**
         * Each bind sets all click listeners again with the current position and entity, so
         * recycled holders never keep a previous comment's targets.
         */
        inner class CommentsVH internal constructor(private var binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root!!) {
            fun bindData(position: Int) {
                val entity: CommentsEntity = this@ContainerAdapter.getItem(position) as CommentsEntity
                //评论
                val userPortrait: RoundedImageView = this.binding.userIcon!!
                val userName: TextView = this.binding.userName!!
                val delete: AppCompatImageView = this.binding.delete!!
                val commentOtherInfo: TextView = this.binding.commentOtherInfo!!
                val content: TextView = this.binding.content!!
                val reviewText: TextView = this.binding.reviewText!!
                val praise: AppCompatTextView = this.binding.tvPraise!!
                val ivReport: AppCompatImageView = this.binding.ivReport!!

                Images.getInstance().displayHeader(entity.icon, userPortrait as ImageView)
                userPortrait.setOnClickListener { v: View? -> UserHomeActivity.launch(this@PeriodicalHomeActivity.context, entity.uid) }
                ivReport.setOnClickListener { v: View? ->
                    if (BaseApplication.getInstance().isLoginAndGoLogin) {
                        ReportDialog(this@PeriodicalHomeActivity.context, entity.commentId, entity.message, entity.flag, 1).show()
                    }
                }
                userName.text = entity.username
                // The delete icon shows when the comment carries deleteFlag 1 or was written by
                // the logged-in user, compared as strings.
                delete.visibility = if (entity.deleteFlag == 1 || TextUtils.equals(entity.uid.toString(), JVolleyUtils.getInstance().userId)) View.VISIBLE else View.GONE
                // Report and delete are mutually exclusive: exactly one of the two icons is
                // visible.
                ivReport.visibility = if (delete.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // Deletion asks for confirmation first and then removes the row at the position
                // captured during binding.
                binding.delete!!.setOnClickListener { v: View? ->
                    AlertDialog(this@PeriodicalHomeActivity.context)
                            .builder().setMsg("确定要删除?").setNegativeButton("", null)
                            .setPositiveButton("") { commentsDelete(position) }.show()
                }
                commentOtherInfo.text = TimeUtils.getStandardNoticeTimeStamp(entity.dateline)
                content.text = entity.message
                // The review label shows only for comments whose flag is 0.
                reviewText.visibility = if (entity.flag == 0) View.VISIBLE else View.GONE

                //点赞
                if (entity.ispraise == 1) {
                    praise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
                    praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
                } else {
                    praise.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
                }
                // Any count of zero or less displays as 0.
                praise.text = if (entity.praisecount > 0) "" + entity.praisecount else "0"
                binding.tvPraise!!.setOnClickListener { v: View? ->
                    if (BaseApplication.getInstance().isLoginAndGoLogin) {
                        praiseComments(position, entity)
                    }
                }
                //评论楼层
                binding.comment!!.setOnClickListener { v: View? ->
                    commentsPosition = position
                    // Stores which comment is being answered and in which mode before opening the
                    // keyboard; editPublish reads these when the user sends.
                    currentInputType = 1
                    replyHostId = entity!!.commentId
                    showInputView(currentInputType)
                }
                val floorList = binding.floorList
                // The floor list is shown only when the comment has replies; otherwise it is
                // hidden so recycled rows do not keep old floors.
                if (entity.reply != null && entity.reply.isNotEmpty()) {
                    floorList!!.visibility = View.VISIBLE
                    // Reuses the nested adapter already attached to a recycled row instead of
                    // creating a new one each bind.
                    var adapter = floorList.adapter as FloorCommentAdapter?
                    if (adapter == null) {
                        adapter = FloorCommentAdapter()
                        floorList.adapter = adapter
                    }
                    adapter.bindData(true, entity.reply)
                    adapter.setTotalFloorLength(entity.replynum)
                    adapter.outPosition = position
                    // outPosition tells the floor click which comment row it belongs to, since the
                    // nested adapter only knows its own index.
                    adapter.setOnItemClickListener { itemAdapter, _, _, inPosition ->
                        if (BaseApplication.getInstance().isLoginAndGoLogin) {
                            val floorAdapter = itemAdapter as FloorCommentAdapter
                            commentsPosition = floorAdapter.outPosition
                            userCommentsPosition = inPosition
                            replyHostId = entity.commentId
                            // The upid for a floor reply is the replyid of the tapped floor.
                            replyFloorId = entity.reply[inPosition].replyid
                            currentInputType = 2
                            showInputView(currentInputType)
                        }
                    }
                } else {
                    floorList!!.visibility = View.GONE
                }
            }

        }

        /**
         * Until every step is finished the result row is hidden and sized 0 by 0, so it takes no
         * space in the list.
         */
        inner class GoResultVH internal constructor(private var binding: PeriodicalHomeGoResultBinding) : RecyclerView.ViewHolder(binding.root!!) {
            fun bindData(position: Int) {
                // Layout params are changed in place and assigned back so the new size is applied.
                val layoutParams = binding!!.root.layoutParams as RecyclerView.LayoutParams
                if (isAllEnd) {
                    layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                    layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                    binding!!.root.visibility = View.VISIBLE
                } else {
                    binding!!.root.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                }
                binding!!.root.layoutParams = layoutParams
                binding!!.root.setOnClickListener { goResultClick() }
            }
        }

        /**
         * Login is checked first; a logged-out tap only triggers the login flow and records
         * nothing.
         */
        fun stepClick(position: Int, data: PeriodicalCategory) {
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return
            // The opened position is remembered before any membership check, so the resume button
            // targets this step even when a dialog blocks entry.
            curStudyStepIndex =
                    position // -1 代表初始
            binding.goStudy.text = "继续学习"
            //一切都先记录当前的技能点
            channel.periodicalTitle = data.name
            // Types 2, 3 and 4 pass context through fields on the shared channel object before
            // opening; types 1, 5, 6 and 7 pass ids and positions as arguments, and type 8 loads
            // an AI scene first.
            when (data.category_type) {
                1 -> { //单词
                    PeriodicalPreviewWordActivity.launch(this@PeriodicalHomeActivity.context, news_id, position, 1)
                }
                2 -> {//盲听
                    //结束所有播放
                    if (BaseApplication.getInstance().player.isPlaying) {
                        BaseApplication.getInstance().player.stop()
                    }
                    // Marks the channel as opened from a periodical and records which step and
                    // score it came from, plus the free flag.
                    channel.isPeriodical = 1
                    channel.periodicalPosition = position
                    channel.periodicalType = 2
                    channel.periodicalPoint = data.point
                    channel.sentenceSort = -1
                    channel.vip_free = vip_free
                    ArticleManager.enterAD(this@PeriodicalHomeActivity.context, channel, dirType)
                }
                3 -> { //sentense
                    channel.isPeriodical = 1
                    channel.periodicalPosition = position
                    channel.periodicalType = 3
                    channel.periodicalPoint = data.point
                    channel.vip_free = vip_free
                    ArticleManager.enterAD(this@PeriodicalHomeActivity.context, channel, dirType)
                }
                4 -> { //重点讲解

                    // This step is blocked only when free access is off, the article is not free
                    // and the user is not platinum; in every other case it opens.
                    if (!vipCanUse && (vip_free == 0)) {
                        if (BaseApplication.getInstance().is_platinum == 0) {
                            ChangxueVipDialog(this@PeriodicalHomeActivity, vip_type).show()
                            return
                        }
                    }
                    channel.isPeriodical = 1
                    channel.periodicalPosition = position
                    channel.periodicalType = 4
                    channel.periodicalPoint = data.point
                    channel.vip_free = vip_free
                    PeriodicalExplainPointActivity.launch(this@PeriodicalHomeActivity.context, channel, vip_type)
                }
                5 -> {// 声音
                    // A user with free access who is also a VIP goes straight in; everyone else is
                    // checked against the vip_type tier.
                    if (vipCanUse && BaseApplication.getInstance().isVip == 1) {
                        PeriodicalExamActivity.launch(this@PeriodicalHomeActivity.context, catid, news_id, position, 5, false, 0,
                                TrainingCommitManager.PERIODICAL_TYPE)
                    } else {
                        // Tier 2 needs is_changxue and tier 3 needs is_platinum; tier 1 without
                        // platinum is blocked only when free access is off. A vip_type outside 1
                        // to 3 passes all checks and opens the step.
                        if (vip_type == 2 && BaseApplication.getInstance().is_changxue == 0) {
                            ChangxueVipDialog(this@PeriodicalHomeActivity, vip_type).show()
                            return
                        }
                        if (vip_type == 3 && BaseApplication.getInstance().is_platinum == 0) {
                            ChangxueVipDialog(this@PeriodicalHomeActivity, vip_type).show()
                            return
                        }
                        if (vip_type == 1 && BaseApplication.getInstance().is_platinum == 0) {
                            if (!vipCanUse) {
                                VipTipDialog.showDialog()
                                return
                            }
                        }
                        PeriodicalExamActivity.launch(this@PeriodicalHomeActivity.context, catid, news_id, position, 5, false, 0,
                                TrainingCommitManager.PERIODICAL_TYPE)
                    }
                }
                // Types 6 and 7 share the same gating as type 5 but open the oral practice screen,
                // passing the step's type and name.
                6, 7 -> {// 音视听说
                    if (vipCanUse && BaseApplication.getInstance().isVip == 1) {
                        DailySpokenPeriodicalOralActivity.launch(this@PeriodicalHomeActivity.context, catid, news_id, position, data.category_type, data.name)
                    } else {
                        if (vip_type == 2 && BaseApplication.getInstance().is_changxue == 0) {
                            ChangxueVipDialog(this@PeriodicalHomeActivity, vip_type).show()
                            return
                        }
                        if (vip_type == 3 && BaseApplication.getInstance().is_platinum == 0) {
                            ChangxueVipDialog(this@PeriodicalHomeActivity, vip_type).show()
                            return
                        }
                        if (vip_type == 1 && BaseApplication.getInstance().is_platinum == 0) {
                            if (!vipCanUse) {
                                VipTipDialog.showDialog()
                                return
                            }
                        }
                        DailySpokenPeriodicalOralActivity.launch(this@PeriodicalHomeActivity.context, catid, news_id, position, data.category_type, data.name)
                    }
                }
                8 -> {//AI跟谁学
                    // Opens a dialog for the step's AI topic, fetched by topic_id.
                    getSceneDetail(data.params.topic_id)
                }
            }
        }


        /**
         * 评论删除
         *
         * @param position
         */
        private fun commentsDelete(position: Int) {
            // The row is read at the position captured when the comment was bound.
            val `object` = getItem(position)
            val entity = `object` as CommentsEntity
            val body = JsonObject()
            body.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance().send("comment_deletenewscomment", body, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    removeItem(position)
                }
            });
        }

        /**
         * 评论点赞
         *
         * @param position
         */
        private fun praiseComments(position: Int, entity: CommentsEntity?) {
            // A missing entity or a comment already praised sends nothing, so each comment can be
            // praised only once from here.
            if (entity == null || entity.ispraise == 1) {
                return
            }
            val body = JsonObject()
            body.addProperty("comment_id", entity.commentId)
            JVolleyUtils.getInstance().send("comment_newscommentpraise", body, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    // Praised state and count are updated locally on success instead of reloading
                    // the comment.
                    entity.ispraise = 1
                    entity.praisecount++
                    updateItem(position)
                }
            });
        }

        /**
         * 添加楼主评论
         *
         * @param position
         * @param replyEntity
         */
        fun addItemComment(position: Int, replyEntity: CommentsEntity.ReplyEntity?) {
            // Appends a reply to the comment itself at the end of its reply list; a null reply
            // from the server is ignored.
            if (replyEntity == null) {
                return
            }
            // Creates the reply list when the comment had none, so the first reply can be added.
            val `object` = getItem(position) as CommentsEntity
            if (`object`.reply == null) {
                `object`.reply = ArrayList()
            }
            `object`.reply.add(replyEntity)
            `object`.replynum++
            updateItem(position)
        }

        /**
         * 添加楼层回复
         *
         * @param position
         * @param toUserPosition
         * @param entity
         */
        fun addItemComment(position: Int, toUserPosition: Int, entity: CommentsEntity.ReplyEntity?) {
            if (entity == null) {
                return
            }
            val `object` = getItem(position) as CommentsEntity
            // Inserts just after the floor being answered; replying to floor index 1 puts the new
            // reply at index 2.
            `object`.reply.add(toUserPosition + 1, entity)
            `object`.replynum++
            updateItem(position)
        }


        /**
         * Shows completed-over-total steps and, once every step is finished with an average of 60
         * or more, the average score.
         */
        inner class CategoryTitleVH internal constructor(private var binding: PeriodicalHomeCageoryTitleBinding) : RecyclerView.ViewHolder(binding.root!!) {
            fun bindData(position: Int) {
                val container = this@ContainerAdapter.getItem(position) as CategoryContainer
                // Example: with 3 of 5 steps having a recorded point, the progress reads 3/5.
                binding.studyProgress!!.text = (this@PeriodicalHomeActivity.adapter.endNumber).toString() + "/" + container.type_list.size
                binding.avgPoint!!.visibility = if ((container.avg_point >= 60) && isAllEnd) View.VISIBLE else View.GONE
                binding.avgPoint!!.text = container.avg_point.toString() + "分"

            }
        }

        /**
         * Icons by step type; category types 1 to 8 have entries, and the lookup in CategoryItemVH
         * requires one for every step shown.
         */
        private val iconSource:MutableMap<Int,Int> = mutableMapOf(
                Pair(1,R.drawable.periodical_cihui),
                Pair(2,R.drawable.periodical_yingshi),
                Pair(3,R.drawable.periodical_mingzhujingting_zhubojiangjie),
                Pair(4,R.drawable.periodical_zhongdian),
                Pair(5,R.drawable.periodical_kehou),
                Pair(6,R.drawable.periodical_kouyushizhan_mingzhugendu),
                Pair(7,R.drawable.periodical_kouyushizhan_mingzhugendu),
                Pair(8,R.drawable.periodical_ai)
        )

        /**
         * Binds one study step: finished state, name, planned time, icon, click target and the
         * playing indicator.
         */
        inner class CategoryItemVH internal constructor(private var binding: PeriodicalHomeCategoryItemBinding) : RecyclerView.ViewHolder(binding.root!!) {

            fun bindData(position: Int) {
                val categoryItem = this@ContainerAdapter.getItem(position) as PeriodicalCategory
                binding.ivPlay!!.enableClick = false

                //是否已做完；类型5-8需60分以上，其余跟随用户状态
                var isCurrentEnd = false
                // Types 5 to 8 count as finished at 60 points or more; any other type counts once
                // its point is not -1.
                val item = mutableListOf(5,6,7,8)
                if((item.contains(categoryItem.category_type) && categoryItem.point>=60) || (!item.contains(categoryItem.category_type) && categoryItem.point != -1) ){
                    isCurrentEnd = true
                }
                if (isCurrentEnd) {
                    binding.studyEnd!!.visibility = View.VISIBLE
                    binding.name!!.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                } else {
                    binding.name!!.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    binding.studyEnd!!.visibility = View.GONE
                }

                binding.name!!.text = categoryItem.name
                binding.planTime!!.text = categoryItem.subtitle
                // The icon is picked from iconSource by category_type.
                binding.icon!!.setImageResource(iconSource[categoryItem.category_type]!!)
                binding.root!!.setOnClickListener { stepClick(position, categoryItem) }

                // A step shows the animated indicator when the shared player is playing audio from
                // this same article and step type.
                val player = BaseApplication.getInstance().player
                val curMusic = player.curMusic
                if (player.isPlaying && curMusic != null) {
                    if (curMusic.periodicalType == categoryItem.category_type && (curMusic.news_id == news_id)) {
                        binding.ivPlayContainer!!.visibility = View.VISIBLE
                        binding.icon!!.visibility = View.INVISIBLE
                        binding.ivPlay!!.start()
                        // Returns early so the indicator is not reset below; the static icon stays
                        // hidden while it plays.
                        preListeningPosition = position
                        return
                    }
                }
                // In every other case the animation is stopped and the static icon shown again,
                // which also clears state left on a recycled holder.
                binding.ivPlay!!.stop()
                binding.ivPlayContainer!!.visibility = View.GONE
                binding.icon!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marker row placed after the steps; its type 9 selects GoResultVH.
     */
    data class GoResult(var primaryParam: Boolean = false) : IArticleContent {
        override fun getType(): Int {
            return 9
        }
    }

    /**
     * Opens the report screen for this article; reached from the result row and from getNextStep
     * once every step is finished.
     */
    private fun goResultClick() {
        PeriodicalReportActivity.launch(context, news_id)
    }

    /**
     * Loads the AI topic and opens the scene dialog; the progress dialog is closed in onFinish on
     * success or failure.
     */
    private fun getSceneDetail(topic_id: Int) {
        showProgressDialog()
        val body = JsonObject()
        body.addProperty("topic_id", topic_id)
        JVolleyUtils.getInstance().send("keke_ai_gettraintopicinfo", body, object : RequestCallBack<AITrainingSceneDetail>() {
            override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                // The scene is filled with the teacher cached by getTeacherList, so these values
                // are empty if that request has not completed.
                info.result.aiAvatar = AITrainingTeacherManager.getTeacherAvatar()
                info.result.tid = AITrainingTeacherManager.getTeacherId()
                info.result.teacherName = AITrainingTeacherManager.getTeacherName()
                AIPartnerTrainingSceneDialog(this@PeriodicalHomeActivity, info.result).show()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Caches the first teacher in the returned list for later AI scenes.
     */
    private fun getTeacherList() {
        showProgressDialog()
        JVolleyUtils.getInstance().send("keke_ai_gettrainteacherlist", object : RequestCallBack<List<AITeacher>>() {
            override fun onSuccess(info: ResponseInfo<List<AITeacher>>) {
                if (info == null) return
                // Only the first teacher is used.
                val teacher = info.result.first()
                AITrainingTeacherManager.setTeacherId(teacher.tid)
                AITrainingTeacherManager.setTeacherName(teacher.name)
                AITrainingTeacherManager.setTeacherAvatar(teacher.avatar)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * 显示输入框
     * @param type  1 回复主贴，    2 回复楼层
     */
    private fun showInputView(type: Int) {
        // Shows the input bar and focuses the field before opening the keyboard; the hint tells
        // which reply mode is active.
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        when (type) {
            1 -> binding.editContent.hint = "回复主贴"
            2 -> binding.editContent.hint = "回复评论"
        }
        SystemUtils.showSoftKeyBoard(this)
    }

    /**
     * 评论信息发送
     * @param s
     */
    private fun editPublish(s: String) {
        // currentInputType was set by the last comment or floor click; with neither mode set the
        // text is not sent.
        if (currentInputType == 1) {
            replyCommentsHost(s)
        } else if (currentInputType == 2) {
            replyCommentsFloor(s)
        }
    }

    /**
     * 回复楼主
     *
     * @param message 发送的数据
     */
    private fun replyCommentsHost(message: String) {
        val body = JsonObject()
        body.addProperty("message", message)
        // The stored user name is read from SPUtil, falling back to an empty string.
        body.addProperty("username", SPUtil.get("set_user_name", "") as String)
        body.addProperty("comment_id", replyHostId)

        // The server returns the new reply, which is added to the comment row stored in
        // commentsPosition.
        JVolleyUtils.getInstance().send("comment_newsreplyhost", body, object : RequestCallBack<CommentsEntity.ReplyEntity?>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity?>) {
                cleanInputText()
                val entity = info?.result
                if (entity == null) return
                try {
                    // If the list changed since the click, the insert can throw; the error is only
                    // logged and the reply still exists on the server.
                    adapter.addItemComment(commentsPosition, info.result)
                } catch (e: Exception) {
                    LogUtil.d("---->api desc error:$e")
                }
            }
        })
    }

    /**
     * 回复楼层
     *
     * @param message 发送的数据
     */
    private fun replyCommentsFloor(message: String) {
        val body = JsonObject()
        body.addProperty("message", message)
        body.addProperty("username", SPUtil.get("set_user_name", "") as String)
        body.addProperty("comment_id", replyHostId)
        // upid carries the replyid of the floor being answered, set in the floor click handler.
        body.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance().send("comment_newsreply", body, object : RequestCallBack<CommentsEntity.ReplyEntity?>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity?>) {
                cleanInputText()
                val entity = info?.result
                if (entity == null) return
                try {
                    // Inserts right after the floor at userCommentsPosition inside the comment at
                    // commentsPosition.
                    adapter.addItemComment(commentsPosition, userCommentsPosition, info.result)
                } catch (e: Exception) {
                    LogUtil.d("---->api desc error:$e")
                }
            }
        })
    }

    /* 评论信息内容检测
     *
     * @return
     */
    private fun checkCommentInfo(s: CharSequence?): Boolean {
        // Only empty or null text is refused; whitespace-only text passes.
        if (TextUtils.isEmpty(s)) {
            showToast("您还没输入内容")
            return false
        }
        return true
    }

    /**
     * Called only after a reply succeeds, so a failed send keeps the typed text.
     */
    private fun cleanInputText() {
        binding!!.editContent.setText("")
    }

    /**
     * Scans the returned prices and keeps the money of the entry with id 3; if several match, the
     * last one wins, and if none match the value stays 0.
     */
    private fun getChangxueVipPrice() {
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(info: ResponseInfo<VipPricesInfo>) {
                for (vip in info.result.mVipPrices) {
                    if (vip.id == 3) changxueYearPrice = vip.money
                }
            }
        }, 1)
    }


    /**
     * Filled by mingzhuRetrialInfo with catids from the server reply; each call appends to what is
     * already there.
     */
    var retrialList: ArrayList<Int> = ArrayList<Int>();

    /**
     * Decides vipCanUse for skip_type 2 from the server's free_type; the result is ORed with
     * vip_free, so a free article is usable whatever the reply.
     */
    private fun mingzhuRetrialInfo() {
        JVolleyUtils.getInstance().send("v9_news_getusermasterworkmenufreeinfo", object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                // The reply must be an object with free_type and a list of integer catids.
                val obj = info.result.asJsonObject
                val type = obj["free_type"].asInt
                val list = obj["list"].asJsonArray
                for (item in list) {
                    retrialList.add(item.asInt)
                }
                //0 不可跟读；1长学可跟读；2用户名著可以跟读；3适用于zt下的所有名著类，只要是用户开通名著,可以跟读
                vipCanUse = when (type) {
                    0 -> false
                    1 -> BaseApplication.getInstance().is_changxue == 1&&channel.skip_type == 2
                    2 -> BaseApplication.getInstance().isVip == 1 &&channel.skip_type == 2
                    3 -> BaseApplication.getInstance().isVip == 1 && skip_type == 2 && retrialList.contains(channel.catid.toInt())
                    else -> vipCanUse
                }
                // Any free_type outside 0 to 3 keeps the previous value before the OR.
                vipCanUse = vipCanUse || vip_free == 1
            }
        })
    }

    /**
     * Static entry points used from other screens.
     */
    companion object {
        /**
         * Same report as the instance commitUseTime but with explicit article and category ids,
         * for callers without this activity.
         */
        @JvmStatic
        fun commitUseTime(type: Int, useTime: Int, news_id: String, catid: Int) {
            if (useTime <= 0) return
            val body = JsonObject()
            body.addProperty("news_id", news_id)
            body.addProperty("type", type)
            body.addProperty("catid", catid)
            body.addProperty("used_time", useTime)
            JVolleyUtils.getInstance().send("v9_news_setarticlestudytime", body, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                }
            })
        }

        /**
         * Starts this screen; the channel is required, while the other extras default to 0, or -1
         * for programPosition.
         */
        @JvmStatic
        fun launch(context: Context, channel: Channel, dirType: Int = 0, skip_type: Int = 0, vip_type: Int = 0, programPosition: Int = -1) {
            val intent = Intent(context, PeriodicalHomeActivity::class.java)
            // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
            // onCreate.
            intent.putExtra("channel", channel as Parcelable)
            intent.putExtra("dirType", dirType)
            intent.putExtra("skip_type", skip_type)
            intent.putExtra("vip_type", vip_type)
            intent.putExtra("programPosition", programPosition)
            // NEW_TASK lets a non-activity context start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}
