/*
 * Binds album entries into the item_hot_all_dubbing grid cell, which DubbingGridAdapter also fills
 * for single videos, so each bind hides the finished badge, sentence count, album name and level
 * fields. The constructor's mode goes straight to OSCBaseRecyclerAdapter and is also kept as a
 * public property. Tapping a cell opens AlbumDetailActivity with the album's album_id.
 */
package com.quaviza.dubbing.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.AlbumDetailActivity
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.velviria.R
import com.velviria.databinding.ItemHotAllDubbingBinding
import com.evbedor.lib.utils.Images

class DubbingAlbumGridAdapter(context: Context, var mode: Int) : OSCBaseRecyclerAdapter<DubbingAlbumEntity>(context, mode) {
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: ItemHotAllDubbingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_hot_all_dubbing, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: DubbingAlbumEntity, position: Int) {
        // The cast throws ClassCastException for any other holder type and smart-casts holder for
        // the call below.
        holder as ViewHolder
        holder.bind(item)
    }

    class ViewHolder(var binding: ItemHotAllDubbingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DubbingAlbumEntity) {
            binding.isFinish.visibility = View.GONE
            binding.tvSentenceCount.visibility = View.GONE
            // Holders are reused, so both badges are set on every bind: is_vip 1 shows the VIP
            // badge, and any other value shows the album badge.
            if (item.is_vip == 1) {
                binding.isVip.visibility = View.VISIBLE
                binding.isAlbum.visibility = View.GONE
            } else {
                binding.isAlbum.visibility = View.VISIBLE
                binding.isVip.visibility = View.GONE
            }
            Images.getInstance().display(item.thumb, binding.thumb)
            binding.root.setOnClickListener {
                AlbumDetailActivity.launch(it.context, item.album_id)
            }
            // For video_num 12 the label reads 精选12个视频; alpha 35 of 255 leaves its background
            // faint, where the video grid sets it to 0.
            binding.timeOrNum.text = "精选" + item.video_num + "个视频"
            binding.timeOrNum.background.alpha = 35
            binding.timeOrNum.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.title.text = item.album_name
            binding.albumName.visibility = View.GONE
            binding.courseLevel.visibility = View.GONE
        }
    }
}
