/*
 * Hosts a tabbed conversation-course screen. On creation it requests the category list, builds one
 * ConversationFragment per tab inside a ViewPager2 and links the tab strip to the pager. The first
 * category supplies the tabs and operationType, and the second supplies the levels offered by the
 * level popup. Selecting a page stores that tab's operation_value. Choosing a level stores its
 * rank and asks only the visible fragment to refresh. operationType, operationValue and rank are
 * public fields that hold the current selection.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.entity.CatListEntity
import com.quaviza.activity.course.entity.TabTitle
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.Utils
import com.velviria.databinding.ActivityConversationBinding

class ConversationActivity : BaseActivity(), ViewPager.OnPageChangeListener, LevelPopupWindow.OnLevelClickListener {

    var operationType = 0
    /**
     * Stays -1 until a page is selected, and onPageSelected is the only code that changes it.
     */
    var operationValue = -1
    private lateinit var binding: ActivityConversationBinding

    /**
     * Stays -1 until a level is picked in the popup.
     */
    var rank = -1
    private var levelList: List<TabTitle>? = null
    private val fragments = ArrayList<ConversationFragment>()
    private var tabList: List<TabTitle>? = null
    private lateinit var fragmentAdapter: ConversationFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.slidingLayout.setOnPageChangeListener(this)
        // A click before the category list has loaded does nothing, because levelList is still
        // null.
        binding.tvLevel.setOnClickListener { v: View? ->
            val levels = levelList ?: return@setOnClickListener
            LevelPopupWindow(this, levels, this).showAsDropDown(
                binding.tvLevel, 0, Utils.dp2px(20)
            )
        }
        getCatList()
        binding.ivBack.setOnClickListener { v: View? -> finish() }
    }

    private fun getCatList() {
        // The dialog opened here is closed in the callback's onFinish.
        showProgressDialog()
        JVolleyUtils.getInstance().send("course_getconversationtop", object : RequestCallBack<List<CatListEntity>>() {

            override fun onSuccess(info: ResponseInfo<List<CatListEntity>>) {
                if (info.result != null) {
                    operationType = (info.result as List<CatListEntity>)[0].operation_type
                    tabList = (info.result as List<CatListEntity>)[0].content
                    levelList = (info.result as List<CatListEntity>)[1].content
                    // The pager is built only when the first category has tabs. Otherwise the
                    // screen shows no pages.
                    if (!tabList!!.isEmpty()) {
                        initData(tabList!!)
                    }
                }
            }

            override fun onFinish(fromNet: Boolean) {
                super.onFinish(fromNet)
                closeProgressDialog()
            }
        })
    }

    private fun initData(catList: List<TabTitle>) {
        fragmentAdapter = ConversationFragmentAdapter(this.lifecycle)
        binding.viewPager.adapter = fragmentAdapter
        // fragments is filled in the same order as the tabs, so fragments.size is the position of
        // the tab being mapped. For the third tab it is 2, and the lookup uses tag f2.
        val tabStrings: List<String> = catList.map { tab ->
            // After recreation the pager shows the fragments restored under "f" + position.
            val restored = supportFragmentManager.findFragmentByTag("f${fragments.size}") as? ConversationFragment
            fragments.add(restored ?: ConversationFragment.newInstance())
            tab.title
        }
        binding.slidingLayout.setViewPager(binding.viewPager, tabStrings)
    }

    private inner class ConversationFragmentAdapter(
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Returns the instance that was already built for this position instead of creating a new
         * one. The adapter and levelClick therefore work on the same fragment objects.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // position indexes tabList directly, because titles and fragments were built one-to-one in
        // tab order.
        if (tabList != null) operationValue = tabList!![position].operation_value
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun levelClick(entity: TabTitle) {
        rank = entity.rank
        // Only the fragment at the pager's current item is refreshed. The other pages are not told
        // about the new rank.
        fragments[binding.viewPager.currentItem].refresh()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ConversationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
