/*
 * Shows a ranking list for one periodical, identified by a news id and a type, and lets the user
 * like individual entries. getInstance stores both values as arguments, onCreate reads them back,
 * and onCreateView inflates the binding before starting the request, because the request callback
 * writes straight into that binding. A successful response is merged with the like flags kept
 * locally by PraiseDbManager and handed to RankAdapter; the current user's own rank fills the
 * bottom bar. A tap on a row's like icon updates the row's bean, posts the like to the server,
 * stores the flag locally and redraws that row.
 */
package com.quaviza.activity.course.periodical

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.FragmentPeriodicalRankBinding
import com.velviria.databinding.ItemRankPeriodicalBinding
import com.evbedor.lib.utils.Images

class PeriodicalRankFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys must match the ones onCreate reads, or the fragment falls back to its
         * defaults.
         */
        fun getInstance(news_id: String, type: Int): PeriodicalRankFragment {
            val fragment = PeriodicalRankFragment()
            val bundle = Bundle()
            bundle.putString("news_id", news_id)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var news_id: String
    private var type: Int = -1
    private lateinit var binding: FragmentPeriodicalRankBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the id becomes an empty string and the type stays -1, and both are
        // still sent in the request.
        news_id = arguments?.getString("news_id") ?: ""
        type = arguments?.getInt("type") ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_periodical_rank, container, false)
        // Place the shadow 20dp above the top of the bottom container once it is laid out
        binding.bottomContainer.post {
            val params = binding.bottomShadow.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = binding.bottomContainer.top - Utils.dp2px(20)
            binding.bottomShadow.layoutParams = params
        }
        // This runs after binding is assigned, since the callback reads the lateinit binding and
        // would throw if it were still unset.
        requestData()
        return binding.root
    }

    private fun requestData() {
        val map = JsonObject()
        map.addProperty("news_id", news_id)
        map.addProperty("type", type)
        JVolleyUtils.getInstance().send("v9_news_getmagazinesortlist", map, object : RequestCallBack<PeriodicalRankOuterBean>() {
            override fun onSuccess(responseInfo: ResponseInfo<PeriodicalRankOuterBean>?) {
                val result = responseInfo?.result
                val list = result?.list
                // On a missing or empty list the empty-state background is shown, no adapter is
                // attached and my_sort is ignored even if present.
                if (result == null || list == null || list.isEmpty()) {
                    binding.nullBg.visibility = View.VISIBLE
                    binding.bottomShadow.visibility = View.GONE
                    return
                }
                for (bean in list) {
                    // The local key joins the user id and the news id, so user 42 in news "7"
                    // gives "42_7"; the click handler writes the same key, and this value replaces
                    // whatever isPraise the server sent.
                    bean.isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_PERIODICAL_RANK_HOME, "${bean.user_id}_$news_id")
                    // A row that is liked locally but reports zero likes shows 1, so the count
                    // agrees with the filled icon.
                    if (bean.isPraise == 1 && bean.praise_num < 1) {
                        bean.praise_num = 1
                    }
                }
                val adapter = RankAdapter()
                binding.recyclerView.adapter = adapter
                adapter.refreshData(list)
                val my_sort = result.my_sort
                if (my_sort != null) {
                    binding.rankTv.text = my_sort.rank.toString()
                    Images.getInstance().displayOrDefaultResource(my_sort.icon, binding.userIcon, R.drawable.default_head)
                    binding.userName.text = my_sort.user_name
                    binding.point.text = "${my_sort.point}分"
                    // With zero likes both the count and the icon in the bottom bar are hidden.
                    if (my_sort.praise_num > 0) {
                        binding.praiseTv.visibility = View.VISIBLE
                        binding.praiseTv.text = my_sort.praise_num.toString()
                    } else {
                        binding.praiseTv.visibility = View.GONE
                        binding.praiseIcon.visibility = View.GONE
                    }
                }
            }
        })
    }

    inner class RankAdapter : RecyclerView.Adapter<RankAdapter.RankVH>() {
        val datas: MutableList<PeriodicalRankBean> = ArrayList()
        /**
         * The rows are copied into the adapter's own list, so later changes to the caller's list
         * do not reach the adapter.
         */
        fun refreshData(tempDatas: List<PeriodicalRankBean>) {
            datas.clear()
            datas.addAll(tempDatas)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankVH {
            val binding: ItemRankPeriodicalBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rank_periodical, parent, false)
            return RankVH(binding)
        }

        override fun onBindViewHolder(holder: RankVH, position: Int) {
            holder.bindData(position)
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class RankVH(var binding: ItemRankPeriodicalBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Indexed by position, so only positions 0 to 2 may read it.
             */
            val rankIconSource: List<Int> = mutableListOf(R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3)

            @SuppressLint("SetTextI18n")
            fun bindData(position: Int) {
                val bean = datas[position]
                // The top three rows show a medal image; later rows show position + 1, so position
                // 3 reads "4". INVISIBLE keeps the space of the hidden view, so the columns stay
                // aligned.
                if (position < 3) {
                    binding.rankIcon.setImageResource(rankIconSource[position])
                    binding.rankTv.visibility = View.INVISIBLE
                    binding.rankIcon.visibility = View.VISIBLE
                } else {
                    binding.rankTv.text = (position + 1).toString()
                    binding.rankTv.visibility = View.VISIBLE
                    binding.rankIcon.visibility = View.INVISIBLE
                }
                Images.getInstance().displayOrDefaultResource(bean.icon, binding.userIcon, R.drawable.default_head)
                binding.userName.text = bean.user_name
                binding.point.text = "${bean.point}分"
                if (bean.praise_num > 0) {
                    binding.praiseTv.visibility = View.VISIBLE
                    binding.praiseTv.text = bean.praise_num.toString()
                } else {
                    // Unlike the bottom bar, a row hides only the count and keeps its like icon
                    // visible.
                    binding.praiseTv.visibility = View.GONE
                }
                binding.praiseIcon.setImageResource(if (bean.isPraise == 1) R.drawable.svg_list_yizan else R.drawable.svg_list_weizan)
                // A tap on the count is handled as a tap on the icon.
                binding.praiseTv.setOnClickListener {
                    binding.praiseIcon.performClick()
                }
                binding.praiseIcon.setOnClickListener {
                    // Only the first tap on an unliked row raises the count and calls the server.
                    // The callback does nothing with the response, so the row shows the new count
                    // without waiting for the server.
                    if (bean.isPraise != 1) {
                        bean.isPraise = 1
                        bean.praise_num++
                        val map = JsonObject()
                        map.addProperty("news_id", news_id)
                        map.addProperty("type", type)
                        map.addProperty("user_id", bean.user_id)
                        JVolleyUtils.getInstance().send("v9_news_setmagazinesortpraise", map, object : RequestCallBack<JsonElement>() {
                            override fun onSuccess(responseInfo: ResponseInfo<JsonElement>) {

                            }
                        })
                    }
                    // The flag is stored on every tap, including taps on rows that were already
                    // liked.
                    PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_PERIODICAL_RANK_HOME, "${bean.user_id}_$news_id", bean.isPraise)
                    // This uses the position captured when the row was bound.
                    notifyItemChanged(position)
                }
            }


        }

    }

    /**
     * A null list is handled in the same way as an empty one.
     */
    data class PeriodicalRankOuterBean(val list: List<PeriodicalRankBean>?, val my_sort: MySort?)
    /**
     * An isPraise of 1 means the current user has liked this entry. praise_num and isPraise are
     * var because the click handler changes them in place.
     */
    data class PeriodicalRankBean(val icon: String, val level: Int, val point: Int, var praise_num: Int, val user_id: Int, val user_name: String, var isPraise: Int)
    data class MySort(val flag: Int, val icon: String, val level: Int, val point: Int, val praise_num: Int, val rank: Int, val user_id: Int, val user_name: String)
}
