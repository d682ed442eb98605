/*
 * Builds a sectioned home list: position 0 is a rotating banner, position 1 is a three-row
 * horizontal grid of today's items, and later positions show category tabs above a grid of
 * programs. The item at each position is itself the list data for its section, cast to the type
 * that section expects. Tapping a tab marks it checked, stores its id in catId, resets pageIndex
 * to 1 and calls getDataCatId, whose response fills the grid held in cateAdapter. The category
 * section selects its first tab as soon as it is bound, so the grid loads without a tap.
 */
package com.quaviza.jingjiang.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity
import com.quaviza.adapter.BannerRoundImageAdapter
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramCollect
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.RecommendPic
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.jingjiang.JingjiangHomeAct
import com.quaviza.jingjiang.JingjiangListAct
import com.quaviza.jingjiang.entity.CateItem
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.BannerUtils
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class JingtingHomeAdapter : BaseArrayRecyclerAdapter<Any>() {
    private lateinit var recyclerView: RecyclerView
    private var rcvCate: RecyclerView? = null

    /**
     * Stays -1 until a category tab is selected; getDataCatId sends whatever value it holds.
     */
    private var catId = -1
    /**
     * Public so a caller can move to a later page before calling getDataCatId; a tab change resets
     * it to 1.
     */
    var pageIndex = 1

    /**
     * Replaced on each bind of the category section and read by getDataCatId, which binds nothing
     * while it is still null.
     */
    private var cateAdapter: JingJiangCateAdapter? = null
    var refresh: RecyclerRefreshLayout? = null
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any?, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val banner = holder.obtainView(R.id.banner) as Banner<RecommendPic, BannerRoundImageAdapter<RecommendPic>>
                val tvBannerTitle = holder.obtainView(R.id.tvBannerTitle) as TextView
                val tvSpeaker = holder.obtainView(R.id.tvSpeaker) as TextView
                val tvFire = holder.obtainView(R.id.tvFire) as TextView
                // The banner section's item is the list of pictures, and the page listener below
                // indexes this same list.
                val todayList = t as ArrayList<RecommendPic>
                // The three labels sit outside the banner and are shared by all pages, so they show
                // the page shown: the one the banner opens on, then each page it moves to. The
                // pages bound beside it (the banner binds two on each side) leave them alone.
                fun showLabels(data: RecommendPic) {
                    if (TextUtils.isEmpty(data.level_title)) {
                        tvSpeaker.text = data.catname
                    } else {
                        tvSpeaker.text = data.level_title + "•" + data.catname
                    }
                    tvBannerTitle.text = data.title
                    tvFire.text = data.hits.toString()
                }
                // Only the first bind (no adapter yet) ties the banner to the activity's lifecycle.
                val firstBind = banner.adapter == null
                banner.setAdapter(object : BannerRoundImageAdapter<RecommendPic>(null) {
                    override fun onBindView(holder: BannerImageHolder, data: RecommendPic, position: Int, size: Int) {
                        val imageView = holder.imageView
                        Images.getInstance().display(data.banner, imageView)
                        // post queues the update on the UI thread, once the banner is on its page.
                        imageView.post {
                            // getRealPosition turns the banner's current item into a data index,
                            // so only the bound page matching the page on screen updates the
                            // labels.
                            if (position == getRealPosition(banner.currentItem)) showLabels(data)
                        }
                    }
                })
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position: Int) = showLabels(todayList[position])
                    override fun onPageScrollStateChanged(state: Int) {}
                })
                banner.setIndicator(CircleIndicator(banner.context), true)
                if (firstBind) banner.addBannerLifecycleObserver(banner.context as JingjiangHomeAct)
                banner.setOnBannerListener { data, position ->
                    val recommendPic = data as RecommendPic
                    BannerUtils.bannerStart(banner.context, recommendPic)
                }
                (banner.adapter as BannerRoundImageAdapter<RecommendPic>).setDatas(todayList)
                (banner.adapter as BannerRoundImageAdapter<RecommendPic>).notifyDataSetChanged()
                banner.start()
            }
            1 -> {

                val tv2 = holder.obtainView(R.id.tv2) as TextView
                tv2.setOnClickListener { JingjiangListAct.launch(tv2.context) }

                val rcvToday = holder.obtainView(R.id.rcvToday) as RecyclerView
                // With three spans in horizontal orientation the grid has three rows and grows
                // sideways, so seven items fill three columns as 3, 3 and 1.
                rcvToday.layoutManager = GridLayoutManager(rcvToday.context, 3, RecyclerView.HORIZONTAL, false)
                val todayAdapter = TodayAdapter()
                rcvToday.adapter = todayAdapter
                val todayList = t as ArrayList<ProgramDetailItem>
                todayAdapter.bindData(true, todayList)
                todayAdapter.setOnItemClickListener { _, _, _, position ->
                    val item = todayAdapter.getItem(position)
                    // The tapped item is turned into a channel with toChannel and opened through
                    // ArticleManager.
                    ArticleManager.enterAD(rcvToday.context, item.toChannel())
                }
            }
            else -> {
                val rcvTitle = holder.obtainView(R.id.rcvTitle) as RecyclerView
                // Kept in a field alongside cateAdapter so the grid can be refilled after a tab
                // change.
                rcvCate = holder.obtainView(R.id.recycler_view) as RecyclerView
                rcvTitle.layoutManager = LinearLayoutManager(rcvTitle.context, RecyclerView.HORIZONTAL, false)
                rcvCate?.layoutManager = GridLayoutManager(rcvTitle.context, 3)
                val adapter = TitleAdapter()
                rcvTitle.adapter = adapter
                adapter.bindData(true, t as ArrayList<CateItem>)

                // A fresh adapter on each bind; the field now points at it, so later getDataCatId
                // responses fill this grid.
                cateAdapter = JingJiangCateAdapter()
                rcvCate?.adapter = cateAdapter
                cateAdapter!!.setOnItemClickListener { _, _, _, position ->
                    val item = cateAdapter!!.getItem(position)
                    // Opens the program screen with the tapped item's catid, type, dir_type,
                    // vip_free and vip_type, plus true.
                    PeriodicalProgramActivity.launch(rcvTitle.context, item.catid, item.type, item.dir_type, true, item.vip_free, item.vip_type)
                }
                adapter.setOnItemClickListener { _, _, _, position ->
                    for ((index, item) in adapter.data.withIndex()) {
                        item.checked = index == position
                    }
                    adapter.notifyDataSetChanged()
                    catId = adapter.getItem(position).catid
                    // With page 1, getDataCatId passes true to bindData, so the new category's
                    // first page starts the grid over.
                    pageIndex = 1
                    getDataCatId()
                }
                // Select the first category initially
                adapter.onItemClickListener.onItemClick(adapter, null, null, 0)
            }
        }
    }

    /**
     * Sends the selected category, the page number and a page size of 20 as the
     * v9_news_getkeypointmenulist request. On success the result goes to cateAdapter with true
     * only when pageIndex is 1; for example, pageIndex 2 passes false with the second page's
     * items.
     */
    fun getDataCatId() {
        val json = JsonObject()
        json.addProperty("catid", catId)
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("v9_news_getkeypointmenulist", json, object : RefreshRequestCallBack<List<ProgramCollect?>?>(refresh) {
            override fun onSuccess(info: ResponseInfo<List<ProgramCollect?>?>?) {
                super.onSuccess(info)
                cateAdapter?.bindData(pageIndex == 1, info?.result)
            }
        })
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Since the view type is the position, positions 2 and 5 alike fall to the category layout
     * here.
     */
    override fun bindView(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_jingting_home_banner
            1 -> R.layout.item_jingting_home_today_list
            else -> R.layout.item_jingting_home_category
        }
    }

    // Each position is its own section: 0 banner, 1 today list, otherwise categories
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Draws category tabs: the one whose checked flag is set gets blue text and a tinted
     * background, and the rest take the theme's common text and outer background colors.
     */
    private class TitleAdapter : BaseArrayRecyclerAdapter<CateItem>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: CateItem, position: Int) {
            val tvCate = holder.obtainView(R.id.tvCate) as DrawableBackgroundText
            tvCate.text = t.title
            if (t.checked) {
                tvCate.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                tvCate.bgColor = BaseApplication.getThemeColor(R.color.blue_percent_12)
            } else {
                tvCate.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                tvCate.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_jingjiang_cate_title
        }
    }
}
