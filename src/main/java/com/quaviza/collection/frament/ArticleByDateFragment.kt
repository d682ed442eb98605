/*
 * Lists the days on which articles were collected, each with that day's count, and opens a day's
 * article list when its row is tapped. The same request, "favorites_getnewscollecttimelist", is
 * sent on every resume and on pull-to-refresh. A successful response fills the adapter. The finish
 * callback then stops the refresh spinner and shows the empty tip whenever the adapter holds no
 * rows. It reuses the category screen's layout, with the add button hidden and each row's swipe
 * turned off.
 */
package com.quaviza.collection.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.collection.ArticleCollectionByDateListAct
import com.quaviza.collection.entity.ArticleDateCategory
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.velviria.databinding.FragmentArticleCategoryBinding

/**
 * The days on which articles were collected, newest first, with the number collected that day;
 * a day opens its article list.
 */
class ArticleByDateFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. A response that arrives after the view is
     * gone reaches it only through ?. calls, which then do nothing.
     */
    private var binding: FragmentArticleCategoryBinding? = null
    /**
     * Created in onViewCreated and kept after the view is destroyed, so a late callback can still
     * read its dataList.
     */
    private lateinit var dateAdapter: DateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArticleCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is shared with the category list, but days cannot be created here.
        binding?.addCategory?.visibility = View.GONE
        binding?.tvTip?.setText(R.string.empty_tip)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        dateAdapter = DateAdapter()
        binding?.recyclerView?.adapter = dateAdapter
        // Only R.id.item is bound in onBindHolder, so every child click is a row tap. The position
        // indexes the adapter data, and the day string is passed on as it came from the server.
        dateAdapter.setOnItemChildClickListener { _, _, _, position ->
            ArticleCollectionByDateListAct.launch(requireContext(), dateAdapter.getItem(position).day)
        }
        binding?.srLayout?.setOnRefreshListener { getDateList() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume keeps the counts current after articles are collected on other
        // screens.
        getDateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy go. Later callbacks then see null and skip
        // their view updates.
        binding = null
    }

    private fun getDateList() {
        JVolleyUtils.getInstance().send("favorites_getnewscollecttimelist",
            object : RequestCallBack<ArrayList<ArticleDateCategory>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ArticleDateCategory>>) {
                    dateAdapter.bindData(true, info.result)
                }

                // Runs after success or failure. If a reload fails, the previous rows stay,
                // because onSuccess did not replace them.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding?.srLayout?.isRefreshing = false
                    // If the first load fails, the list is empty and the tip shows.
                    binding?.tvTip?.visibility = if (dateAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /** Date rows reuse the category row; swiping and its buttons are off. */
    class DateAdapter : BaseArrayRecyclerAdapter<ArticleDateCategory>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_article_collection_category
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ArticleDateCategory, position: Int) {
            (holder.itemView as? SwipeMenuLayout)?.setSwipeEnable(false)
            holder.obtainView<TextView>(R.id.tvCategory).text = t.day
            // The count gets the same suffix as category rows, e.g. num 3 shows "3篇".
            holder.obtainView<TextView>(R.id.tvNum).text = "${t.num}篇"
            // INVISIBLE rather than GONE keeps the icon's space, so the text sits where it does in
            // category rows.
            holder.obtainView<ImageView>(R.id.ivCollection).visibility = View.INVISIBLE
            holder.bindChildClick(R.id.item)
        }
    }
}
