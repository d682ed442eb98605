/*
 * Shows the podcast home screen: a fixed head section, then either a cached "hot" list of category
 * rows or a paged grid of programs filtered by speed, accent and lexile. getData loads the head
 * section and hot rows, and resets the filters. getDataByLevel fetches the filtered grid one page
 * at a time. Both requests write into one HomeAdapter through the lists kept on the activity. The
 * isHot flag decides which section is shown, and it is checked again when each level response
 * arrives. HomeAdapter picks a layout per row by the row object's class, and ItemAdapter renders
 * the horizontal cards nested inside each hot category row.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.PodcastFilterPopupWindow
import com.quaviza.entity.PodcastHomeEntity
import com.quaviza.entity.PodcastHomeItem
import com.quaviza.entity.PodcastLevel
import com.quaviza.entity.PodcastNoData
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActPodcastBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class PodcastAct : BaseActivity() {

    companion object {
        /**
         * Starts this screen from any Context with a plain explicit intent that carries no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PodcastAct::class.java))
        }
    }

    private lateinit var binding: ActPodcastBinding

    private lateinit var homeAdapter: HomeAdapter

    /**
     * Null until the first home request succeeds; the three filter popups do nothing while it is
     * null.
     */
    private var podcastHomeEntity: PodcastHomeEntity? = null
    /**
     * Set after each level page: true only when that page came back full (20 items), so a short or
     * empty page stops infinite scrolling.
     */
    private var hasMore = true
    /**
     * One shared placeholder row, so removeItem and remove can find the same object later and at
     * most one copy is ever in the adapter.
     */
    private var podcastNoData = PodcastNoData("")

    /**
     * Head rows rebuilt on every home load: the header item, the first three daily entries and the
     * filter bar.
     */
    private val homeDataList = arrayListOf<Any>()
    /**
     * Hot category rows, kept even while hidden so switching back to the hot tab needs no network
     * call.
     */
    private val homeHotList = arrayListOf<Any>()
    /**
     * Level-filtered program rows gathered across pages; their index fields run 0, 1, 2 … in this
     * list's order.
     */
    private val homeDifficultyList = arrayListOf<Any>()
    /**
     * One-based page number sent as PageIndex; every filter change, tab switch or refresh resets
     * it to 1.
     */
    private var pageIndex = 1
    /**
     * True while a level request is in flight, so scrolling cannot start a second page request.
     */
    private var isLoading = false
    /**
     * 1 while the hot tab is shown, 0 while the difficulty tab is shown; it drives the filter bar
     * look, infinite scroll and whether level responses are applied.
     */
    private var isHot = 1
    /**
     * Filter ids sent with every level request; each home load resets them to -1, and they change
     * only through the filter popups.
     */
    private var speed_id = -1
    private var lexile_id = -1
    private var language_id = -1

    override fun onResume() {
        super.onResume()
        // Passes the activity lifecycle to the play indicator view so it can resume with the
        // screen.
        binding.ivPlay.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.ivPlay.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPodcastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.goback.setOnClickListener { finish() }
        binding.menuSearch.setOnClickListener { HomeSearchActivity.launch(context) }
        binding.ivPlay.setOnClickListener {
            // Opens the item that is currently playing; when that call returns false, the
            // indicator is stopped.
            if (!ArticleManager.enterCurPlayAD(context)) {
                binding.ivPlay.stop()
            }
        }
        binding.swipeLayout.setOnRefreshListener {
            // A pull-to-refresh empties both cached sections before the reload, because getData
            // appends to homeHotList instead of replacing it.
            pageIndex = 1
            homeHotList.clear()
            homeDifficultyList.clear()
            getData()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private val visibleThreshold = 2
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because the manager set below is a GridLayoutManager, which
                // extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val total = layoutManager.itemCount
                // Loads the next page only on the difficulty tab, when no refresh or earlier
                // request is running and the last page was full. Example: 22 items with item 20
                // visible gives 22 <= 20 + 2, so page 2 is requested.
                if (!binding.swipeLayout.isRefreshing
                        && hasMore
                        && total <= lastVisibleItem + visibleThreshold && isHot == 0 && !isLoading) {
                    pageIndex++
                    getDataByLevel()
                }
            }
        })

        homeAdapter = HomeAdapter()
        // Two-span grid: each ProgramMenu row takes one span, so programs sit two per row, while
        // every other row type takes both spans and fills the width.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (homeAdapter.getItem(position) is ProgramMenu) 1 else 2
                }
            }
        }
        binding.recyclerView.adapter = homeAdapter
        homeAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            when (view.id) {
                R.id.tvDifficulty -> {
                    // Ignores a tap on the tab that is already active.
                    if (isHot == 0) return@setOnItemChildClickListener
                    isHot = 0
                    pageIndex = 1
                    // Takes the hot rows out of the adapter while keeping them cached. The full
                    // notify rebinds the filter bar so it shows the filter layout before page 1 is
                    // fetched.
                    homeAdapter.dataList.removeAll(homeHotList.toSet())
                    homeAdapter.notifyDataSetChanged()
                    getDataByLevel()
                }
                R.id.tvHot -> {
                    if (isHot == 1) return@setOnItemChildClickListener
                    isHot = 1
                    pageIndex = 1
                    // Restores the cached hot rows and drops any level rows and the empty
                    // placeholder; homeDifficultyList itself is left as is until the next page-1
                    // level response clears it.
                    homeAdapter.dataList.removeAll(homeDifficultyList.toSet())
                    homeAdapter.dataList.remove(podcastNoData)
                    homeAdapter.dataList.addAll(homeHotList)
                    homeAdapter.notifyDataSetChanged()
                }
                R.id.tvSpeed -> {
                    // Popup mode 0 runs only the first callback. It rebinds the filter bar so its
                    // text follows the entry now checked, stores the chosen speed id and reloads
                    // from page 1.
                    podcastHomeEntity?.let {
                        PodcastFilterPopupWindow(
                                this@PodcastAct,
                                it,
                                0,
                                {
                                    homeAdapter.notifyItemChanged(position)
                                    pageIndex = 1
                                    speed_id = it.speed_id
                                    getDataByLevel()
                                },
                                {},
                                {}
                        ).showAsDropDown(view)
                    }
                }
                R.id.tvAccent -> {
                    // Popup mode 1 runs the second callback, which stores the chosen language id
                    // and reloads from page 1.
                    podcastHomeEntity?.let {
                        PodcastFilterPopupWindow(
                                this@PodcastAct,
                                it,
                                1,
                                {},
                                {
                                    homeAdapter.notifyItemChanged(position)
                                    pageIndex = 1
                                    language_id = it.language
                                    getDataByLevel()
                                },
                                {}
                        ).showAsDropDown(view)
                    }
                }
                R.id.tvLansi -> {
                    // Popup mode 2 runs the third callback, which stores the chosen lexile id and
                    // reloads from page 1.
                    podcastHomeEntity?.let {
                        PodcastFilterPopupWindow(
                                this@PodcastAct,
                                it,
                                2,
                                {},
                                {},
                                {
                                    homeAdapter.notifyItemChanged(position)
                                    pageIndex = 1
                                    lexile_id = it.lexile_id
                                    getDataByLevel()
                                }
                        ).showAsDropDown(view)
                    }
                }
            }
        }

        getData()
    }

    private fun getData() {
        // Fetches the home payload; the swipe spinner stays on from onStart until onFinish.
        val path = "v9_news_getpodcastindex"
        JVolleyUtils.getInstance().send(path, object : RequestCallBack<PodcastHomeEntity>() {
            override fun onStart() {
                binding.swipeLayout.isRefreshing = true
            }

            override fun onFinish(fromSuccess: Boolean) {
                binding.swipeLayout.isRefreshing = false
            }

            override fun onSuccess(info: ResponseInfo<PodcastHomeEntity>) {
                podcastHomeEntity = info.result
                // Rebuilds the head rows from scratch, and puts every filter back to -1 with the
                // first entry of each level list checked, so the filter bar and the request
                // parameters match.
                homeDataList.clear()
                homeDataList.add(PodcastHomeItem())
                speed_id = -1
                lexile_id = -1
                language_id = -1
                podcastHomeEntity!!.apply {
                    // Keeps only the first three daily entries as rows.
                    homeDataList.addAll(daily_latest.subList(0, 3))
                    level.speed_list[0].checked = true
                    level.language_list[0].checked = true
                    level.lexile_list[0].checked = true
                    homeDataList.add(level)
                    // Only categories with a non-empty nested list are kept, so no hot row renders
                    // an empty horizontal list.
                    homeHotList.addAll(list.filter { !it.list.isNullOrEmpty() })
                }
                // Binds the head rows first, then either the cached hot rows or, on the difficulty
                // tab, a fresh level request whose results follow the head rows.
                homeAdapter.bindData(true, homeDataList)
                if (isHot == 1) {
                    homeAdapter.bindData(false, homeHotList)
                } else {
                    getDataByLevel()
                }
            }
        })
    }

    private fun getDataByLevel() {
        // Request body: fixed page size 20 together with the current page and the three filter
        // ids.
        val jsonObject = JsonObject().apply {
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
            addProperty("speed_id", speed_id)
            addProperty("lexile_id", lexile_id)
            addProperty("language_id", language_id)
        }
        isLoading = true
        val path = "v9_news_getpodcastmenulistbylevel"
        JVolleyUtils.getInstance().send(path, jsonObject, object : RequestCallBack<List<ProgramMenu>>() {
            // Runs on both outcomes, so a failed request still frees isLoading and stops the
            // refresh spinner.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                isLoading = false
                binding.swipeLayout.isRefreshing = false
            }

            override fun onSuccess(info: ResponseInfo<List<ProgramMenu>>) {
                // Drops a response that arrives after the user has switched back to the hot tab,
                // so level rows never mix into the hot list.
                if (isHot != 0) return
                // Removes the old level rows before binding the updated list again, so rows from
                // earlier pages are not added twice.
                homeAdapter.removeList(homeDifficultyList)
                if (pageIndex == 1) {
                    homeDifficultyList.clear()
                    // Page 1 replaces the list and numbers items from 0. Later pages continue the
                    // numbering: with 20 rows already cached, the first new item gets index 20.
                    info.result.forEachIndexed { index, programMenu ->
                        programMenu.index = index
                    }
                    homeDifficultyList.addAll(info.result)
                } else {
                    info.result.forEachIndexed { index, programMenu ->
                        programMenu.index = homeDifficultyList.size + index
                    }
                    homeDifficultyList.addAll(info.result)
                }
                homeAdapter.bindData(false, homeDifficultyList)
                hasMore = info.result.size == 20
                // Takes out any old placeholder, then adds it back only when no level rows exist,
                // so an empty filter result shows one empty view.
                if (homeDifficultyList.isEmpty()) {
                    homeAdapter.removeItem(podcastNoData)
                    homeAdapter.bindData(false, podcastNoData)
                } else {
                    homeAdapter.removeItem(podcastNoData)
                }
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private inner class HomeAdapter : BaseArrayRecyclerAdapter<Any>() {

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
            // Daily rows: a tap loads every ProgramDetailItem row in the adapter into the player
            // queue, in adapter order, then opens the tapped one.
            if (t is ProgramDetailItem) {
                val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
                val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
                val tvTime = holder.obtainView<TextView>(R.id.tvTime)
                val ivCover = holder.obtainView<RoundedImageView>(R.id.ivCover)
                val ivPlay = holder.obtainView<ImageView>(R.id.ivPlay)
                tvTitle.text = t.title
                tvSubtitle.text = t.catname
                Images.getInstance().display(t.thumb, ivCover)
                tvTime.text = t.mp3len
                holder.itemView.setOnClickListener {
                    val list = homeAdapter.dataList.filterIsInstance(ProgramDetailItem::class.java).map { it.toChannel() }
                    app.player.mediaQueue.update(list)
                    ArticleManager.enterAD(this@PodcastAct, t.toChannel())
                }
            } else if (t is PodcastLevel) {
                val tvHot = holder.obtainView<TextView>(R.id.tvHot)
                val tvDifficulty = holder.obtainView<TextView>(R.id.tvDifficulty)
                val tvSpeed = holder.obtainView<TextView>(R.id.tvSpeed)
                val tvAccent = holder.obtainView<TextView>(R.id.tvAccent)
                val tvLansi = holder.obtainView<TextView>(R.id.tvLansi)
                val layoutFilter = holder.obtainView<View>(R.id.layoutFilter)
                // The filter bar restyles its two tab buttons from isHot and shows the filter
                // controls only on the difficulty tab.
                if (isHot == 1) {
                    layoutFilter.visibility = View.GONE
                    tvHot.setBackgroundResource(R.drawable.rect_blue_neutral_8)
                    tvHot.setTextColor(Color.WHITE)
                    tvDifficulty.setBackgroundResource(R.drawable.skin_rect_outer_8)
                    tvDifficulty.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                } else {
                    layoutFilter.visibility = View.VISIBLE
                    tvDifficulty.setBackgroundResource(R.drawable.rect_blue_neutral_8)
                    tvDifficulty.setTextColor(Color.WHITE)
                    tvHot.setBackgroundResource(R.drawable.skin_rect_outer_8)
                    tvHot.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                }
                // Each filter button shows the first checked entry in its list, or the list's
                // first entry when none is checked.
                val selectSpeed = t.speed_list.filter { it.checked }
                val speed = if (selectSpeed.isEmpty()) t.speed_list[0] else selectSpeed[0]
                tvSpeed.text = speed.speed

                val selectLanguage = t.language_list.filter { it.checked }
                val language = if (selectLanguage.isEmpty()) t.language_list[0] else selectLanguage[0]
                tvAccent.text = language.language_name

                val selectLexile = t.lexile_list.filter { it.checked }
                val lexile = if (selectLexile.isEmpty()) t.lexile_list[0] else selectLexile[0]
                tvLansi.text = lexile.lexile

                // Routes taps on these five views to the child-click listener set in onCreate,
                // which tells them apart by view id.
                holder.bindChildClick(tvHot)
                holder.bindChildClick(tvDifficulty)
                holder.bindChildClick(tvSpeed)
                holder.bindChildClick(tvAccent)
                holder.bindChildClick(tvLansi)
            } else if (t is PodcastHomeItem) {
                // An item with a null list is the daily header: fixed title, nested list hidden,
                // and the subtitle opens the full list screen with no extra arguments.
                if (t.list == null) {
                    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
                    val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
                    holder.obtainView<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    tvTitle.text = "每日最新"
                    tvSubtitle.setOnClickListener {
                        PodcastListAct.launch(tvSubtitle.context)
                    }
                } else {
                    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
                    val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
                    val recyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
                    // The subtitle opens the full list screen for this category, passing its
                    // title, rank and category id as JSON.
                    tvSubtitle.setOnClickListener {
                        val jsonObject = JsonObject().apply {
                            addProperty("title", t.title)
                            addProperty("rank", t.params.rank)
                            addProperty("cateId", t.params.catid)
                        }
                        PodcastListAct.launch(tvSubtitle.context, jsonObject)
                    }
                    // Each bind creates a new horizontal adapter for the nested list, so a
                    // recycled holder shows the current item's programs.
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                    val itemAdapter = ItemAdapter()
                    recyclerView.adapter = itemAdapter
                    itemAdapter.bindData(true, t.list)
                    tvTitle.text = t.title
                    itemAdapter.setOnItemClickListener { adapter, holder, view, position ->
                        val programMenu = itemAdapter.getItem(position)
                        // is_book equal to "0" is passed on as a boolean flag, together with the
                        // program's type and skip_type.
                        ProgramHomeActivity.launch(this@PodcastAct, "${programMenu.catid}", programMenu.type
                                , programMenu.is_book == "0", programMenu.skip_type)
                    }
                }
            } else if (t is ProgramMenu) {
                val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
                val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
                val tvLansi = holder.obtainView<TextView>(R.id.tvLansi)
                val tvSpeed = holder.obtainView<TextView>(R.id.tvSpeed)
                val tvAccent = holder.obtainView<TextView>(R.id.tvAccent)
                val ivCover = holder.obtainView<RoundedImageView>(R.id.ivCover)
                tvTitle.text = t.catname
                tvSubtitle.text = t._abstract
                // The lexile badge is hidden when the value is empty.
                if (TextUtils.isEmpty(t.lexile)) {
                    tvLansi.visibility = View.GONE
                } else {
                    tvLansi.visibility = View.VISIBLE
                    tvLansi.text = t.lexile
                }
                tvSpeed.text = t.speed
                // Language codes 2 and 1 show one of two fixed labels on different backgrounds;
                // any other code hides the badge.
                when (t.language) {
                    2 -> {
                        tvAccent.visibility = View.VISIBLE
                        tvAccent.setText("美音")
                        tvAccent.setBackgroundResource(R.drawable.rect_orange_r4)
                    }
                    1 -> {
                        tvAccent.visibility = View.VISIBLE
                        tvAccent.setText("英音")
                        tvAccent.setBackgroundResource(R.drawable.rect_green_r4)
                    }
                    else -> {
                        tvAccent.visibility = View.GONE
                        tvAccent.setText("未知")
                        tvAccent.setBackgroundResource(R.drawable.rect_orange_r4)
                    }
                }
                Images.getInstance().display(t.lmpic, ivCover)
                (holder.itemView.layoutParams as (RecyclerView.LayoutParams)).apply {
                    // Even index means left column, because the first program row always starts a
                    // grid row after full-width rows. Left cells get 16dp start and 8dp end
                    // margins, and right cells get the opposite, so outer edges are 16dp and inner
                    // edges 8dp.
                    if (t.index % 2 == 0) {
                        setMarginStart(16.toPx())
                        setMarginEnd(8.toPx())
                    } else {
                        setMarginStart(8.toPx())
                        setMarginEnd(16.toPx())
                    }
                }
                holder.itemView.setOnClickListener {
                    ProgramHomeActivity.launch(this@PodcastAct, "${t.catid}",
                            t.type, t.is_book == "0", t.skip_type)
                }
            }
        }

        /**
         * View type comes from the row's class, and a PodcastHomeItem splits into 1 or 2 by
         * whether its list is null. Any class not listed falls back to type 0.
         */
        override fun getItemViewType(position: Int): Int {
            val t = getItem(position)
            return if (t is ProgramDetailItem) {
                0
            } else if (t is PodcastHomeItem) {
                if (t.list == null) 1 else 2
            } else if (t is PodcastLevel) {
                3
            } else if (t is ProgramMenu) {
                4
            } else if (t is PodcastNoData) {
                5
            } else {
                0
            }
        }

        override fun bindView(viewType: Int): Int {
            return when (viewType) {
                // Types 1 and 2 share one layout; the branch in onBindHolder decides which views
                // get filled.
                0 -> R.layout.item_podcast_daily
                1, 2 -> R.layout.item_podcast_category
                3 -> R.layout.item_podcast_filter
                4 -> R.layout.item_podcast_category_item_big
                5 -> R.layout.item_podcast_empty_view
                else -> 0
            }
        }
    }

    /**
     * Adapter for the horizontal cards inside a hot category row. It fills the same fields as the
     * ProgramMenu branch above, without column margins or its own click handling, because the
     * outer adapter sets the item click.
     */
    private inner class ItemAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)
            val tvLansi = holder.obtainView<TextView>(R.id.tvLansi)
            val tvSpeed = holder.obtainView<TextView>(R.id.tvSpeed)
            val tvAccent = holder.obtainView<TextView>(R.id.tvAccent)
            val ivCover = holder.obtainView<RoundedImageView>(R.id.ivCover)
            tvTitle.text = t.catname
            tvSubtitle.text = t._abstract
            if (TextUtils.isEmpty(t.lexile)) {
                tvLansi.visibility = View.GONE
            } else {
                tvLansi.visibility = View.VISIBLE
                tvLansi.text = t.lexile
            }
            tvSpeed.text = t.speed
            when (t.language) {
                2 -> {
                    tvAccent.visibility = View.VISIBLE
                    tvAccent.setText("美音")
                    tvAccent.setBackgroundResource(R.drawable.rect_orange_r4)
                }
                1 -> {
                    tvAccent.visibility = View.VISIBLE
                    tvAccent.setText("英音")
                    tvAccent.setBackgroundResource(R.drawable.rect_green_r4)
                }
                else -> {
                    tvAccent.visibility = View.GONE
                    tvAccent.setText("未知")
                    tvAccent.setBackgroundResource(R.drawable.rect_orange_r4)
                }
            }
            Images.getInstance().display(t.lmpic, ivCover)
        }

        override fun bindView(viewType: Int): Int {
            // One layout for every card, whatever the view type.
            return R.layout.item_podcast_category_item
        }
    }
}
