/*
 * Lets the user reorder their home channels by dragging them in a four-column grid, then saves the
 * order to the server. getChannels loads the list, and only after it arrives attaches an
 * ItemTouchHelper whose callback forwards drags to ChannelAdapter.onItemMove. That method
 * rearranges the adapter's dataList in place. The finish button runs sortChannel, which turns the
 * current dataList order into id/rank pairs and posts them. On success it passes the same list to
 * MainActivity.refreshChannels before closing. Items whose move field is 0 are drawn half
 * transparent and are refused as either end of a drag.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.MainActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.HomeChannelEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.widget.drawsort.ItemTouchHelperAdapter
import com.quaviza.widget.drawsort.SimpleItemTouchHelperCallback
import com.velviria.R
import com.velviria.databinding.ActChannelSortBinding
import com.news.utils.JsonFactory

import java.util.Collections

class ChannelSortAct : BaseActivity() {
    private lateinit var binding: ActChannelSortBinding
    private lateinit var channelAdapter: ChannelAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChannelSortAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActChannelSortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvFinish.setOnClickListener { sortChannel() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        channelAdapter = ChannelAdapter()
        binding.recyclerView.adapter = channelAdapter
        getChannels()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * JsonFactory serializes each instance into one {id, rank} entry of the posted list.
     */
    private data class ChannelSort(val id: Int, val rank: Int)

    private fun sortChannel() {
        showProgressDialog()
        val obj = JsonObject().apply {
            // Ranks follow list position plus one from index 2 on, so with five channels the ranks
            // are 0, 0, 3, 4, 5.
            add("list", JsonFactory.toJsonTree(channelAdapter.dataList.mapIndexed { index, t ->
                ChannelSort(t.id, if (index > 1) {//the first two channels are sent with rank 0
                    index + 1
                } else {
                    0
                })
            }))
        }
        JVolleyUtils.getInstance().send("personality_setuserchannelrank", obj, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                // The adapter's reordered dataList goes to the MainActivity instance found through
                // AppManager, then this screen closes.
                AppManager.getActivity(MainActivity::class.java).refreshChannels(channelAdapter.dataList)
                finish()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    private fun getChannels() {
        showProgressDialog()
        val obj = JsonObject().apply {
            addProperty("version_flag", 1)
        }
        JVolleyUtils.getInstance().send("personality_getuserchannel", obj, object : RequestCallBack<MutableList<HomeChannelEntity>?>() {
            override fun onSuccess(info: ResponseInfo<MutableList<HomeChannelEntity>?>) {
                channelAdapter.bindData(true, info.result)
                // Dragging is wired only once data has loaded; if the request does not succeed, no
                // ItemTouchHelper is created and the grid cannot be reordered.
                itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(channelAdapter))
                itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    inner class ChannelAdapter : BaseArrayRecyclerAdapter<HomeChannelEntity>(), ItemTouchHelperAdapter {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_channel
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: HomeChannelEntity, position: Int) {
            val tvChannel = holder.obtainView<TextView>(R.id.tvChannel)
            tvChannel.text = t.title
            // The first cell gets a solid 0xFF0080FF fill and white text; every other cell takes
            // its fill and text colour from the theme.
            if (position == 0) {
                tvChannel.setTextColor(Color.WHITE)
                val drawable = GradientDrawable()
                drawable.setColor(0xFF0080FF.toInt())
                // The eight values are four x/y radius pairs, one per corner, so every corner is
                // rounded by 8 pixels.
                drawable.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
                tvChannel.background = drawable
            } else {
                val drawable = GradientDrawable()
                drawable.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
                drawable.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
                tvChannel.background = drawable
                tvChannel.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
            // Half alpha marks a channel whose move is 0, the same test isItemFixed uses to block
            // drags.
            if (t.move == 0) {
                tvChannel.alpha = 0.5f
            } else {
                tvChannel.alpha = 1f
            }
        }

        private fun isItemFixed(i: Int): Boolean {
            return getItem(i).move == 0
        }

        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            try {
                // A move is applied only when both ends are movable and differ; otherwise the list
                // stays unchanged, but true is still returned.
                if (!isItemFixed(fromPosition) && !isItemFixed(toPosition) && fromPosition != toPosition) {
                    // Adjacent swaps carry the dragged item to the target. Moving 2 to 5 swaps
                    // (2,3), (3,4) and (4,5), so the items at 3..5 shift up to 2..4. Moving 5 to 2
                    // runs the swaps downward.
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            //正序遍历交换
                            Collections.swap(dataList, i, i + 1)
                        }
                    } else if (toPosition + 1 <= fromPosition) {
                        for (i in fromPosition downTo toPosition + 1) {
                            //反序遍历交换
                            Collections.swap(dataList, i, i - 1)
                        }
                    }
                    // After each move, index is rewritten in descending order of position: with 6
                    // items the first gets 5 and the last gets 0.
                    val size = this.count
                    for (i in 0 until this.count) {
                        this.getItem(i).index = size - i - 1
                    }
                    // Only the two end positions are reported; the items between them have already
                    // been shifted in dataList.
                    notifyItemMoved(fromPosition, toPosition)
                }
            } catch (e: Exception) {
                // Any exception in the swap, such as one from an out-of-range position, is
                // printed, and the drag still reports success.
                e.printStackTrace()
            }
            return true
        }

        override fun onItemDismiss(position: Int) {
            // The item is removed only when position lies inside the list; a larger position is
            // ignored.
            if (itemCount > position) removeItem(position)
        }
    }
}
