/*
 * Shows one program category: a header with picture, title, subscriber count, a foldable
 * description and a subscribe toggle, above a paged list of the category's items. launch puts the
 * category id, type, directory type and sort order into the intent, and onCreate reads them back,
 * wires the buttons and starts the first refresh. Every refresh or load-more goes through
 * requestData. On a refresh, the response's dir_type decides whether ClassAdapter (flat, paged) or
 * DailySpokenProgramParentAdapter (grouped, no load-more) fills the RecyclerView. pageIndex,
 * isReverse and freeItem are shared state that the list callbacks, the sort buttons and the
 * playback path all read and change.
 */
package com.quaviza.USTV

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.boutique.entity.DoubleListParent
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity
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
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class USTVCategoryHomeAct : BaseActivity() {
    internal var catId: String? = null
    private var catType: Int = 0
    /**
     * Holds the last successful response. It stays null until the first load succeeds, so the
     * subscribe button does nothing before then.
     */
    internal var category: ProgramDetailCategory? = null
    internal var dirType: Int = 0
    /**
     * Set from the response's subscribe_type in refreshHeadMsg. After that it is flipped only
     * inside the database callbacks of the subscribe button.
     */
    private var isCollect: Boolean = false
    /**
     * When true the request sorts by "inputtime desc", otherwise "inputtime asc". Either sort
     * button flips it and then reloads from page one.
     */
    internal var isReverse = false
    /**
     * One-based page number. onRefreshing resets it to 1 and onLoadMore increments it before
     * requesting. A failed load-more decrements it again, so the next attempt asks for the same
     * page.
     */
    private var pageIndex: Int = 1
    /**
     * Items with vip_type below 1 from every loaded page, in load order. It is cleared on each
     * refresh and feeds refreshMusicList for the play queue.
     */
    internal val freeItem = ArrayList<ProgramDetailItem>()
    /**
     * Makes refreshHeadMsg set the picture, title, subscriber count and description only once per
     * activity instance. Later refreshes update only the subscription label.
     */
    var isFirst = true
    lateinit var binding:ActivityPeriodicalProgramBinding
    lateinit var adaper:ClassAdapter
    lateinit var programAdapter:DailySpokenProgramParentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityPeriodicalProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        catId = intent.getStringExtra("catId")
        catType = intent.getIntExtra("catType", 0)
        dirType = intent.getIntExtra("dirType", 0)
        isReverse = intent.getBooleanExtra("isReverse", false)
        val act = this
        binding.titleGoback.setOnClickListener { v -> act.finish() }
        val db = ProgramCollectDbAdapter.getInstance()
        binding.subscription.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                // The subscription record is built from header data in category, so clicks before
                // the first successful load are ignored.
                if (act.category == null) return@setOnClickListener
                // Already subscribed: a confirmation sheet runs the delete. The label, flag and
                // event change only inside the callback given to
                // deleteProgramCollectInfoAndNotify.
                if (act.isCollect) {
                    ActionSheetDialog(act)
                        .builder()
                        .setTitle("确定取消该节目的订阅？")
                        .addSheetItem("确定", null) { which ->
                            db.deleteProgramCollectInfoAndNotify(act.catId) {
                                binding.subscription.text = "订阅"
                                act.isCollect = !act.isCollect
                                val collect = ProgramCollect()
                                collect.catid = act.catId
                                collect.eventAction = BaseEntity.EventAction.ACTION_DEL
                                // The event carries only catid and ACTION_DEL, which is enough for
                                // EventBus subscribers to identify the removed subscription.
                                EventBus.getDefault().post(collect)
                            }
                        }
                        .show()
                } else {
                    val collect = ProgramCollect()
                    collect.vip_type=1
                    collect.catid=act.catId
                    collect.type=act.catType
                    collect.catname=act.category?.channel
                    // Falls back to the category's videothumb when lmpic is empty or null.
                    collect.lmpic=if (TextUtils.isEmpty(act.category!!.lmpic)) act.category!!.videothumb else act.category!!.lmpic
                    collect.is_book=act.category!!.book
                    collect.dir_type=act.dirType
                    // The new record goes after the current last one; for example, lastIndex 4
                    // gives index 5.
                    collect.index= db.lastIndex + 1
                    db.saveProgramCollectAndNotify(collect) {
                        act.isCollect = !act.isCollect
                        binding.subscription.text = "已订阅"
                        // eventAction is set on the saved object itself, right before it is posted
                        // as an add event.
                        collect.eventAction = BaseEntity.EventAction.ACTION_ADD
                        EventBus.getDefault().post(collect)
                    }
                }
            }
        }
        adaper= ClassAdapter(act)
        binding.rv.adapter=adaper
        // All list loading is driven from this listener: a refresh restarts at page 1 and clears
        // the list, while load-more appends the next page.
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
        // Starts the first load through the refresh layout rather than by calling requestData
        // directly.
        binding.srLayout.onRefresh()
    }

    /**
     * isClear marks a refresh: it resets freeItem and the header and may swap the adapter. A false
     * value appends a page. RefreshRequestCallBack receives srLayout, and each override calls
     * super first.
     */
    private fun requestData(isClear: Boolean) {
        val params = JsonObject()
        params.addProperty("catid", catId)
        params.addProperty("PageIndex", pageIndex)
        // The page size of 20 is also the threshold onSuccess uses for mHasMore, so the two must
        // change together.
        params.addProperty("PageSize", 20)
        params.addProperty("flag", 1)
        if (isReverse) {
            params.addProperty("Sort", "inputtime desc")
        } else {
            params.addProperty("Sort", "inputtime asc")
        }
        JVolleyUtils.getInstance().send("v9_news_getnewslist", params,
                object : RefreshRequestCallBack<ProgramDetailCategory>(binding.srLayout) {

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        // Only a failed load-more undoes the page step; a failed refresh leaves
                        // pageIndex at 1.
                        if (!isClear) pageIndex--
                    }

                    override fun onSuccess(info: ResponseInfo<ProgramDetailCategory>?) {
                        super.onSuccess(info)
                        // A null response or null result ends here, after the super handling.
                        val data = info?.result ?: return
                        // category is replaced on every success, load-more pages included.
                        category = data
                        if (isClear) {
                            freeItem.clear()
                            refreshHeadMsg(data)
                            // The adapter is chosen only on a refresh, and later pages reuse it. A
                            // dir_type other than 0 or 4 changes neither the adapter nor the list.
                            if (data.dir_type == 0) {
                                bindHeadData(data)
                                adaper.clear()
                                binding.headerItem.visibility = View.VISIBLE
                                // Re-attached because an earlier refresh may have swapped in
                                // programAdapter.
                                binding.rv.adapter=adaper
                            } else if (data.dir_type == 4) {
                                // For dir_type 4, load-more is switched off and programAdapter is
                                // rebuilt on every refresh.
                                binding.srLayout.setCanLoadMore(false)
                                binding.headerItem.visibility = View.GONE
                                programAdapter = DailySpokenProgramParentAdapter(this@USTVCategoryHomeAct, catId!!, data, dirType, isReverse)
                                binding.rv.adapter=programAdapter
                            }
                        }
                        // Items without a thumb inherit the category picture lmpic, and free items
                        // are collected for the play queue before the page is appended.
                        if (data.dir_type == 0) {
                            for (item in data.list.orEmpty()) {
                                if (TextUtils.isEmpty(item.thumb)) {
                                    item.thumb = data.lmpic
                                }
                                if (item.vip_type < 1) freeItem.add(item)
                            }
                            adaper.appendData(data.list)
                            // A full page means more may follow: 20 items gives mHasMore true and
                            // footer state 2, while 13 items or a null list gives false and state
                            // 1.
                            binding.srLayout.mHasMore = data.list != null && data.list.size == 20
                            adaper.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                        } else if (data.dir_type == 4) {
                            // Grouped children without a thumb also inherit lmpic.
                            for (doubleListParent in data.doubleList) {
                                for (doubleListInner in doubleListParent.child_arr) {
                                    if (TextUtils.isEmpty(doubleListInner.thumb)) {
                                        doubleListInner.thumb = data.lmpic
                                    }
                                }
                            }
                            // An empty DoubleListParent is inserted at index 0 before the list
                            // reaches the adapter. The first real group then sits at index 1 and
                            // is expanded if it exists.
                            data.doubleList.add(0, DoubleListParent())
                            if (data.doubleList.size > 1) data.doubleList[1].expand = true
                            programAdapter.bindData(isClear, data.doubleList)
                        }
                    }

                })
    }

    /**
     * An inner class, so its view holders read and change the activity's isReverse, pageIndex,
     * catId and category. Each row's view type comes from the item's isTitle flag, and only a
     * footer is added.
     */
    inner class ClassAdapter (context: Context?) : OSCBaseRecyclerAdapter<ProgramDetailItem>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {
        private var IS_TITLE = 0
        private val IS_ITEM = 1

        fun refreshData(dataTemps: List<ProgramDetailItem>?) {
            clear()
            addAll(dataTemps)
        }

        fun appendData(appendData: List<ProgramDetailItem>?) {
            addAll(appendData)
        }

        /**
         * Updates user_plan of the item at position and redraws only that row.
         */
        fun refreshItemPorgress(position: Int, progress: Int) {
            getItem(position).user_plan = progress
            notifyItemChanged(position)
        }

        override fun onCreateDefaultViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
            val binding: ViewDataBinding
            if (type == IS_TITLE) {
                binding = DataBindingUtil.inflate<PeriodcalHomeClassTitleItemBinding>(LayoutInflater.from(parent!!.context),
                        R.layout.periodcal_home_class_title_item, parent, false)
                return ClassTitleVH(binding as PeriodcalHomeClassTitleItemBinding)
            }
            binding = DataBindingUtil.inflate<PeriodcalHomeClassItemBinding>(LayoutInflater.from(parent!!.context),
                    R.layout.periodcal_home_class_item, parent, false)
            return ClassVH(binding as PeriodcalHomeClassItemBinding)
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder?, item: ProgramDetailItem?, position: Int) {
            if (getItemViewType(position) == IS_TITLE) {
                val vh = holder as ClassTitleVH
                vh.bindData(position)
            } else {
                val vh = holder as ClassVH
                vh.bindData(position)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Positions without an item, such as the footer, fall back to the base adapter's view
            // type.
            val obj = getItem(position) ?: return super.getItemViewType(position)
            return if (obj.isTitle) {
                IS_TITLE
            } else IS_ITEM
        }

        inner class ClassTitleVH
        (var binding: PeriodcalHomeClassTitleItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
            // The title row's sort button repeats bindHeadData's behaviour: it flips isReverse,
            // swaps the icon and reloads from page 1. The listener is set again on every bind.
            fun bindData(position: Int) {
                val data = getItem(position)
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
                // Counts and status come from this row's title_num and title_is_finish, not from
                // the category's num and isFinish.
                binding.classSum.setText("共" + data.title_num + "个课程")
                binding.classStatus.setText(if (data.title_is_finish == 1) "已完结" else "更新中")
            }
        }

        inner class ClassVH
        (var binding: PeriodcalHomeClassItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
            fun bindData(position: Int) {
                val item = getItem(position)
                Images.getInstance().display(item.thumb, binding.img)
                // user_plan 100 shows the finished mark and -1 hides the progress text. Any other
                // value is shown as a percentage; for example, 40 gives 40%.
                binding.studyEnd.setVisibility(if (item.user_plan == 100) View.VISIBLE else View.GONE)
                binding.process.setVisibility(if (item.user_plan == -1) View.GONE else View.VISIBLE)
                binding.process.text = "已完成" + item.user_plan + "%"
                // The free tag appears only when vip_free is 1 and user_plan is -1.
                if (item.vip_free == 1 && item.user_plan == -1) {
                    binding.tvFree.visibility = View.VISIBLE
                } else {
                    binding.tvFree.visibility = View.GONE
                }
                // A length that is empty, null or exactly "0" is hidden.
                if (TextUtils.isEmpty(item.mp3len) || "0" == item.mp3len) {
                    binding.sourceLength.visibility = View.GONE
                } else {
                    binding.sourceLength.setText(String.format("%s", item.mp3len))
                    binding.sourceLength.setVisibility(View.VISIBLE)
                }
                binding.title.setText(item.title)
                binding.time.setText(TimeUtils.getMMdd2(item.dateline))
                binding.tvFire.setText(item.hits)
                binding.tvLevel.visibility = View.GONE
                // Free items (vip_type below 1) start playback here. Other items open
                // PeriodicalHomeActivity with their vip_type and list position.
                binding.root.setOnClickListener {
                    val channel = item.toChannel()
                    channel.catid = catId
                    if (item.vip_type < 1) {
                        val app = this@USTVCategoryHomeAct.app
                        // Any playing audio is reset and the queue cleared before the new queue is
                        // set.
                        if (app.player.isPlaying) app.player.reset()
                        app.player.mediaQueue.clear()
                        // Types 6 and 5 get an empty queue and enterAD with the category. Other
                        // types get a queue of every loaded free item, with isReverse stored in
                        // the queue bundle.
                        if (channel.type == 6 || channel.type == 5) {
                            app.player.mediaQueue.update(null)
                            ArticleManager.enterAD(this@USTVCategoryHomeAct, channel, category, dirType)
                        } else {
                            app.player.mediaQueue.bundle().putBoolean("isReverse", isReverse)
                            app.player.mediaQueue.update(refreshMusicList)
                            ArticleManager.enterAD(this@USTVCategoryHomeAct, channel, dirType)
                        }
                    } else {
                        channel.vip_free = item.vip_free
                        PeriodicalHomeActivity.launch(this@USTVCategoryHomeAct.context, channel, dirType, 0, item.vip_type, position)
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on each access from freeItem, so it holds only the free items of pages loaded so
     * far, each tagged with the activity's catId. The loop stops at the first item whose catId is
     * null, which leaves out every later item.
     */
    private val refreshMusicList: ArrayList<Channel>
        get() {
            val channels = ArrayList<Channel>()
            for (item in freeItem) {
                if (item.catId == null) break
                val channel = item.toChannel()
                channel.catid = catId
                channels.add(channel)
            }
            return channels
        }

    /**
     * Fills the fixed header used for dir_type 0. Its sort button flips isReverse, swaps the icon
     * and reloads from page 1, and the listener is set again on every refresh.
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
        binding.classSum.setText("共" + data.num + "个课程")
        binding.classStatus.setText(if (data.isFinish == 1) "已完结" else "更新中")
    }

    private val TEXTVIEW_FOLD = 1
    private val TEXTVIEW_UNFLOD = 2
    /**
     * The subscription state and label are refreshed on every refresh; the rest of the header is
     * filled only while isFirst is true.
     */
    fun refreshHeadMsg(data: ProgramDetailCategory) {
        isCollect = data.subscribe_type == 1
        if (isCollect) {
            binding.subscription.text = "已订阅"
        } else {
            binding.subscription.text = "订阅"
        }
        if (isFirst) {
            Images.getInstance().display(data.lmpic, binding.categoryPic)
            binding.title.setText(data.channel)
            // Counts above 10000 are shown in units of ten thousand with two decimals, e.g. 12345
            // gives 1.23. Exactly 10000 is shown as the plain number.
            if (data.guanzhu > 10000) binding.subscribeMsg.setText(String.format("订阅：%.2f万", data.guanzhu / 10000.0f)) else binding.subscribeMsg.setText("订阅：" + data.guanzhu)
            binding.describe.setText(data.intro)
            // The tag holds the fold state: more than 3 lines starts folded. lineCount is read
            // right after setText, so it reflects whatever layout the view already has.
            binding.describe.setTag(if (binding.describe.lineCount > 3) TEXTVIEW_FOLD else TEXTVIEW_UNFLOD)
            val flag = binding.describe.tag
            if (flag == TEXTVIEW_UNFLOD) {
                binding.describe.setMaxLines(1073741823)
                binding.describe.setTag(TEXTVIEW_UNFLOD)
                binding.desMore.setImageResource(R.drawable.btn_more_up)
                binding.describe.setText(data.intro)
            } else if (flag == TEXTVIEW_FOLD) {
                binding.describe.setMaxLines(3)
                binding.describe.setTag(TEXTVIEW_FOLD)
                val layout = binding.describe.layout
                // end is the character offset where the last of at most three lines ends. The
                // intro is cut to end minus 4 characters plus "...", e.g. end 60 keeps 56
                // characters. An end of 4 or less keeps the whole intro.
                val end = layout.getLineEnd(Math.min(binding.describe.lineCount, 3) - 1)
                binding.describe
                        .setText(if (!TextUtils.isEmpty(data.intro) && end > 4) data.intro.subSequence(0, end - 1 - 3).toString() + "..." else data.intro)
                binding.desMore.setImageResource(R.drawable.btn_more_down)
            }
            // Toggles by the current tag: expanding restores the full intro, and folding repeats
            // the three-line cut.
            binding.desMore.setOnClickListener {
                val tag = binding.describe.tag
                if (tag == TEXTVIEW_FOLD) {
                    binding.describe.setMaxLines(1073741823)
                    binding.describe.setTag(TEXTVIEW_UNFLOD)
                    binding.desMore.setImageResource(R.drawable.btn_more_up)
                    binding.describe.setText(data.intro)
                } else if (tag == TEXTVIEW_UNFLOD) {
                    binding.describe.setMaxLines(3)
                    binding.describe.setTag(TEXTVIEW_FOLD)
                    val layout = binding.describe.layout
                    val lines = Math.min(binding.describe.lineCount, 3)
                    // Here a missing layout or zero lines gives end 0, so the full intro is kept.
                    val end = if (layout != null && lines > 0) layout.getLineEnd(lines - 1) else 0
                    binding.describe
                            .setText(if (!TextUtils.isEmpty(data.intro) && end > 4) data.intro.subSequence(0, end - 1 - 3).toString() + "..." else data.intro)
                    binding.desMore.setImageResource(R.drawable.btn_more_down)
                }
            }
            isFirst = false
        }

    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to ivPlay so the play view follows the activity's resume and
        // pause.
        binding.ivPlay.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivPlay.onPause()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, catId: String, catType: Int, dirType: Int, isReverse: Boolean) {
            KVolley.addMenuHits(catId)
            val intent = Intent(context, USTVCategoryHomeAct::class.java)
            intent.putExtra("catId", catId)
            intent.putExtra("catType", catType)
            intent.putExtra("dirType", dirType)
            intent.putExtra("isReverse", isReverse)
            context.startActivity(intent)
        }
    }
}
