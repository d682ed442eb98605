/*
 * Shows a row of home-screen icons, each a fixed-width cell with an image and a title. The owner
 * supplies the cell width and a click callback at construction and replaces the whole list through
 * setData. Taps are reported back as the Icon and the position it was bound at.
 */
package com.quaviza.dubbing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.dubbing.entity.Icon
import com.velviria.R
import com.velviria.databinding.ItemDubbingHomeIconBinding
import com.evbedor.lib.utils.Images

class DubbingHomeIconAdapter(var itemWidth: Int, var itemClick: (Icon, Int) -> Unit) : RecyclerView.Adapter<DubbingHomeIconAdapter.ViewHolder>() {
    private val datas: MutableList<Icon> = ArrayList()
    fun setData(upDatas: List<Icon>) {
        // Copies the given items into the adapter's own list, so later adds or removes in the
        // caller's list are not seen until setData runs again.
        datas.clear()
        datas.addAll(upDatas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDubbingHomeIconBinding>(LayoutInflater.from(parent.context), R.layout.item_dubbing_home_icon, parent, false)
        // Applied once per created holder, so changing itemWidth later only affects holders
        // created afterwards.
        binding.root.layoutParams.width = itemWidth
        binding.root.requestLayout()
        return ViewHolder(binding, itemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(datas[position], position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    class ViewHolder(var binding: ItemDubbingHomeIconBinding, var itemClick: (Icon, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Icon, position: Int) {
            Images.getInstance().display(data.icon, binding.image)
            binding.title.text = data.title
            binding.root.setOnClickListener {
                itemClick.invoke(data, position)
            }
        }
    }
}
