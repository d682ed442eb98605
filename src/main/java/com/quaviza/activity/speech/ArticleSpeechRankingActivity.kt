/*
 * Shows the follow-reading ranking for one article in two pager tabs, overall ranking and the
 * user's own readings, together with the article's stats. onCreate reads catid, newsId and
 * duration, attaches the pager over the two fragments in fragmentList, then requests page 1.
 * getRankingList posts the ids and the current pageIndex. onSuccess stores the response and
 * hasMore, and onFinish either renders it through setData or, on failure, steps pageIndex back.
 * setData also fills title, which the start and range buttons pass on when opening the reading
 * screens.
 */
package com.quaviza.activity.speech

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.speech.dialog.ArticleSpeechRangeTipDialog
import com.quaviza.activity.speech.entity.ArticleSpeechRankingEnity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityArticleSpeechRankingBinding
import com.evbedor.lib.utils.Images

class ArticleSpeechRankingActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, catid: String, newsId: String, duration: Long) {
            context.startActivity(Intent(context, ArticleSpeechRankingActivity::class.java)
                    .putExtra("catid", catid)
                    .putExtra("newsId", newsId)
                    .putExtra("duration", duration))
        }
    }

    private lateinit var binding: ActivityArticleSpeechRankingBinding
    private lateinit var catid: String
    /**
     * setData treats this as milliseconds; it is 0 when the extra is absent.
     */
    private var duration: Long = 0
    private var result: ArticleSpeechRankingEnity? = null

    private lateinit var newsId: String
    /**
     * Null until setData receives a response; the range button launches only once it is set.
     */
    private var title: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catid = intent.getStringExtra("catid")!!
        newsId = intent.getStringExtra("newsId")!!
        duration = intent.getLongExtra("duration", 0)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityArticleSpeechRankingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed.
        binding.viewPager.adapter = RankingPagerAdapter(supportFragmentManager, 1)
        binding.indicator.setViewPager(binding.viewPager, listOf("综合排行", "我的跟读"))
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnStart.setOnClickListener {
            // title can still be null here if no response has arrived yet.
            ArticleSpeechActivity.launch(getThis(), newsId, title)

        }
        binding.btnRange.setOnClickListener {
            // The dialog callback opens the range screen only once title is set; before that,
            // confirming does nothing.
            ArticleSpeechRangeTipDialog(this) {
                title?.let { ArticleSpeechRangeActivity.launch(getThis(), newsId, it) }
            }.show()
        }
        pageIndex = 1
        getRankingList()
    }

    /**
     * hasMore is true only for a full page of my_sort rows: 20 rows gives true, 19 or none gives
     * false.
     */
    var hasMore: Boolean = true
    var pageIndex: Int = 1
    fun getRankingList() {
        val params = JsonObject()
        params.addProperty("catid", catid)
        params.addProperty("news_id", newsId)
        // The PageSize of 20 has to match the 20 in the hasMore test.
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("text_read_articlefollowsortnew", params, object : RequestCallBack<ArticleSpeechRankingEnity>() {
            override fun onSuccess(info: ResponseInfo<ArticleSpeechRankingEnity>) {
                hasMore = info.result != null && info.result.my_sort.isNotEmpty() && info.result.my_sort.size == 20
                // Overwritten only on success; onFinish renders it only after a successful
                // response.
                result = info.result
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (fromSuccess) setData(result) else {
                    // Stepping back keeps pageIndex on the last page that loaded, never below 1.
                    if (pageIndex > 1) pageIndex--
                    // A null list only stops the user's tab indicators.
                    fragmentList[1].setDataList(null)
                }
            }
        })
    }

    private fun setData(entity: ArticleSpeechRankingEnity?) {
        // A successful response with a null result leaves every view and title unchanged.
        if (entity == null) return
        binding.indicator.getTitleView(1).let {
            it as TextView
            it.text = "我的跟读(${entity.my_num})"
        }
        // The overall ranking is set only from page 1, while my_sort goes to the second tab on
        // every page, with pageIndex == 1 passed as the second argument.
        if (pageIndex == 1) {
            fragmentList[0].setDataList(entity.list, true)
        }
        title = entity.title
        fragmentList[1].setDataList(entity.my_sort, pageIndex == 1)
        if (!TextUtils.isEmpty(entity.thumb)) {
            binding.ivThumb.let {
                it.visibility = View.VISIBLE
                Images.getInstance().display(entity.thumb, it)
            }
        } else {
            binding.ivThumb.visibility = View.GONE
        }
        binding.tvNewsTitle.text = entity.title
        binding.tvFireCount.text = entity.people_num.toString() + "人已跟读"
        binding.tvSentenceNumber.text = entity.sentence_num.toString()
        binding.tvWordNumber.text = entity.word_num.toString()
        // Estimated practice time: 1.5 times the audio duration, rounded up to whole minutes
        binding.tvMinutes.text = Math.ceil(duration * 1.5 / 1000 / 60).toString() + "min"
    }

    /**
     * Both fragments are created up front so setData can reach them before the pager asks for
     * them.
     */
    private val fragmentList = arrayListOf(ArticleSpeechRankingFragment.newInstance(0), ArticleSpeechRankingFragment.newInstance(1))

    private inner class RankingPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

        // This replaces the list entry with the fragment the pager actually attaches, which may be
        // one restored by the fragment manager, so later setDataList calls reach the instance on
        // screen.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            fragmentList[position] = fragment as ArticleSpeechRankingFragment
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            // There are two fixed tabs, matching the two indicator titles and the two entries in
            // fragmentList.
            return 2
        }

    }
}
