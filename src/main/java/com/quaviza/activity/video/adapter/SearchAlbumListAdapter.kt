/*
 * Adapts a list of VideoTopEntity search results into album rows, each showing a thumbnail, a
 * title with the search keyword highlighted, two counters and a VIP badge. The keyword is held on
 * the adapter and applied in every bind.
 */
package com.quaviza.activity.video.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.evbedor.lib.utils.Images

class SearchAlbumListAdapter : BaseArrayRecyclerAdapter<VideoTopEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_video_album_search_result
    }

    /**
     * Stays null until setKeyword is called. Changing it does not refresh rows that are already
     * bound, so they keep the old highlighting until they are rebound.
     */
    private var keyword: String? = null

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: VideoTopEntity?, position: Int) {
        // A null item leaves the recycled row with whatever the previous item put there.
        t?.let {
            val ivCover = holder.obtainView<ImageView>(R.id.iv_thumb)
            Images.getInstance().display(it.thumb, ivCover)
            holder.obtainView<TextView>(R.id.tv_title).text = SpannableUtils.keywordsHighlight(t.title, keyword);
            holder.obtainView<TextView>(R.id.tv_progress).text = "更新至" + t.v_num + "期"
            holder.obtainView<TextView>(R.id.tvHits).text = t.hits.toString() + "人学习"
            // Only the value 1 shows the badge. Any other value hides it with GONE, which also
            // removes its space.
            holder.obtainView<ImageView>(R.id.ivVip).visibility = if (it.is_vip == 1) View.VISIBLE else View.GONE
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }
}
