/*
 * Shows past live sessions as data-bound rows, passing ONLY_FOOTER to the base adapter.
 * onCreateDefaultViewHolder inflates each row and gives it the shared LiveDataViewModel, and
 * onBindDefaultViewHolder sets the item and a click listener. A click goes ahead only when
 * isLoginAndGoLogin is true. It then either shows the VIP tip, or records a hit through the view
 * model and navigates to the detail screen with the item's play_url.
 */
package com.quaviza.livestream.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dialog.VipTipDialog
import com.quaviza.livestream.data.BeforeLiveCategory
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.velviria.R
import com.velviria.databinding.ItemBeforeLiveBinding

class BeforeLiveAdapter(context: Context,  var model: LiveDataViewModel) : OSCBaseRecyclerAdapter<BeforeLiveCategory>(context,OSCBaseRecyclerAdapter.ONLY_FOOTER) {

    override fun onCreateDefaultViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemBeforeLiveBinding>(LayoutInflater.from(parent?.context),
                R.layout.item_before_live, parent, false)
        return ViewHolder(binding,model)
    }

    /**
     * The cast holds because onCreateDefaultViewHolder returns this inner ViewHolder; any other
     * holder type would throw ClassCastException.
     */
    override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder?, item: BeforeLiveCategory, position: Int) {
        (holder as ViewHolder).bind(item,position)
    }

    inner class ViewHolder(var binding: ItemBeforeLiveBinding,var model: LiveDataViewModel) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BeforeLiveCategory, position: Int) = with(binding) {
            this@ViewHolder.binding.item = item
            itemListener = View.OnClickListener {
                if (BaseApplication.getInstance().isLoginAndGoLogin) {
                    // Only items with is_vip == 1 are blocked, and only while isVip is 0 or less;
                    // for example, isVip 0 with is_vip 1 shows the dialog and skips both the hit
                    // and the navigation.
                    if(BaseApplication.getInstance().isVip<=0&&item.is_vip==1){
                        VipTipDialog.showDialog()
                    }else {
                        // The hit is recorded with the item id and its adapter position before the
                        // screen changes.
                        model.addLivehits(item.id,position)
                        val bundle = Bundle()
                        bundle.putString("play_url",item.play_url)
                        this@ViewHolder.binding.root.findNavController().navigate(R.id.action_liveHomeFrag_to_beforeLiveDetail,bundle)
                    }
                }
            }
            // Applies the new item at once, so the row is laid out with current data instead of
            // waiting for the next frame.
            executePendingBindings()
        }
    }


}
