/*
 * Lets the user pick a school phase and then one of its terms, and saves that pair as the current
 * listening-training grade. Phases and terms come from the intent extra, or from a server request
 * when no extra is given. Both paths fill termList and call setData, which restores the saved
 * choice. Two instances of the inner TermAdapter share the screen: phaseAdapter lists the phases,
 * and termAdapter lists the terms of the selected phase. Tapping a phase replaces termAdapter's
 * list. Confirm writes the choice to SPUtil and then restarts HomeListenerTrainActivity.
 */
package com.quaviza.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.entity.ListenerTrainEntity
import com.quaviza.activity.reciteWords.GrideItemDecorationAverage
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.osc.media.Util
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.ActivityListenerTrainGradleSelectBinding
import com.velviria.databinding.TermItemViewBinding
import java.io.Serializable

class ListenerTrainGradleSelectActivity : BaseActivity() {
    private lateinit var binding: ActivityListenerTrainGradleSelectBinding
    /**
     * These phase beans are shared with phaseAdapter. Their isSelected flags, and those of their
     * phase_kind_list entries, hold the selection state that the confirm button reads.
     */
    private val termList = mutableListOf<ListenerTrainEntity.TermListBean>()

    lateinit var phaseAdapter: TermAdapter

    lateinit var termAdapter: TermAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_listener_train_gradle_select
        )

        binding.phaseRv.addItemDecoration(
            GrideItemDecorationAverage(
                Util.dipTopx(12f),
                Util.dipTopx(12f)
            )
        )
        phaseAdapter = TermAdapter()
        binding.phaseRv.setAdapter(phaseAdapter)

        binding.termRv.addItemDecoration(
            GrideItemDecorationAverage(
                Util.dipTopx(12f),
                Util.dipTopx(12f)
            )
        )
        termAdapter = TermAdapter()
        binding.termRv.setAdapter(termAdapter)
        // Uses the first selected phase that also has a selected term. A selected phase with no
        // selected term is skipped, and if no phase qualifies the tap does nothing.
        binding.confirm.setOnClickListener {
            for (bean in termList) {
                if (bean.isSelected) {
                    val phaseKindListBean = bean.phase_kind_list.find { it.isSelected }
                    if (phaseKindListBean == null)
                        continue
                    SPUtil.put(CUR_SELECT_PHASE_KEY, bean.phase_name)
                    SPUtil.put(CUR_SELECT_TERM_KEY, phaseKindListBean.term)
                    // The term name is saved with the text 学期 removed, which is the same form the
                    // term list displays.
                    SPUtil.put(CUR_SELECT_TERM_NAME_KEY, phaseKindListBean.term_name.replace("学期", ""))
                    // The running HomeListenerTrainActivity is finished and a new one is started,
                    // so the home screen is rebuilt with the saved values.
                    AppManager.getAppManager().finishActivity(HomeListenerTrainActivity::class.java)
                    finish()
                    HomeListenerTrainActivity.launch(this)
                    break
                }
            }
        }

        binding.backBtn.setOnClickListener {
            finish()
        }
        // Without an extra, the list is fetched from the server; with one, the extra is used as it
        // is and no request is made.
        val extra = intent.getSerializableExtra(TERM_INTENT_DATA_KEY)
        if (extra == null) {
            getData()
        } else {
            val term_list = extra as List<ListenerTrainEntity.TermListBean>
            termList.addAll(term_list)
            setData()
        }
    }

    private fun setData() {
        // With no saved phase, the first phase and its first term are selected. Otherwise the
        // phase whose name equals the saved one is selected, together with any of its terms equal
        // to the saved term. For example, saved phase P and term 2 select P and P's term 2. If the
        // saved phase is absent, nothing is selected and the term list stays empty.
        val curSelectPhase = SPUtil.get(CUR_SELECT_PHASE_KEY, "")
        val curSelectTerm = SPUtil.get(CUR_SELECT_TERM_KEY, -1)
        if (TextUtils.isEmpty(curSelectPhase)) {
            termList[0].isSelected = true
            termList[0].phase_kind_list[0].isSelected = true
            termAdapter.updateData(termList[0].phase_kind_list)
        } else {
            termList.forEach { bean ->
                if (bean.phase_name == curSelectPhase) {
                    bean.isSelected = true
                    bean.phase_kind_list.forEach {
                        val term = it.term
                        if (curSelectTerm != null) {
                            if (term == curSelectTerm) {
                                it.isSelected = true
                            }
                        }
                    }
                    termAdapter.updateData(bean.phase_kind_list)
                }
            }
        }
        // phaseAdapter is filled only after the selection flags are set, so the selected phase is
        // highlighted on the first draw.
        phaseAdapter.updateData(termList)
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("term", 0)
        params.addProperty("PageSize", 20)
        params.addProperty("level", 0)
        params.addProperty("PageIndex", 1)
        // Asks for the first page of 20 entries with term and level 0; a null result returns early
        // and leaves both lists empty.
        JVolleyUtils.getInstance().send("xueba_getoutsidelistenlist", params, object :
            RequestCallBack<ListenerTrainEntity?>() {
            override fun onSuccess(info: ResponseInfo<ListenerTrainEntity?>) {
                val bean = info.result ?: return
                termList.addAll(bean.term_list)
                setData()
            }
        })

    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Serves both the phase list and the term list. Rows are told apart by termType: 1 means a
     * TermListBean phase, and any other value means a PhaseKindListBean term.
     */
    inner class TermAdapter : RecyclerView.Adapter<TermAdapter.ViewHolder>() {

        private val datas: MutableList<ListenerTrainEntity.TermSelectBean> = ArrayList()

        /**
         * Copies the given items into its own list, so each call replaces the list rather than
         * appending. The beans themselves are shared, so selection flags changed here are also
         * seen through termList.
         */
        fun updateData(tempDatas: List<ListenerTrainEntity.TermSelectBean>) {
            datas.clear()
            datas.addAll(tempDatas)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val binding: TermItemViewBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.term_item_view,
                    parent,
                    false
                )

            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class ViewHolder(var binding: TermItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindData(position: Int) {
                if (datas[position].termType == 1) {
                    val phaseBean = (datas[position] as ListenerTrainEntity.TermListBean)
                    binding.title.text = phaseBean.phase_name
                } else {
                    val termBean = (datas[position] as ListenerTrainEntity.TermListBean.PhaseKindListBean)
                    binding.title.text = termBean.term_name.replace("学期", "")
                }

                // Selected rows get the selected view state and blue_neutral text; all other rows
                // use skin_text_color_1.
                binding.root.isSelected = datas[position].isSelected
                val color: Int
                if (datas[position].isSelected) {
                    color = binding.root.context.resources.getColor(R.color.blue_neutral)
                } else
                    color = binding.root.context.resources.getColor(R.color.skin_text_color_1)
                binding.title.setTextColor(color)
                // Keeps a single choice within this adapter. All flags are cleared while the last
                // selected index is remembered, or 0 if none was selected, and then the tapped row
                // is selected. For phases [A selected, B], tapping B records 0, clears A's terms,
                // selects B's first term and shows B's terms in termAdapter.
                binding.root.setOnClickListener {
                    var currentPosition: Int = 0
                    for ((index, bean2) in datas.withIndex()) {
                        if (bean2.isSelected)
                            currentPosition = index
                        bean2.isSelected = false
                    }
                    datas[position].isSelected = true
                    if (datas[position].termType == 1) {//这个点击的是phase
                        val phaseBean = datas[position] as ListenerTrainEntity.TermListBean
                        val oldBean = datas[currentPosition] as ListenerTrainEntity.TermListBean
                        for (bean in oldBean.phase_kind_list)
                            bean.isSelected = false
                        phaseBean.phase_kind_list[0].isSelected = true
                        termAdapter.updateData(phaseBean.phase_kind_list)
                        termAdapter.notifyDataSetChanged()
                        phaseAdapter.notifyDataSetChanged()
                    } else {
                        // A term tap changes only termAdapter's rows, so only that list is
                        // redrawn.
                        termAdapter.notifyDataSetChanged()
                    }
                }
            }

        }

    }

    companion object {
        @JvmField
        val CUR_SELECT_PHASE_KEY = "curSelectPhaseKey"

        @JvmField
        val CUR_SELECT_TERM_KEY = "curSelectTermKey"

        val TERM_INTENT_DATA_KEY = "term_data_key"

        @JvmField
        val CUR_SELECT_TERM_NAME_KEY = "curSelectTermNameKey"

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ListenerTrainGradleSelectActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context, data: List<ListenerTrainEntity.TermListBean>) {
            val intent = Intent(context, ListenerTrainGradleSelectActivity::class.java)
            intent.putExtra(TERM_INTENT_DATA_KEY, data as Serializable)
            context.startActivity(intent)
        }
    }
}
