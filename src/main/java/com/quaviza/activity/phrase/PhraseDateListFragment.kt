/*
 * Shows saved phrases grouped by day as a list, one row per day with its phrase count, and opens
 * that day's phrases when a row is tapped. After the activity is created, the fragment registers
 * for EventBus, attaches a DateCategoryAdapter and requests the grouped data, under a progress
 * dialog. The response fills the adapter, and the empty-state view follows the adapter's list
 * after every request. An EventBus String event carrying an empty or null category id runs the
 * same request again. Row clicks come back through the adapter's child-click callback to
 * onItemChildClick.
 */
package com.quaviza.activity.phrase

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.activity.phrase.entity.PhraseCategoryByDateEntity
import com.evbedor.lib.entity.PhraseEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.velviria.databinding.FragmentPhraseCategoryListBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhraseDateListFragment : BaseFragment(), BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Nullable because it only lives between onCreateView and onDestroyView; code that can run
     * after the view is gone (such as request callbacks) reaches it with ?. so nothing touches a
     * destroyed view.
     */
    private var binding: FragmentPhraseCategoryListBinding? = null

    private lateinit var categoryAdapter: DateCategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhraseCategoryListBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Unregisters here to pair with the register in onActivityCreated, so events stop once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        binding?.rcvCategory?.layoutManager = LinearLayoutManager(context)
        categoryAdapter = DateCategoryAdapter()
        binding?.rcvCategory?.adapter = categoryAdapter
        categoryAdapter.setOnItemChildClickListener(this)
        // The bottom bar in the shared list layout is hidden for the by-day list.
        binding?.bottom?.visibility = View.GONE
        getCategoryData()
    }

    /**
     * Each call shows a progress dialog, and onFinish closes it whether or not the request
     * succeeded.
     */
    private fun getCategoryData() {
        showProgressDialog()
        JVolleyUtils.getInstance().send("sentence_getdatephrasecellectlist", object : RequestCallBack<List<PhraseCategoryByDateEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<PhraseCategoryByDateEntity>>?) {
                categoryAdapter.bindData(
                    true, info?.result as List<PhraseCategoryByDateEntity>?
                )
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
                // Reads the adapter rather than the response, so a failed or empty reply still
                // shows the no-data view when no rows are present.
                binding?.noData?.visibility =
                    if (categoryAdapter.dataList.isNotEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.content -> {
                // The position is taken from the click callback and looked up in the adapter.
                val item = categoryAdapter.getItem(position)
                // The day's phrases are copied into a new ArrayList before being passed to
                // PhraseListActivity.
                PhraseListActivity.launch(context, item.day, ArrayList<PhraseEntity?>(item.list))
            }
        }
    }

    /** An empty category id means the phrase list changed; reload it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventOnMainThread(cid: String?) {
        // A non-empty id leaves the list as it is.
        if (TextUtils.isEmpty(cid)) {
            getCategoryData()
        }
    }

    class DateCategoryAdapter : BaseArrayRecyclerAdapter<PhraseCategoryByDateEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_phrase_category
        }

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: PhraseCategoryByDateEntity,
            position: Int
        ) {
            // Swiping is switched off and the star is hidden, so this shared row layout acts as a
            // plain tappable row here.
            val swipeView = holder.obtainView(R.id.swipe_layout) as SwipeMenuLayout
            val titleView = holder.obtainView(R.id.category_name) as TextView
            val numberView = holder.obtainView(R.id.word_num) as TextView
            val starView = holder.obtainView(R.id.ivStar) as ImageView
            swipeView.setSwipeEnable(false)
            titleView.text = t.day
            // The count is followed by a fixed text suffix; for example, num 5 is shown as "5"
            // plus that suffix.
            numberView.text = t.num.toString() + "个短语"
            starView.visibility = View.GONE
            // Only the content view reports clicks, which arrive in the fragment as R.id.content.
            holder.bindChildClick(R.id.content)
        }
    }
}
