/*
 * Pages through a list of words one detail fragment at a time, then hands the user off to the word
 * test. The list comes from an in-memory cache under "wordList" and the ids come from the
 * launching intent. Each of these must be ready before the adapter and the starting page are set.
 * The page-change callback keeps the progress bar and the next button's label in step with the
 * current page. The next button moves forward, and on the last page it acts as the study button,
 * which finishes this screen and starts ReciteWordTestActivity with the same ids. onDestroy
 * unregisters the callback and releases the audio player.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.pay.entity.VipPricesInfo
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityReciteWordStudyBinding

class ReciteWordStudyActivity : BaseActivity() {
    private lateinit var wordList: ArrayList<ReciteWord>
    private var type = 0
    private var redo_num = 0
    private var cid = 0
    private var unitId = 0
    private var position = 0
    private var partId = 0
    private lateinit var binding: ActivityReciteWordStudyBinding
    private lateinit var wordStudyAdapter: WordStudyFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityReciteWordStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        // If nothing is cached under this key, the empty default leaves the pager and progress bar
        // with zero items.
        wordList = CacheMemoryStaticUtils.get("wordList", ArrayList<ReciteWord>())

        // Any extra that is missing defaults to 0, which matches the defaults used by launch.
        cid = intent.getIntExtra("cid", 0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        redo_num = intent.getIntExtra("redo_num", 0)
        position = intent.getIntExtra("position", 0)

        // The maximum equals the word count, so position + 1 set in onPageSelected fills the bar
        // on the last page.
        binding.progressBar.max = wordList.size

        wordStudyAdapter = WordStudyFragmentAdapter()
        binding.viewpager.adapter = wordStudyAdapter
        wordStudyAdapter.notifyDataSetChanged()
        binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback)
        // A negative type hides the study button, which leaves the next button on the last page as
        // the only way to reach the test.
        if (type >= 0) {
            binding.tvStudy.visibility = View.VISIBLE
        } else {
            binding.tvStudy.visibility = View.GONE
        }

        binding.ivBack.setOnClickListener { finish() }

        binding.tvStudy.setOnClickListener {
            finish()
            // The activity finishes before the test starts, so going back from the test skips this
            // screen.
            ReciteWordTestActivity.launch(this, cid, partId, unitId, type, redo_num)
        }
        binding.tvNext.setOnClickListener {
            val progressPosition = binding.viewpager.currentItem
            // On the last page, the next button does not advance and triggers the study button's
            // handler instead, even if that button is hidden.
            if (progressPosition == wordList.size - 1) {
                binding.tvStudy.performClick()
            } else {
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
            }
        }
        // The starting page is set only after the adapter and callback are in place, so the
        // callback fires and sets the progress and the button label for that page.
        binding.viewpager.currentItem = position
        getVipPrice()
    }

    var vipYearPrice = 0
    override fun onDestroy() {
        super.onDestroy()
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangeCallback)
        // localPlayer is created when the activity is constructed, so it is released here once the
        // activity is destroyed.
        localPlayer.release()
    }

    private inner class WordStudyFragmentAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return wordList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Every fragment is given the same cid together with its word from the list.
            return WordDetailFragment.newInstance(wordList[position], cid)
        }

    }

    private val onPageChangeCallback: OnPageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.progressBar.progress = position + 1

            if (position == wordList.size - 1) {
                // On the last page the label changes so the button reads as the way into the test.
                binding.tvNext.text = "立即闯关"

            } else {
                binding.tvNext.text = "下一词"
            }
        }
    }

    private fun getVipPrice() {
        KVolley.getVipPrice(object : RequestCallBack<VipPricesInfo>() {
            override fun onSuccess(info: ResponseInfo<VipPricesInfo>) {
                val result = info.result
                // The price is read from the second entry of mVipPrices; a list with fewer than
                // two entries throws here.
                vipYearPrice = result.mVipPrices[1].money
            }
        }, 0)
    }

    companion object {
        /**
         * position picks the first page shown and defaults to 0; the word list itself must already
         * be in the cache under "wordList".
         */
        fun launch(context: Context, cid: Int, partId: Int, unitId: Int, type: Int, redo_num: Int, position: Int = 0) {
            context.startActivity(
                Intent(context, ReciteWordStudyActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("partId", partId)
                    .putExtra("unitId", unitId)
                    .putExtra("type", type)
                    .putExtra("redo_num", redo_num)
                    .putExtra("position", position)
            )
        }
    }

    /**
     * A single player built on the application instance, so it is not tied to this activity's
     * context.
     */
    val localPlayer: LocalPlayer =
        LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
}
