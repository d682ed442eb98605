/*
 * Lays out the landscape hot section, where each position gets its own layout. Position 0 is a
 * Hot/New toggle header, position 1 is a nested three-column grid, and every later position is a
 * poster image. The select field is shared by the header and the grid. Tapping a toggle changes it
 * and rebinds both rows, so the grid switches between the item's hot and new lists. Grid taps open
 * a program, a web page or a video list depending on the tapped item's type and fields.
 */
package com.quaviza.home.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseWebActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.entity.RecommendPic
import com.quaviza.home.entity.Hot
import com.quaviza.http.KVolley
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class HotMenuLandAdapter : BaseArrayRecyclerAdapter<Hot>() {
    /**
     * 0 means the Hot list is active and 1 means the New list is active.
     */
    private var select = 0
    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type lets bindView pick layouts by index: 0 for the
        // header, 1 for the grid and every other position for the poster.
        return position;
    }
    public override fun bindView(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.item_home_hot_top2
            }
            1 -> {
                R.layout.item_home_hot_top3
            }
            else -> {
                R.layout.item_home_hot_top
            }
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Hot?, position: Int) {
        if (position == 0) {
            val tvHot = holder.obtainView<TextView>(R.id.tvHot)
            val tvNew = holder.obtainView<TextView>(R.id.tvNew)
            // The active tab gets white text on the blue round drawable, and the other tab gets
            // themed text on the outer-rect drawable.
            if (select == 0) {
                tvHot.setTextColor(Color.WHITE)
                tvHot.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
                tvNew.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvNew.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            } else {
                tvNew.setTextColor(Color.WHITE)
                tvNew.setBackgroundResource(R.drawable.slt_round_btn_blue_22)
                tvHot.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvHot.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_24)
            }
            tvHot.setOnClickListener {
                select = 0
                // Rebinding positions 0 and 1 together repaints the toggle and reloads the grid
                // with the newly chosen list.
                notifyItemRangeChanged(0, 2)
            }
            tvNew.setOnClickListener {
                select = 1
                notifyItemRangeChanged(0, 2)
            }
        } else if (position == 1) {
            val recyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
            // Each bind creates a new layout manager and adapter, so the grid's contents come only
            // from the current select value.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            val menuHotAdapter = ProgramMenuHotAdapter(false)
            recyclerView.adapter = menuHotAdapter
            if (select == 0) {
                menuHotAdapter.bindData(true, t!!.hot)
            } else {
                menuHotAdapter.bindData(true, t!!.new)
            }
            menuHotAdapter.setOnItemClickListener { adapter, holder, view, i ->
                val context = recyclerView.context
                val o = menuHotAdapter.getItem(i)
                // The grid can hold ProgramMenu or RecommendPic entries, and each type has its own
                // navigation.
                if (o is ProgramMenu) {
                    if (o.is_web == 1) {
                        BaseWebActivity.launch(context, o.url)
                    } else {
                        try {
                            // isBook is true only when the is_book string equals "0". Any
                            // exception thrown while launching is printed and swallowed.
                            val isBook = "0" == o.is_book
                            ProgramDetailActivity.launch(context, "" + o.catid, o.type, o.dir_type, isBook, o.vip_type, o.vip_free, o.skip_type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (o is RecommendPic) {
                    val pic = o
                    // The click is counted for every banner before the type switch, including
                    // from_type values that open nothing.
                    KVolley.addBannerClickRate(pic.banner_id)
                    // from_type 0 opens program detail, 2 opens a web page and 1 opens the video
                    // top list; any other value does nothing more.
                    when (pic.from_type) {
                        0 -> {
                            ProgramDetailActivity.launch(context, pic.id, pic.type, pic.dir_type, pic.isBook == 0, pic.vip_type, pic.vip_free, pic.skip_type)
                        }
                        2 -> {
                            BaseWebActivity.launch(context, pic.url)
                        }
                        1 -> {
                            VideoTopListActivity.launch(context, VideoTopEntity.fromBanner(pic))
                        }
                    }
                }
            }
        } else {
            val imgPoster = holder.obtainView<RoundedImageView>(R.id.imageView)
            Images.getInstance().display(t!!.url, imgPoster)
            val layoutParams = imgPoster.layoutParams as ConstraintLayout.LayoutParams
            // The width is derived from the height at a 1:3.2 width-to-height ratio; for example,
            // a height of 320 px gives a width of 100 px.
            layoutParams.dimensionRatio = "w,1:3.2"
        }
    }

}
