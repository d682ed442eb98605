/*
 * Lists the user's phrase categories and lets them add, rename, delete or mark a default category
 * through server requests. Every successful change calls getCategoryData, which reloads the whole
 * list, stores the default category id in SPUtil under a key built from the user id, and toggles
 * the empty view. Delete either moves the category's phrases to category "0" or deletes them, and
 * mirrors that in SentenceStarDbManager. The fragment listens on the default EventBus from
 * onActivityCreated until onDestroyView, and any non-empty String event triggers a reload. Row
 * clicks reach onItemChildClick and are routed by view id.
 */
package com.quaviza.activity.phrase

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.phrase.entity.PhraseCategoryEntity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.EditDialog
import com.quaviza.dialog.EditSentenceCategoryDialog
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.velviria.databinding.FragmentPhraseCategoryListBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhraseCategoryListFragment : BaseFragment(), BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Set to null in onDestroyView, so the ?. accesses below do nothing to views when a request
     * finishes after the view is gone.
     */
    private var binding: FragmentPhraseCategoryListBinding? = null
    /**
     * Assigned in onActivityCreated, so getCategoryData, its callbacks and onItemChildClick must
     * only run after that or they throw UninitializedPropertyAccessException.
     */
    private lateinit var categoryAdapter: CategoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhraseCategoryListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the register call in onActivityCreated, so String events reach this fragment
        // only while its view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        binding?.addCategory?.setOnClickListener { showAddCategoryDialog() }
        binding?.rcvCategory?.layoutManager = LinearLayoutManager(context)
        categoryAdapter = CategoryAdapter()
        categoryAdapter.setOnItemChildClickListener(this)
        binding?.rcvCategory?.adapter= categoryAdapter
        // The first load runs only after the adapter is attached, because onSuccess writes
        // straight into categoryAdapter.
        getCategoryData()
    }

    fun getCategoryData() {
        showProgressDialog()
        JVolleyUtils.getInstance().send("sentence_getuserphrasecategory",
                object : RequestCallBack<List<PhraseCategoryEntity>>() {
                    override fun onSuccess(info: ResponseInfo<List<PhraseCategoryEntity>>?) {
                        // The adapter receives the whole server list on every load, so rename,
                        // delete and star changes all show up through this single reload path.
                        categoryAdapter.bindData(true, info?.result)
                        info?.result?.let {
                            for (entity in it) {
                                // Each entity flagged 1 overwrites the same key, so if several are
                                // flagged the last one in the list wins. For userId 42 the key is
                                // "user_default_phrase_cate_42".
                                if (entity.defaultflag == 1) {
                                    SPUtil.put("user_default_phrase_cate_" + JVolleyUtils.getInstance().userId, entity.cid)
                                }
                            }
                        }
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        closeProgressDialog()
                        // onFinish runs on both success and failure, so after a failed request the
                        // empty view reflects whatever list the adapter already held.
                        binding?.noData?.visibility= if (categoryAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                    }
                })
    }

    private fun starCategory(cid: String) {
        val json = JsonObject()
        json.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("sentence_setphrasedefaultcategory", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        // The preference is written as soon as the server accepts the change, and
                        // the reload that follows writes it again from the returned defaultflag
                        // values.
                        SPUtil.put("user_default_phrase_cate_" + JVolleyUtils.getInstance().userId, cid)
                        getCategoryData()
                    }
                })
    }

    private fun editCategory(cid: String, catname: String) {
        val json = JsonObject()
        json.addProperty("cid", cid)
        json.addProperty("catname", catname)
        JVolleyUtils.getInstance().send("sentence_renamephrasecatename", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        getCategoryData()
                    }
                })
    }

    private fun deleteCategory(cid: String) {
        val json = JsonObject()
        json.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("sentence_delphrasecategory", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        // The local star records for this category are cleared only after the
                        // server confirms the delete, so a failed request leaves local data
                        // untouched.
                        SentenceStarDbManager.getInstance().unStarPhraseCategory(cid)
                        getCategoryData()
                    }
                })
    }

    private fun addCategory(catname: String) {
        val json = JsonObject()
        json.addProperty("catname", catname)
        JVolleyUtils.getInstance().send("sentence_addphrasecategory", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        getCategoryData()
                    }
                })
    }

    private fun showAddCategoryDialog() {
        val dialog = EditSentenceCategoryDialog(requireContext())
        dialog.setNegativeButton("取消", null)
                .setPositiveButton("确定") { v: View ->
                    val s = dialog.getEditText()
                    // Only an empty name is rejected here, so no request is sent; whitespace-only
                    // text passes this check.
                    if (TextUtils.isEmpty(s)) {
                        showToast("请输入分类名称")
                        return@setPositiveButton
                    }
                    addCategory(s)
                }
                .show()
    }

    private fun showDeleteCategoryDialog(item: PhraseCategoryEntity) {
        // The default category and category "0" are blocked, because "0" is the target that
        // moveCategory sends phrases to.
        if (item.defaultflag == 1 || item.cid == "0") {
            showTipsDefault("该分类无法删除")
            return
        }
        val ss = arrayOf("保留句子到默认分类",
                "删除所有句子")
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("温馨提示")
        // The item index follows the order of the array: 0 keeps the sentences by moving them to
        // category "0", and 1 deletes the category with its sentences.
        builder.setItems(ss) { di: DialogInterface, i: Int ->
            di.dismiss()
            when (i) {
                0 -> moveCategory(item)
                1 -> deleteCategory(item.cid)
            }
        }
        builder.create().show()
    }

    private fun moveCategory(item: PhraseCategoryEntity) {
        showProgressDialog()
        val json = JsonObject()
        json.addProperty("cid", item.cid)
        // The server receives the target as the number 0, while the local database call below uses
        // the string "0" for the same category.
        json.addProperty("to_cid", 0)
        JVolleyUtils.getInstance().send("sentence_movephrasecate", json,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                        // Local phrase records follow the server move only on success, after which
                        // the list is reloaded to refresh the counts.
                        SentenceStarDbManager.getInstance().movePhraseListCategory(item.cid, "0")
                        getCategoryData()
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        closeProgressDialog()
                    }
                })
    }

    private fun showChangeCatNameDialog(item: PhraseCategoryEntity) {
        // The same protected categories as in delete cannot be renamed.
        if (item.defaultflag == 1 || item.cid == "0") {
            showTipsDefault("该分类无法修改名称")
            return
        }
        val dialog = EditDialog(requireContext())
        dialog.setTitle("修改分类名称")
                .setPositiveButton("确定") { v: View? ->
                    val edit = dialog.getEditText()
                    // Unlike the add dialog, the entered name is sent without an emptiness check.
                    editCategory(item.cid, edit)
                }
                .setNegativeButton("取消", null)
                .show()
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int) {
        // The adapter parameter is shadowed; the fragment's own adapter supplies the clicked item.
        val adapter = categoryAdapter
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.btnStar -> starCategory(item.cid)
            R.id.btnDelete -> showDeleteCategoryDialog(item)
            R.id.btnEdit -> showChangeCatNameDialog(item)
            // The category's name and cid are passed on to open its phrase list.
            R.id.content -> PhraseListActivity.launch(context, item.catname, adapter.getItem(position).cid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOnMainThread(cid: String?) {
        if (!TextUtils.isEmpty(cid)) {
            getCategoryData()
        }
    }

    class CategoryAdapter : BaseArrayRecyclerAdapter<PhraseCategoryEntity>() {
        /**
         * Every row uses the same layout whatever the view type.
         */
        public override fun bindView(viewtype: Int): Int {
            return R.layout.item_phrase_category
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: PhraseCategoryEntity, position: Int) {
            val layout = holder.obtainView(R.id.swipe_layout) as SwipeMenuLayout
            val categoryName = holder.obtainView(R.id.category_name) as TextView
            val wordNum = holder.obtainView(R.id.word_num) as TextView
            val ivStar = holder.obtainView(R.id.ivStar) as ImageView
            val btnDelete = holder.obtainView(R.id.btnDelete) as ImageView
            val btnEdit = holder.obtainView(R.id.btnEdit) as ImageView
            val btnStar = holder.obtainView(R.id.btnStar) as ImageView
            // ivStar is registered for child clicks, but onItemChildClick has no branch for its
            // id.
            holder.bindChildClick(ivStar)
            holder.bindChildClick(btnDelete)
            holder.bindChildClick(btnEdit)
            holder.bindChildClick(btnStar)
            holder.bindChildClick(R.id.content)
            categoryName.text = t.catname
            // For example, num 5 shows as "5个短语".
            wordNum.text = t.num.toString() + "个短语"
            // The star icon shows only on the category the server flags as the default.
            ivStar.visibility = if (t.defaultflag == 1) View.VISIBLE else View.GONE
        }
    }
}
