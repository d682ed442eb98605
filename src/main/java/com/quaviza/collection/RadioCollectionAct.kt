/*
 * Lists the radio items the user has collected, read from a local database kept per user, with tap
 * to play and delete for each row. getData loads every TransceiverEntity row into the adapter and
 * shows either the list or the empty view. It runs on create, on swipe refresh, and for every
 * EventBus event posted while the activity is registered. A tap copies the adapter's whole list
 * into the shared Global.radioPlayList and opens the player at that position. Delete removes the
 * row from the database and then from the adapter.
 */
package com.quaviza.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.activity.BaseActivity
import com.quaviza.activity.RadioPlayActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.constant.Global
import com.quaviza.entity.TransceiverEntity
import com.quaviza.utils.ToastUtils
import com.velviria.R
import com.velviria.databinding.ActRadioCollectionListBinding
import com.evbedor.lib.utils.Images
import com.lidroid.xutils.DbUtils
import com.lidroid.xutils.exception.DbException
import com.makeramen.roundedimageview.RoundedImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RadioCollectionAct : BaseActivity() {
    private lateinit var binding: ActRadioCollectionListBinding
    private lateinit var radioItemAdapter: RadioItemAdapter
    private lateinit var dbUtils: DbUtils

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActRadioCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so events trigger reloads only between
        // the two calls.
        EventBus.getDefault().register(this)
        // The database name includes userId, so each user's collection lives in its own database.
        dbUtils = DbUtils.create(this, "TRANSCEIVER_$userId")
        binding.swipeLayout.setOnRefreshListener { getData() }
        binding.goback.setOnClickListener { finish() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RadioCollectionAct)
            radioItemAdapter = RadioItemAdapter()

            radioItemAdapter.setOnItemChildClickListener { _, _, view, position ->
                when (view.id) {
                    R.id.item -> {
                        val intent = Intent(this@RadioCollectionAct, RadioPlayActivity::class.java)
                        // The shared list is created if absent, then cleared and refilled. The
                        // player then sees exactly this screen's items in the same order, which
                        // the position extra indexes into.
                        if (Global.radioPlayList == null) {
                            Global.radioPlayList = ArrayList()
                        }
                        Global.radioPlayList.clear()
                        Global.radioPlayList.addAll(radioItemAdapter.dataList)
                        intent.putExtra("position", position)
                        startActivity(intent)
                    }
                    // The row is deleted from the database first. removeItem and the toast run
                    // only if deleteById did not throw, so a DbException leaves the list on screen
                    // unchanged.
                    R.id.btnDelete -> try {
                        dbUtils.deleteById(
                            TransceiverEntity::class.java,
                            radioItemAdapter.getItem(position).id
                        )
                        radioItemAdapter.removeItem(position)
                        ToastUtils.showTipsDefault("已取消收藏")
                    } catch (e: DbException) {
                        e.printStackTrace()
                    }
                }
            }

            adapter = radioItemAdapter
        }
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getData() {
        val list = dbUtils.findAll(TransceiverEntity::class.java)
        radioItemAdapter.bindData(true, list)
        binding.swipeLayout.isRefreshing = false
        if (radioItemAdapter.dataList.isEmpty()) {
            binding.noArticle.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noArticle.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(`object`: Any) {
        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private inner class RadioItemAdapter : BaseArrayRecyclerAdapter<TransceiverEntity>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: TransceiverEntity, position: Int) {
            val tvTitle = holder.obtainView<TextView>(cn.smssdk.gui.R.id.tv_title)
            val tvDesc = holder.obtainView<TextView>(R.id.tv_desc)
            val ivIcon = holder.obtainView<RoundedImageView>(R.id.iv_icon)
            val btnDelete = holder.obtainView<ImageButton>(R.id.btnDelete)
            // Clicks on the row and on its delete button both go to the child click listener set
            // in onCreate, which tells them apart by view id.
            holder.bindChildClick(R.id.item)
            holder.bindChildClick(btnDelete)
            tvTitle.text = data.title
            tvDesc.text = data.description
            Images.getInstance().display(data.thumb, ivIcon)
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_radio_collection
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, RadioCollectionAct::class.java)
            context.startActivity(intent)
        }
    }
}
