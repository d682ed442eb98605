/*
 * Shows one program category as a paged episode list, with a subscribe toggle and a collapsible
 * description header. onCreate reads the launch extras, wires the subscribe button and the refresh
 * layout, then triggers a refresh. Refresh and load-more both go through requestData, which posts
 * a paged news-list request. On success it stores the category, fills the header on the first
 * page, feeds ClassAdapter and collects free episodes into freeItem. Tapping an episode either
 * starts the shared player with the free episodes as its queue or opens
 * DailySpokenPeriodicalHomeActivity. pageIndex, isReverse, catId and category are shared by the
 * header, the adapter's view holders and the request code.
 */
package com.quaviza.daily_spoken

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalProgramBinding
import com.velviria.databinding.PeriodcalHomeClassItemBinding
import com.velviria.databinding.PeriodcalHomeClassTitleItemBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus

class DailySpokenPeriodicalProgramActivity : BaseActivity() {
    internal lateinit var binding: ActivityPeriodicalProgramBinding
    lateinit var adaper: ClassAdapter
    /**
     * catId keys the list request, the subscription record and every Channel built from an
     * episode.
     */
    private var catId: String? = null
    /**
     * catType and dirType are only copied into the subscription record and passed on when an
     * episode opens.
     */
    private var catType: Int = 0
    private var dirType: Int = 0
    /**
     * isReverse selects descending order in requestData; both sort buttons flip it, and it is
     * written into the player queue bundle.
     */
    private var isReverse: Boolean = false
    /**
     * Holds the latest successful response; stays null until the first page arrives, and the
     * subscribe button does nothing while it is null.
     */
    internal var category: ProgramDetailCategory? = null
    /**
     * skip_type and vip_type are only forwarded to DailySpokenPeriodicalHomeActivity.launch.
     */
    private var skip_type: Int = 0
    private var vip_type: Int = 0

    private var vipFree: Int = 1

    /**
     * 1-based page number: reset to 1 on refresh and on sort change, incremented on load-more, and
     * decremented again when that load fails.
     */
    private var pageIndex = 1
    /**
     * Set from the server's subscribe_type on each first-page load and flipped by the local
     * subscribe and unsubscribe callbacks.
     */
    private var isCollect: Boolean = false

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeriodicalProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keys match those written by launch in the companion object; missing int extras default
        // to 0, and vipFree defaults to 1.
        catId = intent.getStringExtra("catId")
        catType = intent.getIntExtra("catType", 0)
        dirType = intent.getIntExtra("dirType", 0)
        skip_type = intent.getIntExtra("skip_type", 0)
        vipFree = intent.getIntExtra("vipFree", 1)
        vip_type = intent.getIntExtra("vip_type", 0)
        isReverse = intent.getBooleanExtra("isReverse", false)
        binding.titleGoback.setOnClickListener { finish() }
        val programDbAdapter = ProgramCollectDbAdapter.getInstance()
        binding.subscription.setOnClickListener {
            // The click ends here unless the application's login check passes, and also ends if no
            // page has loaded yet.
            if (!BaseApplication.getInstance().isLoginAndGoLogin)
                return@setOnClickListener
            if (category == null) {
                return@setOnClickListener
            }
            // Unsubscribing asks for confirmation through an action sheet, while subscribing saves
            // at once.
            if (isCollect) {
                ActionSheetDialog(this@DailySpokenPeriodicalProgramActivity).builder()
                        .setTitle("确定取消该节目的订阅？")
                        .addSheetItem("确定", null) {
                            // The label, the flag and the ACTION_DEL event are updated only inside
                            // the callback handed to the db adapter, not when the dialog item is
                            // tapped.
                            programDbAdapter.deleteProgramCollectInfoAndNotify(catId) {
                                binding.subscription!!.text = "订阅"
                                isCollect = !isCollect
                                val programCollect = ProgramCollect()
                                programCollect.catid = catId
                                programCollect.eventAction = BaseEntity.EventAction.ACTION_DEL
                                EventBus.getDefault().post(programCollect)
                            }
                        }.show()
            } else {
                // The record is built from the latest loaded category, and vip_type is always
                // stored as 1.
                val programCollect = ProgramCollect()
                programCollect.vip_type = 1
                programCollect.catid = catId
                programCollect.type = catType
                programCollect.catname = category?.channel
                // The cover falls back to videothumb when lmpic is null or empty.
                programCollect.lmpic = if (TextUtils.isEmpty(category!!.lmpic)) category!!.videothumb else category!!.lmpic
                programCollect.is_book = category!!.book
                programCollect.dir_type = dirType
                // The new subscription gets the next index after the highest stored one, e.g.
                // lastIndex 4 gives index 5.
                programCollect.index = programDbAdapter.lastIndex + 1
                // The flag and label change and ACTION_ADD is posted inside the save callback,
                // carrying the same record that was saved.
                programDbAdapter.saveProgramCollectAndNotify(programCollect) {
                    isCollect = !isCollect
                    binding.subscription!!.text = "已订阅"
                    programCollect.eventAction = BaseEntity.EventAction.ACTION_ADD
                    EventBus.getDefault().post(programCollect)
                }
            }
        }
        adaper = ClassAdapter(this)

