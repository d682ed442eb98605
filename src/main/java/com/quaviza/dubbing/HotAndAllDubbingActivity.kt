/*
 * Shows dubbing topics split into category tabs, titled by the type extra (0 for hot dubbing,
 * anything else for dubbing albums). The category list is fetched from the server, and one
 * HotAndAllDubbingFragment per category, given its catid and the type, is built up front into a
 * list. The inner adapter serves that list by position to a ViewPager2 with a tab indicator, so it
 * is attached only after the list is filled. If the catid extra matches a returned category, that
 * tab is selected.
 */
package com.quaviza.dubbing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaviza.activity.BaseActivity
import com.quaviza.dubbing.entity.DubbingCategoryEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.ActivityHotDubbingBinding

class HotAndAllDubbingActivity : BaseActivity() {
    private var type = 0
    /**
     * -1 means no category is preselected; launch uses the same default.
     */
    private var catid = -1
    private val adapter: CategoryFragmentAdapter = CategoryFragmentAdapter()
    private lateinit var binding: ActivityHotDubbingBinding
    /**
     * Filled once when the category list arrives; CategoryFragmentAdapter reads it by position.
     */
    private val fragments = ArrayList<HotAndAllDubbingFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_dubbing)

        type = intent.getIntExtra("type", 0)
        catid = intent.getIntExtra("catid", -1)
        if (type == 0) {
            binding.titleContent.text = "热门配音"
        } else {
            binding.titleContent.text = "配音专辑"
        }

        binding.titleGoback.setOnClickListener { finish() }

        initTitle()
    }

    private fun initTitle() {
        JVolleyUtils.getInstance().send("text_read_getdubbingtopiccatelist", object : RequestCallBack<List<DubbingCategoryEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<DubbingCategoryEntity>>) {
                val titles = ArrayList<String>()
                info.result.forEach {
                    fragments.add(HotAndAllDubbingFragment.newInstance(it.catid, this@HotAndAllDubbingActivity.type))
                    titles.add(it.catname)
                }
                // Attached only after the fragments are built, so getItemCount reports the fetched
                // categories.
                binding.viewpager.adapter = adapter
                // Keeps every category page alive; maxOf avoids passing 0, which ViewPager2
                // rejects with an exception when no categories come back.
                binding.viewpager.offscreenPageLimit = maxOf(1, titles.size)
                binding.indicator.setViewPager(binding.viewpager, titles)

                // When nothing matches, including the default -1, cat is null, indexOf returns -1
                // and the first tab stays selected.
                val cat = info.result.firstOrNull { it.catid == catid }
                val index = info.result.indexOf(cat)
                if (index >= 0) {
                    binding.viewpager.currentItem = index
                }
            }
        })
    }

    private inner class CategoryFragmentAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance for that position instead of creating a new fragment.
            return fragments[position]
        }

    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * type 0 opens hot dubbing; catid picks the starting tab and defaults to -1.
         */
        fun launch(context: Context, type: Int, catid: Int = -1) {
            val intent = Intent(context, HotAndAllDubbingActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("catid", catid)
            context.startActivity(intent)
        }
    }
}
