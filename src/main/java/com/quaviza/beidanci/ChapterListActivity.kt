/*
 * Shows a word book's levels in a three-column grid and lets the user open a level or reset the
 * whole book. onCreate reads the book id, current part and redo state from the launch intent
 * written by launch, wires the adapter, dialog and buttons, then requests the reset tip text and
 * the level list. getChapterList flattens the server's chapters into one row list and pushes the
 * redo state and current position into the adapter before binding. resetWordBook, reached through
 * the reset dialog, clears progress in the adapter, asks an open home screen to reload and zeroes
 * the book's progress in the local database.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.adapter.ChapterListAdapter
import com.quaviza.beidanci.dialog.ResetTipDialog
import com.quaviza.beidanci.entity.ChapterEntity
import com.quaviza.beidanci.entity.Child
import com.quaviza.db.VocabDbAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityChapterListBinding

/**
 * Describe: 关卡列表
 */
class ChapterListActivity : BaseActivity(), BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Book id sent with both the list request and the reset request; it is 0 when the intent
     * carries no "cid" extra.
     */
    var cid = 0
    private lateinit var binding: ActivityChapterListBinding
    /**
     * Defaults to 1 when the extra is missing, and is handed to the adapter as the current study
     * position on every list load.
     */
    private var partId = 0
    private var redo_num = 0 //重做次数
    private var redo_part = 0  //重复的Part
    private lateinit var chapterAdapter: ChapterListAdapter
    /**
     * Filled asynchronously by getResetTips, so the dialog shows whatever text has arrived by the
     * time the reset button is tapped.
     */
    private var tips = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityChapterListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 1)
        redo_num = intent.getIntExtra("redo_num", 0)
        redo_part = intent.getIntExtra("redo_part", 0)
        binding.rcvChapter.layoutManager = GridLayoutManager(this, 3)
        chapterAdapter = ChapterListAdapter()
        binding.rcvChapter.adapter = chapterAdapter
        chapterAdapter.setOnItemClickListener(this)
        binding.tvReset.setOnClickListener {
            // tips is read at tap time, not when the listener is set, so a reply that lands later
            // is still used.
            ResetTipDialog(this, tips, object : ResetTipDialog.ResetCallback {
                override fun reset() {
                    resetWordBook(cid)
                }
            }).show()
        }
        binding.ivBack.setOnClickListener { finish() }
        // Pull-to-refresh reloads only the level list; the tip text is fetched once in onCreate.
        binding.refreshLayout.setOnRefreshListener { getChapterList() }
        getResetTips()
        getChapterList()
    }


    private fun getChapterList() {
        // The spinner is turned on here and turned off in onFinish, whether or not the request
        // succeeded.
        binding.refreshLayout.isRefreshing = true
        val params = JsonObject()
        params.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_getwordspartlist", params, object : RequestCallBack<List<ChapterEntity>?>() {
            override fun onSuccess(info: ResponseInfo<List<ChapterEntity>?>?) {
                // A null response or result leaves the current list and reset button as they were.
                info?.result?.let { list ->
                    val data = mutableListOf<Child>().apply {
                        // Example: chapters [A(unitid 5, children a1, a2), B(unitid 0, child b1)]
                        // become [header 5, a1, a2, b1]. A header row has cid 0, so onItemClick
                        // ignores taps on it.
                        for (i in list) {
                            if (i.unitid!=0) {
                                add(Child(0, 0, 0, 0, i.unitid, 0, i.unit_name))
                            }
                            addAll(i.child)
                        }
                    }
                    // Redo fields and position are set before bindData so the rows are drawn with
                    // them.
                    chapterAdapter.redo_num = redo_num
                    chapterAdapter.redo_part = redo_part
                    chapterAdapter.currentStudyPosition(partId)
                    chapterAdapter.bindData(true, data)
                    // The reset button shows once the book has been redone or the final row has
                    // flowers.
                    binding.tvReset.visibility = if (redo_num > 0 || chapterAdapter.dataList.last().flower > 0) View.VISIBLE else View.GONE
                }

            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int) {
        val item = chapterAdapter.getItem(position)
        // Only real levels have cid > 0; unit header rows fall through and do nothing.
        if (item.cid>0) {
            // Levels past the one reached are locked. For example, with currentStudy 3, tapping
            // partid 4 only shows a toast.
            if (item.partid > chapterAdapter.currentStudy) {
                showToast("请完成之前关卡再挑战此关")
                return
            }
            ReciteWordPreviewActivity.launch(this, item.cid, item.unitid, item.partid,item.type, redo_num)
        }
    }

    private fun getResetTips() {
        JVolleyUtils.getInstance().send("word_getwordsbookredointro", object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                tips =info?.result?.getAsJsonObject()?.get("intro")?.asString.toString()
            }
        })
    }

    fun resetWordBook(cid: Int) {
        val params = JsonObject()
        params.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("word_setwordsbookredo", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                // The server returns the new redo count, and a missing value becomes 0.
                redo_num = info?.result?.getAsJsonObject()?.get("redo_num")?.asInt ?: 0
                showToast("关卡重置成功")
                // Progress restarts from zero in the grid without refetching the list.
                chapterAdapter.currentStudy = 0
                chapterAdapter.setRedo(redo_num, 0)
                binding.tvReset.visibility = View.VISIBLE
                // The home screen reloads only if it is still open in AppManager.
                val activity = AppManager.getActivity(ReciteWordsHomeActivity::class.java)
                activity?.getHomeData()
                // The local record for this book is zeroed so local progress agrees with the
                // server reset.
                val instance = VocabDbAdapter.getInstance()
                val itemById = instance.getItemById(cid.toString())
                if (itemById != null) {
                    itemById.studyProgress = 0
                    instance.resetItem(itemById)
                }
            }
        })
    }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate.
         */
        fun launch(context: Context, cid: Int, partId: Int, redo_num: Int, redo_part: Int) {
            context.startActivity(Intent(context, ChapterListActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("redo_num", redo_num)
                    .putExtra("redo_part", redo_part)
            )
        }
    }
}
