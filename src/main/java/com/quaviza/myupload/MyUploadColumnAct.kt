/*
 * Lists the user's uploaded columns 20 at a time with pull-to-refresh, and opens a column's
 * article list when a row is tapped. getData sends the current pageIndex. ColumnDataCallBack binds
 * the result, advances pageIndex after a full page, and swaps in the empty-state views when
 * nothing is loaded. The inner adapter fills each row with the column's picture, name, issue
 * count, subscriber count, pending timed articles and visibility.
 */
package com.quaviza.myupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.myupload.dialog.UploadIntroDialog
import com.quaviza.myupload.entity.MyUploadColumn
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.ActMyUploadColumnBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

class MyUploadColumnAct : BaseActivity() {
    lateinit var binding: ActMyUploadColumnBinding
    lateinit var columnAdapter: ColumnAdapter
    /**
     * The page of the next request; it is changed only by refresh, which resets it to 1, and by
     * ColumnDataCallBack after a full page.
     */
    var pageIndex = 1

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MyUploadColumnAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyUploadColumnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backBtn.setOnClickListener { finish() }
        binding.tvIntro.setOnClickListener { UploadIntroDialog(this).show() }
        UploadIntroDialog.autoLinkUrls(this, binding.tvIntroduce)

        columnAdapter = ColumnAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = columnAdapter
        binding.recyclerView.isNestedScrollingEnabled = false

        binding.srLayout.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {

            override fun onRefreshing() {
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                // There is no increment here, because the callback already moved pageIndex on when
                // the previous page came back full.
                getData()
            }

        })
        columnAdapter.setOnItemClickListener { adapter, holder, view, position ->
            MyUploadArticleAct.launch(this, columnAdapter.getItem(position).catid)
        }
        getData()
    }

    private fun getData() {
        val obj = JsonObject()
        obj.addProperty("PageIndex", pageIndex)
        // 20 is also the full-page size that ColumnDataCallBack checks.
        obj.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send("v9_news_getuseruploadmenulist", obj, ColumnDataCallBack(this, binding.srLayout))
    }

    override fun isLightStatusBar() = true

    inner class ColumnAdapter : BaseArrayRecyclerAdapter<MyUploadColumn>() {
        /**
         * The color is resolved once when the adapter is built and then passed to
         * SpannableUtils.setNumberColor for every row.
         */
        val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_upload_column
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MyUploadColumn?, position: Int) {
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvQishu = holder.obtainView<TextView>(R.id.tvQishu)
            val tvSubscribeCount = holder.obtainView<TextView>(R.id.tvSubscribeCount)
            val tvUnPublish = holder.obtainView<TextView>(R.id.tvUnPublish)
            val tvPublic = holder.obtainView<TextView>(R.id.tvPublic)
            // The thumbnail is always loaded from lmpic; unlike the article rows, no empty check
            // collapses it.
            Images.getInstance().display(t?.lmpic, ivThumb)
            tvTitle.text = t?.catname
            tvQishu.text = "期数：${t?.num}"
            tvSubscribeCount.text = "订阅：${t?.guanzhu}"
            // A null row or a null unpublished_num counts as 0, so the pending-article line stays
            // hidden.
            if ((t?.unpublished_num ?: 0) > 0) {
                tvUnPublish.visibility = View.VISIBLE
                tvUnPublish.text =
                    SpannableUtils.setNumberColor(colorBlue, "还有${t?.unpublished_num}篇定时文章未发布")
            } else tvUnPublish.visibility = View.GONE

            // A check_status of 1 shows as public; anything else, including a null row, shows as
            // private.
            tvPublic.text = if (t?.check_status == 1) "公开" else "私有"
        }

    }


}
