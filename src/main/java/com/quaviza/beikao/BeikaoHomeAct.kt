/*
 * Shows exam-prep categories as swipeable pages. The category list is fetched once from the
 * server, and each entry gets a FragmentBeikaoCate keyed by its searchtype. An indicator labels
 * the pages with short_name. Every page change writes the selected searchtype into
 * StudyLevelConfig, and that stored value is read back to pick the starting page, so the last
 * viewed category opens again. A dropdown menu passes the current page's searchtype to the
 * wrong-question and history screens, and also offers sharing and a dark-mode toggle.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.HomeSearchActivity
import com.quaviza.beikao.entity.BeikaoCateTitleEntity
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.dialog.MenuPopWindow
import com.quaviza.dialog.ShareDialog
import com.quaviza.entity.AppShareEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.R
import com.velviria.databinding.ActBeikaoHomeBinding

class BeikaoHomeAct : BaseActivity() {
    private lateinit var binding: ActBeikaoHomeBinding
    private var pop: MenuPopWindow? = null
    /**
     * Filled only by the request callback. The pager adapter and the menu actions both index into
     * it by page position.
     */
    private val cateList = ArrayList<BeikaoCateTitleEntity>()
    private lateinit var fragmentAdapter: CateFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBeikaoHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSearch.setOnClickListener {
            HomeSearchActivity.launch(this)
        }
        binding.ivMore.setOnClickListener {
            showDetailMenu(it)
        }
        fragmentAdapter = CateFragmentAdapter()
        // Each page switch stores that category's searchtype as the remembered level. This
        // includes the switch made when the default page is applied.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                StudyLevelConfig.getInstance().setBeikaoLevel(cateList[position].searchtype)
            }
        })
        getCateList()
    }

    private fun showDetailMenu(v: View) {
        // Positions follow the order of menuList. The first two entries open their screens only
        // after isLoginAndGoLogin returns true, and any choice closes the popup.
        pop = MenuPopWindow(context, v) { view, view1, position, id ->
            when (position) {
                0 -> if (BaseApplication.getInstance().isLoginAndGoLogin()) BeikaoWrongActivity.launch(
                    context,
                    cateList[binding.viewPager.currentItem].searchtype
                )

                1 -> if (BaseApplication.getInstance().isLoginAndGoLogin()) PracticeHistoryActivity.launch(
                    context,
                    cateList[binding.viewPager.currentItem].searchtype
                )

                2 -> ShareDialog(context)
                    .setShareType(-1)
                    .setAppShareEntity(AppShareEntity.getExamShare()).show()

                3 -> changeTheme()
            }
            pop?.dismiss()
        }
        // True when dark mode is active, so the theme entry shows as checked and offers switching
        // back to day mode.
        val z: Boolean = DarkModeManager.getCurrentMode() === DarkModeManager.DarkMode.DARK
        val menuList = listOf(
            MenuPopWindow.MenuItem(R.drawable.ic_questions, "我的题库"),
            MenuPopWindow.MenuItem(R.drawable.ic_edit_blue, "练习历史"),
            MenuPopWindow.MenuItem(R.drawable.ic_share_blue, "分享给好友"),
            MenuPopWindow.MenuItem(R.drawable.ic_theme_icon, "夜间模式")
        )
        pop?.apply {
            bindMenuData(true, menuList)
            setItemChecked(3, z)
            setItemText(3, if (z) "日间模式" else "夜间模式")
            showAsDropDown(v)
        }
    }

    /**
     * Appends the server's categories to cateList and only then attaches the adapter, so
     * getItemCount already reflects the loaded list at the first layout.
     */
    private fun getCateList() {
        val call = object : RequestCallBack<List<BeikaoCateTitleEntity>>() {
            public override fun onSuccess(responseInfo: ResponseInfo<List<BeikaoCateTitleEntity>>) {
                cateList.addAll(responseInfo.result as Collection<BeikaoCateTitleEntity>)
                binding.viewPager.adapter = fragmentAdapter
                // Page titles come from short_name. The pager then starts on the category matching
                // the stored level. If none matches, firstOrNull gives null, indexOf returns -1
                // and coerceAtLeast(0) opens the first page. For example, searchtypes [3, 5, 7]
                // with stored level 5 open page 1.
                binding.indicator.setViewPager(
                    binding.viewPager,
                    cateList.map { it.short_name })
                // 默认选中
                binding.viewPager.currentItem = cateList
                    .firstOrNull { it.searchtype == StudyLevelConfig.getInstance().beikaoLevel }
                    .let { cateList.indexOf(it) }.coerceAtLeast(0)

            }
        }
        JVolleyUtils.getInstance().send("exam_gettoplevellist", call)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private inner class CateFragmentAdapter : FragmentStateAdapter(
        this@BeikaoHomeAct.supportFragmentManager, this@BeikaoHomeAct.lifecycle
    ) {
        override fun getItemCount(): Int {
            return cateList.size
        }

        /**
         * Each page gets its own fragment, built from the searchtype of the category at that
         * position.
         */
        override fun createFragment(position: Int): Fragment {
            return FragmentBeikaoCate.newInstance(cateList[position].searchtype)
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BeikaoHomeAct::class.java))
        }
    }
}
