/*
 * Builds the AI partner training home screen: a header row with teachers and categories, followed
 * by a two-column grid of scene items for the selected category, loaded page by page. onCreate
 * sets up the grid and click routing, then getHomeTopData fetches teachers and categories together
 * and, once that finishes, calls getTopicList for the scenes. Category taps, pull-to-refresh and
 * load-more all change pageIndex and catId before calling getTopicList, so those two fields are
 * the state every load reads. Tapping a scene either opens one of two sub-screens or fetches the
 * scene's detail and shows it in a dialog.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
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
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActAiPartnerTrainingHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AIPartnerTrainingHomeAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    companion object {
        fun launch(context: Context) {
            // The activity is started only when isLoginAndGoLogin is true.
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return
            val intent = Intent(context, AIPartnerTrainingHomeAct::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActAiPartnerTrainingHomeBinding

    /**
     * A value of 0 means no category is chosen yet, and getHomeTopData then replaces it with the
     * first category's catid.
     */
    var catId = 0
    private lateinit var homeAdapter: AIPartnerTrainingHomeAdapter
    private val adapterData = ArrayList<Any>()
    /**
     * Read once, when the activity instance is created.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    /**
     * Page numbers start at 1. A category change and a refresh reset it to 1, onLoadMore raises
     * it, and a failed load lowers it again.
     */
    var pageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHomeBinding.inflate(layoutInflater)
        binding.root.background = GradientDrawable().apply {
            colors = intArrayOf(
                if (night) -15658735 else -984074,
                if (night) -15658735 else -1641729
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.setTextColor(if (night) 0xffffffff.toInt() else 0xff26292c.toInt())

        // Switching category restarts at page 1, so getTopicList clears the previous category's
        // scenes before binding the new ones.
        homeAdapter = AIPartnerTrainingHomeAdapter({
            pageIndex = 1
            catId = it
            getTopicList()
        })
        // The header row spans both columns, scene items take one column each
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > 0) 1 else 2
                }
            }
        }
        binding.recyclerView.adapter = homeAdapter
        homeAdapter.setOnItemChildClickListener { _, _, view, _ ->
            when (view.id) {
                R.id.tvRight -> {
                    TrainingLevelChooseDialog(this, view as TextView).show()
                }

                R.id.tvCustom -> {
                    AIPartnerTrainingSceneCustomDialog(
                        this@AIPartnerTrainingHomeAct,
                        homeAdapter.teacher.tid,
                        homeAdapter.teacher.avatar
                    ).show()
                }

                R.id.tvHistory -> {
                    AIPartnerTrainingHistoryAct.launch(this@AIPartnerTrainingHomeAct)
                }

                R.id.iv1, R.id.iv2, R.id.iv3, R.id.more -> {
                    AIPartnerTrainingTeachersAct.launch(this@AIPartnerTrainingHomeAct)
                }
            }
        }
        homeAdapter.setOnItemClickListener { _, _, _, position ->
            if (position == 0) return@setOnItemClickListener
            val item = homeAdapter.getItem(position) as AITrainingSceneItem
            // A child value of 1 or 2 routes to one of two sub-screens by topic_id and title. Any
            // other value fetches the detail here.
            if (item.child == 1) {
                AIPartnerTrainingHomeAct1.launch(this@AIPartnerTrainingHomeAct, item.topic_id, item.title_cn)
            } else if (item.child == 2) {
                AIPartnerTrainingHomeAct2.launch(this@AIPartnerTrainingHomeAct, item.topic_id, item.title_cn)
            } else {
                getSceneDetail(item)
            }
        }
        binding.srLayout.setSuperRefreshLayoutListener(this)

        setLevel()
        getHomeTopData()
    }

    fun setLevel() {
        homeAdapter.setLevel()
    }

    private fun getSceneDetail(item: AITrainingSceneItem) {
        val json = JsonObject()
        json.addProperty("topic_id", item.topic_id)
        JVolleyUtils.getInstance()
            .send("keke_ai_gettraintopicinfo", json, object :
                RequestCallBack<AITrainingSceneDetail>() {
                override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                    // Copies the adapter's current teacher into the detail so the dialog shows the
                    // scene with that teacher.
                    info.result.apply {
                        aiAvatar = homeAdapter.teacher.avatar
                        tid = homeAdapter.teacher.tid
                        teacherName = homeAdapter.teacher.name
                    }
                    AIPartnerTrainingSceneDialog(this@AIPartnerTrainingHomeAct, info.result)
                        .show()
                }
            })
    }

    fun getTopicList() {
        RetrofitService.getInstance().keke_ai_gettraintopiclist(catId, pageIndex)
            .subscribe({ entity ->
                if (pageIndex == 1) {
                    val sceneItems = homeAdapter.dataList.filterIsInstance<AITrainingSceneItem>()
                    val size = sceneItems.size
                    homeAdapter.dataList.removeAll { it is AITrainingSceneItem }
                    homeAdapter.notifyItemRangeRemoved(1, size)
                }
                homeAdapter.bindData(false, entity.data)
            }, {
                it.printStackTrace()
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, if page 3 fails, pageIndex goes back to 2.
                if (pageIndex > 1) pageIndex--
                binding.srLayout.isRefreshing = false
            }) { binding.srLayout.isRefreshing = false }
    }

    private fun getHomeTopData() {
        // zip waits for both requests and emits one list with the teacher response at index 0 and
        // the category response at index 1. The casts below depend on that order.
        val zip = Observable.zip(
            RetrofitService.getInstance().keke_ai_gettrainteacherlist(),
            RetrofitService.getInstance().keke_ai_gettraincategorylist()
        ) { a, b -> listOf(a, b) }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        zip.subscribe({
            val item = arrayListOf<Any>()
            val teachers = (it[0] as ResEntity<List<AITeacher>>).data
            val category = (it[1] as ResEntity<List<AITrainingCategory>>).data
            if (catId == 0) catId = category[0].catid
            item.add(teachers)
            item.add(category)
            // adapterData holds one header entry, a list of [teachers, categories]. onRefreshing
            // reads the categories back from index 1 of that entry.
            adapterData.add(item)
            homeAdapter.bindData(true, adapterData)
        }, {}, { getTopicList() })
    }

    fun updateTeacher() {
        homeAdapter.notifyItemChanged(0)
    }

    override fun onRefreshing() {
        pageIndex = 1
        // Selects the first category again. The next line restores catId from the first category
        // in adapterData[0][1], and leaves catId unchanged if the header has not loaded yet.
        homeAdapter.checkedPosition = 0
        (((adapterData.firstOrNull() as? List<*>)?.getOrNull(1) as? List<*>)?.firstOrNull() as? AITrainingCategory)?.let { catId = it.catid }
        homeAdapter.notifyItemChanged(0)
        getTopicList()
    }

    override fun onLoadMore() {
        // Because pageIndex is now above 1, getTopicList keeps the existing scenes and binds the
        // new page after them.
        pageIndex++
        getTopicList()
    }
}
