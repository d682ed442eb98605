/*
 * One screen fed by a single request: loadData fetches the dubbing index and pushes its banner,
 * icon, hot and album lists into four adapters that onCreate wired to their views. The first load
 * runs from onCreate with the refresh indicator turned on by hand, later loads come from
 * pull-to-refresh, and onFinish turns the indicator off. Taps lead off the screen: banners go to
 * BannerUtils, icons to onIconClick, and the hot "more" link to the hot list.
 */
package com.quaviza.dubbing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.adapter.DubbingAlbumItemAdapter
import com.quaviza.dubbing.adapter.DubbingGridAdapter
import com.quaviza.dubbing.adapter.DubbingHomeIconAdapter
import com.quaviza.dubbing.entity.DubbingHomeEntity
import com.quaviza.dubbing.entity.Icon
import com.quaviza.entity.RecommendPic
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.BannerUtils
import com.velviria.R
import com.velviria.databinding.ActivityDubbingHomeBinding
import com.evbedor.lib.utils.Images
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * Home of fun dubbing (趣配音): banners, the entry icons, the hot dubbing videos (with "more" leading to the
 * hot list by category) and the newest album videos, all from the dubbing index (text_read_getdubbingindex).
 * Pull down reloads it.
 */
class DubbingHomeActivity : BaseActivity() {

    private lateinit var binding: ActivityDubbingHomeBinding
    private lateinit var hotAdapter: DubbingGridAdapter
    private lateinit var albumAdapter: DubbingAlbumItemAdapter
    private lateinit var iconAdapter: DubbingHomeIconAdapter

    /**
     * Built with no data; loadData supplies the banner list on each successful load.
     */
    private val bannerAdapter = object : BannerImageAdapter<RecommendPic>(null) {
        override fun onBindView(holder: BannerImageHolder, data: RecommendPic, position: Int, size: Int) {
            Images.getInstance().display(data.banner, holder.imageView)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use DubbingHomeActivity.launch(context) without going
         * through Companion.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, DubbingHomeActivity::class.java))
        }

        /** Icon types of the dubbing index. */
        private const val ICON_HOT = 1
        /**
         * These are the type values compared in onIconClick; any other value falls to its else
         * branch.
         */
        private const val ICON_ALBUM_LIST = 2
        private const val ICON_ALBUM = 3
        private const val ICON_MY_DUBBING = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dubbing_home)
        binding.titleContent.text = "趣配音"
        binding.titleGoback.setOnClickListener { finish() }

        binding.banner.setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(this), true)
            .addBannerLifecycleObserver(this)
        // The banner items are the RecommendPic objects from banner_list, hence the cast.
        binding.banner.setOnBannerListener { data, _ -> BannerUtils.bannerStart(this, data as RecommendPic) }

        // Four icons share the screen width.
        iconAdapter = DubbingHomeIconAdapter(resources.displayMetrics.widthPixels / 4) { icon, _ -> onIconClick(icon) }
        binding.iconRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.iconRv.adapter = iconAdapter

        hotAdapter = DubbingGridAdapter(this, OSCBaseRecyclerAdapter.NEITHER)
        binding.hotRv.layoutManager = GridLayoutManager(this, 2)
        binding.hotRv.isNestedScrollingEnabled = false
        binding.hotRv.adapter = hotAdapter
        // Opens the hot list (type 0) with no category, unlike the hot icon, which passes its
        // extendId.
        binding.hotMore.setOnClickListener { HotAndAllDubbingActivity.launch(this, 0) }

        albumAdapter = DubbingAlbumItemAdapter(this)
        binding.albumRv.layoutManager = LinearLayoutManager(this)
        binding.albumRv.isNestedScrollingEnabled = false
        binding.albumRv.adapter = albumAdapter

        binding.refreshContainer.setOnRefreshListener { loadData() }
        // The indicator is switched on here so that the first load shows it as a pull would;
        // loadData is then called directly.
        binding.refreshContainer.isRefreshing = true
        loadData()
    }

    private fun loadData() {
        JVolleyUtils.getInstance().send("text_read_getdubbingindex", object : RequestCallBack<DubbingHomeEntity>() {
            override fun onSuccess(info: ResponseInfo<DubbingHomeEntity>) {
                // A missing result leaves every list as it was. The indicator is cleared in
                // onFinish, not here.
                val data = info.result ?: return
                bannerAdapter.setDatas(data.banner_list)
                bannerAdapter.notifyDataSetChanged()
                // Restarts the banner after its data has been replaced.
                binding.banner.start()
                // Null sections are passed on as empty lists, so the adapters are never handed
                // null.
                iconAdapter.setData(data.icon_list ?: emptyList())
                hotAdapter.resetItem(data.hot_list ?: emptyList())
                albumAdapter.resetItem(data.album_list ?: emptyList())
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // fromSuccess is not checked, so a failed load also ends the refresh indicator.
                binding.refreshContainer.isRefreshing = false
            }
        })
    }

    /** Hot list (1) and album list (2) of the category extendId, one album (3), or the user's own dubbings (4). */
    private fun onIconClick(icon: Icon) {
        // Unknown types, including 0, open DubbingVideoHomeActivity with the icon's extendId.
        when (icon.type) {
            ICON_HOT -> HotAndAllDubbingActivity.launch(this, 0, icon.extendId)
            ICON_ALBUM_LIST -> HotAndAllDubbingActivity.launch(this, 1, icon.extendId)
            ICON_ALBUM -> AlbumDetailActivity.launch(this, icon.extendId)
            // The user's own dubbings open only when isLoginAndGoLogin returns true; otherwise the
            // tap does nothing here.
            ICON_MY_DUBBING -> if (BaseApplication.getInstance().isLoginAndGoLogin) {
                MyDubbingRecordActivity.launch(this)
            }
            else -> DubbingVideoHomeActivity.launch(this, icon.extendId)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
