/*
 * Shows a category home screen: a menu of categories, a hot grid for the first menu entry, and,
 * for the other entries, a paged program list narrowed by two filter levels and a rank row.
 * getData loads the menu, hot and rank data once. Each menu click resets the selections and runs a
 * chain of click listeners: menu, then first filter, then second filter, then rank. The chain ends
 * in getSubCategories, which requests one page for the joined "catid|sub1|sub2" key. The adapters'
 * checked flags and select indices are the shared state read back to build every request, and
 * pageIndex is reset on rank clicks and advanced on scrolling to the bottom. Layout managers are
 * chosen by pad and orientation in onCreate, on menu clicks, after loading and again in
 * onConfigurationChanged.
 */
package com.quaviza.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.TempEvent
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.activity.AllCategoryAct
import com.quaviza.activity.BaseActivity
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
import com.velviria.databinding.ActHomeCategoryBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 栏目首页
 */
class HomeCategoryAct : BaseActivity() {
    override fun isLightStatusBar(): Boolean {
        return true
    }

    private lateinit var rankAdapter: RankAdapter
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var filterAdapter2: FilterAdapter2
    private lateinit var homeMenuAdapter: HomeMenuAdapter
    private lateinit var hotAdapter: HotMenuAdapter
    private lateinit var hotAdapter2: HotMenuLandAdapter
    /**
     * Cached result of the last successful getData. It stays null until then, which is why
     * onConfigurationChanged reads it with safe calls and guards the pad branch.
     */
    private var homeCategoryEntity: HomeCategoryEntity? = null

    lateinit var binding: ActHomeCategoryBinding
    /**
     * Category id from the launch intent. getData's onFinish clicks every menu entry whose catid
     * equals it.
     */
    private var cateId: Int = -1

