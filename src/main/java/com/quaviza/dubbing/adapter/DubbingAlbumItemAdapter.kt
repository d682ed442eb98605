/*
 * Fills a list row from item_dubbing_album for each VideoEntity, showing thumbnail, title, a
 * rating from star, length and sentence count. The adapter is always built in
 * OSCBaseRecyclerAdapter's NEITHER mode. Each bind looks the video up in DubbingDaoManager by vid
 * to set the finished badge, and a tap opens DubbingVideoHomeActivity for that vid.
 */
package com.quaviza.dubbing.adapter

import android.content.Context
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
import com.velviria.databinding.ItemDubbingAlbumBinding
import com.evbedor.lib.utils.Images

class DubbingAlbumItemAdapter(context: Context) : OSCBaseRecyclerAdapter<VideoEntity>(context, OSCBaseRecyclerAdapter.NEITHER) {
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: ItemDubbingAlbumBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_dubbing_album, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: VideoEntity, position: Int) {
        holder as ViewHolder
        holder.bind(item, position)
    }

    class ViewHolder(var binding: ItemDubbingAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoEntity, position: Int) {
            val binding = this.binding
            Images.getInstance().display(item.thumb, this.binding.image)
            binding.title.text = item.title
            binding.difficultyRatingBar.rating = item.star.toFloat()
            binding.time.text = item.length

            // Runs on every bind: only a stored record with status 2 shows isFinish, while a
            // missing record or any other status hides it, which also clears a badge left on a
            // reused holder.
            val record = DubbingDaoManager.getInstance().getVideoEntity(item.vid)
            if (record != null && record.status == 2) {
                binding.isFinish.visibility = View.VISIBLE
            } else {
                binding.isFinish.visibility = View.GONE
            }

            binding.root.setOnClickListener { DubbingVideoHomeActivity.launch(binding.root.context, item.vid) }
            // For sentence_num 8 this reads 8句.
            binding.tvSentenceCount.text = "${item.sentence_num}句"
        }
    }
}
