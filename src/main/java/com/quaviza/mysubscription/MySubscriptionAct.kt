/*
 * Loads the subscription categories from the server on each resume and on pull-to-refresh, and
 * hands the whole list to one adapter. A tapped row passes the category's cid and name, as a
 * JsonObject with keys cid and title, to the category screen. The refresh spinner is closed in
 * onFinish, which is given whether the request succeeded.
 */
package com.quaviza.mysubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R

/**
 * All of the user's subscriptions, as the user's subscription categories with their program counts
 * (favorites_getmenusubscribecatelist). A category opens MySubscriptionByCategoryListAct, which can
 * move or delete its programs, so the counts are reloaded whenever this screen comes back.
 */
class MySubscriptionAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var srLayout: RecyclerRefreshLayout
    private val categoryAdapter = CategoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_subscription)
        findViewById<View>(R.id.back_btn).setOnClickListener { finish() }
        srLayout = findViewById(R.id.sr_layout)
        srLayout.setSuperRefreshLayoutListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = categoryAdapter
        // The category is read from the adapter at tap time, by the tapped row's position.
        categoryAdapter.setOnItemClickListener { _, _, _, position ->
            val category = categoryAdapter.getItem(position)
            val params = JsonObject()
            params.addProperty("cid", category.cid)
            params.addProperty("title", category.catname)
            MySubscriptionByCategoryListAct.launch(this, params)
        }
    }

    /**
     * Loading here rather than in onCreate covers both the first show and every return from a
     * category screen, where counts may have changed; onCreate itself makes no request, so the
     * first load runs once.
     */
    override fun onResume() {
        super.onResume()
        getCategories()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onRefreshing() {
        getCategories()
    }

    /**
     * The categories come in one list; there is nothing to page.
     */
    override fun onLoadMore() {}

    private fun getCategories() {
        JVolleyUtils.getInstance().send(
            "favorites_getmenusubscribecatelist",
            object : RequestCallBack<ArrayList<ArticleCategory>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ArticleCategory>>) {
                    // A null result is swapped for an empty list, so bindData never receives null.
                    categoryAdapter.bindData(true, info.result ?: ArrayList())
                }

                override fun onFinish(fromSuccess: Boolean) {
                    // The spinner is stopped here rather than in onSuccess, so a failed request
                    // does not leave it turning.
                    super.onFinish(fromSuccess)
                    srLayout.onComplete()
                }
            }
        )
    }

    /**
     * One row per category: its name and how many programs it holds.
     */
    private class CategoryAdapter : BaseArrayRecyclerAdapter<ArticleCategory>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_subscription_category
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ArticleCategory, position: Int) {
            holder.setText(R.id.tvTitle, t.catname)
            // The count is formatted into a fixed label after the number.
            holder.setText(R.id.tvSubtitle, "${t.num}个栏目")
        }
    }

    companion object {
        fun launch(context: Context?) {
            // A null context makes launch do nothing instead of failing.
            context?.startActivity(Intent(context, MySubscriptionAct::class.java))
        }
    }
}
