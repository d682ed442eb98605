/*
 * Shows a category browser with a menu list, a second list that holds either a grid of hot entries
 * or a paged list of programs, and two levels of filters plus a rank row above the programs.
 * getData loads the menu, hot and rank lists once, and caches the response for later orientation
 * changes. After that, clicks cascade in a fixed order: a menu click selects filter 0, a filter
 * click selects sub-filter 0 (when it has one), and that ends in a rank click at position 0, which
 * resets pageIndex and calls getSubCategories. The request key is built from the checked entry of
 * each of the three lists, so the checked flags and the select indices in the adapters are the
 * shared state. Scrolling to the bottom asks for the next page of 20.
 */
package com.quaviza.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.TempEvent
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.activity.AllCategoryAct
import com.quaviza.activity.MingzhuListAct
import com.quaviza.activity.ProgramChildActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.ProgramSecondaryActivity
import com.quaviza.activity.ReadArticleActivity
import com.quaviza.activity.TransceiverHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.course.main.ConversationActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.BeikaoHomeAct
import com.quaviza.book.MyBookCollectActivity
import com.quaviza.daily_spoken.DailySpokenHomeAct
import com.quaviza.entity.ProgramMenu
import com.quaviza.home.adapter.HomeMenuAdapter
import com.quaviza.home.adapter.HotMenuAdapter
import com.quaviza.home.adapter.HotMenuLandAdapter
import com.quaviza.home.entity.Cmenu
import com.quaviza.home.entity.HomeCategoryEntity
import com.quaviza.home.entity.Hot
import com.quaviza.home.entity.Rank
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.jingjiang.JingjiangHomeAct
import com.quaviza.livestream.view.LiveActivity
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.waikan.WaiKanHomeAct
import com.velviria.R
import com.velviria.databinding.FragHomeCategoryBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class HomeCategoryFragment : BaseFragment() {

    private lateinit var binding: FragHomeCategoryBinding
    private lateinit var programAdapter: ProgramAdapter
    private lateinit var homeMenuAdapter: HomeMenuAdapter
    private lateinit var rankAdapter: RankAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var filterAdapter2: FilterAdapter2
    /**
     * One decoration instance is added to both rcvFilter and rcvRank, so both rows get the same
     * item spacing.
     */
    private val itemDecoration = HomeCategoryItemDecoration()
    private lateinit var hotAdapter: HotMenuAdapter
    private lateinit var hotAdapter2: HotMenuLandAdapter
    /**
     * Response cached by getData and reused when the orientation changes to rebuild the hot lists.
     * It is null until the first successful load.
     */
    private var homeCategoryEntity: HomeCategoryEntity? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragHomeCategoryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Requires onViewCreated to have run first, because homeMenuAdapter and the other lateinit
     * adapters are read here and Kotlin throws if they are still uninitialised. The outer branch
     * uses the new configuration's orientation, while the inner pad checks ask ScreenUtils for the
     * current orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Menu position 0 is the hot page. Any other selection shows the program list.
            if (homeMenuAdapter.select == 0) {
                binding.noData.visibility = View.GONE
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                binding.rcvCategory.adapter = hotAdapter
                hotAdapter.bindData(true, homeCategoryEntity?.hot_list)

            } else {
                binding.rcvCategory.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                binding.rcvCategory.adapter = programAdapter
            }
            // In portrait the filter chips are laid out in two horizontal rows. Landscape uses one
            // row.
            binding.rcvFilter.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

        } else {
            // Only a pad in landscape uses the three-column landscape hot adapter. Phones in
            // landscape fall through to the ordinary hot adapter below.
            if (homeMenuAdapter.select == 0 && ScreenUtils.isPad(context)) {
                binding.noData.visibility = View.GONE
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                binding.rcvCategory.adapter = hotAdapter2

                val list = ArrayList<Hot>()
                homeCategoryEntity?.let { entity ->
                    list.addAll(entity.hot_list)
                    // The landscape hot adapter expects the second hot entry to carry the hot and
                    // newest menu lists, marked with catid -1. hot_list must therefore hold at
                    // least two entries. That entry is copied first, so the Hot objects in
                    // hot_list keep their own values.
                    list[1] = list[1].copy(hot = entity.hot_menu_list, new = entity.newest_menu_list, catid = -1)
                    hotAdapter2.bindData(true, list)
                }

            } else if (homeMenuAdapter.select == 0) {
                binding.noData.visibility = View.GONE
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                binding.rcvCategory.adapter = hotAdapter
                hotAdapter.bindData(true, homeCategoryEntity?.hot_list)
            } else {
                // The program list uses three columns only on a pad in landscape, the same rule
                // onViewCreated and the menu click apply.
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                } else {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                }
                binding.rcvCategory.adapter = programAdapter
            }
            binding.rcvFilter.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers for all lists are installed before any adapter, so each list can lay out
        // as soon as data arrives.
        binding.rcvMenu.layoutManager = LinearLayoutManager(context)
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rcvCategory.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        } else {
            binding.rcvCategory.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        }
        if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            binding.rcvFilter.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        } else {
            binding.rcvFilter.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        }
        // Second-level filters flow left to right in a flexbox layout, starting at the left edge.
        binding.rcvFilter2.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rcvRank.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvFilter.addItemDecoration(itemDecoration)
        // Paging only applies to the program list. On the hot page (select 0) scrolling never
        // loads more.
        binding.nestScrollView.setOnNextPageScrollChanged { scrollX, scrollY, oldX, oldY ->
            if (homeMenuAdapter.select != 0) {
                // Child 0 of the scroll view is its content. The bottom is reached when the scroll
                // offset plus the visible height equals the content height, e.g. 1400 + 600 ==
                // 2000.
                if (scrollY + binding.nestScrollView.measuredHeight == binding.nestScrollView[0].measuredHeight) {
                    // A full last page means more may follow. With 40 items the test passes and
                    // page 3 is requested. With 45 items the last page was short, so no request is
                    // made.
                    if (programAdapter.dataList.size % 20 == 0) {
                        pageIndex++
                        val id1 = homeMenuAdapter.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
                        val id2 = filterAdapter.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
                        val id3 = filterAdapter2.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
                        getSubCategories("$id1|$id2|$id3")
                    }
                }
            }
        }
        binding.rcvFilter2.addItemDecoration(HomeCategoryFilter2ItemDecoration())
        binding.rcvRank.addItemDecoration(itemDecoration)

        rankAdapter = RankAdapter()
        binding.rcvRank.adapter = rankAdapter

        filterAdapter = FilterAdapter()
        // Removing the item animator lets the two notifyItemChanged calls in the filter click
        // rebind chips without the default change animation.
        binding.rcvFilter.setItemAnimator(null)
        binding.rcvFilter.adapter = filterAdapter

        filterAdapter2 = FilterAdapter2()
        binding.rcvFilter2.adapter = filterAdapter2

        binding.rcvCategory.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        programAdapter = ProgramAdapter()

        homeMenuAdapter = HomeMenuAdapter()
        hotAdapter = HotMenuAdapter()
        hotAdapter2 = HotMenuLandAdapter()
        // Hot data is not bound yet. getData's response picks the adapter and layout manager again
        // and binds the lists.
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rcvCategory.adapter = hotAdapter2
        } else {
            binding.rcvCategory.adapter = hotAdapter
        }

        // Both hot adapters route clicks through hotItemClick, so the two layouts open the same
        // screens for the same entry type.
        hotAdapter.setOnItemClickListener { _, _, _, position ->
            hotItemClick(hotAdapter.getItem(position))
        }
        hotAdapter2.setOnItemClickListener { _, _, _, position ->
            hotItemClick(hotAdapter2.getItem(position))
        }
        binding.rcvMenu.adapter = homeMenuAdapter
        // Every program reload goes through this listener, and the other listeners end by calling
        // it at position 0. It keeps single selection by unchecking the entry at select before
        // checking the clicked one.
        rankAdapter.setOnItemClickListener { _, _, _, position ->
            rankAdapter.getItem(rankAdapter.select).checked = false
            rankAdapter.notifyItemChanged(rankAdapter.select)

            rankAdapter.getItem(position).checked = true
            rankAdapter.notifyItemChanged(position)
            rankAdapter.select = position
            // A new rank or filter choice always restarts at the first page, so getSubCategories
            // replaces the list rather than appending to it.
            pageIndex = 1
            val id1 = homeMenuAdapter.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
            val id2 = filterAdapter.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
            val id3 = filterAdapter2.dataList.firstOrNull { t -> t.checked }?.catid ?: -1
            getSubCategories("$id1|$id2|$id3")
        }
        // Keeps single selection among first-level filters the same way the rank listener does,
        // then chooses whether a second filter level is shown.
        filterAdapter.setOnItemClickListener { _, _, _, position ->
            filterAdapter.getItem(filterAdapter.select).checked = false
            filterAdapter.notifyItemChanged(filterAdapter.select)

            filterAdapter.getItem(position).checked = true
            filterAdapter.notifyItemChanged(position)
            filterAdapter.select = position

            val item = filterAdapter.getItem(position)
            // When the chosen filter has children, all of them are unchecked, rebound, and child 0
            // is selected by calling the listener installed just above.
            if (item != null && !item.cmenu.isEmpty()) {
                binding.rcvFilter2.visibility = View.VISIBLE
                item.cmenu.forEach {
                    it.checked = false
                }
                filterAdapter2.bindData(true, item.cmenu)
                // This listener is installed again on each filter click that has children. It
                // checks only the clicked entry, then reloads through the rank listener.
                filterAdapter2.setOnItemClickListener { _, _, _, clickPosition ->
                    filterAdapter2.dataList.forEachIndexed { index, cmenu ->
                        cmenu.checked = index == clickPosition
                    }
                    filterAdapter2.notifyDataSetChanged()
                    rankAdapter.onItemClickListener.onItemClick(rankAdapter, null, null, 0)
                }
                filterAdapter2.onItemClickListener.onItemClick(filterAdapter2, null, null, 0)
            } else {
                // A filter without children hides the second row and empties it, so id3 falls back
                // to -1, and the reload goes straight through the rank listener.
                binding.rcvFilter2.visibility = View.GONE
                filterAdapter2.clearData()
                rankAdapter.onItemClickListener.onItemClick(rankAdapter, null, null, 0)
            }
        }

        programAdapter.setOnItemClickListener { _, _, _, position ->
            val programMenu = programAdapter.getItem(position)
            // is_book is passed on as true only when the field holds the string "0".
            val is_book = "0" == programMenu.is_book
            ProgramDetailActivity.launch(context, programMenu.catid.toString(), programMenu.type, programMenu.dir_type, is_book, programMenu.vip_type, programMenu.vip_free, programMenu.skip_type)
        }
        // A menu click moves the check mark, resets the filter and rank selections, and either
        // switches to the hot page or rebuilds the filters for the chosen category.
        homeMenuAdapter.setOnItemClickListener { _, _, _, position ->
            homeMenuAdapter.getItem(homeMenuAdapter.select).checked = false
            homeMenuAdapter.notifyItemChanged(homeMenuAdapter.select)

            homeMenuAdapter.getItem(position).checked = true
            homeMenuAdapter.notifyItemChanged(position)
            homeMenuAdapter.select = position
            filterAdapter.select = 0
            rankAdapter.select = 0
            // All rank entries are unchecked, so the rank click that follows starts from a clean
            // row and checks entry 0.
            rankAdapter.dataList.forEach {
                it.checked = false
            }
            rankAdapter.notifyDataSetChanged()
            val item = homeMenuAdapter.getItem(position)
            // Types 2 and 4 open another screen and are never left selected. The recursive call
            // moves the selection back to entry 0 first. This requires entry 0 itself not to have
            // type 2 or 4, otherwise the call would repeat without end.
            if (item.type == 2) {
                homeMenuAdapter.onItemClickListener.onItemClick(homeMenuAdapter, null, null, 0)
                AllCategoryAct.launch(context)
                return@setOnItemClickListener
            } else if (item.type == 4) {
                homeMenuAdapter.onItemClickListener.onItemClick(homeMenuAdapter, null, null, 0)
                TransceiverHomeActivity.launch(context)
                return@setOnItemClickListener
            }
            // Switching back to the hot page only swaps the layout manager and adapter. The hot
            // adapters still hold the lists bound by getData or onConfigurationChanged.
            if (position == 0) {
                binding.noData.visibility = View.GONE
                binding.topFilter.visibility = View.GONE
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.adapter = hotAdapter2
                } else {
                    binding.rcvCategory.adapter = hotAdapter
                }

            } else {
                binding.topFilter.visibility = View.VISIBLE
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                } else {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                }
                binding.rcvCategory.adapter = programAdapter

                // A category with first-level filters selects filter 0, which cascades through the
                // filter and rank listeners into a reload. A category without filters reloads
                // directly through the rank listener.
                if (!item.cmenu.isEmpty()) {
                    binding.rcvFilter.visibility = View.VISIBLE
                    item.cmenu.forEach {
                        it.checked = false
                    }
                    filterAdapter.bindData(true, item.cmenu)
                    filterAdapter.onItemClickListener.onItemClick(filterAdapter, null, null, 0)
                } else {
                    binding.rcvFilter.visibility = View.GONE
                    rankAdapter.onItemClickListener.onItemClick(rankAdapter, null, null, 0)
                }
            }
            homeMenuAdapter.notifyDataSetChanged()
        }
        // Loading starts only after every adapter and listener above exists, because the success
        // callback binds data into them.
        getData()
    }

    /**
     * Maps a hot entry's type to the screen it opens. Types outside 1 to 13 do nothing.
     */
    private fun hotItemClick(item: Hot) {
        when (item.type) {
            1 -> WaiKanHomeAct.launch(context)
            2 -> {
                val params = JsonObject()
                params.addProperty("title", "全部")
                MingzhuListAct.launch(context, params)
            }
            3 -> USTVHomeAct.launch(context)
            4 -> DailySpokenHomeAct.launch(context)
            5 -> LiveActivity.launch(context)
            6 -> {
                // Category entries open one of two program screens, chosen by is_child.
                if (item.is_child == 1) {
                    ProgramChildActivity.launch(context, item.name, item.catid.toString())
                } else {
                    ProgramSecondaryActivity.launch(context, item.name, item.catid.toString())
                }
            }
            7 -> JingjiangHomeAct.launch(context)
            8 -> MyBookCollectActivity.launch(context, "com.evbedor.baby")
            9 -> AIPartnerTrainingHomeAct.launch(context)
            10 -> PhoneticHomeListActivity.launch(context)
            11 -> {
                ReadArticleActivity.launch(context)
                TempEvent.e(context, "home_shuangyuyuedu")
            }
            12 -> ConversationActivity.launch(context)
            13 -> {
                // A stored term value of 0 means none has been chosen yet, so the grade selection
                // screen opens instead of the training home.
                val cursor = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0)
                if (cursor != 0) {
                    HomeListenerTrainActivity.launch(context)
                } else ListenerTrainGradleSelectActivity.launch(context)
            }
        }
    }

    /**
     * Pads in landscape get three spans and phones or portrait get two, each with its own span
     * lookup. A fresh manager is built on each call, since a layout manager can belong to only one
     * RecyclerView at a time.
     */
    private fun getHotGridLayoutManager(): GridLayoutManager {
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutManager = GridLayoutManager(context, 3)
            layoutManager.spanSizeLookup = HotSpanSizeLookup()
            return layoutManager
        } else {
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = HotSpanSizeLookup2()
            return layoutManager
        }
    }

    /**
     * Loads the menu, hot and rank lists in one request. It is called once from onViewCreated.
     */
    private fun getData() {
        binding.noData.visibility = View.GONE
        JVolleyUtils.getInstance().send("v9_news_getcategorytoplist", object : RequestCallBack<HomeCategoryEntity>() {
            override fun onSuccess(info: ResponseInfo<HomeCategoryEntity>) {
                val data = info.result.cate_list.toMutableList()
                // Requires cate_list to be non-empty. Entry 0 is checked so that the hot page
                // starts selected.
                data[0].checked = true
                homeMenuAdapter.bindData(true, data)
                homeCategoryEntity = info.result

                // The same layout and adapter choice as the orientation handler. On a pad in
                // landscape, entry 1 of a copied list receives the hot and newest menus, so
                // hot_list must hold at least two entries.
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.adapter = hotAdapter2
                    val list = ArrayList<Hot>()
                    list.addAll(info.result.hot_list)
                    list[1] = list[1].copy(hot = info.result.hot_menu_list, new = info.result.newest_menu_list, catid = -1)
                    hotAdapter2.bindData(true, list)
                } else {
                    binding.rcvCategory.adapter = hotAdapter
                    hotAdapter.bindData(true, info.result.hot_list)
                }

                // Rank entries are bound unchecked. One becomes checked only when a menu click
                // reaches the rank listener.
                rankAdapter.bindData(true, info.result.rank_list)
            }
        })
    }

    /**
     * One-based page number for getSubCategories. It is reset to 1 by the rank listener and
     * incremented by the scroll listener.
     */
    private var pageIndex = 1
    /**
     * Requests one page of 20 programs for the "id1|id2|id3" key and the checked rank type, then
     * fills the banner and the program list.
     */
    private fun getSubCategories(catId: String) {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("catid", catId)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        // The rank sent is the type of the checked rank entry, not its position. It is -1 when
        // none is checked.
        val rank = rankAdapter.dataList.firstOrNull { it.checked }?.type ?: -1
        params.addProperty("rank", rank)
        JVolleyUtils.getInstance().send("v9_news_getmenulistbycategory", params, object : RequestCallBack<HomeCategoryEntity>() {
            override fun onSuccess(info: ResponseInfo<HomeCategoryEntity>) {
                // The first hot entry of this response, if any, becomes the banner. Landscape uses
                // its landscape image, and a tap always opens the same screen.
                if (!info.result.hot_list.isEmpty()) {
                    binding.ivBanner.visibility = View.VISIBLE
                    val hot = info.result.hot_list.first()
                    if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                        Images.getInstance().display(hot.landscape_url, binding.ivBanner)
                    } else {
                        Images.getInstance().display(hot.url, binding.ivBanner)
                    }
                    binding.ivBanner.setOnClickListener { BeikaoHomeAct.launch(context) }
                } else {
                    binding.ivBanner.visibility = View.GONE
                }

                // The flag is true only for page 1, the same value the other calls pass when they
                // load a fresh list. Later pages are bound with false.
                programAdapter.bindData(pageIndex == 1, info.result.list)
                // The empty-state view is based on the whole list after binding, so a later empty
                // page does not hide items already shown.
                binding.noData.visibility = if (programAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
            }

            // The progress dialog opened at the start of the request is closed here, whichever way
            // the request ends.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Builds rows for the program list: a thumbnail, title, subtitle, episode count, status, a
     * follower count and up to two badges.
     */
    inner class ProgramAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_category_program
        }

        /**
         * Returning the position gives every row its own view type. RecyclerView therefore never
         * reuses a row's views for another position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: ProgramMenu?, position: Int) {
            // Every listed view must exist in the item layout, because a missing one fails the
            // non-null assertion.
            val linBadge = holder?.obtainView<LinearLayout>(R.id.linBadge)!!
            val ivThumb = holder?.obtainView<RoundedImageView>(R.id.ivThumb)!!
            val tvTitle = holder?.obtainView<TextView>(R.id.tvTitle)!!
            val tvSubtitle = holder?.obtainView<TextView>(R.id.tvSubtitle)!!
            val tvCount = holder?.obtainView<TextView>(R.id.tvCount)!!
            val tvStatus = holder?.obtainView<TextView>(R.id.tvStatus)!!
            val tvReadCount = holder?.obtainView<TextView>(R.id.tvReadCount)!!
            val iv1 = holder?.obtainView<ImageView>(R.id.iv1)!!
            val iv2 = holder?.obtainView<ImageView>(R.id.iv2)!!
            Images.getInstance().display(t!!.lmpic, ivThumb)
            tvTitle.text = t!!.catname
            tvSubtitle.text = t.intro

            // The subtitle is hidden when the title wraps to more than one line. lineCount
            // is read once the title has been laid out.
            tvTitle.post {
                if (tvTitle.lineCount > 1) {
                    tvSubtitle.visibility = View.GONE
                } else {
                    tvSubtitle.visibility = View.VISIBLE
                }
            }
            // The suffix is appended to the episode count. Finished programs (is_finish 1) get the
            // green status colour, all others orange.
            tvCount.text = "${t.num}期"
            tvStatus.setTextColor(if (t.is_finish == 1) colorGreen else colorOrange)
            tvStatus.text = if (t.is_finish == 1) "(已完结)" else "(更新中)"
            // guanzhu must parse as a number. Values above 10000 are shown in units of ten
            // thousand with two decimals, e.g. "12345" becomes 1.2345 and is shown as "1.23w".
            // Smaller values are shown as received.
            var text: String = if (t.guanzhu.toFloat() > 10000) {
                String.format("%.2f", t.guanzhu.toFloat() / 10000) + "w"
            } else {
                t.guanzhu
            }
            tvReadCount.text = text
            // Types 5 and above get the video badge in iv2. For both groups iv1 takes the first
            // match of paid, vip_type 3, then skip_type 5, using different icons per group.
            // Resource 0 clears the image.
            if (t.type >= 5) {
                iv2.setImageResource(R.drawable.ic_badge_video)
                if (t.playcost > 0) {
                    iv1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    iv1.setImageResource(R.drawable.ic_badge_baijin)
                } else if (t.skip_type == 5) {
                    iv1.setImageResource(R.drawable.ic_badge_vip)
                } else {
                    iv1.setImageResource(0)
                }
            } else {
                iv2.setImageResource(0)
                if (t.playcost > 0) {
                    iv1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    iv1.setImageResource(R.drawable.ic_badge_baijin2)
                } else if (t.skip_type == 5) {
                    iv1.setImageResource(R.drawable.ic_badge_vip2)
                } else {
                    iv1.setImageResource(0)
                }
            }
        }

        /**
         * Both colours are read once, when the adapter is created, and are shared by all rows.
         */
        val colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral)
        val colorGreen = BaseApplication.getThemeColor(R.color.green_article)
    }

    /**
     * Rank chips. select holds the checked position, so the click listener can uncheck the
     * previous entry without scanning the list.
     */
    inner class RankAdapter : BaseArrayRecyclerAdapter<Rank>() {
        var select = 0
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: Rank?, position: Int) {
            val tvName = holder?.obtainView<TextView>(R.id.tvName)
            tvName?.text = t!!.name
            if (t!!.checked) {
                tvName?.setTextColor(Color.WHITE)
                tvName?.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
            } else {
                tvName?.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvName?.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            }
        }
    }

    /**
     * First-level filter chips. select plays the same role as in RankAdapter, and the menu
     * listener resets it to 0 before binding a new filter list.
     */
    inner class FilterAdapter : BaseArrayRecyclerAdapter<Cmenu>() {
        var select = 0
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: Cmenu, position: Int) {
            val tvName = holder?.obtainView<TextView>(R.id.tvName)
            tvName?.text = t.catname
            if (t.checked) {
                tvName?.setTextColor(Color.WHITE)
                tvName?.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
            } else {
                tvName?.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvName?.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            }
        }
    }

    /**
     * Second-level filters are plain text with no chip background. The checked entry is shown in
     * blue, and the selection lives only in the entries' checked flags.
     */
    inner class FilterAdapter2 : BaseArrayRecyclerAdapter<Cmenu>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: Cmenu, position: Int) {
            val tvName = holder?.obtainView<TextView>(R.id.tvName)
            tvName?.background = null
            tvName?.text = t.catname
            if (t.checked) {
                tvName?.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            } else {
                tvName?.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }

    companion object {
        /**
         * The arguments bundle is empty. The fragment reads no arguments.
         */
        fun newInstance(): HomeCategoryFragment {
            val args = Bundle()
            val fragment = HomeCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
