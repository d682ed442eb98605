/*
 * Shows the AI partner-training home list in a two-column grid: a full-width header row at
 * position 0, holding the teacher and category lists, followed by pages of topic items. On view
 * creation it requests the teacher list and the category list together and binds them as the
 * header, then loads page 1 of topics for the selected category. A category picked in the adapter,
 * pull-to-refresh and load-more each set pageIndex and catId and then call getTopicList, which
 * reads both. Clicking a topic either opens a second-level page or fetches the scene detail and
 * shows it in a dialog.
 */
package com.quaviza.partner_training

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.http.restapi.httpmodel.ResEntity
import com.quaviza.partner_training.adapter.AIPartnerTrainingHomeAdapter
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneCustomDialog
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog
import com.quaviza.partner_training.dialog.TrainingLevelChooseDialog
import com.quaviza.partner_training.entity.AITeacher
import com.quaviza.partner_training.entity.AITrainingCategory
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.R
import com.velviria.databinding.FragAiPartnerTrainingHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @function: AI陪练首页Fragment
 *
 */
class AIPartnerTrainingHomeFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var binding: FragAiPartnerTrainingHomeBinding
    /**
     * The adapter passes the chosen category id to this callback, which restarts at page 1 so
     * getTopicList replaces the old topics instead of adding to them.
     */
    private val homeAdapter by lazy {
        AIPartnerTrainingHomeAdapter({
            pageIndex = 1
            catId = it
            getTopicList()
        })
    }
    /**
     * Read once when the fragment object is built, so it does not follow later mode changes.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    /**
     * 0 means no category is chosen yet; getHomeTopData then sets it to the first category's id.
     */
    var catId = 0
    var pageIndex = 1
    /**
     * Holds one element: a list of [teacher list, category list] that the adapter shows as the
     * header row; onRefreshing reads the first category back out of it.
     */
    private val adapterData = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragAiPartnerTrainingHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment through the lazy property, so it is marked
        // here once the view is gone.
        homeAdapter.isActivityDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            val gridLayoutManager = GridLayoutManager(this@AIPartnerTrainingHomeFragment.context, 2)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position 0 is the header and spans both columns; each topic takes one
                    // column, so positions 1 and 2 share a row.
                    return if (position > 0) 1 else 2
                }
            }
            layoutManager = gridLayoutManager
            adapter = homeAdapter
        }
        homeAdapter.setOnItemChildClickListener { adapter, holder, view, position ->
            when (view.id) {
                R.id.tvRight -> {
                    val dialog = TrainingLevelChooseDialog(context, view as TextView)
                    dialog.show()
                }

                R.id.iv1, R.id.iv2, R.id.iv3, R.id.more -> {
                    //老师列表
                    AIPartnerTrainingTeachersAct.launch(context)
                }

                R.id.tvCustom -> {
                    // Custom scenes and history open only when isLoginAndGoLogin is true;
                    // otherwise the click stops here.
                    if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnItemChildClickListener
                    //自定义场景
                    val teacherId = homeAdapter.teacher.tid
                    val aiAvatar = homeAdapter.teacher.avatar
                    val dialog = AIPartnerTrainingSceneCustomDialog(context, teacherId, aiAvatar)
                    dialog.show()
                }

                R.id.tvHistory -> {
                    if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnItemChildClickListener
                    //学习历史
                    AIPartnerTrainingHistoryAct.launch(context)
                }
            }
        }
        homeAdapter.setOnItemClickListener { adapter, holder, view, position ->
            if (position == 0) return@setOnItemClickListener
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnItemClickListener
            // Positions after 0 hold the topic items that getTopicList binds.
            val item = homeAdapter.getItem(position) as AITrainingSceneItem

            // child 1 and child 2 open different second-level topic pages; any other value falls
            // through to loading the scene detail.
            if (item.child == 1) {
                //跳转二级页面话题列表
                AIPartnerTrainingHomeAct1.launch(context, item.topic_id, item.title_cn)
                return@setOnItemClickListener
            } else if (item.child == 2) {
                //跳转二级页面话题列表
                AIPartnerTrainingHomeAct2.launch(context, item.topic_id, item.title_cn)

                return@setOnItemClickListener
            }
            getSceneDetail(item)
        }
        binding.srLayout.setSuperRefreshLayoutListener(this)
        setLevel()
        getHomeTopData()
    }

    override fun onResume() {
        super.onResume()
        //更改水平
        setLevel()
    }

    fun setLevel() {
        homeAdapter.setLevel()
    }

    private fun getSceneDetail(item: AITrainingSceneItem) {
        val data = JsonObject()
        data.addProperty("topic_id", item.topic_id)
        JVolleyUtils.getInstance().send(
            "keke_ai_gettraintopicinfo",
            data,
            object : RequestCallBack<AITrainingSceneDetail>() {
                override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                    // The adapter's current teacher avatar, id and name are copied into the detail
                    // before it is handed to the dialog.
                    info.result.apply {
                        aiAvatar = homeAdapter.teacher.avatar
                        tid = homeAdapter.teacher.tid
                        teacherName = homeAdapter.teacher.name
                    }
                    // If the fragment has no activity when the response arrives, the callback
                    // returns without showing a dialog.
                    val dialog = AIPartnerTrainingSceneDialog(activity ?: return, info.result)
                    dialog.show()
                }
            })
    }

    fun getTopicList() {
        // Requests page pageIndex of category catId, so callers must set both before calling.
        RetrofitService.getInstance().keke_ai_gettraintopiclist(catId, pageIndex)
                .subscribe({
                    val data = it.data as List<*>
                    // On page 1 the old topics are removed but the header stays, and the removal
                    // is reported from position 1; for example, a header plus 10 topics reports
                    // the range (1, 10).
                    if (pageIndex == 1) {
                        //移除掉原来的
                        val itemCount =
                            homeAdapter.dataList.filterIsInstance<AITrainingSceneItem>().size
                        homeAdapter.dataList.removeAll {
                            it is AITrainingSceneItem
                        }
                        homeAdapter.notifyItemRangeRemoved(1, itemCount)
                    }
                    // An empty page returns after page 1 has cleared the previous category's items.
                    if (data.isEmpty()) return@subscribe
                    homeAdapter.bindData(false, it.data as List<*>)
                }, {
                    it.printStackTrace()
                    // A failed load-more steps pageIndex back, so the next onLoadMore asks for the
                    // same page again; a failure on page 1 leaves it at 1.
                    if (pageIndex > 1) pageIndex--
                    if (this::binding.isInitialized) binding.srLayout.setRefreshing(false)
                }
                ) {
                    // binding is lateinit, so the completion handler checks that it has been
                    // assigned before it stops the refresh indicator.
                    if (!this::binding.isInitialized) return@subscribe
                    binding.srLayout.setRefreshing(false)
                }
    }

    private fun getHomeTopData() {
        val observable1 =
                RetrofitService.getInstance().keke_ai_gettrainteacherlist()
        val observable2 =
                RetrofitService.getInstance().keke_ai_gettraincategorylist()
        // zip emits only after both requests have emitted, as a two-element list of [teacher
        // response, category response].
        Observable.zip(observable1, observable2) { t1, t2 -> listOf(t1, t2) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    adapterData.clear()
                    val list = ArrayList<Any>()
                    val teacherList = (it[0] as ResEntity<List<AITeacher>>).data
                    val categoryList = (it[1] as ResEntity<List<AITrainingCategory>>).data
                    // A non-zero catId is kept; only the starting value of 0 is replaced by the
                    // first category's id.
                    if (catId == 0) catId = categoryList[0].catid
                    list.add(teacherList)
                    list.add(categoryList)
                    adapterData.add(list)
                    // The first topic page is requested only in the completion callback below,
                    // after the header is bound; because the error handler is empty, a failure
                    // requests no topics.
                    homeAdapter.bindData(true, adapterData)
                }, {
                }) {
                    //在这里初始化数据
                    //获取话题列表
                    getTopicList()
                }
    }

    fun updateTeacher() {
        // Redraws only the header row, for example after another screen has changed the selected
        // teacher.
        homeAdapter.notifyItemChanged(0)
    }

    override fun onRefreshing() {
        pageIndex = 1
        // Refresh goes back to the first category: checkedPosition becomes 0 and catId is taken
        // from the first stored category; if the header has not loaded, the chain of nullable
        // casts yields null and catId is left as it is.
        homeAdapter.checkedPosition = 0
        (((adapterData.firstOrNull() as? List<*>)?.getOrNull(1) as? List<*>)?.firstOrNull() as? AITrainingCategory)?.let { catId = it.catid }
        homeAdapter.notifyItemChanged(0)
        getTopicList()
    }

    override fun onLoadMore() {
        // getTopicList's error handler reverses this increment if the page fails to load.
        pageIndex++
        getTopicList()
    }

    companion object {
        fun newInstance(): AIPartnerTrainingHomeFragment {
            val args = Bundle()
            val fragment = AIPartnerTrainingHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