        binding.rv.adapter = adaper

        // Pull-to-refresh restarts from page 1 and replaces the list; load-more advances the page
        // and appends.
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                requestData(true)
            }

            override fun onLoadMore() {
                pageIndex++
                requestData(false)
            }
        })
        // Called once at creation, after the listener is set, so the first page loads without user
        // input.
        binding.srLayout.onRefresh()
        binding.desMore.setOnClickListener {
        }
    }

    /**
     * Episodes with vip_type below 1, accumulated across every loaded page in list order. It is
     * cleared only when a first-page response succeeds, and it is the source of the player queue.
     */
    internal val freeItem = ArrayList<ProgramDetailItem>()

    /**
     * isClear true replaces the header and the list, and false appends. The page size of 20 sent
     * here is the same threshold used for mHasMore below.
     */
    private fun requestData(isClear: Boolean) {

        val json = JsonObject()
        json.addProperty("catid", catId)
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", 20)
        json.addProperty("flag", 1)
        // search_type is sent only while AppManager returns a JingjiangHomeAct instance.
        if (AppManager.getActivity(JingjiangHomeAct::class.java) != null) {
            json.addProperty("search_type", 1)
        }
        // Reverse order asks for newest inputtime first; otherwise oldest first.
        if (isReverse)
            json.addProperty("Sort", "inputtime desc")
        else
            json.addProperty("Sort", "inputtime asc")


        JVolleyUtils.getInstance().send("v9_news_getnewslist", json, object : RefreshRequestCallBack<ProgramDetailCategory?>(binding.srLayout) {

            override fun onSuccess(info: ResponseInfo<ProgramDetailCategory?>?) {
                super.onSuccess(info)
                // A null result returns after the base handling, leaving category, the list and
                // pageIndex unchanged.
                val data = info?.result ?: return
                category = data
                if (isClear) {
                    // freeItem is cleared before the scan below so a refresh does not add the same
                    // free episodes twice.
                    freeItem.clear()
                    refreshHeadMsg(data)
                    bindHeadData(data)
                    adaper.refreshData(data.list.orEmpty())
                } else {
                    adaper.appendData(data.list.orEmpty())
                }

                // This runs for both first and later pages, so freeItem keeps growing as more
                // pages are appended.
                for (program in data.list.orEmpty()) {
                    if (program.vip_type < 1)
                        freeItem.add(program)
                }

                // More pages are assumed only after a full page: 20 items allow another load-more,
                // while 13 end paging. A last page of exactly 20 therefore costs one more request.
                binding.srLayout.mHasMore = data.list != null && data.list.size >= 20
                adaper.setState(if (binding.srLayout.mHasMore) 2 else 1, true)

            }

            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                // This undoes the increment from onLoadMore so the next attempt asks for the same
                // page; e.g. a failed load of page 4 leaves pageIndex at 3.
                if (!isClear && pageIndex > 1) pageIndex--
            }
        })
    }

    /**
     * Re-run on every first-page success, so the sort listener is replaced each time. Sorting
     * flips isReverse, swaps the icon and reloads from page 1 with isClear true, so the list
     * restarts in the new order.
     */
    internal fun bindHeadData(data: ProgramDetailCategory) {
        binding.classSort.setOnClickListener {
            isReverse = !isReverse
            if (isReverse) {
                binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_asc)
            } else {
                binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_desc)
            }
            pageIndex = 1
            requestData(true)
        }
        binding.classSum.text = "共" + data.num + "个课程"
        binding.classStatus.text = if (data.isFinish == 1) "已完结" else "更新中"
    }

    /**
     * Cover, title, subscriber count and description are filled only on the first successful
     * first-page load. Later refreshes update just the subscription state and lmpic.
     */
    var isFirst = true
    private val TEXTVIEW_FOLD = 1// 文字折叠状态
    private val TEXTVIEW_UNFLOD = 2// 文字展开状态
    fun refreshHeadMsg(data: ProgramDetailCategory) {
        // subscribe_type 1 means subscribed; any other value shows the unsubscribed label.
        isCollect = data.subscribe_type == 1
        if (isCollect)
            binding.subscription.text = "已订阅"
        else
            binding.subscription.text = "订阅"
        // lmpic is also the fallback image for episode rows that have no thumbnail.
        lmpic = data.lmpic
        if (isFirst) {
            Images.getInstance().display(data.lmpic, binding.categoryPic)
            binding.title.text = data.channel
            // Counts above 10000 are shown in units of 10000 with two decimals, e.g. 123456 gives
            // "12.35", while smaller counts are shown whole.
            if (data.guanzhu > 10000) {
                binding.subscribeMsg.text = "订阅：" + String.format("%.2f", data.guanzhu / 10000f) + "万"
            } else
                binding.subscribeMsg.text = "订阅：" + data.guanzhu
            binding.describe.text = data.intro
            // The line count is read right after setting the full text. More than 3 lines starts
            // folded with the toggle shown; otherwise the text starts unfolded and the toggle is
            // hidden.
            binding.describe.setTag(if (binding.describe.lineCount > 3) TEXTVIEW_FOLD else TEXTVIEW_UNFLOD)
            binding.desMore.visibility = if (binding.describe.lineCount > 3) View.VISIBLE else View.GONE
            if (binding.describe.tag == TEXTVIEW_UNFLOD) {
                // Half of Int.MAX_VALUE serves as an effectively unlimited line count.
                binding.describe.maxLines = Integer.MAX_VALUE / 2
                binding.describe.setTag(TEXTVIEW_UNFLOD)
                binding.desMore.setImageResource(R.drawable.btn_more_up)
                binding.describe.text = data.intro
            } else if (binding.describe.tag == TEXTVIEW_FOLD) {
                binding.describe.maxLines = 3
                binding.describe.setTag(TEXTVIEW_FOLD)
                val layout = binding.describe.layout
                // Offset where the third line ends, or the last line if there are fewer. Four
                // characters are cut before the ellipsis so it fits; e.g. an end of 90 keeps the
                // first 86 characters plus "...".
                val end = layout.getLineEnd(Math.min(binding.describe.lineCount, 3) - 1)
                binding.describe.text = if (!TextUtils.isEmpty(data.intro)) {
                    data.intro!!.subSequence(0, end - 4).toString() + "..."
                } else {
                    data.intro
                }
                binding.desMore.setImageResource(R.drawable.btn_more_down)
            }
            // The toggle repeats the same two branches, switching on the tag. It restores the full
            // text from the data captured at first load, so later refreshes do not change what
            // unfolding shows.
            binding.desMore.setOnClickListener {
                if (binding.describe.tag == TEXTVIEW_FOLD) {
                    binding.describe.maxLines = Integer.MAX_VALUE / 2
                    binding.describe.setTag(TEXTVIEW_UNFLOD)
                    binding.desMore.setImageResource(R.drawable.btn_more_up)
                    binding.describe.text = data.intro
                } else if (binding.describe.tag == TEXTVIEW_UNFLOD) {
                    binding.describe.maxLines = 3
                    binding.describe.setTag(TEXTVIEW_FOLD)
                    val layout = binding.describe.layout
                    val end = layout.getLineEnd(Math.min(binding.describe.lineCount, 3) - 1)
                    binding.describe.text = if (!TextUtils.isEmpty(data.intro)) {
                        data.intro!!.subSequence(0, end - 4).toString() + "..."
                    } else {
                        data.intro
                    }
                    binding.desMore.setImageResource(R.drawable.btn_more_down)
                }
            }

            isFirst = false
        }
    }

    var lmpic = ""

    /**
     * An inner class, so binding reads and writes the activity's pageIndex, isReverse, catId,
     * lmpic and category directly.
     */
    inner class ClassAdapter(context: Context) : OSCBaseRecyclerAdapter<ProgramDetailItem>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        /**
         * Items whose isTitle is set render as an in-list title row; all others render as episode
         * rows.
         */
        private var IS_TITLE = 0
        private val IS_ITEM = 1

        /**
         * Clears the list before adding, so a first-page load replaces rather than extends it.
         */
        fun refreshData(dataTemps: List<ProgramDetailItem>) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<ProgramDetailItem>) {
            addAll(appendData)
        }

        /**
         * Stores the new progress on the item at that position and redraws only that row.
         */
        fun refreshItemPorgress(position: Int, progress: Int) {
            (getItem(position) as ProgramDetailItem).user_plan = progress
            notifyItemChanged(position)
        }


        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            if (type == IS_TITLE) {
                val binding = DataBindingUtil.inflate<PeriodcalHomeClassTitleItemBinding>(LayoutInflater.from(parent.context), R.layout.periodcal_home_class_title_item, parent, false)
                return ClassTitleVH(binding)
            } else {
                val binding = DataBindingUtil.inflate<PeriodcalHomeClassItemBinding>(LayoutInflater.from(parent.context), R.layout.periodcal_home_class_item, parent, false)
                return ClassVH(binding)
            }
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: ProgramDetailItem, position: Int) {
            val viewType: Int = getItemViewType(position);
            if (viewType == IS_TITLE) {
                val titleHolder = holder as ClassTitleVH;
                titleHolder.bindData(position);
            } else {
                val classHolder = holder as ClassVH
                classHolder.bindData(position)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // A null item falls back to the base adapter's view type.
            var item = getItem(position) as ProgramDetailItem?
            if (item == null)
                return super.getItemViewType(position)
            if (item.isTitle)
                return IS_TITLE
            else
                return IS_ITEM
        }

        /**
         * Title row that mirrors the header. It takes its count and status from title_num and
         * title_is_finish rather than from the category.
         */
        inner class ClassTitleVH(var binding: PeriodcalHomeClassTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                var item: ProgramDetailItem = getItem(position)
                // Same behaviour as the header sort button: flip the order, swap the icon and
                // reload from page 1.
                binding.classSort.setOnClickListener {
                    isReverse = !isReverse
                    if (isReverse) {
                        binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_asc)
                    } else {
                        binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_desc)
                    }
                    pageIndex = 1
                    requestData(true)
                }
                binding.classSum.text = "共" + item.title_num + "个课程"
                binding.classStatus.text = if (item.title_is_finish == 1) "已完结" else "更新中"
            }
        }

        inner class ClassVH(var binding: PeriodcalHomeClassItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                val item = getItem(position)
                // Rows without a thumbnail show the category cover stored in lmpic.
                if (TextUtils.isEmpty(item.thumb)) {
                    Images.getInstance().display(lmpic, binding.img)
                } else {
                    Images.getInstance().display(item.thumb, binding.img)
                }
                // The finished badge shows only at 100, and the progress text is hidden at -1;
                // e.g. 40 shows the completed label followed by 40%.
                binding.studyEnd.visibility = if (item.user_plan == 100) View.VISIBLE else View.GONE
                binding.process.visibility = if (item.user_plan == -1) View.GONE else View.VISIBLE
                binding.process.text = "已完成" + item.user_plan + "%"

                // The free tag needs all three: vip_free is 1, the episode is unstarted, and
                // AppManager returns no JingjiangHomeAct.
                if (item.vip_free == 1 && item.user_plan == -1)//-1为没有学习，100为完成
                {
                    val vipAct = AppManager.getActivity(JingjiangHomeAct::class.java)
                    if (null == vipAct)
                        binding.tvFree.visibility = View.VISIBLE
                    else
                        binding.tvFree.visibility = View.GONE
                } else binding.tvFree.visibility = View.GONE

                // The length is hidden when mp3len is empty or "0".
                if (TextUtils.isEmpty(item.mp3len) || "0" == item.mp3len) {
                    binding.sourceLength.visibility = View.GONE
                } else {
                    binding.sourceLength.text = String.format("%s", item.mp3len)
                    binding.sourceLength.visibility = View.VISIBLE
                }
                binding.title.text = item.title
                binding.time.text = TimeUtils.getMMdd2(item.dateline)
                binding.tvFire.text = item.hits
                binding.tvLevel.setVisibility(View.VISIBLE)
                binding.tvLevel.setText(item.level_title)
                binding.root.setOnClickListener {
                    val channel = item.toChannel()
                    channel.catid = catId
                    // Free episodes play in-app: any current playback is reset and the queue
                    // cleared before the new queue is set.
                    if (item.vip_type < 1) {
                        if (app.player.isPlaying)
                            app.player.reset()
                        app.player.mediaQueue.clear()
                        // For channel types 6 and 5 the queue is set to null and enterAD also
                        // receives the category. Every other type gets the free-episode queue.
                        if (channel.type == 6 || channel.type == 5) {
                            app.player.mediaQueue.update(null)
                            ArticleManager.enterAD(this@DailySpokenPeriodicalProgramActivity, channel, category, dirType)
                        } else {
                            // The queue holds only the free episodes loaded so far, in display
                            // order, with the sort direction stored in its bundle.
                            app.player.mediaQueue.bundle().putBoolean("isReverse", isReverse)
                            app.player.mediaQueue.update(getRefreshMusicList())
                            ArticleManager.enterAD(this@DailySpokenPeriodicalProgramActivity, channel, dirType)
                        }
                    } else {
                        // Non-free episodes open DailySpokenPeriodicalHomeActivity with the row
                        // position instead of playing here.
                        DailySpokenPeriodicalHomeActivity.launch(this@DailySpokenPeriodicalProgramActivity.context, channel, dirType, skip_type, vip_type, position)
                    }
                }
            }
        }
    }

    /**
     * Builds one Channel per entry in freeItem, in the same order, each stamped with this
     * activity's catId.
     */
    private fun getRefreshMusicList(): ArrayList<Channel> {
        val result = ArrayList<Channel>()
        for (program in freeItem) {
            val channel = program.toChannel()
            channel.catid = catId
            result.add(channel)
        }
        return result

    }

    override fun onResume() {
        super.onResume()
        // The play view is told about resume and pause so it can follow the activity's lifecycle.
        binding.ivPlay.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivPlay.onPause()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, catId: String?, catType: Int, dirType: Int, isReverse: Boolean, vipFree: Int, vip_type: Int, skip_type: Int = 0) {
            KVolley.addMenuHits(catId)
            val intent = Intent(context, DailySpokenPeriodicalProgramActivity::class.java)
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
