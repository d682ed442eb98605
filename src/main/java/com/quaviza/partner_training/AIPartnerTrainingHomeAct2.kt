/*
 * Shows the second-level categories of a training topic as swipeable ViewPager2 pages with a tab
 * indicator, one AIPartnerTrainingHomeFragment2 per category. onCreate reads topicId and title,
 * styles the screen for dark mode, and calls getLv2Categories. That request's callback stores
 * cates and may switch topicId to the first child's catid. Only after that does it create the
 * adapter and attach the indicator. The filter button does nothing until the adapter exists, and a
 * filter change reloads only the fragment currently shown.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.dialog.TrainingPointFilterDialog
import com.quaviza.partner_training.entity.AITrainingCategory
import com.quaviza.partner_training.fragments.AIPartnerTrainingHomeFragment2
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActAiPartnerTrainingHome2Binding

class AIPartnerTrainingHomeAct2 : BaseActivity() {

    /**
     * Assigned only in getLv2Categories' success callback; the filter click checks isInitialized
     * because getHomeData reads this adapter's fragmentMap.
     */
    private lateinit var pointDetailFragmentAdapter: PointDetailFragmentAdapter
    private var title = ""
    private var topicId = 0
    private lateinit var binding: ActAiPartnerTrainingHome2Binding
    /**
     * Must be assigned before the adapter is created, since getItemCount and createFragment read
     * it.
     */
    private lateinit var cates: ArrayList<AITrainingCategory>

    companion object {
        fun launch(context: Context, topicId: Int, title: String) {
            context.startActivity(
                Intent(context, AIPartnerTrainingHomeAct2::class.java)
                    .putExtra("topicId", topicId)
                    .putExtra("title", title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        val isDarkMode = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        binding = ActAiPartnerTrainingHome2Binding.inflate(layoutInflater)
        binding.root.background = GradientDrawable().apply {
            colors = intArrayOf(
                if (isDarkMode) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                if (isDarkMode) 0xFF111111.toInt() else 0xFFE6F2FF.toInt()
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setContentView(binding.root)
        // 设置标题文本颜色
        binding.tvTitle.setTextColor(
            if (isDarkMode) 0xFFFFFFFF.toInt() else 0xFF26292C.toInt()
        )

        topicId = intent.getIntExtra("topicId", 0)
        // The !! throws if the "title" extra is missing; launch always supplies it.
        title = intent.getStringExtra("title")!!

        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener {
            // Without this guard, a tap before the categories arrive would reach the uninitialized
            // adapter in getHomeData and throw.
            if (!::pointDetailFragmentAdapter.isInitialized) return@setOnClickListener
            // 显示筛选对话框
            TrainingPointFilterDialog(this) {
                // Passes the activity's current topicId, which may already be the first child's
                // catid set during category loading.
                getHomeData(topicId)
            }.show()
        }
        getLv2Categories()
    }

    /**
     * 获取首页数据
     * @param topicId 主题分类ID
     *
     * 更新当前选中的主题分类ID，重置页面索引和加载更多标志，
     * 并触发当前显示Fragment的数据加载。
     */
    fun getHomeData(topicId: Int) {
        // 更新主题分类ID
        this.topicId = topicId

        // 获取Fragment适配器中的Fragment映射表
        val fragmentMap = pointDetailFragmentAdapter.fragmentMap
        // 获取当前显示的Fragment
        val aiPartnerTrainingHomeFragment2 =
            fragmentMap[binding.viewPager2.currentItem] as AIPartnerTrainingHomeFragment2

        // 重置页面索引和加载更多标志
        aiPartnerTrainingHomeFragment2.pageIndex = 1
        aiPartnerTrainingHomeFragment2.hasMore = true

        // 获取首页数据
        aiPartnerTrainingHomeFragment2.getHomeData(topicId)
    }

    private fun getLv2Categories() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("topic_id", topicId)

        JVolleyUtils.getInstance().send(
            "keke_ai_gettraintwocategorylist",
            jsonObject,
            object : RequestCallBack<ArrayList<AITrainingCategory>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<AITrainingCategory>>) {
                    // Both cates and the indicator labels below come from this same result list.
                    cates = info.result
                    // 有子分类时取第一个子分类的ID
                    if (cates.isNotEmpty()) {
                        if (cates[0].child.isNotEmpty()) {
                            // For example, if the first category's first child has catid 7,
                            // topicId becomes 7 and later filter reloads use it; if there are no
                            // categories, or the first has no children, the Intent's topicId is
                            // kept.
                            topicId = cates[0].child[0].catid
                        }
                    }
                    // The adapter is created only here, after cates is set, because getItemCount
                    // reads cates.
                    pointDetailFragmentAdapter = PointDetailFragmentAdapter()
                    binding.viewPager2.adapter = pointDetailFragmentAdapter
                    // Labels come from catname in result order, so tab i names the page that
                    // createFragment builds from cates[i].
                    binding.indicator.setViewPager(binding.viewPager2, info.result.map { it.catname })
                    pointDetailFragmentAdapter.notifyDataSetChanged()
                }
            })
    }

    inner class PointDetailFragmentAdapter :
        FragmentStateAdapter(supportFragmentManager, this@AIPartnerTrainingHomeAct2.lifecycle) {
        /**
         * Maps page position to the fragment built for it; it holds only positions that
         * createFragment has run for, and a later call for the same position replaces the entry.
         */
        val fragmentMap = HashMap<Int, Fragment>()

        override fun getItemCount(): Int {
            return cates.size
        }

        override fun createFragment(position: Int): Fragment {
            // 设置fragment选中项
            if (cates.isNotEmpty()) {
                if (cates[position].child.isNotEmpty()) {
                    // Sets checked on the first child of this category before handing the category
                    // object to the fragment.
                    cates[position].child[0].checked = true // 默认选择第一个
                }
            }

            val fragment = AIPartnerTrainingHomeFragment2.newInstance(position, cates[position])
            fragmentMap[position] = fragment
            return fragment
        }
    }
}
