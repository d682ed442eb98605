/*
 * Shows the lessons of one category, whose id comes in through the intent, as a paged list under a
 * header with a cover, title, subscriber count, a foldable intro and a subscribe button backed by
 * the local ProgramCollectDbAdapter. onCreate reads the extras, wires the subscribe and refresh
 * listeners, then starts the first load; each requestData response either replaces the list and
 * redraws the header, or appends a page. Fields such as pageIndex, isReverse, category, isCollect,
 * lmpic and freeItem are shared by the callbacks, the header code and the row holders. Tapping a
 * free lesson loads the free lessons into the player queue and opens it through ArticleManager,
 * while a paid lesson opens PeriodicalHomeActivity.
 */
package com.quaviza.activity.course.periodical

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.db.ProgramCollectDbAdapter
import com.quaviza.dialog.ActionSheetDialog
import com.quaviza.entity.BaseEntity
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramCollect
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.jingjiang.JingjiangHomeAct
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalProgramBinding
import com.velviria.databinding.PeriodcalHomeClassItemBinding
import com.velviria.databinding.PeriodcalHomeClassTitleItemBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

class PeriodicalProgramActivity : BaseActivity() {
    private lateinit var binding: ActivityPeriodicalProgramBinding
    /**
     * Category id sent as catid in every request and stamped onto each Channel and ProgramCollect
     * built here; it stays null when the extra is missing.
     */
    private var catId: String? = null
    private var catType = 0
    private var dirType = 0
    /**
     * Picks "inputtime desc" over "inputtime asc" in requestData; both sort buttons flip it, and
     * free playback copies it into the media queue bundle.
     */
    private var isReverse = false
    private var skip_type = 0
    private var vip_type = 0
    private var vipFree = 1
    /**
     * One-based page number sent as PageIndex.
     */
    private var pageIndex = 1
    /**
     * Result of the last successful request; it stays null until the first one, and subscribe taps
     * are ignored until then.
     */
    var category: ProgramDetailCategory? = null
    lateinit var adapter: ClassAdapter
    /**
     * Every item with vip_type below 1 across all loaded pages, in load order; it is emptied only
     * on a refresh and feeds refreshMusicList.
     */
    val freeItem = mutableListOf<ProgramDetailItem>() //免费课程
    /**
     * Lets the cover, title, subscriber count and intro be set from the first successful refresh
     * only.
     */
    var isFirst = true
    /**
     * TEXTVIEW_FOLD and TEXTVIEW_UNFLOD are kept in describe.tag to track whether the intro is
     * folded.
     */
    private val TEXTVIEW_FOLD = 1 //折叠状态
    private val TEXTVIEW_UNFLOD = 2 //展开状态
    /**
     * Category cover url, used by rows whose own thumb is empty.
     */
    var lmpic = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only phones are locked to portrait; on a pad rotation stays free and
        // onConfigurationChanged swaps the layout manager.
        if (!ScreenUtils.isPad(this)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityPeriodicalProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extra keys must match those written by launch; absent extras fall back to the defaults
        // given here.
        catId = intent.getStringExtra("catId")
        catType = intent.getIntExtra("catType", 0)
        dirType = intent.getIntExtra("dirType", 0)
        skip_type = intent.getIntExtra("skip_type", 0)
        vipFree = intent.getIntExtra("vipFree", 1)
        vip_type = intent.getIntExtra("vip_type", 0)
        isReverse = intent.getBooleanExtra("isReverse", false)
        binding.titleGoback.setOnClickListener { finish() }
        val collectDbAdapter = ProgramCollectDbAdapter.getInstance()
        binding.subscription.setOnClickListener {
            // Acts only when the login check passes and a response has set category.
            if (BaseApplication.getInstance().isLoginAndGoLogin() && category != null) {
                // Unsubscribing needs confirmation; the label, flag and ACTION_DEL event change
                // only inside the delete callback, and the return keeps the subscribe path from
                // running.
                if (isCollect) {
                    ActionSheetDialog(this@PeriodicalProgramActivity)
                            .builder()
                            .setTitle("确定取消该节目的订阅？")
                            .addSheetItem("确定", null) {
                                collectDbAdapter.deleteProgramCollectInfoAndNotify(catId) {
                                    binding.subscription.text = "订阅"
                                    isCollect = !isCollect
                                    val programCollect: ProgramCollect = ProgramCollect()
                                    programCollect.catid = catId
                                    programCollect.eventAction = BaseEntity.EventAction.ACTION_DEL
                                    EventBus.getDefault().post(programCollect)
                                }
                            }
                            .show()
                    return@setOnClickListener
                }
                // Builds the record for a new subscription; vip_type is always 1 here and catname
                // comes from the category's channel.
                val programCollect: ProgramCollect = ProgramCollect()
                programCollect.vip_type = 1
                programCollect.catid = catId
                programCollect.type = catType
                programCollect.catname = category?.channel
                // Falls back to videothumb when lmpic is empty.
                val lmpic = if (TextUtils.isEmpty(category!!.lmpic)) category!!.videothumb else category!!.lmpic
                programCollect.lmpic = lmpic
                programCollect.is_book = category!!.book
                programCollect.dir_type = dirType
                // Puts the new entry after the existing ones: a last index of 4 gives 5.
                programCollect.index = collectDbAdapter.getLastIndex() + 1
                // The flag, label and ACTION_ADD event change only once the save callback runs.
                collectDbAdapter.saveProgramCollectAndNotify(programCollect) {
                    isCollect = !isCollect
                    binding.subscription.text = "已订阅"
                    programCollect.setEventAction(BaseEntity.EventAction.ACTION_ADD)
                    EventBus.getDefault().post(programCollect)
                }
            }
        }
        // Adapter and listener are set before onRefresh so the first response has somewhere to go.
        adapter = ClassAdapter(this@PeriodicalProgramActivity)
        binding.rv.setAdapter(adapter)
        binding.srLayout.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // A refresh restarts at page 1. A load-more raises pageIndex before sending the
                // request, and a failed one lowers it again.
                pageIndex = 1
                requestData(true)
            }

