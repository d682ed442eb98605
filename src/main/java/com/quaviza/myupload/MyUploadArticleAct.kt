/*
 * Shows the uploaded articles of one column, chosen by the catid extra, as a pull-to-refresh list
 * fetched 20 at a time. Refresh resets pageIndex to 1 and load-more raises it before getData sends
 * the request. ArticleDataCallBack then binds the rows and lowers pageIndex again if a load-more
 * fails. Tapping a row either rejects an unfinished article or opens it through ArticleManager,
 * and the inner adapter lays out each row by its check_status.
 */
package com.quaviza.myupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.manager.ArticleManager
import com.quaviza.myupload.dialog.UploadIntroDialog
import com.quaviza.myupload.entity.MyUploadArticle
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActMyUploadArticleBinding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.TimeZone

class MyUploadArticleAct : BaseActivity() {
    lateinit var binding: ActMyUploadArticleBinding
    lateinit var articleAdapter: ArticleAdapter
    /**
     * The 1-based page of the next request, read and changed by ArticleDataCallBack as well as by
     * the refresh listener.
     */
    var pageIndex = 1
    private var catid = 0

    companion object {
        fun launch(context: Context, catid: Int) {
            val intent = Intent(context, MyUploadArticleAct::class.java)
                .putExtra("catid", catid)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyUploadArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, catid stays 0 and is sent to the server as is.
        catid = intent.getIntExtra("catid", 0)

        binding.backBtn.setOnClickListener { finish() }
        binding.tvIntro.setOnClickListener { UploadIntroDialog(this).show() }

        articleAdapter = ArticleAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = articleAdapter

        binding.srLayout.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {

            override fun onRefreshing() {
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                // The counter is raised before the request, so a failure has to undo it in the
                // callback's onFinish.
                pageIndex++
                getData()
            }

        })


        articleAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val article = articleAdapter.getItem(position)
            // Status 3 marks an unfinished article, which only gets a toast and is not opened.
            if (article.check_status == 3) {
                showToast("未完成，请在网页端编辑上传")
            } else {
                // The article makes a round trip through JSON, so its fields fill any Channel
                // fields that have matching JSON names.
                val channel =
                    JsonFactory.fromJson(JsonFactory.toJson(article), Channel::class.java)
                ArticleManager.enterAD(this, channel)
            }
        }

        getData()
    }

    private fun getData() {
        val obj = JsonObject()
        obj.addProperty("catid", catid)
        obj.addProperty("PageIndex", pageIndex)
        // This must match the 20 that ArticleDataCallBack compares against to decide whether more
        // pages exist.
        obj.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send("v9_news_getuseruploadnewslist", obj, ArticleDataCallBack(this, binding.srLayout))
    }


    override fun isLightStatusBar() = true

    inner class ArticleAdapter : BaseArrayRecyclerAdapter<MyUploadArticle>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_upload_article
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MyUploadArticle?, position: Int) {
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvStatus = holder.obtainView<TextView>(R.id.tvNotDone)
            val tvDate = holder.obtainView<TextView>(R.id.tvDate)
            val tvFire = holder.obtainView<TextView>(R.id.tvFire)
            val tvPublic = holder.obtainView<TextView>(R.id.tvPublic)
            // With no thumbnail the image width is set to 0 so the title takes the whole row; with
            // one, the image gets 90 units converted through toPx.
            if (TextUtils.isEmpty(t?.thumb)) {
                ivThumb.layoutParams.width = 0
            } else {
                ivThumb.layoutParams.width = 90.toPx()
                Images.getInstance().display(t?.thumb, ivThumb)
            }
            tvTitle.text = t?.title
            tvFire.text = t?.hits

            // Here t is asserted non-null, so a null row would throw; status 1 is labelled as
            // published and every other status as pending.
            tvDate.text =
                "${getYMdms(t!!.dateline)} ${if (t.check_status == 1) "已发布" else "待发布"}"
            // Rows with status 3 show only the title and the not-done marker; all other rows show
            // the image, date, hits and visibility.
            if (t.check_status == 3) {
                tvStatus.visibility = View.VISIBLE
                ivThumb.visibility = View.GONE
                tvDate.visibility = View.GONE
                tvFire.visibility = View.GONE
                tvPublic.visibility = View.GONE
            } else {
                tvStatus.visibility = View.GONE
                ivThumb.visibility = View.VISIBLE
                tvDate.visibility = View.VISIBLE
                tvFire.visibility = View.VISIBLE
                tvPublic.visibility = View.VISIBLE

            }

            // Status 1 also means public; any other status, including 3 whose label is hidden, is
            // shown as private.
            tvPublic.text = if (t.check_status == 1) "公开" else "私有"
        }


        /**
         * Takes epoch seconds and formats them in GMT+08:00 with the pattern "yyyy.MM.dd HH:mm".
         * For example, 0 formats as "1970.01.01 08:00".
         */
        fun getYMdms(seconds: Long): String {
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
            sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
            // The seconds are scaled to milliseconds, the unit SimpleDateFormat.format reads from
            // a Number; for example, 1700000000 becomes 1700000000000.
            return sdf.format(seconds * 1000)
        }
    }

}
