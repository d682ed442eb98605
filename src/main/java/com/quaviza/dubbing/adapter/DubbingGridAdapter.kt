/*
 * Binds single VideoEntity items into the item_hot_all_dubbing grid cell that
 * DubbingAlbumGridAdapter also uses, so each bind sets every field the two adapters treat
 * differently, since a reused holder keeps whatever its last bind left. Finished state comes from
 * a DubbingDaoManager lookup by vid, and the level text comes from star through getLevelText. A
 * tap opens DubbingVideoHomeActivity for the vid, and the mode argument goes to
 * OSCBaseRecyclerAdapter unchanged.
 */
package com.quaviza.dubbing.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.DubbingVideoHomeActivity
import com.quaviza.dubbing.entity.DubbingDaoManager
import com.velviria.R
import com.velviria.databinding.ItemHotAllDubbingBinding
import com.evbedor.lib.utils.Images

import kotlin.math.max
import kotlin.math.min

class DubbingGridAdapter(context: Context, var mode: Int) : OSCBaseRecyclerAdapter<VideoEntity>(context, mode) {
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: ItemHotAllDubbingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hot_all_dubbing, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: VideoEntity, position: Int) {
        holder as ViewHolder
        holder.bind(item)
    }

    class ViewHolder(var binding: ItemHotAllDubbingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoEntity) {
            // A stored record with status 2 shows isFinish; no record or any other status hides
            // it.
            val record = DubbingDaoManager.getInstance().getVideoEntity(item.vid)
            if (record != null && record.status == 2) {
                binding.isFinish.visibility = View.VISIBLE
            } else {
                binding.isFinish.visibility = View.GONE
            }
            binding.tvSentenceCount.text = "${item.sentence_num}句"
            // Unlike the album grid, a non-VIP video hides both badges, so isAlbum is never shown
            // here.
            if (item.isVip == 1) {
                binding.isVip.visibility = View.VISIBLE
                binding.isAlbum.visibility = View.GONE
            } else {
                binding.isAlbum.visibility = View.GONE
                binding.isVip.visibility = View.GONE
            }
            Images.getInstance().display(item.thumb, binding.thumb)
            binding.root.setOnClickListener { DubbingVideoHomeActivity.launch(it.context, item.vid) }
            binding.timeOrNum.background.alpha = 0
            binding.timeOrNum.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.timeOrNum.text = item.length
            binding.title.text = item.title
            binding.albumName.visibility = View.VISIBLE
            binding.albumName.text = item.album_name
            binding.courseLevel.visibility = View.VISIBLE
            binding.courseLevel.text = getLevelText(item.star)
        }

        /**
         * Clamps lv into 1..5 before indexing, so index 0 is never read and out-of-range stars
         * cannot overrun the array: lv 0 or below gives 容易, lv 9 gives 困难, and lv 3 gives 适中.
         */
        private fun getLevelText(lv: Int): String {
            val ss = arrayOf("", "容易", "偏易", "适中", "偏难", "困难")
            return ss[max(min(5, lv), 1)]
        }
    }
}
