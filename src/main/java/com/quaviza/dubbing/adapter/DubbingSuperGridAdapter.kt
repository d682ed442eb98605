/*
 * Lays out user dubbing videos from item_super_dubbing, with the adapter fixed to
 * OSCBaseRecyclerAdapter's ONLY_FOOTER mode. The thumbnail size is computed once from the screen
 * width and set on each holder when it is created. Bind fills the VIP badge, thumbnail, avatar
 * icon, user name, title and play count, and a tap opens OtherDubbingHomeActivity with the item's
 * id.
 */
package com.quaviza.dubbing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.dubbing.entity.DubbingVideoEntity
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.ItemSuperDubbingBinding
import com.evbedor.lib.utils.Images

class DubbingSuperGridAdapter(context: Context) : OSCBaseRecyclerAdapter<DubbingVideoEntity>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {
    /**
     * Half the screen width after subtracting 38dp, computed once per adapter. For a 1080px screen
     * where dp2px(38) is 114, this gives (1080 - 114) / 2 = 483px.
     */
    private var itemWidth = (mContext.resources.displayMetrics.widthPixels - Utils.dp2px(38)) / 2
    override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: ItemSuperDubbingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_super_dubbing, parent, false)
        binding.thumb.layoutParams.width = itemWidth
        // Keeps a 168:95 width-to-height ratio with integer division: 483 * 95 / 168 = 273px.
        binding.thumb.layoutParams.height = itemWidth * 95 / 168
        binding.thumb.requestLayout()
        return ViewHolder(binding)
    }

    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: DubbingVideoEntity, position: Int) {
        holder as ViewHolder
        holder.bind(item)
    }

    class ViewHolder(var binding: ItemSuperDubbingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DubbingVideoEntity) {
            // is_vip 1 shows the badge; any other value hides it, which clears a badge left on a
            // reused holder.
            if (item.is_vip == 1) {
                binding.isVip.visibility = View.VISIBLE
            } else {
                binding.isVip.visibility = View.GONE
            }
            Images.getInstance().display(item.thumb, binding.thumb)
            Images.getInstance().display(item.icon, binding.icon)
            binding.userName.text = item.user_name
            binding.title.text = item.title
            binding.playNum.text = "${item.play_num}次播放"

            binding.root.setOnClickListener {
                OtherDubbingHomeActivity.launch(it.context, item.id)
            }
        }
    }
}
