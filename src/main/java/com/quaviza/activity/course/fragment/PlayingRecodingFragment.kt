/*
 * Shows the signed-in user's recently played articles, grouped by day, with a fallback list of
 * daily picks when the history is empty. onCreateView inflates the binding, and onViewCreated
 * wires two lists and their click handlers. Each onResume, login or logout calls getData, which
 * decides which section is visible; only an empty history triggers getTodayUpdate. A long-click
 * stores the row index in deletePosition and opens the context menu, whose delete action sends the
 * item's id and then removes the row locally. If that leaves the list empty, the whole screen
 * reloads.
 */
package com.quaviza.activity.course.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.DailyPickerAdapter
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.entity.Channel
import com.quaviza.fragment.BaseFragment
import com.quaviza.home.DailyPicksListAct
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.LoginManager
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.FragPlayingHistoryBinding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout

class PlayingRecodingFragment : BaseFragment(), LoginManager.OnLoginListener,
    LoginManager.OnLogoutListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    companion object {
        /**
         * Builds the fragment with an empty argument bundle; nothing in this class reads any
         * arguments.
         */
        fun newInstance(): PlayingRecodingFragment {
            val bundle = Bundle()
            val f = PlayingRecodingFragment()
            f.arguments = bundle
            return f
        }
    }

    /**
     * Assigned only in onCreateView, so login and logout check isInitialized before touching
     * views, since those callbacks can arrive before the view exists.
     */
    private lateinit var binding: FragPlayingHistoryBinding

    private var contentHeight = 0
    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var dailyPicksAdapter: DailyPickerAdapter

    // set by the long-click listener before the context menu opens
    private var deletePosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the layout's root is returned as the fragment's
        // view.
        binding = FragPlayingHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The history is fetched again on every resume, so articles played on other screens appear
        // when the user returns here.
        getData()
    }

    public override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Only rcv1 is registered for a context menu, so this delete menu appears only for history
        // rows.
        requireActivity().menuInflater.inflate(R.menu.menu_delete, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val menuInfo = item.menuInfo
        var _position = 0
        val info =
            if (menuInfo is AdapterView.AdapterContextMenuInfo) item.menuInfo as AdapterView.AdapterContextMenuInfo else null
        if (info != null) {
            _position = info.position
        } else {
            val position = item.actionView?.tag
            if (position is Int) {
                _position = position
            }
        }
        // Only the delete item is handled here; any other menu item falls through to the
        // superclass.
        if (item.itemId == R.id.menu_delete) {
            val obj = JsonObject()
            // The row comes from deletePosition, set by the long-click listener, and is captured
            // as an object so success removes that same entry. For example, a long-click on the
            // third row sends its news_id as a one-element "ids" array.
            val target = historyAdapter.getItem(deletePosition)
            val id = target.news_id
            obj.add("ids", JsonFactory.toJsonTree(arrayListOf(id)))
            JVolleyUtils.getInstance().send(
                "v9_news_deleteuserlatelystudynews",
                obj,
                object : RequestCallBack<JsonElement?>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                        // Removal is by object rather than index, so it does not depend on the
                        // row's current position.
                        historyAdapter.dataList.remove(target)
                        historyAdapter.notifyDataSetChanged()
                        // Once the last entry is deleted, a full reload lets getData switch to the
                        // empty state and load the daily picks.
                        if (historyAdapter.dataList.isEmpty()) {
                            getData()
                        }
                    }
                })
            return true
        }
        return super.onContextItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv1.layoutManager = LinearLayoutManager(context)
        binding.rcv2.layoutManager = LinearLayoutManager(context)
        // The context menu is registered on the list view, and the long-click handler below opens
        // it explicitly.
        registerForContextMenu(binding.rcv1)
        historyAdapter = HistoryAdapter()
        dailyPicksAdapter = DailyPickerAdapter()
        binding.rcv1.adapter = historyAdapter
        binding.rcv2.adapter = dailyPicksAdapter


        historyAdapter.setOnItemClickListener { adapter, holder, view, position ->
            ArticleManager.enterAD(
                context,
                historyAdapter.getItem(position),
                null,
                0
            )
        }
        // Stores the index before opening the menu, because onContextItemSelected reads
        // deletePosition to pick the item to delete.
        historyAdapter.setOnItemLongClickListener { adapter, holder, view, position ->
            deletePosition = position
            (view.context as AppCompatActivity).openContextMenu(view)
        }

        dailyPicksAdapter.setOnItemClickListener { adapter, holder, view, position ->
            ArticleManager.enterAD(
                context,
                dailyPicksAdapter.getItem(position),
                null,
                0
            )
        }
        // Opens the full daily picks screen; this link is visible only in the empty-history state.
        binding.tvAll2.setOnClickListener {
            DailyPicksListAct.launch(context)
        }

    }

    private fun getData() {
        val obj = JsonObject()
        // Only the first page is requested, and onLoadMore does nothing, so the screen shows at
        // most one page of 100 entries.
        obj.addProperty("PageIndex", 1)
        obj.addProperty("PageSize", "100")
        JVolleyUtils.getInstance().send(
            "v9_news_getuserlatelystudynewslist",
            obj,
            object : RequestCallBack<List<Channel>>() {
                public override fun onSuccess(info: ResponseInfo<List<Channel>>) {
                    historyAdapter.bindData(true, info.result)

                    // An empty history hides rcv1 and shows the daily picks section with its title
                    // and "all" link, then fetches its content. A non-empty history hides that
                    // whole section.
                    if (historyAdapter.data.isEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "还没有播放过任何文章"
                        binding.rcv1.visibility = View.GONE
                        binding.tvTitle2.visibility = View.VISIBLE
                        binding.tvAll2.visibility = View.VISIBLE
                        binding.rcv2.visibility = View.VISIBLE
                        getTodayUpdate()
                    } else {
                        binding.tvNoData.visibility = View.GONE
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvTitle2.visibility = View.GONE
                        binding.tvAll2.visibility = View.GONE
                        binding.rcv2.visibility = View.GONE
                    }
                }

                public override fun onFailure(uError: UltimateError) {
                    super.onFailure(uError)
                    // Views change on failure only when the user is logged out, showing a sign-in
                    // prompt. A failure while logged in leaves the previous views as they were.
                    if (!BaseApplication.getInstance().isLogin) {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "登录后同步播放记录信息"
                        binding.rcv1.visibility = View.GONE
                        binding.rcv1.visibility = View.GONE
                        binding.tvTitle2.visibility = View.GONE
                        binding.tvAll2.visibility = View.GONE
                        binding.rcv2.visibility = View.GONE
                    }
                }
            })
    }

    private fun getTodayUpdate() {
        val obj = JsonObject()
        // The picks request uses the configured study level and asks for the first page of 12
        // items.
        obj.addProperty("level", StudyLevelConfig.getInstance().level)
        obj.addProperty("PageIndex", 1)
        obj.addProperty("PageSize", 12)
        JVolleyUtils.getInstance().send(
            "v9_news_getfeaturethedaylist",
            obj,
            object : RequestCallBack<List<Channel>?>() {
                public override fun onSuccess(info: ResponseInfo<List<Channel>?>) {
                    val channels = info.result as List<Channel>
                    // The result is bound into rcv2, which getData has already made visible.
                    dailyPicksAdapter.bindData(true, channels)
                }
            })
    }

    override fun onRefreshing() {
        getData()
    }

    /**
     * Paging is not used; refreshes always reload the first page.
     */
    override fun onLoadMore() {}
    /**
     * Login and logout both reload the history, because its content depends on who is signed in.
     */
    override fun login() {
        if (::binding.isInitialized){
            onRefreshing()
        }
    }

    override fun logout() {
        if (::binding.isInitialized){
            onRefreshing()
        }
    }

    /**
     * Inner class, so it can call getItem from within onBindHolder to compare each row with the
     * row before it.
     */
    private inner class HistoryAdapter : BaseArrayRecyclerAdapter<Channel>() {
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            item: Channel,
            position: Int
        ) {
            val tvDate = holder.obtainView(R.id.tvDate) as TextView
            val title = holder.obtainView(R.id.article_title) as TextView
            val catName = holder.obtainView(R.id.article_cat_name) as TextView
            val updateTime = holder.obtainView(R.id.article_update_time) as TextView
            val articleImage = holder.obtainView(R.id.article_image) as ImageView
            val videoProtect = holder.obtainView(R.id.ivVideo) as ImageView
            // Only items with type 7 show the ivVideo icon; every other type hides it, which also
            // resets recycled holders.
            if (item.type == 7) {
                videoProtect.visibility = View.VISIBLE
            } else {
                videoProtect.visibility = View.GONE
            }
            // Example: if rows 0 and 1 share a day and row 2 is a later day, headers show on rows
            // 0 and 2 only.
            val date = TimeUtils.formatYearMonthDay(item.play_dateline)
            // the date header is shown only on the first item of each day
            if (position < 1 || date != TimeUtils.formatYearMonthDay(
                    getItem(
                        position - 1
                    ).play_dateline
                )
            ) {
                tvDate.visibility = View.VISIBLE
            } else {
                tvDate.visibility = View.GONE
            }
            // The text is set even when the header is hidden, so every bound row holds its own
            // date.
            tvDate.text = date
            title.text = item.title
            // When level_title is present it prefixes catname with a bullet separator; otherwise
            // only catname is shown.
            if (!TextUtils.isEmpty(item.level_title)) {
                catName.text = item.level_title + "•" + item.catname
            } else {
                catName.text = item.catname
            }
            // The article's mp3len value is displayed in the view named article_update_time.
            updateTime.text = item.mp3len
            Images.getInstance().display(item.thumb, articleImage)
        }

        override fun bindView(viewType: Int): Int {
            // Every history row uses the same layout, whatever viewType is passed.
            return R.layout.item_playing_history
        }
    }
}
