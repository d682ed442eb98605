/*
 * Shows upcoming live sessions as data-bound rows, either as a plain list or, when isBanner is
 * true, as cards 80% of the screen width. Each holder gets the same flag and the shared
 * LiveDataViewModel. A click goes ahead only when isLoginAndGoLogin is true. It then books an
 * appointment unless subscribe_type is 1, and in both cases opens the goWXMini page with the item
 * id as catid.
 */
package com.quaviza.livestream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.livestream.data.WillStartLiveCategory
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.quaviza.utils.goWXMini
import com.velviria.R
import com.velviria.databinding.ItemWillStartLiveBinding

class WillStartLiveAdaper(context: Context,  var isBanner: Boolean, var model: LiveDataViewModel) : OSCBaseRecyclerAdapter<WillStartLiveCategory>(context, OSCBaseRecyclerAdapter.NEITHER) {
     /**
      * Computed once from the constructing context; for example, a 1080 px wide screen gives 864
      * px.
      */
     var widthPixels = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
    override fun onCreateDefaultViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemWillStartLiveBinding>(LayoutInflater.from(parent?.context),
                R.layout.item_will_start_live, parent, false)
        if(isBanner){
            binding.root.apply {
                // Only banner rows have the inflated width replaced, and requestLayout makes the
                // new width take effect.
                layoutParams.width = widthPixels
                requestLayout()
            }
        }
        return ViewHolder(isBanner,binding,model)
    }

    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder?, item: WillStartLiveCategory, position: Int) {
        (holder as ViewHolder).bind(item,position)
    }

    inner class ViewHolder(var isBanner: Boolean, var binding: ItemWillStartLiveBinding, var model: LiveDataViewModel,var context: Context=binding.root.context) : RecyclerView.ViewHolder (binding.root) {
        fun bind(item: WillStartLiveCategory, position: Int) = with(binding) {
            this@ViewHolder.binding.item = item
            itemListener = View.OnClickListener {
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    // A subscribe_type of 1 skips the appointment call, but the page below still
                    // opens.
                    if(item.subscribe_type!=1) {
                        model.addLiveAppoint(item.id,position,isBanner)
                    }
                    context.goWXMini("pages/live_helper/live_helper?wtype=0&catid="+item.id);
                }
            }
            // Binds the item immediately, so recycled rows never briefly show the previous item's
            // data.
            executePendingBindings()
        }
    }


}