    /**
     * Rebuilds the list layout for the new orientation without reloading. homeMenuAdapter.select
     * decides between the hot grid (0) and the program list, so onCreate must have assigned the
     * adapters first.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            if (homeMenuAdapter.select == 0) {
                //热门
                binding.noData.visibility = View.GONE
                // getHotGridLayoutManager reads the current orientation, so in portrait this is a
                // two-column grid whose first item spans both columns.
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                binding.rcvCategory.adapter = hotAdapter
                // Rebinds from the cached result. Before getData succeeds, this passes null.
                hotAdapter.bindData(true, homeCategoryEntity?.hot_list)
            } else {
                //节目列表
                binding.rcvCategory.layoutManager = GridLayoutManager(context, 1,
                    GridLayoutManager.VERTICAL,
                    false)
                binding.rcvCategory.adapter = programAdapter
            }
            // Portrait packs the first-level filters into two horizontal rows; the landscape
            // branch below uses one row.
            binding.rcvFilter.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        } else {
            //横屏
            if (homeMenuAdapter.select == 0) {
                //热门
                binding.noData.visibility = View.GONE
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                // In landscape the hot tab uses the landscape adapter only on a pad, as onCreate
                // and getData do.
                binding.rcvCategory.adapter = if (ScreenUtils.isPad(context)) hotAdapter2 else hotAdapter
                val rcvList = ArrayList<Hot>()
                // Hot data exists only after getData has succeeded; before that the pad branch
                // binds nothing.
                if (!ScreenUtils.isPad(context)) {
                    hotAdapter.bindData(true, homeCategoryEntity?.hot_list)
                } else if (homeCategoryEntity != null) {
                    rcvList.addAll(homeCategoryEntity?.hot_list!!)
                    // The second hot entry carries the hot and newest menu lists, and its catid is
                    // set to -1, as in getData's onSuccess. rcvList is a new list holding the same
                    // Hot objects, so the cached hot_list entry is changed too.
                    val hot = rcvList[1]
                    hot.hot = homeCategoryEntity!!.hot_menu_list
                    hot.new = homeCategoryEntity!!.newest_menu_list
                    hot.catid = -1
                    hotAdapter2.bindData(true, rcvList)
                }
            } else {
                //节目列表
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 3,
                        GridLayoutManager.VERTICAL,
                        false)
                } else {
                    binding.rcvCategory.layoutManager = GridLayoutManager(context, 1,
                        GridLayoutManager.VERTICAL,
                        false)
                }
                binding.rcvCategory.adapter = programAdapter
            }
            binding.rcvFilter.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActHomeCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives -1, the same default that launch uses.
        cateId = intent.getIntExtra("cateId", -1)
        binding.titleGoback.setOnClickListener { finish() }
        // Tapping the empty-state text retries the whole initial load.
        binding.tvNoData.setOnClickListener { getData() }
        binding.rcvMenu.layoutManager = LinearLayoutManager(context)
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context)
            == Configuration.ORIENTATION_LANDSCAPE
        ) {
            binding.rcvCategory.layoutManager = GridLayoutManager(context, 3,
                GridLayoutManager.VERTICAL,
                false)
        } else {
            binding.rcvCategory.layoutManager = GridLayoutManager(context, 1,
                GridLayoutManager.VERTICAL,
                false)
        }

        // Filter row count follows orientation: two rows in portrait, one otherwise, matching
        // onConfigurationChanged.
        if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            binding.rcvFilter.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        } else {
            binding.rcvFilter.layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        }
        // Second-level filters are laid out left to right from the start edge, so items of
        // different widths sit side by side.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rcvFilter2.layoutManager = layoutManager
        binding.rcvRank.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,
            false)

        // itemDecoration is declared further down, but it is a property initialised at
        // construction, so it already exists here.
        binding.rcvFilter.addItemDecoration(itemDecoration)

        // Paging applies only to the program list; the hot tab (menu index 0) never loads more.
        binding.nestScrollView.setOnNextPageScrollChanged { _, scrollY, _, _ ->
            if (homeMenuAdapter.select == 0) {
                //热门
                return@setOnNextPageScrollChanged
            }
            // Bottom is reached when the scroll offset plus the viewport height equals the content
            // height. For example, a viewport of 1600 px over 4000 px of content triggers at
            // scrollY 2400.
            val measuredHeight = binding.nestScrollView.measuredHeight
            // scrolled to the bottom: load the next page if the last one was full
            if (scrollY + measuredHeight == binding.nestScrollView[0].measuredHeight) {
                // Pages hold 20 items, the PageSize sent by getSubCategories. A full multiple such
                // as 40 items asks for page 3, while 35 means the last page was short and nothing
                // more is requested. An empty list also passes, since 0 % 20 is 0.
                if (programAdapter.dataList.size % 20 == 0) {
                    // Incremented before the request, because getSubCategories and its onSuccess
                    // read pageIndex to send the page and to decide between replacing and
                    // appending.
                    pageIndex++
                    val catId = homeMenuAdapter.dataList.find { it.checked }?.catid ?: -1
                    val subCatId1 = filterAdapter.dataList.find { it.checked }?.catid ?: -1
                    val subCatId2 = filterAdapter2.dataList.find { it.checked }?.catid ?: -1
                    getSubCategories("$catId|$subCatId1|$subCatId2")
                }
            }
        }

        binding.rcvFilter2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // gap between second-level filter items
                outRect.right = (12 * view.resources.displayMetrics.density).toInt()
            }
        })
        // The same stateless decoration instance also spaces the rank row.
        binding.rcvRank.addItemDecoration(itemDecoration)
        rankAdapter = RankAdapter()
        binding.rcvRank.adapter = rankAdapter
        filterAdapter = FilterAdapter()
        // Removing the animator drops the change animations of the paired notifyItemChanged calls
        // made on every filter click.
        binding.rcvFilter.itemAnimator = null
        binding.rcvFilter.adapter = filterAdapter
        filterAdapter2 = FilterAdapter2()
        binding.rcvFilter2.adapter = filterAdapter2
        binding.rcvCategory.layoutManager = GridLayoutManager(context, 1,
            GridLayoutManager.VERTICAL,
            false)
        // Assigned here before any listener can fire; onConfigurationChanged and the scroll
        // listener also read this lateinit.
        programAdapter = ProgramAdapter()
        homeMenuAdapter = HomeMenuAdapter()
        hotAdapter = HotMenuAdapter()
        hotAdapter2 = HotMenuLandAdapter()

        // Initial adapter for the hot tab; the pad-landscape grid uses the landscape hot adapter,
        // everything else the portrait one.
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rcvCategory.adapter = hotAdapter2
        } else {
            binding.rcvCategory.adapter = hotAdapter
        }
        hotAdapter.setOnItemClickListener { baseRecyclerAdapter, _, _, position ->
            hotItemClick(hotAdapter.getItem(position))
        }
        hotAdapter2.setOnItemClickListener { baseRecyclerAdapter, _, _, position ->
            hotItemClick(hotAdapter2.getItem(position)!!)
        }
        binding.rcvMenu.adapter = homeMenuAdapter
        // Single-choice rank selection: uncheck the item at select, check the tapped one, and
        // record it. This needs items at both select and position. Other listeners call it with
        // null views and position 0, so it also serves as the final "reload from page 1" step of
        // every selection chain.
        rankAdapter.setOnItemClickListener { baseRecyclerAdapter, view, v, position ->
            rankAdapter.getItem(rankAdapter.select).checked = false
            rankAdapter.notifyItemChanged(rankAdapter.select)
            rankAdapter.getItem(position).checked = true
            rankAdapter.notifyItemChanged(position)
            rankAdapter.select = position
            // Resetting to 1 makes getSubCategories' onSuccess replace the program list and set
            // the empty state.
            pageIndex = 1
            val catId = homeMenuAdapter.dataList.find { it.checked }?.catid ?: -1
            val subCatId1 = filterAdapter.dataList.find { it.checked }?.catid ?: -1
            val subCatId2 = filterAdapter2.dataList.find { it.checked }?.catid ?: -1
            getSubCategories("$catId|$subCatId1|$subCatId2")
        }
        // Same single-choice pattern as the rank row. Afterwards, the tapped filter's children
        // decide whether the second level is shown.
        filterAdapter.setOnItemClickListener { baseRecyclerAdapter, view, v, position ->
            filterAdapter.getItem(filterAdapter.select).checked = false
            filterAdapter.notifyItemChanged(filterAdapter.select)
            filterAdapter.getItem(position).checked = true
            filterAdapter.notifyItemChanged(position)
            filterAdapter.select = position
            val item = filterAdapter.getItem(position)
            if (item != null && item.cmenu.isNotEmpty()) {
                binding.rcvFilter2.visibility = View.VISIBLE
                // Children are unchecked before binding, so nothing looks selected until the
                // synthetic click below checks the first one.
                item.cmenu.forEach { it.checked = false }
                filterAdapter2.bindData(true, item.cmenu)
                // The listener is replaced each time a first-level filter with children is chosen.
                // It marks only the tapped index and then runs rank click 0, so a new child always
                // reloads with the first rank.
                filterAdapter2.setOnItemClickListener { baseRecyclerAdapter, view2, v2, position2 ->
                    filterAdapter2.dataList.forEachIndexed { index, cmenu ->
                        cmenu.checked = index == position2
                    }
                    filterAdapter2.notifyDataSetChanged()
                    rankAdapter.onItemClickListener.onItemClick(rankAdapter, null, null, 0)
                }
                // Selects the first child, which through the listener above ends in a page-1
                // request.
                filterAdapter2.onItemClickListener.onItemClick(filterAdapter2, null, null, 0)
            } else {
                binding.rcvFilter2.visibility = View.GONE
                // With the second level cleared, its checked lookup falls back to -1 in the
                // request key.
                filterAdapter2.clearData()
                rankAdapter.onItemClickListener.onItemClick(rankAdapter, null, null, 0)
            }
        }
        // Opens the program's detail screen. The book flag passed on is true exactly when is_book
        // is the string "0".
        programAdapter.setOnItemClickListener { baseRecyclerAdapter, view, v, position ->
            val item = programAdapter.getItem(position)
            val is_book = "0" == item.is_book
            ProgramDetailActivity.launch(context,
                item.catid.toString(),
                item.type,
                item.dir_type,
                is_book,
                item.vip_type,
                item.vip_free,
                item.skip_type)
        }
        // Menu click: move the checked mark, then reset the filter and rank selections before
        // choosing what the content area shows.
        homeMenuAdapter.setOnItemClickListener { baseRecyclerAdapter, view, v, position ->
            binding.ivBanner.visibility = View.GONE
            homeMenuAdapter.getItem(homeMenuAdapter.select).checked = false
            homeMenuAdapter.notifyItemChanged(homeMenuAdapter.select)
            homeMenuAdapter.getItem(position).checked = true
            homeMenuAdapter.notifyItemChanged(position)
            homeMenuAdapter.select = position
            // Resetting select to 0 matters because the filter and rank listeners uncheck the item
            // at select first; the rank flags are also cleared here.
            filterAdapter.select = 0
            rankAdapter.select = 0
            rankAdapter.dataList.forEach { it.checked = false }
            rankAdapter.notifyDataSetChanged()
            val item = homeMenuAdapter.getItem(position)
            // Types 2 and 4 first re-run this listener for position 0, so the screen falls back to
            // the hot tab, and then open another screen.
            if (item.type == 2) { //其它
                homeMenuAdapter.onItemClickListener.onItemClick(homeMenuAdapter, null, null, 0)
                AllCategoryAct.launch(context)
                return@setOnItemClickListener
            } else if (item.type == 4) {
                homeMenuAdapter.onItemClickListener.onItemClick(homeMenuAdapter, null, null, 0)
                TransceiverHomeActivity.launch(context)
                return@setOnItemClickListener
            } else {
                // Position 0 is the hot tab. Filters are hidden and no request is sent, because
                // the hot data was bound by getData.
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
                    //节目列表
                    binding.topFilter.visibility = View.VISIBLE
                    if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.rcvCategory.layoutManager = GridLayoutManager(context, 3,
                            GridLayoutManager.VERTICAL,
                            false)
                    } else {
                        binding.rcvCategory.layoutManager = GridLayoutManager(context, 1,
                            GridLayoutManager.VERTICAL,
                            false)
                    }
                    binding.rcvCategory.adapter = programAdapter
                    // With first-level filters, the synthetic click on the first one continues the
                    // chain. Without them, the rank click is called directly, so every
                    // program-list entry ends in a page-1 request.
                    if (item.cmenu.isNotEmpty()) {
                        binding.rcvFilter.visibility = View.VISIBLE
                        item.cmenu.forEach { it.checked = false }
                        filterAdapter.bindData(true, item.cmenu)
                        filterAdapter.onItemClickListener.onItemClick(filterAdapter, null, null, 0)
                    } else {
                        binding.rcvFilter.visibility = View.GONE
                        rankAdapter.onItemClickListener.onItemClick(rankAdapter,
                            null,
                            null,
                            0)
                    }
                }
            }
            // Redraws the whole menu after the checked flags changed, including during the nested
            // position-0 call.
            homeMenuAdapter.notifyDataSetChanged()
        }
        getData()
    }

    /**
     * Maps a hot entry's type to the screen it opens; types outside 1–13 do nothing.
     */
    private fun hotItemClick(item: Hot) {
        when (item.type) {
            1 -> {  //外刊精读
                WaiKanHomeAct.launch(context)
            }
            2 -> { //名著
                val con = JsonObject()
                con.addProperty("title", "全部")
                MingzhuListAct.launch(context, con)
            }
            3 -> {
                USTVHomeAct.launch(context)
            }
            4 -> { //日常口语
                DailySpokenHomeAct.launch(context)
            }
            5 -> {
                //直播
                LiveActivity.launch(context)
            }
            6 -> {
                // Type 6 opens the child-program screen when is_child is 1 and the secondary
                // screen otherwise, both with the entry's name and catid.
                if (item.is_child == 1) {
                    ProgramChildActivity.launch(context, item.name, item.catid.toString())
                } else {
                    ProgramSecondaryActivity.launch(context,
                        item.name,
                        item.catid.toString())
                }
            }
            7 -> {
                JingjiangHomeAct.launch(context)
            }
            8 -> {
                MyBookCollectActivity.launch(context, "com.evbedor.baby")
            }
            9 -> {
                // AI陪练
                AIPartnerTrainingHomeAct.launch(context)
            }
            10 -> {
                // 音标课程
                PhoneticHomeListActivity.launch(context)
            }
            11 -> {

                //双语阅读
                ReadArticleActivity.launch(context)
                TempEvent.e(context, "home_shuangyuyuedu")
            }
            12 -> { // 对话教学
                ConversationActivity.launch(context)
            }

            13 -> { // 听力教学
                // A stored term of 0 opens grade selection first; any other value goes straight to
                // the training home.
                val int = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0)
                if (int == 0) ListenerTrainGradleSelectActivity.launch(context)
                else HomeListenerTrainActivity.launch(context)
            }
        }
    }

    /**
     * The first hot item spans the full width and the rest fill single cells. On a pad in
     * landscape, item 0 takes all 3 spans and items 1–3 share the next row; otherwise the grid has
     * 2 columns.
     */
    private fun getHotGridLayoutManager(): GridLayoutManager {
        return if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            val layoutManager = GridLayoutManager(context, 3)
            val lookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 3 else 1
                }
            }
            layoutManager.spanSizeLookup = lookup
            layoutManager
        } else {
            val layoutManager = GridLayoutManager(context, 2)
            val lookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
            layoutManager.spanSizeLookup = lookup
            layoutManager
        }
    }


    /**
     * Loads menu, hot and rank data in one call with no parameters. Program lists are fetched
     * separately by getSubCategories.
     */
    private fun getData() {
        binding.noData.visibility = View.GONE
        JVolleyUtils.getInstance().send("v9_news_getcategorytoplist", object : RequestCallBack<HomeCategoryEntity>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // The retry text shows only when both the menu and the current category adapter
                // are empty. The !! relies on onCreate having set both adapters.
                if (binding.rcvMenu.adapter!!.itemCount <= 0 && binding.rcvCategory.adapter!!.itemCount <= 0) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    // The menu listener ignores its adapter argument, so null is passed. A match
                    // exists only once onSuccess has bound the menu, and each matching index is
                    // clicked in turn.
                    homeMenuAdapter.dataList.forEachIndexed { i, it ->
                        if (it.catid == cateId) {
                            homeMenuAdapter.onItemClickListener.onItemClick(null, null, null, i)
                        }
                    }
                }
            }

            override fun onSuccess(info: ResponseInfo<HomeCategoryEntity>) {
                val cate_list = info.result.cate_list.toMutableList()
                // Pre-checks the first category to match the hot tab shown first; this needs a
                // non-empty cate_list.
                cate_list[0].checked = true
                homeMenuAdapter.bindData(true, cate_list)
                // Kept so onConfigurationChanged can rebind the hot lists without a new request.
                homeCategoryEntity = info.result
                binding.rcvCategory.layoutManager = getHotGridLayoutManager()
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.rcvCategory.adapter = hotAdapter2
                    val rcvList = ArrayList<Hot>()
                    rcvList.addAll(info.result.hot_list)
                    val hot = rcvList[1]
                    hot.hot = info.result.hot_menu_list
                    hot.new = info.result.newest_menu_list
                    hot.catid = -1
                    hotAdapter2.bindData(true, rcvList)
                } else {
                    binding.rcvCategory.adapter = hotAdapter
                    hotAdapter.bindData(true, info.result.hot_list)
                }
                // No rank is checked yet; the rank listener checks one when a program-list entry
                // is chosen.
                rankAdapter.bindData(true, info.result.rank_list)
            }
        })
    }

    /**
     * Fetches one page of programs. catId is the pipe-joined key of the three selection levels,
     * and rank is the checked rank's type or -1.
     */
    private fun getSubCategories(catId: String) {
        showProgressDialog()
        val json = JsonObject()
        json.addProperty("catid", catId)
        json.addProperty("PageIndex", pageIndex)
        // Must stay equal to the 20 in the scroll listener's full-page check.
        json.addProperty("PageSize", 20)
        json.addProperty("rank", rankAdapter.dataList.find { it.checked }?.type ?: -1)
        JVolleyUtils.getInstance().send("v9_news_getmenulistbycategory", json, object : RequestCallBack<HomeCategoryEntity>() {

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Closed in onFinish so the dialog goes away whatever the outcome.
                closeProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<HomeCategoryEntity>) {
                val programList = info.result.list
                // Only page 1 decides the empty state and binds with true. Later pages pass false
                // and leave noData unchanged, even when they come back empty.
                if (pageIndex == 1) {
                    if (programList.isNullOrEmpty()) {
                        binding.noData.visibility = View.VISIBLE
                    } else {
                        binding.noData.visibility = View.GONE
                    }
                    programAdapter.bindData(true, programList)
                } else {
                    programAdapter.bindData(false, programList)
                }
            }
        })
    }

    /**
     * Rank row. select holds the index of the checked item and is kept in step by the rank
     * listener and reset by menu clicks.
     */
    inner class RankAdapter : BaseArrayRecyclerAdapter<Rank>() {

        var select = 0

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        /**
         * A checked rank is drawn as white text on the blue rounded background; unchecked ones use
         * the theme text colour and outline.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Rank, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            tvName.text = t.name
            if (t.checked) {
                tvName.setTextColor(Color.WHITE)
                tvName.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
            } else {
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvName.background =
                    BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            }
        }

    }

    /**
     * Second-level filters have no select index; their checked flags are set directly by the
     * listener built in the first-level filter click.
     */
    inner class FilterAdapter2 : BaseArrayRecyclerAdapter<Cmenu>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Cmenu, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            // Second-level items are text only: the background is cleared and selection is shown
            // only by text colour.
            tvName.background = null
            tvName.text = t.catname
            if (t.checked) {
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            } else {
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }

    /**
     * First-level filters. select is the checked index, reset to 0 by every menu click.
     */
    inner class FilterAdapter : BaseArrayRecyclerAdapter<Cmenu>() {

        var select = 0

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Cmenu, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            tvName.text = t.catname
            if (t.checked) {
                tvName.setTextColor(Color.WHITE)
                tvName.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
            } else {
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvName.background =
                    BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            }
        }
    }

    /**
     * Stateless, so one instance is shared by the first-level filter row and the rank row.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // gap between filter and rank items
            val space = (8 * view.resources.displayMetrics.density).toInt()
            outRect.set(0, 0, space, space)
        }
    }


    /**
     * Program rows of the list tab. Badges and labels are derived from each ProgramMenu's fields.
     */
    inner class ProgramAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_category_program
        }

        /**
         * Theme colours are resolved once, when the adapter is created in onCreate.
         */
        val colorGreen = BaseApplication.getThemeColor(R.color.green_article)
        val colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral)

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, i: Int) {
            val linBadge = holder.obtainView<LinearLayout>(R.id.linBadge)
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
            val tvCount = holder.obtainView<TextView>(R.id.tvCount)
            val tvStatus = holder.obtainView<TextView>(R.id.tvStatus)
            val tvReadCount = holder.obtainView<TextView>(R.id.tvReadCount)
            val tvDifficulty = holder.obtainView<TextView>(R.id.tvDifficulty)
            val iv1 = holder.obtainView<ImageView>(R.id.iv1)
            val iv2 = holder.obtainView<ImageView>(R.id.iv2)
            // Difficulty prefers cefr_min, falls back to lexile, and is hidden when both are
            // empty.
            if (!TextUtils.isEmpty(t.cefr_min)) {
                tvDifficulty.visibility = View.VISIBLE
                tvDifficulty.text = t.cefr_min
            } else if (!TextUtils.isEmpty(t.lexile)) {
                tvDifficulty.visibility = View.VISIBLE
                tvDifficulty.text = t.lexile
            } else {
                tvDifficulty.visibility = View.GONE
            }
            Images.getInstance().display(t.lmpic, ivThumb)
            tvTitle.text = t.catname
            tvSubtitle.text = t.intro
            // The subtitle is hidden when the title already takes more than one line.
            if (tvTitle.lineCount > 1) {
                tvSubtitle.visibility = View.GONE
            } else {
                tvSubtitle.visibility = View.VISIBLE
            }
            tvCount.text = "${t.num}期"
            tvStatus.apply {
                setTextColor(if (t.is_finish == 1) colorGreen else colorOrange)
                text = if (t.is_finish == 1) "(已完结)" else "(更新中)"
            }
            // guanzhu is parsed as a number. Above 10000 it is shown in units of ten thousand, so
            // "12345" becomes "1.23w"; otherwise the raw string is shown.
            tvReadCount.text =
                if (t.guanzhu.toFloat() > 10000) "${
                    String.format("%.2f",
                        (t.guanzhu.toFloat() / 10000))
                }w" else t.guanzhu
            // Types 5 and up get the video badge on iv2 and the first badge set on iv1. Lower
            // types clear iv2 and use the alternate drawables. In both cases paid beats vip_type
            // 3, which beats skip_type 5, and resource 0 clears the icon.
            if (t.type >= 5) {
                iv2.setImageResource(R.drawable.ic_badge_video)
                if (t.playcost > 0) {//付费
                    iv1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    iv1.setImageResource(R.drawable.ic_badge_baijin)
                } else if (t.skip_type == 5) {//VIP专享
                    iv1.setImageResource(R.drawable.ic_badge_vip)
                } else {
                    iv1.setImageResource(0)
                }
            } else {
                iv2.setImageResource(0)
                if (t.playcost > 0) {//付费
                    iv1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    iv1.setImageResource(R.drawable.ic_badge_baijin2)
                } else if (t.skip_type == 5) {//VIP专享
                    iv1.setImageResource(R.drawable.ic_badge_vip2)
                } else {
                    iv1.setImageResource(0)
                }
            }

        }

        /**
         * Each position gets its own view type. Holders are pooled per type, so one is reused only
         * for the same position; the layout is the same for all types.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    /**
     * Shared paging cursor: reset to 1 by the rank listener, advanced by the scroll listener, and
     * read by getSubCategories.
     */
    var pageIndex = 1
    lateinit var programAdapter: ProgramAdapter

    companion object {
        /**
         * The default -1 is also what onCreate assumes when the extra is missing.
         */
        fun launch(context: Context, cateId: Int = -1) {
            context.startActivity(Intent(context, HomeCategoryAct::class.java).putExtra("cateId", cateId))
        }
    }
}