            override fun onLoadMore() {
                pageIndex++
                requestData(false)
            }
        })
        binding.srLayout.onRefresh()
        // Empty until refreshHeadMsg sets the real fold toggle on the first successful load.
        binding.desMore.setOnClickListener { }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses a single-column list; any other orientation uses a three-column grid.
            binding.rv.setLayoutManager(LinearLayoutManager(this))
        } else {
            binding.rv.setLayoutManager(GridLayoutManager(this, 3))
        }
    }

    /**
     * Fetches one page of 20; isClear true means a refresh that replaces list and header, false
     * means a load-more that appends.
     */
    private fun requestData(isClear: Boolean) {
        val params = JsonObject()
        params.addProperty("catid", catId)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        params.addProperty("flag", 1)
        // search_type is added only while AppManager still finds a JingjiangHomeAct.
        if (AppManager.getActivity(JingjiangHomeAct::class.java) != null) {
            params.addProperty("search_type", 1)
        }
        if (isReverse) params.addProperty("Sort", "inputtime desc") else params.addProperty(
            "Sort",
            "inputtime asc"
        )
        JVolleyUtils.getInstance()
            .send(
                "v9_news_getnewslist",
                params,
                object : RefreshRequestCallBack<ProgramDetailCategory>(binding.srLayout) {
                    override fun onSuccess(response: ResponseInfo<ProgramDetailCategory>?) {
                        super.onSuccess(response)
                        // A null response or result ends here after the base handling, leaving
                        // category and the list as they were.
                        val result = response?.result ?: return
                        category = result
                        // On refresh freeItem is emptied before the new page is scanned, so it
                        // never mixes results from two sort orders.
                        if (isClear) {
                            freeItem.clear()
                            refreshHeadMsg(result)
                            bindHeadData(result)
                            adapter.refreshData(result.list.orEmpty())
                        } else {
                            adapter.appendData(result.list.orEmpty())
                        }
                        // Free items are collected for appended pages too, so playback can queue
                        // every free lesson loaded so far.
                        for (item in result.list.orEmpty()) {
                            if (item.vip_type < 1) freeItem.add(item)
                        }
                        // A full page means more may follow: 20 items sets mHasMore, 19 or a null
                        // list clears it, and the footer state is chosen from it.
                        binding.srLayout.mHasMore = result.list != null && result.list.size >= 20
                        adapter.setState(
                            if (binding.srLayout.mHasMore) 2 else 1,
                            true
                        )
                    }

                    override fun onFailure(error: UltimateError?) {
                        super.onFailure(error)
                        // The pageIndex > 1 guard keeps the page number from dropping below 1.
                        if (!isClear && pageIndex > 1) pageIndex--
                    }
                })
    }

    /**
     * Reassigns the header sort listener on every refresh; a tap flips isReverse, swaps the icon
     * and reloads from page 1 with isClear true.
     */
    fun bindHeadData(data: ProgramDetailCategory) {
        binding.classSort.setOnClickListener {
            isReverse = !isReverse
            if (isReverse) binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_asc) else binding.classSort.setImageResource(
                R.drawable.svg_btn_player_sort_desc
            )
            pageIndex = 1
            requestData(true)
        }
        binding.classSum.text = "共${data.num}个课程"
        // isFinish 1 shows as finished, any other value as still updating.
        binding.classStatus.text = if (data.isFinish == 1) "已完结" else "更新中"
    }

    private var isCollect = false

    fun refreshHeadMsg(data: ProgramDetailCategory) {
        // Subscription state is read from the server on every refresh and overrides any local
        // toggle.
        isCollect = data.subscribe_type == 1
        if (isCollect) binding.subscription.text = "已订阅" else binding.subscription.text = "订阅"
        lmpic = data.lmpic
        if (isFirst) {
            Images.getInstance().display(data.lmpic, binding.categoryPic)
            binding.title.text = data.channel
            // Above 10000 the count is shown in ten-thousands with two decimals, so 12345 becomes
            // "1.23万"; exactly 10000 is shown as is.
            if (data.guanzhu > 10000) binding.subscribeMsg.text = "订阅：" + String.format(
                "%.2f",
                data.guanzhu / 10000f
            ) + "万" else binding.subscribeMsg.text = "订阅：" + data.guanzhu
            binding.describe.text = data.intro
            // More than three lines starts the intro folded with desMore visible; otherwise it
            // stays unfolded and desMore is hidden.
            binding.describe.tag = if (binding.describe.getLineCount() > 3) {
                TEXTVIEW_FOLD
            } else {
                TEXTVIEW_UNFLOD
            }
            binding.desMore.visibility = if (binding.describe.getLineCount() > 3) View.VISIBLE else View.GONE
            if (binding.describe.tag == TEXTVIEW_UNFLOD) {
                binding.describe.setMaxLines(1073741823)
                binding.describe.tag = TEXTVIEW_UNFLOD
                binding.desMore.setImageResource(R.drawable.btn_more_up)
                binding.describe.text = data.intro
            } else if (binding.describe.tag == TEXTVIEW_FOLD) {
                binding.describe.setMaxLines(3)
                binding.describe.tag = TEXTVIEW_FOLD
                // Takes the end offset of the third line, or of the last line if there are fewer,
                // and cuts four characters before it to make room for "...": an end at 90 shows
                // the first 86 characters plus "...".
                val endIndex: Int = binding.describe.layout
                    .getLineEnd(min(binding.describe.getLineCount(), 3) - 1)
                var showText: String?
                if (!TextUtils.isEmpty(data.intro)) {
                    showText = (data.intro.subSequence(0, endIndex - 4)
                        .toString() + "...")
                } else{
                    showText = data.intro
                }
                binding.describe.text = showText
                binding.desMore.setImageResource(R.drawable.btn_more_down)
            }
            // Tapping toggles between the full intro and the trimmed three-line text, the same two
            // branches used for the first display.
            binding.desMore.setOnClickListener {
                if (binding.describe.tag == TEXTVIEW_FOLD) {
                    binding.describe.setMaxLines(1073741823)
                    binding.describe.tag = TEXTVIEW_UNFLOD
                    binding.desMore.setImageResource(R.drawable.btn_more_up)
                    binding.describe.text = data.intro
                } else if (binding.describe.tag == TEXTVIEW_UNFLOD) {
                    binding.describe.maxLines = 3
                    binding.describe.tag = TEXTVIEW_FOLD
                    val endIndex: Int = binding.describe.layout
                        .getLineEnd(min(binding.describe.getLineCount(), 3) - 1)
                    var showText1: String?
                    if (!TextUtils.isEmpty(data.intro)) {
                        showText1 = (data.intro.subSequence(0, endIndex - 4)
                            .toString() + "...")
                    } else{
                        showText1 = data.intro
                    }

                    binding.describe.text = showText1
                    binding.desMore.setImageResource(R.drawable.btn_more_down)
                }
            }
            // Later refreshes skip this block, so the cover, title, count and intro keep their
            // first values.
            isFirst = false
        }
    }

    /**
     * Builds a new Channel list from freeItem on each read, stamping catId on every entry.
     */
    private val refreshMusicList: ArrayList<Channel>
        get() {
            val mChannels = ArrayList<Channel>()
            for (item in freeItem) {
                val channel = item.toChannel()
                channel.catid = catId
                mChannels.add(channel)
            }
            return mChannels
        }

    /**
     * List adapter with only a footer; getItemViewType picks a title row or a lesson row from each
     * item's isTitle.
     */
    inner class ClassAdapter(context: Context?) :
        OSCBaseRecyclerAdapter<ProgramDetailItem?>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {
        private var IS_TITLE = 0
        private val IS_ITEM = 1

        /**
         * Clears before adding so a refresh fully replaces the rows.
         */
        fun refreshData(dataTemps: List<ProgramDetailItem>) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<ProgramDetailItem>) {
            addAll(appendData)
        }

        /**
         * 刷新播放进度
         *
         * @param position
         * @param progress
         */
        fun refreshItemProgress(position: Int, progress: Int) {
            // The position must hold a non-null item; the progress is written into it and only
            // that row is redrawn.
            getItem(position)!!.user_plan = progress
            notifyItemChanged(position)
        }

        protected override fun onCreateDefaultViewHolder(
            parent: ViewGroup,
            type: Int
        ): RecyclerView.ViewHolder {
            // View type 0 inflates the title row and any other type inflates the lesson row.
            if (type == IS_TITLE) {
                val binding = DataBindingUtil.inflate<PeriodcalHomeClassTitleItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.periodcal_home_class_title_item,
                    parent,
                    false
                )
                return ClassTitleVH(binding)
            } else {
                val binding = DataBindingUtil.inflate<PeriodcalHomeClassItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.periodcal_home_class_item,
                    parent,
                    false
                )
                return ClassVH(binding)
            }
        }

        override fun onBindDefaultViewHolder(viewHolder: RecyclerView.ViewHolder, item: ProgramDetailItem?, pos: Int) {
            if (getItemViewType(pos) == IS_TITLE) {
                (viewHolder as ClassTitleVH).bindData(pos)
            } else {
                (viewHolder as ClassVH).bindData(pos)
            }
        }

        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            // A null item falls back to the base adapter's view type.
            if (item == null) return super.getItemViewType(position)
            return if (item.isTitle) IS_TITLE else IS_ITEM
        }

        inner class ClassTitleVH(var binding: PeriodcalHomeClassTitleItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(pos: Int) {
                val item = getItem(pos)
                // Title rows carry their own sort button, which works like the one in the header:
                // flip isReverse and reload from page 1.
                binding.classSort.setOnClickListener {
                    isReverse = !isReverse
                    if (isReverse) binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_asc) else binding.classSort.setImageResource(
                        R.drawable.svg_btn_player_sort_desc
                    )
                    pageIndex = 1
                    requestData(true)
                }
                // Count and status come from the title item's own fields, not from the category.
                binding.classSum.text = "共${item!!.title_num}个课程"
                binding.classStatus.text = if (item.title_is_finish == 1) "已完结" else "更新中"
            }
        }

        inner class ClassVH(var binding: PeriodcalHomeClassItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(pos: Int) {
                val item = getItem(pos)
                // Rows without a thumb show the category cover kept in lmpic.
                if (TextUtils.isEmpty(item!!.thumb)) Images.getInstance()
                    .display(lmpic, binding.img)
                else Images.getInstance().display(item!!.thumb, binding.img)
                // user_plan 100 shows the finished mark, -1 hides the progress label, and any
                // other value shows "已完成N%".
                binding.studyEnd.setVisibility(if (item.user_plan == 100) View.VISIBLE else View.GONE)
                binding.process.setVisibility(if (item.user_plan == -1) View.GONE else View.VISIBLE)
                binding.process.text = "已完成" + item.user_plan + "%"
                // The free tag appears only for vip_free 1 lessons not yet started (user_plan -1),
                // and never while a JingjiangHomeAct is open.
                if (item.vip_free == 1 && item.user_plan == -1) {
                    if (AppManager.getActivity(JingjiangHomeAct::class.java) == null) binding.tvFree.setVisibility(
                        View.VISIBLE
                    ) else binding.tvFree.setVisibility(
                        View.GONE
                    )
                } else binding.tvFree.visibility = View.GONE
                // Duration is hidden when empty or "0"; otherwise mp3len is shown unchanged.
                if (TextUtils.isEmpty(item.mp3len) || "0" == item.mp3len) {
                    binding.sourceLength.visibility = View.GONE
                } else {
                    binding.sourceLength.text = String.format("%s", item.mp3len)
                    binding.sourceLength.visibility = View.VISIBLE
                }
                binding.title.text = item.title
                binding.time.text = TimeUtils.getMMdd2(item.dateline)
                binding.tvFire.text = item.hits
                binding.tvLevel.visibility = View.VISIBLE
                binding.tvLevel.text = item.level_title
                // Null clears text left over from a recycled row when the count is zero or less.
                if(item.word_num>0) {
                    binding.tvWordNum.text = item.word_num.toString() + "词"
                }else{
                    binding.tvWordNum.text = null
                }
                binding.root.setOnClickListener {
                    val channel = item.toChannel()
                    channel.catid = catId
                    // Free lesson: any playing audio is reset and the queue emptied first; types 5
                    // and 6 open with the category and a null queue, other types queue every
                    // loaded free lesson along with the sort order.
                    if (item.vip_type < 1) { //免费课程播放
                        if (app.player.isPlaying()) app.player.reset()
                        app.player.getMediaQueue().clear()
                        if (channel.type == 6 || channel.type == 5) {
                            app.player.getMediaQueue().update(null)
                            ArticleManager.enterAD(
                                this@PeriodicalProgramActivity,
                                channel,
                                category,
                                dirType
                            )
                        } else {
                            app.player.getMediaQueue().bundle().putBoolean("isReverse", isReverse)
                            app.player.getMediaQueue().update(refreshMusicList)
                            ArticleManager.enterAD(this@PeriodicalProgramActivity, channel, dirType)
                        }
                    } else {
                        // Paid lesson: the channel, flags and the row position are handed to
                        // PeriodicalHomeActivity.
                        PeriodicalHomeActivity.launch(
                            this@PeriodicalProgramActivity.context,
                            channel,
                            dirType,
                            skip_type,
                            vip_type,
                            pos
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the play indicator in step with the activity lifecycle, here and in onPause.
        binding.ivPlay.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivPlay.onPause()
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            catId: String?,
            catType: Int,
            dirType: Int,
            isReverse: Boolean,
            vipFree: Int,
            vip_type: Int,
            skip_type: Int = 0,
        ) {
            // Records a menu hit for catId on every launch, before the activity starts.
            KVolley.addMenuHits(catId)
            // These extra keys are the ones onCreate reads back.
            val intent = Intent(context, PeriodicalProgramActivity::class.java)
            intent.putExtra("catId", catId)
            intent.putExtra("catType", catType)
            intent.putExtra("dirType", dirType)
            intent.putExtra("isReverse", isReverse)
            intent.putExtra("vipFree", vipFree)
            intent.putExtra("vip_type", vip_type)
            intent.putExtra("skip_type", skip_type)
            context.startActivity(intent)
        }
    }
}
