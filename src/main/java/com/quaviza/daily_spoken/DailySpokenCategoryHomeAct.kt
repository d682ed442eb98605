/*
 * Shows one program category, loaded page by page from the "v9_news_getnewslist" request, under a
 * header with the subscription button, cover, title and a foldable intro. The response's dir_type
 * picks the list. For 0, ClassAdapter shows a flat list that grows on load-more. For 4,
 * DailySpokenProgramParentAdapter shows a two-level list that arrives whole. pageIndex, isReverse,
 * category and freeItem are shared by the refresh callbacks, the sort buttons and the item clicks.
 * A refresh resets pageIndex to 1 and clears freeItem before the new page lands. Tapping a free
 * item fills the player queue from freeItem.
 */
package com.quaviza.daily_spoken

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
import com.quaviza.activity.boutique.entity.DoubleListParent
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.daily_spoken.adapter.DailySpokenProgramParentAdapter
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
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalProgramBinding
import com.velviria.databinding.PeriodcalHomeClassItemBinding
import com.velviria.databinding.PeriodcalHomeClassTitleItemBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

import org.greenrobot.eventbus.EventBus

class DailySpokenCategoryHomeAct : BaseActivity() {
    private lateinit var binding :ActivityPeriodicalProgramBinding
    lateinit var adaper :ClassAdapter
    lateinit var programAdapter: DailySpokenProgramParentAdapter
    /**
     * Read from the launch intent and sent as "catid" in every request.
     */
    private var catId: String? = null
    /**
     * The last successful response; it stays null until the first page arrives, and the
     * subscription click is ignored until then.
     */
    private var category: ProgramDetailCategory? = null
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var pageIndex = 1
    private var catType:Int = 0
    private var isCollect: Boolean = false
    private var dirType =0
    /**
     * Chooses "inputtime desc" (true) or "inputtime asc" (false) as the request sort; both sort
     * buttons flip it and reload from page 1.
     */
    private var isReverse = false
    /**
     * Items with vip_type below 1, collected across every loaded dir_type 0 page and emptied on
     * each refresh; refreshMusicList builds the play queue from it.
     */
    private val freeItem = mutableListOf<ProgramDetailItem>()
    /**
     * Values stored in describe.tag to record whether the intro is currently folded to three lines
     * or fully shown.
     */
    private val TEXTVIEW_FOLD = 1
    private val TEXTVIEW_UNFLOD = 2

    companion object {
        @JvmStatic
        fun launch(context: Context, catId: String?, catType: Int, dirType: Int,isReverse: Boolean) {
            KVolley.addMenuHits(catId)
            val start = Intent(context, DailySpokenCategoryHomeAct::class.java)
            start.putExtra("catId", catId)
            start.putExtra("catType", catType)
            start.putExtra("dirType", dirType)
            start.putExtra("isReverse", isReverse)
            context.startActivity(start)
        }
    }

