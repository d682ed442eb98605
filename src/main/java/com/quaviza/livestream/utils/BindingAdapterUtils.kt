/*
 * Data-binding adapters that let layout XML load an image URL into a RoundedImageView and route a
 * RecyclerRefreshLayout's refresh and load-more callbacks to two single-method interfaces.
 */
package com.quaviza.livestream.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

object BindingAdapterUtils {
    @BindingAdapter("image")
    @JvmStatic
    fun setImage(view: RoundedImageView, url: String?) {
        Images.getInstance()
                .display(url, view)
    }

    /**
     * With requireAll = false either attribute may be left out of the layout; the missing listener
     * then arrives as null and the safe calls below skip its callback.
     */
    @BindingAdapter("onLoadMore", "onRefreshing", requireAll = false)
    @JvmStatic
    fun setListener(view: RecyclerRefreshLayout, onLoadMoreListener: OnLoadMore?, onRefreshingListener: OnRefreshing?) {
        view.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                onRefreshingListener?.onRefreshing()
            }

            override fun onLoadMore() {
                onLoadMoreListener?.onLoadMore()
            }
        })
    }

    interface OnRefreshing {
        fun onRefreshing()
    }

    interface OnLoadMore {
        fun onLoadMore()
    }
}
