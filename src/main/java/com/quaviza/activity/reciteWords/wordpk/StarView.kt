/*
 * Shows a row of rank stars in a RecyclerView, lighting the first star of them. setStar installs
 * an 8-column grid and a fresh StarAdapter on every call. It then builds one boolean per rank slot
 * and binds that list. The adapter turns each boolean into a selected or unselected star image.
 */
package com.quaviza.activity.reciteWords.wordpk

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.Utils
import com.velviria.R

class StarView {
    companion object {
        fun setStar(rcvStar: RecyclerView, rank: Int, star: Int) {
            rcvStar.layoutManager = GridLayoutManager(rcvStar.context, 8, GridLayoutManager.VERTICAL, false)
            val adapter = StarAdapter()
            rcvStar.adapter = adapter

            val list = ArrayList<Boolean>()
            // With rank 5 and star 3 the list is true, true, true, false, false. A rank of 0 or
            // less gives an empty list, and a star at or above rank lights every slot.
            for (i in 1..rank) {
                list.add(i <= star)
            }
            adapter.bindData(true,list);
        }
    }

    private class StarAdapter : BaseArrayRecyclerAdapter<Boolean>() {
        override fun bindHolderView(parent: ViewGroup, viewType: Int): View {
            val imageView = ImageView(parent.context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Items wrap the image's own size, and the 4dp end margin spaces the stars apart.
            layoutParams.marginEnd = Utils.dp2px(4)
            imageView.layoutParams = layoutParams;
            return imageView
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, datas: Boolean, position: Int) {
            val iv = holder.itemView as ImageView
            // datas is this slot's single flag, so true shows the selected star.
            iv.setImageResource(if (datas) R.drawable.img_star_sel else R.drawable.img_star_unsel)
        }
    }
}