    /**
     * Cover, title, follower count and intro are bound only on the first refresh; later refreshes
     * only update the subscription label.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeriodicalProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        catId = intent.getStringExtra("catId")
        catType = intent.getIntExtra("catType",0)
        dirType= intent.getIntExtra("dirType",0)
        isReverse= intent.getBooleanExtra("isReverse",false)
        binding.titleGoback.setOnClickListener {
            finish()
        }
        val instance = ProgramCollectDbAdapter.getInstance()
        binding.subscription.setOnClickListener {
            // The click does anything only when the login check passes and a page has loaded, so
            // the collect record below can read category.
            if (BaseApplication.getInstance().isLoginAndGoLogin && category != null) {
                // Unsubscribing needs confirmation; isCollect flips and the ACTION_DEL event is
                // posted only inside the delete callback.
                if (this.isCollect) {
                    ActionSheetDialog(this).builder().setTitle("确定取消该节目的订阅？").addSheetItem("确定", null) {
                        instance.deleteProgramCollectInfoAndNotify(
                            catId
                        ) {
                            binding.subscription.text = "订阅"
                            isCollect = !isCollect
                            val programCollect = ProgramCollect()
                            programCollect.catid = catId
                            programCollect.eventAction = BaseEntity.EventAction.ACTION_DEL
                            EventBus.getDefault().post(programCollect)
                        }
                    }.show()
                } else {
                    // The subscription record is built from the loaded category; the cover falls
                    // back to videothumb when lmpic is empty.
                    val collect = ProgramCollect()
                    collect.vip_type = 1
                    collect.catid = catId
                    collect.type = catType
                    collect.catname = category?.channel
                    collect.lmpic = if (TextUtils.isEmpty(category!!.lmpic)) category!!.videothumb else category!!.lmpic
                    collect.is_book = category!!.book
                    collect.dir_type =dirType
                    // Placed one past the store's lastIndex, so a new subscription sorts after the
                    // existing ones.
                    collect.index = instance.lastIndex + 1
                    // isCollect, the label and the ACTION_ADD event change only once the save
                    // callback runs.
                    instance.saveProgramCollectAndNotify(collect) {
                        isCollect = !isCollect
                        binding.subscription.text = "已订阅"
                        collect.eventAction = BaseEntity.EventAction.ACTION_ADD
                        EventBus.getDefault().post(collect)
                    }
                }
            }
        }
        adaper = ClassAdapter(this)
        binding.srLayout.setSuperRefreshLayoutListener(object :RecyclerRefreshLayout.SuperRefreshLayoutListener{
            // A pull-to-refresh restarts at page 1 and passes isClear, so the list, freeItem and
            // header are rebuilt.
            override fun onRefreshing() {
                pageIndex = 1
                requestData(true)
            }

            override fun onLoadMore() {
                pageIndex++
                requestData(false)
            }
        })
        binding.srLayout.onRefresh()
    }

    /**
     * Builds the request body with page size 20 and flag 1. isClear marks a first page, which
     * resets freeItem and the header and chooses the adapter from dir_type.
     */
    private fun requestData(isClear: Boolean) {
        val map = JsonObject()
        map.addProperty("catid", catId)
        map.addProperty("PageIndex", pageIndex)
        map.addProperty("PageSize", 20)
        map.addProperty("flag", 1)
        if (isReverse){
            map.addProperty("Sort", "inputtime desc")
        } else {
            map.addProperty("Sort", "inputtime asc")
        }
        JVolleyUtils.getInstance().send("v9_news_getnewslist", map, object: RefreshRequestCallBack<ProgramDetailCategory>(binding.srLayout) {
            override fun onSuccess(info: ResponseInfo<ProgramDetailCategory>?) {
                super.onSuccess(info)
                // A missing response or result changes nothing here beyond what the base callback
                // does with the refresh layout.
                info?.result?.also { data ->
                    category = data
                    if (isClear) {
                        freeItem.clear()
                        refreshHeadMsg(data)
                        // The adapter is chosen only on a first page; load-more pages reuse the
                        // one already attached.
                        if (data.dir_type == 0 ) {
                            bindHeadData(data)
                            binding.headerItem.visibility = View.VISIBLE
                            binding.rv.adapter = adaper
                        } else if (data.dir_type == 4) {
                            // dir_type 4 turns load-more off, so programAdapter only ever receives
                            // first-page data.
                            binding.srLayout.setCanLoadMore(false)
                            binding.headerItem.visibility = View.GONE
                            programAdapter = DailySpokenProgramParentAdapter(this@DailySpokenCategoryHomeAct, catId!!, data, dirType, isReverse)
                            binding.rv.adapter = programAdapter
                        }
                    }
                    // Each item without a thumb borrows the category's lmpic, and free items are
                    // collected for the play queue.
                    if (data.dir_type == 0 ) {
                        for (item in data.list.orEmpty()) {
                            if (TextUtils.isEmpty(item.thumb)) item.thumb = data.lmpic
                            if (item.vip_type < 1) {
                                freeItem.add(item)
                            }
                        }
                        if (isClear)
                            adaper.refreshData(data.list)
                        else
                            adaper.appendData(data.list)
                        // A full page means more may follow: 20 items keep load-more on, 13 turn
                        // it off. This 20 must match PageSize above.
                        binding.srLayout.mHasMore = data.list != null && data.list.size >= 20
                        adaper.setState( if (binding.srLayout.mHasMore) 2 else 1,true)
                    } else if (data.dir_type == 4) {
                        // 二级列表
                        for (list in data.doubleList) {
                            for (item in list.child_arr) {
                                if (TextUtils.isEmpty(item.thumb)) item.thumb = data.lmpic
                            }
                        }
                        // An empty DoubleListParent goes in at position 0, so the first real group
                        // moves to index 1 and starts expanded. With 3 groups the list holds 4
                        // entries and entry 1 is open.
                        data.doubleList.add(0,DoubleListParent())
                        if (data.doubleList.size > 1) data.doubleList[1].expand = true
                        programAdapter.bindData(isClear, data.doubleList)
                    }
                }
            }

            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                // Undoes the load-more increment so the next attempt asks for the same page; if
                // page 3 fails, pageIndex goes back to 2 and the retry asks for 3 again.
                if (!isClear && pageIndex > 1) pageIndex--
            }
        })
    }

    /**
     * Binds the header above the dir_type 0 list. Its sort button flips isReverse, swaps the icon
     * and reloads from page 1. isFinish equal to 1 shows the finished label.
     */
    fun bindHeadData(data: ProgramDetailCategory) {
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
        binding.classSum.text = "共${data.num}个课程"
        binding.classStatus.text = if (data.isFinish == 1)  "已完结" else "更新中"
    }

    fun refreshHeadMsg(data: ProgramDetailCategory) {
        // The subscription state comes from the server on every refresh, overwriting any local
        // toggle.
        isCollect = (data.subscribe_type == 1)
        if (isCollect) {
            binding.subscription.text = "已订阅"
        } else {
            binding.subscription.text = "订阅"
        }
        if (isFirst) {
            Images.getInstance().display(data.lmpic, binding.categoryPic)
            binding.title.text = data.channel
            // Counts above 10000 are shown in units of ten thousand with two decimals, so 25000
            // becomes "2.50" followed by the unit; exactly 10000 is shown as is.
            if (data.guanzhu > 10000) {
                binding.subscribeMsg.text = "订阅：" + String.format("%.2f", data.guanzhu / 10000f) + "万"
            } else {
                binding.subscribeMsg.text = "订阅：" + data.guanzhu
            }
            binding.describe.text = data.intro
            // The intro is first set in full so lineCount can decide the starting state: more than
            // three lines starts folded, otherwise it starts fully shown.
            binding.describe.tag = if (binding.describe.lineCount > 3) TEXTVIEW_FOLD else TEXTVIEW_UNFLOD //第一次展示，如果超过3行的话，就使用这个标记
            when (binding.describe.tag) {
                TEXTVIEW_UNFLOD -> {
                    //设置展开
                    binding.describe.maxLines = Integer.MAX_VALUE
                    binding.describe.tag = TEXTVIEW_UNFLOD
                    binding.desMore.setImageResource(R.drawable.btn_more_up)
                    binding.describe.text = data.intro
                }
                TEXTVIEW_FOLD -> {
                    //设置收起,并设置末尾文本添加省略号
                    binding.describe.maxLines = 3
                    binding.describe.tag = TEXTVIEW_FOLD
                    // Cuts the text at the end of the third displayed line, minus four characters,
                    // to make room for "..."; a third line ending at offset 120 keeps the first
                    // 116 characters.
                    val lineEndIndex = binding.describe.layout.getLineEnd(Math.min(binding.describe.lineCount, 3) - 1)
                    val text = if (!TextUtils.isEmpty(data.intro)) data.intro!!.subSequence(0, lineEndIndex - 4).toString() + "..." else data.intro
                    binding.describe.text = text
                    binding.desMore.setImageResource(R.drawable.btn_more_down)
                }
            }

            // Toggles between the two states. When folding, the text is cut only if it really
            // spans more than three lines; otherwise the full intro is kept.
            binding.desMore.setOnClickListener {
                when (binding.describe.tag) {
                    TEXTVIEW_FOLD -> {
                        //设置展开
                        binding.describe.maxLines = Integer.MAX_VALUE
                        binding.describe.tag = TEXTVIEW_UNFLOD
                        binding.desMore.setImageResource(R.drawable.btn_more_up)
                        binding.describe.text = data.intro
                    }
                    TEXTVIEW_UNFLOD -> {
                        //设置收起,并设置末尾文本添加省略号
                        binding.describe.maxLines = 3
                        binding.describe.tag = TEXTVIEW_FOLD
                        val lineEndIndex = binding.describe.layout.getLineEnd(Math.min(binding.describe.lineCount, 3) - 1)
                        val text = if (!TextUtils.isEmpty(data.intro) && binding.describe.lineCount > 3) data.intro!!.subSequence(0, lineEndIndex - 4).toString() + "..." else data.intro
                        binding.describe.text = text
                        binding.desMore.setImageResource(R.drawable.btn_more_down)
                    }
                }
            }
            isFirst = false
        }
    }


    /**
     * Converts freeItem to Channels tagged with this catId, in order. It stops at the first item
     * with a null catId, so for A, B (null catId), C only A is returned.
     */
    private val refreshMusicList: ArrayList<Channel>
        get() {
            val channels = ArrayList<Channel>()
            for (it in freeItem) {
                if (it.catId == null) break
                val channel = it.toChannel()
                channel.catid = catId
                channels.add(channel)
            }
            return channels
        }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle to the play button view so it can follow it.
        binding.ivPlay.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivPlay.onPause()
    }

    /**
     * Inner class, so its holders read and change the activity's isReverse, pageIndex, catId and
     * category. The footer state comes from setState in requestData.
     */
    inner class ClassAdapter(context: Context) : OSCBaseRecyclerAdapter<ProgramDetailItem>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        private val IS_ITEM: Int = 1
        private var IS_TITLE = 0
        /**
         * Replaces the whole list; appendData adds a load-more page after it.
         */
        fun refreshData(dataTemps: List<ProgramDetailItem?>?) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<ProgramDetailItem?>?) {
            addAll(appendData)
        }

        /**
         * Stores new progress on one row and redraws only that position.
         */
        fun refreshItemPorgress(position: Int, progress: Int) {
            val item = getItem(position)
            item!!.user_plan = progress
            notifyItemChanged(position)
        }

        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            if (type == IS_TITLE) {
                val binding = DataBindingUtil.inflate<PeriodcalHomeClassTitleItemBinding>(LayoutInflater.from(parent.context), R.layout.periodcal_home_class_title_item, parent, false)
                return ClassTitleVH(binding)
            }
            val binding = DataBindingUtil.inflate<PeriodcalHomeClassItemBinding>(LayoutInflater.from(parent.context), R.layout.periodcal_home_class_item, parent, false)
            return ClassVH(binding)
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: ProgramDetailItem?, position: Int) {
            if (getItemViewType(position) == IS_TITLE ) {
                (holder as ClassTitleVH).bindData(position)
                return
            }
            (holder as ClassVH).bindData(position)
        }

        /**
         * A position with no item, such as the footer, uses the base type; otherwise isTitle picks
         * the title layout (0) or the course layout (1).
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            item ?: return super.getItemViewType(position)
            when {
                item.isTitle -> {
                    return IS_TITLE
                }
                else -> return IS_ITEM
            }
        }

        inner class ClassTitleVH(var binding: PeriodcalHomeClassTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Its sort button behaves like the header one, and the count and finished state come
             * from the title item's own fields.
             */
            fun bindData(position: Int) {
                val item = getItem(position)
                binding.classSort.setOnClickListener {
                    this@DailySpokenCategoryHomeAct.isReverse = !this@DailySpokenCategoryHomeAct.isReverse
                    if (this@DailySpokenCategoryHomeAct.isReverse) {
                        binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_asc)
                    } else {
                        binding.classSort.setImageResource(R.drawable.svg_btn_player_sort_desc)
                    }
                    pageIndex = 1
                    this@DailySpokenCategoryHomeAct.requestData(true)
                }
                binding.classSum.text = "共${item!!.title_num}个课程"
                binding.classStatus.text = if (item.title_is_finish == 1)  "已完结" else "更新中"
            }
        }

        inner class ClassVH(var binding: PeriodcalHomeClassItemBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * user_plan -1 hides the progress text; 100 also shows the finished marker. For 45 the
             * text reads with 45% and the marker stays hidden. The free tag shows only for
             * vip_free 1 with no progress yet.
             */
            fun bindData(position: Int) {
                val item = getItem(position)
                Images.getInstance().display(item!!.thumb, binding.img)
                binding.studyEnd.visibility = if (item.user_plan == 100) View.VISIBLE else View.GONE
                binding.process.visibility = if (item.user_plan == -1) View.GONE else View.VISIBLE
                binding.process.text = "已完成" + item.user_plan + "%"
                binding.tvFree.visibility = if (item.vip_free == 1 && item.user_plan == -1) View.VISIBLE else View.GONE
                // The length is hidden both when it is empty and when it is the string "0".
                if (!TextUtils.isEmpty(item.mp3len) && item.mp3len != "0") {
                    binding.sourceLength.text = String.format("%s", item.mp3len)
                    binding.sourceLength.visibility = View.VISIBLE
                } else {
                    binding.sourceLength.visibility = View.GONE
                }
                binding.title.text = item.title
                binding.time.text = TimeUtils.getMMdd2(item.dateline)
                binding.tvFire.text = item.hits
                binding.tvLevel.visibility = View.GONE
                binding.root.setOnClickListener {
                    val channel = item.toChannel()
                    channel.catid = catId
                    // A free item stops any current playback and clears the queue first. Types 5
                    // and 6 open with an empty queue and the category; other types load the queue
                    // from refreshMusicList along with the current sort flag.
                    if (item.vip_type < 1) { // 非 Vip
                        if (app.player.isPlaying) {
                            app.player.reset()
                        }
                        app.player.mediaQueue.clear()
                        if (channel.type == 6 || channel.type == 5) {
                            app.player.mediaQueue.update(null)
                            ArticleManager.enterAD(this@DailySpokenCategoryHomeAct, channel, category, dirType)
                        } else {
                            app.player.mediaQueue.bundle().putBoolean("isReverse", this@DailySpokenCategoryHomeAct.isReverse)
                            app.player.mediaQueue.update(refreshMusicList)
                            ArticleManager.enterAD(this@DailySpokenCategoryHomeAct, channel, dirType)
                        }
                    } else {
                        // VIP 节目跳转期刊主页
                        channel.vip_free = item.vip_free
                        // A VIP item opens the periodical home with its vip_free flag, its
                        // vip_type and this row's position.
                        DailySpokenPeriodicalHomeActivity.launch(this@DailySpokenCategoryHomeAct.context, channel, dirType, 0 , item.vip_type, position )
                    }
                }
            }
        }
    }
}
