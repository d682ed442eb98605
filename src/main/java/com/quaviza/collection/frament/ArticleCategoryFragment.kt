/*
 * Manages the article-collection categories. The list is fetched on resume and on pull-to-refresh.
 * Each successful fetch replaces the rows and stores the cid of the row flagged as default. Add,
 * rename, delete and set-default all go through sendAndReload: it shows a progress dialog, sends
 * the request, runs an optional local step on success, refetches the list, and closes the dialog
 * when the request finishes. Row buttons reach onItemChildClick, which dispatches by view id.
 * Rename and delete are refused for the default category and for cid "0".
 */
package com.quaviza.collection.frament

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.collection.ArticleCollectionByCategoryListAct
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.EditDialog
import com.quaviza.dialog.EditSentenceCategoryDialog
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.FragmentArticleCategoryBinding

/**
 * The user's article-collection categories with their article counts: add, rename, delete and
 * set the default category (new collections go there, kept in "article_collection_default_cid").
 * A category opens its article list. Every change reloads the list from the server.
 */
class ArticleCategoryFragment : BaseFragment(), BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Responses that arrive later reach the
     * views only through ?. calls.
     */
    private var binding: FragmentArticleCategoryBinding? = null
    /**
     * Survives view destruction, so late callbacks can still read dataList.
     */
    private lateinit var categoryAdapter: CategoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArticleCategoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.addCategory?.setOnClickListener { showAddCategoryDialog() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        categoryAdapter = CategoryAdapter()
        // The fragment is the listener, and onItemChildClick tells the four bound views apart by
        // id.
        categoryAdapter.setOnItemChildClickListener(this)
        binding?.recyclerView?.adapter = categoryAdapter
        // Pull-to-refresh sends the same request as onResume.
        binding?.srLayout?.setOnRefreshListener { getCategoryData() }
    }

    /** Counts change whenever articles are collected elsewhere, so the list reloads on every show. */
    override fun onResume() {
        super.onResume()
        getCategoryData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later callbacks see null and skip their view updates.
        binding = null
    }

    private fun getCategoryData() {
        JVolleyUtils.getInstance().send("favorites_getnewscollectcatelist",
            object : RequestCallBack<ArrayList<ArticleCategory>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ArticleCategory>>) {
                    // Passes true, as the date list does on each load.
                    categoryAdapter.bindData(true, info.result)
                    // The first row with defaultflag 1 wins. For example, rows [cid "0" flag 0,
                    // cid "12" flag 1] store "12". If no row is flagged, the stored value is left
                    // unchanged.
                    info.result?.firstOrNull { it.defaultflag == 1 }?.let {
                        SPUtil.put("article_collection_default_cid", it.cid)
                    }
                }

                // Runs whether or not the request succeeded. A failed reload leaves the earlier
                // rows in place.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding?.srLayout?.isRefreshing = false
                    // The tip appears only when the adapter has no rows at all.
                    binding?.tvTip?.visibility = if (categoryAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Shared path for the four edits. The progress dialog opens before the request and closes in
     * onFinish on both outcomes. On success, the caller's step runs first and then the list is
     * refetched. The refetch also rewrites the stored default cid from the server's flags.
     */
    private fun sendAndReload(method: String, params: JsonObject, onSuccess: () -> Unit = {}) {
        showProgressDialog()
        JVolleyUtils.getInstance().send(method, params, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                onSuccess()
                // Reloading instead of patching rows keeps names, counts and the default mark as
                // the server holds them.
                getCategoryData()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    private fun addCategory(catname: String) {
        // The server assigns the new category's cid; the reload shows it.
        sendAndReload("favorites_newscollectcateadd", JsonObject().apply { addProperty("catname", catname) })
    }

    private fun editCategory(cid: String, catname: String) {
        sendAndReload("favorites_newscollectcateedit", JsonObject().apply {
            addProperty("cid", cid)
            addProperty("catname", catname)
        })
    }

    private fun deleteCategory(cid: String) {
        sendAndReload("favorites_newscollectcatedelete", JsonObject().apply { addProperty("cid", cid) })
    }

    private fun starCategory(cid: String) {
        // Only setting the default needs a local step: the cid is stored right after success,
        // before the reload confirms it from the rows.
        sendAndReload("favorites_setnewscollectdefaultcate", JsonObject().apply { addProperty("cid", cid) }) {
            SPUtil.put("article_collection_default_cid", cid)
        }
    }

    private fun showAddCategoryDialog() {
        val dialog = EditSentenceCategoryDialog(requireContext())
        // A null listener means Cancel does nothing extra.
        dialog.setNegativeButton("取消", null)
            .setPositiveButton("确定") { _: View ->
                val s = dialog.getEditText()
                // An empty name shows a hint and returns from this lambda only; no request is
                // sent.
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入分类名称")
                    return@setPositiveButton
                }
                addCategory(s)
            }
            .show()
    }

    private fun showChangeCatNameDialog(item: ArticleCategory) {
        // Same guard as delete. The default category and cid "0" show a tip instead of the rename
        // dialog.
        if (item.defaultflag == 1 || item.cid == "0") {
            showTipsDefault("该分类无法修改名称")
            return
        }
        val dialog = EditDialog(requireContext())
        dialog.setTitle("修改分类名称")
            .setPositiveButton("确定") { _: View? ->
                val edit = dialog.getEditText()
                if (TextUtils.isEmpty(edit)) {
                    showToast("请输入分类名称")
                } else {
                    // The cid of the row that was tapped is sent with the new name.
                    editCategory(item.cid, edit)
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showDeleteCategoryDialog(item: ArticleCategory) {
        // The default category and cid "0" always exist.
        if (item.defaultflag == 1 || item.cid == "0") {
            showTipsDefault("该分类无法删除")
            return
        }
        // This AlertDialog runs the delete listener and then dismisses itself.
        AlertDialog(requireContext()).builder()
            .setMsg("删除分类“${item.catname}”?")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { deleteCategory(item.cid) }
            .show()
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int) {
        // The position from the child click indexes the adapter data directly.
        val item = categoryAdapter.getItem(position)
        when (view.id) {
            // Setting the default has no confirmation step, unlike delete and rename, which open
            // dialogs first.
            R.id.btnStar -> starCategory(item.cid)
            R.id.btnDelete -> showDeleteCategoryDialog(item)
            R.id.btnUpdate -> showChangeCatNameDialog(item)
            // The row opens its article list with both the cid and the name.
            R.id.item -> ArticleCollectionByCategoryListAct.launch(requireContext(), item.cid, item.catname)
        }
    }

    /**
     * Uses the same row layout as the date list, but here the swipe buttons stay active.
     */
    class CategoryAdapter : BaseArrayRecyclerAdapter<ArticleCategory>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_article_collection_category
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ArticleCategory, position: Int) {
            holder.obtainView<TextView>(R.id.tvCategory).text = t.catname
            // Count with suffix, e.g. num 5 shows "5篇".
            holder.obtainView<TextView>(R.id.tvNum).text = "${t.num}篇"
            // The collection icon marks the default category.
            holder.obtainView<ImageView>(R.id.ivCollection).visibility = if (t.defaultflag == 1) View.VISIBLE else View.INVISIBLE
            // Each of the four bound views is reported to onItemChildClick with this row's
            // position.
            holder.bindChildClick(R.id.btnStar)
            holder.bindChildClick(R.id.btnDelete)
            holder.bindChildClick(R.id.btnUpdate)
            holder.bindChildClick(R.id.item)
        }
    }
}
